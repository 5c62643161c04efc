/*
 * Fills one chat row from a zz_msg, using either a supplied view or the inflated chat_item_me
 * layout. initData first hides the sender block for the current user and hides every content view,
 * so nothing from a previously shown message stays visible. It then marks messages that have no
 * server id with a spinner or warning icon. Finally it switches on the message type to show the
 * matching content. Upload and download progress come from MsgSendTask's postTask and downloadTask
 * maps, keyed by the message's mid and taskId.
 */
package com.pelsazo.zzbplus.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.http.DownloadFid
import com.pelsazo.zzbplus.model.MsgAttach
import com.pelsazo.zzbplus.model.MsgMap
import com.pelsazo.zzbplus.model.MsgPic
import com.pelsazo.zzbplus.model.MsgSendTask
import com.pelsazo.zzbplus.model.MsgType
import com.pelsazo.zzbplus.model.MsgVoice
import com.pelsazo.zzbplus.model.zz_msg
import com.pelsazo.zzbplus.util.AudioUtil
import com.pelsazo.zzbplus.util.TextClick
import rxaa.df.Json
import rxaa.df.Pic
import rxaa.df.ViewEx
import rxaa.df.df.dp2px
import rxaa.df.df.logException
import rxaa.df.gone
import rxaa.df.getLong
import rxaa.df.show
import rxaa.df.toByteString

/**
 * A non-null view is used as the content as it is, and chat_item_me is inflated only when none is
 * given.
 */
class Chat_item_me(context: Context, view: View? = null) : ViewEx(context) {
    val viewBack by bind { find<LinearLayout>(R.id.viewBack) }
    val viewImg by bind { find<RelativeLayout>(R.id.viewImg) }
    val textViewImg by bind { find<TextView>(R.id.textViewImg) }
    val approve_content_continer by bind { find<LinearLayout>(R.id.approve_content_continer) }
    val imageViewFile by bind { find<ImageView>(R.id.imageViewFile) }
    val viewSound by bind { find<LinearLayout>(R.id.viewSound) }
    val textSound by bind { find<TextView>(R.id.textSound) }
    val imageSound by bind { find<ImageView>(R.id.imageSound) }
    val textViewState by bind { find<TextView>(R.id.textViewState) }
    val viewVideo by bind { find<RelativeLayout>(R.id.viewVideo) }
    val videoViewFile by bind { find<ImageView>(R.id.videoViewFile) }
    val textViewContent by bind { find<TextView>(R.id.textViewContent) }
    val viewUser by bind { find<LinearLayout>(R.id.viewUser) }
    val imageUser by bind { find<ImageView>(R.id.imageUser) }
    val textViewName by bind { find<TextView>(R.id.textViewName) }
    val imageViewLoad by bind { find<ImageView>(R.id.imageViewLoad) }
    init {
        if(view!=null)
            setContentView(view)
        else
            setContentView(R.layout.chat_item_me)
    }

    /**
     * Installs load_anim only when the current drawable is not already an AnimationDrawable, so a
     * running spinner is not replaced on rebind. A failing start is logged instead of thrown.
     */
    fun showImageViewLoad(){
        imageViewLoad.show
        if(imageViewLoad.drawable !is AnimationDrawable) {
            imageViewLoad.setImageResource(R.drawable.load_anim)
        }
        try {
            (imageViewLoad.drawable as AnimationDrawable).start()
        } catch (e: Throwable) {
            logException(e)
        }
    }

    fun initData(dat: zz_msg) {
        imageViewLoad.gone
        // The current user's own messages carry no name or avatar. For other senders, the name and
        // icon are set only when peopleMap holds the sender.
        if (dat.sender == cfg.userDat.uid) {
            viewUser.gone
        } else {
            viewUser.show
            cfg.peopleMap.get(dat.sender)?.run {
                textViewName.text = name
                cfg.setUserIcon(this@run, imageUser, finre = true)
            }
        }
        viewSound.gone
        viewVideo.gone
        imageViewFile.gone
        textViewState.gone
        textViewContent.gone
        textViewImg.gone
        // Default bubble padding is 5dp. Pictures narrow it to 3dp and maps drop it to 0.
        viewBack.setPadding(dp2px(5f), dp2px(5f), dp2px(5f), dp2px(5f))

        // a message without a server id has not been sent yet
        if (dat._id == "") {
            imageViewLoad.show
            // When an upload task exists and showPrecent is set, only the percentage is shown
            // (precent 42 gives "42%"), and the return skips the type switch. With no task, the
            // exclamation icon marks the message as not sent, but its content is still drawn.
            val task = MsgSendTask.postTask.get(dat.mid)
            if (task != null) {
                showImageViewLoad()
                if (task.showPrecent) {
                    textViewState.show
                    textViewState.text = "${task.precent}%"
                    return
                }
            } else {
                imageViewLoad.setImageResource(R.drawable.exclamation_circle)
            }
        }

        // Types not listed here leave the row showing only the reset state.
        when (dat.type) {
            MsgType.text -> {
                textViewState.show
                TextClick.setTextSpan(context, textViewState, dat.txt)
            }
            MsgType.pic -> {
                // The txt holds the picture as JSON. A server fid takes precedence and is
                // downloaded into a 100dp square, and the local path in MsgPic is used only when
                // fid is empty.
                val pic = Json.jsonToObj(dat.txt, MsgPic())
                viewBack.setPadding(dp2px(3f), dp2px(3f), dp2px(3f), dp2px(3f))
                imageViewFile.layoutParams.width = dp2px(100f)
                imageViewFile.layoutParams.height = dp2px(100f)
                imageViewFile.scaleType = ImageView.ScaleType.CENTER_CROP
                imageViewFile.show
                if (dat.fid.isNotEmpty()) {
                    DownloadFid(dat.fid, 1).memBuf(true).activity(context).downToImage(imageViewFile)
                } else if (pic.path.isNotEmpty()) {
                    Pic.showBigPic(pic.path, imageViewFile)
                }
            }
            MsgType.sys -> {
                textViewState.show
                textViewState.text = dat.txt
            }
            MsgType.voice -> {
                // Voice content is JSON: len is shown as given and text as a clickable transcript.
                // The sound icon is selected only while AudioUtil reports that the fid's local
                // file is playing.
                val voice = Json.jsonToObj(dat.txt, MsgVoice())
                viewSound.show
                textSound.text = voice.len
                textViewState.show
                TextClick.setTextSpan(context, textViewState, voice.text)
                if (AudioUtil.getInstence().isPlaying(DownloadFid(dat.fid).FileMenu())) {
                    imageSound.setSelected(true)
                } else {
                    imageSound.setSelected(false)
                }
            }
            MsgType.video -> {
                viewVideo.show
                // Only http URLs get a preview. The appended query asks the server for a resized
                // snapshot frame of the video rather than the video itself.
                if (dat.txt.isNotEmpty() && dat.txt.startsWith("http")) {
                    DownloadFid("${dat.txt}?x-oss-process=video/snapshot,t_10000,m_fast,h_1200,w_800,ar_auto", 1).memBuf(true).activity(context).downToImage(videoViewFile)
                }
            }
            MsgType.file -> {
                // The status line combines the formatted size with download state. An active
                // download under taskId shows its percentage (precent 30 gives "size 正在下载:30%").
                // An existing local file from getMenu shows "已下载". Otherwise only the size is
                // shown.
                val attach = Json.jsonToObj<MsgAttach>(dat.txt, MsgAttach())
                imageViewFile.layoutParams.width = dp2px(40f)
                imageViewFile.layoutParams.height = dp2px(40f)
                imageViewFile.scaleType = ImageView.ScaleType.CENTER_CROP
                imageViewFile.show
                imageViewFile.setImageResource(R.drawable.cloud_icon_fj)
                textViewState.show
                textViewState.text = attach.name
                textViewContent.show
                val s = toByteString(attach.size.getLong())
                val menu = attach.getMenu(dat.fid)
                val task = MsgSendTask.downloadTask.get(dat.taskId)
                if (task != null) {
                    showImageViewLoad()
                    textViewContent.text = "$s 正在下载:${task.precent}%"
                } else if (menu.exists()) {
                    textViewContent.text = "$s 已下载"
                } else {
                    textViewContent.text = "$s"
                }
            }
            MsgType.map -> {

                // The map preview image from picUrl fills a 200x100dp box with no bubble padding,
                // and map.local is shown as its caption.
                val map = Json.jsonToObj<MsgMap>(dat.txt, MsgMap())
                viewBack.setPadding(0, 0, 0, 0)
                imageViewFile.show
                textViewImg.show
                imageViewFile.layoutParams.width = dp2px(200f)
                imageViewFile.layoutParams.height = dp2px(100f)
                imageViewFile.scaleType = ImageView.ScaleType.CENTER_CROP

                DownloadFid(map.picUrl).memBuf(true).activity(context).downToImage(imageViewFile)
                textViewImg.text = map.local
            }
        }
    }
}
