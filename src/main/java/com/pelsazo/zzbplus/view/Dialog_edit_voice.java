/*
 * Shows a voice-message confirmation dialog that sends itself after a countdown unless the user
 * steps in. show fills the small layout with the recognized text and the duration, then timeOut
 * ticks once a second through the Handler and runs the ok callback at zero. Tapping the text swaps
 * in a full-screen layout with the keyboard open and stops the countdown. The full-screen ok
 * button copies its text back into the small editor, so getText and the empty check read only the
 * small binding. The shared enableTimeOut flag is how cancel, close and the full-screen view stop
 * a pending countdown.
 */
package com.pelsazo.zzbplus.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.DialogEditVoiceBigBinding;
import com.pelsazo.hyquick.databinding.DialogEditVoiceBinding;
import com.pelsazo.zzbplus.util.sys;

import rxaa.df.df;

//发送语音
public class Dialog_edit_voice {
    Context mCont = null;
    public Dialog dialog;
    DialogEditVoiceBinding binding;
    DialogEditVoiceBigBinding bigBinding;
    final int sendTimeOut = 5;//发送语音的超时时间（秒）
    int winWidth, winHeight;

    public Dialog_edit_voice(Context context) {

        mCont = context;
        dialog = new Dialog(context, R.style.DialogFull);
        View e = df.createView(context, R.layout.dialog_edit_voice);
        dialog.setContentView(e);
        // The window size is read right after setContentView and before any show; show restores it
        // when coming back from the full-screen layout.
        winWidth = dialog.getWindow().getAttributes().width;
        winHeight = dialog.getWindow().getAttributes().height;
        binding = DialogEditVoiceBinding.bind(e);
        // Bound once here so initView can attach handlers to the big buttons; each tap on the
        // small editor replaces it with a fresh binding.
        bigBinding = DialogEditVoiceBigBinding.bind(df.createView(mCont, R.layout.dialog_edit_voice_big));

        // Runs on back press or outside touch but not on dismiss(), so this handler and
        // on_btn_cancel_click do not both call onCancel for one cancel.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                df.catchLog(() -> {
                    enableTimeOut = false;
                    if (onCancel != null)
                        onCancel.run();
                    return null;
                });
            }
        });

        initView(dialog);
    }


    public String getText() {
        return binding.editTextVoice.getText().toString();
    }


    Runnable onOkClick = null;
    public Runnable onCancel = null;
    public void show(String text, String length, Runnable onOkClick) {

        try {

            // After the big layout was swapped in, the small root is detached; this puts it back
            // and restores the window size saved in the constructor.
            if (binding.getRoot().getParent() == null) {
                dialog.setContentView(binding.getRoot());
                dialog.getWindow().setLayout(winWidth, winHeight);
            }
            binding.textViewSoundTime.setText(length);
            this.onOkClick = onOkClick;

            binding.editTextVoice.setText(text);

            // Drops ticks still queued from an earlier show so an old countdown does not keep
            // running alongside the new one.
            hand.removeCallbacksAndMessages(null);
            enableTimeOut = true;
            binding.editTextVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enableTimeOut = false;
                    // 打开大输入框后不再倒计时
                    View viewEditSound = df.createView(mCont, R.layout.dialog_edit_voice_big);
                    bigBinding = DialogEditVoiceBigBinding.bind(viewEditSound);
                    dialog.setContentView(viewEditSound);
                    // 为新的给布局设置事件
                    initView(dialog);
                    bigBinding.btnOk.setText("发送");
                    bigBinding.textViewSoundTime.setText(length);
                    bigBinding.editTextVoice.setText(text);

                    // 更改弹窗宽高
                    bigBinding.editTextVoice.requestFocus();

                    dialog.getWindow().setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    );


                    bigBinding.editTextVoice.setFocusable(true);
                    bigBinding.editTextVoice.setFocusableInTouchMode(true);
                    bigBinding.editTextVoice.requestFocus();
                    InputMethodManager im = (InputMethodManager) bigBinding.editTextVoice.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.showSoftInput(bigBinding.editTextVoice, 0);

                }

            });
            // Counts 5, 4, 3, 2, 1, 0 one second apart, so the message sends itself about five
            // seconds after show.
            timeOut(sendTimeOut);

            dialog.show();




        } catch (Exception ignored) {
        }
    }

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the dialog.
     */
    Handler hand = new Handler();

    /**
     * Set true by show and false by close, cancel and the full-screen view; a queued tick that
     * sees false stops without rescheduling.
     */
    boolean enableTimeOut = true;

    /**
     * 倒计时结束后自动发送
     */
    public void timeOut(int time) {
        if (!enableTimeOut)
            return;
        //显示剩余时间到按钮
        binding.btnOk.setText(Html.fromHtml("发送<font color='#a0a0a0'>(" + time + "秒)</font>"));


        // At zero it closes and calls onOkClick directly, without the empty-text check the ok
        // button does; an exception from the callback is logged, not thrown.
        if (time == 0) {
            close();

            try {
                onOkClick.run();
            } catch (Exception e) {
                df.logException(e);
            }
            return;
        }

        // Each tick schedules the next one a second later, recursing with time - 1.
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
                timeOut(time - 1);
            }
        }, 1000);

    }

    public void close() {
        try {
            enableTimeOut = false;
            df.imeClose(binding.editTextVoice);
            dialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    void initView(Dialog dialog) {

        //取消
        sys.setOnClick(binding.btnCancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                on_btn_cancel_click(v);
            }
        });
        //--确定
        sys.setOnClick(binding.btnOk, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                on_btn_ok_click(v);
            }
        });

        // 取消
        sys.setOnClick(bigBinding.btnCancel, v -> {
            on_btn_cancel_click(v);
        });
        //--确定
        sys.setOnClick(bigBinding.btnOk, v -> {
            // Copies the full-screen text into the small editor first, because on_btn_ok_click
            // checks only the small editor's text and getText reads only that editor.
            binding.editTextVoice.setText(bigBinding.editTextVoice.getText());
            on_btn_ok_click(v);
        });

    }

    void on_btn_cancel_click(View v) {
        close();
        if (onCancel != null)
            onCancel.run();
    }

    void on_btn_ok_click(View v) {
        // Empty text shows a prompt and leaves the dialog open without running the callback.
        if (binding.editTextVoice.getText().toString().equals("")) {

            df.msg("请输入文字内容");
            return;
        }

        // close runs first and clears enableTimeOut, so a queued tick cannot send a second time.
        close();
        if (onOkClick != null) {

            onOkClick.run();
        }
    }
}
