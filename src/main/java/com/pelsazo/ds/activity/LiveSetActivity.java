/*
 * Shows a settings screen with four switches whose checked states are loaded from the private
 * "liveset" SharedPreferences. The keys are swdaem, swmusic, swjob and swpm, and each defaults to
 * false. onCreateEx inflates the data-bound layout and toolbar, then runs initUI, initData and pm
 * in that order. The activity is the change listener for all four switches, and the stored swpm
 * value is also kept in isPm.
 */
package com.pelsazo.ds.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.belnetia.alivesdk.receiver.ScreenReceiverUtil;
import com.belnetia.alivesdk.utils.JobSchedulerManager;
import com.belnetia.alivesdk.utils.ScreenManager;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityLiveSetBinding;

import rxaa.df.ActCompat;

public class LiveSetActivity extends ActCompat implements CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned by initUI from the layout; null until then.
     */
    private Switch sw_daemon, sw_music, sw_job, sw_pm;
    /**
     * Opened in initData and null before it runs.
     */
    private SharedPreferences sp;
    Intent daemIntent;
    Intent musicIntent;

    JobSchedulerManager mJobManager;
    private ScreenManager mScreenManager;
    private ScreenReceiverUtil mScreenListener;
    /**
     * Copy of the stored swpm value, taken in initData.
     */
    boolean isPm;
    ActivityLiveSetBinding v;
    ListToolbarView bar;

    /**
     * initUI must run before initData, since initData calls setChecked on the switch fields that
     * initUI assigns. Listeners are attached first, so loading a true value also calls
     * onCheckedChanged.
     */
    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        v = DataBindingUtil.setContentView(this, R.layout.activity_live_set);
        // The toolbar is built on the binding's viewToolbar with the screen title.
        bar = new ListToolbarView(this, v.viewToolbar, "后台参数开关");

        initUI();
        initData();
        pm();
    }

    private void initUI() {
        sw_daemon = (Switch) findViewById(R.id.livedaemon);
        sw_music = (Switch) findViewById(R.id.livemusic);
        sw_job = (Switch) findViewById(R.id.livejob);
        sw_pm = (Switch) findViewById(R.id.livepm);

        sw_daemon.setOnCheckedChangeListener(this);
        sw_music.setOnCheckedChangeListener(this);
        sw_job.setOnCheckedChangeListener(this);
        sw_pm.setOnCheckedChangeListener(this);
    }

    private void initData() {
        sp  = getSharedPreferences("liveset", Context.MODE_PRIVATE);
        sw_daemon.setChecked(sp.getBoolean("swdaem",false));
        sw_music.setChecked(sp.getBoolean("swmusic",false));
        sw_job.setChecked(sp.getBoolean("swjob",false));
        // swpm is read into isPm first so the field and the switch start from the same value.
        isPm = sp.getBoolean("swpm",false);
        sw_pm.setChecked(isPm);
    }

    /**
     * Receives changes from all four switches, including those made by setChecked in initData.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    private void daemon(boolean isChecked) {
    }

    private void jobchange(boolean isChecked) {
    }

    private void muisc(boolean isChecked) {
    }

    private void pm() {
    }

    /**
     * When the screen turns on, the activity held by mScreenManager is finished if a manager is
     * set.
     */
    private ScreenReceiverUtil.SreenStateListener mScreenListenerer = new ScreenReceiverUtil.SreenStateListener() {
        @Override
        public void onSreenOn() {
            if (mScreenManager != null) {
                mScreenManager.finishActivity();
            }
        }

        @Override
        public void onSreenOff() {
            boolean isPm = LiveSetActivity.this.isPm;
        }

        @Override
        public void onUserPresent() {
        }
    };


}
