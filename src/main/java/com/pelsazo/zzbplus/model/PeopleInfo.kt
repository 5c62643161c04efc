/*
 * Employee record stored with an autoincrement primary key; notLeaving treats status 0 as still
 * employed.
 */
package com.pelsazo.zzbplus.model

import com.pelsazo.zzbplus.cfg
import rxaa.db.Autoincrement
import rxaa.db.PrimaryKey

class PeopleInfo {
        @PrimaryKey @Autoincrement var _id:Int = 0
        var issuper:Int = 0   //是否是超级用户
        var status:Int = 0   //员工状态，0在职
        var type:Int = 0   //员工类型
        var user:String = ""   //用户名
        var name:String = ""   //员工名字

        var part:String = ""   //部门序列码
        var dep:String = ""   //部门名字
        var spic:String = ""   //员工头像
        var mt:String = ""   //移动电话
        var zhicheng:String = ""  //专业职称

    //      是否在职
    fun notLeaving(): Boolean {
        return status == 0
    }
    //      用户ID
    val uid: String
        get() {
            // Built on each read from part followed by the current user's getccn value, so it
            // follows changes to cfg.userDat.
            return part + cfg.userDat.getccn()
        }


}
