// Stands in for the chart library (plain stand-in: keeps the data, draws plain bars and the formatter's labels).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A bar chart: one plain bar for each entry, spread evenly from left to right, its height in
 * proportion to the entry's y, its value inside the top of the bar and under it the label that
 * the x-axis formatter writes for the entry's x. Members that only style are no-ops.
 */
public class BarChart extends View {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private BarData mData;
    private OnChartValueSelectedListener mListener;

    private final Paint mBarPaint = new Paint();
    protected final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLabelPaint.setColor(Color.DKGRAY);
        mLabelPaint.setTextSize(sp(12f));
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    /**
     * Nothing to do: the data is read each time the chart draws.
     */
    public void notifyDataSetChanged() {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    public void setFitBars(boolean enabled) {
    }

    /**
     * Bars are drawn at their full height at once.
     */
    public void animateY(int durationMillis) {
    }

    /**
     * Puts the drawn bounds of this entry's bar, in pixels, into bounds; leaves it as it is when
     * the entry is not in the chart's data.
     */
    public void getBarBounds(BarEntry e, RectF bounds) {
        int slot = 0;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++, slot++) {
                if (set.getEntryForIndex(j) == e) {
                    barRect(slot, entryCount(), e.getY(), maxY(), bounds);
                    return;
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        mValuePaint.setColor(mData.getValueTextColor());
        mValuePaint.setTextSize(sp(mData.getValueTextSize()));
        mValuePaint.setTypeface(mData.getValueTypeface());
        int count = entryCount();
        float maxY = maxY();
        int slot = 0;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++, slot++) {
                BarEntry e = set.getEntryForIndex(j);
                barRect(slot, count, e.getY(), maxY, mRect);
                mBarPaint.setColor(set.getColor(j));
                canvas.drawRect(mRect, mBarPaint);
                drawTexts(canvas, mRect,
                        mXAxis.getValueFormatter().getFormattedValue(e.getX(), mXAxis),
                        mData.getValueFormatter().getFormattedValue(e.getY(), e, i, null));
            }
        }
    }

    /**
     * A tap on a bar tells the listener which entry it is; a tap beside every bar, that nothing
     * is selected.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int count = entryCount();
            float maxY = maxY();
            int slot = 0;
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                IBarDataSet set = mData.getDataSetByIndex(i);
                for (int j = 0; j < set.getEntryCount(); j++, slot++) {
                    BarEntry e = set.getEntryForIndex(j);
                    barRect(slot, count, e.getY(), maxY, mRect);
                    if (mRect.contains(event.getX(), event.getY())) {
                        mListener.onValueSelected(e, new Highlight(e.getX(), e.getY(), i));
                        return true;
                    }
                }
            }
            mListener.onNothingSelected();
        }
        return true;
    }

    /**
     * Puts the bar of the slot-th of count entries, y high against the tallest maxY, into out:
     * slots share the width, bars stand on the line above the labels.
     */
    protected void barRect(int slot, int count, float y, float maxY, RectF out) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float slotWidth = (getWidth() - getPaddingRight() - left) / count;
        float bottom = getHeight() - getPaddingBottom() - labelSpace();
        out.set(left + slotWidth * (slot + 0.1f), bottom - (bottom - top) * y / maxY,
                left + slotWidth * (slot + 0.9f), bottom);
    }

    /**
     * Writes the value inside the top of the bar and the label under it.
     */
    protected void drawTexts(Canvas canvas, RectF bar, String label, String value) {
        canvas.drawText(value, bar.centerX(), bar.top + mValuePaint.getTextSize(), mValuePaint);
        canvas.drawText(label, bar.centerX(), bar.bottom + mLabelPaint.getTextSize(), mLabelPaint);
    }

    /**
     * Room for one line of label text.
     */
    protected float labelSpace() {
        return mLabelPaint.getTextSize() * 1.5f;
    }

    protected int entryCount() {
        int count = 0;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            count += mData.getDataSetByIndex(i).getEntryCount();
        }
        return count;
    }

    /**
     * The tallest y, or 1 when no bar rises above 0, so heights never divide by 0.
     */
    protected float maxY() {
        float max = 0f;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                max = Math.max(max, set.getEntryForIndex(j).getY());
            }
        }
        return max > 0f ? max : 1f;
    }

    private float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics());
    }
}
