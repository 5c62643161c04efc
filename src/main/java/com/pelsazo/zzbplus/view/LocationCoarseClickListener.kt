/*
 * Starts the location-sharing permission chain from a dialog button. It dismisses the dialog, then
 * requests coarse location permission. LocationCoarseResultHandler receives the result.
 */
package com.pelsazo.zzbplus.view

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import com.pelsazo.zzbplus.util.sys

internal class LocationCoarseClickListener(val outer: LocationTapHandler) : DialogInterface.OnClickListener {
	override fun onClick(di: DialogInterface, i: Int) {
		di.dismiss()
		// The context comes from two outer hops and must be an Activity for this cast to succeed.
		sys.requestPermission(outer.outer.context as Activity, Manifest.permission.ACCESS_COARSE_LOCATION,LocationCoarseResultHandler(this))
	}
}
