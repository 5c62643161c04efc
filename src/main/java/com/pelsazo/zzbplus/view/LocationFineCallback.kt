/*
 * Last step of the location chain, which turns a picked BDLocation into a map message. The address
 * and coordinates go into a MapTxt, which is stored as JSON in a new zz_msg of type map. The
 * message is inserted locally and given the new row id. It is then added to the chat screen if one
 * is open, and posted. The gid and task_id come from the object five outer hops up.
 */
package com.pelsazo.zzbplus.view

import com.baidu.location.BDLocation
import com.pelsazo.zzbplus.activityTeamin.ChatActivity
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

internal class LocationFineCallback(val outer: LocationFineResultHandler) : Func1<BDLocation> {
	override fun run(location: BDLocation) {
		val mapTxt = MapTxt()
		mapTxt.text = location.addrStr
		mapTxt.latitude = location.latitude
		mapTxt.longitude = location.longitude

		// The hops are the fine handler, the coarse handler, the coarse click listener, the
		// LocationTapHandler, and then that handler's outer.
		val gid = outer.outer.outer.outer.outer.gid
		val task_id = outer.outer.outer.outer.outer.task_id
		val msgObj = zz_msg()
		msgObj.gid = gid
		msgObj.sender = cfg.userDat.uid
		// sys.now() is called twice, so last_time and add_time can differ slightly.
		msgObj.last_time = sys.now()
		msgObj.add_time = sys.now()
		msgObj.task_id = task_id
		msgObj.type = MsgType.map
		msgObj.txt = Json.objToJson(mapTxt)

		// Store the message locally so it gets an id
		try {
			db.zzMsg.insert(msgObj)
		} catch (e: Throwable) {
			df.logException(e, false)
			// A failed insert is logged and ends the method, so the message is neither shown nor
			// posted.
			return
		}
		// lastInsertId must be read straight after this insert, before any other insert into
		// zzMsg.
		msgObj.mid = db.zzMsg.lastInsertId

		// Show it in the open chat screen, if there is one
		val inst = getInst(ChatActivity::class.java)
		if (inst != null) {
			val activity = inst as ChatActivity
			activity.lvListViewMsg.add(msgObj)
			activity.lvListViewMsg.update()
			// Scrolls to the last index, size minus one, where the new message was just added.
			activity.listViewMsg.smoothScrollToPosition(activity.lvListViewMsg.size() - 1)
		}

		// Posting happens whether or not a chat screen was open.
		SendMsg.postTextMsg(msg = msgObj)
	}
}
