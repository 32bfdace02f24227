/*
 * Connects ReportActivity's bound fields and click handler to its inflated layout: bind looks up
 * the radio group, the text field and the commit button by id, and unbind clears the two fields.
 */
package com.velvovio.yj.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rdgp, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.rdgp, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.report_commit, "method 'onclick'");
    // Commit-button clicks reach onclick through Butter Knife's debouncing listener, which drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.radioGroup = null;
    target.et_content = null;
  }
}
