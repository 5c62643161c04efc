/*
 * Describes one row of the zz_group table, reached through db.getZzGroup(). The who list is stored
 * as JSON, and last_time is indexed. The companion functions build a group, either from a task or
 * from a list of member uids, and insert it. otherUid and isMyself compare who with the current
 * user's uid.
 */
package com.pelsazo.zzbplus.model

import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.util.sys
import rxaa.db.PrimaryKey
import rxaa.db.SqlIndex
import rxaa.db.SqlJSON
import rxaa.df.df

class zz_group(
        @PrimaryKey
        var _id: String = "",
        @SqlJSON
        var who: ArrayList<String> = ArrayList(),
        var cid: String = "",
        var uid: String = "",
        var name: String = "",
        var last_uid: String = "",
        var type: Long = 0,
        var state: Long = 0,
        var task_id: String = "",
        var add_time: Long = 0,
        @SqlIndex
        var last_time: Long = 0,
        var last_msg: String = "",
        var unread_msg: Long = 0
) {


    companion object {

        /**
         * Any exception thrown by the insert is ignored, and the group object is returned either
         * way.
         */
        fun newFromTask(task: TaskInfo): zz_group {
            val gp = zz_group()
            gp._id = task.gid
            gp.name = "任务：" + task.content
            gp.type = GroupType.task
            gp.who = task.whoUid
            gp.task_id = task.id
            gp.uid = cfg.userDat.uid
            gp.cid = cfg.userDat.getccn()
            // A task group with no members, or with only the current user, starts with state 1.
            if (gp.isMyself) {
                gp.state = 1L
            }
            try {
                db.getZzGroup().insert(gp)
            } catch (ex: Exception){
            }
            return gp
        }


        fun newGroup(gid: String, name: String, who: ArrayList<String>) {
            // The type is decided before the caller is added: who = ["a"] gives 0, and who =
            // ["a","b"] gives 1.
            val type = if (who.size > 1) 1L else 0L
            val gp = zz_group(gid, who,
                    uid = cfg.userDat.uid,
                    add_time = sys.now(),
                    type = type, name = name)
            // 群组加上自己
            try {
                // This adds to the caller's own list, which gp shares. The uid is not
                // deduplicated, so it appears twice if who already held it.
                gp.who.add(cfg.userDat.uid)
                db.getZzGroup().insert(gp)
            } catch (ef: Throwable) {
                df.logException(ef, false)
            }
        }
    }


    val otherUid: String
        get() {
            // Returns the first member that is not the current user, or "" when there is none.
            who.forEach {
                if (it != cfg.userDat.uid) {
                    return it
                }
            }
            return ""
        }

    val isMyself: Boolean
        get() {
            // [] and [self] count as myself; [self, x] and [x] do not.
            if (who.size == 0 || (who.size == 1 && who[0] == cfg.userDat.uid)) {
                return true
            }
            return false
        }


}
