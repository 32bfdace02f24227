/*
 * One withdrawal record with amount, bank info, status and image, and its row kind is the
 * inherited mBType.
 */
package com.velvovio.yj.beans;

import java.util.List;

public class WithdrawEntry extends Entity implements MultiItemEntity{

    public String addtime;
    public String take_money;
    public String bank_info;
    public String info;
    public String status;
    public String img_url;
    public String bankid;

    //view
    public List<WithdrawEntry> mList;
    public CommEntry commEntry;

    @Override
    public int getItemType() {
        return mBType;
    }


}
