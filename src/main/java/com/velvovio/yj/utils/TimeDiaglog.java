/*
 * Shows either a date picker or a 24-hour time picker, set to the current moment; the two methods
 * share a name and differ only by listener type.
 */
package com.velvovio.yj.utils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * Date and time pickers that open on now.
 */
public class TimeDiaglog {

    public static void dateDialogShow(Context context, DatePickerDialog.OnDateSetListener listener) {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, and the picker's listener reports months the same way.
        new DatePickerDialog(context, listener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static void dateDialogShow(Context context, TimePickerDialog.OnTimeSetListener listener) {
        Calendar c = Calendar.getInstance();
        new TimePickerDialog(context, listener, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
    }
}
