/*
 * Keeps one headache record and the patient's details in static fields and copies them to and from
 * the private SharedPreferences file named by MY_PREFS. init must be given a Context before any
 * load, store or delete; each of those catches the NullPointerException a missing Context causes
 * and then does nothing. loadFromPref fills every field from its key or a default, the setters
 * change only memory, and storeToPref writes every field back in one commit. Because all state is
 * static, every caller in the process shares this single record.
 */
package com.ixvenix.headacheTracknTest.pref;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class SharedPerceptionPrefManager {
    public static final String MY_PREFS = "PerceptionSharedPref";

    /**
     * Text fields stay null until loadFromPref or a setter assigns them, so getters called before
     * either return null.
     */
    private static String sLocationOfHeadache,sPainLevel, sPlaceHeadacheOccured, sTypeOfHeadache, sPatientCountry, sPatientStateProvince, sPatientEyeColor, sPatientName, sPatientSex,
            sPatientRace, sHeadacheNote, sHeadacheDuration,sPossibleCause, sEffectsList, sMedicationsList, sHeadacheDurationAfterTakingMedicine, sPerceptionUri, sEffectsSummary,
            sMedicineSummary, sMedicineWorked;

    /**
     * Timestamps in milliseconds as given by Calendar.getTimeInMillis; sPerceptionId is a plain
     * stored number that loadFromPref sets to -1 when its key is absent.
     */
    private static long sHeadacheStartDatetime, sHeadacheEndDatetime,sPerceptionId, sPatientDateOfBirth;
    /**
     * Boxed Boolean starting at false; passing null to setSkipPerception makes the next
     * storeToPref unbox null in putBoolean, throw, and leave through its catch before commit, so
     * nothing is saved.
     */
    private static Boolean sSkipPerception = false;
    /**
     * Stored under the key enable_duration and read back as 0 when that key is absent.
     */
    private static int sEnableDuration;

    /**
     * Assigned only by init; every persistence method dereferences it, so those methods must be
     * called after init.
     */
    private static Context sContext;
    /**
     * Every member is static, so an instance holds no state of its own.
     */
    public SharedPerceptionPrefManager() {
    }
    public static void init(Context context){
        sContext = context;
    }
    public static void loadFromPref(){
        try {
            // One Calendar snapshot supplies the current time for every time default, so an absent
            // date of birth, start and end all get the same timestamp.
            Calendar calendar = Calendar.getInstance();

            // Uses the same file name and mode as storeToPref, so the keys written there are the
            // ones read back here.
            SharedPreferences prefs = sContext.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
            // With no stored value the skip flag reads as false.
            sSkipPerception = prefs.getBoolean("skip_perception", false);
            sEnableDuration = prefs.getInt("enable_duration", 0);

            // -1 marks that no id has been stored.
            sPerceptionId = prefs.getLong("perception_id", -1);
            sPerceptionUri = prefs.getString("perception_uri", "");
            sLocationOfHeadache = prefs.getString("location_of_headache", "");
            // Pain level is kept as text and defaults to "1"; place and type of headache also have
            // non-empty defaults, while every other text field defaults to an empty string.
            sPainLevel = prefs.getString("pain_level", "1");
            sPlaceHeadacheOccured = prefs.getString("place_headache_occured", "Home");
            sPossibleCause = prefs.getString("possible_cause", "");
            sTypeOfHeadache = prefs.getString("type_of_headache","Muscular Contraction Symptoms");
            // An absent date of birth becomes the current time, not zero.
            sPatientDateOfBirth = prefs.getLong("patient_date_of_birth", calendar.getTimeInMillis());
            sPatientCountry = prefs.getString("patient_country", "");
            sPatientStateProvince = prefs.getString("patient_state_province","");
            sPatientEyeColor = prefs.getString("patient_eye_color", "");
            sPatientRace = prefs.getString("patient_race", "");
            sPatientSex = prefs.getString("patient_sex", "");
            sPatientName = prefs.getString("patient_name", "");
            sHeadacheNote = prefs.getString("headache_note", "");

            sHeadacheStartDatetime = prefs.getLong("headache_start_datetime", calendar.getTimeInMillis());
            sHeadacheEndDatetime = prefs.getLong("headache_end_datetime", calendar.getTimeInMillis());
            sHeadacheDuration = prefs.getString("headache_duration", "");
            sEffectsSummary = prefs.getString("effects_summary", "");
            sMedicineSummary = prefs.getString("medicine_summary", "");
            sMedicineWorked = prefs.getString("medicine_worked", "");

            sHeadacheDurationAfterTakingMedicine = prefs.getString("headache_duration_after_taking_medicine", "");
            sEffectsList = prefs.getString("effects_list", "");
            sMedicationsList = prefs.getString("medications_list", "");
        }catch (NullPointerException e){
        }
    }
    /**
     * Writes every static field under the same keys that loadFromPref reads; renaming a key in one
     * method and not the other loses that value on the next load.
     */
    public static void storeToPref(){
        try {
            SharedPreferences prefs = sContext.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("skip_perception", sSkipPerception);
            editor.putInt("enable_duration", sEnableDuration);

            editor.putLong("perception_id", sPerceptionId);
            editor.putString("perception_uri", sPerceptionUri);
            editor.putString("location_of_headache", sLocationOfHeadache);
            editor.putString("pain_level", sPainLevel);
            editor.putString("place_headache_occured", sPlaceHeadacheOccured);
            editor.putString("possible_cause", sPossibleCause);
            editor.putString("type_of_headache",sTypeOfHeadache);
            editor.putLong("patient_date_of_birth", sPatientDateOfBirth);
            editor.putString("patient_country", sPatientCountry);
            editor.putString("patient_state_province",sPatientStateProvince);
            editor.putString("patient_eye_color", sPatientEyeColor);
            editor.putString("patient_race", sPatientRace);
            editor.putString("patient_sex", sPatientSex);
            editor.putString("patient_name", sPatientName);
            editor.putString("headache_note", sHeadacheNote);

            editor.putLong("headache_start_datetime", sHeadacheStartDatetime);
            editor.putLong("headache_end_datetime", sHeadacheEndDatetime);
            editor.putString("headache_duration", sHeadacheDuration);
            editor.putString("effects_summary", sEffectsSummary);
            editor.putString("medicine_summary", sMedicineSummary);
            editor.putString("medicine_worked", sMedicineWorked);

            editor.putString("headache_duration_after_taking_medicine", sHeadacheDurationAfterTakingMedicine);
            editor.putString("effects_list", sEffectsList);
            editor.putString("medications_list", sMedicationsList);

            // commit writes synchronously and returns a success flag that is not checked here; if
            // any put above throws, commit is never reached and nothing is written.
            editor.commit();
        }catch (NullPointerException e){
        }
    }
    /**
     * Removes one key by its stored name, for example "pain_level", from the file; the matching
     * static field keeps its value, so a later storeToPref writes it back.
     */
    public static void deleteSingleEntryFromPref(String entry) {
        try {
            SharedPreferences prefs = sContext.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
            prefs.edit().remove(entry).commit();
        }catch (NullPointerException e) {
        }
    }
    /**
     * Empties the file but not the static fields: a loadFromPref afterward resets them to their
     * defaults, while a storeToPref would write the old values again.
     */
    public static void deleteAllEntriesFromPref() {
        try {
            SharedPreferences prefs = sContext.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
            prefs.edit().clear().commit();
        }catch (NullPointerException e) {
        }
    }
    /**
     * Setters change only the in-memory copy; storeToPref must run for a change to reach the file.
     */
    public static void setSkipPerception(Boolean skip_perception){
        sSkipPerception = skip_perception;
    }
    public static void setEnableDuration(int enable_duration){
        sEnableDuration = enable_duration;
    }
    public static void setPerceptionId(long perception_id){
        sPerceptionId = perception_id;
    }
    public static void setPerceptionUri(String perception_uri){
        sPerceptionUri = perception_uri;
    }
    public static void setLocationOfHeadache(String location_headache){
        sLocationOfHeadache = location_headache;
    }
    public static void setPainLevel(String patient_pain_level){
        sPainLevel = patient_pain_level;
    }
    public static void setPlaceHeadacheOccured(String place_headache_occured){
        sPlaceHeadacheOccured = place_headache_occured;
    }
    public static void setPossibleCause(String possible_cause){
        sPossibleCause = possible_cause;
    }
    public static void setTypeOfHeadache(String type_of_headache){
        sTypeOfHeadache = type_of_headache;
    }
    public static void setPatientDateOfBirth(long patient_date_of_birth){
        sPatientDateOfBirth = patient_date_of_birth;
    }
    public static void setPatientCountry(String patient_country){
        sPatientCountry = patient_country;
    }
    public static void setPatientStateProvince(String patient_state_province){
        sPatientStateProvince = patient_state_province;
    }
    public static void setPatientEyeColor(String patient_eye_color){
        sPatientEyeColor = patient_eye_color;
    }
    public static void setPatientRace(String patient_race){
        sPatientRace = patient_race;
    }
    public static void setPatientSex(String patient_sex){
        sPatientSex = patient_sex;
    }
    public static void setPatientName(String patient_name){
        sPatientName = patient_name;
    }
    public static void setHeadacheNote(String headache_note){
        sHeadacheNote = headache_note;
    }
    /**
     * Start, end and the text duration are stored separately, and no method here derives one from
     * the others.
     */
    public static void setHeadacheStartDateTime(long headache_start_datetime){
        sHeadacheStartDatetime = headache_start_datetime;
    }
    public static void setHeadacheEndDateTime(long headache_end_datetime){
        sHeadacheEndDatetime = headache_end_datetime;
    }
    public static void setHeadacheDuration(String headache_duration){
        sHeadacheDuration = headache_duration;
    }
    public static void setEffectsSummary (String effects_summary) {sEffectsSummary = effects_summary;}
    public static void setMedicineSummary (String medicine_summary) {sMedicineSummary = medicine_summary;}
    public static void setMedicineWorked (String medicine_worked) {sMedicineWorked = medicine_worked;}
    public static void setHeadacheDurationAfterTakingMedicine(String headache_duration_after_taking_medicine){
        sHeadacheDurationAfterTakingMedicine = headache_duration_after_taking_medicine;
    }
    public static void setEffectsList(String list_of_effects){sEffectsList = list_of_effects;}
    public static void setMedicationsList(String list_of_medications){sMedicationsList = list_of_medications;}

    /**
     * Getters return what is in memory, so after a process restart they show the initial values
     * until loadFromPref runs.
     */
    public static Boolean getSkipPerception(){
        return sSkipPerception;
    }
    public static int getEnableDuration(){
        return sEnableDuration;
    }
    public static long getPerceptionId(){
        return sPerceptionId;
    }
    public static String getPerceptionUri(){
        return sPerceptionUri;
    }
    public static String getLocationOfHeadache(){
        return sLocationOfHeadache;
    }
    public static String getPainLevel(){
        return sPainLevel;
    }
    public static String getPlaceHeadacheOccured(){
        return sPlaceHeadacheOccured;
    }
    public static String getPossibleCause(){
        return sPossibleCause;
    }
    public static String getTypeOfHeadache(){
        return sTypeOfHeadache;
    }
    public static long getPatientDateOfBirth(){
        return sPatientDateOfBirth;
    }
    public static String getPatientCountry(){
        return sPatientCountry;
    }
    public static String getPatientStateProvince(){
        return sPatientStateProvince;
    }
    public static String getPatientEyeColor(){
        return sPatientEyeColor;
    }
    public static String getPatientRace(){
        return sPatientRace;
    }
    public static String getPatientSex(){
        return sPatientSex;
    }
    public static String getPatientName(){
        return sPatientName;
    }
    public static String getHeadacheNote(){
        return sHeadacheNote;
    }
    public static long getHeadacheStartDateTime(){
        return sHeadacheStartDatetime;
    }
    public static long getHeadacheEndDateTime(){
        return sHeadacheEndDatetime;
    }
    public static String getHeadacheDuration(){
        return sHeadacheDuration;
    }
    public static String getEffectsSummary(){
        return sEffectsSummary;
    }
    public static String getMedicineSummary(){
        return sMedicineSummary;
    }
    public static String getMedicineWorked() {return sMedicineWorked;}
    public static String getHeadacheDurationAfterTakingMedicine(){
        return sHeadacheDurationAfterTakingMedicine;
    }
    public static String getEffectsList(){
        return sEffectsList;
    }
    /**
     * The name differs from setMedicationsList, but both use the same field and key.
     */
    public static String getMedicationList(){
        return sMedicationsList;
    }
}
