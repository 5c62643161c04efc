/*
 * Holds the pull-loading bounds; currentDat returns datMax when isOld is 0, otherwise datMin.
 */
package com.pelsazo.zzbplus.view

class PullListData<T>(
        val isOld: Long ,
        val first:Boolean ,
        val datMin:  T? ,
        val datMax:  T?
) {

    fun currentDat():T?{
        if (isOld == 0L)
            return datMax
        else
            return datMin
    }
}
