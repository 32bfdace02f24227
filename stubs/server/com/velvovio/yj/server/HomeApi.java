/* Part of the backend stand-in (see StubServer): banners, the home and tutor front pages, counts, hot words, areas. */
package com.velvovio.yj.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HomeApi {

    static void register(final StubServer s) {
        s.route("ad/bannerlist.html", r -> {
            List<Object> out = new ArrayList<Object>();
            for (Map<String, Object> banner : s.list("banners")) {
                if (r.p("position").equals(banner.get("position"))) {
                    out.add(StubServer.pick(banner, "ad_id", "ad_name", "img_url", "to_url", "type", "notes"));
                }
            }
            return out;
        });
        s.route("main/home.html", r -> {
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("nav_data", nav(s));
            data.put("hottutor_data", tutorsBy(s, "fans_num", 4));
            List<Object> activities = new ArrayList<Object>();
            for (Map<String, Object> ac : s.list("activities")) {
                Map<String, Object> row = StubServer.pick(ac, "ac_id", "money", "name", "attention_num", "sign_num", "icon");
                row.put("join_status", ActivityApi.joined(s, r.user(), ac) ? "1" : "0");
                activities.add(row);
            }
            data.put("activity_data", activities);
            data.put("article", s.list("articles"));
            List<Object> classrooms = new ArrayList<Object>();
            for (Map<String, Object> topic : s.list("topics")) {
                if (classrooms.size() < 4) {
                    classrooms.add(StubServer.pick(topic, "fid", "title", "content", "top_pic", "uid", "views", "price", "nickname", "ftype"));
                }
            }
            data.put("classroom_data", classrooms);
            return data;
        });
        s.route("user/myunreadmesgcount.html", r -> {
            String uid = (String) r.requireUser().get("uid");
            int unread = 0;
            for (Map<String, Object> msg : s.list("messages")) {
                if (uid.equals(msg.get("uid")) && !"1".equals(msg.get("is_read"))) {
                    unread++;
                }
            }
            return String.valueOf(unread);
        });
        s.route("tutor/home.html", r -> {
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("nav_data", nav(s));
            List<Object> ads = new ArrayList<Object>();
            for (Map<String, Object> banner : s.list("banners")) {
                if ("2".equals(banner.get("position"))) {
                    ads.add(StubServer.pick(banner, "ad_id", "ad_name", "img_url", "to_url", "type", "notes"));
                }
            }
            data.put("ad_data", ads);
            data.put("order_data", tutorsBy(s, "orders_num", 4));
            data.put("commemt_data", tutorsBy(s, "comment_percent", 4));
            data.put("fan_data", tutorsBy(s, "fans_num", 4));
            return data;
        });
        s.route("tutor/applystatus.html", r -> {
            Map<String, Object> user = r.requireUser();
            if ("2".equals(user.get("utype"))) {
                return "1";
            }
            Object status = user.get("apply_status");
            Map<String, Object> apply = StubServer.find(s.list("applies"), "uid", user.get("uid"));
            return new StubServer.Beside(status == null ? "3" : status,
                    java.util.Collections.singletonMap("reason", apply == null ? "" : apply.get("reason")));
        });
        s.route("user/myindex.html", r -> {
            Map<String, Object> user = r.requireUser();
            String uid = (String) user.get("uid");
            Map<String, Object> data = StubServer.pick(user, "avatar", "nickname", "utype");
            data.put("game_num", String.valueOf(count(s.list("games"), "uid", uid)));
            data.put("attention_num", String.valueOf(count(s.list("follows"), "uid", uid)));
            data.put("fate_num", String.valueOf(count(s.list("follows"), "to_uid", uid)));
            data.put("coupon_num", String.valueOf(count(s.list("coupons"), "uid", uid)));
            return data;
        });
        s.route("main/searchhot.html", r -> {
            List<Object> out = new ArrayList<Object>();
            for (Object word : (List<?>) s.seed.get("hotwords")) {
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                row.put("name", word);
                out.add(row);
            }
            return out;
        });
        s.route("area/get.html", r -> {
            String parent = r.p("parent_id").isEmpty() ? "0" : r.p("parent_id");
            List<Object> out = new ArrayList<Object>();
            for (Map<String, Object> area : s.list("areas")) {
                if (parent.equals(area.get("parent_id"))) {
                    out.add(area);
                }
            }
            return out;
        });
    }

    static List<Object> nav(StubServer s) {
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> cate : s.list("tutorcates")) {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("toid", cate.get("id"));
            row.put("name", cate.get("name"));
            row.put("pic_url", cate.get("pic_url"));
            out.add(row);
        }
        return out;
    }

    static List<Map<String, Object>> tutors(StubServer s) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> user : s.users.values()) {
            if ("2".equals(user.get("utype"))) {
                out.add(user);
            }
        }
        return out;
    }

    /** The tutors with most of the number first. */
    static List<Object> tutorsBy(StubServer s, final String key, int max) {
        List<Map<String, Object>> all = tutors(s);
        all.sort(Comparator.comparingDouble((Map<String, Object> t) -> stat(s, t, key)).reversed());
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> tutor : all.subList(0, Math.min(max, all.size()))) {
            out.add(StubServer.pick(tutor, "uid", "nickname", "avatar"));
        }
        return out;
    }

    /** The tutor's number under the key; fans are the stored ones and the follows, the same everywhere. */
    static double stat(StubServer s, Map<String, Object> tutor, String key) {
        return number(tutor.get(key)) + ("fans_num".equals(key) ? count(s.list("follows"), "to_uid", (String) tutor.get("uid")) : 0);
    }

    static double number(Object value) {
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int count(List<Map<String, Object>> rows, String key, String value) {
        int n = 0;
        for (Map<String, Object> row : rows) {
            if (value.equals(row.get(key))) {
                n++;
            }
        }
        return n;
    }
}
