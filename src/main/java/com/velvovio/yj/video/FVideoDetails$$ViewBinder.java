/*
 * Binds the views of the video details layout to the matching package-private fields of
 * FVideoDetails, and clears them again. bind looks up each view by resource id in the source with
 * findRequiredView, then casts it to the field type with castView. unbind nulls the same ten
 * fields that bind sets, so the target holds no views after unbinding. The description strings,
 * such as "field 'playBtn'", only appear in ButterKnife's error messages.
 */
package com.velvovio.yj.video;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.velvovio.yj.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

/**
 * The generic bound lets any FVideoDetails subclass reuse this binder, because the fields are
 * reached through T.
 */
public class FVideoDetails$$ViewBinder<T extends com.velvovio.yj.video.FVideoDetails> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; each value is read once and then overwritten by the next
        // lookup.
        View view;
        // findRequiredView throws if the id is missing from the layout, so every one of these
        // views must exist in fragment_video_details.
        view = finder.findRequiredView(source, R.id.ac_iv_fragment_video_details_thumbnail, "field 'thumbnailImageView'");
        target.thumbnailImageView = finder.castView(view, R.id.ac_iv_fragment_video_details_thumbnail, "field 'thumbnailImageView'");
        view = finder.findRequiredView(source, R.id.ac_ib_fragment_video_details, "field 'playBtn'");
        // A plain cast is enough because the playBtn field is typed as View, so any view type
        // works for this id.
        target.playBtn = (View) view;
        view = finder.findRequiredView(source, R.id.ac_tv_fragment_video_details_title, "field 'titleTextView'");
        target.titleTextView = finder.castView(view, R.id.ac_tv_fragment_video_details_title, "field 'titleTextView'");
        view = finder.findRequiredView(source, R.id.ac_tv_fragment_video_details_time, "field 'timeTextView'");
        target.timeTextView = finder.castView(view, R.id.ac_tv_fragment_video_details_time, "field 'timeTextView'");
        view = finder.findRequiredView(source, R.id.ac_tv_fragment_video_details_views, "field 'viewsTextView'");
        target.viewsTextView = finder.castView(view, R.id.ac_tv_fragment_video_details_views, "field 'viewsTextView'");
        view = finder.findRequiredView(source, R.id.civ_fragment_video_details_issuer_head, "field 'issuerHeadImageView'");
        target.issuerHeadImageView = finder.castView(view, R.id.civ_fragment_video_details_issuer_head, "field 'issuerHeadImageView'");
        view = finder.findRequiredView(source, R.id.ac_tv_fragment_video_details_issuer_name, "field 'issuerNameTextView'");
        target.issuerNameTextView = finder.castView(view, R.id.ac_tv_fragment_video_details_issuer_name, "field 'issuerNameTextView'");
        view = finder.findRequiredView(source, R.id.ac_tv_fragment_video_details_describe, "field 'describeTextView'");
        target.describeTextView = finder.castView(view, R.id.ac_tv_fragment_video_details_describe, "field 'describeTextView'");
        view = finder.findRequiredView(source, R.id.ac_btn_fragment_video_details_pay, "field 'payBtn'");
        target.payBtn = finder.castView(view, R.id.ac_btn_fragment_video_details_pay, "field 'payBtn'");

        // Binding this layout lets FVideoDetails attach the click that opens the issuer's details.
        view = finder.findRequiredView(source, R.id.rl_user_detail, "field 'rl_user_detail'");
        target.rl_user_detail = finder.castView(view, R.id.rl_user_detail, "field 'rl_user_detail'");
    }

    @Override
    public void unbind(T target) {
        // Drops the view references so the fragment keeps none after its view is gone.
        target.thumbnailImageView = null;
        target.playBtn = null;
        target.titleTextView = null;
        target.timeTextView = null;
        target.viewsTextView = null;
        target.issuerHeadImageView = null;
        target.issuerNameTextView = null;
        target.describeTextView = null;
        target.payBtn = null;
        target.rl_user_detail = null;
    }
}
