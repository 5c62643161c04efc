/*
 * Creates or edits one task. The intent builder sets tid and the ids cu_id, op_id, prj_id and
 * con_id. task is loaded from db.taskInfo by tid, or starts as a blank TaskInfo. The pickers for
 * assignees, end date, end time, customer and contact write into it, and showData copies it back
 * into the form. save calls api.taskAdd when tid is empty and apiZZB.taskEditAdd otherwise, then
 * stores the result locally and closes or updates the task list screen.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.content.Intent
import rxaa.df.ActivityEx
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.support.v7.app.AppCompatActivity
import android.text.format.DateFormat
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import com.pelsazo.hyquick.R
import com.pelsazo.zzb.order.Order_SearchCustActivity
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.model.CuInfo
import com.pelsazo.zzbplus.model.PeopleInfo
import com.pelsazo.zzbplus.model.TaskAddRes
import com.pelsazo.zzbplus.model.TaskInfo
import com.pelsazo.zzbplus.model.api
import com.pelsazo.zzbplus.model.apiZZB
import com.pelsazo.zzbplus.model.db
import com.pelsazo.zzbplus.view.DialogList
import com.pelsazo.zzbplus.view.PopListMenu
import com.pelsazo.zzbplus.view.View_toolbar
import rxaa.df.ActCompat
import rxaa.df.dayOfMonth
import rxaa.df.df
import rxaa.df.getInst
import rxaa.df.getString
import rxaa.df.hour
import rxaa.df.minute
import rxaa.df.month
import rxaa.df.onClick
import rxaa.df.onTextChange
import rxaa.df.to2String
import rxaa.df.toArray
import rxaa.df.year

/**
 * JvmOverloads lets Java callers omit the trailing ids, which default to 0; onCreateEx treats
 * cu_id as set only when it is above 0.
 */
@JvmOverloads
fun Context?._TaskEditActivity(tid: String, cu_id: Long = 0, op_id: Long = 0, prj_id: Long = 0,con_id:Long=0): Intent {
    val intent = Intent(this, TaskEditActivity::class.java)
    ActivityEx.addIntentPara(intent, { act ->
        act as TaskEditActivity
        act.tid = tid

        act.cu_id = cu_id
        act.op_id = op_id
        act.prj_id = prj_id
        act.con_id=con_id
    })
    return intent
}


class TaskEditActivity : ActCompat() {

    /**
     * Empty for a new task; the toolbar title and save both branch on it.
     */
    var tid = ""
    var op_id = 0L
    var prj_id = 0L
    var con_id = 0L
    var cu_id = 0L
    /**
     * Customer details fetched by apiZZB.cuinfo, whose contact list feeds onContactClick. Until a
     * fetch completes, the default CuInfo is used.
     */
    var cuInfo = CuInfo()

    /**
     * A tid with no matching row gives a new TaskInfo, which the form then fills.
     */
    val task: TaskInfo by bind { db.taskInfo.where {eq(it.id,tid)}.toOne() ?: TaskInfo() }
    val popMenu by bind { PopListMenu(this).setWidth(120) }

    val activity_task_edit: LinearLayout by bind { find(R.id.activity_task_edit) }
    val viewToolbar: View_toolbar by bind { View_toolbar(
            getContext() as AppCompatActivity, find(R.id.viewToolbar), if (tid.length > 0) "编辑待办" else "新建待办")
    }
    /**
     * Each text change is written straight into task.content.
     */
    val editContent: EditText by bind { find<EditText>(R.id.editContent).render { }.onTextChange { task.content = text.toString() }}

    val task_exe: TextView  by bind { find<TextView>(R.id.task_exe).render { } }
    val task_exer by bind { find<EditText>(R.id.task_exer).render { }.onTextChange{}.onClick { onSelectExe() }}

    val textView5: TextView  by bind { find<TextView>(R.id.textView5).render { } }
    val start_date by bind { find<Button>(R.id.start_date).render { }.onClick { start_dateClick() } }
    val start_time by bind { find<Button>(R.id.start_time).render { }.onClick { start_timeClick() } }

    val viewUser: LinearLayout by bind { find(R.id.viewUser) }
    val editUser by bind { find<EditText>(R.id.editUser).render { }.onTextChange{}.onClick { onEditUserClick() } }

    val task_creater: TextView  by bind { find<TextView>(R.id.task_creater).render { } }
    val task_create_time: TextView  by bind { find<TextView>(R.id.task_create_time).render { } }
    val task_save: TextView  by bind { find<TextView>(R.id.task_save).render { }.onClick { save() }}

    val viewContact: LinearLayout by bind { find(R.id.viewContact) }
    val editContact by bind { find<EditText>(R.id.editContact).render { }.onClick { onContactClick() } }

    /**
     * 显示参与成员
     */
    fun onSelectExe(){
        //选择待办人，参与成员
        startActivity(this._MultiMemberActivity(){
            mutli->
            val list = cfg.peopleMap.toArray { s, peopleInfo -> peopleInfo }.filter { it.status == 0 }
            mutli.addList(list as ArrayList<PeopleInfo>)
            task.whoUid.forEach{ s->
                var pp = cfg.peopleMap[s]
                if(pp!=null) {
                    mutli.selectUser[s] = pp
                }
            }
            mutli.setOnOkCLick {
                // With no one chosen, it falls back to the current user, provided that user is in
                // cfg.peopleMap.
                if(mutli.selectUser.size<1){
                    val pp=cfg.peopleMap[cfg.userDat.uid]
                    if(pp!=null) {
                        mutli.selectUser[cfg.userDat.uid]=pp
                    }
                }

                task.who=""
                // task.who is rebuilt as comma-terminated parts; two picks with parts A and B, for
                // example, give "A,B,".
                mutli.selectUser.forEach { entry-> task.who+=entry.value.part+"," }
                showData()
                mutli.finish()
            }
        })
    }

    /**
     * 选择结束日期
     */
    fun start_dateClick(){

        // When editing, a stored endate of the form y-m-d opens the picker on that date. The month
        // is reduced by one because DatePickerDialog months start at 0, so month 03 becomes index
        // 2.
        tid.apply {
            if(length>0){
                task.endate.split("-").apply {
                    if(size==3){
                        PickDate(get(0).toInt(),get(1).toInt()-1,get(2).toInt())
                        return
                    }
                }
            }
        }

        // Otherwise the picker opens on the current date.
        df.calendar().apply {
            PickDate(year,month,dayOfMonth)
        }
    }

    fun PickDate(year:Int, month:Int, day:Int) {
        DatePickerDialog(this,object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(datePicker: DatePicker?, y: Int, m: Int, d: Int) {
                // Stored as y-MM-dd with the month made 1-based and two digits; month index 2 and
                // day 5, for example, give -03-05.
                task.endate = y.toString()+ "-" + (m + 1).to2String() + "-" + d.to2String()
                start_date.text = task.endate
            }

        }, year, month, day).show()
    }

    fun start_timeClick(){
        tid.apply {
            if(length>0){
                // When editing, an entime of the form HH:mm reopens the picker at that time;
                // anything else falls back to now.
                task.entime.split(":").apply {
                    if(size==2){
                        pickTime(get(0).toInt(),get(1).toInt())
                        return
                    }
                }
            }
        }
        df.calendar().apply {
            pickTime(hour,minute)
        }
    }
    fun pickTime(hour:Int, minute:Int){
        TimePickerDialog(this,object : TimePickerDialog.OnTimeSetListener {
            override fun onTimeSet(timePicker: TimePicker?, h: Int, m: Int) {
                // Stored as two-digit HH:mm; 9 and 5, for example, give 09:05.
                task.entime = h.to2String()+ ":" + m.to2String()
                start_time.text = task.entime
            }

        }, hour, minute, DateFormat.is24HourFormat(this)).show()
    }

    fun onEditUserClick(){
        // Uses request code 1; onActivityResultEx reads the chosen customer's name and id.
        startActivityForResult(Intent(this, Order_SearchCustActivity::class.java), 1)
    }

    override fun onActivityResultEx(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only result code 1 with data is handled. A missing or non-numeric kehu_id throws and is
        // logged, leaving the customer fields unchanged.
        if(resultCode == 1 && data!=null) {
            try {
                var kehunm = data.getStringExtra("kehu_name") ?: ""
                task.cu_id.real = data.getStringExtra("kehu_id")!!.toLong()
                task.cu_id.show = kehunm
                // Refreshes cuInfo so the contact picker lists this customer's contacts.
                apiZZB.cuinfo(task.cu_id.real).hideProg().ok { cuInfo = it }
                editUser.setText(kehunm)
            }catch (e:Throwable){
               df.logException(e)
            }
        }
    }

    fun onContactClick(){
        // Adds one dialog row per contact in cuInfo. Picking one sets con_id, which save copies
        // into task.con_id.real.
        DialogList(this).apply {
            cuInfo.contact.forEach { m ->
                addItem(m.nm){
                    con_id = m.id
                    editContact.setText(m.nm)
                }
            }
        }.show("选择联系人:")
    }

    fun showcontact(){

    }

    fun save(){
        if(task.who.length<1){
            task.who=cfg.userDat.getpart()+","
            return
        }
        // Content must be non-empty; otherwise save stops after showing a prompt.
        if(task.content==""){
            df.msg("请输入描述")
            return
        }
        // Status is set to 1 for both create and edit before the request is sent.
        task.status = 1
        task.con_id.show = editContact.text.toString()
        task.con_id.real = con_id
        // An empty tid means create; the server response supplies the new id and the chat group.
        if(tid=="") {
            api.taskAdd(tid, task.content, task.endate, task.entime, task.cu_id.real, op_id, prj_id, cfg.userDat.getpart(), task.status.toLong(), con_id, task.who)
                    .ok { m:TaskAddRes->
                task.id=m.id
                task.gid=m.gid
                task.owner=cfg.userDat.getpart()
                df.msg("成功!")
                task.wpower = arrayListOf(cfg.userDat.getpart())
                db.taskInfo.insert(task)

                if (m.group.isMyself){
                    m.group.state = 1
                }
                // An insert failure is only logged, so the list screen is still closed and the
                // chat still opens.
                try {
                    db.zzGroup.insert(m.group)
                }catch (e:Throwable){
                    df.logException(e,false)
                }

                // Closes an open task list screen, then opens the chat for the new task's group.
                TaskListActivity::class.java.getInst()?.apply {
                    finish()
                }

                //跳转发起聊聊
                startActivity(this._ChatActivity(task.gid))
                finish()
            }
        }else{
            apiZZB.taskEditAdd(tid, task.who, task.content, task.endate, task.entime, task.cu_id.real, cfg.userDat.getpart(), task.status, op_id,con_id,prj_id)
                    .ok{ m->
                task.id=m.Res.id
                task.gid=m.Res.gid
                task.owner=cfg.userDat.getpart()
                df.msg("成功!")
                db.taskInfo.update(task)

                // For an edit, the open task list is updated in place instead of being closed.
                TaskListActivity::class.java.getInst()?.apply {
                    updateTask(task)
                }
                finish()
            }
        }
    }
    /**
     * Copies task into the form. The creator and create-time fields always show the current user
     * and the current time, not stored values.
     */
    fun showData() {
        editContent.setText(task.content)
        task_exer.setText(task.whoNames())
        start_date.text = task.endate
        start_time.text = task.entime
        editUser.setText(task.cu_id.show)
        task_creater.setText(cfg.userDat.username)
        task_create_time.setText(df.calendar().getString(second = false))
        editContact.setText(task.con_id.show)
        // Also refreshes cuInfo whenever a customer is set, so the contact picker works without a
        // new customer pick.
        if(task.cu_id.real > 0L) {
            apiZZB.cuinfo(task.cu_id.real).hideProg().ok { cuInfo = it }
        }
    }

    override fun onCreateEx() {
        setContentView(R.layout.activity_task_edit)
        renderAll()
        showData()
        // A customer id passed in the intent overrides the task's own. Its name arrives
        // asynchronously, after which showData runs again.
        if (cu_id > 0L) {
            task.cu_id.real = cu_id
            apiZZB.cuinfo(task.cu_id.real).hideProg().ok { task.cu_id.show = it.cu_name;showData() }
        }
    }

    override fun onResumeEx() {
    }

    override fun onPauseEx() {
    }

    override fun onPreDraw() {
    }

    override fun onDestoryEx() {
    }

}
