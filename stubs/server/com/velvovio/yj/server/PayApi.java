/* Part of the backend stand-in (see StubServer): the pay-password check and paying an order. */
package com.velvovio.yj.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PayApi {

    static void register(final StubServer s) {
        s.route("user/paypwdcheck.html", r -> r.requireUser().get("pay_password") == null ? "0" : "1");
        s.route("pay/paysubmit.html", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> order = StubServer.find(s.list("orders"), "order_id", r.p("toid"));
            if (order == null || !user.get("uid").equals(order.get("buyer_uid"))) {
                throw new StubServer.Fail("订单不存在");
            }
            if (!OrderApi.UNPAID.equals(order.get("status"))) {
                throw new StubServer.Fail("订单已支付");
            }
            double total = HomeApi.number(order.get("total_amount"));
            double balance = HomeApi.number(user.get("money"));
            boolean useBalance = "1".equals(r.p("use_yue"));
            if (useBalance) {
                if (user.get("pay_password") == null) {
                    throw new StubServer.Fail("请先设置支付密码");
                }
                if (!user.get("pay_password").equals(r.p("paypassword"))) {
                    throw new StubServer.Fail("支付密码错误");
                }
            }
            double rest = useBalance ? total - balance : total;
            if (rest <= 0.00001) {
                settle(s, order, user, total);
                return "1";
            }
            if ("alipay".equals(r.p("payway"))) {
                // Alipay's app payment takes an order string that carries the merchant fields and
                // is signed, with sign and sign_type. This stub returns only the trade number,
                // subject and amount, with no signature.
                return "out_trade_no=" + order.get("order_sn") + "&subject=" + order.get("goods_name")
                        + "&total_fee=" + OrderApi.money(rest);
            }
            if ("weixin".equals(r.p("payway"))) {
                Map<String, Object> req = new LinkedHashMap<String, Object>();
                req.put("appid", "wx-app");
                req.put("partnerid", "yj");
                req.put("prepayid", "prepay" + order.get("order_sn"));
                req.put("noncestr", Long.toHexString(s.random.nextLong()));
                req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                req.put("package", "Sign=WXPay");
                // WeChat Pay signs every field of the app pay request, sorted, together with the
                // merchant key, using MD5 or HMAC-SHA256. This stub uses the hex of a Java
                // hashCode of only prepayid and noncestr, so the value is not a valid WeChat
                // signature.
                req.put("sign", Integer.toHexString((req.get("prepayid") + "" + req.get("noncestr")).hashCode()));
                return StubServer.GSON.toJson(req);
            }
            throw new StubServer.Fail("余额不足");
        });
    }

    /** The order paid from the balance: money moves, the coupon and points are spent, what was bought takes effect. */
    static void settle(StubServer s, Map<String, Object> order, Map<String, Object> buyer, double total) {
        buyer.put("money", HomeApi.number(buyer.get("money")) - total);
        buyer.put("point", (int) HomeApi.number(buyer.get("point")) - (int) HomeApi.number(order.get("point")));
        log(s, buyer, -total, "购买" + order.get("goods_name"));
        int point = (int) HomeApi.number(order.get("point"));
        if (point > 0) {
            Map<String, Object> line = new LinkedHashMap<String, Object>();
            line.put("uid", buyer.get("uid"));
            line.put("type", "2");
            line.put("show_value", "-" + point);
            line.put("note", "抵扣" + order.get("goods_name"));
            line.put("addtime", now());
            s.list("pointlog").add(line);
        }
        Map<String, Object> seller = s.users.get(order.get("seller_uid"));
        if (seller != null) {
            seller.put("money", HomeApi.number(seller.get("money")) + total);
            log(s, seller, total, "出售" + order.get("goods_name"));
        }
        Map<String, Object> coupon = StubServer.find(s.list("coupons"), "id", order.get("coupon_id"));
        if (coupon != null) {
            coupon.put("status", "1");
        }
        order.put("status", OrderApi.PAID);
        order.put("paytime", now());
        String type = (String) order.get("type");
        if ("activity_join".equals(type)) {
            Map<String, Object> ac = StubServer.find(s.list("activities"), "ac_id", order.get("toid"));
            ac.put("sign_num", String.valueOf((int) HomeApi.number(ac.get("sign_num")) + 1));
        } else if ("game".equals(type)) {
            GameApi.joined(StubServer.find(s.list("games"), "id", order.get("toid")), buyer.get("uid"));
        } else if ("classroom".equals(type)) {
            Map<String, Object> topic = StubServer.find(s.list("topics"), "fid", order.get("toid"));
            @SuppressWarnings("unchecked")
            List<Object> buyers = (List<Object>) topic.computeIfAbsent("buyers", k -> new ArrayList<Object>());
            buyers.add(buyer.get("uid"));
        }
    }

    /** A line of the user's money record. */
    static void log(StubServer s, Map<String, Object> user, double money, String note) {
        Map<String, Object> line = new LinkedHashMap<String, Object>();
        line.put("uid", user.get("uid"));
        line.put("money", OrderApi.money(money));
        line.put("note", note);
        line.put("addtime", now());
        s.list("moneylog").add(line);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
