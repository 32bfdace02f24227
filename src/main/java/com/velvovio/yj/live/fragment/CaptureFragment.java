/*
 * Drives the anchor's push stream and mirrors its state in a label. Once its view exists, it asks
 * the activity for the chat room of the channel just created; the activity later calls startLive
 * with the push address. The capture library reports back through handleMessage. On success the
 * fragment tells the activity the live started and has it log into the chat room. An error or a
 * stop reports a disconnect.
 */
package com.velvovio.yj.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.LSMediaCapture.lsMediaCapture;
import com.velvovio.yj.R;
import com.velvovio.yj.live.LiveRoomActivity;
import com.velvovio.yj.live.base.LiveBaseFragment;

/**
 * The anchor's camera and stream: asks for the chat room, pushes to the channel, then enters the chat room.
 */
public class CaptureFragment extends LiveBaseFragment implements lsMediaCapture.lsMessageHandler {
    private lsMediaCapture mCapture;
    private TextView mStateTv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_capture, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mStateTv = (TextView) findViewById(R.id.live_state_tv);
        mCapture = new lsMediaCapture(this);
        LiveRoomActivity activity = (LiveRoomActivity) getActivity();
        // Needs creationLiveBean already set on the activity before this view is created.
        activity.getChatRoomInfo(activity.creationLiveBean.getData().getChatroom().getRoomid());
    }

    public void startLive(String pushUrl) {
        // The label shows connecting until the library reports back in handleMessage.
        mStateTv.setText("正在连接直播...");
        mCapture.startLiveStreaming(pushUrl);
    }

    @Override
    public void handleMessage(int msg, Object object) {
        LiveRoomActivity activity = (LiveRoomActivity) getActivity();
        // A message that arrives after the fragment is detached finds no activity and is dropped.
        if (activity == null) {
            return;
        }
        switch (msg) {
            case lsMediaCapture.MSG_START_LIVESTREAMING_FINISHED:
                mStateTv.setText("直播中");
                activity.onStartLivingFinished();
                // The chat room is entered only after the stream has started, and after the
                // activity was told so.
                activity.loginChatRoom();
                break;
            // A failed start and a finished stop both end in the same disconnected state.
            case lsMediaCapture.MSG_START_LIVESTREAMING_ERROR:
            case lsMediaCapture.MSG_STOP_LIVESTREAMING_FINISHED:
                mStateTv.setText("直播已断开");
                activity.onLiveDisconnect();
                break;
        }
    }

    public void destroyController() {
        // Null only if the view was never created; then there is no stream to stop.
        if (mCapture != null) {
            mCapture.stopLiveStreaming();
        }
    }
}
