/*
 * Holds one order's details, from amounts and goods to buyer, payment, refund and comment flags,
 * and also acts as a list row. getItemType returns the type field, so each instance picks its own
 * row kind, and mList lets one instance carry a whole list of rows.
 */
package com.velvovio.yj.beans;

import java.io.Serializable;
import java.util.List;

public class BillDetailEntry implements MultiItemEntity, Serializable {

    public String order_id;
    public String order_no;
    public String describe;
    public String order_amount;
    public String freight;
    public String goods_name;
    public String name;
    public String buy_note;
    public String total_amount;
    public String pay_status;
    public String order_status;
    public String status;
    public String img_url;

    public String note;
    public String note2;
    public String note3;
    public String business_uid;
    public String nickname;
    public String sex;

    public String pay_type;
    public String shipping;

    public String is_refound;
    public String is_comment;
    public String is_comment_ds;

    //view
    public int res;
    public List<BillDetailEntry> mList;

    /**
     * Starts at 0, so a row is of kind 0 unless it is set.
     */
    public int type = 0;

    public CommEntry commEntry;


    @Override
    public int getItemType() {
        return type;
    }


}
