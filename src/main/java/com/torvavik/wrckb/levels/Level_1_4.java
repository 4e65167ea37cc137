/*
 * Sets up one fixed level as a Level subclass. After the superclass call it sets the gold time,
 * points target, building pairs, grey sidewalk asset and a 48-row road. It adds five objectives,
 * two of which read their IDs from targetBuildings. getObjectsSpawnRate returns 0.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveLifeTime;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_4 extends Level {
    public Level_1_4(Levels levels) {
        super(levels, Constants.LEVEL_1_4);

        // Assigned before any add, because the five objectives go into this list.
        objectives = new ArrayList<>();
        rankingGoldTime = 115;
        objectivePoints = 1000;

        avoidableBuildings = new int[][] {
            {22, 23}, {4, 26} };
        // Second elements 0, 1 and 2. Only the first and third pairs are read below, by index.
        targetBuildings = new int[][] {
            {9, 0}, {9, 1}, {8, 2} };

        sidewalkType = Constants.ASSET_ID_SIDEWALK_GREY;
        objectives.add(new ObjectivePoints(rankingGoldTime, objectivePoints));
        // targetBuildings[0][1] is 0, and on the next line targetBuildings[2][1] is 2, so the
        // middle pair {9, 1} feeds no objective. Reordering the table silently changes these IDs.
        objectives.add(new ObjectiveDestroyXofBuildingYbyIDNum(targetBuildings[0][1], 3, 10));
        objectives.add(new ObjectiveDestroyXofBuildingYbyIDNum(targetBuildings[2][1], 3, 12));
        objectives.add(new ObjectiveLifeTime(10));
        // The list keeps insertion order, so this color objective is last, after the lifetime
        // objective.
        objectives.add(new ObjectiveDestroyXofBuildingYByColor(Constants.BUILDING_COLOR_BROWN, 3, 12));

        // Forty-eight rows of nine characters, with ┘ at row 4 and ┐ at row 5 of each six-row
        // block in column 3. The trailing comma adds no element.
        roadData = new String[] {
            "T--│ ┊--T",
            "---│ ┊---",
            "A--│ ┊--A",
            "T--│ ┊--T",
            "A--┘ ┊--A",
            "---┐ ┊---",
            "T--│ ┊---",
            "A--│ └--T",
            "---│ ┌---",
            "---│ ┊--T",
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
            "A--│ ┊---",
            "T--│ ┊--A",
            "---│ ┊--T",
            "T--┘ ┊---",
            "---┐ ┊---",
            "A--│ ┊---",
            "T--│ └--A",
            "---│ ┌---",
            "A--│ ┊--T",
            "---┘ └--T",
            "---┐ ┌---",
            "---│ ┊--A",
            "A--│ ┊--T",
            "---│ ┊--A",
            "---│ ┊---",
            "T--┘ ┊---",
            "---┐ ┊--A",
            "A--│ ┊---",
            "T--│ └--A",
            "A--│ ┌---",
            "T--│ ┊--T",
            "---┘ └---",
            "---┐ ┌---",
        };
    }

    @Override
    public int getObjectsSpawnRate() {
        return 0;
    }
}
