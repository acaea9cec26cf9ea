// Stands in for the chart library (plain stand-in: keeps the data, draws plain bars and the formatter's labels).
package com.github.mikephil.charting.components;

/**
 * The chart's description text; not drawn.
 */
public class Description extends ComponentBase {
}
