/*
 * Robolectric tests of the test options screen and the questions screen, which seed rows through
 * AppHost.insert, press buttons and follow the recorded intent into the questions screen. A test
 * run is a history row holding a status, a last_question and a perception_id. Each answer adds one
 * session row, and the heading counts questions out of 78. The questions screen opens in two ways:
 * a new test uses a PERCEPTION_ID extra, and a resumed test uses a history item uri under the
 * "vnd.android.cursor.item/question" extra. The newTest and resume helpers reproduce those two
 * ways, and row reads the stored columns back.
 */
package com.ixvenix.headacheTracknTest;

import static com.ixvenix.headacheTracknTest.AppHost.count;
import static com.ixvenix.headacheTracknTest.AppHost.insert;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.TextView;

import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The test options screen and the questions screen, as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadacheTestTest {
    /**
     * The resolver row reads through.
     */
    private final ContentResolver mResolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Before
    public void setUp() {
        AppHost.startProvider();
    }

    @Test
    public void newTestStartsAtQuestionOneForTheNewestEntry() {
        insert(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, "pain_level", "3");
        // The second insert is the newest entry, and a new test must link to it, not to the first.
        long newest = insert(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, "pain_level", "6");

        Intent next = press(HeadacheTestOptionsActivity.class, R.id.test_button_new);
        assertEquals(HeadacheQuestionsActivity.class.getName(), next.getComponent().getClassName());
        HeadacheQuestionsActivity questions = Robolectric.buildActivity(HeadacheQuestionsActivity.class, next).setup().get();

        assertEquals("Question No: 1 of 78", text(questions, R.id.questions_textview_heading));
        // Only one history row exists, so the first unfiltered row is the new test's row.
        String[] history = row(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, null, "_id", "status", "perception_id");
        assertEquals("Incomplete", history[1]);
        assertEquals(String.valueOf(newest), history[2]);
        // Starting the test creates 8 group rows whose session_id is the history id.
        assertEquals(8, count(HeadacheTrackerContentProvider.CONTENT_URI_GROUPS, "session_id = ?", history[0]));
    }

    @Test
    public void resumeContinuesTheNewestIncompleteTestAtItsQuestion() {
        history("Incomplete", 2);
        // The newest incomplete test is the second row. The completed row after it has a higher id
        // but must be skipped.
        long newest = history("Incomplete", 5);
        history("Completed", 78);

        Intent next = press(HeadacheTestOptionsActivity.class, R.id.test_button_resume);
        // Resume passes the history row as an item uri.
        Uri uri = next.getParcelableExtra("vnd.android.cursor.item/question");
        assertEquals(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY + "/" + newest, uri.toString());
        HeadacheQuestionsActivity questions = Robolectric.buildActivity(HeadacheQuestionsActivity.class, next).setup().get();
        // last_question 5 means five answers were given, so the test resumes at question 6.
        assertEquals("Question No: 6 of 78", text(questions, R.id.questions_textview_heading));
    }

    @Test
    public void resumeWithNoIncompleteTestShowsTheDialog() {
        history("Completed", 78);
        // press returns null when no screen was started; a dialog is shown instead.
        assertNull(press(HeadacheTestOptionsActivity.class, R.id.test_button_resume));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No incomplete Test found", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void yesAndNoStoreOneSessionRowEach() {
        HeadacheQuestionsActivity questions = newTest();
        questions.findViewById(R.id.questions_button_yes).performClick();
        questions.findViewById(R.id.questions_button_no).performClick();

        assertEquals("Question No: 3 of 78", text(questions, R.id.questions_textview_heading));
        assertEquals(2, count(HeadacheTrackerContentProvider.CONTENT_URI_SESSIONS, null));
        String[] columns = {"group_id", "question_text", "question_result"};
        // Questions item "1" holds the group, text and result that the session row for question_id
        // 2 copies.
        String[] second = row(Uri.withAppendedPath(HeadacheTrackerContentProvider.CONTENT_URI_QUESTIONS, "1"), null, columns);
        assertArrayEquals(second, row(HeadacheTrackerContentProvider.CONTENT_URI_SESSIONS, "question_id = 2", columns));
        assertEquals("No", row(HeadacheTrackerContentProvider.CONTENT_URI_SESSIONS, "question_id = 2", "question_answer")[0]);
        assertEquals("Yes", row(HeadacheTrackerContentProvider.CONTENT_URI_SESSIONS, "question_id = 1", "question_answer")[0]);

        // The finding stored with a Yes says what the question asked.
        resume(history("Incomplete", 61)).findViewById(R.id.questions_button_yes).performClick();
        assertEquals("Reports, recovers from Blind Spots within 2 hours.",
                row(HeadacheTrackerContentProvider.CONTENT_URI_SESSIONS, "question_id = 62", "question_result")[0]);
    }

    @Test
    public void pauseAndBackKeepTheProgressAndOpenTestHistory() {
        // The first pass leaves through the pause button and the second through back. Both must
        // open test history, finish, and keep the answer count.
        for (int i = 0; i < 2; i++) {
            HeadacheQuestionsActivity questions = newTest();
            questions.findViewById(R.id.questions_button_yes).performClick();
            if (i == 0) {
                questions.findViewById(R.id.questions_button_pause).performClick();
            } else {
                questions.onBackPressed();
            }
            assertEquals(TestHistoryActivity.class.getName(),
                    shadowOf(questions).getNextStartedActivity().getComponent().getClassName());
            assertTrue(questions.isFinishing());
            // Each newTest makes its own history row, so the passes write rows 1 and 2.
            String[] history = row(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, "_id = " + (i + 1), "status", "last_question");
            assertEquals("Incomplete", history[0]);
            assertEquals("1", history[1]);
        }
    }

    @Test
    public void answeringTheLastQuestionCompletesTheTest() {
        // After 77 answers the screen is on the last question.
        HeadacheQuestionsActivity questions = resume(history("Incomplete", 77));
        assertEquals("Question No: 78 of 78", text(questions, R.id.questions_textview_heading));

        // The last answer sets the status to Completed, with last_question 78, and opens test
        // history.
        questions.findViewById(R.id.questions_button_yes).performClick();
        String[] history = row(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, null, "status", "last_question");
        assertEquals("Completed", history[0]);
        assertEquals("78", history[1]);
        assertEquals("Yes", row(HeadacheTrackerContentProvider.CONTENT_URI_SESSIONS, "question_id = 78", "question_answer")[0]);
        assertEquals(TestHistoryActivity.class.getName(),
                shadowOf(questions).getNextStartedActivity().getComponent().getClassName());
    }

    /** A new test for a fresh entry, the way the options screen starts one. */
    private HeadacheQuestionsActivity newTest() {
        // A new test needs a headache entry to attach to.
        long perception = insert(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, "pain_level", "4");
        Intent intent = new Intent().putExtra("PERCEPTION_ID", perception);
        return Robolectric.buildActivity(HeadacheQuestionsActivity.class, intent).setup().get();
    }

    /** The questions screen opened from the test history for the given history row. */
    private static HeadacheQuestionsActivity resume(long history) {
        Intent intent = new Intent().putExtra("vnd.android.cursor.item/question",
                Uri.withAppendedPath(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, String.valueOf(history)));
        return Robolectric.buildActivity(HeadacheQuestionsActivity.class, intent).setup().get();
    }

    /**
     * Builds the screen, clicks the button and returns the intent that was started, or null.
     */
    private Intent press(Class<? extends Activity> screen, int button) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Seeds a history row tied to perception id "1".
     */
    private long history(String status, int lastQuestion) {
        return insert(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, "status", status,
                "last_question", String.valueOf(lastQuestion), "perception_id", "1");
    }

    /** The given columns of the first matching row, as text. */
    private String[] row(Uri uri, String selection, String... columns) {
        // Fails if nothing matches; otherwise returns the first row's columns as strings.
        try (Cursor cursor = mResolver.query(uri, columns, selection, null, null)) {
            assertTrue(cursor.moveToFirst());
            String[] values = new String[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = cursor.getString(i);
            }
            return values;
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
