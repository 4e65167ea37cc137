/*
 * Sets up one fixed level: the constructor passes the parent and its level constant to Level, then
 * overwrites the inherited fields with this level's scoring values, int pairs, sidewalk asset,
 * five objectives and road rows, while getObjectsSpawnRate returns a constant.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveLifeTime;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_11 extends Level{
	
	public Level_1_11( Levels parent ){
	
		// Runs first, so any code in the Level constructor that reads the fields below sees their
		// earlier values, not this level's.
		super( parent, Constants.LEVEL_1_11 );
		
		objectives = new ArrayList<>();
		
		// Both are read by the ObjectivePoints constructor below, so they must be set before it
		// runs.
		rankingGoldTime = 101;
		objectivePoints = 1700;
		
		avoidableBuildings = new int[][]{
						 new int[]{11,18},
						 new int[]{12,23},
						 new int[]{6,26}
				};
		
		
		targetBuildings = new int[][]{
							new int[]{5,0},
							new int[]{5,1},
							new int[]{7,4},
							new int[]{8,5}
						};
		
		sidewalkType = Constants.ASSET_ID_SIDEWALK_DEFAULT;
		
		objectives.add( new ObjectivePoints( rankingGoldTime, objectivePoints ) );
		objectives.add( new ObjectiveLifeTime(20) );
		objectives.add( new ObjectiveDestroyXofBuildingYByColor( Constants.BUILDING_COLOR_WHITE, 5, 6 ) );
		objectives.add( new ObjectiveDestroyXofBuildingYByColor( Constants.BUILDING_COLOR_BROWN, 5, 15 ) );
		objectives.add( new ObjectiveDestroyXofOnlyBuildingYbyIDNum( 5, 2, 5 ) );
		
		
		// Forty-eight nine-character rows; every sixth row from index 4 has ┘ in the fourth
		// column, and the row after it has ┐.
		roadData = new String[] {  
					   "A--│ ┊--A"
					  ,"T--│ ┊--T"
					  ,"T--│ ┊--A"
					  ,"---│ ┊--T"
					  ,"A--┘ ┊--A"
					  ,"---┐ ┊---"
					  ,"T--│ ┊--A"
					  ,"A--│ └--T"
					  ,"---│ ┌---"
					  ,"T--│ ┊---"
					  ,"A--┘ └---"
					  ,"---┐ ┌---"
					  ,"A--│ ┊--A"
					  ,"T--│ ┊--T"
					  ,"A--│ ┊--A"
					  ,"A--│ ┊--A"
					  ,"---┘ ┊--T"
					  ,"---┐ ┊---"
					  ,"A--│ ┊--A"
					  ,"T--│ └--T"
					  ,"---│ ┌---"
					  ,"A--│ ┊--T"
					  ,"T--┘ └--A"
					  ,"---┐ ┌---"
					  ,"A--│ ┊--A"
					  ,"---│ ┊---"
					  ,"T--│ ┊--A"
					  ,"---│ ┊--T"
					  ,"---┘ ┊---"
					  ,"---┐ ┊---"
					  ,"---│ ┊--A"
					  ,"T--│ └--T"
					  ,"---│ ┌---"
					  ,"---│ ┊--T"
					  ,"T--┘ └---"
					  ,"---┐ ┌---"
					  ,"---│ ┊---"
					  ,"T--│ ┊--T"
					  ,"T--│ ┊--A"
					  ,"---│ ┊---"
					  ,"---┘ ┊--A"
					  ,"---┐ ┊--A"
					  ,"A--│ ┊--T"
					  ,"T--│ └--A"
					  ,"---│ ┌---"
					  ,"A--│ ┊--A"
					  ,"---┘ └---"
					  ,"---┐ ┌---"
		};

	}
	
	
	public int getObjectsSpawnRate(){
		// Constant 1, whatever the game state.
		return 1;
	}
	
}
