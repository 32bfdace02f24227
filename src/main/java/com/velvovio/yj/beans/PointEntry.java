/*
 * One points record with type, date, note and shown value, and its row kind is the inherited
 * mBType.
 */
package com.velvovio.yj.beans;

import java.util.List;

public class PointEntry extends Entity implements MultiItemEntity {

    public String type;
    public String addtime; //日期
    public String note;  //说明
    public String show_value; //数值

    //view
    public List<PointEntry> mList;
    public CommEntry commEntry;

    @Override
    public int getItemType() {
        return mBType;
    }


}
