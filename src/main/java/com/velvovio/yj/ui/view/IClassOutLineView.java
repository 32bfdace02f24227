/*
 * Callbacks a class-outline screen implements: the loaded outline, a successful join as a
 * CommEntry, and refreshOver, which takes no data.
 */
package com.velvovio.yj.ui.view;

import com.velvovio.yj.beans.ClassOutLineEntry;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface IClassOutLineView extends BaseView {

    void showClassOutLineSuccess(ClassOutLineEntry entry);

    void showClassOutLineJoinSuccess(CommEntry entry);

    void refreshOver();
}
