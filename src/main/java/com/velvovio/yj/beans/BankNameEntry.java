/*
 * Carries a list of bank name and id pairs along with the CommEntry status of the response.
 */
package com.velvovio.yj.beans;

import java.io.Serializable;
import java.util.List;

/**
  银行卡省行名称
 */
public class BankNameEntry {

    public CommEntry commEntry;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String banks_name;
        public String banksid;

    }
}
