/*
 * Shows an AlertDialog with confirm and neutral buttons and blocks the calling thread until one is
 * chosen or the dialog is cancelled. A nested Looper.loop keeps dispatching events, and each
 * listener posts a message whose handler records its what value and throws to leave the loop.
 * showDialog returns 1 for confirm, and 0 for the neutral button or a cancel.
 */
package com.pelsazo.ds.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;

public   class SynDialog {
    /**
     * 代表提示信息的AlertDialog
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
            // Throwing is what ends the nested Looper.loop; showDialog catches the exception and
            // returns res.
            throw new RuntimeException();
        }
    }

    /**
     * 用于创建该类的一个实例, 初始化AlertDialog.Builder
     *
     * @param context 上下文对象
     * @param titleId  提示框标题
     * @param msg     提示框信息内容
     */
    public SynDialog(Context context, String titleId, String msg) {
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

        // The neutral button gives the same result, 0, as cancelling with back or an outside tap.
        ad.setNeutralButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                mHandler.sendEmptyMessage(0);
            }
        });

        ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mHandler.sendEmptyMessage(0);
            }
        });

    }

    /**
     * 用于显示提示框
     *
     * @return 接收到的值
     */
    public int showDialog() {

        //显示提示框
        ad.show();

        try {

            Looper.getMainLooper();
            //初始化handler
            mHandler = new SynHandler();
            // Blocks here while still dispatching UI events. mHandler is created just before on
            // this thread's looper, and no click is handled until the loop runs, so listeners
            // never see it unset.
            Looper.loop(  );

        } catch ( Exception e ) {

        }

        //返回接收到的值
        return mHandler.res;

    }
}
