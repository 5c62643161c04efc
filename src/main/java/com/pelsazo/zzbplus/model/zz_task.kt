package com.pelsazo.zzbplus.model

import rxaa.db.SqlJSON

//  任务模型
class zz_task(
        var _id:String="",
        var gid:String="",
        var mid:String="",
        var crm_id:String="",
        var uid:String="",
        var title:String="",
        @SqlJSON	var who:ArrayList<String> = arrayListOf(),
        var state:Long=0 ,
        var cancel:Long=0 ,
        var add_time:Long=0,
        var exe_time:Long=0,
        var end_time:Long=0,
        var unread:Long=0

)
