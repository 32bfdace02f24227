/*
 * Plays a live stream for a viewer and shows whether it is live. The activity calls setValue with
 * the topic's detail. That picks a pull address, starts playback if the view exists, and asks the
 * activity for the chat room. restart replays the same address later, and stopWatching stops
 * playback and marks the live as ended.
 */
package com.velvovio.yj.live.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.velvovio.yj.R;
import com.velvovio.yj.beans.ClassRoomEntry;
import com.velvovio.yj.live.LiveRoomActivity;
import com.velvovio.yj.live.base.LiveBaseFragment;

/**
 * The audience's player: plays the live channel's pull address and asks for the chat room.
 */
public class AudienceFragment extends LiveBaseFragment {
    private VideoView mVideoView;
    private TextView mStateTv;
    /**
     * Set only by setValue; while it is null, restart does nothing.
     */
    private String mPullUrl;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_audience, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVideoView = (VideoView) findViewById(R.id.live_video_view);
        mStateTv = (TextView) findViewById(R.id.live_state_tv);
    }

    /** The live topic's detail: plays its channel (HLS, else HTTP, else RTMP) and asks for its chat room. */
    public void setValue(ClassRoomEntry entry) {
        ClassRoomEntry.ChannelBean channel = entry.channel;
        // Example: an empty HLS address and a non-empty HTTP one give the HTTP address. If both
        // are empty, the RTMP address is taken as it is.
        mPullUrl = !TextUtils.isEmpty(channel.getHlsPullUrl()) ? channel.getHlsPullUrl()
                : !TextUtils.isEmpty(channel.getHttpPullUrl()) ? channel.getHttpPullUrl() : channel.getRtmpPullUrl();
        restart();
        ((LiveRoomActivity) getActivity()).getChatRoomInfo(entry.chatroom.getRoomid());
    }

    public void restart() {
        // Returns quietly before the view exists or before an address was chosen. mStateTv is
        // bound together with mVideoView in onViewCreated.
        if (mPullUrl == null || mVideoView == null) {
            return;
        }
        mStateTv.setText("直播中");
        mVideoView.setVideoURI(Uri.parse(mPullUrl));
        mVideoView.start();
    }

    public void stopWatching() {
        mVideoView.stopPlayback();
        mStateTv.setText("直播已结束");
    }
}
