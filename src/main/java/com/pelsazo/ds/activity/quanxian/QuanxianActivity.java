/*
 * Shows whether the app holds storage write permission and, on Android 11 (API 30, R) and later,
 * all-files access, and offers a button for each. The status labels are set once, in initUI during
 * onCreateEx, so they show the state when the screen was created.
 */
package com.pelsazo.ds.activity.quanxian;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityQuanxianBinding;

import rxaa.df.ActCompat;

public class QuanxianActivity extends ActCompat {

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        // The binding has to exist before the toolbar and initUI use its views.
        v = DataBindingUtil.setContentView(this, R.layout.activity_quanxian);
        bar = new ListToolbarView(this, v.viewToolbar, "返回");
        initUI();
    }
    ActivityQuanxianBinding v;
    ListToolbarView bar;

    private void initUI() {
        // Requests the runtime write-storage permission with request code 1.
        v.btcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //转跳到获取存储权限
                ActivityCompat.requestPermissions(QuanxianActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
            }
        });

        v.btsy.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.R)
            @Override
            public void onClick(View v) {
                // Runtime guard: the annotation alone does not stop this from running on older
                // devices, where the settings action is unavailable.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return;
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                // The package: URI opens the all-files-access page for this app.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 1024);
            }
        });

        // Label text is chosen from the write-permission grant state.
        if(ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            //未授予权限
           v.ccqx.setText("(未开启)");
        }else{
            //已经授予权限
            v.ccqx.setText("(已开启)");
        }

        // Below Android 11 the all-files label keeps the text it has in the layout.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {

            if (!Environment.isExternalStorageManager()) {
                v.syqx.setText("(未开启)");
            }else{

                v.syqx.setText("(已开启)");
            }
        }
    }
}
