/*
 * Shows the wallet summary (cash balance, points and coupon count) and links to the withdraw,
 * fund-detail, withdrawal-record, point-detail and withdrawal-account screens. initViewsAndEvents
 * creates WalletPresenter and calls postWallet. The reply comes back through showWalletSuccess,
 * which fills the three bound text views. Each tap is routed by view id in onclick and opens the
 * matching activity.
 */
package com.velvovio.yj.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.UserEntry;
import com.velvovio.yj.presenter.me.WalletPresenter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.me.IWalletView;

public class WalletActivity extends BaseActivity implements IWalletView {
    @Bind(R.id.wallet_money)
    TextView wallet_money;//现金
    @Bind(R.id.wallet_point)
    TextView wallet_point;//积分
    @Bind(R.id.wallet_redpacket)
    TextView wallet_redpacket;//优惠券张数

    /**
     * Created in initViewsAndEvents, with this activity passed as both constructor arguments.
     */
    WalletPresenter walletPresenter;
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
		initTopBar();
        mTopbarTitleTv.setText("我的钱包");
        walletPresenter = new WalletPresenter(this,this);
        // The summary is requested only here, not in onResume, so balances changed on another
        // screen show up again only when this activity is recreated.
        walletPresenter.postWallet();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initStatusBar(false);
    }

    @OnClick({R.id.wallet_withdraw,R.id.wallet_trade,R.id.wallet_withdraw_detail,R.id.wallet_point_detail,R.id.wallet_bank_manager})
    public void onclick(View view){
        // Every id in the annotation has a case. An id added to @OnClick without a case here does
        // nothing when tapped.
        switch (view.getId()) {
            case R.id.wallet_withdraw:// 提现
                readyGo(WithdrawActivity.class);
                break;
            case R.id.wallet_trade:// 资金明细
                readyGo(TradeDetailActivity.class);
                break;
            case R.id.wallet_withdraw_detail:// 提现记录
                readyGo(WithdrawDetailActivity.class);
                break;
            case R.id.wallet_point_detail:// 积分明细
                readyGo(PointActivity.class);
                break;
            case R.id.wallet_bank_manager:// 提现账户管理
                readyGo(WithdrawalsAccountActivity.class);
                break;
        }
    }

    @Override
    public void showWalletSuccess(UserEntry entry) {
        // Status 1 is success; otherwise the server's message is shown as a toast and the old text
        // stays.
        if(entry.commEntry.status == 1){
            wallet_money.setText(entry.money);
            wallet_point.setText(entry.point);
            wallet_redpacket.setText(entry.coupon_num);
        }else{
            showToast(entry.commEntry.msg);
        }
    }

    /**
     * This screen only calls postWallet, so the apply and pay-password callbacks have no work
     * here.
     */
    @Override
    public void showWalletAplaySuccess(CommEntry entry) {

    }

    @Override
    public void showIsSetPayPwdSuccess(CommEntry entry) {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

	@Override
	protected void onPubEvent(EventCenter eventCenter) {
	}
}
