/*
 * Describes one offline activity with its fee, view, sign-up and attention counts. It acts as a
 * list row whose kind getItemType takes from type, and mList can carry the whole list.
 */
package com.velvovio.yj.beans;

import java.io.Serializable;
import java.util.List;

public class ClassOutLineEntry implements MultiItemEntity,Serializable {

    public String ac_id;
    public String icon;
    public String name;
    public String content;
    public String money;
    public String views;
    public String sign_num;
    public String attention_num;
    public String addtime;
    public String join_status; // 报名状态：1 报名-状态可点，2 等待回访-状态不可点

    //view
    public List<ClassOutLineEntry> mList;

    /**
     * Returned by getItemType and defaults to 0.
     */
    public int type = 0;

    public CommEntry commEntry;

    @Override
    public int getItemType() {
        return type;
    }

}
