/*
 * Holds the app version, site URL and service contact fields, plus a CommEntry status.
 */
package com.velvovio.yj.beans;

//关于我们
public class AboutEntry {

    public String app_version;
    public String site_url;
    public String service_qq;
    public String service_phone;
    public String service_im;
    public String service_email;

    public CommEntry commEntry;
}
