/*
 * Binds the detail screen's layout to its activity: each view the activity needs is looked up by
 * id in the given source, cast to the field's type and stored on the target. Two views, the author
 * row and the top-bar right icon, get click listeners that forward to the activity's single
 * onclick handler. unbind reverses the field assignments, so the activity must not touch those
 * views after it runs.
 */
package com.velvovio.yj.ui.teacher;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class ClassRoomDetailActivity$$ViewBinder<T extends com.velvovio.yj.ui.teacher.ClassRoomDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If a view with this id is missing from the layout, the finder fails here with the quoted
    // description naming the field, so no field is ever left null after bind returns.
    view = finder.findRequiredView(source, R.id.ll_class_room_details_content, "field 'llContent'");
    target.llContent = view;
    view = finder.findRequiredView(source, R.id.fl_class_room_details_content, "field 'flContent'");
    target.flContent = view;
    view = finder.findRequiredView(source, R.id.classroom_de_title, "field 'classroom_de_title'");
    // castView checks the found view against the declared type of classroom_de_title; a layout
    // that uses another widget class for this id fails here rather than later.
    target.classroom_de_title = finder.castView(view, R.id.classroom_de_title, "field 'classroom_de_title'");
    view = finder.findRequiredView(source, R.id.classroom_de_time, "field 'classroom_de_time'");
    target.classroom_de_time = finder.castView(view, R.id.classroom_de_time, "field 'classroom_de_time'");
    view = finder.findRequiredView(source, R.id.classroom_de_views, "field 'classroom_de_views'");
    target.classroom_de_views = finder.castView(view, R.id.classroom_de_views, "field 'classroom_de_views'");
    view = finder.findRequiredView(source, R.id.classroom_de_name, "field 'classroom_de_name'");
    target.classroom_de_name = finder.castView(view, R.id.classroom_de_name, "field 'classroom_de_name'");
    view = finder.findRequiredView(source, R.id.classroom_de_civ, "field 'classroom_de_civ'");
    target.classroom_de_civ = finder.castView(view, R.id.classroom_de_civ, "field 'classroom_de_civ'");
    view = finder.findRequiredView(source, R.id.classroom_detail_content, "field 'classroom_detail_content'");
    target.classroom_detail_content = finder.castView(view, R.id.classroom_detail_content, "field 'classroom_detail_content'");
    // Both clickable views share the target's onclick method; it tells them apart by view id.
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled.
    view = finder.findRequiredView(source, R.id.classroom_detail_user, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar_right_iv, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.llContent = null;
    target.flContent = null;
    target.classroom_de_title = null;
    target.classroom_de_time = null;
    target.classroom_de_views = null;
    target.classroom_de_name = null;
    target.classroom_de_civ = null;
    target.classroom_detail_content = null;
  }
}
