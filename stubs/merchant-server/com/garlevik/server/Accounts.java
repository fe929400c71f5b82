/*
 * Part of the merchant back-end stand-in (see MerchantServer): app tokens, SMS codes,
 * registration, password reset, login, the logged-in user's audit status, the merchant
 * verification and the back office's review of it, and the "mine" pages (account, password,
 * suggestions). SMS codes are printed to the log and kept for tests (smsCode); nothing is sent.
 */
package com.garlevik.server;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Accounts {
    /** Verification status: 0 under review, 1 approved, 2 refused; a new account has not applied. */
    public static final int NOT_SUBMITTED = 3;

    public static class Account {
        public final int uid;
        public final String phone;
        public final String reffer;
        public volatile String password;
        public volatile int status = NOT_SUBMITTED;
        public volatile String message = "";
        /** The role shown on the "mine" tab. */
        public volatile String group = "超级管理员";
        /** The last verification request (Index/merchantinfo fields), null before one. */
        public volatile Map<String, String> verification;
        public final List<String> suggestions = new CopyOnWriteArrayList<>();

        Account(int uid, String phone, String password, String reffer) {
            this.uid = uid;
            this.phone = phone;
            this.password = password;
            this.reffer = reffer;
        }
    }

    private final String appId = System.getProperty("merchant.appid", "YOUR_APP_ID");
    private final String appSecret = System.getProperty("merchant.appsecret", "YOUR_APP_SECRET");
    private final Map<String, Account> byPhone = new ConcurrentHashMap<>();
    /** user token -> account */
    private final Map<String, Account> sessions = new ConcurrentHashMap<>();
    /** "register:phone" / "reset:phone" -> code */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> lastCode = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final MerchantServer server;

    Accounts(MerchantServer server) {
        this.server = server;
        server.route("Index/gettoken", this::getToken);
        server.route("Index/sendsms", f -> sendCode(f, "register"));
        server.route("Index/findsendsms", f -> sendCode(f, "reset"));
        server.route("Index/registerverify", f -> checkCode(f, "register"));
        server.route("Index/checkverify", f -> checkCode(f, "reset"));
        server.route("Index/register", this::register);
        server.route("Index/changepassword", this::changePassword);
        server.route("Index/login", this::login);
        server.route("Home/index", this::home);
        server.route("Index/merchantinfo", this::merchantInfo);
        server.route("User/index", this::userIndex);
        server.route("User/changepassword", this::userPassword);
        server.route("User/suggest", this::suggest);
        // the back office's review, for the operator: phone, pass (1 approve, 0 refuse), reason
        server.route("Operator/review", f -> review(f.get("phone"), "1".equals(f.get("pass")), f.get("reason")));
        server.route("Protocol/getpro", f -> "<html><body><h3>入驻协议</h3>"
                + "<p>商户入驻本平台，须提供真实的企业与法人信息，并遵守平台的经营规范。</p></body></html>");
    }

    public Account account(String phone) {
        return byPhone.get(phone);
    }

    /** The last SMS code sent to phone, or null. */
    public String smsCode(String phone) {
        return lastCode.get(phone);
    }

    /** The account a user token from Index/login belongs to, or null. */
    public Account session(String token) {
        return token == null ? null : sessions.get(token);
    }

    private Object getToken(Map<String, String> f) {
        if (!appId.equals(f.get("appid")) || !appSecret.equals(f.get("appsecret"))) {
            return MerchantServer.reply(400, "appid或appsecret错误");
        }
        JSONObject json = MerchantServer.reply(200, "获取成功");
        json.put("token", UUID.randomUUID().toString());
        return json;
    }

    private Object sendCode(Map<String, String> f, String purpose) {
        String phone = f.getOrDefault("phone", "");
        if (!phone.matches("1\\d{10}")) {
            return MerchantServer.reply(400, "手机号格式错误");
        }
        boolean known = byPhone.containsKey(phone);
        if ("register".equals(purpose) && known) {
            return MerchantServer.reply(400, "该手机号已注册");
        }
        if ("reset".equals(purpose) && !known) {
            return MerchantServer.reply(400, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + ":" + phone, code);
        lastCode.put(phone, code);
        MerchantServer.log("SMS to " + phone + ": code " + code);
        return MerchantServer.reply(200, "发送成功");
    }

    private boolean codeMatches(Map<String, String> f, String purpose) {
        String code = codes.get(purpose + ":" + f.get("phone"));
        return code != null && code.equals(f.get("verify"));
    }

    private Object checkCode(Map<String, String> f, String purpose) {
        return codeMatches(f, purpose) ? MerchantServer.reply(200, "验证成功") : MerchantServer.reply(400, "验证码错误");
    }

    private synchronized Object register(Map<String, String> f) {
        String phone = f.get("phone");
        String password = f.getOrDefault("password", "");
        if (!codeMatches(f, "register")) {
            return MerchantServer.reply(400, "验证码错误");
        }
        if (byPhone.containsKey(phone)) {
            return MerchantServer.reply(400, "该手机号已注册");
        }
        if (password.trim().isEmpty()) {
            return MerchantServer.reply(400, "密码不能为空");
        }
        byPhone.put(phone, new Account(byPhone.size() + 1, phone, password, f.getOrDefault("reffer", "")));
        codes.remove("register:" + phone);
        return MerchantServer.reply(200, "注册成功");
    }

    private Object changePassword(Map<String, String> f) {
        Account account = byPhone.get(f.get("phone"));
        String password = f.getOrDefault("password", "");
        if (account == null || !codeMatches(f, "reset")) {
            return MerchantServer.reply(400, "验证码错误");
        }
        if (password.trim().isEmpty()) {
            return MerchantServer.reply(400, "密码不能为空");
        }
        account.password = password;
        codes.remove("reset:" + account.phone);
        return MerchantServer.reply(200, "密码修改成功");
    }

    private Object login(Map<String, String> f) {
        Account account = byPhone.get(f.get("phone"));
        if (account == null || !account.password.equals(f.get("password"))) {
            return MerchantServer.reply(400, "账号或密码错误");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        JSONObject result = new JSONObject();
        result.put("status", account.status);
        result.put("uid", account.uid);
        JSONObject json = MerchantServer.reply(200, account.message);
        json.put("token", token);
        json.put("result", result);
        return json;
    }

    private Object home(Map<String, String> f) {
        Account account = session(f.get("token"));
        if (account == null) {
            return MerchantServer.reply(103, "登录已失效，请重新登录");
        }
        JSONObject info = new JSONObject();
        info.put("authstatue", account.status);
        info.put("authmessage", account.message);
        JSONObject json = MerchantServer.reply(200, "");
        json.put("returninfo", info);
        return json;
    }

    private Object merchantInfo(Map<String, String> f) {
        String token = f.get("token");
        Account account = session(token);
        if (account == null) {
            return MerchantServer.reply(103, "登录已失效，请重新登录");
        }
        for (String key : new String[]{"qymc", "qyaddress", "name", "identify", "yyzz", "zfsy", "zfwy"}) {
            if (f.getOrDefault(key, "").trim().isEmpty()) {
                return MerchantServer.reply(400, "资料不完整：" + key);
            }
        }
        account.verification = new HashMap<>(f);
        account.status = 0;
        account.message = "资料审核中";
        JSONObject json = MerchantServer.reply(200, "提交成功，请等待审核");
        json.put("token", token);
        return json;
    }

    /**
     * The back office's review of a merchant's verification: approved (status 1) or refused
     * (status 2) with the reason; the merchant's app gets the socket "message" push.
     */
    public Object review(String phone, boolean approved, String reason) {
        Account account = byPhone.get(phone);
        if (account == null || account.verification == null) {
            return MerchantServer.reply(400, "该商户未提交认证");
        }
        account.status = approved ? 1 : 2;
        account.message = approved ? "审核通过" : (reason == null ? "" : reason);
        server.push.message(account.uid, account.status, account.message);
        return MerchantServer.reply(200, "审核完成");
    }

    private Object userIndex(Map<String, String> f) {
        Account account = session(f.get("token"));
        if (account == null) {
            return MerchantServer.reply(103, "登录已失效，请重新登录");
        }
        JSONObject info = new JSONObject();
        info.put("group", account.group);
        info.put("phone", account.phone);
        JSONObject json = MerchantServer.reply(200, "");
        json.put("returninfo", info);
        return json;
    }

    private Object userPassword(Map<String, String> f) {
        Account account = session(f.get("token"));
        if (account == null) {
            return MerchantServer.reply(103, "登录已失效，请重新登录");
        }
        if (!account.password.equals(f.get("oldpass"))) {
            return MerchantServer.reply(400, "旧密码错误");
        }
        if (f.getOrDefault("newpass", "").trim().isEmpty()) {
            return MerchantServer.reply(400, "密码不能为空");
        }
        account.password = f.get("newpass");
        return MerchantServer.reply(200, "密码修改成功");
    }

    private Object suggest(Map<String, String> f) {
        Account account = session(f.get("token"));
        if (account == null) {
            return MerchantServer.reply(103, "登录已失效，请重新登录");
        }
        if (f.getOrDefault("suggest", "").trim().isEmpty()) {
            return MerchantServer.reply(400, "请输入意见");
        }
        account.suggestions.add(f.get("suggest"));
        MerchantServer.log("suggestion from " + account.phone + ": " + f.get("suggest"));
        return MerchantServer.reply(200, "提交成功");
    }
}
