package com.pelsazo.ds.activity.callrecode;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.pelsazo.ds.util.OpenFileDialog;

import rxaa.df.ActCompat;
import rxaa.df.df;

/**
 * Lets the user point at the folder where the phone keeps its call recordings: the folder browsed to
 * and confirmed becomes the "path" of the "jixin" settings, which the call log and the recording
 * search read.
 */
public class SlectFolderActivity extends ActCompat {

    @Override
    public void onCreateEx() throws Exception {
        AlertDialog dialog = (AlertDialog) OpenFileDialog.createDialogWithBt(0, this, "选择通话录音文件夹", bundle -> {
            getSharedPreferences("jixin", Context.MODE_PRIVATE).edit().putString("path", bundle.getString("path")).commit();
            df.msg("录音位置: " + bundle.getString("path"));
        }, "", null);
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
        // The dialog's confirm button comes without a caption, which hides it.
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        ok.setText("选择此文件夹");
        ok.setVisibility(View.VISIBLE);
    }
}
