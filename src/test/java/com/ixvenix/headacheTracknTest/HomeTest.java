/*
 * Robolectric tests of the main screen's navigation. Each click is checked by the intent it
 * records, or by a dialog message when nothing starts. With no rows stored, the test and
 * test-history entries show dialogs and the headache entry opens a new log. After
 * logHeadacheAndTest adds one headache row and one test history row, the same entries open the
 * headache history, the test options and the test history. The home buttons and the quick-link
 * cards are checked against the same outcomes.
 */
package com.ixvenix.headacheTracknTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main screen's ways to the other screens: the home page's buttons and quick-link cards, the
 * fab sheet and the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity mMain;

    @Before
    public void setUp() {
        AppHost.startProvider();
        // Built after the provider starts, fresh for each test, so every test begins with no
        // stored rows.
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        assertOpens(button(R.id.openHeadacheActivity), PerceptionActivity.class);
        assertOpens(button(R.id.openMedicationActivity), MedicationListActivity.class);
        assertOpens(button(R.id.openEffectsActivity), EffectsListActivity.class);
        assertOpens(button(R.id.openCausesActivity), CauseListActivity.class);
        assertOpens(button(R.id.openReportsActivity), ReportsActivity.class);

        // With no headache row and no test row, these show dialogs and start nothing.
        assertDialog(button(R.id.openTestActivity), "Create Headache Log before taking Test");
        assertDialog(button(R.id.openHistoryActivity), "Test History not found");

        logHeadacheAndTest();
        // Once a headache is logged, the headache button opens the history instead of a new entry.
        assertOpens(button(R.id.openHeadacheActivity), PerceptionHistoryActivity.class);
        assertOpens(button(R.id.openTestActivity), HeadacheTestOptionsActivity.class);
        assertOpens(button(R.id.openHistoryActivity), TestHistoryActivity.class);
    }

    @Test
    public void quickLinksOpenTheirScreensOrDialogsAsTheHomeButtonsDo() {
        assertOpens(card("Headache Log"), PerceptionActivity.class);
        assertDialog(card("Take our Test"), "Create Headache Log before taking Test");
        assertOpens(card("Share"), ShareReportsActivity.class);
        assertDialog(card("Test History"), "Test History not found");
        assertOpens(card("Reports"), ReportsActivity.class);

        logHeadacheAndTest();
        assertOpens(card("Headache Log"), PerceptionHistoryActivity.class);
        assertOpens(card("Take our Test"), HeadacheTestOptionsActivity.class);
        assertOpens(card("Test History"), TestHistoryActivity.class);
    }

    @Test
    public void fabSheetAndDrawerOpenTheirScreens() {
        mMain.findViewById(R.id.fab).performClick();
        // Lets the fab sheet show so its items can be clicked.
        ShadowLooper.idleMainLooper();
        assertOpens(button(R.id.fab_sheet_item_perception), PerceptionActivity.class);
        assertOpens(button(R.id.fab_sheet_item_medication), MedicationListActivity.class);
        assertOpens(button(R.id.fab_sheet_item_effect), EffectsListActivity.class);
        assertOpens(button(R.id.fab_sheet_item_cause), CauseListActivity.class);

        NavigationView drawer = mMain.findViewById(R.id.nav_view);
        // Runs the drawer item's action as a tap would, without opening the drawer.
        drawer.getMenu().performIdentifierAction(R.id.nav_combined_history, 0);
        assertStarted(CombinedHistoryActivity.class);
        drawer.getMenu().performIdentifierAction(R.id.nav_headache_timeline, 0);
        assertStarted(PerceptionHistoryTimelineGraphActivity.class);
    }

    /**
     * Inserts the smallest rows that switch the home entries to their second targets.
     */
    private void logHeadacheAndTest() {
        ContentValues headache = new ContentValues();
        headache.put("pain_level", "3");
        mMain.getContentResolver().insert(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, headache);
        ContentValues test = new ContentValues();
        test.put("status", "Incomplete");
        mMain.getContentResolver().insert(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, test);
    }

    private View button(int id) {
        return mMain.findViewById(id);
    }

    /**
     * Lays the strip of cards out wide enough for all of them and finds the one showing name.
     */
    private View card(String name) {
        RecyclerView cards = mMain.findViewById(R.id.recycler_view);
        // A RecyclerView only creates children for the space it is laid out in. A 4000-pixel width
        // gives every card a child view to search.
        cards.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 4000, 400);
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            if (((TextView) card.findViewById(R.id.quick_link_name)).getText().toString().equals(name)) {
                return card;
            }
        }
        // Fails when no laid-out card shows that name.
        throw new AssertionError("no card " + name);
    }

    private void assertOpens(View view, Class<? extends Activity> screen) {
        view.performClick();
        assertStarted(screen);
    }

    private void assertStarted(Class<? extends Activity> screen) {
        assertEquals(screen.getName(), shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());
    }

    private void assertDialog(View view, String message) {
        view.performClick();
        // A dialog and no started screen; it is dismissed so it does not stay open behind later
        // checks.
        assertNull(shadowOf(mMain).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.dismiss();
    }
}
