/*
 * One callback that delivers an AboutEntry to the view, beside BaseView's methods.
 */
package com.velvovio.yj.ui.view.me;

import com.velvovio.yj.beans.AboutEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface IAboutView extends BaseView {

    void showAboutSuccess(AboutEntry entry);
}
