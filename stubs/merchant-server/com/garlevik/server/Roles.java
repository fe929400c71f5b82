/*
 * Part of the merchant back-end stand-in (see MerchantServer): staff roles and staff. Each
 * merchant holds its roles (a name and the permissions granted; a per-store permission with the
 * stores it covers) and its staff: registered accounts found by phone, each with one role. The
 * merchant itself is listed as the super administrator (role id 0) and cannot be removed. The
 * permissions' icons are served under /merchant/common/.
 */
package com.garlevik.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Roles {
    /** Key of the permission tree in Auth/getallauth and Auth/editgroup. */
    static final String TREE = "data";
    /** The permissions a role can grant: id, name, icon, type (2 = granted per store). */
    static final Object[][] MENUS = {
            {1, "店铺管理", "shop.png", 1}, {2, "权限管理", "authority.png", 1},
            {3, "优惠券管理", "coupon.png", 2}, {4, "会员卡管理", "card.png", 2},
            {5, "会员管理", "member.png", 2}, {6, "钱包管理", "wallet.png", 1},
            {7, "订单管理", "order.png", 2}, {8, "刷卡消费", "consume.png", 2}};

    public static class Role {
        public final int id;
        public volatile String name;
        /** permission id -> ids of the stores it covers (empty unless granted per store) */
        public volatile Map<Integer, List<Integer>> grants;

        Role(int id) {
            this.id = id;
        }
    }

    public static class Staff {
        public final int id;
        public final Accounts.Account account;
        public volatile String realname;
        public volatile int groupid;

        Staff(int id, Accounts.Account account) {
            this.id = id;
            this.account = account;
        }
    }

    private static class Merchant {
        final List<Role> roles = new CopyOnWriteArrayList<>();
        final List<Staff> staff = new CopyOnWriteArrayList<>();
    }

    private final MerchantServer server;
    private final Map<Integer, Merchant> merchants = new ConcurrentHashMap<>();
    /** One sequence for role and staff ids. */
    private final AtomicInteger ids = new AtomicInteger();

    Roles(MerchantServer server) {
        this.server = server;
        for (int i = 0; i < MENUS.length; i++) { // the icons, where the app loads them: a colour each
            server.publish("/merchant/common/" + MENUS[i][2], Start.picture(48, 48, Color.getHSBColor(i / (float) MENUS.length, 0.75f, 0.85f)));
        }
        server.route("Auth/authority", f -> withMerchant(f, this::roleList));
        server.route("Auth/getallauth", f -> withMerchant(f, (m, a) -> tree(a, null)));
        server.route("Auth/editgroup", f -> withMerchant(f, (m, a) -> {
            Role role = role(m, f.get("id"));
            return role == null ? MerchantServer.reply(400, "角色不存在") : tree(a, role);
        }));
        server.route("Auth/addauthority", f -> withMerchant(f, (m, a) -> saveRole(f, m, a)));
        server.route("Auth/delete", f -> withMerchant(f, (m, a) -> deleteRole(f, m)));
        server.route("Auth/manage", f -> withMerchant(f, this::staffList));
        server.route("Auth/searchadd", f -> withMerchant(f, (m, a) -> search(f, m, a)));
        server.route("Auth/addmanage", f -> withMerchant(f, (m, a) -> saveStaff(f, m, a)));
        server.route("Auth/deletemanage", f -> withMerchant(f, (m, a) -> {
            Staff staff = staff(m, f.get("id"));
            if (staff == null) {
                return MerchantServer.reply(400, "用户不存在");
            }
            m.staff.remove(staff);
            return MerchantServer.reply(200, "删除成功");
        }));
    }

    /** The roles of the merchant with this phone, in the order made. */
    public List<Role> roles(String phone) {
        return merchant(server.accounts.account(phone)).roles;
    }

    /** The staff of the merchant with this phone, in the order added. */
    public List<Staff> staff(String phone) {
        return merchant(server.accounts.account(phone)).staff;
    }

    private interface Action {
        Object run(Merchant merchant, Accounts.Account account);
    }

    private Object withMerchant(Map<String, String> f, Action action) {
        Accounts.Account account = server.accounts.session(f.get("token"));
        if (account == null) {
            return MerchantServer.reply(103, "登录已失效，请重新登录");
        }
        synchronized (this) {
            return action.run(merchant(account), account);
        }
    }

    private Merchant merchant(Accounts.Account account) {
        return merchants.computeIfAbsent(account.uid, k -> new Merchant());
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static Role role(Merchant m, String id) {
        return m.roles.stream().filter(r -> r.id == number(id)).findFirst().orElse(null);
    }

    private static Staff staff(Merchant m, String id) {
        return m.staff.stream().filter(s -> s.id == number(id)).findFirst().orElse(null);
    }

    private static Object[] menu(int id) {
        for (Object[] menu : MENUS) {
            if ((Integer) menu[0] == id) {
                return menu;
            }
        }
        return null;
    }

    /** The merchant's open stores, each {storeid, name, logo}. */
    private List<JSONObject> stores(Accounts.Account owner) {
        List<JSONObject> list = new ArrayList<>();
        for (Shops.Shop shop : server.shops.of(owner, Shops.OPEN)) {
            JSONObject store = new JSONObject();
            store.put("storeid", shop.id);
            store.put("name", shop.get("name"));
            store.put("logo", shop.get("logo"));
            list.add(store);
        }
        return list;
    }

    private Object roleList(Merchant m, Accounts.Account a) {
        JSONArray list = new JSONArray();
        for (Role role : m.roles) {
            JSONObject row = new JSONObject();
            row.put("id", role.id);
            row.put("name", role.name);
            list.add(row);
        }
        JSONObject json = MerchantServer.reply(200, "");
        json.put("returninfo", list);
        return json;
    }

    /** Every permission, with select 1 where role grants it (and on the stores it covers). */
    private Object tree(Accounts.Account owner, Role role) {
        JSONArray list = new JSONArray();
        for (Object[] menu : MENUS) {
            List<Integer> covered = role == null ? null : role.grants.get(menu[0]);
            JSONObject row = new JSONObject();
            row.put("id", menu[0]);
            row.put("name", menu[1]);
            row.put("icon", menu[2]);
            row.put("type", menu[3]);
            row.put("select", covered != null ? 1 : 0);
            JSONArray shops = new JSONArray();
            if ((Integer) menu[3] == 2) {
                for (JSONObject store : stores(owner)) {
                    store.put("select", covered != null && covered.contains(store.getInteger("storeid")) ? 1 : 0);
                    shops.add(store);
                }
            }
            row.put("dhoplist", shops);
            list.add(row);
        }
        JSONObject json = MerchantServer.reply(200, "");
        json.put(TREE, list);
        return json;
    }

    /** authority[] lists the granted permission ids; authoritychild maps each per-store one to its store ids. */
    private Object saveRole(Map<String, String> f, Merchant m, Accounts.Account owner) {
        String name = f.getOrDefault("name", "").trim();
        boolean edit = "edit".equals(f.get("addtype"));
        Role role = edit ? role(m, f.get("id")) : new Role(0);
        if (role == null) {
            return MerchantServer.reply(400, "角色不存在");
        }
        if (name.isEmpty()) {
            return MerchantServer.reply(400, "请输入角色名称");
        }
        if (m.roles.stream().anyMatch(r -> r != role && r.name.equals(name))) {
            return MerchantServer.reply(400, "角色名称已存在");
        }
        List<String> authority = MerchantServer.all(f, "authority[]");
        if (authority.isEmpty()) {
            return MerchantServer.reply(400, "请选择权限");
        }
        JSONObject children = JSON.parseObject(f.getOrDefault("authoritychild", "{}"));
        List<Integer> storeIds = new ArrayList<>();
        for (JSONObject store : stores(owner)) {
            storeIds.add(store.getInteger("storeid"));
        }
        Map<Integer, List<Integer>> grants = new LinkedHashMap<>();
        for (String id : authority) {
            Object[] menu = menu(number(id));
            if (menu == null) {
                return MerchantServer.reply(400, "权限不存在");
            }
            List<Integer> covered = new ArrayList<>();
            if ((Integer) menu[3] == 2) {
                JSONArray chosen = children == null ? null : children.getJSONArray(String.valueOf(menu[0]));
                if (chosen == null || chosen.isEmpty()) {
                    return MerchantServer.reply(400, "请选择店铺后再提交");
                }
                covered.addAll(chosen.toJavaList(Integer.class));
                if (!storeIds.containsAll(covered)) {
                    return MerchantServer.reply(400, "店铺不存在");
                }
            }
            grants.put((Integer) menu[0], covered);
        }
        Role saved = edit ? role : new Role(ids.incrementAndGet());
        saved.name = name;
        saved.grants = grants;
        if (!edit) {
            m.roles.add(saved);
        }
        return MerchantServer.reply(200, "保存成功");
    }

    /** Removes the role and the staff who held it. */
    private Object deleteRole(Map<String, String> f, Merchant m) {
        Role role = role(m, f.get("id"));
        if (role == null) {
            return MerchantServer.reply(400, "角色不存在");
        }
        m.roles.remove(role);
        m.staff.removeIf(s -> s.groupid == role.id);
        return MerchantServer.reply(200, "删除成功");
    }

    private static JSONObject user(int id, int groupid, String phone, String name, String realname) {
        JSONObject row = new JSONObject();
        row.put("id", id);
        row.put("groupid", groupid);
        row.put("phone", phone);
        row.put("name", name);
        row.put("realname", realname);
        return row;
    }

    /** The merchant first (super administrator, role 0), then the staff with their role names. */
    private Object staffList(Merchant m, Accounts.Account owner) {
        JSONArray list = new JSONArray();
        list.add(user(0, 0, owner.phone, "超级管理员", ""));
        for (Staff s : m.staff) {
            Role role = role(m, String.valueOf(s.groupid));
            list.add(user(s.id, s.groupid, s.account.phone, role == null ? "" : role.name, s.realname));
        }
        JSONObject json = MerchantServer.reply(200, "");
        json.put("returninfo", list);
        return json;
    }

    /** Why this account cannot be added as staff, or null. */
    private static String refusal(Merchant m, Accounts.Account owner, Accounts.Account found) {
        if (found == null) {
            return "该手机号未注册";
        }
        if (found == owner) {
            return "不能添加自己";
        }
        return m.staff.stream().anyMatch(s -> s.account == found) ? "该用户已是管理员" : null;
    }

    private Object search(Map<String, String> f, Merchant m, Accounts.Account owner) {
        Accounts.Account found = server.accounts.account(f.getOrDefault("phone", "").trim());
        String refused = refusal(m, owner, found);
        if (refused != null) {
            return MerchantServer.reply(400, refused);
        }
        JSONArray users = new JSONArray();
        users.add(user(found.uid, 0, found.phone, "", ""));
        JSONObject json = MerchantServer.reply(200, "查询成功");
        json.put("user", users);
        return json;
    }

    /** Adds the account (id = its user id) with a role, or with addtype=edit changes staff record id. */
    private Object saveStaff(Map<String, String> f, Merchant m, Accounts.Account owner) {
        String realname = f.getOrDefault("realname", "").trim();
        Role role = role(m, f.get("groupid"));
        if (realname.isEmpty()) {
            return MerchantServer.reply(400, "请输入真实姓名");
        }
        if (role == null) {
            return MerchantServer.reply(400, "请选择角色");
        }
        Staff staff;
        if ("edit".equals(f.get("addtype"))) {
            staff = staff(m, f.get("id"));
            if (staff == null) {
                return MerchantServer.reply(400, "用户不存在");
            }
        } else {
            Accounts.Account found = server.accounts.account(f.get("phone"));
            String refused = found != null && found.uid != number(f.get("id")) ? "用户不存在" : refusal(m, owner, found);
            if (refused != null) {
                return MerchantServer.reply(400, refused);
            }
            staff = new Staff(ids.incrementAndGet(), found);
            m.staff.add(staff);
        }
        staff.realname = realname;
        staff.groupid = role.id;
        return MerchantServer.reply(200, "保存成功");
    }
}
