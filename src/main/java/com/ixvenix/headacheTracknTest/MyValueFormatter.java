/*
 * Formats the values drawn on the chart's bars as whole numbers, using the same pattern as the
 * axis formatter.
 */
package com.ixvenix.headacheTracknTest;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Custom implementation of the IValueFormatter, used for drawing the value inside the chart
 */
public class MyValueFormatter extends ValueFormatter implements IValueFormatter
{
    private DecimalFormat mFormat;
    public MyValueFormatter() {
        mFormat = new DecimalFormat("###,###,###,##");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                    ViewPortHandler viewPortHandler) {
        // Uses only the value and ignores the entry, data-set index and view-port handler, so 6.0
        // prints as 6.
        return "" + mFormat.format(value);
    }
}
