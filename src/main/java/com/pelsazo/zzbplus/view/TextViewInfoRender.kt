/*
 * Singleton function object usable wherever a (TextView) -> Unit callback is expected.
 */
package com.pelsazo.zzbplus.view

import android.widget.TextView

internal object TextViewInfoRender : (TextView) -> Unit {
    override fun invoke(it: TextView) {

    }
}
