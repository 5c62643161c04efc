// Stand-in for small-video-record2 (com.mabeijianxi, not served; the camera and the video encoder are devices): recording hands on to the system camera, playback to MediaPlayer; compressing hands the video on unchanged.
package com.mabeijianxi.smallvideorecord2.model;

public class LocalMediaConfig {
    final String videoPath;

    LocalMediaConfig(Buidler b) { videoPath = b.videoPath; }

    public String getVideoPath() { return videoPath; }

    public static class Buidler {
        String videoPath;

        public Buidler setVideoPath(String path) { videoPath = path; return this; }
        public Buidler captureThumbnailsTime(int s) { return this; }
        public Buidler doH264Compress(BaseMediaBitrateConfig mode) { return this; }
        public Buidler setFramerate(int rate) { return this; }
        public Buidler setScale(float scale) { return this; }
        public LocalMediaConfig build() { return new LocalMediaConfig(this); }
    }
}
