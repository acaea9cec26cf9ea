/*
 * Follows the launcher intent through the splash screen into the main screen under Robolectric,
 * then checks the summary page against headache rows written through the content resolver.
 * summaryLines moves the pager onto the summary page, then joins each item's name and summary into
 * one string.
 */
package com.ixvenix.headacheTracknTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;
import com.ixvenix.headacheTracknTest.model.SummaryItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * The launcher's way into the app, and the summary page it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppHost.startProvider();
    }

    @Test
    public void launcherOpensMainScreenWithBothPages() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The package's launch intent must name the splash screen, so the test walks the same path
        // as a launcher tap.
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // Moves the paused main looper's clock on by two seconds, so work the splash posts with a
        // delay of up to that long runs before the started intent is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Builds the main screen from the very intent the splash started, so any extras it carries
        // reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Home", pager.getAdapter().getPageTitle(0));
        assertEquals("Summary", pager.getAdapter().getPageTitle(1));
        assertNotNull(main.findViewById(R.id.openHeadacheActivity));
    }

    @Test
    public void summaryPageShowsTheHistoryFigures() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no rows inserted, the list holds a single notice row instead of figures.
        assertEquals("No history entries found", summaryLines(main)[0]);

        Calendar start = Calendar.getInstance();
        start.set(2026, Calendar.MARCH, 4, 9, 0);
        // One day (86400000 ms) before the start, so the second row is the most recent: severity
        // averages (2+5)/2 = 3.5, duration (1.0+2.0)/2 = 1.5 hours, latest date Mar 04 2026.
        addHeadache(main, start.getTimeInMillis() - 86400000L, "2", "1.0");
        addHeadache(main, start.getTimeInMillis(), "5", "2.0");

        String[] lines = summaryLines(main);
        assertEquals("Total Headaches: 2", lines[0]);
        // Formatted with String.format rather than written out, so the expected text carries the
        // default locale's decimal sign, such as 3.50.
        assertEquals(String.format("Average Severity: %.2f", 3.5f), lines[1]);
        assertEquals(String.format("Average Duration: %.2f Hours", 1.5f), lines[2]);
        assertEquals("Most Recent: Mar 04 2026", lines[3]);
    }

    private static void addHeadache(Context context, long start, String painLevel, String duration) {
        ContentValues values = new ContentValues();
        values.put("headache_start_datetime", String.valueOf(start));
        values.put("pain_level", painLevel);
        values.put("headache_duration", duration);
        context.getContentResolver().insert(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, values);
    }

    /**
     * Shows the summary page and reads its rows as "name summary".
     */
    private static String[] summaryLines(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Going to page 0 first makes the move to page 1 a real page change even when page 1 is
        // already current; each idle lets the pager's posted work run before the list is read.
        pager.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        ListView list = main.findViewById(R.id.list_summary);
        String[] lines = new String[list.getAdapter().getCount()];
        for (int i = 0; i < lines.length; i++) {
            SummaryItem item = (SummaryItem) list.getAdapter().getItem(i);
            // The two texts are joined as they are, so the expected strings above include whatever
            // separator the name ends with.
            lines[i] = item.getName() + item.getSummary();
        }
        return lines;
    }
}
