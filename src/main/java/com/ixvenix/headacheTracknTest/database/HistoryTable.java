/*
 * Defines the history table, keyed by an autoincrement _id that the code calls KEY_SESSION_ID,
 * with a creation time, a status text, a last question number and a perception id. It starts
 * empty, and onUpgrade drops and recreates it, deleting every row.
 */
package com.ixvenix.headacheTracknTest.database;

import android.database.sqlite.SQLiteDatabase;

public class HistoryTable {
    public static final String TABLE_HISTORY="history";
    public static final String KEY_SESSION_ID="_id";
    public static final String KEY_CREATED_AT="created_at";
    public static final String KEY_STATUS="status";
    public static final String KEY_LAST_QUESTION="last_question";
    public static final String KEY_PERCEPTION_ID="perception_id";


    /**
     * DATETIME is not a native SQLite type; the column gets NUMERIC affinity, so what is stored
     * depends on the value callers insert. Text is matched case-insensitively as TEXT.
     */
    private static final String CREATE_TABLE_HISTORY="CREATE TABLE "+TABLE_HISTORY+"(" +
            ""+KEY_SESSION_ID+" INTEGER PRIMARY KEY AUTOINCREMENT," +
            ""+KEY_CREATED_AT+" DATETIME,"+
            ""+KEY_STATUS+" Text,"+
            ""+KEY_LAST_QUESTION+" INTEGER,"+
            ""+KEY_PERCEPTION_ID+" INTEGER"+
            ")";

    public static void onCreate(SQLiteDatabase database)
    {
        database.execSQL(CREATE_TABLE_HISTORY);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        database.execSQL("DROP TABLE IF EXISTS "+TABLE_HISTORY);
        onCreate(database);
    }
}
