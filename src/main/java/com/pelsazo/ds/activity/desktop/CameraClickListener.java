/*
 * Opens the photo picker, with its camera option on and in mode 0, to choose a new avatar. It does
 * this only when camera, read-storage and write-storage permissions are all granted. Otherwise it
 * shows a dialog that cannot be cancelled, explains why the permissions are needed, and on confirm
 * asks for all three at once.
 */
package com.pelsazo.ds.activity.desktop;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.pelsazo.ds.activity.photopicker.PhotoPickerActivity;

// 这也全都是在替换头像那个地方用到的。
class CameraClickListener implements View.OnClickListener {
    /**
     * The owning activity runs the permission checks and shows the dialog. It also receives the
     * picker result through Desktop2.PICK_PHOTO.
     */
    final Desktop2 activity;

    CameraClickListener(Desktop2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A single missing permission sends control to the dialog, even when the other two are
        // granted.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            intent.putExtra("is_show_camera", true);
            intent.putExtra("select_mode", 0);
            activity.startActivityForResult(intent, Desktop2.PICK_PHOTO);
        } else
            new AlertDialog.Builder((activity)).setTitle("权限申请").setCancelable(false)
                    .setMessage("该功能将调用手机存储权限和手机相机权限，方便将用户头像进行上传。")
                    .setPositiveButton("授权", (dialog, which) -> {
                        // Request code 1 is what the activity's permission callback receives. The
                        // picker is not started here, so the user must tap again after granting.
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }).setNegativeButton("关闭", (dialog, which) -> {}).show();
    }
}
