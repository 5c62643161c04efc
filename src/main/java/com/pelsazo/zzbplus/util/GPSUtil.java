package com.pelsazo.zzbplus.util;

/**
 * Conversion between Chinese map coordinate systems.
 */
public class GPSUtil {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /** A BD-09 (Baidu) point to GCJ-02 (Gaode/AMap), longitude and latitude in, {lon, lat} out. */
    public static double[] bd09_To_Gcj02(double bdLon, double bdLat) {
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.cos(theta), z * Math.sin(theta)};
    }
}
