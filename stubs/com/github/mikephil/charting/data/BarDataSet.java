// Stands in for the chart library (plain stand-in: keeps the data, draws plain bars and the formatter's labels).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * A list of bars and their colours. The label is not shown.
 */
public class BarDataSet implements IBarDataSet {

    private List<BarEntry> mValues;
    private int[] mColors = {Color.rgb(100, 181, 246)};

    public BarDataSet(List<BarEntry> values, String label) {
        mValues = values;
    }

    /**
     * Replaces the bars.
     */
    public void setValues(List<BarEntry> values) {
        mValues = values;
    }

    /**
     * The bars take these colours in turn.
     */
    public void setColors(int... colors) {
        mColors = colors;
    }

    public void setStackLabels(String[] labels) {
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public int getColor(int index) {
        return mColors[index % mColors.length];
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return YAxis.AxisDependency.LEFT;
    }
}
