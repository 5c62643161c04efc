/*
 * Turns a toolbar layout into the activity's support action bar, with a title, a back arrow that
 * finishes the activity, an optional drop-down menu button and a hold-to-talk voice button.
 * Pressing the voice button asks for microphone permission and then starts speech recognition,
 * while releasing it closes the voice dialog and stops listening. Recognized text goes to a group
 * search. The matching groups, followed by known people whose names contain the text, are listed,
 * and picking an entry opens a chat.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.app.Activity
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView

import com.belnetia.teamin.util.SpeechExt
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.model.PeopleInfo
import com.pelsazo.zzbplus.model.api
import com.pelsazo.zzbplus.util.sys
import com.pelsazo.zzbplus.view.Dialog_sound
import com.pelsazo.zzbplus.view.DialogList
import com.pelsazo.zzbplus.view.PopListMenu

import rxaa.df.Func1
import rxaa.df.ViewEx
import rxaa.df.df
import rxaa.df.getGone
import rxaa.df.getShow
import rxaa.df.onClick
import rxaa.df.onTouch

class View_teamin_toolbar( override val context: AppCompatActivity, view: View? = null,title:String?): ViewEx(context){
    val appBarLayout:CollapsingToolbarLayout by bind { find<CollapsingToolbarLayout>(R.id.appBarLayout) }
    val toolbar: Toolbar by bind { find<Toolbar>(R.id.toolbar) }
    val toolbar_title:EditText by bind {  find<EditText>(R.id.toolbar_title).render(){}
    }
    val imageAdd:ImageView by bind { find<ImageView>(R.id.imageAdd) }
    val imageLY:ImageButton by bind { find<ImageButton>(R.id.imagerecode) }
    init {
        // The caller's view becomes the content when one is given; otherwise the default toolbar
        // layout is used.
        if (view != null) { setContentView(view) } else setContentView(R.layout.view_toolbar)
        context.setSupportActionBar(toolbar)
        val ab = context.supportActionBar
        ab?.setTitle(title)

        renderAll()
        // The menu button stays hidden until setMenu shows it.
        imageAdd.getGone()
        // The hold-to-talk touch handler is attached only inside luyinOclick, so it is installed
        // only when this click listener first fires.
        imageLY.setOnClickListener { luyinOclick() }
        toolbar.setNavigationOnClickListener {
            if (context is Activity) {
                context.finish()
            }
        }
    }
    val voiceDialog: Dialog_sound by bind { Dialog_sound(context) }
    //hold to talk: start recognition on press, stop on release
    val sound_search: ImageButton by bind { find<ImageButton>(R.id.imagerecode).render(){}.onClick() {  }.apply {
        onTouch {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    isPressed = true
                    // Recognition starts only inside the permission callback and only when access
                    // is granted, so a denial simply leaves the dialog closed.
                    sys.requestPermission(this@View_teamin_toolbar.context as Activity, "android.permission.RECORD_AUDIO") { granted ->
                        if (granted) startSpeak()
                    }
                }
                // A cancel is treated like a release, so an interrupted gesture still stops
                // listening and closes the dialog.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isPressed = false
                    voiceDialog.close()
                    SpeechExt.inst.stopListening()
                }
            }
            true
        }
    } }
    /**
     * This wires the menu but leaves the button's visibility untouched, unlike setMenu.
     */
    public fun setClickMenu(menu: PopListMenu?) {
        imageAdd.onClick() {
            menu?.showAsDropDown(appBarLayout)
        }
    }

    /**
     * This shows the button and returns this so calls can be chained. If dotIcon is true, the icon
     * is swapped for the dotted variant.
     */
    public fun setMenu(menu: PopListMenu?,dotIcon: Boolean = false):View_teamin_toolbar {
        imageAdd.getShow()
        imageAdd.onClick() {
            menu?.showAsDropDown(appBarLayout)
        }
        if (dotIcon) imageAdd.setImageResource(R.drawable.icon_listl)
        return this
    }
    public fun setTitle(tit:String) {
        val ab = context.supportActionBar
        ab?.setTitle(tit)
    }
    /**
     * Installs the same press-and-release recognition handler as sound_search on the record
     * button.
     */
    fun luyinOclick() {
        imageLY.render() { }.onClick() { }.apply {
            onTouch {
                when (it.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isPressed = true
                        sys.requestPermission(this@View_teamin_toolbar.context as Activity, "android.permission.RECORD_AUDIO") { granted ->
                            if (granted) startSpeak()
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        isPressed = false
                        voiceDialog.close()
                        SpeechExt.inst.stopListening()
                    }
                }
                true
            }
        }
    }
    //讯飞语音配置
    fun startSpeak() {
        voiceDialog.show("我能识别语言中团队成员名字、昵称和时间")
        SpeechExt.inst.hasPunc(false)//没标点
            .onVolumeChange { volume ->
                voiceDialog.setVoice(((volume / 6)))
            }
            .onResult { text ->
                voiceDialog.close()
                sys.loadStop()
                findGroup(text)
            }
            .onError { e ->
                voiceDialog.close()
                sys.loadStop()
                df.msg(e?.getErrorDescription())
            }
            .onEndOfSpeech {
                voiceDialog.close()
                // The loading indicator shown here stays up until onResult or onError calls
                // loadStop.
                sys.loadStart("识别中...")
            }
            .startListening()
    }

    fun findGroup(name: String) {
        api.groupSearch(name)
            .activity(context)
            .ok { groups ->


                var list = arrayListOf<String>()
                // Group names come first and matching people follow, so a list position below
                // groups.size refers to a group.
                for (i in groups) {
                    list.add(i.name)
                }
                var listMember = arrayListOf<PeopleInfo>()

                // A person matches when their name contains the recognized text as a substring.
                for (i in cfg.peopleMap) {
                    if (i.value.name.contains(name)) {
                        listMember.add(i.value)
                        list.add(i.value.name)
                    }
                }
                if (groups.size + listMember.size > 0) {
                    val dialog = DialogList(context)
                    dialog.show(null, list.toTypedArray(), Func1<Int> { index ->
                        if (index >= groups.size) {
                            MemberInfoActivity.startChat(context, listMember!![index - groups.size])
                        } else {

                            context.startActivity(
                                context._ChatActivity(
                                    gid = groups[index]._id
                                )
                            )
                        }

                    })

                } else {
                    // Shown when neither the search nor the local people match anything.
                    df.msg("无满足条件讨论组或人员")
                }

            }
    }


    fun imageAddClick() {


    }

}
