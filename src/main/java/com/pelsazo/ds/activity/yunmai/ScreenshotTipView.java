/*
 * Shows a small floating button pinned to the right edge of the screen, launches an external app
 * chosen by showTypeInt, and captures the screen when the button is touched. A touch on the close
 * view removes the overlay and releases the projection. Any other touch removes the overlay,
 * mirrors the display into an ImageReader through MediaProjection, and reads the latest frame
 * after a delay. SaveTask then writes that frame as a JPEG, releases the capture objects and
 * reports the path, which opens YunMaiImgActivity. The constructor must receive the screen-capture
 * grant, and show must run before any touch.
 */
package com.pelsazo.ds.activity.yunmai;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelsazo.ds.activity.batchaction.ViewContainer;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.nio.ByteBuffer;

/**
 * 截图悬浮视图：打开微信或QQ后显示悬浮按钮，点击后截屏并打开图片识别页面
 */
public class ScreenshotTipView implements View.OnClickListener, View.OnTouchListener, ViewContainer.KeyEventHandler {
    /**
     * Overlay root inflated by show; it receives this object's touch and key callbacks.
     */
    private ViewContainer mWholeView;
    private Context mContext;
    private WindowManager mWindowManager;
    private TextView btClose;
    /**
     * getContext reads this soft reference for the projection service and the screenshot
     * directory, while mContext keeps a strong reference to the same context.
     */
    private SoftReference<Context> mRefContext;
    private MediaProjection mMediaProjection;
    private ImageReader mImageReader;
    private OnShotListener mOnShotListener;
    /**
     * Stays empty until the first successful save builds a path, and that path is what onFinish
     * receives.
     */
    private String mLocalUrl = "";
    private VirtualDisplay mVirtualDisplay;
    /**
     * Set in show and read only by shareWx.
     */
    private ComponentName comp;
    /**
     * 0 picks the first component in show and any other value picks the second branch; the value
     * is also forwarded as the "type" extra.
     */
    private int showTypeInt;

    /**
     * mResultData must be the data Intent returned by the screen-capture permission request, since
     * it is paired with RESULT_OK; the reader matches the display's pixel size and holds up to
     * five images.
     */
    public ScreenshotTipView(Context context, Intent mResultData) {
        mContext = context;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mRefContext = new SoftReference<Context>(mContext);
        mMediaProjection = getMediaProjectionManager().getMediaProjection(Activity.RESULT_OK, mResultData);
        mImageReader = ImageReader.newInstance(getScreenWidth(), getScreenHeight(), PixelFormat.RGBA_8888, 0x5);
    }

    /**
     * 创建虚拟显示器<br/>
     */
    private void virtualDisplay() {
        // Mirrors the screen at system density into the reader's surface, so each new frame
        // becomes an Image in mImageReader.
        mVirtualDisplay = mMediaProjection.createVirtualDisplay("screen-mirror",
                getScreenWidth(), getScreenHeight(), Resources.getSystem()
                        .getDisplayMetrics().densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mImageReader.getSurface(), null, null);
    }

    /**
     * 开始截图，先创建VirtualDisplay，延时后读取图像并保存
     */
    public void startScreenShot(OnShotListener mOnShotListener) {
        this.mOnShotListener = mOnShotListener;
        virtualDisplay();
        // new Handler() binds to the calling thread's looper, so this must run on a looper thread
        // such as the main thread that delivers onTouch; the 300 ms delay plus the 100 ms sleep
        // give the mirror time to produce a frame.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                try {
                    SystemClock.sleep(100);
                    Image image = mImageReader.acquireLatestImage();
                    new SaveTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                            image);
                } catch (Exception e) {
                }
            }
        }, 300);
    }

    /**
     * Called on a close tap and after a save; the reader is closed even when no projection exists.
     */
    private void releaseCapture() {
        if (mMediaProjection != null) {
            mMediaProjection.stop();
        }
        mImageReader.close();
    }

    private MediaProjectionManager getMediaProjectionManager() {
        return (MediaProjectionManager) getContext().getSystemService(
                Context.MEDIA_PROJECTION_SERVICE);
    }

    private Context getContext() {
        return mRefContext.get();
    }

    /**
     * The reader and the virtual display both use these sizes, so frames match the reader.
     */
    private int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public void show(int showTypeInt) {
        this.showTypeInt = showTypeInt;
        // The layout's root view must be a ViewContainer or this cast throws.
        mWholeView = (ViewContainer) View.inflate(mContext,R.layout.pop_action_jieping, null);
        btClose = (TextView) mWholeView.findViewById(R.id.close);
        mWholeView.setOnTouchListener(ScreenshotTipView.this);
        mWholeView.setKeyEventHandler(ScreenshotTipView.this);
        int width = BaseUtil.dip2px(mContext, 60);
        int height = BaseUtil.dip2px(mContext, 78);
        // Window type: application overlay from API 26 on, phone type before, both needing the
        // overlay permission.
        int defaultY = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams param = new WindowManager.LayoutParams(width, height, defaultY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        // Pins the 60 by 78 dp overlay to the right edge, centered vertically.
        param.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        mWindowManager.addView(mWholeView, param);

        if (showTypeInt==0){
            comp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
        }else {
            // Falls back to the second package's launcher when the first is not installed.
            if (BaseUtil.isAppInstalled(mContext, "com.tencent.mobileqq")) {
                comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
            } else {
                comp = new ComponentName("com.tencent.tim", "com.tencent.mobileqq.activity.SplashActivity");
            }
        }
        // Runs after addView, so the overlay floats over the app that is launched.
        shareWx();
    }


    /**
     * 点击事件：移除悬浮视图<br/>
     */
    @Override
    public void onClick(View v) {
        removePoppedViewAndClear();
    }

    /**
     * 移除视图并清空透明视图的监听事件
     */
    private void removePoppedViewAndClear() {
        if (null != mWindowManager
                && null != mWholeView) {
            mWindowManager.removeView(mWholeView);
        }
        mWholeView.setOnTouchListener(null);
        mWholeView.setKeyEventHandler(null);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN acts; the touch is tested against the close view's visible rectangle.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            Rect rect = new Rect();
            btClose.getGlobalVisibleRect(rect);
            if (rect.contains(x, y)) {
                removePoppedViewAndClear();
                releaseCapture();
                return false;
            } else {
                // The overlay is removed before capture so it does not appear in the screenshot.
                removePoppedViewAndClear();
                startScreenShot(new OnShotListener() {
                    @Override
                    public void onFinish(String url) {


                        // Runs on the main thread from onPostExecute, only after a file was
                        // written.
                        Intent intent = new Intent(mContext, YunMaiImgActivity.class);
                        intent.putExtra("type", showTypeInt);
                        intent.putExtra("path",url);
                        mContext.startActivity(intent);

                    }
                });
            }

        }
        // The touch is never consumed.
        return false;
    }

    @Override
    public void onKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            event.getAction();
        }
    }

    /**
     * Turns one Image into a JPEG file on a pool thread and returns the bitmap only when the file
     * was written.
     */
    public class SaveTask extends AsyncTask<Image, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(Image... params) {
            // acquireLatestImage can yield null when no frame is ready; the null result skips the
            // listener, but onPostExecute still releases the capture.
            if (params == null || params.length < 1 || params[0] == null) {
                return null;
            }
            Image image = params[0];
            int width = image.getWidth();
            int height = image.getHeight();
            final Image.Plane[] planes = image.getPlanes();
            final ByteBuffer buffer = planes[0].getBuffer();
            int pixelStride = planes[0].getPixelStride();
            int rowStride = planes[0].getRowStride();
            // Rows can be wider than the image, e.g. width 1080, pixelStride 4, rowStride 4352
            // gives 4352 - 4320 = 32 bytes, so the bitmap is 1080 + 8 = 1088 pixels wide to match
            // the buffer layout.
            int rowPadding = rowStride - pixelStride * width;
            Bitmap mBitmap = null;
            Bitmap mBitmap2 = null;
            mBitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height,
                    Bitmap.Config.ARGB_8888);
            mBitmap.copyPixelsFromBuffer(buffer);
            // With the numbers above, the crop keeps the left 1080 pixels and drops the padding on the right.
            mBitmap2 = Bitmap.createBitmap(mBitmap, 0, 0, width, height);
            // Closing the image frees its slot in the reader once its pixels are copied.
            image.close();

            File fileImage = null;
            if (mBitmap2 != null) {
                try {
                    // The path is built once per instance under the app's external "screenshot"
                    // folder, with a .jpg name from the thread time clock.
                    if (TextUtils.isEmpty(mLocalUrl)) {
                        mLocalUrl = getContext().getExternalFilesDir(
                                "screenshot")
                                .getAbsoluteFile()
                                + "/"
                                + SystemClock.currentThreadTimeMillis()
                                + ".jpg";
                    }
                    fileImage = new File(mLocalUrl);
                    if (!fileImage.exists()) {
                        fileImage.createNewFile();
                    }
                    try (FileOutputStream out = new FileOutputStream(fileImage)) {
                        // JPEG quality 70 on a 0 to 100 scale.
                        mBitmap2.compress(Bitmap.CompressFormat.JPEG, 70, out);
                        out.flush();
                    }
                } catch (FileNotFoundException e) {
                    // A null file makes the task return null, so no path is reported.
                    fileImage = null;
                    e.printStackTrace();
                } catch (IOException e) {
                    fileImage = null;
                    e.printStackTrace();
                }
            }
            if (fileImage != null) {
                return mBitmap2;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap mBitmap) {
            super.onPostExecute(mBitmap);
            if (mBitmap != null && !mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
            // The mirror, projection and reader are released after the shot.
            if (mVirtualDisplay != null) {
                mVirtualDisplay.release();
            }
            releaseCapture();
            // Both checks must pass: the listener is notified only when a bitmap came back,
            // meaning the file was written.
            if (mOnShotListener != null && mBitmap != null) {
                mOnShotListener.onFinish(mLocalUrl);
            }
        }
    }

    public interface OnShotListener {
        /**
         * 截图存储完成后会调用，传递出来一个本地文件路径地址
         *
         * @param url
         *            本地文件路径
         */
        void onFinish(String url);
    }

    /**
     * Builds a launcher MAIN intent for comp; FLAG_ACTIVITY_NEW_TASK lets it start from a
     * non-activity context, and a missing app is only logged while the overlay stays shown.
     */
    private void shareWx() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(comp);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

}
