/*
 * Opens headacheTest.db at schema version 1 and hands schema work to the per-table classes. When
 * the database file is first created, SQLiteOpenHelper calls onCreate, which calls onCreate on
 * each of fifteen table classes to build them and, where they have seed rows, fill them. When the
 * stored version is lower than DATABASE_VERSION, it calls onUpgrade, which calls each table
 * class's onUpgrade; the ones shown drop their table and rebuild it.
 */
package com.ixvenix.headacheTracknTest.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HeadacheTrackerDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "headacheTest.db";
    /**
     * Raising this makes SQLiteOpenHelper run onUpgrade on existing installs, so the shown tables
     * lose their stored rows and are rebuilt with only their seed rows.
     */
    private static final int DATABASE_VERSION = 1;


    public HeadacheTrackerDatabaseHelper(Context context)
    {
        // A null factory means default cursors; the file is only opened or created on the first
        // getReadableDatabase or getWritableDatabase call.
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // SQLiteOpenHelper runs onCreate inside one transaction, so if any table's statement
        // throws, none of the tables are kept.
        EffectsTable.onCreate(db);
        GroupsTable.onCreate(db);
        HistoryTable.onCreate(db);
        HistoryPerceptionTable.onCreate(db);

        PerceptionMedicineTable.onCreate(db);
        PerceptionEffectsTable.onCreate(db);
        MedicineTable.onCreate(db);
        PerceptionTable.onCreate(db);

        SessionsTable.onCreate(db);
        UserTable.onCreate(db);
        CauseTable.onCreate(db);

        QuestionsTable.onCreate(db);
        PerceptionCauseTable.onCreate(db);
        HeadacheLocationTable.onCreate(db);
        PerceptionHeadacheLocationTable.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        // Each call gets both versions but the shown tables ignore them, so any upgrade, e.g. 1 to
        // 2, empties history and perception_medicine.
        EffectsTable.onUpgrade(database, oldVersion, newVersion);
        GroupsTable.onUpgrade(database,oldVersion,newVersion);
        HistoryTable.onUpgrade(database,oldVersion,newVersion);

        HistoryPerceptionTable.onUpgrade(database,oldVersion,newVersion);

        PerceptionMedicineTable.onUpgrade(database,oldVersion,newVersion);
        PerceptionEffectsTable.onUpgrade(database,oldVersion,newVersion);
        MedicineTable.onUpgrade(database,oldVersion,newVersion);
        PerceptionTable.onUpgrade(database,oldVersion,newVersion);

        SessionsTable.onUpgrade(database,oldVersion,newVersion);
        UserTable.onUpgrade(database,oldVersion,newVersion);
        CauseTable.onUpgrade(database,oldVersion,newVersion);

        QuestionsTable.onUpgrade(database,oldVersion,newVersion);
        PerceptionCauseTable.onUpgrade(database,oldVersion,newVersion);
        HeadacheLocationTable.onUpgrade(database,oldVersion,newVersion);
        PerceptionHeadacheLocationTable.onUpgrade(database,oldVersion,newVersion);
    }
}
