/*
 * Receives the fine location result. When it is true, it opens _BaiduMapActivity with two null
 * arguments and a LocationFineCallback, which builds, stores and posts the map message. The
 * context is reached through four outer hops.
 */
package com.pelsazo.zzbplus.view

import com.pelsazo.zzbplus.activityTeamin._BaiduMapActivity

internal class LocationFineResultHandler(val outer: LocationCoarseResultHandler) : (Boolean) -> Unit {
	override fun invoke(bo: Boolean) {
		if(bo){
			outer.outer.outer.outer.context.startActivity(outer.outer.outer.outer.context._BaiduMapActivity(null, null, LocationFineCallback(this)))
		}
	}
}
