/*
 * Stores the game's integer settings and progress as key/value rows in one SQLite table opened
 * through a SQLiteOpenHelper. Each row holds a key in the column named by ID ("ROWID") and a value
 * in the column named by VALUE, plus an autoincrement primary key in the column named by ROW_ID
 * ("ID"). setValue looks up the primary key of a key's row and either updates it or inserts a new
 * row, while getValue reads the value back and returns -1 when no row exists. That -1 is the
 * "unset" marker that getParameter and initialize use to write defaults. The constructor opens a
 * writable database that dispose closes.
 */
package com.torvavik.wrckb;

import com.torvavik.wrckb.constants.Constants;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.torvavik.wrckb.db.IGameDataBase;

public class GameDatabase implements IGameDataBase {
	
	public GameDatabase (WreckingBaller context) {
		helper = new MySQLiteOpenHelper(context);
		db = helper.getWritableDatabase();
	}
	
	public void dispose() {
		db.close();
	}
	/**
	 * Kept so getValue and setValue can fetch the writable database again before each use.
	 */
	private final MySQLiteOpenHelper helper;

	/**
	 * Reassigned from the helper by getValue and setValue; getValueRowID uses whatever is current.
	 */
	private SQLiteDatabase db;
	
    private static class MySQLiteOpenHelper extends SQLiteOpenHelper {
        public MySQLiteOpenHelper(WreckingBaller applicationContext) {
            super(applicationContext, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db ) {
            // The key column is not unique, so uniqueness of keys depends on every write going
            // through setValue.
            db.execSQL(
                    "create table " + TABLE + " (" +
                    ROW_ID    + " integer primary key autoincrement not null," +
                    ID		  + " int," + 
                    VALUE	  + " int);");
        }

        /**
         * Does nothing, so raising DB_VERSION would leave the existing table and its rows as they
         * are.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
    
    private static final String ID = "ROWID";
    private static final String VALUE = "ROWVALUE";
    private static final String ROW_ID = "ID";
    private static final String TABLE = "TABLE_DB";
    private static final String DB_NAME = "WrckDB";
    private static final int DB_VERSION = 1;
    /**
     * Key 1, which getParameter treats as the music setting.
     */
    public static final int MUSIC = 1;
    
	/**
	 * For the sound key and MUSIC, a missing or negative value is replaced by 1 and stored, so a
	 * fresh table returns 1 for them; getParameter(MUSIC) on an empty table gets -1 from getValue,
	 * writes 1 and returns 1. Every other key is returned as stored, -1 when absent.
	 */
	public int getParameter(int parameter) {
		int value = 1;
		if (parameter == Constants.DATABASE_ROW_ID_SOUND) {
			value = getValue(Constants.DATABASE_ROW_ID_SOUND);
			if (value < 0) {
				value = 1;
				setValue(Constants.DATABASE_ROW_ID_SOUND, 1);
			}
		} else if (parameter == MUSIC) {
			value = getValue(MUSIC); // HERE 1 IS ID AND MUSIC PARAMETER
			if (value < 0) {
				value = 1;
				setValue(MUSIC, 1); // HERE 1 IS ID AND MUSIC PARAMETER
			}
		} else {
			value = getValue(parameter);
		}
		return value;
	}
	
	/**
	 * Returns the value of the first row with this key, or -1 when there is none or the query
	 * throws an SQLException; a stored -1 looks the same as a missing row.
	 */
	public int getValue(int rowid) {
		db = helper.getWritableDatabase();
		int value = -1;
		Cursor c = null;
		try {
			c = db.query(TABLE, new String[]{VALUE}, ID + "=?", new String[]{Integer.toString(rowid)}, null, null, null);
			// On an empty cursor moveToFirst fails and isAfterLast is true, so value keeps its -1.
			c.moveToFirst();
			if (!c.isAfterLast()) {
				value = c.getInt(0);
			}
		} catch (SQLException e) {
            Log.e("DB Error", e.toString());
            e.printStackTrace();
        } finally {
			if (c != null)
				c.close();
		}
		return value;
	}
	
	/**
	 * Returns the primary key of the first row for this key, or -1 when none exists; setValue uses
	 * it to choose between update and insert.
	 */
	public long getValueRowID(int rowid) {
		long value = -1;
		Cursor c = null;
		try {
			c = db.query(TABLE, new String[]{ROW_ID}, ID + "=?", new String[]{Integer.toString(rowid)}, null, null, null);
			c.moveToFirst();
			if (!c.isAfterLast()) {
				value = c.getLong(0);
			}
		} catch (SQLException e) {
            Log.e("DB Error", e.toString());
            e.printStackTrace();
        } finally {
			if (c != null)
				c.close();
		}
		return value;
	}

	/**
	 * The key DATABASE_ROW_ID_IS_EMPTY marks a seeded table: while it has no row, every setting is
	 * written with its default (counters 0, achievement flags DISABLED) and the marker is set to
	 * 1, so later calls change nothing.
	 */
	public void initialize() {
		int firstRun = getParameter(Constants.DATABASE_ROW_ID_IS_EMPTY);
		if (firstRun < 0) {
			setValue(Constants.DATABASE_ROW_ID_IS_EMPTY, 1);
			setValue(Constants.DATABASE_ROW_ID_MUSIC, 1);
			setValue(Constants.DATABASE_ROW_ID_SOUND, 1);
			setValue(Constants.DATABASE_ROW_ID_LAST_LEVEL_ID, 1);
			setValue(Constants.DATABASE_ROW_ID_SETTINGS_CRANE_CURRENT, 0);
			setValue(Constants.DATABASE_ROW_ID_SETTINGS_CRANE_CUSTOM, 0);
			setValue(Constants.DATABASE_ROW_ID_IS_HIGH_DEFINITION, 1);
			setValue(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_SENOR_QNT_TARGET_BUILDINGS_DESTROYED, 0);
			setValue(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_DESPICABLE_QNT_AVOIDABLE_BUILDINGS_DESTROYED, 0);
			setValue(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_CAR_DEVIL_QNT_ENEMY_CARS_DESTROYED, 0);
			setValue(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_CAR_DEVIL, Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_DISABLED);
			setValue(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_DESPICABLE, Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_DISABLED);
			setValue(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_SENOR, Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_DISABLED);
			setValue(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_ADDICTED, Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_DISABLED);
			setValue(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_ALMOST_ADDICTED, Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_DISABLED);
			setValue(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_ARCADIAN, Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_DISABLED);
			setValue(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_CHAMPIONS_BUILDING, Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_DISABLED);
			setValue(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_ENDURANCE, Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_DISABLED);
			setValue(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_FAT_MAN, Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_DISABLED);
			setValue(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_FIRST_BRONZE, Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_DISABLED);
			setValue(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_FIRST_GOLD, Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_DISABLED);
			setValue(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_FIRST_SILVER, Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_DISABLED);
			setValue(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_KEY_KEEPER, Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_DISABLED);
			setValue(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_MF, Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_DISABLED);
			setValue(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_NOOB, Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_DISABLED);
			setValue(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_SENOR, Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_DISABLED);
			setValue(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_STAR, Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_DISABLED);
			setValue(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_SUPER_STAR, Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_DISABLED);
			setValue(Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_WRCK_TANK_CRANE, Constants.DATABASE_ROW_ID_FEINT_ACHIEVEMENT_DISABLED);
		}
	}

	public void setParameter(int parameter, int value) {
		setValue(parameter, value);
	}

	/**
	 * Upserts one key. On an empty table setValue(5, 0) finds no row (-1) and inserts (key 5,
	 * value 0); a later setValue(5, 1) finds that row's primary key and updates it. Failures are
	 * logged and swallowed, leaving the old value or no row.
	 */
	public void setValue(int parameter, int value) {
		db = helper.getWritableDatabase();
		long rowID = getValueRowID(parameter);
		ContentValues values = new ContentValues();
		values.put(ID, parameter);
        values.put(VALUE, value);
		if (rowID != -1) {
			try {
				// The where clause uses the numeric primary key found above, so only that row
				// changes.
				db.update(TABLE, values, ROW_ID + "=" + rowID, null);
			} catch (Exception e) {
                Log.e("DB Error", e.toString());
                e.printStackTrace();
			}
		} else {
			try {
				db.insert(TABLE, null, values);
			} catch (Exception e) {
                Log.e("DB ERROR", e.toString());
                e.printStackTrace();
			}
		}
	}
}
