/*
 * Queries and maintains the locally stored punch records in db.locationModel, which
 * LocationModel.save fills. Reads filter by time, result code, upload flag, user and sign type.
 * getDayList also removes older rows, and upDataUp marks a row as uploaded by replacing it.
 * Results come back as lists or a single newest record.
 */
package com.pelsazo.ds.activity.dingwei

import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.model.db

object LocationMgr {
    //获取某个日期时间 的 打卡数据
    @JvmStatic
    fun getListbyTime(timeStr: String): ArrayList<LocationModel> {
        return db.locationModel.where {
            eq(it.time, timeStr)
                .and { eq(eq(it.errnum, "61").or.errnum, "161") } //只取正确数据
        }.order { getAsc(it._id) //正序排列
        }.toArray()
    }

    //获取打卡时间 日期  取最近的最多5个不同日期,然后删除早于最后取到日期的数据
    //返回取到的时间日期 string 集合
    @JvmStatic
    fun getDayList(): ArrayList<String> {
        var times = ArrayList<String>()
        var lastTime = ""
        // Only the 60 newest rows by time are scanned, so fewer than 5 dates come back when those
        // rows share few distinct times.
        var tempList = db.locationModel.order { getDesc(it.time) }
            .limit(60L).toArray()
        for (i in tempList) {
            //最多提取5天记录
            if (times.size < 5 && i.time.length > 0 && i.time != lastTime) {
                lastTime = i.time
                times.add(lastTime)
            }
        }
        //删除早于最后提取日期的数据 (le 即小于)
        db.locationModel.where { le(it.time, lastTime) }
            .delete()
        return times
    }

    //获取最新 打卡实体
    @JvmStatic
    @Throws(Exception::class)
    fun getNewLoactionModel(): LocationModel? {
        var tempList = ArrayList<LocationModel>()
        tempList = db.locationModel.order { getDesc(it.time) }.limit(1L)
            .toArray()
        // Returns null when the table has no rows.
        if (tempList.size > 0) {
            return tempList[0]
        }
        return null
    }

    //数据上传后,按ID修改本地数据 为已上传状态
    @JvmStatic
    @Throws(Exception::class)
    fun upDataUp(idStr:String){
        var tempModel = db.locationModel
            .where { eq(it._id, idStr) }//指定ID条件
            .toOne()
        // The row is read before the delete so its fields survive, then reinserted with isup set
        // to 1.
        if(tempModel!=null){
            tempModel.isup=1
            db.locationModel.where { eq(it._id, idStr) }//指定ID条件 删除
                .delete()
            db.locationModel.insert(tempModel)//重新插入实体
        }
    }

    //获取本地所有未上传数据
    @JvmStatic
    fun getnoUpList(): ArrayList<LocationModel> {
        return db.locationModel.where { eq(it.isup, 0) }//指定未上传条件
            .and { eq(it.uid, cfg.userDat.uid) } //指定用户ID
            .and { eq(it.sign_type, 4) } //指定 4 类型
            .order { getAsc(it._id) } //按ID正序排列
            .toArray()
    }
}
