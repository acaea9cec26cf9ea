/*
 * Defines the medicine table of medicine names and seeds five rows, with ids 0 to 4, in onCreate.
 * onUpgrade drops the table and calls onCreate, restoring exactly those five rows.
 */
package com.ixvenix.headacheTracknTest.database;

import android.database.sqlite.SQLiteDatabase;

public class MedicineTable {
    public static final String TABLE_MEDICINE="medicine";
    public static final String KEY_ID="_id";
    public static final String KEY_MEDICINE_NAME="medicine_name";


    private static final String CREATE_TABLE_MEDICINE="CREATE TABLE "+TABLE_MEDICINE+"(" +
            ""+KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT," +
            ""+KEY_MEDICINE_NAME+" TEXT" +
            ")";


    public static void onCreate(SQLiteDatabase database)
    {
        database.execSQL(CREATE_TABLE_MEDICINE);
        // Ids are explicit and positional (id, then name), so a medicine inserted later without an
        // id gets 5.
        database.execSQL("INSERT INTO "+TABLE_MEDICINE+" VALUES(0,'Aspirin')");
        database.execSQL("INSERT INTO "+TABLE_MEDICINE+" VALUES(1,'Advil')");
        database.execSQL("INSERT INTO "+TABLE_MEDICINE+" VALUES(2,'Ibuprofen')");
        database.execSQL("INSERT INTO "+TABLE_MEDICINE+" VALUES(3,'Aleve')");
        database.execSQL("INSERT INTO "+TABLE_MEDICINE+" VALUES(4,'Paracetamol')");
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        database.execSQL("DROP TABLE IF EXISTS "+TABLE_MEDICINE);
        onCreate(database);
    }
}
