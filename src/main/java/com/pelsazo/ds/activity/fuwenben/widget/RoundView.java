/*
 * Custom view that fills a circle with a chosen colour and draws a white check mark over it while
 * selected. The colour is read from the roundView styled attributes at construction, and
 * setBackgroundColor can replace it later. getBackgroundColor returns the colour as hex text, and
 * both setters trigger a redraw.
 */
package com.pelsazo.ds.activity.fuwenben.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.pelsazo.hyquick.R;

/**
 * 圆形颜色块，选中时绘制对勾
 */
public class RoundView extends View {

    private Paint mPaint;
    private int backgroundColor;
    private boolean isSelected;

    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.roundView);
        // Index 0 is the first attribute of the roundView styleable; opaque white is used when the
        // layout does not set it.
        backgroundColor = array.getColor(0, 0xffffffff);
        array.recycle();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The stroke width affects only the check mark lines, since the circle is drawn filled.
        mPaint.setStrokeWidth(4);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(backgroundColor);
        // The radius is half the width, so the circle always spans the full width, centred in the
        // canvas.
        canvas.drawCircle(width / 2, height / 2, width / 2, mPaint);
        if (isSelected) {
            mPaint.setColor(0xffffffff);
            // Two strokes form the check; on a 64x64 canvas they run from (20,32) to (28,40) and
            // then on to (44,24).
            canvas.drawLine(width * 5 / 16, height / 2, width * 7 / 16, height * 5 / 8, mPaint);
            canvas.drawLine(width * 7 / 16, height * 5 / 8, width * 11 / 16, height * 3 / 8, mPaint);
        }
    }

    public String getBackgroundColor() {
        // Masking drops the alpha byte, so 0xFF3366CC becomes "#3366CC".
        return String.format("#%06X",(0xFFFFFF&backgroundColor));
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
        invalidate();
    }


    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        mPaint.setColor(backgroundColor);
        invalidate();
    }


}
