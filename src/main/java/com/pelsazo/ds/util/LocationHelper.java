/*
 * Wraps the system LocationManager, taken from the context passed at construction, to start and
 * stop location updates from both the GPS and network providers and to return the newest cached
 * fix. startLocationUpdates registers the caller's listener only when fine and coarse location are
 * both granted. Otherwise it shows a dialog that cannot be cancelled, whose confirm button
 * requests permissions and then finishes the activity. Callers pass the same listener to
 * stopLocationUpdates to unregister it. The dialog path casts the context to Activity, so it needs
 * an activity context.
 */
package com.pelsazo.ds.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

public class LocationHelper {
    private static final int LOCATION_PERMISSION_CODE = 100;
    private Context context;
    private LocationManager locationManager;

    public LocationHelper(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    // 启动位置更新
    public void startLocationUpdates(LocationListener locationListener) {
        Log.e("111111111111111111111111","定位startLocationUpdates");
        // Both permissions must be granted; if either is missing, no listener is registered and
        // the dialog branch runs instead.
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Log.e("111111111111111111111111","开始定位startLocationUpdates");
            // 权限已许可
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, locationListener);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, locationListener);
        } else {
            try {
                Log.e("111111111111111111111111","无定位权限");
                // Any exception while building or showing the dialog lands in the empty catch, and
                // the method returns having done nothing.
                new AlertDialog.Builder(this.context)
                        .setTitle("权限申请")
                        .setCancelable(false)
                        .setMessage("获取定位信息需要使用手机定位权限，请允许定位权限。")
                        .setPositiveButton("授权", (dialog1, which) -> {
                            // Asks for coarse and fine location plus phone state with request code
                            // 1. The activity is finished right after the request is issued,
                            // without waiting for the user's answer.
                            ActivityCompat.requestPermissions(
                                    (Activity) this.context,
                                    new String[]{
                                            android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                                            android.Manifest.permission.READ_PHONE_STATE
                                    },
                                    1);
                            ((Activity) this.context).finish();
                        })
                        .setNegativeButton("关闭", (dialog12, which) -> {

                        })
                        .show();
            } catch (Exception e) {
            }

        }
    }

    // 获取最后一次定位的信息
    public Location getLastKnownLocation() {
        // Only fine location is checked here; without it the result is null, the same as when
        // neither provider has a cached fix.
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Location lastKnownLocationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location lastKnownLocationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        // Example: a GPS fix timed 5000 and a network fix timed 6000 returns the network fix.
        // Because the comparison is strict, equal times also return the network fix.
        if (lastKnownLocationGPS != null && lastKnownLocationNetwork != null) {
            // 返回时间较新的位置信息
            return lastKnownLocationGPS.getTime() > lastKnownLocationNetwork.getTime() ? lastKnownLocationGPS : lastKnownLocationNetwork;
        } else if (lastKnownLocationGPS != null) {
            return lastKnownLocationGPS;
        } else {
            // This is null when neither provider has a cached location.
            return lastKnownLocationNetwork;
        }
    }

    // 停止位置更新
    public void stopLocationUpdates(LocationListener locationListener) {
        Log.e("111111111111111111111111","移除定位");
        if (locationManager != null) {
            // One call unregisters the listener from both providers, since the same listener was
            // used for GPS and network.
            locationManager.removeUpdates(locationListener);
        }
    }
}
