package com.pelsazo.ds.activity.xingdonghui;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the navigation apps the map screens hand over to are installed.
 */
public class PackageManagerUtil {

    public static boolean haveBaiduMap(Context context) {
        return isInstalled(context, "com.baidu.BaiduMap");
    }

    public static boolean haveGaodeMap(Context context) {
        return isInstalled(context, "com.autonavi.minimap");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
