/*
 * Plain string holder for a picture message's id, size and path.
 */
package com.pelsazo.zzbplus.model

class MsgPic {
    var pic_id: String = ""
    var size: String = ""
    var path: String = ""
}
