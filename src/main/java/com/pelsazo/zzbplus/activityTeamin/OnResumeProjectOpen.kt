/*
 * Returns a click handler that opens the project page for idstr while isShow is still true, and
 * otherwise shows a no-permission notice.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.widget.LinearLayout

import com.pelsazo.ds.PageManage

import kotlin.jvm.internal.Ref

import rxaa.df.df

fun ChatActivity.getOnResumeProjectOpen(idstr:String, isShow:Ref.BooleanRef):(LinearLayout)->Unit{
  return  { view ->
    if (isShow.element) {
      PageManage.view.go(this,"_id="+idstr) // 打开项目

    } else {
      df.msg("注意：您没有该项目的权限")
    }
  }
}
