/*
 * Tests the content provider through the application's ContentResolver, the same way the screens
 * reach it. The tests cover plain table paths, item paths ending in a row id, link paths whose
 * trailing number selects by perception_id, named join paths, and unknown paths, which must throw
 * IllegalArgumentException. values builds one-column rows, first reads a single column of the
 * first result row, and addGroup and addAnswer insert rows into the groups and sessions tables.
 * setUp starts the provider before taking the resolver.
 */
package com.ixvenix.headacheTracknTest;

import static com.ixvenix.headacheTracknTest.AppHost.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The content provider's paths, through the content resolver as every screen reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderTest {
    private ContentResolver mResolver;

    @Before
    public void setUp() {
        AppHost.startProvider();
        mResolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @Test
    public void tableQueryInsertUpdateAndDelete() {
        // The medicine table already has rows before anything is inserted, and the update at the
        // end relies on row 1 existing.
        assertTrue(count(HeadacheTrackerContentProvider.CONTENT_URI_MEDICINE, null) > 0);

        // The URI that insert returns reaches the new row.
        Uri item = mResolver.insert(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, values("pain_level", "4"));
        // The perception table starts empty, so the first insert gets id 1 and the returned URI is
        // the table URI plus "/1".
        assertEquals(Uri.withAppendedPath(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, "1"), item);

        // An item path with no selection targets exactly that row, so one row changes.
        assertEquals(1, mResolver.update(item, values("pain_level", "7"), null, null));
        assertEquals("7", first(item, "pain_level"));
        // The selection is applied together with the id: the row now holds 7, so pain_level=1
        // matches nothing and 0 rows change.
        assertEquals(0, mResolver.update(item, values("pain_level", "9"), "pain_level=?", new String[]{"1"}));

        assertEquals(1, mResolver.delete(item, null, null));
        assertEquals(0, count(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, null));

        Uri medicine = Uri.withAppendedPath(HeadacheTrackerContentProvider.CONTENT_URI_MEDICINE, "1");
        assertEquals(1, mResolver.update(medicine, values("medicine_name", "Naproxen"), null, null));
        assertEquals("Naproxen", first(medicine, "medicine_name"));
    }

    @Test
    public void linkItemPathsStandForTheirPerception() {
        Uri links = HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION_MEDICINE;
        // Two link rows point at perception 3 and one at perception 4.
        mResolver.insert(links, values("perception_id", "3"));
        mResolver.insert(links, values("perception_id", "3"));
        mResolver.insert(links, values("perception_id", "4"));

        // The trailing 3 is read as perception_id, not as a row id, so the count and the delete
        // both cover the two rows for perception 3, leaving the single row for 4.
        assertEquals(2, count(Uri.withAppendedPath(links, "3"), null));
        assertEquals(2, mResolver.delete(Uri.withAppendedPath(links, "3"), null, null));
        assertEquals(1, count(links, null));
    }

    @Test
    public void joinedPathsCombineTheirTables() {
        // Perceptions 1 (pain 6) and 2 (pain 2) are inserted; the history row links only to
        // perception 1, and both groups and all three answers belong to session 1.
        mResolver.insert(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, values("pain_level", "6"));
        mResolver.insert(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, values("pain_level", "2"));
        ContentValues history = values("status", "Completed");
        history.put("perception_id", 1);
        mResolver.insert(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, history);
        addGroup(1, 1, "Tension Headache");
        addGroup(2, 1, "Migraine");
        addAnswer(1, 1, 1, "Yes");
        addAnswer(1, 2, 1, "No");
        addAnswer(1, 3, 2, "No");

        Uri combined = Uri.withAppendedPath(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, "COMBINED_HISTORY");
        // The combined history row carries pain_level 6 from perception 1 through its
        // perception_id link.
        assertEquals("6", first(combined, "pain_level"));
        Uri perceptionHistory = Uri.withAppendedPath(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, "PERCEPTION_HISTORY");
        // Both perceptions appear, even though only perception 1 has a history row.
        assertEquals(2, count(perceptionHistory, null));

        Uri symptoms = Uri.withAppendedPath(HeadacheTrackerContentProvider.CONTENT_URI_GROUPS, "SYMPTOMS/1");
        // Group 1 has two answer rows and group 2 has one, yet SYMPTOMS/1 yields a single row, and
        // that row carries group 1's name.
        assertEquals(1, count(symptoms, null));
        assertEquals("Tension Headache", first(symptoms, "group_name"));
        Uri groupSymptoms = Uri.withAppendedPath(HeadacheTrackerContentProvider.CONTENT_URI_GROUPS, "GROUP_SYMPTOMS/1");
        // For these inserts, GROUP_SYMPTOMS/1 yields two rows.
        assertEquals(2, count(groupSymptoms, null));
    }

    @Test
    public void unknownPathsAreRefused() {
        // A non-numeric segment after the sessions path matches no known pattern.
        Uri unknown = Uri.withAppendedPath(HeadacheTrackerContentProvider.CONTENT_URI_SESSIONS, "abc");
        try {
            mResolver.query(unknown, null, null, null, null);
            fail("query of " + unknown);
        } catch (IllegalArgumentException expected) {
        }
        try {
            // Inserts are accepted only on table paths; an item path with an id is refused.
            mResolver.insert(Uri.withAppendedPath(HeadacheTrackerContentProvider.CONTENT_URI_SESSIONS, "5"), values("question_id", "1"));
            fail("insert into an item path");
        } catch (IllegalArgumentException expected) {
        }
    }

    private void addGroup(int id, int session, String name) {
        ContentValues group = values("group_name", name);
        group.put("_id", id);
        group.put("session_id", session);
        mResolver.insert(HeadacheTrackerContentProvider.CONTENT_URI_GROUPS, group);
    }

    private void addAnswer(int session, int question, int group, String answer) {
        ContentValues row = values("question_answer", answer);
        // _id holds the session number, so all answer rows of one session share the same _id
        // value.
        row.put("_id", session);
        row.put("question_id", question);
        row.put("group_id", group);
        mResolver.insert(HeadacheTrackerContentProvider.CONTENT_URI_SESSIONS, row);
    }

    private static ContentValues values(String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        return values;
    }

    /**
     * Returns null when the query has no rows; getColumnIndexOrThrow throws if the column is
     * absent, and the try-with-resources closes the cursor on both paths.
     */
    private String first(Uri uri, String column) {
        try (Cursor cursor = mResolver.query(uri, null, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow(column));
        }
    }
}
