/*
 * A full-screen dialog with a text box, a label and OK/cancel buttons, inflated from dialog_edit
 * and bound in the constructor. show puts addr into the label and stores the OK callback. OK
 * checks that the text is not empty and runs the callback without closing the dialog, while cancel
 * closes the dialog and then runs onCancel. Callers read the text with getText and close the
 * dialog themselves.
 */
package com.pelsazo.zzbplus.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.DialogEditBinding;
import com.pelsazo.zzbplus.util.sys;

import rxaa.df.df;

public class Dialog_edit {

    Context mCont = null;
    final int sendTimeOut = 5;
    Runnable onOkClick = null;
    public Runnable onCancel = null;
    public Dialog dialog;
    /**
     * While true, pressing OK with an empty box shows a prompt and does nothing else; no code in
     * this class sets it to false.
     */
    boolean notEmpty = true;
    DialogEditBinding binding;

    public Dialog_edit(Context cont) {
        mCont = cont;
        dialog = new Dialog(mCont, R.style.DialogFull);
        View view = df. createView( mCont ,R.layout.dialog_edit);
        dialog.setContentView(view);//给这个Dialog弹窗加上布局
        binding = DialogEditBinding.bind(view) ;

        // Covers cancelling by back or an outside touch. The cancel button runs onCancel itself in
        // on_btn_cancel_click, because dismiss does not trigger a cancel listener.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                df.catchLog(() -> {
                    if(onCancel!=null)
                        onCancel.run();
                    return null;
                });
            }
        });


        initView(dialog);
    }

    public String getText(){
        return binding.editTextVoice.getText().toString();
    }

    public void setText(String text){
        binding.editTextVoice.setText(text);
    }

    public void show(String addr,Runnable onok) {
        // Any exception while showing is dropped without a message.
        try {
            binding.textViewSoundTime.setText(addr);
            onOkClick = onok;
            dialog.show();
        } catch (Exception ex) {
        }
    }


    public void close() {

        try {
            // Hides the soft keyboard for the text box before the dialog is dismissed.
            df.imeClose(binding.editTextVoice);
            dialog.dismiss();

        } catch (Exception e) {

        }

    }



    void initView(Dialog dialog) {

        sys.setOnClick(binding.btnCancel, this::on_btn_cancel_click);
        sys.setOnClick(binding.btnOk, this::on_btn_ok_click);

    }

    void on_btn_cancel_click(View btn){
        close();
        if(onCancel!=null)
            onCancel.run();
    }

    void on_btn_ok_click(View btn){
        // OK never closes the dialog, so the onok callback has to call close itself.
        if(notEmpty)
        if( binding.editTextVoice.getText().toString().equals("")){
            df.msg("请输入文字内容");
            return;
        }

        if(onOkClick!=null)
            onOkClick.run();
    }




}
