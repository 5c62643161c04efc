/*
 * Downloads a file named either by a full http URL or by a server file id, for which the URL is
 * built from the login session fields, and caches it under the path FileMenu returns. Chained
 * setters return the same instance; loadAnim and memBuf are read when downSound or downToImage
 * runs, so they belong before those calls. Both terminal calls use the cached file directly if it
 * exists. Otherwise they show an animated placeholder, start the download, and on success pass the
 * file to audio playback or the shared bitmap buffer. Failures show a message unless
 * faildMsg(false) was set.
 */
package com.pelsazo.zzbplus.http

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import android.widget.TextView
import com.pelsazo.ds.DsClass
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.util.AudioUtil
import java.io.File
import java.util.UUID
import rxaa.df.BmpBuffer
import rxaa.df.ExceptionCode
import rxaa.df.HttpDown
import rxaa.df.HttpReq
import rxaa.df.MsgException
import rxaa.df.df
import rxaa.df.hide
import rxaa.df.plus
import rxaa.df.show
import rxaa.df.toByteString

//
//fid 下载请求
//
class DownloadFid(val fid: String, val thum: Int = 0)
    :HttpDown(if (fid.startsWith("http")) fid
        else TeaminHttp.httpUrl+"/file/get?fid=" + fid + "&thum=" + thum + "&sid=" + DsClass.getInst().loginRes.osid + "&ssn=" + DsClass.getInst().loginRes.ossn + "&uid=" + DsClass.getInst().loginRes.part + DsClass.getInst().loginRes.occn) {

    /**
     * Overridden only to narrow the return type to DownloadFid, so a chain keeps access to this
     * class's setters.
     */
    public override fun activity(act: Context): DownloadFid {
        super.activity(act)

        return this
    }

    override fun temp(temp: Boolean): DownloadFid {
        super.temp(temp)
        return this
    }

    /**
     * Passed as the third argument of bmpBuffer.setImage.
     */
    private var hasMem = false
    var showMsg = true
    private var textViewProg: TextView? = null

    fun faildMsg(show: Boolean): DownloadFid {
        showMsg = show
        return this
    }

    fun memBuf(buf: Boolean): DownloadFid {
        hasMem = buf
        return this
    }

    fun textProg(text: TextView): DownloadFid {
        textViewProg = text

        // Progress text is posted through df.runOnUi, and the target view is read from
        // textViewProg each time.
        setProg { all, current ->
            val p = (all * 100 / current).toInt()
            val view = textViewProg
            if (view != null) {


                df.runOnUi {
                    text.show

                    view.text = current.toByteString() + "  " + p + "%"
                }
            }
        }
        return this
    }

    private var loadingShow = true

    fun loadAnim(show: Boolean): DownloadFid {
        loadingShow = show
        return this
    }


    fun downSound(loadIcon:ImageView?, autoPlay:Boolean=true) :DownloadFid {
        // A cached file skips the network entirely and, if autoPlay is set, plays at once.
        if (FileMenu().exists()) {
            if (autoPlay)
                AudioUtil.getInstence().startPlaying(loadIcon, FileMenu().toString(), null)
        } else {

            // The icon's scale type and drawable are saved so the success branch can put them back
            // after the spinner.
            val type = loadIcon?.scaleType
            val drawable = loadIcon?.drawable

            if (loadIcon != null && loadingShow) {

                loadIcon!!.scaleType = ImageView.ScaleType.CENTER_INSIDE
                loadIcon!!.setImageResource(R.drawable.load_proc)

                try {

                    (loadIcon!!.drawable as AnimationDrawable).start()

                } catch (e: Throwable) {
                    df.logException(e)
                }
            }

            // The completion callback receives null on success and the exception otherwise.
            start { e ->

                if (e == null) {
                    if (loadIcon != null) {
                        loadIcon!!.scaleType = type
                        loadIcon!!.setImageDrawable(drawable)
                    }
                    //播放音频
                    if (autoPlay)
                        AudioUtil.getInstence().startPlaying(loadIcon, FileMenu().toString(), null)
                } else {
                    if (showMsg)
                        if (e is MsgException) {
                            // A closed activity or a cancelled request ends silently; other
                            // MsgExceptions show their own text.
                            if (e.code != ExceptionCode.activityClosed && e.code != ExceptionCode.cancelHttp)
                                df.msg(e.message)
                        } else {
                            df.msg("文件下载失败!")
                        }
                }
            }
        }
        return this
    }


    //下载到当前imageview中
    fun downToImage(img: ImageView): DownloadFid {

        if (FileMenu().exists()) {

            bmpBuffer.setImage(FileMenu(), img, hasMem)
        } else {

            val type = img.scaleType
            if (loadingShow) {

                img.scaleType = ImageView.ScaleType.CENTER_INSIDE
                img.setImageResource(R.drawable.load_proc)

                try {

                    (img.drawable as AnimationDrawable).start()

                } catch (e: Throwable) {
                    df.logException(e)
                }
            }

            // A fresh id is stored in the view's tag. If the same ImageView is reused for another
            // fid before this one finishes, its tag changes and the later check skips drawing the
            // stale image.
            val requid = UUID.randomUUID().toString()
            img.tag = requid

            // The fid is written to the HTTP log file before the request starts.
            df.writeLog("download:" + fid, HttpReq.getHttpLogFile())



            start { e ->
                if (e == null) {
                    //图片的tag等于当前请求的id时,图片才需要显示
                    if (requid == img.tag.toString()) {


                        // Hides the progress text once the image is ready.
                        if (textViewProg != null) textViewProg!!.hide
                        if (loadingShow)
                            img.scaleType = type
                        bmpBuffer.setImage(FileMenu(), img, hasMem)
                    }
                } else {
                    if (showMsg)
                        if (e is MsgException) {
                            if (e.code != ExceptionCode.activityClosed && e.code != ExceptionCode.cancelHttp)
                                df.msg(e.message)
                        } else {
                            df.msg("文件下载失败!")
                        }
                }
            }
        }
        return this
    }

    /**
     * The cache path depends on the kind of fid. URLs use the base class path. Thumbnails use
     * "<cache>/file/<fid>_<thum>.jpg", so fid "ab" with thum 2 gives ".../file/ab_2.jpg". Other
     * ids use fidMenu. The field is a var so callers can swap the rule.
     */
    var fileMenu: () -> File = {
        if (fid.startsWith("http")) {
            super.FileMenu()
        } else {
            if(thum>0)
                df.getCacheDir() + ("/file/"+fid+"_"+thum+".jpg")
            else
            fidMenu(fid)
        }
    }


    /**
     * The existence check and the base download both call this, so they agree on one file.
     */
    override fun FileMenu(): File {
        return fileMenu()
    }

    companion object {

        fun fidMenu(fid: String): File {
            return df.getCacheDir() + ("/file/" + fid)
        }

        /**
         * One BmpBuffer is shared across all instances.
         */
        val bmpBuffer = BmpBuffer()
    }
}
