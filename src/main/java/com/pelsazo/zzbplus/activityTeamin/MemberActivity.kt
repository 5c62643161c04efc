/*
 * Lists team members from the shared people map, keeping only those with status 0, sorted by name,
 * in a pull-to-refresh list with a member count label. Views are bound through delegates, so
 * onCreateEx sets the layout before any of them is touched. The extension function at the end
 * builds the Intent that opens this screen.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.support.v7.app.AppCompatActivity
import android.widget.ListView
import android.widget.TextView
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.customView.PullRefresh
import com.pelsazo.zzbplus.model.PeopleInfo
import com.pelsazo.zzbplus.util.sys
import com.pelsazo.zzbplus.view.View_toolbar
import com.pelsazo.zzbplus.view.toItem_choose_memberList
import rxaa.df.ActCompat
import rxaa.df.ListViewEx
import rxaa.df.toArray
import android.content.Context
import android.content.Intent
import rxaa.df.ActivityEx

class MemberActivity : ActCompat(){

    override fun onPreDraw() {
    }

    val number_contact by bind({
        render(find<TextView>(R.id.number_contact)) {
        }
    })


    val pullView1 by bind({ find<PullRefresh>(R.id.pullView1) })
    val listViewMember by bind({ find<ListView>(R.id.listViewMember) })
    val viewToolbar by bind({ View_toolbar(getContext() as AppCompatActivity, find(R.id.viewToolbar), "团队成员") })
    val lvListViewMember: ListViewEx<PeopleInfo> by bind({
        listViewMember.toItem_choose_memberList(context, true,null, null, 0, true, null)
    })

    override  fun onCreateEx() {
        // The layout must be set first, because the delegates below look up their views in it.
        setContentView(R.layout.activity_member)

        pullView1
                .disableFooter()
                .setOnHeaderRefreshListener {
                    // Completes at once without reloading, so pulling only shows and hides the
                    // header.
                    it.RefreshHeaderComplete()
                }

        // only members whose status is 0
        var arr = cfg.peopleMap.toArray { k, v -> v }.filter { it.status==0 }.toMutableList()
        sys.sortName(arr)
        lvListViewMember.add(arr)

        // Counts entries after add, so 12 loaded members shows "12位成员".
        number_contact.text = lvListViewMember.size().toString() + "位成员"


    }
    override  fun onPauseEx() {

    }

    override  fun onResumeEx() {

    }

    override  fun onDestoryEx() {

    }
}

/**
 * Activity Intent创建器
 */
fun Context?._MemberActivity(): Intent {
    val intent = Intent(this, MemberActivity::class.java)

    ActivityEx.addIntentPara(intent) {
        val act = it as MemberActivity  

    }
    return intent;
}
