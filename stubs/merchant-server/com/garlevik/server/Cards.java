/*
 * Part of the merchant back-end stand-in (see MerchantServer): each merchant's membership cards
 * (types 1 储值 2 计次 3 限时 4 体验 5 套餐; status 0 待上架, 1 销售中, 2 已下架) and its set-meal
 * items. Cards keep every field the app sends, so tests can read them.
 */
package com.garlevik.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Cards {
    public static final int PAGE_SIZE = 10;

    public static class Card {
        public final int id;
        public final int uid;
        public volatile int type;
        public volatile int status;
        public volatile int salenum;
        /** Every field of the last Card/save (cardname, amount, price, rule, lastday, desc ...). */
        public final Map<String, String> fields = new LinkedHashMap<>();
        public volatile List<String> stores = new ArrayList<>();
        /** xmid -> count */
        public final Map<Integer, Integer> items = new LinkedHashMap<>();

        Card(int id, int uid) {
            this.id = id;
            this.uid = uid;
        }

        public String get(String field) {
            return fields.get(field);
        }
    }

    public static class Item {
        public final int xmid;
        public final int uid;
        public final String name;
        public final String price;

        Item(int xmid, int uid, String name, String price) {
            this.xmid = xmid;
            this.uid = uid;
            this.name = name;
            this.price = price;
        }
    }

    private final Accounts accounts;
    public final List<Card> cards = new CopyOnWriteArrayList<>();
    public final List<Item> items = new CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(100);

    Cards(MerchantServer server) {
        accounts = server.accounts;
        server.route("Card/list", this::list);
        server.route("Card/changestate", this::changeState);
        server.route("Card/addcard", f -> withAccount(f, a -> MerchantServer.reply(200, "")));
        server.route("Card/save", this::save);
        server.route("Card/edit", this::edit);
        server.route("Card/getxmlist", this::itemList);
        server.route("Card/addxmlist", this::addItem);
    }

    /** A card of the account with phone, as Card/save would make it (for tests' starting state). */
    public Card add(String phone, int type, int status, String name, String amount, String lastday) {
        Card card = new Card(ids.incrementAndGet(), accounts.account(phone).uid);
        card.type = type;
        card.status = status;
        card.fields.put("cardname", name);
        card.fields.put("amount", amount);
        card.fields.put("lastday", lastday);
        cards.add(card);
        return card;
    }

    public Card card(String name) {
        for (Card card : cards) {
            if (name.equals(card.get("cardname"))) {
                return card;
            }
        }
        return null;
    }

    public Item addItem(String phone, String name, String price) {
        Item item = new Item(ids.incrementAndGet(), accounts.account(phone).uid, name, price);
        items.add(item);
        return item;
    }

    private interface Work {
        Object run(Accounts.Account account);
    }

    private Object withAccount(Map<String, String> f, Work work) {
        Accounts.Account account = accounts.session(f.get("token"));
        return account == null ? MerchantServer.reply(103, "登录已失效，请重新登录") : work.run(account);
    }

    private Card own(Accounts.Account account, String id) {
        for (Card card : cards) {
            if (card.uid == account.uid && String.valueOf(card.id).equals(id)) {
                return card;
            }
        }
        return null;
    }

    private Object list(Map<String, String> f) {
        return withAccount(f, account -> {
            int page = Math.max(1, Integer.parseInt(f.getOrDefault("page", "1")));
            List<JSONObject> rows = new ArrayList<>();
            for (Card card : cards) {
                if (card.uid == account.uid && String.valueOf(card.status).equals(f.get("status"))) {
                    JSONObject row = new JSONObject();
                    row.put("id", card.id);
                    row.put("type", card.type);
                    row.put("status", card.status);
                    row.put("cardname", card.get("cardname"));
                    row.put("lastday", card.get("lastday"));
                    row.put("salenum", card.salenum);
                    row.put("amount", card.get("amount"));
                    rows.add(row);
                }
            }
            JSONObject json = MerchantServer.reply(200, "获取成功");
            int from = Math.min((page - 1) * PAGE_SIZE, rows.size());
            json.put("list", new JSONArray(new ArrayList<Object>(rows.subList(from, Math.min(from + PAGE_SIZE, rows.size())))));
            return json;
        });
    }

    /** 0 -> 1 puts a card on sale, 1 -> 2 takes it off sale. */
    private Object changeState(Map<String, String> f) {
        return withAccount(f, account -> {
            Card card = own(account, f.get("id"));
            if (card == null) {
                return MerchantServer.reply(400, "会员卡不存在");
            }
            String to = f.get("status");
            if (!(card.status == 0 && "1".equals(to)) && !(card.status == 1 && "2".equals(to))) {
                return MerchantServer.reply(400, "会员卡状态不可变更");
            }
            card.status = Integer.parseInt(to);
            return MerchantServer.reply(200, card.status == 1 ? "上架成功" : "下架成功");
        });
    }

    /** Creates a card (status 0), or with addtype=edit updates the awaiting card cardid. */
    private Object save(Map<String, String> f) {
        return withAccount(f, account -> {
            Card card;
            if ("edit".equals(f.get("addtype"))) {
                card = own(account, f.get("cardid"));
                if (card == null || card.status != 0) {
                    return MerchantServer.reply(400, "只能修改待上架的会员卡");
                }
            } else {
                card = new Card(ids.incrementAndGet(), account.uid);
            }
            int type = Integer.parseInt(f.getOrDefault("cardtype", "0"));
            if (type < 1 || type > 5 || f.getOrDefault("cardname", "").trim().isEmpty()) {
                return MerchantServer.reply(400, "会员卡信息不完整");
            }
            List<String> xmids = values(f, "xmid[]");
            List<String> nums = values(f, "num[]");
            if (type == 5 && (xmids.isEmpty() || xmids.size() != nums.size())) {
                return MerchantServer.reply(400, "请选择套餐卡项目");
            }
            card.type = type;
            for (String key : f.keySet()) {
                if (!key.endsWith("[]") && !key.equals("token") && !key.equals("addtype") && !key.equals("cardid")) {
                    card.fields.put(key, f.get(key));
                }
            }
            card.stores = values(f, "storeid[]");
            card.items.clear();
            for (int i = 0; i < xmids.size(); i++) {
                card.items.put(Integer.valueOf(xmids.get(i)), Integer.valueOf(nums.get(i)));
            }
            if (!cards.contains(card)) {
                cards.add(card);
            }
            return MerchantServer.reply(200, "保存成功");
        });
    }

    /** The card's fields as {name, value} pairs, in the order of each type's form. */
    private Object edit(Map<String, String> f) {
        return withAccount(f, account -> {
            Card card = own(account, f.get("cardid"));
            if (card == null) {
                return MerchantServer.reply(400, "会员卡不存在");
            }
            String[] names;
            switch (card.type) {
                case 1:
                    names = new String[]{"cardname", "price", "storeid", "amount", "lastday", "rule", "desc"};
                    break;
                case 2:
                    names = new String[]{"cardname", "storeid", "amount", "lastday", "desc", "rule"};
                    break;
                case 5:
                    names = new String[]{"cardname", "storeid", "xmlist", "amount", "lastday", "desc"};
                    break;
                default:
                    names = new String[]{"cardname", "storeid", "amount", "lastday", "desc"};
            }
            JSONArray info = new JSONArray();
            for (String name : names) {
                JSONObject entry = new JSONObject();
                entry.put("name", name);
                if ("storeid".equals(name)) {
                    entry.put("value", new JSONArray(new ArrayList<Object>(card.stores)));
                } else if ("xmlist".equals(name)) {
                    entry.put("value", "");
                    JSONArray list = new JSONArray();
                    for (Map.Entry<Integer, Integer> e : card.items.entrySet()) {
                        JSONObject row = item(e.getKey());
                        row.put("num", e.getValue());
                        list.add(row);
                    }
                    entry.put("xmlist", list);
                } else {
                    entry.put("value", card.fields.getOrDefault(name, ""));
                }
                info.add(entry);
            }
            JSONObject json = MerchantServer.reply(200, "获取成功");
            json.put("returninfo", info);
            return json;
        });
    }

    private JSONObject item(int xmid) {
        JSONObject row = new JSONObject();
        for (Item item : items) {
            if (item.xmid == xmid) {
                row.put("xmid", item.xmid);
                row.put("name", item.name);
                row.put("price", item.price);
            }
        }
        return row;
    }

    private Object itemList(Map<String, String> f) {
        return withAccount(f, account -> {
            JSONArray list = new JSONArray();
            for (Item item : items) {
                if (item.uid == account.uid) {
                    list.add(item(item.xmid));
                }
            }
            JSONObject json = MerchantServer.reply(200, "获取成功");
            json.put("list", list);
            return json;
        });
    }

    private Object addItem(Map<String, String> f) {
        return withAccount(f, account -> {
            String name = f.getOrDefault("name", "").trim();
            String price = f.getOrDefault("price", "").trim();
            if (name.isEmpty() || !price.matches("\\d+(\\.\\d{1,2})?")) {
                return MerchantServer.reply(400, "请填写项目名称和正确的价格");
            }
            items.add(new Item(ids.incrementAndGet(), account.uid, name, price));
            return MerchantServer.reply(200, "添加成功");
        });
    }

    /** The values of a repeated field such as storeid[]. */
    private static List<String> values(Map<String, String> f, String key) {
        return MerchantServer.all(f, key);
    }
}
