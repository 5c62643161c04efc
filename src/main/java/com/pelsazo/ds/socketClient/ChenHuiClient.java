/*
 * Keeps one process-wide Socket.IO connection for a message feed. initClient stores the app id,
 * the device id and the user's pomelo id, then asks an HTTP gate for a host and port. Only a 200
 * reply whose JSON holds "host" and "port" leads initNetty to build the socket, register handlers
 * and connect. Text arriving on "SIO_MESSAGE_DOWN" is parsed as JSON and handed to
 * CHMsgObservable. The socket sits in a static field, so isConnected and closeClient act on
 * whichever socket the latest gate reply created.
 */
package com.pelsazo.ds.socketClient;

import android.content.Context;
import android.util.Log;

import com.pelsazo.ds.activity.chenhui.CHMsgObservable;
import com.pelsazo.ds.util.BDHttpClient;
import com.pelsazo.zzbplus.cfg;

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

public class ChenHuiClient {

    private Context mContext;

    private String appId = "";
    private String uid = "";
    private String deviceId = "";


    /**
     * Private so that instances come only from instance().
     */
    private ChenHuiClient(Context context){
        mContext = context;
    }

    private static ChenHuiClient toumingClient;
    /**
     * Creates the instance on the first call; later calls return it and ignore their context
     * argument.
     */
    public static ChenHuiClient instance(Context context){
        if(toumingClient==null) {
            toumingClient = new ChenHuiClient(context);
        }
        return toumingClient;
    }

    /**
     * Returns false until a gate reply has produced a socket; after that it follows the socket's
     * live state.
     */
    public boolean isConnected(){
        if(socket == null){
            return false;
        }
        return socket.connected();
    }

    public static Socket socket = null;


    /**
     * The fields must be set before getHostAndPort, because initOptions reads them later inside
     * the HTTP callback.
     */
    public void initClient(String app_id, String device_id) {
        this.appId = app_id;
        this.deviceId = device_id;
        this.uid = cfg.getUserDat().getPomelo_id();
        getHostAndPort();
    }

    private void getHostAndPort() {
        String url = "http://"+com.pelsazo.ds.DsHttp.setting("pomelogate", cfg.getPomeloUrl()+":88")+"/gate/get";
        BDHttpClient.doGet(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is only logged; there is no retry, and any earlier socket stays
                // as it was.
                Log.e(TAG, "gate request failed: " + call.request().url(), e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any status other than 200 closes the body and creates no socket; a 200 with an
                // empty body also ends here.
                if(response.code() == 200){
                    try {
                        String result = response.body().string();
                        if(result.length() > 0) {
                            JSONObject json = null;
                            try {
                                json = new JSONObject(result);
                                // A missing "host" or "port" throws JSONException, caught below,
                                // so no socket is built.
                                initNetty(json.getString("host"),json.getInt("port")+"");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    private IO.Options initOptions(){
        IO.Options options = new IO.Options();
        // Websocket transport only, endless reconnect attempts every 5 s and a 10 s connect
        // timeout. forceNew makes a new manager instead of reusing a cached one for the same
        // address.
        options.transports = new String[]{"websocket"};
        options.reconnectionAttempts = Integer.MAX_VALUE;
        options.reconnectionDelay = 5000;
        options.timeout = 10000;
        options.forceNew = true;
        Log.e(TAG, "晨会消息：" + "uid " + uid );
        Log.e(TAG, "晨会消息：" + "deviceId " + deviceId );
        // The server learns the client's identity only from these query parameters.
        options.query = "appId="+appId+"&uid="+uid+"&deviceId="+deviceId;//这里是要传递的参数
        return options;
    }

    private String initSocketAddr(String host, String port) {
        String socketAddr = "http://"+ host + ":" + port +"/"+appId;
        return socketAddr;
    }

    /**
     * Runs on the OkHttp callback thread, not the UI thread.
     */
    private void initNetty(String host,String port) {

        IO.Options options = initOptions();
        String socketAddr = initSocketAddr(host, port);

        try {
            // 设置地址及options
            socket = IO.socket(socketAddr, options);
            // 注册各种事件
            monitorSocket(socket);

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

    }

    private static final String TAG = ChenHuiClient.class.getCanonicalName();

    private void monitorSocket(Socket socket){
        // 连接服务器
        socket.on(Socket.EVENT_CONNECT, args -> {
                    Log.e(TAG, "EVENT_CONNECT : Netty晨会消息:连接成功!");
                    // Fires on every connect, reconnects included, and announces the client with
                    // an up event whose payload is its own name.
                    socket.emit("SIO_MESSAGE_UP", "SIO_MESSAGE_UP");
                })
                .on("SIO_MESSAGE_DOWN", args -> {//消息接收
                    Log.e(TAG, "SIO_MESSAGE_DOWN : Netty晨会消息接收到数据: " + Arrays.toString(args));
                    try {
                        // Expects the first argument to be a JSON string; a failed cast or parse
                        // is printed and the message is dropped.
                        chuliMsg(new JSONObject((String) args[0]));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                })
                .on("SIO_MESSAGE_TRANSMIT_DOWN", args -> {
                    Log.e(TAG, "SIO_MESSAGE_TRANSMIT_DOWN : Netty晨会消息:" + Arrays.toString(args));
                })
                .on("SIO_INFO",args -> {
                    Log.e(TAG, "SIO_INFO : " + Arrays.toString(args));
                })
                .on(Socket.EVENT_DISCONNECT, args -> {
                    Log.e(TAG, "EVENT_CONNECT : Netty晨会消息: 连接断开!");
                });
        socket.connect();
    }

    private void chuliMsg(JSONObject msgObj) {
        CHMsgObservable.reciveMsg(msgObj);
    }

    /**
     * Leaves the static reference in place, so isConnected then reports the disconnected state
     * rather than null.
     */
    public void closeClient() {
        if(socket != null){
            socket.disconnect();
        }
    }
}
