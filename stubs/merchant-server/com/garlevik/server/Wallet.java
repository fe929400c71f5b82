/*
 * Part of the merchant back-end stand-in (see MerchantServer): the merchant's wallet. Balance,
 * pay password, real-name verification (reviewed by the operator through review()), the bank
 * card it names, withdrawals and the trade records. The balance is the stand-in's own figure per
 * account; setBalance and credit are the operator's (and tests') way to change it.
 */
package com.garlevik.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

public class Wallet {
    /** Real-name verification: none yet, waiting for the operator, refused, approved. */
    public enum Auth { NONE, PENDING, REFUSED, APPROVED }

    static final int PAGE_SIZE = 20;

    public static class Purse {
        public BigDecimal balance = BigDecimal.ZERO;
        public String payPassword;
        public Auth auth = Auth.NONE;
        public String refusal = "";
        /** name, identify, front, back, per as sent with Balance/merchantauth */
        public final Map<String, String> identity = new ConcurrentHashMap<>();
        /** the bank card: id, bank (holder), account, bankname; empty until verification is sent */
        public final Map<String, String> card = new ConcurrentHashMap<>();
        /** trade records, oldest first: title, amount, balance, addtime */
        public final List<JSONObject> trades = new ArrayList<>();
    }

    private final MerchantServer server;
    private final Map<Integer, Purse> purses = new ConcurrentHashMap<>();
    private int cardIds;

    Wallet(MerchantServer server) {
        this.server = server;
        server.route("Balance/index", f -> withPurse(f, this::index));
        server.route("Balance/withdraw", f -> withPurse(f, this::gate));
        server.route("Balance/setpassword", f -> withPurse(f, this::setPassword));
        server.route("Balance/merchantauth", f -> withPurse(f, this::merchantAuth));
        server.route("Balance/bank", f -> withPurse(f, this::bank));
        server.route("Balance/editbank", f -> withPurse(f, this::editBank));
        server.route("Balance/savewithdraw", f -> withPurse(f, this::saveWithdraw));
        server.route("Balance/trade", f -> withPurse(f, this::trade));
    }

    /** The wallet of the account registered under phone. */
    public Purse purse(String phone) {
        return purses.computeIfAbsent(server.accounts.account(phone).uid, uid -> new Purse());
    }

    public synchronized void setBalance(String phone, String amount) {
        purse(phone).balance = new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP);
    }

    /** Money in (an order's takings, say): raises the balance and records the trade. */
    public synchronized void credit(String phone, String title, String amount) {
        Purse purse = purse(phone);
        purse.balance = purse.balance.add(new BigDecimal(amount)).setScale(2, RoundingMode.HALF_UP);
        record(purse, title, "+" + new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP));
    }

    /** The operator's review of a pending real-name request: approve, or refuse with a reason. */
    public synchronized void review(String phone, boolean approve, String reason) {
        Purse purse = purse(phone);
        if (purse.auth != Auth.PENDING) {
            throw new IllegalStateException("no pending real-name request for " + phone);
        }
        purse.auth = approve ? Auth.APPROVED : Auth.REFUSED;
        purse.refusal = approve ? "" : reason;
    }

    private Object withPurse(Map<String, String> f, BiFunction<Purse, Map<String, String>, Object> action) {
        Accounts.Account account = server.accounts.session(f.get("token"));
        if (account == null) {
            return MerchantServer.reply(103, "登录已失效，请重新登录");
        }
        Purse purse = purses.computeIfAbsent(account.uid, uid -> new Purse());
        synchronized (this) {
            return action.apply(purse, f);
        }
    }

    private Object index(Purse purse, Map<String, String> f) {
        JSONObject json = MerchantServer.reply(200, "获取成功");
        json.put("balance", purse.balance.toPlainString());
        return json;
    }

    /** Whether the merchant may withdraw: verified, with a pay password. */
    private Object gate(Purse purse, Map<String, String> f) {
        switch (purse.auth) {
            case NONE:
                return MerchantServer.reply(500, "请先进行实名认证");
            case REFUSED:
                return MerchantServer.reply(501, "实名认证未通过：" + purse.refusal);
            case PENDING:
                return MerchantServer.reply(502, "实名认证审核中，请耐心等待");
            default:
                break;
        }
        if (purse.payPassword == null) {
            return MerchantServer.reply(503, "请先设置支付密码");
        }
        JSONObject info = new JSONObject();
        info.put("account", purse.card.get("account"));
        info.put("bankname", purse.card.get("bankname"));
        info.put("balance", purse.balance.toPlainString());
        JSONObject json = MerchantServer.reply(200, "可以提现");
        json.put("returninfo", info);
        return json;
    }

    private Object setPassword(Purse purse, Map<String, String> f) {
        String password = f.getOrDefault("paypassword", "");
        if (!password.matches("\\d{6}")) {
            return MerchantServer.reply(400, "支付密码须为6位数字");
        }
        purse.payPassword = password;
        return MerchantServer.reply(200, "设置成功");
    }

    private Object merchantAuth(Purse purse, Map<String, String> f) {
        if (purse.auth == Auth.PENDING || purse.auth == Auth.APPROVED) {
            return MerchantServer.reply(400, purse.auth == Auth.PENDING ? "实名认证审核中" : "已通过实名认证");
        }
        String[] keys = {"name", "identify", "bank", "account", "bankname", "front", "back", "per"};
        for (String key : keys) {
            if (f.getOrDefault(key, "").trim().isEmpty()) {
                return MerchantServer.reply(400, "请填写完整的认证信息");
            }
        }
        for (String key : new String[]{"front", "back", "per"}) {
            if (server.file(f.get(key)) == null) {
                return MerchantServer.reply(400, "请上传身份证照片");
            }
        }
        for (String key : new String[]{"name", "identify", "front", "back", "per"}) {
            purse.identity.put(key, f.get(key));
        }
        if (!purse.card.containsKey("id")) {
            purse.card.put("id", String.valueOf(++cardIds));
        }
        for (String key : new String[]{"bank", "account", "bankname"}) {
            purse.card.put(key, f.get(key));
        }
        purse.auth = Auth.PENDING;
        purse.refusal = "";
        return MerchantServer.reply(200, "提交成功，请等待审核");
    }

    private Object bank(Purse purse, Map<String, String> f) {
        if (!purse.card.containsKey("id")) {
            return MerchantServer.reply(400, "暂无银行卡，请先实名认证");
        }
        JSONObject info = new JSONObject();
        info.putAll(purse.card);
        info.put("id", Integer.valueOf(purse.card.get("id")));
        JSONObject json = MerchantServer.reply(200, "获取成功");
        json.put("returninfo", info);
        return json;
    }

    private Object editBank(Purse purse, Map<String, String> f) {
        if (!f.getOrDefault("id", "").equals(purse.card.get("id"))) {
            return MerchantServer.reply(400, "银行卡不存在");
        }
        for (String key : new String[]{"bank", "account", "bankname"}) {
            if (f.getOrDefault(key, "").trim().isEmpty()) {
                return MerchantServer.reply(400, "请填写完整的银行卡信息");
            }
        }
        for (String key : new String[]{"bank", "account", "bankname"}) {
            purse.card.put(key, f.get(key));
        }
        return MerchantServer.reply(200, "修改成功");
    }

    private Object saveWithdraw(Purse purse, Map<String, String> f) {
        if (purse.auth != Auth.APPROVED || purse.payPassword == null) {
            return MerchantServer.reply(400, "暂不能提现");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(f.getOrDefault("amount", "").trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return MerchantServer.reply(400, "请输入正确的金额");
        }
        if (amount.signum() <= 0) {
            return MerchantServer.reply(400, "请输入正确的金额");
        }
        if (!purse.payPassword.equals(f.get("paypassword"))) {
            return MerchantServer.reply(400, "支付密码错误");
        }
        if (amount.compareTo(purse.balance) > 0) {
            return MerchantServer.reply(400, "余额不足");
        }
        purse.balance = purse.balance.subtract(amount);
        record(purse, "提现", "-" + amount.toPlainString());
        return MerchantServer.reply(200, "提现申请已提交");
    }

    private Object trade(Purse purse, Map<String, String> f) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(f.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JSONArray list = new JSONArray();
        int newest = purse.trades.size() - 1 - (page - 1) * PAGE_SIZE;
        for (int i = newest; i >= 0 && i > newest - PAGE_SIZE; i--) {
            list.add(purse.trades.get(i));
        }
        JSONObject json = MerchantServer.reply(200, list.isEmpty() ? "暂无交易记录" : "获取成功");
        json.put("list", list);
        return json;
    }

    private void record(Purse purse, String title, String amount) {
        JSONObject row = new JSONObject();
        row.put("title", title);
        row.put("amount", amount);
        row.put("balance", purse.balance.toPlainString());
        row.put("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        purse.trades.add(row);
    }
}
