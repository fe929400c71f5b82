/*
 * Part of the merchant back-end stand-in (see MerchantServer): the merchant's shops. A new shop
 * waits for review (pending); the operator (a test, or open/reject below) opens or rejects it
 * with a reason, as the real back-end's review does.
 */
package com.garlevik.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Shops {
    public static final String PENDING = "0", OPEN = "1", REJECTED = "2";

    public static class Shop {
        public final int id;
        public final Accounts.Account owner;
        public volatile String status = PENDING;
        public volatile String reason = "";
        public final long addtime = System.currentTimeMillis() / 1000;
        /** The form fields the shop was opened or last saved with (name, address, logo, ...). */
        public final JSONObject fields = new JSONObject();

        Shop(int id, Accounts.Account owner) {
            this.id = id;
            this.owner = owner;
        }

        public String get(String key) {
            return fields.getString(key);
        }

        /** The status as the lists show it. */
        public String label() {
            return OPEN.equals(status) ? "营业中" : PENDING.equals(status) ? "待审核" : "审核失败";
        }

        JSONObject row() {
            JSONObject row = new JSONObject();
            row.put("storeid", String.valueOf(id));
            row.put("name", get("name"));
            row.put("logo", get("logo"));
            row.put("address", get("address"));
            row.put("addtime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(addtime * 1000)));
            row.put("status", label());
            return row;
        }
    }

    private final MerchantServer server;
    private final List<Shop> shops = new ArrayList<>();

    Shops(MerchantServer server) {
        this.server = server;
        server.route("Home/stores", this::stores);
    }

    /** A shop of owner, pending review, with the given fields (name, value, ...). */
    public synchronized Shop add(Accounts.Account owner, String... fields) {
        Shop shop = new Shop(shops.size() + 1, owner);
        for (int i = 0; i < fields.length; i += 2) {
            shop.fields.put(fields[i], fields[i + 1]);
        }
        shops.add(shop);
        return shop;
    }

    public synchronized Shop shop(int id) {
        return id >= 1 && id <= shops.size() ? shops.get(id - 1) : null;
    }

    /** The operator's review: the shop opens. */
    public void open(Shop shop) {
        shop.status = OPEN;
        shop.reason = "";
    }

    /** The operator's review: the shop is rejected, with the reason the merchant sees. */
    public void reject(Shop shop, String reason) {
        shop.status = REJECTED;
        shop.reason = reason;
    }

    /** owner's shops, oldest first, optionally of one status only. */
    public synchronized List<Shop> of(Accounts.Account owner, String status) {
        List<Shop> list = new ArrayList<>();
        for (Shop shop : shops) {
            if (shop.owner == owner && (status == null || status.isEmpty() || status.equals(shop.status))) {
                list.add(shop);
            }
        }
        return list;
    }

    /** {code:103} when token is unknown, else null. */
    static JSONObject expired(Accounts.Account account) {
        return account == null ? MerchantServer.reply(103, "登录已失效，请重新登录") : null;
    }

    /** Home/stores: the open shops cards and coupons can apply to. */
    private Object stores(Map<String, String> f) {
        Accounts.Account account = server.accounts.session(f.get("token"));
        if (account == null) {
            return expired(null);
        }
        JSONArray list = new JSONArray();
        for (Shop shop : of(account, OPEN)) {
            list.add(shop.row());
        }
        JSONObject json = MerchantServer.reply(200, "");
        json.put("list", list);
        return json;
    }
}
