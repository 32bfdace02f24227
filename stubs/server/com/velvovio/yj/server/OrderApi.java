/* Part of the backend stand-in (see StubServer): pricing and creating orders for services, games, topics and activities. */
package com.velvovio.yj.server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

class OrderApi {
    /** Order states, as the order lists show them. */
    static final String UNPAID = "1";
    static final String PAID = "2";
    static final String ANSWERED = "3";
    static final String CONFIRMED = "4";
    static final String DONE = "5";
    static final String CANCELLED = "6";
    /** The tab a list call names (its "type") and the state it shows; 0 is every state. */
    static final String[] TAB_STATE = {null, UNPAID, PAID, ANSWERED, DONE, CONFIRMED};

    static void register(final StubServer s) {
        s.route("order/goodsprepare.html", r -> {
            Map<String, Object> order = price(s, r, r.requireUser());
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("goods_amount", money(order.get("goods_amount")));
            data.put("freight_amount", "0.00");
            data.put("total_amount", money(order.get("total_amount")));
            data.put("describe", order.get("describe"));
            return data;
        });
        s.route("order/goodscheckout.html", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> order = price(s, r, user);
            if (hasOpenOrder(s, (String) user.get("uid"), (String) order.get("type"), (String) order.get("toid"))
                    && "service".equals(order.get("type"))) {
                throw new StubServer.Fail("您已购买该服务，请等待导师解答");
            }
            order.put("order_id", s.newId());
            order.put("order_sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + order.get("order_id"));
            order.put("status", UNPAID);
            order.put("is_comment", "0");
            order.put("is_comment_ds", "0");
            order.put("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            s.list("orders").add(order);
            return order.get("order_id");
        });
    }

    /** The goods the call names, its price, and what the chosen coupon and points take off it. */
    static Map<String, Object> price(StubServer s, StubServer.Request r, Map<String, Object> user) throws StubServer.Fail {
        String type = r.p("type").trim();
        String toid = r.required("toid", "请选择商品");
        Map<String, Object> goods = goods(s, type, toid, r.p("business_uid"));
        double amount = HomeApi.number(goods.get("price"));
        Map<String, Object> order = new LinkedHashMap<String, Object>();
        order.put("type", type);
        order.put("toid", toid);
        order.put("goods_name", goods.get("name"));
        order.put("goods_img", goods.get("img"));
        order.put("buyer_uid", user.get("uid"));
        order.put("seller_uid", goods.get("seller"));
        for (String key : new String[]{"buy_note", "birthday", "name"}) {
            order.put(key, r.p(key));
        }
        order.put("sex", r.p("sex"));
        if (user.get("uid").equals(goods.get("seller"))) {
            throw new StubServer.Fail("不能购买自己的商品");
        }
        StringBuilder describe = new StringBuilder();
        double total = amount;
        Map<String, Object> coupon = StubServer.find(s.list("coupons"), "id", r.p("coupon_id"));
        boolean mine = coupon != null && user.get("uid").equals(coupon.get("uid"));
        if (mine && BillApi.expired(coupon)) {
            throw new StubServer.Fail("优惠券已过期");
        }
        if (mine && "0".equals(coupon.get("status"))
                && amount >= HomeApi.number(coupon.get("full"))) {
            total -= HomeApi.number(coupon.get("discount"));
            order.put("coupon_id", coupon.get("id"));
            describe.append("优惠券抵扣").append(money(coupon.get("discount"))).append("元 ");
        }
        int point = (int) Math.min(HomeApi.number(r.p("point")), HomeApi.number(user.get("point")));
        point = (int) Math.min(point, Math.max(0, total) * 100);
        if (point > 0) {
            total -= point / 100.0;
            order.put("point", point);
            describe.append("积分抵扣").append(money(point / 100.0)).append("元");
        }
        order.put("goods_amount", amount);
        order.put("total_amount", Math.max(0, total));
        order.put("describe", describe.toString().trim());
        return order;
    }

    /** What is sold under the type: its name, price, picture and seller. */
    static Map<String, Object> goods(StubServer s, String type, String toid, String tutorId) throws StubServer.Fail {
        Map<String, Object> goods = new LinkedHashMap<String, Object>();
        Map<String, Object> row;
        Map<String, Object> tutor = s.users.get(tutorId);
        if ("service".equals(type) && (row = StubServer.find(s.list("services"), "toid", toid)) != null) {
            goods.put("name", row.get("name"));
            goods.put("price", row.get("price"));
            goods.put("img", row.get("img_url"));
            goods.put("seller", row.get("uid"));
        } else if ("service".equals(type) && tutor != null && TeacherApi.cateNames(s, tutor).length() > 0
                && (row = StubServer.find(s.list("tutorcates"), "id", toid)) != null) {
            // Quick match: the category is the goods, at the chosen tutor's lowest fee.
            goods.put("name", "快速匹配-" + row.get("name"));
            goods.put("price", tutor.get("less_fee"));
            goods.put("img", tutor.get("avatar"));
            goods.put("seller", tutorId);
        } else if ("activity_join".equals(type) && (row = StubServer.find(s.list("activities"), "ac_id", toid)) != null) {
            goods.put("name", row.get("name"));
            goods.put("price", row.get("money"));
            goods.put("img", row.get("icon"));
            goods.put("seller", "");
        } else if ("classroom".equals(type) && (row = StubServer.find(s.list("topics"), "fid", toid)) != null) {
            goods.put("name", row.get("title"));
            goods.put("price", row.get("price"));
            goods.put("img", row.get("top_pic"));
            goods.put("seller", row.get("uid"));
        } else if ("game".equals(type) && (row = StubServer.find(s.list("games"), "id", toid)) != null) {
            goods.put("name", "断卦射覆");
            goods.put("price", row.get("money"));
            goods.put("img", row.get("img"));
            goods.put("seller", "");
        } else {
            throw new StubServer.Fail("商品不存在");
        }
        return goods;
    }

    /** Whether the user has a paid order for the goods that is still waiting for its answer. */
    static boolean hasOpenOrder(StubServer s, String uid, String type, String toid) {
        for (Map<String, Object> order : s.list("orders")) {
            if (uid.equals(order.get("buyer_uid")) && type.equals(order.get("type")) && toid.equals(order.get("toid"))
                    && (PAID.equals(order.get("status")) || ANSWERED.equals(order.get("status")))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user has paid for the goods. */
    static boolean paidBy(StubServer s, String uid, String type, String toid) {
        for (Map<String, Object> order : s.list("orders")) {
            if (uid.equals(order.get("buyer_uid")) && type.equals(order.get("type")) && toid.equals(order.get("toid"))
                    && !UNPAID.equals(order.get("status")) && !CANCELLED.equals(order.get("status"))) {
                return true;
            }
        }
        return false;
    }

    /** The words the order lists and detail show for a state. */
    static String stateName(Object state) {
        int i = StubServer.toInt(String.valueOf(state), 0);
        String[] names = {"", "待付款", "待解答", "已解答", "待评价", "已完成", "已取消"};
        return i > 0 && i < names.length ? names[i] : "";
    }

    static String money(Object value) {
        return String.format("%.2f", HomeApi.number(value));
    }
}
