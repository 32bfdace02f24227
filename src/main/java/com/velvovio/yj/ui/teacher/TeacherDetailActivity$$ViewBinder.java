/*
 * Wires the tutor detail screen's views and click handling by view id. bind looks up each required
 * view in the source, casts it into the matching field of the target activity, and routes the four
 * clickable views to the activity's single onclick handler. unbind clears those fields again, and
 * the activity's network callbacks check some of them for null before touching views.
 */
package com.velvovio.yj.ui.teacher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class TeacherDetailActivity$$ViewBinder<T extends TeacherDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails when a view with that id is absent from the
   * layout, so every id here must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_one_top_fl, "field 'mTopFl'");
    target.mTopFl = (LinearLayout) finder.castView(view, R.id.home_one_top_fl, "field 'mTopFl'");
    view = finder.findRequiredView(source, R.id.classroom_recyclerview, "field 'mLRecyclerView'");
    target.mLRecyclerView = (LRecyclerView) finder.castView(view, R.id.classroom_recyclerview, "field 'mLRecyclerView'");
    // One view serves both as the mAttentionTv field and as an onclick source, so the same lookup
    // result is cast and then given a listener.
    view = finder.findRequiredView(source, R.id.teacher_detail_attention, "field 'mAttentionTv' and method 'onclick'");
    target.mAttentionTv = (TextView) finder.castView(view, R.id.teacher_detail_attention, "field 'mAttentionTv'");
    // ButterKnife's debouncing listener drops rapid repeated clicks, so one tap does not send the
    // follow request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_ok, "field 'mPayOkTv' and method 'onclick'");
    target.mPayOkTv = (TextView) finder.castView(view, R.id.pay_ok, "field 'mPayOkTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The ask view is only a click source and is not stored in any field.
    view = finder.findRequiredView(source, R.id.teacher_detail_ask, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar_right_iv2, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the four stored fields are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTopFl = null;
    target.mLRecyclerView = null;
    target.mAttentionTv = null;
    target.mPayOkTv = null;
  }
}
