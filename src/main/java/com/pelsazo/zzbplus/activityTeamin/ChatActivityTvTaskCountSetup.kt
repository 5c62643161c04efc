package com.pelsazo.zzbplus.activityTeamin

import android.widget.TextView

/** Setup for the task count view; nothing to configure. */
internal val tvTaskCountSetup: TextView.(TextView) -> Unit = { }
