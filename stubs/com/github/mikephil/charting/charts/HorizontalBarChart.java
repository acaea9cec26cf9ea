// Stands in for the chart library (plain stand-in: keeps the data, draws plain bars and the formatter's labels).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * A bar chart lying on its side: one bar for each entry from top to bottom, its length in
 * proportion to the entry's y, its value inside its end and its label under it.
 */
public class HorizontalBarChart extends BarChart {

    private final RectF mPositionRect = new RectF();

    public HorizontalBarChart(Context context) {
        this(context, null);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLabelPaint.setTextAlign(Paint.Align.LEFT);
        mValuePaint.setTextAlign(Paint.Align.RIGHT);
    }

    /**
     * The pixel position of the entry's end: the middle of the far end of its bar.
     */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        getBarBounds((BarEntry) e, mPositionRect);
        return MPPointF.getInstance(mPositionRect.right, mPositionRect.centerY());
    }

    /**
     * Slots share the height; each bar fills most of its slot above the label line.
     */
    @Override
    protected void barRect(int slot, int count, float y, float maxY, RectF out) {
        float left = getPaddingLeft();
        float slotHeight = (getHeight() - getPaddingBottom() - getPaddingTop()) / count;
        float top = getPaddingTop() + slotHeight * slot;
        out.set(left, top, left + (getWidth() - getPaddingRight() - left) * y / maxY,
                top + (slotHeight - labelSpace()) * 0.8f);
    }

    /**
     * Writes the value inside the end of the bar and the label under its start.
     */
    @Override
    protected void drawTexts(Canvas canvas, RectF bar, String label, String value) {
        canvas.drawText(value, bar.right, bar.centerY() + mValuePaint.getTextSize() / 3,
                mValuePaint);
        canvas.drawText(label, bar.left, bar.bottom + mLabelPaint.getTextSize(), mLabelPaint);
    }
}
