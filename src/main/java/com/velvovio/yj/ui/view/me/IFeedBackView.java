/*
 * Feedback callbacks: the category list as a FeedBackCateEntry, then the result of submitting
 * feedback as a CommEntry.
 */
package com.velvovio.yj.ui.view.me;

import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.FeedBackCateEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface IFeedBackView extends BaseView {

    void showFeedBackCateList(FeedBackCateEntry entry);

    void showFeedBackSuccess(CommEntry entry);
}
