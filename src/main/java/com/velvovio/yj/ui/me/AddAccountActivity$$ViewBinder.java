/*
 * Binds the add-account screen's six views into the activity's fields. It attaches one shared
 * click handler, onClic, to the type label, the bank row and the submit button. The activity tells
 * these three clicks apart by view id, so every listener forwards the clicked view unchanged.
 * unbind clears all six fields, but the listeners stay on their views.
 */
package com.velvovio.yj.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class AddAccountActivity$$ViewBinder<T extends com.velvovio.yj.ui.me.AddAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener, which is why the description names both;
    // a missing id fails before either is set.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClic'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClic(p0);
      }
    });
    // The bank-name label and the two input fields get only fields and no listener.
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.et_bank_code, "field 'etBankCode'");
    target.etBankCode = finder.castView(view, R.id.et_bank_code, "field 'etBankCode'");
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.et_user_name, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.rl_bank, "field 'rlBank' and method 'onClic'");
    target.rlBank = finder.castView(view, R.id.rl_bank, "field 'rlBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClic(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClic'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // The debouncing wrapper keeps a double tap on submit from sending two save or lookup requests
    // at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClic(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvType = null;
    target.tvBankName = null;
    target.etBankCode = null;
    target.etUserName = null;
    target.rlBank = null;
    target.btnSubmit = null;
  }
}
