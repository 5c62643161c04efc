// Stand-in for small-video-record2 (com.mabeijianxi, not served; the camera and the video encoder are devices): recording hands on to the system camera, playback to MediaPlayer; compressing hands the video on unchanged.
package com.mabeijianxi.smallvideorecord2.model;

import java.io.Serializable;

public class MediaRecorderConfig implements Serializable {
    final boolean fullScreen;
    final int width, height, recordTimeMax, recordTimeMin, maxFrameRate, videoBitrate, captureThumbnailsTime;

    MediaRecorderConfig(Buidler b) {
        fullScreen = b.fullScreen;
        width = b.width;
        height = b.height;
        recordTimeMax = b.recordTimeMax;
        recordTimeMin = b.recordTimeMin;
        maxFrameRate = b.maxFrameRate;
        videoBitrate = b.videoBitrate;
        captureThumbnailsTime = b.captureThumbnailsTime;
    }

    public int getRecordTimeMax() { return recordTimeMax; }

    public static class Buidler {
        boolean fullScreen;
        int width = 480, height = 360, recordTimeMax = 10000, recordTimeMin = 1500, maxFrameRate = 20, videoBitrate = 580000, captureThumbnailsTime = 1;

        public Buidler fullScreen(boolean full) { fullScreen = full; return this; }
        public Buidler smallVideoWidth(int w) { width = w; return this; }
        public Buidler smallVideoHeight(int h) { height = h; return this; }
        public Buidler recordTimeMax(int ms) { recordTimeMax = ms; return this; }
        public Buidler recordTimeMin(int ms) { recordTimeMin = ms; return this; }
        public Buidler maxFrameRate(int rate) { maxFrameRate = rate; return this; }
        public Buidler videoBitrate(int bitrate) { videoBitrate = bitrate; return this; }
        public Buidler captureThumbnailsTime(int s) { captureThumbnailsTime = s; return this; }
        public MediaRecorderConfig build() { return new MediaRecorderConfig(this); }
    }
}
