package com.pelsazo.ds.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * dp/px conversion and drawing onto bitmaps. In the drawing helpers text sizes and paddings are in
 * dp, and each returns a new bitmap (the source stays unchanged).
 */
public class ImageUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float px2dp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /** Width in px of text drawn at size dp. */
    public static int getTextWidth(Context context, String text, int size) {
        return (int) textPaint(context, size, 0).measureText(text);
    }

    /** Height in px of the ink of text drawn at size dp. */
    public static int getHeight(Context context, String text, int size) {
        Rect bounds = new Rect();
        textPaint(context, size, 0).getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /** watermark drawn over src, its top left corner paddingLeft/paddingTop dp from src's. */
    public static Bitmap createWaterMaskLeftTop(Context context, Bitmap src, Bitmap watermark, int paddingLeft, int paddingTop) {
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(out).drawBitmap(watermark, dp2px(context, paddingLeft), dp2px(context, paddingTop), null);
        return out;
    }

    /** A filled width x height px bar in color at x/y px (a line one px wide or high). */
    public static Bitmap drawLine(Context context, Bitmap bitmap, int x, int y, int width, int height, int color) {
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setColor(color);
        new Canvas(out).drawRect(x, y, x + width, y + height, paint);
        return out;
    }

    /** text at size dp in color, its top left corner paddingLeft/paddingTop dp into the bitmap. */
    public static Bitmap drawTextToLeftTop(Context context, Bitmap bitmap, String text, int size, int color, int paddingLeft, int paddingTop) {
        Paint paint = textPaint(context, size, color);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(out).drawText(text, dp2px(context, paddingLeft), dp2px(context, paddingTop) + bounds.height(), paint);
        return out;
    }

    /** A small version of the image file (about 200x200 px worth of pixels), null if unreadable. */
    public static Bitmap getThumb(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = computeSampleSize(options, -1, 200 * 200);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * inSampleSize for decoding an image whose bounds are in options so that the result keeps at
     * most maxNumOfPixels pixels and a shorter side of at least about minSideLength (-1 = no limit
     * for either). Powers of two up to 8, multiples of 8 above.
     */
    public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        int lower = maxNumOfPixels == -1 ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upper = minSideLength == -1 ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
        int initial;
        if (upper < lower) {
            initial = lower;
        } else if (maxNumOfPixels == -1 && minSideLength == -1) {
            initial = 1;
        } else {
            initial = minSideLength == -1 ? lower : upper;
        }
        if (initial <= 8) {
            int size = 1;
            while (size < initial) size <<= 1;
            return size;
        }
        return (initial + 7) / 8 * 8;
    }

    private static Paint textPaint(Context context, int size, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(dp2px(context, size));
        paint.setColor(color);
        return paint;
    }
}
