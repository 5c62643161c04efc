/*
 * Uploads one file at a time as a multipart POST to a fixed endpoint and keeps a shared list of
 * UpFileState records that callers can poll. uploadFile adds a record before the request is
 * queued. The progress listener then fills in bytes sent and total size, and the async callback
 * marks the outcome in state. Records are matched by their request body, and every access to the
 * list here is synchronized on the list itself.
 */
package com.pelsazo.ds;

import android.util.Log;

import com.NetWrok.helper.ProgressHelper;
import com.NetWrok.listener.ProgressListener;
import com.pelsazo.ds.model.UpFileState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UpHttp {

    private static String webUrl = "http://upload.example:3000/api/file/upload";

    /**
     * One client serves all uploads; the connect timeout is 1000 minutes and the read and write
     * timeouts are 10000 minutes.
     */
    private final static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(1000, TimeUnit.MINUTES)
            .readTimeout(10000,TimeUnit.MINUTES)
            .writeTimeout(10000,TimeUnit.MINUTES)
            .build();


    private static ArrayList<UpFileState> requstFils = new ArrayList<>();

    /**
     * Returns the live list rather than a copy; iterate it inside a synchronized block on the
     * list, since the upload callbacks write to it from other threads.
     */
    public static ArrayList<UpFileState> getRequstFiles() {
        return requstFils;
    }

    private final static ProgressListener progressListener = new ProgressListener() {
        @Override
        public void onProgress(RequestBody requestBody, long bytesWrite, long contentLength, boolean done) {

            Log.e("TAG", "bytesWrite:" + bytesWrite);
            Log.e("TAG", "contentLength" + contentLength);
            Log.e("TAG", (100 * bytesWrite) / contentLength + " % done ");
            Log.e("TAG", "done:" + done);
            Log.e("TAG", "================================");

            // Finds the record whose requestBody equals the body being reported and overwrites
            // upsize and size with the latest counts.
            synchronized (requstFils) {
                for(UpFileState fl:requstFils)
                    if(fl.requestBody.equals(requestBody)) {
                        fl.upsize = bytesWrite;
                        fl.size = contentLength;
                        break;
                    }
            }

        }
        @Override
        public void uionProgress(long bytesDown, long contentLength, boolean done) {


        }


    };

    /**
     * fileMap must hold a file entry whose string form is a local path. If that path does not
     * exist, the method returns without sending or recording anything. Every other entry becomes a
     * plain text form field.
     */
    public static void uploadFile(HashMap fileMap) {
        MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);

        Object[] objects = fileMap.keySet().toArray();
        //取得file文件路径,文件不存在则返回
        String fln = fileMap.get("file").toString();

        File file = new File(fln);
        if(!file.exists()) return;

        for(int n = 0;n<objects.length;n++){

            String key = objects[n].toString();
            if(!"file".equals(key)){
                // 不是file文件则添加
                mb.addFormDataPart(key,fileMap.get(key).toString());
            }
        }

        // The part's filename is the text after the last slash: /sdcard/a/b.jpg gives b.jpg, and a
        // path without a slash is used whole.
        int n = fln.lastIndexOf("/");
        String fn;
        if(n == -1 || n >= fln.length()){
            fn = fln;
        }else{
            fn = fln.substring(n+1, fln.length());
        }
        mb.addPart(Headers.of("Content-Disposition",
                "form-data; name=\"another\";filename="+ fn )
                , RequestBody.create(MediaType.parse("application/octet-stream")
                        , file));

        final RequestBody requestBody = mb.build();

        // The record is listed before enqueue so that the progress and result callbacks have an
        // entry to match.
        UpFileState upFileState = new UpFileState();
        upFileState.requestBody = requestBody;
        upFileState.fileName = fileMap.get("file").toString();
        synchronized (requstFils) {
            requstFils.add(upFileState);
        }

        Request request = new Request.Builder()
                .url(webUrl)
                .post(ProgressHelper.addProgressRequestListener(requestBody,progressListener))
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                synchronized (requstFils) {
                    for(UpFileState fl:requstFils)
                        if(fl.requestBody.equals(requestBody)){
                            fl.state = 2;
                            break;
                        }
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any HTTP response, whatever its status code, marks the upload as state 1; only a
                // transport failure gives state 2.
                response.close();
                synchronized (requstFils) {
                    for(UpFileState fl:requstFils)
                        if(fl.requestBody.equals(requestBody))
                        {
                            fl.state = 1;
                            break;
                        }
                }
            }
        });
    }

}
