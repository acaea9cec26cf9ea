// Stands in for the chart library (plain stand-in: keeps the data, draws plain bars and the formatter's labels).
package com.github.mikephil.charting.utils;

/**
 * The chart's drawing area, as handed to value formatters; the stand-in hands none (null).
 */
public class ViewPortHandler {
}
