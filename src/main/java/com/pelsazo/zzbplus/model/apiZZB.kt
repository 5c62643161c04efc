/*
 * Builds requests for the CRM backend. Most methods create an HttpReq through ZZBHttp or
 * TeaminHttp, add parameters with minus and return it to the caller. The task methods share the
 * TASKCRUD command: an "action" value picks the operation and a nested JSON "data" object carries
 * the fields. initUser sends no request; it rebuilds the local peopleInfo table from the login
 * data held in DsClass.
 */
package com.pelsazo.zzbplus.model

import com.pelsazo.ds.DsClass
import com.pelsazo.ds.model.LoginRet
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.http.TeaminHttp
import com.pelsazo.zzbplus.http.ZZBHttp
import com.pelsazo.zzbplus.util.MD
import com.pelsazo.zzbplus.util.PhoneInfo

import java.util.ArrayList

import org.json.JSONObject

import rxaa.df.HttpEx
import rxaa.df.HttpReq
import rxaa.df.JSONObjBuild
import rxaa.df.df
import rxaa.df.windowManager

object apiZZB {


    //********************************主体*********************
    private var loginCmd = "DSFLOGIN"

    /**
     * Sends a GET to cfg.checkVersionUrl and parses the reply as a list of ZZBVersion.
     */
    @JvmStatic
    fun cehckVersion(): HttpReq<ArrayList<ZZBVersion>> = TeaminHttp.httpPlain(cfg.checkVersionUrl, arrayListOf<ZZBVersion>(), ZZBVersion::class.java).isGET()




    //登录
    // 员工编码，企业账号，
    @JvmStatic
    fun login(name: String, company: String, psw: String): HttpReq<UserInfo> {
        return ZZBHttp.crm(loginCmd, UserInfo()).apply {
            // Name and company are trimmed and lowercased, so " Alice " and "alice" send the same
            // value. The password goes out only after cfg.encodePsw.
            minus("logintype", 0)
            minus("user", name.trim().lowercase())
            minus("cominput", company.trim().lowercase())
            minus("pass", cfg.encodePsw(psw))
            minus("pt", 1) //安卓
            // df.appContext must be set before this call. The extra parameters are the phone info
            // followed by "&x=" and "&y=" with the display width and height.
            df.appContext!!.windowManager.defaultDisplay.also { d -> setExtParas("${PhoneInfo.getPhoneInfo(df.appContext!!)}&x=${d.width}&y=${d.height}") }
        }
    }

    //微信登录  微信unionid ，token,openid
    @JvmStatic
    fun weixinLogin(unionid: String, access_token: String, openid: String): HttpReq<UserInfo> {

        return ZZBHttp.crm(loginCmd, UserInfo()).apply {
            minus("logintype", 1)
            minus("uid", unionid)
            minus("lid", openid)
            minus("token", access_token)
            minus("pt", 1) //安卓
            // WeChat login sends the phone info without the screen size.
            setExtParas(PhoneInfo.getPhoneInfo(df.appContext!!))
        }
    }


    /**
     * 查下客户基本
     * cu_id 客户id
     */
    @JvmStatic
    fun cuinfo(cu_id: Long): HttpReq<CuInfo> {
        return ZZBHttp.crmSyncD("sync_d_ord_cuinfo", CuInfo()).apply { minus("cu_id", cu_id) }
    }


    @JvmStatic
    fun searchCust(key: String): HttpReq<String> {
        // The response type is an empty string, so the caller gets the raw reply text.
        return ZZBHttp.crmSyncD("sync_d_ord_searchcust", "").apply { minus("key", key) }
    }


    /**
     * 自动拨号后返回记录，由此接口获取本次记录详细
     * int id 记录id
     */
    @JvmStatic
    fun jk_collectd(id: String): HttpReq<JkCollectRes> {
        return ZZBHttp.crmSyncD("sync_d_jk_collectd", JkCollectRes()).apply { minus("id", id) }
    }

    /**
     * 拨号记录的操作
     * id  记录id
     * act 操作 1接入 2结束
     */
    @JvmStatic
    fun jk_act(id: String, act: Int, cu_id: Int?): HttpReq<SyncRes> {
        return ZZBHttp.crmSyncD("sync_d_jk_act", SyncRes()).apply {
            minus("id", id)
            minus("act", act)
            // When cu_id is null the key is left out, rather than being sent empty.
            if (cu_id != null) minus("cu_id", cu_id)
        }
    }


    @JvmStatic
    fun getuser(): HttpReq<GUser> {
        // Uses GET and turns request logging off for this call.
        return ZZBHttp.crmZZB("getuser", GUser()).isGET().apply { httpLog = false }
    }


    @JvmStatic
    @Throws(Exception::class)
    fun initUser() {
        // Returns without touching the peopleInfo table when "p" has no "pr". A missing "p" still
        // throws.
        if (!DsClass.getInst().d.getJSONObject("p").has("pr"))
            return
        val pr = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr")
        val user = pr.getJSONObject("user")
        // Both "user" and "headericon" are read before the delete below, so a missing one throws
        // while the table is still intact.
        val headericon = pr.getJSONObject("headericon")

        user?.run {
            // Replaces the whole table: all rows are deleted, then one PeopleInfo per key of
            // "user" is inserted.
            db.peopleInfo.delete()
            val list = ArrayList<PeopleInfo>()

            for (key in keys()) {
                getJSONObject(key).run {
                    list.add(PeopleInfo().apply {
                        dep = getString("dep")
                        _id = getInt("id")
                        this.user = getString("user")
                        name = getString("name")
                        part = getString("part")
                        type = getInt("type")
                        // pr.user counts 1 as employed, PeopleInfo 0
                        status = if (getInt("status") == 1) 0 else 1
                        dep = getString("dep")
                        issuper = getInt("issuper")
                        mt = getString("mt")
                        zhicheng = getString("zhicheng")
                        // The icon is looked up under the same key as the user, so "headericon"
                        // must hold an entry for every user key.
                        spic = headericon.getString(key)
                    })
                }
            }

            db.peopleInfo.insert(list)
        }
    }


    //        <editor-fold desc="************************任务************************">

    /**
     * 参数 id
     */
    @JvmStatic
    fun taskView(id: String): HttpReq<RespRes<TaskInfo>> {
        return ZZBHttp.crmZZB("TASKVIEW", RespRes(TaskInfo())).apply { minus("id", id) }
    }


    /**
     * 修改任务状态
     * id 任务id
     * state 状态
     */
    @JvmStatic
    fun taskState(id: String, state: Int): HttpReq<RespRes<TaskInfo>> {
        // change_status sends only the id and the new status inside "data".
        return ZZBHttp.crmZZB("TASKCRUD", RespRes(TaskInfo())).apply {
            minus("action", "change_status")
            minus("data", JSONObjBuild(JSONObject(), false).apply {
                minus("id", id)
                minus("status", state)
            }.getObj())
        }
    }


    /**
     * 删除任务
     */
    @JvmStatic
    fun taskDel(id: String): HttpReq<RespRes<TaskInfo>> {
        return ZZBHttp.crmZZB("TASKCRUD", RespRes(TaskInfo())).apply {
            minus("action", "delete")
            minus("data", JSONObjBuild(JSONObject(), false).apply {
                minus("id", id)
            }.getObj())
        }
    }

    /**
     * 新增编辑任务
     * id: 0 非0编辑
     * cu_id 客户ID
     * who : 客户名称
     * content: 内容
     * status: 状态
     * owner : 执行人
     * endate: 截止日期
     * entime: 提醒时间
     * op_id: 商机id
     * con_id: 合同ID
     * prj_id: 项目ID
     * xx_id  均只能传一个
     */
    @JvmStatic
    fun taskEditAdd(id: String, who: String, content: String, endate: String, entime: String, cu_id: Long, owner: String, status: Int, op_id: Long, con_id: Long, prj_id: Long): HttpReq<RespRes<TaskEditRes>> {
        // The action is always "add". Per the notes above, an id of "0" creates a task and any
        // other id edits one. All eleven fields are sent on each call.
        return ZZBHttp.crmZZB("TASKCRUD", RespRes(TaskEditRes())).apply {
            minus("action", "add")
            minus("data", JSONObjBuild(JSONObject(), false).apply {
                minus("id", id)
                minus("who", who)
                minus("content", content)
                minus("endate", endate)
                minus("entime", entime)
                minus("cu_id", cu_id)
                minus("owner", owner)
                minus("status", status)
                minus("op_id", op_id)
                minus("con_id", con_id)
                minus("prj_id", prj_id)
            }.getObj())
        }
    }


    /**
     * 获取任务列表
     * offset_id  偏移量
     */
    @JvmStatic
    fun taskList(offset_id: String?): HttpReq<TaskInfoList> {
        // The offset goes straight into paras and is left out when null, so a first-page request
        // carries no offset.
        return ZZBHttp.crmZZB("TASKLIST", TaskInfoList()).apply { if (offset_id != null) paras.put("offset_id", offset_id) }
    }
    //             </editor-fold>


    /**
     *  反馈appid
     */
    @JvmStatic
    fun updateGetTuiID(clientid: String):HttpReq<String>{
        // Builds a GET URL from host, urlIndex and the encoded query. The md value is the first
        // five characters of the MD5 string of the command, ccn, part and clientid joined with no
        // separator. For example, ccn "c1", part "p2" and clientid "x" hash "reflushMSGc1p2x".
        return TeaminHttp.httpPlain(cfg.ZZBhost2 + ZZBHttp.urlIndex + "?" + HttpEx.urlEncode(arrayOf("cmd" to "reflushMSG",
                "comuser" to cfg.userDat.getccn(),
                "part" to cfg.userDat.getpart(),
                "clientid" to clientid,
                "md" to MD.getMD5Str(
                        "reflushMSG${cfg.userDat.getccn()}${cfg.userDat.getpart()}$clientid"
                ).substring(0, 5)
        )),"").isGET()
    }

}
