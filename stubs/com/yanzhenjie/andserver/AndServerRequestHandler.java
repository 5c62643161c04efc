// Stand-in for AndServer 1.x (com.yanzhenjie:andserver, not served): an HTTP server on the device that hands each registered path to its handler, on Apache HttpCore's server.
package com.yanzhenjie.andserver;

import org.apache.http.protocol.HttpRequestHandler;

/** A handler of one path: handle(HttpRequest, HttpResponse, HttpContext). */
public interface AndServerRequestHandler extends HttpRequestHandler {
}
