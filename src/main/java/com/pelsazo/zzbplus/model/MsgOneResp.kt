package com.pelsazo.zzbplus.model

/** 根据taskid查询数据消息  */
class MsgOneResp {
    /**
     * Both fields default to empty objects, so neither starts null.
     */
    var msg: zz_msg = zz_msg() //消息
    var task: zz_task = zz_task() //关联任务
}
