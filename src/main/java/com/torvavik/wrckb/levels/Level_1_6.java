/*
 * Builds one level by filling fields inherited from Level in its constructor: a gold ranking time,
 * a points goal, avoidable and target building pairs, a sidewalk asset, an ordered list of five
 * objectives, and the road rows. The ObjectivePoints entry receives the two values assigned just
 * before it. getObjectsSpawnRate replaces the base value with a fixed 1.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveLifeTime;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_6 extends Level {

    public Level_1_6(Levels levels) {

        super(levels, Constants.LEVEL_1_6);

        // A new list replaces whatever the field held before, so the five adds below form the
        // level's whole objective set, kept in insertion order.
        objectives = new ArrayList<>();

        rankingGoldTime = 124;
        objectivePoints = 1700;
        avoidableBuildings = new int[][] { {22, 21}, {4, 26} };
        targetBuildings    = new int[][] { {8, 1}, {8, 2}, {7, 3} };
        sidewalkType = Constants.ASSET_ID_SIDEWALK_PINK_SOFT;

        // Java passes rankingGoldTime and objectivePoints by value here, so both must be assigned
        // above this line or the objective is built with their earlier values.
        objectives.add(new ObjectivePoints(rankingGoldTime, objectivePoints));
        objectives.add(new ObjectiveDestroyXofBuildingYbyIDNum(3, 4, 14));
        objectives.add(new ObjectiveDestroyXofBuildingYbyIDNum(2, 3, 16));
        objectives.add(new ObjectiveDestroyXofBuildingYbyIDNum(1, 3, 6));
        objectives.add(new ObjectiveLifeTime(20));

        // The array holds 48 nine-character strings in eight blocks of six, and each block ends
        // with a ┘ row followed by a ┐ row in the fourth column.
        roadData = new String[] {			
            "T--│ ┊--T",  "T--│ ┊---",  "---│ ┊---",  "---│ ┊--T",  "A--┘ ┊--A",  
            "---┐ ┊---",

            "T--│ ┊--A",  "A--│ └--T",  "---│ ┌---",  "---│ ┊---",  "T--┘ └--A",  
            "---┐ ┌---",

            "---│ ┊---",  "A--│ ┊--A",  "---│ ┊--A",  "---│ ┊--T",  "T--┘ ┊---",  
            "---┐ ┊---",

            "A--│ ┊--A",  "T--│ └--T",  "---│ ┌---",  "A--│ ┊---",  "T--┘ └--A",  
            "---┐ ┌---",

            "---│ ┊---",  "A--│ ┊--A",  "T--│ ┊--A",  "---│ ┊--T",  "A--┘ ┊--A",  
            "---┐ ┊---",

            "A--│ ┊--A",  "---│ └---",  "T--│ ┌---",  "A--│ ┊--T",  "---┘ └--A",  
            "---┐ ┌---",

            "---│ ┊---",  "A--│ ┊--T",  "T--│ ┊--A",  "---│ ┊---",  "T--┘ ┊--T",  
            "---┐ ┊---",

            "A--│ ┊--A",  "---│ └--T",  "T--│ ┌---",  "A--│ ┊--T",  "---┘ └---",  
            "---┐ ┌---"		 
        };
    }

    @Override
    public int getObjectsSpawnRate() {
        return 1;
    }
}
