/*
 * Holds one row that mixes message columns with group columns. Fields marked
 * FieldTable(zz_msg::class) are tagged to the message table, and those marked
 * FieldTable(zz_group::class) to the group table. FieldName maps g_type and g_task_id back to the
 * group's type and task_id columns, so they stay apart from the message's own type and task_id.
 * The who list is stored as JSON.
 */
package com.pelsazo.zzbplus.model

import java.util.ArrayList

import rxaa.db.FieldName
import rxaa.db.FieldTable
import rxaa.db.PrimaryKey
import rxaa.db.SqlIndex
import rxaa.db.SqlJSON

/**
 * Unlike zz_msg, mid here has no Autoincrement annotation.
 */
class zz_msg_group(

        @PrimaryKey
        var mid: Long? = null,

        @FieldTable(zz_msg::class)
        @SqlIndex
        var _id: String = "",

        var fid: String = "",

        @SqlIndex
        var gid: String = "",

        var sender: String = "",

        var txt: String = "",

        @FieldName("tabl")
        var table: String = "",

        var txt_index: String = "",

        @FieldTable(zz_msg::class)
        var task_id: String = "",

        var has_task: Long = 0,

        var approve_id: String = "",

        var memo_id: String = "",
        @FieldTable(zz_msg::class)
        var type: Int = 0,
        @FieldTable(zz_msg::class)
        var add_time: Long = 0,

        @FieldTable(zz_msg::class)
        var last_time: Long = 0,

        @SqlJSON var ana: TextAnalyzeData = TextAnalyzeData(),

        @SqlJSON var who: ArrayList<String> = ArrayList(),

        var cid: String = "",
        var uid: String = "",
        var name: String = "",
        var last_uid: String = "",
        @FieldName("type")
        @FieldTable(zz_group::class)
        var g_type: Long = 0,
        var state: Long = 0,
        @FieldName("task_id")
        @FieldTable(zz_group::class)
        var g_task_id: String = "",

        var last_msg: String = "",
        var unread_msg: Long = 0
)
