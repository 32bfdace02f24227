/*
 * Keeps the chat-room member avatar list, with muted members placed before unmuted ones. Members
 * are matched by account string, so each account appears at most once through addMember. Each
 * change to the list calls notifyDataSetChanged, which redraws the whole list.
 */
package com.velvovio.yj.live.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.List;

public class AdapterLiveRoomMember extends RecyclerView.Adapter<ViewHolderLiveRoomMember> {

    private static final String TAG = "AdapterLiveRoomMember";

    private List<ChatRoomMember> dataList = new ArrayList<>();

    //更新list，禁言用户排在前面
    public void update(List<ChatRoomMember> dataList) {

        // Makes sure there is a list to fill even if the field was cleared to null.
        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }

        this.dataList.clear();
        List<ChatRoomMember> dataListNoMuted = new ArrayList<>();
        List<ChatRoomMember> dataListMuted = new ArrayList<>();

        // The members are split into two lists, and each keeps its original order. For example,
        // [A, B muted, C] becomes [B, A, C].
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isMuted()) {
                dataListMuted.add(dataList.get(i));
            } else {
                dataListNoMuted.add(dataList.get(i));
            }
        }

        // Muted members are added first, so they appear first on screen.
        this.dataList.addAll(dataListMuted);
        this.dataList.addAll(dataListNoMuted);

        this.notifyDataSetChanged();
    }

    //添加用户，已存在时返回 false
    public boolean addMember(ChatRoomMember chatRoomMember) {

        // Checks for an existing member with the same account; a duplicate leaves the list
        // unchanged and returns false.
        for (int i = 0; i < dataList.size(); i++){
            if (dataList.get(i).getAccount().equals(chatRoomMember.getAccount())){
                return false;
            }
        }

        // A new member goes to the end of the list, whatever its muted state.
        dataList.add(chatRoomMember);
        this.notifyDataSetChanged();

        return true;
    }

    //从列表移除用户
    public void removeMember(ChatRoomMember chatRoomMember){
        for (int i = 0; i < dataList.size(); i++){
            if (dataList.get(i).getAccount().equals(chatRoomMember.getAccount())){
                // Only the first member whose account matches is removed, and the break stops the
                // loop right after, so the index shift caused by removal never matters.
                dataList.remove(i);
                this.notifyDataSetChanged();
                break;
            }
        }
    }

    //刷新单个用户
    public void updateSingleMember(ChatRoomMember chatRoomMember) {

        for (int i = 0; i < dataList.size(); i++) {
            ChatRoomMember member = dataList.get(i);
            if (member.getAccount().equals(chatRoomMember.getAccount())) {
                // The stored object is updated in place and then moved. A member who becomes muted
                // goes to index 0; one who is unmuted goes to the end. For example, muting C in
                // [A, B, C] gives [C, A, B].
                member.setMuted(chatRoomMember.isMuted());
                dataList.remove(member);
                if (chatRoomMember.isMuted()){
                    dataList.add(0, member);
                }else {
                    dataList.add(member);
                }
                this.notifyDataSetChanged();
                break;
            }
        }
    }

    //获取单个用户信息
    public ChatRoomMember getMember(String account) {

        // Returns null both when there is no list and when no account matches.
        if (dataList == null){
            return null;
        }

        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getAccount().equals(account)) {
                return dataList.get(i);
            }
        }
        return null;
    }

    @Override
    public ViewHolderLiveRoomMember onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so the view type is not used here.
        return ViewHolderLiveRoomMember.getInstance(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolderLiveRoomMember holder, int position) {
        holder.setValue(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

}
