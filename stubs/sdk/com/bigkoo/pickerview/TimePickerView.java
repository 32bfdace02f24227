/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served): a small working replacement, written from its callers. */
package com.bigkoo.pickerview;

/** Only the picker's modes are used. */
public class TimePickerView {

    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }
}
