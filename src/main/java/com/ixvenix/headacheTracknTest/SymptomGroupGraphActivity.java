/*
 * Draws a horizontal bar chart showing, for each symptom group, what percentage of its answers
 * were "Yes". The URI of the question data comes from the launching intent. One grouped query
 * fills two parallel lists with truncated group names and whole-number percentages. setData turns
 * the percentages into bars spaced ten units apart along the x axis. The name list is also handed
 * to the axis formatter, so bar i and name i describe the same group. Tapping a bar logs its
 * screen bounds and position.
 */
package com.ixvenix.headacheTracknTest;

import android.database.Cursor;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixvenix.headacheTracknTest.pref.SharedSettingsPrefManager;
import com.github.mikephil.charting.charts.HorizontalBarChart;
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
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class SymptomGroupGraphActivity extends AppCompatActivity implements OnChartValueSelectedListener {

    private HorizontalBarChart mChart;
    private Typeface mTfLight;
    private Toolbar mToolbar;
    /**
     * A single RectF reused for every selection, so no new rectangle is allocated on each tap.
     */
    protected RectF mOnValueSelectedRectF = new RectF();
    private String m_Text = "";
    /**
     * The two lists are filled in the same loop and must stay the same length and order, since
     * setData reads counts by index and the formatter gets the names.
     */
    private List<String> mSymptomsNameList;
    private List<Number> mSymptomsCountList;
    private Uri mSymptomsUri;

    public SymptomGroupGraphActivity(){
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symptom_group_graph);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mTfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");

        SharedSettingsPrefManager.init(SymptomGroupGraphActivity.this);

        mSymptomsNameList = new ArrayList<String>();
        mSymptomsCountList = new ArrayList<Number>();

        // The launching intent must carry this parcelable URI; the query below uses it directly.
        mSymptomsUri = getIntent().getExtras().getParcelable("vnd.android.cursor.item/question");

        // The provider is expected to return one row per group_name with its row count and the
        // number of "Yes" answers (the comparison yields 1 or 0, so SUM counts matches).
        String[] projection = new String[]{
                                                "group_name",
                                                "count(*)",
                                                "SUM(question_answer = 'Yes')"
                                            };

        Cursor cursor = getContentResolver().query(mSymptomsUri, projection, null, null, null);
        cursor.moveToFirst();
        while ( !cursor.isAfterLast() ){
            // Percentage of "Yes" answers in the group, for example 3 of 4 gives 75.0; both counts
            // are read as strings and parsed as doubles.
            double percent = (Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("SUM(question_answer = 'Yes')"))) / Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("count(*)"))))*100;
            String name = cursor.getString(cursor.getColumnIndexOrThrow("group_name"));
            // Names longer than 15 characters are cut to their first 15 followed by "...", keeping
            // the axis labels short.
            if (name.length() > 15) name = name.substring(0, 15)  + "...";
            mSymptomsNameList.add(name);
            // The cast drops the fraction, so 66.67 becomes 66.
            mSymptomsCountList.add((int)percent);
            cursor.moveToNext();
        }
        cursor.close();

        mChart = (HorizontalBarChart) findViewById(R.id.chart1);
        mChart.setOnChartValueSelectedListener(this);

        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);

        mChart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        mChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);

        // Gets the same name list that feeds the bars, keeping labels in bar order.
        SymptomAxisValueFormatter xAxisFormatter = new SymptomAxisValueFormatter(mChart, mSymptomsNameList);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTfLight);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(xAxisFormatter);
        // Matches the spacing of 10 that setData puts between bars, so the axis steps from one bar
        // to the next.
        xAxis.setGranularity(10f);

        YAxis yLeft = mChart.getAxisLeft();
        yLeft.setTypeface(mTfLight);
        yLeft.setDrawAxisLine(true);
        yLeft.setDrawGridLines(true);
        yLeft.setAxisMinimum(0f);

        YAxis yRight = mChart.getAxisRight();
        yRight.setTypeface(mTfLight);
        yRight.setDrawAxisLine(true);
        yRight.setDrawGridLines(false);
        yRight.setAxisMinimum(0f);

        // Passes the group count so that every collected percentage becomes a bar.
        setData(mSymptomsNameList.size(), 100);
        mChart.setFitBars(true);
        mChart.animateY(2500);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_symptom_group_graph, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void setData(int count, float range) {

        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();

        for (int i = 0; i < count; i++) {
            // Converts the stored Number through its string form, for example 75 becomes 75.0f.
            float val =  Float.parseFloat(mSymptomsCountList.get(i).toString());
            // Bar i sits at x = 10·i; with a bar width of 9 this leaves a gap of 1 between
            // neighbouring bars.
            yVals.add(new BarEntry(i*10f, val));
        }

        BarDataSet set1;

        // Reuses the chart's existing first data set when there is one, and both data and chart
        // must be notified so the new values are redrawn.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(yVals, "Symptom Groups Percentage");
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(mTfLight);
            // Width 9 fits inside the spacing of 10 set above.
            data.setBarWidth(9f);
            mChart.setData(data);
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

        if (e == null)
            return;

        // Bounds are written into the shared rectangle instead of a new one.
        RectF bounds = mOnValueSelectedRectF;
        mChart.getBarBounds((BarEntry) e, bounds);
        MPPointF position = mChart.getPosition(e, mChart.getData().getDataSetByIndex(h.getDataSetIndex()).getAxisDependency());

        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());

        // getPosition returns a pooled MPPointF, so it goes back to the pool once it has been
        // logged.
        MPPointF.recycleInstance(position);
    }

    @Override
    public void onNothingSelected() {
    }

}
