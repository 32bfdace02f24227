/*
 * Shows an order list split into status tabs, one BillFragment per tab, for either the buyer side
 * or the other side, chosen by the "flag" extra. initViewsAndEvents sets the title from that flag
 * and calls initializeViews. initializeViews builds the fragment list and the tab-name list in
 * step, hands them to the pager and tab strip, and hooks the search field. Typing pushes the
 * current text into every fragment, while Enter on a non-empty field broadcasts it on the default
 * EventBus and hides the keyboard.
 */
package com.velvovio.yj.ui.me;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.obsessive.library.smartlayout.SmartTabLayout;
import com.velvovio.obsessive.library.widgets.XViewPager;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.NavigationEntity;
import com.velvovio.yj.ui.adapter.base.BaseVPFragmentAdapter2;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.fragments.me.BillFragment;
import com.velvovio.yj.ui.view.base.BaseView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BillActivity extends BaseActivity implements BaseView {


    //全部 flag bill
    public static final int FLAG_BILL_ALL = 0;
    /**
     * These are the values stored under "flagbill" in each tab's fragment arguments; FLAG_BILL_ALL
     * is the first tab in both layouts.
     */
    public static final int FLAG_BILL_DFK = 1;
    public static final int FLAG_BILL_DJD = 2;
    public static final int FLAG_BILL_DQD = 3;
    public static final int FLAG_BILL_YWC = 4;
    public static final int FLAG_BILL_DPJ = 5;

    //所有flag status
    public static final int FLAG_ORDER_NOPAY0 = 0;
    public static final int FLAG_ORDER_NOPAY1 = 1;
    public static final int FLAG_ORDER_DJD2 = 2;
    public static final int FLAG_ORDER_YJD3 = 3;
    public static final int FLAG_ORDER_YWC4 = 4;
    public static final int FLAG_ORDER_DPJ5 = 5;

    /**
     * Read from the "flag" extra; only an exact match with FLAG_FROM_USER selects the buyer
     * layout, so null or any other value gets the other one.
     */
    String mFlag;

    @Bind(R.id.fragment_classroom_tab_smart)
    SmartTabLayout mSmartTabLayout;
    @Bind(R.id.classroom_container)
    XViewPager mViewPager;

    @Bind(R.id.serch_et)
    EditText serch_et;

    /**
     * Compared with mFlag by equals, never by identity, so the extra must carry this exact text.
     */
    public final static String FLAG_FROM_USER = "buyer";
    public final static String FLAG_FROM_TEACHER = "seller";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bill;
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

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        this.mFlag = extras.getString("flag");
    }

    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        // The title and the tab set follow the same test, so they always agree.
        if (FLAG_FROM_USER.equals(mFlag))
            mTopbarTitleTv.setText("我的订单");
        else
            mTopbarTitleTv.setText("服务订单");
        initializeViews();
    }

    public void initializeViews() {
        // Both lists are appended together, one name per fragment, so a tab position indexes the
        // same entry in each, and createTabView relies on that.
        final List<NavigationEntity> navigationList = new ArrayList<>();
        final List<Fragment> fragments = new ArrayList<>();
        BillFragment fragment = new BillFragment();
        Bundle b = new Bundle();
        b.putString("flag",mFlag);
        b.putInt("flagbill",FLAG_BILL_ALL);
        fragment.setArguments(b);
        fragments.add(fragment);
        navigationList.add(new NavigationEntity("全部", R.drawable.selector_home_bottom1));
        // Buyer order is all, FLAG_BILL_DFK, FLAG_BILL_DJD, FLAG_BILL_DQD, FLAG_BILL_DPJ,
        // FLAG_BILL_YWC: six tabs. Otherwise it is all, DJD, DQD, DFK, YWC: five tabs, with DFK
        // moved after DQD and no DPJ tab.
        if (FLAG_FROM_USER.equals(mFlag)) {
            fragment = new BillFragment();
            b = new Bundle();
            b.putString("flag",mFlag);
            b.putInt("flagbill",FLAG_BILL_DFK);
            fragment.setArguments(b);
            fragments.add(fragment);
            navigationList.add(new NavigationEntity("待付款", R.drawable.selector_home_bottom2));
        }
        fragment = new BillFragment();
        b = new Bundle();
        b.putString("flag",mFlag);
        b.putInt("flagbill",FLAG_BILL_DJD);
        fragment.setArguments(b);
        fragments.add(fragment);
        navigationList.add(new NavigationEntity("待解答", R.drawable.selector_home_bottom3));
        fragment = new BillFragment();
        b = new Bundle();
        b.putString("flag",mFlag);
        b.putInt("flagbill",FLAG_BILL_DQD);
        fragment.setArguments(b);
        fragments.add(fragment);
        navigationList.add(new NavigationEntity("待确认", R.drawable.selector_home_bottom3));
        if (!FLAG_FROM_USER.equals(mFlag)) {
            fragment = new BillFragment();
            b = new Bundle();
            b.putString("flag",mFlag);
            b.putInt("flagbill",FLAG_BILL_DFK);
            fragment.setArguments(b);
            fragments.add(fragment);
            navigationList.add(new NavigationEntity("待付款", R.drawable.selector_home_bottom2));
        }
        if (FLAG_FROM_USER.equals(mFlag)) {
            fragment = new BillFragment();
            b = new Bundle();
            b.putString("flag",mFlag);
            b.putInt("flagbill",FLAG_BILL_DPJ);
            fragment.setArguments(b);
            fragments.add(fragment);
            navigationList.add(new NavigationEntity("待评价", R.drawable.selector_home_bottom3));
        }
        fragment = new BillFragment();
        b = new Bundle();
        b.putString("flag",mFlag);
        b.putInt("flagbill",FLAG_BILL_YWC);
        fragment.setArguments(b);
        fragments.add(fragment);
        navigationList.add(new NavigationEntity("已完成", R.drawable.selector_home_bottom3));
        // The offscreen limit is set to the tab count, 6 for the buyer layout and 5 otherwise.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new BaseVPFragmentAdapter2(getSupportFragmentManager(), fragments));

        final LayoutInflater inflater  = LayoutInflater.from(mContext);
        // Each tab is inflated from layout_smart_classroom and labelled with the navigationList
        // name at its position; the drawable stored in each entry is not read here.
        mSmartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup viewGroup, int position, PagerAdapter adapter) {
                View convertView = inflater.inflate(R.layout.layout_smart_classroom, viewGroup, false);

                ((TextView) convertView.findViewById(R.id.custom_tab_notification_mark)).setText(navigationList.get(position).mName);
                return convertView;
            }
        });
        // The custom provider is installed first, since the tab strip builds its tabs when the
        // pager is attached.
        mSmartTabLayout.setViewPager(mViewPager);
        mViewPager.setEnableScroll(true);

        // This is the live path; unlike Enter, it does not require non-empty text.
        serch_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including deletions down to empty, and passes false to each
                // fragment's setSearchKey; the cast holds because only BillFragment instances were
                // added.
                for (int i = 0;i<fragments.size();i++) {
                    BillFragment f = (BillFragment)fragments.get(i);
                    f.setSearchKey(s.toString(),false);
                }
            }
        });

        serch_et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是回车键去掉键盘
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // One press gives a key-down and a key-up; the key-down is taken, and only the
                    // key-up searches.
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    String str = serch_et.getEditableText().toString();
                    // An empty field shows a prompt and returns false, which leaves the Enter
                    // key-up unconsumed and posts nothing.
                    if (TextUtils.isEmpty(str)) {
                        showToast("请输入订单编号");
                        return false;
                    }
                    // The search text goes out under EVENT_CODE_SEARCHORDER to whatever
                    // subscribers are registered on the default bus; this path does not call the
                    // fragments directly.
                    EventCenter<String> event1 = new EventCenter<>(EventCenter.EVENT_CODE_SEARCHORDER, str);
                    EventBus.getDefault().post(event1);
                    InputMethodManager imm = (InputMethodManager) BillActivity.this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // 隐藏软键盘
                    if (v != null && imm.isActive()) {
                        // Hides the keyboard only when an input method is active and the key came
                        // from a view; the key-up is consumed either way.
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    return true;
                }
                // Keys other than Enter are left to the field's normal handling.
                return false;
            }
        });

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
