/*
 * Handles a tap on the location button. If both coarse and fine location permissions are granted,
 * it opens the map screen at once. Otherwise a dialog asks for the two permissions one after the
 * other. The map activity receives a callback through the intent. That callback builds a map
 * message from the picked address and coordinates, stores it locally, shows it in an open chat
 * list and posts it.
 */
package com.pelsazo.zzbplus.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.pelsazo.ds.activity.tianditu.TdtMapActivity
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.activityTeamin.ChatActivity
import com.pelsazo.zzbplus.model.db
import com.pelsazo.zzbplus.model.MapTxt
import com.pelsazo.zzbplus.model.MsgType
import com.pelsazo.zzbplus.model.SendMsg
import com.pelsazo.zzbplus.model.zz_msg
import com.pelsazo.zzbplus.util.sys
import rxaa.df.ActivityEx
import rxaa.df.Json
import rxaa.df.df
import rxaa.df.getInst

/** Location button: checks permissions, opens the map and sends the picked location as a map message. */
internal class LocationClickHandler(
    private val footer: Communication_footer_layout,
    private val alertContext: Context,
) : Function1<ImageView, Unit> {
    override fun invoke(view: ImageView) {
        fun hasLocationPermission(): Boolean {
            val coarse = ActivityCompat.checkSelfPermission(footer.context as Activity, Manifest.permission.ACCESS_COARSE_LOCATION)
            val fine = ActivityCompat.checkSelfPermission(footer.context as Activity, Manifest.permission.ACCESS_FINE_LOCATION)
            // Both must be granted; if either is missing, the user goes through the permission
            // dialog instead.
            return (coarse == PackageManager.PERMISSION_GRANTED && fine == PackageManager.PERMISSION_GRANTED)
        }

        fun openMap() {
            footer.context.startActivity(Intent(footer.context, TdtMapActivity::class.java).also {
                // The callback runs with the started activity, and casting it to TdtMapActivity
                // relies on the intent targeting that class; the starting position -1.0, -1.0 is
                // passed as given.
                ActivityEx.addIntentPara(it) { act: Activity ->
                    (act as TdtMapActivity).setData(-1.0, -1.0) { data: TdtMapActivity.KXZ_TdtMapCallBackData ->
                        val msg = zz_msg().apply {
                            gid = footer.gid
                            sender = cfg.userDat.uid
                            last_time = sys.now()
                            add_time = sys.now()
                            task_id = footer.task_id
                            type = MsgType.map
                            // The address and coordinates are serialized as JSON into the message
                            // text, so readers must parse txt as MapTxt.
                            txt = Json.objToJson(MapTxt().apply {
                                text = data.addr
                                latitude = data.mlat
                                longitude = data.mLon
                            })
                        }
                        try {
                            db.zzMsg.insert(msg)
                        } catch (e: Throwable) {
                            df.logException(e, false)
                            // If the insert fails, the message is neither shown nor posted.
                            return@setData
                        }
                        // The id is read from the table's last insert right after this insert, so
                        // the shown and posted message carries it.
                        msg.mid = db.zzMsg.lastInsertId
                        // Show the new message right away if the chat screen is open
                        val inst = getInst(ChatActivity::class.java)
                        if (inst != null) {
                            val activity = inst as ChatActivity
                            activity.lvListViewMsg.add(msg)
                            activity.lvListViewMsg.update()
                            // The last index, size minus one, is the message just added.
                            activity.listViewMsg.smoothScrollToPosition(activity.lvListViewMsg.size() - 1)
                        }
                        // Posting happens whether or not the chat screen is open.
                        SendMsg.postTextMsg(msg)
                    }
                }
            })
        }

        if (hasLocationPermission()) {
            openMap()
        } else {
            AlertDialog.Builder(alertContext)
                .setTitle("权限申请").setCancelable(false)
                .setMessage("该功能需要获取您当前的位置信息,我们需要访问您的位置信息权限").setPositiveButton("授权") { dlg, _ ->
                    dlg.dismiss()
                    // Fine permission is only asked after coarse is granted, and a denial at
                    // either step ends the flow without opening the map.
                    sys.requestPermission(footer.context as Activity, Manifest.permission.ACCESS_COARSE_LOCATION) {
                        if (!it) return@requestPermission
                        sys.requestPermission(footer.context as Activity, Manifest.permission.ACCESS_FINE_LOCATION) {
                            if (!it) return@requestPermission
                            openMap()
                        }
                    }
                }.setNegativeButton("关闭") { _, _ -> }.show()
        }
    }
    }
