/*
 * Tests the share screen end to end. logEntryAndCompletedTest inserts one headache entry and a
 * completed test session, with one group and two answers, through the ContentResolver. share ticks
 * the two report boxes, presses next, and unwraps the intent inside the chooser, returning null
 * when nothing was started. pdfText reopens the shared PDF from the files dir by the URI's last
 * segment and extracts its text with iText. setUp must run before any insert or share.
 */
package com.ixvenix.headacheTracknTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;

import androidx.core.content.FileProvider;

import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/**
 * The share screen: the chosen reports go to a share chooser as PDF content URIs.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Initialized when each test instance is constructed.
     */
    private final ContentResolver mResolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Robolectric creates the provider only on first use of its authority, and the app's URIs need
     * it first. Each test also gets its own files dir, while FileProvider keeps the first one's.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.startProvider();
        // sCache is a private static map, so it is read with a null receiver and cleared in place.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void bothReportsGoToTheChooserWithTheEntryAndTheTest() throws Exception {
        logEntryAndCompletedTest();
        Intent send = share(true, true);

        // With both boxes checked, one multi-send intent carries two PDF URIs, read as the entry
        // report first and the test report second.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("application/pdf", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        ArrayList<Uri> pdfs = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, pdfs.size());
        String entry = pdfText(pdfs.get(0));
        assertTrue(entry, entry.contains("Place: Office") && entry.contains("Pain Level: 7")
                && entry.contains("Possible Cause: Stress") && entry.contains("Medicine Taken:"));
        String test = pdfText(pdfs.get(1));
        // Only the "Yes" answers are listed; the group table shows 1 of 2 endorsed as 50 percent.
        assertTrue(test, test.contains("78 out of 78") && test.contains("Neck pain reported"));
        assertFalse(test, test.contains("Nausea reported"));
        // (?s) lets .* cross line breaks; the pattern wants the group name, then 50, then exactly
        // six asterisks, separated by whitespace.
        assertTrue(test, test.matches("(?s).*Tension Headache\\s+50\\s+\\*{6}\\s.*"));
    }

    @Test
    public void oneReportGoesAsSingleSendAndNoneGivesTheMessage() throws Exception {
        // Boxes checked with nothing logged, and no box checked, share nothing.
        assertNull(share(true, true));
        assertEquals("Select a report to share", ShadowToast.getTextOfLatestToast());
        logEntryAndCompletedTest();
        // Even with data logged, two unchecked boxes start nothing and show the toast instead.
        assertNull(share(false, false));
        assertEquals("Select a report to share", ShadowToast.getTextOfLatestToast());

        Intent send = share(false, true);
        // A single report goes as ACTION_SEND with one URI in EXTRA_STREAM instead of a list.
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri pdf = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ixvenix.headacheTracknTest.fileprovider", pdf.getAuthority());
        assertTrue(pdfText(pdf).contains("Headache Evaluation and Test Report"));
    }

    /** Presses Share with the given boxes and returns the intent handed to the chooser, if any. */
    private Intent share(boolean entry, boolean test) {
        ShareReportsActivity activity = Robolectric.buildActivity(ShareReportsActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.share_checkbox_perception_history_with_details)).setChecked(entry);
        ((CheckBox) activity.findViewById(R.id.share_checkbox_test_history_with_details)).setChecked(test);
        activity.findViewById(R.id.share_button_next).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        if (chooser == null) {
            return null;
        }
        // Any started activity must be the chooser; the real send intent is the one nested in its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private void logEntryAndCompletedTest() {
        long now = System.currentTimeMillis();
        ContentValues entry = new ContentValues();
        // The entry starts 7,200,000 ms (two hours) before now, which matches the stored duration
        // "2.0".
        entry.put("headache_start_datetime", now - 7200000);
        entry.put("headache_end_datetime", now);
        entry.put("headache_duration", "2.0");
        entry.put("headache_occurred_place", "Office");
        entry.put("pain_level", "7");
        entry.put("possible_cause", "Stress");
        entry.put("medicine_summary", "Aspirin ");
        // The new perception id links the history row, and the returned session id is reused for
        // the group and both answers.
        long perceptionId = Long.parseLong(mResolver.insert(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, entry).getLastPathSegment());

        ContentValues history = new ContentValues();
        history.put("created_at", now);
        history.put("status", "Completed");
        history.put("last_question", 78);
        history.put("perception_id", perceptionId);
        String session = mResolver.insert(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, history).getLastPathSegment();

        ContentValues group = new ContentValues();
        group.put("_id", 1);
        group.put("group_name", "Tension Headache");
        group.put("session_id", session);
        mResolver.insert(HeadacheTrackerContentProvider.CONTENT_URI_GROUPS, group);
        answer(session, 1, "Yes", "Neck pain reported");
        answer(session, 2, "No", "Nausea reported");
    }

    private void answer(String session, int question, String answer, String result) {
        ContentValues row = new ContentValues();
        // _id holds the session id, and both answers sit in group 1; question_result is the text
        // the test report may list.
        row.put("_id", session);
        row.put("question_id", question);
        row.put("question_answer", answer);
        row.put("group_id", 1);
        row.put("question_result", result);
        mResolver.insert(HeadacheTrackerContentProvider.CONTENT_URI_SESSIONS, row);
    }

    /** The text of the PDF that a content URI of the "reports" root (getFilesDir()) names. */
    private String pdfText(Uri pdf) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), pdf.getLastPathSegment());
        PdfReader reader = new PdfReader(file.getPath());
        StringBuilder text = new StringBuilder();
        // iText numbers pages from 1; a newline is added between pages so text from two pages does
        // not run together.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        }
        return text.toString();
    }
}
