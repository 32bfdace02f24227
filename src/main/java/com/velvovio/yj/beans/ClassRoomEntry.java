package com.velvovio.yj.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A topic (ftype 1 image and text, 2 video, 3 live), as the forum replies give it.
 */
public class ClassRoomEntry implements MultiItemEntity, Serializable {

    public String fid;
    public String fc_id;
    public String fc_name;
    public String ftype;
    public String title;
    public String top_pic;
    public String uid;
    public String nickname;
    public String views;
    public String price;
    public String addtime;
    public String avatar;
    public String content;
    public String free;
    public String video;
    public String payed;
    public String v_url;
    public String channel_cid;
    public String vid;
    public String roomid;
    public String ftitle;
    public String fcontent;
    public String fimg;
    public String flink;
    public String duration;
    public String income_amount;
    public boolean is_myself;

    /** 0: a topic row; 1: the tutor header row of the tutor detail list. */
    public int type;
    public transient TeacherDetailEntry mTeacherDetailEntry;

    public ChannelBean channel;
    public ChatroomBean chatroom;

    public CommEntry commEntry;
    public List<ClassRoomEntry> mList;

    @Override
    public int getItemType() {
        return type;
    }

    /** The live channel: where the anchor pushes and the audience pulls. */
    public static class ChannelBean implements Serializable {
        private String httpPullUrl;
        private String hlsPullUrl;
        private String rtmpPullUrl;
        private String name;
        private String pushUrl;

        public String getHttpPullUrl() {
            return httpPullUrl;
        }

        public void setHttpPullUrl(String httpPullUrl) {
            this.httpPullUrl = httpPullUrl;
        }

        public String getHlsPullUrl() {
            return hlsPullUrl;
        }

        public void setHlsPullUrl(String hlsPullUrl) {
            this.hlsPullUrl = hlsPullUrl;
        }

        public String getRtmpPullUrl() {
            return rtmpPullUrl;
        }

        public void setRtmpPullUrl(String rtmpPullUrl) {
            this.rtmpPullUrl = rtmpPullUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPushUrl() {
            return pushUrl;
        }

        public void setPushUrl(String pushUrl) {
            this.pushUrl = pushUrl;
        }
    }

    /** The live topic's chat room. */
    public static class ChatroomBean implements Serializable {
        private String roomid;
        private boolean valid;
        private String announcement;
        private String queuelevel;
        private boolean muted;
        private String name;
        private String broadcasturl;
        private String onlineusercount;
        private String ext;
        private String creator;

        public String getRoomid() {
            return roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }

        public void setAnnouncement(String announcement) {
            this.announcement = announcement;
        }

        public void setQueuelevel(String queuelevel) {
            this.queuelevel = queuelevel;
        }

        public void setMuted(boolean muted) {
            this.muted = muted;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setBroadcasturl(String broadcasturl) {
            this.broadcasturl = broadcasturl;
        }

        public void setOnlineusercount(String onlineusercount) {
            this.onlineusercount = onlineusercount;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }
    }
}
