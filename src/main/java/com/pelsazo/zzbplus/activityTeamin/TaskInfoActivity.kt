/*
 * Shows one task read-only and offers actions on it. task is read once from db.taskInfo;
 * onResumeEx fetches the task again through TaskInfo.get, and showData records that copy in
 * shownTask, which the quick button prefers. When the loaded task's notMyself() is false, a
 * toolbar menu offers edit and delete. The quick button ends or cancels the task through
 * apiZZB.taskState and pushes the change to the local database, the task list screen and this
 * view. The companion inst exposes the live instance from onCreateEx until onDestoryEx.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.content.Intent
import rxaa.df.ActivityEx
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.customView.PullRefresh
import com.pelsazo.zzbplus.model.db
import com.pelsazo.zzbplus.model.TaskInfo
import com.pelsazo.zzbplus.model.apiZZB
import com.pelsazo.zzbplus.model.zz_msg
import com.pelsazo.zzbplus.util.TextClick
import com.pelsazo.zzbplus.view.Communication_footer_layout
import com.pelsazo.zzbplus.view.Dialog_ok
import com.pelsazo.zzbplus.view.DialogList
import com.pelsazo.zzbplus.view.PopListMenu
import com.pelsazo.zzbplus.view.View_toolbar
import com.pelsazo.zzbplus.view.toItem_todo_chatList
import rxaa.df.ActCompat
import rxaa.df.df
import rxaa.df.getInst
import rxaa.df.gone
import rxaa.df.onClick
import rxaa.df.show

fun Context?._TaskInfoActivity(tid: String): Intent {
    val intent = Intent(this, TaskInfoActivity::class.java)
    ActivityEx.addIntentPara(intent, { act ->
        act as TaskInfoActivity
        act.tid = tid
    })
    return intent
}


class TaskInfoActivity : ActCompat() {

    var tid = ""

    /**
     * Null when no local row has id tid; it supplies the group id and the ownership check for the
     * menu.
     */
    val task: TaskInfo? by bind {

        db.taskInfo.where {
            eq(it.id, tid)
        }.toOne()

    }

    /**
     * The task last passed to showData; task_quik acts on it before falling back to task.
     */
    private var shownTask: TaskInfo? = null

    val popMenu by bind {
        PopListMenu(this)
                .setWidth(120)
                .apply {
                    addItem("编辑") {
                        startActivity(_TaskEditActivity(tid))
                    }
                    addItem("删除") {
                        // After confirmation the server delete runs first. Only on success is the
                        // local row deleted and this screen and any open ChatActivity closed.
                        Dialog_ok(this@TaskInfoActivity).show("删除待办?") {
                            apiZZB.taskDel(tid).ok {
                                db.taskInfo.where {
                                    eq(it.id, tid)
                                }.delete()
                                finish()
                                getInst(ChatActivity::class.java)?.finish()
                            }
                        }

                    }
                }
    }

    val viewToolbar: View_toolbar by bind {
        View_toolbar(context as AppCompatActivity, find<View>(R.id.viewToolbar), "详细").apply {
            // A null task compares unequal to false, so it gets no menu.
            if (task?.notMyself() == false)
                setMenu(popMenu, true)
        }
    }


    val pullToRefreshView1: PullRefresh by bind {
        find<PullRefresh>(R.id.pullToRefreshView1).disableFooter().disableHeader()
    }

    val textView1: TextView by bind { render(find<TextView>(R.id.textView1)) { } }
    val task_exer: TextView by bind { render(find<TextView>(R.id.task_exer)) { } }
    val line1: View by bind { find<View>(R.id.line1) }
    val viewKehu: View by bind { find<View>(R.id.viewKehu) }
    val imageViewKehu: ImageView by bind { find<ImageView>(R.id.imageViewKehu) }
    val textView3: TextView by bind { render(find<TextView>(R.id.textView3)) { } }
    val task_date: TextView by bind { render(find<TextView>(R.id.task_date)) { } }
    val line2: View by bind { find<View>(R.id.line2) }
    val textView5: TextView by bind { render(find<TextView>(R.id.textView5)) { } }
    val task_quik: ImageButton by bind {
        render(find<ImageButton>(R.id.task_quik).onClick {
            (shownTask ?: task)?.apply { taskQuickClick(this) }
        }) { }
    }
    val task_content: TextView by bind { render(find<TextView>(R.id.task_content)) { } }
    val line3: View by bind { find<View>(R.id.line3) }
    val task_kehu by bind { find<TextView>(R.id.task_kehu) }
    val task_creater: TextView by bind { render(find<TextView>(R.id.task_creater)) { } }
    val task_create_date: TextView by bind { render(find<TextView>(R.id.task_create_date)) { } }
    val taskState: TextView by bind { render(find<TextView>(R.id.taskState)) { } }
    val taskID: TextView by bind { render(find<TextView>(R.id.taskID)) { } }

    val list_chat by bind { find<LinearLayout>(R.id.list_chat) }

    val communication_footer by bind {
        // Created with the task's gid, or with an empty string when no task was found, and starts
        // hidden.
        Communication_footer_layout(this, find<View>(R.id.communication_footer), task?.gid ?: "", tid).apply {
            gone
        }
    }

    val lve by bind {
        list_chat.toItem_todo_chatList(this)

    }


    val viewContact: LinearLayout by bind { find<LinearLayout>(R.id.viewContact) }
    val textContact: TextView by bind { render(find<TextView>(R.id.textContact)) { } }
    val imageContact: ImageView by bind { find<ImageView>(R.id.imageContact) }

    /**
     * 快捷按钮
     */
    fun taskQuickClick(task: TaskInfo) {


        DialogList(this)
                .addItem("结束任务") {
                    // Sends status 2 here and 3 for cancelling below. A failed local update is
                    // only logged; the list screen and this view still get the new status.
                    apiZZB.taskState(task.id, 2).ok {
                        task.status = 2
                        try {
                            db.taskInfo.update(task)
                        } catch (e: Throwable) {
                            df.logException(e, false)
                        }
                        getInst(TaskListActivity::class.java)?.updateTask(task)

                        showData(task)
                        df.msg("已结束")
                    }
                }
                .addItem("取消任务") {
                    apiZZB.taskState(task.id, 3).ok {
                        task.status = 3
                        try {
                            db.taskInfo.update(task)
                        } catch (e: Throwable) {
                            df.logException(e, false)
                        }
                        getInst(TaskListActivity::class.java)?.updateTask(task)
                        showData(task)
                        df.msg("已取消")
                    }
                }.show()
    }


    fun showData(task: TaskInfo) {
        shownTask = task
        task_exer.text = task.whoNames()
        // Null content is replaced with an empty string in the task object itself before TextClick
        // renders it.
        if (task.content == null) {
            task.content = ""
        }

        TextClick.setTextSpan(this, task_content, task.content)

        task_date.text = task.endate + " " + task.entime
        task_create_date.text = task.creatstm
        // The creator name is looked up by owner joined with the value from getccn.
        task_creater.text = cfg.getPeopleName(task.owner + cfg.userDat.getccn())
        // The quick button is hidden whenever notMyself() reports true.
        if (task.notMyself()) {
            task_quik.gone
        } else {
            task_quik.show
        }

        taskState.text = task.state
        taskID.text = task.id.toString()

        task_kehu.text = task.cu_id.show
        textContact.text = task.con_id.show

        //联系人
        if (task.con_id.real > 0) {
            imageContact.show
            viewContact.onClick {
            }
        } else {
            imageContact.gone

        }
        //客户
        if (task.cu_id.real > 0) {
            imageViewKehu.show
            viewKehu.onClick {
            }
        } else {
            imageViewKehu.gone
        }

    }

    override fun onCreateEx() {
        setContentView(R.layout.activity_task_info)
        renderAll()

        // Set after renderAll and cleared in onDestoryEx.
        inst = this
    }

    fun newMsg(msg: zz_msg) {
        // Only messages for this task's group are added. The message goes before the first entry
        // with a smaller _id, and the return leaves newMsg, so the append below runs only when no
        // entry is smaller. For example, ids 9,5 with a new 7 give 9,7,5.
        if (msg.gid == task?.gid) {
            lve.data.forEachIndexed { i, it ->
                if (msg._id > it._id) {
                    lve.add(i, msg)
                    return

                }
            }
            lve.add(msg)
        }
    }

    override fun onResumeEx() {
        // Fetches the task by tid on every resume and shows it when the callback delivers it.
        TaskInfo.get(tid) {
            showData(it)
        }


        isFirst()
    }

    override fun onPreDraw() {

    }

    override fun onPauseEx() {


    }

    override fun onDestoryEx() {
        inst = null
    }

    companion object {

        /**
         * Null whenever no TaskInfoActivity is between onCreateEx and onDestoryEx.
         */
        var inst: TaskInfoActivity? = null

    }


}
