/*
 * Lets the user pick a location on a Baidu map and hands the choice back as an activity result,
 * also writing it into a field through DsClass. The choice is either the device's current fix or a
 * POI from a keyword search. init() wires the views and starts a Baidu LocationClient. The first
 * location callback stores the fix, stops the client and calls searchby, which compares the fix
 * with a stored customer position and then runs searchByTianditu. That search fetches POI JSON,
 * passes each POI's coordinates through CoordinateConverter and refills listpoi, which feeds the
 * RecyclerView adapter; keyword history is kept in SharedPreferences. The shared fields mLocation,
 * dizhiStr, nameStr, morenlolatitude, morenlolongitude and isWithin are filled by these callbacks
 * and read when the user confirms.
 */
package com.pelsazo.ds.activity.xingdonghui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.activity.dingwei.SpinnerAdapter;
import com.pelsazo.ds.activity.xingdonghui.adapter.BaiduPoiAdapter;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.CoordinateConverter;
import com.pelsazo.ds.util.LocationHelper;
import com.pelsazo.hyquick.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.df;

/**
 * 地图选择位置
 */
public class XuanzedituActivity extends ActCompat implements View.OnClickListener {

    private BaiduMap mBaiduMap;
    private MapView mMapView;
    LocationClient mLocationClient;
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    BaiduPoiAdapter dituadapter;

    /**
     * Backing list for dituadapter. searchByTianditu clears and refills it in place and hands it
     * to the adapter again through setdatas, and the POI item click reads the tapped position from
     * it.
     */
    List<PoiInfo> listpoi = new ArrayList<>();


    PoiSearch mPoiSearch;

    private static final int LOCATION_PERMISSION_CODE = 100;

    private LocationHelper locationHelper;
    private LocationListener locationListener;
    private LocationManager locationManager;

    /**
     * Activity parameters from DsClass; their "_id" and "en" values name the field that receives
     * the chosen location JSON.
     */
    JSONObject pjson;

    /**
     * Last fix from MyLocationListener. It is null until the first callback, and every keyword
     * search is skipped while it is null.
     */
    BDLocation mLocation;

    /**
     * Address and location description of the last fix. The confirm button and the
     * customer-address request send these, so they are null before the first fix.
     */
    String dizhiStr;
    String nameStr;

    /**
     * Coordinates of the last fix as boxed Doubles. Before the first fix they are null, and
     * String.valueOf turns them into the text "null" in the result JSON.
     */
    Double morenlolatitude;
    Double morenlolongitude;

    TextView dizhi, name, dao, chang, pu, xie, xiao;

    EditText searchView;
    /**
     * Current search keyword. It starts empty, init() presets it to the newest history entry, and
     * the first search after a fix uses it.
     */
    String mKeyWord = "";

    /**
     * Search history, newest first, capped at 10 entries by the update in searchByTianditu, and
     * persisted as one string joined with ",,,,".
     */
    List<String> lishiArr = new ArrayList<>();
    ListView lishirecyview;

    /**
     * Stays 0 unless searchby finds a stored customer position less than 500 m from the fix, or
     * the user confirms the fix as the customer position; it is sent as "0" or "1".
     */
    private int isWithin = 0;//是否在定位范围内

    /**
     * Record id from the intent extras. It is the key into the DsClass "ds" data and is tested by
     * b_log_poi, so the caller must supply it.
     */
    String _id = null;


    /**
     * Requests fine location if it is not granted, reads the parameters and wires the confirm
     * button. It then builds the views and starts locating through init() before showing the
     * spinner. init() must run before the setText below because it assigns searchView and may
     * preset mKeyWord from history.
     */
    @Override
    public void onCreateEx() {
        setContentView(R.layout.activity_xuanzeditu);
        //授权定位
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {//未授权
            // Asks with request code 0x100; init() below starts the location client whatever the
            // outcome of this request.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0x100);
        }
        pjson = DsClass.getActParamJson(this);
        // getExtras() is dereferenced without a check, so starting this activity without extras
        // throws here.
        _id = getIntent().getExtras().getString("_id");

        dizhi = findViewById(R.id.Poitem_address);
        name = findViewById(R.id.Poitem_name);

        LinearLayout queding = findViewById(R.id.queshengdedizhi);
        // Confirms the current fix. It packs the fix and the range flag into a JSON string, writes
        // it into the field named by pjson, updates the b_log fields, and returns it under "map"
        // with RESULT_OK.
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();

                Map map = new HashMap();
                map.put("addTime", HttpUtil.getTime());
                map.put("detail", dizhiStr);
                map.put("latitude", String.valueOf(morenlolatitude));
                map.put("longitude", String.valueOf(morenlolongitude));
                map.put("text", nameStr);
                map.put("isWithin", String.valueOf(isWithin));
                // Example: a fix at 39.9, 116.4 gives latitude "39.9" and longitude "116.4" as
                // strings, next to isWithin "0" or "1" and the stored address and description
                // texts.
                String val = new JSONObject(map).toString();

                try {
                    // A failure to store the field is only printed; the activity still returns the
                    // result and finishes.
                    DsClass.getInst().SetFieldVal(pjson.optString("_id"), pjson.optString("en"), val);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //赋值标签落地
                b_log_poi(morenlolongitude, morenlolatitude, dizhiStr);


                bundle.putSerializable("map", val);// (通过Bundle传递的数据)
                intent.putExtras(bundle);// 把bundle放入intent中
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        init();


        /**
         *设置定位中弹框
         */
        buildProgressDialog();

        // Shows the keyword preset from history, so the first search after a fix visibly uses it.
        searchView.setText(mKeyWord);
        // 定位结果尚未返回时由定位回调发起搜索
        if (mLocation != null) {
            searchByTianditu(
                    mLocation.getLatitude(),
                    mLocation.getLongitude(),
                    mKeyWord);
        }
    }

    private ProgressDialog progressDialog;

    /**
     * Creates the spinner dialog once and reuses it. Only the success and failure callbacks of
     * searchByTianditu dismiss it, or the user since it is cancelable, so it stays up until the
     * first fix has led to a search.
     */
    public void buildProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("定位中...");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * Dismisses only when showing, so both search callbacks can call it without checking first.
     */
    public void cancelProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Binds the back button, map, POI list, search box and history list, loads stored history, and
     * finally starts locating. The search listeners read mLocation, so a keyword entered before
     * the first fix is not sent from here; the location callback takes it up through mKeyWord.
     */
    private void init() {
        ImageView exit = findViewById(R.id.dtdw_fa_fanhui);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mMapView = findViewById(R.id.ditu_map);
        mMapView.showZoomControls(false);
        mMapView.removeViewAt(1);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // The adapter holds listpoi; searches change that list and pass it again through setdatas.
        dituadapter = new BaiduPoiAdapter(getBaseContext(), listpoi);
        recyclerView = findViewById(R.id.ditu_rec);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setAdapter(dituadapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);


        searchView = findViewById(R.id.search_edit);

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter key; returning
                // true consumes the event so the box does not treat it further.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null
                                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    mKeyWord = searchView.getText().toString();
                    lishirecyview.setVisibility(View.GONE);
                    // mLocation is assigned only in MyLocationListener, so this search uses the
                    // last fix received. Before the first fix, that callback runs the search with
                    // this keyword.
                    if (mLocation != null) {
                        searchByTianditu(
                                mLocation.getLatitude(),
                                mLocation.getLongitude(),
                                mKeyWord);
                    }

                    return true;
                }
                return false;
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing hides the history list. Clearing the text does not show it again; only
                // the tishi toggle does.
                if (s.length() > 0) {
                    lishirecyview.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // History is read only on API 26+, matching the write path, which uses String.join.
        // Example: a stored "cafe,,,,bank" gives lishiArr [cafe, bank] and presets mKeyWord to
        // "cafe".
        SharedPreferences shared = df.getAppContext().getSharedPreferences("lishi", Context.MODE_PRIVATE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String viss = shared.getString("lishi", "");
            if (viss.length() > 0) {

                String[] strArr = viss.split(",,,,");
                if (strArr.length > 0) {
                    mKeyWord = strArr[0];
                    for (int i = 0; i < strArr.length; i++) {
                        lishiArr.add(strArr[i]);
                    }
                }
            }

        }
        // The history list starts hidden and is shown or hidden by the tishi toggle below.
        lishirecyview = findViewById(R.id.lishirec);
        lishirecyview.setVisibility(View.GONE);
        lishirecyview.setAdapter(new SpinnerAdapter(this, lishiArr));
        lishirecyview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Picking a history entry runs the search right away, without the IME search
                // action (before the first fix, the location callback runs it).
                searchView.setText(lishiArr.get(position));
                mKeyWord = lishiArr.get(position);
                if (mLocation != null) {
                    searchByTianditu(
                            mLocation.getLatitude(),
                            mLocation.getLongitude(),
                            mKeyWord);
                }

            }
        });

        findViewById(R.id.tishi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the history list; the search listeners hide it again when a search
                // starts or text is typed.
                if (lishirecyview.getVisibility() == View.GONE) {
                    lishirecyview.setVisibility(View.VISIBLE);
                } else {
                    lishirecyview.setVisibility(View.GONE);
                }
            }
        });

        /**
         *地图poi标注
         */
        //RecyclerViewAdapter
        dituadapter.setOnItemClickListener(new BaiduPoiAdapter.MapClickListen() {
            @Override
            public void onItemClick(View view, int position) {
                // Choosing a POI returns that POI instead of the fix, using the same JSON keys as
                // the confirm button. Detail, text and coordinates come from listpoi at the tapped
                // position, but isWithin still reflects the device fix, not the POI.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();

                Map map = new HashMap();
                map.put("addTime", HttpUtil.getTime());
                map.put("detail", listpoi.get(position).address);
                map.put("latitude", String.valueOf(listpoi.get(position).location.latitude));
                map.put("longitude", String.valueOf(listpoi.get(position).location.longitude));
                map.put("text", listpoi.get(position).name);
                map.put("isWithin", String.valueOf(isWithin));
                String val = new JSONObject(map).toString();

                try {
                    DsClass.getInst().SetFieldVal(pjson.optString("_id"), pjson.optString("en"), val);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //赋值标签落地
                b_log_poi(listpoi.get(position).location.longitude,
                        listpoi.get(position).location.latitude,
                        (String) map.get("detail"));


                //修改地址
                try {
                    // Also sends the POI's address followed by its name as the customer address
                    // for the cu_id read through getds_d(_id). The reply is ignored, and finish()
                    // below does not wait for it.
                    apiDS.funupCustomerAddr(DsClass.getInst().getds_d(_id).optString("cu_id"),
                            listpoi.get(position).address + listpoi.get(position).name)
                            .activity(getApplicationContext())
                            .ok(object -> null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                bundle.putSerializable("map", val);// (通过Bundle传递的数据)
                intent.putExtras(bundle);// 把bundle放入intent中
                setResult(Activity.RESULT_OK, intent);
                finish();


            }
        });


        //初始化定位
        initLocation();//定位初始化

    }

    /**
     * Sets up the client for bd09ll coordinates with address, GPS, nearby POI list and location
     * description and a 1000 ms scan span, then starts it. Any exception during setup is only
     * printed; without a fix no search starts and the spinner stays until cancelled.
     */
    private void initLocation() {
        //声明LocationClient类
        try {
            mLocationClient = new LocationClient(getApplicationContext());
            //注册监听函数
            MyLocationListener mMyLocationListener = new MyLocationListener();
            mLocationClient.registerLocationListener(mMyLocationListener);

            //根据配置信息配置定位SDK
            LocationClientOption mOption = new LocationClientOption();
            //可选，设置返回经纬度坐标类型，默认gcj02
            //gcj02：国测局坐标；
            //bd09ll：百度经纬度坐标；
            //bd09：百度墨卡托坐标；
            //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
            mOption.setCoorType("bd09ll");
            //可选，设置是否需要地址信息，默认不需要
            mOption.setIsNeedAddress(true);
            //可选，设置是否使用gps，默认false
            mOption.setOpenGps(true);
            //可选，设置扫描间隔，单位是毫秒，当<1000(1s)时，定时定位无效
            mOption.setScanSpan(1000);
            //可选，设置是否需要周边POI信息
            mOption.setIsNeedLocationPoiList(true);
            //设置locationClientOption
            mLocationClient.setLocOption(mOption);
            //可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
            mOption.setIsNeedLocationDescribe(true);
            //开始定位
            mLocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Limits the marker placement and map centring to the first callback.
     */
    private boolean isFirstLocation = true;


    /**
     * Handles a fix. It shows the fix on the my-location layer, copies address, description and
     * coordinates into the shared fields and the header TextViews, then stops the client and calls
     * searchby. Stopping here turns the 1000 ms scan span into a single fix per start.
     */
    private class MyLocationListener implements BDLocationListener {


        @Override
        public void onReceiveLocation(BDLocation location) {
            // Direction is fixed at 100 rather than read from the fix; the accuracy circle uses
            // the fix radius.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locData);


            // These fields feed the confirm button and the customer-address request in searchby,
            // and each callback overwrites them.
            dizhiStr = location.getAddrStr();
            nameStr = location.getLocationDescribe();
            morenlolatitude = location.getLatitude();
            morenlolongitude = location.getLongitude();
            dizhi.setText(dizhiStr);
            name.setText(nameStr);


            // First fix only: a marker is added at the fix, and the camera is set and then
            // animated to it at zoom 15.
            if (isFirstLocation) {
                //设置地图显示当前位置
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                //构建Marker图标
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.markend_slect);
                OverlayOptions option = new MarkerOptions()
                        .position(ll)
                        .icon(bitmap);
                MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                        .target(ll)
                        .zoom(15f)
                        .build());
                //在地图上添加Marker,并显示
                mBaiduMap.addOverlay(option);
                mBaiduMap.setMapStatus(msu);
                mBaiduMap.animateMapStatus(msu);
                //只定位一次
                isFirstLocation = false;

            }

            // mLocation is set before searchby, so the keyword listeners search from this fix from
            // now on.
            mLocationClient.stop();
            mLocation = location;
            searchby(location.getLatitude(), location.getLongitude());


        }
    }

    /*************************************************
     * 隐藏输入法
     * @param v
     */
    public void hideKeyboard(View v) {
        // Hides the soft keyboard through the view's window token and clears focus from the search
        // box.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        searchView.clearFocus();
    }



    /**
     * 天地图
     * @param latitude
     * @param longitude
     * @param keyWord
     */
    private void searchByTianditu(double latitude, double longitude, final String keyWord) {
        // Asks for POIs near the point matching the keyword. On success it rebuilds listpoi and,
        // when there are hits, records the keyword in history. Both the success and failure paths
        // close the progress dialog, and view updates go through df.runOnUi.
        String url = HttpUtil.getTiandituData(latitude, longitude, keyWord);
        apiDS.funGetContent(url)
                .ok(object -> {
                    cancelProgressDialog();
                    try {
                        // The response carries the payload as a JSON string in "nr", holding
                        // "count" and "pois".
                        JSONObject jb = new JSONObject(object.getString("nr"));
                        // The list is cleared before count is checked. A search with no hits
                        // therefore shows an empty list and a toast.
                        listpoi.clear();
                        if (jb.getInt("count") > 0) {

                            // The keyboard is hidden only when hits arrive, leaving it open for
                            // another keyword after a miss.
                            df.runOnUi(() -> {
                                hideKeyboard(searchView);
                                return null;
                            });


                            // A new keyword goes in at index 0, and once there are 11 entries the
                            // one at index 10, the oldest, is dropped. Example: 10 stored entries
                            // plus "bank" make 11, and removing index 10 leaves 10 with "bank"
                            // first. A keyword already present keeps its place, and an empty
                            // keyword is stored like any other.
                            if (!lishiArr.contains(keyWord)) {

                                if (lishiArr.size() > 0) {
                                    lishiArr.add(0, keyWord);
                                } else {
                                    lishiArr.add(keyWord);
                                }
                                if (lishiArr.size() > 10) {
                                    lishiArr.remove(10);
                                }
                                df.runOnUi(() -> {
                                    // A new adapter is built over the same list so the history
                                    // view shows the change.
                                    lishirecyview.setAdapter(new SpinnerAdapter(this, lishiArr));
                                    return null;
                                });

                                SharedPreferences shared = df.getAppContext().getSharedPreferences("lishi", Context.MODE_PRIVATE);
                                // Persisted only on API 26+, where String.join is available; on
                                // older devices the history lasts only while this activity lives.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    if (lishiArr.size() > 0) {
                                        shared.edit().putString("lishi", String.join(",,,,", lishiArr)).commit();
                                    }

                                }
                            }

                            JSONArray pois = jb.getJSONArray("pois");
                            for (int i = 0; i < pois.length(); i++) {
                                // getString throws JSONException when a POI lacks name, address
                                // or lonlat. That ends the loop, and the entries already added are
                                // shown. A missing phone is read as "".
                                JSONObject poi = pois.getJSONObject(i);
                                PoiInfo poiInfo = new PoiInfo();
                                poiInfo.name = poi.getString("name");
                                poiInfo.address = poi.getString("address");
                                poiInfo.phoneNum = poi.optString("phone");

                                // arr[0] and arr[1] are passed to the converter in that order, and
                                // the result is read with [1] as latitude and [0] as longitude, so
                                // lonlat is taken as longitude first. Example: "116.40,39.90"
                                // passes 116.40 then 39.90 and yields LatLng(bdpoint[1],
                                // bdpoint[0]).
                                String lonlat = poi.getString("lonlat");
                                String arr[] = lonlat.split(",");

                                double[] bdpoint = CoordinateConverter.wgs84ToBd09(
                                        Double.valueOf(arr[0]),
                                        Double.valueOf(arr[1]));

                                poiInfo.location = new LatLng(bdpoint[1], bdpoint[0]);
                                listpoi.add(poiInfo);
                            }
                            df.runOnUi(() -> {
                                dituadapter.setdatas(listpoi);
                                return null;
                            });

                        } else {
                            df.runOnUi(() -> {
                                dituadapter.setdatas(listpoi);
                                Toast.makeText(getApplicationContext(), "附近未找到相关poi点", Toast.LENGTH_LONG).show();
                                return null;
                            });

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        df.runOnUi(() -> {
                            // Whatever was parsed before the error, possibly nothing, is pushed to
                            // the adapter.
                            dituadapter.setdatas(listpoi);
                            return null;
                        });
                    }

                    return null;
                }).failed(object -> {
            // On failure only the dialog is closed; listpoi and the list keep their earlier
            // content.
            cancelProgressDialog();
            return null;
        });
    }


    /**
     * 查询附近地点
     *
     * @param latitude
     * @param longitude
     */
    private void searchby(final double latitude, final double longitude) {
        //创建POI检索实例
        mPoiSearch = PoiSearch.newInstance();
        //创建POI检索监听器
        OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
            public void onGetPoiResult(PoiResult result) {
                cancelProgressDialog();
                LatLng ll = new LatLng(latitude, longitude);
                try {
                    //判断json是否存在地理位置信息,有就显示地理位置范围
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id)
                            .getJSONObject("_i").has("map")) {
                        if (!DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id)
                                .getJSONObject("_i")
                                .getJSONObject("map").getString("latitude").equals("")
                                && !DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id)
                                .getJSONObject("_i")
                                .getJSONObject("map").getString("longitude").equals("")) {
                            CircleOptions circleOptions =
                                    new CircleOptions().fillColor(0x3ff70000).center(ll).
                                            stroke(new Stroke(5, Color.RED)).radius(500);
                            mBaiduMap.addOverlay(circleOptions);

                            double latitudeCorrection =
                                    Double.parseDouble(DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id)
                                            .getJSONObject("_i").getJSONObject("map").getString("latitude"));

                            double longitudeCorrection =
                                    Double.parseDouble(DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id)
                                            .getJSONObject("_i").getJSONObject("map").getString("longitude"));

                            //假如刚刚获取的值在半径500之内，显示
                            LatLng ll01 = new LatLng(latitudeCorrection, longitudeCorrection);
                            if (DistanceUtil.getDistance(ll, ll01) < 500.00) {
                                isWithin = 1;
                            } else {
                                isWithin = 0;
                            }

                            BitmapDescriptor bitmap01 = BitmapDescriptorFactory
                                    .fromResource(R.drawable.markbule);
                            OverlayOptions option01 = new MarkerOptions()
                                    .position(ll01)
                                    .icon(bitmap01);
                            mBaiduMap.addOverlay(option01);

                        } else {
                            if (alertDialog == null) {
                                alertDialog = new AlertDialog.Builder(XuanzedituActivity.this);
                                //设置图标
                                alertDialog.setIcon(null);

                            }
                            alertDialog.setMessage("当前位置是否为客户位置？");
                            //设置确定按钮
                            alertDialog.setNeutralButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CircleOptions circleOptions =
                                            new CircleOptions().fillColor(0x3ff70000).center(ll).
                                                    stroke(new Stroke(5, Color.RED)).radius(500);

                                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                                            .fromResource(R.drawable.markbule);
                                    //构建MarkerOption，用于在地图上添加Marker
                                    OverlayOptions option = new MarkerOptions()
                                            .position(ll)
                                            .icon(bitmap);
                                    mBaiduMap.addOverlay(option);
                                    mBaiduMap.addOverlay(circleOptions);

                                    try {
                                        apiDS.funsetCustomerAddr(DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_d")
                                                .getString("cu_id"),
                                                ll.latitude, ll.longitude, dizhiStr)
                                                .ok(object ->
                                                {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Log.i("a", String.valueOf(object));
                                                        }
                                                    });
                                                    return null;
                                                });

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    isWithin = 1;
                                }
                            });
                            //设置否定按钮
                            alertDialog.setPositiveButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {


                                }
                            });

                            alertDialog.setCancelable(true);
                            alertDialog.show();

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (result != null
                        && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    listpoi = result.getAllPoi();
                    dituadapter.setdatas(listpoi);
                } else {
                    Toast.makeText(getApplication(), "搜索不到你需要的信息！", Toast.LENGTH_SHORT).show();
                }
            }

            public void onGetPoiDetailResult(PoiDetailResult result) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };


        // Before searching, the fix is checked against the customer position stored at
        // ds[_id]._i.map in DsClass data. When both coordinates are set, a 500 m red circle is
        // drawn around the fix, the stored point gets a blue marker, and isWithin becomes 1 when
        // the two are less than 500 m apart. Example: stored 39.9000, 116.4000 and a fix at
        // 39.9030, 116.4000 are about 330 m apart, so isWithin = 1.
        LatLng ll = new LatLng(latitude, longitude);
        try {
            // Without a "map" entry nothing is drawn and isWithin keeps its value.
            if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_i").has("map")) {
                if (!DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id)
                        .getJSONObject("_i")
                        .getJSONObject("map").getString("latitude").equals("")
                        && !DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id)
                        .getJSONObject("_i")
                        .getJSONObject("map").getString("longitude").equals("")) {
                    // The circle is centred on the fix, not on the stored point, so the blue
                    // marker shows whether the stored point falls inside it.
                    CircleOptions circleOptions =
                            new CircleOptions().fillColor(0x3ff70000).center(ll).
                                    stroke(new Stroke(5, Color.RED)).radius(500);
                    mBaiduMap.addOverlay(circleOptions);

                    double latitudeCorrection =
                            Double.parseDouble(DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id)
                                    .getJSONObject("_i").getJSONObject("map").getString("latitude"));

                    double longitudeCorrection =
                            Double.parseDouble(DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id)
                                    .getJSONObject("_i").getJSONObject("map").getString("longitude"));

                    //假如刚刚获取的值在半径500之内，显示
                    LatLng ll01 = new LatLng(latitudeCorrection, longitudeCorrection);
                    if (DistanceUtil.getDistance(ll, ll01) < 500.00) {
                        isWithin = 1;
                    } else {
                        isWithin = 0;
                    }
                    BitmapDescriptor bitmap01 = BitmapDescriptorFactory
                            .fromResource(R.drawable.markbule);
                    OverlayOptions option01 = new MarkerOptions()
                            .position(ll01)
                            .icon(bitmap01);
                    mBaiduMap.addOverlay(option01);

                } else {
                    // "map" exists but a coordinate is empty, so the user is asked whether the fix
                    // is the customer position. The builder is cached in a field and reused;
                    // message and buttons are set again on each prompt, replacing the earlier
                    // listeners.
                    if (alertDialog == null) {
                        alertDialog = new AlertDialog.Builder(XuanzedituActivity.this);
                        //设置图标
                        alertDialog.setIcon(null);

                    }
                    alertDialog.setMessage("当前位置是否为客户位置？");
                    //设置确定按钮
                    alertDialog.setNeutralButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // "是" sits on the neutral button and "否" on the positive one. "是"
                            // marks the fix and circles it, sends the fix and dizhiStr as the
                            // customer address for the cu_id in ds[_id]._d, only logging the
                            // reply, and sets isWithin to 1.
                            CircleOptions circleOptions =
                                    new CircleOptions().fillColor(0x3ff70000).center(ll).
                                            stroke(new Stroke(5, Color.RED)).radius(500);

                            BitmapDescriptor bitmap = BitmapDescriptorFactory
                                    .fromResource(R.drawable.markbule);
                            //构建MarkerOption，用于在地图上添加Marker
                            OverlayOptions option = new MarkerOptions()
                                    .position(ll)
                                    .icon(bitmap);
                            mBaiduMap.addOverlay(option);
                            mBaiduMap.addOverlay(circleOptions);

                            try {
                                apiDS.funsetCustomerAddr(DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_d")
                                        .getString("cu_id"),
                                        ll.latitude, ll.longitude, dizhiStr)
                                        .ok(object ->
                                        {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Log.i("a", String.valueOf(object));
                                                }
                                            });
                                            return null;
                                        });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            isWithin = 1;
                        }
                    });
                    //设置否定按钮
                    alertDialog.setPositiveButton("否", new DialogInterface.OnClickListener() {
                        // Choosing "否" only closes the dialog; isWithin keeps its current value.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {


                        }
                    });

                    alertDialog.setCancelable(true);
                    alertDialog.show();

                }
            }
        } catch (Exception e) {
            // Missing keys or an unparsable coordinate are only printed; the POI search below
            // still runs.
            e.printStackTrace();
        }

        // Uses mKeyWord, which is the newest history entry, or empty when there is no stored
        // history.
        searchByTianditu(latitude, longitude, mKeyWord);
    }


    private AlertDialog.Builder alertDialog;


    /****************************************************************************
     * 选择标签落地
     * @param longitude
     * @param latitude
     * @param detail
     */
    private void b_log_poi(Double longitude, Double latitude, String detail) {


        // Only ids containing "b_log|" get these extra fields. poi receives the address text, and
        // setFieldDefaultVal gives x the longitude and y the latitude as strings. Other ids are
        // left untouched, and a null _id makes contains throw.
        if (_id.contains("b_log|")) {
            try {
                DsClass.getInst().SetFieldVal(_id, "poi", detail);
                DsClass.getInst().setFieldDefaultVal(_id, "x", String.valueOf(longitude));
                DsClass.getInst().setFieldDefaultVal(_id, "y", String.valueOf(latitude));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Stops the location client, turns off the my-location layer, and destroys the map view and
     * any PoiSearch that searchby created. It then clears mMapView so a later onResumeEx skips it.
     */
    @Override
    public void onDestoryEx() {
        //退出时销毁定位
        mLocationClient.stop();
        //关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        mMapView = null;
    }

    @Override
    public void onResumeEx() {
        // Forwards resume to the map view unless onDestoryEx has already cleared it.
        if (mMapView != null) {
            mMapView.onResume();
        }

    }

    @Override
    public void onPauseEx() {
        // Forwards pause to the map view, paired with onResumeEx.
        mMapView.onPause();

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on request code LOCATION_PERMISSION_CODE (100). A grant calls init() again,
        // which rebinds the views and creates and starts a new LocationClient; a denial shows a
        // toast.
        if (requestCode == LOCATION_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                init();
            } else {
                Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static final int BAIDU_READ_PHONE_STATE = 100;

    @Override
    public void onClick(View v) {
    }
}
