/*
 * Reads all rows the provider returns for the perception URI in onCreate, keeps those that have a
 * start time, an end time and a pain level, and plots the pain levels as a bar chart with one bar
 * per headache. Three parallel lists are filled in cursor order: duration in minutes, pain level,
 * and the formatted start time that the x-axis formatter receives. setData then turns the pain
 * list into bar entries spaced two x units apart, which matches the axis granularity.
 * getSettingsPreference separately writes a date-range SQL condition into selectionQuery and
 * returns a label for that filter, built from the saved report settings.
 */
package com.ixvenix.headacheTracknTest;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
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

public class PainLevelGraphForCompleteHistoryActivity extends AppCompatActivity
        implements OnChartValueSelectedListener {

    private BarChart mChart;
    private Toolbar mToolbar;
    /**
     * Duration in minutes for each accepted row, appended in cursor order alongside the other two
     * lists.
     */
    private List<Number> mHeadacheDurationList = new ArrayList<Number>();
    /**
     * Pain level for each accepted row; setData reads it by index, so its order sets the bar
     * order.
     */
    private List<Number> mPainLevelList = new ArrayList<Number>();
    /**
     * Start time of each accepted row as 'MM/dd/yyyy hh:mm aa' text; its size sets how many bars
     * setData draws, and it is handed to the x-axis formatter.
     */
    private List<String> mStartHeadacheDateTimeList = new ArrayList<String>();
    /**
     * Loaded from assets in onCreate: the light face styles the axes and the regular face styles
     * the bar value labels.
     */
    private Typeface mTfRegular;
    private Typeface mTfLight;

    /**
     * SQL WHERE fragment written by getSettingsPreference; it is set to an empty string when the
     * saved option is none of the three known names.
     */
    private String selectionQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pain_level_graph);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // enable custom fonts
        mTfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
        mTfRegular = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");

        // Initialized here; getSettingsPreference later reads the report settings through the same
        // manager.
        SharedSettingsPrefManager.init(this);
        this.setTitle("Pain Level Graph");


        //  register for pain level graph
        String[] projection = new String[]{
                "_id",
                "headache_start_datetime",
                "headache_end_datetime",
                "headache_duration",
                "pain_level"
        };

        // No selection or sort order is passed, so rows arrive in the provider's order and the
        // bars follow that order.
        Cursor cur = getContentResolver().query(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION,
                projection,
                null,
                null,
                null);

        // On an empty cursor, moveToFirst fails and isAfterLast is true, so the loop body never
        // runs and the chart gets zero bars.
        cur.moveToFirst();

        while (!cur.isAfterLast()) {

            String columnHeadacheEndDateTime = cur.getString(
                    cur.getColumnIndexOrThrow("headache_end_datetime"));

            String columnHeadacheStartDateTime = cur.getString(
                    cur.getColumnIndexOrThrow("headache_start_datetime"));

            String columnHeadachePainLevel = cur.getString(
                    cur.getColumnIndexOrThrow("pain_level"));

            // A row that lacks any of these three values adds nothing to any list, so it produces
            // no bar.
            if (columnHeadacheEndDateTime != null && columnHeadacheStartDateTime != null && columnHeadachePainLevel != null) {

                long millis = 0;
                long minutes = 0;

                try {
                    long endTime;
                    // Timestamps are stored as text holding epoch milliseconds and must parse as
                    // long; otherwise the catch below takes over.
                    endTime = Long.parseLong(cur.getString(cur.getColumnIndexOrThrow("headache_end_datetime")));

                    long startTime;
                    startTime = Long.parseLong(cur.getString(cur.getColumnIndexOrThrow("headache_start_datetime")));

                    millis = endTime - startTime;

                    // toMinutes truncates: 150000 ms gives 2 minutes, and an end time before the
                    // start time gives a negative value.
                    minutes = TimeUnit.MILLISECONDS.toMinutes(millis);

                    mHeadacheDurationList.add(minutes);


                    int temp;
                    // Pain level is stored as text, so "7" becomes 7 here; text that is not a
                    // number goes to the catch.
                    temp = Integer.parseInt(
                            cur.getString(cur.getColumnIndexOrThrow("pain_level"))
                    );
                    mPainLevelList.add(temp);

                    // Calendar uses the device time zone, so the label shows local time.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(Long.parseLong(cur.getString(cur.getColumnIndexOrThrow("headache_start_datetime"))));

                    // 12-hour "hh" with an AM/PM marker, in the device's default time zone and
                    // locale.
                    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm aa");
                    mStartHeadacheDateTimeList.add(formatter.format(calendar.getTime()));
                } catch (NumberFormatException nfe) {
                    Context context = this;
                    CharSequence text = "Text is not integer";

                    int duration = Toast.LENGTH_LONG;
                    Toast toast = Toast.makeText(context, text, duration);
                    toast.show();
                }
            }
            cur.moveToNext();
        }

        // Close the Cursor
        cur.close();


        mChart = (BarChart) findViewById(R.id.chart1);
        // The activity is its own selection listener, and both of its callbacks are empty.
        mChart.setOnChartValueSelectedListener(this);

        mChart.getDescription().setEnabled(false);

        // if more than 40 entries are displayed in the chart, no values will be
        // drawn
        mChart.setMaxVisibleValueCount(40);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);

        mChart.setDrawBarShadow(false);

        // Values are drawn inside the bars, which is why setData colors the value text white.
        mChart.setDrawValueAboveBar(false);

        // With full-bar highlighting off, a tap highlights a single stack segment; each bar here
        // has exactly one segment.
        mChart.setHighlightFullBarEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();

        leftAxis.setValueFormatter(new MyAxisValueFormatter());
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setTypeface(mTfLight);

        // Only the left axis shows the pain scale.
        mChart.getAxisRight().setEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Receives the chart and the start-time list, whose order matches the order of the bars
        // that setData builds.
        DateAxisValueFormatter mDateAxisValueFormatter = new DateAxisValueFormatter(mChart, mStartHeadacheDateTimeList);

        xAxis.setTypeface(mTfLight);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);

        xAxis.setValueFormatter(new MyAxisValueFormatter());
        xAxis.setValueFormatter(mDateAxisValueFormatter);

        // Granularity 2 matches the x spacing used by setData (i * 2), so axis labels are never
        // closer together than one bar.
        xAxis.setGranularity(2f);

        // One bar for each entry in the start-time list.
        setData(mStartHeadacheDateTimeList.size(), 100);

        mChart.setFitBars(true);
        // Bars grow upward over 2500 ms.
        mChart.animateY(2500);


        // The legend sits outside the chart area at the bottom right; because the data set is
        // stacked, its one entry shows the stack label set in setData.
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
     * Reloads the saved report settings, sets selectionQuery to a matching SQL condition on
     * headache_start_datetime, and returns the text that describes that filter.
     */
    public String getSettingsPreference() {

        // Read prefs
        SharedSettingsPrefManager.loadFromPref();
        String filterDate = null;

        // Both calendars are built up front, but only the custom-range branch reads them.
        Calendar startDateCal = Calendar.getInstance();
        startDateCal.setTimeInMillis(SharedSettingsPrefManager.getStartDateReport());

        Calendar endDateCal = Calendar.getInstance();
        endDateCal.setTimeInMillis(SharedSettingsPrefManager.getEndDateReport());

    /*
    This Week, This Month, This Year
     */

        if (SharedSettingsPrefManager.getEnableOtherOption() == 1) {

            // The option is matched by exact text; any other value leaves selectionQuery empty but
            // still returns a "Filter: ..." label.
            if (SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Week")) {
                // '-6 days' then 'weekday 0' gives the latest Sunday, today if it is Sunday. Row
                // dates are taken in UTC via 'unixepoch'.
                selectionQuery = "strftime('%Y-%m-%d', headache_start_datetime / 1000, 'unixepoch')  >= DATE('now', '-6 days', 'weekday 0')";
            }
            else if (SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Month")) {
                // Compares a 'YYYY-MM-DD' string as text with the first day's 'YYYY-MM-DD' and
                // the current 'YYYY-MM-DD HH:MM:SS'.
                selectionQuery = "strftime('%Y-%m-%d', headache_start_datetime / 1000, 'unixepoch') between date('now', 'start of month') AND datetime('now', 'localtime')";
            } else if (SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Year")) {
                // Same text comparison as the month case, but counted from the first day of the
                // current year.
                selectionQuery = "strftime('%Y-%m-%d', headache_start_datetime / 1000, 'unixepoch')  between date('now', 'start of year') AND datetime('now', 'localtime')";
            }
            else {
                selectionQuery = "";
            }

            filterDate = "Filter: " + SharedSettingsPrefManager.getOtherDateOptionReport();
            return (filterDate);

        } else {
            // The stored start and end millis are inlined as numbers and turned into UTC dates the
            // same way as the row column, so BETWEEN includes both whole end days.
            selectionQuery = "strftime('%Y-%m-%d', headache_start_datetime / 1000, 'unixepoch') between strftime('%Y-%m-%d', " +
                    SharedSettingsPrefManager.getStartDateReport () + " / 1000, 'unixepoch') " +
                    " and strftime('%Y-%m-%d', " + SharedSettingsPrefManager.getEndDateReport ()+ " / 1000, 'unixepoch') ";

            // Calendar.MONTH is zero-based, hence the + 1, so month index 0 prints as 1; fields
            // are not zero-padded, so day 5 prints as 5, not 05.
            filterDate = String.format("%s/%s/%s", startDateCal.get(Calendar.MONTH) + 1,
                    startDateCal.get(Calendar.DATE),
                    startDateCal.get(Calendar.YEAR)) + " - " +
                    String.format("%s/%s/%s", endDateCal.get(Calendar.MONTH) + 1,
                            endDateCal.get(Calendar.DATE),
                            endDateCal.get(Calendar.YEAR));

            return filterDate;
        }
    }

    /**
     * Builds one stacked BarEntry per pain level at x = i * 2, so the third headache (i = 2) sits
     * at x = 4. It requires mPainLevelList to hold at least count items, or get(i) throws.
     */
    private void setData(int count, float range) {

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < count; i++) {

            // The stored values are Integers, so toString followed by parseInt yields the same
            // int.
            int tr = Integer.parseInt(mPainLevelList.get(i).toString());

            // A one-element value array makes each entry stacked, which is what lets the stack
            // label apply.
            values.add(new BarEntry(i * 2, new float[]{tr}));
        }

        BarDataSet set1;

        // Once the chart has data, the existing first data set gets the new values, and both the
        // data and the chart are notified so they recompute. Only the first call builds the data
        // set and its styling.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // The data set label is empty; the legend text comes from the stack label instead.
            set1 = new BarDataSet(values, "");
            set1.setColors(getColors());
            set1.setStackLabels(new String[]{"Pain Level (1-10)"});

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueFormatter(new MyValueFormatter());
            data.setValueTextColor(Color.WHITE);
            data.setValueTypeface(mTfRegular);
            data.setValueTextSize(15);

            mChart.setData(data);
        }

        // invalidate redraws the chart with the new or updated values.
        mChart.setFitBars(true);
        mChart.invalidate();
    }

    /**
     * A single color, so every bar is drawn in material palette color index 3.
     */
    private int[] getColors() {

        int[] colors = new int[]{
                ColorTemplate.MATERIAL_COLORS[3]
        };

        return colors;
    }

    /**
     * Selection does nothing beyond the library's own highlighting.
     */
    public void onValueSelected(Entry e, Highlight h) {
    }

    public void onNothingSelected() {
    }


    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_perception_history_timeline_graph, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here; every selection is passed to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
