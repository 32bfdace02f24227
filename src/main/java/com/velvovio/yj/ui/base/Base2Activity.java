package com.velvovio.yj.ui.base;

import com.velvovio.yj.ui.view.base.BaseView;

/**
 * Base of the publishing screen.
 */
public abstract class Base2Activity extends BaseAppCompatActivity2 implements BaseView {
}
