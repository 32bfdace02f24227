/* Part of the backend stand-in (see StubServer): topic categories, topic lists and details. */
package com.velvovio.yj.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ForumApi {

    static void register(final StubServer s) {
        registerMine(s);
        s.route("forum/fcates.html", r -> s.list("fcates"));
        s.route("forum/list.html", r -> {
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> topic : s.list("topics")) {
                if (matches(s, topic, r)) {
                    found.add(topic);
                }
            }
            List<Object> out = new ArrayList<Object>();
            for (Map<String, Object> topic : r.page(newestFirst(found))) {
                out.add(StubServer.pick(topic, "fid", "ftype", "title", "top_pic", "uid", "nickname", "views", "price"));
            }
            return out;
        });
        s.route("forum/detail.html", r -> {
            Map<String, Object> topic = topic(s, r.p("fid"));
            topic.put("views", String.valueOf((int) HomeApi.number(topic.get("views")) + 1));
            Map<String, Object> data = new java.util.LinkedHashMap<String, Object>(topic);
            Map<String, Object> user = r.user();
            data.put("is_myself", user != null && user.get("uid").equals(topic.get("uid")));
            data.put("payed", user != null && paid(s, topic, (String) user.get("uid")) ? "1" : "0");
            data.remove("buyers");
            data.put("ftitle", topic.get("title"));
            data.put("fcontent", text(topic.get("content")));
            data.put("fimg", String.valueOf(topic.get("top_pic")).isEmpty() ? "" : "http://" + StubServer.IMG_HOST + "/" + topic.get("top_pic"));
            data.put("flink", "http://" + StubServer.API_HOST + "/forum/sharepage.html?fid=" + topic.get("fid"));
            return data;
        });
        s.route("forum/sharepage.html", r -> {
            Map<String, Object> topic = topic(s, r.p("fid"));
            return new StubServer.Page("<html><body><h3>" + topic.get("title") + "</h3><p>" + text(topic.get("content")) + "</p></body></html>");
        });
    }

    static void registerMine(final StubServer s) {
        s.route("user/addiart.html", r -> {
            Map<String, Object> user = r.requireUser();
            String title = r.required("title", "请输入标题");
            String content = r.required("content", "请输入内容");
            Map<String, Object> cate = cate(s, r.p("fc_id"));
            if (cate == null) {
                throw new StubServer.Fail("请先选择话题分类");
            }
            Map<String, Object> topic;
            if (r.p("fid").isEmpty()) {
                topic = newTopic(s, user, "1", cate, "0");
            } else {
                topic = StubServer.find(s.list("topics"), "fid", r.p("fid"));
                if (topic == null || !user.get("uid").equals(topic.get("uid"))) {
                    throw new StubServer.Fail("话题不存在");
                }
            }
            topic.put("nickname", user.get("nickname"));
            topic.put("avatar", user.get("avatar"));
            topic.put("title", title);
            topic.put("content", content);
            topic.put("top_pic", r.p("top_pic"));
            topic.put("fc_id", cate.get("fc_id"));
            topic.put("fc_name", cate.get("fc_name"));
            return null;
        });
        s.route("user/iartlist.html", r -> {
            String uid = (String) r.requireUser().get("uid");
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> topic : s.list("topics")) {
                String fcId = r.p("fc_id");
                if (uid.equals(topic.get("uid")) && (r.p("ftype").isEmpty() || r.p("ftype").equals(topic.get("ftype")))
                        && (fcId.isEmpty() || fcId.equals(topic.get("fc_id")) || fcId.equals(parentOf(s, (String) topic.get("fc_id"))))) {
                    found.add(topic);
                }
            }
            List<Object> out = new ArrayList<Object>();
            for (Map<String, Object> topic : r.page(newestFirst(found))) {
                out.add(StubServer.pick(topic, "fid", "ftype", "title", "top_pic", "uid", "nickname", "views", "price"));
            }
            return out;
        });
    }

    /** The topic with the id. */
    static Map<String, Object> topic(StubServer s, String fid) throws StubServer.Fail {
        Map<String, Object> topic = StubServer.find(s.list("topics"), "fid", fid);
        if (topic == null) {
            throw new StubServer.Fail("话题不存在");
        }
        return topic;
    }

    /** A topic's words: the text blocks of an image-text body, or the body itself. */
    static String text(Object content) {
        try {
            StringBuilder out = new StringBuilder();
            for (Map<?, ?> block : StubServer.GSON.fromJson(String.valueOf(content), Map[].class)) {
                out.append("txt".equals(block.get("type")) ? block.get("value") + " " : "");
            }
            return out.toString().trim();
        } catch (RuntimeException e) {
            return content == null ? "" : String.valueOf(content);
        }
    }

    /** A price the publish screens accept: a number, not below zero. */
    static String price(StubServer.Request r, String msg) throws StubServer.Fail {
        try {
            if (Double.parseDouble(r.p("price")) >= 0) {
                return r.p("price");
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new StubServer.Fail(msg);
    }

    /** A new topic of the user's, of the kind, in the category, at the price (free when 0); added to the topics. */
    static Map<String, Object> newTopic(StubServer s, Map<String, Object> user, String ftype, Map<String, Object> cate, String price) {
        Map<String, Object> topic = new java.util.LinkedHashMap<String, Object>();
        topic.put("fid", s.newId());
        topic.put("ftype", ftype);
        topic.put("fc_id", cate.get("fc_id"));
        topic.put("fc_name", cate.get("fc_name"));
        topic.put("uid", user.get("uid"));
        topic.put("nickname", user.get("nickname"));
        topic.put("avatar", user.get("avatar"));
        topic.put("views", "0");
        topic.put("price", price);
        topic.put("free", HomeApi.number(price) > 0 ? "0" : "1");
        topic.put("recommend", "0");
        topic.put("addtime", PayApi.now());
        s.list("topics").add(topic);
        return topic;
    }

    /** The category, parent or child, with the id. */
    static Map<String, Object> cate(StubServer s, String fcId) {
        for (Map<String, Object> cate : s.list("fcates")) {
            if (fcId.equals(cate.get("fc_id"))) {
                return cate;
            }
            for (Object child : (List<?>) cate.get("child")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> row = (Map<String, Object>) child;
                if (fcId.equals(row.get("fc_id"))) {
                    return row;
                }
            }
        }
        return null;
    }

    /** The filters a list call sets: kind, category (a parent takes its children), free, recommended, author, title. */
    static boolean matches(StubServer s, Map<String, Object> topic, StubServer.Request r) {
        String fcId = r.p("fc_id");
        if (!fcId.isEmpty() && !fcId.equals(topic.get("fc_id")) && !fcId.equals(parentOf(s, (String) topic.get("fc_id")))) {
            return false;
        }
        return (r.p("ftype").isEmpty() || "0".equals(r.p("ftype")) || r.p("ftype").equals(topic.get("ftype")))
                && (!"1".equals(r.p("free")) || "1".equals(topic.get("free")))
                && (!"1".equals(r.p("recommend")) || "1".equals(topic.get("recommend")))
                && (r.p("uid").isEmpty() || r.p("uid").equals(topic.get("uid")))
                && (r.p("title").isEmpty() || String.valueOf(topic.get("title")).contains(r.p("title")));
    }

    static String parentOf(StubServer s, String fcId) {
        for (Map<String, Object> cate : s.list("fcates")) {
            for (Object child : (List<?>) cate.get("child")) {
                if (String.valueOf(((Map<?, ?>) child).get("fc_id")).equals(fcId)) {
                    return (String) cate.get("fc_id");
                }
            }
        }
        return null;
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> topics) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>(topics);
        java.util.Collections.reverse(out);
        return out;
    }

    /** A free topic, the author's own, or one the user bought. */
    static boolean paid(StubServer s, Map<String, Object> topic, String uid) {
        Object buyers = topic.get("buyers");
        return !(HomeApi.number(topic.get("price")) > 0) || uid.equals(topic.get("uid"))
                || (buyers instanceof List && ((List<?>) buyers).contains(uid));
    }
}
