/*
 * Builds and fills one chat-message row. getInstance inflates the right-side layout for view type
 * 1 and the left-side layout for any other type. setValue logs the message fields, picks an avatar
 * source and sets the text. The avatar comes from the chat-room message extension when it is
 * present, and otherwise from the NIM user info for the sender account.
 */
package com.velvovio.yj.live.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvovio.yj.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class ViewHolderLiveRoomChat extends RecyclerView.ViewHolder {

    private static final String TAG = "ViewHolderLiveRoomChat";
    private CircleImageView headImage; //头像
    private TextView content; //内容

    /**
     * The view type comes from AdapterLiveRoomChat.getItemViewType, where 1 means the message was
     * sent by the user.
     */
    public static ViewHolderLiveRoomChat getInstance(ViewGroup parent, int viewType) {

        View view;

        if (viewType == 1){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_live_room_chat_right, parent, false);
        }else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_live_room_chat_left, parent, false);
        }

        return new ViewHolderLiveRoomChat(view);
    }

    private ViewHolderLiveRoomChat(View view) {
        super(view);
        headImage = (CircleImageView) view.findViewById(R.id.iv_header);
        content = (TextView) view.findViewById(R.id.tv_content);
    }

    /**
     * @param chatMessage 消息实体类
     */
    public void setValue(IMMessage chatMessage) {

        // These Log.i lines only write message fields to the log; they do not change the row.
        Log.i(TAG, "setValue:SessionId  " + chatMessage.getSessionId());
        Log.i(TAG, "setValue:Content " + chatMessage.getContent());
        Log.i(TAG, "setValue:FromAccount " + chatMessage.getFromAccount());
        Log.i(TAG, "setValue:FromNick " + chatMessage.getFromNick());
        Log.i(TAG, "setValue:PushContent " + chatMessage.getPushContent());
        Log.i(TAG, "setValue:Uuid " + chatMessage.getUuid());
        Log.i(TAG, "setValue:FromClientType " + chatMessage.getFromClientType());
        Log.i(TAG, "setValue:TeamMsgAckCount " + chatMessage.getTeamMsgAckCount());
        Log.i(TAG, "setValue:TeamMsgUnAckCount " + chatMessage.getTeamMsgUnAckCount());

        //获取用户 ID
        String account = chatMessage.getFromAccount();
        //获取用户信息
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
        //根据 ChatRoomMessage 获取 ChatRoomMessageExtension 对象|可直接获取当前发送人最新的昵称与头像地址
        ChatRoomMessageExtension chatRoomMessageExtension = ((ChatRoomMessage)chatMessage).getChatRoomMessageExtension();
        //ChatRoomMessage 所有发送者信息从 ChatRoomMessageExtension 中获取
        if (chatRoomMessageExtension != null) {
            Glide.with(itemView.getContext())
                    .load(chatRoomMessageExtension.getSenderAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.nim_avatar_default))
                    .into(headImage);
        } else if (userInfo != null) {
            Glide.with(itemView.getContext())
                    .load(userInfo.getAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.nim_avatar_default))
                    .into(headImage);
        }

        // The text is set in every case, whether or not an avatar was found.
        content.setText(chatMessage.getContent());
    }
}
