/*
 * Hub screen that binds activity_zzb through data binding and wires two tiles. The group tile
 * starts the activity built by GroupActivityKt._GroupActivity with true, and the shake tile calls
 * onShakeClick. After both listeners are set, onCreateEx calls apiZZB.initUser.
 */
package com.pelsazo.zzbplus.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityZzbBinding;
import com.pelsazo.zzbplus.activityTeamin.GroupActivityKt;
import com.pelsazo.zzbplus.model.apiZZB;

import rxaa.df.ActCompat;
import rxaa.df.ActivityEx;
import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.df;

public class ZZBActivity extends ActCompat {

    /**
     * Builds the intent through ActivityEx.createIntent, passing a callback that runs
     * disableKilled on the launched instance.
     */
    public static Intent newIntent(Context context) {
        return ActivityEx.createIntent(context, ZZBActivity.class, new Func1<ZZBActivity>() {
            @Override
            public void run(ZZBActivity o) throws Exception {
                o.disableKilled();
            }
        });
    }


    public void showredDotTeamin(boolean red) {
    }

    ActivityZzbBinding binding;

    @Override
    public void onCreateEx() throws Exception {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zzb);

        //群组
        df.setOnClick(binding.viewTeamin, new Func0() {
            @Override
            public void run() throws Exception {
                startActivity(GroupActivityKt._GroupActivity(ZZBActivity.this, true));
            }
        });
        //摇一摇
        df.setOnClick(binding.viewShake, new Func0() {
            @Override
            public void run() throws Exception {
                onShakeClick();
            }
        });


        apiZZB.initUser(); //初始化用户

    }

    /**
     * Target of the shake tile; it has no body, so tapping that tile does nothing.
     */
    public void onShakeClick() {

    }
}
