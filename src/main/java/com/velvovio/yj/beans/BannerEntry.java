/*
 * Describes one banner ad by id, name, image and target link, and mList can carry many.
 */
package com.velvovio.yj.beans;

import java.util.List;

public class BannerEntry {

    public String ad_id;
    public String ad_name;
    public String img_url;
    public String to_url;
    public String type;
    public String notes;

    public CommEntry commEntry;
    public List<BannerEntry> mList;
}
