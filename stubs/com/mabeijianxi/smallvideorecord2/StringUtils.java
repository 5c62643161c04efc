// Stand-in for small-video-record2 (com.mabeijianxi, not served; the camera and the video encoder are devices): recording hands on to the system camera, playback to MediaPlayer; compressing hands the video on unchanged.
package com.mabeijianxi.smallvideorecord2;

public class StringUtils {
    public static boolean isEmpty(String s) { return s == null || s.length() == 0; }
}
