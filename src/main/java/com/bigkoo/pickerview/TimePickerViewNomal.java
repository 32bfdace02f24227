/*
 * Shows a dialog with two time wheels, a start and an end, both built in the same mode and set to
 * the current minute. Submit parses the text of both wheels with WheelTime.dateFormat and hands
 * the two dates to the listener before dismissing, while cancel only dismisses. Range and cyclic
 * settings reach only the start wheel, while setTime moves both wheels.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Time Picker View
 *
 */
public class TimePickerViewNomal extends BasePickerView implements View.OnClickListener {

    /**
     * Tags placed on the two buttons, which onClick tells apart by these strings.
     */
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    private TextView tvTitle;
    private View btnSubmit, btnCancel;

    WheelTime wheelTimeFrom;
    WheelTime wheelTimeTo;

    private OnTimeSelectListener timeSelectListener;

    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN,YEAR_MONTH
    }// 五种选择模式，年月日时分，年月日，时分，月日时分,年月

    public TimePickerViewNomal(Context context, TimePickerView.Type type) {
        super(context);
        // Inflates the two-wheel layout into the base class's contentContainer, and the ids looked
        // up below must exist in it.
        LayoutInflater.from(context).inflate(R.layout.pickerview_time2, contentContainer);
        // -----确定和取消按钮
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // ----时间转轮
        tvTitle = (TextView) findViewById(R.id.tvTitle);

        // Both halves hold a view with the same id, timepicker, so each one is found inside its
        // own container rather than from the root.
        View layoutFrom = contentContainer.findViewById(R.id.layout_time_from);
        final View timepickerFrom = layoutFrom.findViewById(R.id.timepicker);
        wheelTimeFrom = new WheelTime( timepickerFrom,type );

        View layoutTo = contentContainer.findViewById(R.id.layout_time_to);
        final View timepickerTo = layoutTo.findViewById(R.id.timepicker);
        wheelTimeTo = new WheelTime( timepickerTo,type );

        //默认选中当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March gives 2, and WheelTime receives it as is.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        wheelTimeFrom.setPicker(year, month, day, h, min);
        wheelTimeTo.setPicker(year, month, day, h, min);

    }

    /**
     * 设置可以选择的时间范围
     *
     * @param startYear
     * @param endYear
     */
    public void setRange(int startYear, int endYear) {
        // Only the start wheel gets this year range; the end wheel keeps whatever WheelTime had.
        wheelTimeFrom.setStartYear(startYear);
        wheelTimeFrom.setEndYear( endYear );
    }

    /**
     * 设置选中时间
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        // A null date puts both wheels on the current time.
        if ( date==null ){
            calendar.setTimeInMillis (System.currentTimeMillis () );
        }else {
            calendar.setTime( date );
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        wheelTimeFrom.setPicker(year, month, day, h, min);
        wheelTimeTo.setPicker(year, month, day, h, min);
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic
     */
    public void setCyclic(boolean cyclic) {
        // Applies only to the start wheel.
        wheelTimeFrom.setCyclic(cyclic);
    }

    @Override
    public void onClick(View v) {
        // Tags are the strings set in the constructor, and any tag other than cancel counts as
        // submit.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_CANCEL)) {
            dismiss();
            return;
        } else {
            // With no listener, submit only dismisses.
            if (timeSelectListener != null) {
                try {
                    Date startDate = WheelTime.dateFormat.parse(wheelTimeFrom.getTime());
                    Date date = WheelTime.dateFormat.parse(wheelTimeTo.getTime());
                    // The third argument is always an empty string here.
                    timeSelectListener.onTimeSelect(startDate, date, "");
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            dismiss();
            return;
        }
    }

    public interface OnTimeSelectListener {
        /**
         * Gets the start and end wheel dates; end1 is always empty when called from this class.
         */
        public void onTimeSelect(Date start, Date end, String end1);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }


    /**
     * tvTitle is assigned in the constructor, so this works on any constructed picker.
     */
    public void setTitle(String title){
        tvTitle.setText( title );
    }
}
