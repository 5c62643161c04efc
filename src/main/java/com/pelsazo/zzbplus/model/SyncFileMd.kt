/*
 * Pairs a Long new_stamp, default 0, with a filemd string, default empty.
 */
package com.pelsazo.zzbplus.model

class SyncFileMd {
    var new_stamp: Long = 0L
    var filemd = ""
}
