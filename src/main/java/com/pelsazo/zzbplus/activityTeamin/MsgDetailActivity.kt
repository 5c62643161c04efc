/*
 * Shows one chat message in full: the message is looked up in the local database by the id passed
 * through the intent, drawn with a chat list item, and, for voice messages, played back with a
 * play button. A proximity sensor switches the speakerphone while the screen is resumed, and a
 * phone-state listener registered in onCreateEx pauses playback when a call rings. The toolbar
 * menu copies, forwards or revokes the message. setContentView must run before renderAll, because
 * every view binding resolves its view with find.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.support.v7.app.AppCompatActivity
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.http.DownloadFid
import com.pelsazo.zzbplus.model.MsgType
import com.pelsazo.zzbplus.model.MsgVoice
import com.pelsazo.zzbplus.model.api
import com.pelsazo.zzbplus.model.db
import com.pelsazo.zzbplus.model.zz_msg
import com.pelsazo.zzbplus.util.AudioUtil
import com.pelsazo.zzbplus.view.Chat_list_item
import com.pelsazo.zzbplus.view.PopListMenu
import com.pelsazo.zzbplus.view.View_toolbar

import rxaa.df.ActCompat
import rxaa.df.Clip
import rxaa.df.FileExt
import rxaa.df.Json
import rxaa.df.audioManager as contextAudioManager
import rxaa.df.df
import rxaa.df.gone
import rxaa.df.onClick
import rxaa.df.powerManager
import rxaa.df.sensorManager
import rxaa.df.show
import android.content.Context
import android.content.Intent
import rxaa.df.ActivityEx

class MsgDetailActivity : ActCompat(), SensorEventListener {
    /**
     * Read from the intent extra; when it is null, msg and msgVoice are null, so no item is drawn,
     * viewPlay is hidden and startSound does nothing.
     */
    var msgId by getStringExtra()

    val msg: zz_msg? by bind {
        // Builds a query on zzMsg with _id equal to the id and reads only the first row, so the
        // result is one message or null when no row matches.
        msgId?.let { id ->
            val session = db.zzMsg.where { eq(it._id, id) }
            session._initSelect()
            session.addCondition()
            val cur = session.connect.db!!.rawQuery(session.sqlStr, session.sqlArgs)
            // The finally block closes the cursor even if cursorToObj throws.
            try {
                if (cur.moveToNext()) session.cursorToObj(cur) else null
            } finally {
                cur.close()
            }
        }
    }

    val msgVoice by bind {
        msg?.let {
            // Only voice messages carry a MsgVoice, parsed from the message's txt JSON; every
            // other type yields null.
            if (it.type != MsgType.voice)
                null
            else
                Json.jsonToObj(it.txt, MsgVoice())
        }
    }

    val audioManager by bind { contextAudioManager }

    val _sensorManager by bind { sensorManager }

    val mProximiny by bind { _sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY) }

    override fun onSensorChanged(event: SensorEvent?) {
        // Speakerphone only while nothing is near the proximity sensor
        event?.let {
            // If the sensor is missing, mProximiny is null, the comparison is false and the
            // speakerphone is turned off.
            FileExt.setSpeakerphoneOn(it.values[0] == mProximiny?.maximumRange)
        }

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }


    /**
     * Each action first checks that msg is non-null, so with no loaded message the items do
     * nothing.
     */
    val popMenu by bind {
        PopListMenu(this)
                .addItem("复制") { msg?.run { Clip.copy(contentText, this@MsgDetailActivity); df.msg("已复制到粘贴板") } }
                .addItem("转发") { msg?.run { startActivity(this@MsgDetailActivity._ShareSelectActivity(contentText, this)) } }
                .addItem("撤销") {
                    // Once the server accepts the revoke, cancel() runs on the message and the
                    // screen then closes.
                    msg?.run {
                        api.msgCancel(_id)
                                .ok {
                                    cancel()
                                    finish()
                                }

                    }
                }

    }

    val viewToolbar by bind {
        View_toolbar(context as AppCompatActivity, find(R.id.viewToolbar), "详细")
                .setMenu(popMenu, true)
    }


    val window_layout by bind { find(R.id.window_layout) as LinearLayout }
    val msg_container by bind { find(R.id.msg_container) as LinearLayout }

    val viewChatItem by bind { Chat_list_item(context, find(R.id.viewChatItem)) }


    val ll_task_todo by bind { find(R.id.ll_task_todo) as LinearLayout }


    val viewBotButton by bind {
        (find(R.id.viewBotButton) as LinearLayout).render { gone }
    }
    val icon_task by bind { find(R.id.icon_task) as ImageView }

    val text_task by bind {
        (find(R.id.text_task) as TextView).render {

        }
    }
    val viewAddApprove by bind {
        find(R.id.viewAddApprove) as LinearLayout
    }
    val textViewApprove by bind {
        (find(R.id.textViewApprove) as TextView).render {

        }
    }


    val viewPlay by bind {
        (find(R.id.viewPlay) as LinearLayout).render {
            // Evaluated by renderAll, so the play area is visible only when msgVoice was parsed.
            if (msgVoice == null) gone else show
        }
    }
    val imagePlay by bind { (find(R.id.imagePlay) as ImageView).onClick { startSound() } }

    override fun onCreateEx() {
        setContentView(R.layout.activity_msg_detail)

        renderAll()
        msg?.also {
            // Drawn after renderAll, at position 0.
            viewChatItem.showItem(it, 0)
        }
        listenPhone()
        // Playback starts right away; startSound returns without effect unless there is a voice
        // message with a non-empty fid.
        startSound()


    }


    internal fun pauseSound() {
        if (msg == null || msg!!.fid == "" || msgVoice == null) return

        // Acts only while AudioUtil reports playback and passes imagePlay with the fid's address.
        if (AudioUtil.getInstence().isPlaying) {
            AudioUtil.getInstence().startPlaying(imagePlay, DownloadFid.fidMenu(msg!!.fid).toString(), null)

        }

    }

    fun stopSound() {
        AudioUtil.getInstence().stopPlaying()
    }

    fun startSound() {
        if (msg == null || msg!!.fid == "" || msgVoice == null) {
        } else {
            // Downloads the sound for the fid and hands imagePlay to the download so it can play
            // it.
            DownloadFid(msg!!.fid).activity(context).downSound(imagePlay)
        }
    }

    internal fun listenPhone() {
        var tm: TelephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        // listenPhone and cancelPhone must pass this same phoneLister object, because LISTEN_NONE
        // only unregisters the listener it is given.
        tm.listen(phoneLister, PhoneStateListener.LISTEN_CALL_STATE)
    }

    internal fun cancelPhone() {
        var tm: TelephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        tm.listen(phoneLister, PhoneStateListener.LISTEN_NONE)
    }

    val TAG: String = "wwwwwwwwwwwwwwwwww"

    internal var phoneLister: PhoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String) {

            Log.i(TAG, "[Listener]电话号码:" + incomingNumber)
            when (state) {
                TelephonyManager.CALL_STATE_IDLE -> Log.i(TAG, "[Listener]电话挂断:" + incomingNumber)
                // Only a ringing call changes playback; idle and off-hook are only logged.
                TelephonyManager.CALL_STATE_RINGING -> {
                    pauseSound()
                    Log.i(TAG, "[Listener]等待接电话:" + incomingNumber)
                }
                TelephonyManager.CALL_STATE_OFFHOOK -> Log.i(TAG, "[Listener]通话中:" + incomingNumber)
            }
            super.onCallStateChanged(state, incomingNumber)
        }
    }

    override fun onPreDraw() {

    }

    override fun onResumeEx() {
        // Registered on resume and unregistered on pause, so the speakerphone only changes while
        // the screen is in the foreground.
        _sensorManager?.registerListener(this, mProximiny, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onPauseEx() {
        _sensorManager?.unregisterListener(this)
        // Pausing only while the screen is on leaves playback running when the pause happens with
        // the screen off.
        if (powerManager.isScreenOn)
            pauseSound()
    }

    override fun onDestoryEx() {
        // Stops playback and removes the phone listener so neither outlives the activity.
        stopSound()
        cancelPhone()
    }


}

/**
 * Activity Intent创建器
 */
fun Context?._MsgDetailActivity(msgId:String): Intent {
    // addIntentPara stores a block that receives the created MsgDetailActivity and assigns msgId,
    // which the msg binding then reads.
    val intent = Intent(this, MsgDetailActivity::class.java)

    ActivityEx.addIntentPara(intent) {
        val act = it as MsgDetailActivity
        act.msgId=msgId
    }
    return intent;
}
