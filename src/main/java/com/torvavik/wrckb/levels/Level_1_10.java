/*
 * Defines a level with five objectives, four target building pairs, the white-red sidewalk and 48
 * road rows, with a spawn rate of 1. Before this body runs, the base constructor's switch has
 * already given it object ids 1, 3, 3, 9, 9, 2.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.AbstractObjective;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveLifeTime;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_10 extends Level {

	@Override
	public int getObjectsSpawnRate() {
		return 1;
	}
	public Level_1_10(final Levels levels) {
		super(levels, Constants.LEVEL_1_10);
		
		// With five objectives, computeObjectivesRanking returns 15 ints and divides the global
		// total by 10.
		this.objectives = new ArrayList<AbstractObjective>();
		this.rankingGoldTime = 91;
		this.objectivePoints = 1500;
		this.avoidableBuildings = new int[][] { new int[]{16, 18}, new int[]{6,26} };
		this.targetBuildings = new int[][] {new int[]{4, 2}, new int[]{4, 3}, new int[]{7, 4}, new int[]{9, 5}};
		this.sidewalkType = Constants.ASSET_ID_SIDEWALK_WHITE_RED;
		
		this.objectives.add(new ObjectivePoints( this.rankingGoldTime, this.objectivePoints) );
		this.objectives.add(new ObjectiveLifeTime( 20 ) );
		// targetBuildings[2][1] is 4, so building id number 4 is passed, with 4 and 18 as the
		// remaining arguments.
		this.objectives.add(new ObjectiveDestroyXofOnlyBuildingYbyIDNum( this.targetBuildings[2][1], 4, 18) ) ;
		this.objectives.add(new ObjectiveDestroyXofBuildingYByColor( Constants.BUILDING_COLOR_BLUE, 4, 12));
		this.objectives.add(new ObjectiveDestroyXofBuildingYByColor( Constants.BUILDING_COLOR_WHITE, 6, 9));
		
		// Every row is nine characters wide. Each row with ┘ in the left road column is followed
		// by one with ┐, and each └ on the right by a ┌.
		this.roadData = new String[]{
				"T--│ ┊--T",
				"T--│ ┊--T",
				"T--│ ┊--T",
				"---│ ┊---",
				"A--┘ ┊--A",
				"---┐ ┊---",
				"---│ ┊---",
				"A--│ └--T",
				"---│ ┌---",
				"T--│ ┊---",
				"A--┘ └--T",
				"---┐ ┌---",
				"---│ ┊--A",
				"A--│ ┊--A",
				"A--│ ┊--A",
				"A--│ ┊--T",
				"---┘ ┊---",
				"---┐ ┊---",
				"A--│ ┊--A",
				"T--│ └--T",
				"---│ ┌---",
				"A--│ ┊--T",
				"---┘ └---",
				"---┐ ┌---",
				"---│ ┊---",
				"A--│ ┊--A",
				"---│ ┊---",
				"T--│ ┊---",
				"T--┘ ┊---",
				"---┐ ┊---",
				"T--│ ┊--A",
				"---│ └--T",
				"---│ ┌---",
				"A--│ ┊--A",
				"A--┘ └---",
				"---┐ ┌---",
				"---│ ┊--T",
				"---│ ┊--A",
				"---│ ┊---",
				"A--│ ┊---",
				"T--┘ ┊---",
				"---┐ ┊---",
				"T--│ ┊--T",
				"---│ └--T",
				"---│ ┌---",
				"T--│ ┊--T",
				"A--┘ └---",
				"---┐ ┌---" };
		
	}
}
