/*
 * Collects free-text feedback and submits it. Tapping the top-bar "提交" (submit) text runs onclick,
 * which rejects empty input with a toast and otherwise passes the text to
 * FeedBackPresenter.postFeedBack. The presenter reports back through showFeedBackSuccess, which
 * closes the screen on status 1 and otherwise shows the server message. The presenter is created
 * in initViewsAndEvents, so onclick depends on that method having run first.
 */
package com.velvovio.yj.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.FeedBackCateEntry;
import com.velvovio.yj.presenter.me.FeedBackPresenter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.me.IFeedBackView;

/**
 *
 * desc   : 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements IFeedBackView {

    @Bind(R.id.feedback_et)
    EditText feedback_et;

    /**
     * Created in initViewsAndEvents with this activity passed for both arguments, and null before
     * then.
     */
    FeedBackPresenter feedBackPresenter;

    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        mTopbarTitleTv.setText("意见反馈");
        mTopbarRightTv.setText("提交");
        feedBackPresenter = new FeedBackPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_fedback;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void showFeedBackSuccess(CommEntry commEntry) {
        // Status 1 means the feedback was accepted: the user sees "已提交" (submitted) and the screen
        // closes. Any other status keeps the typed text and shows commEntry.msg, so the user can
        // submit again.
        if(commEntry.status == 1){
            showToast("已提交");
            finish();
        }else{
            showToast(commEntry.msg);
        }
    }

    @Override
    public void showFeedBackCateList(FeedBackCateEntry commEntry) {

    }

    @OnClick(R.id.topbar_right_text)
    public void onclick(View view) {
        String feedback = feedback_et.getText().toString();
        // TextUtils.isEmpty only catches zero-length text, so input made only of spaces is still
        // posted.
        if(TextUtils.isEmpty(feedback)){
            showToast("请输入反馈内容");
            return;
        }
        feedBackPresenter.postFeedBack(feedback);
    }
}
