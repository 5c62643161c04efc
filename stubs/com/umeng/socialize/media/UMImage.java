// Stand-in for the UMeng share and sign-in SDK (an outside sign-in/share service, not served): sign-in answers cancelled, a share sends nothing and reports that no share service is here.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
    private final Object source;
    private UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) { source = bitmap; }
    public UMImage(Context context, int resId) { source = resId; }
    public UMImage(Context context, File file) { source = file; }
    public UMImage(Context context, String url) { source = url; }

    public void setThumb(UMImage thumb) { this.thumb = thumb; }
}
