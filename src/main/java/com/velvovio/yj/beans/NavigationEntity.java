/*
 * Describes a category node with id, name, parent id and status, plus a local name and icon
 * resource, and it can nest a list of its own kind.
 */
package com.velvovio.yj.beans;

import java.io.Serializable;
import java.util.List;

public class NavigationEntity implements Serializable{

    public String categoryId;
    public String categoryName;
    public String categoryParentId;
    public int mIconResId;
    public String mName;
    public String status;
    public String categorySubTime;

    public List<NavigationEntity> mList;
    public CommEntry commEntry;

    /**
     * Leaves every field at its default so they can be filled one by one.
     */
    public NavigationEntity() {
    }

    /**
     * Sets only the local name and icon, so the category fields stay null.
     */
    public NavigationEntity(String tagName, int iconResId){
        mName = tagName;
        mIconResId = iconResId;
    }


}
