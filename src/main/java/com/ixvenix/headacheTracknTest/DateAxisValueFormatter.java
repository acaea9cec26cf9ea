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

    /**
     * The list is kept by reference. The chart only says which graph the labels belong to.
     */
    public DateAxisValueFormatter(BarChart chart, List<String> labels) {
        mLabels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = (int) Math.floor(value / 2f);
        if (index < 0 || index >= mLabels.size()) {
            return "";
        }
        return mLabels.get(index);
    }
}
