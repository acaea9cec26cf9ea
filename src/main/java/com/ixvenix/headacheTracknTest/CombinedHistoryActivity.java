/*
 * Shows every recorded headache together with its test session in one sortable list, and opens
 * either a finished session's answers or the questionnaire to resume an unfinished one. onCreate
 * makes each column header clickable and calls loadListViewData, which builds a
 * SimpleCursorAdapter with no cursor yet and starts loader 0. The loader queries the provider's
 * combined-history path in the order held in mSortOrder, and onLoadFinished hands the cursor to
 * the adapter. Header clicks change mSortOrder and restart the same loader. Row clicks choose the
 * next screen by the row's status text.
 */
package com.ixvenix.headacheTracknTest;

import android.app.ListActivity;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CombinedHistoryActivity extends ListActivity implements
        View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor> {

    private Button mBackButton;
    /**
     * Each header view is also a sort control; onClick maps its view id to the column it orders
     * by.
     */
    private TextView mStartHeadacheTextView, mDurationHeadacheTextView,
            mPlaceTextView, mPainLevelHeadacheTextView, mPossibleCauseHeadacheTextView,
            mTestDateTextView, mQuestionsAttemptedTextView, mStatusTextView;

    private SimpleCursorAdapter mAdapter;
    /**
     * SQL ORDER BY clause handed to the CursorLoader; it starts on headache start time, ascending,
     * so the first load uses that order, and each header click replaces it.
     */
    private String mSortOrder = "headache_start_datetime ASC";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combined_history);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mStartHeadacheTextView = (TextView) findViewById(R.id.combined_history_textview_start);
        mStartHeadacheTextView.setOnClickListener(this);
        mDurationHeadacheTextView = (TextView) findViewById(R.id.combined_history_textview_duration);
        mDurationHeadacheTextView.setOnClickListener(this);
        mPlaceTextView = (TextView) findViewById(R.id.combined_history_textview_place);
        mPlaceTextView.setOnClickListener(this);
        mPainLevelHeadacheTextView = (TextView) findViewById(R.id.combined_history_textview_pain_level);
        mPainLevelHeadacheTextView.setOnClickListener(this);
        mPossibleCauseHeadacheTextView = (TextView) findViewById(R.id.combined_history_textview_possible_cause);
        mPossibleCauseHeadacheTextView.setOnClickListener(this);
        mTestDateTextView = (TextView) findViewById(R.id.combined_history_textview_test_date);
        mTestDateTextView.setOnClickListener(this);
        mQuestionsAttemptedTextView = (TextView) findViewById(R.id.combined_history_textview_questions_attempted);
        mQuestionsAttemptedTextView.setOnClickListener(this);
        mStatusTextView = (TextView) findViewById(R.id.combined_history_textview_status);
        mStatusTextView.setOnClickListener(this);
        // Rows appear only after the loader delivers a cursor to onLoadFinished; until then the
        // adapter holds none.
        loadListViewData();
        registerForContextMenu(getListView());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_combined_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    private void loadListViewData() {
        // from and to are paired by position, so headache_start_datetime fills textview1,
        // created_at fills textview6 and status fills textview8; convText and onListItemClick rely
        // on exactly these pairings.
        String[] from = new String[]{"headache_start_datetime", "headache_duration",
                "headache_occurred_place",
                "pain_level", "possible_cause",
                "created_at",
                "last_question", "status"};

        int[] to = new int[]{R.id.textview1, R.id.textview2, R.id.textview3,
                R.id.textview4, R.id.textview5, R.id.textview6,
                R.id.textview7, R.id.textview8};
        getLoaderManager().initLoader(0, null, this);
        // The adapter starts with a null cursor, and overriding setViewText sends every bound
        // value through convText before it is shown.
        mAdapter = new SimpleCursorAdapter(this,
                R.layout.row_combined_layout, null, from, to, 0) {
            @Override
            public void setViewText(TextView v, String text) {
                String myText = convText(v, text);
                super.setViewText(v, myText);
            }
        };

        setListAdapter(mAdapter);
    }

    protected String convText(TextView v, String text) {
        // Only textview1 and textview6 hold epoch-millisecond timestamps (headache start and test
        // creation time); every other column is shown as stored.
        int i = v.getId();
        if (i == R.id.textview1 || i == R.id.textview6) {
            if (text != null) {
                try {

                    Long tsLong = Long.parseLong(text);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(tsLong);
                    // The pattern gives month/day/year with a 12-hour clock and AM/PM marker, in
                    // the device's default time zone and locale.
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm aa");
                    String formDate = sdf.format(calendar.getTime());
                    return formDate;
                } catch (NumberFormatException e) {
                    // A value that is not a number raises a toast and is shown raw, so the row
                    // still renders.
                    Toast toast = Toast.makeText(this, "Text is not integer", Toast.LENGTH_LONG);
                    toast.show();
                    return text;
                }
            } else {
                return text;
            }

        } else {
            return text;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // history._id supplies the row id that the adapter passes to onListItemClick; the
        // remaining names match the from array in loadListViewData.
        String[] projection = {"history._id", "headache_start_datetime", "headache_duration",
                "headache_occurred_place",
                "pain_level", "possible_cause",
                "created_at",
                "last_question", "status"};


        // The extra path segment selects the provider's combined query instead of a plain history
        // query.
        String newUri = HeadacheTrackerContentProvider.CONTENT_URI_HISTORY
                + "/COMBINED_HISTORY";
        Uri rawQueryUri = Uri.parse(newUri);

        CursorLoader cursorLoader = new CursorLoader(this, rawQueryUri,
                projection, null, null, mSortOrder);
        return cursorLoader;

    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // swapCursor does not close the previous cursor; the CursorLoader owns the cursors it
        // delivers.
        mAdapter.swapCursor(cursor);

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's reference so it never reads a cursor the loader is about to close.
        mAdapter.swapCursor(null);

    }

    /**
     * Called when an item in the ListView is clicked.
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Status is read from the row's view, textview8, whose text convText leaves unchanged, so
        // it equals the stored value.
        TextView status = (TextView) v.findViewById(R.id.textview8);
        String statusText = status.getText().toString();
        if ("Completed".equals(statusText))
        {
            // A completed test opens QuestionSessionActivity with a sessions URI ending in the row
            // id.
            Intent intent = new Intent(this, QuestionSessionActivity.class);
            Uri uri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_SESSIONS
                    + "/" + id);

            intent.putExtra("vnd.android.cursor.item/question",
                    uri);
            startActivity(intent);
        } else {
            // Any other status reopens the questionnaire with this history row's URI; its onCreate
            // reads last_question and _id from that row to resume.
            Intent intent = new Intent(this, HeadacheQuestionsActivity.class);
            Uri uri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY
                    + "/" + id);
            intent.putExtra("vnd.android.cursor.item/question",
                    uri);
            startActivity(intent);
        }

    }

    @Override
    public void onClick(View v) {

        // Each header sets ascending order on its own column, and restartLoader replaces loader 0
        // so onCreateLoader runs again and reads the new mSortOrder; clicking the same header
        // twice gives the same order.
        int id = v.getId();
        if (id == R.id.combined_history_textview_start) {
            mSortOrder = "headache_start_datetime ASC";
            getLoaderManager().restartLoader(0, null, this);
        } else if (id == R.id.combined_history_textview_duration) {
            mSortOrder = "headache_duration ASC";
            getLoaderManager().restartLoader(0, null, this);
        } else if (id == R.id.combined_history_textview_place) {
            mSortOrder = "headache_occurred_place ASC";
            getLoaderManager().restartLoader(0, null, this);
        } else if (id == R.id.combined_history_textview_pain_level) {
            mSortOrder = "pain_level ASC";
            getLoaderManager().restartLoader(0, null, this);
        } else if (id == R.id.combined_history_textview_possible_cause) {
            mSortOrder = "possible_cause ASC";
            getLoaderManager().restartLoader(0, null, this);
        } else if (id == R.id.combined_history_textview_test_date) {
            mSortOrder = "created_at ASC";
            getLoaderManager().restartLoader(0, null, this);
        } else if (id == R.id.combined_history_textview_questions_attempted) {
            mSortOrder = "last_question ASC";
            getLoaderManager().restartLoader(0, null, this);
        } else if (id == R.id.combined_history_textview_status) {
            mSortOrder = "status ASC";
            getLoaderManager().restartLoader(0, null, this);
        }

    }


}
