// Stands in for the chart library (plain stand-in: keeps the data, draws plain bars and the formatter's labels).
package com.github.mikephil.charting.components;

/**
 * The x-axis; the chart writes each bar's label with its formatter.
 */
public class XAxis extends AxisBase {

    /**
     * Where the labels go; they are always drawn under the bars.
     */
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }
}
