/*
 * Defines the sessions table, which stores one row per question answered in a session, with
 * columns that repeat the question's sex, text, group id and result next to the given answer.
 * onCreate runs the CREATE statement, and onUpgrade drops and recreates the table, losing all
 * rows.
 */
package com.ixvenix.headacheTracknTest.database;

import android.database.sqlite.SQLiteDatabase;

public class SessionsTable {
	
	//Database table
	public static final String TABLE_SESSIONS = "sessions";
	
	//Table Columns
	public static final String KEY_SESSION_ID = "_id";
	public static final String KEY_QUESTION_ID = "question_id";
	public static final String KEY_SEX = "sex";
	public static final String KEY_QUESTION_TEXT = "question_text";
	public static final String KEY_QUESTION_ANSWER = "question_answer";
	public static final String KEY_GROUP_ID = "group_id";
	public static final String KEY_QUESTION_RESULT = "question_result";
	
	
	//Database creation SQL Statement
	private static final String CREATE_TABLE_SESSIONS = "CREATE TABLE " + TABLE_SESSIONS + "("
		+ KEY_SESSION_ID + " INTEGER," 
		+ KEY_QUESTION_ID + " INTEGER," 
		+ KEY_SEX + " TEXT," 
		+ KEY_QUESTION_TEXT + " TEXT," 
		+ KEY_QUESTION_ANSWER + " TEXT," 
		+ KEY_GROUP_ID + " INTEGER,"
		+ KEY_QUESTION_RESULT + " TEXT,"
		+ " PRIMARY KEY (" + KEY_SESSION_ID + "," + KEY_QUESTION_ID + " " + ")" + ")";
	

	//Method to create Table
	public static void onCreate(SQLiteDatabase p_sqLiteDatabase){
		p_sqLiteDatabase.execSQL(CREATE_TABLE_SESSIONS);
	}

	//Method to drop table
	public static void onUpgrade(SQLiteDatabase p_sqLiteDatabase, int p_oldVersion, int p_newVersion){
		//Drop old table
		p_sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_SESSIONS);
		//Recreate
		onCreate(p_sqLiteDatabase);
	}

}
