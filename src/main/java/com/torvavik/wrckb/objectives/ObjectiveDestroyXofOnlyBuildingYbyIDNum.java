/*
 * Tracks an objective where the ball must knock down a set number of buildings whose ID number
 * equals one chosen value, and must hit no other building. The constructor reuses the parent's
 * render items to build three pipelines: a lean summary with trophy, points and time text, a full
 * banner ending in equals and success sprites, and a compact HUD line. prepare hands the full
 * banner and the HUD line to MrB. Once the objective has started, onUpdate counts matching hits
 * down from qnt and refreshes the HUD number.
 */
package com.torvavik.wrckb.objectives;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.buildings.Building;
import com.torvavik.wrckb.player.Ball;
import com.torvavik.wrckb.player.MrB;
import com.torvavik.wrckb.player.Player;
import com.torvavik.wrckb.talkBalloon.ObjectiveData;
import com.torvavik.wrckb.talkBalloon.TalkBalloon;

public class ObjectiveDestroyXofOnlyBuildingYbyIDNum extends ObjectiveDestroyXofBuildingYbyIDNum {

	public ObjectiveDestroyXofOnlyBuildingYbyIDNum(int buildingIDNum, int buildingsQnt, int timePerfect) {
		super(buildingIDNum, buildingsQnt, timePerfect);
		OBJECTIVE_RENDER_PIPELINE_LEAN = new TalkBalloon.PipelineItem[] { new TalkBalloon.SpritePipelineItem(Constants.HUD_MRB), numberRenderConfiguration, smallSpriteRenderConfiguration, new TalkBalloon.SpritePipelineItem(Constants.HUD_ONLY),
				trophyRenderConfiguration, levelObjectivePointsTxtRenderConfiguration, new ObjectiveData.PtsPipelineItem(Constants.HUD_PTS), levelObjectiveTimeTxtRenderConfiguration, sTxtRenderConfiguration };
		OBJECTIVE_RENDER_PIPELINE = new TalkBalloon.PipelineItem[] { new TalkBalloon.SpritePipelineItem(Constants.HUD_MRB), numberRenderConfiguration, smallSpriteRenderConfiguration, new TalkBalloon.SpritePipelineItem(Constants.HUD_ONLY),
				new TalkBalloon.SpritePipelineItem(Constants.HUD_EQUALS), new TalkBalloon.SpritePipelineItem(Constants.HUD_SUCCESS) };
		HUD_RENDER_PIPELINE = new TalkBalloon.PipelineItem[] { new TalkBalloon.SpritePipelineItem(Constants.HUD_ONLY), numberRenderConfiguration, smallSpriteRenderConfiguration };
		objectiveNumber = 5;
		baseBonus = 300;

		buildindYIDNum = buildingIDNum;
	}

	@Override
	public void onUpdate(float timeFailedObjective, Object subject, Object actor, Player player) {
		if (hasStarted()) {
			if (subject instanceof Ball && actor instanceof Building) {
				final Building building = (Building) actor;
				// A hit on a building with the matching ID always counts down; a hit on any other
				// ID fails the objective only when the player is not a bomber.
				if (building.getBuildingIDNum() == buildindYIDNum) {
					// Clamped at zero, so extra matching hits after the goal cannot push the count
					// negative; e.g. qnt 1 followed by two hits ends at 0.
					qnt = Math.max(qnt - 1, 0);
				} else if (!player.isBomber()) {
					// hitting any other building fails the objective
					resultStatus = Constants.OBJECTIVE_FAIL;
					addTimeOfFailedObjective(timeFailedObjective);
				}
			}
			// This runs on every started update, not only on hits, so the HUD counter keeps
			// showing the current qnt.
			numberRenderConfiguration.setNumbers(qnt);
		}
	}

	@Override
	public void prepare(MrB mrb) {
		super.prepare(mrb);
		mrb.setRenderPipeline(configuration, OBJECTIVE_RENDER_PIPELINE, Constants.HUD_PRIORITY_HIGHEST, Constants.HUD_TIME_LONG);
		// The HUD line gets the lowest priority and Integer.MAX_VALUE as its time, while the
		// banner above it uses the highest priority and the long HUD time.
		mrb.setRenderPipeline(hudConfiguration, HUD_RENDER_PIPELINE, Constants.HUD_PRIORITY_LOWEST, Integer.MAX_VALUE);
	}

}
