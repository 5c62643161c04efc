/*
 * Returns a handler that stores the idstr entry's _d object in d and shows its oppname as project
 * info.
 */
package com.pelsazo.zzbplus.activityTeamin

import kotlin.jvm.internal.Ref

import org.json.JSONObject

fun ChatActivity.getOnResumeProjectInfo(idstr:String, d:Ref.ObjectRef<JSONObject>, isShow:Ref.BooleanRef):(JSONObject)->Unit{
  return  {
    try {

      d.element=  it.getJSONObject("ds").getJSONObject(idstr).getJSONObject("_d")
      textViewTaskInfo.text = "项目:" + d.element.getString("oppname")
    } catch (e: Exception) {
      // Missing keys set isShow false.
      isShow.element = false
    }

  }
}
