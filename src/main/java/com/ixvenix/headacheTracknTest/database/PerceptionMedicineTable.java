/*
 * Defines the perception_medicine table, which records a medicine name against a perception id
 * under an autoincrement id. It is created empty, and onUpgrade drops and recreates it.
 */
package com.ixvenix.headacheTracknTest.database;

import android.database.sqlite.SQLiteDatabase;

public class PerceptionMedicineTable {
    public static final String TABLE_PERCEPTION_MEDICINE="perception_medicine";
    public static final String KEY_ID="_id";
    public static final String KEY_PERCEPTION_ID="perception_id";
    public static final String KEY_MEDICINE_NAME="medicine_name";

    /**
     * The extra spaces don't matter to SQLite; the statement is CREATE TABLE
     * perception_medicine(_id INTEGER PRIMARY KEY AUTOINCREMENT,perception_id INTEGER
     * ,medicine_name TEXT).
     */
    private static final String CREATE_TABLE_PERCEPTION_MEDICINE="CREATE TABLE "+TABLE_PERCEPTION_MEDICINE+"("+
            KEY_ID+" INTEGER PRIMARY KEY  AUTOINCREMENT,"+
            KEY_PERCEPTION_ID+" INTEGER ,"+
            KEY_MEDICINE_NAME+" TEXT"+
            ") ";

    public static void onCreate(SQLiteDatabase database)
    {
        database.execSQL(CREATE_TABLE_PERCEPTION_MEDICINE);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        database.execSQL("DROP TABLE IF EXISTS "+TABLE_PERCEPTION_MEDICINE);
        onCreate(database);
    }
}
