/*
 * Part of the merchant back-end stand-in (see MerchantServer): each merchant's members, the
 * orders members place for cards (buy or top up) and the records of cards being used. The data
 * is made through addMember / buy / use, which tests call; the lists filter by the
 * option ids the app's filter panel sends ("<postname>[]") and page by Coupons.PAGE_SIZE.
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
import java.util.concurrent.CopyOnWriteArrayList;

public class Orders {
    static final String[] CARD_TYPES = {"储值卡", "计次卡", "限时卡", "体验卡", "套餐卡"};
    static final String[] ORDER_TYPES = {"购卡", "充值"};
    static final String[] USE_TYPES = {"刷卡消费", "计次核销"};

    public static class Member {
        public final int uid;
        public final String nickname, phone;
        public final long addtime = System.currentTimeMillis() / 1000;

        Member(int uid, String nickname, String phone) {
            this.uid = uid;
            this.nickname = nickname;
            this.phone = phone;
        }
    }

    /** An order (kind ORDER_TYPES) or a card use (kind USE_TYPES), both 1-based. */
    public static class Record {
        public final int id;
        public final Member member;
        public final String store, cardname;
        public final int cardtype, kind;
        public final BigDecimal amount, balance;
        public final long addtime = System.currentTimeMillis() / 1000;

        Record(int id, Member member, String store, String cardname, int cardtype, int kind,
               BigDecimal amount, BigDecimal balance) {
            this.id = id;
            this.member = member;
            this.store = store;
            this.cardname = cardname;
            this.cardtype = cardtype;
            this.kind = kind;
            this.amount = amount;
            this.balance = balance;
        }
    }

    private final MerchantServer server;
    private final List<Member> members = new CopyOnWriteArrayList<>();
    private final List<Record> orders = new CopyOnWriteArrayList<>();
    private final List<Record> uses = new CopyOnWriteArrayList<>();

    Orders(MerchantServer server) {
        this.server = server;
        server.route("Member/list", this::members);
        server.route("Order/order", f -> records(f, orders, ORDER_TYPES, "订单类型", true));
        server.route("Order/carduse", f -> records(f, uses, USE_TYPES, "消费类型", false));
        server.route("Order/orderdetail", this::detail);
    }

    public Member addMember(Accounts.Account merchant, String nickname, String phone) {
        Member m = new Member(merchant.uid, nickname, phone);
        members.add(m);
        return m;
    }

    /** member buys (kind 1) or tops up (kind 2) a card of cardtype (1..5) at store. */
    public synchronized Record buy(Member member, String store, String cardname, int cardtype, int kind, String paid) {
        BigDecimal balance = new BigDecimal(paid);
        for (Record r : orders) {
            if (r.member == member && r.cardname.equals(cardname)) {
                balance = r.balance.add(new BigDecimal(paid));
            }
        }
        Record r = new Record(orders.size() + 1, member, store, cardname, cardtype, kind, new BigDecimal(paid), balance);
        orders.add(r);
        return r;
    }

    /** member uses a card of cardtype at store: kind 1 pays from it, kind 2 counts one visit. */
    public synchronized Record use(Member member, String store, String cardname, int cardtype, int kind, String amount) {
        Record r = new Record(uses.size() + 1, member, store, cardname, cardtype, kind, new BigDecimal(amount), BigDecimal.ZERO);
        uses.add(r);
        return r;
    }

    private Object members(Map<String, String> f) {
        Accounts.Account account = server.accounts.session(f.get("token"));
        if (account == null) {
            return MerchantServer.reply(103, "登录已失效，请重新登录");
        }
        String search = f.getOrDefault("phone", "").trim();
        List<Member> rows = new ArrayList<>();
        for (Member m : members) {
            if (m.uid == account.uid && (m.phone.contains(search) || m.nickname.contains(search))) {
                rows.add(0, m);
            }
        }
        JSONArray list = new JSONArray();
        for (Member m : Coupons.page(rows, f)) {
            JSONObject row = new JSONObject();
            row.put("nickname", m.nickname);
            row.put("phone", m.phone);
            row.put("plogo", "");
            row.put("addtime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(m.addtime * 1000)));
            list.add(row);
        }
        JSONObject json = MerchantServer.reply(200, "");
        json.put("list", list);
        return json;
    }

    private static JSONObject group(String title, String postname, String[] names) {
        JSONArray options = new JSONArray();
        for (int i = 0; i < names.length; i++) {
            JSONObject option = new JSONObject();
            option.put("id", String.valueOf(i + 1));
            option.put("name", names[i]);
            option.put("select", 0);
            options.add(option);
        }
        JSONObject group = new JSONObject();
        group.put("name", title);
        group.put("postname", postname);
        group.put("options", options);
        return group;
    }

    private static boolean allowed(Map<String, String> f, String postname, int value) {
        List<String> chosen = MerchantServer.all(f, postname + "[]");
        return chosen.isEmpty() || chosen.contains(String.valueOf(value));
    }

    private Object records(Map<String, String> f, List<Record> all, String[] kinds, String kindTitle, boolean paid) {
        Accounts.Account account = server.accounts.session(f.get("token"));
        if (account == null) {
            return MerchantServer.reply(103, "登录已失效，请重新登录");
        }
        List<Record> rows = new ArrayList<>();
        for (Record r : all) {
            if (r.member.uid == account.uid && allowed(f, "cardtype", r.cardtype) && allowed(f, "type", r.kind)) {
                rows.add(0, r);
            }
        }
        JSONArray list = new JSONArray();
        for (Record r : Coupons.page(rows, f)) {
            JSONObject row = new JSONObject();
            row.put("id", r.id);
            row.put("name", r.store);
            row.put("cardtype", CARD_TYPES[r.cardtype - 1]);
            row.put("type", kinds[r.kind - 1]);
            row.put("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(r.addtime * 1000)));
            if (paid) {
                row.put("payamount", "￥" + r.amount.setScale(2, RoundingMode.HALF_UP));
            }
            list.add(row);
        }
        JSONArray selectinfo = new JSONArray();
        selectinfo.add(group("卡类型", "cardtype", CARD_TYPES));
        selectinfo.add(group(kindTitle, "type", kinds));
        JSONObject json = MerchantServer.reply(200, "");
        json.put("list", list);
        json.put("selectinfo", selectinfo);
        return json;
    }

    private Object detail(Map<String, String> f) {
        Accounts.Account account = server.accounts.session(f.get("token"));
        if (account == null) {
            return MerchantServer.reply(103, "登录已失效，请重新登录");
        }
        for (Record r : orders) {
            if (String.valueOf(r.id).equals(f.get("id")) && r.member.uid == account.uid) {
                JSONObject info = new JSONObject();
                info.put("payamount", r.amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
                info.put("amount", r.balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
                info.put("outsn", String.format("NO%08d", r.id));
                info.put("paytype", "微信支付");
                info.put("cardname", r.cardname);
                info.put("addtime", String.valueOf(r.addtime));
                info.put("cardtype", r.cardtype);
                JSONObject json = MerchantServer.reply(200, "");
                json.put("returninfo", info);
                return json;
            }
        }
        return MerchantServer.reply(400, "订单不存在");
    }
}
