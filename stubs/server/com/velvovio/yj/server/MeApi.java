/* Part of the backend stand-in (see StubServer): the profile and its edits, about, feedback and reports, work time. */
package com.velvovio.yj.server;

import java.util.LinkedHashMap;
import java.util.Map;

class MeApi {

    static final String[] PROFILE = {"nickname", "sex", "birdthday", "province_name", "province_id", "city_name",
            "city_id", "area_name", "area_id", "avatar"};

    static void register(final StubServer s) {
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
}
