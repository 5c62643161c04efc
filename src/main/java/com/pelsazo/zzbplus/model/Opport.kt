/*
 * Plain holder pairing a numeric id with a name.
 */
package com.pelsazo.zzbplus.model

class Opport {
    var id: Long = 0
    var name: String = ""
}
