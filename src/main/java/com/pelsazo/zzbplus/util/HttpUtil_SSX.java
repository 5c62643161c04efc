/*
 * Static blocking HTTP helpers for the app's server, each taking a base address or a full URL.
 * Most calls first pass the caller's payload through MD.decode with the fixed key and the mode
 * string ENCODE, strip newlines, and send the result as the action value, either URL-encoded in a
 * GET query or as a form field in a POST. In most methods a 200 response returns the body decoded
 * as UTF-8, other statuses return a JSON string with an err field, and failures return an empty
 * string or, for the two download methods, false.
 */
package com.pelsazo.zzbplus.util;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * 网络通讯，请求工具类 只在非ui线程里使用
 */
public class HttpUtil_SSX {
    private static final int CONNECT_TIME_OUT = 10 * 1000; // 10秒
    private static final int READ_TIME_OUT = CONNECT_TIME_OUT * 2; // 20秒
    /**
     * key and action feed the MD.decode calls; several methods declare a parameter or local named
     * action that hides this field, so they pass the literal ENCODE, which holds the same value.
     */
    private static final String key = "YOUR_KEY", action = "ENCODE";


    /**
     * 登录
     */
    public static String login(String url, String data) {
        // The decoded payload has its newlines removed and is URL-encoded with the one-argument
        // URLEncoder.encode, which uses the platform default charset; a base B becomes
        // B/inf/loginok.xt?action=... .
        url += "/inf/loginok.xt?action=" + URLEncoder.encode(MD.decode(data, key, action).replace("\n", ""));
        HttpParams httpParameters = new BasicHttpParams();
        // 设置连接超时和 Socket 超时
        HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECT_TIME_OUT);
        HttpConnectionParams.setSoTimeout(httpParameters, READ_TIME_OUT);
        // The timeouts reach the client through this params object: 10 s to connect and 20 s
        // between reads.
        HttpClient httpClient = new DefaultHttpClient(httpParameters);
        HttpGet httpGet = new HttpGet(url);
        try {
            HttpResponse httpResponse = httpClient.execute(httpGet);
            // Only 200 counts as success; any other status and any IOException yield the same err
            // JSON, so callers cannot tell them apart from the return value.
            if(httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
                //请求和响应都成功了
                return EntityUtils.toString(httpResponse.getEntity(), "UTF-8");

            }else{
                return "{\"err\":\"网络异常！\"}";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "{\"err\":\"网络异常！\"}";

        }
    }

    /**
     * 登出
     */
    public static String logout(String url, String data) {
        // Same request pattern as login, against /inf/logout.xt.
        url += "/inf/logout.xt?action=" + URLEncoder.encode(MD.decode(data, key, action).replace("\n", ""));
        HttpParams httpParameters = new BasicHttpParams();
        // 设置连接超时和 Socket 超时
        HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECT_TIME_OUT);
        HttpConnectionParams.setSoTimeout(httpParameters, READ_TIME_OUT);
        HttpClient httpClient = new DefaultHttpClient(httpParameters);
        HttpGet httpGet = new HttpGet(url);
        try {
            HttpResponse httpResponse = httpClient.execute(httpGet);
            if(httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
                //请求和响应都成功了
                return EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
            }else{
                return "{\"err\":\"网络异常！\"}";
            }

        } catch (IOException e) {
            // Unlike login, an IOException falls through to the empty string below instead of the
            // err JSON.
            e.printStackTrace();
        }

        return "";
    }

    public static boolean getFile(String http, String action, String filename) {
        //读取远程文件
        String url = http + "/inf/getfile.xt?action=" + URLEncoder.encode(MD.decode(action, key, "ENCODE").replace("\n", ""));
        boolean ok = false;
        try {
            URL urln = new URL(url);
            URLConnection uc = urln.openConnection();
            if (uc != null) {
                uc.setConnectTimeout(CONNECT_TIME_OUT);
                uc.setReadTimeout(READ_TIME_OUT);
                FileOutputStream fos = null;
                InputStream is = null;
                BufferedOutputStream bos = null;
                try {
                    is = uc.getInputStream();
                    fos = new FileOutputStream(filename);
                    bos = new BufferedOutputStream(fos);
                    // Copies one byte at a time; the buffered stream collects these bytes before
                    // they reach the file.
                    int i = is.read();
                    while (i != -1) {
                        bos.write(i);
                        i = is.read();
                    }
                    bos.flush();
                    // ok is set before the finally block closes the streams, so a failure while
                    // closing is logged by the outer catch but true is still returned; a failure
                    // during the copy returns false and may leave a partial file.
                    ok = true;
                } finally {
                    // Closed outermost first; closing the buffered stream also closes fos, so the
                    // second close repeats it.
                    if (bos != null) bos.close();
                    if (fos != null) fos.close();
                    if (is != null) is.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ok;
    }

    public static String sync_d_mp(String http, String action) {
        //读取远程文件
        String url = http + "/inf/sync/d.xt";
        // The decoded payload is sent as the form field action, so no URL encoding is applied
        // here; UrlEncodedFormEntity encodes it as UTF-8.
        action = MD.decode(action, key, "ENCODE").replace("\n", "");
        HttpParams httpParameters = new BasicHttpParams();
        // 设置连接超时和 Socket 超时
        HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECT_TIME_OUT);
        HttpConnectionParams.setSoTimeout(httpParameters, READ_TIME_OUT);
        HttpClient httpClient = new DefaultHttpClient(httpParameters);
        HttpPost httpPost = new HttpPost(url);
        try {
            List<BasicNameValuePair> parameters = new LinkedList<BasicNameValuePair>();
            parameters.add(new BasicNameValuePair("action", action));
            httpPost.setEntity(new UrlEncodedFormEntity(parameters, "UTF-8"));
            HttpResponse httpResponse = httpClient.execute(httpPost);
            if(httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
                //请求和响应都成功了
                return EntityUtils.toString(httpResponse.getEntity(), "UTF-8");

            }else{
                return "{\"err\":\"网络异常！\"}";
            }
        } catch (IOException e) {
            // An IOException, including an unsupported-encoding error from the entity, returns an
            // empty string, while a non-200 status returns the err JSON.
            e.printStackTrace();
            return "";
        }
    }

    public static boolean sync_d_mp_file(String mp_url, String mark, String filename) {
        //读取远程文件
        String url = mp_url + "/system/mpinf_down.xt?" + mark + ".gz";
        // The download below follows the same steps and return rules as getFile.
        boolean ok = false;
        try {
            URL urln = new URL(url);
            URLConnection uc = urln.openConnection();
            if (uc != null) {
                uc.setConnectTimeout(CONNECT_TIME_OUT);
                uc.setReadTimeout(READ_TIME_OUT);
                FileOutputStream fos = null;
                InputStream is = null;
                BufferedOutputStream bos = null;
                try {
                    is = uc.getInputStream();
                    fos = new FileOutputStream(filename);
                    bos = new BufferedOutputStream(fos);
                    int i = is.read();
                    while (i != -1) {
                        bos.write(i);
                        i = is.read();
                    }
                    bos.flush();
                    ok = true;
                } finally {
                    if (bos != null) bos.close();
                    if (fos != null) fos.close();
                    if (is != null) is.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ok;
    }

    /* 以 Base64 编码上传文件 */
    public static String httpPostBase64(String http, String filePath, String data) {
        //上传文件
        String url = http + "/inf/sync/u.xt";
        String action = MD.decode(data, key, "ENCODE").replace("\n", "");
        FileInputStream fs = null;
        try {
            File file = new File(filePath);
            fs = new FileInputStream(file);
            // The whole file is held in memory in an array sized by file.length() cast to int and
            // filled with one read call before encoding.
            byte[] uploadFileBytes = new byte[(int)file.length()];
            fs.read(uploadFileBytes);
            //转换成字符串
            String upfile = Base64.encode(uploadFileBytes);
            fs.close();
            HttpPost post = new HttpPost(url);
            List<BasicNameValuePair> parameters = new LinkedList<BasicNameValuePair>();
            parameters.add(new BasicNameValuePair("action", action));
            // Both fields go in one UTF-8 form body to the same /inf/sync/u.xt endpoint that
            // httpPostup uses.
            parameters.add(new BasicNameValuePair("upfile",upfile));
            UrlEncodedFormEntity uefe = new UrlEncodedFormEntity(parameters, "UTF-8");
            post.setEntity(uefe);
            // This client gets no timeout parameters, unlike the GET helpers above, so the library
            // defaults apply.
            HttpClient client = new DefaultHttpClient();
            HttpResponse response = client.execute(post);
            if(response.getStatusLine().getStatusCode()== HttpStatus.SC_OK){
                //请求和响应都成功了
                HttpEntity entity = response.getEntity();
                return EntityUtils.toString(entity, "UTF-8");
            }else{
                return "{\"err\":\"网络异常！\"}";

            }
        }catch (Exception e){
            // Any exception is logged frame by frame at debug level, then its message, and the
            // method returns an empty string.
            StackTraceElement[] ste = e.getStackTrace();
            for(StackTraceElement s : ste){
                Log.d("Exception",s.toString());
            }
            Log.d("Exception",String.valueOf(e.getLocalizedMessage()));
            return "";
        }

    }

    public static String httpPostup(String http, String data) {
        //提交数据
        String url = http + "/inf/sync/u.xt";
        // Same request as httpPostBase64 without the upfile field, with the same error handling.
        String action = MD.decode(data, key, "ENCODE").replace("\n", "");
        try {
            HttpPost post = new HttpPost(url);
            List<BasicNameValuePair> parameters = new LinkedList<BasicNameValuePair>();
            parameters.add(new BasicNameValuePair("action", action));
            UrlEncodedFormEntity uefe = new UrlEncodedFormEntity(parameters, "UTF-8");
            post.setEntity(uefe);
            HttpClient client = new DefaultHttpClient();
            HttpResponse response = client.execute(post);
            if(response.getStatusLine().getStatusCode()== HttpStatus.SC_OK){
                //请求和响应都成功了
                HttpEntity entity = response.getEntity();
                return EntityUtils.toString(entity, "UTF-8");
            }else{
                return "{\"err\":\"网络异常！\"}";

            }
        }catch (Exception e){
            StackTraceElement[] ste = e.getStackTrace();
            for(StackTraceElement s : ste){
                Log.d("Exception",s.toString());
            }
            Log.d("Exception",String.valueOf(e.getLocalizedMessage()));
            return "";
        }

    }


    /**
     * Returns the body of a fixed update address as text, with a newline after each line read, for
     * any status code; exceptions propagate to the caller, and a missing entity gives an empty
     * string.
     */
    public static String updateGetContent(String api) throws Exception {

        StringBuilder sb = new StringBuilder();
        HttpClient httpClient = new DefaultHttpClient();
        // Timeouts are set on the client's own params object: 3 s to connect and 5 s between
        // reads.
        HttpParams httpParameters = httpClient.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, 3000);
        HttpConnectionParams.setSoTimeout(httpParameters, 5000);
        HttpGet httpGet = new HttpGet("http://www.vendor.example/3g/update/ver.json");

        HttpResponse response = httpClient.execute(httpGet);
        HttpEntity entity = response.getEntity();
        if (entity != null) {
            /* 将entity当中的数据转换为字符串 */
            BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent(), "UTF-8"), 8 * 1024);
            String line = null;
            while ((line = reader.readLine()) != null)
            {
                sb.append(line + "\n");
            }
            reader.close();
        }
        return sb.toString();
    }

    public static String httpGet(String url, String action) {
        // url is used as the full endpoint, with the decoded payload as its only query parameter.
        String action_str = url + "?action=" + URLEncoder.encode(MD.decode(action, key, "ENCODE").replace("\n", ""));
        HttpParams httpParameters = new BasicHttpParams();
        // 设置连接超时和 Socket 超时
        HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECT_TIME_OUT);
        HttpConnectionParams.setSoTimeout(httpParameters, READ_TIME_OUT);
        HttpClient httpClient = new DefaultHttpClient(httpParameters);
        HttpGet httpGet = new HttpGet(action_str);
        try {
            HttpResponse httpResponse = httpClient.execute(httpGet);
            Log.i("##debug", "getStatusCode:"+ httpResponse.getStatusLine().getStatusCode());
            if(httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
                //请求和响应都成功了
                return EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
            }else{
                // The status code is appended inside the err text, e.g. a 404 gives
                // {"err":"网络异常！404"}.
                return "{\"err\":\"网络异常！" + httpResponse.getStatusLine().getStatusCode() + "\"}";
            }

        } catch (IOException e) {
            e.printStackTrace();
            // On IOException the result is an empty string.
            return "";
        }
    }

    /**
     * POST counterpart of httpGet: the decoded payload goes in the form field action, a non-200
     * status gives the err JSON with the code, and any exception gives an empty string; no
     * timeouts are set on this client.
     */
    public static String httpPost(String url, String action) {
        action = MD.decode(action, key, "ENCODE").replace("\n", "");
        try {
            HttpPost post = new HttpPost(url);
            List<BasicNameValuePair> parameters = new LinkedList<BasicNameValuePair>();
            parameters.add(new BasicNameValuePair("action", action));
            UrlEncodedFormEntity uefe = new UrlEncodedFormEntity(parameters, "UTF-8");
            post.setEntity(uefe);
            HttpClient client = new DefaultHttpClient();
            HttpResponse response = client.execute(post);
            if(response.getStatusLine().getStatusCode()== HttpStatus.SC_OK){
                //请求和响应都成功了
                HttpEntity entity = response.getEntity();
                return EntityUtils.toString(entity, "UTF-8");
            }else{
                return "{\"err\":\"网络异常！" + response.getStatusLine().getStatusCode() + "\"}";
            }
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }
}
