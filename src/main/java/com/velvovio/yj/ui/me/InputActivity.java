/*
 * Single-field input screen that returns its text to the activity that started it. getBundleExtras
 * reads the "flag" extra, and initViewsAndEvents titles the screen from that flag. Tapping "保存"
 * (save) sends the text back as the result, keyed by that same flag.
 */
package com.velvovio.yj.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.base.BaseView;

/**
 *
 * desc   : 输入
 */
public class InputActivity extends BaseActivity implements BaseView {

    /**
     * This value both picks the title and names the result extra. For "nickname", the screen is
     * titled "姓名" (name) and the typed text comes back under the key "nickname".
     */
    String flag;

    @Bind(R.id.input_et)
    EditText input_et;

    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        mTopbarRightTv.setText("保存");
        // Only "nickname" gets a title here; any other flag sets no title.
        if("nickname".equals(flag)){
            mTopbarTitleTv.setText("姓名");
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        flag = extras.getString("flag");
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
        return R.layout.activity_input;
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

    @OnClick(R.id.topbar_right_text)
    public void onclick(View v){
        // Only topbar_right_text is bound to this method, so this test always holds.
        if(v.getId() == R.id.topbar_right_text){
            String input = input_et.getText().toString();
            if(TextUtils.isEmpty(input)){
                showToast("请输入");
                return;
            }
            // The result is RESULT_OK with the text stored under the flag key. For example, flag
            // "nickname" and input "abc" give the extra nickname=abc, and finish then returns to
            // the starting activity.
            Intent intent = new Intent();
            intent.putExtra(flag,input);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
