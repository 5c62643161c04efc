package cn.calbetor.uploadSdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.calbetor.app.camera.ImageDrawableLoader;

import java.util.ArrayList;

/**
 * 聚焦显示 View
 */
public class FocusImageView extends ImageView {
    /**
     * All three focus drawables load from this one asset, so the focusing, success and failure
     * states look alike.
     */
    private static final String[] bmpNames = new String[]{"ocr/focus_icon.9.png"};
    public static final String TAG = "FocusImageView";
    private static final int NO_ID = -1;
    private int mFocusImg;
    private int mFocusSucceedImg;
    private int mFocusFailedImg;
    private Drawable mFocusDrawable;
    private Drawable mFocusSucceedDrawable;
    private Drawable mFocusFailedDrawable;
    private ArrayList bmList;
    private ScaleAnimation animation;
    private Handler mHandler;

    public FocusImageView(Context context) {
        super(context);
        mFocusImg = NO_ID;
        mFocusSucceedImg = NO_ID;
        mFocusFailedImg = NO_ID;
        mFocusDrawable = null;
        mFocusSucceedDrawable = null;
        mFocusFailedDrawable = null;
        bmList = new ArrayList();

        // This shrinks the view to 60% around its center over 500 ms. Fill-after keeps the
        // shrunken size.
        animation = new ScaleAnimation(1.0f,
                0.6f, 1.0f, 0.6f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        this.setVisibility(GONE);
        mHandler = new Handler();
        // Density is truncated to an integer, so 1.5 becomes 1 and 0.75 becomes 0.
        int density = (int) context.getResources().getDisplayMetrics().density;

        // The cast requires the view to be created with an Activity context.
        mFocusDrawable = ImageDrawableLoader.loadDrawable((Activity) context, bmList,
                bmpNames[0], bmpNames[0], density);
        mFocusSucceedDrawable = ImageDrawableLoader.loadDrawable((Activity) context,
                bmList,
                bmpNames[0], bmpNames[0], density);
        mFocusFailedDrawable = ImageDrawableLoader.loadDrawable((Activity) context, bmList,
                bmpNames[0], bmpNames[0], density);
        this.setImageDrawable(mFocusDrawable);
    }


    public void onFocusFailed() {
        this.setImageDrawable(mFocusFailedDrawable);
        mHandler.removeCallbacks(null, null);
        // The view is hidden one second after a failure result is shown.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FocusImageView.this.setVisibility(GONE);
                mFocusFailedDrawable.setVisible(false, false);
            }
        }, 1000);
    }

    public void onFocusSuccess() {
        this.setImageDrawable(mFocusSucceedDrawable);
        mHandler.removeCallbacks(null, null);
        // The view is hidden one second after a success result is shown.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FocusImageView.this.setVisibility(GONE);
                mFocusSucceedDrawable.setVisible(false, false);
            }
        }, 1000);
    }

    public void setmFocusDrawable(Drawable mFocusDrawable) {
        this.mFocusDrawable = mFocusDrawable;
    }

    public void setmFocusSucceedDrawable(Drawable mFocusSucceedDrawable) {
        this.mFocusSucceedDrawable = mFocusSucceedDrawable;
    }

    /**
     * Unlike the other constructor, this one sets no initial image. startFocus sets it instead.
     */
    public FocusImageView(Context context,
                          AttributeSet attrs) {
        super(context, attrs);
        mFocusImg = NO_ID;
        mFocusSucceedImg = NO_ID;
        mFocusFailedImg = NO_ID;
        mFocusDrawable = null;
        mFocusSucceedDrawable = null;
        mFocusFailedDrawable = null;
        bmList = new ArrayList();
        animation = new ScaleAnimation(1.0f,
                0.6f, 1.0f, 0.6f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        this.setVisibility(GONE);
        mHandler = new Handler();
        int density = (int) context.getResources().getDisplayMetrics().density;

        mFocusDrawable = ImageDrawableLoader.loadDrawable((Activity) context, bmList,
                bmpNames[0], bmpNames[0], density);
        mFocusSucceedDrawable = ImageDrawableLoader.loadDrawable((Activity) context, bmList,
                bmpNames[0], bmpNames[0], density);
        mFocusFailedDrawable = ImageDrawableLoader.loadDrawable((Activity) context, bmList,
                bmpNames[0], bmpNames[0], density);
    }

    public void startFocus(Point point) {
        // The parent must be a RelativeLayout, or this cast throws.
        RelativeLayout.LayoutParams layouf = (RelativeLayout.LayoutParams) this.getLayoutParams();
        // The view is centered on the point using its current size. For example, a point at y=300
        // with a 100 px tall view gives a top margin of 250.
        layouf.topMargin = point.y - this.getHeight() / 2;
        layouf.leftMargin = point.x - this.getWidth() / 2;
        this.setLayoutParams(layouf);
        this.setVisibility(VISIBLE);
        this.setImageDrawable(mFocusDrawable);
        this.startAnimation(animation);
        // If no focus result arrives first, the indicator hides itself after 3.5 seconds.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FocusImageView.this.setVisibility(GONE);
                mFocusDrawable.setVisible(false, false);
            }
        }, 3500);
    }
}
