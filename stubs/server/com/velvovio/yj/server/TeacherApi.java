/* Part of the backend stand-in (see StubServer): tutor lists. */
package com.velvovio.yj.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class TeacherApi {

    static void register(final StubServer s) {
        s.route("tutor/list.html", r -> {
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> tutor : HomeApi.tutors(s)) {
                if (matches(s, tutor, r)) {
                    found.add(tutor);
                }
            }
            sort(found, r.p("order_by"));
            List<Object> out = new ArrayList<Object>();
            for (Map<String, Object> tutor : r.page(found)) {
                Map<String, Object> row = StubServer.pick(tutor, "uid", "nickname", "avatar", "work_years",
                        "comment_percent", "orders_num", "less_fee", "fans_num");
                row.put("tutorcate_names", cateNames(s, tutor));
                out.add(row);
            }
            return out;
        });
    }

    static boolean matches(StubServer s, Map<String, Object> tutor, StubServer.Request r) {
        String sex = "1".equals(r.p("sex")) ? "男" : "2".equals(r.p("sex")) ? "女" : r.p("sex");
        return (r.p("tutorcate_id").isEmpty() || ("," + tutor.get("tutorcate_ids") + ",").contains("," + r.p("tutorcate_id") + ","))
                && (!"1".equals(r.p("is_hot")) || "1".equals(tutor.get("is_hot")))
                && (sex.isEmpty() || sex.equals(tutor.get("sex")))
                && (r.p("tutor_name").isEmpty() || String.valueOf(tutor.get("nickname")).contains(r.p("tutor_name")));
    }

    /** fans_num, view_num, comment_rank, orders_num: most first; price_up / price_down: by the lowest fee. */
    static void sort(List<Map<String, Object>> tutors, String orderBy) {
        String key = "comment_rank".equals(orderBy) ? "comment_percent" : orderBy.startsWith("price") ? "less_fee" : orderBy;
        if (key.isEmpty()) {
            return;
        }
        Comparator<Map<String, Object>> by = Comparator.comparingDouble(t -> HomeApi.number(t.get(key)));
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
