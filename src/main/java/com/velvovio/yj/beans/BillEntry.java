/*
 * Holds one order row with ids, amounts, goods, status, comment flags and both buyer and seller.
 * It acts as a list row whose kind getItemType takes from type, and mList can carry a whole page
 * of rows.
 */
package com.velvovio.yj.beans;

import java.io.Serializable;
import java.util.List;

public class BillEntry implements MultiItemEntity,Serializable {

    public String id;
    public String order_id;
    public String order_no;
    public String describe;
    public String order_amount;
    public String goods_name;
    public String amount;
    public String pay_status;
    /**
     * This is an int, while every other status field in this class is a String.
     */
    public int order_status;
    public String total_amount;
    public String buy_note;
    public String is_refound;

    public String nickname;
    public String status;
    public String addtime;
    public String name;
    public String avatar;
    public String buyerUid;
    public String sellerUid;

    public String is_comment;
    public String is_comment_ds;


    //view
    public int  res;
    public List<BillEntry> mList;

    public int type = 0;
    /**
     * Row selection flag, false until it is set.
     */
    public boolean isSelect = false;
    public CommEntry commEntry;


    @Override
    public int getItemType() {
        return type;
    }

}
