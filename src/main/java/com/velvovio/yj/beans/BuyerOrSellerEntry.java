/*
 * Holds one party of a deal: uid, nickname, avatar and two phone fields.
 */
package com.velvovio.yj.beans;

public class BuyerOrSellerEntry {

    public String uid;
    public String nickname;
    public String avatar;
    public String phone;
    public String phone_msg;
}
