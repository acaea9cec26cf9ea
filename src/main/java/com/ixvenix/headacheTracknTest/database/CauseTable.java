/*
 * Defines the cause table, whose rows each hold a cause name under an autoincrement _id, and seeds
 * it with fourteen fixed causes with ids 0 to 13. onCreate builds and fills the table. onUpgrade
 * drops the table and calls onCreate, so after an upgrade only the fourteen seeded rows remain.
 */
package com.ixvenix.headacheTracknTest.database;

import android.database.sqlite.SQLiteDatabase;

public class CauseTable {
    public static final String TABLE_CAUSE="cause";
    public static final String KEY_ID="_id";
    public static final String KEY_CAUSE_NAME="cause_name";

    /**
     * The result is CREATE TABLE cause(_id INTEGER PRIMARY KEY AUTOINCREMENT,cause_name TEXT).
     */
    private static final String CREATE_TABLE_CAUSE="CREATE TABLE "+TABLE_CAUSE
            + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_CAUSE_NAME + " TEXT"
            + ")";


    public static void onCreate(SQLiteDatabase database)
    {
        database.execSQL(CREATE_TABLE_CAUSE);
        // VALUES is positional, so each pair must follow column order: id first, then name. Ids
        // are explicit, so a later insert without an id gets one above the largest used, here 14.
        database.execSQL("INSERT INTO "+TABLE_CAUSE+" VALUES(0,'Allergies')");
        database.execSQL("INSERT INTO "+TABLE_CAUSE+" VALUES(1,'Cold or Flue')");
        database.execSQL("INSERT INTO "+TABLE_CAUSE+" VALUES(2,'Food')");
        database.execSQL("INSERT INTO "+TABLE_CAUSE+" VALUES(3,'Lack of Sleep')");
        database.execSQL("INSERT INTO "+TABLE_CAUSE+" VALUES(4,'Sex')");
        database.execSQL("INSERT INTO "+TABLE_CAUSE+" VALUES(5,'Blood Pressure')");
        database.execSQL("INSERT INTO "+TABLE_CAUSE+" VALUES(6,'Menstrual Pain')");
        database.execSQL("INSERT INTO "+TABLE_CAUSE+" VALUES(7,'Work Stress')");
        database.execSQL("INSERT INTO "+TABLE_CAUSE+" VALUES(8,'Home Stress')");
        database.execSQL("INSERT INTO "+TABLE_CAUSE+" VALUES(9,'Change in Weather')");
        database.execSQL("INSERT INTO "+TABLE_CAUSE+" VALUES(10,'Too Cold')");
        database.execSQL("INSERT INTO "+TABLE_CAUSE+" VALUES(11,'Indoor Exercise')");
        database.execSQL("INSERT INTO "+TABLE_CAUSE+" VALUES(12,'Outdoor Exercise')");
        // The apostrophe is a typographic one, not ASCII, so it needs no escaping inside the
        // single-quoted SQL literal.
        database.execSQL("INSERT INTO "+TABLE_CAUSE+" VALUES(13,'Don’t Know')");

    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        // IF EXISTS lets this run without error even when the table was never created.
        database.execSQL("DROP TABLE IF EXISTS "+TABLE_CAUSE);
        onCreate(database);
    }
}
