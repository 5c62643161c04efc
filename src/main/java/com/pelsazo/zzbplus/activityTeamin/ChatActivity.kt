/*
 * Runs the chat screen for one discussion group, identified by gid. onCreateEx loads the first
 * page of messages and clears the group's unread count in GroupActivity's list. It also starts a
 * 500 ms redraw loop and restores any saved draft. Each onResumeEx fills the task bar from the
 * group's task_id, reading the shared DsClass "ds" JSON cache and fetching the record when it is
 * absent. onResumeEx also routes PushProc new-message pushes to loadNewMsg, and onPauseEx detaches
 * that listener and saves the draft. The companion's inst points at the live screen, so updateMsg
 * and _ChatActivity can edit its list or finish it from outside.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.pelsazo.ds.DsClass
import com.pelsazo.ds.PageManage
import com.pelsazo.ds.apiDS
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.customView.PullRefresh
import com.pelsazo.zzbplus.model.PushProc
import com.pelsazo.zzbplus.model.TaskInfo
import com.pelsazo.zzbplus.model.api
import com.pelsazo.zzbplus.model.db
import com.pelsazo.zzbplus.model.zz_group
import com.pelsazo.zzbplus.model.zz_msg
import com.pelsazo.zzbplus.util.AudioUtil
import com.pelsazo.zzbplus.view.Communication_footer_layout
import com.pelsazo.zzbplus.view.Dialog_edit
import com.pelsazo.zzbplus.view.PopListMenu
import com.pelsazo.zzbplus.view.ShowPullList
import com.pelsazo.zzbplus.view.View_toolbar
import com.pelsazo.zzbplus.view.toChat_list_itemList

import org.json.JSONException
import org.json.JSONObject

import rxaa.df.ActCompat
import rxaa.df.JSONObjBuild
import rxaa.df.ListViewEx
import rxaa.df.df
import rxaa.df.gone
import rxaa.df.hide
import rxaa.df.onClick
import rxaa.df.show
import rxaa.df.ActivityEx

class ChatActivity : ActCompat() {
    var readTask: Runnable? = null

    /**
     * Set only in onDestoryEx; updateListViewLoop checks it together with isFinishing so the
     * self-posting redraw chain stops once the screen is gone.
     */
    private var destroyedEx = false

    /**
     * Group id for this screen, assigned by _ChatActivity through ActivityEx.addIntentPara; addMsg
     * drops messages whose gid differs, and the group lookup keys on it.
     */
    var gid: String? by getStringExtra()

    /**
     * Local row whose _id equals gid; onResumeEx dereferences it with !!, so it throws if the row
     * is missing. startChat only launches directly when a row is found, and otherwise waits for
     * api.groupOne to succeed first.
     */
    val group: zz_group? by bind {
        db.zzGroup.where { it._id eq this@ChatActivity.gid }.first()
    }

    val popMenu: PopListMenu by bind {
        createPopMenu()
    }

    /**
     * Supplies imageTousu and imageAdd, which onResumeEx shows or hides on every resume.
     */
    val viewToolbar: View_toolbar by bind {
        createViewToolbar()
    }

    /**下拉列表控件 */
    val pullView1: PullRefresh by bind { find<PullRefresh>(R.id.pullView1) }

    /**
     * Adapter wrapper over the same listViewMsg view; it holds the zz_msg data that addMsg and
     * updateMsg edit, and update() redraws it.
     */
    val lvListViewMsg: ListViewEx<zz_msg> by bind {
        find<ListView>(R.id.listViewMsg).toChat_list_itemList(context)
    }

    /**
     * Plain ListView handle on the same view, used only for scroll position and count queries in
     * addMsg.
     */
    val listViewMsg: ListView by bind { find<ListView>(R.id.listViewMsg) }

    //界面控件
    val ib_task_icon: ImageButton by bind {
        find<ImageButton>(R.id.ib_task_icon).apply {
            onClick { ib_task_iconClick() }
        }
    }

    val viewTaskMemo: View by bind {
        render(find<View>(R.id.viewTaskMemo)) { _, _ -> }
    }

    val tv_task_count: TextView by bind {
        render(find<TextView>(R.id.tv_task_count)) { _, _ -> }
    }

    val ib_memo_icon: ImageButton by bind {
        find<ImageButton>(R.id.ib_memo_icon).apply {
            onClick { ib_memo_iconClick() }
        }
    }

    val tv_memo_count: TextView by bind {
        render(find<TextView>(R.id.tv_memo_count)) { _, _ -> }
    }

    val memo_red_dot: View by bind { find<View>(R.id.memo_red_dot) }

    val iv_task_new: View by bind { find<View>(R.id.iv_task_new) }

    /**
     * 虚拟键盘
     */
    val communication_footer: Communication_footer_layout by bind {
        // Gets gid and the group's task_id, with "" substituted for null. Its edit_text_input
        // holds the draft that onPauseEx saves and onCreateEx restores.
        Communication_footer_layout(this, find<View>(R.id.communication_footer), gid ?: "", group?.task_id ?: "")
    }

    /**
     * Starts hidden; onResumeEx shows it only when the group has a non-empty task_id.
     */
    val viewTask: LinearLayout by bind {
        return@bind find<LinearLayout>(R.id.viewTask).apply {
            gone
        }
    }

    val textViewTaskInfo: TextView by bind { find<TextView>(R.id.textViewTaskInfo) }

    val textViewTaskDetail: TextView by bind { find<TextView>(R.id.textViewTaskDetail) }

    val listData: ShowPullList<zz_msg, String> by bind {
        getListDataPullList()()
    }

    /**
     * Hook called by addMsg when a message arrives while the user is scrolled away from the
     * bottom; onResumeEx and onPauseEx both reset it to a no-op.
     */
    var showMsg: (msg: zz_msg) -> Unit = fun(msg) {
    }

    ///添加消息到列表
    fun addMsg(msg: zz_msg, show: Boolean = true) {
        // Messages for other groups are ignored, so pushes for any group can be passed in.
        if (msg.gid != gid)
            return

        // The list is kept ascending by _id, scanning from the end because new messages usually
        // belong there. Example: ids [3,5,9] and msg 7: at 9 nothing happens, at 5 it inserts at
        // index 2, giving [3,5,7,9]. An equal _id returns without change. If no item is smaller or
        // equal, including an empty list, the loop ends and the message is appended.
        for (ii in lvListViewMsg.size() - 1 downTo 0) {
            val item = lvListViewMsg[ii]

            if (msg._id > item._id) {
                lvListViewMsg.add(ii + 1, msg)
                if (show) {
                    // count is read after the insert. With count 20, last visible 17 is below 18,
                    // so showMsg is called and the view does not jump. Last visible 18 or 19 means
                    // the user is at the bottom, so it scrolls smoothly to row 19.
                    if (listViewMsg.lastVisiblePosition < listViewMsg.count - 2) {
                        showMsg(msg)
                    } else {
                        listViewMsg.smoothScrollToPosition(listViewMsg.count - 1)
                    }
                }
                lvListViewMsg.update()
                return
            }
            if (msg._id == item._id) {
                return
            }
        }

        lvListViewMsg.add(msg)
        lvListViewMsg.update()
    }

    fun loadNewMsg() {
        // Reloads from page 0, so messages that arrived while paused or via push are picked up;
        // duplicates are the list loader's concern, not addMsg's.
        listData.initData(0)
    }

    /**切换讨论组时加载讨论组中的任务栏信息*/
    @SuppressLint("SetTextI18n")
    @Throws(JSONException::class)
    override fun onResumeEx() {

        // The complaint button is shown and rebound on every resume; tapping it hands a fixed web
        // address to the system with ACTION_VIEW.
        viewToolbar.imageTousu.show
        viewToolbar.imageTousu.onClick {
            //投诉按钮点击事件
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val contentUrl = Uri.parse("https://complaints.example/complain.html")
            intent.data = contentUrl
            startActivity(intent)

        }

        // task_id picks the task-bar content. A digits-only id gets the deadline from TaskInfo.
        // Ids containing "customer" show the customer name, ids starting "tx_action|" show a
        // field-work title, and ids starting "action|" show a deadline. Ids containing "project"
        // or "opport" show a project subject or an opportunity name. The checks run in that order,
        // and anything else, digits-only ids included, reaches the final else that shows imageAdd
        // again.
        if (group!!.task_id?.isNotEmpty() == true) {
            viewTask.show
            // The add button is hidden while a task bar is shown; only the last fallback branch
            // restores it.
            viewToolbar.imageAdd.hide

            val task_id = group!!.task_id//任务组

            if (task_id != null) {
                if (task_id.isNotEmpty()) {
                    if (task_id.matches("^\\d+$".toRegex())) {
                        // Filled in when TaskInfo.get delivers the task, so the text may change
                        // after resume returns.
                        TaskInfo.get(group?.task_id) { task ->
                            //任务详细
                            textViewTaskInfo.text =
                                (task.endate + " " + task.entime)
                        }
                    }

                    //客户任务组
                    if (task_id.indexOf("customer") != -1) {
                        // Shared cache keyed by task_id; a key that is absent or holds JSON null
                        // counts as not loaded and triggers a server request.
                        val _dsJson = DsClass.getInst().d.getJSONObject("ds")

                        val loaded = !_dsJson.isNull(task_id)

                        textViewTaskInfo.text = ("客户:")

                        if (!loaded) {
                            val build = JSONObjBuild(JSONObject(), false)
                            build.minus("_id", task_id)
                            // Asks the customerview source for this id and caches the first row's
                            // customer.list object as {_s:false, _d:row}. Later resumes then take
                            // the loaded branch without a request.
                            apiDS.getfpd("customerview", build.obj, null).ok { data ->
                                val r = (data as JSONObject).optJSONArray("rows")
                                if (r != null) {
                                    val row =
                                        r.getJSONObject(0).optJSONObject("customer.list")
                                    if (row != null) {
                                        _dsJson.put(task_id, JSONObject().apply {
                                            put("_s", false)
                                            put("_d", row)
                                        })

                                        // The record's fields sit in the row's own nested _d;
                                        // getString throws JSONException if cu_name is missing.
                                        val d = row.optJSONObject("_d")
                                        if (d != null)
                                            textViewTaskInfo.text = ("客户:" + d.getString("cu_name"))
                                    }
                                }
                            }
                        } else {
                            // This screen caches {_s, _d: row}; a record loaded by its page keeps
                            // the fields in _d itself.
                            val cached = _dsJson.optJSONObject(task_id).optJSONObject("_d")
                            val dat = cached.optJSONObject("_d") ?: cached
                            textViewTaskInfo.text = ("客户:" + dat.getString("cu_name"))
                        }


                        // Tapping opens the record page with "_id=<task_id>", without the next_
                        // prefix used for projects and opportunities.
                        viewTask.onClick {
                            PageManage.view.go(context as Activity, "_id=$task_id")
                        }
                    } else if (task_id.startsWith("tx_action|")) {

                        /**外勤 */

                        //详情是否可查看
                        var canView = true
                        // Same cache-or-fetch pattern as the customer branch, using tx_actionview
                        // and the tx_action.list object, with title as the displayed field.
                        val _dsJson = DsClass.getInst().d.getJSONObject("ds")
                        val loaded = !_dsJson.isNull(task_id)
                        textViewTaskInfo.text = ("外勤:")

                        //加载任务详情
                        if (!loaded) {
                            val build = JSONObjBuild(JSONObject(), false)
                            build.minus("_id", task_id)
                            apiDS.getfpd("tx_actionview", build.obj, null).ok { data ->
                                val r = (data as JSONObject).optJSONArray("rows")
                                if (r != null) {
                                    val row =
                                        r.getJSONObject(0).optJSONObject("tx_action.list")
                                    if (row != null) {
                                        _dsJson.put(task_id, JSONObject().apply {
                                            put("_s", false)
                                            put("_d", row)
                                        })

                                        val d = row.optJSONObject("_d")
                                        if (d != null)
                                            textViewTaskInfo.text = ("外勤:" + d.getString("title"))
                                    } else {
                                        // canView is captured by the click lambda below. A
                                        // response without a tx_action.list row disables the tap,
                                        // while taps before the response arrives still open the
                                        // page.
                                        canView = false
                                    }
                                }
                            }
                        } else {
                            //取得相关数据
                            val dat = _dsJson.getJSONObject(task_id).getJSONObject("_d")

                            // The loaded branch reads memo0 from the cached _d and falls back to
                            // title when memo0 is the empty string.
                            val memo0 =
                                DsClass.getInst().d.getJSONObject("ds").getJSONObject(
                                    task_id
                                ).getJSONObject("_d").getString("memo0")
                            textViewTaskInfo.text = ("外勤:$memo0")
                            if (memo0 == "") {
                                textViewTaskInfo.text = ("外勤:" + DsClass.getInst().d.getJSONObject(
                                    "ds"
                                ).getJSONObject(task_id).getJSONObject("_d").getString("title"))
                            }
                        }

                        viewTask.onClick {
                            if (canView)
                                PageManage.view.go(context as Activity, "_id=" + task_id)
                        }
                    } else {
                        if (task_id.startsWith("action|")) {

                            // Example: "action|42" becomes "42" for TaskInfo, but the click below
                            // still passes the full "action|42" as _id.
                            val taskId = task_id.replace("action|", "")

                            TaskInfo.get(taskId) { task ->
                                textViewTaskInfo.text = ("期限:" + task.endate + " " + task.entime)
                            }

                            viewTask.onClick {
                                PageManage.view.go(
                                    this@ChatActivity,
                                    "_id=" + task_id
                                )
                            }
                        } else {

                            //项目组
                            if (task_id.indexOf("project") != -1) {
                                //详情是否可查看
                                var canView = true
                                // Same pattern as the field-work branch, using projectview,
                                // project.code_project and subject.
                                val _dsJson = DsClass.getInst().d.getJSONObject("ds")
                                val loaded = !_dsJson.isNull(task_id)
                                textViewTaskInfo.text = ("项目:")
                                //加载任务 详情
                                if (!loaded) {
                                    val build = JSONObjBuild(JSONObject(), false)
                                    build.minus("_id", task_id)
                                    apiDS.getfpd("projectview", build.obj, null).ok { data ->
                                        val r = (data as JSONObject).optJSONArray("rows")
                                        if (r != null) {
                                            val row =
                                                r.getJSONObject(0).optJSONObject("project.code_project")
                                            if (row != null) {
                                                _dsJson.put(task_id, JSONObject().apply {
                                                    put("_s", false)
                                                    put("_d", row)
                                                })

                                                val d = row.optJSONObject("_d")
                                                if (d != null)
                                                    textViewTaskInfo.text =
                                                        ("项目:" + d.getString("subject"))
                                            } else {
                                                canView = false
                                            }
                                        }
                                    }
                                } else {
                                    //取得相关数据
                                    val dat = _dsJson.getJSONObject(task_id).getJSONObject("_d")
                                    val subject =
                                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(
                                            task_id
                                        ).getJSONObject("_d").getString("subject")
                                    textViewTaskInfo.text = ("项目:$subject")
                                }

                                viewTask.onClick {
                                    if (canView)
                                        // Project pages are opened with "_id=next_<task_id>".
                                        PageManage.view.go(this@ChatActivity, "_id=next_$task_id")
                                }
                            } else {
                                if (task_id.indexOf("opport") != -1) {
                                    //详情是否可查看
                                    var canView = true
                                    // Same pattern again for sales opportunities, using
                                    // opportview, opportla.opporla and oppname, with the same
                                    // next_ prefix on tap.
                                    val _dsJson = DsClass.getInst().d.getJSONObject("ds")
                                    val loaded = !_dsJson.isNull(task_id)
                                    textViewTaskInfo.text = ("销售机会:")
                                    //加载任务 详情
                                    if (!loaded) {
                                        val build = JSONObjBuild(JSONObject(), false)
                                        build.minus("_id", task_id)
                                        apiDS.getfpd("opportview", build.obj, null).ok { data ->
                                            val r = (data as JSONObject).optJSONArray("rows")
                                            if (r != null) {
                                                val row =
                                                    r.getJSONObject(0).optJSONObject("opportla.opporla")
                                                if (row != null) {
                                                    _dsJson.put(task_id, JSONObject().apply {
                                                        put("_s", false)
                                                        put("_d", row)
                                                    })

                                                    val d = row.optJSONObject("_d")
                                                    if (d != null)
                                                        textViewTaskInfo.text =
                                                            ("销售机会:" + d.getString("oppname"))
                                                } else {
                                                    canView = false
                                                }
                                            }
                                        }
                                    } else {
                                        //取得相关数据
                                        val dat = _dsJson.getJSONObject(task_id).getJSONObject("_d")
                                        val oppname =
                                            DsClass.getInst().d.getJSONObject("ds").getJSONObject(
                                                task_id
                                            ).getJSONObject("_d").getString("oppname")
                                        textViewTaskInfo.text = ("销售机会:$oppname")
                                    }
                                    viewTask.onClick {
                                        if (canView)
                                            PageManage.view.go(
                                                this@ChatActivity,
                                                "_id=next_$task_id"
                                            )
                                    }
                                } else {
                                    // A non-empty task_id of an unrecognized form, including a
                                    // digits-only one, shows the add button again after it was
                                    // hidden above.
                                    viewToolbar.imageAdd.show

                                }
                            }
                        }
                    }
                }
            }
        }

        ///重新显示消息 防止新的消息被遗漏
        if (!isFirst) {
            // The first resume skips this because onCreateEx already ran initData(0, true); later
            // resumes reload to catch messages pushed while paused.
            loadNewMsg()
        }
        ///将通知的监听者替换成聊天窗口
        PushProc.newMsg.secondListener = {
            loadNewMsg()
        }
        showMsg = fun(msg: zz_msg) {
        }
        // Set here as well as in onCreateEx, so companion helpers target whichever chat screen
        // resumed last.
        inst = this
    }

    /**
     * Undoes the resume wiring: pushes no longer reload this list, and the typed text goes into
     * cfg.userDat.saveMsg. That is a single string, not one per group, written to storage with
     * cfg.user.save().
     */
    override fun onPauseEx() {
        ///停止监听数据变化
        PushProc.newMsg.secondListener = {
        }
        //保存未发送消息
        cfg.userDat.saveMsg = communication_footer.edit_text_input.text.toString()
        cfg.user.save()
        showMsg = fun(msg: zz_msg) {
        }
    }

    ///停止语音播放
    override fun onDestoryEx() {
        // Stops audio playback and the redraw loop. inst is cleared only if it still refers to
        // this screen, because a newer ChatActivity may already have replaced it before this one's
        // destroy runs.
        AudioUtil.getInstence().stopPlaying()
        destroyedEx = true
        if (inst === this)
            inst = null
    }

    override fun onCreateEx() {
        // The layout must be set before renderAll and before any bound view is first accessed.
        setContentView(R.layout.activity_chat)
        renderAll()

        listData.initData(0, true)
        val gid = this.gid ?: ""

        //清空该组的未读消息数
        (GroupActivity.inst)?.let { inst ->
            val session = db.zzGroup.where { it._id eq gid }
            session._initSelect()
            session.addCondition()
            // The select and its condition are prepared on the session before its sqlStr and
            // sqlArgs are read for the raw query.
            val cursor = session.connect.db!!.rawQuery(session.sqlStr, session.sqlArgs)
            // Each matching group row gets unread_msg zeroed and is handed to GroupActivity's
            // list; the cursor is closed in finally even if conversion or the update throws.
            try {
                while (cursor.moveToNext()) {
                    val item = session.cursorToObj(cursor)
                    item.unread_msg = 0
                    GroupActivity.updateList(inst, item)
                }
            } finally {
                cursor.close()
            }
        }

        ///持续 新消息更新
        updateListViewLoop()

        inst = this

        // Restores a draft saved by onPauseEx, then empties and saves the slot so it is not
        // restored twice.
        if (cfg.userDat.saveMsg.length > 0) {
            communication_footer.edit_text_input.setText(cfg.userDat.saveMsg)
            //清空未发送消息
            cfg.userDat.saveMsg = ""
            cfg.user.save()
        }

        //@信息
        communication_footer.aite.onClick {
            // The @ button opens the member picker for this group; aiteClick throws if gid is
            // null.
            aiteClick()
        }

    }

    /**
     * 修改讨论组主题
     * @param group 当前群
     */
    fun editGroupName(group: zz_group) {
        // The dialog is preset to the current name, and ChatActivityEditGroupNameConfirm receives
        // the activity, dialog and group to handle confirmation.
        val editGroupName = Dialog_edit(this@ChatActivity)

        editGroupName.setText(group.name)


        editGroupName.show("修改讨论组主题", ChatActivityEditGroupNameConfirm(this, editGroupName, group))


    }

    fun aiteClick() {
        startActivity(this._TJMemberActivity(gid!!))
    }

    /**
     * Redraws the list every 500 ms until the activity is finishing or destroyed. Each pass posts the next one
     * instead of recursing on the stack.
     */
    fun updateListViewLoop() {
        df.runOnUi(500) {
            if (!isFinishing && !destroyedEx) {
                lvListViewMsg.update()
                updateListViewLoop()
            }
        }
    }

    fun ib_memo_iconClick() {
    }

    fun ib_task_iconClick() {
    }

    override fun onPreDraw() {
    }

    companion object {
        /**
         * The live chat screen, or null. It is set in onCreateEx and onResumeEx and cleared in
         * onDestoryEx, and read by updateMsg and _ChatActivity.
         */
        var inst: ChatActivity? = null

        /**
         * 根据任务打开聊天界面
         * @param tid 任务ID
         */
        @JvmStatic
        fun startChatByTask(cont: Context, tid: String) {
            // Resolves the task's gid when TaskInfo.get calls back, then defers to startChat.
            TaskInfo.get(tid) { task ->
                startChat(cont, task.gid)
            }
        }

        /**
         * 聊天 ID为GID
         * @param gid 聊天ID
         */
        @JvmStatic
        fun startChat(cont: Context, gid: String?) {
            // A null or empty gid opens nothing.
            if (gid.isNullOrEmpty())
                return

            // When the group row exists locally the chat opens at once; otherwise it opens only
            // once api.groupOne reports success.
            if (db.zzGroup.where { it._id eq gid }.count() > 0) {
                cont.startActivity(cont._ChatActivity(gid))
            } else {
                api.groupOne(gid).ok {
                    cont.startActivity(cont._ChatActivity(gid))
                }
            }
        }

        ///删除指定消息体，del=true
        @JvmStatic
        fun updateMsg(msg: zz_msg, del: Boolean = false) {
            // Does nothing when no chat screen exists. The scan runs from the end and matches on
            // mid or _id, and only the first match is handled before break.
            inst?.let {
                val list: List<zz_msg>? = it.lvListViewMsg.data
                if (list != null) {
                    for (ii in list.indices.reversed()) {
                        val item = list[ii]

                        if (item.mid == msg.mid || item._id == msg._id) {

                            if (del) { //删除指定id的记录
                                it.lvListViewMsg.data.removeAt(ii)
                                it.lvListViewMsg.update()
                            } else { //修改记录
                                // The old copy must be removed first; otherwise addMsg would find
                                // the same _id and return as a duplicate. addMsg then reinserts in
                                // _id order, and drops the message if its gid is not the open
                                // group.
                                it.lvListViewMsg.data.removeAt(ii)
                                it.addMsg(msg, true)
                                it.lvListViewMsg.update()
                            }

                            break
                        }
                    }
                }

            }
        }
    }
}

fun Context?._ChatActivity(gid: String): Intent {
    // Any open chat screen is finished first, so at most one shows at a time; the new one sets
    // inst in onCreateEx.
    ChatActivity.inst?.also { it.finish() }
    val intent = Intent(this, ChatActivity::class.java)
    // gid reaches the new activity through ActivityEx.addIntentPara rather than a plain extra.
    ActivityEx.addIntentPara(intent) { act ->
        (act as ChatActivity).gid = gid
    }
    return intent.apply {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a Context that
        // is not an Activity, which callers such as startChat may pass.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
