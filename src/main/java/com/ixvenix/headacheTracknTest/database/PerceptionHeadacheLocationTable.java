/*
 * Defines the perception_headache_location table, linking a perception id to a location text under
 * an autoincrement id. It is created empty; onUpgrade drops it and recreates it, losing every
 * stored row.
 */
package com.ixvenix.headacheTracknTest.database;

import android.database.sqlite.SQLiteDatabase;

public class PerceptionHeadacheLocationTable {
    public static final String TABLE_PERCEPTION_HEADACHE_LOCATION="perception_headache_location";
    public static final String KEY_ID="_id";
    public static final String KEY_PERCEPTION_ID="perception_id";
    public static final String KEY_HEADACHE_LOCATION_TEXT="headache_location_text";

    /**
     * The location is stored as text, not as a headache_location id, and nothing limits how many
     * rows share one perception_id.
     */
    private static final String CREATE_TABLE_PERCEPTION_HEADACHE_LOCATION="CREATE TABLE "+TABLE_PERCEPTION_HEADACHE_LOCATION+"(" +
            ""+KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT," +
            ""+KEY_PERCEPTION_ID+" INTEGER,"+
            ""+KEY_HEADACHE_LOCATION_TEXT+" TEXT" +
            ")";

    public static void onCreate(SQLiteDatabase database)
    {
        database.execSQL(CREATE_TABLE_PERCEPTION_HEADACHE_LOCATION);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        database.execSQL("DROP TABLE IF EXISTS "+TABLE_PERCEPTION_HEADACHE_LOCATION);
        onCreate(database);
    }
}
