/*
 * Fixed level setup with the most objectives here: after the Level constructor, this constructor
 * sets scoring values, two avoidable and four target int pairs, the soft grey sidewalk asset, six
 * objectives and 48 road rows, and getObjectsSpawnRate returns 3.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_17 extends Level{
	
	public Level_1_17( Levels parent ){
	
		super( parent, Constants.LEVEL_1_17 );
		
		// A new list, so the six adds below are the only objectives; any list set by the
		// superclass is dropped.
		objectives = new ArrayList<>();
		
		rankingGoldTime = 95;
		// The highest objectivePoints of these levels; both it and rankingGoldTime are copied into
		// ObjectivePoints below, so they must be set first.
		objectivePoints = 2500;
		
		avoidableBuildings = new int[][]{
						 new int[]{13,18},
						 new int[]{11,26}
				};
		
		targetBuildings = new int[][]{
							new int[]{7,4},
							new int[]{6,5},
							new int[]{6,7},
							new int[]{6,8}
						};
		
		sidewalkType = Constants.ASSET_ID_SIDEWALK_GREY_SOFT;
		
		objectives.add( new ObjectivePoints( rankingGoldTime, objectivePoints ) );
		objectives.add( new ObjectiveDestroyXofBuildingYByColor( Constants.BUILDING_COLOR_WHITE, 5, 6 ) );
		objectives.add( new ObjectiveDestroyXofBuildingYByColor( Constants.BUILDING_COLOR_BLUE, 5, 6 ) );
		// Three ID-number objectives follow, one Only variant and two plain ones, all with 3 as
		// the second argument; they are kept in this order.
		objectives.add( new ObjectiveDestroyXofOnlyBuildingYbyIDNum( 8, 3, 12 ) );
		objectives.add( new ObjectiveDestroyXofBuildingYbyIDNum( 5, 3, 8 ) );
		objectives.add( new ObjectiveDestroyXofBuildingYbyIDNum( 4, 3, 10 ) );
		
		
		// Forty-eight rows of nine characters each; every sixth row from index 4 has ┘ in the
		// fourth column, and the next row has ┐.
		roadData = new String[] {  
						   "---│ ┊--A"
						  ,"T--│ ┊--A"
						  ,"T--│ ┊--T"
						  ,"T--│ ┊--T"
						  ,"A--┘ ┊--A"
						  ,"---┐ ┊---"
						  ,"T--│ ┊---"
						  ,"A--│ └--T"
						  ,"---│ ┌---"
						  ,"---│ ┊--A"
						  ,"---┘ └--T"
						  ,"---┐ ┌---"
						  ,"---│ ┊--A"
						  ,"T--│ ┊--T"
						  ,"T--│ ┊---"
						  ,"---│ ┊--A"
						  ,"T--┘ ┊--A"
						  ,"---┐ ┊---"
						  ,"A--│ ┊---"
						  ,"---│ └--T"
						  ,"T--│ ┌---"
						  ,"---│ ┊--A"
						  ,"T--┘ └---"
						  ,"---┐ ┌---"
						  ,"---│ ┊--T"
						  ,"A--│ ┊--T"
						  ,"T--│ ┊---"
						  ,"A--│ ┊---"
						  ,"A--┘ ┊--T"
						  ,"---┐ ┊---"
						  ,"T--│ ┊---"
						  ,"---│ └--A"
						  ,"A--│ ┌---"
						  ,"---│ ┊--A"
						  ,"A--┘ └--T"
						  ,"---┐ ┌---"
						  ,"---│ ┊---"
						  ,"---│ ┊--T"
						  ,"T--│ ┊---"
						  ,"---│ ┊--A"
						  ,"A--┘ ┊--A"
						  ,"---┐ ┊---"
						  ,"A--│ ┊---"
						  ,"T--│ └--A"
						  ,"A--│ ┌---"
						  ,"---│ ┊---"
						  ,"---┘ └--T"
						  ,"---┐ ┌---"
		};

	}
	
	public int getObjectsSpawnRate(){
		// Returns 3 without consulting any state.
		return 3;
	}	
	
}
