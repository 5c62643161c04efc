/*
 * Returns a handler that, when ds holds idstr, stores that entry's _d object in d and shows its
 * customer name as task info.
 */
package com.pelsazo.zzbplus.activityTeamin

import kotlin.jvm.internal.Ref

import org.json.JSONObject

fun ChatActivity.getOnResumeCustomInfo(idstr:String, d:Ref.ObjectRef<JSONObject>):(JSONObject)->Unit{
  return {
    if( it.getJSONObject("ds").has(idstr)){
      d.element = it.getJSONObject("ds").getJSONObject(idstr).getJSONObject("_d")
      textViewTaskInfo.text = "客户:" + d.element.getString("cu_name")
    }

  }

}
