/*
 * Static table from integer key to each building kind's colour value, ID and point value, filled
 * once when the class loads. Building copies these three values from the BuildingData it is given
 * in its constructor.
 */
package com.torvavik.wrckb.buildings;

import com.torvavik.wrckb.constants.Constants;
import java.util.HashMap;

public class BuildingDatabase {

   /**
    * All three fields are final, so an entry's values are fixed once it is built; nothing here
    * checks them.
    */
   public static class BuildingData {

        /**
         * Colour values repeat across IDs (130 for 7 and 9; 32 for 16, 19, 20 and 26), so only
         * buildingID tells entries apart.
         */
        public final int buildingColor;
        public final int buildingID;
        public final int buildingPoints;

        public BuildingData(int color, int iD, int points) {
            this.buildingColor = color;
            this.buildingID = iD;
            this.buildingPoints = points;
        }
    }
    
   /**
    * Public, static and mutable, so any code can add or replace entries after the static block
    * runs; HashMap.get returns null for a key that was never put.
    */
   public static HashMap<Integer, BuildingData> buildingData = new HashMap<>();

    static {
        // Each key equals the buildingID of its entry, with keys 0 to 26 and no gaps, so a
        // building's ID serves directly as the lookup key.
        BuildingDatabase.buildingData.put(0, new BuildingDatabase.BuildingData(4, 0, Constants.POINTS_ID_BUILDING_0));
        BuildingDatabase.buildingData.put(1, new BuildingDatabase.BuildingData(6, 1, Constants.POINTS_ID_BUILDING_1));
        BuildingDatabase.buildingData.put(2, new BuildingDatabase.BuildingData(2, 2, Constants.POINTS_ID_BUILDING_2));
        BuildingDatabase.buildingData.put(3, new BuildingDatabase.BuildingData(10, 3, Constants.POINTS_ID_BUILDING_3));
        BuildingDatabase.buildingData.put(4, new BuildingDatabase.BuildingData(96, 4, Constants.POINTS_ID_BUILDING_4));
        BuildingDatabase.buildingData.put(5, new BuildingDatabase.BuildingData(65, 5, Constants.POINTS_ID_BUILDING_5));
        BuildingDatabase.buildingData.put(6, new BuildingDatabase.BuildingData(6, 6, Constants.POINTS_ID_BUILDING_6));
        BuildingDatabase.buildingData.put(7, new BuildingDatabase.BuildingData(130, 7, Constants.POINTS_ID_BUILDING_7));
        BuildingDatabase.buildingData.put(8, new BuildingDatabase.BuildingData(18, 8, Constants.POINTS_ID_BUILDING_8));
        BuildingDatabase.buildingData.put(9, new BuildingDatabase.BuildingData(130, 9, Constants.POINTS_ID_BUILDING_9));
        // From here on the points are literals rather than constants; IDs 10 to 17 are each worth
        // 2.
        BuildingDatabase.buildingData.put(10, new BuildingDatabase.BuildingData(24, 10, 2));
        BuildingDatabase.buildingData.put(11, new BuildingDatabase.BuildingData(12, 11, 2));
        BuildingDatabase.buildingData.put(12, new BuildingDatabase.BuildingData(132, 12, 2));
        BuildingDatabase.buildingData.put(13, new BuildingDatabase.BuildingData(144, 13, 2));
        BuildingDatabase.buildingData.put(14, new BuildingDatabase.BuildingData(2, 14, 2));
        BuildingDatabase.buildingData.put(15, new BuildingDatabase.BuildingData(129, 15, 2));
        BuildingDatabase.buildingData.put(16, new BuildingDatabase.BuildingData(32, 16, 2));
        BuildingDatabase.buildingData.put(17, new BuildingDatabase.BuildingData(16, 17, 2));
        // IDs 18 to 24 carry negative points, from -50 down to -150, so getPoints returns a
        // negative value for these buildings.
        BuildingDatabase.buildingData.put(18, new BuildingDatabase.BuildingData(2, 18, -50));
        BuildingDatabase.buildingData.put(19, new BuildingDatabase.BuildingData(32, 19, -60));
        BuildingDatabase.buildingData.put(20, new BuildingDatabase.BuildingData(32, 20, -60));
        BuildingDatabase.buildingData.put(21, new BuildingDatabase.BuildingData(4, 21, -70));
        BuildingDatabase.buildingData.put(22, new BuildingDatabase.BuildingData(4, 22, -60));
        BuildingDatabase.buildingData.put(23, new BuildingDatabase.BuildingData(64, 23, -150));
        BuildingDatabase.buildingData.put(24, new BuildingDatabase.BuildingData(2, 24, -60));
        BuildingDatabase.buildingData.put(25, new BuildingDatabase.BuildingData(128, 25, Constants.POINTS_ID_BUILDING_GOLD));
        // ID 26 is worth zero points.
        BuildingDatabase.buildingData.put(26, new BuildingDatabase.BuildingData(32, 26, 0));

    }

   
}
