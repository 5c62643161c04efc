/*
 * Shows a screen for picking several people from a searchable list, with a header strip of the
 * people already picked. A caller builds the intent with _MultiMemberActivity and passes a
 * callback, which onCreateEx runs after the list, header and click handlers are wired; that
 * callback normally calls addList to load people. The selectUser map is shared by the list, the
 * header strip and onPauseEx. Search text filters the stored peopleList, and an empty query
 * restores the recent people and the full list.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.support.v7.app.AppCompatActivity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.model.PeopleInfo
import com.pelsazo.zzbplus.util.Code
import com.pelsazo.zzbplus.view.View_imgs
import com.pelsazo.zzbplus.view.View_toolbar
import com.pelsazo.zzbplus.view.toItem_choose_memberList
import rxaa.df.ActCompat
import rxaa.df.df
import rxaa.df.gone
import rxaa.df.onTextChange
import rxaa.df.show
import android.content.Context
import android.content.Intent
import rxaa.df.ActivityEx

class MultiMemberActivity : ActCompat() {

    var onCreate: (MultiMemberActivity)->Unit={}

    /**
     * No-op until setOnOkCLick replaces it; the toolbar's right button calls whatever is stored
     * here at click time.
     */
    private var onOkClick ={}

    fun setOnOkCLick(func: ()->Unit):MultiMemberActivity{
        onOkClick=func
        return this
    }

    val viewToolbar: View_toolbar by bind {
        View_toolbar(context as AppCompatActivity, find(R.id.viewToolbar), "选择成员")
                .setRightButton("确定",{onOkClick()})
    }

    /**
     * Keyed by uid, as the header's remove shows; the list edits it, and the update callback and
     * onPauseEx read it.
     */
    val selectUser = hashMapOf<String, PeopleInfo>()
    /**
     * Department names passed to the list; filled by addList and by every non-empty search, and
     * never cleared here.
     */
    val orderType = hashSetOf<String>()
    val depCount = hashMapOf<String, Int>()
    val lvMember_listview by bind { find<ListView>(R.id.member_listview).toItem_choose_memberList(context, false, selectUser, selectMode = 2, orderType = orderType, depCount = depCount) }

    val member_listview: ListView by bind { find<ListView>(R.id.member_listview) }
    val footer: LinearLayout by bind { find<LinearLayout>(R.id.footer) }

    val textViewEmpty: TextView by bind { find<TextView>(R.id.textViewEmpty) }

    val et_search: EditText by bind {
        render(find<EditText>(R.id.et_search)) {

        }.onTextChange {
            textChange()
        }
    }

    val peopleList = arrayListOf<PeopleInfo>()
    /**
     * Rebuilds per-department counts from the given list; for departments A, A, B the map becomes
     * {A=2, B=1}.
     */
    fun initDepCount(list: List<PeopleInfo>) {
        depCount.clear()
        for (info in list) {
            depCount[info.dep] = (depCount[info.dep] ?: 0) + 1
        }
    }

    fun textChange() {
        val s = et_search.text.toString()
        if (s.length == 0) {
            selectImg.show
            lvMember_listview.clear()
            //显示最近人员
            lvMember_listview.add(cfg.userDat.recentPeople)
            initDepCount(peopleList)
            lvMember_listview.add(peopleList)
        } else {
            // Case-sensitive substring match on name; recent people are not shown while a query is
            // active.
            val list = peopleList.filter { it.name.contains(s) }
            list.forEach {
                orderType.add(it.dep)
            }
            initDepCount(list)
            lvMember_listview.clear()
            lvMember_listview.add(list)
        }
    }

    fun addList(list: ArrayList<PeopleInfo>) {
        // Sorts by department, and within one department by the uppercased first pinyin letter of
        // the name.
        list.sortWith(Comparator<PeopleInfo> { o1, o2 ->
            val i = o1.dep.compareTo(o2.dep)
            if (i == 0) {
                Code.getFirstPinYin(o1.name).uppercase().compareTo(Code.getFirstPinYin(o2.name).uppercase())
            } else i
        })
        peopleList.clear()
        peopleList.addAll(list)

        // Only lists shorter than 20 people add all their departments to orderType.
        if (list.size < 20) {
            list.forEach {
                orderType.add(it.dep)
            }
        }
        orderType.add("最近");
        initDepCount(list)
        // Recent people are added before the sorted list, matching the empty-search branch.
        lvMember_listview.add(cfg.userDat.recentPeople)
        lvMember_listview.add(list)
    }


    val selectImg by bind { View_imgs(this) }

    override fun onCreateEx() {
        setContentView(R.layout.activity_multi_member)
        renderAll()

        lvMember_listview.addHeader(selectImg)
        selectImg.onImgClick = { sender, dat -> //取消选中该成员
            selectUser.remove(dat.uid)
            lvMember_listview.update()
        }

        // After each list update, rebuilds the header strip from selectUser and shows the empty
        // text when the list has no rows.
        lvMember_listview.setOnUpdate {
            selectImg.clear()
            for ((_, value) in selectUser) {
                selectImg.addPeople(value)
            }
            if (lvMember_listview.size() == 0) {
                textViewEmpty.show
            } else {
                textViewEmpty.gone
            }
        }

        //点击成员后清空搜索框
        val old = lvMember_listview.onItemClick
        lvMember_listview.onItemClick = { i, view ->
            old?.invoke(i, view)
            if (et_search.text.toString().length > 0) {
                et_search.setText("")
                df.imeClose(et_search)
            }
        }

        // Runs last, so people added by the caller see the header and handlers already attached.
        onCreate(this)

        lvMember_listview.update()  //手动刷新
    }


    override fun onPauseEx() {
        // Remove then add moves each selected uid to the end of recentUser without duplicating it.
        for ((k, _) in selectUser) {
            //放到最近
            cfg.userDat.recentUser.remove(k)
            cfg.userDat.recentUser.add(k)
        }
        cfg.user.save()
    }

    override fun onPreDraw() {

    }

    fun bt_okClick() {

    }

    override fun onResumeEx() {

    }

    override fun onDestoryEx() {

    }
}


/**
 * Attaches the callback through addIntentPara so that it is assigned to the activity's onCreate
 * property.
 */
fun Context?._MultiMemberActivity(onCreate: (act: MultiMemberActivity) -> Unit = {}): Intent {
    val intent = Intent(this, MultiMemberActivity::class.java)
    ActivityEx.addIntentPara(intent, { act ->
        act as MultiMemberActivity
        act.onCreate = onCreate
    })
    return intent
}
