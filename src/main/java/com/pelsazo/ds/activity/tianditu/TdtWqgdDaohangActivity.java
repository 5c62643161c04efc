/*
 * Shows a route map to a destination address passed in the activity parameters and hands
 * navigation off to an installed map app or a web page. onCreateEx extracts the address into
 * eAddress, starts location updates and forward-geocodes the address into eNode, while the first
 * location fix sets sNode. These two asynchronous results meet in the shared fields, and whichever
 * arrives second calls addinitMark to load the web map with both points. The "gohere" text runs
 * Gohere1, which tries the Baidu map app, then the Gaode app, then a browser. Points are kept in
 * BD-09 and converted to GCJ-02 where needed.
 */
package com.pelsazo.ds.activity.tianditu;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.DsHttp;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.activity.xingdonghui.PackageManagerUtil;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.CoordinateConverter;
import com.pelsazo.ds.util.LocationHelper;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.util.GPSUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;

public class TdtWqgdDaohangActivity extends ActCompat {
    public final static String ROUTE_PLAN_NODE = "routePlanNode";

    public static List<Activity> activityList = new LinkedList<Activity>();

    Location mWgsLocation = null;
    private WebView mMapView;
    /**
     * Start point (the current position) in BD-09, set from the first location fix.
     */
    Location sNode = null;
    /**
     * Destination in BD-09 from the geocode reply. It is the same object as sNode when the fix
     * arrives before the geocode answers.
     */
    Location eNode = null;
    String sAddress = "", eAddress = "";
    public LocationHelper mLocationClient = null;
    String _id = "";

    @Override
    public void onCreateEx() throws JSONException {
        setContentView(R.layout.activity_tdt_wqgd_daohang);
        JSONObject mPositonArray = DsClass.getActParamJson(this);

        ImageView mFanhui = (ImageView) findViewById(R.id.dt_fa_fanhui);
        mFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TdtWqgdDaohangActivity.this.finish();
            }
        });
        mMapView = (WebView) findViewById(R.id.ditu_map1);
        JSONObject positons = mPositonArray;
        // 每个参数键本身是一段JSON，取其中的addr0作为目的地址
        Iterator paramIt = positons.keys();
        // Each key is parsed as JSON, and a key that is not JSON text throws out of onCreateEx.
        // When several keys carry addr0, the last one iterated wins.
        while (paramIt.hasNext()) {
            String param = (String) paramIt.next();
            JSONObject po = new JSONObject(param);
            if (po.has("addr0")) {
                eAddress = po.getString("addr0");


            }
        }

        TextView webUrl = findViewById(R.id.gohere);
        webUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gohere1();
            }
        });


        try {
            mLocationClient = new LocationHelper(this);
            mLocationClient.stopLocationUpdates(locationListener);
            mLocationClient.startLocationUpdates(locationListener);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        WebSettings webSettings = mMapView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        try {
            // With no addr0 parameter no geocode is made, so eNode can only come from the fix and
            // the map is never drawn.
            if (eAddress.length() > 0) {
                apiDS.funGetContent(HttpUtil.getTiandituGeocoder(eAddress)).ok(
                        nn -> {
                            try {
                                // Forward geocoding returns the point under "location" with lon
                                // and lat as strings. They are converted from WGS-84 to BD-09 so
                                // both nodes share one system.
                                JSONObject mm = new JSONObject(nn.getString("nr"));
                                JSONObject location = mm.getJSONObject("location");
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("ItemTitle", eAddress);
                                map.put("ItemText", eAddress);
                                //百度地图经纬度
                                double[] sub = CoordinateConverter.wgs84ToBd09(Double.valueOf(location.getString("lon")), Double.valueOf(location.getString("lat")));
                                map.put("lat", String.valueOf(sub[1]));
                                map.put("lon", String.valueOf(sub[0]));
                                eNode = new Location("enode");
                                eNode.setLatitude(sub[1]);
                                eNode.setLongitude(sub[0]);
                                // If the fix came first, sNode already exists and the map is drawn
                                // now; otherwise the listener draws it later.
                                if (sNode != null) {
                                    addinitMark(25);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return null;
                        });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void addinitMark(int r) {
        try {
            // Loads the map page with center=lon,lat,encodedAddress, the r parameter and the start
            // point as pos1. Both nodes must be set, and both callers check this before calling.
            String url = DsHttp.INSTANCE.getWebhost() + "/appmap/5jiao.xt?center=" + eNode.getLongitude() + "," + eNode.getLatitude() + "," + URLEncoder.encode(eAddress, "UTF-8") + "&r=" + r;
            url = url + "&pos1=" + sNode.getLongitude() + "," + sNode.getLatitude();
            Log.e("11111111111wqgd", url);
            mMapView.loadUrl(url);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void Gohere1() {
        // Navigation needs a destination first. The method then tries the Baidu app, then the
        // Gaode app (which also needs the start point), then a browser.
        if (eNode == null) {
            Toast.makeText(this, "正在获取定位信息,请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean baidumap = PackageManagerUtil.haveBaiduMap(getBaseContext());
        if (baidumap) {
            openBaiduMapToGuide();
        } else {
            if (PackageManagerUtil.haveGaodeMap(getBaseContext())) {
                if (sNode == null) {
                    Toast.makeText(this, "正在获取定位信息,请稍后", Toast.LENGTH_SHORT).show();
                } else {
                    openGaodeMapToGuide();
                }
            } else {
                openBrowserToGuide();
            }
        }
    }

    private void getAddrStr() {
        // Sets sNode from the fix and reverse-geocodes it into sAddress. The listener sets sNode
        // again right after this call, so the map does not wait for this callback.
        double[] suba = CoordinateConverter.wgs84ToBd09(mWgsLocation.getLongitude(), mWgsLocation.getLatitude());
        sNode = new Location("snode");

        sNode.setLatitude(suba[1]);
        sNode.setLongitude(suba[0]);

        apiDS.funGetContent(HttpUtil.getTiandituGeocoder(mWgsLocation.getLongitude(), mWgsLocation.getLatitude())).ok(nn -> {
            try {
                JSONObject mm = new JSONObject(nn.getString("nr"));
                Log.e("11111111111111txaction", mm.toString());
                if (Integer.parseInt(mm.getString("status")) == 0) {
                    String address = mm.getJSONObject("result").getString("formatted_address");

                    JSONObject st = mm.getJSONObject("result").getJSONObject("addressComponent");

                    if (address == null || address.length() <= 0) {

                        address = st.getString("address");
                    }


                    sAddress = address;

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        });


    }

    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            // Only the first fix is used: updates stop, and no later position is taken on this
            // page.
            mLocationClient.stopLocationUpdates(locationListener);
            mWgsLocation = location;
            getAddrStr();
            sNode = new Location("snode");
            double[] suba = CoordinateConverter.wgs84ToBd09(mWgsLocation.getLongitude(), mWgsLocation.getLatitude());
            sNode.setLatitude(suba[1]);
            sNode.setLongitude(suba[0]);
            // If there is no destination yet, eNode is pointed at the start so Gohere1 stops
            // blocking, and a later geocode reply replaces it and draws the map. Otherwise both
            // points are known and the map is drawn now.
            if (eNode == null) {
                eNode = sNode;
            } else {
                addinitMark(25);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }
    };

    @Override
    public void onDestoryEx() {
        // Stops updates when the activity is destroyed, which matters if no fix ever arrived.
        if (mLocationClient != null) {
            mLocationClient.stopLocationUpdates(locationListener);
        }
    }

    private void openBrowserToGuide() {
        try {
            // The web navigation page takes GCJ-02 coordinates, so the BD-09 destination is
            // converted and written as to=lon,lat,name. Failures such as having no browser are
            // ignored.
            double[] esub = GPSUtil.bd09_To_Gcj02(eNode.getLongitude(), eNode.getLatitude());

            Uri uri = Uri.parse("http://uri.amap.com/navigation?to=" + esub[0] + ","+esub[1] + "," + Uri.encode(eAddress) + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception ex) {
        }
    }

    private void openBaiduMapToGuide() {
        try {
            Intent i1 = new Intent();

            // The Baidu URI takes the BD-09 destination as latlng in latitude,longitude order,
            // unlike the lon,lat order used for the web map. A missing handler is silently
            // ignored.
            i1.setData(Uri.parse("baidumap://map/direction?destination=name:" + Uri.encode(eAddress)
                    + "|latlng:" + eNode.getLatitude() + "," + eNode.getLongitude()
                    + "&mode=transit&sy=3&index=0&target=1"));
            startActivity(i1); //启动调用
        } catch (Exception ex) {
        }
    }

    private void openGaodeMapToGuide() {
        try {
            Intent intent=new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Both ends are converted from BD-09 to GCJ-02 for the Gaode route URI, which names
            // them slat/slon and dlat/dlon. sNode is non-null here because Gohere1 checked it.
            double[] ensub = GPSUtil.bd09_To_Gcj02(sNode.getLongitude(), sNode.getLatitude());
            double[] esub2 = GPSUtil.bd09_To_Gcj02(eNode.getLongitude(), eNode.getLatitude());

            intent.setData(Uri.parse("androidamap://route?sourceApplication=amap&slat="+ensub[1]+"&slon="+ensub[0]+"&dlat="+esub2[1]+"&dlon="+esub2[0]+"&dname="+Uri.encode(eAddress)+"&dev=0&t=1"));
            startActivity(intent);

        } catch (Exception ex) {
        }
    }
}
