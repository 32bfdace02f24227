/*
 * Fills the PayActivity fields from the inflated layout by resource id and routes the four
 * tappable views (balance toggle, Alipay row, WeChat row, confirm button) to the activity's single
 * onclick method. bind must run after the layout is set, and unbind clears the stored references
 * when the screen is torn down.
 */
package com.velvovio.yj.ui.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses ButterKnife's required-view search, which fails when the id is absent, and
   * the description string names the field or method for that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_total_money, "field 'pay_total_money'");
    target.pay_total_money = finder.castView(view, R.id.pay_total_money, "field 'pay_total_money'");
    view = finder.findRequiredView(source, R.id.pay_freight_amount, "field 'pay_freight_amount'");
    target.pay_freight_amount = finder.castView(view, R.id.pay_freight_amount, "field 'pay_freight_amount'");
    view = finder.findRequiredView(source, R.id.pay_mymoney, "field 'pay_mymoney'");
    target.pay_mymoney = finder.castView(view, R.id.pay_mymoney, "field 'pay_mymoney'");
    view = finder.findRequiredView(source, R.id.pay_needmoney, "field 'pay_needmoney'");
    target.pay_needmoney = finder.castView(view, R.id.pay_needmoney, "field 'pay_needmoney'");
    // This view is both stored in a field and given a click listener, so the same reference serves
    // display state and input.
    view = finder.findRequiredView(source, R.id.pay_is_use_balance_iv, "field 'pay_is_use_balance_iv' and method 'onclick'");
    target.pay_is_use_balance_iv = finder.castView(view, R.id.pay_is_use_balance_iv, "field 'pay_is_use_balance_iv'");
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap does not run
    // onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_alipay_ll, "field 'pay_alipay_ll' and method 'onclick'");
    // The field is declared as a plain View, so it is assigned without a cast.
    target.pay_alipay_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_weixin_ll, "field 'pay_weixin_ll' and method 'onclick'");
    target.pay_weixin_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
    // The confirm button gets no field, only a listener, because the activity never reads it
    // again.
    view = finder.findRequiredView(source, R.id.pay_ok, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the seven stored fields are nulled; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.pay_total_money = null;
    target.pay_freight_amount = null;
    target.pay_mymoney = null;
    target.pay_needmoney = null;
    target.pay_is_use_balance_iv = null;
    target.pay_alipay_ll = null;
    target.pay_weixin_ll = null;
  }
}
