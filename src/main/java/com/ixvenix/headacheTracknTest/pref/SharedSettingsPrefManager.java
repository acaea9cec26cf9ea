/*
 * Holds the report date range and an option value in static fields and copies them to and from the
 * private SharedPreferences file named by MY_PREFS. init must run first; these load, store and
 * delete methods catch nothing, so a missing Context throws a NullPointerException to the caller.
 * loadFromPref defaults both dates to the current time, the setters change only memory, and
 * storeToPref writes all four values in one commit.
 */
package com.ixvenix.headacheTracknTest.pref;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class SharedSettingsPrefManager {
    public static final String MY_PREFS = "SettingsSharedPref";

    private static String sOtherDateOptionReport;
    private static long sStartDateReport, sEndDateReport;
    /**
     * Stored under the key other_option although its accessors are setEnableOtherOption and
     * getEnableOtherOption; it reads as 0 when that key is absent.
     */
    private static int sOtherOption;

    private static Context sContext;

    public SharedSettingsPrefManager() {
    }
    public static void init(Context context){
        sContext = context;
    }
    public static void loadFromPref(){

        // A single snapshot means that, with neither date stored, start and end are the same
        // instant.
        Calendar calendar = Calendar.getInstance();
        SharedPreferences prefs = sContext.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);

        sStartDateReport = prefs.getLong("start_date_report", calendar.getTimeInMillis());
        sOtherDateOptionReport = prefs.getString("other_date_option_report", "");
        sEndDateReport = prefs.getLong("end_date_report", calendar.getTimeInMillis());
        sOtherOption = prefs.getInt("other_option", 0);
    }
    public static void storeToPref(){
        SharedPreferences prefs = sContext.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putLong("start_date_report", sStartDateReport);
        editor.putString("other_date_option_report", sOtherDateOptionReport);
        editor.putLong("end_date_report", sEndDateReport);
        editor.putInt("other_option", sOtherOption);

        editor.commit();
    }
    /**
     * Removes one stored key; the static field keeps its value until the next loadFromPref.
     */
    public static void deleteSingleEntryFromPref(String entry) {
        SharedPreferences prefs = sContext.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
        prefs.edit().remove(entry).commit();
    }
    /**
     * Clears the file only, so a storeToPref right after this writes the in-memory values back.
     */
    public static void deleteAllEntriesFromPref() {
        SharedPreferences prefs = sContext.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
    }
    public static void setStartDateReport(long start_date_report){
        sStartDateReport = start_date_report;
    }
    public static void setOtherDateOptionReport(String other_date_option_report){
        sOtherDateOptionReport = other_date_option_report;
    }
    public static void setEndDateReport(long end_date_report){
        sEndDateReport = end_date_report;
    }
    public static void setEnableOtherOption(int other_option){
        sOtherOption = other_option;
    }

    public static long getStartDateReport(){
        return sStartDateReport;
    }
    public static String getOtherDateOptionReport(){
        return sOtherDateOptionReport;
    }
    public static long getEndDateReport(){
        return sEndDateReport;
    }
    public static int getEnableOtherOption(){
        return sOtherOption;
    }
}
