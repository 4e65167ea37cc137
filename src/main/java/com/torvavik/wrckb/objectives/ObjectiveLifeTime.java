/*
 * Runs a timed survival objective: the player must not touch an enemy object with the crane before
 * a countdown ends. start stores the player, sets running, clears the lost-life flag and asks MrB
 * to play the clock for expirationTime. onUpdate fails the objective on a qualifying enemy
 * contact. onTimer marks success if the clock ends while the objective is still running and no
 * life was lost. process then computes the time reached and, on the arcade level, pays the bonus
 * before deferring to the parent; resetOnArcade picks a new random duration and registers the
 * pipelines again.
 */
package com.torvavik.wrckb.objectives;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.levels.Level;
import com.torvavik.wrckb.objects.Objects;
import com.torvavik.wrckb.objects.WrckBObject;
import com.torvavik.wrckb.player.Crane;
import com.torvavik.wrckb.player.MrB;
import com.torvavik.wrckb.player.Player;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.talkBalloon.ObjectiveData;
import com.torvavik.wrckb.talkBalloon.TalkBalloon;
import com.badlogic.gdx.math.MathUtils;

public class ObjectiveLifeTime extends TimedDeferrable {

	private int basePlayerSpeed = 0;
	private final TalkBalloon.PipelineItem[] OBJECTIVE_RENDER_PIPELINE = { new TalkBalloon.SpritePipelineItem(Constants.HUD_DONT_LOSE_LIFE) };
	private final TalkBalloon.PipelineItem[] WHEN_RUNNING_PIPELINE = { new MrB.ClockPipelineItem() };
	private boolean running;
	private Player player;

	private boolean lostLife;
	/**
	 * Countdown length passed to MrB's clock; it is also copied into timePerfect, so the perfect
	 * time equals the full duration.
	 */
	private int expirationTime;

	protected ObjectiveData.TrophyPipelineItem trophyRenderConfiguration;
	protected ObjectiveData.AchievementsReachedPipelineItem levelObjectivePointsTxtRenderConfiguration;
	protected ObjectiveData.AchievementsReachedPipelineItem levelObjectiveTimeTxtRenderConfiguration;
	protected ObjectiveData.AchievementsReachedPipelineItem sTxtRenderConfiguration;

	public ObjectiveLifeTime(int expirationTime) {
		objectiveNumber = 1;
		lostLife = false;

		this.expirationTime = expirationTime;
		baseBonus = 250;
		timePerfect = expirationTime;

		trophyRenderConfiguration = new ObjectiveData.TrophyPipelineItem();
		levelObjectivePointsTxtRenderConfiguration = new ObjectiveData.AchievementsReachedPipelineItem(0, Constants.HUD_LEVEL_OBJECTIVE_POINTS_TXT);
		levelObjectiveTimeTxtRenderConfiguration = new ObjectiveData.AchievementsReachedPipelineItem(0, Constants.HUD_LEVEL_OBJECTIVE_TIME_TXT);
		sTxtRenderConfiguration = new ObjectiveData.AchievementsReachedPipelineItem(0, Constants.HUD_S_TXT);

		OBJECTIVE_RENDER_PIPELINE_LEAN = new TalkBalloon.PipelineItem[] { new TalkBalloon.SpritePipelineItem(Constants.HUD_DONT_LOSE_LIFE), trophyRenderConfiguration, levelObjectivePointsTxtRenderConfiguration,
				new ObjectiveData.PtsPipelineItem(Constants.HUD_PTS), levelObjectiveTimeTxtRenderConfiguration, sTxtRenderConfiguration };
	}

	@Override
	public int getExpirationTime() {
		return expirationTime;
	}

	@Override
	public int getObjectiveNumber() {
		return objectiveNumber;
	}

	@Override
	public void onTimer() {
		super.onTimer();

		// surviving until the clock runs out succeeds the objective
		if (running) {
			// Clearing running first means a later onTimer or onUpdate call can no longer change
			// the result.
			running = false;
			if (!lostLife)
				resultStatus = Constants.OBJECTIVE_SUCCESS;
		}
	}

	@Override
	public void onUpdate(float timeFailedObjective, Object subject, Object actor, Player player) {
		// Contacts are ignored unless the objective is running and start has stored a player; the
		// stored player, not the parameter, decides invincibility.
		if (running && this.player != null)
			if (subject instanceof Crane && actor instanceof WrckBObject) {
				if (!this.player.isInvencible()) {
					final WrckBObject wrck = (WrckBObject) actor;
					// Only objects of the enemy kind count, and type 2 is excluded; an invincible
					// player ignores even these.
					if (wrck.getKind() == Objects.KIND_ENEMY && wrck.getType() != 2) {
						// Setting running false here also keeps onTimer from turning this failure
						// into a success when the clock ends.
						running = false;
						lostLife = true;
						resultStatus = Constants.OBJECTIVE_FAIL;
						addTimeOfFailedObjective(timeFailedObjective);
					}
				}
			}
	}

	@Override
	public void prepare(MrB mrb) {
		super.prepare(mrb);
		mrb.setRenderPipeline(configuration, OBJECTIVE_RENDER_PIPELINE, Constants.HUD_PRIORITY_HIGHEST, Constants.HUD_TIME_LONG);
		mrb.setRenderPipeline(hudConfiguration, WHEN_RUNNING_PIPELINE, Constants.HUD_PRIORITY_LOWEST, Integer.MAX_VALUE);
	}

	@Override
	public boolean process(float timeReachedObjective, GameScreen gameScreen, int currentLevel) {
		// Only a success triggers the time calculation and the bonus; a failure goes straight to
		// the parent's process.
		if (resultStatus != Constants.OBJECTIVE_NONE) {
			if (resultStatus == Constants.OBJECTIVE_SUCCESS) {
				calculateTimeReached(timeReachedObjective);
				if (currentLevel == Constants.LEVEL_ARCADE) {
					gameScreen.addBonusToPlayer(Math.round(bonus));
				}
			}
		}
		return super.process(timeReachedObjective, gameScreen, currentLevel);
	}

	@Override
	public void reset(MrB mrb) {
		super.reset(mrb);
	}

	@Override
	public void resetOnArcade(MrB mrb, Level level) {
		super.resetOnArcade(mrb, level);
		// With int arguments MathUtils.random returns an int from 30 to 60 inclusive, so the
		// rounding leaves it unchanged; e.g. 45 gives a clock of 45 and a timePerfect of 45.
		int expirationTime = Math.round(MathUtils.random(30, 60));
		lostLife = false;
		this.expirationTime = expirationTime;
		baseBonus = 250;
		timePerfect = expirationTime;
		// prepare is called again so both pipelines are registered with MrB after the parent's
		// reset.
		prepare(mrb);
	}

	@Override
	public void setAchievements(int trophy, int objectivePoints, int objectiveTime) {
		trophyRenderConfiguration.setSpriteIndex(trophy);
		levelObjectivePointsTxtRenderConfiguration.setNumbers(objectivePoints);
		// The displayed time is capped at 999; e.g. an objectiveTime of 1200 is shown as 999.
		if (objectiveTime < 999)
			levelObjectiveTimeTxtRenderConfiguration.setNumbers(objectiveTime);
		else
			levelObjectiveTimeTxtRenderConfiguration.setNumbers(999);
		// The s text item always gets the fixed value 5, whatever the arguments are.
		sTxtRenderConfiguration.setNumbers(5);
	}

	@Override
	public void start(Objectives objectives, Player player, MrB mrb, float timeStarted) {
		// bonus restarts from baseBonus on every run, and process reads it later on success.
		bonus = baseBonus;
		this.timeStarted = timeStarted;
		this.player = player;
		running = true;
		lostLife = false;
		mrb.playClockForXseconds(objectives, expirationTime);
		basePlayerSpeed = (int) player.getPlayerSpeed();

	}
}
