/*
 * Holds one id both as a number and as a display string.
 */
package com.pelsazo.zzbplus.model

class CuId {
    var real: Long = 0  //id
    var show: String = "" //idshow
}
