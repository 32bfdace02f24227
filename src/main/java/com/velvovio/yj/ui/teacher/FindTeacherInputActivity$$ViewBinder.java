/*
 * Connects FindTeacherInputActivity to its inflated layout. bind looks up each required view by id
 * in the source, casts it and stores it in the matching activity field, and wires click listeners
 * that all forward to the activity's single onclick method. unbind later clears the same fields.
 * The fields stay null until bind has run, so bind must come before any code that reads them.
 */
package com.velvovio.yj.ui.teacher;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

/**
 * Fifteen views are stored in fields and four more get only a click listener. The text passed with
 * each lookup names the field or method, and it appears in the error when a required view is
 * missing or has the wrong type.
 */
public class FindTeacherInputActivity$$ViewBinder<T extends FindTeacherInputActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Lookups run in a fixed sequence, and a missing required id ends binding with an exception,
	 * so every field after it stays unset.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The local view is reused for every lookup, and each value is used by its cast or
		// listener right after it is assigned.
		view = finder.findRequiredView(source, R.id.item_home_recyclerview2, "field 'mLRecyclerView'");
		target.mLRecyclerView = (RecyclerView) finder.castView(view, R.id.item_home_recyclerview2, "field 'mLRecyclerView'");
		view = finder.findRequiredView(source, R.id.findteacher_date_tv, "field 'findteacher_date_tv'");
		target.findteacher_date_tv = (TextView) finder.castView(view, R.id.findteacher_date_tv, "field 'findteacher_date_tv'");
		view = finder.findRequiredView(source, R.id.findteacher_sex_tv, "field 'findteacher_sex_tv'");
		target.findteacher_sex_tv = (TextView) finder.castView(view, R.id.findteacher_sex_tv, "field 'findteacher_sex_tv'");
		view = finder.findRequiredView(source, R.id.find_paymoney, "field 'find_paymoney'");
		target.find_paymoney = (TextView) finder.castView(view, R.id.find_paymoney, "field 'find_paymoney'");
		view = finder.findRequiredView(source, R.id.find_content_et, "field 'find_content_et'");
		target.find_content_et = (EditText) finder.castView(view, R.id.find_content_et, "field 'find_content_et'");
		view = finder.findRequiredView(source, R.id.teacher_detail_sure_name_et, "field 'teacher_detail_sure_name_et'");
		target.teacher_detail_sure_name_et = (EditText) finder.castView(view, R.id.teacher_detail_sure_name_et, "field 'teacher_detail_sure_name_et'");
		// select_red is both stored and made clickable, which is why its description names a field
		// and a method together.
		view = finder.findRequiredView(source, R.id.select_red, "field 'select_red' and method 'onclick'");
		target.select_red = (LinearLayout) finder.castView(view, R.id.select_red, "field 'select_red'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			// The debouncing base class drops a further click that arrives before it re-enables
			// itself, so a fast double tap reaches onclick only once.
			@Override public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.select_integral, "field 'select_integral' and method 'onclick'");
		target.select_integral = (ImageView) finder.castView(view, R.id.select_integral, "field 'select_integral'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_red_count, "field 'tv_red_count'");
		target.tv_red_count = (TextView) finder.castView(view, R.id.tv_red_count, "field 'tv_red_count'");
		view = finder.findRequiredView(source, R.id.tv_integral, "field 'tv_integral'");
		target.tv_integral = (TextView) finder.castView(view, R.id.tv_integral, "field 'tv_integral'");
		view = finder.findRequiredView(source, R.id.tv_integral_money, "field 'tv_integral_money'");
		target.tv_integral_money = (TextView) finder.castView(view, R.id.tv_integral_money, "field 'tv_integral_money'");
		view = finder.findRequiredView(source, R.id.teacher_user_ordernum_tv, "field 'teacher_user_ordernum_tv'");
		target.teacher_user_ordernum_tv = (TextView) finder.castView(view, R.id.teacher_user_ordernum_tv, "field 'teacher_user_ordernum_tv'");
		view = finder.findRequiredView(source, R.id.teacher_user_comm_tv, "field 'teacher_user_comm_tv'");
		target.teacher_user_comm_tv = (TextView) finder.castView(view, R.id.teacher_user_comm_tv, "field 'teacher_user_comm_tv'");
		view = finder.findRequiredView(source, R.id.teacher_user_fanc_tv, "field 'teacher_user_fanc_tv'");
		target.teacher_user_fanc_tv = (TextView) finder.castView(view, R.id.teacher_user_fanc_tv, "field 'teacher_user_fanc_tv'");
		view = finder.findRequiredView(source, R.id.tv_miaosu, "field 'tv_miaosu'");
		target.tv_miaosu = (TextView) finder.castView(view, R.id.tv_miaosu, "field 'tv_miaosu'");
		// findteacher_sex, findteacher_date, findteacher_pay and find_next have no field in the
		// activity. Only their clicks are forwarded, and onclick tells the views apart by id.
		view = finder.findRequiredView(source, R.id.findteacher_sex, "method 'onclick'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.findteacher_date, "method 'onclick'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.findteacher_pay, "method 'onclick'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.find_next, "method 'onclick'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onclick(p0);
			}
		});
	}

	/**
	 * Only the fields are cleared here. The click listeners stay on the views and keep their
	 * reference to the target.
	 */
	@Override public void unbind(T target) {
		target.mLRecyclerView = null;
		target.findteacher_date_tv = null;
		target.findteacher_sex_tv = null;
		target.find_paymoney = null;
		target.find_content_et = null;
		target.teacher_detail_sure_name_et = null;
		target.select_red = null;
		target.select_integral = null;
		target.tv_red_count = null;
		target.tv_integral = null;
		target.tv_integral_money = null;
		target.teacher_user_ordernum_tv = null;
		target.teacher_user_comm_tv = null;
		target.teacher_user_fanc_tv = null;
		target.tv_miaosu = null;
	}
}
