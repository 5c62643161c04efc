/*
 * Shows a map page for checking in or out of an activity location, takes one location fix and
 * submits it. onCreateEx asks for location permission, and then initview (called directly or
 * through onRequestPermissionsResult) sets up the WebView, starts LocationHelper updates and wires
 * the buttons. The first fix stops updates and is stored in mWgsLocation. getAddrStr then turns it
 * into BD-09 coordinates for the map page and reverse-geocodes it into the address label. Pressing
 * the sign button reads that shared state, appends a position record to the activity's cached
 * data, sends it, refreshes the parent page and finishes.
 */
package com.pelsazo.ds.activity.tianditu;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.DsHttp;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.CoordinateConverter;
import com.pelsazo.ds.util.LocationHelper;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.util.PhoneInfo;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;

public class TdtTxActionMap extends ActCompat {
    private ImageView kaoqin_fanhui;
    private Button kaoqin_reload, kaoqin_qiandao;
    private TextView kaoqin_weizhi;
    /**
     * Raw fix from the location provider, null until the first onLocationChanged. Until then the
     * distance check in the sign handler throws, is caught, and leaves isWithin at 0.
     */
    Location mWgsLocation = null;
    public LocationHelper mLocationClient = null;
    /**
     * POI name from the last successful reverse geocode. It is sent as the record's "text" and
     * stays null if no geocode has succeeded.
     */
    private String mLocationDescribe;
    private boolean isFirst = true;
    private WebView mMapView;
    private JSONObject kaoqindian = new JSONObject();
    private JSONObject sign_point = new JSONObject();
    /**
     * BD-09 longitude and latitude set by getAddrStr, -1 until the first fix. These, not the raw
     * fix, are the coordinates written into the submitted record.
     */
    double mLon = -1;
    double mLat = -1;


    @Override
    public void onCreateEx() throws Exception {
        setContentView(R.layout.activity_tdt_tx_action_map);
        // 动态申请权限
        int mx = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int my = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        // Both coarse and fine location must be granted. If either is missing the user is asked
        // first, and choosing "关闭" leaves the page with no map or location setup.
        if (mx != PackageManager.PERMISSION_GRANTED || my != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this)
                    .setTitle("权限申请")
                    .setCancelable(false)
                    .setMessage("需要获取您当前的位置信息,我们需要访问您的位置信息权限")
                    .setPositiveButton("授权", (di, i) -> {
                        // Request code 1 is the value onRequestPermissionsResult checks before
                        // running initview.
                        ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                        }, 1);
                    }).setNegativeButton("关闭", (di, i) -> {
            }).show();
        } else {
            initview();
        }
    }

    private void initview() {
        mMapView=(WebView) findViewById(R.id.kaoqin_map);
        WebSettings webSettings = mMapView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // A failure to create or start the location helper is only logged. The buttons are still
        // wired, but no fix arrives unless reload later succeeds.
        try {
            mLocationClient = new LocationHelper(this);
            mLocationClient.startLocationUpdates(locationListener);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        kaoqin_fanhui=(ImageView)findViewById(R.id.kaoqin_fanhui);
        kaoqin_reload=(Button)findViewById(R.id.kaoqin_reload);
        kaoqin_qiandao=(Button)findViewById(R.id.kaoqin_qiandao);
        kaoqin_weizhi=(TextView)findViewById(R.id.kaoqin_weizhi);

        // Listeners are attached only after all four views are found, because addListener
        // dereferences them directly.
        addListener();
        // The "type" parameter chooses the button label: "qianDao" gives 签到 (sign in) and
        // "qianTui" gives 签退 (sign out), while any other value keeps the layout's label. The same
        // type is later passed to apiDS.txactionmap.
        if(DsClass.getActParamJson(TdtTxActionMap.this).optString("type") .equals("qianDao")){
            kaoqin_qiandao.setText("签到");
        }
        else  if(DsClass.getActParamJson(TdtTxActionMap.this).optString("type").equals("qianTui")){
            kaoqin_qiandao.setText("签退");

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // initview runs for request code 1 whatever the grant results contain.
        if (requestCode == 1) {
            initview();
        }
    }
    //获取当前位置的地址
    private void getAddrStr() {
        //百度坐标系下的点
        double[] sub =  CoordinateConverter.wgs84ToBd09(mWgsLocation.getLongitude(),mWgsLocation.getLatitude());
        // The fix is converted from WGS-84 to BD-09, where sub[0] is longitude and sub[1]
        // latitude. Both values are kept for the submitted record.
        mLon = sub [0];
        mLat = sub [1];
        // The web map page receives the BD-09 point as pos0=lon,lat, for example
        // pos0=116.41,39.92.
        String url= DsHttp.INSTANCE.getWebhost()+"/appmap/kq.xt?pos0="+mLon+","+mLat;
        mMapView.loadUrl(url);

        // Reverse geocoding uses the raw WGS-84 fix, not the converted point. The callback runs
        // when the content arrives, and the JSON text is in its "nr" field.
        apiDS.funGetContent(HttpUtil.getTiandituGeocoder(mWgsLocation.getLongitude(), mWgsLocation.getLatitude())).ok(nn -> {
            try {
                JSONObject mm = new JSONObject(nn.getString("nr"));
                Log.e("11111111111111txaction", mm.toString());
                // A status of 0 means a usable result; any other status leaves the label
                // unchanged.
                if (Integer.parseInt(mm.getString("status")) == 0) {
                    String address = mm.getJSONObject("result").getString("formatted_address");

                    JSONObject st = mm.getJSONObject("result").getJSONObject("addressComponent");

                    // An empty formatted address falls back to addressComponent.address.
                    if (address == null || address.length() <= 0) {

                        address = st.getString("address");
                    }

                    mLocationDescribe=st.getString("poi");
                    kaoqin_weizhi.setText(address);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If neither this response nor an earlier one set an address, a "no POI nearby"
            // placeholder is shown, so the label is never left blank.
            if(kaoqin_weizhi.getText().length()<=0){
                kaoqin_weizhi.setText("周边无POI点");
            }
            return null;
        });
    }

    @Override
    public void onResumeEx() {
        // mMapView stays null when initview never ran, which is why this method and onPauseEx
        // check it.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPauseEx() {
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onDestoryEx(){
        // Removes the listener so no fix is delivered after the activity is destroyed.
        if (mLocationClient != null) {
            mLocationClient.stopLocationUpdates(locationListener);
        }
    }

    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            // Updates stop on the first fix, so each start (from initview or the reload button)
            // yields exactly one map reload and one geocode.
            mLocationClient.stopLocationUpdates(locationListener);
            mWgsLocation = location;
            getAddrStr();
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
    private void addListener() {
        kaoqin_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reload does nothing until initview has created the location helper.
                if (mLocationClient == null) {
                    return;
                }
                try {
                    mLocationClient.startLocationUpdates(locationListener);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        kaoqin_qiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // The device ID comes from getIMEI. If that gives "imeinull" or an empty
                    // string, PhoneInfo is tried, and an empty result from that becomes
                    // "imeinull".
                    String imei = getIMEI(getBaseContext());
                    if ("imeinull".equals(imei) || "".equals(imei))
                        imei = PhoneInfo.getIMEI(getBaseContext());
                    if ("".equals(imei))
                        imei = "imeinull";
                    // Takes the last six characters. An ID shorter than six throws, and the outer
                    // catch then drops the whole submission.
                    String yz = imei.substring(imei.length() - 6, imei.length());
                    JSONObject mPositon = DsClass.getActParamJson(TdtTxActionMap.this);
                    String gdid = String.valueOf(System.currentTimeMillis() / 1000);

                    //判断是否在范围内：在 1      不在 0
                    boolean isInner = false;
                    try {
                        // The activity's reference point is read from the cached data at
                        // ds["tx_action|"+id]._i.map. A missing level or a non-numeric value
                        // throws, is caught below, and leaves isInner false.
                        double latitude=Double.parseDouble(DsClass.getInst().d.optJSONObject("ds").optJSONObject("tx_action|"+mPositon.optString("id")).optJSONObject("_i").optJSONObject("map").optString("latitude"));
                        double longitude=Double.parseDouble(DsClass.getInst().d.optJSONObject("ds").optJSONObject("tx_action|"+mPositon.optString("id")).optJSONObject("_i").optJSONObject("map").optString("longitude"));

                        Location kaoqinwei = new Location("poina");
                        kaoqinwei.setLatitude(latitude);
                        kaoqinwei.setLongitude(longitude);
                        // distanceTo returns metres, so a fix less than 500 m from the reference
                        // point counts as inside (isWithin 1).
                        float distance = mWgsLocation.distanceTo(kaoqinwei);
                        if (distance < 500) {

                            isInner = true;
                        } else {
                            isInner = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // One check-in record: the address label, the BD-09 latitude and longitude,
                    // the POI name, the Unix time in seconds and the inside flag.
                    JSONObject _self=new JSONObject();
                    _self.put("detail",kaoqin_weizhi.getText().toString())
                            .put("latitude",mLat)
                            .put("longitude",mLon)
                            .put("text",mLocationDescribe)
                            .put("addTime", String.valueOf(System.currentTimeMillis() / 1000))
                            .put("isWithin", isInner ? 1 : 0);
                    JSONObject fields=new JSONObject();
                    fields.put("id",mPositon.optString("id"));
                    // Earlier records are a JSON string at ds["tx_action|"+id]._d.position. If
                    // that object path is missing, the throw reaches the outer catch and nothing
                    // is sent.
                    String dTLocationStr = DsClass.getInst().d.optJSONObject("ds").optJSONObject("tx_action|" + mPositon.optString("id")).optJSONObject("_d").optString("position");
                    JSONObject dTLocation;
                    // With no stored records the object is empty, so the new key is always
                    // P000001.
                    if (dTLocationStr == null || dTLocationStr.length() <= 0) {
                        dTLocation = new JSONObject();
                        int index=1;
                        // A key is "P" plus the zero-padded six digits of size + index. For
                        // example, with one stored key P000001 the first candidate is P000002.
                        String count =String.format("%06d",dTLocation.length()+index);
                        while (dTLocation.has("P"+count)){
                           index++;
                            count =String.format("%06d",dTLocation.length()+index);
                        }

                        dTLocation.put("P"+count, _self.toString());
                        fields.put("position",dTLocation);
                    } else {
                        // Stored records are parsed and the new one is added under a fresh key, so
                        // the whole map, old entries included, is sent as "position".
                        dTLocation = new JSONObject(dTLocationStr);
                       int index=1;
                         // Candidates start at size + 1 and index grows until a key is free. For
                         // example, with P000001 and P000003 stored, P000003 is taken, so P000004
                         // is used.
                         String count =String.format("%06d",dTLocation.length()+index);
                         while (dTLocation.has("P"+count)){
                             index++;
                             count =String.format("%06d",dTLocation.length()+index);
                         }
                        dTLocation.put("P"+count, _self.toString());
                        JSONObject newD = new JSONObject();

                        fields.put("position",dTLocation);
                    }

                    fields.put("dt_name","tx_action");
                    // Sends the id, the type, gdid (current Unix seconds) and the fields. The
                    // callback below is what refreshes the parent page and closes this one.
                    apiDS.txactionmap(mPositon.optString("id"),mPositon.optString("type"),gdid,fields)
                            .ok(r -> {
                                PagePara pp = DsClass.getActPara(TdtTxActionMap.this);
                                try {
                                    JSONObject jo = DsClass.getInst().d.getJSONObject("m");
                                    JSONObject parentJson = jo.getJSONObject(pp.getSupagename());
                                    JSONObject parentParamJson = parentJson.getJSONObject(pp.getSuparam());
                                    // Resets lastdl in the parent page's _status when present. It
                                    // then posts an "initdata" event keyed "pagename|param" for
                                    // the page that opened this one.
                                    if (!parentParamJson.isNull("_status")) {
                                        parentParamJson.getJSONObject("_status").put("lastdl", 0);
                                    }
                                    EventBus.getDefault().post(new MessageEvent("initdata", pp.getSupagename() + "|" + pp.getSuparam()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Finishes even when the parent update throws, because that
                                // exception is only logged.
                                TdtTxActionMap.this.finish();
                                return null;
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        kaoqin_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               TdtTxActionMap.this.finish();
            }
        });
    }
    /**
     * Returns the telephony device ID, or "imeinull" when READ_PHONE_STATE is not granted, the ID
     * is null or the call throws.
     */
    public String getIMEI(Context ctx) {
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "imeinull";
            }

            String imei = tm.getDeviceId();

            if (imei != null) {
                return imei;
            }

            return "imeinull";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "imeinull";
    }
}
