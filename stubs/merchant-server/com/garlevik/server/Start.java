/*
 * Part of the merchant back-end stand-in (see MerchantServer): what the app asks for as it starts,
 * the ad (Login/ad, its picture served at /ad/<adpid>.png), the newest app version
 * (Index/getversion, its APK served at /app/merchant.apk) and the report page /tj.html?token=.
 */
package com.garlevik.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.imageio.ImageIO;

public class Start {
    /** The newest app version Index/getversion reports; the app updates when it is above 1.9. */
    public volatile double version = Double.parseDouble(System.getProperty("merchant.version", "1.9"));
    public volatile String versionDesc = "修复已知问题，提升使用体验";

    private final MerchantServer server;

    Start(MerchantServer server) {
        this.server = server;
        server.route("Login/ad", this::ad);
        server.route("Index/getversion", this::version);
        server.route("/tj.html", this::report);
        server.route("/ad/3.png", f -> picture(360, 640, new Color(0x42, 0x77, 0xFF)));
        server.route("/app/merchant.apk", f -> ("APK of version " + version).getBytes(StandardCharsets.UTF_8));
    }

    /** The ad of place adpid 3 (the start screen): a picture (type 1), opened on tap (isopen 1). */
    private Object ad(Map<String, String> f) {
        if (!"3".equals(f.get("adpid"))) {
            JSONObject json = MerchantServer.reply(200, "");
            JSONObject none = new JSONObject();
            none.put("list", new JSONArray());
            json.put("returninfo", none);
            return json;
        }
        JSONObject item = new JSONObject();
        item.put("src", server.url() + "/ad/3.png");
        item.put("link", server.url() + "/tj.html");
        JSONArray list = new JSONArray();
        list.add(item);
        JSONObject info = new JSONObject();
        info.put("type", 1);
        info.put("isopen", 1);
        info.put("list", list);
        JSONObject json = MerchantServer.reply(200, "");
        json.put("returninfo", info);
        return json;
    }

    private Object version(Map<String, String> f) {
        JSONObject json = MerchantServer.reply(200, "");
        json.put("version", version);
        json.put("desc", versionDesc);
        json.put("link", server.url() + "/app/merchant.apk");
        return json;
    }

    /** The merchant's own figures, for the token's account. */
    private Object report(Map<String, String> f) {
        Accounts.Account account = server.accounts.session(f.get("token"));
        if (account == null) {
            return "<html><body><p>登录已失效，请重新登录</p></body></html>";
        }
        String[] status = {"审核中", "已认证", "认证未通过", "未认证"};
        return "<html><head><meta charset=\"utf-8\"><title>报表</title></head><body><h3>经营报表</h3><table>"
                + "<tr><td>商户</td><td>" + account.phone + "</td></tr>"
                + "<tr><td>认证状态</td><td>" + status[account.status] + "</td></tr>"
                + "<tr><td>营业门店</td><td>" + server.shops.of(account, Shops.OPEN).size() + "</td></tr>"
                + "<tr><td>待审门店</td><td>" + server.shops.of(account, Shops.PENDING).size() + "</td></tr>"
                + "<tr><td>账户余额</td><td>" + server.wallet.purse(account.phone).balance + "</td></tr>"
                + "<tr><td>意见反馈</td><td>" + account.suggestions.size() + "</td></tr>"
                + "</table></body></html>";
    }

    /** A PNG of one solid rectangle: the stand-in's placeholder art. */
    static byte[] picture(int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
