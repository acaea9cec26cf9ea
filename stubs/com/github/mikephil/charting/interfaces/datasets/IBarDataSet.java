// Stands in for the chart library (plain stand-in: keeps the data, draws plain bars and the formatter's labels).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

/**
 * A set of bars as the chart reads it.
 */
public interface IBarDataSet {

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /**
     * The colour of the bar at this index.
     */
    int getColor(int index);

    YAxis.AxisDependency getAxisDependency();
}
