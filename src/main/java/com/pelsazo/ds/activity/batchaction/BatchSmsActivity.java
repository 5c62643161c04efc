/*
 * Displays and controls a batch SMS send whose state lives in BatchSMSService's static members. On
 * creation it shows the stored message template and the recipient count. If sending is already
 * over it closes; otherwise it sets the buttons and starts a poll that runs every second. Each
 * poll tick copies the sent count and progress into the views and chooses by sendType. Value 0
 * schedules the next tick, 1 lets polling lapse, and 2 fills the progress bar and closes the
 * screen. The Start, Pause and Stop buttons call the service and set which buttons are enabled.
 */
package com.pelsazo.ds.activity.batchaction;

import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.pelsazo.ds.activity.batchaction.service.BatchSMSService;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityBatchSmsBinding;
import com.pelsazo.zzbplus.cfg;
import com.pelsazo.zzbplus.model.UserInfo;

import rxaa.df.ActCompat;

//短信发送
public class BatchSmsActivity extends ActCompat implements View.OnClickListener {
    ActivityBatchSmsBinding batchSmsBinding;
    ListToolbarView bar;
    SharedPreferences sharedPrefs;
    private EditText myEdit;

    private Button btStart;
    private Button btPause;
    private Button btStop;

    private TextView txtSendNum;
    private ProgressBar proGressbar;
    private TextView txtJsNum;

    private final int GETEFFECTSU = 0;


    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        batchSmsBinding = DataBindingUtil.setContentView(this, R.layout.activity_batch_sms);
        StatusBarUtil.setTransparent(this);
        initUI();
        initData();
    }

    /**
     * Created with the activity on the main thread, so the posted poll runs there and may update
     * views directly.
     */
    Handler mHandler = new Handler();

    @Override
    protected void onDestroy() {
        // Drops any pending poll tick, so none runs against views after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initUI() {
        bar = new ListToolbarView(this, batchSmsBinding.viewToolbar, "批量影响-短信");

        myEdit = (EditText) findViewById(R.id.batchsms_edit);
        btStart = (Button) findViewById(R.id.batchsms_bt_start);
        btPause = (Button) findViewById(R.id.batchsms_bt_pause);
        btStop = (Button) findViewById(R.id.batchsms_bt_stop);
        txtSendNum = (TextView) findViewById(R.id.batchsms_txt_sendnum);
        proGressbar = (ProgressBar) findViewById(R.id.batchsms_pro);
        txtJsNum = (TextView) findViewById(R.id.sms_jsrs);

        btStart.setOnClickListener(this);
        btPause.setOnClickListener(this);
        btStop.setOnClickListener(this);
    }

    private void initData() {
        sharedPrefs = getSharedPreferences(
          "UserInfo", 0);
        myEdit.setEnabled(false);
        // The template is stored under the user's uid followed by "1", with a placeholder greeting
        // as the default. The field is disabled, so it is display-only here.
        myEdit.setText(sharedPrefs.getString(((UserInfo) cfg.getUser().getDat()).getUid() + "1", "{姓名},您好"));
        txtJsNum.setText("接收人数:" + EffectFile.getData().getSmsEffectList().size());
        // Reopening after the run has finished closes the screen at once.
        if (BatchSMSService.isSendOver()) {
            finish();
        } else {
            // isSend chooses the button layout. True means a send is in progress; otherwise the
            // buttons show the paused state. Polling restarts in both cases.
            if (BatchSMSService.isSend) {//发送过程中
                int total = BatchSMSService.getSendPro();
                txtSendNum.setText(total + "");
                setBtStuta(0);
            } else {
                int total = BatchSMSService.getSendPro();
                txtSendNum.setText(total + "");
                setBtStuta(1);
            }
            threadStart();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.batchsms_bt_start:
                // Resumes or starts sending and restarts the poll, whose first tick comes one
                // second later.
                BatchSMSService.startSend();
                threadStart();
                setBtStuta(0);
                break;
            case R.id.batchsms_bt_pause:
                BatchSMSService.pause();
                setBtStuta(1);
                break;
            case R.id.batchsms_bt_stop:
                // setBtStuta(2) also finishes the activity, so the progress bar is filled just
                // before the screen closes.
                BatchSMSService.stopSend();
                setBtStuta(2);
                proGressbar.setProgress(proGressbar.getMax());
                break;
        }

    }

    /**
     * Each tick schedules the next one only while sendType is 0. After a pause the chain ends, and
     * Start restarts it.
     */
    private void threadStart() {
        mHandler.postDelayed(new Runnable() {
            public void run() {
                int total = BatchSMSService.getSendPro();
                txtSendNum.setText(total + "");
                proGressbar.setProgress(BatchSMSService.pro);
                switch (BatchSMSService.sendType) {
                    case 0:
                        threadStart();
                        break;
                    case 1: //暂停中
                        break;
                    case 2: //结束
                        setBtStuta(2);
                        proGressbar.setProgress(proGressbar.getMax());
                        break;
                }
            }
        }, 1000);
    }

    /**
     * 0 发送中
     * 1 暂停
     * 2 停止
     */
    private void setBtStuta(int num) {
        switch (num) {
            case 0://发送中
                btStart.setEnabled(false);
                btPause.setEnabled(true);
                btStop.setEnabled(true);
                break;
            case 1://暂停中
                btStart.setEnabled(true);
                btPause.setEnabled(false);
                btStop.setEnabled(true);
                break;
            case 2://停止
                btStart.setEnabled(true);
                btPause.setEnabled(false);
                btStop.setEnabled(false);
                finish();
                break;
        }
    }
}
