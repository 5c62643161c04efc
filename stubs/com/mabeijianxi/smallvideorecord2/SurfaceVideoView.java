// Stand-in for small-video-record2 (com.mabeijianxi, not served; the camera and the video encoder are devices): recording hands on to the system camera, playback to MediaPlayer; compressing hands the video on unchanged.
package com.mabeijianxi.smallvideorecord2;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class SurfaceVideoView extends SurfaceView implements SurfaceHolder.Callback {
    public interface OnPlayStateListener {
        void onStateChanged(boolean isPlaying);
    }

    private MediaPlayer player;
    private String path;
    private MediaPlayer.OnPreparedListener onPrepared;
    private MediaPlayer.OnErrorListener onError;
    private MediaPlayer.OnInfoListener onInfo;
    private MediaPlayer.OnCompletionListener onCompletion;
    private OnPlayStateListener onPlayState;

    public SurfaceVideoView(Context context) { this(context, null); }

    public SurfaceVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) { onPrepared = l; }
    public void setOnErrorListener(MediaPlayer.OnErrorListener l) { onError = l; }
    public void setOnInfoListener(MediaPlayer.OnInfoListener l) { onInfo = l; }
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) { onCompletion = l; }
    public void setOnPlayStateListener(OnPlayStateListener l) { onPlayState = l; }

    public void setVideoPath(String path) {
        this.path = path;
        open();
    }

    private void open() {
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(onPrepared);
        player.setOnErrorListener(onError);
        player.setOnInfoListener(onInfo);
        player.setOnCompletionListener(onCompletion);
        try {
            player.setDataSource(path);
            if (getHolder().getSurface() != null && getHolder().getSurface().isValid()) player.setDisplay(getHolder());
            player.prepareAsync();
        } catch (Exception e) {
            if (onError != null) onError.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void reOpen() { open(); }

    public boolean isRelease() { return player == null; }

    public boolean isPlaying() { return player != null && player.isPlaying(); }

    public void start() {
        if (player == null) return;
        player.start();
        if (onPlayState != null) onPlayState.onStateChanged(true);
    }

    public void pause() {
        if (player == null) return;
        player.pause();
        if (onPlayState != null) onPlayState.onStateChanged(false);
    }

    public int getCurrentPosition() { return player == null ? 0 : player.getCurrentPosition(); }

    public int getDuration() { return player == null ? 0 : player.getDuration(); }

    public void setVolume(float volume) {
        if (player != null) player.setVolume(volume, volume);
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** The media volume as a fraction of its maximum. */
    public static float getSystemVolumn(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max == 0 ? 0 : am.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) max;
    }

    /** Volume keys change the media volume and the player's with it. */
    public void dispatchKeyEvent(Context context, KeyEvent event) {
        int code = event.getKeyCode();
        if (code != KeyEvent.KEYCODE_VOLUME_UP && code != KeyEvent.KEYCODE_VOLUME_DOWN) return;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.adjustStreamVolume(AudioManager.STREAM_MUSIC, code == KeyEvent.KEYCODE_VOLUME_UP ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
        setVolume(getSystemVolumn(context));
    }

    @Override public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) player.setDisplay(holder);
    }

    @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }

    @Override public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) player.setDisplay(null);
    }
}
