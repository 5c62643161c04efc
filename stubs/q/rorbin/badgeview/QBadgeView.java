// Stand-in for the badgeview library (q.rorbin:badgeview, not served): a number badge drawn over its target view.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

public class QBadgeView extends View implements Badge {
    private final Paint back = new Paint(Paint.ANTI_ALIAS_FLAG), text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable badge = new Drawable() {
        @Override public void draw(Canvas canvas) { drawBadge(canvas); }
        @Override public void setAlpha(int alpha) { }
        @Override public void setColorFilter(ColorFilter filter) { }
        @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    };
    private View target;
    private int number, gravity = Gravity.END | Gravity.TOP;
    private float offsetX, offsetY;

    public QBadgeView(Context context) {
        super(context);
        back.setColor(Color.RED);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(dp(11));
    }

    private float dp(float v) { return v * getResources().getDisplayMetrics().density; }

    @Override public Badge bindTarget(View target) {
        if (this.target != null) this.target.getOverlay().remove(badge);
        this.target = target;
        if (target != null) {
            target.getOverlay().add(badge);
            target.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    badge.setBounds(0, 0, r - l, b - t);
                }
            });
            badge.setBounds(0, 0, target.getWidth(), target.getHeight());
        }
        return this;
    }

    @Override public Badge setBadgeNumber(int number) { this.number = number; refresh(); return this; }
    @Override public int getBadgeNumber() { return number; }
    @Override public Badge setBadgeGravity(int gravity) { this.gravity = gravity; refresh(); return this; }

    @Override public Badge setGravityOffset(float x, float y, boolean isDp) {
        offsetX = isDp ? dp(x) : x;
        offsetY = isDp ? dp(y) : y;
        refresh();
        return this;
    }

    @Override public Badge setBadgeTextSize(float size, boolean isSp) {
        text.setTextSize(isSp ? size * getResources().getDisplayMetrics().scaledDensity : size);
        refresh();
        return this;
    }

    @Override public Badge setBadgeBackgroundColor(int color) { back.setColor(color); refresh(); return this; }
    @Override public Badge setBadgeTextColor(int color) { text.setColor(color); refresh(); return this; }
    @Override public Badge setShowShadow(boolean show) { return this; }
    @Override public void hide(boolean animate) { setBadgeNumber(0); }

    private void refresh() { badge.invalidateSelf(); if (target != null) target.invalidate(); }

    /** A filled circle with the number; nothing when the number is 0. */
    private void drawBadge(Canvas canvas) {
        if (number == 0) return;
        String s = number > 99 ? "99+" : String.valueOf(number);
        Rect box = badge.getBounds();
        float r = Math.max(text.getTextSize(), text.measureText(s)) / 2 + dp(3);
        float cx = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.START || (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? r + offsetX : box.width() - r - offsetX;
        float cy = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? box.height() - r - offsetY : r + offsetY;
        canvas.drawCircle(cx, cy, r, back);
        canvas.drawText(s, cx, cy - (text.descent() + text.ascent()) / 2, text);
    }
}
