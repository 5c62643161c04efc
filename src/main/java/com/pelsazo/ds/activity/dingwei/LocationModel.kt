package com.pelsazo.ds.activity.dingwei

import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.model.db
import rxaa.db.PrimaryKey

//打卡 数据库的 记录
class LocationModel(
    @PrimaryKey
    var _id: String = "",
    var uid:String = "",  //用户ID
    var time: String = "",  //日期时间
    var phoneType: String = "",  //本机名称
    var imei: String = "",  //本机imei
    var longitude: String = "",  //经度
    var latitude: String = "",  //纬度
    var errnum: String = "", //定位结果码
    var isup: Int = 0,  //本地未上传 0  已上传 1
    var time_all:String = "",//日期时间数据
    var Loctype:Int = 0,//定位类型
    var sign_type:Int = 0 //考勤类型
) {
    fun save() {
        // Nothing is stored while cfg.userDat.uid is empty; the call just returns, so records made
        // before a uid exists are lost.
        if (cfg.userDat.uid.length > 0) {
            db.locationModel.insert(this)
        }
    }
}
