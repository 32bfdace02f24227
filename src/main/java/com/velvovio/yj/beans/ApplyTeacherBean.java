package com.velvovio.yj.beans;

public class ApplyTeacherBean{

    public String id;
    public String uid;
    public String pro_id;
    public String name;
    /**
     * Held as a string, so compare codes with equals, for example "1".equals(sex).
     */
    public String sex; // 0未知，1男，2女
    public String birthday; // 出生年月日
    public String area_id;//区ID（具体看明了哪里的地区）
    public String area;  // 区域名字
    public String city_id; // 市ID（具体看明了哪里的市区)
    public String city;  // 市名字
    public String province;  // 省名字
    public String work_years; //从业年限
    public String skill; //技能
    public String experience; //从业经验
    public String intro; //个人介绍
    public String identity_z; //身份证正面
    public String identity_f; //身份证反面
    /**
     * Also a string; an unset status stays null and matches none of the listed codes.
     */
    public String status;  // 1:审核未通过，2：审核通过，3：超时
    public String dotime;  // 申请时间
    public String addtime;  // 审核时间
    public String reason;  //审核未通过理由

    public CommEntry commEntry;
}
