/*
 * Receives the coarse location result. Only when that result is true does it request fine
 * location, with LocationFineResultHandler receiving the answer. A false result ends the chain
 * with nothing shown.
 */
package com.pelsazo.zzbplus.view

import android.Manifest
import android.app.Activity
import com.pelsazo.zzbplus.util.sys

internal class LocationCoarseResultHandler(val outer: LocationCoarseClickListener) : (Boolean) -> Unit {
	override fun invoke(bo: Boolean) {
		if(bo){
			sys.requestPermission(outer.outer.outer.context as Activity, Manifest.permission.ACCESS_FINE_LOCATION,LocationFineResultHandler(this))
		}
	}
}
