package com.velvovio.obsessive.library.netstatus;

/**
 * The kinds of network a screen is told about.
 */
public class NetUtils {

    public enum NetType {
        WIFI, CMNET, CMWAP, NONE
    }
}
