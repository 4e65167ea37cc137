/*
 * Builds a fixed level as a Level subclass. Its constructor calls the superclass with this level's
 * constant, then sets the inherited gold time, points target, building pair tables, sidewalk asset
 * and a 48-row road layout. The six objectives are added in order, using the gold time and points
 * already stored. getObjectsSpawnRate gives a constant 3, the same as Level_1_18.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveLifeTime;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_19 extends Level {
    public Level_1_19(Levels levels) {
        super(levels, Constants.LEVEL_1_19);

        // Must run before the add calls, because the objectives below are appended to this new
        // list.
        objectives = new ArrayList<>();
        rankingGoldTime = 80;
        objectivePoints = 2700;

        avoidableBuildings = new int[][] {
            {5, 18}, {6, 21}, {6, 23}, {6, 26} };
        // The second elements here are 4, 5, 8 and 9. The two Only objectives below use 9 and 8 as
        // literals rather than reading this table, so the two places must be kept in step by hand.
        targetBuildings = new int[][] {
            {5, 4}, {5, 5}, {9, 8}, {10, 9} };

        sidewalkType = Constants.ASSET_ID_SIDEWALK_HELL;

        // The field values 80 and 2700 are copied into the objective now, so later writes to the
        // fields do not reach it.
        objectives.add(new ObjectivePoints(rankingGoldTime, objectivePoints));
        objectives.add(new ObjectiveDestroyXofBuildingYByColor(Constants.BUILDING_COLOR_WHITE, 4, 7));
        objectives.add(new ObjectiveDestroyXofBuildingYByColor(Constants.BUILDING_COLOR_BLUE, 4, 7));
        objectives.add(new ObjectiveDestroyXofOnlyBuildingYbyIDNum(9, 3, 5));
        objectives.add(new ObjectiveDestroyXofOnlyBuildingYbyIDNum(8, 3, 5));
        objectives.add(new ObjectiveLifeTime(20));

        // The layout has forty-eight rows of nine characters, and column 3 repeats a six-row
        // cycle: four │ rows, then ┘, then ┐. The comma after the last row is legal Java and adds
        // no element.
        roadData = new String[] {
            "---│ ┊--A",
            "T--│ ┊--A",
            "T--│ ┊--T",
            "---│ ┊---",
            "A--┘ ┊--T",
            "---┐ ┊--T",
            "T--│ ┊---",
            "A--│ └--T",
            "---│ ┌---",
            "T--│ ┊--A",
            "T--┘ └--T",
            "---┐ ┌---",
            "A--│ ┊--A",
            "T--│ ┊--T",
            "---│ ┊---",
            "---│ ┊--A",
            "T--┘ ┊--T",
            "---┐ ┊---",
            "---│ ┊--A",
            "T--│ └--T",
            "A--│ ┌---",
            "---│ ┊--T",
            "T--┘ └--T",
            "---┐ ┌---",
            "---│ ┊---",
            "T--│ ┊--A",
            "T--│ ┊---",
            "A--│ ┊---",
            "T--┘ ┊--T",
            "---┐ ┊--A",
            "---│ ┊---",
            "T--│ └--T",
            "A--│ ┌---",
            "---│ ┊--A",
            "A--┘ └--A",
            "---┐ ┌---",
            "---│ ┊---",
            "---│ ┊--A",
            "T--│ ┊---",
            "A--│ ┊---",
            "A--┘ ┊--T",
            "---┐ ┊---",
            "---│ ┊--A",
            "T--│ └--T",
            "---│ ┌---",
            "A--│ ┊---",
            "---┘ └--A",
            "---┐ ┌---",
        };
    }

    @Override
    public int getObjectsSpawnRate() {
        return 3;
    }
}
