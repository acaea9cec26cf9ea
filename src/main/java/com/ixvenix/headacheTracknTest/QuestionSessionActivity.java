package com.ixvenix.headacheTracknTest;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvenix.headacheTracknTest.databinding.ActivityQuestionSessionBinding;

/**
 * Lists the answers of one test session: question number, question text and answer. The intent
 * carries the sessions/<id> URI under "vnd.android.cursor.item/question".
 */
public class QuestionSessionActivity extends AppCompatActivity {

    private ActivityQuestionSessionBinding mBinding;
    private SimpleCursorAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityQuestionSessionBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setSupportActionBar(mBinding.toolbar);

        Uri sessionUri = getIntent().getParcelableExtra("vnd.android.cursor.item/question");
        // The adapter needs the _id column; every row of a session shares the session's _id.
        String[] projection = {"_id", "question_id", "question_text", "question_answer"};
        Cursor cursor = getContentResolver().query(sessionUri, projection, null, null,
                "question_id ASC");
        String[] from = {"question_id", "question_text", "question_answer"};
        int[] to = {R.id.row_question_history_textview1, R.id.row_question_history_textview2,
                R.id.row_question_history_textview3};
        mAdapter = new SimpleCursorAdapter(this, R.layout.row_question_session_history_layout,
                cursor, from, to, 0);
        mBinding.listQuestionSession.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        // Closes the cursor the adapter holds.
        mAdapter.changeCursor(null);
        super.onDestroy();
    }
}
