/*
 * Wraps a spinner-style ProgressDialog that the user cannot close, setting its title and message
 * and forwarding show, dismiss and cancel to it.
 */
package com.pelsazo.ds.view;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressDia {
    ProgressDialog pBar;

    public ProgressDia(Activity activity) {
        pBar = new ProgressDialog(activity);
        pBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back and outside taps do not close it; the caller must call dismiss or cancel.
        pBar.setCancelable(false);
    }

    public ProgressDia(Activity activity, String title, String msg) {
        pBar = new ProgressDialog(activity);
        pBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pBar.setCancelable(false);
        pBar.setTitle(title);
        pBar.setMessage(msg);

    }

    public void setTitle(String title) {
        pBar.setTitle(title);
    }

    public void setMessage(String msg) {
        pBar.setMessage(msg);
    }
    public void setTitleAndMessage(String title, String msg) {
        pBar.setTitle(title);
        pBar.setMessage(msg);
    }

    public void show() {
        pBar.show();
    }

    public void dismiss() {
        pBar.dismiss();
    }

    /**
     * Unlike dismiss, cancel also notifies any cancel listener on the dialog.
     */
    public void cancel() {
        pBar.cancel();
    }
}
