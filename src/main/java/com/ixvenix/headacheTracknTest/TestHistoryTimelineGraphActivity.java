package com.ixvenix.headacheTracknTest;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;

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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Shows a bar chart of the tests in the report date range saved in settings, one bar per test,
 * its height the number of questions answered "Yes".
 */
public class TestHistoryTimelineGraphActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    private BarChart mChart;
    private Typeface mTfRegular;
    private Typeface mTfLight;
    private String selectionQuery;
    private String[] selectionArgs;

    private List<Number> mYesAnswersList = new ArrayList<>();
    private List<String> mTestDateTimeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_history_timeline_graph);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Show Back Button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mTfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
        mTfRegular = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        SharedSettingsPrefManager.init(this);
        // This must run before the query below, because getSettingsPreference() sets
        // selectionQuery and selectionArgs as a side effect.
        setTitle("Graph - (" + getSettingsPreference() + ")");

        // One row per test; a test with no answers yet has a null sum, read as 0.
        final String[] projection = {"history._id", "created_at", "SUM(question_answer = 'Yes')"};
        Uri uri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY + "/HISTORY_SESSIONS");
        Cursor cursor = getContentResolver().query(uri, projection, selectionQuery, selectionArgs, "created_at ASC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            mYesAnswersList.add(cursor.getInt(cursor.getColumnIndexOrThrow("SUM(question_answer = 'Yes')")));

            Calendar createdAt = Calendar.getInstance();
            createdAt.setTimeInMillis(cursor.getLong(cursor.getColumnIndexOrThrow("created_at")));
            // Store formatted test date and time for the x-axis labels
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa");
            mTestDateTimeList.add(simpleDateFormat.format(createdAt.getTime()));

            cursor.moveToNext();
        }

        // make sure to close the cursor
        cursor.close();

        mChart = findViewById(R.id.chart1);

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

        // Disable Y Right Axis
        mChart.getAxisRight().setEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new DateAxisValueFormatter(mChart, mTestDateTimeList));
        // Bar i sits at x = 2 * i (see setData), so each bar gets one label.
        xAxis.setGranularity(2f);
        xAxis.setTypeface(mTfLight);

        // setting data
        setData(mTestDateTimeList.size());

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
     * Returns the text for the title and sets selectionQuery and selectionArgs to the filter on
     * created_at that TestHistoryDetailActivity lists. Setting 1 means a preset period is used;
     * any other value uses the saved start and end dates, passed as arguments.
     */
    public String getSettingsPreference() {
        SharedSettingsPrefManager.loadFromPref();
        Calendar startDateReport = Calendar.getInstance();
        startDateReport.setTimeInMillis(SharedSettingsPrefManager.getStartDateReport());
        Calendar endDateReport = Calendar.getInstance();
        endDateReport.setTimeInMillis(SharedSettingsPrefManager.getEndDateReport());
        String date;
        selectionArgs = null;
        if (SharedSettingsPrefManager.getEnableOtherOption() == 1) {
            if (SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Week")) {
                selectionQuery = "strftime('%Y-%m-%d', created_at / 1000, 'unixepoch')  >= DATE('now', '-6 days', 'weekday 0')";
            } else if (SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Month")) {
                selectionQuery = "strftime('%Y-%m-%d', created_at / 1000, 'unixepoch') between date('now', 'start of month') AND datetime('now', 'localtime')";
            } else if (SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Year")) {
                selectionQuery = "strftime('%Y-%m-%d', created_at / 1000, 'unixepoch')  between date('now', 'start of year') AND datetime('now', 'localtime')";
            } else {
                // Any other preset name leaves the query without a date condition.
                selectionQuery = "";
            }
            date = "Filter: " + SharedSettingsPrefManager.getOtherDateOptionReport();
        } else {
            // Both saved bounds are cut to whole days, and BETWEEN includes both of those days.
            selectionQuery = "strftime('%Y-%m-%d', created_at / 1000, 'unixepoch') between strftime('%Y-%m-%d', ? / 1000, 'unixepoch') and strftime('%Y-%m-%d', ? / 1000, 'unixepoch')";
            selectionArgs = new String[]{Long.toString(SharedSettingsPrefManager.getStartDateReport()), Long.toString(SharedSettingsPrefManager.getEndDateReport())};
            // Calendar.MONTH starts at 0, so 1 is added to show a normal month number.
            date = String.format("%s/%s/%s", startDateReport.get(Calendar.MONTH) + 1, startDateReport.get(Calendar.DAY_OF_MONTH), startDateReport.get(Calendar.YEAR)) + " - " + String.format("%s/%s/%s", endDateReport.get(Calendar.MONTH) + 1, endDateReport.get(Calendar.DAY_OF_MONTH), endDateReport.get(Calendar.YEAR));
        }
        return date;
    }

    /**
     * Builds one single-value stacked bar per test at x = 2i, leaving a gap between bars.
     */
    private void setData(int count) {

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            values.add(new BarEntry(i * 2f, new float[]{mYesAnswersList.get(i).floatValue()}));
        }

        BarDataSet set1 = new BarDataSet(values, "");
        set1.setColors(ColorTemplate.MATERIAL_COLORS[2]);
        set1.setStackLabels(new String[]{"Yes Answers"});

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setValueFormatter(new MyValueFormatter());
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(mTfRegular);
        data.setValueTextSize(15f);

        mChart.setData(data);
        mChart.invalidate();
    }
}
