/*
 * Holds the promotion title, content, link, url, QR code and count, with a status.
 */
package com.velvovio.yj.beans;

public class PromoteEntry {

    public String title;
    public String content;
    public String link;
    public String url;
    public String qrcode;
    public String count;

    public CommEntry commEntry;
}
