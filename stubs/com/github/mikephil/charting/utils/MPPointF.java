// Stands in for the chart library (plain stand-in: keeps the data, draws plain bars and the formatter's labels).
package com.github.mikephil.charting.utils;

/**
 * A point in pixels on the chart.
 */
public class MPPointF {

    public float x;
    public float y;

    private MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }

    /**
     * Points are not pooled, so there is nothing to give back.
     */
    public static void recycleInstance(MPPointF point) {
    }

    @Override
    public String toString() {
        return "MPPointF(" + x + ", " + y + ")";
    }
}
