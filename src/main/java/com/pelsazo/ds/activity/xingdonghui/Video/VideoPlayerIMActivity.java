/*
 * Full-screen activity that plays one video file, whose path comes from the activity's JSON
 * parameters, and keeps the screen on while open. The SurfaceVideoView reports preparation, play
 * state, buffering, completion and errors back to this class. The class starts playback once the
 * video is prepared, loops it on completion and closes on error. A self-reposting Handler message
 * refreshes the seek bar and elapsed time every half second, from preparation until destruction.
 * Pause and resume remember whether playback was running, so only an interrupted video is
 * restarted.
 */
package com.pelsazo.ds.activity.xingdonghui.Video;

import android.annotation.TargetApi;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.StringUtils;
import com.mabeijianxi.smallvideorecord2.SurfaceVideoView;
import com.pelsazo.ds.DsClass;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.util.FileUtil;

import org.jetbrains.annotations.Nullable;

import rxaa.df.ActCompat;

/**
 * 播放activity
 */
public class VideoPlayerIMActivity extends ActCompat implements SurfaceVideoView.OnPlayStateListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnClickListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener {
    TextView backText;
    ImageView backView;



    private String mPath;
    private SurfaceVideoView mVideoView;
    /**
     * Set only when onPauseEx interrupts active playback and cleared by onResumeEx when it
     * restarts, so a video the user paused stays paused across a pause/resume cycle.
     */
    private boolean mNeedResume;
    private SeekBar mSeekBar;
    private View mPlayerStatus;
    private View mLoading;
    private TextView mEndTime;
    private TextView mStartTime;
    /**
     * Progress loop: each message updates the bar while playing, then schedules the next one 500
     * ms later. It is started in onPrepared and stopped by removeCallbacksAndMessages in
     * onDestoryEx.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mVideoView.isPlaying()) {
                // Seek bar works in percent: position 30000 ms of a 120000 ms video gives
                // 30000*100/120000 = 25.
                int progress = mVideoView.getCurrentPosition() * 100 / mVideoView.getDuration();
                mSeekBar.setProgress(progress);
                mStartTime.setText(toTime(mVideoView.getCurrentPosition()));
            }
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(0, 500);
            }
        }
    };

    @Override
    public void onCreateEx() {

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mPath = DsClass.getActParamJson(this).optString("path");

        // With no path the activity closes before setContentView, so no views are bound and
        // mVideoView stays null; the null checks in onResumeEx, onPauseEx and onDestoryEx cover
        // this case.
        if (StringUtils.isEmpty(mPath)) {
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        setContentView(R.layout.activity_video_player_im);



        backView=(ImageView)findViewById(R.id.back);
        backText=(TextView)findViewById(R.id.textTitle);

        mVideoView = (SurfaceVideoView) findViewById(R.id.videoview);
        mSeekBar = (SeekBar) findViewById(R.id.seekbar);
        mPlayerStatus = findViewById(R.id.play_status);
        mLoading = findViewById(R.id.loading);
        mStartTime = (TextView) findViewById(R.id.startTime);
        mEndTime = (TextView) findViewById(R.id.endTime);
        // All listeners are attached before setVideoPath, so onPrepared and onError are in place
        // when the player starts loading.
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnPlayStateListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnClickListener(this);
        mVideoView.setOnInfoListener(this);
        mVideoView.setOnCompletionListener(this);
        // Taps on the root layout and on the video surface both go to onClick, which toggles play
        // and pause.
        findViewById(R.id.root).setOnClickListener(this);
        mVideoView.setVideoPath(mPath);



        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void onResumeEx() {
        if (mVideoView != null && mNeedResume) {
            mNeedResume = false;
            // A player released while in the background is reopened; otherwise start continues
            // from where it was paused.
            if (mVideoView.isRelease()) {
                mVideoView.reOpen();
            } else {
                mVideoView.start();
            }
        }
    }

    @Override
    public void onPauseEx() {
        if (mVideoView != null && mVideoView.isPlaying()) {
            mNeedResume = true;
            mVideoView.pause();
        }
    }

    @Override
    public void onDestoryEx() {
        if (mVideoView != null) {
            mVideoView.release();
            mVideoView = null;
            // Callbacks are removed here so the progress loop cannot run again after mVideoView
            // has been set to null.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        // Back closes the activity without a transition animation, and the event is still passed
        // on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, 0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // On preparation, the volume is set from the system volume, playback starts, the total
        // duration is shown, the loading view is hidden, and the progress loop is started with an
        // immediate message.
        mVideoView.setVolume(SurfaceVideoView.getSystemVolumn(this));
        mVideoView.start();
        mEndTime.setText(toTime(mVideoView.getDuration()));
        mLoading.setVisibility(View.GONE);
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Volume keys are forwarded to the video view and are also handled normally by the
        // superclass.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
                mVideoView.dispatchKeyEvent(this, event);
                break;
            default:
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onStateChanged(boolean isPlaying) {
        // The play-status view is visible only while playback is stopped or paused.
        mPlayerStatus.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Unless the activity is already finishing, the file at mPath is deleted before the
        // activity closes; returning false reports the error as unhandled.
        if (!isFinishing()) {
            FileUtil.deleteFile(mPath);
        }
        finish();
        overridePendingTransition(0, 0);
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root:
            case R.id.videoview:
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                } else {
                    mVideoView.start();
                }
                break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Playback loops: a finished video is reopened, except while the activity is finishing,
        // such as after onError has called finish.
        if (!isFinishing()) {
            mVideoView.reOpen();
        }
    }

    /**
     * Formats milliseconds as minutes:seconds with two-digit seconds: 75000 gives 1:15 and 65000
     * gives 1:05. Minutes are not wrapped into hours, so 3725000 gives 62:05.
     */
    private String toTime(int time) {
        time /= 1000;
        int minute = time / 60;
        int second = time % 60;
        return second < 10 ? minute + ":0" + second : minute + ":" + second;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Buffering start pauses playback and buffering end resumes it, each skipped while
        // finishing. The first rendered frame clears the view background, using setBackground from
        // JellyBean and setBackgroundDrawable before it. Returning false keeps default handling.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (!isFinishing()) {
                    mVideoView.pause();
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (!isFinishing()) {
                    mVideoView.start();
                }
                break;

            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                if (DeviceUtils.hasJellyBean()) {
                    mVideoView.setBackground(null);
                } else {
                    mVideoView.setBackgroundDrawable(null);
                }
                break;
            default:
                break;
        }
        return false;
    }
}
