/*
 * Customer record with id, name, address, two counters, and contact and Opport lists.
 */
package com.pelsazo.zzbplus.model

import java.util.ArrayList

class CuInfo {
    var cu_id: Long = 0
    var cu_name: String = ""
    var address: String = ""
    var success: Int = 0
    var count: Int = 0
    var contact: ArrayList<CuContact> = arrayListOf()
    var opport: ArrayList<Opport> = arrayListOf()
}
