/*
 * Robolectric tests for the medicine, effect and cause list screens. The add helper types a name
 * into the fab's dialog. assertAddedAndOffered uses add, checks that the name becomes the new last
 * row, and then builds a fresh perception entry screen to check that the matching spinner's dialog
 * lists the name. The empty-name test uses the same add path on the cause list and expects the row
 * count to stay the same.
 */
package com.ixvenix.headacheTracknTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixvenix.headacheTracknTest.pref.SharedPerceptionPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The medicine, effect and cause lists, and what they offer to a new headache entry.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Before
    public void setUp() {
        AppHost.startProvider();
    }

    @Test
    public void addedNamesAreListedAndOfferedOnANewEntry() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Each call builds its own list screen, so the three checks do not share a list; the name
        // is expected at the old row count, e.g. with 5 rows Sumatriptan must become row 5 and the
        // count 6.
        assertAddedAndOffered(MedicationListActivity.class, R.id.list_medication, R.id.perception_spinner_medication, "Sumatriptan");
        assertAddedAndOffered(EffectsListActivity.class, R.id.list_effects, R.id.perception_spinner_effects, "Missed a Trip");
        assertAddedAndOffered(CauseListActivity.class, R.id.list_cause, R.id.perception_spinner_possible_cause, "Bright Light");
    }

    @Test
    public void emptyNameAddsNothing() {
        Activity activity = Robolectric.buildActivity(CauseListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_cause);
        int before = list.getCount();
        add(activity, "");
        assertEquals(before, list.getCount());
    }

    private static void assertAddedAndOffered(Class<? extends Activity> screen, int listId, int spinnerId, String name) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ListView list = activity.findViewById(listId);
        // before serves twice: as the count the list must exceed by exactly one, and as the index
        // of the appended row.
        int before = list.getCount();
        add(activity, name);
        assertEquals(before + 1, list.getCount());
        // Passing a null convertView makes the adapter inflate a new row; the cast holds only
        // while the row view is itself a TextView.
        assertEquals(name, ((TextView) list.getAdapter().getView(before, null, list)).getText().toString());

        // The entry screen is built only after the perception preferences are cleared, so it does
        // not start from values stored by earlier steps.
        SharedPerceptionPrefManager.deleteAllEntriesFromPref();
        Activity entry = Robolectric.buildActivity(PerceptionActivity.class).setup().get();
        // The spinner is expected to open its choices as an AlertDialog, which is why the latest
        // dialog is cast and its list read item by item.
        entry.findViewById(spinnerId).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            offered.add(dialog.getListView().getItemAtPosition(i).toString());
        }
        // The collected list is the failure message, so a miss shows what was actually offered.
        assertTrue(offered.toString(), offered.contains(name));
    }

    /**
     * Types a name into the fab's dialog and presses OK.
     */
    private static void add(Activity activity, String name) {
        activity.findViewById(R.id.fab).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's work may be posted, so the looper is drained before callers read
        // the list count.
        ShadowLooper.idleMainLooper();
    }
}
