package com.pelsazo.ds.activity.xingdonghui.PicBrower;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * A round progress bar with its number: a ring that fills clockwise from the top as the progress
 * grows, with "n%" in the middle. Used over a picture while it loads.
 */
public class RoundProgressBarWidthNumber extends ProgressBar {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mRadius, mBarWidth;

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        mRadius = 24 * dp;
        mBarWidth = 3 * dp;
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        setIndeterminate(false);
        setMax(100);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (mRadius * 2 + mBarWidth * 2);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(mRadius, Math.min(cx, cy) - mBarWidth);
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBarWidth);
        mPaint.setColor(0x55FFFFFF);
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setColor(0xFF3F9FE0);
        float sweep = getMax() > 0 ? getProgress() * 360f / getMax() : 0;
        canvas.drawArc(mOval, -90, sweep, false, mPaint);

        String text = (getMax() > 0 ? getProgress() * 100 / getMax() : 0) + "%";
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.DKGRAY);
        float w = mPaint.measureText(text);
        canvas.drawText(text, cx - w / 2, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
