/*
 * Builds a third stage in the same pattern: the constructor assigns inherited Level fields for
 * gold time, point target, avoidable and target building pairs, sidewalk asset, an ordered list of
 * six objectives and a 48-row road layout. The only method override returns a fixed spawn rate.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveLifeTime;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_S3 extends Level {

    public Level_1_S3(Levels levels) {
        super(levels, Constants.LEVEL_1_S3);

        // New list, so only the six objectives added below apply, in insertion order.
        objectives = new ArrayList<>();

        // 55+50 evaluates to 105, passed to ObjectivePoints below with 2800.
        rankingGoldTime = 55+50;
        objectivePoints = 2800;
        
        // Four two-int pairs, the most of the three levels shown.
        avoidableBuildings = new int[][]{{7,18},{6,21},{7,23},{9,26}};

        // Five two-int pairs, every one starting with 6, with second values 4, 5, 7, 8 and 9.
        targetBuildings = new int[][]{{6,4},{6,5},{6,7},{6,8},{6,9}};

        sidewalkType = Constants.ASSET_ID_SIDEWALK_WHITE_GOLD;

        // Built from rankingGoldTime and objectivePoints as they stand at this point, so the
        // assignments above must come first.
        objectives.add(new ObjectivePoints(rankingGoldTime, objectivePoints));
        objectives.add(new ObjectiveLifeTime(30));
        // Two ObjectiveDestroyXofOnlyBuildingYByColor entries (yellow and white) surround one
        // ObjectiveDestroyXofBuildingYByColor entry for blue.
        objectives.add(new ObjectiveDestroyXofOnlyBuildingYByColor(Constants.BUILDING_COLOR_YELLOW,3, 6));
        objectives.add(new ObjectiveDestroyXofBuildingYByColor(Constants.BUILDING_COLOR_BLUE,6, 12));
        objectives.add(new ObjectiveDestroyXofOnlyBuildingYByColor(Constants.BUILDING_COLOR_WHITE,6, 8));
        // Second lifetime objective; the first one, above, takes 30.
        objectives.add(new ObjectiveLifeTime(20));

        // Same nine-character row format as the other levels; the box characters in columns 3 and
        // 5 repeat their pattern exactly, while the outer A, T and dash characters differ.
        roadData = new String[]{
            "A--│ ┊--A",//0
            "T--│ ┊--T",//1
            "A--│ ┊--A",//2
            "---│ ┊--A",//3
            "---┘ ┊--T",//4
            "---┐ ┊---",//5
            "A--│ ┊--A",//6
            "T--│ └--T",//7
            "---│ ┌---",//8
            "A--│ ┊--T",//9
            "T--┘ └--A",//10
            "---┐ ┌---",//11
            "A--│ ┊--A",//12
            "T--│ ┊--T",//13
            "T--│ ┊--A",//14

            "---│ ┊--T",//15
            "A--┘ ┊--A",//16
            "---┐ ┊--T",//17
            "T--│ ┊--A",//18
            "A--│ └--T",//19
            "---│ ┌---",//20
            "T--│ ┊---",//21
            "A--┘ └---",//22
            "---┐ ┌---",//23
            "A--│ ┊--T",//24
            "---│ ┊---",//25
            "T--│ ┊--A",//26

            "T--│ ┊--T",//27
            "A--┘ ┊---",//28
            "---┐ ┊---",//29
            "---│ ┊---",//30
            "A--│ └--T",//31
            "T--│ ┌---",//32
            "T--│ ┊--A",//33
            "T--┘ └---",//34
            "---┐ ┌---",//35
            "A--│ ┊--T",//36
            "T--│ ┊--T",//37
            "T--│ ┊--A",//38

            "---│ ┊---",//39
            "A--┘ ┊--A",//40
            "---┐ ┊---",//41
            "T--│ ┊---",//42
            "A--│ └--A",//43
            "T--│ ┌---",//44
            "A--│ ┊--T",//45
            "---┘ └---",//46
            "---┐ ┌---"//47
        };
    }

    @Override
    public int getObjectsSpawnRate() {
        // Always returns 3, the same as Level_1_S1 and Level_1_S2.
        return 3;
    }
}
