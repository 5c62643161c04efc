// Stand-in for small-video-record2 (com.mabeijianxi, not served; the camera and the video encoder are devices): recording hands on to the system camera, playback to MediaPlayer; compressing hands the video on unchanged.
package com.mabeijianxi.smallvideorecord2.model;

public class OnlyCompressOverBean {
    private String videoPath, picPath;
    private boolean succeed;

    public String getVideoPath() { return videoPath; }
    public void setVideoPath(String videoPath) { this.videoPath = videoPath; }
    public String getPicPath() { return picPath; }
    public void setPicPath(String picPath) { this.picPath = picPath; }
    public boolean isSucceed() { return succeed; }
    public void setSucceed(boolean succeed) { this.succeed = succeed; }
}
