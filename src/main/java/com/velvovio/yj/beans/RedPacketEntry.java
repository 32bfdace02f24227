/*
 * Describes one coupon with name, discount, fullmoney, dates and use state. getItemType returns
 * type, which is 0 unless set, and mList can carry the whole list.
 */
package com.velvovio.yj.beans;

import java.io.Serializable;
import java.util.List;

public class RedPacketEntry implements MultiItemEntity,Serializable {

    public String id;
    public String coupon_name;
    public String discount; //优惠
    public String fullmoney;
    public String addtime;
    public String exp_time;
    public String is_use;
    public String use_time;
    public String tutorcate_id;

    //view
    public int type = 0;
    public List<RedPacketEntry> mList;
    public CommEntry commEntry;

    @Override
    public int getItemType() {
        return type;
    }

}
