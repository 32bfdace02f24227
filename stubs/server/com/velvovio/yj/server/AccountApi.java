/* Part of the backend stand-in (see StubServer): accounts, codes, passwords, IM tokens, uploads, the app version. */
package com.velvovio.yj.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class AccountApi {

    static void register(final StubServer s) {
        s.route("account/sendvcode.html", r -> {
            String phone = r.required("phone", "请输入手机号");
            boolean known = s.findUser(phone) != null;
            if ("reg".equals(r.p("type")) && known) {
                throw new StubServer.Fail("该手机号已注册");
            }
            if (!"reg".equals(r.p("type")) && !known) {
                throw new StubServer.Fail("该手机号未注册");
            }
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.codes.put(phone, code);
            StubServer.log("SMS code to " + phone + ": " + code);
            return null;
        });
        s.route("account/reg.html", r -> {
            String phone = r.required("username", "请输入手机号");
            if (s.findUser(phone) != null) {
                throw new StubServer.Fail("该手机号已注册");
            }
            String password = newPassword(r, "password", "repassword");
            checkCode(s, phone, r.p("vcode"));
            Map<String, Object> user = s.addUser(phone, password);
            return session(s, user);
        });
        s.route("account/login.html", r -> {
            Map<String, Object> user = s.findUser(r.p("username"));
            if (user == null || !r.p("password").equals(user.get("password"))) {
                throw new StubServer.Fail("账号或密码错误");
            }
            return session(s, user);
        });
        s.route("account/forget.html", r -> {
            Map<String, Object> user = s.findUser(r.p("username"));
            if (user == null) {
                throw new StubServer.Fail("该手机号未注册");
            }
            String password = newPassword(r, "password", "repassword");
            checkCode(s, r.p("username"), r.p("vcode"));
            user.put("password", password);
            return null;
        });
        s.route("account/update.html", r -> {
            Map<String, Object> user = r.requireUser();
            String password = newPassword(r, "password", "repassword");
            checkCode(s, (String) user.get("username"), r.p("vcode"));
            user.put("password", password);
            return null;
        });
        s.route("user/updatepaypwd.html", r -> {
            Map<String, Object> user = r.requireUser();
            String password = newPassword(r, "pay_password", "confirm_pay_password");
            if (!password.matches("\\d{6}")) {
                throw new StubServer.Fail("支付密码为6位数字");
            }
            checkCode(s, (String) user.get("username"), r.p("auth_code"));
            user.put("pay_password", password);
            return null;
        });
        s.route("nim/getimtoken.html", r -> {
            Map<String, Object> user = r.requireUser();
            if (!user.containsKey("imtoken")) {
                user.put("imtoken", UUID.randomUUID().toString());
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("imtoken", user.get("imtoken"));
            return data;
        });
        s.route("user/uploadfile.html", r -> {
            r.requireUser();
            if (r.file == null || r.file.length == 0) {
                throw new StubServer.Fail("请选择文件");
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("img_url", s.store(r.file, r.fileName));
            return data;
        });
        s.route("main/appversion.html", r -> s.seed.get("appversion"));
    }

    private static String newPassword(StubServer.Request r, String key, String again) throws StubServer.Fail {
        String password = r.required(key, "请输入密码");
        if (!password.equals(r.p(again))) {
            throw new StubServer.Fail("两次密码不一致");
        }
        return password;
    }

    /** The code last sent to the phone, used once. */
    private static void checkCode(StubServer s, String phone, String code) throws StubServer.Fail {
        if (code.isEmpty() || !code.equals(s.codes.get(phone))) {
            throw new StubServer.Fail("验证码错误");
        }
        s.codes.remove(phone);
    }

    /** A new token for the user, with what the app saves of them. */
    private static Map<String, Object> session(StubServer s, Map<String, Object> user) {
        String token = UUID.randomUUID().toString();
        s.tokens.put(token, (String) user.get("uid"));
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("uid", user.get("uid"));
        data.put("token", token);
        data.put("utype", user.get("utype"));
        data.put("username", user.get("username"));
        data.put("avatar", user.get("avatar"));
        return data;
    }
}
