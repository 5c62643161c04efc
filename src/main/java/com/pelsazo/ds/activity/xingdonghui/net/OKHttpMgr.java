package com.pelsazo.ds.activity.xingdonghui.net;

import com.pelsazo.ds.DsHttp;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Company-registry search (工商查询). The service answers {error_code, reason, result: {items:
 * [{name, legalPersonName, regCapital}]}}; url and token are settings.
 */
public class OKHttpMgr {
    public static String url() {
        return DsHttp.setting("tycurl", "http://open.api.tianyancha.com/services/open/search/2.0");
    }

    public static String token() {
        return DsHttp.setting("tyctoken", "");
    }

    private static OKHttpMgr inst;
    private final OkHttpClient client = new OkHttpClient();

    public static OKHttpMgr getHttp() {
        if (inst == null) {
            inst = new OKHttpMgr();
        }
        return inst;
    }

    /**
     * The answer arrives on OkHttp's thread: succ and the body, or false and the error text.
     */
    public interface HttpMgrCall {
        void onResponse(boolean succ, String data);
    }

    /**
     * Searches companies whose name matches word.
     */
    public void getComList(String word, final HttpMgrCall call) {
        Request request;
        try {
            request = new Request.Builder().url(url() + "?word=" + URLEncoder.encode(word, "UTF-8"))
                    .header("Authorization", token()).get().build();
        } catch (IOException e) {
            call.onResponse(false, e.getMessage());
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                call.onResponse(false, e.getMessage());
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                call.onResponse(response.isSuccessful(), response.body().string());
            }
        });
    }
}
