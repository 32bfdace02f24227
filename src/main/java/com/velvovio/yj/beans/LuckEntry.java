/*
 * Describes one post with title, views, image, content and time. Its row kind is the inherited
 * mBType.
 */
package com.velvovio.yj.beans;

import java.util.List;

public class LuckEntry extends Entity implements MultiItemEntity {

    public String a_id;
    public String title;
    public String views;
    public String top_pic;
    public String content;
    public String addtime;

    //view
    public List<LuckEntry> mList;
    public CommEntry commEntry;

    @Override
    public int getItemType() {
        return mBType;
    }


}
