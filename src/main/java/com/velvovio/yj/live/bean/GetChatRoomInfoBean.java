/*
 * Holds the parsed reply that lists the chat room's addresses as strings.
 */
package com.velvovio.yj.live.bean;

import java.util.List;

/**
 * The reply of nim/getchatroomaddr.html: {status, msg, data: {addr: [...]}}.
 */
public class GetChatRoomInfoBean {
    private int status;
    private String msg;
    private DataBean data;

    public static class DataBean {
        private List<String> addr;
    }
}
