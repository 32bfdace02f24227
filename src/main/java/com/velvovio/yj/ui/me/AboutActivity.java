/*
 * Shows the service contact details and app version. During setup it fills the version label from
 * the installed package, creates an AboutPresenter and asks it to post the about request. The
 * presenter answers through showAboutSuccess, which fills the phone, QQ, email and site rows and
 * keeps the phone number for dialing. A tap on the telephone row dials that number, and only after
 * a successful answer has arrived. The network, event and extras hooks from the base class are
 * left empty, and the other overrides return fixed settings.
 */
package com.velvovio.yj.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.AboutEntry;
import com.velvovio.yj.presenter.me.AboutPresenter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.me.IAboutView;
import com.velvovio.yj.utils.CommUtil;
import com.zy.util.yc.PhoneInfoUtils;

public class AboutActivity extends BaseActivity implements IAboutView {
    @Bind(R.id.about_phone)
    TextView about_phone;
    @Bind(R.id.tv_version)
    TextView tv_version;
    @Bind(R.id.about_qq)
    TextView about_qq;
    @Bind(R.id.about_email)
    TextView about_email;
    @Bind(R.id.about_url)
    TextView about_url;

    /**
     * Stays null until showAboutSuccess gets a status-1 response, and onclick uses that to decide
     * whether dialing is possible.
     */
    String phone;
    AboutPresenter aboutPresenter;

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        mTopbarTitleTv.setText("联系我们");
        aboutPresenter = new AboutPresenter(this, this);
        aboutPresenter.postAbout();
        // The version is filled locally and does not wait for the server response.
        tv_version.setText("版本号:" + PhoneInfoUtils.getVersionName(mContext));
    }

    @Override
    protected void onResume() {
        super.onResume();
        initStatusBar(false);
    }

    /**
     * Bound to the telephone row by the generated binder, so its clicks arrive here already
     * debounced.
     */
    @OnClick({ R.id.about_tel})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.about_tel:
                // Before the response arrives, or after a failed one, phone is still null, so a
                // tap does nothing instead of dialing an empty number.
                if (!TextUtils.isEmpty(phone))
                CommUtil.doTel(mContext, phone);
                break;
        }
    }


    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void showAboutSuccess(AboutEntry entry) {
        // Status 1 counts as success. Any other status shows the server's message and leaves the
        // rows and the stored phone number unchanged.
        if (entry.commEntry.status == 1){
            phone = entry.service_phone;
            about_phone.setText("客服电话："+ entry.service_phone);
            about_qq.setText("客服QQ："+ entry.service_qq);
            about_email.setText("客服邮箱："+ entry.service_email);
            about_url.setText(entry.site_url);
        }else{
            showToast(entry.commEntry.msg);
        }
    }
}
