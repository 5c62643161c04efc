/*
 * Voice message fields; len appends an s unit to length.
 */
package com.pelsazo.zzbplus.model

class MsgVoice {
    var text: String = ""
    var sound_id: String = ""
    var path: String = ""
    var length: String = ""

   val len: String
        get() = length + "s"
}
