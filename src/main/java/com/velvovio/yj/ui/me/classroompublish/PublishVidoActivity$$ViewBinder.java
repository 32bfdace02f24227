/*
 * Wires the video-publishing screen's views to the activity. bind finds each required view id and
 * casts it into the matching field. It also attaches debounced click listeners to the video image
 * and the top-bar right text, and both forward to target.onclick, which switches on the view id.
 * unbind nulls the five fields but leaves the listeners on the views.
 */
package com.velvovio.yj.ui.me.classroompublish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class PublishVidoActivity$$ViewBinder<T extends com.velvovio.yj.ui.me.classroompublish.PublishVidoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.publishvideo_tv, "field 'publishvideo_tv'");
    target.publishvideo_tv = finder.castView(view, R.id.publishvideo_tv, "field 'publishvideo_tv'");
    view = finder.findRequiredView(source, R.id.publishvideo_iv, "field 'publishvideo_iv' and method 'onclick'");
    target.publishvideo_iv = finder.castView(view, R.id.publishvideo_iv, "field 'publishvideo_iv'");
    // DebouncingOnClickListener drops a click that follows too closely after a handled one, so a
    // quick double tap cannot open the dialog or submit twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onclick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.et_publish_video_title, "field 'titleEdit'");
    target.titleEdit = finder.castView(view, R.id.et_publish_video_title, "field 'titleEdit'");
    view = finder.findRequiredView(source, R.id.et_publish_video_money, "field 'moneyEdit'");
    target.moneyEdit = finder.castView(view, R.id.et_publish_video_money, "field 'moneyEdit'");
    view = finder.findRequiredView(source, R.id.et_publish_video_describe, "field 'describeEdit'");
    target.describeEdit = finder.castView(view, R.id.et_publish_video_describe, "field 'describeEdit'");
    // The top-bar text is looked up only to attach a listener; no field holds it, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.topbar_right_text, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onclick(clicked);
        }
      });
  }

  @Override public void unbind(T target) {
    target.publishvideo_tv = null;
    target.publishvideo_iv = null;
    target.titleEdit = null;
    target.moneyEdit = null;
    target.describeEdit = null;
  }
}
