/*
 * Lists every headache perception record through a CursorLoader on the provider's perception URI,
 * turning the two timestamp columns into readable dates as rows bind. Tapping a column header
 * stores a new ascending sort column in mSortOrder and restarts loader 0, whose onCreateLoader
 * reads that field. Tapping a row opens PerceptionActivity on that row's URI, while the floating
 * button clears saved perception preferences and opens it with no row. A long press offers to
 * start a test for the record or to delete it together with its history rows.
 */
package com.ixvenix.headacheTracknTest;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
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

import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;
import com.ixvenix.headacheTracknTest.pref.SharedPerceptionPrefManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PerceptionHistoryActivity extends AppCompatActivity implements
        LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {

    /**
     * Menu.FIRST is 1, so these ids are 2 and 3; onContextItemSelected switches on them.
     */
    private static final int TAKE_TEST_ID = Menu.FIRST + 1;
    private static final int DELETE_ID = Menu.FIRST + 2;
    private ListView lv;
    private SimpleCursorAdapter adapter;
    private Toolbar mToolbar;

    /**
     * Sort clause passed to the loader; it starts with the oldest start time first and is replaced
     * by onClick.
     */
    private String mSortOrder = "headache_start_datetime ASC";
    private String m_Text = "";

    /**
     * Column headers; clicking one changes the sort column.
     */
    private TextView mStartHeadacheTextView;
    private TextView mEndHeadacheTextView;
    private TextView mDurationHeadacheTextView;
    private TextView mPainLevelHeadacheTextView;
    private TextView mPlaceTextView;
    private TextView mPossibleCauseHeadacheTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perception_history);

        mStartHeadacheTextView = (TextView) findViewById(R.id.perception_history_textview_start);
        mStartHeadacheTextView.setOnClickListener(this);

        mEndHeadacheTextView = (TextView) findViewById(R.id.perception_history_textview_end);
        mEndHeadacheTextView.setOnClickListener(this);

        mDurationHeadacheTextView = (TextView) findViewById(R.id.perception_history_textview_duration);
        mDurationHeadacheTextView.setOnClickListener(this);

        mPlaceTextView = (TextView) findViewById(R.id.perception_history_textview_place);
        mPlaceTextView.setOnClickListener(this);

        mPainLevelHeadacheTextView=(TextView) findViewById(R.id.perception_history_textview_pain_level);
        mPainLevelHeadacheTextView.setOnClickListener(this);

        mPossibleCauseHeadacheTextView = (TextView) findViewById(R.id.perception_history_textview_possible_cause);
        mPossibleCauseHeadacheTextView.setOnClickListener(this);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lv = (ListView) findViewById(R.id.list_perception_history);
        // id is the row's _id value, which CursorAdapter takes from the _id column in the
        // projection, so the URI names that record.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                Intent i = new Intent(PerceptionHistoryActivity.this, PerceptionActivity.class);
                Uri perceptionUri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION +
                        "/" + Long.toString(id));
                // The row URI is passed under this extra key.
                i.putExtra("vnd.android.cursor.item/question", perceptionUri);
                startActivity(i);
            }
        });

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preferences are cleared before the activity starts, and, unlike a row tap,
                // no row URI is passed.
                SharedPerceptionPrefManager.deleteAllEntriesFromPref();
                Intent intent = new Intent(getApplicationContext(), PerceptionActivity.class);
                startActivity(intent);
            }
        });

        lv.setDividerHeight(2);
        fillData();

        registerForContextMenu(lv);
    }

    /**
     * Maps each cursor column to a row TextView by position: start to textview1, end to textview2,
     * then duration, place, possible cause and pain level to textview3 through textview6. It is
     * called again after a delete.
     */
    private void fillData() {

        String[] from = new String[]{"headache_start_datetime",
                "headache_end_datetime",
                "headache_duration",
                "headache_occurred_place",
                "possible_cause",
                "pain_level"
        };

        int[] to = new int[]{
                R.id.textview1,
                R.id.textview2,
                R.id.textview3,
                R.id.textview4,
                R.id.textview5,
                R.id.textview6
        };


        // prepare the loader. Either re-connect with an existing one or start a new one.
        getLoaderManager().initLoader(0, null, this);

        // The adapter starts with no cursor, and onLoadFinished supplies one; every bound value
        // passes through convText before it is shown.
        adapter = new SimpleCursorAdapter(this, R.layout.row_perception_layout, null, from, to, 0) {
            @Override
            public void setViewText(TextView v, String text) {
                super.setViewText(v, convText(v, text));
            }
        };

        // Assign adapter to Listview
        lv.setAdapter(adapter);
    }

    // Formats the start and end timestamp columns as dates

    protected String convText(TextView v, String text) {
        // Only textview1 and textview2, the start and end columns per fillData, are converted; all
        // other views keep the raw text.
        int index = v.getId();
        if (index == R.id.textview1 || index == R.id.textview2) {
                // Null text skips the conversion and is returned unchanged.
                if (text != null) {

                    try {
                        long l;
                        // The text holds epoch milliseconds and is formatted in the device time
                        // zone with the same pattern the graph screen uses.
                        l = Long.parseLong(text);

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(l);

                        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm aa");

                        return formatter.format(calendar.getTime());
                    } catch (NumberFormatException nfe) {
                        Context context = this;
                        CharSequence error_text = "Text is not integer";

                        int duration = Toast.LENGTH_LONG;
                        Toast toast = Toast.makeText(context, error_text, duration);
                        toast.show();
                    }
                }
        }
        // default: unchanged
        return text;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_perception_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Opens the pain level bar chart.
        if (id == R.id.action_pain_level_graph) {
            Intent painLevelGraph = new Intent(this, PainLevelGraphForCompleteHistoryActivity.class);
            startActivity(painLevelGraph);
            return true;

        }

        else if (id == android.R.id.home) {
            // The toolbar up arrow behaves like back.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Context Menu commands
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // info.id is the _id of the long-pressed row.
        switch (item.getItemId()) {
            case TAKE_TEST_ID:
                Intent i = new Intent(this, HeadacheQuestionsActivity.class);
                i.putExtra("PERCEPTION_ID", info.id);

                startActivity(i);
                // finish drops this list, so pressing back from the question screen does not
                // return to it.
                finish();

                return true;

            case DELETE_ID:

                Uri perceptionUri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION +
                        "/" + info.id);

                // The perception row is deleted first, then its history rows, matched by
                // perception_id; the long id is appended into the selection text.
                getContentResolver().delete(perceptionUri, null, null);

                // Delete records in historyDB for the perception id

                getContentResolver().delete(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, "history.perception_id="
                        + info.id, null);


                // Builds a new adapter and reconnects to loader 0.
                fillData();
                return true;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Both items are in group 0; orders 0 and 1 put Start New Test first.
        menu.add(0, TAKE_TEST_ID, 0, "Start New Test");
        menu.add(0, DELETE_ID, 1, "Delete Headache Log");
    }

    // creates a new loader after the initLoader () call
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The id and args parameters are not read, and the sort comes from mSortOrder when the
        // loader is created. _id is required by CursorAdapter and supplies the item ids used by
        // row clicks and the context menu.
        String[] projection = { "_id",
                "headache_start_datetime",
                "headache_end_datetime",
                "headache_occurred_place",
                "headache_duration",
                "possible_cause",
                "pain_level"
        };

        CursorLoader cursorLoader = new CursorLoader(this,
                HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, projection, null,
                null, mSortOrder);
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The loader keeps ownership of the cursor; swapCursor only hands it to the adapter.
        adapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // data is not available anymore, delete reference
        adapter.swapCursor(null);
    }

    /**
     * Each header sets an ascending sort on its own column, and restartLoader replaces loader 0
     * with a new one built by onCreateLoader using that order. Tapping the same header twice gives
     * the same order.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.perception_history_textview_start) {
                mSortOrder = "headache_start_datetime ASC";
                getLoaderManager().restartLoader(0, null, PerceptionHistoryActivity.this);
        } else if (id == R.id.perception_history_textview_end) {
                mSortOrder = "headache_end_datetime ASC";
                getLoaderManager().restartLoader(0, null, PerceptionHistoryActivity.this);
        } else if (id == R.id.perception_history_textview_duration) {
                mSortOrder = "headache_duration ASC";
                getLoaderManager().restartLoader(0, null, PerceptionHistoryActivity.this);
        } else if (id == R.id.perception_history_textview_place) {
                mSortOrder = "headache_occurred_place ASC";
                getLoaderManager().restartLoader(0, null, PerceptionHistoryActivity.this);
        } else if (id == R.id.perception_history_textview_pain_level) {
                mSortOrder = "pain_level ASC";
                getLoaderManager().restartLoader(0, null, PerceptionHistoryActivity.this);
        } else if (id == R.id.perception_history_textview_possible_cause) {
                mSortOrder = "possible_cause ASC";

                getLoaderManager().restartLoader(0, null, PerceptionHistoryActivity.this);
        }

    }
}
