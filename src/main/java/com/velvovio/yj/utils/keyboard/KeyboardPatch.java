/*
 * Keeps content above the soft keyboard in full-screen windows by padding a content view from the
 * bottom. enable sets the window to adjust-resize and registers one global layout listener on the
 * decor view. On each layout pass the listener measures the keyboard, pads the content view and
 * reports to the callback. disable sets adjust-pan and removes the same listener instance, so
 * enable must run before disable has any listener to remove.
 */
package com.velvovio.yj.utils.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

/**
 * 解决全屏主题下键盘顶起布局异常
 */
public class KeyboardPatch {
    private Activity activity;
    private View decorView;
    private View contentView;
    /**
     * Built once per instance, so enable and disable add and remove the same object.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            // rect.bottom is the lowest visible pixel of the window; the keyboard covers
            // everything below it.
            decorView.getWindowVisibleDisplayFrame(rect); // decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。 通过decorView获取到程序显示的区域，包括标题栏，但不包括状态栏。

            //获取屏幕的高度
            int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
            //计算屏幕高度与可见区域底部的差值，即键盘的高度
            int contentOfHeight = screenHeight - rect.bottom;

            // Example: screenHeight 1920 and rect.bottom 1200 give 720, so the bottom padding
            // becomes 720 and isShow is true; with rect.bottom 1920 the difference is 0 and the
            // padding resets to 0.
            boolean isShow = false;
            //差值不为0说明键盘弹出，同时获取到键盘的高度
            if (contentOfHeight != 0) {
                //这里使用padding撑起整个界面，避免频繁调用requestLayout
                if (contentView.getPaddingBottom() !=contentOfHeight) {
                    // Other padding is always zeroed here, so any left, top or right padding set
                    // on contentView is lost.
                    contentView.setPadding(0, 0, 0, contentOfHeight);
                }
                isShow = true;
            } else {
                if (contentView.getPaddingBottom() != 0) {
                    contentView.setPadding(0, 0, 0, 0);
                }
            }

            // Called on every layout pass, including passes where nothing changed, and read
            // without a null check, so the listener must be non-null.
            onKeyboardListener.onKeyboardChange(isShow, contentOfHeight);

        }
    };
    private OnKeyboardListener onKeyboardListener;

    /**
     * Takes the decor view now, so the activity's window must already exist.
     */
    public KeyboardPatch(Activity activity, View contentView, OnKeyboardListener onKeyboardListener) {
        this.activity = activity;
        this.decorView = activity.getWindow().getDecorView();
        this.contentView = contentView;
        this.onKeyboardListener = onKeyboardListener;
    }

    public void enable() {
        //这里是解决全屏下的布局
        /**
         * stateUnspecified:软键盘的状态并没有指定，系统将选择一个合适的状态或依赖于主题的设置
         stateUnchanged:当这个activity出现时，软键盘将一直保持在上一个activity里的状态，无论是隐藏还是显示
         stateHidden:用户选择activity时，软键盘总是被隐藏
         stateAlwaysHidden:当该Activity主窗口获取焦点时，软键盘也总是被隐藏的
         stateVisible:软键盘通常是可见的
         stateAlwaysVisible:用户选择activity时，软键盘总是显示的状态
         stateAdjustUnspecified:默认设置，通常由系统自行决定是隐藏还是显示
         stateAdjustResize:该Activity总是调整屏幕的大小以便留出软键盘的空间
         stateAdjustPan:当前窗口的内容将自动移动以便当前焦点从不被键盘覆盖和用户能总是看到输入内容的部分
         SOFT_INPUT_ADJUST_RESIZE  这个属性表示Activity的主窗口总是会被调整大小，从而保证软键盘显示空间
         SOFT_INPUT_STATE_VISIBLE  如果状态或下次打开了主窗口表示软键盘将打开。
         SOFT_INPUT_STATE_HIDDEN  当这个窗口出现时软键盘总是隐藏的。
         */
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //注册布局监听者
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Below KITKAT no listener is added, and enable only changes the soft input mode.
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }

    }

    public void disable() {
        //恢复原来的适配
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //移除布局监听者
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Must pass the same field instance that enable added, or nothing is removed.
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }

    }

    /**
     * keyboardHeight is screen height minus the visible bottom, and is 0 when isShow is false.
     */
    public interface OnKeyboardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }
}
