package cn.calbetor.ctrl.http;

import com.google.gson.Gson;

import cn.calbetor.ctrl.module.RpBase;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One command to the OCR server, sent when made: the request as JSON, the answer read into type and
 * handed to the callback (code -1 and no answer when none could be had).
 */
public class HttpTask implements Callback {
    static final Gson GSON = new Gson();
    private final HttpClient net;
    private final Class<? extends RpBase> type;
    private final HttpCallback callback;

    public HttpTask(HttpClient net, String cmd, Object rq, Class<? extends RpBase> type, HttpCallback callback) {
        this.net = net;
        this.type = type;
        this.callback = callback;
        Request request;
        try {
            request = net.request(cmd).post(RequestBody.create(GSON.toJson(rq),
                    MediaType.get("application/json; charset=utf-8"))).build();
        } catch (IllegalArgumentException e) {
            back(null, -1, "no OCR server address: " + e.getMessage());
            return;
        }
        net.ok.newCall(request).enqueue(this);
    }

    public void onFailure(Call call, IOException e) {
        back(null, -1, e.toString());
    }

    public void onResponse(Call call, Response response) {
        RpBase rp = parse(response, type);
        back(rp, rp.code, rp.msg);
    }

    static <T extends RpBase> T parse(Response response, Class<T> type) {
        try (Response r = response) {
            T rp = GSON.fromJson(r.body().string(), type);
            if (rp != null) return rp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            T rp = type.newInstance();
            rp.msg = "HTTP " + response.code() + ": no answer";
            return rp;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void back(final RpBase rp, final int code, final String msg) {
        net.post(new Runnable() {
            public void run() {
                callback.onHttpBack(rp, code, msg);
            }
        });
    }
}
