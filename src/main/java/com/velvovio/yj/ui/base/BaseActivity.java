package com.velvovio.yj.ui.base;

import com.velvovio.yj.ui.view.base.BaseView;

/**
 * Base of the screens that may swipe back (no swipe library is used, so they behave as the others).
 */
public abstract class BaseActivity extends BaseAppCompatActivity2 implements BaseView {
}
