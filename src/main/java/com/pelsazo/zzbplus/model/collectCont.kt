/*
 * Holds a string key and value; the value field is backticked because val is a Kotlin keyword.
 */
package com.pelsazo.zzbplus.model

class collectCont {
    var key = ""
    var `val` = ""
}
