package com.pelsazo.ds.activity.photopicker;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import rxaa.df.ActCompat;

/**
 * Picks photos for the caller: select_mode 0 one photo, otherwise up to max_num (9). The paths come
 * back as the string list "picker_result" with RESULT_OK; backing out gives RESULT_CANCELED.
 */
public class PhotoPickerActivity extends ActCompat {

    @Override
    public void onCreateEx() throws Exception {
        int max = getIntent().getIntExtra("select_mode", 0) == 0 ? 1 : getIntent().getIntExtra("max_num", 9);
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(max).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {
        if (requestCode != PictureConfig.CHOOSE_REQUEST) return;
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia m : PictureSelector.obtainMultipleResult(data)) paths.add(m.getPath());
        if (resultCode == Activity.RESULT_OK && paths.size() > 0) setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("picker_result", paths));
        else setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
