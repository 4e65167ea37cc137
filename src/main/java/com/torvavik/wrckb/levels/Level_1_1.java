/*
 * Defines the first level on top of Level's defaults: two objectives, the building pairs, the
 * default sidewalk and 36 road rows, with a spawn rate of 0. By the time this body runs, the base
 * constructor's switch has already set the object list to the single id 0.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.AbstractObjective;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_1 extends Level {
	
	@Override
	public int getObjectsSpawnRate() {
		return 0;
	}

	public Level_1_1(final Levels levels) {
		super(levels, Constants.LEVEL_1_1);

		// Replaces the empty list the base constructor made, so computeObjectivesRanking returns
		// six ints here and divides the global total by 4.
		this.objectives = new ArrayList<AbstractObjective>();
		this.rankingGoldTime = 42;
		this.objectivePoints = 20;
		this.avoidableBuildings = new int[][] { new int[]{13, 23}, new int[]{1, 26} };
		this.targetBuildings = new int[][] {new int[]{12, 0}};
		this.sidewalkType = Constants.ASSET_ID_SIDEWALK_DEFAULT;
		
		this.objectives.add(new ObjectivePoints( this.rankingGoldTime, this.objectivePoints) );
		// targetBuildings[0][1] is 0, so building id number 0 is passed, along with 3 and 10.
		this.objectives.add(new ObjectiveDestroyXofBuildingYbyIDNum( this.targetBuildings[0][1], 3, 10));
		
		this.roadData = new String[]
        {
        	"---│ ┊---",
        	"---│ ┊---",
        	"T--│ ┊--A",
        	"---│ ┊---",
        	"---┘ ┊---",
        	"---┐ ┊---",
        	"A--│ ┊--A",
        	"T--│ └--T",
        	"---│ ┌---",
        	"A--│ ┊--T",
        	"T--┘ └--A",
        	"---┐ ┌---",
        	"---│ ┊---",
        	"A--│ ┊---",
        	"A--│ ┊---",
        	"---│ ┊--T",
        	"---┘ ┊---",
        	"---┐ ┊--T",
        	"---│ ┊---",
        	"T--│ └--A",
        	"---│ ┌---",
        	"T--│ ┊--T",
        	"---┘ └---",
        	"---┐ ┌---",
        	"---│ ┊---",
        	"A--│ ┊--A",
        	"---│ ┊---",
        	"---│ ┊--T",
        	"A--┘ ┊---",
        	"---┐ ┊--A",
        	"---│ ┊---",
        	"A--│ └---",
        	"---│ ┌---",
        	"---│ ┊--A",
        	"---┘ └--T",
        	"---┐ ┌---"
        };
		
	}
	
}
