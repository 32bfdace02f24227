/*
 * Binds the activity's views by resource id when it is created. It stores the post container,
 * title box and category label in the activity's fields, and sends clicks from those and from two
 * more views to the single onclick handler. unbind clears the three stored fields.
 */
package com.velvovio.yj.ui.me.classroompublish;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class PublishImgActivity$$ViewBinder<T extends PublishImgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // all four ids must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.publish_img_ll, "field 'publish_img_ll' and method 'onclick'");
    target.publish_img_ll = finder.castView(view, R.id.publish_img_ll, "field 'publish_img_ll'");
    // The debouncing listener filters rapid repeat clicks, so a double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.publish_title, "field 'publish_title'");
    target.publish_title = finder.castView(view, R.id.publish_title, "field 'publish_title'");
    view = finder.findRequiredView(source, R.id.select_cate, "field 'select_cate' and method 'onclick'");
    target.select_cate = finder.castView(view, R.id.select_cate, "field 'select_cate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The publish button and the bottom image button get click handlers only and are never stored
    // in a field.
    view = finder.findRequiredView(source, R.id.topbar_right_text, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_iv, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  /**
   * Only the three views that were stored are cleared here, since the other two were never kept on
   * the target.
   */
  @Override public void unbind(T target) {
    target.publish_img_ll = null;
    target.publish_title = null;
    target.select_cate = null;
  }
}
