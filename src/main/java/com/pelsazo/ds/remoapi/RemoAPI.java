/*
 * Wraps calls to a back-end server for the rest of the app. Each request method joins its
 * arguments into a key=value&key=value body, posts it through HttpUtil and returns the reply text.
 * If any exception is thrown, most of them return a fixed Chinese retry message instead, while
 * post2crm returns an empty string. getFile and downFile copy a remote resource into a local file,
 * and downFile reports progress to a caller's Handler as JSONObject messages with type, err, stat
 * and jd fields. The class holds no fields, so each call stands on its own.
 */
package com.pelsazo.ds.remoapi;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.pelsazo.ds.util.HttpUtil;
import com.pelsazo.zzbplus.util.FileUtil;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.json.JSONObject;

public class RemoAPI {
    /**
     * 与后台服务器用Post模式交互，返回单表数据服务
     *
     * @param url     地址
     * @param cmd     命令
     * @param sid     业务代码（固定）
     * @param ssn     业务说明（固定）
     * @param ccn     客户代码
     * @param ls_stamp 版本号
     * @return 返回字符串值
     */
    public String buildCustomer_sync_d_rs1(String url, String cmd, String sid, String ssn, String ccn, String ls_stamp) {
        String ret = "";
        try {
            // cmd, sid, ssn and ccn are URL-encoded with the platform default charset, so a ccn of
            // "a b" is sent as "a+b". ls_stamp is appended as given and must already be safe to
            // put in a form body.
            ret = HttpUtil.httpPost(url, "cmd=" + URLEncoder.encode(cmd) + "&sid=" + URLEncoder.encode(sid) + "&ssn=" + URLEncoder.encode(ssn) + "&ccn=" + URLEncoder.encode(ccn) + "&ls_stamp=" + ls_stamp);
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure, network or otherwise, becomes this retry text. Callers can only tell
            // it from a server reply by comparing the string.
            ret = "网络异常,请重试";
        }
        return ret;
    }

    /**
     * 与后台服务器用Post模式交互，返回单表数据服务
     *
     * @param url     地址
     * @param cmd     命令
     * @param sid     业务代码（固定）
     * @param ssn     业务说明（固定）
     * @param ccn     客户代码
     * @param ls_stamp 版本号
     * @return 返回字符串值
     */
    public String buildCustomer_sync_d_cu_type(String url, String cmd, String sid, String ssn, String ccn, String ls_stamp) {
        String ret = "";
        try {
            // Builds exactly the same body as buildCustomer_sync_d_rs1, so only the cmd the caller
            // passes tells the two requests apart.
            ret = HttpUtil.httpPost(url, "cmd=" + URLEncoder.encode(cmd) + "&sid=" + URLEncoder.encode(sid) + "&ssn=" + URLEncoder.encode(ssn) + "&ccn=" + URLEncoder.encode(ccn) + "&ls_stamp=" + ls_stamp);
        } catch (Exception e) {
            e.printStackTrace();
            ret = "网络异常,请重试";
        }
        return ret;
    }


    /**
     * 与后台服务器用Post模式交互
     * @param url 地址
     * @param cmd 命令
     * @param sid 业务代码（固定）
     * @param ssn 业务说明（固定）
     * @param ccn  客户代码
     * @param occn 附加的请求参数
     * @return 返回字符串值
     */
    public String buildCustomer_sync_u_qcu(String url,String cmd,String sid,String ssn,
                                           String ccn,String occn) {
        String ret = "";
        Log.i("##debug",cmd + "  " + url);
        try {
            // No field here is URL-encoded, so every argument must already be form-safe. occn is
            // appended after an ampersand as a ready-made fragment: an occn of "page=2&size=20"
            // adds two fields.
            String  data = "cmd="+cmd;
            data += "&sid=" + sid;
            data += "&ssn=" + ssn;
            data += "&ccn="+ccn;
            data += "&" + occn;
            Log.i("##debug",data);
            ret = HttpUtil.httpPost(url,data);
        } catch (Exception e) {
            e.printStackTrace();
            ret = "网络异常,请重试";
        }
        return ret;
    }

    /**
     * 用于需要交易数据的业务命令中使用
     *
     * @param url     地址
     * @param cmd     命令
     * @param sid     业务代码（固定）
     * @param ssn     业务说明（固定）
     * @param ccn     客户代码
     * @param sql     附加的请求参数
     * @param base64pam  Base64编码的交易数据
     * @return 返回字符串值
     */
    public String buildCustomer_sync_u_qcu(String url, String cmd, String sid, String ssn,
                                           String ccn, String sql, String base64pam) {
        String ret = "";
        try {
            // base64pam goes to HttpUtil.httpPostBase64 as its own argument, next to the form
            // text. In that text only sid, ssn and ccn are encoded, while cmd and sql are appended
            // as given.
            ret = HttpUtil.httpPostBase64(url, base64pam, "cmd=" + cmd + "&sid=" + URLEncoder.encode(sid) + "&ssn=" + URLEncoder.encode(ssn) + "&ccn=" + URLEncoder.encode(ccn) + "&" + sql);
        } catch (Exception e) {
            e.printStackTrace();
            ret = "网络异常,请重试";
        }
        return ret;
    }

    /**
     * Copies the resource that HttpUtil.get returns for dir into the local path file. It returns
     * true only after the whole stream has been written and flushed. Any exception returns false
     * and can leave a partial file on disk.
     */
    public boolean getFile(String dir, String file) {
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            fos = new FileOutputStream(file);
            BufferedOutputStream buff = new BufferedOutputStream(fos);

            is = HttpUtil.get(dir);
            // Reads one byte per call, and the BufferedOutputStream groups those single-byte
            // writes before they reach the file.
            for (; ; ) {
                int i = is.read();
                if (i == -1) break;
                buff.write(i);
            }
            // Only fos is closed in finally, and closing it does not flush buff. Without this
            // flush the last buffered bytes would never reach the file.
            buff.flush();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs on both the success and the failure path. closeQuietly accepts the null that is
            // left when a stream was never opened.
            closeQuietly(is);
            closeQuietly(fos);
        }
        return false;
    }

    /**
     * Closes c if it is not null, logging and swallowing any error, so cleanup in a finally block
     * never replaces the outcome the caller already has.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查电话号码是否为空闲
     *
     * @param url
     * @param cmd
     * @param sid
     * @param ssn
     * @param ccn
     * @param tel
     */
    public String CTI_CHECKTEL(String url, String cmd, String sid, String ssn, String ccn, String tel) {
        Log.i("##debug##",url + "#" + cmd + "#" + sid + "#" + ssn + "#" + ccn + "#" + tel);
        String ret = "";
        try {
            // All six values, the phone number included, are joined as given without URL-encoding.
            ret = HttpUtil.httpPost(url, "cmd=" + cmd + "&sid=" + sid + "&ssn=" + ssn + "&ccn=" + ccn + "&tel=" + tel);
        } catch (Exception e) {
            e.printStackTrace();
            ret = "网络异常,请重试";
        }
        return ret;
    }

    /**
     * 调用CTI手机盒子
     *
     * @param url
     * @param cmd
     * @param sid
     * @param ssn
     * @param ccn
     * @param msg
     */
    public String CTI_MESSAGE_phone(String url, String cmd, String sid, String ssn, String ccn, String msg) {
        String ret = "";
        try {
            String data= "cmd=" + cmd;
            // kind=1 is the only field that differs from CTI_MESSAGE_sms, which sends kind=2.
            data += "&kind=1";
            data += "&sid=" + URLEncoder.encode(sid);
            data += "&ssn=" + URLEncoder.encode(ssn);
            data += "&ccn=" + URLEncoder.encode(ccn);
            // msg is appended without encoding, so a caller whose text contains & or = must encode
            // it first.
            data += "&data=" + msg;
            Log.i("##debug",msg);
            Log.i("#######re",data);
            ret = HttpUtil.httpPost(url,data);
        } catch (Exception e) {
            e.printStackTrace();
            ret = "网络异常,请重试";
        }
        return ret;
    }

    /**
     * 调用CTI短信盒子
     *
     * @param url
     * @param cmd
     * @param sid
     * @param ssn
     * @param ccn
     * @param msg
     */
    public String CTI_MESSAGE_sms(String url, String cmd, String sid, String ssn, String ccn, String msg) {
        String ret = "";
        try {
            String data= "cmd=" + cmd;
            data += "&kind=2";
            data += "&sid=" + URLEncoder.encode(sid);
            data += "&ssn=" + URLEncoder.encode(ssn);
            data += "&ccn=" + URLEncoder.encode(ccn);
            data += "&data=" + msg;
            Log.i("#######re",data);
            ret = HttpUtil.httpPost(url,data);
        } catch (Exception e) {
            e.printStackTrace();
            ret = "网络异常,请重试";
        }
        return ret;
    }

    /**
     * 调用CTI手机盒子
     *
     * @param url
     * @param cmd
     * @param sid
     * @param ssn
     * @param ccn
     * @param msg
     */
    public String CTI_MESSAGE_IsCallRecord(String url, String cmd, String sid, String ssn, String ccn, String msg) {
        String ret = "";
        try {
            String data= "cmd=" + cmd;
            // Sends kind=1 with the same fields as CTI_MESSAGE_phone, so the server receives the
            // same request shape from both methods.
            data += "&kind=1";
            data += "&sid=" + URLEncoder.encode(sid);
            data += "&ssn=" + URLEncoder.encode(ssn);
            data += "&ccn=" + URLEncoder.encode(ccn);
            data += "&data=" + msg;
            Log.i("##debug",msg);
            Log.i("#######re",data);
            ret = HttpUtil.httpPost(url,data);
        } catch (Exception e) {
            e.printStackTrace();
            ret = "网络异常,请重试";
        }
        return ret;
    }

    /**
     * Downloads url into path+file and reports progress through mhanler. It sends a begin message,
     * then one downloading message per chunk read, then an end message. Setup problems post a
     * message whose err field holds the reason. Exceptions from opening the connection, creating
     * the file or reading are thrown on to the caller after the streams are closed.
     */
    public void downFile(String url, String path, String file, Handler mhanler) throws Exception {

        // Obtained up front so the SD-card and connection error branches can post it directly.
        // Later posts each take a fresh Message, because a Message that has been sent belongs to
        // the queue and must not be reused.
        Message msg = mhanler.obtainMessage();
        if (FileUtil.isSD()) {
            URL ul = new URL(url);
            URLConnection conn = ul.openConnection();
            if (conn.getReadTimeout() != 5) {
                File pat = new File(path);
                if (!pat.exists()) {
                    // If mkdirs fails, the code only posts an error message and then goes on to
                    // create the file below.
                    boolean flag = pat.mkdirs();

                    if (!flag) {
                        msg = mhanler.obtainMessage();
                        msg.obj = new JSONObject("{\"type\":\"df\",\"err\":\"创建下载目录失败，请检查重试。\",\"stat\":\"\",\"jd\":\"\"}");
                        msg.sendToTarget();
                    }

                }

                // path and file are joined with no separator added, so path must end in one:
                // "/sdcard/dl/" plus "a.apk" gives /sdcard/dl/a.apk.
                File ful = new File(path + file);
                ful.createNewFile();
                msg = mhanler.obtainMessage();
                msg.obj = new JSONObject("{\"type\":\"df\",\"err\":\"\",\"stat\":\"begin\",\"jd\":\"\"}");
                msg.sendToTarget();

                InputStream in = conn.getInputStream();

                OutputStream out = null;
                try {
                    out = new FileOutputStream(ful);
                    //文件大小
                    int filesize;
                    int r = 0;
                    int total = 0;
                    byte[] b = new byte[1024];
                    // getContentLength gives the length the server declared, or -1 when none was
                    // sent.
                    filesize = conn.getContentLength();
                    // Reads up to 1024 bytes per pass and posts one progress message per read, so
                    // a large file produces many messages.
                    while ((r = in.read(b)) != -1) {
                        out.write(b, 0, r);
                        total += r;
                        Message ds = mhanler.obtainMessage();
                        // jd is the truncated whole percent total/filesize*100. For example, 512
                        // of 2048 bytes gives 25, and 2047 of 2048 gives 99.
                        ds.obj = new JSONObject("{\"type\":\"df\",\"err\":\"\",\"stat\":\"downloading\",\"jd\":\"" + (int) (((double) total / filesize) * 100) + "\"}");
                        ds.sendToTarget();
                    }
                    out.flush();
                } finally {
                    closeQuietly(out);
                    closeQuietly(in);
                }
            } else {
                // Unlike the SD-card branch this one does not return, so the end message below
                // still follows the error.
                msg.obj = new JSONObject("{\"type\":\"df\",\"err\":\"远端连接有误，请检查重试。\",\"stat\":\"\",\"jd\":\"\"}");
                msg.sendToTarget();
            }

        } else {
            // This branch returns at once, so the caller receives the error but no end message.
            msg.obj = new JSONObject("{\"type\":\"df\",\"err\":\"SD卡有误，请检查重试。\",\"stat\":\"\",\"jd\":\"\"}");
            msg.sendToTarget();
            return;
        }

        msg = mhanler.obtainMessage();
        msg.obj = new JSONObject("{\"type\":\"df\",\"err\":\"\",\"stat\":\"end\",\"jd\":\"\"}");
        msg.sendToTarget();
    }

    /**
     * 向CRM提交数据，失败时返回空字符串
     * @param url
     * @param sid
     * @param ssn
     * @param ccn
     * @param cmd
     * @param type
     * @param vcardinfo
     * @param vcardBitmapBase64 未使用
     * @param datatype
     */
    public String post2crm(String url, String sid, String ssn, String ccn, String cmd,String type,String vcardinfo,String vcardBitmapBase64, String datatype)
    {
        String posttext="";
        StringBuffer sb = new StringBuffer();
        // Only vcardinfo is URL-encoded. sid, ssn, ccn, cmd, type and datatype are appended as
        // given.
        sb.append("sid="+sid)
                .append("&ssn="+ssn)
                .append("&ccn="+ccn)
                .append("&cmd="+cmd)
                .append("&type="+type)
                .append("&vcardinfo="+ URLEncoder.encode(vcardinfo))
                .append("&datatype="+datatype);
        try {

            // Any exception is swallowed without logging, which leaves posttext empty, where the
            // other methods return the retry text.
            posttext = HttpUtil.httpPost(url, sb.toString());
        }catch (Exception e)
        {

        }
        return posttext;
    }
}
