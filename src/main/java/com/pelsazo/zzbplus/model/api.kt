/*
 * Builds HTTP requests for a chat and task backend. Each function asks TeaminHttp for a request
 * bound to a server path and a response class, fills that request's paras map from its arguments,
 * and returns the HttpReq. Nothing in this file sends a request: callers get the returned object
 * and run it themselves. Some builders also add the device id and the stored push id. Because of
 * this, df.appContext and cfg.local.dat must be ready before those builders are called.
 */
package com.pelsazo.zzbplus.model

import com.belnetia.teamin.model.MsgListResp
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.http.TeaminHttp
import rxaa.df.HttpReq
import rxaa.df.Pack
import rxaa.df.df
import java.io.File

object api{

    @JvmStatic
    fun uploadfile(file: File,fileType:Int=0): HttpReq<String> = TeaminHttp.teamin("/file/upload", String::class.java).postMultipart {
        addText("type", fileType.toString())
        addFile("file", file, it.progressSendProc)
        for (k in it.paras) {
            addText(k.key, k.value.toString())
        }
    }


    @JvmStatic
    fun groupOne(gid: String): HttpReq<zz_group> =TeaminHttp.teamin("/group/one", zz_group::class.java).also {
        it.paras["gid"] = gid
    }
    @JvmStatic
    fun groupOneAction(gid: String,task_id:String): HttpReq<zz_group> =TeaminHttp.teamin("/group/one", zz_group::class.java).also {
        it.paras["gid"] = gid
        it.paras["task_id"] = task_id
    }

    @JvmStatic
    fun groupHide(gid: String): HttpReq<String> =TeaminHttp.teamin("/group/hide", String::class.java).also {
        it.paras["gid"] = gid
    }

    @JvmStatic
    fun hideLookAll(  min_time: Long?,  min_id: String?): HttpReq<String> =TeaminHttp.teamin("/group/hide_look_all", String::class.java).also {
        if (min_time != null && min_id != null) {
            it.paras["min_time"] = min_time
            it.paras["min_id"] = min_id
        }
    }

    @JvmStatic
    fun groupGet(  min_time: Long?,  min_id: String?): HttpReq<GroupListResp> =TeaminHttp.teamin("/group/get", GroupListResp::class.java).also {
        if (min_time != null && min_id != null) {
            it.paras["min_time"] = min_time
            it.paras["min_id"] = min_id
        }
    }

    @JvmStatic
    fun groupTask(): HttpReq<ArrayList<zz_group>> =TeaminHttp.teamin("/group/task", ArrayList<zz_group>().javaClass, zz_group::class.java)
    @JvmStatic
    fun groupSearch(name:String) =TeaminHttp.teamin("/group/search", ArrayList<zz_group>().javaClass, zz_group::class.java).also {
        it.paras["name"] = name
    }

    @JvmStatic
    fun groupReadMsg(gid:String) =TeaminHttp.teamin("/group/read_msg", String::class.java).also {
        it.paras["gid"] = gid
    }

    @JvmStatic
    fun readMsgAll() =TeaminHttp.teamin("/group/read_msg_all", String::class.java).also {
        // Sends a fixed gid instead of one taken from the caller, since this function has no
        // parameters.
        it.paras["gid"] = "1111"
    }

    @JvmStatic
    fun groupAdd(who: ArrayList<String>  ,  name: String): HttpReq<String> =TeaminHttp.teamin("/group/add", String::class.java).also {
        // The who list is stored in paras as the list object itself. How it is encoded is up to
        // the request.
        it.paras["who"] = who
        it.paras["name"] = name
    }

    @JvmStatic
    fun msgAt(who: ArrayList<String>  ,  txt: String, gid: String): HttpReq<MsgAddResp> =TeaminHttp.teamin("/msg/at", MsgAddResp::class.java).also {
        it.paras["who"] = who
        it.paras["txt"] = txt
        it.paras["gid"] = gid
        // df.appContext!! throws NullPointerException if the app context has not been set yet. The
        // same holds in msgAdd and msgCancel.
        it.paras["device_id"] =  Pack.getDeviceID(df.appContext!!)
        // Sends the stored push id from cfg.local.dat under the key getui_id_2. msgAdd and
        // msgCancel use the same key.
        it.paras["getui_id_2"] =  cfg.local.dat.getui_id

    }


    @JvmStatic
    fun groupUserAdd(who: ArrayList<String>  ,  name: String, gid: String,task_id:String): HttpReq<String> =TeaminHttp.teamin("/group/custom", String::class.java).also {
        it.paras["who"] = who
        it.paras["name"] = name
        it.paras["gid"] = gid
        it.paras["task_id"] = task_id
        it.paras["type"] = 4
    }

    @JvmStatic
    fun groupRename(name: String, gid: String): HttpReq<String> =TeaminHttp.teamin("/group/rename", String::class.java).also {
        it.paras["name"] = name
        it.paras["gid"] = gid
    }

    @JvmStatic
    fun groupEditUser(gid: String,  uids: ArrayList<String>,  cancel: Long): HttpReq<String> =TeaminHttp.teamin("/group/edit_user", String::class.java).also {
        it.paras["gid"] = gid
        it.paras["uids"] = uids
        it.paras["cancel"] = cancel
    }


    @JvmStatic
    fun groupUser(uid2: String,  name: String): HttpReq<String> =TeaminHttp.teamin("/group/user", String::class.java).also {
        it.paras["uid2"] = uid2
        it.paras["name"] = name
    }


    @JvmStatic
    fun msgList(gid: String,  old: Long,  mid: String): HttpReq<MsgListResp> =TeaminHttp.teamin("/msg/list", MsgListResp::class.java).also {
        it.paras["gid"] = gid
        it.paras["old"] = old
        it.paras["mid"] = mid
    }


    @JvmStatic
    fun msgAdd(gid: String, fid: String, txt: String, type: Long, table: String, task_id: String): HttpReq<AddMsgResp> {
        return TeaminHttp.teamin("/msg/add", AddMsgResp::class.java).also {
            it.paras["gid"] = gid
            it.paras["fid"] = fid
            it.paras["txt"] = txt
            it.paras["type"] = type
            it.paras["table"] = table
            it.paras["device_id"] =  Pack.getDeviceID(df.appContext!!)
            it.paras["getui_id_2"] =  cfg.local.dat.getui_id

            // task_id is optional. An empty string leaves the key out entirely, while a value such
            // as "t1" is sent.
            if (task_id.length > 0) {
                it.paras["task_id"] = task_id
            }
        }
    }

    //@消息撤销
    @JvmStatic
    fun msgCancel(mid: String): HttpReq<String> =TeaminHttp.teamin("/msg/cancel", String::class.java).also {
        it.paras["mid"] = mid
        it.paras["device_id"] =  Pack.getDeviceID(df.appContext!!)
        it.paras["getui_id_2"] =  cfg.local.dat.getui_id
    }

    @JvmStatic
    @Throws(Exception::class)
    fun notifyAdd(uid: ArrayList<String>,  sender: String, cid: String, type: Long, add_time: String, txt: String, title: String, url: String, url_crm: String, icon: String, icon_crm: String): HttpReq<String> =TeaminHttp.teamin1("/notify/add", String::class.java).also {
        it.paras["uid"] = uid
        it.paras["sender"] = sender
        it.paras["cid"] = cid
        it.paras["type"] = type
        it.paras["add_time"] = add_time
        it.paras["txt"] = txt
        it.paras["title"] = title
        it.paras["url"] = url
        it.paras["icon"] = icon
        it.paras["icon_crm"] = icon_crm
        it.paras["url_crm"] = url_crm
    }
    @JvmStatic
    fun notifyList(old: Long,  unread: Long, id: String,  type: Long): HttpReq<ArrayList<zz_notify>> =TeaminHttp.teamin("/notify/list", ArrayList<zz_notify>().javaClass, zz_notify::class.java).also {
        it.paras["old"] = old
        it.paras["unread"] = unread
        it.paras["id"] = id
        it.paras["type"] = type
    }

    @JvmStatic
    fun notifyRead(id: String?): HttpReq<String> =TeaminHttp.teamin("/notify/read", String::class.java).also {
        // A null id sends the request without an id key, so it is not the same as passing any
        // string.
        if (id != null) {
            it.paras["id"] = id
        }
    }


    @JvmStatic
    fun notifyReadAll(): HttpReq<String> =TeaminHttp.teamin("/notify/read_all", String::class.java)
    @JvmStatic
    fun taskList(old: Long,  gid: String, tid: String,  state: Long,  end_time: Long): HttpReq<ArrayList<zz_task>> =TeaminHttp.teamin("/task/list", ArrayList<zz_task>().javaClass, zz_task::class.java).also {
        it.paras["old"] = old
        it.paras["gid"] = gid
        it.paras["tid"] = tid
        it.paras["state"] = state
        it.paras["end_time"] = end_time
    }


    //@任务变更
    @JvmStatic
    fun taskEdit(mid:String,gid: String, tid: String,  title: String, exe_time: Long,  who: ArrayList<String>): HttpReq<String> =TeaminHttp.teamin("/task/edit", String::class.java).also {
        it.paras["mid"] = mid
        it.paras["gid"] = gid
        it.paras["tid"] = tid
        it.paras["title"] = title
        it.paras["exe_time"] = exe_time
        it.paras["who"] = who
    }

    @JvmStatic
    fun taskAdd(id: String,  content: String,  endate: String,  entime: String,  cu_id: Long,  op_id: Long,  prj_id: Long,  owner: String,  status: Long,  con_id: Long,  who: String): HttpReq<TaskAddRes> =TeaminHttp.teamin("/task/add", TaskAddRes::class.java).also {
        it.paras["id"] = id
        it.paras["content"] = content
        it.paras["endate"] = endate
        it.paras["entime"] = entime
        it.paras["cu_id"] = cu_id
        it.paras["op_id"] = op_id
        it.paras["prj_id"] = prj_id
        it.paras["owner"] = owner
        it.paras["status"] = status
        it.paras["con_id"] = con_id
        it.paras["who"] = who
    }

    @JvmStatic
    fun taskDelete(tid: String): HttpReq<String> =TeaminHttp.teamin("/task/delete", String::class.java).also {
        it.paras["tid"] = tid
    }


    @JvmStatic
    fun userLogin(getui_id: String,  sid: String,  ssn: String,  device: String): HttpReq<LoginRes> =TeaminHttp.teamin("/user/login", LoginRes::class.java).also {
        it.paras["device"] = device
        it.paras["apple_id"] = ""
        it.paras["getui_id_2"] = getui_id

        it.paras["os"] = 1
        it.paras["sid"] = sid
        it.paras["ssn"] = ssn
    }

    @JvmStatic
    fun userLoginout(getui_id: String,uid:String) =TeaminHttp.teamin("/user/logout", LoginRes::class.java).also {
        it.paras["uid"]=uid
        it.paras["device"] = Pack.getDeviceID()
        it.paras["getui_id_2"] = getui_id
    }
    @JvmStatic
    fun userInfo(): HttpReq<UserResp> =TeaminHttp.teamin("/user/info", UserResp::class.java)
    @JvmStatic
    fun userGetuiCid(device: String,  getui_id: String,  os: Long,  sid: String,  ssn: String): HttpReq<String> =TeaminHttp.teamin("/user/getui_cid", String::class.java).also {
        it.paras["device"] = device
        it.paras["getui_id"] = getui_id
        it.paras["getui_id_2"] = getui_id
        it.paras["os"] = os
        it.paras["sid"] = sid
        it.paras["ssn"] = ssn
    }


    @JvmStatic
    fun passAgain(uid:String)=TeaminHttp.teamin("/msg_verify/pass_again", String::class.java).also {
        it.paras["uid"] = uid
    }

    @JvmStatic
    fun passDelete(msgid:String)=TeaminHttp.teamin("/msg_verify/pass_delete", String::class.java).also {
        it.paras["msgid"] = msgid
    }

    @JvmStatic
    fun getMsgSwitch(uid: String,  cid: String): HttpReq<String> =TeaminHttp.teamin("/user/getMsgSwitch", String::class.java).also {
        it.paras["uid"] = uid
        it.paras["cid"] = cid
    }


    @JvmStatic
    fun setMsgSwitch(uid: String,  cid: String,  msgSwitch: String): HttpReq<String> =TeaminHttp.teamin("/user/msgSwitch", String::class.java).also {

        it.paras["uid"] = uid
        it.paras["cid"] = cid
        it.paras["msgSwitch"] = msgSwitch
        // switch "1" leaves message type 8 out of the open list
        if (msgSwitch=="1"){
            it.paras["openMsgType"] = "[1,2,3,4,5,6,7,9,10,11,12,13]"
        }else{
            // Any value other than exactly "1", for example "0", sends all thirteen types 1
            // through 13, including 8. The list is sent as a bracketed text string, not as a list
            // object.
            it.paras["openMsgType"] = "[1,2,3,4,5,6,7,8,9,10,11,12,13]"
        }
    }


}
