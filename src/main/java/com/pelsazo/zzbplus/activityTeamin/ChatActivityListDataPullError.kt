/*
 * Passes the error from a failed message-list request on to the ShowPullList's failure handler.
 */
package com.pelsazo.zzbplus.activityTeamin

internal class ChatActivityListDataPullError(val outer: ChatActivityListDataPull) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        outer.setApi.onApiRespFailed(it)
    }
}
