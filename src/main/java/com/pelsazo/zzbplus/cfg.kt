package com.pelsazo.zzbplus

import android.app.Activity
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.belnetia.teamin.model.LocalInfo
import com.pelsazo.ds.DsHttp
import com.pelsazo.ds.activity.desktop.Desktop
import com.pelsazo.ds.activity.desktop.Desktop1
import com.pelsazo.ds.activity.desktop.Desktop2
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.http.DownloadFid
import com.pelsazo.zzbplus.model.PeopleInfo
import com.pelsazo.zzbplus.model.UserInfo
import com.pelsazo.zzbplus.model.api
import com.pelsazo.zzbplus.model.db
import java.net.URI
import rxaa.df.Crypt
import rxaa.df.FileObject
import rxaa.df.df

/**
 * The Teamin/ZZB side's user, local state, people cache and server addresses (settings of
 * DsHttp.setting; by default all on the base address URL).
 */
object cfg {

    @JvmStatic
    val user = FileObject(UserInfo::class.java)

    @JvmStatic
    fun getUserDat(): UserInfo = user.dat

    val userDat: UserInfo
        @JvmName("userDatValue") get() = user.dat

    //个推 client id
    @JvmStatic
    val local = FileObject(LocalInfo::class.java)

    //uid -> 员工, 按需从本地库 PeopleInfo 读入
    private val people = HashMap<String, PeopleInfo>()

    val peopleMap: HashMap<String, PeopleInfo>
        @JvmName("peopleMapValue") get() {
            synchronized(people) {
                if (people.isEmpty() && userDat.isLogin) {
                    try {
                        db.peopleInfo.toArray().forEach { people[it.uid] = it }
                    } catch (e: Throwable) {
                        df.logException(e, false)
                    }
                }
            }
            return people
        }

    val PeopleMap: HashMap<String, PeopleInfo>
        @JvmName("PeopleMapValue") get() = peopleMap

    @JvmStatic
    fun getPeopleMap(): HashMap<String, PeopleInfo> = peopleMap

    @JvmStatic
    fun getPeople(uid: String, res: (PeopleInfo) -> Unit) {
        res(peopleMap[uid] ?: PeopleInfo())
    }

    @JvmStatic
    fun getPeopleName(uid: String): String = peopleMap[uid]?.name ?: ""

    //群列表里的最后一条: "姓名：内容"
    @JvmStatic
    fun getLastMsg(uid: String, text: String): String = getPeopleName(uid) + "：" + text

    /**
     * Head icon of a person (spic), tx_user when there is none. isCircle clips it round; finre
     * crops the picture to fill the view.
     */
    @JvmStatic
    @JvmOverloads
    fun setUserIcon(p: PeopleInfo?, iv: ImageView, isCircle: Boolean = false, finre: Boolean = false) {
        if (isCircle) {
            iv.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) = outline.setOval(0, 0, view.width, view.height)
            }
            iv.clipToOutline = true
        }
        if (finre) iv.scaleType = ImageView.ScaleType.CENTER_CROP
        if (p == null || p.spic.isEmpty()) {
            iv.setImageResource(R.drawable.tx_user)
        } else {
            DownloadFid(p.spic).memBuf(true).faildMsg(false).downToImage(iv)
        }
    }

    @JvmStatic
    fun setUserRoundIcon(p: PeopleInfo?, iv: ImageView) = setUserIcon(p, iv, true, true)

    //桌面"快协作"的未读红点
    @JvmStatic
    fun showUnread(act: Activity) {
        api.userInfo().hideProg().hideMsg().ok {
            val red = it.unread_msg > 0
            when (act) {
                is Desktop -> act.showredDotTeamin(red)
                is Desktop1 -> act.showredDotTeamin(red)
                is Desktop2 -> act.showredDotTeamin(red)
            }
        }
    }

    val pageNum = 20

    //Teamin 接口, 登录后换成 /user/login 返回的地址
    val host: String get() = DsHttp.setting("teaminhost", DsHttp.baseUrl)
    val host2: String get() = DsHttp.setting("teaminhost2", host)

    //ZZB 网页与接口
    val ZZBhost: String @JvmName("ZZBhostValue") get() = DsHttp.setting("ZZBhost", DsHttp.baseUrl)

    @JvmStatic
    fun getZZBhost(): String = ZZBhost
    val ZZBhost2: String get() = DsHttp.setting("ZZBhost2", ZZBhost)

    //推送网关的主机名
    @JvmStatic
    fun getPomeloUrl(): String = DsHttp.setting("pomelohost", try {
        URI(DsHttp.baseUrl).host ?: ""
    } catch (e: Exception) {
        ""
    })

    val checkVersionUrl: String get() = DsHttp.setting("checkVersionUrl", "$ZZBhost2/3g/update/ver.json")
    val downloadNewVersion: String get() = DsHttp.setting("downloadNewVersion", "$ZZBhost2/3g/update/app.apk")

    //ZZB 请求的加密参数
    val key = "YOUR_KEY"
    val action = "ENCODE"

    @JvmStatic
    fun encodePsw(psw: String): String = Crypt.getMD5("YOUR_PASSWORD_SALT" + Crypt.getMD5(psw))
}

/** Same data as cfg.peopleMap. */
val peopleMap: HashMap<String, PeopleInfo> get() = cfg.peopleMap
