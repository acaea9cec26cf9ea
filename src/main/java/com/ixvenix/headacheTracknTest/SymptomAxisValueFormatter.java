package com.ixvenix.headacheTracknTest;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * X-axis labels of the symptom group graph: bar i stands at x = 10i, so x is labelled with the
 * group name at x / 10; positions off the list get no label.
 */
public class SymptomAxisValueFormatter extends ValueFormatter implements IAxisValueFormatter {

    private List<String> mNames;

    /**
     * The list is kept by reference. The chart only says which graph the labels belong to.
     */
    public SymptomAxisValueFormatter(BarChart chart, List<String> names) {
        mNames = names;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = (int) Math.floor(value / 10f);
        if (index < 0 || index >= mNames.size()) {
            return "";
        }
        return mNames.get(index);
    }
}
