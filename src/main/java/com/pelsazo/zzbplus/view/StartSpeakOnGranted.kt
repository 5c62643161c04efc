/*
 * Permission-result callback that starts speaking on the layout only when granted; a denial does
 * nothing.
 */
package com.pelsazo.zzbplus.view

class StartSpeakOnGranted(private val layout:Communication_footer_layout):Function1<Boolean, Unit> {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            layout.startSpeak()
        }
    }
}
