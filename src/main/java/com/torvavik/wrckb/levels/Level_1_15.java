/*
 * Fixed level setup: after the Level constructor, this one stores scoring values, two avoidable
 * and three target int pairs, the green sidewalk asset and 48 road rows. It queues four
 * objectives, with the ObjectiveLifeTime placed third rather than second, and getObjectsSpawnRate
 * returns 0.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveLifeTime;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_15 extends Level{
	
	public Level_1_15( Levels parent ){
	
		super( parent, Constants.LEVEL_1_15 );
		
		// Replaces whatever list Level held, so only the four objectives added below remain.
		objectives = new ArrayList<>();
		
		// The lowest rankingGoldTime in this set of levels, passed straight into ObjectivePoints
		// below.
		rankingGoldTime = 80;
		objectivePoints = 2100;
		
		avoidableBuildings = new int[][]{
						 new int[]{20,21},
						 new int[]{8,26} 
				};
		
		
		targetBuildings = new int[][]{
							new int[]{7,3},
							new int[]{7,6},
							new int[]{11,7}
						};
		
		sidewalkType = Constants.ASSET_ID_SIDEWALK_GREEN;
		
		objectives.add( new ObjectivePoints( rankingGoldTime, objectivePoints ) );
		objectives.add( new ObjectiveDestroyXofBuildingYByColor( Constants.BUILDING_COLOR_BLUE, 6, 6 ) );
		objectives.add( new ObjectiveLifeTime(20) );		
		objectives.add( new ObjectiveDestroyXofOnlyBuildingYbyIDNum( 7, 6, 14 ) );		
		
		// The fourth column holds │, ┘ or ┐ and the sixth holds ┊, └ or ┌; each ┘ row is followed
		// by a ┐ row.
		roadData = new String[] {  
						   "A--│ ┊--A"
						  ,"---│ ┊--T"
						  ,"---│ ┊--A"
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
						  ,"A--│ ┊--A"
						  ,"T--│ └--T"
						  ,"---│ ┌---"
						  ,"A--│ ┊--T"
						  ,"T--┘ └--A"
						  ,"---┐ ┌---"
						  ,"A--│ ┊--A"
						  ,"T--│ ┊--T"
						  ,"---│ ┊---"
						  ,"---│ ┊---"
						  ,"---┘ ┊--T"
						  ,"---┐ ┊---"
						  ,"A--│ ┊--A"
						  ,"A--│ └--A"
						  ,"---│ ┌---"
						  ,"T--│ ┊--T"
						  ,"T--┘ └--T"
						  ,"---┐ ┌---"
						  ,"A--│ ┊--A"
						  ,"A--│ ┊---"
						  ,"---│ ┊---"
						  ,"T--│ ┊---"
						  ,"T--┘ ┊--T"
						  ,"---┐ ┊---"
						  ,"A--│ ┊--T"
						  ,"A--│ └--A"
						  ,"---│ ┌---"
						  ,"T--│ ┊---"
						  ,"---┘ └--T"
						  ,"---┐ ┌---"
		};

	}
	
	public int getObjectsSpawnRate(){
		// Returns 0 every time.
		return 0;
	}	
	
}
