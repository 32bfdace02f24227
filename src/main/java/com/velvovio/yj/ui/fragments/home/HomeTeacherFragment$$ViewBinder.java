/*
 * Binds the teacher home fragment's views. bind looks up each required view in source by id, casts
 * it into the matching target field, and attaches debounced click listeners that forward to
 * target.onclick. The top-bar right text both fills a field and gets a listener, while the
 * home_tutor_fl container only gets a listener. unbind nulls the four stored fields, which the
 * fragment's result callbacks check before touching views.
 */
package com.velvovio.yj.ui.fragments.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class HomeTeacherFragment$$ViewBinder<T extends HomeTeacherFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_left_iv, "field 'topBarLeftIv'");
    target.topBarLeftIv = finder.castView(view, R.id.topbar_left_iv, "field 'topBarLeftIv'");
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topBarTitleTv'");
    target.topBarTitleTv = finder.castView(view, R.id.topbar_title, "field 'topBarTitleTv'");
    // The same view both fills topBarRightTv and receives the click listener, so onclick sees it
    // by its id.
    view = finder.findRequiredView(source, R.id.topbar_right_text, "field 'topBarRightTv' and method 'onclick'");
    target.topBarRightTv = finder.castView(view, R.id.topbar_right_text, "field 'topBarRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_tutor_recyclerview, "field 'mLRecyclerView'");
    target.mLRecyclerView = finder.castView(view, R.id.home_tutor_recyclerview, "field 'mLRecyclerView'");
    // This view is only given a listener and is never stored in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.home_tutor_fl, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the field references are dropped; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.topBarLeftIv = null;
    target.topBarTitleTv = null;
    target.topBarRightTv = null;
    target.mLRecyclerView = null;
  }
}
