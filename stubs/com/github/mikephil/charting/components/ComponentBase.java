// Stands in for the chart library (plain stand-in: keeps the data, draws plain bars and the formatter's labels).
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/**
 * Base of the chart's parts; their styling is not drawn.
 */
public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }

    public void setTypeface(Typeface typeface) {
    }
}
