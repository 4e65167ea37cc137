/*
 * Configures a fixed level. The constructor passes its constant to the superclass, then sets the
 * gold time, points target, three avoidable and four target building pairs, the green sidewalk
 * asset and a 48-row road. It adds five objectives whose IDs and colors are literals.
 * getObjectsSpawnRate returns 0.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveLifeTime;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_5 extends Level {
    public Level_1_5(Levels levels) {
        super(levels, Constants.LEVEL_1_5);

        // The list must be created before the adds below, which append to it.
        objectives = new ArrayList<>();
        rankingGoldTime = 109;
        objectivePoints = 1200;

        // Two pairs here share the first element 12, with second elements 23 and 21.
        avoidableBuildings = new int[][] {
            {12, 23}, {12, 21}, {3, 26} };
        // Second elements 0 to 3. The Only objective below uses 3 as a literal rather than reading
        // targetBuildings[3][1], so the two must be edited together.
        targetBuildings = new int[][] {
            {6, 0}, {6, 1}, {6, 2}, {6, 3} };

        sidewalkType = Constants.ASSET_ID_SIDEWALK_GREEN;
        // 109 and 1200 are copied into the objective here, so they are assigned above it.
        objectives.add(new ObjectivePoints(rankingGoldTime, objectivePoints));
        objectives.add(new ObjectiveDestroyXofBuildingYByColor(Constants.BUILDING_COLOR_BROWN, 4, 8));
        objectives.add(new ObjectiveDestroyXofBuildingYByColor(Constants.BUILDING_COLOR_BLUE, 4, 8));
        objectives.add(new ObjectiveDestroyXofOnlyBuildingYbyIDNum(3, 3, 15));
        objectives.add(new ObjectiveLifeTime(20));

        // Forty-eight nine-character rows, and column 3 repeats │ four times, then ┘, then ┐. The
        // comma after the last row adds nothing.
        roadData = new String[] {
            "A--│ ┊--T",
            "T--│ ┊---",
            "A--│ ┊--A",
            "T--│ ┊--T",
            "A--┘ ┊--A",
            "---┐ ┊---",
            "T--│ ┊---",
            "A--│ └--T",
            "T--│ ┌---",
            "---│ ┊---",
            "A--┘ └--A",
            "---┐ ┌---",
            "---│ ┊---",
            "A--│ ┊--T",
            "T--│ ┊--A",
            "---│ ┊--T",
            "T--┘ ┊---",
            "---┐ ┊---",
            "A--│ ┊--A",
            "T--│ └--A",
            "---│ ┌---",
            "A--│ ┊---",
            "---┘ └--A",
            "---┐ ┌---",
            "---│ ┊---",
            "T--│ ┊--T",
            "T--│ ┊--T",
            "---│ ┊--A",
            "A--┘ ┊---",
            "---┐ ┊---",
            "A--│ ┊--T",
            "---│ └--A",
            "---│ ┌---",
            "A--│ ┊---",
            "---┘ └--T",
            "---┐ ┌---",
            "---│ ┊---",
            "A--│ ┊--T",
            "T--│ ┊--A",
            "---│ ┊--A",
            "T--┘ ┊--T",
            "---┐ ┊---",
            "T--│ ┊--A",
            "---│ └--A",
            "---│ ┌---",
            "A--│ ┊--T",
            "---┘ └--A",
            "---┐ ┌---",
        };
    }

    @Override
    public int getObjectsSpawnRate() {
        return 0;
    }
}
