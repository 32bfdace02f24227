/*
 * Describes one teacher row with fee, years, fans, orders and subjects. getItemType returns type,
 * which is 0 unless set, and isSelect marks a picked row.
 */
package com.velvovio.yj.beans;

import java.io.Serializable;
import java.util.List;

public class TeacherEntry implements MultiItemEntity ,Serializable {

    public String uid;
    public String avatar;
    public String name;
    public String less_fee; //最低金额
    public String work_years;
    public String fans_num;
    public String orders_num;
    public String comment_percent;
    public String tutorcate_names; //教授科目
    //view
    public int res;
    public List<TeacherEntry> mList;
    public boolean isSelect;

    public int type = 0;

    public CommEntry commEntry;

    @Override
    public int getItemType() {
        return type;
    }

}
