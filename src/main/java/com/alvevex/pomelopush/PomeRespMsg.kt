package com.alvevex.pomelopush

/**
 * Reply of the pomelo gate: {status, msg, dat}. status 0 means the request failed (also used for
 * network errors, with msg saying why).
 */
class PomeRespMsg<T>(
        var status: Int = 0,
        var msg: String = "",
        var dat: T? = null
) {
    fun failed(): Boolean = status == 0
}
