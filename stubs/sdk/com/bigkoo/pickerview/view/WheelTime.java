/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served): a small working replacement, written from its callers. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.TimePickerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Year, month, day, hour and minute wheels (those the mode shows) inside the given view;
 * getTime() gives the choice in dateFormat.
 */
public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;
    private int startYear = 1900;
    private int endYear = 2100;

    public WheelTime(View view, TimePickerView.Type type) {
        ViewGroup group = (ViewGroup) view;
        year = add(group, startYear, endYear);
        month = add(group, 1, 12);
        // Always runs from 1 to 31 here, whatever the month, whereas the library's day wheel
        // follows each month's length and leap years.
        day = add(group, 1, 31);
        hour = add(group, 0, 23);
        minute = add(group, 0, 59);
        boolean date = type != TimePickerView.Type.HOURS_MINS;
        boolean time = type == TimePickerView.Type.ALL || type == TimePickerView.Type.HOURS_MINS
                || type == TimePickerView.Type.MONTH_DAY_HOUR_MIN;
        year.setVisibility(date && type != TimePickerView.Type.MONTH_DAY_HOUR_MIN ? View.VISIBLE : View.GONE);
        month.setVisibility(date ? View.VISIBLE : View.GONE);
        day.setVisibility(date && type != TimePickerView.Type.YEAR_MONTH ? View.VISIBLE : View.GONE);
        hour.setVisibility(time ? View.VISIBLE : View.GONE);
        minute.setVisibility(time ? View.VISIBLE : View.GONE);
    }

    private static NumberPicker add(ViewGroup group, int min, int max) {
        NumberPicker picker = new NumberPicker(group.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        group.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** month is zero-based, as Calendar gives it. */
    public void setPicker(int y, int m, int d, int h, int min) {
        year.setValue(y);
        month.setValue(m + 1);
        day.setValue(d);
        hour.setValue(h);
        minute.setValue(min);
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
        year.setMinValue(startYear);
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
        year.setMaxValue(endYear);
    }

    public void setCyclic(boolean cyclic) {
        for (NumberPicker picker : new NumberPicker[]{year, month, day, hour, minute}) {
            picker.setWrapSelectorWheel(cyclic);
        }
    }

    public String getTime() {
        return String.format("%d-%02d-%02d %02d:%02d", year.getValue(), month.getValue(), day.getValue(),
                hour.getValue(), minute.getValue());
    }
}
