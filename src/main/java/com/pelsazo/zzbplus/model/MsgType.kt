package com.pelsazo.zzbplus.model

/**
 * Codes 3, 8 and 9 are not defined here. Values are read-only outside.
 */
object MsgType {

   val text = 0//文字
   var pic = 1//图片
       private set
   var voice = 2//语音
       private set
   var video = 4//视频
       private set
   var map = 5//地图
       private set
   var file = 6//文件
       private set
   var ch_card = 7//名片
       private set
   var sys = 10//系统消息
       private set
}
