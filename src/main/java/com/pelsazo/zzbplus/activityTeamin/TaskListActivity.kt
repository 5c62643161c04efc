/*
 * Shows the user's to-do tasks in a pull-to-refresh list and lets them jump to today's task or
 * start creating a new one. Views and helpers are declared as bind delegates. showList ties the
 * list adapter lvListViewTask, the pull view and the taskList API together. The scroll listener
 * and onToday read that same adapter, and addTask and updateTask change its data and then call
 * update().
 */
package com.pelsazo.zzbplus.activityTeamin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.customView.PullRefresh
import com.pelsazo.zzbplus.model.TaskInfo
import com.pelsazo.zzbplus.model.apiZZB
import com.pelsazo.zzbplus.model.db
import com.pelsazo.zzbplus.view.PopListMenu
import com.pelsazo.zzbplus.view.ShowPullList
import com.pelsazo.zzbplus.view.View_toolbar
import com.pelsazo.zzbplus.view.toItem_taskList
import rxaa.df.ActCompat
import rxaa.df.ActivityEx
import rxaa.df.df
import rxaa.df.getGone
import rxaa.df.getShow
import rxaa.df.getString
import rxaa.df.isScrollTop
import rxaa.df.onClick

/**
 * 待办事项
 */
class TaskListActivity : ActCompat() {

    override fun onPreDraw() {
    }

    override fun onCreateEx() {
        // The bound views below are found in this layout, so it is set before any of them is used.
        setContentView(R.layout.activity_task_list)
        imagebutton_today.onClick {
            onToday()
        }
        imagebutton_add.onClick {
            startActivity(_TaskEditActivity(""))
        }

        // This is the first use of showList, which builds the adapter and attaches the API call.
        showList.initData(0,true)
        listViewTask.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The "today" button is hidden while the list is scrolled to its top and shown
                // once it leaves the top.
                if (listViewTask.isScrollTop()) {
                    imagebutton_today.getGone()
                } else {
                    imagebutton_today.getShow()
                }
            }
        })
    }

    /**
     * Returns the index of the first task whose endate equals today's date without time, or -1 for
     * a null list, an empty list or no match. For example, if only the second of three tasks is
     * due today, the result is 1.
     */
    fun findTodayIndex(li: List<TaskInfo>?): Int {
        if (li == null || li.size < 1) {
            return -1
        }
        for (i in li.indices) {
            if (li[i].endate == df.calendar().getString(showTime = false))
                return i
        }
        return -1
    }

    val imagebutton_add by bind<ImageView> { find(R.id.imagebutton_add) }
    val imagebutton_today by bind<ImageView> { find(R.id.imagebutton_today) }

    val popMenu by bind {
        PopListMenu(this)
                .addItem("新建多人讨论组") {
                    startActivity(_ChooseMemberActivity())
                }
    }

    val pullView1 by bind<PullRefresh> { find(R.id.pullView1) }

    val listViewTask by bind<RecyclerView> { find(R.id.listViewTask) }

    val viewToolbar: View_toolbar by bind {
        View_toolbar(this, find(R.id.viewToolbar), "待办任务")
    }

    internal fun onToday() {
        // Searches the adapter's current data, so tasks that are not loaded yet are never found.
        val id = findTodayIndex(lvListViewTask.data)

        if (id >= 0)
            listViewTask.smoothScrollToPosition(id)
        else
            df.msg("没有今日任务!")
    }

    override fun onResumeEx() {

    }

    override fun onPauseEx() {

    }

    fun addTask(task: TaskInfo) {
        // Inserting at position 0 puts the new task at the head of the list.
        lvListViewTask.add(0, task)
        lvListViewTask.update()
    }

    fun updateTask(task: TaskInfo) {
        // Only the first task with a matching id is replaced. If no id matches, the list and the
        // view stay unchanged.
        for (i in 0 until lvListViewTask.data.size) {
            val tid = lvListViewTask.get(i) as TaskInfo
            if (task.id == tid.id) {
                lvListViewTask.data[i] = task
                lvListViewTask.update()
                return
            }
        }
    }

    override fun onDestoryEx() {

    }

    val lvListViewTask by bind {
        listViewTask.toItem_taskList(context)
    }

    val showList by bind<ShowPullList<TaskInfo, String>> {
        // Items are keyed by their id. Each request sends the id of pullIns.currentDat(), or null
        // when that returns nothing.
        ShowPullList(context, lvListViewTask, pullView1, { it.id }, { db.taskInfo }).also {
            it.newRefresh = true
            it.setApi { pullIns ->
                apiZZB.taskList(pullIns.currentDat()?.id)
                        .hideProg().activity(this@TaskListActivity)
                        .failed { onApiRespFailed(it) }
                        .ok { onApiRespOK(pullIns, it.Res) }
            }
        }
    }


}

/**
 * Builds an Intent for TaskListActivity. The registered lambda only casts the started activity to
 * TaskListActivity.
 */
fun Context?._TaskListActivity(): Intent {
    val intent = Intent(this, TaskListActivity::class.java)
    ActivityEx.addIntentPara(intent) { act: Activity ->
        act as TaskListActivity
    }
    return intent
}
