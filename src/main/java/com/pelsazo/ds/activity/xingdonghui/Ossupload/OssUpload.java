/*
 * Uploads local files to an OSS bucket, downloads objects into public storage folders, and loads
 * bucket images into ImageViews through a local file cache. getInstance creates one shared
 * instance on first use. On every call it also stores the given Activity and the DCIM folder in
 * static fields, which the display, download and cache methods read later, so call it before those
 * methods. The SDK gets temporary keys from the credential provider, which asks the app's own
 * server each time it is called. Each upload builds a PutObjectRequest with server-callback data,
 * starts it asynchronously, keeps the task for cancle, and reports the result to the caller's
 * UploadListener.
 */
package com.pelsazo.ds.activity.xingdonghui.Ossupload;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mabeijianxi.smallvideorecord2.FileUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.DsHttp;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.OssModel;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.ScreenShotUtil;
import com.pelsazo.zzbplus.Application;
import com.pelsazo.zzbplus.util.FileUtil;
import com.pelsazo.zzbplus.util.MD;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance state lives in one shared object, so every caller of getInstance shares the OSS client,
 * the task list and the uploadListener field.
 */
public class OssUpload {
    /**
     * The Activity from the most recent getInstance call. The permission dialog, runOnUiThread and
     * the Picasso and Glide loaders all use it, so each call replaces the Activity for every later
     * display call.
     */
    private static Activity swin;
    /**
     * Every upload method appends its task here, and nothing removes entries. cancle therefore
     * calls cancel on every upload started by this instance, finished ones included. Download and
     * display tasks are never added.
     */
    List<OSSAsyncTask> ossAsyncTasks = new ArrayList<>();
    /**
     * The two storage permissions asked for when the user taps the positive button of the dialog
     * built in getInstance.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Request code passed to ActivityCompat.requestPermissions; the Activity's permission result
     * callback receives this value.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Created lazily by getInstance and then reused for the rest of the process.
     */
    private static OssUpload ossUpload;
    /**
     * Kept once built, so the permission dialog appears at most once per process, even if
     * permission is still missing on later getInstance calls.
     */
    static  AlertDialog.Builder dialog;
    /**
     * The public DCIM folder, set again on every getInstance call. Downloaded videos and cached
     * images are written here, and removep deletes from here, so it must be set before those
     * methods run.
     */
    static File path;
    /**
     * The SDK client built in the constructor; every upload, download and presign call goes
     * through it.
     */
    public OSS oss;
    /**
     * The bucket named in every put, get and presign request in this class.
     */
    public static String Bucket = "xt-upload";
    public static String endpoint = DsHttp.INSTANCE.getOssendpoint();
    /**
     * The URL that OSS posts the callback body to after storing an upload; the reply from that
     * server comes back as the server callback return body.
     */
    public static String dewcallback = DsHttp.INSTANCE.getOsscallback();
    /**
     * The SDK calls getFederationToken when it needs credentials. Each call makes a blocking HTTP
     * request to the app server and builds a token from the returned keys. Any exception is logged
     * and the method returns null.
     */
    public static OSSCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {

        @Override
        public OSSFederationToken getFederationToken() {
            InputStream input;
            String result;

            try {

                // 拼接查询oss信息的url
                JSONObject btnobj = new JSONObject();
                // The signed "param" object stays empty; only "upr" carries the login sid.
                JSONObject bodyobj = new JSONObject();
                bodyobj.put("sid", DsClass.getInst().loginRes.getSid());
                // The timestamp is in whole seconds, e.g. 12345678 ms gives "12345". It is both
                // sent and signed, so the two must be the same string.
                String stamp = String.valueOf(System.currentTimeMillis() / 1000);
                String cmd = "oss.sts";
                // The signature input is param JSON, stamp, upr JSON, cmd and appkey joined in
                // that order. With the empty param object the input starts with "{}". The server
                // has to rebuild exactly this order for the value to match.
                String md = MD.getMD5Str(btnobj + stamp + bodyobj + cmd + HttpUtil.appkey);
                // Only the two JSON values are URL-encoded. cmd, appid, stamp and md go in as raw
                // text, because none of them holds characters that need escaping.
                String postdata = "cmd=" + cmd + "&appid=" + HttpUtil.appid + "&param=" + URLEncoder.encode(String.valueOf(btnobj), "UTF-8") + "&upr=" + URLEncoder.encode(String.valueOf(bodyobj), "UTF-8") + "&stamp=" + stamp + "&md=" + md;
                // The query string is appended directly to HttpUtil.url, so that base must already
                // end with the separator the query needs.
                String url = HttpUtil.url + postdata;
                Log.e("jindu", "url=" + HttpUtil.url);
                URL address = new URL(url);
                HttpURLConnection urlConnection = (HttpURLConnection) address.openConnection();
                // Nothing is written to the connection, so this is a GET. HttpURLConnection throws
                // here for error statuses, which sends control to the catch and the null return.
                input = urlConnection.getInputStream();
                Log.e("jindu", "input=");
                result = IOUtils.readStreamAsString(input, "utf-8");
                // Expected reply shape: an object whose "ret" member holds "body", a JSON string
                // that is parsed a second time by Gson.
                JSONObject obj = new JSONObject(result);
                JSONObject retobj = obj.getJSONObject("ret");
                String body = retobj.getString("body");
                Log.e("jindu", "result");
                // The credentials object in the OssModel supplies key id, secret, security token
                // and expiration.
                OssModel model = new Gson().fromJson(body,OssModel.class);
                String ak = model.getCredentials().getAccessKeyId();
                String sc = model.getCredentials().getAccessKeySecret();
                String token = model.getCredentials().getSecurityToken();
                String exp = model.getCredentials().getExpiration();
                Log.e("jindu", "OSSFederationToken");
                // The SDK uses the expiration string to decide when to call this provider again
                // for fresh keys.
                return new OSSFederationToken(ak, sc, token, exp);
            } catch (Exception e) {
                Log.e("jindu", "credentialProvider"+e.getMessage());
                e.printStackTrace();

            }
            // Reached only when an exception was caught above.
            return null;
        }
    };

    /**
     * Timeouts are 20,000 ms. At most 3 requests run at once, and a failed request is retried up
     * to 3 times.
     */
    public OssUpload() {

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(20 * 1000); // 连接超时
        conf.setSocketTimeout(20 * 1000); // socket超时
        conf.setMaxConcurrentRequest(3); // 最大并发请求数
        conf.setMaxErrorRetry(3); // 失败后最大重试次数
        // Built with the application context and the shared static credential provider, so the
        // client does not depend on the Activity passed to getInstance.
        oss = new OSSClient(Application.getContext(), endpoint, credentialProvider, conf);
    }

    /**
     * Each call stores the Activity and resets the DCIM path before creating the instance if
     * needed. If write permission is not granted and no dialog exists yet, it shows a dialog whose
     * button starts the system permission request. The shared instance is returned in every case.
     */
    public static OssUpload getInstance(Activity wind) {
        swin = wind;
        // Reset even when the instance already exists, so the cache folder follows every call.
        path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (ossUpload == null) {
            ossUpload = new OssUpload();
        }
        // A null Activity skips the permission prompt but is still stored in swin. Pass a real
        // Activity before calling the image display methods, because they call runOnUiThread on
        // it.
        if (swin != null) {
            if (ActivityCompat.checkSelfPermission(swin, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Building the dialog only when none exists keeps repeated getInstance calls from
                // stacking dialogs.
                if(dialog == null) {
                    dialog = new AlertDialog.Builder(swin)
                            .setTitle("权限申请")
                            .setCancelable(false)
                            .setMessage("该功能将调用手机存储权限，进行图片或文件的下载保存。")
                            .setPositiveButton("授权", (dialogInterface, i) -> ActivityCompat.requestPermissions(swin,
                                    PERMISSIONS_STORAGE,
                                    REQUEST_EXTERNAL_STORAGE));
                    // The close button has an empty handler, so tapping it only dismisses the
                    // dialog and no permission is requested.
                    dialog.setNegativeButton("关闭",(dialogInterface, i) -> {

                    });
                    // show() is called on the builder, which creates and displays the dialog on
                    // the given Activity.
                    dialog.show();
                }
            }
        }
        return ossUpload;
    }

    /**
     * Returns a signed GET URL for the object that is valid for 10 * 3600 = 36,000 seconds, ten
     * hours. On a ClientException it returns null.
     */
    public String formAliPath(String AliPath) {
        try {
            return oss.presignConstrainedObjectURL(Bucket, AliPath, 10 * 3600);
        } catch (ClientException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * @Des 图片直接上传
     */
    public void UploadPicfile(String objectKey,String dtname, String filepath, String acid, String upst, UploadListener uploadListener) throws Exception {
        // The field is overwritten on every call. The callbacks below refer to this method's
        // parameter, so each upload reports to its own listener.
        this.uploadListener = uploadListener;
        // The File is used only for its size, FileUtil.getFileMD5 value and name in the callback
        // data. The upload itself reads filepath.
        File f = new File(filepath);
        PutObjectRequest put = new PutObjectRequest(Bucket, objectKey, filepath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>(){
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // These three entries are the keys the SDK sends to OSS as callback settings. After the
        // object is stored, OSS posts callbackBody as JSON to dewcallback. The double-brace
        // initializer runs now, so a missing session field throws out of this method before any
        // upload starts.
        put.setCallbackParam(new HashMap<String, String>() {
            {
                // The "session" object from DsClass.getInst().d must contain "com" and "db_ser".
                // Otherwise getString throws JSONException and the method throws.
                JSONObject store = DsClass.getInst().d.getJSONObject("session");
                JSONObject callBackParam = new JSONObject();
                callBackParam.put("com", store.getString("com"));
                callBackParam.put("db_ser", store.getString("db_ser"));
                callBackParam.put("dtname", dtname);
                callBackParam.put("did", acid);
                // Size and FileUtil.getFileMD5 value are computed from the local file, and
                // computed again for the callback variables below.
                callBackParam.put("size", FileUtil.getFileSize(f));
                callBackParam.put("md5", FileUtil.getFileMD5(f));
                callBackParam.put("meta_upst", upst);
                callBackParam.put("filename", f.getName());
                // The type sent for this upload is "1". Other methods send "3", "4", "31" or a
                // type given by the caller.
                callBackParam.put("type", "1");
                callBackParam.put("sid", DsClass.getInst().loginRes.getSid());
                put("callbackUrl", dewcallback);
                put("callbackBodyType", "application/json");
                put("callbackBody", callBackParam.toString());
            }
        });
        // The "x:" variables go to OSS with the upload. onSuccess also reads x:filename, x:md5,
        // x:meta and x:size back from this same map, so they must stay in it.
        put.setCallbackVars(new HashMap<String, String>() {
            {
                JSONObject store = DsClass.getInst().d.getJSONObject("session");
                // x:meta is this object as a string. For example, upst "a" gives
                // {"meta_upst":"a"}.
                JSONObject par = new JSONObject();
                par.put("meta_upst", upst);
                put("x:com", store.getString("com"));
                put("x:db_ser", store.getString("db_ser"));
                put("x:dtname", dtname);
                put("x:did", acid);
                put("x:size", String.valueOf(FileUtil.getFileSize(f)));
                put("x:md5", FileUtil.getFileMD5(f));
                put("x:type", "1");
                put("x:filename", f.getName());
                put("x:meta", par.toString());
                put("x:sid", DsClass.getInst().loginRes.getSid());
            }
        });
        // The SDK runs these callbacks off the UI thread, so a listener that updates views has to
        // switch to the main thread itself.
        OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                // This is the reply from the callback server, and it must be JSON with an "id"
                // field for the success path below.
                String servercallback = result.getServerCallbackReturnBody();
                Log.d("servercallback", servercallback);
                try {
                    // The result merges the server id with values read back from the request. For
                    // example, reply {"id":"42"} for a.jpg gives id "42", filename "a.jpg", the
                    // objectKey, md5, meta JSON string, size as text and type "1".
                    JSONObject jres = new JSONObject(servercallback);
                    JSONObject mapobj = new JSONObject()
                        .put("id", jres.getString("id"))
                        .put("filename", request.getCallbackVars().get("x:filename"))
                        .put("key", objectKey)
                        .put("md5", request.getCallbackVars().get("x:md5"))
                        .put("meta", request.getCallbackVars().get("x:meta"))
                                .put("size", request.getCallbackVars().get("x:size"))

                        .put("type", "1");
                    uploadListener.onUploadComplete(true, mapobj.toString());
                }catch (JSONException e){
                    e.printStackTrace();
                    // If the callback reply cannot be parsed, the listener gets a failure, even
                    // though OSS has already stored the object.
                    uploadListener.onUploadComplete(false, "附件上传失败");
                }

            }

            // Each non-null exception makes its own listener call, so the listener is called twice
            // if both are set. A client error gives a fixed network message, and a service error
            // gives the OSS error code.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    uploadListener.onUploadComplete(false, "网络波动异常");
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    uploadListener.onUploadComplete(false, serviceException.getErrorCode());
                }
            }
        });
        // Stored so that cancle can abort this upload.
        ossAsyncTasks.add(task);
    }

    /**
     * @des 录音附件上传
     */
    public void uploadPhoneCallFile(String filepath, String uuid, UploadListener uploadListener) throws Exception {
        // The callbacks below read the parameter, not this field.
        this.uploadListener = uploadListener;
        File f = new File(filepath);
        // The key is the company from loginRes, then "msg_log", then uuid, then the file's
        // FileUtil.getFileMD5 value. For example, com "c1" and uuid "u9" give "c1/msg_log/u9/"
        // followed by that value.
        String objectKey = DsClass.getInst().loginRes.getCom() + "/" + "msg_log" + "/" + uuid + "/" + FileUtil.getFileMD5(f);
        PutObjectRequest put = new PutObjectRequest(Bucket, objectKey, filepath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        put.setCallbackParam(new HashMap<String, String>() {
            {
                JSONObject store = DsClass.getInst().d.getJSONObject("session");
                JSONObject callBackParam = new JSONObject();
                callBackParam.put("com", store.getString("com"));
                callBackParam.put("db_ser", store.getString("db_ser"));
                // Fixed values for recordings: dtname "msg_log" and did "0". The body also adds
                // part and uuid, which the other uploads do not send.
                callBackParam.put("dtname", "msg_log");
                callBackParam.put("did", "0");
                callBackParam.put("part",  DsClass.getInst().loginRes.getPart());
                callBackParam.put("uuid", uuid);
                callBackParam.put("size", FileUtil.getFileSize(f));
                callBackParam.put("md5", FileUtil.getFileMD5(f));
                callBackParam.put("filename", f.getName());
                // Type "4" sets this upload apart from the picture ("1"), video ("3") and
                // screenshot ("31") uploads.
                callBackParam.put("type", "4");
                callBackParam.put("sid", DsClass.getInst().loginRes.getSid());
                put("callbackUrl", dewcallback);
                put("callbackBodyType", "application/json");
                put("callbackBody", callBackParam.toString());
            }
        });
        // No "x:" variables are set, which is why onSuccess passes the raw server reply on instead
        // of building a result object.
        put.setCallbackVars(new HashMap<String, String>() {
            {

            }
        });
        OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                String servercallback = result.getServerCallbackReturnBody();
                Log.d("servercallback", servercallback);
                // The listener gets the callback server's body unchanged.
                uploadListener.onUploadComplete(true, servercallback);

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    // The client failure is also written through BaseUtil.saveLogToTxt under the
                    // "jixin1" tag, framed by empty entries.
                    BaseUtil.saveLogToTxt("jixin1", "");
                    BaseUtil.saveLogToTxt("jixin1", "本地客户端异常如网络异常等");
                    BaseUtil.saveLogToTxt("jixin1", "");
                    // Unlike the picture upload, the listener gets the exception's own message
                    // rather than a fixed text.
                    uploadListener.onUploadComplete(false, clientExcepion.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    BaseUtil.saveLogToTxt("jixin1", "");
                    BaseUtil.saveLogToTxt("jixin1", "ErrorCode" + serviceException.getErrorCode());
                    BaseUtil.saveLogToTxt("jixin1", "RequestId" + serviceException.getRequestId());
                    BaseUtil.saveLogToTxt("jixin1", "HostId" + serviceException.getHostId());
                    BaseUtil.saveLogToTxt("jixin1", "RawMessage" + serviceException.getRawMessage());
                    // The callback parameters come from the captured request, so the log shows
                    // exactly what was sent to the callback server.
                    BaseUtil.saveLogToTxt("jixin1", "上传录音：" + put.getCallbackParam().toString());
                    BaseUtil.saveLogToTxt("jixin1", "");
                    // The listener gets the service exception's message, not its error code.
                    uploadListener.onUploadComplete(false, serviceException.getMessage());
                }
            }
        });
        ossAsyncTasks.add(task);
    }
    /**
     * Same flow as the first UploadPicfile overload, except that field is also sent, as "field" in
     * the callback body and "x:field" in the variables. The success result does not include field.
     */
    public void UploadPicfile(String objectKey,String dtname, String field,String filepath, String acid, String upst, UploadListener uploadListener) throws Exception {
        this.uploadListener = uploadListener;
        File f = new File(filepath);
        PutObjectRequest put = new PutObjectRequest(Bucket, objectKey, filepath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>(){
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        put.setCallbackParam(new HashMap<String, String>() {
            {
                JSONObject store = DsClass.getInst().d.getJSONObject("session");
                JSONObject callBackParam = new JSONObject();
                callBackParam.put("com", store.getString("com"));
                callBackParam.put("db_ser", store.getString("db_ser"));
                callBackParam.put("dtname", dtname);
                // The only addition to the callback body compared with the first overload.
                callBackParam.put("field", field);
                callBackParam.put("did", acid);
                callBackParam.put("size", FileUtil.getFileSize(f));
                callBackParam.put("md5", FileUtil.getFileMD5(f));
                callBackParam.put("meta_upst", upst);
                callBackParam.put("filename", f.getName());
                callBackParam.put("type", "1");
                callBackParam.put("sid", DsClass.getInst().loginRes.getSid());
                put("callbackUrl", dewcallback);
                put("callbackBodyType", "application/json");
                put("callbackBody", callBackParam.toString());
            }
        });
        put.setCallbackVars(new HashMap<String, String>() {
            {
                JSONObject store = DsClass.getInst().d.getJSONObject("session");
                JSONObject par = new JSONObject();
                par.put("meta_upst", upst);
                put("x:com", store.getString("com"));
                put("x:db_ser", store.getString("db_ser"));
                put("x:dtname", dtname);
                put("x:field", field);
                put("x:did", acid);
                put("x:size", String.valueOf(FileUtil.getFileSize(f)));
                put("x:md5", FileUtil.getFileMD5(f));
                put("x:type", "1");
                put("x:filename", f.getName());
                put("x:meta", par.toString());
                put("x:sid", DsClass.getInst().loginRes.getSid());
            }
        });
        // The success result is built from the same read-back variables as in the first overload,
        // with type "1".
        OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                String servercallback = result.getServerCallbackReturnBody();
                Log.d("servercallback", servercallback);
                try {
                    JSONObject jres = new JSONObject(servercallback);
                    JSONObject mapobj = new JSONObject()
                            .put("id", jres.getString("id"))
                            .put("filename", request.getCallbackVars().get("x:filename"))
                            .put("key", objectKey)
                            .put("md5", request.getCallbackVars().get("x:md5"))
                            .put("meta", request.getCallbackVars().get("x:meta"))
                            .put("size", request.getCallbackVars().get("x:size"))

                            .put("type", "1");
                    uploadListener.onUploadComplete(true, mapobj.toString());
                }catch (JSONException e){
                    e.printStackTrace();
                    uploadListener.onUploadComplete(false, "附件上传失败");
                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    uploadListener.onUploadComplete(false, "网络波动异常");
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    uploadListener.onUploadComplete(false, serviceException.getErrorCode());
                }
            }
        });
        ossAsyncTasks.add(task);
    }

    /**
     * Written by each upload method. The SDK callbacks use the listener parameter of their own
     * method, not this field.
     */
    UploadListener uploadListener;

    /**
     * @Des 视频的上传
     */
    public void UploadVideofile(String objectKey,String dtname, String filepath, String acid, String upst, String Screenshot, UploadListener uploadListener) throws Exception {
        // The callbacks below read this method's listener parameter.
        this.uploadListener = uploadListener;
        File f = new File(filepath);
        PutObjectRequest put = new PutObjectRequest(Bucket, objectKey, filepath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // 上传成功后由OSS服务端执行回调，这里设置回调的相关参数。
        put.setCallbackParam(new HashMap<String, String>() {
            {
                // Same session requirement as the picture upload: "com" and "db_ser" must exist,
                // or the method throws before uploading.
                JSONObject store = DsClass.getInst().d.getJSONObject("session");
                JSONObject callBackParam = new JSONObject();
                callBackParam.put("com", store.getString("com"));
                callBackParam.put("db_ser", store.getString("db_ser"));
                callBackParam.put("dtname", dtname);
                callBackParam.put("did", acid);
                callBackParam.put("size", FileUtil.getFileSize(f));
                callBackParam.put("md5", FileUtil.getFileMD5(f));
                callBackParam.put("filename", f.getName());
                // Video uploads send type "3", in both the callback body and x:type.
                callBackParam.put("type", "3");
                callBackParam.put("sid", DsClass.getInst().loginRes.getSid());
                callBackParam.put("meta_upst", upst);
                // The screenshot reference is sent in the callback body as meta_Screenshot and
                // also goes into x:meta.
                callBackParam.put("meta_Screenshot", Screenshot);
                put("callbackUrl", dewcallback);
                put("callbackBodyType", "application/json");
                put("callbackBody", callBackParam.toString());
            }
        });
        put.setCallbackVars(new HashMap<String, String>() {
            {
                JSONObject store = DsClass.getInst().d.getJSONObject("session");
                // x:meta holds both meta_Screenshot and meta_upst, and the success result passes
                // this string on as "meta".
                JSONObject par = new JSONObject();
                par.put("meta_Screenshot", Screenshot);
                par.put("meta_upst", upst);
                put("x:com", store.getString("com"));
                put("x:db_ser", store.getString("db_ser"));
                put("x:dtname", dtname);
                put("x:did", acid);
                put("x:size", String.valueOf(FileUtil.getFileSize(f)));
                put("x:md5", FileUtil.getFileMD5(f));
                put("x:type", "3");
                put("x:filename", f.getName());
                put("x:meta", par.toString());
                put("x:sid", DsClass.getInst().loginRes.getSid());
            }
        });
        OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                String servercallback = result.getServerCallbackReturnBody();
                Log.d("servercallback", servercallback);
                try {
                    // Building the result needs an "id" in the callback reply. Otherwise the
                    // listener gets a failure.
                    JSONObject jres = new JSONObject(servercallback);
                    JSONObject mapobj = new JSONObject()
                        .put("id", jres.getString("id"))
                        .put("filename", request.getCallbackVars().get("x:filename"))
                        .put("key", objectKey)
                        .put("md5", request.getCallbackVars().get("x:md5"))
                        .put("meta", request.getCallbackVars().get("x:meta"))
                        .put("size", request.getCallbackVars().get("x:size"))
                        .put("type", "1");
                    uploadListener.onUploadComplete(true, mapobj.toString());
                }catch (JSONException e){
                    e.printStackTrace();
                    uploadListener.onUploadComplete(false, "附件上传失败");
                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    uploadListener.onUploadComplete(false, "网络波动异常");
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    // Service failures report a fixed upload-failed text, not the OSS error code.
                    uploadListener.onUploadComplete(false, "附件上传失败");
                }
            }
        });
        // Stored so that cancle can abort this upload.
        ossAsyncTasks.add(task);
    }

    /**
     * Uploads a file to objId without a server callback. Progress goes to jinduListener as a
     * percentage, and success is reported as a URL without a signature.
     */
    public void UploadIMVideofile(String objId, String filepath, jinduListener jinduListener,UploadListener uploadListener) {

        this.uploadListener = uploadListener;
        File f = new File(filepath);
        PutObjectRequest put = new PutObjectRequest(Bucket, objId, filepath);
        // The header sets the object's ACL to public-read, so the plain URL built in onSuccess
        // works without signing.
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setHeader("x-oss-object-acl", "public-read");
        put.setMetadata(metadata);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                // Percentage by integer division. For example, 512,000 of 2,048,000 bytes gives
                // 25.
                jinduListener.onUploadProgress(currentSize * 100 / totalSize);
            }
        });
        OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                String url = "https://" + Bucket + "." + endpoint.split("http://")[1] + "/" + objId;
                // The listener is called only for status 200; any other status leaves it uncalled.
                if (result.getStatusCode() == 200) {
                    uploadListener.onUploadComplete(true, url);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    uploadListener.onUploadComplete(false, "网络波动异常");
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    uploadListener.onUploadComplete(false, "附件上传失败");
                }
            }
        });
        // Stored so that cancle can abort this upload.
        ossAsyncTasks.add(task);
    }


    /**
     * @des 视频截图上传
     */
    public void UploadScreenshotfile(String objectKey,String dtname, String filepath, String acid, String upst, String videoUrl, UploadListener uploadListener) throws Exception {
        // The callbacks below read this method's listener parameter.
        this.uploadListener = uploadListener;
        File f = new File(filepath);
        PutObjectRequest put = new PutObjectRequest(Bucket, objectKey, filepath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // The session must contain "com" and "db_ser", or the method throws before uploading.
        put.setCallbackParam(new HashMap<String, String>() {
            {
                JSONObject store = DsClass.getInst().d.getJSONObject("session");
                JSONObject callBackParam = new JSONObject();
                callBackParam.put("com", store.getString("com"));
                callBackParam.put("db_ser", store.getString("db_ser"));
                callBackParam.put("dtname", dtname);
                callBackParam.put("did", acid);
                callBackParam.put("size", FileUtil.getFileSize(f));
                callBackParam.put("md5", FileUtil.getFileMD5(f));
                callBackParam.put("meta_upst", upst);
                callBackParam.put("meta_video", videoUrl);
                callBackParam.put("filename", f.getName());
                // Screenshots use type "31". The body also sends meta_video, the related video
                // reference.
                callBackParam.put("type", "31");
                callBackParam.put("sid", DsClass.getInst().loginRes.getSid());
                put("callbackUrl", dewcallback);
                put("callbackBodyType", "application/json");
                put("callbackBody", callBackParam.toString());
            }
        });
        // Here meta_video and meta_upst are separate "x:" variables, with no combined x:meta. The
        // success path forwards the raw reply, so nothing reads these variables back.
        put.setCallbackVars(new HashMap<String, String>() {
            {
                JSONObject store = DsClass.getInst().d.getJSONObject("session");
                put("x:com", store.getString("com"));
                put("x:db_ser", store.getString("db_ser"));
                put("x:dtname", dtname);
                put("x:did", acid);
                put("x:size", String.valueOf(FileUtil.getFileSize(f)));
                put("x:md5", FileUtil.getFileMD5(f));
                put("x:type", "31");
                put("x:meta_video", videoUrl);
                put("x:filename", f.getName());
                put("x:meta_upst", upst);
                put("x:sid", DsClass.getInst().loginRes.getSid());
            }
        });
        OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                String servercallback = result.getServerCallbackReturnBody();
                Log.d("servercallback", servercallback);
                // The listener gets the callback server's reply unchanged.
                uploadListener.onUploadComplete(true, servercallback);

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    // Client failures pass the exception message; service failures below pass the
                    // service message.
                    uploadListener.onUploadComplete(false, clientExcepion.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    uploadListener.onUploadComplete(false, serviceException.getMessage());
                }
            }
        });
        ossAsyncTasks.add(task);
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The separator is added so
     * that base "/a/DCIM" does not accept "/a/DCIM2/x" by prefix. Any IOException counts as
     * outside.
     */
    private static boolean isWithinDir(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            // For example, fileName "../x" under DCIM resolves to the parent folder, does not
            // start with the base, and is rejected.
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Closes quietly for the error paths below. outStream may still be null there if
     * FileOutputStream failed to open.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * @Des 视频下载
     */
    public void Downloadvideo(String aliPath, String fileName, jinduListener jinduListener, UploadListener uploadListener) {
        // java.io.File joins parent and child even when the child starts with "/", so the target
        // is the DCIM folder plus fileName.
        File file = new File(path, "/" + fileName);
        // Names that resolve outside the DCIM folder are reported as a failed download without any
        // request.
        if (!isWithinDir(path, file)) {
            uploadListener.onUploadComplete(false, "下载失败");
            return;
        }
        // If FileUtils.checkFile accepts the existing file, its path is reported as success and no
        // download starts.
        if (FileUtils.checkFile(file)) {
            uploadListener.onUploadComplete(true, file.getPath());
            return;
        }
        // 构造下载文件请求
        GetObjectRequest get = new GetObjectRequest(Bucket, aliPath);
        // This task is not added to ossAsyncTasks, so cancle does not stop downloads.
        OSSAsyncTask task = oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 请求成功
                InputStream inputStream = result.getObjectContent();
                // Copies in 1 MiB chunks straight to the file.
                byte[] buffer = new byte[1024 * 1024];
                int len;
                OutputStream outStream = null;
                try {
                    // Opening the stream truncates any earlier partial file of the same name.
                    outStream = new FileOutputStream(file);
                    while ((len = inputStream.read(buffer)) != -1) {
                        // 处理下载的数据
                        outStream.write(buffer, 0, len);
                        // Progress is bytes on disk over the object's content length.
                        // FileOutputStream is unbuffered, so file.length counts every write. For
                        // example, 3 MiB of 12 MiB gives 25.
                        jinduListener.onUploadProgress(file.length() * 100 / result.getContentLength());//下载进度回调
                    }
                    inputStream.close();
                    outStream.close();
                    // A size that differs from the content length is reported as failure and the
                    // partial file is deleted, so a later call does not find it as an existing
                    // file.
                    if (file.length() != result.getContentLength()) {
                        uploadListener.onUploadComplete(false, "下载失败");
                        FileUtil.deleteFile(file.getPath());
                        return;
                    }
                    // The listener gets the local file path, the same value as on the
                    // existing-file path above.
                    uploadListener.onUploadComplete(true, file.getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                    // Both streams are closed, the partial file is left in place, and the
                    // exception message goes to the listener.
                    closeQuietly(inputStream);
                    closeQuietly(outStream);
                    uploadListener.onUploadComplete(false, e.getMessage());
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    // Request failures pass the client or service message to the listener.
                    uploadListener.onUploadComplete(false, clientExcepion.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    uploadListener.onUploadComplete(false, serviceException.getMessage());
                }
            }
        });
    }

    /**
     * @Des 文件下载
     */
    public void Downloadappendix(String aliPath, String fileName, jinduListener jinduListener, UploadListener uploadListener) {
        // Same flow as Downloadvideo, but into the public Documents folder, which is created first
        // if it is missing.
        File m_BaseFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        if (!m_BaseFile.exists()) {
            m_BaseFile.mkdirs();
        }
        File file = new File(m_BaseFile, "/" + fileName);
        // Names that resolve outside Documents are rejected before any request.
        if (!isWithinDir(m_BaseFile, file)) {
            uploadListener.onUploadComplete(false, "下载失败");
            return;
        }
        // An existing accepted file is returned at once, without downloading.
        if (FileUtils.checkFile(file)) {
            uploadListener.onUploadComplete(true, file.getPath());
            return;
        }
        // 构造下载文件请求
        GetObjectRequest get = new GetObjectRequest(Bucket, aliPath);
        // Not tracked in ossAsyncTasks, so cancle does not stop it.
        OSSAsyncTask task = oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 请求成功
                InputStream inputStream = result.getObjectContent();
                byte[] buffer = new byte[1024 * 1024];
                int len;
                OutputStream outStream = null;
                try {
                    outStream = new FileOutputStream(file);
                    while ((len = inputStream.read(buffer)) != -1) {
                        // 处理下载的数据

                        outStream.write(buffer, 0, len);
                        // Percentage from bytes on disk over the content length, as in
                        // Downloadvideo.
                        jinduListener.onUploadProgress(file.length() * 100 / result.getContentLength());
                    }
                    inputStream.close();
                    outStream.close();
                    // An incomplete file is reported as failure and deleted.
                    if (file.length() != result.getContentLength()) {
                        uploadListener.onUploadComplete(false, "下载失败");
                        FileUtil.deleteFile(file.getPath());
                        return;
                    }
                    uploadListener.onUploadComplete(true, file.getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                    closeQuietly(inputStream);
                    closeQuietly(outStream);
                    // On a stream error, both streams are closed and the message goes to the
                    // listener.
                    uploadListener.onUploadComplete(false, e.getMessage());
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    uploadListener.onUploadComplete(false, clientExcepion.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    uploadListener.onUploadComplete(false, serviceException.getMessage());
                }
            }
        });
    }

    /**
     * @Des 阿里云获取图片并显示, 阿里图片图片压缩
     */
    public void PicShowProgress(String aliPath, ImageView w, Boolean issu, jinduListener jinduListener) {
        // An empty path returns at once without calling jinduListener.
        if ("".equals(aliPath)) {
            return;
        }
        // The cache name is the MD.getMD5Str value of aliPath. The 300-pixel version uses aliPath
        // plus "s", so both sizes are cached separately, and removep deletes both names.
        String filename = MD.getMD5Str(aliPath);
        if (issu) {
            filename = MD.getMD5Str(aliPath + "s");
        }
        // Cached under the DCIM folder set by getInstance.
        final File file = new File(path, "/" + filename);
        // On a cache hit, Picasso shows the file on the UI thread and reports 100. If decoding
        // fails, both cached versions are removed and PicShow runs again, now with no file, so it
        // downloads. That retry reports to a logging listener, not to this jinduListener.
        if (FileUtils.checkFile(file)) {
            // 已有缓存文件则直接显示，加载失败时删除缓存并重新下载
            swin.runOnUiThread(new Runnable() {
                public void run() {
                    Picasso.with(swin)
                        .load(file)
                        .fit()
                        .centerInside()
                        .into(w, new Callback() {
                            @Override
                            public void onSuccess() {
                                jinduListener.onUploadProgress(100);
                            }

                            @Override
                            public void onError() {
                                removep(aliPath);
                                PicShow(aliPath, w, issu);
                            }
                        });
                }
            });
            return;
        }
        // For a full-size request, the 300-pixel version is started first on the same view, so
        // something appears while the full image downloads.
        if (!issu) PicShow(aliPath, w, true);
        // 构造下载文件请求
        GetObjectRequest get = new GetObjectRequest(Bucket, aliPath);
        // The x-oss-process resize with m_lfit scales the image to fit inside 300 by 300 while
        // keeping its aspect ratio.
        if (issu) {
            get.setxOssProcess("image/resize,m_lfit,w_300,h_300"); //缩略图
        }
        // Not tracked in ossAsyncTasks.
        OSSAsyncTask task = oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                InputStream inputStream = result.getObjectContent();
                byte[] buffer = new byte[1024 * 1024];
                int len;
                OutputStream outStream = null;
                try {
                    outStream = new FileOutputStream(file);
                    // Writes the stream to the cache file and reports percent progress from bytes
                    // on disk over the content length.
                    while ((len = inputStream.read(buffer)) != -1) {
                        outStream.write(buffer, 0, len);
                        jinduListener.onUploadProgress(file.length() * 100 / result.getContentLength());//下载进度回调
                    }
                    inputStream.close();
                    outStream.close();
                    //防止有些文件没下载完整
                    if (file.length() != result.getContentLength()) {
                        // A short file clears both cache names for aliPath, so the next call
                        // downloads again.
                        removep(aliPath);
                    }
                    if (file != null) {
                        swin.runOnUiThread(new Runnable() {
                            public void run() {
                                // Shows the downloaded file on the UI thread. If Picasso cannot
                                // decode it, the cache is cleared for the next attempt. This path
                                // does not report 100.
                                Picasso.with(swin)
                                    .load(file)
                                    .fit()
                                    .centerInside()
                                    .into(w, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                        }

                                        @Override
                                        public void onError() {
                                            removep(aliPath);
                                        }
                                    });
                            }
                        });
                    }
                } catch (IOException e) {
                    // Stream errors are only logged; the view and jinduListener are not updated.
                    e.printStackTrace();
                    closeQuietly(inputStream);
                    closeQuietly(outStream);
                }

            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    // Request failures are only logged; no listener is called.
                    Log.e("本地错误", clientExcepion.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }
    /**
     * @Des 阿里云获取图片并显示， 添加原图与阿里缩略图两个方法
     */
    public void PicShowProgress1(String aliPath, ImageView w, Boolean small, jinduListener jinduListener) {
        // An empty path returns without calling jinduListener.
        if ("".equals(aliPath)) {
            return;
        }
        // The thumbnail cache name uses the suffix "stx", not "s", so removep, which deletes the
        // plain and "s" names, leaves this file in place.
        String filename = MD.getMD5Str(aliPath);
        if (small) {
            filename = MD.getMD5Str(aliPath + "stx");
        }
        final File file = new File(path, "/" + filename);
        // Cached files are shown with Glide on the UI thread with corners rounded by 10, and no
        // progress is reported.
        if (FileUtils.checkFile(file)) {
            swin.runOnUiThread(new Runnable() {
                public void run() {
                    RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));

                    Glide.with(swin)
                        .load(file)
                            .apply(requestOptions)
                        .into(w);
                }
            });
            return;
        }
        // A full-size request first calls PicShow for the thumbnail. That goes through
        // PicShowProgress, with Picasso and the "s" cache, not through this method.
        if (!small) PicShow(aliPath, w, true);
        // 构造下载文件请求
        GetObjectRequest get = new GetObjectRequest(Bucket, aliPath);
        // Same 300 by 300 fit-inside resize as PicShowProgress.
        if (small) {
            get.setxOssProcess("image/resize,m_lfit,w_300,h_300"); //缩略图
        }
        OSSAsyncTask task = oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                InputStream inputStream = result.getObjectContent();
                byte[] buffer = new byte[1024 * 1024];
                int len;
                OutputStream outStream = null;
                try {
                    outStream = new FileOutputStream(file);
                    while ((len = inputStream.read(buffer)) != -1) {
                        outStream.write(buffer, 0, len);
                        jinduListener.onUploadProgress(file.length() * 100 / result.getContentLength());//下载进度回调
                    }
                    inputStream.close();
                    outStream.close();
                    //防止有些文件没下载完整
                    if (file.length() != result.getContentLength()) {
                        // A short download clears the plain and "s" cache names, then deletes this
                        // method's own file as well.
                        removep(aliPath);
                        FileUtil.deleteFile(file.getPath());
                    }
                    if (file != null) {
                        // The downloaded image is decoded and cropped with
                        // ScreenShotUtil.centerSquareScaleBitmap, then saved over the same path.
                        // Later cache hits therefore show the cropped version without decoding
                        // again.
                        FileInputStream fileInput = new FileInputStream(file.getPath());
                        Bitmap bitmap;
                        try {
                            bitmap = BitmapFactory.decodeStream(fileInput);
                        } finally {
                            fileInput.close();
                        }
                        ScreenShotUtil.savePic(ScreenShotUtil.centerSquareScaleBitmap(bitmap), file.getPath());
                        Log.e("1111111", file.getPath());
                        // After saving, the file is shown with Glide using the same rounded
                        // corners as the cache-hit path.
                        swin.runOnUiThread(new Runnable() {
                            public void run() {
                                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));

                                Glide.with(swin)
                                    .load(file)
                                    .apply(requestOptions)
                                    .into(w);
                            }
                        });
                    }
                } catch (IOException e) {
                    // Stream and decode errors are only logged.
                    e.printStackTrace();
                    closeQuietly(inputStream);
                    closeQuietly(outStream);
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    // Request failures are only logged.
                    Log.e("本地错误", clientExcepion.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }
    /**
     * Runs PicShowProgress with a listener that only logs each percentage under a tag that
     * includes the path.
     */
    public void PicShow(String aliPath, ImageView viewreal, Boolean issu) {
        PicShowProgress(aliPath, viewreal, issu, new jinduListener() {
            @Override
            public void onUploadProgress(long progress) {
                Log.i("下载进度+"+aliPath, String.valueOf(progress)+"%");
            }
        });
    }
    /**
     * Defaults to the full-size image, which also starts the 300-pixel version first.
     */
    public void PicShow(String aliPath, ImageView w) {
        PicShow(aliPath, w, false);
    }

    /**
     * @Des 删除实例对象和oss文件
     */
    public void remove(String aliOssId, UploadListener uploadListener) throws Exception {
        // An empty id returns without calling the listener.
        if ("".equals(aliOssId)) {
            return;
        }
        // apiDS.deloss takes the Kotlin-style ok and failed handlers. Here any ok response counts
        // as success with "1", whatever the body holds, and the local cache is not touched.
        apiDS.deloss(aliOssId)
            .ok(new Function1<JSONObject, Unit>() {
                @Override
                public Unit invoke(JSONObject jsonObject) {
                    uploadListener.onUploadComplete(true, "1");
                    return null;
                }
            }).failed(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                // Any failure of the deloss call is reported with a fixed network error text.
                uploadListener.onUploadComplete(false, "网络异常");
                return null;
            }
        });
    }


    /**
     * @Des 删除实例对象和oss文件
     */
    public void removePic(String aliOssId, String objectKey, final UploadListener uploadListener) throws Exception {
        // Both the object key and the id must be non-empty; otherwise the method returns without
        // calling the listener.
        if ("".equals(objectKey)) {
            return;
        }
        if ("".equals(aliOssId)) {
            return;
        }
        apiDS.deloss(aliOssId)
            .ok(new Function1<JSONObject, Unit>() {
                @Override
                public Unit invoke(JSONObject jsonObject) {
                    try {
                        // A body with ret "0" is a failure and passes the server's msg. If "ret"
                        // or "msg" is missing, the JSONException is caught and control falls
                        // through to the success path.
                        if ("0".equals(jsonObject.getString("ret"))){
                            uploadListener.onUploadComplete(false, jsonObject.getString("msg"));
                            return null;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Success is reported first, then the cached copies named from objectKey are
                    // deleted.
                    uploadListener.onUploadComplete(true, "1");
                    removep(objectKey);
                    return null;
                }
            }).failed(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                // A failed deloss call is reported with a fixed network error text.
                uploadListener.onUploadComplete(false, "网络异常");
                return null;
            }
        });
    }

    /**
     * Deletes the plain and "s" cache files for aliPath from the DCIM folder. For example, aliPath
     * "k" removes the files named by MD.getMD5Str("k") and MD.getMD5Str("ks"). The "stx" file from
     * PicShowProgress1 is not removed. path must have been set by getInstance.
     */
    public void removep(String aliPath) {
        if ("".equals(aliPath)) {
            return;
        }
        String md5 = MD.getMD5Str(aliPath);
        if (FileUtil.isExistFile(path.getPath() + "/" + md5)) {
            FileUtil.deleteFile(path.getPath() + "/" + md5);
        }
        md5 = MD.getMD5Str(aliPath + "s");
        if (FileUtil.isExistFile(path.getPath() + "/" + md5)) {
            FileUtil.deleteFile(path.getPath() + "/" + md5);
        }
    }

    /**
     * @Des 取消上传
     */
    public void cancle() {
        // Calls cancel on every stored upload task, including finished ones, and leaves the list
        // as it is.
        for (int i = 0; i < ossAsyncTasks.size(); i++) {
            ossAsyncTasks.get(i).cancel();
        }
    }

    /**
     * @Des oss文件上传
     */
    public void UploadOssfile(String objectKey,String dtname, String filepath, String dtid, String type, UploadListener uploadListener) throws Exception {
        // The callbacks below read this method's listener parameter.
        this.uploadListener = uploadListener;
        File f = new File(filepath);
        PutObjectRequest put = new PutObjectRequest(Bucket, objectKey, filepath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // 上传成功后由OSS服务端执行回调，这里设置回调的相关参数。
        put.setCallbackParam(new HashMap<String, String>() {
            {
                // The session must contain "com" and "db_ser", or the method throws before
                // uploading.
                JSONObject store = DsClass.getInst().d.getJSONObject("session");
                JSONObject callBackParam = new JSONObject();
                callBackParam.put("com", store.getString("com"));
                callBackParam.put("db_ser", store.getString("db_ser"));
                callBackParam.put("dtname", dtname);
                callBackParam.put("did", dtid);
                callBackParam.put("size", FileUtil.getFileSize(f));
                callBackParam.put("md5", FileUtil.getFileMD5(f));
                callBackParam.put("filename", f.getName());
                // The caller chooses the callback type, unlike the fixed types in the other upload
                // methods.
                callBackParam.put("type", type);
                callBackParam.put("sid", DsClass.getInst().loginRes.getSid());
                put("callbackUrl", dewcallback);
                put("callbackBodyType", "application/json");
                put("callbackBody", callBackParam.toString());
            }
        });
        // Only size, FileUtil.getFileMD5 value, filename and meta are set. They exist only so that
        // onSuccess can read them back.
        put.setCallbackVars(new HashMap<String, String>() {
            {
                put("x:size", String.valueOf(FileUtil.getFileSize(f)));
                put("x:md5", FileUtil.getFileMD5(f));
                put("x:filename", f.getName());
                // meta is always an empty object, so the result's "meta" is the string "{}".
                put("x:meta", new JSONObject().toString());
            }
        });
        OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                String servercallback = result.getServerCallbackReturnBody();
                Log.d("servercallback", servercallback);
                try {
                    JSONObject jres = new JSONObject(servercallback);
                    // Result: the server id plus the read-back filename, key, md5, "{}" meta and
                    // size. The type is always "1", whatever type was uploaded.
                    JSONObject mapobj = new JSONObject().put("id", jres.getString("id")).put("filename", request.getCallbackVars().get("x:filename"))
                        .put("key", objectKey).put("md5", request.getCallbackVars().get("x:md5")).put("meta", request.getCallbackVars().get("x:meta")).put("size", request.getCallbackVars().get("x:size"))

                        .put("type", "1");
                    uploadListener.onUploadComplete(true, mapobj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    uploadListener.onUploadComplete(false, "附件上传失败");
                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    uploadListener.onUploadComplete(false, "网络波动异常");
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    // Service failures report a fixed upload-failed text.
                    uploadListener.onUploadComplete(false, "附件上传失败");
                }
            }
        });
        // Stored so that cancle can abort this upload.
        ossAsyncTasks.add(task);
    }
    /**
     * Same flow as the previous UploadOssfile, except that field is added to the callback body
     * only. The "x:" variables and the success result do not include it.
     */
    public void UploadOssfile(String objectKey,String dtname, String field,String filepath, String dtid, String type, UploadListener uploadListener) throws Exception {
        this.uploadListener = uploadListener;
        File f = new File(filepath);
        PutObjectRequest put = new PutObjectRequest(Bucket, objectKey, filepath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // 上传成功后由OSS服务端执行回调，这里设置回调的相关参数。
        put.setCallbackParam(new HashMap<String, String>() {
            {
                JSONObject store = DsClass.getInst().d.getJSONObject("session");
                JSONObject callBackParam = new JSONObject();
                callBackParam.put("com", store.getString("com"));
                callBackParam.put("db_ser", store.getString("db_ser"));
                callBackParam.put("dtname", dtname);
                // The only difference from the previous overload: the callback server also
                // receives field.
                callBackParam.put("field", field);
                callBackParam.put("did", dtid);
                callBackParam.put("size", FileUtil.getFileSize(f));
                callBackParam.put("md5", FileUtil.getFileMD5(f));
                callBackParam.put("filename", f.getName());
                callBackParam.put("type", type);
                callBackParam.put("sid", DsClass.getInst().loginRes.getSid());
                put("callbackUrl", dewcallback);
                put("callbackBodyType", "application/json");
                put("callbackBody", callBackParam.toString());
            }
        });
        put.setCallbackVars(new HashMap<String, String>() {
            {
                put("x:size", String.valueOf(FileUtil.getFileSize(f)));
                put("x:md5", FileUtil.getFileMD5(f));
                put("x:filename", f.getName());
                put("x:meta", new JSONObject().toString());
            }
        });
        OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                String servercallback = result.getServerCallbackReturnBody();
                Log.d("servercallback", servercallback);
                try {
                    JSONObject jres = new JSONObject(servercallback);
                    // The result is built exactly as in the previous overload, with "{}" meta and
                    // type "1".
                    JSONObject mapobj = new JSONObject().put("id", jres.getString("id")).put("filename", request.getCallbackVars().get("x:filename"))
                            .put("key", objectKey).put("md5", request.getCallbackVars().get("x:md5")).put("meta", request.getCallbackVars().get("x:meta")).put("size", request.getCallbackVars().get("x:size"))

                            .put("type", "1");
                    uploadListener.onUploadComplete(true, mapobj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    uploadListener.onUploadComplete(false, "附件上传失败");
                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    uploadListener.onUploadComplete(false, "网络波动异常");
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    uploadListener.onUploadComplete(false, "附件上传失败");
                }
            }
        });
        // Stored so that cancle can abort this upload.
        ossAsyncTasks.add(task);
    }
}
