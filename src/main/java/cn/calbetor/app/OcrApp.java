package cn.calbetor.app;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import cn.calbetor.app.camera.ImageUploader;
import cn.calbetor.ctrl.http.HttpClient;
import cn.calbetor.ctrl.remember.AuthConfig;
import cn.calbetor.uploadSdk.OcrBackUpload;

/**
 * The SDK's state in this process: settings (kept in the app's preferences), the server calls, the
 * uploader and the screen size class.
 */
public class OcrApp {
    private static final String PREFS = "ocr_sdk";
    public final Application context;
    public final AuthConfig config;
    public final HttpClient http;
    public final ImageUploader uploader;
    /**
     * Configuration.screenLayout of the app.
     */
    public final int screenMode;
    public OcrBackUpload uploadListener;

    public OcrApp(Application app) {
        context = app;
        config = new Gson().fromJson(app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString("config", "{}"), AuthConfig.class);
        screenMode = app.getResources().getConfiguration().screenLayout;
        http = new HttpClient(this);
        uploader = new ImageUploader(this);
    }

    public void save(AuthConfig c) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("config", new Gson().toJson(c)).apply();
    }
}
