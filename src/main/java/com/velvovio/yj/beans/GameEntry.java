/*
 * Holds one game round: order, money, counts, end time, status and winner, plus the player's
 * avatar and name. getItemType returns the inherited mBType.
 */
package com.velvovio.yj.beans;

import java.util.List;

public class GameEntry extends Entity implements MultiItemEntity {

    public String order_id;
    public String total_money;
    public String win_uid; //中奖人ID
    public String gameid;
    public String money;
    public String addtime;
    public String num;
    public String rep_num;
    public String endtime;
    public String status;
    public String uid;
    public String avatar;
    public String nickname;

    //view
    public GameEntry mGameTopEntry;  //幸运榜uid=0
    /**
     * One instance can carry the whole list as well as the single top entry above.
     */
    public List<GameEntry> mList;
    public CommEntry commEntry;

    @Override
    public int getItemType() {
        return mBType;
    }


}
