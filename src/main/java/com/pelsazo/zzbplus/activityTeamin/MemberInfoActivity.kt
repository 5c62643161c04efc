/*
 * Shows one member's profile screen and lets the current user start a chat with that member. The
 * Intent builder at the end passes a callback that sets `user` on the new activity, and onCreateEx
 * inflates the layout and then calls renderAll. The lazily bound views read `user` inside their
 * render blocks. The speak button calls startChat, which gets a group id from the server, saves a
 * local group record if one is missing, and then opens the chat screen for that id.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.support.v7.app.AppCompatActivity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.model.PeopleInfo
import com.pelsazo.zzbplus.model.api
import com.pelsazo.zzbplus.model.db
import com.pelsazo.zzbplus.model.zz_group
import com.pelsazo.zzbplus.util.sys
import com.pelsazo.zzbplus.view.PopListMenu
import com.pelsazo.zzbplus.view.View_toolbar

import rxaa.df.ActCompat
import rxaa.df.gone
import rxaa.df.onClick
import rxaa.df.show
import android.content.Intent
import rxaa.df.ActivityEx

class MemberInfoActivity :ActCompat() {

    companion object{

        /**
         * Returns at once when user is null. Otherwise, inside the server reply, it inserts a
         * zz_group only when no row with the returned id exists, so repeated chats with the same
         * member do not add duplicates. The chat screen is opened in both cases.
         */
        fun startChat(cont:Context,user: PeopleInfo?){

            if(user==null)return
            api.groupUser(user.uid, user.name).ok { res ->

                // create the local group record when it does not exist yet
                if (db.zzGroup.where { eq(it._id, res) }.count() < 1) {
                    val zzGroup = zz_group()
                    zzGroup._id = res
                    zzGroup.name = user.name
                    zzGroup.add_time = sys.now()
                    zzGroup.last_time = sys.now()
                    zzGroup.last_msg = cfg.getLastMsg(cfg.userDat.uid, "发起沟通")
                    db.zzGroup.insert(zzGroup)
                }
                cont .startActivity(cont._ChatActivity(res))

            }
        }

    }


    /**
     * Set by the callback built in _MemberInfoActivity. If it stays null, the name is left empty
     * and the speak button stays visible but does nothing.
     */
    var user:PeopleInfo?=null


    override fun onCreateEx() {


        setContentView(R.layout.activity_member_info)

        renderAll()


    }


    override fun onDestoryEx() {


    }

    override fun onPauseEx() {

    }

    override fun onResumeEx() {



    }

    override fun onPreDraw() {


    }


    val popMenu by bind{ PopListMenu(this) }

    /**
     * Casts the context to AppCompatActivity, which holds because this class extends ActCompat.
     */
    val viewToolbar by bind{ View_toolbar(context as AppCompatActivity,find(R.id.viewToolbar), "个人信息") }


    val rl by bind { find<RelativeLayout>(R.id.rl) }


    val ib_icon by bind {

        find<ImageButton>(R.id.ib_icon).render {
            cfg.setUserIcon(user, this, false)

        }.onClick { ib_iconClick() }


    }


    fun ib_iconClick() {


    }


    val tv_name by bind {
        find<TextView>(R.id.tv_name).render {
            // Falls back to an empty string when no user is set.
            text = user?.name ?: ""
        }
    }

    val tv_nickname by bind { find<TextView>(R.id.tv_nickname).render { gone } }

    val number by bind { find<TextView>(R.id.number).render { gone } }

    val position by bind { find<TextView>(R.id.position).render { gone } }

    val action_speak by bind { find<LinearLayout>(R.id.action_speak).render { show } }

    // hidden when the member belongs to the current user's part
    val ib_speak by bind {
        find<ImageButton>(R.id.ib_speak).render {
            // The property is copied to a local val so the null check can smart-cast it, which a
            // mutable property does not allow.
            val user = user
            if (user != null && user.part == cfg.userDat.getpart()) gone
        }.onClick { ib_speakClick() }
    }

    val tv_speak by bind { find<TextView>(R.id.tv_speak).render { } }

    val action_group by bind { find<LinearLayout>(R.id.action_group).render { gone } }

    val ib_add by bind {
        find<ImageButton>(R.id.ib_add).render { }.onClick { ib_addClick() }
    }


    fun ib_addClick() {


    }



    fun ib_speakClick() {

        // Does nothing when user is null.
        user?.also {

            startChat(this, it)

        }

    }



}

/**
 * Activity Intent创建器
 */
fun Context?._MemberInfoActivity(user:PeopleInfo): Intent {
    val intent = Intent(this, MemberInfoActivity::class.java)

    // The block casts its argument to MemberInfoActivity, so it relies on being invoked with the
    // activity this intent starts.
    ActivityEx.addIntentPara(intent) {
        val act = it as MemberInfoActivity
        act.user=user  //用户
    }
    return intent;
}
