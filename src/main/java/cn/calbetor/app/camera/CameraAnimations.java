package cn.calbetor.app.camera;

import android.graphics.Point;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import cn.calbetor.uploadSdk.OcrActivityCamera;

/**
 * The capture screen's changes: the focus mark, the picture fading in with the keys for it (next
 * only with the take-next option), and back to shooting. The screen hears each end (onAnimEnd).
 */
public class CameraAnimations {
    private final OcrActivityCamera activity;

    public CameraAnimations(OcrActivityCamera activity) {
        this.activity = activity;
    }

    public void focusAnim() {
        View preview = activity.drWindow.previewSurface();
        activity.drWindow.focusImageView().startFocus(new Point(preview.getWidth() / 2, preview.getHeight() / 2));
    }

    public void takenAnim() {
        show(true);
    }

    public void retakeAnim() {
        show(false);
    }

    public void nextShot() {
        show(false);
    }

    private void show(final boolean taken) {
        CameraLayout w = activity.drWindow;
        for (View v : new View[]{w.photoPickerButton(), w.pictureText(), w.takeButton(), w.closeButton(), w.cancelText()}) {
            v.setVisibility(taken ? View.GONE : View.VISIBLE);
        }
        for (View v : new View[]{w.retakeButton(), w.retakeText(), w.completeButton(), w.completeText()}) {
            v.setVisibility(taken ? View.VISIBLE : View.GONE);
        }
        w.nextTakeButton().setVisibility(taken && activity.hApp.config.takeNext ? View.VISIBLE : View.GONE);
        final ImageView image = w.showImageView();
        Animation a = taken ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        a.setDuration(300);
        a.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                if (!taken) image.setVisibility(View.GONE);
                activity.onAnimEnd(taken);
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        image.setVisibility(View.VISIBLE);
        image.startAnimation(a);
    }
}
