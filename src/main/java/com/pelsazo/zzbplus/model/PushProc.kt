/*
 * PushProc passes one handler per push type to MsgPush.addListener, and keeps each result as a
 * property of the object. Because Kotlin initializes object properties on first access, these
 * handlers are set up only once PushProc itself is first touched. Each handler follows the same
 * path: parse push.dat as JSON into a model, write it to the local db tables, then update any
 * screen whose static inst is non-null, meaning it is currently open. When parsing gives null,
 * o?.let skips the whole handler, so a malformed payload changes nothing.
 */
package com.pelsazo.zzbplus.model

import com.pelsazo.ds.activity.desktop.Desktop
import com.pelsazo.zzbplus.activityTeamin.ChatActivity
import com.pelsazo.zzbplus.activityTeamin.GroupActivity
import com.pelsazo.zzbplus.activityTeamin.MsgNotifyActivity
import com.pelsazo.zzbplus.activityTeamin.TaskInfoActivity
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.util.sys
import rxaa.df.Json
import rxaa.df.df
import rxaa.df.getInst

object PushProc {

        val newMsg = MsgPush.addListener(PushType.newMsg) { push ->
            val o = Json.jsonToObj(push.dat, MsgOneResp())
            o?.let { resp ->
                try {
                    db.zzMsg.insert(resp.msg)
                } catch (e: Throwable) {
                    df.logException(e, false)
                }

                //判断是否是当前活动窗口
                ChatActivity.inst?.let { app ->
                    app.addMsg(resp.msg)
                }


                TaskInfoActivity.inst?.let { app ->
                    app.newMsg(resp.msg)
                }

                //在群列表设置新消息
                val gid = resp.msg.gid
                GroupActivity.inst?.let { ga ->

                    db.zzGroup.where { eq(it._id, gid) }.selectEach { group ->
                        group.last_time = resp.msg.add_time
                        group.last_msg = cfg.getLastMsg(resp.msg.sender, resp.msg.contentText)
                        group.last_uid = resp.msg.sender
                        // The group starts as unread, and the check below clears that. For
                        // example, with the chat showing gid 5 and a message for gid 5, unread_msg
                        // ends at 0 and no red dot appears.
                        group.unread_msg = 1

                        val ss = ChatActivity.inst
                        if (ss != null && ss.gid == group._id && ss.isShow()) {
                            //如果是当前群则不显示红点
                            group.unread_msg = 0
                        }
                        GroupActivity.updateList(ga, group)
                    }
                }

            }
        }

        /**
         * The stored message is edited in place. Only type, txt, last_time and fid are
         * overwritten, using the chained set calls on the next lines.
         */
        val updateMsg = MsgPush.addListener(PushType.updateMsg) { note ->
            val o =
                Json.jsonToObj(note.dat, zz_msg())
            o?.let { msg ->
                db.zzMsg.where { eq(it._id, msg._id) }.update {
                    set(set(set(set(it.type, msg.type).txt, msg.txt).last_time, msg.last_time).fid, msg.fid)
                }

                //更新聊天中的消息
                db.zzMsg.where { eq(it._id, msg._id) }
                    .selectEach {
                        // The message row is read back after the update, so the chat receives the
                        // stored version rather than the pushed fragment. If no row has this _id,
                        // neither the update nor this callback does anything.
                        ChatActivity.updateMsg(it)
                    }
            }
        }


        /**
         * Each new notification turns on the Desktop red dot before the database insert, so the
         * dot still shows when that insert fails.
         */
        val onNewNoti = MsgPush.addListener(PushType.newZZBnotify) { note ->
            val o = Json.jsonToObj(note.dat, zz_notify())
            o?.let { noti ->
                getInst(Desktop::class.java)?.showredDotTeamin(true)

                try {
                    db.zzNotify.insert(noti)
                } catch (e: Throwable) {
                    df.logException(e, false)
                }
                MsgNotifyActivity.inst?.let { a ->
                    a.lvListViewMsg.add(0, noti)
                    a.lvListViewMsg.update()
                }

                GroupActivity.inst?.let { ga ->
                    db.zzGroup.where {
                        eq(it.type, GroupType.zzbNotify)
                    }.limit(1).selectEach { g ->
                        g.last_time = noti.add_time
                        g.last_msg = noti.txt
                        g.last_uid = noti.sender
                        GroupActivity.updateList(ga, g)
                    }

                }

            }

            // This gives the lambda an explicit Unit result instead of the nullable value of
            // o?.let.
            Unit
        }

        /**
         * The handler takes one of two paths, depending on whether the current user is among the
         * people in gu.who.
         */
        val exitGroup = MsgPush.addListener(PushType.exitGroup) {
            val o = Json.jsonToObj(it.dat, GroupUpdate())
            o?.let { gu ->

                val uid = gu.who.firstOrNull { it == cfg.userDat.uid }

                //判断退出的人中是否有自己
                if (uid != null) {
                    GroupActivity.inst?.let { app ->
                        app.removeGroup(gu.gid)
                    }
                    //修改当前聊天
                    ChatActivity.inst?.let { app ->

                        if (gu.gid == app.gid) {
                            app.finish()
                        }
                    }
                    db.zzGroup.where { eq(it._id, gu.gid) }.delete()

                    // This ends the handler, because the group is already gone and its member list
                    // needs no edit.
                    return@let
                }

                //更新群
                GroupActivity.inst?.let { ga ->
                    // 修改列表里面的群
                    db.zzGroup.where { eq(it._id, gu.gid) }
                        .selectEach { g ->
                            g.who.removeAll(gu.who)

                            // The leavers are joined into one summary. For example, who = [3, 7]
                            // gives "name3,name7退出讨论组", credited to gu.uid.
                            g.last_msg = cfg.getLastMsg(
                                gu.uid,
                                gu.who.joinToString("," ) {
                                    cfg.getPeopleName(it)
                                } + "退出讨论组"
                            )

                            g.last_time = sys.now()
                            g.last_uid = gu.uid

                            GroupActivity.updateList(ga, g)
                        }
                }

            }

        }

    /**
     * A group update replaces the name and the whole member list at once, with nothing merged.
     */
    val updateGroup = MsgPush.addListener(PushType.updateGroup) {
        val o = Json.jsonToObj(it.dat, GroupUpdate())

        o?.let { gu ->
            //更新群
            GroupActivity.inst?.let { ga ->
                // 修改列表里面的群
                db.zzGroup.where { eq(it._id, gu.gid) }
                    .selectEach { g ->
                        g.name = gu.name
                        g.who = gu.who
                        g.last_msg = cfg.getLastMsg(gu.uid, "修改讨论组主题")
                        g.last_time = sys.now()
                        g.last_uid = gu.uid

                        GroupActivity.updateList(ga, g)
                    }
            }

            //修改当前聊天
            ChatActivity.inst?.let { app ->

                if (gu.gid == app.gid) {
                    // The cached group object and the toolbar title are both changed, so the open
                    // chat shows the new name without reloading.
                    app.group?.let {
                        it.name = gu.name
                    }

                    app.viewToolbar.setTitle(gu.name)

                }
            }

        }


    }

    /**
     * The row count decides the path: zero rows means insert the group and add it to the list,
     * otherwise copy the pushed fields onto the existing list rows.
     */
    val intoGroup = MsgPush.addListener(PushType.intoGroup) {
        val o = Json.jsonToObj(it.dat, zz_group())
        o?.let { g ->
            val _id = g._id
            //判断当前是否有此群
            val cnt = db.zzGroup.where {
                eq(it._id, g._id)
            }.count()

            if (cnt < 1) {

                try {
                    db.zzGroup.insert(g)
                } catch (e: Throwable) {
                    df.logException(e, false)
                }

                //增加群
                GroupActivity.inst?.let { ga ->
                    ga.insertGroup(g)
                }

            } else {

                //更新群
                GroupActivity.inst?.let { ga ->
                    db.zzGroup.where { eq(it._id, _id) }.selectEach { g3 ->

                        g3.name = g.name
                        g3.who = g.who
                        g3.last_msg = g.last_msg
                        g3.last_time = g.last_time
                        g3.last_uid = g.last_uid

                        // In the existing-group branch, the display fields are taken from the
                        // pushed group, and unread_msg is not touched.
                        GroupActivity.updateList(ga, g3)
                    }
                }

            }


        }


    }


}
