package com.pelsazo.zzbplus.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AlertDialog
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.belnetia.teamin.util.SpeechExt
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.activityTeamin.MemberInfoActivity
import com.pelsazo.zzbplus.activityTeamin._ChatActivity
import com.pelsazo.zzbplus.model.PeopleInfo
import com.pelsazo.zzbplus.model.api
import com.pelsazo.zzbplus.util.sys

import rxaa.df.ViewEx
import rxaa.df.df
import rxaa.df.gone
import rxaa.df.onClick
import rxaa.df.onTouch

class Group_teamin_list_footer(context: Context, view:View? = null) : ViewEx(context) {

    val main_footer: RelativeLayout by bind {
        find<RelativeLayout>(R.id.main_footer)
    }

    val footer_container: LinearLayout by bind {

        find<LinearLayout>(R.id.footer_container).apply {

            gone

        }
    }


    val todo_container: LinearLayout by bind {

        find<LinearLayout>(R.id.todo_container)
    }


    val todo_action: ImageButton by bind {
        val button = find<ImageButton>(R.id.todo_action)
        button.gone

        render(button) {
        }.onClick {
            todo_actionClick()
        }
    }


    val new_red_dot: View by bind {
        find<View>(R.id.new_red_dot).apply {
            gone
        }
    }

    fun todo_actionClick() {

    }

    val voiceDialog: Dialog_sound by bind {
        Dialog_sound(this.context)
    }



    // 绑定语音按钮
    val sound_search: ImageButton by bind {

        val button = render(find<ImageButton>(R.id.sound_search)) {
        }.onClick {
        }

        // 按下开始语音识别, 抬起停止
        button.onTouch {

            if (it.action == MotionEvent.ACTION_DOWN) {

                button.isPressed = true

                // Casts context to Activity here and again in the permission request, so this
                // footer must be built with an Activity context or the cast throws
                // ClassCastException.
                if (ActivityCompat.checkSelfPermission(this.context as Activity, Manifest.permission.RECORD_AUDIO) !=
                    PackageManager.PERMISSION_GRANTED) {

                    AlertDialog.Builder(context)
                        .setTitle("权限申请")
                        .setCancelable(false)
                        .setMessage (
                                """该功能是将语音转化为文字提高输入的方便性和效率,我们需要访问您的麦克风权限。"""
                        ).setPositiveButton("授权") { dialog, which ->  dialog.dismiss()

                            // The callback gets whether the permission was granted, and speech
                            // starts only on true. Choosing 关闭 or refusing the permission starts
                            // nothing.
                            sys.requestPermission(this.context as Activity,
                                Manifest.permission.RECORD_AUDIO){
                                if(it){
                                    startSpeak()
                                }
                            }

                        }.setNegativeButton("关闭") { dialog, which ->
                        }.show()


                }else{
                    startSpeak()
                }

            }else
            if(it.action == MotionEvent.ACTION_UP){
                // Clears the pressed look set manually on ACTION_DOWN, then closes the voice
                // dialog and stops recognition.
                button.isPressed = false
                voiceDialog.close()
                SpeechExt.inst.stopListening()
            }


                    // Returns true for every touch action, not only for down and up.
                    true
        }




        button
    }



    fun startSpeak(){
        // 语音搜索用户
        voiceDialog.show("我能识别语言中团队成员名字、昵称和时间")

        // The end-of-speech handler swaps the voice dialog for the 识别中 loading indicator, and the
        // result and error handlers stop that indicator again.
        SpeechExt.inst.hasPunc(false)
            .onVolumeChange {
                // Scales the reported volume down by six before showing it, so a volume of 30 is
                // shown as 5.
                voiceDialog.setVoice( it/6)
            }
            .onResult {
                // 语音转文字
                voiceDialog.close()
                sys.loadStop()

                // 进行搜索

                findGroup(it)

            }
            .onError {
                voiceDialog.close()
                sys.loadStop()
                df.msg(it?.errorDescription)}
            .onEndOfSpeech {
                voiceDialog.close()
                sys.loadStart("识别中...")
            }
            .startListening()

    }

    val member_container: LinearLayout by bind {

        find<LinearLayout>(R.id.member_container)
    }


    val member_action: ImageButton by bind {
        val button = find<ImageButton>(R.id.member_action)
        button.gone

        render(button) {
        }.onClick {
            member_actionClick()
        }
    }

    init {
        if (view != null)
            // A view passed in is used as the content instead of inflating group_list_footer.
            setContentView(view)
        else
            setContentView(R.layout.group_list_footer)
        renderAll()
    }


    fun member_actionClick() {

    }

    fun sound_searchClick() {

    }


    fun findGroup(name: String){

        api.groupSearch(name).activity(context)
            .ok {

                // 用户名字组合
                val users = it.mapTo(ArrayList<String>()) {
                    it.name
                }

                val peoples = mutableListOf<PeopleInfo>()
                // 添加人员
                cfg.peopleMap.forEach { (_, v) ->

                    if(v.name.contains(name)){
                        peoples += v
                        users += v.name
                    }
                }

                // True only when both the server result and the local people matches are empty.
                if(it.size + peoples.size  <=0){
                    df.msg("无满足条件讨论组或人员")
                    return@ok
                }

                // 显示 清单
                DialogList(context).show(null ,users.toTypedArray()){ p->

                    if(p >= it.size){
                        // 打开 人员操作
                        MemberInfoActivity.startChat(context, peoples[p - it.size])
                        return@show
                    }

                    // 打开讨论组
                    context.startActivity(
                            context._ChatActivity(it[p]._id))

                }
            }

    }

}
