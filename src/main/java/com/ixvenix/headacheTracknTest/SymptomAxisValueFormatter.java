package com.ixvenix.headacheTracknTest;

import com.github.mikephil.charting.charts.BarChart;

import java.util.List;

/**
 * X-axis labels of the symptom group graph: bar i stands at x = 10i, so x is labelled with the
 * group name at x / 10; positions off the list get no label.
 */
public class SymptomAxisValueFormatter extends DateAxisValueFormatter {

    /**
     * The list is kept by reference. The chart only says which graph the labels belong to.
     */
    public SymptomAxisValueFormatter(BarChart chart, List<String> names) {
        super(names, 10f);
    }
}
