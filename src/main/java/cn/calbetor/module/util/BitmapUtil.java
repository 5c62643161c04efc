package cn.calbetor.module.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapUtil {
    /**
     * Decodes the first length bytes, halving the size until it fits reqWidth x reqHeight (either
     * way round); null when the bytes are no picture.
     */
    public static Bitmap decodeSampled(byte[] data, int length, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, length, options);
        int big = Math.max(options.outWidth, options.outHeight);
        int small = Math.min(options.outWidth, options.outHeight);
        int sample = 1;
        while (big / (sample * 2) >= Math.max(reqWidth, reqHeight)
                && small / (sample * 2) >= Math.min(reqWidth, reqHeight)) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, length, options);
    }
}
