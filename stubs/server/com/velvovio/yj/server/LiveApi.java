/* Part of the backend stand-in (see StubServer): live topics, their stream channel and chat room, opened and closed; the live help page. */
package com.velvovio.yj.server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

class LiveApi {

    static void register(final StubServer s) {
        s.route("site/helpcontent.html", r -> {
            Map<String, Object> help = StubServer.find(s.list("helps"), "a_id", r.p("a_id"));
            if (help == null) {
                throw new StubServer.Fail("文章不存在");
            }
            return new StubServer.Page("<html><body><h3>" + help.get("title") + "</h3><p>" + help.get("content") + "</p></body></html>");
        });
        s.route("user/addlive.html", r -> {
            Map<String, Object> user = r.requireUser();
            String title = r.required("title", "请输入标题");
            String price = ForumApi.price(r, "请输入正确的金额");
            String cover = r.required("top_pic", "请选择直播封面图");
            Map<String, Object> topic = ForumApi.newTopic(s, user, "3", StubServer.find(s.list("fcates"), "ftype", "3"), price);
            topic.put("title", title);
            topic.put("content", title);
            topic.put("top_pic", cover);
            return StubServer.pick(topic, "fid");
        });
        s.route("nim/getchannel.html", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> topic = StubServer.find(s.list("topics"), "fid", r.p("fid"));
            if (topic == null || !"3".equals(topic.get("ftype")) || !user.get("uid").equals(topic.get("uid"))) {
                throw new StubServer.Fail("未获取到讲堂直播");
            }
            String name = "live" + topic.get("fid");
            Map<String, Object> channel = new LinkedHashMap<String, Object>();
            channel.put("name", name);
            channel.put("pushUrl", "rtmp://push.live.example/live/" + name);
            channel.put("httpPullUrl", "http://pull.live.example/live/" + name + ".flv");
            channel.put("hlsPullUrl", "http://pull.live.example/live/" + name + "/playlist.m3u8");
            channel.put("rtmpPullUrl", "rtmp://pull.live.example/live/" + name);
            Map<String, Object> chatroom = new LinkedHashMap<String, Object>();
            chatroom.put("roomid", s.newId());
            chatroom.put("valid", true);
            chatroom.put("announcement", "");
            chatroom.put("queuelevel", "0");
            chatroom.put("muted", false);
            chatroom.put("name", topic.get("title"));
            chatroom.put("broadcasturl", "");
            chatroom.put("onlineusercount", "0");
            chatroom.put("ext", "");
            chatroom.put("creator", user.get("uid"));
            topic.put("channel", channel);
            topic.put("chatroom", chatroom);
            topic.put("roomid", chatroom.get("roomid"));
            return StubServer.pick(topic, "channel", "chatroom");
        });
        s.route("nim/getchatroomaddr.html", r -> {
            r.requireUser();
            room(s, r.p("roomid"));
            return Collections.singletonMap("addr", Collections.singletonList("chatroom.live.example:8080"));
        });
        s.route("nim/toggleclosestatchatroom.html", r -> {
            Map<String, Object> topic = room(s, r.p("roomid"));
            if (!r.requireUser().get("uid").equals(topic.get("uid"))) {
                throw new StubServer.Fail("不是你的直播间");
            }
            ((Map<String, Object>) topic.get("chatroom")).put("valid", false);
            s.roomClosed.accept(r.p("roomid"));
            return null;
        });
    }

    /** The live topic whose chat room is open under the id. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> room(StubServer s, String roomId) throws StubServer.Fail {
        Map<String, Object> topic = StubServer.find(s.list("topics"), "roomid", roomId);
        if (topic == null || !Boolean.TRUE.equals(((Map<String, Object>) topic.get("chatroom")).get("valid"))) {
            throw new StubServer.Fail("聊天室不存在");
        }
        return topic;
    }
}
