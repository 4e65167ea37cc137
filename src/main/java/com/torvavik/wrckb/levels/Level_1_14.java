/*
 * Fixed level setup with no ObjectiveLifeTime: after the Level constructor has already run, this
 * constructor sets scoring values, three avoidable and five target int pairs, the grey sidewalk
 * asset, four objectives and 48 road rows, and getObjectsSpawnRate returns 3.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_14 extends Level{
	
	public Level_1_14( Levels parent ){
	
		super( parent, Constants.LEVEL_1_14 );
		
		// Must exist before the add calls below, or the first add throws NullPointerException if
		// the superclass left it unset.
		objectives = new ArrayList<>();

		rankingGoldTime = 90;
		// Fed, together with rankingGoldTime, into the first objective below.
		objectivePoints = 2000;
		
		avoidableBuildings = new int[][]{
						 new int[]{11,23},
						 new int[]{10,18},
						 new int[]{10,26}
				};
		
		targetBuildings = new int[][]{
							new int[]{3,2},
							new int[]{4,3},
							new int[]{5,4},
							new int[]{5,5},
							new int[]{7,6}
						};
		
		
		sidewalkType = Constants.ASSET_ID_SIDEWALK_GREY;
		
		objectives.add( new ObjectivePoints( rankingGoldTime, objectivePoints ) );
		// The two colour objectives come before the ID-number one, and the list keeps this
		// insertion order.
		objectives.add( new ObjectiveDestroyXofBuildingYByColor( Constants.BUILDING_COLOR_BLUE, 7, 18 ) );
		objectives.add( new ObjectiveDestroyXofBuildingYByColor( Constants.BUILDING_COLOR_WHITE, 4, 11 ) );
		objectives.add( new ObjectiveDestroyXofBuildingYbyIDNum( 6, 5, 12 ) );
				
		
		
		// Each of the 48 rows is nine characters wide; a row with ┘ in the fourth column is
		// followed by one with ┐ there.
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
						  ,"A--│ ┊---"
						  ,"A--│ ┊--A"
						  ,"A--│ ┊--A"
						  ,"T--│ ┊---"
						  ,"T--┘ ┊--T"
						  ,"---┐ ┊---"
						  ,"---│ ┊---"
						  ,"T--│ └--T"
						  ,"---│ ┌---"
						  ,"A--│ ┊---"
						  ,"---┘ └--A"
						  ,"---┐ ┌---"
						  ,"---│ ┊---"
						  ,"---│ ┊---"
						  ,"A--│ ┊--A"
						  ,"A--│ ┊---"
						  ,"T--┘ ┊--T"
						  ,"---┐ ┊--T"
						  ,"---│ ┊--A"
						  ,"---│ └--T"
						  ,"---│ ┌---"
						  ,"T--│ ┊--A"
						  ,"---┘ └--A"
						  ,"---┐ ┌---"
		};

	}
	
	public int getObjectsSpawnRate(){
		// Constant 3; nothing here varies it.
		return 3;
	}	
}
