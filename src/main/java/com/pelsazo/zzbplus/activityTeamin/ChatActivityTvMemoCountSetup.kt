package com.pelsazo.zzbplus.activityTeamin

import android.widget.TextView

/** Setup for the memo count view; nothing to configure. */
internal val tvMemoCountSetup: TextView.(TextView) -> Unit = { }
