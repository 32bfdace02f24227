package com.velvovio.yj.ui.base;

import com.velvovio.yj.ui.view.base.BaseView;

/**
 * Base of the screens without swipe-back.
 */
public abstract class BaseAppCompatActivityNoSwip extends BaseAppCompatActivity2 implements BaseView {
}
