/*
 * Pairs a contact name with a numeric id; CuInfo keeps lists of these.
 */
package com.pelsazo.zzbplus.model

class CuContact {
    var id: Long = 0        //客户id
    var nm: String = ""     //联系人姓名
}
