package com.pelsazo.zzbplus.model

/**
 * Only ok == 1 means success, so the default 0 does not.
 */
class SyncRes {
    var ok = 0 // 1:ok
    var msg = "" // 描述
}
