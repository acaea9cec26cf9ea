// Stands in for the chart library (plain stand-in: keeps the data, draws plain bars and the formatter's labels).
package com.github.mikephil.charting.components;

/**
 * A y-axis; not drawn.
 */
public class YAxis extends AxisBase {

    /**
     * The y-axis a data set is measured against.
     */
    public enum AxisDependency {
        LEFT, RIGHT
    }
}
