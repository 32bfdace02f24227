/*
 * One callback that passes a PromoteEntry to the view, beside BaseView's methods.
 */
package com.velvovio.yj.ui.view.me;

import com.velvovio.yj.beans.PromoteEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface IPromoteView extends BaseView {

    void showPromoteSuccess(PromoteEntry entry);
}
