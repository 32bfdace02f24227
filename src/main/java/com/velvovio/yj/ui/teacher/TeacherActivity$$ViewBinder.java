/*
 * Looks up TeacherActivity's title TextView, XViewPager and SmartTabLayout by resource id and
 * casts each into the matching field. Each lookup is required, so an absent id fails at bind time
 * instead of leaving a null field.
 */
package com.velvovio.yj.ui.teacher;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvovio.obsessive.library.smartlayout.SmartTabLayout;
import com.velvovio.obsessive.library.widgets.XViewPager;
import com.velvovio.yj.R;

public class TeacherActivity$$ViewBinder<T extends com.velvovio.yj.ui.teacher.TeacherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topBarTitleTv'");
    target.topBarTitleTv = (TextView) finder.castView(view, R.id.topbar_title, "field 'topBarTitleTv'");
    view = finder.findRequiredView(source, R.id.classroom_container, "field 'mViewPager'");
    target.mViewPager = (XViewPager) finder.castView(view, R.id.classroom_container, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.fragment_classroom_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = (SmartTabLayout) finder.castView(view, R.id.fragment_classroom_tab_smart, "field 'mSmartTabLayout'");
  }

  /**
   * Nulls the same three fields that bind set, dropping the activity's references to the views, so
   * any code running after this must expect null.
   */
  @Override
  public void unbind(T target) {
    target.topBarTitleTv = null;
    target.mViewPager = null;
    target.mSmartTabLayout = null;
  }
}
