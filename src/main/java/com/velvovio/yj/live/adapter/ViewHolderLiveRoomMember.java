/*
 * Builds and fills one round avatar cell in the member list, loading each member's avatar URL with
 * Glide.
 */
package com.velvovio.yj.live.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.velvovio.yj.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

public class ViewHolderLiveRoomMember extends RecyclerView.ViewHolder {

    private static final String TAG = "ViewHolderLiveRoomMember";
    private CircleImageView headImage; //头像

    public static ViewHolderLiveRoomMember getInstance(ViewGroup parent) {
        // The cell is inflated with the parent, but attachToRoot is false, so the RecyclerView
        // adds it to the layout itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_live_top_member, parent, false);
        return new ViewHolderLiveRoomMember(view);
    }

    private ViewHolderLiveRoomMember(View view) {
        super(view);
        headImage = (CircleImageView) view.findViewById(R.id.civ_list_item_top_member_header);
    }

    /**
     *
     * @param chatRoomMember 成员数据
     */
    public void setValue(ChatRoomMember chatRoomMember) {

        String headUrl = chatRoomMember.getAvatar();
        // No placeholder is set here, unlike the chat rows, so the image shows nothing until the
        // load finishes.
        Glide.with(itemView.getContext()).load(headUrl).into(headImage);
    }
}
