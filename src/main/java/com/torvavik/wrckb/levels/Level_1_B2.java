/*
 * Configures a level on the gold sidewalk asset with a gold time of 95 and a points goal of 2000.
 * It has three avoidable pairs and five target pairs. Six objectives are appended in order:
 * points, a life time of 20, then white and blue each appear twice, once through the "Only" colour
 * class and once through the plain colour class. getObjectsSpawnRate returns 0.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveLifeTime;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_B2 extends Level {

    public Level_1_B2(Levels levels) {

        super(levels, Constants.LEVEL_1_B2);

        // Replacing the list here keeps the six adds below as the complete, ordered objective set.
        objectives = new ArrayList<>();

        rankingGoldTime = 95;
        objectivePoints = 2000;
        avoidableBuildings = new int[][] { {10, 18}, {10, 23}, {10, 26} };
        targetBuildings    = new int[][] { {5, 1}, {5, 2}, {5, 3}, {6, 4}, {6, 5} };	
        sidewalkType = Constants.ASSET_ID_SIDEWALK_GOLD;		 
        // Time and points are read from the fields when this objective is constructed, so their
        // assignments must come first.
        objectives.add(new ObjectivePoints(rankingGoldTime, objectivePoints)); 
        objectives.add(new ObjectiveLifeTime(20)); 
        // The white and blue "Only" entries both take the arguments 3 and 3.
        objectives.add(new ObjectiveDestroyXofOnlyBuildingYByColor(Constants.BUILDING_COLOR_WHITE, 3, 3));
        objectives.add(new ObjectiveDestroyXofOnlyBuildingYByColor(Constants.BUILDING_COLOR_BLUE, 3, 3));
        // These two plain colour entries use different second values for white and blue, 10 and 9,
        // so they are not symmetric like the "Only" pair above.
        objectives.add(new ObjectiveDestroyXofBuildingYByColor(Constants.BUILDING_COLOR_WHITE, 4, 10));
        objectives.add(new ObjectiveDestroyXofBuildingYByColor(Constants.BUILDING_COLOR_BLUE, 4, 9));


        // The array holds 48 strings in eight six-row blocks, and each block ends with ┘ then ┐.
        roadData = new String[] {			
            "---│ ┊---",  "---│ ┊--T",  "A--│ ┊--A",  "T--│ ┊---",  "A--┘ ┊--A",  
            "---┐ ┊--T",

            "T--│ ┊--T",  "A--│ └--T",  "---│ ┌---",  "T--│ ┊---",  "A--┘ └--T",  
            "---┐ ┌---",

            "---│ ┊---",  "A--│ ┊--A",  "A--│ ┊--T",  "A--│ ┊--T",  "---┘ ┊---",  
            "---┐ ┊---",

            "A--│ ┊--A",  "T--│ └--T",  "T--│ ┌---",  "A--│ ┊--T",  "A--┘ └--A",  
            "---┐ ┌---",

            "---│ ┊---",  "A--│ ┊---",  "T--│ ┊--A",  "---│ ┊--A",  "A--┘ ┊--T",  
            "---┐ ┊---",

            "A--│ ┊--A",  "T--│ └--T",  "---│ ┌---",  "T--│ ┊--T",  "A--┘ └--A",  
            "---┐ ┌---",

            "---│ ┊---",  "A--│ ┊--T",  "T--│ ┊--A",  "---│ ┊--T",  "T--┘ ┊--T",  
            "---┐ ┊---",

            "A--│ ┊--A",  "---│ └--T",  "---│ ┌---",  "A--│ ┊--T",  "A--┘ └--A",  
            "---┐ ┌---"      
        };
    }

    @Override
    public int getObjectsSpawnRate() {
        return 0;
    }
}
