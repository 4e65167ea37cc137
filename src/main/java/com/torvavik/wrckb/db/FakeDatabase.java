/*
 * Keeps game parameters in a HashMap from integer row id to value, in memory only, so nothing
 * outlives the process. initialize seeds the defaults, setParameter overwrites or adds entries,
 * and getParameter reads them back.
 */
package com.torvavik.wrckb.db;

import com.torvavik.wrckb.constants.Constants;
import java.util.HashMap;

/**
 * In-memory database holding default values.
 * Unknown keys read as 1.
 *
 */
public class FakeDatabase implements IGameDataBase {

    /**
     * Every put in this class stores an Integer, so the cast in getParameter holds for every
     * stored entry.
     */
    HashMap<Integer, Object> db = new HashMap<Integer, Object>();

    @Override
    public int getParameter(int key) {
        // Before initialize runs, every key falls into this branch, so early reads can differ from
        // the seeded defaults: the music row reads 1 instead of its seeded 0.
        if( !db.containsKey( key ) )
        {
            return 1;
        }
        return (Integer)db.get( key );
    }

    @Override
    public void initialize() {
        // Calling this again puts every listed key back to these values and discards what
        // setParameter stored for them; keys not listed here keep their values.
        db.put(Constants.DATABASE_ROW_ID_HIGH_SCORES, 0);
        db.put(Constants.DATABASE_ROW_ID_SETTINGS_CRANE_CURRENT, 0);
        db.put(Constants.DATABASE_ROW_ID_SETTINGS_CRANE_CUSTOM, 0);

        db.put(Constants.DATABASE_ROW_ID_MUSIC, 0);
        db.put(Constants.DATABASE_ROW_ID_SOUND, 1);
        db.put(Constants.DATABASE_ROW_ID_LAST_LEVEL_ID, 20);
        db.put(Constants.DATABASE_ROW_ID_SETTINGS_CRANE_CUSTOM2, 2);
        db.put(Constants.DATABASE_ROW_ID_IS_HIGH_DEFINITION, 1);

        db.put(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_SENOR_QNT_TARGET_BUILDINGS_DESTROYED, 0);
        db.put(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_DESPICABLE_QNT_AVOIDABLE_BUILDINGS_DESTROYED, 0);
        db.put(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_CAR_DEVIL_QNT_ENEMY_CARS_DESTROYED, 0);

        // Two numbered blocks follow: ids 10001 to 10026 plus 10999, all set to 2, then ids 11001
        // to 11026 plus 11999 with mixed values. Each put replaces only one key, so order within a
        // block does not matter.
        db.put(10001, 2);
        db.put(10002, 2);
        db.put(10003, 2);
        db.put(10004, 2);
        db.put(10005, 2);
        db.put(10006, 2);
        db.put(10007, 2);
        db.put(10008, 2);
        db.put(10009, 2);
        db.put(10010, 2);
        db.put(10011, 2);
        db.put(10012, 2);
        db.put(10013, 2);
        db.put(10014, 2);
        db.put(10015, 2);
        db.put(10016, 2);
        db.put(10017, 2);
        db.put(10018, 2);
        db.put(10019, 2);
        db.put(10020, 2);
        db.put(10024, 2);
        db.put(10025, 2);
        db.put(10026, 2);
        db.put(10021, 2);
        db.put(10022, 2);
        db.put(10023, 2);
        db.put(10999, 2);

        db.put(11001, 0);
        db.put(11002, 0);
        db.put(11003, 0);
        db.put(11004, 0);
        db.put(11005, 0);
        db.put(11006, 0);
        db.put(11007, 0);
        db.put(11008, 0);
        db.put(11009, 0);
        db.put(11010, 0);
        db.put(11011, 0);
        db.put(11012, 0);
        db.put(11013, 0);
        db.put(11014, 0);
        db.put(11015, 0);
        db.put(11016, 0);
        db.put(11017, 0);
        db.put(11018, 0);
        db.put(11019, 0);
        db.put(11020, 0);
        db.put(11024, -1);
        db.put(11025, -1);
        db.put(11026, -1);
        db.put(11021, 1);
        db.put(11022, -1);
        db.put(11023, -1);
        db.put(11999, 2);
    }

    @Override
    public void setParameter(int key, int value) {
        db.put(key, value);
    }
}
