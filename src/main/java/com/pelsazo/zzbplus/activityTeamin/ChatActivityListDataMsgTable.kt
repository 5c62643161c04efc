/*
 * Supplies the table behind the message list by returning the db.zzMsg session each time it is
 * called.
 */
package com.pelsazo.zzbplus.activityTeamin

import com.pelsazo.zzbplus.model.db
import com.pelsazo.zzbplus.model.zz_msg
import rxaa.db.SqlSession

internal object ChatActivityListDataMsgTable : Function0<SqlSession<zz_msg>> {
    override fun invoke(): SqlSession<zz_msg> {
        return db.zzMsg
    }
}
