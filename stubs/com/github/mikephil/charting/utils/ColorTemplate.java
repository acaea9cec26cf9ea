// Stands in for the chart library (plain stand-in: keeps the data, draws plain bars and the formatter's labels).
package com.github.mikephil.charting.utils;

/**
 * Ready-made colour lists.
 */
public class ColorTemplate {

    /** Green, amber, red and blue. */
    public static final int[] MATERIAL_COLORS = {
            0xFF43A047, 0xFFFFB300, 0xFFE53935, 0xFF1E88E5
    };
}
