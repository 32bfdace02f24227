/*
 * Lets the user confirm a bank account's holder name and submit it. The launch extras supply the
 * account details, and initViewsAndEvents shows the bank name and the prefilled holder name and
 * creates the presenter. A submit tap sends everything through AddAccountPresenter.post. The
 * presenter answers through the AddAccountView callbacks, and only the CommEntry one acts: on
 * success it closes the screen so the caller gets RESULT_OK.
 */
package com.velvovio.yj.ui.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.BankNameEntry;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.GetBankNameEntry;
import com.velvovio.yj.presenter.me.AddAccountPresenter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.me.AddAccountView;

public class BankInfoActivity extends BaseActivity implements AddAccountView {
    /**
     * Created in initViewsAndEvents; onClick uses it, so a submit tap relies on that setup having
     * run.
     */
    private AddAccountPresenter presenter;
    /**
     * Sent as the first argument of post; onClick's local id shadows it, hence the this.id there.
     */
    private String id;
    private String type;
    private String bank_code;
    private String bank_name;
    private String user_name;
    private String banks_id;

    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.et_user_name)
    EditText etPhone;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bank_info;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * All six values come from the launch extras. A missing key gives null, which reaches
     * presenter.post unchanged; the holder's name is read from the field that it fills.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        this.id = extras.getString("id");
        this.type = extras.getString("type");
        this.bank_code = extras.getString("bank_code");
        this.bank_name = extras.getString("bank_name");
        this.user_name = extras.getString("user_name");
        this.banks_id = extras.getString("banks_id");
    }

    @Override
    protected void initViewsAndEvents() {

        initTopBar();
        mTopbarTitleTv.setText("添加账户");
        // Shows the values stored by getBundleExtras; the bank name is display-only, while the
        // holder name stays editable and is read back on submit.
        tvBankName.setText(bank_name);
        etPhone.setText(user_name);
        presenter = new AddAccountPresenter(this,mContext);
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @OnClick({R.id.btnSubmit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnSubmit) {
            // The holder's name is the one in the field, which starts with the launch extra; every
            // other argument comes from the launch extras.
            presenter.post(this.id, type, bank_name, bank_code, etPhone.getText().toString(), banks_id);
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void showFail(String msg) {

    }

    @Override
    public void showSuccess(BankNameEntry entry) {

    }

    @Override
    public void showSuccess(GetBankNameEntry entry) {

    }

    @Override
    public void showSuccess(CommEntry entry) {
        // Status 1 is the only success case: the result is set before finish so the launching
        // screen gets RESULT_OK, and any other status only shows the server message and keeps the
        // form open for another try.
        if (entry.status == 1) {
            showToast("保存成功");
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            showToast(entry.msg);
        }
    }
}
