/*
 * Callbacks a live-room request layer delivers to its screen, each carrying the whole parsed
 * reply: the chat-room address reply, the topic-detail reply and the outcome of a follow request.
 */
package com.velvovio.yj.live;

import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.live.bean.GetChatRoomInfoBean;
import com.velvovio.yj.live.bean.GetForumDetails;
import com.velvovio.yj.ui.view.base.BaseView;

/**
 * The live room: its chat room address, the topic's detail and following the anchor.
 */
public interface ILiveRoomView extends BaseView {
    void onGetChatRoomInfo(GetChatRoomInfoBean bean);

    void onGetGambitDetailsInfo(GetForumDetails bean);

    void onFollow(CommEntry entry);
}
