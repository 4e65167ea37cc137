/*
 * Configures a level on the hell sidewalk asset with a gold time of 65 and a points goal of 1700.
 * It sets no initialSpeedIndex, so that field keeps its inherited value. Besides the points goal,
 * the four objectives mix plain ID-number objectives with "Only" variants for both ID number and
 * colour, and they are appended in order. getObjectsSpawnRate returns 1.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_9 extends Level {

    public Level_1_9(Levels levels) {

        super(levels, Constants.LEVEL_1_9);

        // Assigning a new list first guarantees that the adds below have a non-null target and
        // that no inherited objectives remain.
        objectives = new ArrayList<>();

        rankingGoldTime = 65;
        objectivePoints = 1700;
        avoidableBuildings = new int[][] { {19, 18}, {6, 26} };
        targetBuildings    = new int[][] { {9, 3}, {9, 4}, {12, 5} };
        sidewalkType = Constants.ASSET_ID_SIDEWALK_HELL;

        // The points objective is built from rankingGoldTime and objectivePoints by value, which
        // is why both are assigned above.
        objectives.add(new ObjectivePoints(rankingGoldTime, objectivePoints));
        objectives.add(new ObjectiveDestroyXofBuildingYbyIDNum(3, 4, 11));
        objectives.add(new ObjectiveDestroyXofBuildingYbyIDNum(4, 4, 8));
        // This adds the "Only" variant of the ID-number objective, which comes from a separate
        // class than the two entries above it.
        objectives.add(new ObjectiveDestroyXofOnlyBuildingYbyIDNum(5, 3, 4));
        objectives.add(new ObjectiveDestroyXofOnlyBuildingYByColor(Constants.BUILDING_COLOR_WHITE, 3, 6));

        // The road data follows the same layout as the sibling levels: 48 nine-character strings
        // in eight six-row blocks, with ┘ and ┐ closing each block.
        roadData = new String[] {			
            "---│ ┊---",  "T--│ ┊--T",  "A--│ ┊--A",  "T--│ ┊--T",  "A--┘ ┊--A",  
            "---┐ ┊---",

            "T--│ ┊--T",  "A--│ └--T",  "---│ ┌---",  "T--│ ┊---",  "A--┘ └--T",  
            "---┐ ┌---",

            "---│ ┊---",  "T--│ ┊--A",  "A--│ ┊--T",  "A--│ ┊--T",  "---┘ ┊--A",  
            "---┐ ┊---",

            "T--│ ┊--A",  "T--│ └--T",  "---│ ┌---",  "A--│ ┊--T",  "T--┘ └--A",  
            "---┐ ┌---",

            "---│ ┊---",  "T--│ ┊---",  "---│ ┊--T",  "A--│ ┊--A",  "---┘ ┊--T",  
            "---┐ ┊---",

            "T--│ ┊--A",  "A--│ └--T",  "---│ ┌---",  "---│ ┊--T",  "T--┘ └--A",  
            "---┐ ┌---",

            "---│ ┊---",  "T--│ ┊---",  "A--│ ┊--T",  "---│ ┊--A",  "---┘ ┊---",  
            "---┐ ┊---",

            "A--│ ┊--A",  "A--│ └--T",  "T--│ ┌---",  "A--│ ┊--T",  "T--┘ └--A",  
            "---┐ ┌---"		 
        };
    }

    @Override
    public int getObjectsSpawnRate() {
        return 1;
    }
}
