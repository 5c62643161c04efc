package com.pelsazo.ds.andserver;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsazo.ds.andserver.response.AndServerGetDSHandler;
import com.pelsazo.ds.andserver.response.AndServerListHandler;
import com.pelsazo.ds.andserver.response.AndServerTestHandler;
import com.pelsazo.ds.andserver.response.AndServerUploadHandler;
import com.pelsazo.hyquick.R;
import com.yanzhenjie.andserver.AndServer;
import com.yanzhenjie.andserver.AndServerBuild;

import rxaa.df.ActCompat;

public class AndServerActivity extends ActCompat {

    private static AndServer mAndServer;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_start) {
                // 用户点击启动按钮
                if (mAndServer != null && mAndServer.isRunning()) {
                    Toast.makeText(AndServerActivity.this, "AndServer已经启动，请不要重复启动。", Toast.LENGTH_LONG).show();
                } else {
                    startAndServer();
                }
            } else if (v.getId() == R.id.btn_stop) {
                // 用户点击停止按钮
                if (mAndServer != null && mAndServer.isRunning()) {
                    mAndServer.close();
                    Toast.makeText(AndServerActivity.this, "AndServer已经停止。", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(AndServerActivity.this, "AndServer还没有启动。", Toast.LENGTH_LONG).show();
                }
            }
        }
    };


    public static void start() {
        if (mAndServer == null || !mAndServer.isRunning()) {
            startAndServer();
        }

    }

    @Override
    public void onCreateEx() {
        setContentView(R.layout.activity_and_server);


        findViewById(R.id.btn_start).setOnClickListener(onClickListener);
        findViewById(R.id.btn_stop).setOnClickListener(onClickListener);


        {
            WifiManager wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()) {
                int ipString = wifiManager.getConnectionInfo().getIpAddress();
                String ip = intToIp(ipString);
                //注意：这里，手机必须在一个局域网中，才能访问到
                ((TextView) findViewById(R.id.url)).setText("http://" + ip + ":8080" + "/list");
            }
        }


    }

    @Override
    public void onDestoryEx() {

    }

    private String intToIp(int i) {

        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    private static void startAndServer() {
        if (mAndServer == null || !mAndServer.isRunning()) {
            // 开启服务第一步：创建一个AndServer的构造者。
            AndServerBuild andServerBuild = AndServerBuild.create();
            // 配置端口号。
            andServerBuild.setPort(8080);

            //添加handler
            andServerBuild.add("list", new AndServerListHandler());
            andServerBuild.add("getds", new AndServerGetDSHandler());
            andServerBuild.add("test", new AndServerTestHandler());
            andServerBuild.add("upload", new AndServerUploadHandler());

            // 配置完成，创建AndServer。
            mAndServer = andServerBuild.build();

            mAndServer.launch(); // 启动服务
        }
    }


}
