// Stand-in for AndServer 1.x (com.yanzhenjie:andserver, not served): an HTTP server on the device that hands each registered path to its handler, on Apache HttpCore's server.
package com.yanzhenjie.andserver;

import org.apache.http.config.SocketConfig;
import org.apache.http.impl.bootstrap.HttpServer;
import org.apache.http.impl.bootstrap.ServerBootstrap;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AndServer {
    private final int port, timeout;
    private final Map<String, AndServerRequestHandler> handlers;
    private HttpServer server;

    AndServer(int port, int timeout, Map<String, AndServerRequestHandler> handlers) {
        this.port = port;
        this.timeout = timeout;
        this.handlers = handlers;
    }

    /** Starts listening; a port that can't be had leaves the server stopped. */
    public void launch() {
        if (server != null) return;
        ServerBootstrap b = ServerBootstrap.bootstrap().setListenerPort(port)
                .setSocketConfig(SocketConfig.custom().setSoTimeout(timeout).build());
        for (Map.Entry<String, AndServerRequestHandler> e : handlers.entrySet()) {
            b.registerHandler("/" + e.getKey(), e.getValue());
            b.registerHandler("/" + e.getKey() + "/*", e.getValue());
        }
        HttpServer s = b.create();
        try {
            s.start();
            server = s;
        } catch (IOException e) {
            s.shutdown(0, TimeUnit.SECONDS);
        }
    }

    public boolean isRunning() { return server != null; }

    public int getPort() { return server == null ? port : server.getLocalPort(); }

    public void close() {
        if (server == null) return;
        server.shutdown(1, TimeUnit.SECONDS);
        server = null;
    }
}
