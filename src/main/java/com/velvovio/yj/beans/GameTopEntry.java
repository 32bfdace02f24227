/*
 * Holds one leaderboard row of avatar, nickname, total and winner id, and its row kind is the
 * inherited mBType.
 */
package com.velvovio.yj.beans;

import java.util.List;

public class GameTopEntry extends Entity implements MultiItemEntity {

    public String avatar;
    public String nickname;
    public String total;
    public String win_uid;

    //view
    public List<GameTopEntry> mList;
    public CommEntry commEntry;

    @Override
    public int getItemType() {
        return mBType;
    }


}
