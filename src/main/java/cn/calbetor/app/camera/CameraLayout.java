package cn.calbetor.app.camera;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.calbetor.uploadSdk.FocusImageView;

/**
 * The capture screen, built in code: the preview, the picture on show over it (hidden at first),
 * the focus mark and, on the right, the keys for shooting and, hidden at first, those for a picture
 * on show. Keys are plain round shapes with a label below.
 */
public class CameraLayout {
    private final RelativeLayout root;
    private final SurfaceView preview;
    private final ImageView showImage;
    private final FocusImageView focus;
    private final LinearLayout bar;
    private final float dp;
    private final View picker, take, close, retake, complete, nextTake;
    private final TextView pictureText, cancelText, retakeText, completeText;

    public CameraLayout(Activity activity) {
        dp = activity.getResources().getDisplayMetrics().density;
        root = new RelativeLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        preview = new SurfaceView(activity);
        root.addView(preview, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showImage = new ImageView(activity);
        showImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        showImage.setBackgroundColor(Color.BLACK);
        showImage.setVisibility(View.GONE);
        root.addView(showImage, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        focus = new FocusImageView(activity);
        root.addView(focus, new RelativeLayout.LayoutParams((int) (72 * dp), (int) (72 * dp)));
        bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setGravity(Gravity.CENTER);
        bar.setBackgroundColor(0x99000000);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (96 * dp), ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        root.addView(bar, lp);
        picker = key(0xFF607D8B, null, View.VISIBLE);
        pictureText = label("相册", View.VISIBLE);
        take = key(0xFFFFFFFF, null, View.VISIBLE);
        close = key(0xFF9E9E9E, null, View.VISIBLE);
        cancelText = label("取消", View.VISIBLE);
        retake = key(0xFF9E9E9E, null, View.GONE);
        retakeText = label("重拍", View.GONE);
        complete = key(0xFF4CAF50, null, View.GONE);
        completeText = label("完成", View.GONE);
        nextTake = key(0xFF1976D2, "下一张", View.GONE);
    }

    private TextView key(int color, String text, int visibility) {
        TextView v = label(text, visibility);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        v.setBackground(shape);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (56 * dp), (int) (56 * dp));
        lp.topMargin = (int) (12 * dp);
        v.setLayoutParams(lp);
        return v;
    }

    private TextView label(String text, int visibility) {
        TextView v = new TextView(bar.getContext());
        v.setText(text);
        v.setTextColor(Color.WHITE);
        v.setGravity(Gravity.CENTER);
        v.setVisibility(visibility);
        bar.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    public View contentView() {
        return root;
    }

    public SurfaceView previewSurface() {
        return preview;
    }

    public ImageView showImageView() {
        return showImage;
    }

    public FocusImageView focusImageView() {
        return focus;
    }

    public View takeButton() {
        return take;
    }

    public View closeButton() {
        return close;
    }

    public View retakeButton() {
        return retake;
    }

    public View completeButton() {
        return complete;
    }

    public View nextTakeButton() {
        return nextTake;
    }

    public View photoPickerButton() {
        return picker;
    }

    public TextView pictureText() {
        return pictureText;
    }

    public TextView cancelText() {
        return cancelText;
    }

    public TextView completeText() {
        return completeText;
    }

    public TextView retakeText() {
        return retakeText;
    }

    /**
     * Lets go of the picture on show and stops the focus mark.
     */
    public void release() {
        showImage.setImageDrawable(null);
        focus.clearAnimation();
    }
}
