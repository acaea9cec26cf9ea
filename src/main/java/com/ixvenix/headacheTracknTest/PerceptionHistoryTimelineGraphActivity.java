/*
 * Draws a bar chart of headache durations, in minutes, from the perception records that fall in
 * the date filter saved in the shared settings. In onCreate, getSettingsPreference is called
 * first: it returns the title text and, as a side effect, sets selectionQuery, which the content
 * provider query then uses. Each row with numeric start, end and pain values adds one item to each
 * of three parallel lists. setData turns the durations into bars, and the x-axis formatter
 * receives the list of formatted start times to label them.
 */
package com.ixvenix.headacheTracknTest;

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

/**
 * Registers itself as the chart's selection listener, but both callbacks are empty, so tapping a
 * bar has no extra effect.
 */
public class PerceptionHistoryTimelineGraphActivity extends AppCompatActivity implements OnChartValueSelectedListener {

    private Toolbar mToolbar;
    private BarChart mChart;
    private Typeface mTfRegular;
    private Typeface mTfLight;
    /**
     * SQL WHERE text built by getSettingsPreference; it holds a value only after that method runs,
     * so it must run before the query in onCreate.
     */
    private String selectionQuery;

    /**
     * Durations in whole minutes; index i matches index i of the pain-level and start-time lists
     * because a row adds to all three or to none.
     */
    private List<Number> mHeadacheDurationList = new ArrayList<>();
    private List<Number> mPainLevelList = new ArrayList<>();
    private List<String> mStartHeadacheDateTimeList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perception_history_timeline_graph);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Show Back Button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mTfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
        mTfRegular = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        SharedSettingsPrefManager.init(this);
        // Besides building the title, this call fills selectionQuery, so it has to stay ahead of
        // the query below.
        setTitle("Graph - (" + getSettingsPreference() + ")");

        final String[] projection = {"_id", "headache_start_datetime", "headache_end_datetime", "headache_duration", "pain_level"};
        // Selection arguments are null because the date bounds are concatenated straight into
        // selectionQuery; no sort order is given, so bars follow the order the provider returns.
        Cursor cursor = getContentResolver().query(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, projection, selectionQuery, null, null);
        // On an empty result isAfterLast is already true, the loop is skipped, and setData later
        // receives a count of zero.
        cursor.moveToFirst();
        String startDateTime = "";
        String endDateTime = "";
        String painLevel = "";
        while (!cursor.isAfterLast()) {
            endDateTime = cursor.getString(cursor.getColumnIndexOrThrow("headache_end_datetime"));
            startDateTime = cursor.getString(cursor.getColumnIndexOrThrow("headache_start_datetime"));
            painLevel = cursor.getString(cursor.getColumnIndexOrThrow("pain_level"));
            // A row missing any of the three values is skipped without a message, so it gets no
            // bar and no label.
            if (endDateTime != null && startDateTime != null && painLevel != null) {
                try {
                    // Cursor to Fetch End Time
                    String endDateEpochString = cursor.getString(cursor.getColumnIndexOrThrow("headache_end_datetime"));
                    long endTime = Long.parseLong(endDateEpochString);
                    // Cursor to Fetch Start Time from Database
                    String startDateEpochString = cursor.getString(cursor.getColumnIndexOrThrow("headache_start_datetime"));
                    long startTime = Long.parseLong(startDateEpochString);

                    // Values are epoch milliseconds; for example start 1,000,000 and end 6,400,000
                    // give 5,400,000 ms.
                    long headacheDurationTime = (endTime - startTime);

                    // toMinutes truncates, so 5,400,000 ms gives 90, and anything under 60,000 ms
                    // gives 0.
                    long headacheDurationInMinutes = TimeUnit.MILLISECONDS.toMinutes(headacheDurationTime);
                    // The pain level is parsed before anything is added, so a non-numeric pain
                    // value leaves every list untouched for this row.
                    mPainLevelList.add(Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("pain_level"))));

                    mHeadacheDurationList.add(headacheDurationInMinutes);

                    // Cursor to Fetch Start Time from Database
                    Calendar startTimeEpoch = Calendar.getInstance();
                    String startTimeEpochString = cursor.getString(cursor.getColumnIndexOrThrow("headache_start_datetime"));
                    startTimeEpoch.setTimeInMillis(Long.parseLong(startTimeEpochString));

                    // Format Date and Time
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa");
                    // Store formatted start date and time for the x-axis labels
                    mStartHeadacheDateTimeList.add(simpleDateFormat.format(startTimeEpoch.getTime()));

                } catch (NumberFormatException e) {
                    // A non-numeric start, end or pain level lands here, and none of that row's
                    // values are added.
                    Toast.makeText(this, "Text is not integer", Toast.LENGTH_LONG).show();
                }
            }

            cursor.moveToNext();
        }

        // make sure to close the cursor
        cursor.close();

        mChart = findViewById(R.id.chart1);
        mChart.setOnChartValueSelectedListener(this);

        mChart.getDescription().setEnabled(false);

        // if more than 40 entries are displayed in the chart, no values will be
        // drawn
        mChart.setMaxVisibleValueCount(40);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(false);
        mChart.setHighlightFullBarEnabled(false);

        YAxis yAxisLeft = mChart.getAxisLeft();

        yAxisLeft.setValueFormatter(new MyAxisValueFormatter());
        yAxisLeft.setAxisMinimum(0f);
        yAxisLeft.setTypeface(mTfLight);

        YAxis yAxisRight = mChart.getAxisRight();
        // Disable Y Right Axis
        yAxisRight.setEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);


        DateAxisValueFormatter dateAxisValueFormatter = new DateAxisValueFormatter(mChart, mStartHeadacheDateTimeList);
        // The second setter replaces this one, so x-axis labels come from the date formatter built
        // above.
        xAxis.setValueFormatter(new MyAxisValueFormatter());
        xAxis.setValueFormatter(dateAxisValueFormatter);
        // A granularity of 2 matches the x positions i * 2 used in setData, so label steps line up
        // with bars.
        xAxis.setGranularity(2f);

        xAxis.setTypeface(mTfLight);

        // setting data
        setData(mStartHeadacheDateTimeList.size(), 100);

        mChart.setFitBars(true);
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
     * Reloads the saved settings. It returns the text shown in the title and sets selectionQuery
     * from either a named period or a custom start and end date.
     */
    public String getSettingsPreference() {
        SharedSettingsPrefManager.loadFromPref();
        Calendar startDateReport = Calendar.getInstance();
        startDateReport.setTimeInMillis(SharedSettingsPrefManager.getStartDateReport());
        Calendar endDateReport = Calendar.getInstance();
        endDateReport.setTimeInMillis(SharedSettingsPrefManager.getEndDateReport());
        String date;
        if (SharedSettingsPrefManager.getEnableOtherOption() == 1) {
            if (SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Week")) {
                // Stored times are epoch milliseconds, so they are divided by 1000 before
                // 'unixepoch' and compared as UTC dates. '-6 days' then 'weekday 0' gives the
                // latest Sunday, or today if it is Sunday.
                selectionQuery = "strftime('%Y-%m-%d', headache_start_datetime / 1000, 'unixepoch')  >= DATE('now', '-6 days', 'weekday 0')";

            } else if (SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Month")) {
                // The upper bound is a local date-time string. A date such as YYYY-MM-DD sorts
                // before the same day's YYYY-MM-DD HH:MM:SS, so today's records stay inside the
                // range.
                selectionQuery = "strftime('%Y-%m-%d', headache_start_datetime / 1000, 'unixepoch') between date('now', 'start of month') AND datetime('now', 'localtime')";
            } else if (SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Year")) {
                selectionQuery = "strftime('%Y-%m-%d', headache_start_datetime / 1000, 'unixepoch')  between date('now', 'start of year') AND datetime('now', 'localtime')";
            } else {
                // Any other named option leaves the query with no date condition text; the title
                // still shows the option name.
                selectionQuery = "";
            }
            date = "Filter: " + SharedSettingsPrefManager.getOtherDateOptionReport();
        } else {
            // Both bounds are converted from milliseconds to UTC dates and compared with inclusive
            // between, so whole start and end days are covered.
            selectionQuery = "strftime('%Y-%m-%d', headache_start_datetime / 1000, 'unixepoch') between strftime('%Y-%m-%d', " + SharedSettingsPrefManager.getStartDateReport() + " / 1000, 'unixepoch')  and strftime('%Y-%m-%d', " + SharedSettingsPrefManager.getEndDateReport() + " / 1000, 'unixepoch') ";
            // Calendar.MONTH is zero-based, hence the + 1; January prints as 1, and the fields are
            // not zero-padded.
            date = String.format("%s/%s/%s", startDateReport.get(Calendar.MONTH) + 1, startDateReport.get(Calendar.DAY_OF_MONTH), startDateReport.get(Calendar.YEAR)) + " - " + String.format("%s/%s/%s", endDateReport.get(Calendar.MONTH) + 1, endDateReport.get(Calendar.DAY_OF_MONTH), endDateReport.get(Calendar.YEAR));
        }
        return date;
    }

    private void setData(int count, float range) {

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            // The stored Long minute count goes through its decimal text into an int before
            // becoming the bar height.
            int intVal = Integer.parseInt(mHeadacheDurationList.get(i).toString());
            float val = intVal;

            // Each entry is stacked with a single value, matching the one color from getColors and
            // the one stack label, which becomes the legend text.
            values.add(new BarEntry(i * 2f, new float[]{val}));
        }

        BarDataSet set1;

        // If the chart already holds a data set, its values are replaced and both the data and the
        // chart are notified so axis bounds are recomputed; otherwise a new set is built.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {
            // The label is empty; the legend entry comes from the stack label set below.
            set1 = new BarDataSet(values, "");
            set1.setColors(getColors());
            set1.setStackLabels(new String[]{"Duration (in Minutes)"});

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

    private int[] getColors() {

        // have as many colors as stack-values per entry
        int[] colors = new int[1];

        // Takes one color starting at index 1 of the library's material palette, because each bar
        // has one stacked value.
        System.arraycopy(ColorTemplate.MATERIAL_COLORS, 1, colors, 0, 1);

        return colors;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_perception_history_timeline_graph, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here; every selection, including the back arrow enabled in onCreate,
        // goes to the superclass.
        int id = item.getItemId();


        return super.onOptionsItemSelected(item);
    }
}
