/*
 * Holds a user's profile, region ids and names, balance, counts, points and user type, plus a
 * progress percent.
 */
package com.velvovio.yj.beans;

public class UserEntry {

    public String nickname;
    public String avatar;
    public String sex;  // 0未知，1男，2女
    public String phone;
    public String birdthday; //出生年月日
    public String area_id;//区ID（具体看明了哪里的地区）
    public String area_name;  // 区域名字
    public String city_id; // 市ID（具体看明了哪里的市区)
    public String city_name;  // 市名字
    public String province_id;
    public String province_name;
    public String tip;

    /**
     * Amounts and counts here are strings, and only percent is numeric.
     */
    public String money; //金额
    public String attention_num;
    public String fate_num;
    public String game_num;   //正在进行中   -获取优惠卷
    public String coupon_num;  //优惠卷数量
    public String point;    //积分
    public String utype;    //用户类型

    public double percent;     //进度百分比

    public CommEntry commEntry;

}
