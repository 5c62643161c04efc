/*
 * Takes a photo for the chat footer, asking for camera permission first if needed. Without
 * permission it shows an explanatory dialog and requests it. Once permission is granted, the photo
 * path is wrapped in a File and handed to the image-send activity, whose result goes to the
 * footer's sendPic.
 */
package com.pelsazo.zzbplus.view

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AlertDialog
import com.pelsazo.zzbplus.activityTeamin._ImgSendActivity
import com.pelsazo.zzbplus.util.sys
import rxaa.df.Func1
import rxaa.df.Pic
import java.io.File

class CameraPermissionCallback(private val footer: Communication_footer_layout) : Func1<Int> {

    override fun run(it: Int) {
        // Every later step casts the footer's context to Activity, so with any other context a
        // click does nothing.
        if (footer.context !is Activity) return
        if(ActivityCompat.checkSelfPermission(footer.context as Activity, Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
            AlertDialog.Builder(footer.context)
                .setTitle("权限申请")
                .setCancelable(false)
                .setMessage("该功能需要使用手机相机进行拍照,我们需要访问您的相机权限")
                .setPositiveButton("授权") { dialog, which ->
                    dialog.dismiss()
                    // The photo is taken only when the request callback reports true; if the user
                    // refuses, the dialog is already dismissed and nothing happens.
                    sys.requestPermission(footer.context as Activity, "android.permission.CAMERA") { b ->
                        if (b) {
                            Pic.takePhoto(
                                footer.context as Activity,
                                Func1<String> { imgPath -> footer.context.startActivity(footer.context._ImgSendActivity({ f -> footer.sendPic(f) }, File(imgPath))) })
                        }
                    }
                }

                .setNegativeButton("关闭") { dialog, which -> }
                .show()
        }else{
            // Permission is already held, so this skips the dialog and runs the same
            // photo-and-send path as the granted branch.
            Pic.takePhoto(
                footer.context as Activity,
                Func1<String> { imgPath -> footer.context.startActivity(footer.context._ImgSendActivity({ f -> footer.sendPic(f) }, File(imgPath))) })
        }
    }
}
