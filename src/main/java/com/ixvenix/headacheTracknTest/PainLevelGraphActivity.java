/*
 * Plots the pain level of each perception row within the report date range stored in the settings
 * preferences as a bar chart. onCreate first calls getSettingsPreference, which returns the title
 * text and also sets selectionQuery, and only then queries the content provider with that
 * selection, so the call must stay before the query. Each complete row adds a pain level and a
 * formatted start time to two parallel lists. setData turns the pain levels into bars at x = 0, 2,
 * 4 and so on, and DateAxisValueFormatter labels those positions from the start-time list.
 */
package com.ixvenix.headacheTracknTest;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;
import com.ixvenix.headacheTracknTest.pref.SharedSettingsPrefManager;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Shows the pain level of each logged headache in the selected date range as a bar chart.
 */
public class PainLevelGraphActivity extends AppCompatActivity implements OnChartValueSelectedListener {

    private BarChart mChart;
    private Toolbar mToolbar;
    private Typeface mTfRegular;
    private Typeface mTfLight;

    /**
     * Minutes between start and end for each row, added before the row's pain level is parsed.
     */
    private List<Number> mHeadacheDurationList = new ArrayList<Number>();
    /**
     * Pain levels and start-time strings are appended together for each parsed row, so index i in
     * both lists refers to the same headache and to bar i.
     */
    private List<Number> mPainLevelList = new ArrayList<Number>();
    private List<String> mStartHeadacheDateTimeList = new ArrayList<String>();
    /**
     * WHERE clause that getSettingsPreference sets and the query in onCreate reads.
     */
    private String selectionQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pain_level_graph);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mTfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
        mTfRegular = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        SharedSettingsPrefManager.init(this);
        this.setTitle("Graph - (" + getSettingsPreference() + ")");
        String[] mProjection = new String[]{"_id", "headache_start_datetime", "headache_end_datetime",
                "headache_duration", "pain_level"};
        Uri mPerceptionUri = HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION;
        Cursor cursor = getContentResolver().query(mPerceptionUri, mProjection, selectionQuery, null, null);

        // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop body
        // never runs and the chart gets no bars.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String colEndDateTime = cursor.getString(cursor.getColumnIndexOrThrow("headache_end_datetime"));
            String colStartDateTime = cursor.getString(cursor.getColumnIndexOrThrow("headache_start_datetime"));
            String colPainLevel = cursor.getString(cursor.getColumnIndexOrThrow("pain_level"));
            // A row missing its start, end or pain level is skipped and produces no bar.
            if (colEndDateTime != null && colStartDateTime != null && colPainLevel != null) {
                try {
                    long endTime = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("headache_end_datetime")));
                    long startTime = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("headache_start_datetime")));
                    long diff = endTime - startTime;
                    // Truncates to whole minutes: a gap of 90,000 ms gives 1.
                    long diffInMins = TimeUnit.MILLISECONDS.toMinutes(diff);
                    mHeadacheDurationList.add(diffInMins);
                    String perceptionPainLevel = cursor.getString(cursor.getColumnIndexOrThrow("pain_level"));
                    mPainLevelList.add(Integer.parseInt(perceptionPainLevel));
                    Calendar startCal = Calendar.getInstance();
                    long ms_start_time = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("headache_start_datetime")));
                    startCal.setTimeInMillis(ms_start_time);
                    // Formats as 12-hour time with an AM/PM marker in the device's default time
                    // zone; these strings become the x-axis labels.
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm aa");
                    mStartHeadacheDateTimeList.add(sdf.format(startCal.getTime()));
                } catch (NumberFormatException e) {
                    Toast.makeText(this, "Text is not integer", Toast.LENGTH_LONG).show();
                }
            }
            cursor.moveToNext();
        }

        cursor.close();

        mChart = (BarChart) findViewById(R.id.chart1);
        mChart.setOnChartValueSelectedListener(this);

        mChart.getDescription().setEnabled(false);

        // When more than 40 entries are visible, the chart stops drawing the value text on the
        // bars.
        mChart.setMaxVisibleValueCount(40);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);
        mChart.setDrawBarShadow(false);
        // Values are drawn inside the bars, which is why setData sets the value text to white.
        mChart.setDrawValueAboveBar(false);
        mChart.setHighlightFullBarEnabled(false);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setValueFormatter(new MyAxisValueFormatter());
        // this replaces setStartAtZero(true)
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTypeface(mTfLight);
        YAxis rightAxis = mChart.getAxisRight();

        rightAxis.setEnabled(false);
        XAxis xl = mChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Receives the same list that setData counts, so each bar position has a label.
        DateAxisValueFormatter xAxisFormatter = new DateAxisValueFormatter(mChart, mStartHeadacheDateTimeList);

        xl.setTypeface(mTfLight);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);
        xl.setValueFormatter(new MyAxisValueFormatter());
        // Set last, this is the formatter the x axis actually uses.
        xl.setValueFormatter(xAxisFormatter);
        // Matching the x spacing of 2 in setData puts one label on each bar, not between bars.
        xl.setGranularity(2f); // bars are placed two units apart

        // Draws one bar per parsed row; the size of the date list gives the count.
        setData(mStartHeadacheDateTimeList.size(), 100f);

        mChart.setFitBars(true); // make the x-axis fit exactly all bars

        // Bars grow from zero over 2.5 seconds.
        mChart.animateY(2500);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setFormToTextSpace(4f);
        l.setXEntrySpace(6f);
    }

    /**
     * Returns the filter text for the title and, as a side effect, sets selectionQuery. When the
     * other-option flag is 1 a named preset range is used; otherwise the stored start and end
     * millisecond dates form an inclusive day range.
     */
    public String getSettingsPreference() {
        String selectedFilter = "";
        // Loads the stored report settings before the dates and options below are read.
        SharedSettingsPrefManager.loadFromPref();
        Calendar startDateCal = Calendar.getInstance();
        startDateCal.setTimeInMillis(SharedSettingsPrefManager.getStartDateReport());

        Calendar endDateCal = Calendar.getInstance();
        endDateCal.setTimeInMillis(SharedSettingsPrefManager.getEndDateReport());

        if (SharedSettingsPrefManager.getEnableOtherOption() == 1) {
            if (SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Week")) {
                // '-6 days' then 'weekday 0' gives the latest Sunday, today included: on a
                // Wednesday, three days earlier.
                selectionQuery = "strftime('%Y-%m-%d', headache_start_datetime / 1000, 'unixepoch') "
                        + " >= DATE('now', '-6 days', 'weekday 0')";
            } else if (SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Month")) {
                // A date-only string sorts before any time of the same day, so this range runs
                // from the first of the month through today.
                selectionQuery = "strftime('%Y-%m-%d', headache_start_datetime / 1000, 'unixepoch')"
                        + " between date('now', 'start of month') AND datetime('now', 'localtime')";
            } else if (SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Year")) {
                selectionQuery = "strftime('%Y-%m-%d', headache_start_datetime / 1000, 'unixepoch') "
                        + " between date('now', 'start of year') AND datetime('now', 'localtime')";
            } else {
                selectionQuery = "";
            }

            selectedFilter = "Filter: " + SharedSettingsPrefManager.getOtherDateOptionReport();
        } else {
            // The column and both bounds all become UTC 'YYYY-MM-DD' strings, which compare in
            // calendar order, so rows on the start day and the end day are both included.
            selectionQuery = "strftime('%Y-%m-%d', headache_start_datetime / 1000, 'unixepoch')"
                    + " between " + "strftime('%Y-%m-%d', " + SharedSettingsPrefManager.getStartDateReport()
                    + " / 1000, 'unixepoch') " + " and " + "strftime('%Y-%m-%d', "
                    + SharedSettingsPrefManager.getEndDateReport() + " / 1000, 'unixepoch') ";
            // Calendar months count from 0, hence the +1: MONTH 0 prints as 1.
            selectedFilter = String.format("%s/%s/%s",
                    startDateCal.get(Calendar.MONTH) + 1,
                    startDateCal.get(Calendar.DAY_OF_MONTH),
                    startDateCal.get(Calendar.YEAR)) + " - " + String.format("%s/%s/%s",
                    endDateCal.get(Calendar.MONTH) + 1,
                    endDateCal.get(Calendar.DAY_OF_MONTH),
                    endDateCal.get(Calendar.YEAR));
        }
        return selectedFilter;
    }

    /**
     * Builds one bar for each index below count, reading the pain level at the same index. Bars
     * sit at x = i * 2, so indices 0, 1 and 2 land at 0, 2 and 4. Each entry holds a one-value
     * array, a stack of one, so the stack label names the series in the legend.
     */
    private void setData(int count, float range) {
        ArrayList<BarEntry> values = new ArrayList<>();
        float yVals1 = 0;

        for (int i = 0; i < count; i++) {
            String painLevel = mPainLevelList.get(i).toString();
            yVals1 = Integer.parseInt(painLevel);
            values.add(new BarEntry(i * 2f, new float[]{yVals1}));
        }

        BarDataSet set1;

        // Reuses an existing first data set by swapping in the new values and notifying the chart;
        // otherwise builds a new data set and a new BarData.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {

            // Given an empty label because the legend text comes from the stack label set below.
            set1 = new BarDataSet(values, "");
            set1.setColors(getColors());
            set1.setStackLabels(new String[]{"Pain Level (1-10)"});
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueFormatter(new MyValueFormatter());

            data.setValueTextColor(Color.WHITE);
            data.setValueTypeface(mTfRegular);
            data.setValueTextSize(15f);

            mChart.setData(data);
        }

        mChart.setFitBars(true);
        mChart.invalidate();
    }

    /**
     * Returns a single color, so every bar is drawn in the same color.
     */
    private int[] getColors() {
        int[] colors = new int[1];
        int arrIndex = 0;

        colors[arrIndex] = ColorTemplate.MATERIAL_COLORS[3];

        return colors;
    }

    /**
     * Selecting a bar triggers no action.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * Returning true shows the inflated menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_perception_history_timeline_graph, menu);

        return true;
    }

    /**
     * Every item goes to the default handling in the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }
}
