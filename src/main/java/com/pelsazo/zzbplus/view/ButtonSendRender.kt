/*
 * Render callback for a plain Button; invoking it changes nothing.
 */
package com.pelsazo.zzbplus.view

import android.widget.Button

object ButtonSendRender:Function1<Button, Unit> {
    override fun invoke(button: Button) {
    }
}
