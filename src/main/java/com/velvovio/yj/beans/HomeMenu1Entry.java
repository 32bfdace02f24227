/*
 * Describes one menu item with price and image, a row kind and a selection flag. getItemType
 * returns type, which is 0 unless set.
 */
package com.velvovio.yj.beans;

import java.io.Serializable;

public class HomeMenu1Entry implements MultiItemEntity, Serializable {

    public String id = "";
    public String describe;
    public String pic_url;
    public String price;
    public String name;
    //view
    public int type = 0;
    public int res;
    public boolean isSelect = false;
    /**
     * Paired with is_buy_error, which holds a message string beside this flag.
     */
    public boolean is_buy;
    public String  is_buy_error;

    @Override
    public int getItemType() {
        return type;
    }

}
