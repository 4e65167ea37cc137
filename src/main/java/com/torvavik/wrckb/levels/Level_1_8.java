/*
 * Configures a level with a gold time of 55, a points goal of 1400 and a starting speed index of
 * 6, which is the highest value set among these levels. The three avoidable pairs all share the
 * first value 8. Objectives are appended in a fixed order, and here the life-time objective comes
 * second, right after points. The road grid uses the shared 48-string, eight-block layout, and
 * getObjectsSpawnRate returns 1.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveLifeTime;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_8 extends Level {

    public Level_1_8(Levels levels) {

        super(levels, Constants.LEVEL_1_8);

        // The list must exist before the adds below, and assigning it here discards any entries it
        // inherited.
        objectives = new ArrayList<>();

        rankingGoldTime = 55;
        objectivePoints = 1400;
        initialSpeedIndex = 6;
        avoidableBuildings = new int[][] { {8, 21}, {8, 23}, {8, 26} };
        targetBuildings    = new int[][] { {12, 2}, {12, 3}, {8, 4} };
        sidewalkType = Constants.ASSET_ID_SIDEWALK_PINK_GREY;

        // The objective takes the already-assigned time and points, so those two field assignments
        // have to stay above this line.
        objectives.add(new ObjectivePoints(rankingGoldTime, objectivePoints));
        objectives.add(new ObjectiveLifeTime(20));
        objectives.add(new ObjectiveDestroyXofBuildingYbyIDNum(4, 4, 8));
        // A colour-based objective that takes the blue constant plus two integers, which are
        // passed through unchanged.
        objectives.add(new ObjectiveDestroyXofBuildingYByColor(Constants.BUILDING_COLOR_BLUE, 6, 5));

        // There are 48 strings in eight blocks of six, each nine characters long.
        roadData = new String[] {			
            "---│ ┊---",  "---│ ┊--T",  "A--│ ┊--A",  "T--│ ┊---",  "A--┘ ┊--A",  
            "---┐ ┊---",

            "T--│ ┊--T",  "A--│ └--T",  "---│ ┌---",  "T--│ ┊---",  "A--┘ └--T",  
            "---┐ ┌---",

            "---│ ┊---",  "A--│ ┊--A",  "A--│ ┊--T",  "A--│ ┊--T",  "---┘ ┊--T",  
            "---┐ ┊---",

            "A--│ ┊--A",  "T--│ └--T",  "---│ ┌---",  "A--│ ┊--T",  "T--┘ └--A",  
            "---┐ ┌---",

            "---│ ┊---",  "---│ ┊--A",  "A--│ ┊---",  "T--│ ┊--T",  "---┘ ┊--T",  
            "---┐ ┊---",

            "T--│ ┊--A",  "T--│ └--T",  "---│ ┌---",  "A--│ ┊--T",  "A--┘ └--A",  
            "---┐ ┌---",

            "---│ ┊---",  "---│ ┊--T",  "T--│ ┊--A",  "T--│ ┊--T",  "---┘ ┊--T",  
            "---┐ ┊---",

            "A--│ ┊--A",  "T--│ └--T",  "---│ ┌---",  "T--│ ┊--T",  "---┘ └--A",  
            "---┐ ┌---"	
        };
    }

    @Override
    public int getObjectsSpawnRate() {
        return 1;
    }
}
