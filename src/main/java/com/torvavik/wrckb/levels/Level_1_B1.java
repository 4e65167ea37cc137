/*
 * Sets up a level on the gold sidewalk asset with a gold time of 86, a points goal of 1000 and
 * four target building pairs. The objectives are points, a life time of 15, and two "Only" colour
 * objectives that differ only in the colour constant, brown and blue. getObjectsSpawnRate returns
 * 0, the lowest value among these levels.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveLifeTime;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_B1 extends Level {

    public Level_1_B1(Levels levels) {

        super(levels, Constants.LEVEL_1_B1);

        // A new list is created before any add, so the objective set starts empty.
        objectives = new ArrayList<>();

        rankingGoldTime = 86;
        objectivePoints = 1000;
        avoidableBuildings = new int[][] { {14, 23}, {13, 26} };
        targetBuildings    = new int[][] { {7, 0}, {7, 1}, {8, 2}, {8, 3} };
        sidewalkType = Constants.ASSET_ID_SIDEWALK_GOLD;

        // This needs both fields above to be assigned already, because the constructor receives
        // their current values.
        objectives.add(new ObjectivePoints(rankingGoldTime, objectivePoints));
        objectives.add(new ObjectiveLifeTime(15));
        objectives.add(new ObjectiveDestroyXofOnlyBuildingYByColor(Constants.BUILDING_COLOR_BROWN, 6, 15));
        // The same arguments 6 and 15 are used as on the line above, so brown and blue get
        // matching requirements.
        objectives.add(new ObjectiveDestroyXofOnlyBuildingYByColor(Constants.BUILDING_COLOR_BLUE, 6, 15));

        // The grid has 48 strings in eight blocks of six, and unlike most sibling levels the sixth
        // and forty-second rows end in A.
        roadData = new String[] {			
            "T--│ ┊---",  "---│ ┊--A",  "A--│ ┊--A",  "T--│ ┊---",  "A--┘ ┊--T",  
            "---┐ ┊--A",

            "T--│ ┊---",  "T--│ └--A",  "---│ ┌---",  "---│ ┊---",  "T--┘ └--A",  
            "---┐ ┌---",

            "---│ ┊--A",  "A--│ ┊--T",  "T--│ ┊--A",  "A--│ ┊--T",  "T--┘ ┊---",  
            "---┐ ┊---",

            "A--│ ┊--A",  "T--│ └--T",  "---│ ┌---",  "A--│ ┊--T",  "T--┘ └--A",  
            "---┐ ┌---",

            "---│ ┊---",  "A--│ ┊--T",  "T--│ ┊--A",  "T--│ ┊--T",  "T--┘ ┊---",  
            "---┐ ┊---",

            "A--│ ┊--A",  "---│ └--T",  "---│ ┌---",  "---│ ┊--T",  "T--┘ └--A",  
            "---┐ ┌---",

            "---│ ┊---",  "A--│ ┊--T",  "T--│ ┊--A",  "T--│ ┊--T",  "T--┘ ┊---",  
            "---┐ ┊--A",

            "A--│ ┊--A",  "T--│ └--T",  "---│ ┌---",  "---│ ┊--T",  "A--┘ └--A",  
            "---┐ ┌---"      
        };
    }

    /**
     * Returns a fixed 0 instead of the base value.
     */
    @Override
    public int getObjectsSpawnRate() {
        return 0;
    }
}
