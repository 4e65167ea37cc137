/*
 * Tracks an objective where the player must hit a set number of buildings while carrying the
 * spiked ball. Once the objective has started, onUpdate watches ball events. Picking up a
 * SpikedBall arms the count, and a hit on a non-target building fails the objective unless the
 * player is invincible or a bomber. Other building hits count qnt down when the count is armed and
 * the player is spiked. Any other ball event after arming fails unless the ball type is 2. process
 * declares success when qnt reaches zero. start and reset set the armed flag, and resetOnArcade
 * picks a new random count and perfect time.
 */
package com.torvavik.wrckb.objectives;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.buildings.Building;
import com.torvavik.wrckb.buildings.Buildings;
import com.torvavik.wrckb.levels.Level;
import com.torvavik.wrckb.objects.SpikedBall;
import com.torvavik.wrckb.player.Ball;
import com.torvavik.wrckb.player.MrB;
import com.torvavik.wrckb.player.Player;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.talkBalloon.ObjectiveData;
import com.torvavik.wrckb.talkBalloon.TalkBalloon;
import com.badlogic.gdx.math.MathUtils;

public class ObjectiveSpikeXTarget extends AbstractObjectiveWithTxt {

	private final TalkBalloon.BallonItemPipelineItem smallSpriteRenderConfiguration;

	protected ObjectiveData.TrophyPipelineItem trophyRenderConfiguration;
	protected ObjectiveData.AchievementsReachedPipelineItem levelObjectivePointsTxtRenderConfiguration;
	protected ObjectiveData.AchievementsReachedPipelineItem levelObjectiveTimeTxtRenderConfiguration;
	protected ObjectiveData.AchievementsReachedPipelineItem sTxtRenderConfiguration;

	private final TalkBalloon.PipelineItem[] OBJECTIVE_RENDER_PIPELINE;
	private final TalkBalloon.PipelineItem[] HUD_RENDER_PIPELINE;

	/**
	 * Set once the spiked ball is picked up, or when the player is already spiked at start;
	 * counting only happens while it is true.
	 */
	private boolean spikeBallstarted;

	public ObjectiveSpikeXTarget(int buildingsQnt, int timePerfect) {
		super(buildingsQnt, timePerfect);
		objectiveNumber = 3;
		baseBonus = 300;

		numberRenderConfiguration = new TalkBalloon.NumberPipelineItem(buildingsQnt);
		smallSpriteRenderConfiguration = new TalkBalloon.BallonItemPipelineItem(Constants.OBJECTIVE_BANNER_ICON_FRAME_SPIKE_BALL, Constants.BUILDING_COLOR_WHITE);

		trophyRenderConfiguration = new ObjectiveData.TrophyPipelineItem();
		levelObjectivePointsTxtRenderConfiguration = new ObjectiveData.AchievementsReachedPipelineItem(0, Constants.HUD_LEVEL_OBJECTIVE_POINTS_TXT);
		levelObjectiveTimeTxtRenderConfiguration = new ObjectiveData.AchievementsReachedPipelineItem(0, Constants.HUD_LEVEL_OBJECTIVE_TIME_TXT);
		sTxtRenderConfiguration = new ObjectiveData.AchievementsReachedPipelineItem(0, Constants.HUD_S_TXT);

		OBJECTIVE_RENDER_PIPELINE_LEAN = new TalkBalloon.PipelineItem[] { numberRenderConfiguration, new TalkBalloon.SpritePipelineItem(Constants.HUD_WITH), smallSpriteRenderConfiguration, trophyRenderConfiguration,
				levelObjectivePointsTxtRenderConfiguration, new ObjectiveData.PtsPipelineItem(Constants.HUD_PTS), levelObjectiveTimeTxtRenderConfiguration, sTxtRenderConfiguration };
		OBJECTIVE_RENDER_PIPELINE = new TalkBalloon.PipelineItem[] { numberRenderConfiguration, new TalkBalloon.SpritePipelineItem(Constants.HUD_WITH), smallSpriteRenderConfiguration,
				new TalkBalloon.SpritePipelineItem(Constants.HUD_EQUALS), new TalkBalloon.SpritePipelineItem(Constants.HUD_SUCCESS) };
		HUD_RENDER_PIPELINE = new TalkBalloon.PipelineItem[] { numberRenderConfiguration, smallSpriteRenderConfiguration };
		spikeBallstarted = false;
	}

	@Override
	public void onUpdate(float timeFailedObjective, Object subject, Object actor, Player player) {
		if (hasStarted()) {
			if (subject instanceof Ball) {
				// Only the first SpikedBall event arms the count; once armed, a SpikedBall event
				// falls through to the last branch and is judged by its ball type.
				if (!spikeBallstarted && actor instanceof SpikedBall) {
					spikeBallstarted = true;
				} else if (actor instanceof Building) {
					final Building building = (Building) actor;
					// Non-target hits fail only when the player is neither invincible nor a
					// bomber; otherwise they drop to the count branch below, so an invincible or
					// bomber player who is spiked can count any building.
					if (building.getType() != Buildings.BuildingType.TARGET && !player.isInvencible() && !player.isBomber()) {
						resultStatus = Constants.OBJECTIVE_FAIL;
						addTimeOfFailedObjective(timeFailedObjective);
					} else if (spikeBallstarted && player.isSpiked()) {
						// Clamped at zero; e.g. qnt 1 followed by two counted hits ends at 0
						// rather than -1, which process then treats as success.
						qnt = Math.max(qnt - 1, 0);
					}
				} else if (spikeBallstarted) {
					// losing the spiked ball after picking it up fails the objective
					final Ball ball = (Ball) subject;
					// Ball type 2 is the only type that keeps the objective alive on this branch.
					if (ball.getBallType() != 2) {
						resultStatus = Constants.OBJECTIVE_FAIL;
					}

				}
			}
			// Refreshed on every started update so the HUD counter matches qnt.
			numberRenderConfiguration.setNumbers(qnt);
		}
	}

	@Override
	public void prepare(MrB mrb) {
		// The banner number goes back to the starting quantity before it is registered, so a rerun
		// shows the full count instead of what was left.
		numberRenderConfiguration.setNumbers(initialQnt);
		mrb.setRenderPipeline(configuration, OBJECTIVE_RENDER_PIPELINE, Constants.HUD_PRIORITY_HIGHEST, Constants.HUD_TIME_LONG);
		mrb.setRenderPipeline(hudConfiguration, HUD_RENDER_PIPELINE, Constants.HUD_PRIORITY_LOWEST, Integer.MAX_VALUE);
	}

	@Override
	public boolean process(float timeReachedObjective, GameScreen gameScreen, int currentLevel) {
		// Success is decided here from qnt rather than in onUpdate, and it is checked before the
		// status test, so a zero count sets success even if a fail was recorded earlier.
		if (qnt == 0) {
			calculateTimeReached(timeReachedObjective);
			if (currentLevel == Constants.LEVEL_ARCADE) {
				gameScreen.addBonusToPlayer(Math.round(bonus));
			}
			resultStatus = Constants.OBJECTIVE_SUCCESS;
		}

		return resultStatus != Constants.OBJECTIVE_NONE;
	}

	@Override
	public void reset(MrB mrb) {
		super.reset(mrb);
		spikeBallstarted = false;
	}

	@Override
	public void resetOnArcade(MrB mrb, Level level) {
		super.resetOnArcade(mrb, level);
		// MathUtils.random with int arguments gives 2 to 5 inclusive, and timePerfect is twice
		// that; e.g. 4 buildings give a perfect time of 8.
		int buildingsQnt = MathUtils.random(2, 5);
		baseBonus = 300;
		timePerfect = 2 * buildingsQnt;
		qnt = buildingsQnt;
		initialQnt = buildingsQnt;
		numberRenderConfiguration.setNumbers(qnt);
		// The banner icon's color and sprite are set back to white and sprite 16 for arcade runs.
		smallSpriteRenderConfiguration.setColorID(Constants.BUILDING_COLOR_WHITE);
		smallSpriteRenderConfiguration.setSpriteId(16);
	}

	@Override
	public void setAchievements(int trophy, int objectivePoints, int objectiveTime) {
		trophyRenderConfiguration.setSpriteIndex(trophy);
		levelObjectivePointsTxtRenderConfiguration.setNumbers(objectivePoints);
		if (objectiveTime < 999)
			levelObjectiveTimeTxtRenderConfiguration.setNumbers(objectiveTime);
		else
			levelObjectiveTimeTxtRenderConfiguration.setNumbers(999);
		sTxtRenderConfiguration.setNumbers(5);
	}

	@Override
	public void start(Player player, float timeStarted) {

		super.start(player, timeStarted);
		// bonus starts from baseBonus on each run and is what process pays on the arcade level.
		bonus = baseBonus;
		// A player who is already spiked at start counts hits right away, without needing a
		// SpikedBall pickup event.
		if (player.isSpiked()) {
			spikeBallstarted = true;
		} else {
			spikeBallstarted = false;
		}
	}

}
