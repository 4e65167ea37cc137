/*
 * Sets up one fixed level as a Level subclass. The constructor passes the level's constant to the
 * superclass, then fills inherited fields: the gold ranking time, the points target, two tables of
 * int pairs for buildings, the sidewalk asset and a 48-row road layout. It then builds the
 * objective list from literals and those fields. Nothing changes after construction, and
 * getObjectsSpawnRate always answers 3.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveLifeTime;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

/**
 * The class is package-private, so only code in the levels package can create it, even though the
 * constructor is public.
 */
class Level_1_18 extends Level {
    public Level_1_18(Levels levels) {
        super(levels, Constants.LEVEL_1_18);

        // The list must be assigned before the add calls below, since they all go into it;
        // assigning here also replaces anything the superclass put in the field.
        objectives = new ArrayList<>();
        rankingGoldTime = 97;
        objectivePoints = 2600;

        avoidableBuildings = new int[][] {
            {10, 18}, {10, 23}, {4, 26} };
        targetBuildings = new int[][] {
            {7, 0}, {7, 1}, {7, 7}, {7, 8} };

        sidewalkType = Constants.ASSET_ID_SIDEWALK_PINK_GREY;

        // The gold time and points are passed by value at this point, so they must be set above,
        // and changing the fields later would not change this objective.
        objectives.add(new ObjectivePoints(rankingGoldTime, objectivePoints));
        objectives.add(new ObjectiveDestroyXofBuildingYByColor(Constants.BUILDING_COLOR_BROWN, 4, 8));
        objectives.add(new ObjectiveDestroyXofBuildingYByColor(Constants.BUILDING_COLOR_BLUE, 4, 4));
        // The ID 8 here and the 7 on the last objective are literals that match the second
        // elements of the target pairs {7, 8} and {7, 7}. Edit the table and these together.
        objectives.add(new ObjectiveDestroyXofBuildingYbyIDNum(8, 4, 5));
        objectives.add(new ObjectiveLifeTime(20));
        objectives.add(new ObjectiveDestroyXofOnlyBuildingYbyIDNum(7, 2, 5));

        roadData = new String[] {
            "---│ ┊--A",
            "A--│ ┊--T",
            "T--│ ┊--A",
            "A--│ ┊--T",
            "A--┘ ┊--A",
            "---┐ ┊---",
            "T--│ ┊---",
            "T--│ └--T",
            "---│ ┌---",
            "---│ ┊--A",
            "---┘ └--T",
            "---┐ ┌---",
            "A--│ ┊--A",
            "T--│ ┊--T",
            "---│ ┊---",
            "---│ ┊--A",
            "T--┘ ┊--T",
            "---┐ ┊---",
            "---│ ┊--A",
            "T--│ └--T",
            "T--│ ┌---",
            "A--│ ┊---",
            "T--┘ └---",
            "---┐ ┌---",
            "---│ ┊---",
            "T--│ ┊--T",
            "T--│ ┊---",
            "---│ ┊---",
            "T--┘ ┊--T",
            "---┐ ┊---",
            "---│ ┊--A",
            "A--│ └--T",
            "A--│ ┌---",
            "---│ ┊---",
            "T--┘ └--A",
            "---┐ ┌---",
            "A--│ ┊--A",
            "T--│ ┊--T",
            "T--│ ┊---",
            "---│ ┊--A",
            "A--┘ ┊--T",
            "---┐ ┊---",
            "---│ ┊--A",
            "T--│ └--A",
            "T--│ ┌---",
            "---│ ┊---",
            "A--┘ └--A",
            "---┐ ┌---"
        };
    }

    @Override
    public int getObjectsSpawnRate() {
        return 3;
    }
}
