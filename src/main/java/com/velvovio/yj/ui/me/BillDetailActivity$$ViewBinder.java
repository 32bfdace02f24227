/*
 * Binds the views and click handlers of BillDetailActivity by resource id. bind looks up each
 * required view in the source through the Finder, casts it into the matching field on the target,
 * and gives five of the ids a DebouncingOnClickListener that hands the click to target.onclick.
 * unbind later nulls the fields again. bind must run before the activity reads any of these
 * fields, and onclick tells the views apart by their id.
 */
package com.velvovio.yj.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class BillDetailActivity$$ViewBinder<T extends BillDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same View is used twice here: it is stored in a field and also gets a click listener,
    // because item_bill_bt_left is both a bound field and an onclick id.
    view = finder.findRequiredView(source, R.id.item_bill_bt_left, "field 'item_bill_bt_left' and method 'onclick'");
    target.item_bill_bt_left = finder.castView(view, R.id.item_bill_bt_left, "field 'item_bill_bt_left'");
    // Every tappable view shares the one target.onclick. The debouncing base class drops a second
    // click that comes before the first one has been handled, so quick double taps do not start an
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_bill_bt_right, "field 'item_bill_bt_right' and method 'onclick'");
    target.item_bill_bt_right = finder.castView(view, R.id.item_bill_bt_right, "field 'item_bill_bt_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These views are only stored in fields and get no listener, so taps on them do nothing.
    target.bill_detail_status = finder.castView(finder.findRequiredView(source, R.id.bill_detail_status, "field 'bill_detail_status'"), R.id.bill_detail_status, "field 'bill_detail_status'");
    target.bill_detail_no = finder.castView(finder.findRequiredView(source, R.id.bill_detail_no, "field 'bill_detail_no'"), R.id.bill_detail_no, "field 'bill_detail_no'");
    target.bill_detail_content = finder.castView(finder.findRequiredView(source, R.id.bill_detail_content, "field 'bill_detail_content'"), R.id.bill_detail_content, "field 'bill_detail_content'");
    target.bill_detail_goodsname = finder.castView(finder.findRequiredView(source, R.id.bill_detail_goodsname, "field 'bill_detail_goodsname'"), R.id.bill_detail_goodsname, "field 'bill_detail_goodsname'");
    target.bill_detail_nickname = finder.castView(finder.findRequiredView(source, R.id.bill_detail_nickname, "field 'bill_detail_nickname'"), R.id.bill_detail_nickname, "field 'bill_detail_nickname'");
    target.bill_detail_money = finder.castView(finder.findRequiredView(source, R.id.bill_detail_money, "field 'bill_detail_money'"), R.id.bill_detail_money, "field 'bill_detail_money'");
    target.bill_detail_descb = finder.castView(finder.findRequiredView(source, R.id.bill_detail_descb, "field 'bill_detail_descb'"), R.id.bill_detail_descb, "field 'bill_detail_descb'");
    view = finder.findRequiredView(source, R.id.is_refound, "field 'is_refound' and method 'onclick'");
    target.is_refound = finder.castView(view, R.id.is_refound, "field 'is_refound'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.bill_detail_avactar = finder.castView(finder.findRequiredView(source, R.id.bill_detail_avactar, "field 'bill_detail_avactar'"), R.id.bill_detail_avactar, "field 'bill_detail_avactar'");
    target.bill_detail_name = finder.castView(finder.findRequiredView(source, R.id.bill_detail_name, "field 'bill_detail_name'"), R.id.bill_detail_name, "field 'bill_detail_name'");
    target.bill_detail_content_bazi = finder.castView(finder.findRequiredView(source, R.id.bill_detail_content_bazi, "field 'bill_detail_content_bazi'"), R.id.bill_detail_content_bazi, "field 'bill_detail_content_bazi'");
    target.tv_bill_detail_kf_im = finder.castView(finder.findRequiredView(source, R.id.tv_bill_detail_kf_im, "field 'tv_bill_detail_kf_im'"), R.id.tv_bill_detail_kf_im, "field 'tv_bill_detail_kf_im'");
    // bill_detail_kf_im and bill_detail_kf_tel only get a listener and are never stored in a
    // field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.bill_detail_kf_im, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bill_detail_kf_tel, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. Listeners stay attached to their views, and each one still holds
   * the target it captured in bind.
   */
  @Override
  public void unbind(T target) {
    target.item_bill_bt_left = null;
    target.item_bill_bt_right = null;
    target.bill_detail_status = null;
    target.bill_detail_no = null;
    target.bill_detail_content = null;
    target.bill_detail_goodsname = null;
    target.bill_detail_nickname = null;
    target.bill_detail_money = null;
    target.bill_detail_descb = null;
    target.is_refound = null;
    target.bill_detail_avactar = null;
    target.bill_detail_name = null;
    target.bill_detail_content_bazi = null;
    target.tv_bill_detail_kf_im = null;
  }
}
