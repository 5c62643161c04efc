package com.pelsazo.ds.util;

import com.pelsazo.zzbplus.util.HttpUtil_SSX;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * httpPost / httpPostBase64 are HttpUtil_SSX's; adds the plain download of a whole address.
 */
public class HttpUtil extends HttpUtil_SSX {

    public static InputStream get(String url) throws IOException {
        URLConnection uc = new URL(url).openConnection();
        uc.setConnectTimeout(10 * 1000);
        uc.setReadTimeout(20 * 1000);
        return uc.getInputStream();
    }

    //下载 url 到文件 filename
    public static boolean sync_d_mp_file(String url, String filename) {
        try (InputStream is = get(url);
             BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filename))) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) != -1) {
                bos.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
