package com.pelsazo.zzbplus.activityTeamin

import android.view.View

import rxaa.df.gone

/** Hides the task/memo view when it is set up. */
internal val viewTaskMemoSetup: View.(View) -> Unit = {
            gone
        }
