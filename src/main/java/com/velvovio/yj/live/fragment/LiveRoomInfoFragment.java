/*
 * Fragment that shows the anchor's avatar and a horizontal strip of room members, created with a
 * flag that says whether the viewer is an audience member. The host pushes data in: full member
 * lists, chat room notifications, single-member changes and the avatar URL, each passed to the
 * adapter or to Glide. The adapter and views are only assigned in onViewCreated, so these calls
 * need the view to exist first. The back button hands off to the host activity's back handling.
 */
package com.velvovio.yj.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvovio.yj.R;
import com.velvovio.yj.live.LiveRoomActivity;
import com.velvovio.yj.live.adapter.AdapterLiveRoomMember;
import com.velvovio.yj.live.base.LiveBaseFragment;
import com.velvovio.yj.third.im.DemoCache;
import com.velvovio.yj.utils.MLog;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;

import java.util.List;

/**
 * 主播自身信息 <p/>
 */
public class LiveRoomInfoFragment extends LiveBaseFragment {

    // extra
    public static final String EXTRA_IS_AUDIENCE = "is_audence";

    // UI
    private ImageView headImageView;// 主播头像

    // 房间成员列表
    AdapterLiveRoomMember adapterLiveRoomMember;
    RecyclerView recyclerView;

    //是否是观众，默认观众
    boolean isAudience;

    /**
     * Storing the flag in the arguments Bundle lets it survive fragment recreation; onCreateView
     * reads it back.
     */
    public static LiveRoomInfoFragment getInstance(boolean isAudience){
        LiveRoomInfoFragment fragment = new LiveRoomInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_IS_AUDIENCE,isAudience);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable
            Bundle savedInstanceState) {
        // The default of true applies only when the key is absent, which getInstance never allows.
        isAudience = getArguments().getBoolean(EXTRA_IS_AUDIENCE,true);
        return inflater.inflate(R.layout.fragment_live_top,container,false);
    }

    @Override
    public void onViewCreated(View view,@Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        initView();
    }

    /**
     * view
     */
    private void initView() {
        headImageView = (ImageView) findViewById(R.id.civ_live_top_creator_head);
        recyclerView = (RecyclerView) findViewById(R.id.rv_live_top_member);

        // The cast requires the host activity to be a LiveRoomActivity; any other host throws
        // ClassCastException on click.
        findViewById(R.id.fl_live_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LiveRoomActivity) getActivity()).onBackPressed();
            }
        });

        initRecycleView();
    }

    private void initRecycleView() {
        adapterLiveRoomMember = new AdapterLiveRoomMember();
        recyclerView.setAdapter(adapterLiveRoomMember);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }


    /**
     * 成员信息列表刷新
     */
    public void updateMember(List<ChatRoomMember> members) {
        adapterLiveRoomMember.update(members);
    }

    /**
     * 通知消息处理
     */
    public void onReceivedNotification(ChatRoomNotificationAttachment attachment) {
        // Only index 0 of the target account and nick lists is used, so further targets are
        // ignored and empty lists throw IndexOutOfBoundsException.
        final ChatRoomMember chatRoomMember = new ChatRoomMember();
        chatRoomMember.setAccount(attachment.getTargets().get(0));
        chatRoomMember.setNick(attachment.getTargetNicks().get(0));

        //是观众，或者聊天user不是主播，执行下方法
        if (isAudience || !chatRoomMember.getAccount().equals(DemoCache.getAccount())) {
            // For an anchor (isAudience false), notifications whose target equals
            // DemoCache.getAccount() are skipped. Example: for target "a1" with
            // DemoCache.getAccount() returning "a1", a member-in is ignored, so the anchor never
            // appears in their own list. Audience members process every notification. Notification
            // types not listed in the switch change nothing.
            switch (attachment.getType()) {
                case ChatRoomMemberIn: // 观众进入
                    adapterLiveRoomMember.addMember(chatRoomMember);
                    break;
                case ChatRoomMemberExit: // 观众主动退出 或者被踢
                case ChatRoomMemberKicked: // 观众被踢
                    adapterLiveRoomMember.removeMember(chatRoomMember);
                    break;
                // The member built above carries only account, nick and the mute flag, and that is
                // what updateSingleMember receives.
                case ChatRoomMemberMuteAdd: // 设置禁言
                    chatRoomMember.setMuted(true);
                    adapterLiveRoomMember.updateSingleMember(chatRoomMember);
                    break;
                case ChatRoomMemberMuteRemove: // 解除禁言
                    chatRoomMember.setMuted(false);
                    adapterLiveRoomMember.updateSingleMember(chatRoomMember);
                    break;
            }
        }
    }

    /**
     * 成员信息更新
     */
    public void updateMemberState(ChatRoomMember chatRoomMember) {
        adapterLiveRoomMember.updateSingleMember(chatRoomMember);
    }


    /**
     * The lookup by account is done entirely by the adapter.
     */
    public ChatRoomMember getMember(String account){
        return adapterLiveRoomMember.getMember(account);
    }


    /**
     * 刷新房间信息
     */
    public void refreshRoomInfo(ChatRoomInfo info) {
    }


    /**
     * Glide.with(this) ties the request to this fragment's lifecycle. The placeholder shows while
     * the image loads, and headImageView must already be assigned by initView.
     */
    public void setAnchorMember(String url){
        MLog.e("直播头像  "+url);
        Glide.with(this)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.nim_avatar_default))
                .into(headImageView);
    }

}
