/*
 * Builds the chat input footer, which switches between a voice panel, a text-edit row and an
 * extras panel, and sends text, voice, picture, file and video messages. Every send path follows
 * the same order: fill a zz_msg with group id, sender uid, both timestamps, task id and type;
 * insert it into the local message table; read lastInsertId back as mid; append it to the open
 * ChatActivity list if there is one; then hand it to SendMsg. Voice input runs an mp3 recorder and
 * SpeechExt recognition side by side, and the recognized text goes through an edit dialog before
 * the voice message is sent. The internal classes after the footer wrap one button's lookup,
 * render and click wiring each as function objects, and a permission-dialog chain asks for
 * RECORD_AUDIO before calling startSpeak.
 */
package com.pelsazo.zzbplus.view

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.buihha.audiorecorder.Mp3Recorder
import com.belnetia.teamin.util.SpeechExt
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.activityTeamin.ChatActivity
import com.pelsazo.zzbplus.activityTeamin._FileSelectActivity
import com.pelsazo.zzbplus.model.db
import com.pelsazo.zzbplus.model.MsgAttach
import com.pelsazo.zzbplus.model.MsgPic
import com.pelsazo.zzbplus.model.MsgType
import com.pelsazo.zzbplus.model.MsgVoice
import com.pelsazo.zzbplus.model.SendMsg
import com.pelsazo.zzbplus.model.zz_msg
import com.pelsazo.zzbplus.util.sys
import java.io.File
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import rxaa.df.FileExt
import rxaa.df.Json
import rxaa.df.Video
import rxaa.df.ViewEx
import rxaa.df.df
import rxaa.df.getInst
import rxaa.df.gone
import rxaa.df.onClick
import rxaa.df.plus
import rxaa.df.show

/**
 * When layId is null the default footer layout resource is inflated, otherwise the given view
 * becomes the content; gid and task_id are written into every message built here, except sendText,
 * which takes its task id as an argument.
 */
class Communication_footer_layout(context: Context, layId: View? = null, val gid: String, val task_id: String) : ViewEx(context) {
    /**
     * Kept so sendVideo can cast it to Activity for postVideoMsg.
     */
    var mContext = context
    /**
     * Zeroes or restores the footer's top margin. The original margin is captured lazily on the
     * first call while oldMar is still 0. Example: margin 12, then cancelMarTop(true) stores 12
     * and sets 0, and a later cancelMarTop(false) sets 12 back. If the layout's margin really is
     * 0, oldMar stays 0 and restoring gives 0.
     */
    fun cancelMarTop(cancel: Boolean) {
        if (oldMar == 0) {
            oldMar = (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        }

        if (cancel)
            (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
        else
            (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = this.oldMar
    }

    /**
     * 0 means the original top margin has not been captured yet; see cancelMarTop.
     */
    var oldMar = 0
    /**
     * Each bind block looks its view up by id in the content view chosen in init.
     */
    val viewVoice by bind { find(R.id.viewVoice) as RelativeLayout }
    val aite by bind { find(R.id.buttona) as ImageButton }
    val sound_container by bind { find(R.id.sound_container) as LinearLayout }

    /**
     * The click listener is attached inside the bind block, so the button is wired once this
     * delegate yields its view.
     */
    val buttonSelEdit by bind { (find(R.id.buttonSelEdit) as ImageButton).apply { setOnClickListener { buttonSelEditClick() } } }

    /**
     * Switches to text entry: keyboard up, edit row shown, voice and extras panels hidden, top
     * margin dropped.
     */
    fun buttonSelEditClick() {
        showKeyBoard(true)
        viewVoice.gone
        viewEdit.show
        ViewExtra.gone
        cancelMarTop(true)
    }


    /**
     * Recording-status dialog; the touch handler on buttonSendVoice checks isShowing to choose
     * between swipCanel and stopping or cancelling the recognizer.
     */
    val voiceDialog by bind { Dialog_sound(this.context) }

    /**
     * Receives raw audio chunks from SpeechExt's onByte callback; startSpeak clears it so chunks
     * from an earlier session do not carry over.
     */
    val mRecordQueue_s: BlockingQueue<ByteArray> = LinkedBlockingQueue()


    var mp3Recorder = Mp3Recorder()
    var speexSt = 0L

    var progressDialog=ProgressDialog(context)
    /**
     * Starts one hold-to-talk session. The mp3 file name comes from df.getID plus ".mp3", and fn
     * is that same file in the cache directory, so the recorder's output path and the path put
     * into MsgVoice match. The recorder is only started if it is not already recording, so a
     * repeated press does not restart it. SpeechExt is then configured with callbacks and started;
     * onResult or onError ends the session.
     */
    fun startSpeak() {
        val filename=df.getID().toString() + ".mp3"
        val fn = df.getCacheDir().plus("/" + filename)
        voiceDialog.show("开始说话")
        mRecordQueue_s.clear()
        if(mp3Recorder==null){
            mp3Recorder= Mp3Recorder()
        }
        if (!mp3Recorder.isRecording) {
            mp3Recorder.startRecording(df.getCacheDir().toString(), filename)
        }
        // Volume is divided by 6 before reaching the dialog, so a reported 30 becomes level 5.
        SpeechExt.inst
                .hasPunc(true)
                .onByte { dat -> mRecordQueue_s.add(dat) }
                .onVolumeChange { i -> voiceDialog.setVoice(i / 6) }
                .onResult { txt ->
                    voiceDialog.close()
                    // Recording is stopped before the voice length is read from the file.
                    if (mp3Recorder != null && mp3Recorder.isRecording) {
                        mp3Recorder.stopRecording()
                    }
                    // Ends the "识别中..." loading indicator that onEndOfSpeech started.
                    sys.loadStop()
                    val vo = MsgVoice()
                    vo.text = txt
                    vo.path = fn.toString()
                    // Converts the measured length to seconds with one decimal: 3456 divided by
                    // 1000f gives "3.5".
                    vo.length = String.format("%.1f", SpeechExt.getVoiceLength(fn.toString()) / 1000f)
                    sendVoice(vo, task_id)
                }
                .onError { e ->
                    voiceDialog.close()
                    if (mp3Recorder != null && mp3Recorder.isRecording) {
                        mp3Recorder.stopRecording()
                    }
                    sys.loadStop()
                    df.msg(e?.errorDescription)
                    // On a recognition error the recorded mp3 is deleted, so no voice message
                    // refers to it.
                    fn.delete()
                }
                .onEndOfSpeech {
                    // Speech has ended but recognition is still running, so the recording dialog
                    // closes and a loading indicator covers the wait until onResult or onError.
                    voiceDialog.close()
                    sys.loadStart("识别中...")
                }
                .startListening()
    }

    /**
     * Shows the recognized text and length in Dialog_edit_voice; only the confirm callback stores
     * and sends anything, and the cancel handler is empty. On confirm the edited text replaces
     * p.text, and the MsgVoice is serialized as the body and posted with its mp3 file. The task_id
     * parameter shadows the property of the same name; startSpeak passes the property.
     */
    fun sendVoice(p: MsgVoice, task_id: String) {
        val dv = Dialog_edit_voice(context)
        dv.onCancel = Runnable {
        }
        dv.show(p.text, p.len, Runnable {
            p.text = dv.text
            val msg = zz_msg()
            msg.gid = gid
            msg.sender = cfg.getUserDat().uid
            msg.last_time = sys.now()
            msg.add_time = sys.now()
            msg.task_id = task_id
            msg.type = MsgType.voice
            // The body is the whole MsgVoice as JSON, text, path and length included.
            msg.txt = Json.objToJson(p)
            try {
                db.getZzMsg().insert(msg)
            } catch (e: Throwable) {
                df.logException(e, false)
            }
            // Read straight after the insert so that the id belongs to this row.
            msg.mid = db.getZzMsg().lastInsertId
            // Yields the running ChatActivity or null; when the chat screen is not open the
            // message is only stored and posted.
            val inst = getInst(ChatActivity::class.java)
            if (inst != null) {
                val activity = inst as ChatActivity
                activity.lvListViewMsg.add(msg)
                activity.lvListViewMsg.update()
                // Scrolls to the last index, size - 1, where the new message was appended.
                activity.listViewMsg.smoothScrollToPosition(activity.lvListViewMsg.size() - 1)
            }
            SendMsg.postVoiceMsg(msg, p, File(p.path))
        })
    }


    val buttonSelExt2 by bind { (find(R.id.buttonSelExt2) as ImageButton).apply { setOnClickListener { buttonSelExt2Click() } } }

    /**
     * Opens the extras panel; does the same as buttonSelExtClick.
     */
    fun buttonSelExt2Click() {
        showKeyBoard(false)
        viewVoice.gone
        cancelMarTop(true)
        viewEdit.gone
        ViewExtra.show
    }

    val top_line by bind { find<View>(R.id.top_line) }

    val viewEdit by bind { find(R.id.viewEdit) as LinearLayout }
    val buttSelVoice by bind { (find(R.id.buttSelVoice) as ImageButton).apply { setOnClickListener { buttSelVoiceClick() } } }


    val edit_text_input by bind { find(R.id.edit_text_input) as EditText }

    /**
     * Focus is requested before opening the input method so it attaches to this field; hiding
     * clears focus first.
     */
    fun showKeyBoard(show: Boolean) {
        if (show) {
            edit_text_input.requestFocus()
            df.imeOpen(edit_text_input)
        } else {
            edit_text_input.clearFocus()
            df.imeClose(edit_text_input)
        }


    }


    val buttonSelExt by bind { (find(R.id.buttonSelExt) as ImageButton).apply { setOnClickListener { buttonSelExtClick() } } }
    val buttonSend by bind { (find(R.id.buttonSend) as Button).apply { setOnClickListener { buttonSendClick() } } }


    val ViewExtra by bind { find(R.id.ViewExtra) as RelativeLayout }


    val buttonSelEdit2 by bind { (find(R.id.buttonSelEdit2) as ImageButton).apply { setOnClickListener { buttonSelEdit2Click() } } }
    val buttSelVoice2 by bind { (find(R.id.buttSelVoice2) as ImageButton).apply { setOnClickListener { buttSelVoice2Click() } } }


    val extra_content by bind { find(R.id.extra_content) as LinearLayout }

    /**
     * The picture icon opens the same file picker as the attachment icon; sendAttachClick decides
     * per file whether it goes out as a picture.
     */
    val imageViewPic by bind { (find(R.id.imageViewPic) as ImageView).apply { setOnClickListener { sendAttachClick() } } }
    /**
     * Launches the file picker and handles each returned value in iteration order. A file that
     * fails sys.checkSize is skipped without stopping the rest; a name FileExt.isPic accepts goes
     * to sendPic, any other to sendFile.
     */
    fun sendAttachClick() {
        context.startActivity(context._FileSelectActivity(true) { list ->
            for ((_, v) in list) {
                if (!sys.checkSize(v)) {
                    continue
                }
                if (FileExt.isPic(v.name)) {
                    sendPic(v)
                } else {
                    sendFile(v)
                }
            }
        })
    }

    val textView10 by bind { render(find(R.id.textView10) as TextView) { } }
    fun onAddPicClick() {
        DialogList(context)
                .addItem("相机") {
                }
                .addItem("图片库"
                ) { }
                .show()
    }

    val imageViewLoca by bind { find(R.id.imageViewLoca) as ImageView }



    /**
     * The attachment row is hidden as soon as this delegate resolves it.
     */
    val viewAttach by bind {
        val v = find<View>(R.id.viewAttach)
        v.gone
        v
    }

    val imageViewAttach by bind { (find(R.id.imageViewAttach) as ImageView).apply { setOnClickListener { sendAttachClick() } } }

    /**
     * Copies the chosen file, overwriting any existing copy, to the path fi.getMenu gives for a
     * fresh file id, so the message and upload use the copy. The size is taken from the source
     * file as a string.
     */
    private fun sendFile(f: File) {
        val fi = MsgAttach()
        fi.size = f.length().toString()
        fi.name = f.name
        val copyFile = f.copyTo(fi.getMenu(sys.getFileID().toString()), true)
        fi.path = copyFile.toString()
        val msg = zz_msg()
        msg.gid = gid
        msg.sender = cfg.getUserDat().uid
        msg.last_time = sys.now()
        msg.add_time = sys.now()
        msg.task_id = task_id
        msg.type = MsgType.file
        msg.txt = Json.objToJson(fi)
        try {
            db.getZzMsg().insert(msg)
        } catch (e: Throwable) {
            df.logException(e, false)
        }
        msg.mid = db.getZzMsg().lastInsertId
        val inst = getInst(ChatActivity::class.java)
        if (inst != null) {
            val activity = inst as ChatActivity
            activity.lvListViewMsg.add(msg)
            activity.lvListViewMsg.update()
            activity.listViewMsg.smoothScrollToPosition(activity.lvListViewMsg.size() - 1)
        }
        SendMsg.postFileMsg(msg, fi, copyFile)
    }

    /**
     * Copies the picture into the cache directory under a fresh file id prefixed to the original
     * name: id 42 and "a.jpg" give "<cache>/42a.jpg", so two pictures with the same name do not
     * overwrite each other. The path points at the copy, the size at the source.
     */
    fun sendPic(pic: File) {
        val msgPic = MsgPic()
        val copyPic = pic.copyTo(df.getCacheDir().plus("/" + sys.getFileID().toString()
                + pic.name), true)
        msgPic.path = copyPic.toString()
        msgPic.size = pic.length().toString()
        val msg = zz_msg()
        msg.gid = gid
        msg.sender = cfg.getUserDat().uid
        msg.last_time = sys.now()
        msg.add_time = sys.now()
        msg.task_id = task_id
        msg.type = MsgType.pic
        msg.txt = Json.objToJson(msgPic)
        try {
            db.getZzMsg().insert(msg)
        } catch (e: Throwable) {
            df.logException(e, false)
        }
        msg.mid = db.getZzMsg().lastInsertId
        val inst = getInst(ChatActivity::class.java)
        if (inst != null) {
            val activity = inst as ChatActivity
            activity.lvListViewMsg.add(msg)
            activity.lvListViewMsg.update()
            activity.listViewMsg.smoothScrollToPosition(activity.lvListViewMsg.size() - 1)
        }
        SendMsg.postPicMsg(msg, msgPic, copyPic)
    }

    /**
     * Same copy scheme as sendPic; the body is a MsgPic with the video's path and size, and the
     * message type is video. postVideoMsg also needs mContext as an Activity.
     */
    fun sendVideo(video: File) {
        val pic = MsgPic()
        val copyVideo = video.copyTo(df.getCacheDir().plus("/" + sys.getFileID().toString()
                + video.name), true)
        pic.path = copyVideo.toString()
        pic.size = video.length().toString()
        val msg = zz_msg()
        msg.gid = gid
        msg.sender = cfg.getUserDat().uid
        msg.last_time = sys.now()
        msg.add_time = sys.now()
        msg.task_id = task_id
        msg.type = MsgType.video
        msg.txt = Json.objToJson(pic)
        try {
            db.getZzMsg().insert(msg)
        } catch (e: Throwable) {
            df.logException(e, false)
        }
        msg.mid = db.getZzMsg().lastInsertId
        val inst = getInst(ChatActivity::class.java)
        if (inst != null) {
            val activity = inst as ChatActivity
            activity.lvListViewMsg.add(msg)
            activity.lvListViewMsg.update()
            activity.listViewMsg.smoothScrollToPosition(activity.lvListViewMsg.size() - 1)
        }
        SendMsg.postVideoMsg(mContext as Activity, msg, pic, copyVideo)
    }

    val imageViewVideo by bind { (find(R.id.imageViewVideo) as ImageView).apply { setOnClickListener { sendVideoClick() } } }

    fun sendVideoClick() {

        // The picker needs an Activity, so context must be one here; each returned file goes to
        // sendVideo.
        Video.getVideoFile(context as Activity) { sendVideo(it) }
    }


    /**
     * Switches to the voice panel and restores the top margin that the other panels remove.
     */
    fun buttSelVoiceClick() {
        showKeyBoard(false)
        viewVoice.show
        cancelMarTop(false)
        viewEdit.gone
        ViewExtra.gone
    }


    fun buttonSelExtClick() {
        showKeyBoard(false)
        viewVoice.gone
        cancelMarTop(true)
        viewEdit.gone
        ViewExtra.show
    }
    //发送文本消息
    fun buttonSendClick() {
        // Whatever the field holds, an empty string included, is sent; the field is then cleared.
        sendText(edit_text_input.text.toString(),task_id)
        edit_text_input.setText("")

    }
    /**
     * Unlike the other types, the body is the plain text, not JSON. tid, not the task_id property,
     * is stored as the task id.
     */
    fun sendText(text: String, tid: String) {
        val msg = zz_msg()
        msg.gid = gid
        msg.sender = cfg.getUserDat().uid
        msg.last_time = sys.now()
        msg.add_time = sys.now()
        msg.task_id = tid
        msg.type = MsgType.text
        msg.txt = text
        try {
            db.getZzMsg().insert(msg)
        } catch (e: Throwable) {
            df.logException(e, false)
        }
        msg.mid = db.getZzMsg().lastInsertId
        val inst = getInst(ChatActivity::class.java)
        if (inst != null) {
            val activity = inst as ChatActivity
            activity.lvListViewMsg.add(msg)
            activity.lvListViewMsg.update()
            activity.listViewMsg.smoothScrollToPosition(activity.lvListViewMsg.size() - 1)
        }
        SendMsg.postTextMsg(msg)
    }


    /**
     * Like buttonSelEditClick, but leaves the top margin as it is and opens the keyboard last.
     */
    fun buttonSelEdit2Click() {
        viewVoice.gone
        viewEdit.show
        ViewExtra.gone
        showKeyBoard(true)
    }


    /**
     * Same steps as buttSelVoiceClick.
     */
    fun buttSelVoice2Click() {
        showKeyBoard(false)
        viewVoice.show
        cancelMarTop(false)
        viewEdit.gone
        ViewExtra.gone
    }

    /**
     * Hold-to-talk: press starts a session; release or cancel sends the dialog's swipCanel while
     * it is showing, otherwise stops or cancels the recognizer; a move shows the swipe tip.
     * Returning true consumes every event, which Android needs on ACTION_DOWN for the later move
     * and up events to arrive.
     */
    val buttonSendVoice by bind {
        (find(R.id.buttonSendVoice) as ImageButton).apply {
            setOnTouchListener { _, event ->

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startSpeak()
                    }
                    MotionEvent.ACTION_UP -> {

                        if (voiceDialog.isShowing) {
                            voiceDialog.swipCanel()
                        } else {
                            SpeechExt.inst.stopListening()
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        voiceDialog.swipTip()
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        if (voiceDialog.isShowing) {
                            voiceDialog.swipCanel()
                        } else {
                            SpeechExt.inst.cancel()
                        }
                    }
                    else -> {
                    }
                }
                true
            }
        }
    }

    fun buttonSendVoiceClick() {

    }


    /**
     * The content view must be set before renderAll and the panel lookups, since every bind block
     * finds its view inside it. The footer starts on the voice panel.
     */
    init {
        if (layId == null) {
            setContentView(R.layout.communication_footer_layout)
        } else {
            setContentView(layId)
        }


        renderAll()
        viewVoice.show
        viewEdit.gone
        ViewExtra.gone

    }
    fun ib_cloudClick()  {

    }
}

/**
 * Finds buttSelVoice2, renders it with a setup that does nothing, and attaches a click handler
 * that calls buttSelVoice2Click; the handler keeps this object as parent to reach the footer.
 */
internal  class ButtSelVoice2Init(val footer:Communication_footer_layout)  : () -> ImageButton {
    override fun invoke(): ImageButton {
        return footer.render<ImageButton>(
                footer.find(R.id.buttSelVoice2),
                (ButtSelVoice2RenderSetup)
            ).onClick(ButtSelVoice2ClickHandler(this))
}

}

internal object ButtSelVoice2RenderSetup : (ImageButton) -> Unit {
    override fun invoke(v: ImageButton) {
        // Nothing to set up when rendering.
}

}

/**
 * Reaches the footer through its parent init object.
 */
internal  class ButtSelVoice2ClickHandler(val parent:ButtSelVoice2Init)  : (ImageButton) -> Unit {
    override fun invoke(it: ImageButton) {
        parent.footer.buttSelVoice2Click()
}

}

/**
 * Same wiring for buttSelVoice, ending in buttSelVoiceClick.
 */
internal  class ButtSelVoiceInit(val footer:Communication_footer_layout)  : () -> ImageButton {
    override fun invoke(): ImageButton {
        return footer.render<ImageButton>(
                footer.find(R.id.buttSelVoice),
                (ButtSelVoiceRenderSetup)
            ).onClick(ButtSelVoiceClickHandler(this))
}

}

internal object ButtSelVoiceRenderSetup : (ImageButton) -> Unit {
    override fun invoke(v: ImageButton) {
        // Nothing to set up when rendering.
}

}

internal  class ButtSelVoiceClickHandler(val parent:ButtSelVoiceInit)  : (ImageButton) -> Unit {
    override fun invoke(it: ImageButton) {
        parent.footer.buttSelVoiceClick()
}

}

/**
 * Same wiring for buttonSelEdit2, ending in buttonSelEdit2Click.
 */
internal  class ButtonSelEdit2Init(val footer:Communication_footer_layout)  : () -> ImageButton {
    override fun invoke(): ImageButton {
        return footer.render<ImageButton>(
                footer.find(R.id.buttonSelEdit2),
                (ButtonSelEdit2RenderSetup)
            ).onClick(ButtonSelEdit2ClickHandler(this))
}

}

internal object ButtonSelEdit2RenderSetup : (ImageButton) -> Unit {
    override fun invoke(v: ImageButton) {
        // Nothing to set up when rendering.
}

}

internal  class ButtonSelEdit2ClickHandler(val parent:ButtonSelEdit2Init)  : (ImageButton) -> Unit {
    override fun invoke(it: ImageButton) {
        parent.footer.buttonSelEdit2Click()
}

}

/**
 * Same wiring for buttonSelEdit, ending in buttonSelEditClick.
 */
internal  class ButtonSelEditInit(val footer:Communication_footer_layout)  : () -> ImageButton {
    override fun invoke(): ImageButton {
        return footer.render<ImageButton>(
                footer.find(R.id.buttonSelEdit),
                (ButtonSelEditRenderSetup)
            ).onClick(ButtonSelEditClickHandler(this))
}

}

internal object ButtonSelEditRenderSetup : (ImageButton) -> Unit {
    override fun invoke(v: ImageButton) {
        // Nothing to set up when rendering.
}

}

internal  class ButtonSelEditClickHandler(val parent:ButtonSelEditInit)  : (ImageButton) -> Unit {
    override fun invoke(it: ImageButton) {
        parent.footer.buttonSelEditClick()
}

}

/**
 * Same wiring for buttonSelExt2, ending in buttonSelExt2Click.
 */
internal  class ButtonSelExt2Init(val footer:Communication_footer_layout)  : () -> ImageButton {
    override fun invoke(): ImageButton {
        return footer.render<ImageButton>(
                footer.find(R.id.buttonSelExt2),
                (ButtonSelExt2RenderSetup)
            ).onClick(ButtonSelExt2ClickHandler(this))
}

}

internal object ButtonSelExt2RenderSetup : (ImageButton) -> Unit {
    override fun invoke(v: ImageButton) {
        // Nothing to set up when rendering.
}

}

internal  class ButtonSelExt2ClickHandler(val parent:ButtonSelExt2Init)  : (ImageButton) -> Unit {
    override fun invoke(it: ImageButton) {
        parent.footer.buttonSelExt2Click()
}

}

/**
 * Same wiring for buttonSelExt, ending in buttonSelExtClick.
 */
internal  class ButtonSelExtInit(val footer:Communication_footer_layout)  : () -> ImageButton {
    override fun invoke(): ImageButton {
        return footer.render<ImageButton>(
                footer.find(R.id.buttonSelExt),
                (ButtonSelExtRenderSetup)
            ).onClick(ButtonSelExtClickHandler(this))
}

}

internal object ButtonSelExtRenderSetup : (ImageButton) -> Unit {
    override fun invoke(v: ImageButton) {
        // Nothing to set up when rendering.
}

}

internal  class ButtonSelExtClickHandler(val parent:ButtonSelExtInit)  : (ImageButton) -> Unit {
    override fun invoke(it: ImageButton) {
        parent.footer.buttonSelExtClick()
}

}

/**
 * Same wiring for the Button buttonSend, ending in buttonSendClick.
 */
internal  class ButtonSendInit(val footer:Communication_footer_layout)  : () -> Button {
    override fun invoke(): Button {
        return footer.render<Button>(
                footer.find(R.id.buttonSend),
                (ButtonSendRenderSetup)
            ).onClick(ButtonSendClickHandler(this))
}

}

internal object ButtonSendRenderSetup : (Button) -> Unit {
    override fun invoke(v: Button) {
        // Nothing to set up when rendering.
}

}

internal  class ButtonSendClickHandler(val parent:ButtonSendInit)  : (Button) -> Unit {
    override fun invoke(it: Button) {
        parent.footer.buttonSendClick()
}

}

/**
 * Hold-to-talk without the microphone permission: explains why it is needed; 授权 asks for it
 * and starts speaking once granted.
 */
internal class ButtonSendVoicePermissionDialog(val footer: Communication_footer_layout) : () -> Unit {
    /**
     * The dialog cannot be cancelled by back or an outside tap, so it closes only through 授权 or
     * 关闭. footer.context must be an Activity for the later permission request.
     */
    override fun invoke() {
        AlertDialog.Builder(footer.context)
                .setTitle("权限申请")
                .setCancelable(false)
                .setMessage("该功能是将语音转化为文字提高输入的方便性和效率,我们需要访问您的麦克风权限。")
                .setPositiveButton("授权", ButtonSendVoicePermissionAuthListener(this))
                .setNegativeButton("关闭", ButtonSendVoiceCancelListener)
                .show()
    }
}

/**
 * Dismisses the dialog, then asks for the record-audio permission.
 */
internal  class ButtonSendVoicePermissionAuthListener(val parent:ButtonSendVoicePermissionDialog)  : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss();
        // The result object keeps this listener as parent, which is how it reaches the footer.
        sys.requestPermission(
            parent.footer.context as Activity,
            Manifest.permission.RECORD_AUDIO,
            ButtonSendVoicePermissionResult(this)
        )
}

}

/**
 * Starts speaking once the record-audio permission is granted.
 */
internal  class ButtonSendVoicePermissionResult(val parent:ButtonSendVoicePermissionAuthListener)  : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        // When granted is false nothing is done.
        if (granted) {
            // Two parent hops reach the object that holds footer.
            parent.parent.footer.startSpeak()
        }
}

}
