/*
 * Callbacks for luck list and detail results, both as LuckEntry on separate methods, plus
 * refreshOver.
 */
package com.velvovio.yj.ui.view.luck;

import com.velvovio.yj.beans.LuckEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface ILuckView extends BaseView {

    void showLuckSuccess(LuckEntry entry);

    void refreshOver();

    void showLuckDetailSuccess(LuckEntry entry);
}
