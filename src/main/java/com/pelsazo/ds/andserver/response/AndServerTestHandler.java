package com.pelsazo.ds.andserver.response;

import com.yanzhenjie.andserver.AndServerRequestHandler;

import java.io.IOException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * "/test": answers with what it received (method, uri, query and form parameters, body), to check
 * the connection to the phone.
 */
public class AndServerTestHandler implements AndServerRequestHandler {

    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {
        try {
            String uri = request.getRequestLine().getUri();
            JSONObject ret = new JSONObject();
            ret.put("method", request.getRequestLine().getMethod());
            ret.put("uri", uri);
            JSONObject params = new JSONObject();
            int q = uri.indexOf('?');
            if (q >= 0) {
                for (NameValuePair p : URLEncodedUtils.parse(uri.substring(q + 1), java.nio.charset.StandardCharsets.UTF_8)) {
                    params.put(p.getName(), p.getValue());
                }
            }
            if (request instanceof HttpEntityEnclosingRequest && ((HttpEntityEnclosingRequest) request).getEntity() != null) {
                String body = EntityUtils.toString(((HttpEntityEnclosingRequest) request).getEntity(), "utf-8");
                ret.put("body", body);
                if (body.indexOf('=') > 0 && !body.trim().startsWith("{")) {
                    for (NameValuePair p : URLEncodedUtils.parse(body, java.nio.charset.StandardCharsets.UTF_8)) {
                        params.put(p.getName(), p.getValue());
                    }
                }
            }
            ret.put("params", params);
            response.setHeader("Content-Type", "application/json");
            response.setEntity(new StringEntity(ret.toString(), "utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
