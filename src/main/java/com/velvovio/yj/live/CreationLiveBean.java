/*
 * Holds the parsed reply of creating a live channel and its chat room. The fields have no setters,
 * so they hold whatever the parser that built the object wrote into them.
 */
package com.velvovio.yj.live;

import com.velvovio.yj.beans.ClassRoomEntry;

/**
 * The reply of nim/getchannel.html: {status, msg, data: {channel: {pushUrl, ...}, chatroom: {roomid, ...}}}.
 */
public class CreationLiveBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean pairs the channel with the chat room. The capture screen reads the chat room's id
     * from here to ask for the room.
     */
    public static class DataBean {
        private ClassRoomEntry.ChannelBean channel;
        private ClassRoomEntry.ChatroomBean chatroom;

        public ClassRoomEntry.ChannelBean getChannel() {
            return channel;
        }

        public ClassRoomEntry.ChatroomBean getChatroom() {
            return chatroom;
        }
    }
}
