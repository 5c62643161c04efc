package com.pelsazo.ds.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.squareup.picasso.Picasso;

/**
 * A small floating player over the app for an intro video (extras "url", cover "imgurl"): the
 * cover shows until a tap starts the video, a tap pauses or resumes it, the window can be dragged
 * and "×" (or close()) removes it.
 */
public class FloatingButtonService extends Service {
    private static FloatingButtonService instance;

    private WindowManager windowManager;
    private FrameLayout window;
    private VideoView video;
    private ImageView cover;

    /** Starts the player, or first sends the user to allow drawing over other apps. */
    public static void startService(Activity activity, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
            return;
        }
        activity.startService(intent);
    }

    /** Removes the floating player. */
    public static void close() {
        if (instance != null) {
            instance.removeWindow();
            instance.stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && window == null) {
            showWindow(intent.getStringExtra("url"), intent.getStringExtra("imgurl"));
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        removeWindow();
        instance = null;
        super.onDestroy();
    }

    private void showWindow(String url, String imgurl) {
        float dp = getResources().getDisplayMetrics().density;
        window = new FrameLayout(this);
        window.setBackgroundColor(Color.BLACK);
        video = new VideoView(this);
        window.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        cover = new ImageView(this);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        window.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (imgurl != null && imgurl.length() > 0) {
            Picasso.with(this).load(imgurl).into(cover);
        }
        TextView closeView = new TextView(this);
        closeView.setText("×");
        closeView.setTextColor(Color.WHITE);
        closeView.setTextSize(20);
        closeView.setPadding((int) (8 * dp), 0, (int) (8 * dp), 0);
        window.addView(closeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        if (url != null) {
            video.setVideoURI(Uri.parse(url));
        }

        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams((int) (200 * dp), (int) (120 * dp), type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = (int) (16 * dp);
        params.y = (int) (120 * dp);
        window.setOnTouchListener(new View.OnTouchListener() {
            float downX, downY;
            int startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = e.getRawX();
                        downY = e.getRawY();
                        startX = params.x;
                        startY = params.y;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        params.x = startX + (int) (e.getRawX() - downX);
                        params.y = startY + (int) (e.getRawY() - downY);
                        windowManager.updateViewLayout(window, params);
                        return true;
                    case MotionEvent.ACTION_UP:
                        // a tap, not a drag: play or pause
                        if (Math.abs(e.getRawX() - downX) < 10 && Math.abs(e.getRawY() - downY) < 10) {
                            togglePlay();
                        }
                        return true;
                }
                return false;
            }
        });
        try {
            windowManager.addView(window, params);
        } catch (Exception e) {
            e.printStackTrace();
            window = null;
            stopSelf();
        }
    }

    private void togglePlay() {
        cover.setVisibility(View.GONE);
        if (video.isPlaying()) {
            video.pause();
        } else {
            video.start();
        }
    }

    private void removeWindow() {
        if (window != null) {
            video.stopPlayback();
            try {
                windowManager.removeView(window);
            } catch (Exception e) {
                e.printStackTrace();
            }
            window = null;
        }
    }
}
