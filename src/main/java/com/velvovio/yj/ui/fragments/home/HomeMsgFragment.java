/*
 * Message tab whose only behaviour is opening the system-message screen from the home_msg_sys row;
 * it ignores visibility changes and events.
 */
package com.velvovio.yj.ui.fragments.home;

import android.view.View;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.yj.R;
import com.velvovio.yj.ui.base.BaseFragment;
import com.velvovio.yj.ui.me.MsgActivity;

/**
 * 消息 tab: the way to the system messages, above the IM conversations.
 */
public class HomeMsgFragment extends BaseFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home_msg;
    }

    @Override
    protected void initViewsAndEvents() {
        // getView() must already return the inflated root here, and the lookup fails if
        // home_msg_sys is missing from fragment_home_msg.
        getView().findViewById(R.id.home_msg_sys).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(MsgActivity.class);
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
    }
}
