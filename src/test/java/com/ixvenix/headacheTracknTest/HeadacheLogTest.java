/*
 * Robolectric tests that drive the headache entry screen, the headache history list and the
 * multi-select fields through their views, then read what was stored back through the content
 * resolver. Each test starts the provider and makes AsyncTask work run inline, so the history
 * list's loader has delivered its rows once the main looper is idled. Dialogs and spinners are
 * driven by pick, choose and check. Rows are seeded with addPerception and link and read back with
 * lastPerceptionId, perception and linked. Started screens are caught as the intent each activity
 * records, and that intent is used to build the next screen.
 */
package com.ixvenix.headacheTracknTest;

import static com.ixvenix.headacheTracknTest.AppHost.count;
import static com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.ContextMenu;
import android.view.Menu;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.ixvenix.headacheTracknTest.gui.MultiSpinner;
import com.ixvenix.headacheTracknTest.pref.SharedPerceptionPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The headache log: a new entry, an edit from the history list, and the history list itself.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadacheLogTest {
    /**
     * The Robolectric application; every seeding and reading helper goes through its content
     * resolver.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The provider must be running before any screen or helper queries it.
        AppHost.startProvider();
        // The history list's loader then runs on the main thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void newEntryFromHomeIsSavedWithItsLinkedRows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.openHeadacheActivity).performClick();
        // Robolectric records the started intent instead of starting the screen, so the test reads
        // it and builds that screen itself.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PerceptionActivity.class.getName(), open.getComponent().getClassName());

        // Building with the home screen's own intent gives the entry screen the same extras the
        // app would pass.
        PerceptionActivity entry = Robolectric.buildActivity(PerceptionActivity.class, open).setup().get();
        // Both times are returned in whole minutes, while the row stores milliseconds, so the
        // checks below divide the stored values by 60000.
        long start = pick(entry, R.id.date_textview_headache_start, 10, 0);
        long end = pick(entry, R.id.datetime_textview_headache_end, 12, 45);
        String place = choose(entry, R.id.datetime_spinner_location);
        ((Spinner) entry.findViewById(R.id.perception_spinner_pain_level)).setSelection(6);
        String type = choose(entry, R.id.perception_spinner_type_of_headache);
        // Positions 0 and 1 are Aspirin and Advil, as the asserts below show.
        check(entry, R.id.perception_spinner_medication, 0, 1);
        check(entry, R.id.perception_spinner_effects, 2);
        check(entry, R.id.perception_spinner_location_of_headache, 5);
        check(entry, R.id.perception_spinner_possible_cause, 2);
        ((EditText) entry.findViewById(R.id.notes_edittext)).setText("after lunch");
        entry.findViewById(R.id.fab).performClick();

        assertEquals("Headache Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        // The highest _id is the row the fab just saved.
        long id = lastPerceptionId();
        List<String> row = perception(id);
        assertEquals(start, Long.parseLong(row.get(0)) / 60000);
        assertEquals(end, Long.parseLong(row.get(1)) / 60000);
        // The first two columns are skipped. 10:00 to 12:45 is 2 h 45 min, stored as "2.45". Pain
        // position 6 is stored as "7", and each summary joins the chosen items with a trailing
        // space, so two medicines give "Aspirin Advil ".
        assertEquals("[2.45, " + place + ", 7, " + type + ", Aspirin Advil , Unable to Work , Forehead , Food , after lunch]",
                row.subList(2, row.size()).toString());
        // Each linked table holds one row per chosen item, read in _id order.
        assertEquals("[Aspirin, Advil]", linked(CONTENT_URI_PERCEPTION_MEDICINE, id, "medicine_name").toString());
        assertEquals("[Unable to Work]", linked(CONTENT_URI_PERCEPTION_EFFECT, id, "effect_text").toString());
        assertEquals("[Forehead]", linked(CONTENT_URI_PERCEPTION_LOCATION, id, "headache_location_text").toString());
        assertEquals("[Food]", linked(CONTENT_URI_PERCEPTION_CAUSE, id, "cause_text").toString());

        // A second new entry in the same run, opened as the callers do, is a second row.
        SharedPerceptionPrefManager.deleteAllEntriesFromPref();
        // Built with no intent and with the prefs cleared, this screen saves a new row whose id is
        // one past the first.
        PerceptionActivity second = Robolectric.buildActivity(PerceptionActivity.class).setup().get();
        second.findViewById(R.id.fab).performClick();
        assertEquals(id + 1, lastPerceptionId());
    }

    @Test
    public void editFromHistoryUpdatesTheRowAndReplacesItsLinks() {
        // Seeded rows keep the summaries from addPerception, "Aspirin " and "Food ", alongside the
        // matching linked rows.
        Robolectric.buildActivity(MainActivity.class).setup();
        long id = addPerception(1000L, 3601000L, "3");
        link(CONTENT_URI_PERCEPTION_MEDICINE, id, "medicine_name", "Aspirin");
        link(CONTENT_URI_PERCEPTION_CAUSE, id, "cause_text", "Food");

        PerceptionHistoryActivity history = Robolectric.buildActivity(PerceptionHistoryActivity.class).setup().get();
        // Lets the history list's loader hand its cursor to the list before positions are read.
        ShadowLooper.idleMainLooper();
        ListView list = history.findViewById(R.id.list_perception_history);
        // Clicking position 0 passes that row's id, which the history screen puts in the intent
        // for the entry screen.
        list.performItemClick(null, 0, list.getItemIdAtPosition(0));
        Intent open = shadowOf(history).getNextStartedActivity();
        PerceptionActivity entry = Robolectric.buildActivity(PerceptionActivity.class, open).setup().get();
        ((Spinner) entry.findViewById(R.id.perception_spinner_pain_level)).setSelection(4);
        // Aspirin starts checked: the first tap clears it.
        check(entry, R.id.perception_spinner_medication, 0, 1);
        entry.findViewById(R.id.fab).performClick();

        // The id is unchanged and no new row appears, so the save updated the existing row.
        assertEquals(id, lastPerceptionId());
        // Pain position 4 is stored as "5".
        assertEquals("5", perception(id).get(4));
        assertEquals("Advil ", perception(id).get(6));
        // The medicine links are replaced to match the new choice. Causes were not touched, so
        // their single link stays.
        assertEquals("[Advil]", linked(CONTENT_URI_PERCEPTION_MEDICINE, id, "medicine_name").toString());
        assertEquals("[Food]", linked(CONTENT_URI_PERCEPTION_CAUSE, id, "cause_text").toString());
    }

    @Test
    public void historyListSortsOpensNewAndOffersTestAndDelete() {
        Robolectric.buildActivity(MainActivity.class).setup();
        long early = addPerception(1000L, 3601000L, "5");
        long late = addPerception(2000L, 3602000L, "2");
        long longest = addPerception(1500L, 7200000L, "7");
        ContentValues test = new ContentValues();
        test.put("perception_id", early);
        // A test history row tied to the early entry; deleting that entry below also removes it.
        context.getContentResolver().insert(CONTENT_URI_HISTORY, test);

        PerceptionHistoryActivity history = Robolectric.buildActivity(PerceptionHistoryActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = history.findViewById(R.id.list_perception_history);
        // The default order is by start ascending: early (1000), then longest (1500).
        assertEquals(early, list.getItemIdAtPosition(0));
        assertEquals(longest, list.getItemIdAtPosition(1));
        history.findViewById(R.id.perception_history_textview_end).performClick();
        ShadowLooper.idleMainLooper();
        // Sorted by end, 3601000 < 3602000 < 7200000 gives early, late, longest.
        assertEquals(late, list.getItemIdAtPosition(1));
        assertEquals(longest, list.getItemIdAtPosition(2));
        history.findViewById(R.id.perception_history_textview_pain_level).performClick();
        ShadowLooper.idleMainLooper();
        // Sorted by pain level, "2" comes first, so late is at the top.
        assertEquals(late, list.getItemIdAtPosition(0));

        history.findViewById(R.id.fab).performClick();
        assertEquals(PerceptionActivity.class.getName(),
                shadowOf(history).getNextStartedActivity().getComponent().getClassName());

        // Menu.FIRST + 1 starts a test for the long-pressed row, passing its id as PERCEPTION_ID.
        history.onContextItemSelected(contextItem(Menu.FIRST + 1, early));
        Intent takeTest = shadowOf(history).getNextStartedActivity();
        assertEquals(HeadacheQuestionsActivity.class.getName(), takeTest.getComponent().getClassName());
        assertEquals(early, takeTest.getLongExtra("PERCEPTION_ID", -1));

        // Menu.FIRST + 2 deletes the row. Two of the three entries remain, and the early entry's
        // history row is gone.
        history.onContextItemSelected(contextItem(Menu.FIRST + 2, early));
        assertEquals(2, count(CONTENT_URI_PERCEPTION, null));
        assertEquals(0, count(CONTENT_URI_HISTORY, null));
    }

    @Test
    public void multiSpinnerHandsCheckedItemsAlsoWhenCancelled() {
        Robolectric.buildActivity(MainActivity.class).setup();
        SharedPerceptionPrefManager.deleteAllEntriesFromPref();
        PerceptionActivity entry = Robolectric.buildActivity(PerceptionActivity.class).setup().get();
        MultiSpinner causes = entry.findViewById(R.id.perception_spinner_possible_cause);
        causes.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 3 of the causes list is "Lack of Sleep".
        dialog.getListView().performItemClick(null, 3, 3);
        // The dialog is cancelled, not confirmed, yet the checked item still reaches the spinner
        // and the saved row.
        dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertEquals("Lack of Sleep ", causes.getSelectedItem());

        entry.findViewById(R.id.fab).performClick();
        // Column 9 of perception() is possible_cause.
        assertEquals("Lack of Sleep ", perception(lastPerceptionId()).get(9));
    }

    /**
     * Selects the last item of a single-choice spinner and returns it.
     */
    private static String choose(Activity activity, int spinnerId) {
        Spinner spinner = activity.findViewById(spinnerId);
        // Takes the last item, so the test works whatever the list holds; the text is returned for
        // the assertions.
        spinner.setSelection(spinner.getCount() - 1);
        return spinner.getSelectedItem().toString();
    }

    /**
     * Picks one of the entry's times through the picker, on 1 March 2024; returns it in minutes.
     */
    private static long pick(Activity activity, int viewId, int hour, int minute) {
        // The click opens a date picker. Confirming it opens a time picker, so the date and time
        // dialogs are fetched in that order, with the looper idled between them.
        activity.findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2024, Calendar.MARCH, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Rebuilds the picked moment in the default time zone. Milliseconds left over from
        // getInstance are below one second, and seconds are 0, so dividing by 60000 still gives
        // the exact minute.
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MARCH, 1, hour, minute, 0);
        return c.getTimeInMillis() / 60000;
    }

    /**
     * Opens a multi-select field, taps the given positions and presses OK.
     */
    private static void check(Activity activity, int spinnerId, int... positions) {
        // Idling here also lets the dialog's rows show which items start checked.
        activity.findViewById(spinnerId).performClick();
        // Laid out, the dialog's rows show which items start checked.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int position : positions) {
            // Each tap toggles the item at that position, so tapping an item that starts checked
            // clears it.
            dialog.getListView().performItemClick(null, position, position);
        }
        // OK hands the checked items to the field.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * A menu item whose menu info carries rowId, as a long press on a list row would give to
     * onContextItemSelected.
     */
    private static RoboMenuItem contextItem(int itemId, long rowId) {
        ContextMenu.ContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(null, 0, rowId);
        return new RoboMenuItem(itemId) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        };
    }

    /**
     * Inserts a headache row with fixed summaries, "Aspirin " and "Food ", and empty effects and
     * location. The new id is taken from the last segment of the returned uri.
     */
    private long addPerception(long start, long end, String painLevel) {
        ContentValues values = new ContentValues();
        values.put("headache_start_datetime", start);
        values.put("headache_end_datetime", end);
        values.put("pain_level", painLevel);
        values.put("medicine_summary", "Aspirin ");
        values.put("possible_cause", "Food ");
        values.put("effect_summary", "");
        values.put("headache_location", "");
        Uri uri = context.getContentResolver().insert(CONTENT_URI_PERCEPTION, values);
        return Long.parseLong(uri.getLastPathSegment());
    }

    /**
     * Adds one row to a linked table, tying name to the headache id.
     */
    private void link(Uri table, long id, String column, String name) {
        ContentValues values = new ContentValues();
        values.put("perception_id", id);
        values.put(column, name);
        context.getContentResolver().insert(table, values);
    }

    /**
     * Sorting by _id descending puts the newest row first.
     */
    private long lastPerceptionId() {
        try (Cursor c = context.getContentResolver().query(CONTENT_URI_PERCEPTION,
                new String[]{"_id"}, null, null, "_id DESC")) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /**
     * Reads one headache row by item uri in the fixed column order. The tests use index 0 for
     * start, 1 for end, 4 for pain, 6 for medicines and 9 for causes.
     */
    private List<String> perception(long id) {
        String[] columns = {"headache_start_datetime", "headache_end_datetime", "headache_duration",
                "headache_occurred_place", "pain_level", "headache_type", "medicine_summary",
                "effect_summary", "headache_location", "possible_cause", "notes"};
        List<String> values = new ArrayList<>();
        try (Cursor c = context.getContentResolver().query(Uri.parse(CONTENT_URI_PERCEPTION + "/" + id),
                columns, null, null, null)) {
            c.moveToFirst();
            for (int i = 0; i < columns.length; i++) {
                values.add(c.getString(i));
            }
        }
        return values;
    }

    /**
     * Queries the linked table's item uri for the headache id and returns the named column, sorted
     * by _id so it follows insertion order.
     */
    private List<String> linked(Uri table, long id, String column) {
        List<String> names = new ArrayList<>();
        try (Cursor c = context.getContentResolver().query(Uri.parse(table + "/" + id),
                new String[]{column}, null, null, "_id")) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }
}
