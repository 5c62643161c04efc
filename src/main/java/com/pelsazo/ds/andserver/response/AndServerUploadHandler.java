package com.pelsazo.ds.andserver.response;

import com.pelsazo.ds.util.FileUtil;
import com.yanzhenjie.andserver.AndServerRequestHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.http.Header;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * "/upload": takes the files of a multipart/form-data POST and saves them into the app's local
 * files (FileUtil.getSharePath()); answers {"ok":1,"files":[saved names]}.
 */
public class AndServerUploadHandler implements AndServerRequestHandler {

    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {
        JSONObject ret = new JSONObject();
        try {
            JSONArray files = new JSONArray();
            Header type = request.getFirstHeader("Content-Type");
            if (request instanceof HttpEntityEnclosingRequest && type != null && type.getValue().contains("boundary=")) {
                String boundary = "--" + type.getValue().substring(type.getValue().indexOf("boundary=") + 9).replace("\"", "").trim();
                byte[] body = EntityUtils.toByteArray(((HttpEntityEnclosingRequest) request).getEntity());
                byte[] sep = boundary.getBytes(StandardCharsets.ISO_8859_1);
                int start = indexOf(body, sep, 0);
                while (start >= 0) {
                    int headStart = start + sep.length + 2;
                    int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
                    int next = indexOf(body, sep, headStart);
                    if (headEnd < 0 || next < 0) {
                        break;
                    }
                    String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                    int f = head.indexOf("filename=\"");
                    if (f >= 0) {
                        String name = new File(head.substring(f + 10, head.indexOf('"', f + 10))).getName();
                        if (name.length() > 0) {
                            FileOutputStream out = new FileOutputStream(new File(FileUtil.getSharePath(), name));
                            try {
                                // the part's data ends with CRLF before the next boundary
                                out.write(body, headEnd + 4, next - 2 - (headEnd + 4));
                            } finally {
                                out.close();
                            }
                            files.put(name);
                        }
                    }
                    start = next;
                }
            }
            ret.put("ok", files.length() > 0 ? 1 : 0);
            ret.put("files", files);
        } catch (Exception e) {
            e.printStackTrace();
        }
        response.setHeader("Content-Type", "application/json");
        response.setEntity(new StringEntity(ret.toString(), "utf-8"));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }
}
