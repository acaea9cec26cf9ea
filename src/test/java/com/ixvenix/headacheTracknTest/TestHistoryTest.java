/*
 * Checks the test history list, one session's answer list and the combined history list against
 * rows inserted through the content provider. The helpers history, perception and answer each
 * insert one row as column/value pairs; tap, click and contextMenu drive the lists, and
 * assertOpened reads the next started activity and the item URI it carries under KEY. Ids such as
 * 1, 2 and 3 in the assertions follow insert order.
 */
package com.ixvenix.headacheTracknTest;

import static com.ixvenix.headacheTracknTest.AppHost.insert;
import static com.ixvenix.headacheTracknTest.ReportsTest.start;
import static org.junit.Assert.assertArrayEquals;
import static com.ixvenix.headacheTracknTest.ListRows.ids;
import static com.ixvenix.headacheTracknTest.ListRows.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The test history list, a session's answers and the combined history list.
 */
@RunWith(RobolectricTestRunner.class)
public class TestHistoryTest {
    /**
     * Extra name under which a list hands the chosen row's URI to the screen it opens;
     * assertOpened reads it, and the session test supplies it the same way.
     */
    private static final String KEY = "vnd.android.cursor.item/question";

    @Before
    public void setUp() {
        // The lists' loaders then run on the main thread, in step with the test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppHost.startProvider();
    }

    @Test
    public void testHistorySortsByTheHeaderTapped() {
        // Ids 1, 2 and 3 get created_at 3000, 1000 and 2000, so the first order {2, 3, 1} is
        // ascending creation time.
        history(3000, "Incomplete", 5, 1);
        history(1000, "Completed", 78, 1);
        history(2000, "Incomplete", 2, 1);
        TestHistoryActivity activity = start(TestHistoryActivity.class);
        ListView list = activity.findViewById(R.id.list_test_history);
        assertArrayEquals(new long[]{2, 3, 1}, ids(list));

        // After the questions header the order is ascending last_question (2, 5, 78 for ids 3, 1,
        // 2); after the status header "Completed" sorts ahead of "Incomplete", putting id 2 first.
        tap(activity, R.id.history_textview_questions_attempted);
        assertArrayEquals(new long[]{3, 1, 2}, ids(list));
        tap(activity, R.id.history_textview_status);
        assertEquals(2, ids(list)[0]);
    }

    @Test
    public void testHistoryOpensAnswersOfACompletedTestAndResumesAnIncompleteOne() {
        long completed = history(1000, "Completed", 78, 1);
        long incomplete = history(2000, "Incomplete", 4, 1);
        TestHistoryActivity activity = start(TestHistoryActivity.class);
        ListView list = activity.findViewById(R.id.list_test_history);

        // The completed session is older, so it is row 0; it opens its answers by sessions URI,
        // while the incomplete row 1 reopens the questions by history URI, each with the history
        // row's id.
        click(list, 0);
        assertOpened(activity, QuestionSessionActivity.class, HeadacheTrackerContentProvider.CONTENT_URI_SESSIONS, completed);
        click(list, 1);
        assertOpened(activity, HeadacheQuestionsActivity.class, HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, incomplete);
    }

    @Test
    public void testHistoryContextMenuDeletesASessionOrOpensItsEntry() {
        long perception = perception("Office");
        history(1000, "Completed", 78, perception);
        history(2000, "Incomplete", 4, perception);
        TestHistoryActivity activity = start(TestHistoryActivity.class);
        ListView list = activity.findViewById(R.id.list_test_history);

        // Item 1 of the menu opens the linked headache entry; item 0 deletes row 0's session, id
        // 1, leaving only id 2.
        contextMenu(list, 0, 1);
        assertOpened(activity, PerceptionActivity.class, HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, perception);
        contextMenu(list, 0, 0);
        assertArrayEquals(new long[]{2}, ids(list));
    }

    @Test
    public void testHistoryFabAsksForAHeadacheLogFirst() {
        TestHistoryActivity activity = start(TestHistoryActivity.class);
        activity.findViewById(R.id.fab).performClick();
        // With no headache entry in the table, the button starts nothing and only shows the
        // message dialog.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Create Headache Log before taking Test",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        perception("Home");
        activity.findViewById(R.id.fab).performClick();
        assertEquals(HeadacheTestOptionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sessionAnswersListEveryAnsweredQuestionOfThatSession() {
        // The session number goes in the _id column: session 5 gets two answers inserted out of
        // order and session 6 one answer that must not show; rows come back sorted by question
        // number.
        answer(5, 2, "Second?", "No");
        answer(5, 1, "First?", "Yes");
        answer(6, 1, "Other?", "Yes");
        Intent intent = new Intent().putExtra(KEY, Uri.withAppendedPath(HeadacheTrackerContentProvider.CONTENT_URI_SESSIONS, "5"));
        QuestionSessionActivity activity = Robolectric.buildActivity(QuestionSessionActivity.class, intent).setup().get();

        ListView list = activity.findViewById(R.id.list_question_session);
        assertEquals(2, list.getAdapter().getCount());
        int[] views = {R.id.row_question_history_textview1, R.id.row_question_history_textview2, R.id.row_question_history_textview3};
        assertArrayEquals(new String[]{"1", "First?", "Yes"}, texts(list, 0, views));
        assertArrayEquals(new String[]{"2", "Second?", "No"}, texts(list, 1, views));
    }

    @Test
    public void combinedHistoryShowsEachTestWithItsEntryAndOpensIt() {
        long perception = perception("Office");
        long completed = history(1000, "Completed", 78, perception);
        long incomplete = history(2000, "Incomplete", 4, perception);
        CombinedHistoryActivity activity = start(CombinedHistoryActivity.class);
        ListView list = activity.getListView();

        // Both history rows link to the same entry, so each row shows its place "Office", its pain
        // level "7" and its own status.
        assertArrayEquals(new String[]{"Office", "7", "Completed"}, texts(list, 0, R.id.textview3, R.id.textview4, R.id.textview8));
        assertArrayEquals(new String[]{"Office", "7", "Incomplete"}, texts(list, 1, R.id.textview3, R.id.textview4, R.id.textview8));
        click(list, 0);
        assertOpened(activity, QuestionSessionActivity.class, HeadacheTrackerContentProvider.CONTENT_URI_SESSIONS, completed);
        click(list, 1);
        assertOpened(activity, HeadacheQuestionsActivity.class, HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, incomplete);
    }

    private static void tap(Activity activity, int header) {
        activity.findViewById(header).performClick();
        // Lets any work posted by the header's click run before the list is read again.
        ShadowLooper.idleMainLooper();
    }

    private static void click(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        // Gets a fresh row view from the adapter, so the click works without laid-out rows, and
        // passes the adapter's item id, which the listener receives as the row id.
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
    }

    /** Long-presses a row and picks the context menu's item at the given index. */
    private static void contextMenu(ListView list, int position, int item) {
        // Idling first lets the list lay out its children; getChildAt takes a visible child index,
        // which matches the adapter position only while the list shows its top.
        ShadowLooper.idleMainLooper();
        list.getChildAt(position).performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(item);
        ShadowLooper.idleMainLooper();
    }

    private static void assertOpened(Activity from, Class<?> screen, Uri base, long id) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The URI must be the base followed by "/" and the id, for example the sessions URI ending
        // in "/1".
        assertEquals(base + "/" + id, next.getParcelableExtra(KEY).toString());
    }

    /**
     * Returns the new row's id; perception_id links the test to a headache entry row, which the
     * context menu and combined list tests rely on.
     */
    private long history(long createdAt, String status, int lastQuestion, long perception) {
        return insert(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, "created_at", createdAt,
                "status", status, "last_question", lastQuestion, "perception_id", perception);
    }

    private long perception(String place) {
        // Every entry starts at 1000 ms with pain level "7", the figure the combined list shows.
        return insert(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION,
                "headache_start_datetime", 1000L, "headache_occurred_place", place, "pain_level", "7");
    }

    private void answer(long session, int question, String text, String answer) {
        insert(HeadacheTrackerContentProvider.CONTENT_URI_SESSIONS, "_id", session, "question_id", question,
                "question_text", text, "question_answer", answer);
    }
}
