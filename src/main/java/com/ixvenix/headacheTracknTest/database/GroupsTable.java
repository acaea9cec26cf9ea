/*
 * Defines the groups table, with columns for an id, a group name and a session id, and no seed
 * rows; onUpgrade drops it and recreates it empty.
 */
package com.ixvenix.headacheTracknTest.database;

import android.database.sqlite.SQLiteDatabase;

public class GroupsTable {
    public static final String TABLE_GROUPS="groups";
    public static final String KEY_GROUP_ID="_id";
    public static final String KEY_GROUP_NAME="group_name";
    public static final String KEY_SESSION_ID="session_id";

    /**
     * Here _id is a plain INTEGER, not a primary key, so SQLite neither assigns it nor stops two
     * rows from sharing a value.
     */
    private static final String CREATE_TABLE_GROUPS="CREATE TABLE "+TABLE_GROUPS+"("+
            KEY_GROUP_ID+" INTEGER,"+
            KEY_GROUP_NAME+" TEXT," +
            KEY_SESSION_ID+" INTEGER"+
            ")";

    public static void onCreate(SQLiteDatabase database)
    {
        database.execSQL(CREATE_TABLE_GROUPS);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_GROUPS);
        onCreate(database);
    }
}
