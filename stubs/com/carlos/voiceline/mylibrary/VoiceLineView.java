// Stand-in for VoiceLineView (com.carlos.voiceline, not served): a line whose swing follows the voice volume.
package com.carlos.voiceline.mylibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VoiceLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int volume;

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x33, 0x99, 0xFF));
        paint.setStrokeWidth(3);
    }

    /** Volume 0..100. */
    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        invalidate();
    }

    public int getVolume() { return volume; }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float amp = h / 2f * volume / 100f, prevY = h / 2f;
        for (int x = 1; x < w; x++) {
            float y = h / 2f + amp * (float) Math.sin(x * 0.05);
            canvas.drawLine(x - 1, prevY, x, y, paint);
            prevY = y;
        }
    }
}
