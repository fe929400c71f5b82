/*
 * Runs a MerchantServer on a free port for each test and points the app's ServerConfig fields at
 * it. It also offers HTTP shortcuts that act on that server the way the app would. before() starts
 * the server and rewrites the static URLs, and after() drains the main looper and stops it. post()
 * is the building block for register(), login() and merchant(); merchant() also writes the token
 * and status into the app's Preferences, so screens open as a logged-in, approved user.
 */
package com.garlevik;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garlevik.base.ServerConfig;
import com.garlevik.server.Accounts;
import com.garlevik.server.MerchantServer;
import com.garlevik.util.Preferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * The merchant back-end stand-in for one test: started on a free loopback port, with
 * ServerConfig's URLs pointed at it, and stopped afterwards.
 */
public class Backend extends ExternalResource {
    /**
     * Set in before() and used by tests to reach the server's accounts, cards and shops directly;
     * null until the rule starts.
     */
    public MerchantServer server;

    @Override
    protected void before() throws IOException {
        // Port 0 lets the system choose a free port, so repeated runs don't collide; url() reports
        // the one chosen.
        server = MerchantServer.start(0);
        // ServerConfig's fields are static, so each test's rule overwrites them; the API base adds
        // MerchantServer.PREFIX, while the image and QR code URLs use the bare server root.
        ServerConfig.DEBUG_URL = server.url() + MerchantServer.PREFIX;
        ServerConfig.IMG_URL = server.url();
        ServerConfig.QRCODE_URL = server.url();
        // The push endpoint has its own url(), separate from the HTTP one.
        ServerConfig.SOCKET_IP = server.push.url();
    }

    @Override
    protected void after() {
        // Runs what the test left queued on the main thread, e.g. ButterKnife's re-enabling of
        // clicks, which would otherwise stay off for the next test.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** POSTs form fields (name, value, name, value...) to path, as the app does. */
    public JSONObject post(String path, String... fields) {
        try {
            StringBuilder body = new StringBuilder();
            // Fields pair name and value, e.g. ("phone", "1", "pw", "a b") becomes phone=1&pw=a+b;
            // only values are URL-encoded, and an odd count throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < fields.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                        .append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
            }
            // Reads DEBUG_URL as before() set it, so post() only reaches the server while the rule
            // is active.
            HttpURLConnection c = (HttpURLConnection) new URL(ServerConfig.DEBUG_URL + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws IOException on HTTP error statuses, which surfaces as
            // UncheckedIOException instead of a parsed reply.
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                return JSON.parseObject(bytes.toString(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A registered account, made through the stand-in's own SMS and register steps. */
    public void register(String phone, String password) {
        // sendsms makes the server hold a code for the phone, and register reads it back from
        // server.accounts, so the two calls must run in this order.
        post("Index/sendsms", "phone", phone);
        post("Index/register", "phone", phone, "password", password,
                "verify", server.accounts.smsCode(phone), "reffer", "");
    }

    public int login(String phone, String password) {
        // Returns only the reply's code field; getIntValue yields 0 when the field is absent.
        return post("Index/login", "phone", phone, "password", password).getIntValue("code");
    }

    /**
     * A registered merchant whose verification the operator has approved, logged in: the app's
     * settings hold its token and status "1", as LoginActivity leaves them.
     */
    public Accounts.Account merchant(String phone) {
        register(phone, "secret");
        Accounts.Account account = server.accounts.account(phone);
        // Marks the stored account approved directly on the server object, without going through
        // any verification screen.
        account.status = 1;
        String token = post("Index/login", "phone", phone, "password", "secret").getString("token");
        // Written after the login reply, so the stored token is the one the server just issued.
        Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());
        preferences.setStringConfig("token", token);
        preferences.setStringConfig("status", "1");
        return account;
    }
}
