/*
 * Tracks a score goal: the objective succeeds when an Integer equal to the target points arrives
 * through onUpdate. The constructor stores the target as qnt, initialQnt and baseBonus, so the
 * bonus paid equals the target. It also builds a lean summary pipeline and a HUD line that shows
 * the target followed by a points label. prepare registers only the HUD line. process pays the
 * bonus on the arcade level and reports whether a result is set, and setAchievements fills the
 * summary's trophy, points and time items.
 */
package com.torvavik.wrckb.objectives;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.levels.Level;
import com.torvavik.wrckb.player.MrB;
import com.torvavik.wrckb.player.Player;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.talkBalloon.ObjectiveData;
import com.torvavik.wrckb.talkBalloon.TalkBalloon;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ObjectivePoints extends AbstractObjectiveWithTxt {

	protected ObjectiveData.TrophyPipelineItem trophyRenderConfiguration;
	protected ObjectiveData.AchievementsReachedPipelineItem levelObjectivePointsTxtRenderConfiguration;
	protected ObjectiveData.AchievementsReachedPipelineItem levelObjectiveTimeTxtRenderConfiguration;
	protected ObjectiveData.AchievementsReachedPipelineItem sTxtRenderConfiguration;
	protected TalkBalloon.PipelineItem[] HUD_RENDER_PIPELINE;

	public ObjectivePoints(int timePerfect, int points) {
		super(points, timePerfect);
		// An unsigned number item preset to the target, so a 500-point goal shows 500 on the HUD.
		numberRenderConfiguration = new TalkBalloon.NumberWithoutSignalPipelineItem(0);
		numberRenderConfiguration.setNumbers(points);

		trophyRenderConfiguration = new ObjectiveData.TrophyPipelineItem();
		levelObjectivePointsTxtRenderConfiguration = new ObjectiveData.AchievementsReachedPipelineItem(0, Constants.HUD_LEVEL_OBJECTIVE_POINTS_TXT);
		levelObjectiveTimeTxtRenderConfiguration = new ObjectiveData.AchievementsReachedPipelineItem(0, Constants.HUD_LEVEL_OBJECTIVE_TIME_TXT);
		sTxtRenderConfiguration = new ObjectiveData.AchievementsReachedPipelineItem(0, Constants.HUD_S_TXT);

		OBJECTIVE_RENDER_PIPELINE_LEAN = new TalkBalloon.PipelineItem[] { numberRenderConfiguration, new TalkBalloon.SpritePipelineItem(Constants.HUD_NUMBERS_WITHOUT_SIGNAL_PTS), trophyRenderConfiguration,
				levelObjectivePointsTxtRenderConfiguration, new ObjectiveData.PtsPipelineItem(Constants.HUD_PTS), levelObjectiveTimeTxtRenderConfiguration, sTxtRenderConfiguration };
		HUD_RENDER_PIPELINE = new TalkBalloon.PipelineItem[] { numberRenderConfiguration, new TalkBalloon.SpritePipelineItem(Constants.HUD_NUMBERS_WITHOUT_SIGNAL_PTS) };
		objectiveNumber = 0;
		qnt = points;
		initialQnt = points;
		baseBonus = points;
		this.timePerfect = timePerfect;
		// timeReached starts equal to timePerfect, and this class's process never recalculates it.
		timeReached = timePerfect;
		timeStarted = 0;
	}

	@Override
	public void onUpdate(float timeFailedObjective, Object subject, Object actor, Player player) {
		// Non-Integer subjects are ignored. An Integer equal to baseBonus sets success and any
		// other value sets none, so a later differing value can undo a success before process sees
		// it; e.g. with target 500, 500 gives success and then 510 gives none.
		if (subject instanceof Integer) {
			final Integer i = (Integer) subject;
			if (i == baseBonus)
				resultStatus = Constants.OBJECTIVE_SUCCESS;
			else
				resultStatus = Constants.OBJECTIVE_NONE;
		}
	}

	@Override
	public void prepare(MrB mrb) {
		// Only the HUD line is registered here; super.prepare is not called and no banner pipeline
		// is set.
		mrb.setRenderPipeline(hudConfiguration, HUD_RENDER_PIPELINE, Constants.HUD_PRIORITY_LOWEST, Integer.MAX_VALUE);
	}

	@Override
	public boolean process(float timeReachedObjective, GameScreen gameScreen, int currentLevel) {
		// A success outside the arcade level pays nothing here, and the status is left unchanged
		// in both cases.
		if (resultStatus == Constants.OBJECTIVE_SUCCESS && currentLevel == Constants.LEVEL_ARCADE) {
			gameScreen.addBonusToPlayer(Math.round(bonus));
		}
		// onUpdate in this class only ever sets success or none, so this returns true once the
		// target value has been reported.
		return resultStatus != Constants.OBJECTIVE_NONE;
	}

	@Override
	public void render(SpriteBatch spriteBatch, float updateTime) {
		super.render(spriteBatch, updateTime);
	}

	@Override
	public void resetOnArcade(MrB mrb, Level level) {
		super.resetOnArcade(mrb, level);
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
		// bonus is reset to the target points before the parent's start runs.
		bonus = baseBonus;
		super.start(player, timeStarted);
	}

}
