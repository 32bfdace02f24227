/*
 * Feedback category with an id and a name, and list can carry the full set.
 */
package com.velvovio.yj.beans;

import java.util.List;

public class FeedBackCateEntry {
    public String fbc_id;
    public String name;
    public CommEntry commEntry;
    public List<FeedBackCateEntry> list;
}
