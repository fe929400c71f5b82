/*
 * Part of the merchant back-end stand-in (see MerchantServer): each merchant's coupons. A new
 * coupon waits (status 0) until put on sale (1) and then taken off sale (2); only a waiting
 * coupon may be edited. Lists are paged by PAGE_SIZE.
 */
package com.garlevik.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Coupons {
    public static final int PAGE_SIZE = 10;

    public static class Coupon {
        public final int id;
        public final int uid;
        public volatile String name, amount, rule, start, end, desc;
        public volatile BigDecimal minprice;
        public volatile int type, status, taken;
        public volatile List<String> stores;

        Coupon(int id, int uid) {
            this.id = id;
            this.uid = uid;
        }
    }

    private final MerchantServer server;
    private final List<Coupon> coupons = new CopyOnWriteArrayList<>();

    Coupons(MerchantServer server) {
        this.server = server;
        server.route("Quan/list", this::list);
        server.route("Quan/changequanstatus", this::changeStatus);
        server.route("Quan/edit", this::edit);
        server.route("Quan/savequan", this::save);
    }

    /** The merchant's coupons, oldest first. */
    public List<Coupon> of(Accounts.Account owner) {
        List<Coupon> out = new ArrayList<>();
        for (Coupon c : coupons) {
            if (c.uid == owner.uid) {
                out.add(c);
            }
        }
        return out;
    }

    /** Rows page (1-based, form field "page") of rows. */
    static <T> List<T> page(List<T> rows, Map<String, String> f) {
        int page = Math.max(1, Integer.parseInt(f.getOrDefault("page", "1")));
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    /** A number as JSON: whole values as integers. */
    static Number number(BigDecimal value) {
        return value.stripTrailingZeros().scale() <= 0 ? (Number) value.longValue() : value;
    }

    private Coupon find(Accounts.Account account, String id) {
        for (Coupon c : coupons) {
            if (String.valueOf(c.id).equals(id) && c.uid == account.uid) {
                return c;
            }
        }
        return null;
    }

    private Object list(Map<String, String> f) {
        Accounts.Account account = server.accounts.session(f.get("token"));
        if (account == null) {
            return MerchantServer.reply(103, "登录已失效，请重新登录");
        }
        List<Coupon> rows = new ArrayList<>();
        for (Coupon c : coupons) {
            if (c.uid == account.uid && String.valueOf(c.status).equals(f.get("status"))) {
                rows.add(0, c);
            }
        }
        JSONArray list = new JSONArray();
        for (Coupon c : page(rows, f)) {
            JSONObject row = new JSONObject();
            row.put("id", c.id);
            row.put("quanname", c.name);
            row.put("type", c.type);
            row.put("amount", c.amount);
            row.put("rule", c.rule);
            row.put("minprice", number(c.minprice));
            row.put("lqnum", c.taken);
            row.put("starttime", c.start);
            row.put("endtime", c.end);
            row.put("status", c.status);
            list.add(row);
        }
        JSONObject json = MerchantServer.reply(200, "");
        json.put("list", list);
        return json;
    }

    private Object changeStatus(Map<String, String> f) {
        Accounts.Account account = server.accounts.session(f.get("token"));
        if (account == null) {
            return MerchantServer.reply(103, "登录已失效，请重新登录");
        }
        Coupon c = find(account, f.get("id"));
        if (c == null) {
            return MerchantServer.reply(400, "优惠券不存在");
        }
        String to = f.get("status");
        if (!(c.status == 0 && "1".equals(to)) && !(c.status == 1 && "2".equals(to))) {
            return MerchantServer.reply(400, "当前状态不能这样修改");
        }
        c.status = Integer.parseInt(to);
        return MerchantServer.reply(200, c.status == 1 ? "上架成功" : "下架成功");
    }

    private Object edit(Map<String, String> f) {
        Accounts.Account account = server.accounts.session(f.get("token"));
        if (account == null) {
            return MerchantServer.reply(103, "登录已失效，请重新登录");
        }
        Coupon c = find(account, f.get("quanid"));
        if (c == null) {
            return MerchantServer.reply(400, "优惠券不存在");
        }
        JSONObject info = new JSONObject();
        info.put("id", c.id);
        info.put("quanname", c.name);
        info.put("storeid", String.join(",", c.stores));
        info.put("type", c.type);
        info.put("amount", c.amount);
        info.put("rule", c.rule);
        info.put("minprice", number(c.minprice));
        info.put("starttime", c.start);
        info.put("endtime", c.end);
        info.put("desc", c.desc);
        JSONObject returninfo = new JSONObject();
        returninfo.put("quaninfo", info);
        JSONObject json = MerchantServer.reply(200, "");
        json.put("returninfo", returninfo);
        return json;
    }

    private synchronized Object save(Map<String, String> f) {
        Accounts.Account account = server.accounts.session(f.get("token"));
        if (account == null) {
            return MerchantServer.reply(103, "登录已失效，请重新登录");
        }
        List<String> stores = MerchantServer.all(f, "storeid[]");
        for (String key : new String[]{"quanname", "amount", "minprice", "starttime", "endtime", "typeid"}) {
            if (f.getOrDefault(key, "").trim().isEmpty()) {
                return MerchantServer.reply(400, "请填写完整的优惠券信息");
            }
        }
        if (stores.isEmpty() || !f.get("typeid").matches("[12]")) {
            return MerchantServer.reply(400, "请填写完整的优惠券信息");
        }
        for (String store : stores) {
            Shops.Shop shop = store.matches("\\d+") ? server.shops.shop(Integer.parseInt(store)) : null;
            if (shop == null || shop.owner != account) {
                return MerchantServer.reply(400, "店铺不存在");
            }
        }
        BigDecimal minprice;
        try {
            minprice = new BigDecimal(f.get("minprice").trim());
        } catch (NumberFormatException e) {
            return MerchantServer.reply(400, "消费金额须为数字");
        }
        Coupon c;
        if ("edit".equals(f.get("addtype"))) {
            c = find(account, f.get("quanid"));
            if (c == null || c.status != 0) {
                return MerchantServer.reply(400, "只能修改待上架的优惠券");
            }
        } else {
            c = new Coupon(coupons.size() + 1, account.uid);
        }
        c.name = f.get("quanname");
        c.amount = f.get("amount");
        c.rule = f.getOrDefault("rule", "");
        c.minprice = minprice;
        c.start = f.get("starttime");
        c.end = f.get("endtime");
        c.desc = f.getOrDefault("desc", "");
        c.type = Integer.parseInt(f.get("typeid"));
        c.stores = stores;
        if (!coupons.contains(c)) {
            coupons.add(c);
        }
        return MerchantServer.reply(200, "edit".equals(f.get("addtype")) ? "保存成功" : "创建成功");
    }
}
