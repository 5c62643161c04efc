package com.pelsazo.zzbplus.view

/**
 * Starts speaking once the record-audio permission is granted.
 */
internal  class Communication_footer_layout_buttonSendVoice_2_lambda_1_1_1(val parent:Communication_footer_layout_buttonSendVoice_2_lambda_1_1)  : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        // A refused permission does nothing; startSpeak runs only when granted.
        if (granted) {
            // Two parent hops reach the object that holds footer.
            parent.parent.footer.startSpeak()
        }
}

}
