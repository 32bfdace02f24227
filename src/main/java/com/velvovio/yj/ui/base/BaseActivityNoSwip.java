package com.velvovio.yj.ui.base;

import com.velvovio.yj.ui.view.base.BaseView;

/**
 * Base of the main screen, which has no swipe-back.
 */
public abstract class BaseActivityNoSwip extends BaseAppCompatActivityNoSwip implements BaseView {
}
