/*
 * Defines the effects table of effect texts and seeds five rows, ids 0 to 4, through onCreate.
 * onUpgrade drops the table and calls onCreate, so it ends up holding only those five rows.
 */
package com.ixvenix.headacheTracknTest.database;

import android.database.sqlite.SQLiteDatabase;

public class EffectsTable {
    public static final String TABLE_EFFECTS="effects";
    public static final String KEY_ID="_id";
    public static final String KEY_EFFECT_TEXT="effect_text";

    /**
     * The empty literals only start each piece; the result is CREATE TABLE effects(_id INTEGER
     * PRIMARY KEY AUTOINCREMENT,effect_text TEXT).
     */
    private static final String CREATE_TABLE_EFFECTS="CREATE TABLE "+TABLE_EFFECTS+"(" +
            ""+KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT," +
            ""+KEY_EFFECT_TEXT+" TEXT" +
            ")";

    public static void onCreate(SQLiteDatabase database)
    {
        database.execSQL(CREATE_TABLE_EFFECTS);

        // Ids are given explicitly, so the first row is 0 and a later insert without an id gets 5.
        database.execSQL("INSERT INTO "+TABLE_EFFECTS+" VALUES(0,'Can not Concentrate at Work')");
        database.execSQL("INSERT INTO "+TABLE_EFFECTS+" VALUES(1,'Can not Function at Home')");
        database.execSQL("INSERT INTO "+TABLE_EFFECTS+" VALUES(2,'Unable to Work')");
        database.execSQL("INSERT INTO "+TABLE_EFFECTS+" VALUES(3,'Effecting Marriage')");
        database.execSQL("INSERT INTO "+TABLE_EFFECTS+" VALUES(4,'Can not Hold a Job for Long')");

    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        database.execSQL("DROP TABLE IF EXISTS "+TABLE_EFFECTS);
        onCreate(database);
    }
}
