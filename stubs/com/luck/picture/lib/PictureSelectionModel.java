// Stand-in for PictureSelector v2 (com.luck.picture.lib, not served): hands on to the system picture picker and reads its result back as local files.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectionModel {
    /** Whether the last picker opened asked for compressed copies (the system picker doesn't hand extras back). */
    static boolean lastCompress;

    private final Activity activity;
    private final int mimeType;
    private int maxSelectNum = 9;
    private boolean compress;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int max) { maxSelectNum = max; return this; }

    public PictureSelectionModel compress(boolean compress) { this.compress = compress; return this; }

    public void forResult(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType(PictureMimeType.mimeOf(mimeType)).addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        lastCompress = compress;
        activity.startActivityForResult(pick, requestCode);
    }
}
