package com.ixvenix.headacheTracknTest;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;
import com.ixvenix.headacheTracknTest.databinding.ActivityHeadacheTestOptionsBinding;

/**
 * Offers a new test for the newest headache log entry, or resuming the newest incomplete test.
 * Callers open this screen only once a headache log exists.
 */
public class HeadacheTestOptionsActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityHeadacheTestOptionsBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityHeadacheTestOptionsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setSupportActionBar(mBinding.toolbar);
        mBinding.testButtonNew.setOnClickListener(this);
        mBinding.testButtonResume.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.test_button_new) {
            // HeadacheQuestionsActivity creates the history row for this perception.
            Intent intent = new Intent(this, HeadacheQuestionsActivity.class);
            intent.putExtra("PERCEPTION_ID", getLatestId(
                    HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, null, null));
            startActivity(intent);
            finish();
        } else if (id == R.id.test_button_resume) {
            long historyId = getLatestId(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY,
                    "status = ?", new String[]{"Incomplete"});
            if (historyId != -1) {
                Intent intent = new Intent(this, HeadacheQuestionsActivity.class);
                Uri historyUri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY + "/" + historyId);
                intent.putExtra("vnd.android.cursor.item/question", historyUri);
                startActivity(intent);
                finish();
            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setMessage("No incomplete Test found");
                alert.setIcon(R.mipmap.ic_launcher);
                alert.setCancelable(true);
                alert.setPositiveButton("OK", new OkOnClickListener());
                alert.create().show();
            }
        }
    }

    /**
     * Returns the highest _id of the rows that match the selection, or -1 when none match.
     */
    private long getLatestId(Uri uri, String selection, String[] selectionArgs) {
        long returnVal = -1;
        // LIMIT rides on the sort order, as in the other screens' latest-id queries.
        Cursor cursor = getContentResolver().query(uri, new String[]{"_id"}, selection,
                selectionArgs, "_id DESC LIMIT 1");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                returnVal = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            }
            cursor.close();
        }
        return returnVal;
    }

    /**
     * OK only dismisses the dialog.
     */
    private final class OkOnClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {}
    }
}
