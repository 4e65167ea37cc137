/*
 * Builds a fixed level: after the superclass constructor has run, the constructor sets scoring
 * values, three avoidable and four target int pairs, the soft pink sidewalk asset, five objectives
 * and 48 road rows onto Level's fields, and getObjectsSpawnRate returns 3.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveLifeTime;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_16 extends Level{
	
	public Level_1_16( Levels parent ){
	
		super( parent, Constants.LEVEL_1_16 );
		
		objectives = new ArrayList<>();
		
		// Read once by the ObjectivePoints constructor below, along with objectivePoints, so both
		// must be assigned before that call.
		rankingGoldTime = 95;
		
		objectivePoints = 2200;
		
		avoidableBuildings = new int[][]{
						 new int[]{10,21},
						 new int[]{10,18},
						 new int[]{6,26}
				};
		
		targetBuildings = new int[][]{
							new int[]{5,1},
							new int[]{7,3},
							new int[]{7,6},
							new int[]{7,7}
						};
		
		sidewalkType = Constants.ASSET_ID_SIDEWALK_PINK_SOFT;
		
		// The ArrayList keeps insertion order: points first, then the two colour objectives, then
		// lifetime, then the ID-number one.
		objectives.add( new ObjectivePoints( rankingGoldTime, objectivePoints ) );
		objectives.add( new ObjectiveDestroyXofBuildingYByColor( Constants.BUILDING_COLOR_BROWN, 6, 15 ) );
		objectives.add( new ObjectiveDestroyXofBuildingYByColor( Constants.BUILDING_COLOR_BLUE, 6, 6 ) );
		objectives.add( new ObjectiveLifeTime(20) );
		objectives.add( new ObjectiveDestroyXofBuildingYbyIDNum( 7, 4, 10 ) );		
		
		
		
		// Forty-eight nine-character rows; each ┘ in the fourth column is followed by ┐ on the
		// next row, and each └ in the sixth column by ┌.
		roadData = new String[] {  
							"---│ ┊--A"
						  ,"T--│ ┊--T"
						  ,"T--│ ┊--T"
						  ,"A--│ ┊--T"
						  ,"A--┘ ┊--A"
						  ,"---┐ ┊---"
						  ,"T--│ ┊--A"
						  ,"A--│ └--T"
						  ,"---│ ┌---"
						  ,"---│ ┊--A"
						  ,"---┘ └--T"
						  ,"---┐ ┌---"
						  ,"A--│ ┊--A"
						  ,"T--│ ┊--T"
						  ,"---│ ┊---"
						  ,"---│ ┊--A"
						  ,"T--┘ ┊--T"
						  ,"---┐ ┊---"
						  ,"---│ ┊--A"
						  ,"---│ └--T"
						  ,"---│ ┌---"
						  ,"A--│ ┊--T"
						  ,"T--┘ └--A"
						  ,"---┐ ┌---"
						  ,"A--│ ┊--A"
						  ,"T--│ ┊--T"
						  ,"A--│ ┊---"
						  ,"A--│ ┊--A"
						  ,"T--┘ ┊--T"
						  ,"---┐ ┊---"
						  ,"---│ ┊---"
						  ,"---│ └---"
						  ,"---│ ┌---"
						  ,"T--│ ┊--T"
						  ,"A--┘ └--A"
						  ,"---┐ ┌---"
						  ,"A--│ ┊---"
						  ,"---│ ┊--T"
						  ,"A--│ ┊---"
						  ,"A--│ ┊--A"
						  ,"---┘ ┊---"
						  ,"---┐ ┊---"
						  ,"T--│ ┊---"
						  ,"T--│ └---"
						  ,"A--│ ┌---"
						  ,"T--│ ┊--T"
						  ,"---┘ └--A"
						  ,"---┐ ┌---"
		};

	}
	
	public int getObjectsSpawnRate(){
		// Constant 3, not derived from any state.
		return 3;
	}		
	
}
