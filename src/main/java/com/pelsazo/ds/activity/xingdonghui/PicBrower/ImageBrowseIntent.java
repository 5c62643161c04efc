package com.pelsazo.ds.activity.xingdonghui.PicBrower;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Starts PicBrowerActivity and names the extras it reads.
 */
public class ImageBrowseIntent {
    public static final String PARAM_FLAG_ENUM = "flag_enum";
    public static final String PARAM_URL_GROUP = "url_group";
    public static final String PARAM_POSITION = "position";

    /**
     * Shows the images at urls, starting with the one at position.
     */
    public static void showUrlImageBrowse(Context context, ArrayList<String> urls, int position) {
        Intent intent = new Intent(context, PicBrowerActivity.class);
        intent.putExtra(PARAM_FLAG_ENUM, PicBrowerActivity.FLAG_ENUM[0]);
        intent.putStringArrayListExtra(PARAM_URL_GROUP, urls);
        intent.putExtra(PARAM_POSITION, position);
        // Callers pass getBaseContext(), which is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
