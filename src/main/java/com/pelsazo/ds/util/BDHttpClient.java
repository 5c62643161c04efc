package com.pelsazo.ds.util;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asynchronous okhttp requests; the answer goes to the caller's Callback.
 */
public class BDHttpClient {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();

    //请求结果无人接收时
    private static final Callback NONE = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            e.printStackTrace();
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            response.close();
        }
    };

    public static void doGet(String url, Callback callback) {
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(callback);
    }

    //表单 POST
    public static void doPost(String url, Map<String, String> params, Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) form.add(e.getKey(), e.getValue());
        }
        client.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(callback);
    }

    public static void doPost(String url, Map<String, String> params) {
        doPost(url, params, NONE);
    }

    //JSON POST, authorization 放在 Authorization 头
    public static void doPost(String url, String authorization, String json, Callback callback) {
        Request request = new Request.Builder().url(url)
                .header("Authorization", authorization)
                .post(RequestBody.create(json, MediaType.parse("application/json; charset=UTF-8")))
                .build();
        client.newCall(request).enqueue(callback);
    }
}
