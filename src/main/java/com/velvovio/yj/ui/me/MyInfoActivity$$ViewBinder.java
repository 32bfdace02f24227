/*
 * Connects MyInfoActivity to its layout for ButterKnife. bind finds six required views by id in
 * source, casts each one to the type of its field and stores it on the target. It then gives five
 * row views a debouncing click listener that forwards each click to target.onclick. unbind clears
 * the six fields so the activity no longer holds those views, but the click listeners stay on the
 * views.
 */
package com.velvovio.yj.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInfoActivity$$ViewBinder<T extends MyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so every id used here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.myinfo_brithday_tv, "field 'myinfo_brithday_tv'");
    // castView casts to the field's declared type: TextView here, and CircleImageView for
    // myinfo_civ. A view of another class makes binding fail with the same description.
    target.myinfo_brithday_tv = finder.castView(view, R.id.myinfo_brithday_tv, "field 'myinfo_brithday_tv'");
    view = finder.findRequiredView(source, R.id.myinfo_nickname, "field 'myinfo_nickname'");
    target.myinfo_nickname = finder.castView(view, R.id.myinfo_nickname, "field 'myinfo_nickname'");
    view = finder.findRequiredView(source, R.id.myinfo_sex, "field 'myinfo_sex'");
    target.myinfo_sex = finder.castView(view, R.id.myinfo_sex, "field 'myinfo_sex'");
    view = finder.findRequiredView(source, R.id.myinfo_phone, "field 'myinfo_phone'");
    target.myinfo_phone = finder.castView(view, R.id.myinfo_phone, "field 'myinfo_phone'");
    view = finder.findRequiredView(source, R.id.myinfo_address_tv, "field 'myinfo_address_tv'");
    target.myinfo_address_tv = finder.castView(view, R.id.myinfo_address_tv, "field 'myinfo_address_tv'");
    view = finder.findRequiredView(source, R.id.myinfo_civ, "field 'myinfo_civ'");
    target.myinfo_civ = finder.castView(view, R.id.myinfo_civ, "field 'myinfo_civ'");
    // The five rows share one handler. The description names the method rather than a field
    // because only a listener is attached here and no field is set.
    view = finder.findRequiredView(source, R.id.myinfo_brithday_ll, "method 'onclick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener filters out near-simultaneous repeat clicks before doClick
        // runs, so the shared handler sees one click per tap burst.
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.myinfo_address_ll, "method 'onclick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.myinfo_avactar_ll, "method 'onclick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.myinfo_sex_ll, "method 'onclick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.myinfo_nickname_ll, "method 'onclick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
  }

  /**
   * Only the six field references are cleared; the row listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.myinfo_brithday_tv = null;
    target.myinfo_nickname = null;
    target.myinfo_sex = null;
    target.myinfo_phone = null;
    target.myinfo_address_tv = null;
    target.myinfo_civ = null;
  }
}
