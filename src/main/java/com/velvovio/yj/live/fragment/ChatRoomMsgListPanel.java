/*
 * Binds a RecyclerView to the chat adapter and routes messages and taps. onMessages passes each
 * message with an attachment to the delegate and adds text messages to the adapter. A message can
 * do both, and a non-text message is never listed. Taps are found by a gesture detector fed from
 * an item-touch listener that never intercepts, so scrolling and child clicks keep working.
 */
package com.velvovio.yj.live.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.velvovio.yj.live.adapter.AdapterLiveRoomChat;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat room's message list, newest first: text messages are shown, attachments go to the
 * delegate, and a tap on a message reports it.
 */
public class ChatRoomMsgListPanel {

    public interface ExtraDelegate {
        void onReceivedCustomAttachment(ChatRoomMessage message);

        void onMessageClick(IMMessage message);
    }

    private final AdapterLiveRoomChat adapter = new AdapterLiveRoomChat();
    /**
     * Handed to the adapter at construction; taps look messages up in it by adapter position.
     */
    private final List<IMMessage> items = new ArrayList<IMMessage>();
    /**
     * Null until setExtraDelegate is called; until then attachments and taps are ignored.
     */
    private ExtraDelegate delegate;

    public ChatRoomMsgListPanel(final RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        adapter.update(items);
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                        // A tap on empty space, or on a child with no adapter position, gives
                        // NO_POSITION and reports nothing.
                        int position = child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
                        if (position != RecyclerView.NO_POSITION && delegate != null) {
                            delegate.onMessageClick(items.get(position));
                        }
                        // Claims the single-tap gesture for the detector; the touch listener below
                        // still lets the event through.
                        return true;
                    }
                });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                // False keeps every touch flowing to the list and its children; the detector only
                // watches.
                return false;
            }
        });
    }

    public void setExtraDelegate(ExtraDelegate delegate) {
        this.delegate = delegate;
    }

    public void onMessages(List<ChatRoomMessage> messages) {
        for (ChatRoomMessage message : messages) {
            // Messages that arrive before a delegate is set get no attachment callback.
            if (message.getAttachment() != null && delegate != null) {
                delegate.onReceivedCustomAttachment(message);
            }
            // A text message with an attachment is both passed to the delegate and listed.
            if (message.getMsgType() == MsgTypeEnum.text) {
                adapter.insertItemData(message);
            }
        }
    }
}
