/*
 * Shows a web map centred on a target point and marks the device's current position on it. After
 * the layout is bound, initData asks LocationHelper for updates. The listener handles only the
 * first fix: it stops updates, starts a reverse-geocode lookup for the address, converts the
 * coordinates and loads the map URL. setData must run before onCreateEx. It decides whether the
 * target comes from the caller or from the device fix, and whether a send button returns the
 * position and address through the callback.
 */
package com.pelsazo.ds.activity.tianditu;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;

import android.databinding.DataBindingUtil;

import com.pelsazo.ds.DsHttp;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.CoordinateConverter;
import com.pelsazo.ds.util.LocationHelper;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityTdtKxzMapBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.Func1;

public class TdtMapActivity extends ActCompat {
    ActivityTdtKxzMapBinding mapBinding = null;

    /**
     * The coordinate pairs hold -1 until set, so a map loaded before a fix would carry -1 values.
     */
    private double mLon = -1;//当前经度
    private double mLat = -1;//当前纬度
    private double mELon = -1;//单位所在经度
    private double mElat = -1;//单位所在纬度

    public LocationHelper mLocationClient = null;

    private Location mWgsLocation;

    private String mAddress = "";

    /**
     * True when the caller gave no usable target, so the device fix becomes the map centre and the
     * user can send it back.
     */
    private boolean isDw = false;


    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        Log.e("111111111111111111111xingdong", "onCreateEx");
        mapBinding = DataBindingUtil.setContentView(this, R.layout.activity_tdt_kxz_map);
        this.bar = new ListToolbarView(this, mapBinding.viewToolbar, "位置");
        initData();
        mapBinding.imageViewMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dingweiClick();
            }
        });
        // isDw is read once here, so setData called after onCreateEx adds no button.
        if (isDw) {
            bar.addButton("发送", new Func0() {
                @Override
                public void run() throws Exception {
                    // The address is whatever the geocoder has stored by the time of the tap, and
                    // stays empty if no status-0 reply has arrived.
                    KXZ_TdtMapCallBackData data = new KXZ_TdtMapCallBackData();
                    data.setMlat(mLat);
                    data.setmLon(mLon);
                    data.setAddr(mAddress);
                    mapCallBack.run(data);
                    finish();
                }
            });
        }
        Log.e("111111111111111111111xingdong", "onCreateEx1");
    }

    /**
     * A zero or negative value means no target was given. For example, setData(0, 116.4, cb) sets
     * isDw and leaves mElat and mELon at -1 until the first fix.
     */
    public void setData(double elat, double elon, Func1<KXZ_TdtMapCallBackData> callBack) {
        Log.e("111111111111111111111xingdong", "setData");
        if (elat <= 0 || elon <= 0) {
            isDw = true;
        } else {
            isDw = false;
            mElat = elat;
            mELon = elon;
        }
        mapCallBack = callBack;
    }


    /**
     * 初始化
     */
    private void initData() {
        Log.e("111111111111111111111xingdong", "initData");
        // A failure while creating the helper or starting updates is only printed, so the WebView
        // is still configured but no map URL is ever loaded.
        try {
            mLocationClient = new LocationHelper(this);
            dingweiClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebSettings webSettings = mapBinding.mapView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);//设置支持JavaScript脚本
        webSettings.setSupportZoom(true);//设置启动缩放支持
        webSettings.setBuiltInZoomControls(false);//关闭内置ZOOM
        webSettings.setUseWideViewPort(true);//打开页面时， 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
    }

    /**
     * 定位
     */
    private void dingweiClick() {
        Log.e("111111111111111111111xingdong", "dingweiClick");
        mLocationClient.startLocationUpdates(locationListener);
    }

    /**
     * 显示网页
     */
    private void showMap() {
        // The centre is the target and pos1 is the device, both written as longitude then
        // latitude. For example, mELon 116.4 and mElat 39.9 give center=116.4,39.9.
        String url = DsHttp.INSTANCE.getWebhost() + "/appmap/5jiao.xt?center=" + mELon + "," + mElat;

        url += "&pos1=" + mLon + "," + mLat;

        Log.e("111111111111111111111xingdong", url);
        mapBinding.mapView.loadUrl(url);
    }

    //    获取详细地址
    private void geocoderAddr() {
        // Reverse-geocodes the raw fix, not the converted one, and runs asynchronously; failures
        // are ignored.
        apiDS.funGetContent(HttpUtil.getTiandituGeocoder(mWgsLocation.getLongitude(), mWgsLocation.getLatitude())).ok(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(JSONObject data) {
                try {
                    // The reply wraps the geocoder JSON as a string under "nr", so it is parsed a
                    // second time.
                    JSONObject json = new JSONObject(data.getString("nr"));
                    int status = Integer.parseInt(json.getString("status"));
                    if (status == 0) {
                        JSONObject json2 = json.getJSONObject("result");
                        mAddress = json2.getString("formatted_address");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).failed(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable e) {
                return null;
            }
        });
    }

    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Stopping on the first callback makes each start of updates yield exactly one map
            // load.
            mLocationClient.stopLocationUpdates(locationListener);   // ★停止定位
            mWgsLocation = location;
            geocoderAddr();
            // The converter returns longitude at index 0 and latitude at index 1.
            double[] gData = CoordinateConverter.wgs84ToBd09(mWgsLocation.getLongitude(), mWgsLocation.getLatitude());
            mLon = gData[0];
            mLat = gData[1];
            // With no caller target, centre and marker become the same converted point.
            if (isDw) {
                mElat = mLat;
                mELon = mLon;
            }
            showMap();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    @Override
    protected void onDestroy() {
        // mLocationClient stays null if its constructor threw, hence the check before stopping
        // updates.
        if (mLocationClient != null) {
            mLocationClient.stopLocationUpdates(locationListener);
        }
        super.onDestroy();
    }

    ListToolbarView bar;
    Func1<KXZ_TdtMapCallBackData> mapCallBack;
    /**
     * An inner class, so each instance holds a reference to the activity that created it.
     */
    public class KXZ_TdtMapCallBackData {
        private double mLon = -1;//当前经度
        private double mlat = -1;//当前纬度
        private String addr;

        public String getAddr() {
            return addr;
        }

        public double getMLon() {
            return mLon;
        }

        public double getMlat() {
            return mlat;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setmLon(double mLon) {
            this.mLon = mLon;
        }

        public void setMlat(double mlat) {
            this.mlat = mlat;
        }
    }
}
