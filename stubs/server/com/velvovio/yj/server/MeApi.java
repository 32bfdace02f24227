/* Part of the backend stand-in (see StubServer): the profile and its edits, about, feedback and reports, work time. */
package com.velvovio.yj.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MeApi {

    static final String[] PROFILE = {"nickname", "sex", "birdthday", "province_name", "province_id", "city_name",
            "city_id", "area_name", "area_id", "avatar"};

    /** Sex as the stand-in keeps it ("1" 男, "2" 女), from the code or the word a screen sends. */
    static String sexCode(String sex) {
        return "男".equals(sex) ? "1" : "女".equals(sex) ? "2" : sex;
    }

    static void register(final StubServer s) {
        s.route("user/spread.html", r -> {
            Map<String, Object> user = r.requireUser();
            int count = 0;
            for (Map<String, Object> other : s.users.values()) {
                count += user.get("uid").equals(other.get("inviter")) ? 1 : 0;
            }
            Map<String, Object> out = new LinkedHashMap<String, Object>();
            out.put("link", "http://" + StubServer.IMG_HOST + "/app/reg.html?inviter=" + user.get("uid"));
            out.put("qrcode", "http://" + StubServer.IMG_HOST + "/seed/qrcode" + user.get("uid") + ".png");
            out.put("count", String.valueOf(count));
            out.put("title", "邀请你一起学易");
            out.put("content", "扫码或打开链接注册");
            out.put("url", "http://" + StubServer.API_HOST + "/site/spreadpage.html");
            return out;
        });
        s.route("site/spreadpage.html", r -> new StubServer.Page("<html><body><a href=\"toactivity://type=5\">分享</a> "
                + "<a href=\"toactivity://type=4\">我的红包</a></body></html>"));
        s.route("user/vartlist.html", r -> {
            Object uid = r.requireUser().get("uid");
            List<Map<String, Object>> videos = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> topic : s.list("topics")) {
                if (uid.equals(topic.get("uid")) && "2".equals(topic.get("ftype"))) {
                    videos.add(topic);
                }
            }
            List<Object> out = new ArrayList<Object>();
            for (Map<String, Object> topic : r.page(ForumApi.newestFirst(videos))) {
                Map<String, Object> row = StubServer.pick(topic, "fid", "title", "top_pic", "addtime", "nickname", "views", "price", "duration");
                List<?> buyers = (List<?>) topic.get("buyers");
                row.put("top_pic", "http://" + StubServer.IMG_HOST + "/" + topic.get("top_pic"));
                row.put("income_amount", OrderApi.money(HomeApi.number(topic.get("price")) * (buyers == null ? 0 : buyers.size())));
                out.add(row);
            }
            return out;
        });
        s.route("main/ArticleList.html", r -> {
            Map<String, Object> section = StubServer.find(s.list("articles"), "ac_id", r.p("ac_id"));
            List<Object> out = new ArrayList<Object>();
            if (section != null) {
                for (Map<String, Object> article : r.page(articles(section))) {
                    out.add(StubServer.pick(article, "a_id", "title", "views", "top_pic", "addtime"));
                }
            }
            return out;
        });
        s.route("main/articledetaillink.html", r -> {
            article(s, r.p("a_id"));
            return "http://" + StubServer.API_HOST + "/main/articlepage.html?a_id=" + r.p("a_id");
        });
        s.route("main/articlepage.html", r -> {
            Map<String, Object> article = article(s, r.p("a_id"));
            article.put("views", String.valueOf(Integer.parseInt((String) article.get("views")) + 1));
            return new StubServer.Page("<html><body><h3>" + article.get("title") + "</h3><p>" + article.get("content") + "</p></body></html>");
        });
        s.route("user/mydetail.html", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> out = StubServer.pick(user, PROFILE);
            out.put("phone", user.get("username"));
            return out;
        });
        s.route("user/myedit.html", r -> {
            Map<String, Object> user = r.requireUser();
            for (String key : PROFILE) {
                if (r.params.containsKey(key)) {
                    user.put(key, r.p(key));
                }
            }
            return null;
        });
        s.route("site/about.html", r -> s.seed.get("about"));
        s.route("site/feebackcate.html", r -> s.list("feedback_cates"));
        s.route("site/addfeedback.html", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> feedback = new LinkedHashMap<String, Object>();
            feedback.put("id", s.newId());
            feedback.put("uid", user.get("uid"));
            for (String key : new String[]{"type", "fbc_id", "ts_type", "tid", "title"}) {
                feedback.put(key, r.p(key));
            }
            feedback.put("content", r.required("content", "请输入内容"));
            feedback.put("addtime", PayApi.now());
            s.list("feedbacks").add(feedback);
            return null;
        });
        s.route("user/myworktime.html", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> out = new LinkedHashMap<String, Object>();
            for (int day = 0; day <= 6; day++) {
                out.put("work_stime_" + day, user.containsKey("work_stime_" + day) ? user.get("work_stime_" + day) : "");
                out.put("work_etime_" + day, user.containsKey("work_etime_" + day) ? user.get("work_etime_" + day) : "");
            }
            out.put("onum_limit", user.containsKey("onum_limit") ? user.get("onum_limit") : "0");
            return out;
        });
        s.route("user/editworktime.html", r -> {
            Map<String, Object> user = r.requireUser();
            for (int day = 0; day <= 6; day++) {
                user.put("work_stime_" + day, r.p("work_stime_" + day));
                user.put("work_etime_" + day, r.p("work_etime_" + day));
            }
            user.put("onum_limit", r.p("onum_limit"));
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> articles(Map<String, Object> section) {
        return (List<Map<String, Object>>) section.get("article_data");
    }

    static Map<String, Object> article(StubServer s, String id) throws StubServer.Fail {
        for (Map<String, Object> section : s.list("articles")) {
            Map<String, Object> article = StubServer.find(articles(section), "a_id", id);
            if (article != null) {
                return article;
            }
        }
        throw new StubServer.Fail("文章不存在");
    }
}
