/*
 * Permission gate run as a Func0 before owner's dingweiClick. If coarse or fine location access is
 * missing, it shows a non-cancelable dialog that explains the need, and the dialog's confirm
 * button requests both permissions. With both granted, it calls dingweiClick at once.
 */
package com.pelsazo.ds.db;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import rxaa.df.Func0;

class LocationPermission implements Func0 {
	final op_action owner;
	LocationPermission(op_action owner) {
		this.owner = owner;
	}
	@Override
	public void run() throws Exception {
		
		// One missing permission is enough to prompt. The request asks for both with request code
		// 1, the same code the photo and video gates use. dingweiClick is not called on this path.
		if (ActivityCompat.checkSelfPermission(owner.swin, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
		 || ActivityCompat.checkSelfPermission(owner.swin, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			new AlertDialog.Builder(owner.swin)
					.setTitle("权限申请")
					.setCancelable(false)
					.setMessage("您正在使用位置上传功能，此功能需要调用您的位置")
					.setPositiveButton("授权", (dialogInterface, i) -> ActivityCompat.requestPermissions(
					 owner.swin, new String[] { android.Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION }, 1))
					.setNegativeButton("关闭", (dialogInterface, i) -> {
			}).show();
		} else {
			//有权限就执行
			owner.dingweiClick();
		}
	}
	
}
