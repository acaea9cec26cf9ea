// Stand-in for the slidedatetimepicker library's picker: a date dialog, then a time dialog, shown
// through the FragmentManager; the chosen moment goes to the listener.
package com.github.jjobes.slidedatetimepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a date and time: {@link #show()} opens a DatePickerDialog at the initial date; setting it
 * opens a TimePickerDialog at the initial time, and setting that hands the moment to
 * {@link SlideDateTimeListener#onDateTimeSet}. Cancelling either dialog calls
 * {@link SlideDateTimeListener#onDateTimeCancel}.
 */
public class SlideDateTimePicker {

    static final String TAG = "slideDateTimePicker";

    private final FragmentManager mFragmentManager;
    private final SlideDateTimeListener mListener;
    private final Date mInitialDate;

    private SlideDateTimePicker(Builder builder) {
        mFragmentManager = builder.mFragmentManager;
        mListener = builder.mListener;
        mInitialDate = builder.mInitialDate != null ? builder.mInitialDate : new Date();
    }

    /**
     * Opens the date dialog.
     */
    public void show() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mInitialDate);
        PickerDialogFragment.newInstance(mListener, calendar, false).show(mFragmentManager, TAG);
    }

    /**
     * Builds a {@link SlideDateTimePicker}.
     */
    public static class Builder {

        private final FragmentManager mFragmentManager;
        private SlideDateTimeListener mListener;
        private Date mInitialDate;

        public Builder(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public Builder setListener(SlideDateTimeListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * The moment the dialogs open at; now when not set.
         */
        public Builder setInitialDate(Date initialDate) {
            mInitialDate = initialDate;
            return this;
        }

        /**
         * Only styles the picker: the plain dialogs here have no indicator, so it is ignored.
         */
        public Builder setIndicatorColor(int indicatorColor) {
            return this;
        }

        public SlideDateTimePicker build() {
            return new SlideDateTimePicker(this);
        }
    }

    /**
     * Shows the date dialog, or the time dialog when timeStep is set, and passes the outcome on.
     */
    public static class PickerDialogFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

        private SlideDateTimeListener mListener;
        private Calendar mCalendar;
        private boolean mTimeStep;

        static PickerDialogFragment newInstance(SlideDateTimeListener listener, Calendar calendar,
                                                boolean timeStep) {
            PickerDialogFragment fragment = new PickerDialogFragment();
            fragment.mListener = listener;
            fragment.mCalendar = calendar;
            fragment.mTimeStep = timeStep;
            return fragment;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (mTimeStep) {
                return new TimePickerDialog(requireContext(), this,
                        mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE),
                        DateFormat.is24HourFormat(requireContext()));
            }
            return new DatePickerDialog(requireContext(), this, mCalendar.get(Calendar.YEAR),
                    mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        }

        /**
         * Keeps the date and opens the time dialog.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            mCalendar.set(year, month, dayOfMonth);
            newInstance(mListener, mCalendar, true).show(requireFragmentManager(), TAG);
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mCalendar.set(Calendar.MINUTE, minute);
            mCalendar.set(Calendar.SECOND, 0);
            mCalendar.set(Calendar.MILLISECOND, 0);
            mListener.onDateTimeSet(mCalendar.getTime());
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            mListener.onDateTimeCancel();
        }
    }
}
