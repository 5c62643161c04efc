/*
 * Picks an image from the gallery and passes the chosen file through the image-send activity to
 * the footer's sendPic, with no permission check first.
 */
package com.pelsazo.zzbplus.view

import android.app.Activity
import com.pelsazo.zzbplus.activityTeamin._ImgSendActivity
import rxaa.df.Func1
import rxaa.df.Pic
import java.io.File

// 相册
class GalleryPicCallback(private val footer: Communication_footer_layout) : Func1<Int> {

    override fun run(it: Int) {
        Pic.getImageFile(footer.context as Activity, Func1<String> { imgPath -> footer.context.startActivity(footer.context._ImgSendActivity({ f -> footer.sendPic(f) }, File(imgPath))) })
    }
}
