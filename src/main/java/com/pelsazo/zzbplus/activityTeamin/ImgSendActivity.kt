/*
 * Previews a picked image full size, with a checkbox showing the file's byte size. Send either
 * compresses the file into the cache or passes it on unchanged after a size check. It then calls
 * onSelectPic and closes. _ImgSendActivity builds the launching Intent and attaches a setup lambda
 * that fills in the callback and file.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.widget.Button
import android.widget.CheckBox
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.customView.TouchImageView
import com.pelsazo.zzbplus.util.sys
import java.io.File
import rxaa.df.ActivityEx
import rxaa.df.Pic
import rxaa.df.df
import rxaa.df.onClick
import rxaa.df.plus
import rxaa.df.toByteString
import android.content.Context
import android.content.Intent

class ImgSendActivity : ActivityEx() {
    /**
     * Both fields are filled in by _ImgSendActivity through addIntentPara.
     */
    var onSelectPic: (File) -> Unit = {}
    var mFile = File("")

    val imagePic by bind { find<TouchImageView>(R.id.imagePic) }
    val checkBoxOri by bind { find<CheckBox>(R.id.checkBoxOri) }
    val buttonSend by bind {
        render(find<Button>(R.id.buttonSend)) {}.onClick {
            buttonSendClick()
        }
    }

    fun buttonSendClick() {
        try {
            // compress large images unless the original is requested
            if (!checkBoxOri.isChecked && mFile.length() >= 256 * 1024) {
                // The fixed name means each compression overwrites the same cache file.
                val file = df.cacheDir + "/temp.jpg"
                Pic.compressAuto(mFile.toString(), file.toString())

                onSelectPic(file)
            } else {
                // If the size check fails, it returns without calling the callback and the
                // activity stays open.
                if (!sys.checkSize(mFile)) {
                    return
                }

                onSelectPic(mFile)
            }
            // Closes only after the callback has received the file.
            finish()
        } catch (e: Throwable) {
            // Any throwable, including a failed compression, is logged and the activity stays
            // open.
            df.logException(e)
        }
    }

    override fun onCreateEx() {

        setContentView(R.layout.activity_img_send)

        renderAll()

        Pic.showBigPic(mFile, imagePic)


        checkBoxOri.text = "原图:" + toByteString(mFile.length())
    }

    override fun onResumeEx() {

    }

    override fun onPauseEx() {

    }

    override fun onDestoryEx() {

    }

    override fun onPreDraw() {


    }
}

internal fun Context?._ImgSendActivity(onSelectPic: (File) -> Unit, file: File): Intent
{
    val intent = Intent(this, ImgSendActivity::class.java)
    ActivityEx.addIntentPara(intent, {
        (it as ImgSendActivity).apply {
            this.onSelectPic = onSelectPic
            this.mFile = file
        }
    })
    return intent
}
