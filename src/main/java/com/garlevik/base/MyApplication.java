/*
 * Runs once per process. onCreate stores the application as a static context and initialises
 * xUtils, and getSocket lazily builds one Socket.IO client shared by every caller that holds the
 * application.
 */
package com.garlevik.base;

import android.app.Application;
import android.content.Context;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.xutils.x;

/**
 * Application: starts xUtils, keeps the context for context-less toasts and owns the push socket.
 */
public class MyApplication extends Application {
    private static Context context;
    private Socket socket;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so getContext returns the application once onCreate has run and null
        // before then.
        context = this;
        x.Ext.init(this);
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The socket to ServerConfig.SOCKET_IP, made on first use and not connected here; null when
     * the address cannot be parsed.
     */
    public Socket getSocket() {
        if (socket == null) {
            // If the address is malformed, the stack trace is printed and socket stays null, so
            // the next call tries again.
            try {
                socket = IO.socket(ServerConfig.SOCKET_IP);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        return socket;
    }
}
