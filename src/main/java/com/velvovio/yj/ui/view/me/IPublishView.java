/*
 * One callback that passes the CommEntry from a successful image publish to the view.
 */
package com.velvovio.yj.ui.view.me;

import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface IPublishView extends BaseView {

    void showPublishIMgSuccess(CommEntry entry);
}
