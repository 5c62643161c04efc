/*
 * Runs an attendance check-in map screen backed by the Baidu map and location SDKs. Once location
 * permission is held, initview starts periodic location fixes and asks the server for check-in
 * points, which getKaoqindian stores in kaoqindian and draws as markers. Each fix goes through
 * MyLocationListener, which stores it in mBDLocation, updates the labels and the location dot, and
 * picks a point containing the fix into sign_point. The check-in button uploads a record built
 * from mBDLocation and sign_point. The customer button fetches nearby customers, marks them and
 * opens a popup; both buttons do nothing but show a toast until the first fix has arrived.
 */
package com.pelsazo.ds.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.view.KaoQinKeHuQianDaoView;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.util.PhoneInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;

public class Map extends ActCompat {

    /**
     * Created and started in initview, so it stays null if location permission was never granted;
     * onDestoryEx checks for that.
     */
    public LocationClient mLocationClient = null;
    private BDLocation mBDLocation = null;
    /**
     * One listener instance is both registered in initview and unregistered in onDestoryEx, so the
     * same object must be passed to both calls.
     */
    private MyLocationListener myListener = new MyLocationListener();

    private MapView mMapView;
    private BaiduMap mBaiduMap;

    /**
     * Cleared by the first fix, so the map recenters automatically only once; later recentering
     * comes from the reload label.
     */
    private boolean isFirst = true;

    private Button kaoqin_kehuqiandao, kaoqin_qiandao;
    private TextView kaoqin_jingdu, kaoqin_weizhi, kaoqin_qiandaodian, kaoqin_liebiao, kaoqin_reload;
    private ImageView kaoqin_fanhui;
    private InfoWindow mInfoWindow;

    /**
     * Holds the last server reply whose "kaoqin" entry was not "[]"; until then it is empty and
     * each fix finds no check-in point.
     */
    private JSONObject kaoqindian = new JSONObject();
    /**
     * The chosen check-in point, or an empty object for none. It is cleared on every fix, so only
     * a point containing the latest fix is chosen.
     */
    private JSONObject sign_point = new JSONObject();

    @Override
    public void onCreateEx() throws Exception
    {
        setContentView(R.layout.obj_baidumap);

        // Both coarse and fine location must already be granted to build the screen at once;
        // otherwise the user is asked first, and closing the dialog leaves the map uninitialised.
        if (PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) && PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            initview();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("权限申请").setCancelable(false)
                    .setMessage("考勤签到需要获取您当前的位置信息,我们需要访问您的位置信息权限")
                    .setPositiveButton("授权", (di, which)-> {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION},
                                1);
                    })
                    .setNegativeButton("关闭",(di, which)-> {
                    })
                    .show();
        }
    }

    /**
     * Must run only once location permission is held, because it starts the location client; the
     * view lookups must finish before addListener, which attaches handlers to them.
     */
    private void initview() {
        mMapView = (MapView) findViewById(R.id.kaoqin_map);
        mBaiduMap=mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);

        // A failure while starting the client is only logged, leaving the map without fixes while
        // the rest of the screen still works.
        try {
            mLocationClient = new LocationClient(getApplicationContext());
            mLocationClient.registerLocationListener(myListener);
            setLocationOption();
            mLocationClient.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
        kaoqin_fanhui = (ImageView) findViewById(R.id.kaoqin_fanhui);
        kaoqin_reload= (TextView) findViewById(R.id.kaoqin_reload);
        kaoqin_kehuqiandao= (Button) findViewById(R.id.kaoqin_kehuqiandao);
        kaoqin_qiandao= (Button) findViewById(R.id.kaoqin_qiandao);
        kaoqin_jingdu= (TextView) findViewById(R.id.kaoqin_jingdu);
        kaoqin_weizhi= (TextView) findViewById(R.id.kaoqin_weizhi);
        kaoqin_qiandaodian= (TextView) findViewById(R.id.kaoqin_qiandaodian);
        kaoqin_liebiao= (TextView) findViewById(R.id.kaoqin_liebiao);
        addListener();

        // The request runs asynchronously, so fixes can arrive before the points load; those fixes
        // find an empty kaoqindian and show the out-of-range message.
        getKaoqindian();

    }

    /**
     * Request code 1 is the one sent from the permission dialog; initview then runs without
     * reading grantResults.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                initview();
                break;
            default:
                break;
        }
    }

    /**
     * Each resource is checked for null because initview may never have run, leaving the map, its
     * view and the client unset.
     */
    @Override
    public void onDestoryEx( ) {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
    }

    @Override
    public void onResumeEx() {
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


    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        // Asks for a new fix every 2000 ms, so the listener below runs repeatedly and sign_point
        // is recomputed on each fix.
        option.setScanSpan(2000);

        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);

        mLocationClient.setLocOption(option);
    }


    /**
     * Runs once per fix and is the only code that writes mBDLocation and sign_point, which the
     * button handlers read later.
     */
    private class MyLocationListener implements BDLocationListener  {

        @Override
        public void onReceiveLocation(BDLocation mBDLocation) {
            // Stored before anything else so that moveToCenter, called below on the first fix,
            // already sees this position.
            Map.this.mBDLocation=mBDLocation;
            MyLocationData locData = new MyLocationData.Builder().accuracy(Map.this.mBDLocation.getRadius()).latitude(Map.this.mBDLocation.getLatitude()).longitude(Map.this.mBDLocation.getLongitude()).build();
            if(isFirst) {
                isFirst=false;
                moveToCenter();
            }
            kaoqin_jingdu.setText("位置："+"（精度"+Map.this.mBDLocation.getRadius()+"米）");
            // Prefers the full address and falls back to the location description; if both are
            // empty, the next line shows a fixed placeholder.
            kaoqin_weizhi.setText(Map.this.mBDLocation.getAddrStr() == null ? Map.this.mBDLocation.getLocationDescribe() : Map.this.mBDLocation.getAddrStr());
            if(kaoqin_weizhi.getText().length()<=0) kaoqin_weizhi.setText("周边无POI点");
            // tmp is replaced below when no point matches this fix.
            String tmp="无";
            // Distance in metres to the closest enclosing point chosen so far, or 0 before one is chosen.
            double range=0;
            sign_point = new JSONObject();
            try {
                // "kaoqin" is an object keyed by point id, so names() yields the ids to visit; its
                // key order decides which point is tried first.
                if(kaoqindian.has("kaoqin") && !"[]".equals(kaoqindian.getString("kaoqin")))
                {
                    JSONArray array = kaoqindian.getJSONObject("kaoqin").names();
                    // choose a check-in point whose range contains the current position
                    for (int i = 0; i < array.length(); i++) {
                        // getString returns "null" for a JSON null value, so entries without a
                        // point object are skipped.
                        if(!"null".equals(kaoqindian.getJSONObject("kaoqin").getString(array.getString(i)))) {
                            JSONObject tmpobj = kaoqindian.getJSONObject("kaoqin").getJSONObject(array.getString(i));
                            // Writes into the shared kaoqindian, so a blank range becomes 0 for
                            // every later fix and for the check-in record; a range of 0 never
                            // exceeds a distance, so such a point is never chosen.
                            if("".equals(tmpobj.getString("range")) ) tmpobj.put("range",0);
                            LatLng latLng = new LatLng(tmpobj.getDouble("latitude"),
                                    tmpobj.getDouble("longitude"));
                            // Example: a point at 120 m with range 200 is chosen while range is 0,
                            // setting range to 120; a later point at 80 m with range 100 passes
                            // the check below and replaces it. In the opposite order the 120 m
                            // point is skipped.
                            double curdis = DistanceUtil.getDistance(
                                    latLng,
                                    new LatLng(Map.this.mBDLocation.getLatitude(),
                                            Map.this.mBDLocation.getLongitude()));
                            // A distance within 0.00001 m counts as zero, so any point with a
                            // positive range is chosen here.
                            if(Math.abs(curdis-0)<=0.00001 )
                            {
                                if(tmpobj.getDouble("range")>curdis && (Math.abs(tmpobj.getDouble("range")-curdis)>0.00001)) {
                                    tmp = "考勤点（" + tmpobj.getString("name") + "）内可以签到";
                                    kaoqin_qiandaodian.setTextColor(getResources().getColor(R.color.text_0));
                                    sign_point=tmpobj;
                                }
                            }else if(Math.abs(range-0)<=0.00001) {
                                // No point has been chosen yet, or the chosen one was at
                                // distance 0, so the point is matched on its own range alone.
                                if(tmpobj.getDouble("range")>curdis && (Math.abs(tmpobj.getDouble("range")-curdis)>0.00001)) {
                                    tmp = "考勤点（" + tmpobj.getString("name") + "）内可以签到";
                                    kaoqin_qiandaodian.setTextColor(getResources().getColor(R.color.text_0));
                                    sign_point=tmpobj;
                                }
                            }else {
                                // Once a point has been chosen at a non-zero distance, a later
                                // point is considered only if it is strictly closer than that
                                // distance.
                                if (!(range > curdis && (Math.abs(range - curdis) > 0.00001))) {
                                    continue;
                                }
                                if (tmpobj.getDouble("range") > curdis && (Math.abs(tmpobj.getDouble("range") - curdis) > 0.00001)) {
                                    tmp = "考勤点（" + tmpobj.getString("name") + "）内可以签到";
                                    kaoqin_qiandaodian.setTextColor(getResources().getColor(R.color.text_0));
                                    sign_point=tmpobj;
                                }
                            }
                            // Only a chosen point sets range, so range is the nearest enclosing distance.
                            if (sign_point == tmpobj) range = curdis;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The message turns red only when no point is chosen for this fix.
            if(sign_point.length()==0) {
                kaoqin_qiandaodian.setTextColor(getResources().getColor(R.color.red));
                tmp="考勤点范围外，可进行无点签到或客户签到";
            }
            kaoqin_qiandaodian.setText(tmp);
            // Pushes this fix's position and accuracy radius onto the map's location layer,
            // enabled in initview.
            mBaiduMap.setMyLocationData(locData);

        }
    }

    /**
     * Needs mBaiduMap and every view field set, so it is called from initview after the lookups.
     */
    private void addListener() {
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(final Marker marker) {
                // Only check-in point markers carry extra info; customer markers have none, so
                // false leaves their clicks unhandled.
                if (marker.getExtraInfo() == null) return false;
                Button button = new Button(getApplicationContext());
                button.setText(marker.getExtraInfo().getString("info"));
                button.setGravity(Gravity.LEFT);
                button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        mBaiduMap.hideInfoWindow();
                    }
                });
                LatLng ll = marker.getPosition();
                // The popup is a button placed 53 pixels above the marker position; tapping it or
                // the map hides it.
                mInfoWindow = new InfoWindow(button, ll, -53);
                mBaiduMap.showInfoWindow(mInfoWindow);
                return true;
            }
        });

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });



        kaoqin_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToCenter();
            }
        });

        // Needs a fix, because the request and the distances computed in parsezhoubiankehuqiandao
        // use mBDLocation.
        kaoqin_kehuqiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBDLocation == null) {
                    Toast.makeText(getApplicationContext(), "正在定位，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Coordinates go longitude first, then latitude.
                apiDS.funzhoubiankehuqiandao(mBDLocation.getLongitude(),mBDLocation.getLatitude(),"500")
                        .ok(data -> {
                            // The reply is handled on the UI thread, because
                            // parsezhoubiankehuqiandao adds map overlays and shows a popup view.
                            runOnUiThread(() -> {
                                parsezhoubiankehuqiandao(data);
                            });
                            return null;
                        });
            }
        });


        // Builds a single "tx_timekeeper" row from the latest fix and the point chosen for it,
        // then opens the saved record.
        kaoqin_qiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBDLocation == null) {
                    Toast.makeText(getApplicationContext(), "正在定位，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String imei=getIMEI(Map.this.getBaseContext());
                    if("imeinull".equals(imei) || "".equals(imei))
                        imei=PhoneInfo.getIMEI(Map.this.getBaseContext());
                    if("".equals(imei))
                        imei="imeinull";
                    // Keeps the last six characters, so "imeinull" becomes "einull". An ID shorter
                    // than six characters is kept whole.
                    imei=imei.substring(Math.max(0,imei.length()-6),imei.length());

                    apiDS.timekeeper(1,new JSONObject()
                        .put("dtname","tx_timekeeper")
                        .put("row",new JSONObject().put("sign_date",sDateFormat.format(System.currentTimeMillis()))
                            .put("note","")
                            .put("longitude",mBDLocation.getLongitude())
                            .put("latitude",mBDLocation.getLatitude())
                            .put("owner",DsClass.getInst().d.getJSONObject("session").getString("part"))
                            .put("sign_type",sign_point.length()==0?"5":"1")
                            .put("sign_point",sign_point.optString("name"))
                            .put("bz_sj",sign_point.optString("work_start")+"-"+sign_point.optString("work_end"))
                            .put("poi",mBDLocation.getAddrStr() == null ? mBDLocation.getLocationDescribe() : mBDLocation.getAddrStr())
                            .put("imei", android.os.Build.BRAND+" "+android.os.Build.MODEL+" "+imei)
                    )
                ).ok(data->{
                    try {
                        if(data.has("err")) Toast.makeText(getApplicationContext(), data.getString("err"), Toast.LENGTH_SHORT).show();
                        else{
                            Toast.makeText(getApplicationContext(), "上传成功", Toast.LENGTH_SHORT).show();
                            // DelPageLastdl runs before the view page opens, with the same
                            // "_id=tx_timekeeper|" key built from the returned did.
                            DsClass.getInst().DelPageLastdl("view","_id=tx_timekeeper|"+data.getString("did"));
                            PageManage.view.go(Map.this,"_id=tx_timekeeper|"+data.getString("did"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        kaoqin_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        kaoqin_liebiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PageManage.list.go(Map.this,"dt=tx_timekeeper");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each item carries x as longitude and y as latitude; markers get no extra info, so tapping
     * them opens no popup.
     */
    private void parsezhoubiankehuqiandao(JSONArray array){
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            LatLng latLng = new LatLng(o.optDouble("y"),o.optDouble("x"));
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_marker);
            OverlayOptions option = new MarkerOptions()
                    .position(latLng)
                    .icon(bitmap);
            mBaiduMap.addOverlay(option);
            LatLng latLngJuLi = new LatLng(mBDLocation.getLatitude(),
                    mBDLocation.getLongitude());
            try {
                // Adds the distance from the current fix in whole metres, truncated by the cast,
                // so 123.9 m is stored as 123; the popup receives these annotated items.
                array.optJSONObject(i).put("distance",(int)DistanceUtil.getDistance( latLngJuLi,latLng));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The popup gets the same fix and the point chosen for it, and is anchored to the customer
        // button.
        KaoQinKeHuQianDaoView kaoQinKeHuQianDaoView = new KaoQinKeHuQianDaoView(this,array,mBDLocation,sign_point);

        kaoQinKeHuQianDaoView.showOnAnchor(kaoqin_kehuqiandao,1,0,true);

    }

    /**
     * Returns the device id, or "imeinull" when phone-state permission is missing, the id is null
     * or the lookup throws; the check-in handler then tries PhoneInfo.
     */
    public String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if(PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(Map.this, Manifest.permission.READ_PHONE_STATE))
                return "imeinull";
            String ID = tm.getDeviceId();
            return ID == null? "imeinull" : ID;
        }catch (Exception e){
            e.printStackTrace();
            return "imeinull";
        }
    }

    /**
     * Centers on the last fix at zoom 17 and closes any open popup; it does nothing before the
     * first fix, and any exception is ignored.
     */
    private void moveToCenter(){
        if(mBDLocation==null) return;
        try{
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude())).zoom(17.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            mBaiduMap.hideInfoWindow();
        }catch (Exception e){}
    }


    private void getKaoqindian(){
        apiDS.timekeeper(0,new JSONObject()).ok(data->{
            try {
                // An empty reply or "[]" leaves both kaoqindian and the existing markers
                // unchanged.
                if(data.has("kaoqin") && !"[]".equals(data.getString("kaoqin"))) {
                    kaoqindian = data;
                    JSONArray array = kaoqindian.getJSONObject("kaoqin").names();
                    List<OverlayOptions> option = new ArrayList<OverlayOptions>();
                    // Clears every overlay, including customer markers added earlier, before the
                    // check-in points are redrawn.
                    mBaiduMap.clear();
                    for (int i = 0; i < array.length(); i++) {
                        if(!"null".equals(kaoqindian.getJSONObject("kaoqin").getString(array.getString(i)))) {
                            JSONObject tmpobj = kaoqindian.getJSONObject("kaoqin").getJSONObject(array.getString(i));
                            LatLng latLng = new LatLng(tmpobj.getDouble("latitude"),
                                    tmpobj.getDouble("longitude"));
                            BitmapDescriptor bitmap = BitmapDescriptorFactory
                                    .fromResource(R.drawable.icon_marker);
                            Bundle bundle = new Bundle();
                            // This "info" text is what onMarkerClick reads and shows in the popup
                            // for this marker.
                            bundle.putString("info", "    考勤点：" +tmpobj.getString("name") + "\r\n"
                                    + "工作时间：" + tmpobj.getString("work_start")
                                    +" 到 "+ tmpobj.getString("work_end")
                                    + "\r\n" +"有效范围："+tmpobj.getString("range")+ "米");
                            OverlayOptions mapoption = new MarkerOptions().position(latLng).extraInfo(bundle).icon(bitmap);
                            option.add(mapoption);
                            mBaiduMap.addOverlay(mapoption);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        });
    }

}
