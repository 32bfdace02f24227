/* Part of the backend stand-in (see StubServer): payout accounts, withdrawals and the money, withdrawal and points records. */
package com.velvovio.yj.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WalletApi {

    static void register(final StubServer s) {
        s.route("withdraw/bankslists.html", r -> {
            List<Object> out = new ArrayList<Object>();
            for (Map<String, Object> bank : s.list("banks")) {
                out.add(StubServer.pick(bank, "banksid", "banks_name"));
            }
            return out;
        });
        s.route("withdraw/cardtobank.html", r -> {
            String card = r.required("bank_code", "请填写银行卡卡号");
            for (Map<String, Object> bank : s.list("banks")) {
                if (card.startsWith((String) bank.get("bin"))) {
                    Map<String, Object> data = new LinkedHashMap<String, Object>();
                    data.put("banks_id", bank.get("banksid"));
                    data.put("banks_name", bank.get("banks_name"));
                    return data;
                }
            }
            throw new StubServer.Fail("无法识别该银行卡");
        });
        s.route("withdraw/bindcard.html", r -> {
            Map<String, Object> user = r.requireUser();
            String type = r.required("type", "请选择账户类型");
            String code = r.required("bank_code", "请输入账号");
            String name = r.required("user_name", "请输入姓名");
            if ("3".equals(type) && r.p("banks_id").isEmpty()) {
                throw new StubServer.Fail("请选择银行");
            }
            Map<String, Object> account = r.p("bankid").isEmpty() ? null : own(s, user, r.p("bankid"));
            if (account == null) {
                account = new LinkedHashMap<String, Object>();
                account.put("bankid", s.newId());
                account.put("uid", user.get("uid"));
                s.list("accounts").add(account);
            }
            account.put("type", type);
            account.put("bank_code", code);
            account.put("user_name", name);
            account.put("banks_id", r.p("banks_id"));
            account.put("bank_name", "1".equals(type) ? "支付宝" : "2".equals(type) ? "微信" : r.p("bank_name"));
            account.put("img_url", "seed/account" + type + ".png");
            account.put("color", "1".equals(type) ? "1AA0E8" : "2".equals(type) ? "3CB034" : "C8372D");
            return null;
        });
        s.route("withdraw/card.html", r -> {
            String uid = (String) r.requireUser().get("uid");
            List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> account : s.list("accounts")) {
                if (uid.equals(account.get("uid"))) {
                    mine.add(account);
                }
            }
            return r.page(mine);
        });
        s.route("withdraw/carddel.html", r -> {
            Map<String, Object> account = own(s, r.requireUser(), r.p("bankid"));
            if (account == null) {
                throw new StubServer.Fail("账户不存在");
            }
            s.list("accounts").remove(account);
            return null;
        });
        s.route("withdraw/apply.html", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> account = own(s, user, r.p("bankid"));
            if (account == null) {
                throw new StubServer.Fail("请先添加提现账户");
            }
            if (user.get("pay_password") == null || !user.get("pay_password").equals(r.p("pay_password"))) {
                throw new StubServer.Fail("支付密码错误");
            }
            double money = HomeApi.number(r.p("money"));
            if (!(money > 0)) {
                throw new StubServer.Fail("请输入提现金额");
            }
            if (money > HomeApi.number(user.get("money"))) {
                throw new StubServer.Fail("余额不足");
            }
            double fee = money * ActivityApi.WITHDRAW_PERCENT / 100;
            user.put("money", HomeApi.number(user.get("money")) - money);
            PayApi.log(s, user, -money, "提现");
            Map<String, Object> withdrawal = new LinkedHashMap<String, Object>();
            withdrawal.put("uid", user.get("uid"));
            withdrawal.put("take_money", OrderApi.money(money));
            withdrawal.put("info", "手续费" + OrderApi.money(fee) + "元，实际到账" + OrderApi.money(money - fee) + "元");
            withdrawal.put("status", "0");
            withdrawal.put("addtime", PayApi.now());
            withdrawal.put("bankid", account.get("bankid"));
            withdrawal.put("bank_info", account.get("bank_name") + " " + account.get("bank_code"));
            withdrawal.put("img_url", account.get("img_url"));
            s.list("withdrawals").add(withdrawal);
            return null;
        });
        s.route("withdraw/log.html", r -> mine(s, r, "withdrawals"));
        s.route("user/moneylist.html", r -> lines(s, r, "moneylog", line -> {
            boolean in = HomeApi.number(line.get("money")) >= 0;
            line.put("type", in ? "收入" : "支出");
            line.put("amount_show", (in ? "+" : "") + line.get("money"));
        }));
        s.route("user/pointlog.html", r -> lines(s, r, "pointlog",
                line -> line.put("type", "1".equals(line.get("type")) ? "获得" : "抵扣")));
    }

    /** The user's page of a record, each line a copy finished as the record's screen shows it. */
    static List<Object> lines(StubServer s, StubServer.Request r, String list,
                              java.util.function.Consumer<Map<String, Object>> shown) throws StubServer.Fail {
        List<Object> out = new ArrayList<Object>();
        for (Object row : mine(s, r, list)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> line = new LinkedHashMap<String, Object>((Map<String, Object>) row);
            shown.accept(line);
            out.add(line);
        }
        return out;
    }

    static Map<String, Object> own(StubServer s, Map<String, Object> user, String bankid) {
        Map<String, Object> account = StubServer.find(s.list("accounts"), "bankid", bankid);
        return account != null && user.get("uid").equals(account.get("uid")) ? account : null;
    }

    /** The user's rows of the list, newest first, the page asked for. */
    static List<Object> mine(StubServer s, StubServer.Request r, String list) throws StubServer.Fail {
        String uid = (String) r.requireUser().get("uid");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : s.list(list)) {
            if (uid.equals(row.get("uid"))) {
                rows.add(row);
            }
        }
        return new ArrayList<Object>(r.page(ForumApi.newestFirst(rows)));
    }
}
