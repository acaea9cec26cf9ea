/*
 * Defines the schema of the perception table, where each row holds a user's profile fields (name,
 * race, sex, eye colour, birth date, region) together with one headache's start and end times,
 * duration, place, pain level, cause, location, type, effects, medicine details and notes. The
 * column name constants are public, so other code can build queries with the same names the CREATE
 * statement uses. onCreate runs that statement, and onUpgrade drops the table and then calls
 * onCreate, so any upgrade discards every stored row whatever the version numbers.
 */
package com.ixvenix.headacheTracknTest.database;

import android.database.sqlite.SQLiteDatabase;

public class PerceptionTable {
	
	//Database table
	public static final String TABLE_PERCEPTION = "perception";
	
	//Table Columns
	public static final String KEY_PERCEPTION_ID = "_id";
	public static final String KEY_NAME = "name";
	public static final String KEY_RACE = "race";
	public static final String KEY_SEX = "sex";
	public static final String KEY_EYE_COLOR = "eye_color";
	/**
	 * SQLite gives a DATETIME column numeric affinity, so a date stored as text stays text unless
	 * it looks like a number.
	 */
	public static final String KEY_DATE_OF_BIRTH = "date_of_birth";
	public static final String KEY_STATE_PROVINCE = "state_province";
	public static final String KEY_COUNTRY = "country";
	public static final String KEY_HEADACHE_START_DATETIME = "headache_start_datetime";
	public static final String KEY_HEADACHE_END_DATETIME = "headache_end_datetime";
	public static final String KEY_ENABLE_DURATION = "enable_duration";
	/**
	 * Duration is stored as TEXT, so comparing or sorting on it compares strings, not numbers.
	 */
	public static final String KEY_HEADACHE_DURATION = "headache_duration";
	public static final String KEY_HEADACHE_OCCURRED_PLACE = "headache_occurred_place";
	public static final String KEY_PAIN_LEVEL = "pain_level";
	public static final String KEY_POSSIBLE_CAUSE = "possible_cause";
	public static final String KEY_HEADACHE_LOCATION = "headache_location";
	public static final String KEY_HEADACHE_TYPE = "headache_type";
	public static final String KEY_EFFECT_SUMMARY = "effect_summary";
	public static final String KEY_MEDICINE_SUMMARY = "medicine_summary";
	public static final String KEY_MEDICINE_EFFECTIVENESS = "medicine_effectiveness";
	public static final String KEY_HEADACHE_STOP_AFTER_MEDICINE_WITHIN = "headache_stop_after_medicine_within";
	public static final String KEY_NOTES = "notes";
	

	//Database creation SQL Statement
	private static final String CREATE_TABLE_PERCEPTION = "CREATE TABLE " + TABLE_PERCEPTION + "("
		+ KEY_PERCEPTION_ID + " INTEGER PRIMARY KEY autoincrement," 
		+ KEY_NAME + " TEXT," 
		+ KEY_RACE + " TEXT," 
		+ KEY_SEX + " TEXT," 
		+ KEY_EYE_COLOR + " TEXT," 
		+ KEY_DATE_OF_BIRTH + " DATETIME," 
		+ KEY_STATE_PROVINCE+ " TEXT," 
		+ KEY_COUNTRY + " TEXT," 
		+ KEY_HEADACHE_START_DATETIME+ " DATETIME," //DATETIME
		+ KEY_HEADACHE_END_DATETIME + " DATETIME," //DATETIME
		+ KEY_ENABLE_DURATION + " INTEGER," 
		+ KEY_HEADACHE_DURATION + " TEXT," 
		+ KEY_HEADACHE_OCCURRED_PLACE + " TEXT," 
		+ KEY_PAIN_LEVEL + " TEXT," 
		+ KEY_POSSIBLE_CAUSE + " TEXT," 
		+ KEY_HEADACHE_LOCATION + " TEXT," 
		+ KEY_HEADACHE_TYPE + " TEXT," 
		+ KEY_EFFECT_SUMMARY + " TEXT," 
		+ KEY_MEDICINE_SUMMARY + " TEXT," 
		+ KEY_MEDICINE_EFFECTIVENESS + " INTEGER," 
		+ KEY_HEADACHE_STOP_AFTER_MEDICINE_WITHIN +" TEXT," 
		+ KEY_NOTES + " TEXT" + ")";






	//Method to create Table
	public static void onCreate(SQLiteDatabase p_sqLiteDatabase){
		// The statement has no IF NOT EXISTS, so execSQL throws an SQLException if the table
		// already exists; onUpgrade drops the table before calling this.
		p_sqLiteDatabase.execSQL(CREATE_TABLE_PERCEPTION);
	}

	//Method to drop table
	public static void onUpgrade(SQLiteDatabase p_sqLiteDatabase, int p_oldVersion, int p_newVersion){
		//Drop old table
		p_sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_PERCEPTION);
		//Recreate
		onCreate(p_sqLiteDatabase);
	}

}
