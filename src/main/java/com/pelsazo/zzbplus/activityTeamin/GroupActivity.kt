/*
 * Shows a pull-to-refresh, paged list of groups backed by the local table db.zzGroup and by
 * api.groupGet, and keeps that list in step with push messages and toolbar actions. A static inst
 * holds the live activity: it is set in onCreateEx and cleared in onDestoryEx, so the companion
 * helpers can update the database and, only while the screen exists, the list as well. Server
 * pages drop groups of types 0, 1 and 2. The local query keeps only state 0 with type 3, 4 or 5.
 * New-group pushes are merged into the list by a listener created with the activity and removed on
 * destroy.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.view.KeyEvent
import android.view.View
import android.widget.ListView
import com.belnetia.teamin.util.SpeechExt
import com.pelsazo.ds.DsClass
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.customView.PullRefresh
import com.pelsazo.zzbplus.model.MsgPush
import com.pelsazo.zzbplus.model.PushType
import com.pelsazo.zzbplus.model.api
import com.pelsazo.zzbplus.model.db
import com.pelsazo.zzbplus.model.zz_group
import com.pelsazo.zzbplus.view.Group_teamin_list_footer
import com.pelsazo.zzbplus.view.PopListMenu
import com.pelsazo.zzbplus.view.ShowPullList
import com.pelsazo.zzbplus.view.View_toolbar
import com.pelsazo.zzbplus.view.toGroup_list_itemList
import org.json.JSONObject
import rxaa.df.ActCompat
import rxaa.df.Func1
import rxaa.df.Json
import rxaa.df.df
import rxaa.df.hide
import rxaa.df.onClick
import rxaa.df.show
import rxaa.df.toArray
import rxaa.df.toHashMap
import android.content.Context
import android.content.Intent
import rxaa.df.ActivityEx

class GroupActivity : ActCompat() {

    //----------------------定义 变量
    val popMenu by bind{
        PopListMenu(this)
        .addItem("新建多人讨论组", Func1<Int> {
            startActivity(this._ChooseMemberActivity())
        })


    }
    val viewToolbar by bind { View_toolbar(this, find(R.id.viewToolbar), "快协作" )
        .setMenu(popMenu)
    }
    //----------------------定义 下拉刷新控件
    val pullView1 by bind { find<PullRefresh>(R.id.pullView1) }

    //----------------------定义 适配器
    val lvListViewGroup by bind { find<ListView>(R.id.listViewGroup).toGroup_list_itemList(context) }
    val listViewGroup by bind{ find<ListView>(R.id.listViewGroup) }

    val include_footer by bind{ Group_teamin_list_footer(this, find<View>(R.id.include_footer))}

    //----------------------定义 列表分页工具类
    val showList
            by bind { ShowPullList<zz_group,String>(context, lvListViewGroup, pullView1, { it._id }, { db.zzGroup }).apply {
        // Ties in the primary order are broken by last_time, cast unchecked to Comparable<Any>.
        sencodSortId = { it.last_time as Comparable<Any> }
        newRefresh=true
        setApi { pull ->
            df.runOnUi {
                // The last_time and _id of pull.currentDat() act as the paging cursor. They are
                // null when there is no current item, as on a first load.
                api.groupGet(pull.currentDat()?.last_time, pull.currentDat()?._id).hideProg().activity(this@GroupActivity).failed {
                    onApiRespFailed(it)
                }.ok { res ->



                    val toHashMap = res.list.toHashMap { it._id }

                    //过滤不属于当前类型的数据
                    var filter  = toHashMap.toArray {
                        k,v->v
                    }
                    .filter {
                        // Only types other than 0, 1 and 2 pass, so server types above 5 are kept
                        // while the local query excludes them.
                        it.type!=2L &&it.type!=1L  && it.type!=0L
                    }

                    onApiRespOK(pull, ArrayList(filter))
                }

            }
        }
        setWhere {
            // Local rows must have state 0 and type 3, 4 or 5.
            and{
                eq(it.state,0L)
                    .and{ eq(eq(eq(it.type,3L).or.type,4L).or.type,5L)
                }
            }
        }
    }}

    /**
     * Relies on the list being ordered by last_time, newest first. With times [50, 30, 10], a
     * group at 30 goes in at index 1, ahead of the existing 30.
     */
    fun insertGroup(group:zz_group){
        for(i in  0 until lvListViewGroup.data.size){
            val g=lvListViewGroup.get(i)
            if(group.last_time>=g.last_time){
                lvListViewGroup.add(i,group)
                return
            }
        }

        // Reached when the list is empty or the group is older than every item, so it goes to the
        // end.
        lvListViewGroup.add(group)
        lvListViewGroup.update()

    }

    fun removeGroup(gid:String){
        // Only the first row with a matching _id is removed. With no match the list is only
        // refreshed.
        for(i in  0 until lvListViewGroup.data.size){
            val g=lvListViewGroup.get(i)
            if(g._id==gid){
                lvListViewGroup.data.removeAt(i)
                break
            }
        }
        lvListViewGroup.update()
    }

    val onAddGroup: MsgPush.PushListener = MsgPush.addListener(PushType.newGroup) { push ->

        var group = Json.jsonToObj(push.dat, zz_group())
        if(group!=null){
            lvListViewGroup.add( group)
            //按最后时间倒序排列，时间相同时按 id 倒序
            lvListViewGroup.data.sortWith(Comparator { a, b ->
                val r = b.last_time.compareTo(a.last_time)
                // Example: (t=5,id "b") and (t=5,id "a") order as "b" then "a", and both come
                // after any t=6.
                if (r == 0) b._id.compareTo(a._id) else r
            })

            lvListViewGroup.update()

            // A failed insert is only logged, so the group stays in the list even when it is not
            // stored.
            try {
                db.zzGroup.insert(group) //插入到本地数据库中
            }catch (e:Throwable){
                df.logException(e, false)



            }
        }
    }

    override fun onPreDraw() {

    }

    override fun onCreateEx() {
        setContentView(R.layout.activity_group)
        renderAll()

        // Published for the companion helpers and the _GroupActivity intent builder.
        inst=this
        SpeechExt.inst.resultStr

        viewToolbar.imageAdd.hide
        viewToolbar.qbyc.show
        viewToolbar.qbbj.show

        viewToolbar.qbbj.onClick{
            // Confirmation dialog first. Only its callback calls readMsgAll, and on success every
            // loaded group gets unread_msg 0 and is written back.
            DsClass.getInst().godialog(this,"dia_message",JSONObject().put("message","全部标记已读"), Func1<JSONObject> {


                df.runOnUi {
                    api.readMsgAll().ok {
                        //标记为已读
                        for(i in  0 until lvListViewGroup.data.size){
                            val g=lvListViewGroup.get(i)
                            g.unread_msg=0

                            db.zzGroup.update(g)
                        }
                        lvListViewGroup.update()


                    }.failed {
                        df.msg(it.message)
                    }
                }

            })
        }

        viewToolbar.qbyc.onClick{

            // Required because the request below reads the last item.
            if(lvListViewGroup.data.size<=0){
                return@onClick
            }
            DsClass.getInst().godialog(this,"dia_message",JSONObject().put("message","隐藏所有结束任务"), Func1<JSONObject> {
                df.runOnUi {
                    // The last, oldest loaded group's last_time and _id go to hideLookAll.
                    api.hideLookAll(lvListViewGroup.data.get(lvListViewGroup.data.size-1).last_time,lvListViewGroup.data.get(lvListViewGroup.data.size-1)._id).ok {

                        // The response is parsed as JSON whose "list" holds id strings. Each id is
                        // removed from the list only, not from the database.
                        var json=JSONObject(it)
                        var array=json.getJSONArray("list")
                        for(i in 0 until array.length()){
                            removeGroup(array.get(i) as String)
                        }
                    }.failed {
                        df.msg(it.message)
                    }
                }
            })
        }



    }

    override fun onResumeEx() {

        // Each resume reloads from page 0.
        showList.initData(0, true)
        // While the screen is in front, disableNotify is called for new-group pushes. onPauseEx
        // clears this again.
        onAddGroup.secondListener = {
            it.disableNotify()
        }


        SpeechExt.inst.release()

    }

    override fun onPauseEx() {
        onAddGroup.secondListener={}
    }

    override fun onDestoryEx() {


        inst=null
        // Unregisters the push listener so a destroyed activity gets no more pushes.
        onAddGroup.remove()

    }

    companion object{
        var inst : GroupActivity?=null

        fun updateList(act:GroupActivity,group:zz_group){
            // Stores the group, then removes it from the list and reinserts it so its position
            // follows its new last_time.
            db.zzGroup.update(group)


            //删除
           act.removeGroup(group._id)
            //插入
            act.insertGroup(group)

        }

        //更新群组数据
        fun updateGroup(gid: String, f:(zz_group)->Unit){
            val act = inst
            // With no live activity nothing happens, including no database write.
            if (act != null) {
                val session = db.zzGroup.where{ eq(it._id,gid)}
                session._initSelect()
                session.addCondition()
                val connect = session.connect
                val sqlStr = session.sqlStr
                val ss = session.sqlArgs
                val db1 = connect.db!!
                //逐条读取查询结果并更新
                val cursor = db1.rawQuery(sqlStr, ss)
                try {
                    while (cursor.moveToNext()) {
                        val group = session.cursorToObj(cursor)
                        f(group)
                        updateList(act, group)
                    }
                } finally {
                    cursor.close()
                }
            }
        }

        //删除群组数据
        @Throws(Exception::class)
        fun removeGroup(gid: String){
            //删除本地数据库
            db.zzGroup.where{ eq(it._id,gid)}.delete()

            // The database delete above always runs. The list changes only when an activity is
            // alive.
            inst?.removeGroup(gid)

        }

    }


    override  fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

}

fun Context?._GroupActivity(autoClose: Boolean): Intent
{
    // Finishes any existing instance before the new intent is built.
    if (autoClose) {
        GroupActivity.inst?.finish()
    }

    val intent = Intent(this, GroupActivity::class.java)
    // Registers a callback that casts its argument to GroupActivity and calls disableKilled on it.
    ActivityEx.addIntentPara(intent) {
        (it as GroupActivity).disableKilled()
    }
    return intent
}
