/*
 * Models a task kept in the local database, with id as its primary key and wpower, cu_id and
 * con_id marked @SqlJSON. Helpers split the comma-separated who into tokens, add the user's getccn
 * suffix to build uids and names, and build view URLs. get serves a cached row before refreshing
 * it through apiZZB.taskView.
 */
package com.pelsazo.zzbplus.model

import com.pelsazo.zzbplus.cfg
import rxaa.db.PrimaryKey
import rxaa.db.SqlJSON
import rxaa.df.df

class TaskInfo(var who: String = "") {
    var status = 0 // 1:open 2:finished other:cancelled
    @PrimaryKey
    var id = ""
    var owner = ""//发起人uid
    var creatstm = "" // string
    var content = ""
    var endate = ""
    var entime = ""
    var gid = ""
    @SqlJSON
    var wpower = ArrayList<String>()
    @SqlJSON
    var cu_id = CuId() // link kehu {"id":"4","nm":"安全吗？"}
    @SqlJSON
    var con_id = CuId() // link contact

    /**
     * True when no wpower entry equals the current user's getpart(), including when wpower is
     * empty.
     */
    fun notMyself(): Boolean {
        return wpower.none { it == cfg.getUserDat().getpart() }
    }

    fun getWhos(): ArrayList<String> {
        val ret = ArrayList<String>()
        // Example: "a,,b" gives [a, b]; empty tokens are dropped, including the one an empty who
        // produces.
        who.split(",").forEach {
            if (it.isNotEmpty()) {
                ret.add(it)
            }
        }
        return ret

    }

    fun getWhoUid(): ArrayList<String> {
        val ret = ArrayList<String>()
        getWhos().forEach {
            ret.add(it + cfg.getUserDat().getccn())
        }
        return ret

    }

    // Kotlin callers read these as properties
    val whos @JvmName("whosValue") get() = getWhos()
    val whoUid @JvmName("whoUidValue") get() = getWhoUid()
    val state @JvmName("stateValue") get() = getState()

    fun getKehuUrl(): String {
        return cfg.getZZBhost() + "/mx/run/#!/c=view&a=customer&id=" + cu_id.real
    }

    fun getContactUrl(): String {
        return cfg.getZZBhost() + "/mx/run/#!/c=view&a=contact&id=" + con_id.real
    }

    fun whoNames(): String {
        return getWhos().joinToString(" ") {
            "@" + cfg.getPeopleName(
                it + cfg.getUserDat().getccn()
            )
        }
    }

    fun getState(): String {
        return when (status) {
            1 -> "未结束"
            2 -> "已结束"
            else -> "已取消"
        }
    }

    companion object {

        /**
         * A null or empty tid returns without calling res. A cached row goes to res at once and is
         * later overwritten by the fetched copy, with no second res call. Otherwise res runs only
         * after the fetch, even if insert throws.
         */
        fun get(tid: String?, res: (TaskInfo) -> Unit) {
            if (tid == null || tid == "") {
                return
            }
            val o = db.getTaskInfo().where { eq(it.id, tid) }.toOne()
            if (o != null) {
                res(o)
                apiZZB.taskView(tid).hideProg().ok {
                    it.Res.id = tid
                    db.getTaskInfo().update(it.Res)
                }
            } else {
                apiZZB.taskView(tid).hideProg().ok {
                    it.Res.id = tid
                    try {
                        db.getTaskInfo().insert(it.Res)
                    } catch (e: Throwable) {
                        df.logException(e, false)
                    }
                    res(it.Res)
                }

            }
        }
    }
}
