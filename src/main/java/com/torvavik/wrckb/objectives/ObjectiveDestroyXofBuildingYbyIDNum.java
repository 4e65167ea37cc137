/*
 * Objective to destroy a number of buildings with one building ID. onUpdate receives
 * ball-on-building events. It counts qnt down for qualifying hits on buildings with that exact ID,
 * and it fails the objective on hits to non-target buildings. process turns qnt reaching zero into
 * success and a bonus scaled by time. One NumberPipelineItem is shared by the banner, summary and
 * HUD arrays, so updating it refreshes every view of the count. resetOnArcade picks a new building
 * ID, count and perfect time at random from the level's target buildings.
 */
package com.torvavik.wrckb.objectives;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.buildings.Building;
import com.torvavik.wrckb.buildings.BuildingDatabase;
import com.torvavik.wrckb.buildings.Buildings;
import com.torvavik.wrckb.levels.Level;
import com.torvavik.wrckb.player.Ball;
import com.torvavik.wrckb.player.MrB;
import com.torvavik.wrckb.player.Player;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.talkBalloon.ObjectiveData;
import com.torvavik.wrckb.talkBalloon.TalkBalloon;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

public class ObjectiveDestroyXofBuildingYbyIDNum extends AbstractObjectiveWithTxt {

	protected TalkBalloon.BallonItemPipelineItem smallSpriteRenderConfiguration = new TalkBalloon.BallonItemPipelineItem(
			Constants.OBJECTIVE_BANNER_ICON_FRAME_GENERIC_BUILDING, Constants.BUILDING_COLOR_WHITE);
	/**
	 * Building ID to match exactly; it also serves as the sprite id of the icon, which is drawn
	 * white.
	 */
	protected int buildindYIDNum;
	protected TalkBalloon.PipelineItem[] OBJECTIVE_RENDER_PIPELINE;
	protected TalkBalloon.PipelineItem[] HUD_RENDER_PIPELINE;

	protected ObjectiveData.TrophyPipelineItem trophyRenderConfiguration = new ObjectiveData.TrophyPipelineItem();
	protected ObjectiveData.AchievementsReachedPipelineItem levelObjectivePointsTxtRenderConfiguration = new ObjectiveData.AchievementsReachedPipelineItem(
			0, Constants.HUD_LEVEL_OBJECTIVE_POINTS_TXT);
	protected ObjectiveData.AchievementsReachedPipelineItem levelObjectiveTimeTxtRenderConfiguration = new ObjectiveData.AchievementsReachedPipelineItem(
			0, Constants.HUD_LEVEL_OBJECTIVE_TIME_TXT);
	protected ObjectiveData.AchievementsReachedPipelineItem sTxtRenderConfiguration = new ObjectiveData.AchievementsReachedPipelineItem(0, Constants.HUD_S_TXT);

	public ObjectiveDestroyXofBuildingYbyIDNum(int buildingIDNum, int buildingsQnt, int timePerfect) {

		super(buildingsQnt, timePerfect);
		numberRenderConfiguration = new TalkBalloon.NumberPipelineItem(0);

		// Summary layout; setAchievements fills in its trophy, points and time items.
		OBJECTIVE_RENDER_PIPELINE_LEAN = new TalkBalloon.PipelineItem[] {
				new TalkBalloon.SpritePipelineItem(Constants.HUD_MRB),
				numberRenderConfiguration,
				smallSpriteRenderConfiguration,
				trophyRenderConfiguration,
				levelObjectivePointsTxtRenderConfiguration,
				new ObjectiveData.PtsPipelineItem(Constants.HUD_PTS),
				levelObjectiveTimeTxtRenderConfiguration,
				sTxtRenderConfiguration
				};

		OBJECTIVE_RENDER_PIPELINE = new TalkBalloon.PipelineItem[] {
				new TalkBalloon.SpritePipelineItem(Constants.HUD_MRB),
				numberRenderConfiguration,
				smallSpriteRenderConfiguration,
				new TalkBalloon.SpritePipelineItem(Constants.HUD_EQUALS),
				new TalkBalloon.SpritePipelineItem(Constants.HUD_SUCCESS) };

		HUD_RENDER_PIPELINE = new TalkBalloon.PipelineItem[] { numberRenderConfiguration, smallSpriteRenderConfiguration };

		objectiveNumber = 4;
		// start(Player, float) replaces this with baseBonus, which the parent constructor sets to
		// 200.
		bonus = 300;
		this.buildindYIDNum = buildingIDNum;
		this.numberRenderConfiguration.setNumbers(this.qnt);
		smallSpriteRenderConfiguration.setColorID(Constants.BUILDING_COLOR_WHITE);
		smallSpriteRenderConfiguration.setSpriteId(buildindYIDNum);

	}

	public int getBuildindYIDNum() {
		return buildindYIDNum;
	}

	@Override
	public void onUpdate(float timeElapsed, Object subject, Object object, Player player) {
		if (hasStarted()) {
			if (subject instanceof Ball) {
				if (object instanceof Building) {
					Building building = (Building) object;
					// Hits count only on TARGET buildings, unless the player is invincible or a
					// bomber; otherwise hitting a building fails the objective and stops it.
					if (building.getType() == Buildings.BuildingType.TARGET || player.isInvencible()
							|| player.isBomber()) {
						// Only an exact ID match counts. A qualifying hit with another ID neither
						// counts nor fails, and the count never drops below zero.
						if (building.getBuildingIDNum() == buildindYIDNum) {
							qnt = Math.max(qnt - 1, 0);
						}
					} else {
						this.resultStatus = Constants.OBJECTIVE_FAIL;
						addTimeOfFailedObjective(timeElapsed);
					}
				}
			}
			// Runs on every update once the objective has started, so the shared number item
			// follows qnt in all pipelines.
			this.numberRenderConfiguration.setNumbers(qnt);
		}
	}

	@Override
	public void prepare(MrB mrb) {
		mrb.setRenderPipeline(configuration, OBJECTIVE_RENDER_PIPELINE, Constants.HUD_PRIORITY_HIGHEST, Constants.HUD_TIME_LONG);
		// HUD counter at the lowest priority, with Integer.MAX_VALUE as its duration.
		mrb.setRenderPipeline(hudConfiguration, HUD_RENDER_PIPELINE, Constants.HUD_PRIORITY_LOWEST,
				Integer.MAX_VALUE);
	}

	@Override
	public boolean process(float timeReachedObjective, GameScreen gameScreen, int currentLevel) {
		if (qnt == 0) {
			// objective reached
			calculateTimeReached(timeReachedObjective);
			if (currentLevel == Constants.LEVEL_ARCADE) {
				// The bonus is paid to the player at once only in arcade play.
				gameScreen.addBonusToPlayer(Math.round(bonus));
			}
			resultStatus = Constants.OBJECTIVE_SUCCESS;
		}
		return resultStatus != Constants.OBJECTIVE_NONE;
	}

	@Override
	public void render(SpriteBatch batch, float timeElapsed) {
		super.render(batch, timeElapsed);
	}

	@Override
	public void resetOnArcade(MrB mrb, Level level) {
		super.resetOnArcade(mrb, level);
		int[][] targetBuildings = level.getTargetBuildings();
		// MathUtils.random with ints includes both ends, so any row of the target table can be
		// picked; column 1 of that row keys the building database.
		int buildingI = Math.round(MathUtils.random(0, targetBuildings.length - 1));
		int buildingsQnt = MathUtils.random(1, 5);
		buildindYIDNum = BuildingDatabase.buildingData
				.get(targetBuildings[buildingI][1]).buildingID;
		// Three seconds per building; for example, 4 buildings give a perfect time of 12.
		timePerfect = buildingsQnt * 3;
		qnt = buildingsQnt;
		initialQnt = buildingsQnt;
		numberRenderConfiguration.setNumbers(qnt);
		smallSpriteRenderConfiguration.setColorID(Constants.BUILDING_COLOR_WHITE);
		smallSpriteRenderConfiguration.setSpriteId(buildindYIDNum);
	}

	@Override
	public void setAchievements(int trophy, int objectivePoints, int levelPartialsTime) {
		trophyRenderConfiguration.setSpriteIndex(trophy);
		this.levelObjectivePointsTxtRenderConfiguration.setNumbers(objectivePoints);
		// Caps the displayed time at 999.
		if (levelPartialsTime < 999) {
			this.levelObjectiveTimeTxtRenderConfiguration.setNumbers(levelPartialsTime);
		} else {
			this.levelObjectiveTimeTxtRenderConfiguration.setNumbers(999);
		}
		sTxtRenderConfiguration.setNumbers(5);
	}

	@Override
	public void start(Player player, float timeStarted) {
		// Resets the bonus to baseBonus; the parent then records the start time and raises the
		// started flag.
		bonus = baseBonus;
		super.start(player, timeStarted);
	}

}
