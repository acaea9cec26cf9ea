package com.ixvenix.headacheTracknTest.gui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;

/**
 * A date field for the reports screen: a tap opens a date dialog at the date it holds, and the
 * date picked there is kept and shown as M/d/yyyy.
 */
public class DateDisplayPicker extends AppCompatTextView implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener {

    private final Calendar mCalendar = Calendar.getInstance();

    public DateDisplayPicker(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public DateDisplayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public DateDisplayPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        new DatePickerDialog(getContext(), this, mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The month is zero-based, as in Calendar, so 1 is added for the text.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        setDate(year, month, dayOfMonth);
        setText(String.format("%s/%s/%s", month + 1, dayOfMonth, year));
    }

    /**
     * Sets the day (month zero-based); the time of day is kept. The text is left to the caller.
     */
    public void setDate(int year, int month, int day) {
        mCalendar.set(year, month, day);
    }

    public Calendar getCalendar() {
        return mCalendar;
    }
}
