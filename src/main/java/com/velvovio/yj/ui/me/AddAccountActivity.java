/*
 * Adds a withdrawal account, or edits one passed in under the extra "object", as Alipay, WeChat or
 * bank card. Setup pre-fills the form from that entry when present. onClic handles the type
 * picker, loading the bank list and submitting. For Alipay or WeChat, submit posts the account
 * directly through the presenter, and showSuccess(CommEntry) closes the screen on status 1. For a
 * bank card it first asks the presenter to look up the bank name by card number; that answer opens
 * BankInfoActivity with request code 1, and a RESULT_OK result for that code closes this screen as
 * well.
 */
package com.velvovio.yj.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.BankNameEntry;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.GetBankNameEntry;
import com.velvovio.yj.beans.WithdrawalsAccountEntry;
import com.velvovio.yj.presenter.me.AddAccountPresenter;
import com.velvovio.yj.ui.adapter.me.BankAdapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.me.AddAccountView;
import com.zy.uview.MyDialog;

import java.util.List;

/**
 * 添加账户
 */
public class AddAccountActivity extends BaseActivity implements AddAccountView {
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.et_bank_code)
    EditText etBankCode;
    @Bind(R.id.et_user_name)
    EditText etUserName;
    @Bind(R.id.rl_bank)
    RelativeLayout rlBank;
    @Bind(R.id.btnSubmit)
    TextView btnSubmit;

    /**
     * Kept as a string because it is sent as-is to the presenter and the bundle; setup defaults it
     * to "3".
     */
    private String type; // 1支付宝 2微信 3银行
    private AddAccountPresenter presenter;
    /**
     * Account id from the edited entry. When adding a new account it stays null, and the bundle
     * then leaves "id" out.
     */
    private String id;
    /**
     * Read in getBundleExtras. initViewsAndEvents relies on it already being set to choose between
     * add and edit mode.
     */
    private WithdrawalsAccountEntry.DataBean obj;

    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        mTopbarTitleTv.setText("添加账户");
        presenter = new AddAccountPresenter(this, mContext);
        type = "3";
        tvType.setText("银行");
        // bankList is still null here; it is filled later by showSuccess(BankNameEntry) and passed
        // to the adapter through refresh.
        bankAdapter = new BankAdapter(mContext, bankList);
        btnSubmit.setText("下一步");

        if (obj != null){
            id = obj.bankid;
            // type is taken from the entry before the switch, so a value outside 1 to 3 keeps the
            // bank defaults on screen but still sends that number.
            type = obj.type + "";
            switch (obj.type){
                case 1:
                    tvType.setText("支付宝");
                    tvBankName.setText(obj.bank_name);
                    rlBank.setVisibility(View.GONE);
                    btnSubmit.setText("确认");
                    break;
                case 2:
                    tvType.setText("微信");
                    tvBankName.setText(obj.bank_name);
                    rlBank.setVisibility(View.GONE);
                    btnSubmit.setText("确认");
                    break;
                case 3:
                    tvType.setText("银行");
                    rlBank.setVisibility(View.GONE);
                    tvBankName.setText(obj.bank_name);
                    btnSubmit.setText("下一步");
                    break;
            }
            etUserName.setText(obj.user_name);
            etBankCode.setText(obj.bank_code);
        }

        initEvent();
    }

    /**
     * Picking a bank in the adapter only copies its name into the label; the bank id comes later
     * from the card-number lookup.
     */
    private void initEvent() {
        bankAdapter.setOnItemClickListener(new BankAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                tvBankName.setText(bankList.get(position).banks_name);
            }
        });
    }


    /**
     * Answer to presenter.post. Status 1 means saved and closes the screen; otherwise the server
     * message is shown and the form stays open.
     */
    @Override
    public void showSuccess(CommEntry entry) {
        if (entry.status == 1){
            showToast("保存成功");
            finish();
        }else{
            showToast(entry.msg);
        }
    }

    /**
     * Answer to getBankslists. On a non-1 status the list stays null, so the next tap on the bank
     * row requests it again.
     */
    @Override
    public void showSuccess(BankNameEntry entry) {
        if (entry.commEntry.status == 1){
            bankList = entry.data;
            bankAdapter.refresh(bankList);
        }
    }

    private List<BankNameEntry.DataBean> bankList;
    private BankAdapter bankAdapter;

    /**
     * Answer to getBankName, which runs only for bank cards. An empty bank name returns without
     * any message or navigation.
     */
    @Override
    public void showSuccess(GetBankNameEntry entry) {
        if (entry.commEntry.status == 1){
            if (TextUtils.isEmpty(entry.data.banks_name)){
                return;
            }

            tvBankName.setText(entry.data.banks_name);
            // The bank id is also kept as the label's hint text; the bundle below takes it
            // straight from the response.
            tvBankName.setHint(entry.data.banksid);

            // The inputs are read again at response time, so edits made while the lookup was
            // pending are carried forward.
            String bank_code = etBankCode.getEditableText().toString();
            String bankName = tvBankName.getText().toString();
            String userName = etUserName.getText().toString();
            Bundle bundle = new Bundle();
            bundle.putString("bank_code", bank_code);
            bundle.putString("bank_name", bankName);
            bundle.putString("user_name", userName);
            bundle.putString("banks_id", entry.data.banksid);
            bundle.putString("type", type);
            if (!TextUtils.isEmpty(id))
                bundle.putString("id", id);
            // Request code 1 must match the check in onActivityResult, or this screen stays open
            // after the bank details are saved.
            readyGoForResult(BankInfoActivity.class, 1, bundle);
        }else{
            showToast(entry.commEntry.msg);
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
        return R.layout.activity_add_account;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    /**
     * Shared handler for the three views wired by the binder, told apart by view id.
     */
    @OnClick({R.id.tv_type, R.id.rl_bank, R.id.btnSubmit})
    public void onClic(View v){
        switch (v.getId()){
            case R.id.tv_type:
                MyDialog.ShowDialog(mContext, "", new String[]{"支付宝", "微信", "银行"}, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String val) {
                        switch (val){
                            // Alipay and WeChat put the type label into the bank-name field, and
                            // that label is what post sends as the bank name.
                            case "支付宝":
                                type = "1";
                                tvBankName.setText("支付宝");
                                tvType.setText("支付宝");
                                rlBank.setVisibility(View.GONE);
                                btnSubmit.setText("确认");
                                break;
                            case "微信":
                                type = "2";
                                tvBankName.setText("微信");
                                tvType.setText("微信");
                                rlBank.setVisibility(View.GONE);
                                btnSubmit.setText("确认");
                                break;
                            case "银行":
                                type = "3";
                                // Bank clears the name, since for a bank card it comes from the
                                // card-number lookup.
                                tvBankName.setText("");
                                tvType.setText("银行");
                                rlBank.setVisibility(View.GONE);
                                btnSubmit.setText("下一步");
                                break;
                        }
                    }
                });
                break;
            case R.id.rl_bank:
                // The list is fetched only while none is loaded, and the return leaves the switch
                // right after the request is sent.
                if (bankList == null){
                    showLoadingDialog("请稍后");
                    presenter.getBankslists();
                    return;
                }
                break;
            case R.id.btnSubmit:
                String bank_code = etBankCode.getEditableText().toString();
                String bankName = tvBankName.getText().toString();
                String userName = etUserName.getText().toString();
                // For a bank card, the card number and name must both be present before the
                // lookup; for the other types, post runs without these checks and with an empty
                // last argument.
                if (type.equals("3")){
                    if (TextUtils.isEmpty(bank_code)) {
                        showToast("请填写银行卡卡号");
                        return;
                    }
                    if (TextUtils.isEmpty(userName)) {
                        showToast("请输入姓名");
                        return;
                    }
                    presenter.getBankName(bank_code);
                }else{
                    presenter.post(id, type, bankName, bank_code, userName, "");
                }
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        obj = (WithdrawalsAccountEntry.DataBean) extras.getSerializable("object");
    }

    @Override
    public void showFail(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are needed: cancelling BankInfoActivity keeps this form open so the user
        // can correct it.
        if (resultCode == RESULT_OK && requestCode == 1){
            finish();
        }
    }
}
