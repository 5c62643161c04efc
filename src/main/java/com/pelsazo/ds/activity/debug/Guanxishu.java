/*
 * Screen that only inflates the obj_guanxishu layout. Its EventBus subscriber and every lifecycle
 * hook it overrides have empty bodies, so it keeps no state and reacts to nothing.
 */
package com.pelsazo.ds.activity.debug;

import android.content.Context;
import android.content.Intent;

import com.pelsazo.ds.MessageEvent;
import com.pelsazo.hyquick.R;

import org.greenrobot.eventbus.Subscribe;

import rxaa.df.ActCompat;
import rxaa.df.ActivityEx;
import rxaa.df.Func1;

public class Guanxishu extends ActCompat {

    /**
     * Builds the launch Intent through ActivityEx.createIntent. The Func1 passed in has an empty
     * run body, so nothing is done to the activity through it.
     */
    public static Intent newIntent(Context cont) {
        return ActivityEx.createIntent(cont, Guanxishu.class, new Func1<Guanxishu>() {
            @Override
            public void run(Guanxishu act) throws Exception {
            }
        });
    }


    @Override
    public void onCreateEx() throws Exception {
        setContentView(R.layout.obj_guanxishu);
    }


    @Subscribe
    public void onMessageEvent(final MessageEvent event) throws Exception {

    }


    @Override
    public void onDestoryEx() throws Exception {

    }

    @Override
    public void onPreDraw() throws Exception {

    }

    @Override
    public void onPauseEx() throws Exception {

    }

    @Override
    public void onResumeEx() throws Exception {

    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {

    }


}
