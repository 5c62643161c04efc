package com.pelsazo.zzbplus.activityTeamin

import kotlin.jvm.internal.Ref

import org.json.JSONObject

/** Shows the project subject; if the project data can't be read, access is marked as denied. */
internal fun ChatActivity.projectInfoLoaded(d: Ref.ObjectRef<JSONObject?>, isShow: Ref.BooleanRef,
        idstr: String): (JSONObject) -> Unit = { res ->
            try {
                // A missing ds, idstr or _d key, or no subject, throws; the catch then denies
                // access.
                d.element = res.getJSONObject("ds").getJSONObject(idstr).getJSONObject("_d")
                textViewTaskInfo.text = "项目:${d.element!!.getString("subject")}"
            }catch (e:Exception)
            {
                isShow.element = false
            }
        }
