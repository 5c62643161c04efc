/*
 * Returns a click handler that opens the task detail page for action|idstr.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.widget.LinearLayout

import com.pelsazo.ds.PageManage

fun ChatActivity.getOnResumeTaskClick(idstr:String):(LinearLayout)->Unit{
return  {
  PageManage.view.go(this,"_id=action|"+idstr) // 任务详情
}
}
