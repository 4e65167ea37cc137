/*
 * Fixed data for a level whose constructor fills Level's inherited fields; unlike its neighbours
 * it pairs an ObjectiveDestroyXofOnlyBuildingYByColor with an ObjectiveDestroyXofBuildingYbyIDNum,
 * and getObjectsSpawnRate returns 0. The order of the constructor's steps matters: the list is
 * created before the adds, and the points fields are set before the ObjectivePoints that reads
 * them.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveLifeTime;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_13 extends Level{
	
	public Level_1_13( Levels parent ){
	
		super( parent, Constants.LEVEL_1_13 );
		
		objectives = new ArrayList<>();
		
		// Copied into the ObjectivePoints built below, which keeps the values as they were passed
		// at that moment.
		rankingGoldTime = 81;
		objectivePoints = 1600;
		
		avoidableBuildings = new int[][]{
						 new int[]{10,23},
						 new int[]{13,21},
						 new int[]{5,26}
				};
		
		
		targetBuildings = new int[][]{
							new int[]{8,4},
							new int[]{7,5},
							new int[]{7,6}
						};
		
		sidewalkType = Constants.ASSET_ID_SIDEWALK_BLUE;
		
		objectives.add( new ObjectivePoints( rankingGoldTime, objectivePoints ) );
		objectives.add( new ObjectiveLifeTime(15) );
		objectives.add( new ObjectiveDestroyXofOnlyBuildingYByColor( Constants.BUILDING_COLOR_WHITE, 4, 6 ) );
		objectives.add( new ObjectiveDestroyXofBuildingYbyIDNum( 6, 7, 26 ) );
		
		
		
		
		// Forty-eight rows of nine characters; the outer columns vary between A, T and -, while
		// the middle columns keep the │ and ┊ lanes, broken by ┘┐ and └┌ pairs.
		roadData = new String[] {  
					   "A--│ ┊--A"
					  ,"T--│ ┊--T"
					  ,"---│ ┊---"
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
					  ,"---│ ┊--T"
					  ,"T--│ ┊---"
					  ,"A--│ ┊--A"
					  ,"---┘ ┊--T"
					  ,"---┐ ┊---"
					  ,"A--│ ┊--A"
					  ,"T--│ └---"
					  ,"---│ ┌---"
					  ,"A--│ ┊--T"
					  ,"T--┘ └--A"
					  ,"---┐ ┌---"
					  ,"A--│ ┊--A"
					  ,"A--│ ┊--T"
					  ,"T--│ ┊---"
					  ,"---│ ┊---"
					  ,"---┘ ┊--T"
					  ,"---┐ ┊---"
					  ,"A--│ ┊--A"
					  ,"---│ └---"
					  ,"---│ ┌---"
					  ,"T--│ ┊--T"
					  ,"---┘ └---"
					  ,"---┐ ┌---"
					  ,"A--│ ┊--A"
					  ,"A--│ ┊--A"
					  ,"---│ ┊---"
					  ,"---│ ┊---"
					  ,"T--┘ ┊--T"
					  ,"---┐ ┊---"
					  ,"A--│ ┊--A"
					  ,"T--│ └--T"
					  ,"---│ ┌---"
					  ,"A--│ ┊---"
					  ,"A--┘ └--T"
					  ,"---┐ ┌---"
		};

	}
	
	public int getObjectsSpawnRate(){
		// Returns 0 unconditionally.
		return 0;
	}			
	
}
