package com.velvovio.yj.beans;

/**
 * The reply of nim/getvdtoken.html: {status, msg, data: {vdtoken}}.
 */
public class GetVdTokenBean {
    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String vdtoken;

        public String getVdtoken() {
            return vdtoken;
        }
    }
}
