/*
 * Entry screen for batch actions. The SMS, WeChat and QQ buttons open CreatBatchActivity with
 * shareType "1", "2" or "3". Another button opens ShareWxActivity. The screenshot button asks for
 * screen-capture consent; once consent is granted, the returned intent goes to a
 * ScreenshotTipView.
 */
package com.pelsazo.ds.activity.batchaction;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import com.jaeger.library.StatusBarUtil;
import com.pelsazo.ds.activity.jieping.MediaService;
import com.pelsazo.ds.activity.yunmai.ScreenshotTipView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityBatchActionBinding;

import rxaa.df.ActCompat;

public class BatchActionActivity extends ActCompat implements View.OnClickListener {

    ActivityBatchActionBinding batchActionBinding;
    ListToolbarView bar;

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        // The binding must exist before initUI(), because the toolbar is built from its
        // viewToolbar.
        batchActionBinding = DataBindingUtil.setContentView(this, R.layout.activity_batch_action);
        StatusBarUtil.setTransparent(this);
        initUI();
    }


    private void initUI() {
        bar = new ListToolbarView(this, batchActionBinding.viewToolbar, "批量影响");

        Button btSms = (Button) findViewById(R.id.batch_sms);
        Button btQq = (Button) findViewById(R.id.batch_qq);
        Button btWx = (Button) findViewById(R.id.batch_wx);

        btSms.setOnClickListener(this);
        btWx.setOnClickListener(this);
        btQq.setOnClickListener(this);

        findViewById(R.id.batch_jp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MediaProjectionManager exists only from API 21. Below that, the button does
                // nothing.
                if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
                    // MediaService is started before the system capture-consent dialog is
                    // requested.
                    MediaService.startService(getContext());
                    MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                    startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION);
                }
            }
        });
        findViewById(R.id.batch_wxmk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BatchActionActivity.this, ShareWxActivity.class));
            }
        });
    }


    /**
     * Identifies the screen-capture consent reply in onActivityResultEx.
     */
    public static final int REQUEST_MEDIA_PROJECTION = 10387;

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {
        super.onActivityResultEx(requestCode, resultCode, data);
        // Only a granted reply that carries data builds the ScreenshotTipView. A cancelled dialog
        // returns a result other than RESULT_OK and is ignored.
        if (requestCode == REQUEST_MEDIA_PROJECTION && resultCode == RESULT_OK && data != null) {
            new ScreenshotTipView(BatchActionActivity.this,data).show(1);
        }
    }

    @Override
    public void onClick(View view) {
        // Each messaging button opens the same creation screen. Only the shareType extra differs:
        // "1" for SMS, "2" for WeChat, "3" for QQ.
        switch (view.getId()) {
            case R.id.batch_sms://短信
                Intent it_sms = new Intent(this, CreatBatchActivity.class);
                it_sms.putExtra("shareType", "1");
                startActivity(it_sms);
                break;
            case R.id.batch_wx://微信
                Intent it_wx = new Intent(this, CreatBatchActivity.class);
                it_wx.putExtra("shareType", "2");
                startActivity(it_wx);
                break;
            case R.id.batch_qq://QQ
                Intent it_qq = new Intent(this, CreatBatchActivity.class);
                it_qq.putExtra("shareType", "3");
                startActivity(it_qq);
                break;
        }
    }

}
