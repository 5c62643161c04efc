/*
 * Shows a task's destination on an in-app map and hands navigation off to an external map app or a
 * web page. onCreateEx reads the destination address from the launch parameters, starts a
 * repeating location client and runs a city POI search. The search callback stores the first hit
 * in eNode and draws it, while MyLocationListener keeps sNode current. The gohere button calls
 * Gohere1, which needs eNode and, for the Amap app, also sNode, so it only works once those
 * asynchronous callbacks have filled them in. onDestoryEx tears down the location client, map
 * layer, map view and search.
 */
package com.pelsazo.ds.activity.waiqinqianming;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.xingdonghui.PackageManagerUtil;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.util.GPSUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;

public class WqgdDaohangActivity extends ActCompat {


    private BaiduMap  mBaiduMap ;
    PoiSearch mPoiSearch;
    private MapView mMapView;
    /**
     * Start point: the device's latest position. MyLocationListener sets it only when a fix
     * carries an address string, so it stays null until then.
     */
    LatLng sNode;
    /**
     * Destination: the first POI found for eAddress. It stays null if the search finds nothing,
     * and Gohere1 checks it before opening any navigation.
     */
    LatLng eNode;
    public LocationClient mLocationClient = null;
    public MyLocationListener myListener = new MyLocationListener();

    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    public static List<Activity> activityList = new LinkedList<Activity>();
    String sAddress="";
    /**
     * Raw destination address from the launch parameters. It drives the POI search and is the
     * URI-encoded destination name in every navigation URI.
     */
    String eAddress="";

    MapStatus mMapStatus;
    String _id="";
    private InfoWindow.OnInfoWindowClickListener listener=null;

    @Override
    public void onCreateEx() throws JSONException {
        // Reset so that Gohere1 treats both points as unknown until the location and search
        // callbacks set them.
        sNode=null;
        eNode=null;
        setContentView(R.layout.activity_wqgd_daohang);
        JSONObject jsonObject1;
        jsonObject1=  DsClass.getActParamJson(this);
        ImageView ts = (ImageView) findViewById(R.id.dt_fa_fanhui);
        ts.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
        // Each key of the parameter object is itself parsed as JSON object text. If several keys
        // carry addr0, the last one iterated wins, and a key that is not valid JSON throws
        // JSONException out of onCreateEx.
        Iterator<String> it=  jsonObject1.keys();

        while (it.hasNext()){

            String key=it.next();
            String val=key;
            JSONObject objs=new JSONObject(val);

            if(objs.has("addr0")){
                eAddress = objs.getString("addr0");
            }
        }
        TextView gohere=(TextView)findViewById(R.id.gohere);
        gohere.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Gohere1();
            }
        });

        try {
            mLocationClient = new LocationClient(getApplicationContext()); //声明LocationClient类
            // Once started, the client delivers fixes to MyLocationListener at the interval set in
            // setLocationOption. Exceptions here are only printed, which leaves sNode null, so the
            // Amap app path keeps showing the wait message.
            mLocationClient.registerLocationListener(myListener);    //注册监听函数
            setLocationOption();
            mLocationClient.start();
        }catch (Exception e){
            e.printStackTrace();
        }
        mMapView = (MapView) findViewById(R.id.ditu_map1);
        mMapView.showZoomControls(false);//隐藏百度默认的缩放按钮
        mMapView.removeViewAt(1);//把默认百度标志移除
         mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mPoiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener listener=  new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {

                // A null or not-found result leaves eNode null, so later taps on gohere show the
                // same message from Gohere1.
                if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    Toast.makeText(WqgdDaohangActivity.this, "没有查到该地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {//多个城市
                    result.getSuggestCityList().size();
                }

                if (result.error == SearchResult.ERRORNO.NO_ERROR) {//找到
                    if (result.getAllPoi().size() > 0) {


                        //添加marker和动画
                        HashMap<String, String> addr_value = new HashMap<String, String>();
                        addr_value.put("ItemTitle", result.getAllPoi().get(0).name);
                        addr_value.put("ItemText", result.getAllPoi().get(0).address);
                        addr_value.put("lat", String.valueOf(result.getAllPoi().get(0).location.latitude));
                        addr_value.put("lon", String.valueOf(result.getAllPoi().get(0).location.longitude));
                        // Only the first POI is used, and its coordinates become the destination
                        // for the marker and for every navigation intent.
                        LatLng node=new LatLng(result.getAllPoi().get(0).location.latitude,result.getAllPoi().get(0).location.longitude);
                        eNode=node;
                        //能搜到
                        addinitMark(25);

                    }
                }

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult result) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult result) {

            }
        };
        mPoiSearch.setOnGetPoiSearchResultListener(listener);
        try {
            if(eAddress.length()>0){
                // Everything before the first 市 is taken as the city, and the rest, starting at
                // that delimiter, is the keyword: "A市B路" gives city "A" and keyword "市B路". With no
                // 市 the whole address is the city and the keyword is empty. An address that is
                // only the delimiter splits to an empty array, which the length check skips.
                String[] cityname=eAddress.split("市");

                if(cityname.length>0){
                    String city=cityname[0];
                    String addr=eAddress.substring(city.length());

                    if(city.length()>0){
                        // The result arrives later in onGetPoiResult, so eNode is still null right
                        // after this call returns.
                        mPoiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(addr.trim()).pageNum(0));
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        mBaiduMap.setMyLocationEnabled(true);
        //点击地图时隐藏信息窗

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });

    }
    /**
     * Draws the destination marker and a circle of radius ddjl around eNode, then animates the
     * camera to it, so eNode must be set before the call. The marker carries a Bundle with index
     * -1 as extra info.
     */
    private  void addinitMark( int ddjl) {

        BitmapDescriptor eMarker = BitmapDescriptorFactory.fromResource(R.drawable.markend_slect);//终点

        MarkerOptions endMarker = new MarkerOptions().position(eNode).icon(eMarker);

        Marker marker = (Marker) (mBaiduMap.addOverlay(endMarker));

        //创建Bundle
        Bundle bundle = new Bundle();
        //给Bundle添加值
        bundle.putInt("index", -1);
        //将Bundle添加到Marker中去
        marker.setExtraInfo(bundle);
        LatLng center = eNode;
        int radius = ddjl;
        //设置圆形的边框颜色
        int strokeColor = Color.parseColor("#E06666");
        int fillColor = Color.parseColor("#01E06666");
        OverlayOptions option = new CircleOptions().center(center)
                .radius(radius).stroke(new Stroke(5, strokeColor))//设置圆形的边框粗细和颜色
                .fillColor(fillColor);//设置圆形的填充颜色
        mMapStatus = new MapStatus.Builder().target(eNode).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //在地图上显示圆
        mBaiduMap.addOverlay(option);
        //改变地图状态
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
    }


    private void Gohere1() {

        // Every navigation path uses eNode, so nothing is launched until the POI search has
        // succeeded.
        if (eNode==null){
            Toast.makeText(this,"没有查到该地址",Toast.LENGTH_SHORT).show();
            return;
        }
        // Preference order: the Baidu Map app, then the Amap app, then the Amap web page in a
        // browser.
        if (PackageManagerUtil.haveBaiduMap(getBaseContext())){
            openBaiduMapToGuide();
        }else if (PackageManagerUtil.haveGaodeMap(getBaseContext())){
            // The Amap route URI needs a start point, so this branch waits for the first located
            // fix. The Baidu and browser paths need only the destination.
            if (sNode!=null){
                openGaodeMapToGuide();
            }else {
                Toast.makeText(this,"正在获取定位信息,请稍后",Toast.LENGTH_SHORT).show();
            }
        }else {
            openBrowserToGuide();
        }
    }

    /**
     * Runs after the client is constructed and before start(). Requesting bd09ll puts sNode in the
     * system that the Amap paths convert from with GPSUtil.bd09_To_Gcj02.
     */
    private void setLocationOption(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        int span=1000;
        // 1000 × 1 = 1000 ms between location requests, so sNode is refreshed about once a second
        // while the page is open.
        option.setScanSpan(span*1);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setNeedDeviceDirect(true);//可选，设置是否需要设备方向结果
        option.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认杀死
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤gps仿真结果，默认需要

        mLocationClient.setLocOption(option);
    }
    //实现BDLocationListener接口
    private  class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
               // locData is built before the address check, but it is applied only when
               // getAddrStr() is non-null. A fix without an address changes neither sNode nor the
               // location dot.
               MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getDirection())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
               sAddress=location.getAddrStr();
               if (sAddress==null){
                   return;
               }
         sNode = new LatLng(location.getLatitude(), location.getLongitude());
            mBaiduMap.setMyLocationData(locData);

        }

    }

    @Override
    public void onDestoryEx() {
        //退出时销毁定位
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        //关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mPoiSearch.destroy();
    }
    //通过浏览器打开高德网页导航
    private void openBrowserToGuide() {
        // The converter takes longitude first and returns longitude in [0] and latitude in [1],
        // matching the lon,lat order of the to parameter.
        double[] bd_data=GPSUtil.bd09_To_Gcj02(eNode.longitude,eNode.latitude);
        Uri uri = Uri.parse("http://uri.amap.com/navigation?to="+bd_data[0]+","+bd_data[1]+","+Uri.encode(eAddress)+"&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
    /**
     * 打开百度地图客户端导航,使用intents的方式
     */
    private void openBaiduMapToGuide(){

        Intent intent = new Intent();
        // eNode is passed without conversion, unlike the Amap paths. The address is URI-encoded so
        // that characters such as | or & inside it cannot split the query.
        intent.setData(Uri.parse("baidumap://map/direction?destination="+"name:"+Uri.encode(eAddress)+"|latlng:"+eNode.latitude+","+eNode.longitude+"&mode=transit&sy=3&index=0&target=1"));
        startActivity(intent);
    }
    //调用高德地图App进行导航
    private void openGaodeMapToGuide(){

        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // Both points are converted. slat and slon take indexes 1 and 0 because the converter
        // returns longitude first.
        double[] bd_data=GPSUtil.bd09_To_Gcj02(sNode.longitude,sNode.latitude);
        double[] bd_data2=GPSUtil.bd09_To_Gcj02(eNode.longitude,eNode.latitude);
        intent.setData(Uri.parse("androidamap://route?sourceApplication=amap&slat="+bd_data[1]+"&slon="+bd_data[0]+"&dlat="+bd_data2[1]+"&dlon="+bd_data2[0]+"&dname="+Uri.encode(eAddress)+"&dev=0&t=1"));
        startActivity(intent);
    }
}
