/*
 * Answers a request with the text of DsClass.getInst().d, escaped so it fits in a single-quoted
 * script string, wrapped by MakeHtml.toHtml into a UTF-8 HTML page.
 */
package com.pelsazo.ds.andserver.response;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.andserver.MakeHtml;
import com.yanzhenjie.andserver.AndServerRequestHandler;

import java.io.IOException;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HttpContext;

public class AndServerGetDSHandler implements AndServerRequestHandler {

    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {
        // Backslashes are doubled before quotes get escaped, so the backslash added for a quote is
        // not doubled again: it's becomes it\'s. Any exception is only printed and leaves no
        // entity set here.
        try {
            response.setHeader("Content-Type", "text/html");
            // "</" is escaped so the data cannot close the surrounding <script> tag
            response.setEntity(new StringEntity(MakeHtml.toHtml(DsClass.getInst().d.toString().replace("\\", "\\\\").replace("'", "\\'").replace("</", "<\\/")), "utf-8"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
