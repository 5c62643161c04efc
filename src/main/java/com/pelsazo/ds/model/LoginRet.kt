/*
 * Holds login response strings plus a session JSONObject, and derives the login state and two IDs
 * from them.
 */
package com.pelsazo.ds.model

import org.json.JSONObject

class LoginRet {
    var com = ""
    var part = ""
    var key = ""
    var sid = ""
    var ssn = ""
    var osid = ""
    var ossn = ""
    var occn = ""

    var session = JSONObject()

    val isLogin: Boolean
        get() = sid.isNotEmpty()

    /**
     * The two IDs join the same fields in opposite order: with com "a" and part "b", messageUID is
     * "ba" and userID is "ab".
     */
    val messageUID: String
        get() = part + com

    val userID: String
        get() = com + part

    /**
     * Clears every string, so isLogin becomes false, but session keeps its contents.
     */
    fun reset() {
        this.com = ""
        this.part = ""
        this.key = ""
        this.sid = ""
        this.ssn = ""
        this.osid = ""
        this.ossn = ""
        this.occn = ""
    }
}
