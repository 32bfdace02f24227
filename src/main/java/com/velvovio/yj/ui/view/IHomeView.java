/*
 * Home screen callbacks: home data, banners and home ads (both as BannerEntry), a message count
 * carried in a CommEntry, and refreshOver without data.
 */
package com.velvovio.yj.ui.view;

import com.velvovio.yj.beans.BannerEntry;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.HomeEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface IHomeView extends BaseView {

    void showHomeSuccess(HomeEntry entry);

    void showBannerSuccess(BannerEntry entry);

    void showHomeAdSuccess(BannerEntry entry);

    void showHomeMsgCount(CommEntry entry);

    void refreshOver();
}
