/*
 * Holds the home screen, with one list for each section, from menu buttons to classes and
 * activities. mList carries the section rows, and each row's kind is the inherited mBType.
 */
package com.velvovio.yj.beans;

import java.util.List;

public class HomeEntry extends Entity implements MultiItemEntity {

    //view数据
    public List<HomeEntry> mList;

    //4个按钮
    public List<HomeMenu1Entry> menuNavList;

    //一呗
    public List<HomeYiEntry> menuYiList;

    //热门教程
    public List<TeacherEntry> menuHotTutorList;

    //线上课堂
    public List<ClassRoomEntry> menuClassRoomList;

    //线下活动
    public List<ClassOutLineEntry> menuActivityList;

    public CommEntry commEntry;

    @Override
    public int getItemType() {
        return mBType;
    }
}
