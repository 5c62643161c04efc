/*
 * Answers any request with the fixed UTF-8 index page from MakeHtml.list, which links to /getds;
 * the request and context are not read.
 */
package com.pelsazo.ds.andserver.response;

import com.pelsazo.ds.andserver.MakeHtml;
import com.yanzhenjie.andserver.AndServerRequestHandler;

import java.io.IOException;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HttpContext;

public class AndServerListHandler implements AndServerRequestHandler {

    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {
        try {
            response.setHeader("Content-Type", "text/html");
            response.setEntity(new StringEntity(MakeHtml.list(), "utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
