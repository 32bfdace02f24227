/*
 * Connects WithdrawActivity to its layout through ButterKnife. Bind stores six views (five text
 * views and the amount input) in the activity's fields. It also sets debounced listeners on the
 * account row and the submit button, and both call onclick. Each lookup is required, so a missing
 * id fails binding with the quoted description. Unbind nulls the six fields but leaves the
 * listeners in place.
 */
package com.velvovio.yj.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.velvovio.yj.R;

public class WithdrawActivity$$ViewBinder<T extends com.velvovio.yj.ui.me.WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.me_bank_name, "field 'me_bank_name'");
    target.me_bank_name = finder.castView(view, R.id.me_bank_name, "field 'me_bank_name'");
    view = finder.findRequiredView(source, R.id.me_bank_num, "field 'me_bank_num'");
    target.me_bank_num = finder.castView(view, R.id.me_bank_num, "field 'me_bank_num'");
    view = finder.findRequiredView(source, R.id.withdraw_money, "field 'withdraw_money'");
    target.withdraw_money = finder.castView(view, R.id.withdraw_money, "field 'withdraw_money'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
    view = finder.findRequiredView(source, R.id.tv_percent, "field 'tv_percent'");
    target.tv_percent = finder.castView(view, R.id.tv_percent, "field 'tv_percent'");
    // castView converts to the field's own type, so the view with this id must be an EditText in
    // the layout.
    view = finder.findRequiredView(source, R.id.withdraw_input_et, "field 'withdraw_input_et'");
    target.withdraw_input_et = finder.castView(view, R.id.withdraw_input_et, "field 'withdraw_input_et'");
    view = finder.findRequiredView(source, R.id.me_bank, "method 'onclick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reg_ok, "method 'onclick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
      }
    });
  }

  /**
   * After unbind these fields are null, so any presenter reply that sets their text must check for
   * null first.
   */
  @Override public void unbind(T target) {
    target.me_bank_name = null;
    target.me_bank_num = null;
    target.withdraw_money = null;
    target.tv_tip = null;
    target.tv_percent = null;
    target.withdraw_input_et = null;
  }
}
