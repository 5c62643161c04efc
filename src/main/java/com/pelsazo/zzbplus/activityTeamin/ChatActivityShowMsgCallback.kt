package com.pelsazo.zzbplus.activityTeamin

import com.pelsazo.zzbplus.model.zz_msg

/** Message callback used when showing messages; does nothing. */
internal val showMsgCallback: (zz_msg) -> Unit = {

    }
