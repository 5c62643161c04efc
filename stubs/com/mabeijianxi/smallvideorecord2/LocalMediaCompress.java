// Stand-in for small-video-record2 (com.mabeijianxi, not served; the camera and the video encoder are devices): recording hands on to the system camera, playback to MediaPlayer; compressing hands the video on unchanged.
package com.mabeijianxi.smallvideorecord2;

import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;

import java.io.File;

public class LocalMediaCompress {
    private final LocalMediaConfig config;

    public LocalMediaCompress(LocalMediaConfig config) { this.config = config; }

    /** No video encoder here: the video is handed on as it is. */
    public OnlyCompressOverBean startCompress() {
        OnlyCompressOverBean bean = new OnlyCompressOverBean();
        bean.setVideoPath(config.getVideoPath());
        bean.setSucceed(config.getVideoPath() != null && new File(config.getVideoPath()).isFile());
        return bean;
    }
}
