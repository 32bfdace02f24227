/*
 * One callback, showVCodeSuccess, delivering a CommEntry result on top of BaseView's methods.
 */
package com.velvovio.yj.ui.view;

import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface IVCodeView extends BaseView {

    void showVCodeSuccess(CommEntry entry);
}
