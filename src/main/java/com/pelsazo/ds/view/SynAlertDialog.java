/*
 * Shows a confirmation AlertDialog and blocks the calling thread until it is answered, by running
 * a nested Looper.loop. The click or cancel listener posts a message, and the handler stores the
 * message's what value and throws to unwind the loop. showDialog returns 1 for the confirm button
 * and 0 when the dialog is cancelled.
 */
package com.pelsazo.ds.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;

/**
 * 同步确定窗口
 */
public class SynAlertDialog {
    /**
     *  代表提示信息的AlertDialog
     */
    private AlertDialog.Builder ad;
    /**
     * 同步方法handler
     */
    private SynHandler mHandler;

    /**
     * 同步方法handler内部类, 收到消息后抛出异常以退出嵌套的消息循环
     */
    private class SynHandler extends Handler {
        /**
         * Stays 0 until a message arrives, then holds its what value.
         */
        public int res = 0;

        @Override
        public void handleMessage(Message msg) {
            res = msg.what;
            // Throwing unwinds Looper.loop, which would otherwise keep running; showDialog's catch
            // receives the exception.
            throw new RuntimeException();
        }
    }

    /**
     * 用于创建该类的一个实例, 初始化AlertDialog.Builder
     * @param context 上下文对象
     * @param titleId 提示框标题
     * @param msg 提示框信息内容
     */
    public SynAlertDialog(Context context, String titleId, String msg){
        ad = new AlertDialog.Builder(context);
        ad.setTitle(titleId);
        ad.setMessage(msg);
        //初始化确定按钮
        ad.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //关闭提示框
                dialog.dismiss();
                //发送消息
                mHandler.sendEmptyMessage(1);
            }
        });
        //返回键或点击外部取消时也结束等待
        ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * 用于显示提示框
     * @return 接收到的值
     */
    public int showDialog(){
        //显示提示框
        ad.show();
        try {
            Looper.getMainLooper();
            //初始化handler
            mHandler = new SynHandler();
            // Runs a nested message loop on the calling thread. mHandler was created just before
            // on that thread's looper, and clicks are dispatched only inside this loop, so it
            // exists before any listener uses it.
            Looper.loop();
        } catch (Exception e) {
        }
        //返回接收到的值
        return mHandler.res;

    }
}
