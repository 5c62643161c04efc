/*
 * Returns a handler that stores the idstr entry's _d object in d and shows memo0 as field-work
 * info, or title when memo0 is empty.
 */
package com.pelsazo.zzbplus.activityTeamin

import kotlin.jvm.internal.Ref

import org.json.JSONObject

fun ChatActivity.getOnResumeOutInfo(idstr:String, d:Ref.ObjectRef<JSONObject>, isShow:Ref.BooleanRef):(JSONObject)->Unit{
  return {
    try {

      d.element= it.getJSONObject("ds").getJSONObject(idstr).getJSONObject("_d")

      if (d.element.getString("memo0") == "") {
        textViewTaskInfo.text = "外勤:" + d.element.getString("title")
      } else {
        textViewTaskInfo.text = "外勤:" + d.element.getString("memo0")
      }
    } catch (e: Exception) {

      // Any JSON error, such as a missing ds entry, sets isShow false.
      isShow.element = false
    }



  }
}
