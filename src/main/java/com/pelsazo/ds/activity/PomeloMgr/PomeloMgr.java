/*
 * Lazily created singleton that restarts the Pomelo push connection. When the user is logged out,
 * initPomelo does nothing. Otherwise it runs the restart task on a new one-thread pool and shuts
 * that pool down right after queuing the task, so each call spawns its own thread.
 */
package com.pelsazo.ds.activity.PomeloMgr;

import com.alvevex.pomelopush.Pomelo;
import com.pelsazo.zzbplus.activityTeamin.GetPomel;
import com.pelsazo.zzbplus.cfg;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rxaa.df.df;

public class PomeloMgr {
    private static PomeloMgr pomeloMgr;
    public static PomeloMgr getData() {
        if (pomeloMgr==null) {
            pomeloMgr=new PomeloMgr();
        }
        return pomeloMgr;
    }

    /**
     * Disconnects first, then has GetPomel initialise a new connection.
     */
    Runnable runnable =new Runnable() {
        @Override
        public void run() {
            Pomelo.disconnect();
            new GetPomel().init(df.getAppContext());
        }
    };

    public void initPomelo(){
        if(!cfg.getUserDat().isLogin()) return;
        // shutdown lets the already queued task run to completion but rejects later submissions.
        // AbortPolicy applies only if the queue of 1024 is full.
        final ExecutorService singleThreadPool = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                            new LinkedBlockingQueue<Runnable>(1024),
                            new RxThreadFactory("pomelo"),
                            new ThreadPoolExecutor.AbortPolicy());
                    singleThreadPool.execute(runnable);
                    singleThreadPool.shutdown();
    }
}
