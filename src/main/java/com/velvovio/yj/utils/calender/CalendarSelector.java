/*
 * Builds an alert dialog around a date picker and, when hour and minute are wanted, a 24-hour time
 * picker below it. On confirm it reads both pickers, formats each field with its unit and hands
 * the map to the callback; cancel reports nothing. setNeedHourMin must be called before show to
 * take effect.
 */
package com.velvovio.yj.utils.calender;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.HashMap;
import java.util.Locale;

/**
 * Picks a date, and the hour and minute unless told not to; the parts come back with their units
 * (1990年, 05月, 12日, 08时, 30分).
 */
public class CalendarSelector {

    public interface ICalendarSelectorCallBack {
        void transmitPeriod(HashMap<String, String> timeMap);
    }

    private final Context mContext;
    private final ICalendarSelectorCallBack mCallBack;
    private boolean mNeedHourMin = true;

    public CalendarSelector(Context context, int mode, ICalendarSelectorCallBack callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
    }

    public void setNeedHourMin(boolean needHourMin) {
        this.mNeedHourMin = needHourMin;
    }

    public void show(View anchor) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(mContext);
        // Created even when it is not added, so the confirm handler can always read it.
        final TimePicker timePicker = new TimePicker(mContext);
        timePicker.setIs24HourView(true);
        layout.addView(datePicker);
        if (mNeedHourMin) {
            layout.addView(timePicker);
        }
        new AlertDialog.Builder(mContext)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The keys are year, month, day, hour and min; all five are present
                        // whether or not the time picker was shown.
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("year", datePicker.getYear() + "年");
                        // DatePicker months run from 0 to 11, hence the +1; %02d pads to two
                        // digits, so March gives "03月".
                        map.put("month", String.format(Locale.CHINA, "%02d月", datePicker.getMonth() + 1));
                        map.put("day", String.format(Locale.CHINA, "%02d日", datePicker.getDayOfMonth()));
                        // getCurrentHour returns 0 to 23 here because the picker is in 24-hour
                        // mode, so 8 becomes "08时".
                        map.put("hour", String.format(Locale.CHINA, "%02d时", timePicker.getCurrentHour()));
                        map.put("min", String.format(Locale.CHINA, "%02d分", timePicker.getCurrentMinute()));
                        mCallBack.transmitPeriod(map);
                    }
                })
                .show();
    }
}
