// Stand-in for the Baidu location SDK (not served): positions come from Android's own LocationManager.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Delivers the device's position, as LocationManager reports it, to the registered listeners. */
public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Handler main = new Handler(Looper.getMainLooper());

    private final LocationListener updates = new LocationListener() {
        @Override public void onLocationChanged(Location location) { deliver(location); }
        @Override public void onStatusChanged(String provider, int status, Bundle extras) { }
        @Override public void onProviderEnabled(String provider) { }
        @Override public void onProviderDisabled(String provider) { }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() { return started; }

    public void start() {
        started = true;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        String provider = null;
        try {
            for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (!option.openGps && LocationManager.GPS_PROVIDER.equals(p)) continue;
                Location l = lm.getLastKnownLocation(p);
                if (l != null && (last == null || l.getTime() > last.getTime())) { last = l; }
                if (provider == null && lm.isProviderEnabled(p)) provider = p;
            }
            if (option.scanSpan >= 1000 && provider != null)
                lm.requestLocationUpdates(provider, option.scanSpan, 0, updates, Looper.getMainLooper());
        } catch (SecurityException e) {
            last = null;
        }
        // the SDK answers on its own thread later, never inside start()
        final Location first = last;
        main.post(() -> { if (started) deliver(first); });
    }

    public void stop() {
        started = false;
        // a fix asked for before the stop is not handed over after a new start
        main.removeCallbacksAndMessages(null);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        lm.removeUpdates(updates);
    }

    /** Asks again for the current position (the SDK's one-shot request). */
    public int requestLocation() {
        if (!started) return 1;
        start();
        return 0;
    }

    private void deliver(Location l) {
        BDLocation b = new BDLocation();
        b.coorType = option.coorType;
        if (l != null) {
            b.latitude = l.getLatitude();
            b.longitude = l.getLongitude();
            b.radius = l.getAccuracy();
            b.direction = l.getBearing();
            b.locType = LocationManager.GPS_PROVIDER.equals(l.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
            if (option.needAddress || option.needDescribe) {
                try {
                    List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocation(b.latitude, b.longitude, 1);
                    if (found != null && !found.isEmpty()) {
                        Address a = found.get(0);
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) sb.append(a.getAddressLine(i));
                        b.addrStr = sb.toString();
                        b.city = a.getLocality();
                        b.locationDescribe = a.getFeatureName();
                    }
                } catch (Exception ignored) {
                    // no geocoder here: the position comes without an address
                }
            }
        }
        for (BDLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(b);
    }
}
