/*
 * Defines the perception_effects table, which stores an effect text against a perception id under
 * an autoincrement id. It starts empty, and onUpgrade drops and recreates it.
 */
package com.ixvenix.headacheTracknTest.database;

import android.database.sqlite.SQLiteDatabase;

public class PerceptionEffectsTable {
    public static final String TABLE_PERCEPTION_EFFECTS="perception_effects";
    public static final String KEY_ID="_id";
    public static final String KEY_PERCEPTION_ID="perception_id";
    public static final String KEY_EFFECT_TEXT="effect_text";

    /**
     * perception_id is neither unique nor a key, so one perception can have several effect rows.
     */
    private static final String CREATE_TABLE_PERCEPTION_EFFECTS="CREATE TABLE "+TABLE_PERCEPTION_EFFECTS+"(" +
            ""+KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT," +
            ""+KEY_PERCEPTION_ID+" INTEGER,"+
            ""+KEY_EFFECT_TEXT+" TEXT" +
            ")";

    public static void onCreate(SQLiteDatabase database)
    {
        database.execSQL(CREATE_TABLE_PERCEPTION_EFFECTS);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        database.execSQL("DROP TABLE IF EXISTS "+TABLE_PERCEPTION_EFFECTS);
        onCreate(database);
    }
}
