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

import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home page's quick-link cards, tapped in the real home page of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickLinksTest {
    private MainActivity mMain;

    /** Robolectric creates the provider only on first use of its authority; the app's URIs need it first. */
    @Before
    public void createProvider() {
        AppHost.startProvider();
    }

    @Test
    public void cardsOpenTheirScreensOrDialogsAsTheHomeButtonsDo() {
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertOpens("Headache Log", PerceptionActivity.class);
        assertDialog("Take our Test", "Create Headache Log before taking Test");
        assertOpens("Share", ShareReportsActivity.class);
        assertDialog("Test History", "Test History not found");
        assertOpens("Reports", ReportsActivity.class);

        ContentValues headache = new ContentValues();
        headache.put("pain_level", "3");
        mMain.getContentResolver().insert(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, headache);
        ContentValues test = new ContentValues();
        test.put("status", "Incomplete");
        mMain.getContentResolver().insert(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, test);
        assertOpens("Headache Log", PerceptionHistoryActivity.class);
        assertOpens("Take our Test", HeadacheTestOptionsActivity.class);
        assertOpens("Test History", TestHistoryActivity.class);
    }

    /** Lays the strip out wide enough for every card and taps the one showing name. */
    private void tap(String name) {
        RecyclerView cards = mMain.findViewById(R.id.recycler_view);
        cards.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 4000, 400);
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            if (((TextView) card.findViewById(R.id.quick_link_name)).getText().toString().equals(name)) {
                card.performClick();
                return;
            }
        }
        throw new AssertionError("no card " + name);
    }

    private void assertOpens(String card, Class<? extends Activity> screen) {
        tap(card);
        assertEquals(screen.getName(), shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());
    }

    private void assertDialog(String card, String message) {
        tap(card);
        assertNull(shadowOf(mMain).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.dismiss();
    }
}
