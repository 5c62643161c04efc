package com.pelsazo.zzbplus.model

import java.util.ArrayList

/**
 * 组织和队伍的关联回应实体
 */
class GroupListResp
    (
        var list: ArrayList<zz_group> = arrayListOf(), //组织
        var task_read: Long = 0L
    )
