package com.pelsazo.zzbplus.model

import java.util.ArrayList

/**
 * 创建新组织
 */
class GroupUpdate {
    var gid: String = "" //组织id
    var name: String = ""  //组织名称
    var uid: String = "" //拥有者id
    /**
     * Member ids as strings; an empty list when none are given.
     */
    var who: ArrayList<String> = arrayListOf() //组织成员
}
