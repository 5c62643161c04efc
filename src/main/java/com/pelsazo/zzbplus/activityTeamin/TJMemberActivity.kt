/*
 * Lets the user pick colleagues to mention in group gid and notifies them. onCreateEx lists active
 * people outside the user's own department, sorted by the pinyin of their names, with current
 * group members moved to the top and tagged. Each row tap rebuilds the mention text in et_member
 * from selectUser. bt_okClick pushes a JSON message to each selected person through
 * apiDS.funTouMingXiaoXi, then posts the mention with api.msgAt. On success it fetches the group,
 * stores it locally and opens its chat.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.content.Intent
import rxaa.df.ActivityEx
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.pelsazo.ds.DsClass
import com.pelsazo.ds.apiDS
import com.pelsazo.ds.util.BaseUtil
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.model.PeopleInfo
import com.pelsazo.zzbplus.model.api
import com.pelsazo.zzbplus.model.db
import com.pelsazo.zzbplus.util.Code
import com.pelsazo.zzbplus.view.View_toolbar
import com.pelsazo.zzbplus.view.toItem_choose_memberList
import rxaa.df.ActCompat
import rxaa.df.Json
import rxaa.df.ListViewEx
import rxaa.df.df
import rxaa.df.onClick
import rxaa.df.toArray
import org.json.JSONObject

fun Context?._TJMemberActivity(gid: String): Intent {
    val intent = Intent(this, TJMemberActivity::class.java)
    ActivityEx.addIntentPara(intent, { act ->
        act as TJMemberActivity
        act.gid = gid
    })
    return intent
}


class TJMemberActivity : ActCompat() {
    /**
     * Group id read from the intent extras; bt_okClick relies on it being set.
     */
    var gid: String? by getStringExtra()

    val viewToolbar: View_toolbar by bind { View_toolbar(context, find(R.id.viewToolbar), "@同事") }

    val et_member: TextView by bind { find(R.id.et_member) }
    val lvMember_listview: ListViewEx<PeopleInfo> by bind { (find(R.id.member_listview) as ListView).toItem_choose_memberList(context, false, selectUser, null, 2) }

    val member_listview: ListView by bind { find(R.id.member_listview) }

    val footer_outer: LinearLayout by bind { find(R.id.footer_outer) }

    val et_title: TextView by bind { find(R.id.et_title) }

    val footer: LinearLayout by bind { find(R.id.footer) }

    val bt_ok: Button by bind { render(find<Button>(R.id.bt_ok)) {}.onClick { bt_okClick() } }
    /**
     * Passed to the member list, and read by bt_okClick and by the row-click handler that builds
     * the mention text.
     */
    val selectUser = HashMap<String, PeopleInfo>()


    fun bt_okClick() {
        // These selectUser keys are the member list that is sent to api.msgAt.
        var members = selectUser.toArray { key, v -> key }
        // Nothing is sent when the selection is empty.
        if (members.size < 1) {
            df.msg("请选择成员!")
            return
        }
        try {
            val msgPostObj = JSONObject()
            val cmd = "taolun_bihui"
            msgPostObj.put("cmd", cmd)

            //弹出通知
            val push = JSONObject()
            push.put("title", "示例消息")
            // The text ends with a value looked up under p.pr.pr in the session data, keyed by the
            // session's part.
            push.put("msg", "有人@我，请及时查看(" + DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("pr").optString(DsClass.getInst().d.optJSONObject("session").optString("part")) + ")") //usercaption
            push.put("sendpart", DsClass.getInst().d.optJSONObject("session").optString("part"))
            push.put("sendtime", BaseUtil.getFormatTime(System.currentTimeMillis()))
            msgPostObj.put("params", push)

            val options = JSONObject()
            options.put("sound", "shanxin_long")
            options.put("loop", true)
            msgPostObj.put("options", options)

            msgPostObj.put("_id", gid)

            for ((key, value) in selectUser.entries) {
                // Sends one push per selected person, addressed to their part joined with the
                // session's com value; each success shows a toast with that person's name.
                apiDS.funTouMingXiaoXi(0, value.part + DsClass.getInst().d.getJSONObject("session").optString("com"), msgPostObj).activity(this).ok {
                    try {
                        df.msg("已发送给 " + value.name)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        api.msgAt(members, et_member.text.toString(), gid!!)
                .ok {
                    finish()

                    // Fetches the group named in the msgAt response.
                    api.groupOne(it.gid).ok {
                        try {
                            if (it.isMyself) {//如果这次插入了，状态将变为1
                                it.state = 1
                            }
                            db.zzGroup.insert(it)
                        } catch (e: Throwable) {
                            df.logException(e, false)
                        }
                        startActivity(this._ChatActivity(it._id))
                    }
                }
    }

    override fun onCreateEx() {
        setContentView(R.layout.activity_add_aite)
        renderAll()
        val gid = this.gid
        // A missing gid queries for "-", so no group is found and who stays null.
        val zzGroup = db.zzGroup.where { eq(it._id, gid ?: "-") }.toOne()
        val who = zzGroup?.who


        //对成员集合排序
        val personMap = cfg.peopleMap.toArray { key, peopleInfo -> peopleInfo }
        // Keeps active people (status 0) outside the user's own part and sorts them by the pinyin
        // of their names.
        var list = personMap.filter({ it.status == 0 && it.part != cfg.userDat.getpart() })
                .sortedBy { Code.getPinYin(it.name) }

        //将含有该id的移到前面来
        val sortedList = ArrayList<PeopleInfo>()
        // The com value is stripped from each who entry before it is compared with part. For
        // example, with com X the entry A01X matches part A01.
        for (people in list) {
            if (who != null)
                for (wh in who) {
                    if (wh.isNotEmpty()) {
                        if (people.part == wh.replace(BaseUtil.getString_Session("com"), "")) {
                            // a copy takes the tag, so the shared people cache keeps the plain title
                            val member = Json.jsonToObj(Json.objToJson(people), PeopleInfo())
                            member.zhicheng=member.zhicheng+"#组内成员"
                            sortedList.add(member)
                            // list - people builds a new list, so the for loop keeps iterating the
                            // old one while later loops see the shortened list.
                            list = list - people
                        }
                    }
                }
        }
        // The remaining non-members follow, still in pinyin order.
        for (people in list) {
            sortedList.add(people)
        }

        lvMember_listview.add(sortedList)

        val oldClick = lvMember_listview.onItemClick
        // Runs the list's own click handler first, then rebuilds the mention text from selectUser;
        // two picks, for example, give "@A @B ".
        lvMember_listview.onItemClick = { i: Int, view: View ->
            oldClick?.invoke(i, view)
            var ailist = ""
            for ((key, peopleInfo) in selectUser) {
                ailist += "@" + peopleInfo.name + " "
            }
            et_member.text = ailist
        }


    }

    override fun onPreDraw() {

    }


    override fun onDestoryEx() {

    }

    override fun onPauseEx() {

    }

    override fun onResumeEx() {

    }


}
