/*
 * Shows the shared download queue and lets the user open or fetch its files. The adapter is built
 * on the queue's own list of keys from WqyDownLoad. Tapping a row opens the finished file in
 * another app; if the file is not on disk yet, it calls upData so the queue downloads that key
 * next. While registered, the screen refreshes the row whose position arrives in a "wqy" event.
 */
package com.pelsazo.ds.activity.wuqiyun;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.activity.wuqiyun.adapter.WqyDownAdapter;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityWqyDownLoadBinding;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;

public class WqyDownLoadActivity extends ActCompat {

    ActivityWqyDownLoadBinding v;
    WqyDownAdapter adapter;
    ListToolbarView bar;

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        v = DataBindingUtil.setContentView(this, R.layout.activity_wqy_down_load);
        bar = new ListToolbarView(this, v.viewToolbar, "武器云-文件列表");
        v.list.setDivider(null);
        // The queue's own list object is passed, not a copy.
        adapter = new WqyDownAdapter(this, WqyDownLoad.instance(this).getList());
        v.list.setAdapter(adapter);
        // Registered here and unregistered in onDestoryEx, so events reach the screen only while
        // it exists.
        EventBus.getDefault().register(this);
        v.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rows hold keys; the JSON comes from the queue, which returns null for a key that
                // is no longer queued.
                String key=(String) adapter.getItem(i);
                JSONObject json=WqyDownLoad.instance(null).getData(key);
                try {
                    String filename=json.getString("filename");
                    if (isHaveFile(filename)) {//文件存在
                        String filepath=FileUtil.getWqyPath()+filename;
                        if (FileUtil.isExistFile(filepath)) {
                            Uri uri = Uri.parse("file://" + filepath);
                            Log.e("wenjian", uri.toString());
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(WqyDownLoadActivity.this, "com.pelsazo.hyquick" + ".fileProvider", new File(filepath));
                            }
                            Log.e("wenjian", uri.toString());
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.setAction(Intent.ACTION_VIEW);
                            // The MIME type comes from FileUtil.getFileType for the path.
                            intent.setDataAndType(uri, FileUtil.getFileType(filepath));
                            startActivityForResult(intent, 1);
                        } else {
                            Log.e("wenjian", "路径不存在" + filepath);
                        }
                    } else {
                        try {
                            // If the file is not on disk yet, the queue is asked to take this key
                            // next, and the tap does nothing more.
                            WqyDownLoad.instance(null).upData(json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private boolean isHaveFile(String filename) {
        String filepath = FileUtil.getWqyPath() + filename;
        return com.pelsazo.zzbplus.util.FileUtil.isExistFile(filepath);
    }

    @Override
    public void onDestoryEx() throws Exception {
        super.onDestoryEx();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) throws Exception {
        // act is the row position sent by WqyDownLoad; other pagesel values, including "wqy1", are
        // ignored here.
        if (event.pagesel.equals("wqy")) {
            int pos = Integer.parseInt(event.act);
            adapter.updataView(pos, v.list);
        }
    }
}
