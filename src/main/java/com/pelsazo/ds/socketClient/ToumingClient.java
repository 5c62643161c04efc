/*
 * Holds a single Socket.IO connection that carries control commands and notification payloads.
 * initClient hashes the user's pomelo id into the uid, fetches a host and port from the HTTP gate,
 * and then initNetty opens the socket. Each "SIO_MESSAGE_DOWN" goes to chuliMsg, which reads the
 * inner "msg" JSON. A "weixin" command becomes an EventBus event, and "user_leave" runs a full
 * logout. Anything else may be shown through the handler, depending on MessageNotificationUtil.
 * isCon records progress (0 idle or failed, 1 connected, 2 a message was received), but only
 * logging reads it.
 */
package com.pelsazo.ds.socketClient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.activity.login.Denglu;
import com.pelsazo.ds.activity.wuqiyun.WqyDownLoad;
import com.pelsazo.ds.service.MessageService;
import com.pelsazo.ds.util.BDHttpClient;
import com.pelsazo.ds.util.MessageNotificationUtil;
import com.pelsazo.zzbplus.cfg;
import com.pelsazo.zzbplus.model.db;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Pack;
import rxaa.df.df;

/**
 * Netty 通讯
 */

public class ToumingClient {

    public static boolean START_DEBUG = false;

    private Context mContext;

    /**
     * Not read or written anywhere in this class.
     */
    public static int currentLine = -1;
    private String appId = "";
    private String uid = "";
    private String deviceId = "";
    /**
     * Holds 0, 1 or 2 as set by the callbacks below. isConnected only logs it and decides on the
     * socket.
     */
    private int isCon=0;



    private ToumingClient(Context context){
        mContext = context;
    }

    private static ToumingClient toumingClient;
    public static ToumingClient instance(Context context){
        if(toumingClient==null) {
            toumingClient = new ToumingClient(context);
        }
        return toumingClient;
    }

    /**
     * Returns false until a gate reply has produced a socket, and then the socket's own connected
     * state.
     */
    public boolean isConnected(){
        Log.e(TAG, "isconnect"+isCon);
        if(socket == null){
            return false;
        }
        return socket.connected();
    }

    public static Socket socket = null;


    public void initClient(String app_id, String device_id) {
        this.appId = app_id;
        this.deviceId = device_id;
        Log.e(TAG, "initClient: 透明消息:uid"+uid );
        Log.e(TAG, "initClient: 透明消息:deviceId"+uid );
        // This plain pomelo id is printed by the next log and then replaced.
        this.uid = cfg.getUserDat().getPomelo_id();
        Log.e(TAG, "initClient: 透明消息:newPomeloUid"+uid );
        // The uid sent to the server is the MD5 of the pomelo id, a fixed string and
        // Pack.getDeviceID(), so it changes if either the account or the device id changes.
        this.uid=MessageService.MD5(cfg.getUserDat().getPomelo_id()+"YOUR_UID_SALT" + Pack.getDeviceID());
        getHostAndPort();
    }

    private void getHostAndPort() {
        String url = "http://"+com.pelsazo.ds.DsHttp.setting("pomelogate", cfg.getPomeloUrl()+":88")+"/gate/get";
        BDHttpClient.doGet(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed gate request resets the state but does not retry.
                isCon=0;
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.code() == 200){
                    try {
                        String result = response.body().string();

                        if(result.length() > 0) {
                            JSONObject json = null;
                            try {
                                json = new JSONObject(result);
                                // A missing "host" or "port" throws JSONException, which is caught
                                // below; in that case isCon keeps its previous value.
                                initNetty(json.getString("host"),json.getInt("port")+"");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (IOException e) {
                        isCon=0;
                        e.printStackTrace();
                    }
                } else {
                    // On a non-200 status only the body is closed; isCon is not changed here.
                    response.close();
                }
            }
        });
    }

    private IO.Options initOptions(){
        IO.Options options = new IO.Options();
        options.transports = new String[]{"websocket"};
        // Websocket only, endless reconnects at 5 s intervals, a 10 s timeout, and forceNew so
        // each call gets its own manager.
        options.reconnectionAttempts = Integer.MAX_VALUE;
        options.reconnectionDelay = 5000;
        options.timeout = 10000;
        options.forceNew = true;
        Log.e(TAG, "透明消息：" + "uid " + uid );
        Log.e(TAG, "透明消息：" + "deviceId " + deviceId );
        options.query = "appId="+appId+"&uid="+uid+"&deviceId="+deviceId;//这里是要传递的参数
        return options;
    }

    private String initSocketAddr(String host, String port) {
        String socketAddr = "http://"+ host + ":" + port +"/"+appId;
        return socketAddr;
    }

    private void initNetty(String host, String port) {

        IO.Options options = initOptions();
        String socketAddr = initSocketAddr(host, port);

        try {
            // 设置地址及options
            socket = IO.socket(socketAddr, options);
            // 注册各种事件
            monitorSocket(socket);

        } catch (URISyntaxException e) {
            e.printStackTrace();
            isCon=0;
        }

    }

    private static final String TAG = ToumingClient.class.getCanonicalName();

    private void monitorSocket(Socket socket){
        // 连接服务器
        socket.on(Socket.EVENT_CONNECT, args -> {
            Log.e(TAG, "EVENT_CONNECT : Netty透明消息:连接成功!");
            isCon=1;
            // Sent on every connect, reconnects included.
            socket.emit("SIO_MESSAGE_UP", "SIO_MESSAGE_UP");

        }).on("SIO_MESSAGE_DOWN", args -> {//消息接收
                    Log.e(TAG, "SIO_MESSAGE_DOWN : Netty透明消息接收到数据: " + Arrays.toString(args));
                    isCon=2;
                    try {
                        // The first argument must be a JSON string; a cast or parse failure is
                        // logged and the message dropped.
                        chuliMsg(new JSONObject((String) args[0]));
                    } catch (Exception e) {
                        Log.e(TAG, "SIO_MESSAGE_DOWN : Netty透明消息处理失败", e);
                    }
                })
                .on("SIO_MESSAGE_TRANSMIT_DOWN", args -> {
                    Log.e(TAG, "SIO_MESSAGE_TRANSMIT_DOWN : Netty透明消息:" + Arrays.toString(args));
                })
                .on("SIO_INFO",args -> {
                    Log.e(TAG, "SIO_INFO : " + Arrays.toString(args));
                })
                .on(Socket.EVENT_DISCONNECT, args -> {
                    // Reconnection carries on in the background under the options above, and
                    // EVENT_CONNECT sets the state back to 1.
                    isCon=0;
                    Log.e(TAG, "EVENT_CONNECT : Netty透明消息: 连接断开!");
                });
        socket.connect();
    }

    /**
     * Expects an outer object whose "msg" field is itself JSON text, such as
     * {"msgid":"7","msg":"{\"cmd\":\"weixin\"}"}. That example is posted to EventBus and goes no
     * further.
     */
    private void chuliMsg(final JSONObject msgObj_outer) {
        Log.e("111111",msgObj_outer.toString());
        try {
            // If "msg" is missing or not JSON, the catch below logs it and control falls through
            // to the notification step.
            final JSONObject msgObj = new JSONObject(msgObj_outer.optString("msg"));
            if(msgObj.has("cmd") && msgObj.getString("cmd").equals("weixin")){
                EventBus.getDefault().post(new MessageEvent("","weixin","",msgObj));
                return;
            }
            else if(msgObj.has("cmd") && msgObj.getString("cmd").equals("user_leave")){
                Log.e("111111","退出登录");
                // Logout order: close both socket clients (this one included), reset downloads,
                // the people map and the login state. Then open the login screen, wipe the
                // database and mark the account logged out.
                YeWuClient.instance(df.getAppContext()).closeClient();//关闭业务链接
                ToumingClient.instance(df.getAppContext()).closeClient();//关闭透传链接
                WqyDownLoad.instance(null).reset();
                cfg.getPeopleMap().clear();
                try {
                    DsClass.getInst().loginRes.reset();
                    DsClass.getInst().initds();
                }catch (Exception e){
                    Log.e("111111","1"+e.getMessage());
                    e.printStackTrace();
                }
                // startActivity must run on the UI thread. NEW_TASK is set because the intent is
                // built with the application context.
                df.runOnUi(()->{
                    Intent intent_login = new Intent(df.getAppContext(), Denglu.class);
                    intent_login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    df.getCurrentActivity().startActivity(intent_login);
                    return null;
                });
                db.resetDb();
                df.getAppContext().getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE)
                        .edit().putBoolean("islogin",false).commit();
                Log.e("111111","退出登录结束");
                return;
            }
        } catch (JSONException e) {
            Log.e("111111","2"+e.getMessage());
            e.printStackTrace();
        }
        try {
            // Only messages that isshow accepts by their msgid reach the handler; other messages
            // are dropped quietly.
            boolean mIsshow = MessageNotificationUtil.getInst().isshow(msgObj_outer.optString("msgid"));
            if (mIsshow) {
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("msg", msgObj_outer.optString("msg"));
                msg.setData(bundle);
                // Sends only the inner "msg" text; handleMessage parses it again.
                handler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Handler is created with no Looper argument, so it binds to the looper of the thread that
     * constructed this singleton, and handleMessage runs there.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // A parse or dispatch failure here is printed and ignored.
                MessageClass.getInst().CallFsFunc(df.getAppContext(), new JSONObject(msg.getData().getString("msg")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    public void closeClient() {
        if(socket != null){
            socket.disconnect();
        }
        // The reset also covers the case where no socket was ever created.
        isCon = 0;
    }


}
