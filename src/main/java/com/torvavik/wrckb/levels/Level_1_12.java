/*
 * Sets up another fixed level the same way: after the Level constructor runs, this constructor
 * fills the inherited fields with scoring values, two avoidable and three target int pairs, the
 * fire sidewalk asset, four objectives and 48 road rows, and getObjectsSpawnRate returns a
 * constant.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveLifeTime;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_12 extends Level{
	
	public Level_1_12( Levels parent ){
	
		super( parent, Constants.LEVEL_1_12 );
		
		// Creates a fresh list, replacing any list the superclass may have set, so the adds below
		// start from empty.
		objectives = new ArrayList<>();
		
		// Passed by value into ObjectivePoints below, so changing them after that line would not
		// reach the objective.
		rankingGoldTime = 111;
		objectivePoints = 1800;
		
		avoidableBuildings = new int[][]{
						 new int[]{16,23},
						 new int[]{8,26}
				};
		
		
		targetBuildings = new int[][]{
							new int[]{8,0},
							new int[]{9,1},
							new int[]{9,6}
						};
		
		sidewalkType = Constants.ASSET_ID_SIDEWALK_FIRE;
		
		objectives.add( new ObjectivePoints( rankingGoldTime, objectivePoints ) );
		objectives.add( new ObjectiveLifeTime(15) );
		objectives.add( new ObjectiveDestroyXofBuildingYByColor( Constants.BUILDING_COLOR_BROWN, 8, 8 ) );
		objectives.add( new ObjectiveDestroyXofOnlyBuildingYbyIDNum( 6, 6, 18 ) );
		
		
		
		
		// Each row is nine characters; a row with └ in the sixth column is followed by a row with
		// ┌ there.
		roadData = new String[] {  
					   "---│ ┊---"
					  ,"T--│ ┊--T"
					  ,"T--│ ┊--A"
					  ,"---│ ┊--T"
					  ,"A--┘ ┊--A"
					  ,"---┐ ┊---"
					  ,"T--│ ┊--A"
					  ,"T--│ └--T"
					  ,"---│ ┌---"
					  ,"T--│ ┊---"
					  ,"A--┘ └---"
					  ,"---┐ ┌---"
					  ,"A--│ ┊--A"
					  ,"T--│ ┊--T"
					  ,"---│ ┊---"
					  ,"A--│ ┊--A"
					  ,"---┘ ┊--T"
					  ,"---┐ ┊---"
					  ,"A--│ ┊---"
					  ,"T--│ └--T"
					  ,"---│ ┌---"
					  ,"A--│ ┊--T"
					  ,"T--┘ └--A"
					  ,"---┐ ┌---"
					  ,"A--│ ┊--T"
					  ,"T--│ ┊--A"
					  ,"---│ ┊---"
					  ,"A--│ ┊--A"
					  ,"---┘ ┊---"
					  ,"---┐ ┊---"
					  ,"T--│ ┊--A"
					  ,"A--│ └--T"
					  ,"---│ ┌---"
					  ,"T--│ ┊--T"
					  ,"---┘ └---"
					  ,"---┐ ┌---"
					  ,"A--│ ┊--A"
					  ,"A--│ ┊--A"
					  ,"---│ ┊---"
					  ,"T--│ ┊--T"
					  ,"---┘ ┊---"
					  ,"---┐ ┊--T"
					  ,"---│ ┊---"
					  ,"A--│ └---"
					  ,"---│ ┌---"
					  ,"A--│ ┊--T"
					  ,"T--┘ └---"
					  ,"---┐ ┌---"
		};

	}
	
	public int getObjectsSpawnRate(){
		// Always 1; no state is consulted.
		return 1;
	}		
	
}
