/*
 * Row model for the rxaa.db mapper that stores a message locally, keyed by an autoincrement mid
 * that is separate from the message's own _id.
 */
package com.pelsazo.ds.activity.chenhui.bean

import rxaa.db.Autoincrement
import rxaa.db.FieldName
import rxaa.db.PrimaryKey
import rxaa.db.SqlIndex

  /**
   * Lookups by _id and gid are indexed, and the table property is stored under the column name
   * tabl.
   */
  class zz_msg(

    @field:Autoincrement
    @field:PrimaryKey
    var mid: Long? = null,  //本地主键

    @field:SqlIndex
    var _id: String = "",    //  消息id


    var fid: String = "",    // 朋友id

    @field:SqlIndex
    var gid: String = "",    // 群id

    var sender: String = "",    // 发送者名称
    var txt: String = "",   //  消息内容

    @field:FieldName("tabl")
    var table: String = "",   //  表名

    var txt_index: String = "",    // 消息编号

    var task_id: String = "",    // 任务id
    var has_task: Long = 0,

    var approve_id: String = "",    // 签核id

    var memo_id: String = "",    // 备忘录序号

    var type: Int = 0,

    var add_time: Long = 0, // 创建时间
    var last_time: Long = 0,

    var upload: Int = 0



)
