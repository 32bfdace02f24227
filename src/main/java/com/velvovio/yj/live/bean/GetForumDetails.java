/*
 * Holds only the status and message of the topic-detail reply.
 */
package com.velvovio.yj.live.bean;

/**
 * The reply of forum/detail.html, of which the live room reads nothing.
 */
public class GetForumDetails {
    private int status;
    private String msg;
}
