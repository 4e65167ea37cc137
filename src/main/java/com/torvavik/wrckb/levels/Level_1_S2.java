/*
 * Sets up another stage the same way: the constructor fills inherited Level fields with a gold
 * time, a point target, building coordinate pairs, a sidewalk asset, six ordered objectives and a
 * 48-row road. The spawn-rate override returns a constant, so nothing in this class varies at
 * runtime.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveLifeTime;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_S2 extends Level {

    public Level_1_S2(Levels levels) {
        super(levels, Constants.LEVEL_1_S2);

        // A new list, so exactly the six objectives added below belong to this level, in the order
        // added.
        objectives = new ArrayList<>();

        // 60+48 evaluates to 108, which ObjectivePoints receives below along with the 2400 point
        // target.
        rankingGoldTime = 60+48;
        objectivePoints = 2400;
        
        // Three two-int pairs, all starting with 9.
        avoidableBuildings = new int[][]{{9,18},{9,23},{9,26}};

        // Four two-int pairs; the first starts with 8, the other three with 7.
        targetBuildings = new int[][]{{8,0},{7,1},{7,4},{7,5}};

        sidewalkType = Constants.ASSET_ID_SIDEWALK_WHITE_GOLD;

        // Must follow the two field assignments above, since the objective is built from their
        // current values.
        objectives.add(new ObjectivePoints(rankingGoldTime, objectivePoints));
        objectives.add(new ObjectiveLifeTime(20));
        objectives.add(new ObjectiveDestroyXofBuildingYByColor(Constants.BUILDING_COLOR_BROWN,4, 5));
        objectives.add(new ObjectiveDestroyXofBuildingYByColor(Constants.BUILDING_COLOR_WHITE,4, 15));
        // A different class from the ObjectiveDestroyXofBuildingYbyIDNum used in Level_1_S1, given
        // the arguments 0, 2 and 4.
        objectives.add(new ObjectiveDestroyXofOnlyBuildingYbyIDNum(0,2, 4));
        objectives.add(new ObjectiveLifeTime(15));

        // Columns 3 and 5 match Level_1_S1 row for row, for example ┘ and └ on rows 10, 22, 34 and
        // 46; only the outer characters in columns 0 and 8 differ.
        roadData = new String[]{
            "---│ ┊--T",//0
            "---│ ┊---",//1
            "A--│ ┊--A",//2
            "T--│ ┊--T",//3
            "A--┘ ┊--A",//4
            "---┐ ┊--A",//5
            "T--│ ┊---",//6
            "A--│ └--T",//7
            "---│ ┌---",//8
            "T--│ ┊--T",//9
            "A--┘ └--T",//10
            "---┐ ┌---",//11
            "---│ ┊---",//12
            "A--│ ┊--A",//13
            "A--│ ┊--T",//14

            "A--│ ┊--T",//15
            "---┘ ┊--T",//16
            "---┐ ┊---",//17
            "A--│ ┊--A",//18
            "T--│ └--T",//19
            "---│ ┌---",//20
            "A--│ ┊--T",//21
            "T--┘ └--A",//22
            "---┐ ┌---",//23
            "---│ ┊---",//24
            "A--│ ┊--A",//25
            "T--│ ┊--T",//26

            "T--│ ┊--A",//27
            "---┘ ┊--T",//28
            "---┐ ┊---",//29
            "T--│ ┊---",//30
            "---│ └--A",//31
            "T--│ ┌---",//32
            "A--│ ┊---",//33
            "---┘ └--A",//34
            "---┐ ┌---",//35
            "---│ ┊---",//36
            "A--│ ┊--A",//37
            "A--│ ┊--T",//38

            "T--│ ┊---",//39
            "T--┘ ┊--T",//40
            "---┐ ┊---",//41
            "A--│ ┊---",//42
            "T--│ └--T",//43
            "A--│ ┌---",//44
            "---│ ┊--A",//45
            "T--┘ └--T",//46
            "---┐ ┌---"//47
        };
    }

    @Override
    public int getObjectsSpawnRate() {
        // Constant 3, matching the other two levels in this package.
        return 3;
    }
}
