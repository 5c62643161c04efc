/*
 * Holds one stored notification row, with table kept in column tabl and an index on unread, and
 * maps its icon code and relative url to a drawable resource and a full link.
 */
package com.pelsazo.zzbplus.model

import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.cfg
import rxaa.db.FieldName
import rxaa.db.PrimaryKey
import rxaa.db.SqlIndex

//通知模型
class zz_notify(
        @PrimaryKey var _id: String = "",
        var cid: String = "",
        var sender: String = "",
        var uid: String = "",
        var txt: String = "",
        var zzb_id: String = "",
        @FieldName("tabl") var table: String = "",
        var type: Long = 0,
        var add_time: Long = 0,
        @SqlIndex
        var unread: Long = 0,
        var title: String = "",
        var url: String = "",
        var icon: Long = 0) {
    //图片
    fun iconRes(): Int {
        // The Long icon is narrowed to Int. Codes 2 to 11 each pick their own drawable, and any
        // other value, including the default 0, falls back to ic_ywxx_rzyb.
        return when (icon.toInt()) {
            2 -> R.drawable.ic_ywxx_rzybhf
            3 -> R.drawable.ic_ywxx_xs
            4 -> R.drawable.ic_ywxx_jk
            5 -> R.drawable.ic_ywxx_fh
            6 -> R.drawable.ic_ywxx_crk
            7 -> R.drawable.ic_ywxx_sfa
            8 -> R.drawable.ic_ywxx_cti
            9 -> R.drawable.ic_ywxx_dd
            10 -> R.drawable.ic_ywxx_hk
            11 -> R.drawable.ic_ywxx_sp
            else -> R.drawable.ic_ywxx_rzyb
        }
    }

    //链接地址
    fun genUrl(): String {
        // Plain concatenation with no separator added, so an empty url yields just the host.
        return cfg.ZZBhost + url
    }
}
