package com.pelsazo.ds.activity.jieping;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.util.Log;

import java.lang.ref.SoftReference;

/**
 * Captures one screen frame through a MediaProjection built from the user's screen-capture consent
 * result.
 */
public class Shotter {

    private final SoftReference<Context> mRefContext;
    private MediaProjection mMediaProjection;
    private VirtualDisplay mVirtualDisplay;
    private ImageReader mImageReader;
    private OnShotListener mOnShotListener;
    private String mLocalUrl = "";

    public Shotter(Context context, int resultCode, Intent data) {
        mRefContext = new SoftReference<>(context);
        mMediaProjection = getMediaProjectionManager().getMediaProjection(resultCode, data);
        // Reader matches the screen size so frames map one to one, and holds at most one image, so
        // each acquired image must be closed before the next capture can get a frame.
        mImageReader = ImageReader.newInstance(getScreenWidth(), getScreenHeight(), PixelFormat.RGBA_8888, 1);
    }

    private void virtualDisplay() {
        // The auto-mirror flag makes this display copy the default screen into the reader's
        // surface.
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
        }
        mVirtualDisplay = mMediaProjection.createVirtualDisplay("screen-mirror",
                getScreenWidth(),
                getScreenHeight(),
                Resources.getSystem().getDisplayMetrics().densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mImageReader.getSurface(), null, null);
    }

    public void startScreenShot(OnShotListener mOnShotListener, String url){
        // Kept only for the log line in the capture callback.
        mLocalUrl = url;
        startScreenShot(mOnShotListener);
    }

    public void startScreenShot(OnShotListener onShotListener) {
        this.mOnShotListener = onShotListener;
        virtualDisplay();

        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        Handler handler1 = new Handler();
        // Wait 100 ms so the newly created mirror has time to deliver a frame before it is read.
        handler1.postDelayed(new Runnable() {
            public void run() {
                try {
                    Image image = mImageReader.acquireLatestImage();
                    if (image==null){
                        // no frame yet, try capturing again
                        startScreenShot(onShotListener);
                        return;
                    }
                    if (mVirtualDisplay != null) {
                        mVirtualDisplay.release();
                        mVirtualDisplay = null;
                    }
                    if (mOnShotListener != null) {

                        Log.d("Shotter path:",""+mLocalUrl);

                        mOnShotListener.onFinish(image);

                    }

                }catch (Exception e){
                    Log.e("Shotter", "screenshot failed", e);
                }
            }
        }, 100);
    }

    private MediaProjectionManager getMediaProjectionManager() {
        return (MediaProjectionManager) getContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    private Context getContext() {
        return mRefContext.get();
    }

    private int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public interface OnShotListener {

        void onFinish(Image image);

    }

}
