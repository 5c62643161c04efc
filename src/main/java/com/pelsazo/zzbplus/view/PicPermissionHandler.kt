/*
 * When permission is granted, takes a photo and opens the image send screen with that file,
 * passing a callback that sends the chosen file through the footer.
 */
package com.pelsazo.zzbplus.view

import android.app.Activity
import com.pelsazo.zzbplus.activityTeamin._ImgSendActivity
import java.io.File
import rxaa.df.Pic

internal class PicPermissionHandler(private val footer: Communication_footer_layout) : Function1<Boolean, Unit> {
    override fun invoke(ok: Boolean) {
            if (!ok) return

            Pic.takePhoto(footer.context as Activity) {
                footer.context.startActivity(footer.context._ImgSendActivity({f->footer.sendPic(f)}, File(it)))
            }
        }
    }
