/*
 * Holds a single Socket.IO connection for business messages. initClient sets isCon to 1, stores
 * the app id, device id and pomelo id, and asks the HTTP gate for a host and port. initNetty then
 * opens the socket under that app id's namespace. Each "SIO_MESSAGE_DOWN" payload is parsed and
 * passed to MsgPush.reciveMsg on the UI thread. isCon goes back to 0 on every failure path, on
 * disconnect and on close, but isConnected only logs it.
 */
package com.pelsazo.ds.socketClient;

import android.content.Context;
import android.util.Log;

import com.pelsazo.ds.util.BDHttpClient;
import com.pelsazo.zzbplus.cfg;
import com.pelsazo.zzbplus.model.MsgPush;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.df;

/**
 * 业务消息通讯
 */

public class YeWuClient {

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
     * 1 from initClient or a connect, 2 after a message arrives, and 0 after any failure,
     * disconnect or closeClient.
     */
    private int isCon=0;



    private YeWuClient(Context context){
        mContext = context;
    }

    private static YeWuClient yeWuClient;
    public static YeWuClient instance(Context context){
        if(yeWuClient==null) {
            yeWuClient = new YeWuClient(context);
        }
        return yeWuClient;
    }

    /**
     * The answer comes from the socket alone: false before any gate reply, and afterwards the
     * socket's live state.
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
        // Set before the gate request, so 1 here means an attempt is under way, not that a
        // connection exists.
        isCon=1;
        this.appId = app_id;
        this.deviceId = device_id;
        // Unlike the transparent client, the raw pomelo id is sent as uid without hashing.
        this.uid = cfg.getUserDat().getPomelo_id();
        getHostAndPort();
    }

    private void getHostAndPort() {
        // Same gate as the other clients: the "pomelogate" setting, or the pomelo URL on port 88,
        // followed by "/gate/get".
        String url = "http://"+com.pelsazo.ds.DsHttp.setting("pomelogate", cfg.getPomeloUrl()+":88")+"/gate/get";
        BDHttpClient.doGet(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                isCon=0;
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Every way out of this method other than a created socket sets isCon back to 0,
                // except a 200 with an empty body, which leaves it at 1.
                if(response.code() == 200){
                    try {
                        String result = response.body().string();

                        if(result.length() > 0) {
                            JSONObject json = null;
                            try {
                                json = new JSONObject(result);
                                // The port arrives as an int and is turned into text for
                                // initSocketAddr.
                                initNetty(json.getString("host"), json.getInt("port") + "");
                            } catch (JSONException e) {
                                isCon=0;
                                e.printStackTrace();
                            }
                        }
                    } catch (IOException e) {
                        isCon=0;
                        e.printStackTrace();
                    }
                } else {
                    response.close();
                    isCon=0;
                }
            }
        });
    }

    private IO.Options initOptions(){
        IO.Options options = new IO.Options();
        options.transports = new String[]{"websocket"};
        // Websocket only, endless reconnect attempts every 5 s, a 10 s timeout, and forceNew so no
        // manager is shared with the other clients.
        options.reconnectionAttempts = Integer.MAX_VALUE;
        options.reconnectionDelay = 5000;
        options.timeout = 10000;
        options.forceNew = true;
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
            isCon=0;
            e.printStackTrace();
        }

    }

    private static final String TAG = YeWuClient.class.getCanonicalName();

    private void monitorSocket(Socket socket){
        // 连接服务器
        socket.on(Socket.EVENT_CONNECT, args -> {
            Log.e(TAG, "EVENT_CONNECT : Netty 连接成功!");
            isCon=1;
            Log.e(TAG, "EVENT_CONNECT"+isCon);
            // Announces the client again after every connect, reconnects included.
            socket.emit("SIO_MESSAGE_UP", "SIO_MESSAGE_UP");
        })
                .on(Socket.EVENT_DISCONNECT, args -> {
                    isCon=0;
                    Log.e(TAG, "EVENT_DISCONNECT"+isCon);
                    Log.e(TAG, "EVENT_CONNECT : Netty 连接断开!");
                })
                .on("SIO_MESSAGE_DOWN", args ->{//消息接收
                    isCon=2;
                    Log.e(TAG, "SIO_MESSAGE_DOWN"+isCon);
                Log.e(TAG, "SIO_MESSAGE_DOWN : 接收到数据: " + Arrays.toString(args));

                    // MsgPush is called on the UI thread; the lambda returns null because runOnUi
                    // takes a value-returning function.
                    df.runOnUi(()->{
                        try {
                            // The first argument must be a JSON string; failures are logged inside
                            // the UI task and the message is dropped.
                            MsgPush.reciveMsg(new JSONObject((String) args[0]));
                        } catch (Exception e) {
                            Log.e(TAG, "SIO_MESSAGE_DOWN : 数据处理失败", e);
                        }
                        return null;
                    });
                })
                .on("SIO_MESSAGE_TRANSMIT_DOWN", args -> {
                    Log.e(TAG, "SIO_MESSAGE_TRANSMIT_DOWN : " + Arrays.toString(args));
                })
                .on("SIO_INFO",args -> {
                    Log.e(TAG, "SIO_INFO : "+ Arrays.toString(args));
                });

        socket.connect();
    }


    /**
     * Keeps the static socket reference, so isConnected afterwards reports the disconnected
     * socket's state.
     */
    public void closeClient() {
        if(socket != null){
            socket.disconnect();
        }
        isCon = 0;
        Log.e(TAG, "closeClient"+isCon);
    }

}
