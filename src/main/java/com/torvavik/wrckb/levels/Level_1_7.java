/*
 * Sets up a level the same way as its sibling classes, by assigning inherited Level fields in the
 * constructor and then adding objectives in order. It also sets initialSpeedIndex to 3, which the
 * other levels that leave it alone keep at its inherited value. There are five target building
 * pairs and four objectives besides the points goal, two of them sharing the arguments 4 and 10
 * but taking different colour constants. getObjectsSpawnRate returns 1.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_7 extends Level {

    public Level_1_7(Levels levels) {

        super(levels, Constants.LEVEL_1_7);

        // A fresh list is assigned here so that the adds below start from an empty, non-null
        // collection.
        objectives = new ArrayList<>();

        rankingGoldTime = 60;
        objectivePoints = 1100;
        initialSpeedIndex = 3;
        avoidableBuildings = new int[][] { {21, 21}, {4, 26} };
        targetBuildings    = new int[][] { {5, 0}, {5, 1}, {6, 2}, {6, 3}, {6, 4} };
        sidewalkType = Constants.ASSET_ID_SIDEWALK_GREY_SOFT;

        // The points objective copies the two field values at construction time, so reordering it
        // above their assignments would change what it receives.
        objectives.add(new ObjectivePoints(rankingGoldTime, objectivePoints));
        objectives.add(new ObjectiveDestroyXofBuildingYbyIDNum(3, 3, 12));
        objectives.add(new ObjectiveDestroyXofOnlyBuildingYbyIDNum(4, 2, 5));
        objectives.add(new ObjectiveDestroyXofBuildingYByColor(Constants.BUILDING_COLOR_BROWN, 4, 10));
        // This has the same numeric arguments as the line above and differs only in the colour
        // constant, so the two count as separate entries in the list.
        objectives.add(new ObjectiveDestroyXofBuildingYByColor(Constants.BUILDING_COLOR_BLUE, 4, 10));


        // The array holds 48 strings laid out as eight blocks of six, matching the block shape
        // used by the other levels.
        roadData = new String[] {			
            "---│ ┊---",  "---│ ┊---",  "A--│ ┊--A",  "T--│ ┊--T",  "T--┘ ┊--A",  
            "---┐ ┊---",

            "T--│ ┊---",  "A--│ └--T",  "---│ ┌---",  "T--│ ┊--T",  "A--┘ └--T",  
            "---┐ ┌---",

            "---│ ┊---",  "A--│ ┊--A",  "A--│ ┊--T",  "A--│ ┊--T",  "---┘ ┊--T",  
            "---┐ ┊---",

            "A--│ ┊--A",  "T--│ └--T",  "---│ ┌---",  "A--│ ┊--T",  "T--┘ └--A",  
            "---┐ ┌---",

            "---│ ┊---",  "A--│ ┊--A",  "T--│ ┊--T",  "T--│ ┊--T",  "---┘ ┊--T",  
            "---┐ ┊---",

            "A--│ ┊--A",  "T--│ └--A",  "---│ ┌---",  "A--│ ┊---",  "---┘ └--A",  
            "---┐ ┌---",

            "T--│ ┊---",  "A--│ ┊--T",  "T--│ ┊--T",  "T--│ ┊--T",  "---┘ ┊--T",  
            "---┐ ┊---",

            "A--│ ┊--A",  "---│ └--A",  "---│ ┌---",  "A--│ ┊---",  "---┘ └---",  
            "---┐ ┌---"	
        };
    }

    @Override
    public int getObjectsSpawnRate() {
        return 1;
    }
}
