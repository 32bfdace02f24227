/*
 * Binds ApplyTeacherStatusActivity's three views to its fields by id and sends taps on ok_tv to
 * its onclick method. Each lookup fails at bind time if the id is absent from the layout, and the
 * error message names the field or method. unbind clears only the three view fields.
 */
package com.velvovio.yj.ui.teacher;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class ApplyTeacherStatusActivity$$ViewBinder<T extends com.velvovio.yj.ui.teacher.ApplyTeacherStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'");
    target.tv_1 = finder.castView(view, R.id.tv_1, "field 'tv_1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
    target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
    target.iv_status = finder.castView(view, R.id.iv_status, "field 'iv_status'");
    // ok_tv is never stored in a field. It is looked up only so its click listener can be
    // attached, and it is wrapped in DebouncingOnClickListener so that taps arriving in quick
    // succession reach onclick only once.
    view = finder.findRequiredView(source, R.id.ok_tv, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
  }

  /**
   * Nulling the fields drops the activity's references to the inflated views. The click listener
   * stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.tv_1 = null;
    target.tv_2 = null;
    target.iv_status = null;
  }
}
