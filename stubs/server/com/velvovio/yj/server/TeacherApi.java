/* Part of the backend stand-in (see StubServer): tutor lists. */
package com.velvovio.yj.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class TeacherApi {

    static void register(final StubServer s) {
        registerDetail(s);
        s.route("tutor/list.html", r -> {
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> tutor : HomeApi.tutors(s)) {
                if (matches(s, tutor, r)) {
                    found.add(tutor);
                }
            }
            sort(s, found, r.p("order_by"));
            List<Object> out = new ArrayList<Object>();
            for (Map<String, Object> tutor : r.page(found)) {
                Map<String, Object> row = StubServer.pick(tutor, "uid", "nickname", "avatar", "work_years",
                        "comment_percent", "orders_num", "less_fee", "fans_num");
                row.put("fans_num", String.valueOf((int) HomeApi.stat(s, tutor, "fans_num")));
                row.put("tutorcate_names", cateNames(s, tutor));
                out.add(row);
            }
            return out;
        });
    }

    static void registerDetail(final StubServer s) {
        s.route("user/tutordetail.html", r -> {
            Map<String, Object> tutor = s.users.get(r.p("tutor_id"));
            if (tutor == null || !"2".equals(tutor.get("utype"))) {
                throw new StubServer.Fail("导师不存在");
            }
            Map<String, Object> me = r.user();
            String myId = me == null ? "" : (String) me.get("uid");
            Map<String, Object> info = StubServer.pick(tutor, "uid", "comment_percent", "nickname", "avatar", "fans_num",
                    "orders_num", "work_years", "intro");
            info.put("fans_num", String.valueOf((int) HomeApi.stat(s, tutor, "fans_num")));
            info.put("attention_status", follows(s, myId, (String) tutor.get("uid")) ? "1" : "0");
            info.put("comment_counts", String.valueOf(HomeApi.count(s.list("comments"), "tutor_id", (String) tutor.get("uid"))));
            boolean self = myId.equals(tutor.get("uid"));
            boolean busy = "忙碌".equals(tutor.get("today_time"));
            info.put("can_order", self || busy ? "0" : "1");
            info.put("can_order_msg", self ? "不能向自己下单" : busy ? "导师今日忙碌，暂不接单" : "");
            List<Object> menu = new ArrayList<Object>();
            for (Map<String, Object> service : s.list("services")) {
                if (tutor.get("uid").equals(service.get("uid"))) {
                    Map<String, Object> row = StubServer.pick(service, "toid", "name", "price", "img_url", "describe");
                    boolean open = !OrderApi.hasOpenOrder(s, myId, "service", (String) service.get("toid"));
                    row.put("is_buy", open);
                    row.put("is_buy_error", open ? "" : "您已购买该服务，请等待导师解答");
                    row.put("is_check", "0");
                    menu.add(row);
                }
            }
            info.put("menu_arr", menu);
            Map<String, Object> data = new java.util.LinkedHashMap<String, Object>();
            data.put("userinfo", info);
            return data;
        });
        s.route("main/UserDetail.html", r -> {
            r.requireUser();
            Map<String, Object> user = s.users.get(r.p("uid"));
            if (user == null) {
                throw new StubServer.Fail("用户不存在");
            }
            Map<String, Object> data = StubServer.pick(user, "uid", "username", "nickname");
            data.put("phone", user.get("username"));
            data.put("phone_msg", "");
            return data;
        });
        s.route("user/tutorcomment.html", r -> {
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> comment : s.list("comments")) {
                if (r.p("tutor_id").equals(comment.get("tutor_id"))) {
                    found.add(comment);
                }
            }
            return r.page(ForumApi.newestFirst(found));
        });
        s.route("user/attentiondo.html", r -> {
            String me = (String) r.requireUser().get("uid");
            String to = r.required("uid", "请选择导师");
            String type = r.p("type").isEmpty() ? r.p("status") : r.p("type");
            if (me.equals(to)) {
                throw new StubServer.Fail("不能关注自己");
            }
            boolean following = follows(s, me, to);
            if ("1".equals(type) && !following) {
                Map<String, Object> follow = new java.util.LinkedHashMap<String, Object>();
                follow.put("uid", me);
                follow.put("to_uid", to);
                s.list("follows").add(follow);
            } else if ("0".equals(type) && following) {
                s.list("follows").removeIf(f -> me.equals(f.get("uid")) && to.equals(f.get("to_uid")));
            } else {
                throw new StubServer.Fail("1".equals(type) ? "已关注" : "未关注");
            }
            return null;
        });
        s.route("user/attentionlist.html", r -> followList(s, r, "uid", "to_uid"));
        s.route("user/myfans.html", r -> followList(s, r, "to_uid", "uid"));
        s.route("main/packagelist.html", r -> {
            List<Object> out = new ArrayList<Object>();
            for (Map<String, Object> pack : r.page(s.list("packages"))) {
                out.add(StubServer.pick(pack, "id", "name", "describe", "addtime", "fee", "img_url", "status"));
            }
            return out;
        });
    }

    static boolean follows(StubServer s, String uid, String toUid) {
        for (Map<String, Object> f : s.list("follows")) {
            if (uid.equals(f.get("uid")) && toUid.equals(f.get("to_uid"))) {
                return true;
            }
        }
        return false;
    }

    /** The users on the other side of the user's follows: whom they follow, or who follows them. */
    static List<Object> followList(StubServer s, StubServer.Request r, String mine, String other) throws StubServer.Fail {
        String me = (String) r.requireUser().get("uid");
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> f : s.list("follows")) {
            Map<String, Object> user = me.equals(f.get(mine)) ? s.users.get(f.get(other)) : null;
            if (user != null) {
                out.add(StubServer.pick(user, "uid", "nickname", "avatar"));
            }
        }
        return r.page(out);
    }

    static boolean matches(StubServer s, Map<String, Object> tutor, StubServer.Request r) {
        String sex = MeApi.sexCode(r.p("sex"));
        return (r.p("tutorcate_id").isEmpty() || !r.p("package_id").isEmpty() || ("," + tutor.get("tutorcate_ids") + ",").contains("," + r.p("tutorcate_id") + ","))
                && (!"1".equals(r.p("is_hot")) || "1".equals(tutor.get("is_hot")))
                && (sex.isEmpty() || sex.equals(tutor.get("sex")))
                && (r.p("package_id").isEmpty() || inPackage(s, r.p("package_id"), (String) tutor.get("uid")))
                && (r.p("tutor_name").isEmpty() || String.valueOf(tutor.get("nickname")).contains(r.p("tutor_name")));
    }

    static boolean inPackage(StubServer s, String packageId, String uid) {
        Map<String, Object> pack = StubServer.find(s.list("packages"), "id", packageId);
        return pack != null && ((List<?>) pack.get("tutors")).contains(uid);
    }

    /** fans_num, view_num, comment_rank, orders_num: most first; price_up / price_down: by the lowest fee. */
    static void sort(StubServer s, List<Map<String, Object>> tutors, String orderBy) {
        String key = "comment_rank".equals(orderBy) ? "comment_percent" : orderBy.startsWith("price") ? "less_fee" : orderBy;
        if (key.isEmpty()) {
            return;
        }
        Comparator<Map<String, Object>> by = Comparator.comparingDouble(t -> HomeApi.stat(s, t, key));
        tutors.sort("price_up".equals(orderBy) ? by : by.reversed());
    }

    static String cateNames(StubServer s, Map<String, Object> tutor) {
        StringBuilder names = new StringBuilder();
        for (String id : String.valueOf(tutor.get("tutorcate_ids")).split(",")) {
            Map<String, Object> cate = StubServer.find(s.list("tutorcates"), "id", id);
            if (cate != null) {
                names.append(names.length() > 0 ? " " : "").append(cate.get("name"));
            }
        }
        return names.toString();
    }
}
