/*
 * Wraps a SyncLua built in init, so each instance starts with its own.
 */
package com.pelsazo.ds.model

class SyncPro {
    var lua:SyncLua

    init {
        lua =SyncLua()
    }
}
