/*
 * Shows one classroom video's details and decides whether it can be played or must be paid for.
 * initViewsAndEvents starts with play disabled and installs click handlers, which wait for
 * setValue before they act. setValue fills the views from a ClassRoomEntry and, for free or
 * already paid videos, enables play and hides the pay button. The pay button asks PayPresenter to
 * check out, and a successful check-out opens PayActivity. A matching activity result makes the
 * hosting ClassRoomDetailActivity fetch the details again.
 */
package com.velvovio.yj.video;

import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.ClassRoomEntry;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.GoodsprepareEntry;
import com.velvovio.yj.presenter.teacher.PayPresenter;
import com.velvovio.yj.ui.base.BaseFragment;
import com.velvovio.yj.ui.pay.PayActivity;
import com.velvovio.yj.ui.teacher.ClassRoomDetailActivity;
import com.velvovio.yj.ui.view.teacher.IPayView;
import com.velvovio.yj.utils.CommUtil;
import com.velvovio.yj.utils.glide.GlideApp;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public class FVideoDetails extends BaseFragment implements IPayView {
    @Bind(R.id.ac_iv_fragment_video_details_thumbnail)
    AppCompatImageView thumbnailImageView;
    @Bind(R.id.ac_ib_fragment_video_details)
    View playBtn;
    @Bind(R.id.ac_tv_fragment_video_details_title)
    AppCompatTextView titleTextView;
    @Bind(R.id.ac_tv_fragment_video_details_time)
    AppCompatTextView timeTextView;
    @Bind(R.id.ac_tv_fragment_video_details_views)
    AppCompatTextView viewsTextView;
    @Bind(R.id.civ_fragment_video_details_issuer_head)
    CircleImageView issuerHeadImageView;
    @Bind(R.id.ac_tv_fragment_video_details_issuer_name)
    AppCompatTextView issuerNameTextView;
    @Bind(R.id.ac_tv_fragment_video_details_describe)
    AppCompatTextView describeTextView;
    @Bind(R.id.ac_btn_fragment_video_details_pay)
    AppCompatButton payBtn;
    @Bind(R.id.rl_user_detail)
    RelativeLayout rl_user_detail;

    /**
     * Stays empty until setValue finds the video free or paid, so the play handler can tell "not
     * yet unlocked" from a real address.
     */
    private String vUrl = "";

    /**
     * The entry last passed to setValue; the click handlers and the check-out result read it, and
     * it is null before the first setValue.
     */
    ClassRoomEntry entry;

    PayPresenter payPresenter;

    @Override
    protected void initViewsAndEvents() {

        // Play stays disabled until setValue unlocks the video; pay starts enabled so a paid video
        // can be bought.
        playBtn.setEnabled(false);
        payBtn.setEnabled(true);
        // Created here, so payPresenter is null before initViewsAndEvents runs.
        payPresenter = new PayPresenter(this,getContext());
        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also guards a free or paid entry whose v_url is empty.
                if (vUrl.isEmpty()) {
                    showToast("无视频地址");
                    return;
                }
                VideoPlayerActivity.startActivity(getActivity(), vUrl);
            }
        });

        rl_user_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until setValue has set entry.
                if (entry != null) {
                    CommUtil.doTeacherDetail(mContext,entry.uid);
                }
            }
        });

        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks out goods of type "classroom" by entry.fid, once setValue has set entry. The
                // result arrives in showGoodsCheckOutSuccess.
                if (entry != null) {
                    payPresenter.postGoodsCheckOut("classroom",entry.fid,null,null,null,null);
                }
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
    private boolean isFreeVideo(String isFree){
        // Only the exact string "1" counts; a null value throws NullPointerException.
        return isFree.equals("1");
    }
    private boolean isPayVideo(String isPay){
        return isPay.equals("1");
    }
    /**
     * Needs the views bound and initViewsAndEvents already run, since it writes to the views and
     * reads mContext.
     */
    public void setValue(ClassRoomEntry entry) {
        this.entry = entry;
        String prefixedTopPic = BaseApi.ROOT_IMG + entry.top_pic;
        // A top_pic containing "http" anywhere is used as it is; otherwise, for example,
        // "img/a.jpg" becomes BaseApi.ROOT_IMG + "img/a.jpg".
        String topPicUrl = entry.top_pic.contains("http")?entry.top_pic: prefixedTopPic;
        String audience = entry.views + "人观看";
        // The avatar is always prefixed, with no "http" check.
        String avatar = BaseApi.ROOT_IMG + entry.avatar;
        GlideApp.with(mContext).load(topPicUrl).dontAnimate().fitCenter().into(thumbnailImageView);
        titleTextView.setText(entry.title);
        timeTextView.setText(entry.addtime);
        viewsTextView.setText(audience);
        GlideApp.with(mContext).load(avatar).dontAnimate().fitCenter().into(issuerHeadImageView);
        issuerNameTextView.setText(entry.nickname);
        describeTextView.setText(entry.content);
        // The free flag is checked first, then payed; either one enables play, hides pay and
        // stores v_url. Otherwise play stays in its current state and pay stays visible.
        if (isFreeVideo(entry.free)){
            playBtn.setEnabled(true);
            payBtn.setVisibility(View.GONE);
            vUrl = entry.v_url;
        }else {
            if (isPayVideo(entry.payed)){
                playBtn.setEnabled(true);
                payBtn.setVisibility(View.GONE);
                vUrl = entry.v_url;
            }else {
                // Example: price "9.9" gives the label "支付9.9元观看视频".
                String btnTitle = "支付"+entry.price+"元观看视频";
                payBtn.setText(btnTitle);
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning false keeps this fragment off the event bus, so onPubEvent receives nothing.
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_video_details;
    }

    @Override
    public void showPayPrepareSuccess(CommEntry entry) {

    }

    @Override
    public void showPaySubmitSuccess(CommEntry entry) {

    }

    @Override
    public void showGoodsPrepareOrSuccess(CommEntry entry) {

    }

    @Override
    public void showGoodsCheckOutSuccess(CommEntry entry) {
        // The parameter shadows the field: status, dataVaule and msg come from the check-out
        // result, while the price comes from the classroom entry in this.entry.
        if (entry.status==1){
           PayActivity.startActivity(getActivity(),entry.dataVaule,this.entry.price,"classroom");
        }else {
            showToast(entry.msg);
        }
    }

    @Override
    public void showGoodsPrepareOrSuccess(GoodsprepareEntry entry) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 10000 and the extra isPay must be true. The cast requires the host
        // activity to be a ClassRoomDetailActivity.
        if (requestCode == 10000 && resultCode == 10000 && data!=null && data.getBooleanExtra("isPay",false)){
            ((ClassRoomDetailActivity)getActivity()).getClassRoomDetail();
        }
    }
}
