package com.ixvenix.headacheTracknTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.widget.TextView;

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
 * The main screen's ways to the other screens: the home page's buttons, the fab sheet and the
 * drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity mMain;

    @Before
    public void setUp() {
        AppHost.startProvider();
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        assertOpens(R.id.openHeadacheActivity, PerceptionActivity.class);
        assertOpens(R.id.openMedicationActivity, MedicationListActivity.class);
        assertOpens(R.id.openEffectsActivity, EffectsListActivity.class);
        assertOpens(R.id.openCausesActivity, CauseListActivity.class);
        assertOpens(R.id.openReportsActivity, ReportsActivity.class);

        assertDialog(R.id.openTestActivity, "Create Headache Log before taking Test");
        assertDialog(R.id.openHistoryActivity, "Test History not found");

        ContentValues headache = new ContentValues();
        headache.put("pain_level", "3");
        mMain.getContentResolver().insert(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, headache);
        ContentValues test = new ContentValues();
        test.put("status", "Incomplete");
        mMain.getContentResolver().insert(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, test);
        assertOpens(R.id.openHeadacheActivity, PerceptionHistoryActivity.class);
        assertOpens(R.id.openTestActivity, HeadacheTestOptionsActivity.class);
        assertOpens(R.id.openHistoryActivity, TestHistoryActivity.class);
    }

    @Test
    public void fabSheetAndDrawerOpenTheirScreens() {
        mMain.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        assertOpens(R.id.fab_sheet_item_perception, PerceptionActivity.class);
        assertOpens(R.id.fab_sheet_item_medication, MedicationListActivity.class);
        assertOpens(R.id.fab_sheet_item_effect, EffectsListActivity.class);
        assertOpens(R.id.fab_sheet_item_cause, CauseListActivity.class);

        NavigationView drawer = mMain.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_combined_history, 0);
        assertStarted(CombinedHistoryActivity.class);
        drawer.getMenu().performIdentifierAction(R.id.nav_headache_timeline, 0);
        assertStarted(PerceptionHistoryTimelineGraphActivity.class);
    }

    private void assertOpens(int viewId, Class<? extends Activity> screen) {
        mMain.findViewById(viewId).performClick();
        assertStarted(screen);
    }

    private void assertStarted(Class<? extends Activity> screen) {
        assertEquals(screen.getName(), shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());
    }

    private void assertDialog(int viewId, String message) {
        mMain.findViewById(viewId).performClick();
        assertNull(shadowOf(mMain).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.dismiss();
    }
}
