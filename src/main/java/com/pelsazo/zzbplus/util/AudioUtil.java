/*
 * Wraps one shared MediaPlayEx behind a lazily created singleton and tracks which file path is
 * current and which ImageView shows it. startPlaying toggles pause and resume when given the
 * current path; otherwise it moves the selected state from the previous icon to the new one,
 * starts the new file and registers a stop callback that clears the path, deselects the icon and
 * runs the caller's completion action. stopPlaying resets that state, and the query methods turn
 * player exceptions into 0 or false.
 */
package com.pelsazo.zzbplus.util;

import android.util.Log;
import android.widget.ImageView;

import java.io.File;

import rxaa.df.MediaPlayEx;

/**
 * 语音媒体（音频）播放帮助类
 */
public class AudioUtil {
    ImageView prevIcon;
    private static final String TAG = "AudioUtil";
    private static AudioUtil mInstence;
    MediaPlayEx mPlayer;
    /**
     * Path passed to the last startPlaying call, or empty when nothing is current; isPlaying(File)
     * and the toggle branch compare against it.
     */
    String prevName = "";


    private AudioUtil() {
        mPlayer = new MediaPlayEx();
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized AudioUtil getInstence() {
        if (mInstence == null) {
            mInstence = new AudioUtil();
        }
        return mInstence;
    }

    public int getLength() {
        try {
            return mPlayer.getDuration();
        } catch (Exception e) {
            return 0;
        }
    }

    public void stopPlaying() {

        prevName = "";
        prevIcon = null;
        if (mPlayer != null) {
            mPlayer.clearOnStop();
            mPlayer.stop();
        }
    }

    public boolean isPlaying() {
        try {
            return mPlayer.isPlaying();
        } catch (Exception e) {
            return false;
        }


    }

    public boolean isPlaying(File file) {
        try {
            // Matches file.toString() against the stored path string, so the same file given in a
            // different path form does not match.
            return (isPlaying() && prevName.equals(file.toString()));
        } catch (Exception e) {
            return false;
        }


    }

    public void startPlaying(ImageView icon, String file, Runnable onComp) {
        Log.d(TAG, ">>>> file : " + file);

        // 同一文件则暂停或继续播放。
        if (file.equals(this.prevName)) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                if (icon != null)
                    icon.setSelected(false);
            } else {
                mPlayer.start();
                if (icon != null)
                    icon.setSelected(true);
            }
            return;
        }

        if (prevIcon != null)
            prevIcon.setSelected(false);
        if (icon != null)
            icon.setSelected(true);
        prevName = file;
        prevIcon = icon;
        mPlayer.replay(file);
        mPlayer.setOnStop(new Runnable() {
            @Override
            public void run() {
                // Clearing the path means a later call with the same file starts it again from the
                // beginning instead of toggling.
                prevName = "";

                mPlayer.clearOnStop();

                if (icon != null)
                    icon.setSelected(false);
                if (onComp != null)
                    onComp.run();

            }
        });
    }
}
