/*
 * Formats chart axis values as whole numbers, using the DecimalFormat below for each label.
 */
package com.ixvenix.headacheTracknTest;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Custom implementation of the IAxisValueFormatter, used for drawing the y-axis labels
 */
public class MyAxisValueFormatter extends ValueFormatter  implements IAxisValueFormatter {

    private DecimalFormat mFormat;

    public MyAxisValueFormatter() {
        // Keeps no fraction digits, so 7.6 prints as 8. Grouping uses the two digits after the
        // last comma, so 1234 prints as 12,34.
        mFormat = new DecimalFormat("###,###,###,##");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return "" + mFormat.format(value);
    }
}
