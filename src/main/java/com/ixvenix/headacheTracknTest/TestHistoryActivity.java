/*
 * Lists stored question sessions from the history table in a ListView. A CursorLoader fills the
 * list, and the three header views each set a sort order and restart it. Tapping a row opens the
 * completed session for review; any other status resumes the questions for that history row. A
 * long press offers deleting the session or opening its linked perception. The floating button
 * starts a new test only when at least one perception (headache log) exists; otherwise it shows a
 * dialog asking for one first. Row ids in the click and menu handlers are the history row ids
 * taken from the cursor.
 */
package com.ixvenix.headacheTracknTest;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TestHistoryActivity extends AppCompatActivity implements View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Menu.FIRST offsets keep the two context item ids distinct and nonzero; the switch in
     * onContextItemSelected depends on them.
     */
    private static final int DELETE_ID = Menu.FIRST + 1;
    private static final int VIEW_PERCEPTION_ID = Menu.FIRST + 2;

    private String m_Text = "";
    private SimpleCursorAdapter mAdapter;
    private TextView mTestDateTextView;
    private TextView mQuestionsAttemptedTextView;
    private TextView mStatusTextView;
    private Toolbar mToolbar;
    /**
     * Read by onCreateLoader, so the value set in onClick only takes effect after restartLoader.
     */
    private String mSortOrder = "created_at ASC";
    private ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_history);
        mTestDateTextView = (TextView) findViewById(R.id.history_textview_test_date);
        mTestDateTextView.setOnClickListener(this);
        mQuestionsAttemptedTextView = (TextView) findViewById(R.id.history_textview_questions_attempted);
        mQuestionsAttemptedTextView.setOnClickListener(this);
        mStatusTextView = (TextView) findViewById(R.id.history_textview_status);
        mStatusTextView.setOnClickListener(this);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lv = (ListView) findViewById(R.id.list_test_history);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position,long id) {
                // The branch is chosen from the text shown in the row's status column, not from
                // the cursor, so only the exact text "Completed" opens the review screen.
                String status = ((TextView)view.findViewById(R.id.row_question_history_textview3)).getText().toString();
                if ("Completed".equals(status)){
                    Intent intent = new Intent(TestHistoryActivity.this, QuestionSessionActivity.class);
                    // The list id is the history row id, appended to the sessions URI for the
                    // review screen.
                    Uri sessionUri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_SESSIONS + "/" + id);
                    intent.putExtra("vnd.android.cursor.item/question", sessionUri);
                    TestHistoryActivity.this.startActivity(intent);
                } else {
                    Intent intent = new Intent(TestHistoryActivity.this, HeadacheQuestionsActivity.class);
                    Uri historyUri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY + "/" + id);
                    intent.putExtra("vnd.android.cursor.item/question", historyUri);
                    TestHistoryActivity.this.startActivity(intent);
                    // This activity closes after it hands off to the questions screen, so going
                    // back from there does not return to this list.
                    finish();
                }

            }
        });

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 is the sentinel for "no perception rows", so a test can start only after a
                // headache log exists.
                int latestPerceptionId = getLatestPerceptionId();
                if (latestPerceptionId != -1) {
                    Intent recommendationIntent = new Intent(getApplicationContext(), HeadacheTestOptionsActivity.class);
                    startActivity(recommendationIntent);
                } else {
                    // A dialog needs an activity context to be shown
                    AlertDialog.Builder alert = new AlertDialog.Builder(TestHistoryActivity.this);
                    alert.setMessage("Create Headache Log before taking Test");
                    alert.setIcon(R.mipmap.ic_launcher);
                    alert.setCancelable(true);
                    // The listener's onClick is empty, so the OK button only dismisses the dialog.
                    alert.setPositiveButton("OK", new OkOnClickListener());
                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                }
            }
        });

        lv.setDividerHeight(2);
        fillData();
        registerForContextMenu(lv);
    }

    /**
     * Returns the highest perception _id, or -1 when the query returns no rows or no cursor.
     */
    protected int getLatestPerceptionId(){
        int returnVal = -1;
        Cursor cursor = null;
        String[] projection = {"_id", "headache_duration"};
        // Putting LIMIT 1 after the ORDER BY text limits the result to the single row with the
        // largest _id.
        String sortOrder = "_id DESC LIMIT 1";

        cursor = getContentResolver().query(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, projection, null, null, sortOrder);
        // The cursor is closed on every path, including when it holds no rows.
        if (cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();
            returnVal = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        }
        if (cursor != null) {
            cursor.close();
        }
        return returnVal;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case VIEW_PERCEPTION_ID:
                // info.id is the history row id of the pressed item.
                AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
                String[] projection = new String[]{"perception_id"};
                Uri historyUri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY + "/"
                        + info.id);
                Cursor cursor = getContentResolver().query(historyUri, projection, null, null, null);
                cursor.moveToFirst();
                // Reads the perception id stored on that history row and uses it to build the
                // perception item URI.
                long perceptionId = cursor.getLong(cursor.getColumnIndexOrThrow("perception_id"));
                cursor.close();


                Intent viewPerceptionsIntent = new Intent(this, PerceptionActivity.class);
                Uri uri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION + "/" + Long.toString(perceptionId));
                viewPerceptionsIntent.putExtra("vnd.android.cursor.item/question", uri);
                startActivity(viewPerceptionsIntent);
                return true;
            case DELETE_ID:
                AdapterView.AdapterContextMenuInfo hInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
                Uri deleteUri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY + "/"
                        + hInfo.id);
                // Deletes the history row, then fillData rebuilds the adapter for the list.
                getContentResolver().delete(deleteUri, null, null);
                fillData();
                return true;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, DELETE_ID, 0, "Delete Session");
        menu.add(0, VIEW_PERCEPTION_ID, 1, "View Perception");
    }

    /**
     * The column order in projection must match textViewNames: created_at goes to textview1,
     * last_question to textview2 and status to textview3.
     */
    private void fillData(){
        String[] projection = new String[] { "created_at", "last_question", "status" };
        int[] textViewNames = new int[] { R.id.row_question_history_textview1, R.id.row_question_history_textview2, R.id.row_question_history_textview3 };
        // Loader 0 is shared with onClick; initLoader reuses it when it already exists, while
        // restartLoader in onClick creates it anew.
        getLoaderManager().initLoader(0, null, this);
        // The adapter starts without a cursor; onLoadFinished supplies one once the loader
        // delivers data.
        mAdapter = new SimpleCursorAdapter(this, R.layout.row_question_session_history_layout, null, projection, textViewNames, 0){
            @Override
            public void setViewText(TextView v, String text) {
                // Every bound value passes through convText, which changes only the date column.
                super.setViewText(v, convText(v, text));
            }
        };
        lv.setAdapter(mAdapter);
    }

    /**
     * Only the created_at column is converted, from epoch milliseconds to a date such as
     * "03/14/2021 02:05 PM"; any other column, and null, is returned unchanged.
     */
    protected String convText(TextView v, String text) {
        if (v.getId() == R.id.row_question_history_textview1) {
            if (text != null) {
                try {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(Long.parseLong(text));
                    SimpleDateFormat sdf = new SimpleDateFormat(("MM/dd/yyyy hh:mm aa"));
                    return sdf.format(cal.getTime());
                } catch (NumberFormatException e) {
                    // A value that is not a whole number of milliseconds is shown as stored, after
                    // a toast.
                    Toast.makeText(this, "Text is not integer", Toast.LENGTH_LONG).show();
                    return text;
                }
            }
        }
        return text;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_test_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // _id is qualified with the history table name; the adapter takes each row id from the _id
        // column.
        String[] projection = { "history._id", "created_at", "last_question", "status" };
        CursorLoader cursorLoader = new CursorLoader(this,
                HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, projection, null, null,
                mSortOrder);
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Hands the new cursor to the adapter; swapCursor leaves closing the old one to the
        // loader.
        mAdapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // data is not available anymore, delete reference
        mAdapter.swapCursor(null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.history_textview_test_date) {
            // Each header sets its own column, always ascending, and restarts loader 0 so
            // onCreateLoader runs again with the new order.
            mSortOrder = "created_at ASC";
            getLoaderManager().restartLoader(0, null, this);
        } else if (id == R.id.history_textview_questions_attempted) {
            mSortOrder = "last_question ASC";
            getLoaderManager().restartLoader(0, null, this);
        } else if (id == R.id.history_textview_status) {
            mSortOrder = "status ASC";
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    /**
     * Has no action of its own; the dialog closes through its default button handling.
     */
    private final class OkOnClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {}
    }
}
