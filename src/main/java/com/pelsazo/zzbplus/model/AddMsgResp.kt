package com.pelsazo.zzbplus.model

/** 添加聊天消息之后的回应  */
class AddMsgResp(var _id: String = "", //添加的消息id
                 var ana: TextAnalyzeData = TextAnalyzeData())
