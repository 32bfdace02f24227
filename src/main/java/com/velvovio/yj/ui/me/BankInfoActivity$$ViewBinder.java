/*
 * Wires BankInfoActivity's views after its layout is set: bind looks up each id through the
 * Finder, casts it into the matching field, and sends submit-button taps to target.onClick through
 * a debouncing listener; unbind clears the two view fields.
 */
package com.velvovio.yj.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class BankInfoActivity$$ViewBinder<T extends com.velvovio.yj.ui.me.BankInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = (TextView) finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_user_name, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvBankName = null;
    target.etPhone = null;
  }
}
