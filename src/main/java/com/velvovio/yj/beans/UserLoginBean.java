package com.velvovio.yj.beans;

import android.text.TextUtils;

import com.velvovio.yj.json.FastJsonUtils;
import com.velvovio.yj.ui.YJApplication;
import com.velvovio.yj.utils.FileUtil;

/**
 * The login or register reply, kept so that later screens can read the user.
 */
public class UserLoginBean {
    private static final String KEY = "userLoginBean";

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        private String uid;
        private String token;
        private String utype;
        private String username;
        private String avatar;

        public String getUid() {
            return uid;
        }
    }

    public static void seveUserLoginBean(String json) {
        FileUtil.saveString(YJApplication.getInstance(), KEY, json);
    }

    /** The saved user, or null when none is saved. */
    public static DataBean getUserLoginBean() {
        String json = FileUtil.getString(YJApplication.getInstance(), KEY);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return FastJsonUtils.parseObject(json, UserLoginBean.class).data;
        } catch (Exception e) {
            return null;
        }
    }
}
