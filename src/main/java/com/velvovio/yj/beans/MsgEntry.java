/*
 * One message with a title, content and time, and its row kind comes from the inherited mBType.
 */
package com.velvovio.yj.beans;

import java.util.List;

public class MsgEntry extends Entity implements MultiItemEntity {

    public String addtime;
    public String content;
    public String title;

    //view
    public List<MsgEntry> mList;
    public CommEntry commEntry;

    @Override
    public int getItemType() {
        return mBType;
    }


}
