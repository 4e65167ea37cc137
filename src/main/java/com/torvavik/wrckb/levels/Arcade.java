/*
 * Sets up the arcade level. The constructor fixes its objectives, avoidable buildings and a long
 * road layout. load() then picks the target-building set from the rankings saved for earlier
 * levels and hands off to Level.load. Rankings are read through WreckingBallerApplication.getData
 * with IDs from Levels, so the spike objective and the larger target sets appear only after the
 * matching level reaches at least bronze. setScore stores a new high score and notifies
 * levels.feintInterface when the old one is beaten, and getHighScore returns the score from the
 * latest setScore call.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveLifeTime;
import com.torvavik.wrckb.objectives.ObjectivePoints;
import com.torvavik.wrckb.objectives.ObjectiveSpikeXTarget;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Arcade extends Level {
	/**
	 * Kept for the ranking lookups in load() and for feintInterface in setScore.
	 */
	private final Levels levels;
	/**
	 * Score from the most recent setScore call, 0 until that call is made.
	 */
	private int score;
	
	public Arcade(Levels levels) {
		super(levels, Constants.LEVEL_ARCADE);
		this.levels = levels;
		avoidableBuildings = new int[][]{{33,18},{33,21},{34,23},{18,26}};
		sidewalkType = Constants.ASSET_ID_SIDEWALK_DEFAULT;
		objectivePoints = 99999999;
		objectives.add(new ObjectivePoints(rankingGoldTime, objectivePoints));
		objectives.add(new ObjectiveLifeTime(20));
		// The spike objective is added only once LEVEL_1_B2's stored ranking is at least bronze.
		// Otherwise the list goes straight from the lifetime objective to the destroy objectives.
		if ((WreckingBallerApplication.getData(levels.getLevelDataBaseRankingID(Constants.LEVEL_1_B2))) >= Constants.RANKING_BRONZE) {
			objectives.add(new ObjectiveSpikeXTarget(1, 2));
		}
		// MathUtils.random(int, int) includes both ends, so each Arcade instance draws a building
		// ID from 1 to 17.
		objectives.add(new ObjectiveDestroyXofBuildingYbyIDNum(MathUtils.random(1, 17), 2, 3));
		objectives.add(new ObjectiveDestroyXofBuildingYByColor(Constants.BUILDING_COLOR_BROWN, 2, 3));
		objectives.add(new ObjectiveDestroyXofOnlyBuildingYByColor(Constants.BUILDING_COLOR_BLUE, 5, 3));
		
        // Each string is one nine-character row of the road layout.
        this.roadData = new String[] {
				"A--│ ┊--A",
				"---│ ┊--T",
				"---│ ┊--T",
				"---│ ┊---",
				"T--┘ ┊--A",
				"---┐ ┊--A",
				"A--│ ┊---",
				"T--│ └--A",
				"A--│ ┌---",
				"A--│ ┊---",
				"T--┘ └--A",
				"---┐ ┌---",
				"---│ ┊--T",
				"T--│ ┊--T",
				"T--│ ┊--T",
				"A--│ ┊---",
				"T--┘ ┊--A",
				"---┐ ┊--T",
				"A--│ ┊---",
				"A--│ └--A",
				"T--│ ┌---",
				"A--│ ┊--T",
				"T--┘ └--T",
				"---┐ ┌---",
				"---│ ┊---",
				"T--│ ┊---",
				"A--│ ┊--T",
				"---│ ┊---",
				"---┘ ┊---",
				"---┐ ┊--T",
				"A--│ ┊--A",
				"---│ └--A",
				"---│ ┌---",
				"---│ ┊--T",
				"T--┘ └--T",
				"---┐ ┌---",
				"---│ ┊--T",
				"T--│ ┊--A",
				"---│ ┊--T",
				"A--│ ┊---",
				"---┘ ┊---",
				"---┐ ┊--T",
				"A--│ ┊--T",
				"T--│ └--A",
				"---│ ┌---",
				"---│ ┊---",
				"T--┘ └--T",
				"---┐ ┌---",
				"T--│ ┊---",
				"T--│ ┊--T",
				"---│ ┊--T",
				"A--│ ┊---",
				"---┘ ┊--A",
				"---┐ ┊--T",
				"---│ ┊---",
				"T--│ └--A",
				"A--│ ┌---",
				"A--│ ┊---",
				"T--┘ └--T",
				"---┐ ┌---",
				"---│ ┊---",
				"T--│ ┊--T",
				"---│ ┊---",
				"A--│ ┊--A",
				"---┘ ┊--A",
				"---┐ ┊--T",
				"T--│ ┊---",
				"T--│ └--A",
				"A--│ ┌---",
				"A--│ ┊--A",
				"T--┘ └--T",
				"---┐ ┌---",
				"---│ ┊---",
				"T--│ ┊--T",
				"T--│ ┊--A",
				"T--│ ┊--A",
				"---┘ ┊---",
				"---┐ ┊--T",
				"T--│ ┊---",
				"---│ └--T",
				"A--│ ┌---",
				"---│ ┊--A",
				"T--┘ └--T",
				"---┐ ┌---",
				"---│ ┊---",
				"A--│ ┊--T",
				"A--│ ┊--A",
				"T--│ ┊--T",
				"A--┘ ┊---",
				"---┐ ┊--A",
				"A--│ ┊---",
				"---│ └--T",
				"A--│ ┌---",
				"A--│ ┊--T",
				"---┘ └--A",
				"---┐ ┌---",
				"---│ ┊---",
				"T--│ ┊--T",
				"T--│ ┊---",
				"A--│ ┊---",
				"A--┘ ┊--A",
				"---┐ ┊--A",
				"A--│ ┊---",
				"T--│ └--T",
				"T--│ ┌---",
				"---│ ┊---",
				"---┘ └--A",
				"---┐ ┌---",
				"---│ ┊---",
				"---│ ┊--T",
				"T--│ ┊---",
				"---│ ┊---",
				"A--┘ ┊--A",
				"---┐ ┊---",
				"---│ ┊---",
				"T--│ └--T",
				"---│ ┌---",
				"---│ ┊--T",
				"T--┘ └--A",
				"---┐ ┌---",
				"---│ ┊---",
				"A--│ ┊--T",
				"T--│ ┊---",
				"T--│ ┊---",
				"A--┘ ┊--A",
				"---┐ ┊---",
				"---│ ┊---",
				"A--│ └--A",
				"---│ ┌---",
				"---│ ┊--T",
				"A--┘ └--T",
				"---┐ ┌---",
				"T--│ ┊---",
				"A--│ ┊--T",
				"T--│ ┊---",
				"A--│ ┊---",
				"A--┘ ┊--T",
				"---┐ ┊---",
				"---│ ┊---",
				"A--│ └--T",
				"---│ ┌---",
				"---│ ┊--A",
				"T--┘ └--A",
				"---┐ ┌---",
				"T--│ ┊---",
				"T--│ ┊--T",
				"T--│ ┊---",
				"A--│ ┊---",
				"A--┘ ┊--T",
				"---┐ ┊---",
				"T--│ ┊---",
				"A--│ └--A",
				"T--│ ┌---",
				"---│ ┊--A",
				"---┘ └--T",
				"---┐ ┌---",
				"---│ ┊--T",
				"A--│ ┊--T",
				"T--│ ┊---",
				"---│ ┊--A",
				"A--┘ ┊--T",
				"---┐ ┊---",
				"---│ ┊---",
				"T--│ └--A",
				"---│ ┌---",
				"---│ ┊---",
				"A--┘ └--T",
				"---┐ ┌---",
				"---│ ┊---",
				"A--│ ┊--T",
				"---│ ┊---",
				"T--│ ┊--T",
				"A--┘ ┊--A",
				"---┐ ┊---",
				"A--│ ┊---",
				"T--│ └--A",
				"---│ ┌---",
				"---│ ┊---",
				"A--┘ └--A",
				"---┐ ┌---",
				"---│ ┊---",
				"A--│ ┊--T",
				"T--│ ┊---",
				"---│ ┊--T",
				"A--┘ ┊--T",
				"---┐ ┊---",
				"A--│ ┊--T",
				"---│ └--A",
				"T--│ ┌---",
				"---│ ┊--T",
				"A--┘ └---",
				"---┐ ┌---",
				"---│ ┊---",
				"---│ ┊--T",
				"T--│ ┊--T",
				"---│ ┊---",
				"T--┘ ┊--T",
				"---┐ ┊---",
				"T--│ ┊--T",
				"A--│ └--A",
				"T--│ ┌---",
				"---│ ┊--A",
				"T--┘ └---",
				"---┐ ┌---",
				"---│ ┊---",
				"---│ ┊---",
				"T--│ ┊--T",
				"---│ ┊---",
				"T--┘ ┊--T",
				"---┐ ┊---",
				"T--│ ┊--T",
				"T--│ └--A",
				"---│ ┌---",
				"A--│ ┊--A",
				"A--┘ └--A",
				"---┐ ┌---",
				"---│ ┊---",
				"A--│ ┊--A",
				"T--│ ┊--T",
				"---│ ┊---",
				"A--┘ ┊--A",
				"---┐ ┊---",
				"A--│ ┊--A",
				"T--│ └--A",
				"---│ ┌---",
				"A--│ ┊--A",
				"---┘ └---",
				"---┐ ┌---",
				"---│ ┊---",
				"A--│ ┊--A",
				"T--│ ┊--A",
				"---│ ┊--A",
				"A--┘ ┊--T",
				"---┐ ┊---",
				"A--│ ┊--A",
				"T--│ └--A",
				"A--│ ┌---",
				"A--│ ┊--T",
				"---┘ └---",
				"---┐ ┌---",
		};
	}

	@Override
	public int getObjectsSpawnRate() {
		// Fixed rate for this level, the same whatever the rankings.
		return 4;
	}

	@Override
	public void load(GameScreen gameScreen, AssetsFactory assets) {
		// Checks run from the highest level down, so the first ranked level wins. With LEVEL_1_13
		// and LEVEL_1_9 both at bronze but LEVEL_1_15 and above unranked, target13 is chosen. If
		// every check fails, target5 is used.
		if ((WreckingBallerApplication.getData(levels.getLevelDataBaseRankingID(Constants.LEVEL_1_19))) >= Constants.RANKING_BRONZE) {
			targetBuildings = target19;
		}else if ((WreckingBallerApplication.getData(levels.getLevelDataBaseRankingID(Constants.LEVEL_1_17))) >= Constants.RANKING_BRONZE) {
			targetBuildings = target17;
		}else if ((WreckingBallerApplication.getData(levels.getLevelDataBaseRankingID(Constants.LEVEL_1_15))) >= Constants.RANKING_BRONZE) {
			targetBuildings = target15;
		}else if ((WreckingBallerApplication.getData(levels.getLevelDataBaseRankingID(Constants.LEVEL_1_13))) >= Constants.RANKING_BRONZE) {
			targetBuildings = target13;
		}else if ((WreckingBallerApplication.getData(levels.getLevelDataBaseRankingID(Constants.LEVEL_1_11))) >= Constants.RANKING_BRONZE) {
			targetBuildings = target11;
		}else if ((WreckingBallerApplication.getData(levels.getLevelDataBaseRankingID(Constants.LEVEL_1_9))) >= Constants.RANKING_BRONZE) {
			targetBuildings = target9;
		}else if ((WreckingBallerApplication.getData(levels.getLevelDataBaseRankingID(Constants.LEVEL_1_7))) >= Constants.RANKING_BRONZE) {
			targetBuildings = target7;
		}else { //default target
			targetBuildings = target5;
		}
		if ((WreckingBallerApplication.getData(levels.getLevelDataBaseRankingID(Constants.LEVEL_1_S1))) >= Constants.RANKING_BRONZE) { //add target building 25 once level 24 has a ranking
			// Arrays.asList is fixed-size, so it is copied into an ArrayList before the extra pair
			// can be added.
			List<int[]> array = new ArrayList<int[]>(Arrays.asList(targetBuildings));
			array.add(new int[] {1, 25});
			// The list is always one longer than targetBuildings, so toArray allocates a new array
			// and the shared tier arrays stay unchanged. For example, target5's three pairs become
			// four here, ending with {1, 25}.
			targetBuildings = array.toArray(targetBuildings);
		}
		// Called last so the base load sees the final targetBuildings.
		super.load(gameScreen, assets);
	}

	// target7 and target9 also preset targetBuildings before load() picks the final set
	private final int target5[][] = {{40,0},{40,1},{50,2}};
    private final int target7[][] = targetBuildings = new int[][]{{30,0},{30,1},{35,2},{35,3}};
	/**
	 * Instance initializers run in declaration order after super() returns, so this assignment is
	 * the one left in targetBuildings when the constructor body starts.
	 */
	private final int target9[][] = targetBuildings = new int[][]{{20,0},{25,1},{25,2},{30,3},{30,4}};
	/**
	 * Tiers grow from three pairs in target5 to ten in target19. The second values count up from
	 * 0, and the first values get smaller as the tiers rise.
	 */
	private final int target11[][] = {{15,0},{15,1},{20,2},{25,3},{25,4},{30,5}};
	private final int target13[][] = {{10,0},{10,1},{20,2},{20,3},{20,4},{25,5},{25,6}};
	private final int target15[][] = {{10,0},{10,1},{15,2},{15,3},{20,4},{20,5},{20,6},{20,7}};
	private final int target17[][] = {{10,0},{10,1},{10,2},{15,3},{15,4},{15,5},{15,6},{20,7},{20,8}};
	private final int target19[][] = {{5,0},{5,1},{10,2},{10,3},{15,4},{15,5},{15,6},{15,7},{20,8},{20,9}};
	
	@Override
	public int getHighScore() {
		return score;
	}

	@Override
	public void setScore(int score) {
		int highscore = WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_HIGH_SCORES);
		// Only a strictly greater score is stored and reported. With 500 stored, a score of 500
		// changes nothing, while 501 overwrites it and calls newHighScore(501).
		if (score > highscore) { WreckingBallerApplication.setData(Constants.DATABASE_ROW_ID_HIGH_SCORES, score);
			// When feintInterface is null, the high score is still saved, only the notification is
			// skipped.
			if (levels.feintInterface != null) levels.feintInterface.newHighScore(score);
		}
		// Assigned on every call, whether or not the stored high score changed.
		this.score = score;
	}
}
