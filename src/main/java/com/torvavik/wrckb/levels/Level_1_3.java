/*
 * Builds a fixed level. It calls the superclass with its constant, then sets the gold time, points
 * target, building pairs, blue sidewalk asset and a 48-row road. Its objectives include two
 * destroy objectives whose IDs are read from targetBuildings, so the table's order controls them.
 * getObjectsSpawnRate returns 0.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveLifeTime;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_3 extends Level {
    public Level_1_3(Levels levels) {
        super(levels, Constants.LEVEL_1_3);

        // This must precede the adds below, which append to the new list.
        objectives = new ArrayList<>();
        rankingGoldTime = 106;
        objectivePoints = 500;

        avoidableBuildings = new int[][] {
            {25, 23}, {2, 26} };
        // All three pairs share the first element 8, and their second elements 0, 1 and 2 are
        // indexed by the objectives below.
        targetBuildings = new int[][] {
            {8, 0}, {8, 1}, {8, 2} };

        sidewalkType = Constants.ASSET_ID_SIDEWALK_BLUE;
        objectives.add(new ObjectivePoints(rankingGoldTime, objectivePoints));
        // targetBuildings[1][1] gives ID 1, and on the next line targetBuildings[2][1] gives ID 2.
        // The first pair, {8, 0}, feeds no objective.
        objectives.add(new ObjectiveDestroyXofBuildingYbyIDNum(targetBuildings[1][1], 4, 29));
        objectives.add(new ObjectiveDestroyXofOnlyBuildingYbyIDNum(targetBuildings[2][1], 2, 8));
        objectives.add(new ObjectiveLifeTime(15));

        // Forty-eight rows, each nine characters, with column 3 cycling every six rows through
        // four │ rows, ┘ and ┐. The final comma is legal and adds no row.
        roadData = new String[] {
            "T--│ ┊--T",
            "---│ ┊---",
            "A--│ ┊--A",
            "T--│ ┊--T",
            "A--┘ ┊--A",
            "---┐ ┊---",
            "A--│ ┊---",
            "---│ └--T",
            "---│ ┌---",
            "A--│ ┊--T",
            "T--┘ └--A",
            "---┐ ┌---",
            "---│ ┊---",
            "A--│ ┊--A",
            "T--│ ┊--A",
            "A--│ ┊--T",
            "T--┘ ┊---",
            "---┐ ┊---",
            "A--│ ┊--A",
            "T--│ └--T",
            "---│ ┌---",
            "A--│ ┊--T",
            "T--┘ └--A",
            "---┐ ┌---",
            "---│ ┊---",
            "A--│ ┊--A",
            "A--│ ┊--T",
            "---│ ┊--T",
            "T--┘ ┊---",
            "---┐ ┊---",
            "A--│ ┊--T",
            "T--│ └--T",
            "---│ ┌---",
            "A--│ ┊---",
            "---┘ └--A",
            "---┐ ┌---",
            "---│ ┊---",
            "---│ ┊--A",
            "A--│ ┊---",
            "T--│ ┊--T",
            "A--┘ ┊---",
            "---┐ ┊---",
            "A--│ ┊---",
            "---│ └--T",
            "---│ ┌---",
            "T--│ ┊--A",
            "---┘ └--A",
            "---┐ ┌---",
        };
    }

    @Override
    public int getObjectsSpawnRate() {
        return 0;
    }
}
