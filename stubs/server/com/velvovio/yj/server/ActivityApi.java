/* Part of the backend stand-in (see StubServer): offline activities, applying to be a tutor, the wallet summary. */
package com.velvovio.yj.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ActivityApi {

    static void register(final StubServer s) {
        s.route("main/activitylist.html", r -> {
            Map<String, Object> user = r.user();
            List<Object> out = new ArrayList<Object>();
            for (Map<String, Object> ac : r.page(s.list("activities"))) {
                Map<String, Object> row = StubServer.pick(ac, "ac_id", "money", "name", "sign_num", "icon");
                row.put("join_status", joined(s, user, ac) ? "1" : "0");
                out.add(row);
            }
            return out;
        });
        s.route("main/activitydetail.html", r -> {
            Map<String, Object> ac = StubServer.find(s.list("activities"), "ac_id", r.p("ac_id"));
            if (ac == null) {
                throw new StubServer.Fail("活动不存在");
            }
            ac.put("views", String.valueOf((int) HomeApi.number(ac.get("views")) + 1));
            Map<String, Object> data = StubServer.pick(ac, "ac_id", "money", "name", "sign_num", "attention_num",
                    "addtime", "views", "join_status", "icon");
            data.put("describe", ac.get("content"));
            data.put("join_status", joined(s, r.user(), ac) ? "1" : "0");
            return data;
        });
        s.route("tutor/apply.html", r -> {
            Map<String, Object> user = r.requireUser();
            if ("2".equals(user.get("utype"))) {
                throw new StubServer.Fail("您已是导师");
            }
            if ("0".equals(user.get("apply_status"))) {
                throw new StubServer.Fail("申请审核中，请耐心等待");
            }
            Map<String, Object> apply = new LinkedHashMap<String, Object>(r.params);
            apply.remove("token");
            String[] required = {"name", "sex", "birthday", "pro_id", "work_years", "intro", "identity_z", "identity_f", "skill"};
            for (String key : required) {
                if (String.valueOf(apply.getOrDefault(key, "")).trim().isEmpty()) {
                    throw new StubServer.Fail("请完善申请信息");
                }
            }
            apply.put("sex", MeApi.sexCode(String.valueOf(apply.get("sex"))));
            apply.put("id", s.newId());
            apply.put("uid", user.get("uid"));
            apply.put("status", "0");
            apply.put("reason", "");
            s.list("applies").removeIf(a -> user.get("uid").equals(a.get("uid")));
            s.list("applies").add(apply);
            user.put("apply_status", "0");
            return null;
        });
        s.route("tutor/appledetail.html", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> apply = StubServer.find(s.list("applies"), "uid", user.get("uid"));
            if (apply == null) {
                throw new StubServer.Fail("暂无申请");
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>(apply);
            for (String[] area : new String[][]{{"pro_id", "province"}, {"city_id", "city"}, {"area_id", "area"}}) {
                Map<String, Object> row = StubServer.find(s.list("areas"), "area_id", apply.get(area[0]));
                data.put(area[1], row == null ? "" : row.get("area_name"));
            }
            return data;
        });
        s.route("user/mywallet.html", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("money", OrderApi.money(user.get("money")));
            data.put("point", String.valueOf((int) HomeApi.number(user.get("point"))));
            data.put("coupon_num", String.valueOf(HomeApi.count(s.list("coupons"), "uid", (String) user.get("uid"))));
            data.put("tip", "提现手续费" + WITHDRAW_PERCENT + "%");
            data.put("percent", String.valueOf(WITHDRAW_PERCENT));
            return data;
        });
    }

    static final int WITHDRAW_PERCENT = 1;

    /** Whether the user has paid to join the activity. */
    static boolean joined(StubServer s, Map<String, Object> user, Map<String, Object> ac) {
        return user != null && OrderApi.paidBy(s, (String) user.get("uid"), "activity_join", (String) ac.get("ac_id"));
    }
}
