/*
 * Lets the user choose a report period, either two explicit dates or a named period from a spinner
 * selected through a checkbox, and then opens the perception or test history detail screen. Each
 * click handled here first writes the widget state into SharedSettingsPrefManager and persists it.
 * getSelectionQuery then reloads those preferences and builds the SQL WHERE clause used to count
 * matching perception rows through the content provider before navigating. onCreate fills the
 * spinner's list before restoring saved state, because the restore looks the saved option up in
 * that list. A billing helper, once created, receives activity results and is disposed in
 * onDestroy.
 */
package com.ixvenix.headacheTracknTest;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixvenix.headacheTracknTest.adapter.CustomSpinnerAdapter;
import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;
import com.ixvenix.headacheTracknTest.gui.DateDisplayPicker;
import com.ixvenix.headacheTracknTest.pref.SharedSettingsPrefManager;
import com.ixvenix.headacheTracknTest.util.IabHelper;
import com.ixvenix.headacheTracknTest.util.IabResult;
import com.ixvenix.headacheTracknTest.util.Purchase;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Serves as the click listener for the two detail buttons and the checkbox, and as the spinner's
 * selection listener. Its selection callbacks are empty, so a spinner change reaches preferences
 * only on the next click.
 */
public class ReportsActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener
{
    private static final String TAG = "ReportsActivity";

    //interstitial ad
    private InterstitialAd interstitialAd;

    private static final String AD_UNIT_ID="ca-app-pub-0000000000000000/0000000000";

    private DateDisplayPicker mStartDate, mEndDate;
    private FancyButton mPerceptionHistoryTimelineButton, mPerceptionHistoryDetailButton, mTestHistoryTimelineButton, mTestHistoryDetailButton, mPerceptionAndTestGraphButton, mMedicineEffectHistoryTimelineButton, mShareButton;
    private Spinner mDateOptionSpinner;
    private CheckBox mEnableOtherOptionCheckBox;
    /**
     * Holds the spinner's labels from the string-array resource; setViewsOnPreference maps the
     * saved label text back to a spinner position by its index here.
     */
    private ArrayList<String> mDateOptionArray;
    private Toolbar mToolbar;

    private  CustomSpinnerAdapter customOtherOptionSpinnerAdapter;

    /**
     * Stays null until loadInAppPurchase runs, and is reset to null in onDestroy.
     */
    private IabHelper mHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run before any load or store call on the manager, and this activity makes several
        // of those below.
        SharedSettingsPrefManager.init(this);

        mPerceptionHistoryDetailButton = (FancyButton) findViewById(R.id.reports_button_perception_history_detail);
        mPerceptionHistoryDetailButton.setOnClickListener(this);

        mTestHistoryDetailButton = (FancyButton) findViewById(R.id.reports_button_test_history_detail);
        mTestHistoryDetailButton.setOnClickListener(this);

        mStartDate = (DateDisplayPicker) findViewById(R.id.reports_start_date_picker);
        mStartDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_drop_circle_outline_black_24dp, 0);

        mEndDate = (DateDisplayPicker) findViewById(R.id.reports_end_date_picker);
        mEndDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_drop_circle_outline_black_24dp, 0);

        mDateOptionSpinner = (Spinner) findViewById(R.id.reports_spinner_select_option);
        mDateOptionSpinner.setOnItemSelectedListener(this);

        mEnableOtherOptionCheckBox = (CheckBox)findViewById(R.id.reports_textview_or);
        mEnableOtherOptionCheckBox.setOnClickListener(this);

        // Builds mDateOptionArray and the adapter, which setViewsOnPreference needs to restore the
        // spinner position.
        loadSpinnerData();

        try
        {
            // Restores dates, checkbox state and spinner choice from preferences; a
            // NullPointerException raised here is caught and printed so the screen still opens.
            setViewsOnPreference();
        }catch(NullPointerException e)
        {
            System.out.print("Caught the NullPointerException");
        }

    }

    /*
    REPORTS (Spinner Code)
     */

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id){

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @Override
    protected void onResume()
    {
        super.onResume();
    }

    //save to config
    public void saveViewsOnPreference()
    {
        // Both dates are saved as epoch milliseconds taken from each picker's Calendar;
        // getSelectionQuery later divides them by 1000 inside SQL.
        SharedSettingsPrefManager.setStartDateReport(mStartDate.getCalendar().getTimeInMillis());
        SharedSettingsPrefManager.setEndDateReport(mEndDate.getCalendar().getTimeInMillis());

        // The checkbox is saved as an int flag that setViewsOnPreference and getSelectionQuery
        // compare against 1.
        if(mEnableOtherOptionCheckBox.isChecked()){
            SharedSettingsPrefManager.setEnableOtherOption(1);
        }else{
            SharedSettingsPrefManager.setEnableOtherOption(0);
        }

        //get the text from the other option spinner
        SharedSettingsPrefManager.setOtherDateOptionReport(mDateOptionSpinner.getSelectedItem().toString());

        //finally save the data in the preferences
        SharedSettingsPrefManager.storeToPref();
    }

    //loads the preference
    public void setViewsOnPreference()
    {
        //load data from preference first
        SharedSettingsPrefManager.loadFromPref();

        // The saved milliseconds are read in the device's default time zone and split into year,
        // zero-based month and day for the picker.
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(SharedSettingsPrefManager.getStartDateReport());
        mStartDate.setDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));

        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(SharedSettingsPrefManager.getEndDateReport());
        mEndDate.setDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));

        //make the date on the field
        mStartDate.setText(String.format("%s/%s/%s",start.get(Calendar.MONTH)+1, start.get(Calendar.DAY_OF_MONTH), start.get(Calendar.YEAR)));
        // Calendar months start at zero, hence the +1, so a MONTH value of 2 is shown as 3 in the
        // M/D/YYYY text.
        mEndDate.setText(String.format("%s/%s/%s",end.get(Calendar.MONTH)+1, end.get(Calendar.DAY_OF_MONTH), end.get(Calendar.YEAR)));

        //do the same for the checkbox
        if(SharedSettingsPrefManager.getEnableOtherOption()==1)
        {
            // Named-period mode enables the spinner and disables both pickers; the else branch
            // does the reverse, matching the toggle in onClick.
            mEnableOtherOptionCheckBox.setChecked(true);
            mStartDate.setEnabled(false);
            mEndDate.setEnabled(false);
            mDateOptionSpinner.setEnabled(true);
        }else{
            mEnableOtherOptionCheckBox.setChecked(false);
            mStartDate.setEnabled(true);
            mEndDate.setEnabled(true);
            mDateOptionSpinner.setEnabled(false);
        }

        //set the spinner from the data
        mDateOptionSpinner.setSelection(mDateOptionArray.indexOf(SharedSettingsPrefManager.getOtherDateOptionReport()));

    }

    /**
     * Must run before setViewsOnPreference.
     */
    private void loadSpinnerData()
    {
        //get the list of strings from the string.xml file
        String[] dateOptionStrings = getResources().getStringArray(R.array.select_date_option_array);
        // Wrapped in an ArrayList so that indexOf can locate the saved label; the adapter shares
        // this same list.
        mDateOptionArray = new ArrayList<String>(Arrays.asList(dateOptionStrings));

        // Creating adapter for spinner
        customOtherOptionSpinnerAdapter = new CustomSpinnerAdapter(this, mDateOptionArray);

        // attaching data adapter to spinner
        mDateOptionSpinner.setAdapter(customOtherOptionSpinnerAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onClick(View v) {
        // Saving comes first so that getSelectionQuery, which reloads from preferences, sees the
        // values currently on screen.
        saveViewsOnPreference();

        switch (v.getId()) {
            // Toggling the checkbox switches which inputs are editable; the chosen mode was
            // already stored by the save above.
            case R.id.reports_textview_or:
                if(((CheckBox)v).isChecked()){
                    mDateOptionSpinner.setEnabled(true);
                    mStartDate.setEnabled(false);
                    mEndDate.setEnabled(false);
                }else{
                    mDateOptionSpinner.setEnabled(false);
                    mStartDate.setEnabled(true);
                    mEndDate.setEnabled(true);
                }
                break;

        }
        if(v.getId()==R.id.reports_button_perception_history_detail)
        {
            // Counts only the perception rows inside the selected period; zero shows a dialog
            // instead of opening the detail screen.
            if(getPerceptionsCount(getSelectionQuery())==0)
            {
                AlertDialog.Builder builder=new AlertDialog.Builder(ReportsActivity.this);
                builder.setMessage("Headache Log History not found");
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new OkOnClickListener());
                AlertDialog dialog=builder.create();
                dialog.show();
            }else {
                startActivity(new Intent(ReportsActivity.this, PerceptionHistoryDetailActivity.class));
            }
        } else if(v.getId()==R.id.reports_button_test_history_detail)
        {
            // This count uses no selection, so any row in the history table is enough to open the
            // test history screen.
            if(getHistoryCount()==0)
            {
                AlertDialog.Builder builder=new AlertDialog.Builder(ReportsActivity.this);
                builder.setMessage("Test History not found");
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new OkOnClickListener());
                AlertDialog dialog=builder.create();
                dialog.show();
            }else {
                startActivity(new Intent(ReportsActivity.this, TestHistoryDetailActivity.class));
            }
        }
    }

    /**
     * Does nothing itself; pressing an AlertDialog's positive button dismisses the dialog anyway.
     */
    private final class OkOnClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(final DialogInterface dialog, int which) {

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only _id is projected because the cursor is used solely for its row count.
     */
    protected int getPerceptionsCount() {
        Uri uri = HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION;
        String[] projection = new String[]{"_id"};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Same count as above, but restricted by the WHERE text passed in, such as the result of
     * getSelectionQuery.
     */
    protected int getPerceptionsCount(String selection) {
        Uri uri = HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION;
        String[] projection = new String[]{"_id"};
        Cursor cursor = getContentResolver().query(uri, projection, selection, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    protected int getHistoryCount() {
        Uri uri = HeadacheTrackerContentProvider.CONTENT_URI_HISTORY;
        // The projected column is qualified with its table name.
        String[] projection = new String[]{"history._id"};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Reads the preferences again rather than the widgets, so it reflects only what was last
     * stored.
     */
    public String getSelectionQuery()
    {
        //get data from preference first
        SharedSettingsPrefManager.loadFromPref();

        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(SharedSettingsPrefManager.getStartDateReport());

        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(SharedSettingsPrefManager.getEndDateReport());

        // In named-period mode the spinner label alone chooses the clause, and the explicit dates
        // are ignored.
        if(SharedSettingsPrefManager.getEnableOtherOption()==1)
        {    // this week's, month's or year's query
            // Stays empty, and is returned empty, when the saved label is none of the three texts
            // checked below.
            String where = "";
            // The labels are compared as exact text, so the string-array entries must match these
            // literals. Each clause converts headache_start_datetime from milliseconds to a UTC
            // YYYY-MM-DD string. For the week clause, 'now' minus six days moved forward to
            // weekday 0 gives the latest Sunday, or today if it is Sunday. For example, on a
            // Wednesday, minus six days is the previous Thursday, and moving forward lands on the
            // Sunday three days later.
            if (SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Week")) {
                where = "strftime('%Y-%m-%d', headache_start_datetime / 1000, 'unixepoch')  >= DATE('now', '-6 days', 'weekday 0')";
            } else if (SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Month")) {
                where = "strftime('%Y-%m-%d', headache_start_datetime / 1000, 'unixepoch') between date('now', 'start of month') AND datetime('now', 'localtime')";
            } else if (SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Year")) {
                where = "strftime('%Y-%m-%d', headache_start_datetime / 1000, 'unixepoch')  between date('now', 'start of year') AND datetime('now', 'localtime')";
            }
            return where;
        }

        // Explicit range: both stored bounds are written into the SQL as digit strings, converted
        // to UTC dates the same way as the column, and compared with BETWEEN, which includes rows
        // on the end date itself.
        return "strftime('%Y-%m-%d', headache_start_datetime / 1000, 'unixepoch') between "
                + "strftime('%Y-%m-%d', " + SharedSettingsPrefManager.getStartDateReport() + " / 1000, 'unixepoch')  "
                + "and strftime('%Y-%m-%d', " + SharedSettingsPrefManager.getEndDateReport() + " / 1000, 'unixepoch') ";

    }


    /**
     * Builds the helper with the public key held in Util; setup is asynchronous, and its outcome
     * is only logged.
     */
    private void loadInAppPurchase() {

        // Create the helper, passing it our context and the public key to verify signatures with
        mHelper = new IabHelper(this, Util.base64EncodedPublicKeyLite);

        // Start setup. This is asynchronous and the specified listener will be called once setup completes.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {

                if (!result.isSuccess()) {
                    Log.d("TAG", "In-app Billing setup failed: " + result);
                } else {
                    Log.d("TAG", "In-app Billing is set up OK");
                }

            }
        });
    }

    // It's important to dispose of the helper here
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing releases the helper's billing resources; nulling the field keeps it from being
        // used afterwards.
        if (mHelper != null) mHelper.dispose();
        mHelper = null;

    }

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // Failed purchases are ignored.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

            if (result.isFailure()) {
                return;
            }

            // Calling equals on the literal avoids an exception if the purchase reports a null
            // SKU.
            if ("com.soonvis.headachetracker.lite.upgradetopro".equals(purchase.getSku())) {
                // bought the premium upgrade
                Util.isProPremium = true;

                // Sets the premium flag and returns to the splash screen with
                // FLAG_ACTIVITY_CLEAR_TOP, which finishes any activities above an existing splash
                // instance in the task.
                startActivity(new Intent(ReportsActivity.this, SplashScreenActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        }
    };

    /**
     * Billing results go to the helper first; only results it does not consume reach the default
     * handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Pass on the activity result to the helper for handling
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled by the helper, so handle it ourselves
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
