/*
 * Connects TeacherListActivity's annotated fields and its click handler to the inflated layout.
 * bind looks up each required view in source, casts it into the matching target field, and gives
 * four container views a debouncing listener that forwards to target.onclick. unbind then drops
 * the four view references so the activity does not keep a stale layout after it is torn down.
 */
package com.velvovio.yj.ui.teacher;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class TeacherListActivity$$ViewBinder<T extends com.velvovio.yj.ui.teacher.TeacherListActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mLRecyclerView'");
    target.mLRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mLRecyclerView'");
    view = finder.findRequiredView(source, R.id.tutor_cateid_tv, "field 'mTutorCateIdTv'");
    target.mTutorCateIdTv = finder.castView(view, R.id.tutor_cateid_tv, "field 'mTutorCateIdTv'");
    view = finder.findRequiredView(source, R.id.tutor_orderby_tv, "field 'mOrderByTv'");
    target.mOrderByTv = finder.castView(view, R.id.tutor_orderby_tv, "field 'mOrderByTv'");
    view = finder.findRequiredView(source, R.id.tutor_sex_tv, "field 'mSexTv'");
    target.mSexTv = finder.castView(view, R.id.tutor_sex_tv, "field 'mSexTv'");
    // Each of the four clickable ids routes to the same target.onclick, which tells them apart by
    // view id. The debouncing listener ignores rapid repeat taps.
    view = finder.findRequiredView(source, R.id.tutor_cateid_ll, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tutor_orderby_ll, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tutor_sex_ll, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.teacher_list_serch, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the four view fields are cleared. The click listeners stay attached to the views, which
   * are released along with the layout.
   */
  @Override public void unbind(T target) {
    target.mLRecyclerView = null;
    target.mTutorCateIdTv = null;
    target.mOrderByTv = null;
    target.mSexTv = null;
  }
}
