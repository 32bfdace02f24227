/*
 * Contract for list items that report an int row kind, and many beans here implement it.
 */
package com.velvovio.yj.beans;

public interface MultiItemEntity {

    int getItemType();
}
