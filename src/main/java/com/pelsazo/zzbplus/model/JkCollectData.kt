package com.pelsazo.zzbplus.model

import java.util.ArrayList

class JkCollectData {
    var title: String = ""   //文件页面标题
    var id: String = ""   //文件页面id
    var name: String = ""    //页面名称
    var content: ArrayList<collectCont> = arrayListOf()    //文件基本内容
    var creatdate: String = ""   //创建日期
    /**
     * add_cust, add_order and use_flag are Int flags, not Boolean, and default to 0.
     */
    var add_cust: Int = 0 //是否新增客户
    var status: String = ""   //项目状态
    var add_order: Int = 0   //是否新增项目
    var use_flag: Int = 0    //是否记录使用次数
    var url: String = ""   //页面地址
    var page_id: String = ""   //页面id
    var add_action: Int = 0
}
