// Stand-in for the slidedatetimepicker library's listener: hears the moment chosen in
// SlideDateTimePicker, or that it was cancelled.
package com.github.jjobes.slidedatetimepicker;

import java.util.Date;

/**
 * Receives the outcome of a {@link SlideDateTimePicker}.
 */
public abstract class SlideDateTimeListener {

    /**
     * Called with the chosen date and time (seconds zero).
     */
    public abstract void onDateTimeSet(Date date);

    /**
     * Called when the date or the time dialog is cancelled. Does nothing unless overridden.
     */
    public void onDateTimeCancel() {
    }
}
