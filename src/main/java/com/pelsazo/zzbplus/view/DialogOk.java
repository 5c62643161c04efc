/*
 * A confirm dialog with OK and cancel buttons. Their labels default to 确定 and 取消 and can be
 * changed with setButtonText before show. OK runs onOk; both the cancel button and cancelling by
 * back or an outside touch run onCancel if it is set, and every callback is wrapped so Throwables
 * are logged. The created dialog is kept so close can dismiss it.
 */
package com.pelsazo.zzbplus.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import rxaa.df.df;

public class DialogOk  {
    AlertDialog.Builder mBui;
    Context mCont;
    String buttonOk = "确定";
    String buttonCancel = "取消";
    AlertDialog dia;

    public  Runnable onCancel = null;
    public DialogOk(Context cont) {
        mBui = new AlertDialog.Builder(cont);
        mBui.setCancelable(true);
        mCont = cont;
    }



    public DialogOk show( Runnable onOk ) {
        return  show("", onOk);
    }

    /**
     * Must be called before show, because show reads these fields when it attaches the buttons.
     */
    public DialogOk setButtonText(String ok,String cancel){
        buttonOk = ok;
        buttonCancel = cancel;
        return  this;
    }

    /**
     * Before the first show dia is null; the exception is swallowed, so close does nothing then.
     */
    public void close() {
        try {
                dia.dismiss();
        }catch (Exception e){

        }

    }


    public DialogOk show( String title, final Runnable onOk) {



        if (title!=null && title.length()>0)
            mBui.setTitle(title);

        mBui.setPositiveButton(buttonOk, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {


                    // A null onOk throws here and is only logged, and the dialog closes as usual.
                    onOk.run();
                }catch (Throwable e){
                    df.logException(e);
                }
            }
        });

        mBui.setNegativeButton(buttonCancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(onCancel!=null){
                    try {
                        onCancel.run();
                    }catch (Throwable e){
                        df.logException(e);
                    }
                }
            }
        });

        mBui.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(onCancel!=null){
                    try {
                        onCancel.run();
                    }catch (Throwable e){
                        df.logException(e);
                    }
                }
            }
        });


        dia = mBui.create();
        dia.setCanceledOnTouchOutside(true);
        dia.show();

        return  this;
    }


}
