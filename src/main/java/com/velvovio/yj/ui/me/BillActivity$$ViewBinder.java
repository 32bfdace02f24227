/*
 * Fills BillActivity's pager, tab strip and search field from the inflated layout, failing through
 * findRequiredView if any of the three ids is missing, and clears those fields again in unbind.
 */
package com.velvovio.yj.ui.me;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.velvovio.obsessive.library.smartlayout.SmartTabLayout;
import com.velvovio.obsessive.library.widgets.XViewPager;
import com.velvovio.yj.R;

public class BillActivity$$ViewBinder<T extends com.velvovio.yj.ui.me.BillActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.classroom_container, "field 'mViewPager'");
    target.mViewPager = (XViewPager) finder.castView(view, R.id.classroom_container, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.fragment_classroom_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = (SmartTabLayout) finder.castView(view, R.id.fragment_classroom_tab_smart, "field 'mSmartTabLayout'");
    view = finder.findRequiredView(source, R.id.serch_et, "field 'serch_et'");
    target.serch_et = (EditText) finder.castView(view, R.id.serch_et, "field 'serch_et'");
  }

  /**
   * Nulls every field set in bind and nothing else; listeners that the activity added to these
   * views are not detached here.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mSmartTabLayout = null;
    target.serch_et = null;
  }
}
