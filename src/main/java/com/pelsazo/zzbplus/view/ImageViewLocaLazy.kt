/*
 * Builds the footer's location button on demand: invoking the object finds the ImageView and
 * attaches a click handler. The handler needs both coarse and fine location permission. With both,
 * it opens the map activity; without them, it shows a dialog that requests coarse and then fine.
 * The BDLocation the map reports becomes a JSON map message. That message is saved locally, added
 * to an open ChatActivity's list if one exists, and then posted.
 */
package com.pelsazo.zzbplus.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AlertDialog
import android.widget.ImageView
import com.baidu.location.BDLocation
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.activityTeamin.ChatActivity
import com.pelsazo.zzbplus.activityTeamin._BaiduMapActivity
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.model.MapTxt
import com.pelsazo.zzbplus.model.MsgType
import com.pelsazo.zzbplus.model.SendMsg
import com.pelsazo.zzbplus.model.db
import com.pelsazo.zzbplus.model.zz_msg
import com.pelsazo.zzbplus.util.sys
import rxaa.df.Func1
import rxaa.df.Json
import rxaa.df.df
import rxaa.df.getInst
import rxaa.df.onClick

/**
 * The footer supplies the view lookup and the chat ids; context is used only to build the
 * permission dialog.
 */
internal class ImageViewLocaLazy(private val footer: Communication_footer_layout, private val context: Context) : () -> ImageView {
    override fun invoke(): ImageView {

        return footer.find<ImageView>(R.id.imageViewLoca).onClick {

            // Permissions are checked on every click, not when the view is created, so a grant
            // made elsewhere takes effect on the next tap.
            val ACCESS_COARSE_LOCATION = ActivityCompat.checkSelfPermission(footer.context as Activity, Manifest.permission.ACCESS_COARSE_LOCATION)

            val ACCESS_FINE_LOCATION = ActivityCompat.checkSelfPermission(footer.context as Activity, Manifest.permission.ACCESS_FINE_LOCATION)

            // Both must be granted; if either is missing, the dialog path runs instead.
            if (ACCESS_COARSE_LOCATION == PackageManager.PERMISSION_GRANTED && ACCESS_FINE_LOCATION == PackageManager.PERMISSION_GRANTED) {


                // The callback receives the BDLocation that the map activity reports.
                footer.context.startActivity(footer.context._BaiduMapActivity(null, null, Func1<BDLocation> { location ->


                    var mapTxt = MapTxt()
                    // Only the address text, latitude and longitude are kept; they are serialized
                    // into msg.txt below.
                    mapTxt.text = location.addrStr
                    mapTxt.latitude = location.latitude
                    mapTxt.longitude = location.longitude

                    // gid and task_id are read from the footer when the location arrives, not when
                    // the button was clicked.
                    val gid = footer.gid
                    val task_id = footer.task_id
                    val msg = zz_msg()
                    msg.gid = gid
                    msg.sender = cfg.userDat.uid
                    msg.last_time = sys.now()
                    msg.add_time = sys.now()
                    msg.task_id = task_id
                    msg.type = MsgType.map
                    msg.txt = Json.objToJson(mapTxt)

                    // Store locally first so the message gets its id
                    try {
                        db.zzMsg.insert(msg)
                    } catch (e: Throwable) {
                        // A failed insert is logged and the callback returns early, so the message
                        // is neither shown nor posted.
                        df.logException(e, false)
                        return@Func1
                    }
                    // lastInsertId has to be read directly after the insert so that mid matches
                    // this row.
                    msg.mid = db.zzMsg.lastInsertId

                    // If getInst yields no ChatActivity, the list update is skipped, but the
                    // message is still saved and posted.
                    val inst = getInst(ChatActivity::class.java)
                    if (inst != null) {
                        val activity = inst as ChatActivity
                        activity.lvListViewMsg.add(msg)
                        activity.lvListViewMsg.update()
                        // size() - 1 is the message just added; with a single message it scrolls
                        // to position 0.
                        activity.listViewMsg.smoothScrollToPosition(activity.lvListViewMsg.size() - 1)
                    }

                    // Posting comes last, after the row has its mid.
                    SendMsg.postTextMsg(msg)

                }))
            } else {
                // setCancelable(false) stops back presses and outside touches from closing the
                // dialog, so the user must choose grant or close.
                AlertDialog.Builder(context)
                        .setTitle("权限申请")
                        .setCancelable(false)
                        .setMessage("该功能需要获取您当前的位置信息,我们需要访问您的位置信息权限")

                        .setPositiveButton("授权") { dialog, which ->

                            sys.requestPermission(footer.context as Activity, "android.permission.ACCESS_COARSE_LOCATION") { b ->
                                if (b) {
                                    // Fine location is requested only after coarse is granted;
                                    // refusing either one ends the flow with no message.
                                    sys.requestPermission(footer.context as Activity, "android.permission.ACCESS_FINE_LOCATION") { b2 ->
                                        if (b2) {
                                            // These message-building steps repeat the
                                            // already-granted branch; a change to one must be
                                            // mirrored in the other.
                                            footer.context.startActivity(footer.context._BaiduMapActivity(null, null, Func1<BDLocation> { location ->
                                                var mapTxt = MapTxt()
                                                mapTxt.text = location.addrStr
                                                mapTxt.latitude = location.latitude
                                                mapTxt.longitude = location.longitude

                                                val gid = footer.gid
                                                val task_id = footer.task_id
                                                val msg = zz_msg()
                                                msg.gid = gid
                                                msg.sender = cfg.userDat.uid
                                                msg.last_time = sys.now()
                                                msg.add_time = sys.now()
                                                msg.task_id = task_id
                                                msg.type = MsgType.map
                                                msg.txt = Json.objToJson(mapTxt)

                                                try {
                                                    db.zzMsg.insert(msg)
                                                } catch (e: Throwable) {
                                                    df.logException(e, false)
                                                    return@Func1
                                                }
                                                msg.mid = db.zzMsg.lastInsertId

                                                val inst = getInst(ChatActivity::class.java)
                                                if (inst != null) {
                                                    val activity = inst as ChatActivity
                                                    activity.lvListViewMsg.add(msg)
                                                    activity.lvListViewMsg.update()
                                                    activity.listViewMsg.smoothScrollToPosition(activity.lvListViewMsg.size() - 1)
                                                }

                                                SendMsg.postTextMsg(msg)
                                            }))
                                        }

                                    }
                                }
                            }

                        }

                        .setNegativeButton("关闭") { dialog, which -> }
                        .show()
            }

        }
    }
}
