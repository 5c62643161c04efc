package com.pelsazo.zzbplus.model

/**
 * One entry of the list parsed from the version check response.
 */
class ZZBVersion {
    var appname = ""// 应用名
    var verCode = 0 //版本号
    var verName = "" //版本名
    var apkname = ""  //apk名称
}
