/*
 * Shows the saved test sessions as a list that can be filtered by date and sorted, and opens graph
 * screens from it. onCreate runs getSettingsPreference, which stores the date filter in
 * selectionQuery, and then loadListViewData, which builds the adapter and starts loader 0.
 * onCreateLoader reads selectionQuery and mSortOrder to query the history sessions URI, and
 * onLoadFinished hands the cursor to the adapter, whose ViewBinder formats each row and runs one
 * extra query per ranked symptom view. Header clicks change mSortOrder and restart the loader. Row
 * taps and one menu item open the symptom group graph for a session id.
 */
package com.ixvenix.headacheTracknTest;

import android.app.LoaderManager;
import android.app.ProgressDialog;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.androidplot.xy.XYPlot;
import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;
import com.ixvenix.headacheTracknTest.pref.SharedSettingsPrefManager;
import com.ixvenix.headacheTracknTest.util.IabHelper;
import com.ixvenix.headacheTracknTest.util.IabResult;
import com.ixvenix.headacheTracknTest.util.Purchase;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Acts as the click listener for every header view and as the callback target for the single
 * loader, id 0.
 */
public class TestHistoryDetailActivity extends AppCompatActivity implements View.OnClickListener,
        LoaderManager.LoaderCallbacks<Cursor>
{
    /**
     * Header views for the list columns; each is given this activity as its click listener, so a
     * tap re-sorts the list.
     */
    private TextView mStartDateTestTextView;
    private TextView mStartTimeTestTextView;
    private TextView mAllAnsweredQuestionsTextView;
    private TextView mYesAnsweredQuestionsTextView;
    private TextView mNoAnsweredQuestionsTextView;

    private Toolbar mToolbar;
    private FancyButton mDisplayGraphButton;

    private TextView mFirstDominantSymptomDeterminedTextView;
    private TextView mSecondDominantSymptomDeterminedTextView;
    private TextView mThirdDominantSymptomDeterminedTextView;

    private XYPlot mXYPlot;

    /**
     * Created with no cursor; the loader callbacks swap cursors in and out.
     */
    private SimpleCursorAdapter mAdapter;
    private ProgressDialog mProgressBar = null;
    /**
     * ORDER BY text passed to the CursorLoader; onClick replaces it, and the default lists the
     * oldest sessions first.
     */
    private String  mSortOrder = "created_at ASC";
    private ListView lv;
    /**
     * Created by loadInAppPurchase and disposed and set to null in onDestroy.
     */
    private IabHelper mHelper;
    private String m_Text = "";
    /**
     * WHERE text that getSettingsPreference sets and onCreateLoader reads; it is null until
     * getSettingsPreference has run.
     */
    private String selectionQuery;

    /**
     * Failed purchases are ignored; a successful purchase of the matching SKU sets the global pro
     * flag and returns to the splash screen.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (result.isFailure()) {
                return;
            }
            // Calling equals on the literal means a null SKU compares false instead of throwing.
            if ("com.example.headachetracker.lite.upgradetopro".equals(purchase.getSku())) {
                Util.isProPremium = true;
                // Restart the app from the splash screen with the upgraded state
                Intent intent = new Intent(TestHistoryDetailActivity.this, SplashScreenActivity.class);
                // CLEAR_TOP finishes any activities above an existing splash screen in the task
                // instead of stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_history_detail);

        // Must come before getSettingsPreference, which calls loadFromPref on the manager.
        SharedSettingsPrefManager.init(this);

        mStartDateTestTextView = (TextView)findViewById(R.id.test_history_detail_textview_date);
        mStartDateTestTextView.setOnClickListener(this);
        mStartTimeTestTextView = (TextView)findViewById(R.id.test_history_detail_textview_time);
        mStartTimeTestTextView.setOnClickListener(this);
        mAllAnsweredQuestionsTextView = (TextView)findViewById(R.id.test_history_detail_textview_all_questions_answered);
        mAllAnsweredQuestionsTextView.setOnClickListener(this);
        mYesAnsweredQuestionsTextView = (TextView)findViewById(R.id.test_history_detail_textview_answered_yes);
        mYesAnsweredQuestionsTextView.setOnClickListener(this);
        mNoAnsweredQuestionsTextView = (TextView)findViewById(R.id.test_history_detail_textview_answered_no);
        mNoAnsweredQuestionsTextView.setOnClickListener(this);

        mFirstDominantSymptomDeterminedTextView = (TextView)findViewById(R.id.test_history_detail_textview_1st_dominant_symptom);
        mFirstDominantSymptomDeterminedTextView.setOnClickListener(this);
        mSecondDominantSymptomDeterminedTextView = (TextView)findViewById(R.id.test_history_detail_textview_2nd_dominant_symptom);
        mSecondDominantSymptomDeterminedTextView.setOnClickListener(this);
        mThirdDominantSymptomDeterminedTextView = (TextView)findViewById(R.id.test_history_detail_textview_3rd_dominant_symptom);
        mThirdDominantSymptomDeterminedTextView.setOnClickListener(this);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Has to run before loadListViewData, because it sets selectionQuery and the loader
        // started there reads it.
        String settingVal = getSettingsPreference();

        // Produces titles such as "History - (Filter: This Month)" or a start and end date range
        // in month/day/year form.
        setTitle("History - (" + settingVal + ")");

        lv = (ListView)findViewById(R.id.list_test_history);
        // The id passed here is the row's _id value from the cursor, which is the history session
        // id; it becomes the last path segment of the group-symptoms URI.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                Intent sessionIntent = new Intent(TestHistoryDetailActivity.this, SymptomGroupGraphActivity.class); // graphic comparison graph of symptom groups in a test
                sessionIntent.putExtra("vnd.android.cursor.item/question",
                        Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_GROUPS + "/GROUP_SYMPTOMS/" + Long.toString(id)));

                startActivity(sessionIntent);
            }
        });

        loadListViewData();
    }

    /**
     * Reloads the stored report settings, sets selectionQuery as a side effect, and returns the
     * label shown in the title.
     */
    public String getSettingsPreference() {
        SharedSettingsPrefManager.loadFromPref();
        // Get settings Preference
        Calendar cal = Calendar.getInstance();
        // These two calendars feed only the custom-range label; the preset branch does not read
        // them.
        cal.setTimeInMillis(SharedSettingsPrefManager.getStartDateReport());
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTimeInMillis(SharedSettingsPrefManager.getEndDateReport());
        String settingVal = "";

        // A value of 1 selects one of the preset ranges; any other value uses the stored start and
        // end dates.
        if (SharedSettingsPrefManager.getEnableOtherOption() == 1) {
            if (SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Week")) {
                // created_at holds milliseconds, so it is divided by 1000 before 'unixepoch' turns
                // it into a day string. '-6 days' then 'weekday 0' gives the lower bound, the
                // latest Sunday, today if it is Sunday.
                selectionQuery = "strftime('%Y-%m-%d', created_at / 1000, 'unixepoch')  >= DATE('now', '-6 days', 'weekday 0')";
            }
            else if (SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Month")) {
                // BETWEEN compares text here: today's 'YYYY-MM-DD' string is a prefix of the
                // 'YYYY-MM-DD HH:MM:SS' upper bound and so sorts below it, which keeps rows from
                // today inside the range.
                selectionQuery = "strftime('%Y-%m-%d', created_at / 1000, 'unixepoch') between date('now', 'start of month') AND datetime('now', 'localtime')";
            }
            else if (SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Year")) {
                selectionQuery = "strftime('%Y-%m-%d', created_at / 1000, 'unixepoch')  between date('now', 'start of year') AND datetime('now', 'localtime')";
            }
            else{
                // An unrecognised preset builds no date condition.
                selectionQuery = "";
            }

            // The label echoes the preset name, for example "Filter: This Week".
            settingVal = "Filter: " + SharedSettingsPrefManager.getOtherDateOptionReport();
        }
        else {
            // The stored start and end millis are written into the SQL as numeric literals, and
            // both ends are cut to day strings, so the whole first and last days are included; a
            // start of 86400000 ms becomes '1970-01-02'.
            selectionQuery = "strftime('%Y-%m-%d', created_at / 1000, 'unixepoch') between strftime('%Y-%m-%d', "
                    + SharedSettingsPrefManager.getStartDateReport() + " / 1000, 'unixepoch')  " +
                    "and strftime('%Y-%m-%d', " + SharedSettingsPrefManager.getEndDateReport() + " / 1000, 'unixepoch') ";

            // Calendar.MONTH counts from zero, so one is added; the parts are not zero-padded.
            settingVal = (String.format("%s/%s/%s",
                    cal.get(Calendar.MONTH) + 1,
                    cal.get(Calendar.DAY_OF_MONTH),
                    cal.get(Calendar.YEAR)))
                    + " - " +
                    (String.format("%s/%s/%s",
                            currentCal.get(Calendar.MONTH) + 1,
                            currentCal.get(Calendar.DAY_OF_MONTH),
                            currentCal.get(Calendar.YEAR)));
        }
        return settingVal;
    }

    /**
     * Builds the billing helper and starts its asynchronous setup; the result is only logged.
     */
    private void loadInAppPurchase()  {
        mHelper = new IabHelper(this, Util.base64EncodedPublicKeyLite);

        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {

            public void onIabSetupFinished(IabResult result) {

                if (!result.isSuccess()) {
                    // There was a problem setting up billing.
                    Log.d("TAG", "In-app Billing setup failed: " + result);
                } else {
                    // IAB is fully set up
                    Log.d("TAG", "In-app Billing is set up OK");
                }

            }

        });
    }

    /**
     * mHelper must be non-null when this runs, so loadInAppPurchase has to have been called first;
     * results the helper does not claim go to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled by the billing helper
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing releases the helper's billing connection; the null check covers the case where
        // loadInAppPurchase never ran.
        if (mHelper != null) mHelper.dispose();
        mHelper = null;

    }

    /**
     * Returns true only for MEDIA_MOUNTED; a read-only mount counts as unavailable because writing
     * is also required.
     */
    protected boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        boolean mExternalStorageAvailable = false;
        boolean mExternalStorageWriteable = false;

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media -- Ok
            mExternalStorageAvailable = mExternalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // We can only read the media
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        } else {
            // Something else is wrong. It may be one of many other states, but all we need to know is we can neither read nor write
            mExternalStorageAvailable = mExternalStorageWriteable = false;
        }

        return mExternalStorageAvailable && mExternalStorageWriteable;
    }

    @SuppressWarnings("deprecation")
    private void loadListViewData() {
        // Names are paired with viewIDs by position. For positions 1 to 5, the binder reads its
        // own fixed cursor positions and not the columnIndex it is handed, so those positions must
        // stay in step with the projection in onCreateLoader.
        String[] dataColumns = {
                "_id",   //0
                "created_at",   //1
                "created_at",   //2
                "status",   //3
                "SUM(question_answer = 'Yes')",   //4
                "SUM(question_answer = 'No')",    //5
                "created_at",   //6
                "created_at",   //7
                "created_at"    //8
        } ;

        int[] viewIDs = {
                R.id.textview1,
                R.id.textview2,
                R.id.textview3,
                R.id.textview4,
                R.id.textview5,
                R.id.textview6,
                R.id.textview7,
                R.id.textview8
        };
        // Starts with no cursor, so the list stays empty until onLoadFinished swaps one in.
        mAdapter =
                new SimpleCursorAdapter(
                        this,               // The Context for the ListView
                        R.layout.row_test_history_detail_layout,          // Points to the XML for a list item
                        null,               // There is no cursor yet
                        dataColumns,
                        viewIDs,
                        0                   // No flags
                );

        // Returning true means the binder has filled the view itself; returning false leaves the
        // adapter's default text binding in place.
        mAdapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {

            public boolean setViewValue(View view, Cursor cursor, int columnIndex) {

                // If there isn't a cursor or there are no values in the cursor, return
                if (cursor == null || cursor.getCount() < 1) {

                    // Something is wrong. Return without modifying widget
                    return false;
                }

                if (view.getId() == R.id.textview1) {

                    // Converts the map cell (which is a timestamp) to a Date object
                    Calendar mCalendar = Calendar.getInstance();
                    // Position 1 holds created_at as epoch milliseconds; it is formatted as
                    // MM/dd/yyyy in the device's default time zone.
                    mCalendar.setTimeInMillis(cursor.getLong(1));

                    // Formats the date object
                    String mDate = new SimpleDateFormat("MM/dd/yyyy")
                            .format(mCalendar.getTime());

                    // Formats the textview for the formatted date
                    ((TextView) view).setText(mDate);

                    // Invokes custom code so the
                    // framework doesn't do the data binding
                    return true;
                } else if (view.getId() == R.id.textview2) {

                    // Converts the map cell (which is a timestamp) to a Date object
                    Calendar mCalendar = Calendar.getInstance();
                    // The same timestamp, read from position 2, is shown as a time of day.
                    mCalendar.setTimeInMillis(cursor.getLong(2));

                    // Formats the time
                    String mDate = new SimpleDateFormat("hh:mm aa")
                            .format(mCalendar.getTime());

                    // Formats the textview for the formatted time
                    ((TextView) view).setText(mDate);

                    // Invokes custom code so the
                    // framework doesn't do the data binding
                    return true;
                } else if (view.getId() == R.id.textview3) {

                    // Shows whether all questions were answered
                    TextView textView = (TextView) view;
                    // Only the status "Completed" shows Yes; any other status, including null,
                    // shows No.
                    if ("Completed".equals(cursor.getString(3)))
                    {
                        textView.setText("Yes");
                    }
                    else
                    {
                        textView.setText("No");
                    }

                    // Invokes custom code so the
                    // framework doesn't do the data binding
                    return true;
                } else if (view.getId() == R.id.textview4) {

                    // Number of questions answered "Yes"
                    ((TextView) view).setText(cursor.getString(4));

                    // Invokes custom code so the
                    // framework doesn't do the data binding
                    return true;
                } else if (view.getId() == R.id.textview5) {
                    // Number of questions answered "No"
                    ((TextView) view).setText(cursor.getString(5));

                    // Invokes custom code so the
                    // framework doesn't do the data binding
                    return true;
                } else if (view.getId() == R.id.textview6) {
                    // Views 6 to 8 each run a blocking content resolver query every time a row is
                    // bound, and rank that session's symptom groups by their percentage of Yes
                    // answers.
                    String topSymptom = "";
                    // The percentage uses integer division: 3 Yes out of 7 gives 300 / 7 = 42.
                    String[] PROJECTION = {
                            "group_name",
                            "(SUM(question_answer = 'Yes')*100) / count(*)",
                    };

                    Cursor mCursor = null;

                    // The session id is read by column name, so it does not depend on the column's
                    // position.
                    Uri uri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_GROUPS + "/GROUP_SYMPTOMS/" + cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                    // Symptom group with the highest share of "Yes" answers
                    mCursor = getContentResolver().query(uri,
                            PROJECTION,
                            null,
                            null,
                            "(SUM(question_answer = 'Yes')*100) / count(*) DESC LIMIT 1");

                    // With no cursor or no rows, topSymptom stays empty and the view is cleared.
                    if (mCursor != null) {
                        if (mCursor.getCount() != 0) {
                            mCursor.moveToFirst();
                            topSymptom = mCursor.getString(mCursor.getColumnIndexOrThrow("group_name"));
                        }
                        // Closed on every path once it is non-null, because this cursor belongs to
                        // this binder and not to the loader.
                        mCursor.close();
                    }

                    ((TextView) view).setText(topSymptom);

                    // Invokes custom code so the
                    // framework doesn't do the data binding
                    return true;
                } else if (view.getId() == R.id.textview7) {

                    String topSymptom = "";
                    String[] PROJECTION = {
                            "group_name",
                            "(SUM(question_answer = 'Yes')*100) / count(*)",
                    };

                    Cursor mCursor = null;

                    Uri uri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_GROUPS + "/GROUP_SYMPTOMS/" + cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                    // Symptom group with the second highest share of "Yes" answers
                    mCursor = getContentResolver().query(uri,
                            PROJECTION,
                            null,
                            null,
                            "(SUM(question_answer = 'Yes')*100) / count(*) DESC LIMIT 1 OFFSET 1");

                    if (mCursor != null) {
                        if (mCursor.getCount() != 0) {
                            mCursor.moveToFirst();
                            topSymptom = mCursor.getString(mCursor.getColumnIndexOrThrow("group_name"));
                        }
                        mCursor.close();
                    }

                    ((TextView) view).setText(topSymptom);

                    // Invokes custom code so the
                    // framework doesn't do the data binding
                    return true;
                } else if (view.getId() == R.id.textview8) {

                    String topSymptom = "";
                    String[] PROJECTION = {
                            "group_name",
                            "(SUM(question_answer = 'Yes')*100) / count(*)",
                    };

                    Cursor mCursor = null;

                    Uri uri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_GROUPS + "/GROUP_SYMPTOMS/" + cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                    // Symptom group with the third highest share of "Yes" answers
                    mCursor = getContentResolver().query(uri,
                            PROJECTION,
                            null,
                            null,
                            "(SUM(question_answer = 'Yes')*100) / count(*) DESC LIMIT 1 OFFSET 2");

                    if (mCursor != null) {
                        if (mCursor.getCount() != 0) {
                            mCursor.moveToFirst();
                            topSymptom = mCursor.getString(mCursor.getColumnIndexOrThrow("group_name"));
                        }
                        mCursor.close();
                    }

                    ((TextView) view).setText(topSymptom);

                    // Invokes custom code so the
                    // framework doesn't do the data binding
                    return true;
                }
                cursor.close();
                return false;
            }
        });

        /*
         * Initializes the loader framework and attempts to connect. If a connection already exists,
         * the framework returns a handle to the current connection
         */
        getLoaderManager().initLoader(0, null, this);
        // The adapter is attached before any data arrives; rows appear when onLoadFinished
        // delivers the cursor.
        lv.setAdapter(mAdapter);
    }

    /**
     * Called for loader 0 by both initLoader and restartLoader. It reads selectionQuery and
     * mSortOrder at that moment, so changing either has no effect until the loader restarts.
     */
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args)
    {
        // The ViewBinder reads positions 1 to 5 directly, so reordering this array changes what
        // each view shows.
        String[] PROJECTION ={
                "history._id",  //0
                "created_at",   //1
                "created_at",   //2
                "status",   //3
                "SUM(question_answer = 'Yes')", //4
                "SUM(question_answer = 'No')",  //5
                "created_at",   //6
                "created_at",   //7
                "created_at"    //8
        };

        // Starts the query
        Uri uri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY + "/HISTORY_SESSIONS");

        // CursorLoader runs the query off the main thread; the selection arguments are null
        // because all values are already written into selectionQuery.
        return new CursorLoader(
                this,
                uri,
                PROJECTION,
                selectionQuery,
                null,
                mSortOrder
        );
    }

    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // swapCursor does not close the previous cursor; the loader owns it and closes it.
        mAdapter.swapCursor(cursor);
    }

    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's reference before the loader closes the cursor.
        mAdapter.swapCursor(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_test_history_detail, menu);
        return true;
    }

    /**
     * Returns the highest history _id, or -1 when the query gives no cursor or no row; status and
     * last_question are projected but not read.
     */
    protected int getLatestSessionId()
    {
        String[] projection = {
                "_id",
                "status",
                "last_question",
        };

        // Selection criteria
        String     selectionClause = null;

        // Defines the sort order of the query
        String sortOrder = "_id DESC LIMIT 1";

        // The LIMIT 1 rides in the sort order, so at most the newest row is returned.
        Cursor cursor = getContentResolver().query(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, projection, selectionClause, null, sortOrder);

        // -1 is returned when the provider gives back no cursor or no row.
        int sessionId = -1;
        if (cursor != null)
        {
            if (cursor.moveToFirst()) {
                // Get the value of the column.
                sessionId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            }

            // Always close the cursor
            cursor.close();
        }

        return sessionId;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Opens the symptom group graph for the newest session; when there is none, the URI ends
        // in "/-1".
        if (id == R.id.action_symptom_graph)
        {
            // comparison graph of symptom groups in a test
            Intent sessionIntent = new Intent(this, SymptomGroupGraphActivity.class);
            sessionIntent.putExtra("vnd.android.cursor.item/question",
                    Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_GROUPS + "/GROUP_SYMPTOMS/" + Long.toString(getLatestSessionId())));
            startActivity(sessionIntent);
            return true;
        }
        else if (id == R.id.action_graph)
        {
            // historical graph of symptoms
            startActivity(new Intent(this, TestHistoryTimelineGraphActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The date and time headers sort by created_at ascending, and every other header sorts by
     * status ascending. Repeated taps never reverse the direction. restartLoader discards the
     * current query and calls onCreateLoader again with the new order.
     */
    public void onClick(View v) {
        int viewID = v.getId();

        if (viewID == R.id.test_history_detail_textview_date){
            mSortOrder = "created_at ASC";
            getLoaderManager().restartLoader(0, null, this);
        }
        else if (viewID == R.id.test_history_detail_textview_time){
            mSortOrder = "created_at ASC";
            getLoaderManager().restartLoader(0, null, this);
        }
        else if (viewID == R.id.test_history_detail_textview_all_questions_answered){
            mSortOrder = "status ASC";
            getLoaderManager().restartLoader(0, null, this);
        }
        else if (viewID == R.id.test_history_detail_textview_answered_yes){
            mSortOrder = "status ASC";
            getLoaderManager().restartLoader(0, null, this);
        }
        else if (viewID == R.id.test_history_detail_textview_answered_no){
            mSortOrder = "status ASC";
            getLoaderManager().restartLoader(0, null, this);
        }
        else if (viewID == R.id.test_history_detail_textview_1st_dominant_symptom){
            mSortOrder = "status ASC";
            getLoaderManager().restartLoader(0, null, this);
        }
        else if (viewID == R.id.test_history_detail_textview_2nd_dominant_symptom){
            mSortOrder = "status ASC";
            getLoaderManager().restartLoader(0, null, this);
        }
        else if (viewID == R.id.test_history_detail_textview_3rd_dominant_symptom){
            mSortOrder = "status ASC";
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // landscape
        } else {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // portrait
            }
        }
    }

    private final class OkOnClickListener implements
            DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
        }
    }

}
