/*
 * Holds a teacher's profile, stats and follow state, whether ordering is allowed along with its
 * message, and a list of menu items.
 */
package com.velvovio.yj.beans;

import java.util.List;

public class TeacherDetailEntry {

    public String uid;
    public String nickname;
    public String avatar;
    public String intro;
    public String work_years;
    public String comment_counts;
    public String orders_num;
    public String comment_percent;
    public String fans_num;
    public String attention_status;
    /**
     * Both start as empty strings rather than null.
     */
    public String can_order="";
    public String can_order_msg="";

    public List<HomeMenu1Entry> homeMenuList;
    public CommEntry commEntry;
}
