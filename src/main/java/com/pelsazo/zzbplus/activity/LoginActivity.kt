/*
 * Signs a user in and hands off to ZZBActivity. The username, company and password fields are
 * checked for being non-empty, then sent to apiZZB.login. A successful result goes through
 * loginOk, which saves the user in init, opens ZZBActivity and closes this screen. init also calls
 * api.userLogin for a push id and server address, stores them in TeaminHttp, and starts
 * PomeloService. An SMS receiver and a WeChat authorization callback lead into the same login
 * calls, and onActivityResultEx forwards results to UMShareAPI.
 */
package com.pelsazo.zzbplus.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.broadcast.SmsLoginReceiver
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.http.TeaminHttp
import com.pelsazo.zzbplus.model.UserInfo
import com.pelsazo.zzbplus.model.api
import com.pelsazo.zzbplus.model.apiZZB
import com.pelsazo.zzbplus.service.PomeloService
import com.pelsazo.zzbplus.util.sys
import rxaa.df.ActCompat
import rxaa.df.Pack
import rxaa.df.df
import rxaa.df.onClick
import rxaa.df.onTextChange
import android.app.Activity
import rxaa.df.ActivityEx

class LoginActivity : ActCompat() {

    companion object {
        @JvmStatic
        fun init(cont: Context, user: UserInfo) {
            // The user is saved before the userLogin request, so it stays stored even if that
            // request never succeeds. The request reads sid and ssn from cfg.userDat.
            cfg.user.dat = user
            cfg.user.save()

            api.userLogin(cfg.local.dat.getui_id, cfg.userDat.getsid(), cfg.userDat.getssn(), Pack.getDeviceID())
                    .hideProg()
                    .ok {

                        // The push id from the response is written onto the user and saved a
                        // second time, so the stored user now carries it.
                        cfg.userDat.pomelo_id = it.push_id
                        cfg.user.save()


                        // Host and ports are set before PomeloService.start, which comes last in
                        // this callback.
                        TeaminHttp.httpServer = it.host
                        TeaminHttp.httpPort = it.port
                        TeaminHttp.httpPort2 = it.port2
                        PomeloService.start(cont)
                    }
            // This update is sent only when getui_id is non-empty. It starts right after userLogin
            // is issued, not inside its callback, so it does not wait for that response.
            if (cfg.local.dat.getui_id.length > 0)
                apiZZB.updateGetTuiID(cfg.local.dat.getui_id)
                        .hideProg()
                        .ok {}
        }
    }


    val login_back by bind {}

    override fun onCreateEx() {
        setContentView(R.layout.activity_login)
        renderAll()
        smsRead()
    }


    fun loginClick() {
        goLogin(
                username.text.toString(),
                company.text.toString(),
                password.text.toString()
        )
    }


    override fun onPreDraw() {}

    override fun onResumeEx() {}

    override fun onPauseEx() {}
    override fun onDestoryEx() {}

    /**
     * Without this forwarding, mShareAPI cannot pass the WeChat authorization result to the
     * listener in on_weixin.
     */
    override fun onActivityResultEx(requestCode: Int, resultCode: Int, data: Intent?) {
        mShareAPI.onActivityResult(requestCode, resultCode, data)
    }


    private fun goLogin(name: String, cominput: String, pass: String) {
        // auth checks the three fields rather than these parameters. In smsRead the fields are
        // filled before goLogin, so both hold the same values.
        if (auth()) {

            apiZZB.login(name, cominput, pass)
                    .ok {
                        // The typed password is copied onto the returned user so that init saves
                        // it.
                        it.password = pass
                        loginOk(it)
                    }
        }
    }

    fun loginOk(user: UserInfo) {
        init(this, user)

        startActivity(ZZBActivity.newIntent(this))
        // Finishing means Back from ZZBActivity does not return to the login screen.
        finish()
    }


    fun auth(): Boolean {
        // Only length is checked, so a single space counts as filled. If any field is empty, a
        // message is shown and no request is sent.
        if (username.text.toString().length > 0 && company.text.toString().length > 0 && password.text.toString().length > 0) {
            return true
        } else {
            df.msg("请完整填写用户名、公司名、密码")
            return false
        }

    }


    val tvaccount by bind {
        find<TextView>(R.id.tvaccount).render { }
    }
    val username by bind {
        find<EditText>(R.id.username).render { }.onTextChange { }
    }
    val tvcom by bind {
        find<TextView>(R.id.tvcom).render { }
    }
    val company by bind {
        find<EditText>(R.id.company).render { }.onTextChange { }
    }
    val tvpw by bind {
        find<TextView>(R.id.tvpw).render { }
    }
    val password by bind {
        find<EditText>(R.id.password).render { }.onTextChange { }
    }
    val login by bind {
        find<Button>(R.id.login).render { }.onClick {
            loginClick()
        }
    }
    private fun on_weixin() {
        sys.loadStart()
        // loadStart shows progress, and onComplete, onError and onCancel each call loadStop to end
        // it.
        mShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onStart(share_media: SHARE_MEDIA?) {
                TODO("not implemented")
            }

            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: MutableMap<String, String>) {
                sys.loadStop()
                // missing entries become the text "null"
                val unionId = data["unionid"] + ""
                val openid = data["openid"] + ""
                val access_token = data["access_token"] + ""
                // Unlike goLogin, no password is set on this user before loginOk.
                apiZZB.weixinLogin(unionId, access_token, openid).ok {
                    loginOk(it)
                }

            }

            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                sys.loadStop()
                df.msg("登录失败")
            }

            override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
                sys.loadStop()
            }
        })

    }


    val img by bind { find<ImageView>(R.id.img) }

    val layout_dsf by bind { find<LinearLayout>(R.id.layout_dsf) }
    val login_wx by bind { find<LinearLayout>(R.id.login_wx) }


    val register by bind { find<LinearLayout>(R.id.register) }

    val bottomText by bind {
        find<TextView>(R.id.bottomText).render { }
    }
    val linearlayout by bind { find<LinearLayout>(R.id.linearlayout) }

    /**
     * lazy delays UMShareAPI.get until first use, when the activity already exists.
     */
    val mShareAPI: UMShareAPI by lazy {
        UMShareAPI.get(this)
    }

    fun smsRead() {
        //read sms
        val ACTION = "android.provider.Telephony.SMS_RECEIVED"
        val smsLoginReceiver = SmsLoginReceiver()

        val intentFilter = IntentFilter(ACTION)
        // With the highest priority, this receiver is offered an ordered SMS broadcast before
        // receivers with lower priority.
        intentFilter.priority = Integer.MAX_VALUE
        registerReceiver(smsLoginReceiver, intentFilter)

        // Each parsed message fills the three fields and then logs in through goLogin, the same
        // path as the login button.
        smsLoginReceiver.setOnReceivedMessageListener { userName, com, pass ->
            username.setText(userName)
            company.setText(com)
            password.setText(pass)
            goLogin(
                    username.text.toString(),
                    company.text.toString(),
                    password.text.toString()
            )

        }

    }
}

/**
 * Builds an Intent for LoginActivity and registers, through ActivityEx, a step that calls
 * disableKilled on the activity.
 */
inline fun Context?._LoginActivity(): Intent {
    val intent = Intent(this, com.pelsazo.zzbplus.activity.LoginActivity::class.java)
    // The lambda casts its Activity to LoginActivity; any other type throws ClassCastException.
    ActivityEx.addIntentPara(intent) { act: Activity ->
        act as LoginActivity
        act.disableKilled()

    }
    return intent

}
