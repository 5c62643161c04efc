/*
 * Permission gate run as a Func0 before owner's picCilck. If camera, storage read or storage write
 * access is missing, a non-cancelable dialog explains the need, and its confirm button requests
 * all three with request code 1. With every one granted, picCilck runs directly.
 */
package com.pelsazo.ds.db;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import rxaa.df.Func0;

class PicPermission implements Func0 {
	final op_action owner;
	PicPermission(op_action owner) {
		this.owner = owner;
	}
	@Override
	public void run() throws Exception {
		
		// Any one missing permission triggers the prompt. The close button's empty handler only
		// lets the dialog close, so picCilck stays uncalled on that path.
		if (ActivityCompat.checkSelfPermission(owner.swin, Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED ||
		    ActivityCompat.checkSelfPermission(owner.swin, Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED||
		    ActivityCompat.checkSelfPermission(owner.swin, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
			new AlertDialog.Builder(owner.swin)
					.setTitle("权限申请")
					.setCancelable(false)
					.setMessage("照片需要使用相机进行拍照,请允许拍照和存储权限")
					.setPositiveButton("授权", (dialogInterface, i) -> ActivityCompat.requestPermissions(
                            owner.swin,
							new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA }, 1))
					.setNegativeButton("关闭", (dialogInterface, i) -> {
			}).show();
		} else {
			//有权限就执行
			owner.picCilck();
		}
	}
	
}
