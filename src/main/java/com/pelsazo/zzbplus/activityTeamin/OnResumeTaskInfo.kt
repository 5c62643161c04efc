/*
 * Returns a handler that shows the task end date as its deadline and makes a click on the task
 * view open the detail page.
 */
package com.pelsazo.zzbplus.activityTeamin

import com.pelsazo.zzbplus.model.TaskInfo

import rxaa.df.onClick

fun ChatActivity.getOnResumeTaskInfo(idstr:String):(TaskInfo)->Unit{
return { task ->

  textViewTaskInfo.text = "期限:" + task.endate
  viewTask.onClick(getOnResumeTaskClick(idstr))
}

}
