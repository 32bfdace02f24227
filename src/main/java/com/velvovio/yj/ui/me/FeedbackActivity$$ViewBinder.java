/*
 * Wires FeedbackActivity to its layout. bind finds the required feedback text field and casts it
 * into feedback_et, then sends clicks on the top-bar right text to onclick through a listener that
 * drops rapid repeat clicks. unbind clears the field reference.
 */
package com.velvovio.yj.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_et, "field 'feedback_et'");
    target.feedback_et = finder.castView(view, R.id.feedback_et, "field 'feedback_et'");
    view = finder.findRequiredView(source, R.id.topbar_right_text, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.feedback_et = null;
  }
}
