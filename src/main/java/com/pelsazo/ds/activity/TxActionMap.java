/*
 * Shows a Baidu map for checking in or out at an attendance point. Once location permission is
 * granted, a location client reports a fix every 2000 ms, and the listener draws it, shows its
 * accuracy and address, and keeps the latest fix in a field. The sign button reads that fix, tests
 * whether it lies within 500 metres of the action's stored map point, and adds a position record
 * to a copy of the action's stored positions. It then sends the record through apiDS.txactionmap
 * and, on success, asks the parent page to reload before closing. Lifecycle hooks forward to the
 * map view, and destroy stops the client.
 */
package com.pelsazo.ds.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.util.PhoneInfo;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;

/**
 * Activity on the rxaa ActCompat base, which routes create, resume, pause and destroy through the
 * *Ex methods below.
 */
public class TxActionMap extends ActCompat {

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private Button kaoqin_qiandao;
    private Button kaoqin_reload;
    private TextView kaoqin_jingdu;
    private TextView kaoqin_weizhi;

    public LocationClient mLocationClient;
    private MyLocationListener myListener;
    private ImageView kaoqin_fanhui;

    // 是否首次定位
    private boolean isFirst = true;
    private InfoWindow mInfoWindow;
    /**
     * Latest fix from the listener, null until the first callback. moveToCenter checks for null,
     * but the sign handler does not: a press before any fix fails inside its try blocks and
     * nothing is sent.
     */
    private BDLocation mBDLocation=null;
    /**
     * The listener looks in this object for attendance points under the key "kaoqin", each with
     * name, latitude, longitude and range.
     */
    private JSONObject kaoqindian=new JSONObject();//考勤点
    /**
     * The in-range point last chosen by the listener's comparison loop.
     */
    private JSONObject sign_point=new JSONObject();//在范围内的考勤点


    @Override
    public void onCreateEx() throws Exception {
        setContentView(R.layout.obj_txactionmap);
        myListener=new MyLocationListener();
        // Both coarse and fine location must be granted. Otherwise a non-cancelable dialog
        // explains why, and its confirm button requests both with request code 1, which
        // onRequestPermissionsResult matches. Closing the dialog leaves the map and client unset,
        // which is why every lifecycle hook null-checks them.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this)
                    .setTitle("权限申请")
                    .setCancelable(false)
                    .setMessage("需要获取您当前的位置信息,我们需要访问您的位置信息权限")
                    .setPositiveButton("授权", (dialog, which) ->
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1)).
                    setNegativeButton("关闭", (dialog, which) -> {
                    }).show();
        } else {
           initview();
        }

    }


    /**
     * Sets up the map layer, location client and views. The "type" activity parameter picks the
     * button label: "qianDao" gives 签到, "qianTui" gives 签退, and any other value keeps the layout's
     * text.
     */
    private void initview() {
        // 初始化地图
        mMapView = (MapView) findViewById(R.id.kaoqin_map);
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        try {

            // The client gets the application context, not the activity.
            mLocationClient = new LocationClient(this.getApplicationContext());
            mLocationClient.registerLocationListener(myListener);
            // 设置定位的相关配置
            setLocationOption();
            // 开始定位
            mLocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        kaoqin_fanhui = findViewById(R.id.kaoqin_fanhui);
        kaoqin_reload = findViewById(R.id.kaoqin_reload);
        kaoqin_qiandao = findViewById(R.id.kaoqin_qiandao);
        kaoqin_jingdu = findViewById(R.id.kaoqin_jingdu);
        kaoqin_weizhi = findViewById(R.id.kaoqin_weizhi);
        addListener();
        String type=DsClass.getActParamJson(this).optString("type");
        if(type.equals("qianDao")){
            kaoqin_qiandao.setText("签到");
        }else if(type.equals("qianTui")){
            kaoqin_qiandao.setText("签退");
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs initview for request code 1 whatever grantResults says. A client start that throws
        // is caught inside initview.
        if (requestCode == 1) {
            initview();
        }
    }

    @Override
    public void onDestoryEx() {
        // Unregisters before stopping so no callback reaches a listener whose views are being torn
        // down.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        if (mMapView != null) {
            mMapView.onDestroy();

        }
        // 关闭定位图层
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);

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

    /**
     * 实现定位回调监听
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            mBDLocation = location;

            // 构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(mBDLocation.getRadius())
                    .latitude(mBDLocation.getLatitude())
                    .longitude(mBDLocation.getLongitude()).build();
            // Only the first fix recentres the map. Later fixes move the marker but not the
            // camera, so the user's panning is kept.
            if (isFirst) {
                // 移动地图到定位点
                moveToCenter();
                isFirst = false;
            }

            kaoqin_jingdu.setText("位置：（精度" + mBDLocation.getRadius() + "米）");
            // Prefers the full address and falls back to the location description. If both are
            // empty, the placeholder 周边无POI点 is shown.
            kaoqin_weizhi.setText(mBDLocation.getAddrStr() == null ?
                    mBDLocation.getLocationDescribe() : mBDLocation.getAddrStr());
            if (kaoqin_weizhi.getText().length() <= 0) {

                kaoqin_weizhi.setText("周边无POI点");
            }

            //比较点位范围
            double range = 0,distance=0;
            String obj;
            try {
                // The loop keeps the last recorded distance in the variable named range. A point
                // is considered only if it is at distance zero, if nothing has been recorded yet,
                // or if it is nearer than the last recorded one; farther points are skipped by
                // continue. Example: A at 300 m with range 200 fails and records 300. B at 100 m
                // with range 150 is nearer and 150 > 100, so B becomes sign_point.
                if (kaoqindian.has("kaoqin")&&!"[]".equals(kaoqindian.getString("kaoqin"))){
                    JSONArray array = kaoqindian.getJSONObject("kaoqin").names();
                    for (int i = 0; i < array.length(); i++) {
                        // Entries whose value reads "null" are skipped and record no distance.
                        if(!"null".equals(kaoqindian.getJSONObject("kaoqin").getString(array.getString(i)))){
                            JSONObject kaoqinBean=kaoqindian.getJSONObject("kaoqin").getJSONObject(array.getString(i));
                            // An empty range is written back as 0. Since 0 can never exceed a
                            // distance, such a point is never chosen.
                            if("".equals(kaoqinBean.getString("range"))){
                                kaoqinBean.put("range",0);
                            }//未设置范围时按0处理
                            distance= DistanceUtil.getDistance(new LatLng(kaoqinBean.getDouble("latitude"), kaoqinBean.getDouble("longitude")),
                                    new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude()));
                            // Doubles are compared with a tolerance of 0.00001 m rather than by
                            // exact equality. A "greater than" test also requires the gap to
                            // exceed that tolerance.
                            if(Math.abs(distance-0)<=0.00001){//与考勤点的距离为0
                                // 如果在打卡范围以内
                                if (kaoqinBean.getDouble("range") > distance && Math.abs(kaoqinBean.getDouble("range")-distance)>0.00001) {
                                    obj = "考勤点（" + kaoqinBean.getString("name") + "）内可以签到";
                                    sign_point=kaoqinBean;
                                }
                            }else{
                                if(Math.abs(range-0)<=0.00001){//上一个考勤点的距离为0
                                    // 如果在打卡范围以内
                                    if (kaoqinBean.getDouble("range") > distance && Math.abs(kaoqinBean.getDouble("range")-distance)>0.00001) {
                                        obj = "考勤点（" + kaoqinBean.getString("name") + "）内可以签到";
                                        sign_point=kaoqinBean;
                                    }
                                }else
                                    if(range >distance && Math.abs(range-distance)>0.00001){
                                        if (kaoqinBean.getDouble("range") > distance && Math.abs(kaoqinBean.getDouble("range")-distance)>0.00001) {
                                            obj = "考勤点（" + kaoqinBean.getString("name") + "）内可以签到";
                                            sign_point=kaoqinBean;
                                        }
                                    }else{
                                        // 不比上一个考勤点近时不记录距离
                                        continue;
                                    }
                            }
                            // Every point that reaches this line records its distance, whether or
                            // not it was chosen, so later points must be nearer than it.
                            range=distance;
                        }

                    }
                }
            } catch (
                    JSONException e) {
                // A malformed entry ends the loop, and points already processed keep their result.
                e.printStackTrace();
            }

            sign_point.length();

            mBaiduMap.setMyLocationData(locData);
        }
    }

    /**
     * 设置定位的相关配置
     */
    private void setLocationOption() {
        // bd09ll coordinates match the LatLng values passed to the map and to DistanceUtil.
        // Address and description are requested because the labels and the sign record use them.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置定位模式为高精度
        option.setCoorType("bd09ll");
        // 返回百度经纬度坐标
        option.setIsNeedAddress(true);
        // 需要地址信息
        option.setIsNeedLocationDescribe(true);
        // 需要地址描述
        option.setEnableSimulateGps(false);
        // 2000 ms makes the client report fixes repeatedly rather than once.
        option.setScanSpan(2000);

        option.setOpenGps(true); // 打开gps

        option.setLocationNotify(true);

        option.setIgnoreKillProcess(false);

        option.SetIgnoreCacheException(false);

        mLocationClient.setLocOption(option);
    }

    private void addListener() {
        kaoqin_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recentres on the latest fix; before the first fix this does nothing.
                moveToCenter();
            }
        });

        kaoqin_qiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               try {
                   SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                   // getIMEI yields "imeinull" when the id is unavailable, so PhoneInfo is tried
                   // next. Only an empty result is turned back into "imeinull".
                   String imei = getIMEI(getBaseContext());
                   if("imeinull".equals(imei) || "".equals(imei)){
                       imei = PhoneInfo.getIMEI(getBaseContext());
                   }
                   if("".equals(imei) ){
                       imei = "imeinull";
                   }
                   // Keeps the last six characters, so "imeinull" becomes "einull". A value
                   // shorter than six characters throws here, is caught by the outer catch, and
                   // nothing is sent.
                   imei = imei.substring(imei.length() - 6, imei.length());

                   int isWithin=0;//是否在范围内
                   JSONObject actParam= DsClass.getActParamJson(TxActionMap.this);
                   // Unix time in seconds, passed to the API call.
                   String ts =String.valueOf(System.currentTimeMillis() / 1000);
                   //判断是否在考勤范围内
                   try {
                       LatLng latlng1 = new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude());
                       // The action's target point is read from DsClass data at ds →
                       // "tx_action|<id>" → _i → map. A missing step or an unparsable number
                       // throws, is caught, and leaves isWithin at 0.
                       double a=Double.parseDouble(DsClass.getInst().d.optJSONObject("ds").optJSONObject("tx_action|"+actParam.optString("id")).optJSONObject("_i").optJSONObject("map").optString("latitude"));
                       double b=Double.parseDouble(DsClass.getInst().d.optJSONObject("ds").optJSONObject("tx_action|"+actParam.optString("id")).optJSONObject("_i").optJSONObject("map").optString("longitude"));
                       LatLng latlng2 = new LatLng(a,b);
                       double distanced=DistanceUtil.getDistance(latlng1,latlng2);//得到距离考勤点的距离
                       // A fixed 500 m threshold, independent of the listener's per-point ranges.
                       // For example, 320 m gives isWithin 1 and 640 m gives 0.
                       if(distanced<500) {
                           isWithin = 1;
                       }
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
                   JSONObject position=new JSONObject();
                   // detail uses the same address fallback as the screen label. addTime is in
                   // seconds.
                   position.put("detail",mBDLocation.getAddrStr()==null?mBDLocation.getLocationDescribe():mBDLocation.getAddrStr())
                           .put("latitude",mBDLocation.getLatitude())
                           .put("longitude",mBDLocation.getLongitude())
                           .put("text",mBDLocation.getLocationDescribe())
                           .put("addTime",String.valueOf(System.currentTimeMillis()/1000))
                           .put("isWithin",isWithin);
                   JSONObject params=new JSONObject().put("id",actParam.optString("id"));
                   // Earlier positions are stored as a JSON string under _d.position. They are
                   // parsed into a new object, so the stored data itself is not modified here.
                   String positionStr=DsClass.getInst().d.optJSONObject("ds").optJSONObject("tx_action|"+actParam.optString("id")).optJSONObject("_d").optString("position");
                   //判断是否有position查询对象


                   if(positionStr!=null&&positionStr.length()>0){
                       JSONObject jsonObject=new JSONObject(positionStr);
                       // The key is the six-digit entry count plus one; for example, 3 entries
                       // give P000004. If that key exists, the loop tries count+1, count+2 and so
                       // on (i=1 repeats the first guess) until it finds a free key.
                       String key=String.format("%06d", jsonObject.length()+1);
                       for (int i=1;;i++){
                           if(jsonObject.has("P"+key)){
                               key=String.format("%06d", jsonObject.length()+i);
                           }else {
                               break;
                           }
                       }
                       jsonObject.put("P"+key,position.toString());
                       JSONObject positionEnd=new JSONObject();
                       params.put("position",jsonObject);
                   }else{
                       JSONObject jsonObject=new JSONObject();
                       // With no stored positions, the first key is always P000001. The value is
                       // the position serialized as a string.
                       String key=String.format("%06d",  jsonObject.length()+1);
                       jsonObject.put("P"+key,position.toString());
                       params.put("position",jsonObject);
                   }
                   params.put("dt_name","tx_action");
                   // Sends id, type, timestamp and params. The callback runs only on success, and
                   // on failure the activity stays open.
                   apiDS.txactionmap(actParam.optString("id"),actParam.optString("type"),ts,params).ok(new Function1<JSONObject, Unit>() {
                       @Override
                       public Unit invoke(final JSONObject jsonObject) {
                           final PagePara para = DsClass.getActPara(TxActionMap.this);
                           try {
                           // Looks up the calling page's data under m → supagename → suparam. It
                           // sets lastdl to 0 in its _status, then posts an "initdata" event for
                           // "page|param". Errors there are swallowed, and the activity closes
                           // either way.
                           final JSONObject db = DsClass.getInst().d.getJSONObject("m").getJSONObject(para.getSupagename()).getJSONObject(para.getSuparam());
                           if(!db.isNull("_status")){db.getJSONObject("_status").put("lastdl", 0);}
                           EventBus.getDefault().post(new MessageEvent("initdata",para.getSupagename()+"|"+para.getSuparam()));
                           }catch (Exception e){e.printStackTrace();}
                           finish();
                           return null;
                       }
                   });
               }catch (Exception e){e.printStackTrace();}




            }
        });

        kaoqin_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back arrow closes without sending anything.
                finish();
            }
        });

            }

    /**
     * Returns the telephony device id, or "imeinull" when READ_PHONE_STATE is missing, when the id
     * is null, or when the lookup throws.
     */
    public String getIMEI(Context context) {
        String ts = "imeinull";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return ts;
            }
            ts = telephonyManager.getDeviceId();
            return ts == null ? "imeinull" : ts;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ts;
    }

    /**
     * Animates to the latest fix at zoom 18 and hides any info window. It does nothing before the
     * first fix, and map errors are ignored.
     */
    private void moveToCenter() {
        // 尚未获取到定位
        if (mBDLocation == null) {
            return;
        } else {

            try {
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude())).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                mBaiduMap.hideInfoWindow();

            } catch (Exception e) {
            }
        }
    }
}
