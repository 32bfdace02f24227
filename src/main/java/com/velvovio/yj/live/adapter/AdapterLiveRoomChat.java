/*
 * Shows chat-room messages in a RecyclerView with the newest message at the top. Each row picks
 * one of two layouts by message direction, so the user's own messages and other people's messages
 * look different. The adapter holds a single list of IMMessage; update replaces it and
 * insertItemData adds to its front.
 */
package com.velvovio.yj.live.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class AdapterLiveRoomChat extends RecyclerView.Adapter<ViewHolderLiveRoomChat> {

    private static final String TAG = "AdapterLiveRoomChat";

    private List<IMMessage> dataList = new ArrayList<>();

    //更新list
    public void update(List<IMMessage> dataList) {
        // The given list is stored as it is, so later inserts also change the caller's list, and
        // the list must allow add.
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    //添加数据
    public void insertItemData(IMMessage data) {
        // New messages go in at index 0, which keeps the list newest-first and animates only that
        // one row.
        dataList.add(0, data);
        notifyItemInserted(0);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is 1 for outgoing messages and 0 for all others.
        // ViewHolderLiveRoomChat.getInstance uses the same numbers to choose the right or left
        // layout.
        if (dataList.get(position).getDirect().getValue() == MsgDirectionEnum.Out.getValue()) {
            return 1;//自己
        } else {
            return 0;//他人
        }
    }

    @Override
    public ViewHolderLiveRoomChat onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolderLiveRoomChat.getInstance(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolderLiveRoomChat holder, int position) {
        holder.setValue(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

}
