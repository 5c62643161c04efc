/*
 * Displays the recording indicator dialog, with a microphone icon that reflects input volume and a
 * status text. swipTip marks the current recording to be discarded. swipCanel runs when the finger
 * lifts: it closes the dialog, then cancels or stops speech recognition depending on that mark,
 * and then clears it.
 */
package com.pelsazo.zzbplus.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.belnetia.teamin.util.SpeechExt;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.DialogSoundBinding;

import rxaa.df.df;

public class Dialog_sound {
    int[] voiceImg = new int[]{
            R.drawable.windows_icon_mikebg001,
            R.drawable.windows_icon_mikebg002,
            R.drawable.windows_icon_mikebg003,
            R.drawable.windows_icon_mikebg004,
            R.drawable.windows_icon_mikebg005,
    };
    Context mCont = null;
    public Dialog dialog;
    DialogSoundBinding binding;

    public Dialog_sound(Context context) {

        mCont = context;
        dialog = new Dialog(context, R.style.Theme_AudioDialog);
        View e = df.createView(context, R.layout.dialog_sound);
        dialog.setContentView(e);
        binding = DialogSoundBinding.bind(e);
        initView(dialog);
    }

    public void setVoice(int voice) {
        // Levels 0 to 4 pick the matching image; any value outside that range, such as -1 or 7,
        // shows the image at index 4.
        if (voice < 0 || voice >= voiceImg.length) {
            binding.recorderDialogIcon.setImageResource(voiceImg[4]);
            return;
        }
        binding.recorderDialogIcon.setImageResource(voiceImg[voice]);
    }

    public void show(String text) {
        try {
            binding.recorderDialogText.setText(text);
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    public void close() {
        try {

            dialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    //手指上滑: 松开即取消
    public void swipTip() {
        canceling = true;
        binding.recorderDialogText.setText("松开手指，取消发送");
    }

    //松开手指: 上滑过则放弃本次语音, 否则结束说话等待结果
    public void swipCanel() {
        close();
        if (canceling) SpeechExt.Companion.getInst().cancel();
        else SpeechExt.Companion.getInst().stopListening();
        // Reset so the next recording starts in the send state.
        canceling = false;
    }

    boolean canceling = false;

    void initView(Dialog dialog) {

    }


}
