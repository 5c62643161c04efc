/*
 * Holds five mutable string fields, each initialised to an empty string.
 */
package com.pelsazo.ds.model

class SyncLua {
    var crm:String=""
    var fc:String=""
    var fobj:String=""
    var php:String=""
    var android:String=""
}
