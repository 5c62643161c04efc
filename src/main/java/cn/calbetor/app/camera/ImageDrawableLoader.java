package cn.calbetor.app.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.DisplayMetrics;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Drawables from the app's assets: name for densities below 2, hdName from 2 up. The bitmap goes
 * into bmList so its owner can let it go; null when the asset is missing.
 */
public final class ImageDrawableLoader {
    public static Drawable loadDrawable(Activity activity, ArrayList bmList, String name,
                                        String hdName, int density) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = density >= 2 ? DisplayMetrics.DENSITY_XHIGH : DisplayMetrics.DENSITY_HIGH;
        options.inTargetDensity = activity.getResources().getDisplayMetrics().densityDpi;
        Bitmap bm;
        try (InputStream in = activity.getAssets().open(density >= 2 ? hdName : name)) {
            bm = BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
        if (bm == null) return null;
        bmList.add(bm);
        byte[] chunk = bm.getNinePatchChunk();
        if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
            return new NinePatchDrawable(activity.getResources(), bm, chunk, new Rect(), null);
        }
        return new BitmapDrawable(activity.getResources(), bm);
    }
}
