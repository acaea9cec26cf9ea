/*
 * Runs a yes/no questionnaire, one question at a time, and records each answer against a test
 * session in the content provider. onCreate loads the questions from the provider and the groups
 * from an XML resource, then either creates a history row (plus one groups row per group) or
 * resumes one from an intent URI or saved state. Each Yes or No inserts a sessions row and
 * advances; answering the last question marks the history row Completed. Pause, back and onPause
 * store the index of the question on screen with status Incomplete so the session can be resumed
 * later. mQuestionId and mSessionId are the state every path shares.
 */
package com.ixvenix.headacheTracknTest;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;
import com.ixvenix.headacheTracknTest.model.GroupItem;
import com.ixvenix.headacheTracknTest.model.QuestionItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;


public class HeadacheQuestionsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Questions in the order the provider returned them; mQuestionId indexes into this list.
     */
    private List<QuestionItem> mQuestionList;
    private List<GroupItem> mGroupList;
    /**
     * After setQuestionView runs this is one past the index of the question on screen, which is
     * also its 1-based number: with the first question showing it is 1, and with the last showing
     * it equals the list size.
     */
    private int mQuestionId = 0;
    private FancyButton mYesButton, mNoButton, mPauseButton;
    private TextView mQuestionText, mHeadingText;
    private QuestionItem mCurrentQ;
    private Toolbar mToolbar;
    private long mSessionId; //id of session inside history table

    /**
     * Only set when a new history row is created, to fill its created_at time.
     */
    private Calendar mCreatedAtDateTime;
    /**
     * History row URI received from CombinedHistoryActivity when resuming a session.
     */
    private Uri mHistoryUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_headache_questions);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both lists are loaded first because the branches below insert one row per group and the
        // end of onCreate indexes the question list.
        addQuestions();
        addGroups();
        mYesButton = (FancyButton) findViewById(R.id.questions_button_yes);
        mYesButton.setOnClickListener(this);
        mNoButton = (FancyButton) findViewById(R.id.questions_button_no);
        mNoButton.setOnClickListener(this);
        mPauseButton = (FancyButton) findViewById(R.id.questions_button_pause);
        mPauseButton.setOnClickListener(this);


        mHeadingText = (TextView) findViewById(R.id.questions_textview_heading);
        mQuestionText = (TextView) findViewById(R.id.questions_textview_text);
        // -1 means the intent carried no perception id.
        Long perceptionId = getIntent().getLongExtra("PERCEPTION_ID", -1);
        // A fresh start for a perception: a new history row at question 0, status Incomplete,
        // whose generated id becomes mSessionId.
        if (perceptionId != -1 && savedInstanceState == null) {
            //initialize table and row for session in history table
            mCreatedAtDateTime = Calendar.getInstance();
            ContentValues values1 = new ContentValues();
            values1.put("last_question", mQuestionId);
            values1.put("created_at", mCreatedAtDateTime.getTimeInMillis());
            values1.put("status", "Incomplete");
            values1.put("perception_id", perceptionId);
            Uri newUri1 = getContentResolver().insert(
                    HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, values1);
            mSessionId = ContentUris.parseId(newUri1);
            // add groups to groups table
            for(int i= 0; i < mGroupList.size(); i++){
                ContentValues values2 = new ContentValues();
                values2.put("_id", mGroupList.get(i).getId());
                values2.put("group_name", mGroupList.get(i).getGroupName());
                values2.put("session_id", mSessionId);
                Uri newUri2 = getContentResolver().insert(
                        HeadacheTrackerContentProvider.CONTENT_URI_GROUPS, values2);
            }
        }
        else {
            Bundle extras = getIntent().getExtras();
            // Resume path: the URI points to a history row whose last_question holds the index of
            // the question that was on screen when the session was left.
            if (extras != null && savedInstanceState == null) {
                mHistoryUri = extras
                        .getParcelable("vnd.android.cursor.item/question");

                String[] projection = {"_id",
                        "last_question",
                        "status"};
                Cursor cursor = getContentResolver().query(mHistoryUri,
                        projection, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    mQuestionId = cursor
                            .getInt(cursor
                                    .getColumnIndexOrThrow("last_question"));
                    mSessionId = cursor
                            .getInt(cursor
                                    .getColumnIndexOrThrow("_id"));
                    cursor.close();
                }
            } else {

                if (savedInstanceState != null) {//after screen rotation , need to save mQuestionId, see below
                    // The bundle holds the on-screen index written by onSaveInstanceState; 0 is
                    // used when the key is absent.
                    mQuestionId = savedInstanceState.getInt("current_question_id", 0);
                    mSessionId = savedInstanceState.getLong("session_id", 0);
                } else { //initialize table and row for session in history table
                    // No perception extra, no resume URI and no saved state: a new session is
                    // created with perception_id 1.
                    mCreatedAtDateTime = Calendar.getInstance();
                    ContentValues values1 = new ContentValues();
                    values1.put("last_question", mQuestionId);
                    values1.put("created_at", mCreatedAtDateTime.getTimeInMillis());
                    values1.put("status", "Incomplete");
                    values1.put("perception_id", 1);
                    Uri newUri1 = getContentResolver().insert(
                            HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, values1);
                    mSessionId = ContentUris.parseId(newUri1);
                    // add groups to groups table
                    for(int i= 0; i < mGroupList.size(); i++){
                        ContentValues values2 = new ContentValues();
                        values2.put("_id", mGroupList.get(i).getId());
                        values2.put("group_name", mGroupList.get(i).getGroupName());
                        values2.put("session_id", mSessionId);
                        Uri newUri2 = getContentResolver().insert(
                                HeadacheTrackerContentProvider.CONTENT_URI_GROUPS, values2);
                    }
                }
            }

        }


        // The stored index is shown again, and setQuestionView adds one; for example, a resumed
        // last_question of 4 shows list item 4 headed "Question No: 5 of N", and a new session
        // shows item 0 as question 1.
        mCurrentQ = mQuestionList.get(mQuestionId);
        setQuestionView(); //sets heading and question text


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves mQuestionId - 1, the index of the question on screen, so onCreate reloads that
        // same question. mQuestionId equals the list size both while the last question is on
        // screen and once it is answered; answering it finishes the screen, so this is skipped
        // then and a Completed status is not reset.
        if (mQuestionId < mQuestionList.size() || !isFinishing()) {
            ContentValues values = new ContentValues();
            values.put("last_question", (mQuestionId - 1)); //last question was just answered
            values.put("status", "Incomplete");
            // The where clause picks only this session's history row.
            getContentResolver().update(
                    HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, values,
                    "_id = " + mSessionId, null);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stores the index of the question on screen, so the restored mQuestionId indexes the same
        // question before setQuestionView increments it again.
        savedInstanceState.putInt("current_question_id", (mQuestionId - 1)); // question was just answered
        savedInstanceState.putLong("session_id", mSessionId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.questions_button_yes) {

            ContentValues values = new ContentValues();
            // The 1-based number of the question being answered, for example 1 for list item 0.
            values.put("question_id", mQuestionId);
            // The session id goes into the answer row's _id column, which groups all answers of
            // one session under the id CombinedHistoryActivity puts in the sessions URI.
            values.put("_id", mSessionId); //inserted from history
            values.put("question_answer", "Yes");
            values.put("group_id", mCurrentQ.getGroupId());
            values.put("sex", mCurrentQ.getSex());
            values.put("question_result", mCurrentQ.getResult());
            values.put("question_text", mCurrentQ.getQuestion());
            Uri newUri = getContentResolver().insert(
                    HeadacheTrackerContentProvider.CONTENT_URI_SESSIONS, values);

            // Because mQuestionId is already one past the current index, it is the index of the
            // next question; when it equals the list size, the question just answered was the
            // last.
            if (mQuestionId < mQuestionList.size()) {

                mCurrentQ = mQuestionList.get(mQuestionId);

                setQuestionView();
            } else {
                ContentValues values2 = new ContentValues();
                // last_question is set to the list size here, and status Completed makes
                // CombinedHistoryActivity open the answer review instead of resuming.
                values2.put("last_question", mQuestionId);
                values2.put("status", "Completed");
                getContentResolver().update(
                        HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, values2,
                        "_id = " + mSessionId, null);
                Intent intent = new Intent(this, TestHistoryActivity.class);
                startActivity(intent);
                finish();
            }
        } else if (id == R.id.questions_button_no) {
            // Same steps as the Yes branch, differing only in the recorded answer.
            ContentValues values = new ContentValues();
            values.put("question_id", mQuestionId);
            values.put("_id", mSessionId);//inserted from history
            values.put("question_answer", "No");
            values.put("group_id", mCurrentQ.getGroupId());
            values.put("sex", mCurrentQ.getSex());
            values.put("question_result", mCurrentQ.getResult());
            values.put("question_text", mCurrentQ.getQuestion());
            Uri newUri = getContentResolver().insert(
                    HeadacheTrackerContentProvider.CONTENT_URI_SESSIONS, values);
            if (mQuestionId < mQuestionList.size()) {

                mCurrentQ = mQuestionList.get(mQuestionId);

                setQuestionView();

            } else {
                ContentValues values2 = new ContentValues();
                values2.put("last_question", mQuestionId);
                values2.put("status", "Completed");
                getContentResolver().update(
                        HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, values2,
                        "_id = " + mSessionId, null);
                Intent intent = new Intent(this, TestHistoryActivity.class);
                startActivity(intent);
                finish();
            }
        } else if (id == R.id.questions_button_pause) {
            ContentValues values = new ContentValues();
            // Saves the index of the question on screen so a resume shows that same unanswered
            // question again.
            values.put("last_question", (mQuestionId - 1));
            values.put("status", "Incomplete");
            getContentResolver().update(
                    HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, values,
                    "_id = " + mSessionId, null);
            Intent intent = new Intent(this, TestHistoryActivity.class);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void onBackPressed() { //handling click on BACK button
        // super is not called, so backButtonHandler must finish the activity itself.
        backButtonHandler();

    }

    /**
     * Same effect as the pause button: record the on-screen index as Incomplete, then return to
     * TestHistoryActivity.
     */
    public void backButtonHandler() {
        ContentValues values = new ContentValues();
        values.put("last_question", (mQuestionId - 1));
        values.put("status", "Incomplete");
        getContentResolver().update(
                HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, values,
                "_id = " + mSessionId, null);
        Intent intent = new Intent(this, TestHistoryActivity.class);
        startActivity(intent);
        this.finish();
    }

    private void setQuestionView() {
        // Incrementing before drawing makes the heading show the 1-based number; with 10
        // questions, index 0 appears as "Question No: 1 of 10".
        mQuestionId++;
        mQuestionText.setText(mCurrentQ.getQuestion());
        mHeadingText.setText("Question No: " + Integer.toString(mQuestionId) + " of " + mQuestionList.size());

    }

    private void addQuestions() {

        mQuestionList = new ArrayList<QuestionItem>();
        String[] projection = {"_id", "group_id", "sex",
                "question_text", "question_result"
        };

        // Question order, and so every stored index, follows the row order of this query, which
        // passes no sort order.
        Cursor cursor = getContentResolver().query(HeadacheTrackerContentProvider.CONTENT_URI_QUESTIONS,
                projection, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            // do-while reads the row moveToFirst positioned before advancing, so the first row is
            // not skipped.
            do {

                QuestionItem qItem = new QuestionItem(
                        (cursor.getInt(cursor.getColumnIndexOrThrow("_id"))), //question ID
                        (cursor.getInt(cursor.getColumnIndexOrThrow("group_id"))), //group ID
                        (cursor.getString(cursor.getColumnIndexOrThrow("sex"))),
                        (cursor.getString(cursor.getColumnIndexOrThrow("question_text"))),
                        (cursor.getString(cursor.getColumnIndexOrThrow("question_result")))

                );
                mQuestionList.add(qItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    private void addGroups() {
        mGroupList = new ArrayList<GroupItem>();
        // Groups come from a bundled XML resource, not the database, and are copied into the
        // provider per session in onCreate.
        XmlResourceParser parser = getApplicationContext().getResources().getXml(R.xml.groups_records);

        try {
            int event = parser.getEventType();

            while (event != XmlPullParser.END_DOCUMENT) {

                // Only <record> start tags count; their id and name attributes become a GroupItem.
                if ((event == XmlPullParser.START_TAG)
                        && ("record".equals(parser.getName()))) {

                    String id = parser.getAttributeValue(null, "id");
                    String name = parser.getAttributeValue(null, "name");
                    // Records with no id are skipped; a non-integer id shows a toast and that
                    // record is skipped too.
                    if (id != null) {
                        try {

                            GroupItem group = new GroupItem(Integer.parseInt(id), name);
                            mGroupList.add(group);
                        } catch (NumberFormatException e) {
                            Toast toast = Toast.makeText(this, "Text is not integer", Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                }
                event = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The parser is closed whether parsing ended normally or by an exception.
            parser.close();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_headache_questions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }

}
