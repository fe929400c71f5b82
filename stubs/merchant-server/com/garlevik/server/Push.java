/*
 * Part of the merchant back-end stand-in (see MerchantServer): the push socket. A Socket.IO
 * server (netty-socketio) on a free loopback port, the app's ServerConfig.SOCKET_IP. The app
 * emits "login" {username, userId, type}; the back office's review pushes "message"
 * {info: {status, content}} to the clients logged in with that userId.
 */
package com.garlevik.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

public class Push {
    private final SocketIOServer socket;
    private final int port;

    Push() {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        socket = new SocketIOServer(config);
        socket.addEventListener("login", Map.class, (client, data, ack) -> {
            client.set("userId", String.valueOf(data.get("userId")));
            MerchantServer.log("socket login " + data);
        });
    }

    void start() {
        socket.start();
    }

    /** Stops in the background: netty's graceful shutdown waits seconds for quiet. */
    void stop() {
        new Thread(socket::stop).start();
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    /** How many app clients are logged in on the socket as uid. */
    public int clients(int uid) {
        int n = 0;
        for (SocketIOClient client : socket.getAllClients()) {
            n += String.valueOf(uid).equals(client.get("userId")) ? 1 : 0;
        }
        return n;
    }

    void message(int uid, int status, String content) {
        Map<String, Object> info = new HashMap<>();
        info.put("status", status);
        info.put("content", content);
        Map<String, Object> message = new HashMap<>();
        message.put("info", info);
        for (SocketIOClient client : socket.getAllClients()) {
            if (String.valueOf(uid).equals(client.get("userId"))) {
                client.sendEvent("message", message);
            }
        }
        MerchantServer.log("socket message to " + uid + ": " + message);
    }
}
