package cn.calbetor.module.util;

import android.content.res.Configuration;

/**
 * Device type from the screen size class (Configuration.screenLayout size bits, OcrApp.screenMode).
 */
public final class DeviceUtil {
    /**
     * 1 for a large or extra-large screen (a pad), 0 for a phone.
     */
    public static int getType(int screenMode) {
        return (screenMode & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 1 : 0;
    }
}
