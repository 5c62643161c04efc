/*
 * Message handler for the paused state; it does nothing with what it gets.
 */
package com.pelsazo.zzbplus.activityTeamin

import com.pelsazo.zzbplus.model.zz_msg

val OnPauseMsg:(zz_msg)->Unit={

}
