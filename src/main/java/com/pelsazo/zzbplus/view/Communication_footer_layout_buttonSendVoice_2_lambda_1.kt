package com.pelsazo.zzbplus.view

import android.support.v7.app.AlertDialog

/**
 * Hold-to-talk without the microphone permission: explains why it is needed; 授权 asks for it
 * and starts speaking once granted.
 */
internal class Communication_footer_layout_buttonSendVoice_2_lambda_1(val footer: Communication_footer_layout) : () -> Unit {
    override fun invoke() {
        AlertDialog.Builder(footer.context)
                .setTitle("权限申请")
                .setCancelable(false)
                .setMessage("该功能是将语音转化为文字提高输入的方便性和效率,我们需要访问您的麦克风权限。")
                .setPositiveButton("授权", Communication_footer_layout_buttonSendVoice_2_lambda_1_1(this))
                .setNegativeButton("关闭", ButtonSendVoiceCancelListener)
                .show()
    }
}
