/*
 * Holds a user's phone, phone message, username and nickname, with no status part.
 */
package com.velvovio.yj.beans;

public class UserDetailEntry {

    public String phone;
    public String phone_msg;
    public String username;
    public String nickname;

}
