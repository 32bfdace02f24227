/*
 * A fragment for the personal page. getContentViewLayoutID names its layout, and
 * initViewsAndEvents uses the bound fields to set the title and the top-right icon, then hooks the
 * scroll view so the top bar fades in as the content scrolls. Clicks on the five menu rows and the
 * top-right icon all reach onclick, which opens one screen per view id through readyGo. The
 * visibility callbacks and onPubEvent are empty.
 */
package com.velvovio.yj.ui.tool.mjpp;

import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.yj.R;
import com.velvovio.yj.ui.LoginActivity;
import com.velvovio.yj.ui.MainActivity;
import com.velvovio.yj.ui.YJApplication;
import com.velvovio.yj.ui.base.BaseFragment;
import com.velvovio.yj.ui.me.BillActivity;
import com.velvovio.yj.ui.me.MyInfoActivity;
import com.velvovio.yj.ui.me.SysActivity;
import com.velvovio.yj.ui.me.ToolActivity;
import com.velvovio.yj.ui.me.WalletActivity;
import com.velvovio.yj.ui.view.base.BaseView;
import com.zy.util.yc.DensityUtil;

public class PpAcitivity extends BaseFragment implements BaseView {

    @Bind(R.id.home_top_title)
    TextView home_top_title;
    @Bind(R.id.home_top_right_iv)
    ImageView home_top_right_iv;

    @Bind(R.id.me_topview)
    View me_topview;
    @Bind(R.id.me_scrollview)
    NestedScrollView me_scrollview;

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pp;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        home_top_title.setText("我的");
        home_top_right_iv.setImageResource(R.mipmap.me_07);
        initScrollView();
    }

    private void initScrollView() {
        new DensityUtil(mContext);
        // height is the scroll distance, in pixels, over which the bar fades from transparent to
        // opaque: 100 dp converted for the screen density.
        int height = DensityUtil.dip2px(100);
        me_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // alpha and scale are fields of the listener, so they keep their values between scroll
            // events; alpha starts at 0.
            int alpha = 0;
            float scale = 0;

            @Override
            public void onScrollChange(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Example: with height 300 px and y 150, scale is 0.5 and alpha is (int) 127.5 =
                // 127, so the bar is half transparent. y 0 gives alpha 0, and y equal to height
                // gives 255.
                if (y <= height) {
                    scale = (float) y / height;//算出滑动距离比例
                    alpha = (int) (scale * 255 );//得到透明度
                    me_topview.setBackgroundColor(Color.argb(alpha, 67, 83, 170));//设置标题的背景颜色
                } else {//超出范围后保持不透明
                    // Past height, the colour is set only while alpha is below 255, so later
                    // scroll events beyond that point don't repaint. A fling that jumps straight
                    // past height still ends fully opaque.
                    if (alpha < 255) {
                        alpha = 255;
                        me_topview.setBackgroundColor(Color.argb(alpha, 67, 83, 170));
                    }
                }
            }
        });
    }

    @OnClick({R.id.me_nickname, R.id.me_myinfo, R.id.me_wallet, R.id.me_bill, R.id.me_tool, R.id.home_top_right_iv})
    public void onclick(View view) {
        // Each listed id opens one screen; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.me_nickname://我的昵称
                // A null or empty token opens the login screen; otherwise the main screen opens.
                if (TextUtils.isEmpty(YJApplication.TOKEN)) {
                    readyGo(LoginActivity.class);
                } else {
                    readyGo(MainActivity.class);
                }
                break;
            case R.id.me_myinfo://我的资料
                readyGo(MyInfoActivity.class);
                break;
            case R.id.me_wallet://我的钱包
                readyGo(WalletActivity.class);
                break;
            case R.id.me_bill://我的账单
                readyGo(BillActivity.class);
                break;
            case R.id.me_tool://常用工具
                readyGo(ToolActivity.class);
                break;
            case R.id.home_top_right_iv://右上角按钮
                readyGo(SysActivity.class);
                break;
        }
    }

}
