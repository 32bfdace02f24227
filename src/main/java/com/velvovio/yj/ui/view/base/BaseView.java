/*
 * Common UI methods that every view interface here extends: show a toast message, and show or hide
 * a loading dialog.
 */
package com.velvovio.yj.ui.view.base;

public interface BaseView {

    void showToast(String msg);

    void showLoadingDialog(String msg);

    void hideLoadingDialog();
}
