/*
 * Defines the history_perception table, which pairs a session_id with a perception_id under its
 * own autoincrement id. It starts empty, and onUpgrade drops it and recreates it empty.
 */
package com.ixvenix.headacheTracknTest.database;

import android.database.sqlite.SQLiteDatabase;

public class HistoryPerceptionTable {

    public static final String TABLE_HISTORY_PERCEPTION="history_perception";
    public static final String KEY_ID="_id";
    public static final String KEY_SESSION_ID="session_id";
    public static final String KEY_PERCEPTION_ID="perception_id";

    /**
     * Neither link column has a constraint, so SQLite does not check that the ids exist anywhere
     * else, and the same pair can be stored twice.
     */
    private static final String CREATE_TABLE_HISTORY_PERCEPTION="CREATE TABLE "+TABLE_HISTORY_PERCEPTION+"(" +
            ""+KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT," +
            ""+KEY_SESSION_ID+" INTEGER,"+
            ""+KEY_PERCEPTION_ID+" INTEGER"+
            ")";

    public static void onCreate(SQLiteDatabase database)
    {
        database.execSQL(CREATE_TABLE_HISTORY_PERCEPTION);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        database.execSQL("DROP TABLE IF EXISTS "+TABLE_HISTORY_PERCEPTION);
        onCreate(database);
    }
}
