// Stand-in for PictureSelector v2 (com.luck.picture.lib, not served): hands on to the system picture picker and reads its result back as local files.
package com.luck.picture.lib.tools;

import android.content.Context;

import com.luck.picture.lib.PictureSelector;

import java.io.File;

public class PictureFileUtils {
    /** Deletes the copies of picked pictures kept in the cache. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = PictureSelector.cacheDir(context).listFiles();
        if (files != null) for (File f : files) f.delete();
    }
}
