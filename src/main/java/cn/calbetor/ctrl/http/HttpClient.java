package cn.calbetor.ctrl.http;

import android.os.Handler;
import android.os.Looper;

import cn.calbetor.app.OcrApp;
import cn.calbetor.ctrl.module.RpBase;
import cn.calbetor.ctrl.module.RpSync;
import cn.calbetor.uploadSdk.OcrBackPicture;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The OCR server's calls. A command goes to server + command name, with the authorisation (uid,
 * token) as headers; answers reach the callbacks on the main thread.
 */
public class HttpClient {
    /**
     * Address of the OCR server, ending in "/" (setting: system property ocr.server).
     */
    public static String server = System.getProperty("ocr.server", "");
    final OkHttpClient ok = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OcrApp app;

    public HttpClient(OcrApp app) {
        this.app = app;
    }

    Request.Builder request(String cmd) {
        return new Request.Builder().url(server + cmd)
                .header("uid", app.config.uid).header("token", app.config.token);
    }

    public void post(Runnable r) {
        main.post(r);
    }

    /**
     * Cards uploaded after time (seconds; 0 = any), or those with one of the extras signs.
     */
    public void fetchCards(long time, String[] extras, HttpCallback callback) {
        Map<String, Object> rq = new HashMap<>();
        rq.put("time", time);
        rq.put("extras", extras);
        new HttpTask(this, "sync", rq, RpSync.class, callback);
    }

    /**
     * The picture a card was read from.
     */
    public void fetchCardImage(String ocrId, final OcrBackPicture callback) {
        Request rq;
        try {
            rq = request("image?id=" + URLEncoder.encode(ocrId, "UTF-8")).build();
        } catch (Exception e) {
            back(callback, -1, "no OCR server address: " + e.getMessage(), null);
            return;
        }
        ok.newCall(rq).enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                back(callback, -1, e.toString(), null);
            }

            public void onResponse(Call call, Response response) throws IOException {
                String type = response.header("Content-Type", "");
                if (response.isSuccessful() && type.startsWith("image/")) {
                    back(callback, 0, "ok", response.body().bytes());
                } else {
                    RpBase rp = HttpTask.parse(response, RpBase.class);
                    back(callback, rp.code, rp.msg, null);
                }
                response.close();
            }
        });
    }

    private void back(final OcrBackPicture callback, final int code, final String msg, final byte[] data) {
        if (callback != null) post(new Runnable() {
            public void run() {
                callback.onBack(code, msg, data);
            }
        });
    }

    /**
     * Sends one picture (JPEG) with its time and its file name as extras sign; waits for the answer.
     */
    public RpBase upload(String file, long time) {
        try {
            File f = new File(file);
            Request rq = request("upload?time=" + time + "&extras=" + URLEncoder.encode(f.getName(), "UTF-8"))
                    .post(RequestBody.create(f, MediaType.get("image/jpeg"))).build();
            try (Response r = ok.newCall(rq).execute()) {
                return HttpTask.parse(r, RpBase.class);
            }
        } catch (Exception e) {
            RpBase rp = new RpBase();
            rp.msg = e.toString();
            return rp;
        }
    }
}
