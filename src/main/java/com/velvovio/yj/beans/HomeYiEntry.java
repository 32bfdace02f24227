/*
 * Describes one post row with title, cover image, uploader, category and view count. getItemType
 * returns type, which is 0 unless set, and mList lets one instance carry a whole list.
 */
package com.velvovio.yj.beans;

import java.io.Serializable;
import java.util.List;

public class HomeYiEntry implements MultiItemEntity,Serializable {

    public String a_id;
    public String title; //标题
    public String top_pic; // 图片
    public String nickname; //上传用户名字
    public String ac_id;
    public String ac_name; // 分类名字
    public String views; // 浏览量
    public String addtime; // 时间

    //view
    public List<HomeYiEntry> mList;

    public int type = 0;

    public CommEntry commEntry;

    @Override
    public int getItemType() {
        return type;
    }

}
