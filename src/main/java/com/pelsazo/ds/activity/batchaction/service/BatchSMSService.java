/*
 * Sends one SMS per selected record on a background thread, 30 seconds apart, and keeps all
 * progress in static fields that callers read while it runs. startSend reloads the record list,
 * bumps sendGen and hands the worker loop to a one-thread executor. pause and stopSend clear
 * isSend so the loop exits at its next check, and stopSend also empties the list. The worker
 * reports each record through apiDS.funEffectNext. A receiver, registered for the life of the
 * service, reports the record again when its sent-status broadcast arrives with RESULT_OK. setLog
 * stores a one-line summary in shared preferences after each send, pause and stop, and serStart
 * must have stored a context before any of these run.
 */
package com.pelsazo.ds.activity.batchaction.service;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.util.Log;

import com.pelsazo.ds.DateUtil;
import com.pelsazo.ds.activity.batchaction.EffectFile;
import com.pelsazo.ds.activity.batchaction.ShareModel;
import com.pelsazo.ds.apiDS;
import com.pelsazo.zzbplus.cfg;
import com.pelsazo.zzbplus.model.UserInfo;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

import rxaa.df.df;

public class BatchSMSService extends Service {

    /**
     * Set by serStart; the worker builds its PendingIntents with it and setLog reads preferences
     * through it, so serStart has to run before startSend, pause or stopSend.
     */
    public static Context myContext;
    /**
     * Replaced from EffectFile on each startSend; the worker, the receiver and isSendOver all
     * index into whichever list is current.
     */
    private static ArrayList<ShareModel> list = EffectFile.getData().getSmsEffectList();//获取当前选择的发送记录集合

    /**
     * Kept across pause so a later startSend resumes from here; reset to 0 by stopSend, or by
     * startSend when it is already past the end.
     */
    public static int currentNum = 0;//当前发送位置

    /**
     * Cleared by pause, by stopSend or by the worker at the end of the list; it ends both the
     * worker loop and the setpro tick chain.
     */
    public static boolean isSend = true;


    private static BatchSMSService.SMSSendResultReceiver mSMSReceiver //发信息状态更新接口
            = new BatchSMSService.SMSSendResultReceiver();

    private static IntentFilter mSMSResultFilter = new IntentFilter();

    private static Context mReceiverContext;

    /**
     * Each startSend increments this and each worker run captures it, so a worker still asleep
     * from an earlier start exits instead of sending alongside the new one; volatile so the worker
     * thread sees the new value.
     */
    private static volatile int sendGen = 0;

    /**
     * Ticked once every 300 ms by setpro while sending, going past 100 back to 0, so it stays in
     * 0..100; set to 100 after each send and on stop.
     */
    public static int pro = 0;//发送进度
    public static int sendType = 0;//发送状态  0 发送中  1暂停发送 2发送完毕

    public static void serStart(Context context) {
        myContext = context;
        Intent i = new Intent(context, BatchSMSService.class);
        i.setAction("start");
        context.startService(i);
    }

    @Override
    public void onCreate() {
        Log.i("1111111", "f");
        try {
            mSMSResultFilter.addAction("SENT_SMS_ACTION");
            // Registers on the application context, falling back to df.getAppContext when serStart
            // stored none, and keeps that context so onDestroy unregisters from the same one.
            mReceiverContext = myContext != null ? myContext.getApplicationContext() : df.getAppContext();
            mReceiverContext.registerReceiver(mSMSReceiver, mSMSResultFilter);
        } catch (Exception e) {
            Log.e("111", e.getMessage());
        }

        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (mReceiverContext != null) {
            try {
                // Unregistering throws IllegalArgumentException when the receiver is not
                // registered, for example if registration in onCreate failed; that is logged and
                // ignored.
                mReceiverContext.unregisterReceiver(mSMSReceiver);
            } catch (Exception e) {
                Log.e("111", "unregisterReceiver", e);
            }
            mReceiverContext = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i("1111111", "f");
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Log.i("1111111", "f");
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("1111111", "f");
        return super.onStartCommand(intent, flags, startId);
    }

    public static void startSend() {
        list = EffectFile.getData().getSmsEffectList();
        // Example: with 5 records and currentNum 5 from a finished run, sending restarts at 0;
        // with currentNum 2 after a pause, it continues from record 2.
        if (currentNum >= list.size()) {
            currentNum = 0;
        }
        sendType = 0;
        // The generation is bumped before isSend is set again, so an earlier worker, even one
        // mid-sleep, stops at its next loop check.
        sendGen++;
        isSend = true;
        pro = 0;

        // Starts the tick chain after 300 ms; each tick posts the next one only while isSend
        // holds.
        mhander.postDelayed(new Runnable() {
            @Override
            public void run() {
      
                setpro();
            }
        },300);
        sendSms();
    }

    private static void setpro() {
        pro++;
        if (pro > 100)
            pro = 0;
        mhander.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isSend)
                setpro();
            }
        },300);
    }

    public static void stopSend() {
        // setLog runs first so the log records how far sending got before currentNum goes back to
        // 0.
        setLog();
        currentNum = 0;
        isSend = false;
        sendType = 2;
        pro = 100;
        // After the lists are emptied, currentNum 0 equals size 0, so isSendOver reports true.
        EffectFile.getData().getSmsEffectList().clear();
        list.clear();

    }

    /**
     * currentNum is kept so startSend resumes here; a worker in its 30 s sleep only sees isSend
     * false when the sleep ends.
     */
    public static void pause() {
        isSend = false;
        sendType = 1;
        setLog();
    }

    private static void sendSms() {
        RxThreadFactory threadFactory = new RxThreadFactory("sendSms");
        // A new single-thread executor on every call runs the worker once; shutdown lets that task
        // finish and then lets the thread end.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1024), threadFactory, new ThreadPoolExecutor.AbortPolicy());
        threadPoolExecutor.execute(runnable);
        threadPoolExecutor.shutdown();

    }


    //30秒发送一次
    static Handler mhander = new Handler();
    /**
     * Worker loop: sends one record per pass, then sleeps 30 s on this thread. It exits when
     * currentNum reaches the list size (setting sendType to 2), when isSend is cleared, or when a
     * newer run has been started. These are only checked between passes, so a pause during the
     * sleep takes effect when the sleep ends.
     */
    static Runnable runnable = new Runnable() {
        @Override
        public void run() {
            final int myGen = sendGen;
            while (isSend && myGen == sendGen) {
                // Here currentNum equals the list size, which is what isSendOver and setLog's
                // completion wording test.
                if (currentNum >= list.size()) {
                    isSend = false;
                    sendType = 2;
                    return;
                }
                ShareModel shareModel = list.get(currentNum);

                Log.e("phone", shareModel.mphone);
                String phone = shareModel.mphone;
                Intent intent = new Intent("SENT_SMS_ACTION");
                // The index travels in the broadcast as a string and also serves as the request
                // code, so each record gets its own PendingIntent rather than one matching an
                // earlier record's.
                intent.putExtra("num", "" + currentNum);
                PendingIntent pi = PendingIntent.getBroadcast(myContext, currentNum, intent,
                        PendingIntent.FLAG_ONE_SHOT);
                SmsManager sm = SmsManager.getDefault();
                String shareText = EffectFile.getData().getSmsShareText(currentNum);
                // With an empty phone number nothing is sent, but the record is still reported and
                // counted below.
                if (phone.length() > 0) {
                    // Text longer than 70 characters is split by divideMessage and sent as a
                    // multipart message, with the same PendingIntent given for every part.
                    if (shareText.length() > 70) {
                        ArrayList<String> msgs = sm.divideMessage(shareText);
                        ArrayList<PendingIntent> pis = new ArrayList<>();
                        for (int j = 0; j < msgs.size(); j++) {
                            pis.add(pi);
                        }
                        sm.sendMultipartTextMessage(phone, null, msgs, pis, null);
                    } else {
                        sm.sendTextMessage(phone, null, shareText, pi, null);
                    }

                }

                // Reports the record right after handing it to SmsManager, whatever the later send
                // result; the response is ignored.
                apiDS.funEffectNext(shareModel.did, "1").hideHodianPro().ok(new Function1<JSONArray, Unit>() {
                    @Override
                    public Unit invoke(JSONArray jsonArray) {
                        return null;
                    }
                });


                // Advances and logs before sleeping, so a pause or stop during the sleep logs the
                // updated count.
                currentNum++;
                pro = 100;
                setLog();
                SystemClock.sleep(30000);
            }

        }
    };

    /**
     * Returns how many records have been handed to SmsManager, not the pro tick value.
     */
    public static int getSendPro() {
        return currentNum;
    }

    public static boolean isSendOver() {
        if (currentNum == list.size()) {
            return true;
        }
        return false;
    }

    /**
     * Handles the sent-status broadcasts built by the worker. Only RESULT_OK does anything: it
     * reports the record at the carried index again, and the bounds check skips indexes past the
     * current list, as after stopSend empties it.
     */
    static class SMSSendResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            String num = intent.getStringExtra("num");
            switch (getResultCode()) {
                case Activity.RESULT_OK:
                    //将发送记录更新成已发送
                    int mNum = Integer.valueOf(num);

                    if (mNum < list.size()) {
                        ShareModel shareModel = list.get(mNum);
                        apiDS.funEffectNext(shareModel.did, "1").ok(new Function1<JSONArray, Unit>() {
                            @Override
                            public Unit invoke(JSONArray jsonArray) {
                                return null;
                            }
                        });
                    }
                    break;
                case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                    break;
                default:
                    break;

            }
        }
    }

    //设置日志记录
    private static void setLog() {
        // Example: 5 selected and 5 sent gives the completion wording; 5 selected and 2 sent, or 0
        // of 0, gives the manual-stop wording. The line is stored under the user's uid followed by
        // smsLog, and commit writes it synchronously on the calling thread, which after a send is
        // the worker thread.
        SharedPreferences sp = myContext.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        String log = "";
        String msg = "人工终止";
        if (currentNum == list.size()&&currentNum>0) {
            msg = "完成";
        }
        log = DateUtil.date2Str("yyyy-MM-dd HH:mm:ss  选中" + list.size() + "个号码，已发送" + currentNum + "个," + msg);
        sp.edit().putString(((UserInfo) cfg.getUser().getDat()).getUid() + "smsLog", log).commit();
    }
}
