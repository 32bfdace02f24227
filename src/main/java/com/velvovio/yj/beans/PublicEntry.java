/*
 * Describes one block of a publish screen: its kind, its Android views, a delete flag and an image
 * URL.
 */
package com.velvovio.yj.beans;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

//发布
public class PublicEntry {

    /**
     * These two constants give the string values that mark text and image blocks.
     */
    public static final String TYPE_PUBLISH_TXT = "txt";  //编辑
    public static final String TYPE_PUBLISH_IMG = "img";  //图片
    public String type;
    public View linearLayout;
    public ImageView imageView;
    public EditText editText;
    public boolean isDel;
    public String imgUrl;
}
