/*
 * Binds the fragment's list view, its two category rows and a click handler from the layout. Each
 * view is looked up by id as a required view and cast to its field's type, and the search view's
 * clicks are forwarded to the fragment's onclick. unbind clears the three view fields but not the
 * click listener.
 */
package com.velvovio.yj.ui.fragments.classroom;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ClassRoomFragment3$$ViewBinder<T extends com.velvovio.yj.ui.fragments.classroom.ClassRoomFragment3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.classroom_recyclerview, "field 'mLRecyclerView'");
    target.mLRecyclerView = finder.castView(view, R.id.classroom_recyclerview, "field 'mLRecyclerView'");
    view = finder.findRequiredView(source, R.id.classroom_cate1, "field 'classroom_cate1'");
    target.classroom_cate1 = finder.castView(view, R.id.classroom_cate1, "field 'classroom_cate1'");
    view = finder.findRequiredView(source, R.id.classroom_cate2, "field 'classroom_cate2'");
    target.classroom_cate2 = finder.castView(view, R.id.classroom_cate2, "field 'classroom_cate2'");
    // The search view is looked up only to attach the listener, so it gets no field and is not
    // cleared in unbind.
    view = finder.findRequiredView(source, R.id.classrrom_serch_tv, "method 'onclick'");
    // The debouncing listener suppresses rapid repeat clicks, so onclick runs once per burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling these fields lets the fragment's null checks on mLRecyclerView detect that its views
    // are gone.
    target.mLRecyclerView = null;
    target.classroom_cate1 = null;
    target.classroom_cate2 = null;
  }
}
