package com.pelsazo.ds.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.pelsazo.hyquick.R;

import java.io.IOException;

/**
 * A dialog that plays an audio file or URL (e.g. a call recording) with a seek bar and a
 * play/pause button. One player per activity; _inst is the current one.
 */
public class PlayMediaDialog {

    public static PlayMediaDialog _inst;

    private final Activity swin;
    private final Handler handler = new Handler();
    private MediaPlayer player;
    private boolean prepared;
    private SeekBar seekBar;
    private ImageView btn;
    private AlertDialog dialog;

    private final Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            if (prepared && player.isPlaying()) {
                seekBar.setProgress(player.getCurrentPosition());
            }
            handler.postDelayed(this, 200);
        }
    };

    private PlayMediaDialog(Activity swin) {
        this.swin = swin;
    }

    public static PlayMediaDialog getInst(Activity swin) {
        if (_inst == null || _inst.swin != swin) {
            if (_inst != null) _inst.stop();
            _inst = new PlayMediaDialog(swin);
        }
        return _inst;
    }

    /** Shows the dialog titled title and plays url from the start once it has loaded. */
    public void progress(String url, String title) {
        stop();
        View view = LayoutInflater.from(swin).inflate(R.layout.playfile_dia, null);
        seekBar = (SeekBar) view.findViewById(R.id.playfile_seekbar);
        btn = (ImageView) view.findViewById(R.id.playfiledia_btn_zt);
        btn.setBackgroundResource(R.mipmap.jx_ic_win_play);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && player != null) player.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });

        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                seekBar.setMax(mp.getDuration());
                toggle();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                btn.setBackgroundResource(R.mipmap.jx_ic_win_play);
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }

        dialog = new AlertDialog.Builder(swin)
                .setTitle(title)
                .setView(view)
                .setCancelable(false)
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        stop();
                    }
                })
                .show();
        handler.post(updateProgress);
    }

    /** Pauses the playback (the page is closing); the button plays on from there. */
    public void playpause() {
        if (prepared && player.isPlaying()) toggle();
    }

    private void toggle() {
        if (player == null || !prepared) return;
        try {
            if (player.isPlaying()) {
                player.pause();
                btn.setBackgroundResource(R.mipmap.jx_ic_win_play);
            } else {
                player.start();
                btn.setBackgroundResource(R.mipmap.jx_ic_win_stop);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void stop() {
        handler.removeCallbacks(updateProgress);
        if (player != null) {
            player.release();
            player = null;
            prepared = false;
        }
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
