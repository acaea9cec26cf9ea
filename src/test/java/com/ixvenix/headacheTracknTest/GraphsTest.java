/*
 * Robolectric tests that open each graph screen over rows inserted through the app's provider,
 * then check the chart's bars and x-axis labels. The helpers that insert rows and save settings
 * come from ReportsTest, and setUp starts the provider first so its content URIs are set before
 * they are used. Most screens are checked with assertBars, which expects bar i at x = 2i; the
 * symptom group graph spaces its bars 10 apart instead.
 */
package com.ixvenix.headacheTracknTest;

import static com.ixvenix.headacheTracknTest.ReportsTest.DAY;
import static com.ixvenix.headacheTracknTest.ReportsTest.NOW;
import static com.ixvenix.headacheTracknTest.ReportsTest.answer;
import static com.ixvenix.headacheTracknTest.ReportsTest.group;
import static com.ixvenix.headacheTracknTest.ReportsTest.history;
import static com.ixvenix.headacheTracknTest.ReportsTest.perception;
import static com.ixvenix.headacheTracknTest.ReportsTest.settings;
import static com.ixvenix.headacheTracknTest.ReportsTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The graphs: each shows one bar per entry, test or group, with its value and label.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphsTest {

    @Before
    public void setUp() {
        AppHost.startProvider();
    }

    @Test
    public void painLevelGraphsShowEachEntryOfTheRangeOrOfTheWholeHistory() {
        // Only today's entry falls in the saved range of NOW ± one day, so the ranged graph has
        // one bar of 4; the entry 30 days back appears only in the complete history.
        perception(NOW - 1000, NOW, "4");
        perception(NOW - 30 * DAY, NOW - 30 * DAY, "8");
        settings(NOW - DAY, NOW + DAY, null);
        assertBars(start(PainLevelGraphActivity.class), new float[]{4}, label(NOW - 1000));

        PerceptionHistoryActivity list = start(PerceptionHistoryActivity.class);
        // The complete history graph is built from the intent that the menu tap started, so the
        // menu wiring is checked too; the newer entry comes first there.
        shadowOf(list).clickMenuItem(R.id.action_pain_level_graph);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertBars(Robolectric.buildActivity(PainLevelGraphForCompleteHistoryActivity.class, next).setup().get(),
                new float[]{4, 8}, label(NOW - 1000), label(NOW - 30 * DAY));
    }

    @Test
    public void symptomGroupGraphShowsTheShareOfYesAnswersOfEachGroup() {
        group(5, 1, "Cluster");
        group(5, 2, "Tension Headache");
        // Group 1 has one Yes out of two answers, giving 50, and group 2 has one Yes out of one,
        // giving 100, so each height is that group's percentage of Yes answers.
        answer(5, 1, 1, "Yes");
        answer(5, 2, 1, "No");
        answer(5, 3, 2, "Yes");
        Intent intent = new Intent().putExtra("vnd.android.cursor.item/question",
                Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_GROUPS + "/GROUP_SYMPTOMS/5"));
        Activity graph = Robolectric.buildActivity(SymptomGroupGraphActivity.class, intent).setup().get();

        BarChart chart = graph.findViewById(R.id.chart1);
        IBarDataSet bars = chart.getData().getDataSetByIndex(0);
        assertEquals(2, bars.getEntryCount());
        // The second group's bar stands at x = 10, which is where its label is read below.
        assertEquals(10f, bars.getEntryForIndex(1).getX(), 0f);
        assertArrayEquals(new float[]{50, 100}, new float[]{bars.getEntryForIndex(0).getY(), bars.getEntryForIndex(1).getY()}, 0f);
        XAxis xAxis = chart.getXAxis();
        // "Cluster" is short enough to show whole; "Tension Headache" has 16 characters, so its
        // label keeps the first 15 and adds dots.
        assertEquals("Cluster", xAxis.getValueFormatter().getFormattedValue(0f, xAxis));
        // Names longer than 15 characters are cut.
        assertEquals("Tension Headach...", xAxis.getValueFormatter().getFormattedValue(10f, xAxis));
    }

    @Test
    public void timelineGraphsShowEachTestOrEntryOfTheRange() {
        long test = history(NOW - 1000, "Completed");
        answer(test, 1, 1, "Yes");
        answer(test, 2, 1, "Yes");
        // Two Yes answers give this test a height of 2. The incomplete test has no answers and
        // shows 0. The test 30 days back falls outside the range and gets no bar.
        answer(test, 3, 1, "No");
        history(NOW, "Incomplete");
        history(NOW - 30 * DAY, "Completed");
        // The expected height of 90 matches the 90 minutes between this entry's two times, not its
        // level of 3.
        perception(NOW - 90 * 60 * 1000, NOW, "3");
        perception(NOW - 30 * DAY, NOW - 30 * DAY, "3");
        settings(NOW - DAY, NOW + DAY, null);

        Activity tests = start(TestHistoryTimelineGraphActivity.class);
        assertBars(tests, new float[]{2, 0}, label(NOW - 1000), label(NOW));
        // The title shows the saved range day by day with no leading zeros, as day() formats it.
        assertEquals("Graph - (" + day(NOW - DAY) + " - " + day(NOW + DAY) + ")", tests.getTitle().toString());
        assertBars(start(PerceptionHistoryTimelineGraphActivity.class), new float[]{90}, label(NOW - 90 * 60 * 1000));
    }

    @Test
    public void aPresetPeriodReplacesTheSavedDates() {
        history(NOW, "Completed");
        history(NOW - 30 * DAY, "Completed");
        // The saved dates lie 60 days back, yet only the test at NOW shows, so the preset replaces
        // them; that test has no answers, hence a height of 0.
        settings(NOW - 60 * DAY, NOW - 60 * DAY, "This Week");

        Activity tests = start(TestHistoryTimelineGraphActivity.class);
        assertBars(tests, new float[]{0}, label(NOW));
        assertEquals("Graph - (Filter: This Week)", tests.getTitle().toString());
    }

    /**
     * Bar i stands at x = 2i with the given height and label; the axis has no label past them.
     */
    private static void assertBars(Activity graph, float[] heights, String... labels) {
        BarChart chart = graph.findViewById(R.id.chart1);
        IBarDataSet bars = chart.getData().getDataSetByIndex(0);
        XAxis xAxis = chart.getXAxis();
        assertEquals(heights.length, bars.getEntryCount());
        for (int i = 0; i < heights.length; i++) {
            assertEquals(2f * i, bars.getEntryForIndex(i).getX(), 0f);
            assertEquals(heights[i], bars.getEntryForIndex(i).getY(), 0f);
            assertEquals(labels[i], xAxis.getValueFormatter().getFormattedValue(2f * i, xAxis));
        }
        // One step past the last bar, at x = 2n, the formatter gives an empty label.
        assertEquals("", xAxis.getValueFormatter().getFormattedValue(2f * heights.length, xAxis));
    }

    private static String label(long time) {
        // Uses the activity's pattern and the default time zone, so these strings match the
        // chart's labels exactly.
        return new SimpleDateFormat("MM/dd/yyyy hh:mm aa").format(new Date(time));
    }

    private static String day(long time) {
        return new SimpleDateFormat("M/d/yyyy").format(new Date(time));
    }
}
