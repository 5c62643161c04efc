package com.pelsazo.zzbplus.model

/**
 * Two ports: port for HTTP, port2 for the socket connection.
 */
class LoginRes(
    var push_id: String = "",  //个推cid
    var host: String = "",      //ip
    var port: Long = 0L,        //http端口
    var port2: Long = 0L        //socket端口
)
