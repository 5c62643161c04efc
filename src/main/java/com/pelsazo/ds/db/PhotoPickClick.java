/*
 * Dialog button listener that opens the photo picker when storage write, storage read and camera
 * access are all granted, and otherwise requests those three permissions. The picker result comes
 * back to owner.swin under request code Run.fapiao, since startActivityForResult is called on
 * swin.
 */
package com.pelsazo.ds.db;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.pelsazo.ds.activity.performer.Run;
import com.pelsazo.ds.activity.photopicker.PhotoPickerActivity;

class PhotoPickClick implements DialogInterface.OnClickListener {
	final op_action owner;
	PhotoPickClick(op_action owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (ActivityCompat.checkSelfPermission(owner.swin, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(owner.swin, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(owner.swin, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

			// The extras ask the picker to offer the camera, to use select mode 0 and to tag the
			// pick with "costdetail".
			Intent intent = new Intent(owner.swin, PhotoPickerActivity.class);
			intent.putExtra("is_show_camera", true);
			intent.putExtra("select_mode", 0);
			intent.putExtra("dt", "costdetail");
			owner.swin.startActivityForResult(intent, Run.fapiao);

		} else {
			// This path only requests the permissions, with code 1; the grant result goes to
			// swin's onRequestPermissionsResult, and the picker is not started from here.
			ActivityCompat
					.requestPermissions(
							owner.swin,
							new String[] {
									Manifest.permission.WRITE_EXTERNAL_STORAGE,
									Manifest.permission.READ_EXTERNAL_STORAGE,
									Manifest.permission.CAMERA }, 1);
		}

	}
}
