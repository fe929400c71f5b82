/*
 * Part of the merchant back-end stand-in (see MerchantServer): the merchant's shops, their
 * service tags, opening hours and picture-and-text introduction, the business categories,
 * uploads, share data and the collection QR codes. A new or resubmitted shop waits for review
 * (pending); the operator (a test, or open/reject below) opens it or rejects it with a reason, as
 * the real back-end's review does.
 */
package com.garlevik.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public class Shops {
    public static final String PENDING = "0", OPEN = "1", REJECTED = "2";
    /** The fields Store/open and Store/editsave take from the form. */
    static final String[] FORM = {"name", "province", "city", "area", "address", "longtitude", "latitude",
            "mlatitude", "mlongtitude", "mdphone", "categoryid", "category", "logo", "yyzz", "jycd1", "jycd2",
            "zfsy", "zfwy"};
    static final int PAGE = 10;
    /** Business categories: id, parent id (0 top level), name. */
    static final Object[][] CATEGORIES = {
            {1, 0, "餐饮美食"}, {2, 0, "丽人美发"}, {3, 0, "休闲娱乐"},
            {11, 1, "中餐"}, {12, 1, "火锅"}, {13, 1, "快餐小吃"}, {14, 1, "甜品饮品"},
            {21, 2, "美发"}, {22, 2, "美甲"}, {23, 2, "美容"},
            {31, 3, "KTV"}, {32, 3, "棋牌"}, {33, 3, "健身"}};

    public static class Shop {
        public final int id;
        public final Accounts.Account owner;
        public volatile String status = PENDING;
        public volatile String reason = "";
        public final long addtime = System.currentTimeMillis();
        /** The form fields the shop was opened or last saved with, plus zlogo and desc. */
        public final JSONObject fields = new JSONObject();
        /** Opening hours: [{day, time}]. */
        public JSONArray hours = new JSONArray();
        /** Ids of the merchant's tags the shop shows. */
        public final Set<Integer> tags = new LinkedHashSet<>();
        /** Picture-and-text introduction: [{img, desc}]. */
        public JSONArray template = new JSONArray();

        Shop(int id, Accounts.Account owner) {
            this.id = id;
            this.owner = owner;
        }

        public String get(String key) {
            String value = fields.getString(key);
            return value == null ? "" : value;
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
            row.put("addtime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(addtime)));
            row.put("status", label());
            return row;
        }
    }

    public static class Tag {
        public final int id;
        public final Accounts.Account owner;
        public final String name;

        Tag(int id, Accounts.Account owner, String name) {
            this.id = id;
            this.owner = owner;
            this.name = name;
        }
    }

    private final MerchantServer server;
    private final List<Shop> shops = new ArrayList<>();
    private final List<Tag> tags = new ArrayList<>();
    private final AtomicInteger uploads = new AtomicInteger();

    Shops(MerchantServer server) {
        this.server = server;
        server.route("Home/stores", f -> signedIn(f, a -> list(of(a, OPEN), 0)));
        server.route("Store/list", f -> signedIn(f, a -> list(of(a, f.get("type")), page(f))));
        server.route("Store/qrstorelist", f -> signedIn(f, a -> list(of(a, null), page(f))));
        server.route("Store/storeqrcode", f -> signedIn(f, a -> qrCode(a, f)));
        server.route("Store/getshare", f -> signedIn(f, a -> share(a, f)));
        server.route("Store/edit", f -> signedIn(f, a -> edit(a, f)));
        server.route("Store/open", f -> signedIn(f, a -> open(a, f)));
        server.route("Store/editsave", f -> signedIn(f, a -> resubmit(a, f)));
        server.route("Store/renostore", f -> signedIn(f, a -> saveDetail(a, f)));
        server.route("Store/savetag", f -> signedIn(f, a -> saveTag(a, f)));
        server.route("Store/category", this::categories);
        server.route("Upload/up", f -> signedIn(f, a -> upload(f)));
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

    /** owner's shops, newest first, of one status ("" or null: all). */
    public synchronized List<Shop> of(Accounts.Account owner, String status) {
        List<Shop> list = new ArrayList<>();
        for (Shop shop : shops) {
            if (shop.owner == owner && (status == null || status.isEmpty() || status.equals(shop.status))) {
                list.add(0, shop);
            }
        }
        return list;
    }

    public synchronized Tag tag(int id) {
        return id >= 1 && id <= tags.size() ? tags.get(id - 1) : null;
    }

    private interface Signed {
        Object handle(Accounts.Account account);
    }

    /** 103 for an unknown token, else handler's reply. */
    private Object signedIn(Map<String, String> f, Signed handler) {
        Accounts.Account account = server.accounts.session(f.get("token"));
        return account == null ? MerchantServer.reply(103, "登录已失效，请重新登录") : handler.handle(account);
    }

    private static int page(Map<String, String> f) {
        try {
            return Math.max(1, Integer.parseInt(f.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** {code, list}: page (from 1) of the shops, or all of them for page 0. */
    private static JSONObject list(List<Shop> shops, int page) {
        JSONArray list = new JSONArray();
        int from = page == 0 ? 0 : (page - 1) * PAGE;
        int to = page == 0 ? shops.size() : Math.min(shops.size(), from + PAGE);
        for (int i = from; i < to; i++) {
            list.add(shops.get(i).row());
        }
        JSONObject json = MerchantServer.reply(200, "");
        json.put("list", list);
        return json;
    }

    /** The caller's shop named by field key, or null. */
    private Shop mine(Accounts.Account account, String id) {
        try {
            Shop shop = shop(Integer.parseInt(id == null ? "" : id.trim()));
            return shop != null && shop.owner == account ? shop : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JSONObject noShop() {
        return MerchantServer.reply(400, "店铺不存在");
    }

    private Object edit(Accounts.Account account, Map<String, String> f) {
        Shop shop = mine(account, f.get("storeid"));
        if (shop == null) {
            return noShop();
        }
        JSONObject info = new JSONObject();
        info.put("storeid", String.valueOf(shop.id));
        for (String key : FORM) {
            info.put(key, shop.get(key));
        }
        info.put("zlogo", shop.get("zlogo"));
        info.put("desc", shop.get("desc"));
        JSONObject audit = new JSONObject();
        audit.put("info", shop.reason);
        info.put("auditinfo", audit);
        info.put("yytime", shop.hours);
        JSONArray storetag = new JSONArray();
        synchronized (this) {
            for (Tag tag : tags) {
                if (tag.owner == account) {
                    JSONObject t = new JSONObject();
                    t.put("id", tag.id);
                    t.put("tagname", tag.name);
                    t.put("select", shop.tags.contains(tag.id) ? 1 : 0);
                    storetag.add(t);
                }
            }
        }
        info.put("storetag", storetag);
        JSONObject template = new JSONObject();
        template.put("type", shop.template.isEmpty() ? "" : "1");
        template.put("info", shop.template);
        info.put("template", template);
        JSONObject json = MerchantServer.reply(200, "");
        json.put("returninfo", info);
        return json;
    }

    /** Copies the form fields into shop; a refusal when the name is missing, else null. */
    private static JSONObject fill(Shop shop, Map<String, String> f) {
        if (f.getOrDefault("name", "").trim().isEmpty()) {
            return MerchantServer.reply(400, "店铺名称不能为空");
        }
        for (String key : FORM) {
            shop.fields.put(key, f.getOrDefault(key, ""));
        }
        return null;
    }

    private synchronized Object open(Accounts.Account account, Map<String, String> f) {
        Shop shop = new Shop(shops.size() + 1, account);
        JSONObject refused = fill(shop, f);
        if (refused != null) {
            return refused;
        }
        shops.add(shop);
        return MerchantServer.reply(200, "提交成功，请等待审核");
    }

    /** A pending or rejected shop, corrected: it waits for review again. */
    private Object resubmit(Accounts.Account account, Map<String, String> f) {
        Shop shop = mine(account, f.get("storeid"));
        if (shop == null) {
            return noShop();
        }
        if (OPEN.equals(shop.status)) {
            return MerchantServer.reply(400, "店铺已营业");
        }
        JSONObject refused = fill(shop, f);
        if (refused != null) {
            return refused;
        }
        shop.status = PENDING;
        shop.reason = "";
        return MerchantServer.reply(200, "提交成功，请等待审核");
    }

    /** The detail of an open shop: cover, phone, description, hours, introduction, tags. */
    private Object saveDetail(Accounts.Account account, Map<String, String> f) {
        Shop shop = mine(account, f.get("storeid"));
        if (shop == null || !OPEN.equals(shop.status)) {
            return shop == null ? noShop() : MerchantServer.reply(400, "店铺未营业");
        }
        shop.fields.put("zlogo", f.getOrDefault("zlogo", ""));
        shop.fields.put("mdphone", f.getOrDefault("mdphone", ""));
        shop.fields.put("desc", f.getOrDefault("desc", ""));
        JSONArray days = array(f, "yytimeday[]"), times = array(f, "yytimetime[]");
        JSONArray hours = new JSONArray();
        for (int i = 0; i < days.size() && i < times.size(); i++) {
            JSONObject line = new JSONObject();
            line.put("day", days.getString(i));
            line.put("time", times.getString(i));
            hours.add(line);
        }
        shop.hours = hours;
        JSONArray imgs = array(f, "templateimg[]"), descs = array(f, "templatedesc[]");
        JSONArray template = new JSONArray();
        for (int i = 0; i < imgs.size(); i++) {
            JSONObject item = new JSONObject();
            item.put("img", imgs.getString(i));
            item.put("desc", i < descs.size() ? descs.getString(i).trim() : "");
            template.add(item);
        }
        shop.template = template;
        Set<Integer> chosen = new LinkedHashSet<>();
        for (Object id : array(f, "storetagids[]")) {
            Tag tag = tag(Integer.parseInt(String.valueOf(id)));
            if (tag == null || tag.owner != account) {
                return MerchantServer.reply(400, "标签不存在");
            }
            chosen.add(tag.id);
        }
        shop.tags.clear();
        shop.tags.addAll(chosen);
        return MerchantServer.reply(200, "修改成功");
    }

    private static JSONArray array(Map<String, String> f, String key) {
        return new JSONArray(new ArrayList<Object>(MerchantServer.all(f, key)));
    }

    private synchronized Object saveTag(Accounts.Account account, Map<String, String> f) {
        String name = f.getOrDefault("tagname", "").replace(" ", "");
        if (name.isEmpty()) {
            return MerchantServer.reply(400, "请输入标签");
        }
        for (Tag tag : tags) {
            if (tag.owner == account && tag.name.equals(name)) {
                return MerchantServer.reply(400, "该标签已存在");
            }
        }
        Tag tag = new Tag(tags.size() + 1, account, name);
        tags.add(tag);
        JSONObject info = new JSONObject();
        info.put("id", String.valueOf(tag.id));
        info.put("tagname", tag.name);
        JSONObject json = MerchantServer.reply(200, "添加成功");
        json.put("returninfo", info);
        return json;
    }

    /** A merchant tag, made as Store/savetag does. */
    public Tag addTag(Accounts.Account owner, String name) {
        return tag(Integer.parseInt(((JSONObject) saveTag(owner, Map.of("tagname", name)))
                .getJSONObject("returninfo").getString("id")));
    }

    private Object categories(Map<String, String> f) {
        int parent;
        try {
            parent = Integer.parseInt(f.getOrDefault("pid", "0"));
        } catch (NumberFormatException e) {
            parent = -1;
        }
        JSONArray list = new JSONArray();
        for (Object[] c : CATEGORIES) {
            if ((int) c[1] == parent) {
                JSONObject item = new JSONObject();
                item.put("id", c[0]);
                item.put("name", c[2]);
                list.add(item);
            }
        }
        JSONObject json = MerchantServer.reply(200, "");
        json.put("list", list);
        return json;
    }

    /** Keeps the "img" file and answers its path under the image URL in info. */
    private Object upload(Map<String, String> f) {
        String data = f.get("img");
        if (data == null || data.isEmpty()) {
            return MerchantServer.reply(400, "请选择图片");
        }
        String name = f.getOrDefault("img.filename", "");
        String path = "/uploads/" + uploads.incrementAndGet() + (name.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
        server.publish(path, data.getBytes(StandardCharsets.ISO_8859_1));
        return MerchantServer.reply(200, path);
    }

    private Object share(Accounts.Account account, Map<String, String> f) {
        Shop shop = mine(account, f.get("sid"));
        if (shop == null || !OPEN.equals(shop.status)) {
            return shop == null ? noShop() : MerchantServer.reply(400, "店铺未营业");
        }
        JSONObject json = MerchantServer.reply(200, "");
        json.put("title", shop.get("name"));
        json.put("desc", shop.get("desc").isEmpty() ? shop.get("address") : shop.get("desc"));
        String picture = server.url() + qrPath(shop);
        json.put("info", "1".equals(f.get("type")) ? picture : "pages/store/index?sid=" + shop.id);
        JSONObject img = new JSONObject();
        img.put("big", server.url() + shop.get("logo"));
        json.put("img", img);
        return json;
    }

    /** The path of the open shop's collection code (a PNG served back under the QR code URL). */
    private Object qrCode(Accounts.Account account, Map<String, String> f) {
        Shop shop = mine(account, f.get("storeid"));
        if (shop == null || !OPEN.equals(shop.status)) {
            return shop == null ? noShop() : MerchantServer.reply(400, "店铺未营业，暂无收款码");
        }
        JSONObject json = MerchantServer.reply(200, "");
        json.put("returninfo", qrPath(shop));
        return json;
    }

    /**
     * Publishes the shop's collection code and returns its path: a QR code (zxing's encoder) of
     * the shop's payment text, as a PNG.
     */
    private String qrPath(Shop shop) {
        String path = "/qrcode/store" + shop.id + ".png";
        if (server.file(path) == null) {
            try {
                BitMatrix matrix = new QRCodeWriter().encode("pay:store:" + shop.id, BarcodeFormat.QR_CODE, 168, 168);
                BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < matrix.getHeight(); y++) {
                    for (int x = 0; x < matrix.getWidth(); x++) {
                        image.setRGB(x, y, (matrix.get(x, y) ? Color.BLACK : Color.WHITE).getRGB());
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "png", out);
                server.publish(path, out.toByteArray());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (WriterException e) {
                throw new IllegalStateException(e);
            }
        }
        return path;
    }
}
