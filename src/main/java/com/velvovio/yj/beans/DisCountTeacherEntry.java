/*
 * Describes one discount offer by title, memo, fee and image. getItemType returns mBType inherited
 * from Entity, so the row kind is set on the base class.
 */
package com.velvovio.yj.beans;

import java.util.List;

public class DisCountTeacherEntry extends Entity implements MultiItemEntity {

    public String id;
    public String title;
    public String memo;
    public String fee;
    public String img_url;
    public String addtime;
    public String status;

    //view
    public List<DisCountTeacherEntry> mList;
    public CommEntry commEntry;

    @Override
    public int getItemType() {
        return mBType;
    }


}
