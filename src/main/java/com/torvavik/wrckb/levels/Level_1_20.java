/*
 * Configures a later, longer level. The constructor calls the superclass with its constant, sets
 * the gold time and points target, four avoidable and five target building pairs, and the sidewalk
 * asset. It then adds six objectives and a 48-row road. Objective IDs are literals, not reads from
 * the tables, and getObjectsSpawnRate returns 3.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveLifeTime;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_20 extends Level {
    public Level_1_20(Levels levels) {
        super(levels, Constants.LEVEL_1_20);

        // The list must exist before the adds below append to it.
        objectives = new ArrayList<>();
        rankingGoldTime = 130;
        objectivePoints = 3000;

        avoidableBuildings = new int[][] {
            {9, 18}, {8, 21}, {8, 23}, {10, 26} };
        // The second elements are 1, 2, 3, 5 and 9. The objectives use 1, 5 and 9 as literal IDs,
        // so any change here must be mirrored by hand in the add calls.
        targetBuildings = new int[][] {
            {4, 1}, {4, 2}, {5, 3}, {5, 5}, {7, 9} };

        sidewalkType = Constants.ASSET_ID_SIDEWALK_WHITE_RED;

        // 130 and 3000 are read into the objective at this point, which is why they are assigned
        // first.
        objectives.add(new ObjectivePoints(rankingGoldTime, objectivePoints));
        objectives.add(new ObjectiveDestroyXofOnlyBuildingYByColor(Constants.BUILDING_COLOR_BLUE, 5, 20));
        objectives.add(new ObjectiveDestroyXofBuildingYbyIDNum(1, 3, 20));
        objectives.add(new ObjectiveDestroyXofBuildingYbyIDNum(5, 3, 12));
        objectives.add(new ObjectiveDestroyXofOnlyBuildingYbyIDNum(9, 3, 10));
        objectives.add(new ObjectiveLifeTime(20));

        // Forty-eight rows of nine characters, with ┘ then ┐ closing each six-row block in column
        // 3. The trailing comma adds no element.
        roadData = new String[] {
            "A--│ ┊--A",
            "T--│ ┊--A",
            "T--│ ┊--T",
            "A--│ ┊---",
            "A--┘ ┊--A",
            "---┐ ┊--T",
            "T--│ ┊--A",
            "A--│ └--A",
            "---│ ┌---",
            "A--│ ┊--A",
            "T--┘ └--T",
            "---┐ ┌---",
            "A--│ ┊--T",
            "T--│ ┊--A",
            "---│ ┊---",
            "T--│ ┊--A",
            "A--┘ ┊--T",
            "---┐ ┊---",
            "T--│ ┊--A",
            "T--│ └--T",
            "---│ ┌---",
            "A--│ ┊--A",
            "T--┘ └--T",
            "---┐ ┌---",
            "A--│ ┊---",
            "A--│ ┊--A",
            "---│ ┊---",
            "T--│ ┊--A",
            "A--┘ ┊--A",
            "---┐ ┊---",
            "---│ ┊--A",
            "T--│ └--T",
            "---│ ┌---",
            "A--│ ┊--A",
            "T--┘ └---",
            "---┐ ┌---",
            "---│ ┊---",
            "---│ ┊--T",
            "T--│ ┊---",
            "---│ ┊---",
            "A--┘ ┊--A",
            "---┐ ┊---",
            "A--│ ┊--A",
            "T--│ └--T",
            "A--│ ┌---",
            "A--│ ┊--A",
            "T--┘ └--A",
            "---┐ ┌---",
        };
    }

    @Override
    public int getObjectsSpawnRate() {
        return 3;
    }
}
