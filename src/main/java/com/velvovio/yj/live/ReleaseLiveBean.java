/*
 * Holds the parsed reply of publishing a live topic. It has no setters, so only the parser that
 * built it fills the fields.
 */
package com.velvovio.yj.live;

/**
 * The reply of user/addlive.html: {status, msg, data: {fid}}.
 */
public class ReleaseLiveBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String fid;

        public String getFid() {
            return fid;
        }
    }
}
