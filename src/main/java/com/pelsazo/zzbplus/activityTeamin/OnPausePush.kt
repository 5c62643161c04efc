/*
 * Push handler that turns on the Desktop instance's Teamin red dot, if a Desktop exists.
 */
package com.pelsazo.zzbplus.activityTeamin

import com.pelsazo.ds.activity.desktop.Desktop
import com.pelsazo.zzbplus.model.PushMsg

import rxaa.df.getInst

val OnPausePush:(PushMsg)->Unit={
  (getInst(Desktop::class.java))?.showredDotTeamin(true)
}
