/*
 * Holds one entry of a game's record with user, win value, content and time. getItemType returns
 * mBType inherited from Entity.
 */
package com.velvovio.yj.beans;

import java.util.List;

public class GameDetailEntry extends Entity implements MultiItemEntity {

    public String id;
    public String uid;
    public String win;
    public String content;
    public String avatar;
    public String nickname;
    public String addtime;

    //view
    public List<GameDetailEntry> mList;
    public CommEntry commEntry;

    @Override
    public int getItemType() {
        return mBType;
    }


}
