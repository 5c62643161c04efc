/*
 * Wraps a list of TaskInfo in a Res field, empty by default.
 */
package com.pelsazo.zzbplus.model

class TaskInfoList {
    var Res: ArrayList<TaskInfo> = ArrayList()
}
