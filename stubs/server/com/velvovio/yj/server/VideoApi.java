/* Part of the backend stand-in (see StubServer): video upload tokens, the NOS upload host that the app's uploader sends to, video releases and their transcoding. */
package com.velvovio.yj.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class VideoApi {
    static final String NOS_HOST = "nos.upload.example";

    static void register(final StubServer s) {
        s.route("nim/getvdtoken.html", r -> {
            Map<String, Object> token = new LinkedHashMap<String, Object>();
            token.put("vdtoken", UUID.randomUUID().toString());
            token.put("uid", r.requireUser().get("uid"));
            s.list("vdtokens").add(token);
            return StubServer.pick(token, "vdtoken");
        });
        s.route("user/addvart.html", r -> {
            Map<String, Object> user = r.requireUser();
            String title = r.required("title", "请输入视频标题");
            String price = ForumApi.price(r, "请输入正确的视频单价");
            Map<String, Object> video = mine(s, user, r.p("vid"));
            Map<String, Object> topic = ForumApi.newTopic(s, user, "2", StubServer.find(s.list("fcates"), "ftype", "2"), price);
            topic.put("title", title);
            topic.put("content", r.p("content"));
            topic.put("vid", video.get("vid"));
            topic.put("v_url", "");
            topic.put("top_pic", "seed/video_" + video.get("vid") + ".png");
            return null;
        });
        s.route("nim/vdtranscode.html", r -> {
            Map<String, Object> video = mine(s, r.requireUser(), r.p("vid"));
            for (Map<String, Object> topic : s.list("topics")) {
                if (video.get("vid").equals(topic.get("vid"))) {
                    topic.put("v_url", "http://" + StubServer.IMG_HOST + "/" + video.get("path"));
                }
            }
            return null;
        });
    }

    /** The user's uploaded video with the id. */
    private static Map<String, Object> mine(StubServer s, Map<String, Object> user, String vid) throws StubServer.Fail {
        Map<String, Object> video = StubServer.find(s.list("videos"), "vid", vid);
        if (video == null || !user.get("uid").equals(video.get("uid"))) {
            throw new StubServer.Fail("未获取到上传视频Id");
        }
        return video;
    }

    /**
     * One chunk sent to the NOS host, as /{bucket}/{object}?offset&complete[&context] with the upload token: the
     * first chunk opens an upload context, offset -1 asks how much of it arrived, the last chunk stores the file as
     * a video and answers with its id. Gives null for an unknown token or context, or a chunk out of place.
     */
    static byte[] receive(StubServer s, String object, String token, StubServer.Request r, byte[] chunk) {
        Map<String, Object> owner = StubServer.find(s.list("vdtokens"), "vdtoken", token);
        Map<String, Object> upload = r.p("context").isEmpty() ? null : StubServer.find(s.list("nosuploads"), "context", r.p("context"));
        if (owner == null || (upload == null) != r.p("context").isEmpty() || (upload != null && !object.equals(upload.get("object")))) {
            return null;
        }
        if (upload == null) {
            upload = new LinkedHashMap<String, Object>();
            upload.put("context", UUID.randomUUID().toString());
            upload.put("object", object);
            upload.put("bytes", new ByteArrayOutputStream());
            s.list("nosuploads").add(upload);
        }
        ByteArrayOutputStream bytes = (ByteArrayOutputStream) upload.get("bytes");
        long offset = StubServer.toInt(r.p("offset"), -2);
        if (offset >= 0) {
            if (offset != bytes.size()) {
                return null;
            }
            bytes.write(chunk, 0, chunk.length);
        }
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("requestID", s.newId());
        answer.put("context", upload.get("context"));
        answer.put("offset", bytes.size());
        if (offset >= 0 && "true".equals(r.p("complete"))) {
            Map<String, Object> video = new LinkedHashMap<String, Object>();
            video.put("vid", s.newId());
            video.put("uid", owner.get("uid"));
            video.put("path", s.store(bytes.toByteArray(), object));
            s.list("videos").add(video);
            s.list("nosuploads").remove(upload);
            answer.put("callbackRetMsg", StubServer.GSON.toJson(Collections.singletonMap("ret", StubServer.pick(video, "vid"))));
        }
        return StubServer.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
    }
}
