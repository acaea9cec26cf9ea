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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.androidplot.xy.XYPlot;
import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;
import com.ixvenix.headacheTracknTest.pref.SharedSettingsPrefManager;
import com.ixvenix.headacheTracknTest.util.IabHelper;
import com.ixvenix.headacheTracknTest.util.IabResult;
import com.ixvenix.headacheTracknTest.util.Purchase;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Lists past test sessions, filtered by the saved report date settings. Each row shows date, time,
 * completion, Yes and No counts and the top three symptom groups. Clicking a header re-sorts the
 * list, and clicking a row opens that session's group graph.
 */
public class TestHistoryDetailActivity extends AppCompatActivity implements View.OnClickListener,
        LoaderManager.LoaderCallbacks<Cursor>
{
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

    private SimpleCursorAdapter mAdapter;
    private ProgressDialog mProgressBar = null;
    /**
     * This default matches the date and time headers, which also sort by created_at ascending.
     */
    private String  mSortOrder = "created_at" + " ASC";
    private ListView lv;
    private IabHelper mHelper;
    private String m_Text = "";
    private String selectionQuery;

    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            // A failed purchase leaves the pro flag and the current screen unchanged.
            if (result.isFailure()) {
                return;
            }
            // Putting the constant first keeps a null SKU from throwing. Only this SKU sets the
            // pro flag.
            if ("com.example.headachetracker.lite.upgradetopro".equals(purchase.getSku())) {
                Util.isProPremium = true;
                // Restart the app from the splash screen with the upgraded state
                Intent intent = new Intent(TestHistoryDetailActivity.this, SplashScreenActivity.class);
                // CLEAR_TOP finishes any activities above an existing splash screen instance, so
                // the app restarts from there in the upgraded state.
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

        // The preference manager is initialised here, before getSettingsPreference loads from it.
        com.ixvenix.headacheTracknTest.pref.SharedSettingsPrefManager.init(this);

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
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // This must run before loadListViewData, because it sets selectionQuery, which
        // onCreateLoader reads when the loader is first created.
        String settingVal = getSettingsPreference();

        setTitle("History - (" + settingVal + ")");

        lv = (ListView)findViewById(R.id.list_test_history);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // The id passed to onItemClick is the _id of the clicked row, so it serves as the
                // session id in the group URI.
                Intent sessionIntent = new Intent(TestHistoryDetailActivity.this, SymptomGroupGraphActivity.class); // graphic comparison graph of symptom groups in a test
                sessionIntent.putExtra("vnd.android.cursor.item/question",
                        Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_GROUPS + "/GROUP_SYMPTOMS/" + Long.toString(id)));

                startActivity(sessionIntent);
            }
        });

        loadListViewData();
    }

    public String getSettingsPreference() {
        // Preferences are reloaded on every call so the title and filter follow the latest saved
        // settings.
        com.ixvenix.headacheTracknTest.pref.SharedSettingsPrefManager.loadFromPref();
        // Get settings Preference
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(com.ixvenix.headacheTracknTest.pref.SharedSettingsPrefManager.getStartDateReport());
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTimeInMillis(com.ixvenix.headacheTracknTest.pref.SharedSettingsPrefManager.getEndDateReport());
        String settingVal = "";

        if (com.ixvenix.headacheTracknTest.pref.SharedSettingsPrefManager.getEnableOtherOption() == 1) {
            if (com.ixvenix.headacheTracknTest.pref.SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Week")==true) {
                // created_at holds milliseconds, so it is divided by 1000 before 'unixepoch' turns
                // it into a day string. 'weekday 0' moves forward to the next Sunday, or keeps
                // today if it is Sunday, and subtracting 7 days gives the lower bound.
                selectionQuery = "strftime('%Y-%m-%d', "+ "created_at"+" / 1000, 'unixepoch')  >= DATE('now', 'weekday 0', '-7 days')";
            }
            else if (com.ixvenix.headacheTracknTest.pref.SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Month")==true) {
                selectionQuery = "strftime('%Y-%m-%d', "+ "created_at"+" / 1000, 'unixepoch') between datetime('now', 'start of month') AND datetime('now', 'localtime')";
            }
            else if (com.ixvenix.headacheTracknTest.pref.SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Year")==true) {
                selectionQuery = "strftime('%Y-%m-%d', "+ "created_at"+" / 1000, 'unixepoch')  between datetime('now', 'start of year') AND datetime('now', 'localtime')";
            }
            else{
                // Any other filter label adds no date condition, so every session is listed.
                selectionQuery = "";
            }

            settingVal = "Filter: " + com.ixvenix.headacheTracknTest.pref.SharedSettingsPrefManager.getOtherDateOptionReport();
        }
        else {
            // The stored start and end milliseconds are written into the SQL as literals and
            // reduced to day strings the same way as created_at. BETWEEN includes both end days.
            selectionQuery = "strftime('%Y-%m-%d', "+ "created_at"+" / 1000, 'unixepoch') between strftime('%Y-%m-%d', "
                    + com.ixvenix.headacheTracknTest.pref.SharedSettingsPrefManager.getStartDateReport() + " / 1000, 'unixepoch')  " +
                    "and strftime('%Y-%m-%d', " + com.ixvenix.headacheTracknTest.pref.SharedSettingsPrefManager.getEndDateReport() + " / 1000, 'unixepoch') ";

            // Calendar.MONTH starts at 0, so 1 is added. Fields are not zero-padded, so the fifth
            // of January shows as 1/5/YYYY.
            settingVal = (String.format("%s" + "/" + "%s" + "/" + "%s",
                    cal.get(Calendar.MONTH) + 1,
                    cal.get(Calendar.DAY_OF_MONTH),
                    cal.get(Calendar.YEAR)))
                    + " - " +
                    (String.format("%s" + "/" + "%s" + "/" + "%s",
                            currentCal.get(Calendar.MONTH) + 1,
                            currentCal.get(Calendar.DAY_OF_MONTH),
                            currentCal.get(Calendar.YEAR)));
        }
        return settingVal;
    }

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

        // Nulling the helper after dispose means a second onDestroy path cannot dispose it again.
        if (mHelper != null) mHelper.dispose();
        mHelper = null;

    }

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

        // This is true only for MEDIA_MOUNTED. Read-only media count as unavailable.
        return mExternalStorageAvailable && mExternalStorageWriteable;
    }

    @SuppressWarnings("deprecation")
    private void loadListViewData() {
        // These names are matched to viewIDs by array position, so the first eight line up with
        // textview1 to textview8. The repeated created_at entries only reserve slots for views
        // whose text the binder computes itself.
        String[] dataColumns = {
                "_id",   //0
                "created_at",   //1
                "created_at",   //2
                "status",   //3
                "SUM(" + "question_answer" + " = 'Yes')",   //4
                "SUM(" + "question_answer" + " = 'No')",    //5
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
        mAdapter =
                new SimpleCursorAdapter(
                        this,               // The Context for the ListView
                        R.layout.row_test_history_detail_layout,          // Points to the XML for a list item
                        null,               // There is no cursor yet
                        dataColumns,
                        viewIDs,
                        0                   // No flags
                );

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
                    // Putting the constant first means a null status shows "No" instead of
                    // throwing.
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
                    String topSymptom = "";
                    String[] PROJECTION = {
                            "group_name",
                            "(SUM(question_answer = 'Yes')*100) / count(*)",
                    };

                    Cursor mCursor = null;

                    // The _id of the row being bound picks the session, so every bind of one of
                    // these views sends a separate query to the provider.
                    Uri uri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_GROUPS + "/GROUP_SYMPTOMS/" + cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                    // Symptom group with the highest share of "Yes" answers
                    mCursor = getContentResolver().query(uri,
                            PROJECTION,
                            null,
                            null,
                            "(SUM(question_answer = 'Yes')*100) / count(*)" + " DESC LIMIT 1");

                    if (mCursor != null) {
                        // When the session has no group rows, or fewer than this rank needs, the
                        // view is set to an empty string.
                        if (mCursor.getCount() != 0) {
                            mCursor.moveToFirst();
                            topSymptom = mCursor.getString(mCursor.getColumnIndexOrThrow("group_name"));
                            mCursor.close();
                        }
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
                            "(SUM(question_answer = 'Yes')*100) / count(*)" + " DESC LIMIT 1 OFFSET 1");

                    if (mCursor != null) {
                        if (mCursor.getCount() != 0) {
                            mCursor.moveToFirst();
                            topSymptom = mCursor.getString(mCursor.getColumnIndexOrThrow("group_name"));
                            mCursor.close();
                        }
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
                            "(SUM(question_answer = 'Yes')*100) / count(*)" + " DESC LIMIT 1 OFFSET 2");

                    if (mCursor != null) {
                        if (mCursor.getCount() != 0) {
                            mCursor.moveToFirst();
                            topSymptom = mCursor.getString(mCursor.getColumnIndexOrThrow("group_name"));
                            mCursor.close();
                        }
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
        // The adapter starts with no cursor, so the list stays empty until onLoadFinished delivers
        // the first result.
        lv.setAdapter(mAdapter);
    }

    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args)
    {
        // Column positions here are fixed: the view binder reads created_at at 1 and 2, status at
        // 3 and the Yes and No sums at 4 and 5 by index, so reordering or inserting columns
        // changes what every row shows.
        String[] PROJECTION ={
                "history._id",  //0
                "created_at",   //1
                "created_at",   //2
                "status",   //3
                "SUM("+"question_answer" + " = 'Yes')", //4
                "SUM("+"question_answer" + " = 'No')",  //5
                "created_at",   //6
                "created_at",   //7
                "created_at"    //8
        };

        // Starts the query
        Uri uri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY + "/HISTORY_SESSIONS");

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
        // swapCursor does not close the previous cursor. The loader owns the cursors it delivers
        // and closes them itself.
        mAdapter.swapCursor(cursor);
    }

    public void onLoaderReset(Loader<Cursor> loader) {
        // The adapter drops its reference here, before the loader closes the cursor it last
        // delivered.
        mAdapter.swapCursor(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_test_history_detail, menu);
        return true;
    }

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
        String sortOrder = "_id" + " DESC LIMIT 1";

        Cursor cursor = getContentResolver().query(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, projection, selectionClause, null, sortOrder);

        // -1 is returned only when the provider gives back no cursor at all.
        int sessionId = -1;
        if (cursor != null)
        {
            cursor.moveToFirst();
            // Get the value of the column.
            sessionId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));

            // Always close the cursor
            cursor.close();
        }

        return sessionId;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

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

    public void onClick(View v) {
        int viewID = v.getId();

        if (viewID == R.id.test_history_detail_textview_date){
            mSortOrder = "created_at" + " ASC";
            // Restarting loader 0 creates a new CursorLoader that uses the updated mSortOrder. The
            // date filter in selectionQuery stays as it is.
            getLoaderManager().restartLoader(0, null, this);
        }
        else if (viewID == R.id.test_history_detail_textview_time){
            mSortOrder = "created_at" + " ASC";
            getLoaderManager().restartLoader(0, null, this);
        }
        else if (viewID == R.id.test_history_detail_textview_all_questions_answered){
            mSortOrder = "status" + " ASC";
            getLoaderManager().restartLoader(0, null, this);
        }
        else if (viewID == R.id.test_history_detail_textview_answered_yes){
            mSortOrder = "status" + " ASC";
            getLoaderManager().restartLoader(0, null, this);
        }
        else if (viewID == R.id.test_history_detail_textview_answered_no){
            mSortOrder = "status" + " ASC";
            getLoaderManager().restartLoader(0, null, this);
        }
        else if (viewID == R.id.test_history_detail_textview_1st_dominant_symptom){
            mSortOrder = "status" + " ASC";
            getLoaderManager().restartLoader(0, null, this);
        }
        else if (viewID == R.id.test_history_detail_textview_2nd_dominant_symptom){
            mSortOrder = "status" + " ASC";
            getLoaderManager().restartLoader(0, null, this);
        }
        else if (viewID == R.id.test_history_detail_textview_3rd_dominant_symptom){
            mSortOrder = "status" + " ASC";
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

    /**
     * Each blank line is a Paragraph holding one space. A number of 0 or less adds nothing.
     */
    public void addEmptyLine(Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }

    /**
     * rowid names the output file and selects the personal record. sessionid selects the history
     * row, the answers and the group statistics for one test.
     */
    private void createPDFFile(long rowid, long sessionid){
        // create the pdf file
        String directory_path = getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()).getAbsolutePath();
        String path = directory_path + "/"+ "DetailedTestHistory-"+Long.toString(rowid)+".pdf";
        File file = new File(path);
        // If creation fails here, the error is only printed. FileOutputStream below then tries to
        // open the path itself, and any failure there is reported by the catch.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            String id = Long.toString(rowid);
            Uri sessionUri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION +"/"+ id);
            String idStr = Long.toString(sessionid);
            Uri historyUri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY + "/" + idStr);

            Uri questionUri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_SESSIONS + "/" + idStr);

            Uri symptomGroupUri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_GROUPS + "/GROUP_SYMPTOMS/" + idStr);

            Document document = new Document();

            // Location to save
            PdfWriter.getInstance(document, new FileOutputStream(path));

            // Open to write
            document.open();

            addDetailedTestHistoryReport(sessionUri, historyUri, questionUri, symptomGroupUri, document);

            document.close();
        }
        catch (Exception e) {
            Log.e("Error", e.getMessage());
            Toast.makeText(getApplicationContext(), "Error in Pdf Creation"
                    + e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Sections are written in a fixed order: title, session details, Yes answers, group table.
     * Each section queries its own URI.
     */
    private void addDetailedTestHistoryReport(Uri personalUri, Uri historyUri, Uri testSessionUri, Uri groupSymptomsUri, Document document) throws DocumentException {
        Font paragraphTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 18,
                Font.BOLD);

        Font paragraphSymptomFont = new Font(Font.FontFamily.TIMES_ROMAN, 16,
                Font.BOLD);

        Font subParagraphTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 16,
                Font.ITALIC);

        String[] PROJECTION = new String[] {
                "_id",
                "name",
                "sex",
                "race",
                "eye_color",
                "date_of_birth",
                "state_province",
                "country"
        };

        String sortOrder = null;
        Cursor cursor = getContentResolver().query(personalUri, PROJECTION, null, null, sortOrder);

        if (cursor != null)
        {
            cursor.moveToFirst();

            Paragraph preface = new Paragraph();
            // add Headache Test and Assessment Report
            addEmptyLine(preface, 1);
            preface.add(new Paragraph("Headache Evaluation and Test Report",
                    paragraphTitleFont));
            addEmptyLine(preface, 1);
            preface.add(new Phrase("Report generated date: ",paragraphSymptomFont));

            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm aa");

            preface.add(new Phrase(""+sdf.format(new Date()), subParagraphTitleFont));

            // leave a blank line
            addEmptyLine(preface, 2);
            document.add(preface);

            cursor.close();
        }

        String[] PROJECTION2 = new String[] {
                "_id",
                "created_at",
                "last_question",
                "status",
        };

        String sortOrder2 = null;
        Cursor cursor2 = getContentResolver().query(historyUri, PROJECTION2, null, null, sortOrder2);

        if (cursor2 != null)
        {
            cursor2.moveToFirst();

            Paragraph preface = new Paragraph();
            addEmptyLine(preface, 1);
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm aa");

            preface.add(new Phrase("Administration Date: ",paragraphSymptomFont));
            // created_at is read as text and parsed as epoch milliseconds.
            cal.setTimeInMillis(Long.parseLong(cursor2.getString(cursor2.getColumnIndexOrThrow("created_at"))));
            preface.add(new Phrase(""+sdf.format(cal.getTime()), subParagraphTitleFont));
            addEmptyLine(preface, 1);

            preface.add(new Phrase("Status: ",paragraphSymptomFont));
            preface.add(new Phrase(""+cursor2.getString(cursor2.getColumnIndexOrThrow("status")), subParagraphTitleFont));
            addEmptyLine(preface, 1);

            preface.add(new Phrase("Items Completed: ",paragraphSymptomFont));
            // The denominator is the fixed number 78, not a value read from the data.
            preface.add(new Phrase(cursor2.getString(cursor2.getColumnIndexOrThrow("last_question"))  + " out of " + 78, subParagraphTitleFont));

            // leave a blank line
            addEmptyLine(preface, 2);

            preface.add(new Phrase("The information below is based on a self report checklist and is intended solely as an assessment aid.  Questions raised should be followed up in an interview.  A complete evaluation may require physiological assessment as well as appropriate medical and psychological consultation.", subParagraphTitleFont));

            addEmptyLine(preface, 2);
            preface.add(new Phrase("The following were reported by the patient:", paragraphSymptomFont));

            addEmptyLine(preface, 1);

            document.add(preface);
            cursor2.close();
        }

        String[] PROJECTION3 = new String[] {
                "_id",
                "question_id",
                "question_answer",
                "question_text",
                "sex",
                "question_result"
        };

        String sortOrder3 = null;
        // Only answers equal to 'Yes' are selected. Each one adds its question_result text as its
        // own line.
        Cursor cursor3 = getContentResolver().query(testSessionUri, PROJECTION3, "question_answer" + "= 'Yes'", null, sortOrder3);

        cursor3.moveToFirst();
        Paragraph preface = new Paragraph();
        // While it has not scrolled past the last item in the list
        while(!cursor3.isAfterLast())
        {
            preface.add(new Phrase(""+cursor3.getString(cursor3.getColumnIndexOrThrow("question_result")), subParagraphTitleFont));
            addEmptyLine(preface, 1);

            // Moves to the next item in the list
            cursor3.moveToNext();
        }

        document.add(preface);
        cursor3.close();

        String[] PROJECTION4 = new String[] {
                "group_name",
                "count(*)",
                "SUM("+"question_answer" + " = 'Yes')",
        };

        String sortOrder4 = null;
        Cursor cursor4 = getContentResolver().query(groupSymptomsUri, PROJECTION4, null, null, sortOrder4);

        cursor4.moveToFirst();
        Paragraph groupPreface = new Paragraph();
        addEmptyLine(groupPreface, 1);
        groupPreface.add(new Phrase("The Symptom Groups Analysis shows the percentage of items endorsed in each category.", paragraphSymptomFont));
        addEmptyLine(groupPreface, 1);
        // Tabs separate the columns. PDF text does not align them, so the columns only line up
        // loosely.
        groupPreface.add(new Phrase("Symptom Groups" + "\t\t" + "%" + "\t\t" + "Endorsed", paragraphSymptomFont));
        addEmptyLine(groupPreface, 1);
        // While it has not scrolled past the last item in the list
        while(!cursor4.isAfterLast())
        {
            double averaged = 0.0;
            double groupItemTotal = Double.parseDouble(cursor4.getString(cursor4.getColumnIndexOrThrow("count(*)")));
            double groupItemScoreTotal = Double.parseDouble(cursor4.getString(cursor4.getColumnIndexOrThrow("SUM("+"question_answer" + " = 'Yes')")));

            // The share of Yes answers in one group as a percentage. For example, 3 of 4 gives
            // 75.0, which is printed as 75.
            averaged = (groupItemScoreTotal / groupItemTotal) * 100;
            int stars = 0;

            // Shares above 50 are bumped by one before the asterisk count is taken. 75.0 becomes
            // 76, giving 76 / 10 + 1 = 8 asterisks. 33.3 stays 33, giving 4. A share of 0 still
            // prints one asterisk, because the loop runs for i = 0 through stars / 10 inclusive.
            if(((double)averaged/10) > 5)
            {
                stars = (int)averaged+1;
            }
            else
            {
                stars = (int)averaged;
            }

            // one star per started ten percent
            String xValue = "";
            for (int i = 0; i <= ((int) stars / 10); i++)
            {
                xValue +=("*");
            }

            groupPreface.add(new Phrase(""+cursor4.getString(cursor4.getColumnIndexOrThrow("group_name"))+ "\t\t" + (int) averaged + "\t\t" + xValue, subParagraphTitleFont));
            addEmptyLine(groupPreface, 1);
            // Moves to the next item in the list
            cursor4.moveToNext();
        }

        document.add(groupPreface);
        cursor4.close();
        // Ending with a new page means anything added to the document after this starts on a fresh
        // page.
        document.newPage();
    }

    private final class OkOnClickListener implements
            DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
        }
    }

}
