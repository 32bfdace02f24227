/*
 * Binds GameActivity's list and top bar views to its fields and sends clicks on two layout views
 * to its onclick method. bind looks up each view by id and fails if one is missing. unbind clears
 * only the two view fields and leaves the click listeners on their views.
 */
package com.velvovio.yj.ui.game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class GameActivity$$ViewBinder<T extends GameActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recyclerview, "field 'mLRecyclerView'");
		target.mLRecyclerView = (LRecyclerView) finder.castView(view, R.id.recyclerview, "field 'mLRecyclerView'");
		view = finder.findRequiredView(source, R.id.game_topbar, "field 'mTopBar'");
		target.mTopBar = view;
		// Both click targets share one debounced listener type that forwards the clicked view, so
		// onclick tells them apart by view id.
		view = finder.findRequiredView(source, R.id.ok_tv, "method 'onclick'");
		((View) view).setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(View clicked) {
					target.onclick(clicked);
				}
			});
		view = finder.findRequiredView(source, R.id.topbar_right_text, "method 'onclick'");
		((View) view).setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(View clicked) {
					target.onclick(clicked);
				}
			});
	}
	@Override
	public void unbind(T target) {
		target.mLRecyclerView = null;
		target.mTopBar = null;

	}
}
