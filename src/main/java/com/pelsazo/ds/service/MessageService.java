/*
 * Android Service that pulls queued messages and hands each one to MessageClass. On each start
 * command it builds a Handler whose handleMessage parses the Bundle's "msg" string as JSON and
 * passes it to MessageClass.getInst().CallFsFunc. When ToumingClient reports no connection,
 * getNewMessage fetches queued messages through api.passAgain, posts each to that Handler,
 * acknowledges it by msgid with deleteReturn, and then calls getPomeloData. getPomeloData fetches
 * a gate reply with OkHttp into jsonObject, and getPomeloMessage reads dat.host and dat.port from
 * it before initialising ToumingClient. serStart and cutPomelo start and stop the service, and
 * notification posts a status-bar notice built from a JSON message.
 */
package com.pelsazo.ds.service;

import com.pelsazo.ds.DsHttp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageClass;
import com.pelsazo.ds.activity.desktop.Desktop;
import com.pelsazo.ds.db.db_base;
import com.pelsazo.ds.model.LoginRet;
import com.pelsazo.ds.socketClient.ToumingClient;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.zzbplus.cfg;
import com.pelsazo.zzbplus.model.api;

import io.socket.PomeloClient;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Pack;
import rxaa.df.df;

public class MessageService extends Service {

    /**
     * Id for the next notification. notification uses it and then increments it, so ids start at
     * 1.
     */
    private int id = 1;
    private static final int NOTIFY_ID = 0;
    /**
     * Replaced on every onStartCommand. getNewMessage posts to it, so it must be assigned before
     * any fetch runs.
     */
    Handler handler;
    JSONObject json;
    String new_url,new_url1,new_url2;
    JSONArray wxjsonArray = new JSONArray();
    /**
     * Static and shared across instances. cutPomelo disconnects it only when it is set.
     */
    public static PomeloClient pomeloClient;
    /**
     * jsonObject holds the gate reply parsed in getPomeloData and read by getPomeloMessage, and
     * myhost holds its "dat" object.
     */
    JSONObject jsonObject,msg,myhost;
    /**
     * Built from DsHttp.setting("pomelogate2", ...) with cfg.getPomeloUrl() plus ":6100" as the
     * second argument, then suffixed with /gate/get2. As a field initialiser it is computed once,
     * when the service instance is constructed.
     */
    String url = "http://"+ DsHttp.setting("pomelogate2", cfg.getPomeloUrl()+":6100")+"/gate/get2";
    String url1 = DsHttp.setting("msghost", "http://203.0.113.10") + "/msg/pass_again";
    String url2 = DsHttp.setting("msghost", "http://203.0.113.10") + "/msg/pass_delete";
    /**
     * Static, so both values outlive a single service instance within the process.
     */
    static String pomeloUid = "";
    static String uid = "";
    boolean iswxRun = false;
    String  onlineMsgLabel = "在线接收到的消息：";
    String offlineMsgLabel = "离线接收到的消息：";
    String route = "connector2.entry.connect";



    @Override
    public void onCreate() {
        super.onCreate();
    }
    /**
     * Creates the "messageservice" channel at high importance, lowers it to IMPORTANCE_NONE before
     * registering it, and returns its id. Notifications posted to it are therefore not shown, and
     * the annotation limits the call to API 26 and above.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private String getNotificationChannel(NotificationManager notificationManager){
            String channelName = getResources().getString(com.xiaomi.R.string.app_name);
            NotificationChannel s = new NotificationChannel("messageservice", channelName, NotificationManager.IMPORTANCE_HIGH);
        // 关闭屏幕显示
        s.setImportance(NotificationManager.IMPORTANCE_NONE);
        // 设置显示模式
        s.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(s);
        return "messageservice";
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Created without a Looper, so it binds to the thread running onStartCommand, which for a
        // Service is the main thread. CallFsFunc therefore runs there, and a message with
        // malformed JSON is logged and dropped.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                //接收消息
                String data = msg.getData().getString("msg");
                try {
                    JSONObject j = new JSONObject(data);
                    MessageClass.getInst().CallFsFunc(MessageService.this, j);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        };
            // getNewMessage also starts the gate lookup, so when ToumingClient is already
            // connected neither the offline fetch nor getPomeloData runs.
            df.runOnUi(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // 未连接时拉取离线消息
                    if (!ToumingClient.instance(df.getAppContext()).isConnected()) {

                        getNewMessage();
                    }
                    return null;
                }
            });


        try{
            LoginRet obj = DsClass.getInst().loginRes;
            // uid joins the login part and occn, so part "A" and occn "01" give "A01". If loginRes
            // is missing, the exception is logged and uid keeps its previous static value.
            uid = obj.getPart() + obj.getOccn();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        BaseUtil.saveLogToTxt("xiaoxi","uid######"+uid);
        // Drops any foreground state and removes its notification before handing back the default
        // start result.
        stopForeground(true);
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each call goes through startService and so triggers onStartCommand again. Logging the sid is
     * guarded, so a missing login only prints a stack trace.
     */
    public static void serStart(Context context)
    {
        Intent i = new Intent(context, MessageService.class);
        context.startService(i);

        BaseUtil.saveLogToTxt("xiaoxi", "开启pomelo1111111");
        try{

            BaseUtil.saveLogToTxt("xiaoxi", "开启 ="+DsClass.getInst().loginRes.getSid());
        }catch(Exception e)  {
            e.printStackTrace();
        }

    }



    //获取离线消息
    public void getNewMessage(){
        BaseUtil.saveLogToTxt("xiaoxi","发送消息请求");
        // The stored "uid" preference is read only for the log line below.
        SharedPreferences sp = getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);

        try {
            BaseUtil.saveLogToTxt("xiaoxi", "sp =" + sp.getString("uid", "") + "系统" + DsClass.getInst().loginRes.getMessageUID());
            // Requests pass_again only when the message UID is non-empty. A missing loginRes or
            // UID throws into the catch, and the method still falls through to getPomeloData.
            if (DsClass.getInst().loginRes.getMessageUID().length()>0) {
                api.passAgain(DsClass.getInst().loginRes.getMessageUID()).hideHodianPro().ok(new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String s) {

                        df.runOnUi(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {

                               final String back_val = s;

                                BaseUtil.saveLogToTxt("xiaoxi","http://203.0.113.10/msg/pass_again   "+back_val);

                                try {
                                    // The reply must be a JSON array of message strings. Each
                                    // element is queued to handler and then acknowledged by its
                                    // msgid, so an element {"msgid":"m7"} leads to
                                    // deleteReturn("m7"). A parse error stops the remaining
                                    // elements. Because sendMessage only queues, the
                                    // acknowledgement is requested before handleMessage processes
                                    // the message.
                                    JSONArray jsonArray1 = new JSONArray(s);
                                    for (int i = 0; i < jsonArray1.length(); i++) {
                                        Message mss = new Message();
                                        Bundle bb = new Bundle();
                                        bb.putString("msg", jsonArray1.optString(i));
                                        mss.setData(bb);
                                        handler.sendMessage(mss);
                                        // optString returns "" for an element without msgid, and
                                        // that empty id is still passed to deleteReturn.
                                        deleteReturn(new JSONObject(jsonArray1.optString(i)).optString("msgid"));
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Log.e("msg", back_val);
                                return null;
                            }
                        });

                        return null;
                    }
                }).failed(new Function1<Throwable, Unit>() {
                    @Override
                    public Unit invoke(Throwable throwable) {
                        BaseUtil.saveLogToTxt("xiaoxi","未发送消息请求失败"+throwable.getMessage());
                        return null;
                    }
                });
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // Runs whether the UID check passed, failed or threw, so a gate lookup follows every
        // offline fetch attempt.
        getPomeloData();
    }

    /**
     * 关闭服务
     */
    public static void cutPomelo(final Context context){
        // Disconnects the static client only when one exists. The service is stopped in either
        // case.
        if(pomeloClient != null){
            df.runOnUi(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    pomeloClient.disconnect();
                    BaseUtil.saveLogToTxt("xiaoxi","关闭服务");
                    return null;
                }
            });
        }
        Intent i = new Intent(context, MessageService.class);
        context.stopService(i);
    }
    /**
     * 获取pomelo服务的host和port
     */
    public void getPomeloData(){

        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
            .get()
            .url(url)
            .build();
        // enqueue runs the request asynchronously and calls back on an OkHttp worker thread, so
        // jsonObject is written and getPomeloMessage runs off the main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure is only logged, with no retry.
                BaseUtil.saveLogToTxt("xiaoxi", "getPomeloData## 失败" + url);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a successful reply is read. body().string() consumes and closes the body,
                // and the other branch closes the response itself.
                if(response.isSuccessful()){
                    String str = response.body().string();
                    try {
                        BaseUtil.saveLogToTxt("xiaoxi", "getPomeloData =" + DsClass.getInst().loginRes.getSid() + "   str=" + str);
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    try {
                        jsonObject = new JSONObject(str);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // jsonObject is a field, so this check is false only while no reply has ever
                    // parsed.
                    if(jsonObject != null){
                        getPomeloMessage();

                    }
                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * 获取pomelo服务返回的host和port
     */
    public void getPomeloMessage(){
        Iterator iterator = jsonObject.keys();
         String key = "";
         //dat
        while(iterator.hasNext()){
            key = (String) iterator.next();
            if(key.equals("dat")){
                try {
                    myhost = jsonObject.getJSONObject(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Iterator iterator1 = myhost.keys();
                String key1 = "";
                while (iterator1.hasNext()){
                    key1 = (String) iterator1.next();
                    if(key1.equals("host")){
                        try {
                            new_url1 = myhost.getString(key1);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if(key1.equals("port")){
                        try {
                            new_url2 = myhost.getString(key1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
        new_url = "http://" + new_url1 + ":" + new_url2;
        //拼接
        pomeloUid = MD5(db_base.newPomeloUid+"PLACEHOLDER_SALT"+Pack.getDeviceID());
        // Last step of the gate lookup: initialises ToumingClient with a fixed key and the device
        // id.
        ToumingClient.instance(df.getAppContext()).initClient("PLACEHOLDER_APP_KEY",Pack.getDeviceID(df.getAppContext()));
    }


    /**
     * MD5摘要，返回小写十六进制字符串
     *
     * @param str
     * @return
     */
    @NonNull
    public static String MD5(String str) {
        // Null or empty input returns "" rather than a digest.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, which on Android is UTF-8.
            byte[] digest = md.digest(str.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                //获取低八位有效值
                int i = b & 0xff;
                //将整数转化为16进制
                String hexString = Integer.toHexString(i);
                // Padding keeps every byte at two characters, so the result is always 32
                // characters long: byte 0x0A gives "a", which becomes "0a".
                if (hexString.length() == 1) {
                    //如果是1位的话，补0
                    hexString = "0" + hexString;
                }
                sb.append(hexString);
            }
            return sb.toString();

        } catch (NoSuchAlgorithmException e) {

            e.printStackTrace();
            // Java platforms must support MD5, so this branch is not expected in practice.
            return "";
        }
    }

    //消息返回给服务器
    public void deleteReturn(String info){

        // Acknowledges one message id through api.passDelete. Success is ignored, and a failure is
        // only logged.
        api.passDelete(info).ok(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                return null;
            }
        }).failed(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                BaseUtil.saveLogToTxt("xiaoxi","已接受消息请求失败");
                return null;
            }
        });

    }


    /**
     * Builds a status-bar notification from JSON whose params.title and params.msg supply the
     * title and body, then posts it with a fresh id.
     */
    public void notification(String t_txt){

        JSONObject t_json=null;
        try {
            t_json = new JSONObject(t_txt);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        BitmapDrawable t_bd=(BitmapDrawable) ContextCompat.getDrawable(this, com.pelsazo.hyquick.R.mipmap.ic_launcher);
        Bitmap t_btm=t_bd.getBitmap();

        NotificationCompat.Builder t_builder=new NotificationCompat.Builder(this);
        t_builder.setSmallIcon(com.pelsazo.hyquick.R.mipmap.ic_launcher);
        t_builder.setLargeIcon(t_btm);
        try {
            if(t_json.has("params")&&t_json.getJSONObject("params").has("title")) {
                t_builder.setContentTitle(t_json.getJSONObject("params").getString("title"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if(t_json.has("params")&&t_json.getJSONObject("params").has("msg")) {
                String t_str_msg=t_json.getJSONObject("params").getString("msg");
                // Returning here posts nothing, so an empty msg suppresses the notice. A missing
                // msg still posts one without body text.
                if(t_str_msg.length()<=0)
                    return;

                t_builder.setContentText(t_str_msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        t_builder.setSubText("这是摘要");
        t_builder.setAutoCancel(true);
        t_builder.setContentInfo("Info");
        t_builder.setNumber(2);
        t_builder.setTicker("在状态栏上显示的文本");
        t_builder.setPriority(Notification.PRIORITY_MAX);
        t_builder.setWhen(System.currentTimeMillis());
        t_builder.setOngoing(false);
        t_builder.setDefaults(Notification.DEFAULT_SOUND);
        // Timings in milliseconds: start at once, vibrate 1000, pause 1000, vibrate 1000.
        long[] t_long_vibrates={0,1000,1000,1000};
        t_builder.setVibrate(t_long_vibrates);

        Intent t_intent=new Intent(this, Desktop.class);
        // Tapping opens Desktop. With request code 0 and flags 0, every notice shares one
        // PendingIntent.
        PendingIntent t_pendingIntent=PendingIntent.getActivity(this, 0, t_intent, 0);
        t_builder.setContentIntent(t_pendingIntent);

        NotificationManager t_manager=(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification t_nf=t_builder.build();
        // The post-increment gives each notice its own id, so a new one does not replace the
        // earlier ones.
        t_manager.notify(id++,t_nf);
    }
}
