/*
 * Holds one comment row with its author, goods and a reply flattened into two strings. It is a
 * list row whose kind getItemType takes from type, which is 0 unless set, and mList can carry a
 * whole list.
 */
package com.velvovio.yj.beans;

import java.io.Serializable;
import java.util.List;

public class CommentEntry implements MultiItemEntity,Serializable {

    public String order_id;
    public String avatar;
    public String uid;
    public String nickname;

    public String content;
    public String addtime;
    public String goods_name;
    public String comment_id;

    public String reply_data_nickname;
    public String reply_data_content;
    public String is_comment_ds;

    //view
    public List<CommentEntry> mList;

    public int type = 0;

    public CommEntry commEntry;

    @Override
    public int getItemType() {
        return type;
    }

}
