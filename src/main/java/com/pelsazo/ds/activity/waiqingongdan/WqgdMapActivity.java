/*
 * Lets the user pick a target point on a Baidu map, see customers within a chosen radius of it,
 * save its address to a field of the record named by the `_id` parameter, or hand it to an
 * external navigation app. Device location fixes from `MyLocationListener` fill `sNode` and seed
 * `eNode`. A city plus keyword runs a POI search whose hits fill `mylist`, and tapping one moves
 * `eNode` through `setData`. The radius spinner calls `NetMapList`, which draws the target marker
 * and circle and fetches nearby customers into `jsonArray`. Marker clicks then read `jsonArray` by
 * the index stored in each marker's extras.
 */
package com.pelsazo.ds.activity.waiqingongdan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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
import com.pelsazo.ds.DsClass;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.df;

/**
 * 地图
 */
public class WqgdMapActivity extends ActCompat implements OnGetSuggestionResultListener {
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    public static List<Activity> activityList = new LinkedList<>();
    private MapView mMapView;
    MapStatus mMapStatus;
    MapStatusUpdate status = null;
    private BaiduMap mBaiduMap;
    LatLng sNode = null;
    LatLng eNode = null;
    /**
     * Address string from the latest device fix that had one; once set it stays set, because fixes
     * without an address are ignored.
     */
    String sAddress = "";
    /**
     * Chosen target address: POI address followed by POI name after a list tap, otherwise empty.
     * The save button prefers it over the typed text, and the navigation intents use it as the
     * destination name.
     */
    String eAddress = "";
    /**
     * Record id from the activity parameters; an empty value makes the save button refuse to
     * write.
     */
    String _id = "";

    /**
     * Replaced once during onCreateEx; onDestoryEx and search() call it without a null check, so
     * it must exist before they run.
     */
    public LocationClient mLocationClient = null;
    public MyLocationListener myListener = new MyLocationListener();
    /**
     * Customer records from the newest nearby-customer response; a marker's stored "index" is a
     * position in this array.
     */
    JSONArray jsonArray = new JSONArray();
    private EditText mEditCityName;
    private AutoCompleteTextView mEditSearchUser;
    PoiSearch mPoiSearch;
    /**
     * One map per POI hit, with keys ItemTitle (name), ItemText (address), and lat and lon as
     * decimal strings that setData parses back to doubles.
     */
    ArrayList<HashMap<String, String>> mylist;
    private ListView listView;
    private SuggestionSearch mSuggestionSearch = null;
    private List<String> suggest;

    private ProgressDialog progressDialog = null;
    /**
     * Dropdown source for the search box; onGetSuggestionResult swaps in a new adapter per result
     * instead of refilling this one.
     */
    private ArrayAdapter<String> sugAdapter = null;
    private ArrayAdapter adapter;
    private InfoWindow.OnInfoWindowClickListener listener = null;
    private Spinner spinner;
    private String cityname;

    @Override
    public void onCreateEx() throws JSONException {
        setContentView(R.layout.activity_wqgd_map);
        // Parameters come as JSON; without an "_id" key `_id` stays empty and saving only shows
        // the missing-id message.
        JSONObject jsonObject = DsClass.getActParamJson(this);
        if (jsonObject.has("_id")) {
            _id = jsonObject.getString("_id");
        }
        ((ImageView) findViewById(R.id.dt_fa_fanhui)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //清空数据
        mEditCityName = (EditText) findViewById(R.id.editText1);
        mEditCityName.setText("");
        mEditSearchUser = (AutoCompleteTextView) findViewById(R.id.editText);
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check order decides the message: with `eAddress` empty, a blank city is
                // reported before a blank keyword, and a chosen POI skips both checks.
                if (_id.length() > 0) {
                    if(eAddress.length() <= 0 && mEditCityName.getText().length() <= 0){
                        df.msg("请选择城市");
                        return;
                    }
                    if(eAddress.length() <= 0 && mEditSearchUser.getText().length() <= 0){
                        df.msg("请选择建筑物、小区或街道");
                        return;
                    }
                    try {
                        if(eAddress.length()>0){
                            DsClass.getInst().SetFieldVal(_id, "addr0", eAddress);
                        }else{
                            // Typed text is joined without a separator, so city "A" and keyword
                            // "B" are stored as "AB".
                            DsClass.getInst().SetFieldVal(_id, "addr0", mEditCityName.getText()+""+mEditSearchUser.getText());
                        }
                        // Reached only when SetFieldVal returns normally; if it throws, the stack
                        // trace is printed and the page stays open.
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    df.msg("未找到对应id");
                }
            }

        });
        ((TextView) findViewById(R.id.gohere)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Gohere1();
            }
        });
        spinner = (Spinner) findViewById(R.id.spinner1);

        // Spinner entries come from the map_limit array resource; their positions map to the radii
        // in onItemSelected below.
        adapter = ArrayAdapter.createFromResource(this, R.array.map_limit,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // parent为父控件（这里就是Spinner），view为当前选中项视图（TextView的对象），
                // position为当前选中项的索引，id为当前选中项的索引
                Log.i("a", (String) adapter.getItem(position));
                // Nothing is drawn until a first location fix or a POI tap has set `eNode`.
                if (eNode == null) return;
                LatLng point = new LatLng(eNode.latitude, eNode.longitude);
                // Each position pairs a zoom level with a search radius in metres, wider radius
                // with lower zoom: 0 is zoom 17 with radius 0, 2 is zoom 15 with 1000 m, 6 is zoom
                // 9 with 100000 m.
                switch (position) {
                    case 0:
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 17F));
                        // A radius of 0 redraws only the target marker and sends no customer
                        // request.
                        NetMapList(eNode.latitude, eNode.longitude, 0);

                        break;
                    case 1:
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 16F));
                        NetMapList(eNode.latitude, eNode.longitude, 500);

                        break;
                    case 2:
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 15F));
                        NetMapList(eNode.latitude, eNode.longitude, 1000);
                        break;
                    case 3:
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 14F));
                        NetMapList(eNode.latitude, eNode.longitude, 2000);
                        break;
                    case 4:
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 13F));
                        NetMapList(eNode.latitude, eNode.longitude, 5000);
                        break;
                    case 5:
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 12F));
                        NetMapList(eNode.latitude, eNode.longitude, 10000);
                        break;
                    case 6:
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 9F));
                        NetMapList(eNode.latitude, eNode.longitude, 100000);
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // 定位初始化
        try {
            // Failures while creating or starting the client are printed and ignored, leaving the
            // map without device fixes.
            mLocationClient = new LocationClient(getApplicationContext());
            mLocationClient.registerLocationListener(myListener);
            setLocationOption();
            mLocationClient.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //地图初始化
        mMapView = (MapView) findViewById(R.id.ditu_map1);
        mMapView.showZoomControls(false);
        mMapView.removeViewAt(1);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);
        // Registers the marker handler once; it keeps working after mBaiduMap.clear() because it
        // reads marker extras at click time.
        InitMarkClick();

        // Tapping empty map closes any open customer info window.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                mBaiduMap.hideInfoWindow();
            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });

        // 初始化搜索模块，注册事件监听
        mPoiSearch = PoiSearch.newInstance();
        mSearch = GeoCoder.newInstance();

        listView = (ListView) findViewById(R.id.list_poi);

        // 初始化建议搜索模块，注册建议搜索事件监听
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);

        // Any client started above is unregistered and stopped before a new one is registered, so
        // myListener gets fixes from one client at a time.
        try {
            if (mLocationClient != null) {
                mLocationClient.unRegisterLocationListener(myListener);
                mLocationClient.stop();
            }
            mLocationClient = new LocationClient(getApplicationContext());
            mLocationClient.registerLocationListener(myListener);
            setLocationOption();
            mLocationClient.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mylist = new ArrayList<>();

        //查找
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {

                // POI search outcome: not found shows a toast, an ambiguous keyword re-searches in
                // the first suggested city, and success refills the result list.
                if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    Toast.makeText(WqgdMapActivity.this, "没有查到该地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The retry uses the same keyword in the first suggested city; its answer comes
                // back through this same listener.
                if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {// 检索词有歧义
                    // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
                    if (result.getSuggestCityList().size() > 0) {
                        mPoiSearch
                                .searchInCity(new PoiCitySearchOption()
                                        .city(result.getSuggestCityList().get(0).city)
                                        .keyword(mEditSearchUser.getText().toString().trim()).pageNum(0));
                    }
                }
                // `mylist` is cleared only on success, so any other error code leaves the previous
                // hits on screen.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    mylist.clear();
                    for (int i = 0; i < result.getAllPoi().size(); i++) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("ItemTitle", result.getAllPoi().get(i).name);
                        map.put("ItemText", result.getAllPoi().get(i).address);
                        map.put("lat", result.getAllPoi().get(i).location.latitude + "");
                        map.put("lon", result.getAllPoi().get(i).location.longitude + "");
                        mylist.add(map);
                    }
                    setListView();
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                try {
                    // A position outside `mylist` throws here, and the catch below only logs it.
                    HashMap<String, String> map = mylist.get(position);
                    if (map != null) {
                        // Address comes before name, so address "X Road" and name "Y Mall" become
                        // "X RoadY Mall".
                        eAddress = map.get("ItemText").toString() + map.get("ItemTitle").toString();
                    } else {
                        eAddress = sugAdapter.getItem(position).toString();
                    }
                    setData(mylist.get(position));
                } catch (Exception e) {
                    df.logException(e);
                }

            }
        });

        listView.setVisibility(View.GONE);
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);


        // Starts empty; the first suggestion result replaces it.
        sugAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line);
        mEditSearchUser.setAdapter(sugAdapter);
        // A threshold of 1 lets the dropdown open after a single typed character.
        mEditSearchUser.setThreshold(1);
        mEditSearchUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {}
            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // Clearing the box sends no request; any other change asks for suggestions limited
                // to the city typed at that moment.
                if (cs.length() <= 0) {
                    return;
                }
                /**
                 * 使用建议搜索服务获取建议列表，结果在onGetSuggestionResult()中更新
                 */
                mSuggestionSearch
                        .requestSuggestion((new SuggestionSearchOption())
                                .keyword(cs.toString())
                                .city(mEditCityName.getText().toString()));
            }
        });

        // Picking a suggestion hides the keyboard and runs a POI search on the box text, which now
        // holds the picked suggestion.
        mEditSearchUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                search();

            }
        });

        mEditCityName.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Acts only on the key-down half of Enter, so one press starts one search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                }
                // Returning false lets the key event continue to the field's own handling.
                return false;
            }
        });
    }

    //标注物点击事件
    private void InitMarkClick() {
        // Builds a bubble for a customer marker and opens the customer's page when the bubble is
        // tapped.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                // Markers without extras, and the target marker with index -1, show no bubble.
                if (marker.getExtraInfo() == null) {
                    return false;
                }
                // The index is read at click time from the current `jsonArray`, so it refers to
                // the response that placed this marker.
                final int index = marker.getExtraInfo().getInt("index");
                TextView location = new TextView(getContext());
                location.setBackgroundResource(R.drawable.rectangle_bg_grey_grey);
                location.setPadding(30, 20, 30, 20);
                location.setMaxWidth(DensityUtil.dip2px(getContext(), 300f));
                if (index == -1) {
                    return false;
                }
                try {
                    JSONObject jsonArray1 = jsonArray.getJSONObject(index);
                    location.setText(jsonArray1.optString("cu_name")+"\n"+jsonArray1.optString("address"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The page link is "_id=" followed by the record's db_name, a "|" and its id.
                listener = new InfoWindow.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick() {

                        try {
                            PageManage.view.go(WqgdMapActivity.this,"_id="+jsonArray.getJSONObject(index).optString("db_name")+"|"+jsonArray.getJSONObject(index).optString("id") );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        mBaiduMap.hideInfoWindow();
                    }
                };
                //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
                InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(location), marker.getPosition(), -47, listener);
                //显示InfoWindow
                mBaiduMap.showInfoWindow(mInfoWindow);
                // Returning false leaves the map's default marker-click handling active as well.
                return false;
            }
        });
    }



    /**
     * Counts NetMapList calls; each response keeps its call's number and is drawn only if that
     * number is still the latest.
     */
    private int requests;

    //生成标注物
    private void NetMapList(double n, double e, int dist) {
        // Clears every overlay, redraws the target and its circle, and for a positive radius asks
        // for customers around the point, passing longitude before latitude.
        mBaiduMap.clear();
        // Only the answer to the latest call draws: an earlier one landing after this clear would
        // add its customers again.
        final int request = ++requests;
        addinitMark(dist);
        if (dist > 0) {
            apiDS.funzhoubiankehu(e, n, dist).ok(new Function1<JSONObject, Unit>() {
                @Override
                public Unit invoke(final JSONObject json) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("a", String.valueOf(json));
                            // Example: two calls set `requests` to 1 and then 2; when the first
                            // reply lands, its request is 1, not 2, so it is dropped.
                            if (request != requests) return;
                            try {
                                addMarkView(json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    return null;
                }
            });
        }
    }

    //生成可唯一标示的标注物 以及 范围
    private void addinitMark(int dist) {
        // Adds the target star at `eNode` with index -1, so marker clicks ignore it, and a circle
        // of `dist` metres around it.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.team_star);
        OverlayOptions option = new MarkerOptions()
                .position(eNode)
                .icon(bitmap);
        mBaiduMap.addOverlay(option);
        Marker mMarkerB = (Marker) (mBaiduMap.addOverlay(option));
        Bundle bundle = new Bundle();
        bundle.putInt("index", -1);
        mMarkerB.setExtraInfo(bundle);
        //圆圈
        OverlayOptions circle = new CircleOptions().center(eNode).radius(dist).stroke(new Stroke(5,
                Color.parseColor("#E06666"))).fillColor(Color.parseColor("#01E06666"));

        mBaiduMap.addOverlay(circle);
        mMapStatus = new MapStatus.Builder().target(eNode).build();
        // `status` is set only here, so the camera animates to the target only on the first call;
        // later calls redraw overlays without moving the map.
        if (status == null) {
            status = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mBaiduMap.addOverlay(circle);
            mBaiduMap.animateMapStatus(status);
        }


    }

    //将拿到的报文，转化为标注物
    private void addMarkView(JSONObject json) throws JSONException {
        // Replacing `jsonArray` here keeps marker indices in step with the records behind them.
        jsonArray = json.optJSONArray("data");

        // An empty "data" array only shows a toast, so the map keeps just the target marker and
        // circle.
        if (jsonArray.length() == 0) {
            Toast.makeText(getContext(), "周围没有其他客户", Toast.LENGTH_SHORT).show();
        } else {

            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_marker);
            //地图添加
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonArray1 = jsonArray.getJSONObject(i);
                // A record missing latitude or longitude gives NaN from optDouble, and the marker
                // is still added with that position.
                LatLng cenpt = new LatLng(jsonArray1.optDouble("latitude"), jsonArray1.optDouble("longitude"));
                //在地图上标记位置
                OverlayOptions option = new MarkerOptions().position(cenpt).icon(bitmap);
                //在地图上添加Marker，并显示
                Marker mMarker = (Marker) (mBaiduMap.addOverlay(option));
                Bundle bundle = new Bundle();
                // The stored loop index ties the marker to record i of `jsonArray` for
                // onMarkerClick.
                bundle.putInt("index", i);
                mMarker.setExtraInfo(bundle);
            }
        }

    }

    //导航
    private void Gohere1() {
        // Without a target there is nothing to route to.
        if (eNode == null) {
            Toast.makeText(this, "正在获取定位信息,请稍后", Toast.LENGTH_SHORT).show();
            return;
        }

        // Identical start and target coordinates mean the target is still the device's own fix, so
        // no route is started.
        if (sNode != null && eNode.latitude == sNode.latitude && eNode.longitude == sNode.longitude) {
            Toast.makeText(this, "就在原地不要走动", Toast.LENGTH_SHORT).show();
            return;
        }
        // Prefers the Baidu Map app, then the Gaode app, then a web page. Only the Gaode route
        // needs `sNode`, because it is the only one that sends a start point.
        if (PackageManagerUtil.haveBaiduMap(getBaseContext())) {
            openBaiduMapToGuide();
        } else if (PackageManagerUtil.haveGaodeMap(getBaseContext())) {
            if (sNode == null) {
                Toast.makeText(this, "正在获取定位信息,请稍后", Toast.LENGTH_SHORT).show();
                return;
            } else {
                openGaodeMapToGuide();
            }
        } else {
            openBrowserToGuide();
        }

    }

    // 设置定位参数 获取当前位置详细信息
    private void setLocationOption() {
        LocationClientOption locationOption = new LocationClientOption();
        //设置高精度
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置返回经纬度类型
        locationOption.setCoorType("bd09ll");
        // 设置发起定位请求的间隔时间 ms
        locationOption.setScanSpan(1000);
        // 返回的定位结果是否包含地址信息
        locationOption.setIsNeedAddress(true);
        // 设置是否打开 gps
        locationOption.setOpenGps(true);
        // 设置是否需要设备方向
        locationOption.setNeedDeviceDirect(true);
        // 设置是否当 GPS 有效时按照 1S 1 次的频率输出 GPS 结果
        locationOption.setLocationNotify(true);
        // 返回的定位结果是否包含语义信息
        locationOption.setIsNeedLocationDescribe(true);
        // 设置是否返回 Poi 结果
        locationOption.setIsNeedLocationPoiList(true);
        // 设置前台定位是否屏蔽 Crash
        locationOption.setIgnoreKillProcess(false);
        // 是否需要过滤 GPS 仿真结果
        locationOption.setEnableSimulateGps(false);
        // The options take effect on the client's next start; "bd09ll" fixes match the map's
        // coordinates, so fixes go straight into overlays.
        mLocationClient.setLocOption(locationOption);
    }

    /**
     * Assumes onCreateEx created every client and search object, and stops location updates before
     * the map view is destroyed.
     */
    @Override
    public void onDestoryEx() {
        // 停止定位服务
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        // 停止地图服务
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mPoiSearch.destroy();
        mSuggestionSearch.destroy();
        mSearch.destroy();
    }


    /**
     * Handles each fix, arriving about every 1000 ms as set in setLocationOption until search()
     * stops the client.
     */
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            MyLocationData myLocationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            sAddress = bdLocation.getAddrStr();
            // Fixes without an address string are ignored whole: the blue dot, `sNode` and the
            // marker all stay as they were.
            if (sAddress == null) return;
            //确定在地图上的标注物经纬度
            sNode = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            // Only the first usable fix seeds the target, so later fixes never move a target
            // chosen from the POI list.
            if (eNode == null) {
                eNode = sNode;

            }
            mBaiduMap.setMyLocationData(myLocationData);
            // Each fix adds another target marker and a zero-radius circle without clearing the
            // map, and only the first one moves the camera.
            addinitMark(0);
        }
    }

    //跳转到浏览器
    private void openBrowserToGuide() {
        // GPSUtil converts the map's coordinates for the web route; the code reads index 0 as
        // longitude and index 1 as latitude.
        double[] doubles = GPSUtil.bd09_To_Gcj02(eNode.longitude, eNode.latitude);
        StringBuilder stringBuilder = new StringBuilder();
        // The "to" value is longitude, latitude and the encoded target name; with `eAddress` empty
        // the name part is empty.
        stringBuilder.append("http://uri.amap.com/navigation?")
                //终点
                .append("to=" + doubles[0] + "," + doubles[1] + "," + Uri.encode(eAddress))
                .append("&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");

        Uri uri = Uri.parse(stringBuilder.toString());

        //将功能Scheme以URI的方式传入data
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        //启动该页面即可
        startActivity(intent);
    }

    //打开百度地图客户端导航
    private void openBaiduMapToGuide() {
        Intent intent = new Intent();
        // The Baidu app takes map coordinates unconverted as "latlng:latitude,longitude" next to
        // the encoded name.
        intent.setData(Uri.parse("baidumap://map/direction?" +
                "destination=name:" + Uri.encode(eAddress) + "|latlng:" + eNode.latitude + "," + eNode.longitude + "&mode=transit&sy=3&index=0&target=1"));
        startActivity(intent);
    }

    //打开高德地图客户端导航
    private void openGaodeMapToGuide() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        // Start and end both go through the same conversion, each giving longitude at index 0 and
        // latitude at index 1.
        double[] s = GPSUtil.bd09_To_Gcj02(sNode.longitude, sNode.latitude);
        double[] e = GPSUtil.bd09_To_Gcj02(eNode.longitude, eNode.latitude);

        // The route URI carries the converted start and end coordinates and the encoded target
        // name.
        intent.setData(Uri.parse(
                "amapuri://route/plan?" +
                        "sourceApplication=YOUR_APP_NAME&" +
                        "slat=" + s[1] + "&" +
                        "slon=" + s[0] + "&" +
                        "dlat=" + e[1] + "&" +
                        "dlon=" + e[0] + "&" +
                        "dname=" + Uri.encode(eAddress) + "&" +
                        "dev=0&" +
                        "t=1"));
        startActivity(intent);
    }

    /**
     * Created in onCreateEx and destroyed in onDestoryEx; nothing else in this class calls it.
     */
    GeoCoder mSearch;

    //地址寻找在地图上的位置
    private void search() {
        // Stopping location first means no later fix can draw another target marker.
        mLocationClient.stop();
        String address = mEditSearchUser.getText().toString().trim();
        String city = mEditCityName.getText().toString().trim();
        // A city is required; with only a city, the city itself becomes the keyword.
        if (TextUtils.isEmpty(city)) {
            Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
        } else {
            if (TextUtils.isEmpty(address)) {
                address = city;
            }
            mPoiSearch.searchInCity(new PoiCitySearchOption().city(city)
                    .keyword(address).pageNum(0));
        }
    }


    /**
     * Shows ItemTitle in textView7 and ItemText in textView11 for each POI hit.
     */
    void setListView() {
        SimpleAdapter adapter = new SimpleAdapter(this, mylist,
                R.layout.map_poi_view, new String[]{"ItemTitle", "ItemText"},
                new int[]{R.id.textView7, R.id.textView11});
        listView.setAdapter(adapter);
    }

    //查在地图上的地址
    void setData(HashMap<String, String> map) throws Exception {
        // Expects the string lat and lon entries from the POI listener; a missing or non-numeric
        // value throws, and the list click handler only logs it.
        listView.setVisibility(View.GONE);
        eNode = new LatLng(Double.valueOf(map.get("lat")), Double.valueOf(map.get("lon")));
        mBaiduMap.clear();
        addinitMark(0);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(eNode, 17f));
        // NetMapList clears the map again and redraws the target with radius 0 and no customer
        // request.
        NetMapList(eNode.latitude, eNode.longitude, 0);
        // Resets the radius spinner to its first entry to match the zoom 17, radius 0 view just
        // drawn.
        spinner.setSelection(0);
    }

    /**
     * Turns suggestion keys into the search box dropdown and shows the POI list view.
     */
    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        if (res == null || res.getAllSuggestions() == null) {
            return;
        }
        // Suggestions with a null key are skipped, so the dropdown can hold fewer rows than the
        // result.
        suggest = new ArrayList<>();
        for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
            if (info.key != null)
                suggest.add(info.key);
        }
        sugAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_dropdown_item_1line, suggest);
        mEditSearchUser.setAdapter(sugAdapter);
        sugAdapter.notifyDataSetChanged();
        // Makes the list view visible again, still holding the previous POI hits until a new
        // search fills it.
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResumeEx() {
    }
}
