/*
 * Wires FindTeacherActivity's views and click handler. bind looks up the root view and the
 * recycler view in the source, casting the recycler view to LRecyclerView, and routes clicks on
 * the next view through a debouncing listener to the activity's onclick; unbind clears the two
 * fields.
 */
package com.velvovio.yj.ui.teacher;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class FindTeacherActivity$$ViewBinder<T extends FindTeacherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.findteacher_root, "field 'findteacher_root'");
    target.findteacher_root = view;
    view = finder.findRequiredView(source, R.id.teacher_recyclerview, "field 'mLRecyclerView'");
    target.mLRecyclerView = finder.<LRecyclerView>castView(view, R.id.teacher_recyclerview, "field 'mLRecyclerView'");
    view = finder.findRequiredView(source, R.id.next, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listener set in bind stays attached to
    // the next view.
    target.findteacher_root = null;
    target.mLRecyclerView = null;
  }
}
