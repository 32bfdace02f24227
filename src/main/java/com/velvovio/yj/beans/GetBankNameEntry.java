/*
 * Wraps a single bank id and name pair, unlike the list in BankNameEntry, with a CommEntry status.
 */
package com.velvovio.yj.beans;

import java.io.Serializable;

public class GetBankNameEntry {

    public DataBean data;
    public CommEntry commEntry;

    public static class DataBean implements Serializable {

        public String banksid;
        public String banks_name;

    }
}
