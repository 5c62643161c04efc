package com.pelsazo.zzbplus.view

import android.content.Context
import android.os.Build
import android.support.annotation.RequiresApi
import android.widget.ListView
import com.pelsazo.zzbplus.model.zz_notify
import rxaa.df.ListViewEx
import rxaa.df.df
import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AlertDialog
import android.telephony.SmsManager
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelsazo.hyquick.R
import com.pelsazo.ds.DsClass
import com.pelsazo.ds.PageManage
import com.pelsazo.ds.url2hashmap
import com.pelsazo.zzbplus.model.api
import com.pelsazo.zzbplus.model.db
import com.pelsazo.zzbplus.util.sys
import java.util.ArrayList
import org.json.JSONObject
import rxaa.df.Func1
import rxaa.df.ViewEx
import rxaa.df.gone
import rxaa.df.show
import rxaa.df.todayString


/**
 * Calling this needs API level LOLLIPOP_MR1 or later.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
fun ListView.toItem_notify_msgList(cont: Context): ListViewEx<zz_notify> = ListViewEx<zz_notify>(cont, this).apply {

    showItem = { i, view0 ->

        val msg = get(i)
        (view0 ?: Item_notify_msg(cont).setViewToTag()).apply {
            // Each row gets the whole data list, not just its own message.
            try {
                (tag as Item_notify_msg?)?.showItem(msg, i, data)
            } catch (e: Throwable) {
                df.logException(e)
            }
        }
    }

    // The click handler receives the list wrapper itself.
    onItemClick = { i, view ->

        val tag = (view.tag as Item_notify_msg?)
        val msg = get(i)
        tag?.click(msg, i, this)

    }

    onItemLongClick = { i, view ->

        val tag = (view.tag as Item_notify_msg?)
        val msg = get(i)
        tag?.longClick(msg, i) ?: false

    }

}


class Item_notify_msg(context: Context, view: View?=null) : ViewEx(context) {
    val textTime: TextView by bind { find<TextView>(R.id.textTime) }
    val viewContent: LinearLayout by bind { find<LinearLayout>(R.id.viewContent) }
    val textContent1: TextView by bind { find<TextView>(R.id.textContent1) }
    val textContent2: TextView by bind { find<TextView>(R.id.textContent2) }
    val imageIcon: ImageView by bind { find<ImageView>(R.id.imageIcon) }
    val textDetial: TextView by bind { find<TextView>(R.id.textDetial) }
    val message_text: TextView by bind { find<TextView>(R.id.message_text) }
    var smsKey=("sms_"+DsClass.getInst().loginRes.com+"_"+DsClass.getInst().loginRes.part)
    init {
        if (view != null)
            setContentView(view)
        else
            setContentView(R.layout.item_notify_msg)
        renderAll()
    }
    fun showItem(dat:zz_notify,index:Int,list: List<zz_notify>?) {
        if(list!=null)
            if(index>0&&list[index-1].add_time/60== dat.add_time/60)
                textTime.gone
            else {
                textTime.show
                textTime.text = sys.calendar(dat.add_time).todayString()
            }
        else
            textTime.gone
        imageIcon.setImageResource(dat.iconRes())
        textContent1.setText(dat.title)
        textContent2.setText(Html.fromHtml(dat.txt))
        if(dat.unread==1L)
            textContent1.setBackgroundColor(0xFF687A8C.toInt())
        else
            textContent1.setBackgroundColor(0xFFBDBDBD.toInt())
        if("message"==dat.table) {
            textDetial.gone
            imageIcon.gone
            message_text.show
            if (dat.unread == 1L)
                message_text.text = "发送"
            else
                message_text.text = "短信已发送"
        }else{
            textDetial.show
            imageIcon.show
            message_text.gone
            message_text.text = ""
        }

    }
    fun longClick(dat: zz_notify, index:Int):Boolean {
        return false
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    @RequiresApi(api=Build.VERSION_CODES.LOLLIPOP_MR1)
    fun click(dat: zz_notify,index:Int,lve: ListViewEx<zz_notify>) {
        if(1L==dat.unread){
            api.notifyRead(dat._id).ok {
                dat.unread=0L
                db.zzNotify.where { it._id eq dat._id }
                        .update { it.unread set 0L }
                lve.update()
            }
        }
        if(dat.table != "gathering_note"&&dat.table != "contract"&&dat.table != "price"&&dat.table != "aprv_main"&&dat.table != "jk_collect"
                &&dat.table != "costdetail"&&dat.table != "customer"&&dat.table != "tx_action"
                &&dat.table != "bulletin"&&dat.table != "process_step_exec"
                &&dat.table != "pay_plan") {
            if ("dayrep" == dat.table) {
                val url2hashmap1 = url2hashmap()
                url2hashmap1.param = dat.url
                url2hashmap1.splitParam()
                if ((url2hashmap1.hm["item"] as String?) == "day")
                    PageManage.ribao.go(context as Activity,
                            "owner=" + (url2hashmap1.hm["p"] as String?) +
                                    "&day=" + (url2hashmap1.hm["time"] as String?))
                else if ((url2hashmap1.hm["item"] as String?) == "week")
                    PageManage.weekrep.go(context as Activity,
                            "owner=" + (url2hashmap1.hm["p"] as String?) +
                                    "&day=" + (url2hashmap1.hm["stdate"] as String?) +
                                    "&sel=" + (url2hashmap1.hm["sel"] as String?))
                else if ((url2hashmap1.hm["item"] as String?) == "month")
                    PageManage.monthrep.go(context as Activity,
                            "owner=" + (url2hashmap1.hm["p"] as String?) +
                                    "&sel=" + (url2hashmap1.hm["year"] as String?) + "-" + (url2hashmap1.hm["month"] as String?))

            } else if("message"==dat.table){
                if(1L==dat.unread) {
                    message(dat)
                }
            }else if("b_trip" == dat.table) {
                if (DsClass.getInst().d.getJSONObject("ds").has(dat.table + "|" + dat.zzb_id))
                    PageManage.view.go(context as Activity, "_id=" + dat.table + "|" + dat.zzb_id)
                else {
                    DsClass.getInst().getfdpUserSel(context as Activity, "b_tripview", JSONObject().put("_id", dat.table + "|" + dat.zzb_id),
                            Func1 {
                                PageManage.view.go(context as Activity, "_id=" + dat.table + "|" + dat.zzb_id)
                            }
                    )
                }

            }else if("sea" == dat.table ) {
                if (0L == dat.type)
                    PageManage.view.go(context as Activity, "_id=" + dat.table + "|" + dat.zzb_id)
                else if(1L == dat.type)
                    PageManage.list_sea.go(getContext() as Activity,
                            "sea_id=" + dat.url+"&gh_flag=1")
                else
                    PageManage.view.go(context as Activity, "_id=" + dat.table + "|" + dat.zzb_id)
            }else if(dat.table.length>0&&dat.zzb_id.length>0) {
                PageManage.view.go(context as Activity, "_id=" + dat.table + "|" + dat.zzb_id+"&timestamp="+System.currentTimeMillis())
            }else
                df.msg("请在PC端操作或查看详情")
        }else
            PageManage.view.go(context as Activity, "_id=" + dat.table + "|" + dat.zzb_id+"&timestamp="+System.currentTimeMillis())

    }

    private fun changeMsgText(enable:Boolean){
    }
    fun message(dat:zz_notify) {
        val PERMISSIONS_STORAGE = arrayOf(Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE)
        val permission = ActivityCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS)
        if (permission != PackageManager.PERMISSION_GRANTED) {// We don't have permission so prompt the user
            AlertDialog.Builder(context).setTitle("权限申请").setCancelable(false).
                    setMessage("发送短信需要使用发短信权限，请允许发短信权限。").
                    setPositiveButton("授权") { _, _ ->
                        ActivityCompat.requestPermissions(context as Activity, PERMISSIONS_STORAGE, 1)
                    }.
                    setNegativeButton("关闭") { _, _ -> }.show()
        } else {
            val smsManager = SmsManager.getDefault()
            val txt= dat.txt
            val txt1=txt.indexOf("<br />",0,false)
            val txt2=if(txt1>=0) txt.substring(txt1) else txt
            val txt3=txt2.replace("<br />","",false)
            val SENT_SMS_ACTION = "YWXX_SENT_SMS_ACTION"//定义发送动作
            val sentIntent = Intent(SENT_SMS_ACTION)//发送广播
            context.getSharedPreferences(smsKey, Context.MODE_PRIVATE).edit().putInt("smsLength",smsManager.divideMessage(txt3).size).apply()
            val pendingIntent = PendingIntent.getBroadcast(context, 0, sentIntent, 0)//获得发送结果的广播
            if(txt3.length>70){
                val msgArr = smsManager.divideMessage(txt3)//拆分长短信
                val sentIntents = ArrayList<PendingIntent>()
                for (i in 0 until msgArr.size)
                    sentIntents.add(pendingIntent)
                smsManager.sendMultipartTextMessage(dat.zzb_id, null, msgArr, sentIntents, null)//发送短信，参数和单条发送有些不同

            }else {
                smsManager.sendTextMessage(dat.zzb_id, null, txt3, pendingIntent, null)
            }
        }
    }
}
