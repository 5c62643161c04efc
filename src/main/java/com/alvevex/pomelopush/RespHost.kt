/*
 * Host and port from a gate reply; defaults allow no-argument construction.
 */
package com.alvevex.pomelopush

class RespHost(
        var host: String = "",
        var port: Long = 0L
)
