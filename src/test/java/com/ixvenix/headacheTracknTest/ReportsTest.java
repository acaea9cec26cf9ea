/*
 * Robolectric tests for the reports screen and the two detail screens. Rows are inserted directly
 * through the ContentResolver by the static helpers perception, history, group and answer, each of
 * which returns or uses ids parsed from the inserted URI. settings writes the report range or
 * preset into the settings preferences the screens read. start builds a screen and drains the main
 * looper. next and opened take the intent a screen started, and assertDialog checks that a dialog
 * appeared instead. The helpers are package-visible statics.
 */
package com.ixvenix.headacheTracknTest;

import static org.junit.Assert.assertArrayEquals;
import static com.ixvenix.headacheTracknTest.ListRows.ids;
import static com.ixvenix.headacheTracknTest.ListRows.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;
import com.ixvenix.headacheTracknTest.pref.SharedSettingsPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * The reports screen, the headache details and the test details.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms; ranges in these tests are built as NOW plus or minus
     * whole days.
     */
    static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Fixed once when the class loads, so every test and every helper call measures from the same
     * instant.
     */
    static final long NOW = System.currentTimeMillis();
    /**
     * The extra name under which the symptom graph's groups URI is passed in the started intent.
     */
    private static final String KEY = "vnd.android.cursor.item/question";

    @Before
    public void setUp() {
        AppHost.startProvider();
        // The lists' loaders then run on the main thread, in step with the test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void reportsSaveADateRangeOrAPresetAndShowItAgain() {
        ReportsActivity activity = start(ReportsActivity.class);
        TextView startDate = activity.findViewById(R.id.reports_start_date_picker);
        startDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so (2024, 0, 15) is January 15 and is shown as
        // 1/15/2024.
        picker.updateDate(2024, 0, 15);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1/15/2024", startDate.getText().toString());
        activity.findViewById(R.id.reports_button_test_history_detail).performClick();

        // Each rebuild of the reports screen shows only what was persisted by the preceding button
        // press, not state held in the old activity.
        activity = start(ReportsActivity.class);
        assertEquals("1/15/2024", ((TextView) activity.findViewById(R.id.reports_start_date_picker)).getText().toString());
        // This view is a CheckBox (see the cast below); clicking it switches to preset mode, and
        // spinner position 1 is expected to be "This Month".
        activity.findViewById(R.id.reports_textview_or).performClick();
        ((Spinner) activity.findViewById(R.id.reports_spinner_select_option)).setSelection(1);
        activity.findViewById(R.id.reports_button_test_history_detail).performClick();

        activity = start(ReportsActivity.class);
        assertTrue(((CheckBox) activity.findViewById(R.id.reports_textview_or)).isChecked());
        assertEquals("This Month", ((Spinner) activity.findViewById(R.id.reports_spinner_select_option)).getSelectedItem());
        // The saved start date is still shown after switching to a preset, so choosing a preset
        // does not clear the range.
        assertEquals("1/15/2024", ((TextView) activity.findViewById(R.id.reports_start_date_picker)).getText().toString());
    }

    @Test
    public void detailsOpenOnlyWhenThereIsSomethingToShow() {
        // This entry lies 30 days back, outside the NOW ± 1 day range, so the first press must
        // show the not-found dialog.
        perception(NOW - 30 * DAY, NOW - 30 * DAY, "5");
        settings(NOW - DAY, NOW + DAY, null);
        ReportsActivity activity = start(ReportsActivity.class);

        activity.findViewById(R.id.reports_button_perception_history_detail).performClick();
        assertDialog(activity, "Headache Log History not found");
        // The entry is added while the screen stays open, so the button must query again on each
        // press rather than rely on the data from when the screen was created.
        perception(NOW, NOW, "5");
        activity.findViewById(R.id.reports_button_perception_history_detail).performClick();
        assertEquals(PerceptionHistoryDetailActivity.class.getName(), opened(activity));

        activity.findViewById(R.id.reports_button_test_history_detail).performClick();
        assertDialog(activity, "Test History not found");
        // Any test counts, even one outside the range.
        history(NOW - 30 * DAY, "Completed");
        activity.findViewById(R.id.reports_button_test_history_detail).performClick();
        assertEquals(TestHistoryDetailActivity.class.getName(), opened(activity));
    }

    @Test
    public void headacheDetailsListTheRangeSortedByTheHeaderAndOpenThePainLevelGraph() {
        // earlier starts one second before later, and the default list order follows that; the
        // 30-day-old entry falls outside the range and must not be listed.
        long earlier = perception(NOW - 1000, NOW, "5");
        long later = perception(NOW, NOW, "3");
        perception(NOW - 30 * DAY, NOW - 30 * DAY, "1");
        settings(NOW - DAY, NOW + DAY, null);
        PerceptionHistoryDetailActivity activity = start(PerceptionHistoryDetailActivity.class);
        ListView list = activity.findViewById(R.id.list_perception_detail);
        assertArrayEquals(new long[]{earlier, later}, ids(list));

        // Sorting by pain level puts later (3) before earlier (5).
        tap(activity, R.id.perception_history_detail_textview_headache_level);
        assertArrayEquals(new long[]{later, earlier}, ids(list));

        shadowOf(activity).clickMenuItem(R.id.action_pain_level_graph);
        assertEquals(PainLevelGraphActivity.class.getName(), opened(activity));
    }

    @Test
    public void testDetailsListTheRangeWithCountsAndGroupsAndOpenTheGraphs() {
        // With no test yet, the symptom graph opens for no session.
        TestHistoryDetailActivity empty = start(TestHistoryDetailActivity.class);
        shadowOf(empty).clickMenuItem(R.id.action_symptom_graph);
        // next consumes the queued intent, so each check below sees only the activity started by
        // the action just before it.
        assertEquals(groupsUri(-1), next(empty).getParcelableExtra(KEY));

        history(NOW - 30 * DAY, "Completed");
        long earlier = history(NOW - 1000, "Incomplete");
        long later = history(NOW, "Completed");
        // Only the later session gets groups and answers: five answers (three Yes, two No) spread
        // over three groups.
        group(later, 1, "Tension");
        group(later, 2, "Migraine");
        group(later, 3, "Cluster");
        answer(later, 1, 1, "Yes");
        answer(later, 2, 1, "Yes");
        answer(later, 3, 2, "Yes");
        answer(later, 4, 2, "No");
        answer(later, 5, 3, "No");
        settings(NOW - DAY, NOW + DAY, null);
        TestHistoryDetailActivity activity = start(TestHistoryDetailActivity.class);
        ListView list = activity.findViewById(R.id.list_test_history);
        assertArrayEquals(new long[]{earlier, later}, ids(list));
        // Row 1 is the later session; its expected texts are Yes, 3, 2 and the three group names
        // in insertion order.
        assertArrayEquals(new String[]{"Yes", "3", "2", "Tension", "Migraine", "Cluster"}, texts(list, 1,
                R.id.textview3, R.id.textview4, R.id.textview5, R.id.textview6, R.id.textview7, R.id.textview8));

        tap(activity, R.id.test_history_detail_textview_all_questions_answered);
        assertArrayEquals(new long[]{later, earlier}, ids(list));

        ListAdapter adapter = list.getAdapter();
        // After the re-sort, row 0 is later, so the click must send the groups URI for that
        // session.
        list.performItemClick(adapter.getView(0, null, list), 0, adapter.getItemId(0));
        assertEquals(groupsUri(later), next(activity).getParcelableExtra(KEY));
        shadowOf(activity).clickMenuItem(R.id.action_symptom_graph);
        assertEquals(groupsUri(later), next(activity).getParcelableExtra(KEY));
        shadowOf(activity).clickMenuItem(R.id.action_graph);
        assertEquals(TestHistoryTimelineGraphActivity.class.getName(), opened(activity));
    }

    @Test
    public void monthAndYearPresetsIncludeTheirFirstDay() {
        // Midnight UTC on the first of the current month; for "This Year" only the month is moved
        // to January, which keeps day 1 and midnight.
        Calendar first = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        first.setTimeInMillis(NOW);
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.set(Calendar.HOUR_OF_DAY, 0);
        first.set(Calendar.MINUTE, 0);
        first.set(Calendar.SECOND, 0);
        first.set(Calendar.MILLISECOND, 0);
        for (String period : new String[]{"This Month", "This Year"}) {
            if (period.equals("This Year")) {
                first.set(Calendar.MONTH, Calendar.JANUARY);
            }
            // Each headache and test is placed exactly on the first instant of the period, so an
            // exclusive start bound would drop them and the assertions below would fail.
            long headache = perception(first.getTimeInMillis(), first.getTimeInMillis() + 60 * 60 * 1000, "5");
            long test = history(first.getTimeInMillis(), "Completed");
            // A zero range with a preset means the lists and graphs must derive their bounds from
            // the preset alone.
            settings(0, 0, period);

            ReportsActivity reports = start(ReportsActivity.class);
            reports.findViewById(R.id.reports_button_perception_history_detail).performClick();
            assertEquals(PerceptionHistoryDetailActivity.class.getName(), opened(reports));
            ListView headaches = start(PerceptionHistoryDetailActivity.class).findViewById(R.id.list_perception_detail);
            assertArrayEquals(new long[]{headache}, ids(headaches));
            ListView tests = start(TestHistoryDetailActivity.class).findViewById(R.id.list_test_history);
            assertArrayEquals(new long[]{test}, ids(tests));
            for (Class<? extends Activity> graph : Arrays.asList(PainLevelGraphActivity.class,
                    PerceptionHistoryTimelineGraphActivity.class, TestHistoryTimelineGraphActivity.class)) {
                BarChart chart = start(graph).findViewById(R.id.chart1);
                // Each graph's first data set must hold exactly one entry, for the single row
                // inside the period.
                assertEquals(graph.getSimpleName(), 1, chart.getData().getDataSetByIndex(0).getEntryCount());
            }
            // Both tables are emptied so the "This Year" pass sees only its own rows; groups and
            // answers are not inserted here.
            RuntimeEnvironment.getApplication().getContentResolver().delete(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, null, null);
            RuntimeEnvironment.getApplication().getContentResolver().delete(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, null, null);
        }
    }

    /**
     * Draining the looper after setup lets posted work and the inline loaders finish before the
     * caller reads views.
     */
    static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String opened(Activity activity) {
        // Throws if nothing was started, so it is used only where a start is expected.
        return next(activity).getComponent().getClassName();
    }

    private static void assertDialog(Activity activity, String message) {
        // No activity may have been started; the dialog is then dismissed so it cannot be mistaken
        // for the latest dialog in a later check.
        assertNull(next(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.dismiss();
    }

    private static void tap(Activity activity, int view) {
        tap(activity.findViewById(view));
    }

    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds the groups path plus "/GROUP_SYMPTOMS/" plus the session, e.g. -1 when no session
     * exists.
     */
    private static Uri groupsUri(long session) {
        return Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_GROUPS + "/GROUP_SYMPTOMS/" + session);
    }

    /**
     * Saves the report settings as the reports screen does: a date range, or a preset when
     * option is not null.
     */
    static void settings(long start, long end, String option) {
        // init must run before the setters, and storeToPref persists them; the enable flag is 1
        // only for a preset, and a plain range stores an empty option.
        SharedSettingsPrefManager.init(RuntimeEnvironment.getApplication());
        SharedSettingsPrefManager.setStartDateReport(start);
        SharedSettingsPrefManager.setEndDateReport(end);
        SharedSettingsPrefManager.setEnableOtherOption(option == null ? 0 : 1);
        SharedSettingsPrefManager.setOtherDateOptionReport(option == null ? "" : option);
        SharedSettingsPrefManager.storeToPref();
    }

    static long perception(long start, long end, String painLevel) {
        ContentValues values = new ContentValues();
        values.put("headache_start_datetime", start);
        values.put("headache_end_datetime", end);
        values.put("pain_level", painLevel);
        // Returns the new row id, which tests compare against the list's item ids.
        return insert(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, values);
    }

    static long history(long createdAt, String status) {
        ContentValues values = new ContentValues();
        values.put("created_at", createdAt);
        values.put("status", status);
        return insert(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, values);
    }

    static void group(long session, int group, String name) {
        ContentValues values = new ContentValues();
        values.put("_id", group);
        values.put("group_name", name);
        values.put("session_id", session);
        insert(HeadacheTrackerContentProvider.CONTENT_URI_GROUPS, values);
    }

    static void answer(long session, int question, int group, String answer) {
        ContentValues values = new ContentValues();
        // _id carries the session id, while question_id and group_id place the answer.
        values.put("_id", session);
        values.put("question_id", question);
        values.put("group_id", group);
        values.put("question_answer", answer);
        insert(HeadacheTrackerContentProvider.CONTENT_URI_SESSIONS, values);
    }

    private static long insert(Uri uri, ContentValues values) {
        // The row id is the last path segment of the returned URI, e.g. ".../perception/3" gives
        // 3.
        return Long.parseLong(RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values).getLastPathSegment());
    }
}
