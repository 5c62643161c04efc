package com.pelsazo.zzbplus.activityTeamin

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.app.AppCompatActivity
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import com.pelsazo.ds.DsClass
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.customView.PullRefresh
import com.pelsazo.zzbplus.model.PushProc
import com.pelsazo.zzbplus.model.api
import com.pelsazo.zzbplus.model.db
import com.pelsazo.zzbplus.model.zz_notify
import com.pelsazo.zzbplus.view.PopListMenu
import com.pelsazo.zzbplus.view.ShowPullList
import com.pelsazo.zzbplus.view.View_toolbar
import com.pelsazo.zzbplus.view.toItem_notify_msgList

import org.json.JSONObject

import rxaa.df.ActCompat
import rxaa.df.Func1
import rxaa.df.df
import rxaa.df.onClick
import rxaa.df.show
import rxaa.df.ActivityEx

@RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
class MsgNotifyActivity:ActCompat(){ companion object {
    var inst:MsgNotifyActivity?=null

    fun readNotiGroup(){


        api.notifyRead(null).ok{
            val groupActivity = GroupActivity.inst
            if(groupActivity!=null){
                // clear the unread count of the matching groups and refresh them in the group list
                val session = db.zzGroup.where{it._id eq ""}
                session._initSelect()
                session.addCondition()
                val connect = session.connect
                val sqlStr = session.sqlStr
                val cur = connect.db!!.rawQuery(sqlStr, session.sqlArgs)
                try {
                    while (cur.moveToNext()) {
                        val group = session.cursorToObj(cur)
                        group.unread_msg=0
                        GroupActivity.updateList(groupActivity, group)
                    }
                } finally {
                    // The cursor is closed even if reading a row throws.
                    cur.close()
                }
            }
        }


    }
} //companion

    val popMenu by bind{ PopListMenu(this).showDot() .addItem("未读",Func1<Int>{ onUnread() }).addItem("全部",Func1<Int>{ onAll() }) }

    /**
     * The initial label "未读" matches the default unread value of 1.
     */
    val viewToolbar by bind{ View_toolbar(getContext() as AppCompatActivity, find(R.id.viewToolbar), "业务消息").setRightButtonMenu("未读",popMenu) }
    val pullView1 by bind{ find<PullRefresh>(R.id.pullView1) }

    val textViewEmpty by bind{ find<TextView>(R.id.textViewEmpty) }

    val lvListViewMsg by bind{ find<ListView>(R.id.listViewMsg).toItem_notify_msgList(getContext()).also { it.emptyView=textViewEmpty} }
    val listViewMsg by bind{ find<ListView>(R.id.listViewMsg) }


    /**
     * 1 shows unread messages only, and 2 shows all. The where clause filters on unread only while
     * the value is below 2.
     */
    var unread:Long = 1
    val listData by bind{
            ShowPullList(this, lvListViewMsg, pullView1,
                    {it._id},
                    {db.zzNotify})
                    .setApi{pull-> val showPullList = this

                        df.runOnUi {

                            // Fetches with a final argument of 0, then 1 only after the first
                            // succeeds. The list updates only when both succeed, and either
                            // failure goes to onApiRespFailed.
                            api.notifyList(pull.isOld,unread,pull.currentDat()?._id?:"",0).hideProg().activity(getContext())
                                    .failed{showPullList.onApiRespFailed(it)}
                                    .ok{ rs->

                                        api.notifyList(pull.isOld,unread,pull.currentDat()?._id?:"",1).hideProg().activity(getContext())
                                                .failed{showPullList.onApiRespFailed(it)}
                                                .ok{ rs2->
                                                    rs.addAll(rs2)

                                                    // Merges the two result sets into one list ordered
                                                    // newest first by add_time.
                                                    rs.sortWith(Comparator<zz_notify> { o1, o2 -> o2.add_time.compareTo(o1.add_time) })
                                                    showPullList.onApiRespOK(pull,rs)

                                                }

                                    }
                        }
                    }
                    .setWhere{ if(unread<2) and{it.unread eq unread} }
    }

    fun onAll(){
        viewToolbar.textViewRight.text="全部"
        // Both filter switches reload from the start so rows from the other filter are not kept.
        this.unread=2
        listData.initData(0,true)
    }
    fun onUnread(){
        viewToolbar.textViewRight.text="未读"
        this.unread=1
        listData.initData(0,true)
    }

    /**
     * smsKey and smsKey2 are built the same way, so both preference handles read one file that
     * holds "smsCount" and "smsLength".
     */
    var smsKey= "sms_"+ DsClass.getInst().loginRes.com+"_"+ DsClass.getInst().loginRes.part
    var smsKey2= "sms_"+ DsClass.getInst().loginRes.com+"_"+ DsClass.getInst().loginRes.part
    val sendIntentFilter= IntentFilter("YWXX_SENT_SMS_ACTION")
    private var mReceiverTag=false
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode.equals("SEND_SMS") && grantResults.get(0)==PackageManager.PERMISSION_GRANTED){
        }
    }
    val sendMessage= object :BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            val sf2=getContext().getSharedPreferences(smsKey2, Activity.MODE_PRIVATE)
            val sf=getContext().getSharedPreferences(smsKey, Activity.MODE_PRIVATE)

            // Every broadcast, sent or failed, counts toward smsLength. With smsLength 3, the
            // third broadcast shows a single toast and resets the count to 0.
            sf2.edit().putInt("smsCount", sf2.getInt("smsCount", 0) + 1).apply()
            if (resultCode == RESULT_OK) {
                //已发送
                if (intent.action == "YWXX_SENT_SMS_ACTION") {
                    if (sf2.getInt("smsCount", 1) == sf.getInt("smsLength", 1)) {
                        Toast.makeText(context, "短信发送成功", Toast.LENGTH_SHORT).show()
                        sf2.edit().putInt("smsCount", 0).apply()
                    }
                }
            } else {
                if (sf2.getInt("smsCount", 1) == sf.getInt("smsLength", 1)) {
                    Toast.makeText(context, "短信发送失败", Toast.LENGTH_LONG).show()
                    sf2.edit().putInt("smsCount", 0).apply()
                }
            }
        }

    }
    override fun onPreDraw() {

    }

    override fun onCreateEx() {
        setContentView(R.layout.activity_msg_notify)
        viewToolbar.qbbj.show
        viewToolbar.qbbj.onClick{

            // Marks all messages read only after the dialog confirms, then reloads from the first
            // page.
            DsClass.getInst().godialog(this,"dia_message", JSONObject().put("message","全部标记已读"), Func1{
                df.runOnUi {
                    api.notifyReadAll().ok{

                        listData.initData(0,true)

                    }.failed { df.msg(it.message) }
                }

            })

        }

        renderAll()

        // The flag keeps the receiver from being registered twice and from being unregistered when
        // it was never registered.
        if (!this.mReceiverTag) {
            this.mReceiverTag = true

            getContext().registerReceiver(this.sendMessage, sendIntentFilter)

        }


        listData.initData(0,true)
        // inst is set only after setup finishes, and it is cleared on destroy.
        inst=this
    }
    var readTask:Runnable?=null
    override fun onResumeEx() {
        PushProc.onNewNoti.secondListener = { push->
            push.disableNotify()
            df.removeOnUi(readTask)
            // Debounces pushes. Each push cancels the pending task and reschedules it, so a burst
            // gives one readNotiGroup call 2 s after the last push.
            readTask=df.runOnUi(2000){ readNotiGroup() }

        }
    }
    override fun onPauseEx() {
        // An empty listener keeps pushes that arrive while paused from scheduling reads.
        PushProc.onNewNoti.secondListener = {  }
    }

    override fun onDestoryEx() {
        if (this.mReceiverTag) {
            this.mReceiverTag = false
            getContext().unregisterReceiver(this.sendMessage)
        }


        inst=null
    }
}

/**
 * 单例 Activity Intent创建器
 */
fun Context?._MsgNotifyActivity(): Intent {

    (MsgNotifyActivity.inst)?.finish()

    // Any running instance was finished just above, so the activity this intent starts replaces
    // it.
    val intent = Intent(this, MsgNotifyActivity::class.java)

    ActivityEx.addIntentPara(intent) {
        val act = it as MsgNotifyActivity  

    }
    return intent;
}
