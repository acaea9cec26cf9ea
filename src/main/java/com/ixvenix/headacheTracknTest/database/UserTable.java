package com.ixvenix.headacheTracknTest.database;

import android.database.sqlite.SQLiteDatabase;

/*Creates and upgrades the users table.*/
public class UserTable{
	
	//Database table
	public static final String TABLE_USER = "users";
		
	//Table Columns
	public static final String KEY_USER_ID = "_id";
	public static final String KEY_RACE = "race";
	public static final String KEY_SEX = "sex";
	public static final String KEY_EYE_COLOR = "eye_color";
	/**
	 * DATETIME gets NUMERIC affinity in SQLite, so a birth date written as text stays text.
	 */
	public static final String KEY_DATE_OF_BIRTH = "date_of_birth";
	public static final String KEY_STATE_PROVINCE = "state_province";
	public static final String KEY_COUNTRY = "country";

	//Database creation SQL Statement
	private static final String CREATE_TABLE_USERS = "CREATE TABLE " + TABLE_USER + "("
		+ KEY_USER_ID + " INTEGER PRIMARY KEY autoincrement," 
		+ KEY_RACE + " TEXT," 
		+ KEY_SEX + " TEXT," 
		+ KEY_EYE_COLOR + " TEXT," 
		+ KEY_DATE_OF_BIRTH + " DATETIME," 
		+ KEY_STATE_PROVINCE+ " TEXT," 
		+ KEY_COUNTRY + " TEXT" + ")";

	//Method to create Table
	public static void onCreate(SQLiteDatabase p_sqLiteDatabase){
		// Ids come from AUTOINCREMENT, so a deleted user's id is never reused. onUpgrade drops
		// this table, so all users are lost on a version change.
		p_sqLiteDatabase.execSQL(CREATE_TABLE_USERS);
	}

	//Method to drop table
	public static void onUpgrade(SQLiteDatabase p_sqLiteDatabase, int p_oldVersion, int p_newVersion){
		//Drop old table
		p_sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
		//Recreate
		onCreate(p_sqLiteDatabase);
	}
	
}
