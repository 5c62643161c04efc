// Stand-in for AndServer 1.x (com.yanzhenjie:andserver, not served): an HTTP server on the device that hands each registered path to its handler, on Apache HttpCore's server.
package com.yanzhenjie.andserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class AndServerBuild {
    private int port = 8080;
    private int timeout = 10 * 1000;
    private final Map<String, AndServerRequestHandler> handlers = new LinkedHashMap<>();

    public static AndServerBuild create() { return new AndServerBuild(); }

    /** The port asked for, unless the setting andserver.port (a free port of this machine's runs) points it elsewhere. */
    public AndServerBuild setPort(int port) { this.port = Integer.getInteger("andserver.port", port); return this; }

    public AndServerBuild setTimeout(int ms) { timeout = ms; return this; }

    /** Serves "/name" (and what lies under it) with the handler. */
    public AndServerBuild add(String name, AndServerRequestHandler handler) {
        handlers.put(name, handler);
        return this;
    }

    public AndServer build() { return new AndServer(port, timeout, handlers); }
}
