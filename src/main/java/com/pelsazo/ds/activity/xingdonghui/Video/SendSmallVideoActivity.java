package com.pelsazo.ds.activity.xingdonghui.Video;

import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.HttpUtil;

import org.json.JSONObject;

import rxaa.df.ActCompat;

/**
 * Where the small-video recorder goes when a recording is done (extras VIDEO_URI, the video file, and
 * VIDEO_SCREENSHOT, its thumbnail): hands the video to the action record it was recorded for, as
 * temp._video {Uri, Screenshot, addtime}, which the record's page uploads when it shows again.
 */
public class SendSmallVideoActivity extends ActCompat {

    @Override
    public void onCreateEx() throws Exception {
        String uri = getIntent().getStringExtra(MediaRecorderActivity.VIDEO_URI);
        String shot = getIntent().getStringExtra(MediaRecorderActivity.VIDEO_SCREENSHOT);
        if (uri != null && uri.length() > 0) {
            DsClass.getInst().putTemp("_video", new JSONObject().put("Uri", uri)
                    .put("Screenshot", shot == null ? "" : shot)
                    .put("addtime", HttpUtil.stampToDate(HttpUtil.getTime())));
        }
        finish();
    }
}
