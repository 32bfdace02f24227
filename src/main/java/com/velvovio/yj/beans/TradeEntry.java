/*
 * One transaction row with type, money, amount shown, note and time, and its row kind is the
 * inherited mBType.
 */
package com.velvovio.yj.beans;

import java.util.List;

public class TradeEntry extends Entity implements MultiItemEntity {

    public String  type;
    public String  money;
    public String addtime;
    public String note;
    public String amount_show;

    //view
    public List<TradeEntry> mList;
    public CommEntry commEntry;

    @Override
    public int getItemType() {
        return mBType;
    }


}
