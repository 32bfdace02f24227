/* Part of the backend stand-in (see StubServer): a user's orders as buyer and as seller, their states, refunds and reviews; coupons; system messages. */
package com.velvovio.yj.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class BillApi {

    static void register(final StubServer s) {
        s.route("user/myOrder.html", r -> {
            String uid = (String) r.requireUser().get("uid");
            boolean buyer = "buyer".equals(r.p("order_type"));
            int tab = StubServer.toInt(r.p("type"), 0);
            String state = tab >= 0 && tab < OrderApi.TAB_STATE.length ? OrderApi.TAB_STATE[tab] : null;
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> order : s.list("orders")) {
                if (uid.equals(order.get(buyer ? "buyer_uid" : "seller_uid"))
                        && (state == null || state.equals(order.get("status")))
                        && (r.p("search_key").isEmpty() || String.valueOf(order.get("order_sn")).contains(r.p("search_key")))) {
                    found.add(order);
                }
            }
            List<Object> out = new ArrayList<Object>();
            for (Map<String, Object> order : r.page(ForumApi.newestFirst(found))) {
                out.add(row(s, order, buyer));
            }
            return out;
        });
        s.route("user/myOrderDetail.html", r -> row(s, mine(s, r, "buyer_uid"), true));
        s.route("user/mySaleOrderDetail.html", r -> row(s, mine(s, r, "seller_uid"), false));
        s.route("user/editmyorderstatus.html", r -> {
            Map<String, Object> order = mine(s, r, "buyer_uid");
            if ("cancel".equals(r.p("type")) && OrderApi.UNPAID.equals(order.get("status"))) {
                order.put("status", OrderApi.CANCELLED);
            } else if ("confirm".equals(r.p("type")) && OrderApi.ANSWERED.equals(order.get("status"))) {
                order.put("status", OrderApi.CONFIRMED);
            } else {
                throw new StubServer.Fail("订单状态不允许该操作");
            }
            return null;
        });
        s.route("user/editmyorderstatusds.html", r -> {
            Map<String, Object> order = mine(s, r, "seller_uid");
            if (!"confirm".equals(r.p("type")) || !OrderApi.PAID.equals(order.get("status"))) {
                throw new StubServer.Fail("订单状态不允许该操作");
            }
            order.put("status", OrderApi.ANSWERED);
            return null;
        });
        s.route("user/RefundApply.html", r -> {
            Map<String, Object> order = mine(s, r, "buyer_uid");
            if (!OrderApi.PAID.equals(order.get("status")) || order.get("refund") != null) {
                throw new StubServer.Fail("该订单不能申请退款");
            }
            Map<String, Object> refund = new LinkedHashMap<String, Object>();
            refund.put("status", "0");
            refund.put("content", r.required("content", "请选择退款原因"));
            refund.put("describe", r.p("describe"));
            refund.put("dispose_time", "");
            refund.put("dispose_idea", "");
            order.put("refund", refund);
            return null;
        });
        s.route("user/RefundDetail.html", r -> {
            Object refund = mine(s, r, "buyer_uid").get("refund");
            if (refund == null) {
                throw new StubServer.Fail("暂无退款申请");
            }
            return refund;
        });
        s.route("user/MyOrderComment.html", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> order = StubServer.find(s.list("orders"), "order_id", r.p("order_id"));
            String content = r.required("content", "请输入评价内容");
            if (order != null && user.get("uid").equals(order.get("buyer_uid")) && OrderApi.CONFIRMED.equals(order.get("status"))
                    && !"1".equals(order.get("is_comment"))) {
                Map<String, Object> comment = new LinkedHashMap<String, Object>();
                comment.put("comment_id", s.newId());
                comment.put("tutor_id", order.get("seller_uid"));
                comment.put("uid", user.get("uid"));
                comment.put("nickname", user.get("nickname"));
                comment.put("avatar", user.get("avatar"));
                comment.put("content", content);
                comment.put("comment_rank", r.p("comment_rank"));
                comment.put("skill_rank", r.p("skill_rank"));
                comment.put("addtime", PayApi.now());
                comment.put("goods_name", order.get("goods_name"));
                comment.put("order_id", order.get("order_id"));
                comment.put("is_comment_ds", "1");
                comment.put("reply_data", new LinkedHashMap<String, Object>());
                s.list("comments").add(comment);
                order.put("is_comment", "1");
                order.put("is_comment_ds", "1");
            } else if (order != null && user.get("uid").equals(order.get("seller_uid")) && "1".equals(order.get("is_comment_ds"))) {
                Map<String, Object> comment = StubServer.find(s.list("comments"), "order_id", order.get("order_id"));
                Map<String, Object> reply = new LinkedHashMap<String, Object>();
                reply.put("nickname", user.get("nickname"));
                reply.put("content", content);
                comment.put("reply_data", reply);
                comment.put("is_comment_ds", "0");
                order.put("is_comment_ds", "0");
                order.put("status", OrderApi.DONE);
            } else {
                throw new StubServer.Fail("该订单不能评价");
            }
            return null;
        });
        s.route("user/Ordercomment.html", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> order = StubServer.find(s.list("orders"), "order_id", r.p("order_id"));
            Map<String, Object> comment = order == null ? null : StubServer.find(s.list("comments"), "order_id", order.get("order_id"));
            if (comment == null || !(user.get("uid").equals(order.get("buyer_uid")) || user.get("uid").equals(order.get("seller_uid")))) {
                throw new StubServer.Fail("暂无评价");
            }
            Map<String, Object> data = StubServer.pick(comment, "comment_id", "uid", "avatar", "content", "comment_rank",
                    "skill_rank", "addtime");
            data.put("username", comment.get("nickname"));
            data.put("fromid", order.get("seller_uid"));
            data.put("id_value", order.get("toid"));
            data.put("status", comment.get("is_comment_ds"));
            Map<String, Object> orderData = new LinkedHashMap<String, Object>();
            orderData.put("order_no", order.get("order_sn"));
            orderData.put("order_amount", OrderApi.money(order.get("total_amount")));
            orderData.put("goods_name", order.get("goods_name"));
            Map<String, Object> seller = s.users.get(order.get("seller_uid"));
            orderData.put("nickname", seller == null ? "" : seller.get("nickname"));
            data.put("order_data", orderData);
            return data;
        });
        s.route("user/mycoupon.html", r -> coupons(s, r, null));
        s.route("order/ordercoupon.html", r -> coupons(s, r, r.p("service_id")));
        s.route("user/mysysmsg.html", r -> {
            List<Object> out = WalletApi.mine(s, r, "messages");
            for (Object msg : out) {
                @SuppressWarnings("unchecked")
                Map<String, Object> row = (Map<String, Object>) msg;
                row.put("is_read", "1");
            }
            return out;
        });
    }

    /** The order the call names, when the user is on the given side of it. */
    static Map<String, Object> mine(StubServer s, StubServer.Request r, String side) throws StubServer.Fail {
        Map<String, Object> user = r.requireUser();
        Map<String, Object> order = StubServer.find(s.list("orders"), "order_id", r.p("order_id"));
        if (order == null || !user.get("uid").equals(order.get(side))) {
            throw new StubServer.Fail("订单不存在");
        }
        return order;
    }

    /** An order as the lists and the detail show it, with the other side's name and picture. */
    static Map<String, Object> row(StubServer s, Map<String, Object> order, boolean buyer) {
        Map<String, Object> other = s.users.get(order.get(buyer ? "seller_uid" : "buyer_uid"));
        Map<String, Object> row = StubServer.pick(order, "order_id", "buy_note", "is_comment", "is_comment_ds",
                "sex", "addtime");
        row.put("is_refound", order.get("refund") != null ? "2" : OrderApi.PAID.equals(order.get("status")) ? "1" : "0");
        for (String side : new String[]{"buyer", "seller"}) {
            Map<String, Object> user = s.users.get(order.get(side + "_uid"));
            if (user != null) {
                Map<String, Object> contact = StubServer.pick(user, "uid", "nickname", "avatar");
                contact.put("phone", user.get("username"));
                contact.put("phone_msg", "");
                row.put(side, contact);
            }
        }
        row.put("order_no", order.get("order_sn"));
        row.put("order_status", order.get("status"));
        row.put("status", OrderApi.stateName(order.get("status")));
        row.put("pay_status", OrderApi.UNPAID.equals(order.get("status")) ? "0" : "1");
        row.put("uid", order.get("buyer_uid"));
        row.put("business_uid", order.get("seller_uid"));
        row.put("nickname", other == null ? "大觉易学" : other.get("nickname"));
        row.put("avatar", other == null ? "" : other.get("avatar"));
        row.put("order_amount", OrderApi.money(order.get("goods_amount")));
        row.put("total_amount", OrderApi.money(order.get("total_amount")));
        row.put("note", order.get("describe"));
        row.put("note2", order.get("birthday"));
        row.put("note3", order.get("name"));
        Map<String, Object> goods = new LinkedHashMap<String, Object>();
        goods.put("goods_name", order.get("goods_name"));
        goods.put("amount", OrderApi.money(order.get("goods_amount")));
        goods.put("describe", order.get("buy_note"));
        goods.put("img_url", order.get("goods_img"));
        List<Object> goodslist = new ArrayList<Object>();
        goodslist.add(goods);
        row.put("goodslist", goodslist);
        return row;
    }

    /** Whether the coupon's last day (yyyy/MM/dd, as the app reads it) has passed. */
    static boolean expired(Map<String, Object> coupon) {
        try {
            return new java.text.SimpleDateFormat("yyyy/MM/dd").parse(String.valueOf(coupon.get("exp_time"))).before(new java.util.Date());
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    /** The user's coupons; for an order, only the unused ones that have not expired. */
    static List<Object> coupons(StubServer s, StubServer.Request r, String serviceId) throws StubServer.Fail {
        List<Object> out = new ArrayList<Object>();
        for (Object row : WalletApi.mine(s, r, "coupons")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> coupon = (Map<String, Object>) row;
            if (serviceId == null || "0".equals(coupon.get("status")) && !expired(coupon)) {
                Map<String, Object> shown = StubServer.pick(coupon, "id", "coupon_name", "discount", "addtime", "use_time",
                        "exp_time", "tutorcate_id");
                shown.put("fullmoney", coupon.get("full"));
                shown.put("is_use", coupon.get("status"));
                out.add(shown);
            }
        }
        return out;
    }
}
