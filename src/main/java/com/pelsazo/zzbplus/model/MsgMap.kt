/*
 * Stores a point's longitude, latitude and text, and derives from them a Baidu static map image
 * URL and a "位置:" label.
 */
package com.pelsazo.zzbplus.model

class MsgMap {
    var longitude: Double = 0.toDouble() //经度
    var latitude: Double = 0.toDouble() //纬度
    var text: String = ""

    /**
     * 地图背景图
     */
    val picUrl: String
        get() = "http://api.map.baidu.com/staticimage?width=400&height=200&zoom=17&markerStyles=s,A,0xff0000&markers=" + longitude + "," + latitude

    val local: String
        get() = "位置:" + text
}
