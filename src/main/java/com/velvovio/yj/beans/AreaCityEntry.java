/*
 * Wraps a list of region rows with a CommEntry status, and the rows can be sorted by their first
 * field.
 */
package com.velvovio.yj.beans;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

/**
   省-市-区
 */

public class AreaCityEntry {

    public List<DataBean> data;
    public CommEntry commEntry;

    public static class DataBean implements Serializable, Comparable {

        public String area_id;
        public String area_name;
        public String parent_id;
        public String first;
        public boolean isSame;

        @Override
        public int compareTo(@NonNull Object o) {
            // The cast is unchecked, so comparing against anything but a DataBean throws
            // ClassCastException.
            DataBean dataBean = (DataBean) o;
            // Uses plain String order on first, so a null first on either side throws
            // NullPointerException.
            return first.compareTo(dataBean.first);
        }
    }
}
