/*
 * Holds the teacher home screen, with lists for menu buttons, fans, latest orders, latest comments
 * and banners. Section rows sit in mList and are keyed by the inherited mBType.
 */
package com.velvovio.yj.beans;

import java.util.List;

public class HomeTeacherEntry extends Entity implements MultiItemEntity {

    //view数据
    public List<HomeTeacherEntry> mList;

    //4个按钮
    public List<HomeMenu1Entry> menuNavList;
    //粉丝
    public List<TeacherEntry> menuFanList;
    //最新订单
    public List<TeacherEntry> menuOrderList;
    //最新评论
    public List<TeacherEntry> menuCommList;

    //banner
    public List<BannerEntry> bannerList;

    public CommEntry commEntry;

    @Override
    public int getItemType() {
        return mBType;
    }
}
