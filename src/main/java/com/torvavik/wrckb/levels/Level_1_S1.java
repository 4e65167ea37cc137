/*
 * Configures one stage by assigning fields inherited from Level inside the constructor: a gold
 * ranking time and point target, coordinate-like int pairs for avoidable and target buildings, a
 * sidewalk asset, an ordered objective list and a 48-row road layout. All of these are set after
 * the super call, so the Level constructor runs before any of them hold this level's values.
 */
package com.torvavik.wrckb.levels;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveLifeTime;
import com.torvavik.wrckb.objectives.ObjectivePoints;

import java.util.ArrayList;

class Level_1_S1 extends Level {

    public Level_1_S1(Levels levels) {
        super(levels, Constants.LEVEL_1_S1);

        // A new list is created here, so this level's objectives are exactly the five added below,
        // kept by ArrayList in insertion order.
        objectives = new ArrayList<>();

        // Kept as a sum; 45+36 evaluates to 81, and that same value is passed to ObjectivePoints
        // below.
        rankingGoldTime = 45+36;
        objectivePoints = 1200;
        
        // Each inner array holds exactly two ints; this level lists two such pairs, while
        // targetBuildings below lists three.
        avoidableBuildings = new int[][]{{20,23},{5,26}};

        targetBuildings = new int[][]{{11,1},{9,2},{9,3}};

        sidewalkType = Constants.ASSET_ID_SIDEWALK_WHITE_GOLD;

        // Reads the two fields assigned above, so those assignments must stay before this line or
        // the objective would get whatever the fields held earlier.
        objectives.add(new ObjectivePoints(rankingGoldTime, objectivePoints));
        objectives.add(new ObjectiveDestroyXofBuildingYbyIDNum(1, 4, 8));
        // Two ObjectiveLifeTime entries, with 15 and 20, sit in the same list; nothing here
        // rejects repeated objective types.
        objectives.add(new ObjectiveLifeTime(15));
        objectives.add(new ObjectiveDestroyXofBuildingYByColor(Constants.BUILDING_COLOR_BLUE,6, 8));
        objectives.add(new ObjectiveLifeTime(20));

        // 48 strings, indexed 0 to 47 by the trailing markers, each nine characters wide: column 0
        // and column 8 hold A, T or a dash, columns 1-2 and 6-7 are always dashes, column 3 holds
        // one of │ ┘ ┐ and column 5 one of ┊ └ ┌.
        roadData = new String[]{
                "T--│ ┊--T",//0
                "---│ ┊---",//1
                "A--│ ┊--A",//2
                "T--│ ┊--T",//3
                "A--┘ ┊--A",//4
                "---┐ ┊--A",//5
                "T--│ ┊---",//6
                "---│ └--T",//7
                "---│ ┌---",//8
                "A--│ ┊--T",//9
                "T--┘ └--A",//10
                "---┐ ┌---",//11
                "---│ ┊---",//12
                "A--│ ┊--A",//13
                "T--│ ┊--A",//14

                "A--│ ┊--T",//15
                "T--┘ ┊---",//16
                "---┐ ┊---",//17
                "A--│ ┊--A",//18
                "T--│ └--T",//19
                "---│ ┌---",//20
                "A--│ ┊--T",//21
                "T--┘ └--A",//22
                "---┐ ┌---",//23
                "---│ ┊---",//24
                "A--│ ┊--T",//25
                "T--│ ┊--T",//26

                "A--│ ┊--T",//27
                "T--┘ ┊---",//28
                "---┐ ┊---",//29
                "A--│ ┊--A",//30
                "A--│ └--T",//31
                "---│ ┌---",//32
                "A--│ ┊--T",//33
                "---┘ └---",//34
                "---┐ ┌---",//35
                "---│ ┊---",//36
                "---│ ┊---",//37
                "T--│ ┊--T",//38

                "A--│ ┊--T",//39
                "T--┘ ┊---",//40
                "---┐ ┊---",//41
                "A--│ ┊--A",//42
                "---│ └--T",//43
                "T--│ ┌---",//44
                "T--│ ┊--A",//45
                "---┘ └---",//46
                "---┐ ┌---"//47
        };
    }

    @Override
    public int getObjectsSpawnRate() {
        // Always 3; Level_1_S2 and Level_1_S3 return the same value.
        return 3;
    }
}
