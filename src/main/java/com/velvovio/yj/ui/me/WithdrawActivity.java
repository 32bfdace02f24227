/*
 * Runs the cash withdrawal screen. Setup asks WalletPresenter for the balance, tip text and fee
 * percentage, and asks WithdrawalsAccountPresenter for the saved accounts. A text watcher
 * recomputes the fee line on each edit of the amount. Tapping submit first asks whether a payment
 * password is set: if one is, a password dialog appears and its confirm sends the withdrawal with
 * the chosen account; if not, the user is sent to set one up. The account in dataBean comes from
 * either the first saved account or the account screen's result, whichever arrives last.
 */
package com.velvovio.yj.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.UserEntry;
import com.velvovio.yj.beans.WithdrawalsAccountEntry;
import com.velvovio.yj.presenter.me.WalletPresenter;
import com.velvovio.yj.presenter.me.WithdrawalsAccountPresenter;
import com.velvovio.yj.ui.RegActivity;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.me.IWalletView;
import com.velvovio.yj.ui.view.me.WithdrawalsAccountView;
import com.velvovio.yj.utils.CommUtil;
import com.zy.util.code.StringUtils;
import com.zy.util.pwdui.DialogWidget;
import com.zy.util.pwdui.PayPasswordView;

import java.math.BigDecimal;

public class WithdrawActivity extends BaseActivity implements IWalletView, WithdrawalsAccountView {
    @Bind(R.id.me_bank_name)
    TextView me_bank_name;// 银行名称
    @Bind(R.id.me_bank_num)
    TextView me_bank_num;// 银行卡号
    @Bind(R.id.withdraw_money)
    TextView withdraw_money;// 可提现余额
    @Bind(R.id.tv_tip)
    TextView tv_tip;//提示
    @Bind(R.id.tv_percent)
    TextView tv_percent;//手续费提示
    @Bind(R.id.withdraw_input_et)
    EditText withdraw_input_et;// 提现金额

    WalletPresenter walletPresenter;
    private WithdrawalsAccountPresenter presenter;
    DialogWidget mDialogWidget;
    /**
     * The account the withdrawal is sent to. It stays null until an account reply or an
     * account-screen result provides one, and onSurePay refuses to submit while it is null.
     */
    WithdrawalsAccountEntry.DataBean dataBean;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdraw;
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
        mTopbarTitleTv.setText("提现");
        walletPresenter = new WalletPresenter(this, this);
        presenter =new WithdrawalsAccountPresenter(this, mContext);
        walletPresenter.postWallet();
        // Asks for the first page of saved accounts; showSuccess uses only the first entry of the
        // reply.
        presenter.post(1);
        withdraw_input_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input, or input that is not a number yet such as ".", counts as 0, so the
                // fee line shows 0 rather than failing to parse.
                String str = s.length() > 0 ? s.toString() : "0";
                double and;
                try {
                    and = new BigDecimal(str).doubleValue() * percent;
                } catch (NumberFormatException e) {
                    and = 0;
                }
                BigDecimal bigDecimal = new BigDecimal(and);
                // Rounds to three decimal places, then prints through float. With percent 0.05,
                // typing 12.5 gives 0.625 and typing 100 gives 5.0, not 5.000.
                String listString = ""+bigDecimal.setScale(3, 4).floatValue();
                // The test uses the unrounded value, so a negative amount or a zero percent shows
                // 0 rather than a negative or zero decimal.
                if (bigDecimal.floatValue() > 0)
                    tv_percent.setText(String.format("提现手续费%s元",listString));
                else
                    tv_percent.setText(String.format("提现手续费%s元",0));
            }
        });


    }
    @Override
    protected void onResume() {
        super.onResume();
        initStatusBar(false);
    }

    @OnClick({R.id.me_bank,R.id.reg_ok})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.me_bank://添加提现账户
                Bundle mBundle=new Bundle();
                mBundle.putBoolean("isWithdraw", true);
                // The chosen account comes back to onActivityResult under request code 100.
                readyGoForResult(WithdrawalsAccountActivity.class, 100,mBundle);
                break;
            case R.id.reg_ok:
                    // Submitting does not send the withdrawal yet. It first checks the pay
                    // password, and showIsSetPayPwdSuccess continues the flow.
                    walletPresenter.postIsSetPayPwd();
                break;
        }
    }

    @Override
    public void showWalletSuccess(UserEntry entry) {
        if (entry.commEntry.status == 1) {
            withdraw_money.setText(entry.money);
            tv_tip.setText(entry.tip);
            // A whole percent such as 5 becomes 0.05. Until this reply arrives percent is 0, and
            // the fee line only updates on the next edit.
            percent = entry.percent/100;
        } else {
            showToast(entry.commEntry.msg);
        }
    }

    double percent = 0;
    @Override
    public void showIsSetPayPwdSuccess(CommEntry entry) {
        if (entry.status == 1){
            // Only a dataVaule of "1" opens the password dialog; any other value, null included,
            // opens RegActivity in set-pay-password mode.
            if ("1".equals(entry.dataVaule)){
                String sMoney=withdraw_input_et.getText().toString();

                // The dialog displays the absolute typed amount passed through
                // StringUtils.floatTo2, while the request below sends sMoney as typed.
                mDialogWidget = new DialogWidget(this, PayPasswordView.getInstance(PayPasswordView.FLAG_FORM_PAY, StringUtils.floatTo2(Math.abs(CommUtil.stringToFloat(sMoney))), this, new PayPasswordView.OnPayListener() {

                    @Override
                    public void onCancelPay() {
                        mDialogWidget.dismiss();
                    }

                    @Override
                    public void onSurePay(String password) {
                        mDialogWidget.dismiss();
                        // The account is checked only after the password is entered, so a missing
                        // account is reported after the dialog has closed.
                        if(dataBean==null){
                            showToast("请先添加提现账户");
                            return;
                        }
                        // The reply arrives in showWalletAplaySuccess, which closes this screen on
                        // status 1.
                        walletPresenter.postWithdrawAplay(dataBean.bankid, sMoney, password,"提现");
                    }
                }).getView());
                mDialogWidget.show();
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("flag", RegActivity.FLAG_SET_PAYPWD);
                readyGo(RegActivity.class,bundle);
            }
        }else {
            showToast(entry.msg);
        }
    }

    @Override
    public void showWalletAplaySuccess(CommEntry entry) {
        if (entry.status == 1){
            showToast("提现申请已提交，请耐心等待");
            finish();
        }else {
            showToast(entry.msg);
        }
    }

    @Override
    public void showSuccess(WithdrawalsAccountEntry withdrawalsAccountEntry) {
        try{
            // An empty or missing list leaves dataBean and the labels as they were. Any exception
            // while filling them is printed and ignored.
            if(withdrawalsAccountEntry!=null&&withdrawalsAccountEntry.data!=null&&!withdrawalsAccountEntry.data.isEmpty()){
                dataBean = withdrawalsAccountEntry.data.get(0);
                me_bank_name.setText(dataBean.bank_name);
                me_bank_num.setText(dataBean.bank_code);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showFail(String err) {

    }

    @Override
    public void del(CommEntry entry) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 100 is handled, so a cancelled account screen leaves the
        // current account unchanged.
        switch(resultCode){
            case RESULT_OK:
                switch(requestCode){
                    case 100:
                        // The account screen returns the chosen account as a Serializable extra
                        // under "object", and it replaces any account loaded by showSuccess.
                        dataBean = (WithdrawalsAccountEntry.DataBean) data.getSerializableExtra("object");
                        me_bank_name.setText(dataBean.bank_name);
                        me_bank_num.setText(dataBean.bank_code);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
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
