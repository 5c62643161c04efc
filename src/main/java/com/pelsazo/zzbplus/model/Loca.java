/*
 * Keeps one shared Baidu LocationClient, created lazily by init, and a static last-known position.
 * start begins locating; the listener stores each accepted fix in myPos, passes it to
 * onRecvLocation and then stops the client, so it runs only until the first accepted fix even
 * though the scan interval is 5000 ms. The distance helpers compute straight-line metres with
 * DistanceUtil. The My variants measure from myPos and return 0 or an empty string until a fix has
 * arrived.
 */
package com.pelsazo.zzbplus.model;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import rxaa.df.Func1;
import rxaa.df.df;

/**
 * 经纬度获取类  和 距离计算类
 */
public class Loca {
    public static BDLocation myPos;
    /**
     * Optional callback run on each accepted fix, after myPos is updated; exceptions it throws are
     * logged and do not prevent the client from being stopped.
     */
    public static Func1<BDLocation> onRecvLocation;

    static BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation pos) {

            // 忽略定位类型 63 和 62 的结果
            if (pos.getLocType() == 63)
                return;
            if (pos.getLocType() == 62)
                return;

            // Saved before the callback, so the callback and the My distance helpers already see
            // the new fix.
            myPos = pos;
            try {
                if (onRecvLocation != null)
                    onRecvLocation.run(pos);
            } catch (Exception e) {
                df.logException(e);
            }

            // Stopping after the first accepted result turns the periodic client into a one-shot
            // request; call start again for a new fix.
            stop();
        }

    };
    static LocationClient mLocationClient;

    /**
     * init must run first because the client is created lazily; repeated calls reuse the same
     * client.
     */
    public static void start() {
        init();
        mLocationClient.start();
    }

    public static void stop() {
        init();
        mLocationClient.stop();
    }

    static void init() {
        // Returns early once the client exists, so options and the listener are set up only once.
        if (mLocationClient != null)
            return;

        // If any step here throws, the trace is printed and the remaining setup steps are skipped.
        try {
            mLocationClient = new LocationClient(df.getAppContext());
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度模式
            option.setCoorType("bd09ll");// 坐标类型 bd09ll
            option.setScanSpan(5000);
            option.setIsNeedAddress(true);//需要返回地址信息
            option.setNeedDeviceDirect(true);//设置是否需要返回设备方向
            mLocationClient.setLocOption(option);
            mLocationClient.registerLocationListener(locationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static double getDistance(double startLng, double startLat,
                                     double endLng, double endLat) {
        // Arguments come longitude first, but LatLng takes latitude first, hence the swapped order
        // inside each constructor.
        return DistanceUtil.getDistance(new LatLng(startLat, startLng), new LatLng(endLat, endLng));
    }

    public static double getMyDistance(double startLng, double startLat) {
        // A non-positive start longitude is treated like a missing fix; both give 0.
        if (myPos == null || startLng <= 0)
            return 0;
        return DistanceUtil.getDistance(new LatLng(startLat, startLng), new LatLng(myPos.getLatitude(), myPos.getLongitude()));
    }

    public static String getDistanceStr(double startLng, double startLat,
                                        double endLng, double endLat) {
        double distance = DistanceUtil.getDistance(new LatLng(startLat, startLng), new LatLng(endLat, endLng));
        // Under 1000 m the value is rounded to whole metres, otherwise shown in kilometres to one
        // decimal: 856.4 gives 856米 and 2400 gives 2.4千米.
        if (distance < 1000)
            return String.format("%.0f米", distance);
        return String.format("%.1f千米", distance / 1000);

    }

    public static String getMyDistanceStr(double startLng, double startLat) {
        if (myPos == null || startLng <= 0)
            return "";
        // Prefixed with three spaces; an empty string is returned instead when there is no fix or
        // the longitude is not positive.
        return "   " + getDistanceStr(startLng, startLat, myPos.getLongitude(), myPos.getLatitude());
    }


}
