/*
 * Defines the headache_location table of head-region names and seeds twelve rows, with ids 0 to
 * 11, in onCreate. onUpgrade drops the table and calls onCreate again, so after an upgrade the
 * table holds just these twelve rows, whatever it held before.
 */
package com.ixvenix.headacheTracknTest.database;

import android.database.sqlite.SQLiteDatabase;

public class HeadacheLocationTable {


    public static final String TABLE_HEADACHE_LOCATION="headache_location";
    public static final String KEY_ID="_id";
    public static final String KEY_HEADACHE_LOCATION_NAME="headache_location_name";

    /**
     * The result is CREATE TABLE headache_location(_id INTEGER PRIMARY KEY
     * AUTOINCREMENT,headache_location_name TEXT).
     */
    private static final String CREATE_TABLE_HEADACHE_LOCATION ="CREATE TABLE "+ TABLE_HEADACHE_LOCATION +
            "("+KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT," +
            KEY_HEADACHE_LOCATION_NAME+ " TEXT"+
            ")";
    public static void onCreate(SQLiteDatabase database)
    {
        database.execSQL(CREATE_TABLE_HEADACHE_LOCATION);
        // VALUES is positional, id then name; with ids set explicitly from 0, a later insert
        // without an id would get 12.
        database.execSQL("INSERT INTO "+ TABLE_HEADACHE_LOCATION+" VALUES(0,'Behind Left Eye')");
        database.execSQL("INSERT INTO "+ TABLE_HEADACHE_LOCATION+" VALUES(1,'Behind Right Eye')");
        database.execSQL("INSERT INTO "+ TABLE_HEADACHE_LOCATION+" VALUES(2,'Behind Left Ear')");
        database.execSQL("INSERT INTO "+ TABLE_HEADACHE_LOCATION+" VALUES(3,'Behind Right Ear')");
        database.execSQL("INSERT INTO "+ TABLE_HEADACHE_LOCATION+" VALUES(4,'Back of Head')");
        database.execSQL("INSERT INTO "+ TABLE_HEADACHE_LOCATION+" VALUES(5,'Forehead')");
        database.execSQL("INSERT INTO "+ TABLE_HEADACHE_LOCATION+" VALUES(6,'The Whole Head')");
        database.execSQL("INSERT INTO "+ TABLE_HEADACHE_LOCATION+" VALUES(7,'Left of Head')");
        database.execSQL("INSERT INTO "+ TABLE_HEADACHE_LOCATION+" VALUES(8,'Right of Head')");
        database.execSQL("INSERT INTO "+ TABLE_HEADACHE_LOCATION+" VALUES(9,'Top of Head')");
        database.execSQL("INSERT INTO "+ TABLE_HEADACHE_LOCATION+" VALUES(10,'Varied')");
        // The typographic apostrophe is not the SQL quote character, so the literal stays well
        // formed without escaping.
        database.execSQL("INSERT INTO "+ TABLE_HEADACHE_LOCATION+" VALUES(11,'Don’t Know')");
    }





    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        // Dropping before onCreate is needed because CREATE TABLE without IF NOT EXISTS fails on
        // an existing table.
        database.execSQL("DROP TABLE IF EXISTS "+ TABLE_HEADACHE_LOCATION);
        onCreate(database);
    }
}
