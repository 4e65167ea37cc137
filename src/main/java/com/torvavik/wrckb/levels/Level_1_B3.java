/*
 * Builds a level with a gold time of 98, a points goal of 2500 and four avoidable pairs that all
 * share the first value 8. Six objectives are appended in order: points, a life time of 15, two
 * colour objectives for yellow and blue, a yellow "Only" colour objective, and one ID-number
 * objective. getObjectsSpawnRate returns 3, the highest value among these levels, and the road
 * grid uses the same eight-block layout as the others.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveLifeTime;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_B3 extends Level {

    public Level_1_B3(Levels levels) {

        super(levels, Constants.LEVEL_1_B3);

        // A fresh list gives the adds below an empty, non-null collection to append to.
        objectives = new ArrayList<>();

        rankingGoldTime = 98;
        objectivePoints = 2500;
        avoidableBuildings = new int[][] { {8, 18}, {8, 21}, {8, 23}, {8, 26} };
        targetBuildings    = new int[][] { {6, 0}, {6, 1}, {5, 7}, {5, 8}, {5, 9} };	
        sidewalkType = Constants.ASSET_ID_SIDEWALK_GOLD;		 
        // The two values passed here are the field values assigned above, copied when the
        // objective is constructed.
        objectives.add(new ObjectivePoints(rankingGoldTime, objectivePoints)); 
        objectives.add(new ObjectiveLifeTime(15)); 
        objectives.add(new ObjectiveDestroyXofBuildingYByColor(Constants.BUILDING_COLOR_YELLOW, 4, 8));
        objectives.add(new ObjectiveDestroyXofBuildingYByColor(Constants.BUILDING_COLOR_BLUE, 4, 4));
        // Yellow appears both here and in the plain colour entry above, so the same colour is
        // tracked by two objectives with different arguments.
        objectives.add(new ObjectiveDestroyXofOnlyBuildingYByColor(Constants.BUILDING_COLOR_YELLOW, 2, 3));
        objectives.add(new ObjectiveDestroyXofBuildingYbyIDNum(9, 4, 15));


        // There are 48 nine-character strings grouped into eight blocks of six.
        roadData = new String[] {			
            "T--│ ┊---",  "A--│ ┊--T",  "T--│ ┊--A",  "A--│ ┊--A",  "---┘ ┊--T",  
            "---┐ ┊---",

            "A--│ ┊--T",  "T--│ └--A",  "---│ ┌---",  "A--│ ┊--T",  "T--┘ └--A",  
            "---┐ ┌---",

            "A--│ ┊--A",  "T--│ ┊--T",  "A--│ ┊--T",  "---│ ┊---",  "A--┘ ┊--T",  
            "---┐ ┊--A",

            "T--│ ┊--A",  "A--│ └--T",  "---│ ┌---",  "---│ ┊--A",  "T--┘ └--T",  
            "---┐ ┌---",

            "A--│ ┊---",  "A--│ ┊--A",  "T--│ ┊--T",  "---│ ┊---",  "A--┘ ┊--A",  
            "---┐ ┊---",

            "T--│ ┊--T",  "---│ └---",  "---│ ┌---",  "A--│ ┊--A",  "---┘ └--T",  
            "---┐ ┌---",

            "---│ ┊---",  "A--│ ┊--A",  "T--│ ┊--T",  "T--│ ┊--T",  "A--┘ ┊--A",  
            "---┐ ┊---",

            "A--│ ┊--A",  "A--│ └--A",  "---│ ┌---",  "A--│ ┊---",  "T--┘ └--T",  
            "---┐ ┌---"      
        };
    }

    /**
     * Returns a fixed 3 instead of the base value.
     */
    @Override
    public int getObjectsSpawnRate() {
        return 3;
    }
}
