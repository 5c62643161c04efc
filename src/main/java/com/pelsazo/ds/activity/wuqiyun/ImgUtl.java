/*
 * Scales a bitmap down so its longer side equals maxBitmap while keeping its aspect ratio, and
 * returns bitmaps already within the limit unchanged.
 */
package com.pelsazo.ds.activity.wuqiyun;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ImgUtl {
  public static Bitmap getImg(Bitmap bitmap, float maxBitmap) {
    Matrix matrix = new Matrix();
    if (bitmap.getWidth() > maxBitmap || bitmap.getHeight() > maxBitmap) {

      float percentSuo = 0;

      // Example: a 2000x1000 bitmap with a limit of 500 gives a scale of 0.25 and a 500x250
      // result.
      if (bitmap.getWidth() > bitmap.getHeight()) {
        percentSuo = maxBitmap / bitmap.getWidth();
      } else {
        percentSuo = maxBitmap / bitmap.getHeight();
      }

      matrix.setScale(percentSuo, percentSuo);

      return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    } else {
      return bitmap;
    }
  }
}
