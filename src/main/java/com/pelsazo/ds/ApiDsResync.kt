/*
 * Applies a sync result to the shared DsClass instance.
 */
package com.pelsazo.ds

import com.pelsazo.ds.model.SyncRes

internal object ApiDsResync : (SyncRes) -> Unit {
    override fun invoke(r: SyncRes) {
        DsClass.getInst().sync(r)
    }
}
