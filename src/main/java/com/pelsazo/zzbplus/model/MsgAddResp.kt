package com.pelsazo.zzbplus.model

/** 聊天消息添加回复  */
class MsgAddResp(
    var mid: String = "", //消息id
    var gid: String = "" //组id
)
