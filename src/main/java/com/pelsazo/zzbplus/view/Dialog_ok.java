/*
 * Wraps an AlertDialog built from a custom layout with a message and ok and cancel buttons. show
 * renders the message as HTML and wires the ok button to run the given action and then close,
 * while cancel only closes. setLocation and setBtnText return the instance so they can be chained
 * before show.
 */
package com.pelsazo.zzbplus.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.DialogInviteBinding;
import com.pelsazo.zzbplus.util.sys;

import rxaa.df.df;

public class Dialog_ok {
    Context mCont = null;
    public Dialog dialog;
    TextView textTitle = null;
    DialogInviteBinding binding;

    public Dialog_ok(Context context) {

        mCont = context;
        AlertDialog dialog = new AlertDialog.Builder(context).create();

        View e = df.createView(context, R.layout.dialog_invite);
        binding = DialogInviteBinding.bind(e);
        dialog.setView(e);

        this.dialog = dialog;
        initView(e);
    }

    public Dialog_ok setLocation(View showView) {
        // Places the window's top-left corner relative to the anchor: x is 175dp left of the
        // anchor's left edge and y is 10dp above its bottom. For example, left 400px at density 2
        // gives x = 400 - 350 = 50px. getLeft and getBottom are relative to the anchor's parent.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        //设置显示在控件的下方
        dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
        lp.x = showView.getLeft() - df.dp2px(175);//x的值是悬浮窗口左上角的位置，窗口的位置是根据Gravity对齐的，如果左对齐则为左边到屏幕的距离，以此类推
        lp.y = showView.getBottom() - df.dp2px(10);//y的值是悬浮窗口左上角的位置，窗口的位置是根据Gravity对齐的，如果左对齐则为左边到屏幕的距离，以此类推

        return this;
    }

    public void show(String text, Runnable onOK) {
        try {

            // Each show sets a fresh listener with setOnClickListener, replacing the previous one,
            // so that call's action is used; a thrown action is logged and the dialog still
            // closes.
            binding.btnOk.setOnClickListener(v -> {
                try {
                    onOK.run();
                } catch (Exception e) {
                    df.logException(e);
                }

                close();
            });
            binding.textviewDialog.setText(Html.fromHtml(text));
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


    /**
     * A null argument keeps that button's current text.
     */
    public Dialog_ok setBtnText(String okText,String cancelText){
        if (okText!=null)
        binding.btnOk.setText(okText);

        if (cancelText!=null)
            binding.btnCancel.setText(cancelText);
        return this;
    }
    void initView(View dialog) {
        textTitle = (TextView) dialog.findViewById(R.id.textTitle);

//取消
        sys.setOnClick(binding.btnCancel, on_btn_cancel_click);
        //--确定
        sys.setOnClick(binding.btnOk, on_btn_ok_click);
    }

    /**
     * Cancel only dismisses, with no callback.
     */
    View.OnClickListener on_btn_cancel_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            close();
        }
    };
    View.OnClickListener on_btn_ok_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

}
