package com.pelsazo.zzbplus.view

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import com.pelsazo.zzbplus.util.sys

/**
 * Dismisses the dialog, then asks for the record-audio permission.
 */
internal  class Communication_footer_layout_buttonSendVoice_2_lambda_1_1(val parent:Communication_footer_layout_buttonSendVoice_2_lambda_1)  : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A null dialog throws here, before any permission request is made.
        dialog!!.dismiss();
        // The cast needs footer.context to be an Activity, or it throws ClassCastException.
        sys.requestPermission(
            parent.footer.context as Activity,
            Manifest.permission.RECORD_AUDIO,
            Communication_footer_layout_buttonSendVoice_2_lambda_1_1_1(this)
        )
}

}
