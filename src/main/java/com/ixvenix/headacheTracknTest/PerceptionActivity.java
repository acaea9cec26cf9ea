/*
 * Lets the user create or edit one headache record: when it started and ended, where it happened,
 * pain level, type, causes, locations, effects, medicines and notes. If the intent extras hold the
 * content Uri of an existing record, onCreate loads it into SharedPerceptionPrefManager and the
 * four selected-item lists; otherwise it clears the stored summaries. It then fills the three
 * single-choice spinners from string arrays and the four multi-choice spinners from content
 * provider tables, and sets the views from preferences. The preference manager is the state shared
 * by loading, display and saving. The floating button copies the views back into preferences,
 * writes the main row through HeadacheTrackerContentProvider, rewrites the linked medicine,
 * effect, location and cause rows, and finishes.
 */
package com.ixvenix.headacheTracknTest;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixvenix.headacheTracknTest.adapter.CustomSpinnerAdapter;
import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;
import com.ixvenix.headacheTracknTest.global.Global;
import com.ixvenix.headacheTracknTest.gui.MultiSpinner;
import com.ixvenix.headacheTracknTest.model.ListItem;
import com.ixvenix.headacheTracknTest.pref.SharedPerceptionPrefManager;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the click listener for the two date fields and as the item listener for the three
 * single-choice spinners. Each multi-spinner gets its own anonymous listener in onCreate, so
 * selection changes for those are handled there.
 */
public class PerceptionActivity extends AppCompatActivity implements View.OnClickListener, MultiSpinner.MultiSpinnerListener, AdapterView.OnItemSelectedListener {

    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    private CustomSpinnerAdapter adapter;
    private Spinner mLocationSpinner;
    private Spinner mPainLevelSpinner;
    private Spinner mTypeOfHeadacheSpinner;
    private ArrayAdapter<String> locationDataAdapter;
    private ArrayAdapter<String> mPainLevelDataAdapter;
    private ArrayAdapter<String> mTypeHeadacheDataAdapter;
    private TextView startHeadacheDateTime;
    private TextView endHeadacheDateTime;
    /**
     * Scratch string that saveViewsOnPreference reuses for each value it writes to preferences.
     */
    private String mSelectedValue;
    /**
     * Content Uri of the record being edited, taken from the intent extras; it stays null for a
     * new entry.
     */
    private Uri mPerceptionUri ;
    private Toolbar mToolbar;
    private MultiSpinner multiCauseSpinner;
    /**
     * Each all* list holds every option read from its provider table, in cursor order, and the
     * matching *Selected list holds the chosen options as ListItem objects. A MultiSpinner
     * callback reports position i, which indexes the all* list, so each all* list must keep the
     * order it had when passed to setItems.
     */
    private List<String> allCauses = new ArrayList<>();
    private List<ListItem> causesSelected = new ArrayList<>();
    private MultiSpinner multiLocationSpinner;
    private List<String> allLocations = new ArrayList<>();
    private List<ListItem> locationsSelected = new ArrayList<>();
    private MultiSpinner multiEffectsSpinner;
    private List<String> allEffects = new ArrayList<>();
    private List<ListItem> effectsSelected = new ArrayList<>();
    private MultiSpinner multiMedicinesSpinner;
    private List<String> allMedicines = new ArrayList<>();
    private List<ListItem> medicinesSelected = new ArrayList<>();
    private EditText notesEditText;
    /**
     * Set to 1 when an existing record is opened for editing and left at 0 for a new one.
     */
    public int state = 0;
    private int mYear, mMonth, mDay, mHour, mMinute;

    /**
     * Start and end both default to the moment of construction, so a new record begins as a
     * zero-length headache and both pickers open at the current time. fillData and
     * setViewsOnPreference later overwrite these values. Initializers of the fields declared
     * below, such as mFormatter, run before this body; the two millisecond fields have no
     * initializer, so only this body sets them.
     */
    public PerceptionActivity() {
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        startHeadacheDateTimeinMils = date.getTime();

        Calendar mv = Calendar.getInstance();
        Date dt2 = mv.getTime();
        endHeadacheDateTimeinMils = dt2.getTime();

        // current date
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        // current time
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
    }

    public int year, month, day, hour, minute;
    private SimpleDateFormat mFormatter = new SimpleDateFormat("MMMM dd yyyy hh:mm aa");
    /**
     * Epoch milliseconds of the headache start and end. The pickers write these fields, onClick
     * passes them to the pickers as their initial dates, and saveViewsOnPreference computes the
     * duration from their difference.
     */
    private long startHeadacheDateTimeinMils,endHeadacheDateTimeinMils;
    /**
     * Picker callback for the start field. It stores the chosen instant, then shows it with a
     * two-digit month and day, a four-digit year and 12-hour time with an AM/PM marker. Only the
     * text view changes here; the value reaches preferences and the database when the record is
     * saved.
     */
    private SlideDateTimeListener startHeadacheListener = new SlideDateTimeListener() {
        @Override
        public void onDateTimeSet(Date date) {
            startHeadacheDateTimeinMils = date.getTime();
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(startHeadacheDateTimeinMils);
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "MM/dd/yyyy hh:mm aa");

            startHeadacheDateTime.setText(dateFormat.format(c.getTime()));
        }

        // Cancelling leaves the stored start time unchanged and only shows a short toast.
        @Override
        public void onDateTimeCancel() {
            // Overriding onDateTimeCancel() is optional.
            Toast.makeText(PerceptionActivity.this,
                    "Canceled", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Works like the start listener but for the end field. The end is not compared with the start,
     * so an end before the start produces a negative duration at save time.
     */
    private SlideDateTimeListener endHeadacheListener = new SlideDateTimeListener() {
        @Override
        public void onDateTimeSet(Date date) {
            endHeadacheDateTimeinMils = date.getTime();
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(endHeadacheDateTimeinMils);
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "MM/dd/yyyy hh:mm aa");
            endHeadacheDateTime.setText(dateFormat.format(c.getTime()));
        }

        @Override
        public void onDateTimeCancel() {
            // Overriding onDateTimeCancel() is optional.
            Toast.makeText(PerceptionActivity.this,
                    "Canceled", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perception);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extras decide between editing an existing record and starting a new one.
        final Bundle extras = getIntent().getExtras();

        // Perception passed from the other activity

        if (extras != null) {
            // The caller passes the record Uri under this key. Storing the Uri string in
            // preferences is what later makes the save handler update this row instead of
            // inserting one. fillData can run before any view is looked up because it writes only
            // preferences and the selected lists, never views.
            mPerceptionUri = extras.getParcelable("vnd.android.cursor.item/question");
            SharedPerceptionPrefManager.setPerceptionUri(mPerceptionUri.toString());
            fillData(mPerceptionUri);
            // invalidateOptionsMenu asks the framework to rebuild the options menu through
            // onCreateOptionsMenu.
            state = 1;
            invalidateOptionsMenu();

        }	else {
            // A new entry clears the four summaries so the multi-spinners start without stale
            // text. The stored perception Uri is not reset here, so whether saving inserts or
            // updates depends only on what preferences already hold.
            SharedPerceptionPrefManager.setEffectsSummary("");
            SharedPerceptionPrefManager.setPossibleCause("");
            SharedPerceptionPrefManager.setLocationOfHeadache("");
            SharedPerceptionPrefManager.setMedicineSummary("");

        }

        // The drawable on the right of each date field works as a drop-down cue, and a click on
        // either field reaches onClick.
        startHeadacheDateTime = findViewById(R.id.date_textview_headache_start);
        startHeadacheDateTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_drop_circle_outline_black_24dp, 0);
        startHeadacheDateTime.setOnClickListener(this);

        endHeadacheDateTime = findViewById(R.id.datetime_textview_headache_end);
        endHeadacheDateTime.setCompoundDrawablesWithIntrinsicBounds(0 ,0, R.drawable.ic_arrow_down_drop_circle_outline_black_24dp, 0);
        endHeadacheDateTime.setOnClickListener(this);

        // All three single-choice spinners report to this activity, whose handlers do nothing.
        // Their values are read with getSelectedItem only when the record is saved.
        mLocationSpinner = findViewById(R.id.datetime_spinner_location);
        mLocationSpinner.setOnItemSelectedListener(this);

        mPainLevelSpinner = findViewById(R.id.perception_spinner_pain_level);
        mPainLevelSpinner.setOnItemSelectedListener(this);

        mTypeOfHeadacheSpinner = findViewById(R.id.perception_spinner_type_of_headache);
        mTypeOfHeadacheSpinner.setOnItemSelectedListener(this);

        notesEditText = findViewById(R.id.notes_edittext);

        // The adapters must be set before setViewsOnPreference, because that method selects items
        // by position.
        loadSpinnerData();

        //
        // -- 01. Medicine List
        //
        final String[] projection_medicine = new String[]{
                "_id", "medicine_name"};

        // Reads every medicine name in cursor order. A null cursor leaves the list empty, and
        // moveToFirst returns false on an empty table, so the loop body never runs then.
        Cursor cursor_m = getContentResolver().query(HeadacheTrackerContentProvider.CONTENT_URI_MEDICINE, projection_medicine, null, null, null);
        if (cursor_m != null){
            if (cursor_m.moveToFirst()) {
                do{
                    allMedicines.add(cursor_m.getString(cursor_m.getColumnIndexOrThrow("medicine_name")));
                } while(cursor_m.moveToNext());
            }
            cursor_m.close();
        }

        multiMedicinesSpinner = (MultiSpinner) findViewById(R.id.perception_spinner_medication);
        // setItems receives the selected list, which fillData has already filled when editing, and
        // the stored summary text. The callback rebuilds medicinesSelected from scratch each time
        // and maps each true position to the name at that index of allMedicines; for example,
        // {false, true, true} over three medicines adds the second and third.
        multiMedicinesSpinner.setItems(allMedicines, medicinesSelected, SharedPerceptionPrefManager.getMedicineSummary(), new MultiSpinner.MultiSpinnerListener() {
            @Override
            public void onItemsSelected(boolean[] selected) {
                medicinesSelected.clear();
                for (int i = 0; i < selected.length; i++) {
                    if (selected[i]) {
                        medicinesSelected.add(new ListItem(allMedicines.get(i).toString(), 1));
                    }
                }

            }
        });

        //
        // -- 02. Effects List
        //
        final String[] projection_effects = new String[]{
                "_id", "effect_text"};

        // Same pattern as the medicine list, reading effect texts.
        Cursor cursor_e = getContentResolver().query(HeadacheTrackerContentProvider.CONTENT_URI_EFFECTS, projection_effects, null, null, null);
        if (cursor_e != null){
            if (cursor_e.moveToFirst()) {
                do{
                    allEffects.add(cursor_e.getString(cursor_e.getColumnIndexOrThrow("effect_text")));
                } while(cursor_e.moveToNext());
            }
            cursor_e.close();
        }

        multiEffectsSpinner = (MultiSpinner) findViewById(R.id.perception_spinner_effects);
        // Rebuilds effectsSelected from the positions marked true, indexing allEffects.
        multiEffectsSpinner.setItems(allEffects, effectsSelected, SharedPerceptionPrefManager.getEffectsSummary(), new MultiSpinner.MultiSpinnerListener() {
            @Override
            public void onItemsSelected(boolean[] selected) {
                effectsSelected.clear();
                for (int i = 0; i < selected.length; i++) {
                    if (selected[i]) {
                        effectsSelected.add(new ListItem(allEffects.get(i).toString(), 1));

                    }
                }

            }
        });

        //
        // -- 03. Location List
        //
        final String[] projection_locations = new String[]{
                "_id", "headache_location_name"};

        // Same pattern, reading headache location names.
        Cursor cursor_l = getContentResolver().query(HeadacheTrackerContentProvider.CONTENT_URI_LOCATION, projection_locations, null, null, null);
        if (cursor_l != null){
            if (cursor_l.moveToFirst()) {
                do{
                    allLocations.add(cursor_l.getString(cursor_l.getColumnIndexOrThrow("headache_location_name")));
                } while(cursor_l.moveToNext());
            }
            cursor_l.close();
        }

        multiLocationSpinner = (MultiSpinner) findViewById(R.id.perception_spinner_location_of_headache);
        // Rebuilds locationsSelected from the positions marked true, indexing allLocations.
        multiLocationSpinner.setItems(allLocations, locationsSelected, SharedPerceptionPrefManager.getLocationOfHeadache(), new MultiSpinner.MultiSpinnerListener() {
            @Override
            public void onItemsSelected(boolean[] selected) {
                locationsSelected.clear();
                for (int i = 0; i < selected.length; i++) {
                    if (selected[i]) {
                        locationsSelected.add(new ListItem(allLocations.get(i).toString(), 1));
                    }
                }
            }
        });

        //
        // -- 04. Cause List
        //
        final String[] projection_causes = new String[]{
                "_id", "cause_name"};

        // Same pattern, reading cause names.
        Cursor cursor_c = getContentResolver().query(HeadacheTrackerContentProvider.CONTENT_URI_CAUSE, projection_causes, null, null, null);
        if (cursor_c != null){
            if (cursor_c.moveToFirst()) {
                do{
                    allCauses.add(cursor_c.getString(cursor_c.getColumnIndexOrThrow("cause_name")));
                } while(cursor_c.moveToNext());
            }
            cursor_c.close();
        }

        multiCauseSpinner = (MultiSpinner) findViewById(R.id.perception_spinner_possible_cause);
        // Rebuilds causesSelected from the positions marked true, indexing allCauses.
        multiCauseSpinner.setItems(allCauses, causesSelected, SharedPerceptionPrefManager.getPossibleCause(), new MultiSpinner.MultiSpinnerListener() {
            @Override
            public void onItemsSelected(boolean[] selected) {
                causesSelected.clear();
                for (int i = 0; i < selected.length; i++) {
                    if (selected[i]) {
                        causesSelected.add(new ListItem(allCauses.get(i).toString(), 1));
                    }
                }
            }

        });
        // Runs after every spinner has its adapter and after fillData, so the views show either
        // the loaded record or whatever an earlier session left in preferences.
        setViewsOnPreference();
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set the Saving values in Preferences
                try {

                    // saveViewsOnPreference writes the views into preferences and stores them;
                    // loadFromPref then reloads them, so the ContentValues below come from
                    // persisted values. Any NullPointerException in these steps is caught with no
                    // message and skips finish(), so the screen stays open and keeps any writes
                    // already made.
                    saveViewsOnPreference();
                    SharedPerceptionPrefManager.loadFromPref();
                    ContentValues values = new ContentValues();
                    values.put("headache_start_datetime", SharedPerceptionPrefManager.getHeadacheStartDateTime());
                    values.put("headache_end_datetime", SharedPerceptionPrefManager.getHeadacheEndDateTime());
                    values.put("enable_duration", SharedPerceptionPrefManager.getEnableDuration());
                    values.put("headache_duration", SharedPerceptionPrefManager.getHeadacheDuration());
                    values.put("headache_occurred_place", SharedPerceptionPrefManager.getPlaceHeadacheOccured());

                    // When the skip flag is set, pain level, cause, location and type are left out
                    // of values. An update then keeps those columns as they are, and an insert
                    // leaves them unset.
                    if(! SharedPerceptionPrefManager.getSkipPerception()) {
                        values.put("pain_level",SharedPerceptionPrefManager.getPainLevel());
                        values.put("possible_cause", SharedPerceptionPrefManager.getPossibleCause());
                        values.put("headache_location", SharedPerceptionPrefManager.getLocationOfHeadache());
                        values.put("headache_type", SharedPerceptionPrefManager.getTypeOfHeadache());

                    }
                    values.put("effect_summary", SharedPerceptionPrefManager.getEffectsSummary());
                    values.put("medicine_summary", SharedPerceptionPrefManager.getMedicineSummary());
                    values.put("medicine_effectiveness", SharedPerceptionPrefManager.getMedicineWorked());
                    values.put("headache_stop_after_medicine_within", SharedPerceptionPrefManager.getHeadacheDurationAfterTakingMedicine());
                    values.put("notes", SharedPerceptionPrefManager.getHeadacheNote());

                    // A non-empty stored Uri means the record exists: the row is updated in place,
                    // its id is parsed from the Uri's last path segment, and the id is published
                    // in Global and in preferences.
                    if (! "".equals(SharedPerceptionPrefManager.getPerceptionUri())) {
                        getContentResolver().update(Uri.parse(SharedPerceptionPrefManager.getPerceptionUri()), values, null, null);
                        // Fetching the perception Id
                        long perceptionFromUri = ContentUris.parseId(Uri.parse(SharedPerceptionPrefManager.getPerceptionUri()));
                        // Save in global vars
                        Global.PERCEPTION_ID = perceptionFromUri;
                        SharedPerceptionPrefManager.setPerceptionId(perceptionFromUri);

                        // Removing the linked rows before inserting them again
                        getContentResolver().delete(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION_EFFECT, "perception_id="+perceptionFromUri, null);
                        getContentResolver().delete(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION_MEDICINE, "perception_id="+perceptionFromUri, null);
                        getContentResolver().delete(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION_LOCATION, "perception_id="+perceptionFromUri, null);
                        getContentResolver().delete(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION_CAUSE, "perception_id="+perceptionFromUri, null);

                        // After the four deletes above, one link row is inserted per selected
                        // item. The link tables then match the current selections exactly:
                        // deselected items disappear and kept items are not duplicated.
                        for (int i = 0; i < medicinesSelected.size(); i++) {
                            ContentValues perceptionValues = new ContentValues();
                            perceptionValues.put("perception_id", perceptionFromUri);
                            perceptionValues.put("medicine_name", medicinesSelected.get(i).getName());
                            getContentResolver().insert(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION_MEDICINE, perceptionValues);
                        }
                        for (int i = 0; i < effectsSelected.size(); i++) {
                            ContentValues perceptionValues = new ContentValues();
                            perceptionValues.put("perception_id", perceptionFromUri);
                            perceptionValues.put("effect_text", effectsSelected.get(i).getName());
                            getContentResolver().insert(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION_EFFECT, perceptionValues);
                        }
                        for (int i = 0; i < locationsSelected.size(); i++) {
                            ContentValues perceptionValues = new ContentValues();
                            perceptionValues.put("perception_id", perceptionFromUri);
                            perceptionValues.put("headache_location_text", locationsSelected.get(i).getName());
                            getContentResolver().insert(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION_LOCATION, perceptionValues);
                        }
                        for (int i = 0; i < causesSelected.size(); i++) {
                            ContentValues perceptionValues = new ContentValues();
                            perceptionValues.put("perception_id", perceptionFromUri);
                            perceptionValues.put("cause_text", causesSelected.get(i).getName());
                            getContentResolver().insert(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION_CAUSE, perceptionValues);
                        }


                    } else {
                        // New record: the provider returns the Uri of the inserted row, and its id
                        // keys the link rows. The Uri is stored, so any later save that finds it
                        // in preferences updates this row instead of inserting another.
                        Uri perceptionCreatedUri = getContentResolver().insert(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, values);
                        // Fetching the perception Id
                        long perceptionFromUri = ContentUris.parseId(perceptionCreatedUri);
                        // Save in global vars
                        Global.PERCEPTION_ID = perceptionFromUri;
                        SharedPerceptionPrefManager.setPerceptionId(perceptionFromUri);
                        SharedPerceptionPrefManager.setPerceptionUri(perceptionCreatedUri.toString());

                        // No link rows can exist yet for a fresh id, so the rows are inserted
                        // without deleting first.
                        for (int i = 0; i < medicinesSelected.size(); i++) {
                            ContentValues perceptionValues = new ContentValues();
                            perceptionValues.put("perception_id", perceptionFromUri);
                            perceptionValues.put("medicine_name", medicinesSelected.get(i).getName());
                            getContentResolver().insert(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION_MEDICINE, perceptionValues);
                        }
                        for (int i = 0; i < effectsSelected.size(); i++) {
                            ContentValues perceptionValues = new ContentValues();
                            perceptionValues.put("perception_id", perceptionFromUri);
                            perceptionValues.put("effect_text", effectsSelected.get(i).getName());
                            getContentResolver().insert(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION_EFFECT, perceptionValues);
                        }
                        for (int i = 0; i < locationsSelected.size(); i++) {
                            ContentValues perceptionValues = new ContentValues();
                            perceptionValues.put("perception_id", perceptionFromUri);
                            perceptionValues.put("headache_location_text", locationsSelected.get(i).getName());
                            getContentResolver().insert(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION_LOCATION, perceptionValues);
                        }
                        for (int i = 0; i < causesSelected.size(); i++) {
                            ContentValues perceptionValues = new ContentValues();
                            perceptionValues.put("perception_id", perceptionFromUri);
                            perceptionValues.put("cause_text", causesSelected.get(i).getName());
                            getContentResolver().insert(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION_CAUSE, perceptionValues);
                        }

                    }

                    // Persists the id and Uri set above. finish runs only after every write has
                    // gone through.
                    SharedPerceptionPrefManager.storeToPref();
                    Toast.makeText(getApplicationContext(), "Headache Saved", Toast.LENGTH_LONG).show();
                    // Finish Activity
                    finish();
                } catch (NullPointerException e) {

                }
            } // end onClick(...)
        });



    }

    @Override
    public void onClick(View view) {
        // A field holding 0 falls back to the current time; otherwise the picker opens at the
        // stored instant.
        Date startHeadacheDate = new Date();
        if (startHeadacheDateTimeinMils != 0){
            startHeadacheDate.setTime(startHeadacheDateTimeinMils);
        }
        Date endHeadacheDate = new Date();
        if (endHeadacheDateTimeinMils != 0){
            endHeadacheDate.setTime(endHeadacheDateTimeinMils);
        }


        // Only the two date fields register this listener; any other id matches no case and does
        // nothing.
        switch (view.getId ()){

            //Event 1 : Display the Date Picker
            case R.id.date_textview_headache_start:
                // The picker is shown through the support fragment manager, and its result arrives
                // later in startHeadacheListener, not in this method.
                new SlideDateTimePicker.Builder(getSupportFragmentManager())
                        .setListener(startHeadacheListener)
                        .setInitialDate(startHeadacheDate)
                        .setIndicatorColor(Color.parseColor("#FF8000"))
                        .build()
                        .show();
                break;

            case R.id.datetime_textview_headache_end:
                new SlideDateTimePicker.Builder(getSupportFragmentManager())
                        .setListener(endHeadacheListener)
                        .setInitialDate(endHeadacheDate)
                        .setIndicatorColor(Color.parseColor("#FF8000"))
                        .build()
                        .show();
                break;
        } // end switch(...)

    }


    /**
     * Copies stored values from preferences into the views and into the two millisecond fields.
     * Later picker opens and the duration calculation therefore start from the stored times, not
     * the constructor's defaults.
     */
    public void setViewsOnPreference(){



        // Reloads first, so values fillData has just stored are the ones shown.
        SharedPerceptionPrefManager.loadFromPref();

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(SharedPerceptionPrefManager.getHeadacheStartDateTime());
        // Keep in fields
        startHeadacheDateTimeinMils = SharedPerceptionPrefManager.getHeadacheStartDateTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "MM/dd/yyyy hh:mm aa");
        String date_str1 = dateFormat.format(c.getTime());
        startHeadacheDateTime.setText(date_str1);

        Calendar mv = Calendar.getInstance();
        mv.setTimeInMillis(SharedPerceptionPrefManager.getHeadacheEndDateTime());
        // Keep in fields
        endHeadacheDateTimeinMils = SharedPerceptionPrefManager.getHeadacheEndDateTime();
        SimpleDateFormat dateFormat2 = new SimpleDateFormat(
                "MM/dd/yyyy hh:mm aa");
        String date_str2 = dateFormat2.format(mv.getTime());
        endHeadacheDateTime.setText(date_str2);


        // Each single-choice selection is the position of the stored text in the same array
        // resource that loadSpinnerData used. A stored text that is not in the array, or is null,
        // gives index -1.
        String[] placeHeadacheOccured = getResources().getStringArray(R.array.place_headache_occured);
        ArrayList<String> placeHeadacheOccuredList = new ArrayList<>(Arrays.asList(placeHeadacheOccured));
        int index1 = placeHeadacheOccuredList.indexOf(SharedPerceptionPrefManager.getPlaceHeadacheOccured());
        mLocationSpinner.setSelection(index1);

        // Same lookup for the pain level.
        String[] painLevelData = getResources().getStringArray(R.array.pain_level);
        ArrayList<String> painLevelList = new ArrayList<>(Arrays.asList(painLevelData));
        int index2 = painLevelList.indexOf(SharedPerceptionPrefManager.getPainLevel());
        mPainLevelSpinner.setSelection(index2);

        // Same lookup for the headache type.
        String[] headacheTypeData = getResources().getStringArray(R.array.type_of_headache);
        ArrayList<String> headacheTypeList = new ArrayList<>(Arrays.asList(headacheTypeData));
        int index3 = headacheTypeList.indexOf(SharedPerceptionPrefManager.getTypeOfHeadache());
        mTypeOfHeadacheSpinner.setSelection(index3);


        // The notes are restored from preferences into the same field that saveViewsOnPreference
        // reads back.
        notesEditText.setText(SharedPerceptionPrefManager.getHeadacheNote());

    }


    /**
     * Loads one record from uri into preferences and the four selected lists, touching no views.
     * Only the cursor's first row is used; several projected columns are never read below.
     */
    private void fillData(Uri uri){
        String[] projection = { "_id",
                "sex",
                "name",
                "race",
                "eye_color",
                "date_of_birth",
                "state_province",
                "country",
                "enable_duration",
                "headache_duration",
                "headache_end_datetime",
                "headache_location",
                "headache_occurred_place",
                "headache_start_datetime",
                "headache_stop_after_medicine_within",
                "headache_type",
                "medicine_effectiveness",
                "effect_summary",
                "medicine_summary",
                "notes",
                "pain_level",
                "possible_cause"};


        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null){
            // Expects the Uri to address a single row, which moveToFirst positions on.
            cursor.moveToFirst();

            // The row id is stored and later keys the link-table queries below.
            long perceptionId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            SharedPerceptionPrefManager.setPerceptionId(perceptionId);


            // Times are read as text and parsed to epoch milliseconds. A null leaves both the
            // preference and the field at their earlier values, and text that fails to parse shows
            // a toast and also leaves both unchanged.
            String headacheStartTimeinMils = cursor.getString(cursor.getColumnIndexOrThrow("headache_start_datetime"));

            if (headacheStartTimeinMils != null){
                try{
                    SharedPerceptionPrefManager.setHeadacheStartDateTime(Long.parseLong(headacheStartTimeinMils));
                    startHeadacheDateTimeinMils = Long.parseLong(headacheStartTimeinMils);
                } catch (NumberFormatException nfe) {
                    Toast.makeText(this,"Headache Start Date - Not OK",Toast.LENGTH_LONG).show();
                }
            }

            // Same handling for the end time.
            String headacheEndTimeinMils = cursor.getString(cursor.getColumnIndexOrThrow("headache_end_datetime"));

            if (headacheEndTimeinMils != null){
                try{
                    SharedPerceptionPrefManager.setHeadacheEndDateTime(Long.parseLong(headacheEndTimeinMils));
                    endHeadacheDateTimeinMils = Long.parseLong(headacheEndTimeinMils);
                } catch (NumberFormatException nfe) {
                    Toast.makeText(this,"Headache End Date - Not OK",Toast.LENGTH_LONG).show();
                }
            }

            // enable_duration is read as an int and stored unchanged.
            int  enableDuration = cursor.getInt(cursor.getColumnIndexOrThrow("enable_duration"));
            SharedPerceptionPrefManager.setEnableDuration(enableDuration);


            String headacheDuration = cursor.getString(cursor.getColumnIndexOrThrow("headache_duration"));
            SharedPerceptionPrefManager.setHeadacheDuration(headacheDuration) ;

            String headacheLocation = cursor.getString(cursor.getColumnIndexOrThrow("headache_location"));
            SharedPerceptionPrefManager.setLocationOfHeadache(headacheLocation)  ;

            String headacheOccuredPlace = cursor.getString(cursor.getColumnIndexOrThrow("headache_occurred_place"));
            SharedPerceptionPrefManager.setPlaceHeadacheOccured(headacheOccuredPlace);

            String headacheAfterMedicine = cursor.getString(cursor.getColumnIndexOrThrow("headache_stop_after_medicine_within"));
            SharedPerceptionPrefManager.setHeadacheDurationAfterTakingMedicine(headacheAfterMedicine) ;

            String headacheType = cursor.getString(cursor.getColumnIndexOrThrow("headache_type"));
            SharedPerceptionPrefManager.setTypeOfHeadache(headacheType);

            String medicineWorked = cursor.getString(cursor.getColumnIndexOrThrow("medicine_effectiveness"));
            SharedPerceptionPrefManager.setMedicineWorked(medicineWorked) ;

            String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
            SharedPerceptionPrefManager.setHeadacheNote(notes);

            String painLevel = cursor.getString(cursor.getColumnIndexOrThrow("pain_level"));
            SharedPerceptionPrefManager.setPainLevel(painLevel);

            String possibleCause = cursor.getString(cursor.getColumnIndexOrThrow("possible_cause"));
            SharedPerceptionPrefManager.setPossibleCause (possibleCause);

            String medicineSummary = cursor.getString(cursor.getColumnIndexOrThrow("medicine_summary"));
            SharedPerceptionPrefManager.setMedicineSummary(medicineSummary);

            String effectsSummary = cursor.getString(cursor.getColumnIndexOrThrow("effect_summary"));
            SharedPerceptionPrefManager.setEffectsSummary(effectsSummary);

            // Persists every value set above before the link queries, which only fill in-memory
            // lists.
            SharedPerceptionPrefManager.storeToPref ();

            // Fetching Perception Medicine with foreign keys
            final String[] projectionMedicines = new String[] {
                    "_id",
                    "perception_id",
                    "medicine_name"};


            // Link rows are fetched by appending the record id to the link table Uri as an extra
            // path segment.
            Uri medicinesPerceptionUri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION_MEDICINE + "/" + perceptionId);
            Cursor cursorPerceptionMedicine = getContentResolver().query(medicinesPerceptionUri, projectionMedicines, null, null, null);
            medicinesSelected.clear();
            if (cursorPerceptionMedicine != null) {
                // On an empty cursor moveToFirst fails but the do-while body still runs once; the
                // getCount check keeps it from reading a row, and moveToNext then ends the loop.
                cursorPerceptionMedicine.moveToFirst();
                do{
                    if (cursorPerceptionMedicine.getCount() > 0){
                        medicinesSelected.add(new ListItem(cursorPerceptionMedicine.getString(cursorPerceptionMedicine.getColumnIndexOrThrow("medicine_name")) , 1));
                    }
                }  while (cursorPerceptionMedicine.moveToNext());
                cursorPerceptionMedicine.close();
            }
            // Fetching Effects with foreign keys
            final String[] projectionEffects = new String[] {
                    "_id",
                    "perception_id",
                    "effect_text"};


            // Same fetch and loop for the effect link rows.
            Uri effectsPerceptionUri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION_EFFECT + "/" + perceptionId);
            Cursor cursorPerceptionEffect = getContentResolver().query(effectsPerceptionUri, projectionEffects, null, null, null);
            effectsSelected.clear();
            // go over each row and add it to the list
            if (cursorPerceptionEffect != null) {
                cursorPerceptionEffect.moveToFirst();
                do{
                    if (cursorPerceptionEffect.getCount() > 0){
                        effectsSelected.add(new ListItem(cursorPerceptionEffect.getString(cursorPerceptionEffect.getColumnIndexOrThrow("effect_text")) , 1));
                    }
                }while (cursorPerceptionEffect.moveToNext());
                cursorPerceptionEffect.close();
            }

            // Fetching Locations with foreign keys
            final String[] projectionLocations = new String[] {
                    "_id",
                    "perception_id",
                    "headache_location_text"};


            // Same fetch and loop for the location link rows.
            Uri locationsPerceptionUri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION_LOCATION + "/" + perceptionId);
            Cursor cursorPerceptionLocation = getContentResolver().query(locationsPerceptionUri, projectionLocations, null, null, null);
            locationsSelected.clear();
            // go over each row and add it to the list
            if (cursorPerceptionLocation != null) {
                cursorPerceptionLocation.moveToFirst();
                do{
                    if (cursorPerceptionLocation.getCount() > 0){
                        locationsSelected.add(new ListItem(cursorPerceptionLocation.getString(cursorPerceptionLocation.getColumnIndexOrThrow("headache_location_text")), 1));
                    }
                }while (cursorPerceptionLocation.moveToNext());
                cursorPerceptionLocation.close();
            }

            // Fetching Causes with foreign keys
            final String[] projectionCauses = new String[] {
                    "_id",
                    "perception_id",
                    "cause_text"};


            // Same fetch and loop for the cause link rows.
            Uri causesPerceptionUri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION_CAUSE + "/" + perceptionId);
            Cursor cursorPerceptionCause = getContentResolver().query(causesPerceptionUri, projectionCauses, null, null, null);
            causesSelected.clear();
            // go over each row and add it to the list
            if (cursorPerceptionCause != null) {
                cursorPerceptionCause.moveToFirst();
                do{
                    if (cursorPerceptionCause.getCount() > 0){
                        causesSelected.add(new ListItem(cursorPerceptionCause.getString(cursorPerceptionCause.getColumnIndexOrThrow("cause_text")), 1));
                    }
                }while (cursorPerceptionCause.moveToNext());
                cursorPerceptionCause.close();
            }

            // The main cursor stays open until all four link queries finish and is closed last.
            cursor.close();
        }


    }

    /**
     * Writes each view's current value into preferences and stores them. The save handler depends
     * on this running before it reads preferences back.
     */
    public void saveViewsOnPreference() {

        // The single-choice spinners store the display text of the selected item, not its
        // position.
        mSelectedValue = mPainLevelSpinner.getSelectedItem().toString();
        SharedPerceptionPrefManager.setPainLevel(mSelectedValue);

        // Each summary joins the selected names with a space after every name; for example, Neck
        // and Temple give "Neck Temple ". No selection gives an empty string.
        mSelectedValue = "";
        for (int i = 0; i < medicinesSelected.size(); i++) {
            mSelectedValue += medicinesSelected.get(i).getName();
            mSelectedValue += " ";
        }

        SharedPerceptionPrefManager.setMedicineSummary(mSelectedValue);

        mSelectedValue="";
        for (int i = 0; i < locationsSelected.size(); i++) {
            mSelectedValue += locationsSelected.get(i).getName();
            mSelectedValue += " ";
        }
        SharedPerceptionPrefManager.setLocationOfHeadache(mSelectedValue);

        mSelectedValue="";
        for (int i = 0; i < causesSelected.size(); i++) {
            mSelectedValue += causesSelected.get(i).getName();
            mSelectedValue += " ";
        }
        SharedPerceptionPrefManager.setPossibleCause(mSelectedValue);

        mSelectedValue="";
        for (int i = 0; i < effectsSelected.size(); i++) {
            mSelectedValue += effectsSelected.get(i).getName();
            mSelectedValue += " ";
        }
        SharedPerceptionPrefManager.setEffectsSummary(mSelectedValue);

        mSelectedValue = mTypeOfHeadacheSpinner.getSelectedItem().toString();
        SharedPerceptionPrefManager.setTypeOfHeadache(mSelectedValue);

        mSelectedValue = mLocationSpinner.getSelectedItem().toString();
        SharedPerceptionPrefManager.setPlaceHeadacheOccured(mSelectedValue);

        // Example: start 10:15 and end 13:05 give diff = 10,200,000 ms, so diffHours = 2.
        long diff = endHeadacheDateTimeinMils - startHeadacheDateTimeinMils;
        long diffHours = TimeUnit.MILLISECONDS.toHours(diff);

        // Removes the whole hours, leaving 3,000,000 ms, which is 50 minutes, so the text is
        // "2.50". Leftover seconds are dropped by truncation. If the end is before the start, both
        // parts come out negative: -90 minutes gives "-1.-30".
        long diffMilHours=  diff - TimeUnit.HOURS.toMillis(diffHours);
        long diffMins = TimeUnit.MILLISECONDS.toMinutes(diffMilHours);

        // Duration stored as "hours.minutes"
        StringBuilder durationBuilder = new StringBuilder(64) ;
        // Minutes are not zero-padded, so 2 h 5 min gives "2.5": the part after the dot is a
        // minute count, not a fraction of an hour.
        durationBuilder.append(diffHours);
        durationBuilder.append(".");
        durationBuilder.append(diffMins);
        SharedPerceptionPrefManager.setHeadacheDuration(durationBuilder.toString());

        // The picked instants are written back even when unchanged, so preferences match the
        // fields that the duration was computed from.
        try{
            SharedPerceptionPrefManager.setHeadacheStartDateTime(startHeadacheDateTimeinMils);
        } catch (NumberFormatException nfe) {
            Toast.makeText(this,"Headache Start Date - Not OK",Toast.LENGTH_LONG).show();
        }

        try{
            SharedPerceptionPrefManager.setHeadacheEndDateTime(endHeadacheDateTimeinMils);
        } catch (NumberFormatException nfe) {
            Toast.makeText(this,"Headache End Date - Not OK",Toast.LENGTH_LONG).show();
        }

        // Reads the same notes field that setViewsOnPreference filled.
        EditText notesOfHeadache = findViewById(R.id.notes_edittext) ;
        SharedPerceptionPrefManager.setHeadacheNote(notesOfHeadache.getText().toString());

        // A single store at the end persists every setter call above.
        SharedPerceptionPrefManager.storeToPref ();

    }

    /**
     * Builds one CustomSpinnerAdapter per single-choice spinner from its string array. The array
     * order defines the positions that setViewsOnPreference selects.
     */
    private void loadSpinnerData() {

        String[] placeHeadacheOccured = getResources().getStringArray(R.array.place_headache_occured);
        ArrayList<String> placeHeadacheOccuredList = new ArrayList<>(Arrays.asList(placeHeadacheOccured));
        CustomSpinnerAdapter adapterPlace = new CustomSpinnerAdapter(this, placeHeadacheOccuredList);
        mLocationSpinner.setAdapter(adapterPlace);

        String[] painLevelData = getResources().getStringArray(R.array.pain_level);
        ArrayList<String> painLevelList = new ArrayList<>(Arrays.asList(painLevelData));
        CustomSpinnerAdapter adapterPainLevel = new CustomSpinnerAdapter(this, painLevelList);
        mPainLevelSpinner.setAdapter(adapterPainLevel);

        String[] headacheTypeData = getResources().getStringArray(R.array.type_of_headache);
        ArrayList<String> headacheTypeList = new ArrayList<>(Arrays.asList(headacheTypeData));
        CustomSpinnerAdapter adapterHeadacheType = new CustomSpinnerAdapter(this, headacheTypeList);
        mTypeOfHeadacheSpinner.setAdapter(adapterHeadacheType);
    }
    // Menu Items

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_perception, menu);

        // Returning true shows the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here; every selection goes to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds nothing beyond the superclass; the views are filled once, in onCreate.
     */
    @Override
    protected void onResume() {
        /**
         * Call a superclass implementation of onResume method
         */
        super.onResume();

    }

    /**
     * Selections are read when the record is saved, so a change needs no handling here.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View v, int i, long l) {
    }

    /**
     * Nothing to reset; an unselected spinner is handled at save time like any other.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * The multi-spinners report through their own listeners in onCreate, so this callback does
     * nothing.
     */
    @Override
    public void onItemsSelected(boolean[] selected) {
    }
}
