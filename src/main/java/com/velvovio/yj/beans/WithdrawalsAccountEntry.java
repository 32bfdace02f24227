/*
 * Carries the list of withdrawal accounts, each with bank, holder, code, colour, images and an int
 * type, with a CommEntry status.
 */
package com.velvovio.yj.beans;

import java.io.Serializable;
import java.util.List;

public class WithdrawalsAccountEntry {

    public CommEntry commEntry;

    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String bankid;
        public String bank_name;
        public String user_name;
        public String bank_code;
        public String color;
        public String img_url;
        public String img_url1;

        public int  type;   // 1支付宝，2线下，3其他银行卡
    }
}
