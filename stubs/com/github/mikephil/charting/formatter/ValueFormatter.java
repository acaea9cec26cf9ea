// Stands in for the chart library (plain stand-in: keeps the data, draws plain bars and the formatter's labels).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Base of the formatters: subclasses override the form they need; the others write the plain
 * number.
 */
public abstract class ValueFormatter implements IAxisValueFormatter, IValueFormatter {

    /**
     * The label for a position on an axis.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return String.valueOf(value);
    }

    /**
     * The value written on a bar.
     */
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                    ViewPortHandler viewPortHandler) {
        return String.valueOf(value);
    }
}
