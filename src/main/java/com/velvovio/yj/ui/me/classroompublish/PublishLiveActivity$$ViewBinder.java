/*
 * Binds the live-publishing screen's views to the activity's fields. bind looks up each view id in
 * source, failing if any is absent, and casts the ones stored as EditText or ImageView. unbind
 * clears all five fields so the activity no longer holds the views, and bind must run before any
 * field is read.
 */
package com.velvovio.yj.ui.me.classroompublish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.velvovio.yj.R;

public class PublishLiveActivity$$ViewBinder<T extends com.velvovio.yj.ui.me.classroompublish.PublishLiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_title, "field 'title'");
    target.title = finder.castView(view, R.id.et_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'money'");
    target.money = finder.castView(view, R.id.et_money, "field 'money'");
    view = finder.findRequiredView(source, R.id.btn_open_live, "field 'openLive'");
    // Both button fields are plain View, so they are stored without a cast.
    target.openLive = view;
    view = finder.findRequiredView(source, R.id.btn_bottom_open_live_management, "field 'liveManagement'");
    target.liveManagement = view;
    view = finder.findRequiredView(source, R.id.iv_live_upload_top_pic, "field 'topPic'");
    target.topPic = finder.castView(view, R.id.iv_live_upload_top_pic, "field 'topPic'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.money = null;
    target.openLive = null;
    target.liveManagement = null;
    target.topPic = null;
  }
}
