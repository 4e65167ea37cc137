/*
 * Defines a short, early level. After the superclass call it sets the gold time, points target, a
 * starting speed index, two building pairs, the sidewalk asset and a 36-row road. Its two destroy
 * objectives take their IDs from targetBuildings rather than from literals. getObjectsSpawnRate
 * returns 0.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_2 extends Level {
    public Level_1_2(Levels levels) {
        super(levels, Constants.LEVEL_1_2);

        objectives = new ArrayList<>();
        rankingGoldTime = 40;
        objectivePoints = 300;

        // Of the levels in this package shown here, only this one assigns initialSpeedIndex; the
        // others keep the value Level leaves in it.
        initialSpeedIndex = 3;

        avoidableBuildings = new int[][] {
            {13, 23}, {2, 26} };
        targetBuildings = new int[][] {
            {15, 0}, {10, 1} };

        sidewalkType = Constants.ASSET_ID_SIDEWALK_FIRE;
        objectives.add(new ObjectivePoints(rankingGoldTime, objectivePoints));
        // targetBuildings[0][1] is 0 and targetBuildings[1][1] is 1, so the objectives get IDs 0
        // and 1. Reordering or editing the pairs changes both objectives.
        objectives.add(new ObjectiveDestroyXofBuildingYbyIDNum(targetBuildings[0][1], 4, 9));
        objectives.add(new ObjectiveDestroyXofBuildingYbyIDNum(targetBuildings[1][1], 3, 5));

        // This road has thirty-six rows, against forty-eight in the other levels here, and keeps
        // the same six-row cycle in column 3.
        roadData = new String[] {
            "---│ ┊--T",
            "A--│ ┊---",
            "T--│ ┊--A",
            "---│ ┊--T",
            "---┘ ┊---",
            "---┐ ┊---",
            "A--│ ┊--A",
            "T--│ └--T",
            "T--│ ┌---",
            "A--│ ┊--T",
            "T--┘ └--A",
            "---┐ ┌---",
            "---│ ┊--T",
            "A--│ ┊---",
            "A--│ ┊--A",
            "T--│ ┊--T",
            "T--┘ ┊---",
            "---┐ ┊---",
            "A--│ ┊---",
            "T--│ └--T",
            "---│ ┌---",
            "A--│ ┊--T",
            "T--┘ └--T",
            "---┐ ┌---",
            "---│ ┊--T",
            "T--│ ┊---",
            "A--│ ┊---",
            "---│ ┊--A",
            "T--┘ ┊--A",
            "---┐ ┊---",
            "---│ ┊--T",
            "T--│ └--T",
            "T--│ ┌---",
            "A--│ ┊--T",
            "---┘ └---",
            "---┐ ┌---",
        };
    }

    @Override
    public int getObjectsSpawnRate() {
        return 0;
    }
}
