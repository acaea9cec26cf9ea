package com.ixvenix.headacheTracknTest;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * X-axis labels of the date graphs: bar i stands at x = 2i, so x is labelled with the date at
 * x / 2; positions off the list get no label.
 */
public class DateAxisValueFormatter extends ValueFormatter implements IAxisValueFormatter {

    private List<String> mLabels;
    private float mSpacing;

    /**
     * The list is kept by reference. The chart only says which graph the labels belong to.
     */
    public DateAxisValueFormatter(BarChart chart, List<String> labels) {
        this(labels, 2f);
    }

    /**
     * For graphs whose bar i stands at x = spacing * i.
     */
    protected DateAxisValueFormatter(List<String> labels, float spacing) {
        mLabels = labels;
        mSpacing = spacing;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = (int) Math.floor(value / mSpacing);
        if (index < 0 || index >= mLabels.size()) {
            return "";
        }
        return mLabels.get(index);
    }
}
