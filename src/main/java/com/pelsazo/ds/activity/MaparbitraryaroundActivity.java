/*
 * Shows a map centred on the device's location or on a searched place, and draws nearby customers
 * within a radius picked from a spinner. The location listener sets the device position sNode and,
 * on its first fix, the centre eNode. A POI search that is picked from the list moves eNode
 * instead. A spinner choice re-centres and zooms the map, then NetMapList clears it, redraws the
 * centre marker and circle, and asks apiDS for customers, whose markers addMarkView stores by
 * index into jsonArray. Tapping a customer marker opens an info window that leads to that
 * customer's page. The go-here button hands eNode to an installed navigation app, or to a web
 * route.
 */
package com.pelsazo.ds.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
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
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.xingdonghui.PackageManagerUtil;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.view.xclcharts.common.DensityUtil;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.util.GPSUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.df;

/**
 * 地图周边客户：定位、POI 搜索，并按所选范围显示周边客户
 */
public class MaparbitraryaroundActivity extends ActCompat implements OnGetSuggestionResultListener {
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    public static List<Activity> activityList = new LinkedList<Activity>();

    private ArrayAdapter adapter;
    private Spinner spinner;


    private MapView mMapView;
    private BaiduMap mBaiduMap;


    //定位
    LatLng sNode = null;
    /**
     * Centre of the customer query and the navigation destination; it stays null until the first
     * usable location fix or a picked POI.
     */
    LatLng eNode = null;
    String sAddress = "";
    String eAddress = "";

    //声明LocationClient类
    public LocationClient mLocationClient = null;

    //自定义监听
    public MyLocationListener myListener = new MyLocationListener();
    /**
     * Rebuilt by addinitMark on each call.
     */
    MapStatus mMapStatus;


    /**
     * Customers from the latest drawn response; a marker's "index" extra points into this array,
     * so it must stay in step with the markers on the map.
     */
    JSONArray jsonArray = new JSONArray();

    /**
     * initview runs whether or not permission is already granted, so the location client starts at
     * once; on grant, onRequestPermissionsResult restarts it.
     */
    @Override
    public void onCreateEx() {
        setContentView(R.layout.maparbitraryaround);

        // Both coarse and fine location must be granted; if either is missing the dialog is shown,
        // and its close button does nothing.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            //有权限
        } else {
            //没有权限

            new android.support.v7.app.AlertDialog.Builder(this).setTitle("权限申请").setCancelable(false).setMessage("需要获取您当前的位置信息," +
                    "我们需要访问您的位置信息权限")
                    .setPositiveButton("授权", (dialog, which) -> {
                        //请求定位权限
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                    }).setNegativeButton("关闭", (dialog, which) -> {
            }).show();

        }
        initview();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @android.support.annotation.NonNull String[] permissions,
                                           @android.support.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the one passed from the dialog. Location is restarted whatever
        // grantResults contains.
        if (requestCode == 1) {
            //定位权限申请返回后重新启动定位
            mLocationClient.stop();
            mLocationClient.start();
        }
    }


    /**
     * Wires every view and service, so it must run before any listener can fire: the spinner,
     * location and marker handlers all use mBaiduMap, which is assigned later in this method.
     */
    private void initview() {

        ((ImageView) findViewById(R.id.dt_fa_fanhui)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.gohere)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Gohere1();
            }
        });


        // Entries come from R.array.map_limit, and the switch below assumes they are in the order
        // of its seven cases, positions 0 to 6.
        spinner = (Spinner) findViewById(R.id.spinner1);
        adapter = ArrayAdapter.createFromResource(this, R.array.map_limit, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.i("a", (String) adapter.getItem(position));
                // Selections made before eNode exists are ignored; nothing is queued for later.
                if (eNode == null) return;

                LatLng ll = new LatLng(eNode.latitude, eNode.longitude);

                // Each position pairs a zoom level with a query radius, and the radius is also
                // used for the drawn circle. For example, position 2 gives zoom 15 and radius
                // 1000, so NetMapList draws a 1000 circle and requests customers with scope 1000.
                switch (position) {
                    // Radius 0 draws only the centre marker and makes no network request, because
                    // NetMapList only calls the API when scope > 0.
                    case 0:
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(ll, 17));
                        NetMapList(eNode.latitude, eNode.longitude, 0);
                        break;
                    case 1:
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(ll, 16));
                        NetMapList(eNode.latitude, eNode.longitude, 500);
                        break;
                    case 2:
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(ll, 15));
                        NetMapList(eNode.latitude, eNode.longitude, 1000);
                        break;
                    case 3:
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(ll, 14));
                        NetMapList(eNode.latitude, eNode.longitude, 2000);
                        break;
                    case 4:
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(ll, 13));
                        NetMapList(eNode.latitude, eNode.longitude, 5000);
                        break;
                    case 5:
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(ll, 12));
                        NetMapList(eNode.latitude, eNode.longitude, 10000);
                        break;
                    case 6:
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(ll, 9));
                        NetMapList(eNode.latitude, eNode.longitude, 100000);
                        break;
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        //定位
        try {
            //声明LocationClient类
            mLocationClient = new LocationClient(getApplicationContext());
            //注册监听函数
            mLocationClient.registerLocationListener(myListener);
            setLocationOption();
            //开始定位
            mLocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();

        }

        mMapView = findViewById(R.id.ditu_map1);
        mMapView.showZoomControls(false);
        mMapView.removeViewAt(1);

        // mBaiduMap must be set before any location fix arrives, because MyLocationListener writes
        // to it.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        mBaiduMap.setMyLocationEnabled(true);


        InitMarkClick();


        // A tap on empty map closes any customer info window opened by the marker listener.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });


        mPoiSearch = PoiSearch.newInstance();
        mSearch = GeoCoder.newInstance();


        // Holds POI search results; it stays hidden until suggestions arrive and hides again once
        // a row is chosen.
        listView = findViewById(R.id.list_poi);//Poi搜索结果显示
        //获取地址联想类
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);

        //定位
        try {
            //声明LocationClient类
            if (mLocationClient != null) {
                // The client created above is detached and stopped first, so only one client
                // delivers fixes to myListener.
                mLocationClient.unRegisterLocationListener(myListener);
                mLocationClient.stop();
            }
            mLocationClient = new LocationClient(getApplicationContext());
            //注册监听函数
            mLocationClient.registerLocationListener(myListener);
            setLocationOption();
            //开始定位
            mLocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();

        }


        mylist = new ArrayList<HashMap<String, String>>();
        OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {

            @Override
            public void onGetPoiDetailResult(final PoiDetailResult result) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult result) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }

            // Results come both from search() and from the city retry below, since both use
            // mPoiSearch with this listener.
            @Override
            public void onGetPoiResult(PoiResult result) {
                if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    Toast.makeText(MaparbitraryaroundActivity.this, "没有查到该地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // For an ambiguous keyword, the same keyword is searched again in the first
                // suggested city; the new result returns through this method.
                if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

                    // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
                    if (result.getSuggestCityList().size() > 0) {

                        mPoiSearch.searchInCity((new PoiCitySearchOption())
                                .city(result.getSuggestCityList().get(0).city)
                                .keyword(mEditSearchUser.getText().toString().trim())
                                .pageNum(0));
                    }

                }
                // On success mylist is rebuilt from scratch, with one map per POI: name, address,
                // and latitude and longitude stored as strings for setData to parse back.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    mylist.clear();

                    for (int i = 0; i < result.getAllPoi().size(); i++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("ItemTitle", result.getAllPoi().get(i).name);
                        map.put("ItemText", result.getAllPoi().get(i).address);
                        map.put("lat", String.valueOf(result.getAllPoi().get(i).location.latitude));
                        map.put("lon", String.valueOf(result.getAllPoi().get(i).location.longitude));
                        mylist.add(map);
                    }
                    setListView();

                }
            }
        };

        // Positions in this list match mylist, because setListView binds the adapter directly to
        // mylist.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                try {

                    setData(mylist.get(position));
                } catch (Exception e) {
                    df.logException(e);
                }
            }
        });
        listView.setVisibility(View.GONE);

        mPoiSearch.setOnGetPoiSearchResultListener(listener);

        mEditSearchUser = findViewById(R.id.editText);
        sugAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line);
        mEditSearchUser.setAdapter(sugAdapter);
        // Suggestions are offered after a single typed character.
        mEditSearchUser.setThreshold(1);
        mEditSearchUser.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // Empty text, for example after clearing the field, requests no suggestions.
                if (cs.length() <= 0) {
                    return;
                }
                /**
                 * 使用建议搜索服务获取建议列表，结果在onGetSuggestionResult()中更新
                 */
                mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                        .keyword(cs.toString())
                        .city(mEditCityName.getText().toString()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        //when position be clicked search for the user select
        mEditSearchUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Choosing a suggestion fills the field, so search() uses that suggestion as the
                // keyword.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                search();
            }
        });

        mEditCityName = findViewById(R.id.editText1);
        // The city starts empty, so search() refuses to run until the user types one.
        mEditCityName.setText("");
        mEditCityName.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter triggers a search, so one press searches once, not
                // twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                    // Returning false in both branches leaves the key event to other handlers as
                    // well.
                    return false;
                } else {
                    return false;
                }
            }
        });





    }

    /**
     * Info windows are built only for customer markers; centre markers, and any marker with no
     * extra info, are skipped.
     */
    private void InitMarkClick() {
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                // Every marker but the first of the two centre markers carries an "index" in its
                // extra info. It is -1 for the centre and otherwise a position in the current
                // jsonArray.
                Bundle Bundle = marker.getExtraInfo();
                if (Bundle == null) return false;
                // getInt returns 0 for a missing key, so any marker with a bundle but no "index"
                // would map to the first customer.
                final int index = Bundle.getInt("index");

                TextView Mapinfo = new TextView(getContext());
                Mapinfo.setBackgroundResource(R.drawable.rectangle_bg_grey_grey);
                Mapinfo.setPadding(30, 20, 30, 20);
                Mapinfo.setMaxWidth(DensityUtil.dip2px(getContext(), 300));

                // -1 marks the centre marker set by addinitMark, which has no customer row.
                if (index == -1) return false;

                try {
                    // If the index lies outside jsonArray, the exception is logged and the window
                    // still opens with empty text.
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    Mapinfo.setText(jsonObject.optString("cu_name") + "\n" + jsonObject.optString("address"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // The listener captures index, and jsonArray is read again on click, so a newer
                // response that replaces jsonArray changes which row the index points to.
                listener = new InfoWindow.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick() {
                        try {
                            // The page argument is built as "_id=" followed by db_name, a "|", and
                            // id, from the customer row.
                            PageManage.view.go(MaparbitraryaroundActivity.this, "_id=" + jsonArray.getJSONObject(index).optString("db_name") + "|" + jsonArray.getJSONObject(index).optString("id"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mBaiduMap.hideInfoWindow();
                    }
                };


                // The text view is rendered to a bitmap and placed at the marker's position,
                // shifted by -47 on the y axis.
                InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(Mapinfo), marker.getPosition(), -47, listener);

                mBaiduMap.showInfoWindow(mInfoWindow);

                return false;
            }
        });
    }

    /**
     * Counts NetMapList calls; each callback compares its own number with this to tell whether it
     * is still the latest request.
     */
    private int requests;

    /**
     * lat and lon arrive in that order but are passed to the API as lon, lat.
     */
    private void NetMapList(final double lat, final double lon, final int scope) {
        // Clearing removes old customers, centre markers and info windows, so the centre is
        // redrawn right after.
        mBaiduMap.clear();
        // Only the answer to the latest call draws: an earlier one landing after this clear would
        // add its customers again.
        final int request = ++requests;

        addinitMark(scope);

        if (scope > 0) {
            apiDS.funzhoubiankehu(lon, lat, scope)
                    .ok(object -> {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("a", String.valueOf(object));
                                if (request != requests) return;
                                try {
                                    addMarkView(object);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        return null;
                    });
        }


    }

    /**
     * Draws a centre marker (index -1) and a circle of radius scope around eNode, so eNode must be
     * non-null. The camera is animated to eNode only on the first call, because status is never
     * reset afterwards.
     */
    private void addinitMark(int scope) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.team_star);

        OverlayOptions options = new MarkerOptions().position(eNode).icon(bitmap);
        mBaiduMap.addOverlay(options);

        Marker marker = (Marker) mBaiduMap.addOverlay(options);

        Bundle bundle = new Bundle();
        bundle.putInt("index", -1);
        marker.setExtraInfo(bundle);

        // The fill colour uses the stroke's RGB with a near-zero alpha byte, so the circle's
        // inside is almost transparent.
        CircleOptions circleOptions = new CircleOptions()
                .center(eNode).radius(scope)
                .stroke(new Stroke(5, Color.parseColor("#E06666")))
                .fillColor(Color.parseColor("#01E06666"));
        mBaiduMap.addOverlay(circleOptions);

        mMapStatus = new MapStatus.Builder().target(eNode).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        if (status == null) {
            status = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mBaiduMap.addOverlay(circleOptions);

            mBaiduMap.animateMapStatus(status);
        }


    }


    /**
     * Replaces jsonArray with the response's "data" array, so marker indexes always refer to the
     * newest customer list.
     */
    private void addMarkView(JSONObject json) throws JSONException {


        jsonArray = json.optJSONArray("data");

        if (jsonArray.length() == 0) {
            Toast.makeText(getContext(), "周围没有其他客户", Toast.LENGTH_SHORT).show();
        } else {
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_marker);

            // One shared bitmap is used for every customer marker, and each marker's "index"
            // equals its position in jsonArray.
            for (int i = 0; i < jsonArray.length(); i++) {


                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // optDouble gives NaN for a missing field, because that is org.json's default for
                // optDouble.
                LatLng point = new LatLng(jsonObject.optDouble("latitude"), jsonObject.optDouble("longitude"));

                OverlayOptions options = new MarkerOptions().position(point).icon(bitmap);


                Marker marker = (Marker) mBaiduMap.addOverlay(options);

                Bundle bundle = new Bundle();
                bundle.putInt("index", i);
                marker.setExtraInfo(bundle);

            }


        }

    }


    /**
     * The destination is always eNode. The app is chosen in a fixed order: the one found by
     * haveBaiduMap, then the one found by haveGaodeMap, then a browser.
     */
    private void Gohere1() {
        if (eNode == null) {
            Toast.makeText(this, "正在获取定位信息,请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        // When the centre is still the device position, for example with no POI picked, there is
        // nowhere to route to.
        if (sNode != null && eNode.latitude == sNode.latitude &&
                eNode.longitude == sNode.longitude) {

            Toast.makeText(MaparbitraryaroundActivity.this, "就在原地不要走动", Toast.LENGTH_SHORT).show();
            return;
        }

        if (PackageManagerUtil.haveBaiduMap(getBaseContext())) {
            openBaiduMapToGuide();
        } else if (PackageManagerUtil.haveGaodeMap(getBaseContext())) {
            // Only this branch needs sNode, because its URI carries the start point; the other two
            // pass only the destination.
            if (sNode == null) {
                Toast.makeText(this, "正在获取定位信息,请稍后", Toast.LENGTH_SHORT).show();
                return;
            }
            openGaodeMapToGuide();

        } else {
            openBrowserToGuide();
        }

    }


    /**
     * Only configures mLocationClient, so it must run after the client is created and before
     * start(); option changes made after start are not shown to take effect here.
     */
    private void setLocationOption() {
        //设置定位相关参数
        LocationClientOption option = new LocationClientOption();
//可选，LocationMode，高精度定位模式：Hight_Accuracy，低功耗定位模式：Battery_Saving，仅设备（Gps）定位模式：Device_Sensors。默认为高精度模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度，LocationMode.Hight_Accuracy：高精度；LocationMode. Battery_Saving：低功耗；LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02，gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标；海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setScanSpan(1000);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);
        //可选，设置是否使用gps，默认false
        option.setNeedDeviceDirect(true);
        //可选，设置是否需要设备方向结果
        option.setLocationNotify(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);
//可选，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);
        //可选，定位SDK内部是一个Service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setEnableSimulateGps(false);
        //可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        mLocationClient.setLocOption(option);
    }

    /**
     * Location is detached and stopped before the map is destroyed, since MyLocationListener
     * writes to mBaiduMap on each fix.
     */
    @Override
    public void onDestoryEx() {
        // 退出时销毁定位
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mPoiSearch.destroy();
        mSuggestionSearch.destroy();
    }


    /**
     * Converts eNode from the map's bd09 coordinates to gcj02 before building a web route URL. The
     * helper takes longitude first and returns [longitude, latitude].
     */
    private void openBrowserToGuide() {
        double[] lon = GPSUtil.bd09_To_Gcj02(eNode.longitude, eNode.latitude);
        Uri t = Uri.parse("http://uri.amap.com/navigation?to=" + lon[0] + "," + lon[1] +
                "," + Uri.encode(eAddress) + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, t);
        startActivity(intent);

    }

    private void openBaiduMapToGuide() {
        Intent intent = new Intent();
        // The Baidu map SDK's own app takes bd09 latitude,longitude directly, so no conversion is
        // needed here.
        intent.setData(Uri.parse("baidumap://map/direction?destination=name:" + Uri.encode(eAddress) + "|latlng:" + eNode.latitude + "," + eNode.longitude + "&mode=transit&sy=3&index=0&target=1"));
        startActivity(intent);

    }

    private void openGaodeMapToGuide() {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        // Both ends are converted. Index 1 is latitude and index 0 is longitude, as the slat/slon
        // and dlat/dlon parameters show.
        double[] lon = GPSUtil.bd09_To_Gcj02(sNode.longitude, sNode.latitude);
        double[] lon1 = GPSUtil.bd09_To_Gcj02(eNode.longitude, eNode.latitude);


        Uri t = Uri.parse("androidamap://route?sourceApplication=amap&slat=" + lon[1] + "&slon=" + lon[0] +
                "&dlat=" + lon1[1]
                + "&dlon=" + lon1[0] + "&dname=" + Uri.encode(eAddress) + "&dev=0&t=1");
        intent.setData(t);

        startActivity(intent);

    }


    private ProgressDialog progressDialog;

    //定位SDK监听函数
    private class MyLocationListener implements BDLocationListener {

        /**
         * Fixes arrive every 1000 ms (setScanSpan) while the client runs; search() stops it.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            // A fix without an address string is dropped whole, so neither sNode nor the map's
            // location dot is updated for it.
            sAddress = location.getAddrStr();
            if (sAddress == null) return;

            sNode = new LatLng(location.getLatitude(), location.getLongitude());
            // Only the first usable fix sets the centre; after that, eNode changes only through
            // setData, so device movement does not move the search centre.
            if (eNode == null) eNode = sNode;

            mBaiduMap.setMyLocationData(locData);




            // Radius 0 draws only the centre marker, plus on the first call the camera move to
            // eNode.
            addinitMark(0);


        }

    }

    @Override
    public void onResumeEx() {

    }


    /**
     * Shared by search() and the ambiguous-keyword retry; both results go to the listener set in
     * initview.
     */
    PoiSearch mPoiSearch;
    private SuggestionSearch mSuggestionSearch = null;
    GeoCoder mSearch;



    private AutoCompleteTextView mEditSearchUser;
    private EditText mEditCityName;
    private ListView listView;
    private ArrayAdapter<String> sugAdapter = null;
    private List<String> suggest;
    private String cityname;


    /**
     * Rows of POI results with keys ItemTitle, ItemText, lat and lon, read by setListView and
     * setData.
     */
    ArrayList<HashMap<String, String>> mylist;

    /**
     * Stops location updates first, so later fixes do not redraw the centre marker over the search
     * results.
     */
    private void search() {
        mLocationClient.stop();
        String keyword = mEditSearchUser.getText().toString().trim();
        String cityName = mEditCityName.getText().toString().trim();

        if (TextUtils.isEmpty(cityName)) {
            Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty keyword falls back to the city name; for example, city "X" with no keyword
        // searches city X for "X".
        if (TextUtils.isEmpty(keyword)) {
            keyword = cityName;
        }

        mPoiSearch.searchInCity((new PoiCitySearchOption())
                .city(cityName)
                .keyword(keyword)
                .pageNum(0));
    }

    /**
     * Binds ItemTitle and ItemText of each mylist row to the two text views of map_poi_view. A new
     * adapter is made on each call, so the list always shows the current mylist.
     */
    void setListView() {
        String[] from = {"ItemTitle", "ItemText"};
        int[] to = {R.id.textView7, R.id.textView11};
        SimpleAdapter slistItemAdapter = new SimpleAdapter(this, mylist, R.layout.map_poi_view, from, to);
        listView.setAdapter(slistItemAdapter);
    }

    /**
     * Throws if lat or lon is missing or not a number, and the list click handler logs it. In that
     * case eNode and the map keep their previous values, because the list is hidden first and
     * nothing else has changed yet.
     */
    void setData(HashMap<String, String> data) throws Exception{
        listView.setVisibility(View.GONE);

        eNode = new LatLng(Double.valueOf(data.get("lat")), Double.valueOf(data.get("lon")));
        // The map is cleared before the new centre is drawn, so customers from the old centre
        // disappear.
        mBaiduMap.clear();
        addinitMark(0);

        // Resets the range to its first entry, which is radius 0 and zoom 17, and drops the
        // previous radius choice.
        spinner.setSelection(0);



    }

    /**
     * Replaces the search field's adapter each time, because the constructor takes the fresh
     * suggestion list.
     */
    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        if (res == null || res.getAllSuggestions() == null) {
            return;
        }
        suggest = new ArrayList<String>();
        for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
            // Suggestions with a null key are skipped so the adapter holds only real strings.
            if (info.key != null)
                suggest.add(info.key);
        }
        sugAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, suggest);
        mEditSearchUser.setAdapter(sugAdapter);
        sugAdapter.notifyDataSetChanged();
        // Showing the list here makes the POI rows from the last search visible again whenever new
        // suggestions arrive.
        listView.setVisibility(View.VISIBLE);

    }

    private InfoWindow.OnInfoWindowClickListener listener = null;
    /**
     * Set on the first addinitMark call and never cleared, so the animated camera move happens
     * only once.
     */
    MapStatusUpdate status = null;


}
