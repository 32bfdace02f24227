/*
 * Holds the login result: user id, avatar, user type, token, username and phone binding flag.
 */
package com.velvovio.yj.beans;

public class LoginEntry {

    public String uid;
    public String avatar;
    public String utype;  // 1达人 2普通用户
    public String token;
    public String username;
    public String bind;  // 是否绑定手机 1是，0否

    public CommEntry commEntry;
}
