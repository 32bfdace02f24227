/*
 * Binds the confirm-order screen's views to TeacherDetailSureActivity. bind looks up each required
 * view in source through the Finder, casts it into the matching field of target, and attaches
 * click listeners that all forward to target.onclick. Five views get listeners. Three of them
 * (ok_tv and the birthday and sex rows) have no field and are only clickable. bind must finish
 * before the activity reads any bound field, and unbind clears the fields afterwards.
 */
package com.velvovio.yj.ui.teacher;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over T, so the same binder also serves subclasses of the activity. Fields are assigned
 * directly, which means they cannot be private in the activity.
 */
public class TeacherDetailSureActivity$$ViewBinder<T extends TeacherDetailSureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. It holds the raw View before the cast, and it is also the object
    // that receives a click listener.
    View view;
    // findRequiredView throws instead of returning null when the id is not found under source, and
    // the quoted description names the field in that message. castView then casts to the field's
    // declared type, here CircleImageView.
    view = finder.findRequiredView(source, R.id.teacher_detail_sure_civ, "field 'teacher_detail_sure_civ'");
    target.teacher_detail_sure_civ = finder.castView(view, R.id.teacher_detail_sure_civ, "field 'teacher_detail_sure_civ'");
    view = finder.findRequiredView(source, R.id.teacher_detail_sure_name, "field 'teacher_detail_sure_name'");
    target.teacher_detail_sure_name = finder.castView(view, R.id.teacher_detail_sure_name, "field 'teacher_detail_sure_name'");
    view = finder.findRequiredView(source, R.id.teacher_detail_sure_type, "field 'teacher_detail_sure_type'");
    target.teacher_detail_sure_type = finder.castView(view, R.id.teacher_detail_sure_type, "field 'teacher_detail_sure_type'");
    view = finder.findRequiredView(source, R.id.teacher_detail_sure_free, "field 'teacher_detail_sure_free'");
    target.teacher_detail_sure_free = finder.castView(view, R.id.teacher_detail_sure_free, "field 'teacher_detail_sure_free'");
    view = finder.findRequiredView(source, R.id.teacher_detail_sure_birthday_tv, "field 'teacher_detail_sure_birthday_tv'");
    target.teacher_detail_sure_birthday_tv = finder.castView(view, R.id.teacher_detail_sure_birthday_tv, "field 'teacher_detail_sure_birthday_tv'");
    view = finder.findRequiredView(source, R.id.teacher_detail_sure_sex_tv, "field 'teacher_detail_sure_sex_tv'");
    target.teacher_detail_sure_sex_tv = finder.castView(view, R.id.teacher_detail_sure_sex_tv, "field 'teacher_detail_sure_sex_tv'");
    view = finder.findRequiredView(source, R.id.teacher_detail_sure_content_et, "field 'teacher_detail_sure_content_et'");
    target.teacher_detail_sure_content_et = finder.castView(view, R.id.teacher_detail_sure_content_et, "field 'teacher_detail_sure_content_et'");
    // select_red is both a field and a click target. The one view is cast into the field and then
    // given a listener, and the description mentions both uses for the failure message.
    view = finder.findRequiredView(source, R.id.select_red, "field 'select_red' and method 'onclick'");
    target.select_red = finder.castView(view, R.id.select_red, "field 'select_red'");
    // DebouncingOnClickListener drops a further click that arrives before it re-enables itself, so
    // a quick double tap reaches onclick once. p0 is the clicked view, whose id onclick switches
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_integral, "field 'select_integral' and method 'onclick'");
    target.select_integral = finder.castView(view, R.id.select_integral, "field 'select_integral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_red_count, "field 'tv_red_count'");
    target.tv_red_count = finder.castView(view, R.id.tv_red_count, "field 'tv_red_count'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tv_integral'");
    target.tv_integral = finder.castView(view, R.id.tv_integral, "field 'tv_integral'");
    view = finder.findRequiredView(source, R.id.tv_integral_money, "field 'tv_integral_money'");
    target.tv_integral_money = finder.castView(view, R.id.tv_integral_money, "field 'tv_integral_money'");
    view = finder.findRequiredView(source, R.id.tv_needmoney, "field 'tv_needmoney'");
    target.tv_needmoney = finder.castView(view, R.id.tv_needmoney, "field 'tv_needmoney'");
    view = finder.findRequiredView(source, R.id.teacher_detail_sure_name_et, "field 'teacher_detail_sure_name_et'");
    target.teacher_detail_sure_name_et = finder.castView(view, R.id.teacher_detail_sure_name_et, "field 'teacher_detail_sure_name_et'");
    // ok_tv has no field, so it is only looked up and given a listener. It still fails binding if
    // the layout lacks it.
    view = finder.findRequiredView(source, R.id.ok_tv, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.teacher_detail_sure_birthday_ll, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.teacher_detail_sure_sex_ll, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears only the fields that bind set. Listeners stay attached to the views, and after this
    // any dereference of these fields in the activity throws NullPointerException.
    target.teacher_detail_sure_civ = null;
    target.teacher_detail_sure_name = null;
    target.teacher_detail_sure_type = null;
    target.teacher_detail_sure_free = null;
    target.teacher_detail_sure_birthday_tv = null;
    target.teacher_detail_sure_sex_tv = null;
    target.teacher_detail_sure_content_et = null;
    target.select_red = null;
    target.select_integral = null;
    target.tv_red_count = null;
    target.tv_integral = null;
    target.tv_integral_money = null;
    target.tv_needmoney = null;
    target.teacher_detail_sure_name_et = null;
  }
}
