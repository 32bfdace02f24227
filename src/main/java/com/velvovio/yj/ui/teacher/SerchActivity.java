/*
 * Teacher search screen: setup builds a presenter and asks it at once for hot teachers, and the
 * presenter's success callback fills a three-column grid with the returned entries. Pressing send
 * or Enter in the search box opens TeacherActivity in search mode, carrying the typed name. The
 * activity is both the context and the ISerchView the presenter reports to, and the callback
 * checks that the grid field is still set before using it.
 */
package com.velvovio.yj.ui.teacher;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.TeacherEntry;
import com.velvovio.yj.presenter.teacher.SerchPresenter;
import com.velvovio.yj.ui.adapter.teacher.SerchAdapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.teacher.ISerchView;

import java.util.List;

/**
 * 搜索导师
 */

public class SerchActivity extends BaseActivity implements ISerchView {
    @Bind(R.id.item_home_recyclerview1)
    RecyclerView mLRecyclerView;
    @Bind(R.id.serch_et)
    EditText mSerchEt;

    SerchPresenter mSerchPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_serch;
    }

    @Override
    protected void initViewsAndEvents() {

        initTopBar();
        // The activity is passed twice, as context and as the view that receives
        // showSerchTeacherSuccess, and the hot-teacher request starts as soon as the presenter
        // exists.
        mSerchPresenter = new SerchPresenter(this, this);
        mSerchPresenter.postTeacherHot();

        mSerchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false, so the EditText handles them in its usual
                // way.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The IME action (no key event) or the Enter key's ACTION_UP starts a search, so
                    // one press opens one page. Key-down is consumed and does nothing.
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    String s = mSerchEt.getText().toString();
                    // Empty text is consumed with nothing done. Any other text, including spaces
                    // alone since isEmpty does not trim, is sent as tutor_name with the search
                    // flag.
                    if (!TextUtils.isEmpty(s)) {
                        Bundle b = new Bundle();
                        b.putString("flag", TeacherActivity.FLAG_IS_SERCH);
                        b.putString("tutor_name", s);
                        readyGo(TeacherActivity.class, b);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Null or empty lists return early, so the grid keeps any adapter it already had. Otherwise
     * each call builds a new 3-column layout manager and adapter, handing the adapter the screen
     * width.
     */
    private void initSkill(List<TeacherEntry> entries) {
        if (entries == null || entries.isEmpty()) return;
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        mLRecyclerView.setLayoutManager(layoutManager);
        SerchAdapter mAdapter = new SerchAdapter(mContext, mScreenWidth);
        mAdapter.setDataList(entries);
        mLRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showSerchTeacherSuccess(TeacherEntry entry) {
        // Only status 1 counts as success. The null check covers a response arriving after the
        // binder's unbind has set the grid field to null.
        if (entry.commEntry.status == 1 && mLRecyclerView != null) {
            initSkill(entry.mList);
        }
    }

}
