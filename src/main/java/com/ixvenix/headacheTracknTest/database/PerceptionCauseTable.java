/*
 * Defines the perception_cause table, which holds a cause text for a perception id under an
 * autoincrement id. It is created empty, and onUpgrade drops and recreates it.
 */
package com.ixvenix.headacheTracknTest.database;

import android.database.sqlite.SQLiteDatabase;

public class PerceptionCauseTable {
    public static final String TABLE_PERCEPTION_CAUSE="perception_cause";
    public static final String KEY_ID="_id";
    public static final String KEY_PERCEPTION_ID="perception_id";
    public static final String KEY_CAUSE_TEXT="cause_text";

    /**
     * The cause is kept as text, not as an id into cause, so rebuilding cause does not change what
     * these rows say.
     */
    private static final String CREATE_TABLE_PERCEPTION_CAUSE="CREATE TABLE "+TABLE_PERCEPTION_CAUSE+"(" +
            ""+KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT," +
            ""+KEY_PERCEPTION_ID+" INTEGER,"+
            ""+KEY_CAUSE_TEXT+" TEXT" +
            ")";

    public static void onCreate(SQLiteDatabase database)
    {
        database.execSQL(CREATE_TABLE_PERCEPTION_CAUSE);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        database.execSQL("DROP TABLE IF EXISTS "+TABLE_PERCEPTION_CAUSE);
        onCreate(database);
    }
}
