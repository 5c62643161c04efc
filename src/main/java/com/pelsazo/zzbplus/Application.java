package com.pelsazo.zzbplus;

import android.content.Context;

import com.pelsazo.ds.activity.PomeloMgr.PomeloMgr;

import rxaa.df.df;

/**
 * The app's Application (named in the manifest): keeps the application context for the code
 * that has no activity at hand.
 */
public class Application extends android.app.Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        df.INSTANCE.setAppContext(this);
        df.getAppContext(); // df follows the activities from here on
    }

    public static Context getContext() {
        return context;
    }

    //登录成功后: 推送与即时消息
    public static void initialize() {
        PomeloMgr.getData().initPomelo();
    }
}
