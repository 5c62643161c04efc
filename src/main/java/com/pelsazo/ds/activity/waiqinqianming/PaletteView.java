package com.pelsazo.ds.activity.waiqinqianming;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Signature pad. Every stroke is drawn into a bitmap of the view's size and kept as a path, so
 * strokes can be undone and redone; the eraser clears pixels along its path.
 */
public class PaletteView extends View {

    public enum Mode {
        DRAW, ERASER
    }

    public interface Callback {
        void onUndoRedoStatusChanged();
    }

    private static class DrawingInfo {
        final Path path;
        final Paint paint;

        DrawingInfo(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final List<DrawingInfo> mDrawingList = new ArrayList<>();
    private final List<DrawingInfo> mRemovedList = new ArrayList<>();
    private final float mDrawSize, mEraserSize;
    private Mode mMode = Mode.DRAW;
    private Bitmap mBufferBitmap;
    private Canvas mBufferCanvas;
    private Path mPath;
    private float mLastX, mLastY;
    private Callback mCallback;

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDrawSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        mEraserSize = mDrawSize * 6;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(mDrawSize);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setMode(Mode mode) {
        mMode = mode;
        if (mode == Mode.DRAW) {
            mPaint.setXfermode(null);
            mPaint.setStrokeWidth(mDrawSize);
        } else {
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            mPaint.setStrokeWidth(mEraserSize);
        }
    }

    public boolean canUndo() {
        return !mDrawingList.isEmpty();
    }

    public boolean canRedo() {
        return !mRemovedList.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            mRemovedList.add(mDrawingList.remove(mDrawingList.size() - 1));
            reDraw();
        }
    }

    public void redo() {
        if (canRedo()) {
            mDrawingList.add(mRemovedList.remove(mRemovedList.size() - 1));
            reDraw();
        }
    }

    public void clear() {
        mDrawingList.clear();
        mRemovedList.clear();
        reDraw();
    }

    /**
     * The signature on a white ground, the size of the view; null while nothing has been drawn.
     */
    public Bitmap buildBitmap() {
        if (mBufferBitmap == null || mDrawingList.isEmpty()) {
            return null;
        }
        Bitmap bm = Bitmap.createBitmap(mBufferBitmap.getWidth(), mBufferBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(mBufferBitmap, 0, 0, null);
        return bm;
    }

    /**
     * A copy of src with text written along its bottom left; null when src is null. With recycle,
     * src is freed once copied.
     */
    public static Bitmap getMarkTextBitmap(Context context, String text, Bitmap src, boolean recycle) {
        if (src == null) {
            return null;
        }
        Bitmap bm = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bm);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
        float margin = paint.getTextSize() / 2;
        canvas.drawText(text, margin, bm.getHeight() - margin - paint.descent(), paint);
        if (recycle) {
            src.recycle();
        }
        return bm;
    }

    private void initBuffer() {
        mBufferBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mBufferCanvas = new Canvas(mBufferBitmap);
    }

    private void reDraw() {
        if (mBufferBitmap != null) {
            mBufferBitmap.eraseColor(Color.TRANSPARENT);
            for (DrawingInfo info : mDrawingList) {
                mBufferCanvas.drawPath(info.path, info.paint);
            }
            invalidate();
        }
        if (mCallback != null) {
            mCallback.onUndoRedoStatusChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBufferBitmap != null) {
            canvas.drawBitmap(mBufferBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() <= 0 || getHeight() <= 0) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mBufferBitmap == null) {
                    initBuffer();
                }
                mPath = new Path();
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPath == null) {
                    return true;
                }
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                // An eraser stroke on an empty pad has nothing to clear.
                if (mMode == Mode.DRAW || !mDrawingList.isEmpty()) {
                    mBufferCanvas.drawPath(mPath, mPaint);
                    invalidate();
                }
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPath != null) {
                    if (mMode == Mode.DRAW || !mDrawingList.isEmpty()) {
                        mPath.lineTo(x, y);
                        mBufferCanvas.drawPath(mPath, mPaint);
                        mDrawingList.add(new DrawingInfo(mPath, new Paint(mPaint)));
                        mRemovedList.clear();
                        invalidate();
                        if (mCallback != null) {
                            mCallback.onUndoRedoStatusChanged();
                        }
                    }
                    mPath = null;
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
