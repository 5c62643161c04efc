package cn.calbetor.app;

import android.os.Bundle;

import cn.calbetor.module.app.BaseActivity;
import cn.calbetor.uploadSdk.OcrServer;

/**
 * BaseActivity of the SDK's screens, holding the process's OcrApp (hApp).
 */
public abstract class McBaseActivity extends BaseActivity {
    public OcrApp hApp;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hApp = OcrServer.getServer(getApplication()).getApp();
    }

    /**
     * These screens build their views in code and set them with setContentView(View), so the
     * layout hooks have nothing to do.
     */
    public void initViews() {
    }

    public void initData() {
    }
}
