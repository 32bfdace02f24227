/*
 * Read-only model of the upload reply; getRet() stays null unless ret is filled, so check it
 * before calling getVid().
 */
package com.velvovio.yj.video;

/**
 * The NOS callback message after an upload: {ret: {vid, ...}}.
 */
public class NOSUploadSucceedBean {
    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public static class RetBean {
        private String vid;

        public String getVid() {
            return vid;
        }
    }
}
