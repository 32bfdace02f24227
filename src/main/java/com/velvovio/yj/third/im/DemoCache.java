/*
 * Keeps the IM account in a static field, which is null until setAccount runs and is lost when the
 * process ends.
 */
package com.velvovio.yj.third.im;

/**
 * The IM account of the logged-in user.
 */
public class DemoCache {
    private static String account;

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }
}
