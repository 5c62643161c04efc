/*
 * Test console for the socket connection held by TaskCenter's shared instance. onCreateEx starts
 * the connection, wires the send button to a login line and sets three callbacks. The connect,
 * disconnect and receive callbacks each append a line to the on-screen log. writeMsg keeps the
 * whole log in message and shows it on the UI thread. onDestoryEx disconnects and clears all three
 * callbacks.
 */
package com.pelsazo.ds.activity.debug;

import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.danmu.TaskCenter;
import com.pelsazo.ds.model.LoginRet;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityTestBinding;

import io.socket.PomeloClient;

import java.io.IOException;

import rxaa.df.ActCompat;

public class TestActivity extends ActCompat {

    ActivityTestBinding v;
    String message = "";
    Handler mHandler = new Handler();
    PomeloClient pomeloClient;

    @Override
    public void onCreateEx() {
        v = DataBindingUtil.setContentView(this, R.layout.activity_test);

        connect();

                v.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    LoginRet ret = DsClass.getInst().loginRes;
                    // The login line is "#>LG:" plus occn, part and osid joined by "_" and ended
                    // by CRLF, so "a", "b", "c" gives "#>LG:a_b_c\r\n". Any exception, such as
                    // from a missing login result, is only printed.
                    String msg = "#>LG:"+ret.getOccn()+"_"+ret.getPart()+"_"+ret.getOsid()+"\r\n";

                    sendMessage(msg);

                }catch(Exception e){
                    e.printStackTrace();
                }

            }
        });

        // These callbacks live on the shared TaskCenter and outlast any single call, so they stay
        // set until onDestoryEx clears them.
        TaskCenter.sharedCenter().setDisconnectedCallback(new TaskCenter.OnServerDisconnectedCallbackBlock() {
            @Override
            public void callback(IOException e) {
                writeMsg("断开连接\n");

            }
        });

        TaskCenter.sharedCenter().setConnectedCallback(new TaskCenter.OnServerConnectedCallbackBlock(){
            @Override
            public void callback() {
                writeMsg("连接成功\n");
            }
        });
        TaskCenter.sharedCenter().setReceivedCallback(new TaskCenter.OnReceiveCallbackBlock() {
            @Override
            public void callback(String msg) {
                writeMsg(msg+"\n");
            }
        });


    }
    /**
     * Echoes the line into the log before sending it. getBytes() with no argument encodes with the
     * platform default charset.
     */
    public void sendMessage(String msg){
        writeMsg(msg+"\n");
        TaskCenter.sharedCenter().send(msg.getBytes());
    }
    public void connect(){
        TaskCenter.sharedCenter().connect();
    }
    public void disconnect(){
        TaskCenter.sharedCenter().disconnect();
    }

    /**
     * Runs on the UI thread, so callers on any thread can use it while message and the TextView
     * are touched only there. Each call appends, then sets the full accumulated text.
     */
    public void writeMsg(final String msg){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("##debug",msg);
                message += (msg);
                v.tv.setText(message);
            }
        });

    }



    @Override
    public void onDestoryEx() throws Exception {
        super.onDestoryEx();

        disconnect();

        // Clearing the callbacks stops the shared TaskCenter from keeping references to this
        // destroyed activity through the anonymous classes.
        TaskCenter.sharedCenter().setDisconnectedCallback(null);
        TaskCenter.sharedCenter().setConnectedCallback(null);
        TaskCenter.sharedCenter().setReceivedCallback(null);

        mHandler = null;
    }

}
