/*
 * Shows a web map page centred on a chosen point and lets the user search places, list nearby
 * customers and start navigation to that point. LocationHelper delivers one device fix, which is
 * converted from WGS-84 to BD-09 into sNode. A reverse-geocode call fills sAddress. The centre
 * eNode starts as that same point until a search result replaces it. The map is drawn by loading a
 * server page in the WebView whose URL carries eNode, eAddress and sNode. For a radius chosen in
 * the spinner, customers are fetched and posted to the server, and the returned key loads the
 * marker page. The page reports taps back through WebAppInterface, which indexes into the shared
 * jsonArray. Most handlers assume initview has already run, because it creates the location
 * client, adapters and list.
 */
package com.pelsazo.ds.activity.tianditu;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import android.databinding.DataBindingUtil;

import com.pelsazo.ds.DsHttp;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.xingdonghui.PackageManagerUtil;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.CoordinateConverter;
import com.pelsazo.ds.util.LocationHelper;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityTdtMaparbitraryaroundBinding;
import com.pelsazo.zzbplus.util.GPSUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.df;

public class TdtMaparbitraryaroundActivity extends ActCompat {

    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    /**
     * Bound layout holding the map WebView dituMap1, set once in onCreateEx.
     */
    ActivityTdtMaparbitraryaroundBinding binding;
    public static List<Activity> activityList = new LinkedList<>();

    /**
     * Device position in BD-09 (latitude and longitude already converted), set by the first
     * location fix; stays null until then.
     */
    Location sNode = null;
    /**
     * Map centre and navigation destination in BD-09. It starts as the very same object as sNode
     * and is replaced by setData when a search result is picked.
     */
    Location eNode = null;
    /**
     * Reverse-geocoded address of the device; while empty, each location callback is treated as
     * the first fix.
     */
    String sAddress = "";
    /**
     * Label sent with the centre point: copied from sAddress when still empty, or built as
     * title<br>address from a picked search result.
     */
    String eAddress = "";
    /**
     * Assigned in initview; it stays null if LocationHelper construction throws there.
     */
    public LocationHelper mLocationClient = null;
    /**
     * Customers from the latest nearby query. WebAppInterface resolves a tapped marker by position
     * in this array, so marker order on the page must match its order.
     */
    JSONArray  jsonArray=new JSONArray();
    private List<String> suggest;

    @Override
    public void onRequestPermissionsResult(int i, String[] strings, int[] ints) {
        super.onRequestPermissionsResult(i, strings, ints);
        switch (i){
            case 1:
                initview();
                break;
        }
    }

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tdt_maparbitraryaround);



        // Both coarse and fine permission must already be granted to skip the dialog. The dialog
        // cannot be cancelled, so each path ends in initview, either directly or via
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            initview();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("权限申请")
                    .setCancelable(false)
                    .setMessage("需要获取您当前的位置信息,我们需要访问您的位置信息权限")
                    .setPositiveButton("授权", (dialog, which) -> {
                        ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                        }, 1);
                    }).setNegativeButton("关闭", (dialog, which) -> {
                        initview();
                    }).show();
        }
    }

    /**
     * Wires every view and starts location updates. Spinner, search fields, WebView settings and
     * the POI list all depend on this running before any user action.
     */
    private void initview() {
        ((ImageView) findViewById(R.id.dt_fa_fanhui)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates are stopped before finishing so the listener no longer receives fixes
                // for a closed screen.
                mLocationClient.stopLocationUpdates(locationListener);
                finish();
            }
        });

        ((TextView)findViewById(R.id.gohere)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gohere1();
            }
        });

        spinner = (Spinner) findViewById(R.id.spinner1);
        // Spinner entries come from R.array.map_limit; their positions are mapped to a zoom and
        // radius in onItemSelected below.
        adapter = ArrayAdapter.createFromResource(this, R.array.map_limit,
                android.R.layout.simple_spinner_item);
        // 设置样式
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 加载适配器
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.i("a", (String) adapter.getItem(position));
                // Before the first fix eNode is null, so selections made then do nothing.
                if (eNode == null) return;
                // Position picks a zoom and radius for NetMapList. For example, position 2 gives
                // zoom 14 with radius 1000. Position 0 uses radius 0, which only redraws the base
                // page. Positions 5 and 6 share radius 10000 and differ only in zoom, 11 versus 8.
                switch (position) {
                    case 0:
                        NetMapList(16, eNode.getLatitude(), eNode.getLongitude(), 0);
                        break;
                    case 1:
                        NetMapList(15, eNode.getLatitude(), eNode.getLongitude(), 500);
                        break;
                    case 2:
                        NetMapList(14, eNode.getLatitude(), eNode.getLongitude(), 1000);
                        break;
                    case 3:
                        NetMapList(13, eNode.getLatitude(), eNode.getLongitude(), 2000);
                        break;
                    case 4:
                        NetMapList(12, eNode.getLatitude(), eNode.getLongitude(), 5000);
                        break;
                    case 5:
                        NetMapList(11, eNode.getLatitude(), eNode.getLongitude(), 10000);
                        break;
                    case 6:
                        NetMapList(8, eNode.getLatitude(), eNode.getLongitude(), 10000);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        try{
            // A failure here is only printed, leaving mLocationClient null for the later handlers
            // that call it.
            mLocationClient = new LocationHelper(this);
            mLocationClient.startLocationUpdates(locationListener);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The WebView is switched to software rendering before its settings are applied.
        binding.dituMap1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        WebView.setWebContentsDebuggingEnabled(true);
        WebSettings webSettings = binding.dituMap1.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript is needed both for the map page itself and for the AndroidHandler bridge
        // added after markers load.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);



        // Must run before any search, because it creates mylist, which seachData fills.
        initPoiUI();
        mEditSearchUser = (AutoCompleteTextView) findViewById(R.id.editText);
        sugAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line);
        mEditSearchUser.setAdapter(sugAdapter);
        mEditSearchUser.setThreshold(1);
        mEditSearchUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field does not search; every other text change does, so each typed
                // character can start a request.
                if (s.length() <= 0) {
                    return;
                }
                search();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEditSearchUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                search();
            }
        });
        mEditCityName = (EditText) findViewById(R.id.editText1);
        mEditCityName.setText("");
        mEditCityName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down half of Enter, so one press gives one search.
                // Returning false lets the key event continue to default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                }

                return false;
            }
        });
    }

    private ProgressDialog progressDialog;
    private AutoCompleteTextView mEditSearchUser;// 搜索关键字输入
    private EditText mEditCityName;// 城市名字输入
    /**
     * One-shot listener: it stops updates on its first callback and only records a position while
     * sAddress is still empty.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            mLocationClient.stopLocationUpdates(locationListener);
            if (sAddress.length() <= 0) {
                // Stored before geocoderAddr runs, because that method reads mWgsLocation for the
                // request.
                mWgsLocation = location;
                // geocoderAddr runs before sNode is set, so on the first fix its own eNode step
                // still sees null and draws nothing. The first drawing then comes from the geocode
                // response, or from the spinner.
                geocoderAddr();
                sNode = new Location("snode");
                // The converter takes longitude first and returns [longitude, latitude] in BD-09,
                // which is why index 1 goes to latitude.
                double[] bd = CoordinateConverter.wgs84ToBd09(mWgsLocation.getLongitude(), mWgsLocation.getLatitude());
                sNode.setLatitude(bd[1]);
                sNode.setLongitude(bd[0]);
                if (eNode == null) {
                    // eNode and sNode become the same object, so Gohere1 treats the pair as the
                    // same place until a search result is picked.
                    eNode = sNode;
                }
            }

        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };
    private Spinner spinner;
    private ArrayAdapter adapter;
    private String cityname;
    private ArrayAdapter<String> sugAdapter = null;
    /**
     * Guards against overlapping reverse-geocode requests; both the ok and failed callbacks clear
     * it.
     */
    boolean isGetAddr = false;

    private Location mWgsLocation;


    private void geocoderAddr() {
        if (isGetAddr) return;
        isGetAddr = true;
        apiDS.funGetContent(HttpUtil.getTiandituGeocoder(mWgsLocation.getLongitude(), mWgsLocation.getLatitude()))
                .ok(object -> {
                    Log.e("111111111111111111kehu", "geocoderAddr:" + object.toString());
                    try {
                        // The response carries the geocoder's own JSON as a string under "nr";
                        // status 0 marks success.
                        JSONObject nrJson = new JSONObject(object.getString("nr"));
                        int status = Integer.parseInt(nrJson.getString("status"));
                        if (status == 0) {
                            String formatted_address = nrJson.getJSONObject("result").getString("formatted_address");
                            nrJson.getJSONObject("result").getJSONObject("addressComponent");
                            sAddress = formatted_address;
                            // eAddress is only defaulted when empty, so an address from a picked
                            // search result is not overwritten. The map is then redrawn with the
                            // new label.
                            if (eAddress.length() <= 0) {
                                eAddress = sAddress;
                                addinitMark(0);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    isGetAddr = false;
                    return null;
                }).failed(err -> {
                    isGetAddr = false;
                    return null;
                })
        ;

        // Runs immediately after the request is sent, before its response arrives, and redraws
        // with whatever address is known so far.
        if (eNode == null) {
            eNode = sNode;
        }
        addinitMark(0);
    }

    private void seachData() {

        // Searches the keyword inside the typed city. search() has already made sure the city is
        // not empty.
        apiDS.funGetContent(HttpUtil.getTiandituData(mEditCityName.getText().toString().trim(), mEditSearchUser.getText().toString()))
                .ok(object -> {
                    Log.e("111111111111111111kehu", "seachData:" + object.toString());
                    try {
                        // A response with ok equal to 0 shows err.errmsg and stops. If "ok" is
                        // missing, the JSONException is only printed and parsing continues.
                        if (object.getInt("ok") == 0) {
                            Toast.makeText(TdtMaparbitraryaroundActivity.this, object.getJSONObject("err").getString("errmsg"), Toast.LENGTH_LONG).show();
                            return null;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Cleared before parsing, so each response replaces the previous result list
                    // instead of adding to it.
                    mylist.clear();
                    try {
                        JSONObject nrJson = new JSONObject(object.getString("nr"));
                        int count = nrJson.getInt("count");
                        if (count > 0) {
                            JSONArray poisJson = nrJson.getJSONArray("pois");
                            for (int i = 0; i < poisJson.length(); i++) {
                                JSONObject object2 = poisJson.getJSONObject(i);
                                HashMap<String, String> object3 = new HashMap<String, String>();
                                object3.put("ItemTitle", object2.getString("name"));
                                object3.put("ItemText", object2.getString("address"));
                                // lonlat is "longitude,latitude" in WGS-84. For example,
                                // "116.4,39.9" gives strings[0] as longitude, which is converted
                                // to BD-09 like sNode. Entries without a comma are dropped.
                                String lonlat = object2.getString("lonlat");
                                String[] strings= lonlat.split(",");
                                if (strings.length>1) {
                                    double[] bd01 = CoordinateConverter.wgs84ToBd09(Double.valueOf(strings[0]), Double.valueOf(strings[1]));
                                    object3.put("lat", String.valueOf(bd01[1]));
                                    object3.put("lon", String.valueOf(bd01[0]));
                                    mylist.add(object3);
                                }
                            }
                        }

                        // The visibility change and adapter rebinding go through df.runOnUi, so
                        // list views are only touched on the UI thread.
                        if (mylist.size() > 0) {
                            df.runOnUi(new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    listView.setVisibility(View.VISIBLE);
                                    return null;
                                }
                            });
                        } else {
                            df.runOnUi(new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    listView.setVisibility(View.GONE);
                                    return null;
                                }
                            });
                        }

                        df.runOnUi(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                setListView();
                                return null;
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }).failed(err -> {
                    return null;
                })
        ;

    }


    /***************************poi功能设置******************************/
    private ListView listView;
    ArrayList<HashMap<String, String>> mylist;

    /**
     * Redraws the base page with radius i first; a customer query follows only for i greater than
     * 0. zoom is used only by addMarkView, once the customers arrive.
     */
    private void NetMapList(int zoom, double lat, double lon, int i) {
        addinitMark(i);
        if (i > 0) {
            // This call takes longitude before latitude, the reverse of this method's parameters.
            // No failed handler is attached, so an error leaves the base page shown.
            apiDS.funzhoubiankehu(lon, lat, i)
                    .ok(obj -> {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("a", String.valueOf(obj));
                                try {
                                    addMarkView(zoom, obj, i);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        return null;
                    });
        }
    }

    /**************************** 标点*********************************/
    private void addinitMark(int i) {
        // Negative radii are clamped to 0.
        if (i <= 0) i = 0;
        if (eNode != null) {
            try {
                // The URL carries center=lon,lat,encodedAddress and r=radius. For example, eNode
                // at 116.4/39.9 with eAddress "A" and radius 0 gives center=116.4,39.9,A&r=0. The
                // device position pos1 is appended only once known.
                String url = DsHttp.INSTANCE.getWebhost() + "/appmap/5jiao.xt?center=" + eNode.getLongitude() + "," + eNode.getLatitude() + "," + URLEncoder.encode(eAddress, "UTF-8") + "&r=" + i;
                if (sNode != null) {
                    url = url + "&pos1=" + sNode.getLongitude() + "," + sNode.getLatitude();
                }
                Log.e("111111111111111111kehu", "addinitMark : " + url);
                binding.dituMap1.loadUrl(url);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces jsonArray with the response's "data" array, or an empty one. An empty result shows
     * a toast and keeps the current page. Otherwise it sends centre, zoom, radius and customer
     * list to setkey.xt, then loads the page by the returned key.
     */
    private void addMarkView(int zoom, JSONObject obj, int i) throws JSONException {
        jsonArray = obj.optJSONArray("data");
        if (jsonArray == null) jsonArray = new JSONArray();
        Log.e("1111111111111kehu", "jsonArr:  " + jsonArray.toString());
        int len = jsonArray.length();
        if (len == 0) {
            Toast.makeText(getContext(), "周围没有其他客户", Toast.LENGTH_SHORT).show();
            return;
        }
        if (eNode != null) {
            try {
                JSONObject info = new JSONObject();
                info.put("r", i);
                info.put("zoom", zoom);
                info.put("center", eNode.getLongitude() + "," + eNode.getLatitude() + "," + URLEncoder.encode(eAddress, "UTF-8"));
                if (sNode != null) info.put("pos1", sNode.getLongitude() + "," + sNode.getLatitude());
                String poslist = "";
                Log.e("111111111111111111kehu", "up : " + info.toString());
                for (int a = 0; a < jsonArray.length(); a++) {
                    JSONObject customer = jsonArray.getJSONObject(a);
                    // optDouble yields NaN when a coordinate is missing, and that NaN is written
                    // into the position string as is.
                    double lng = customer.optDouble("longitude");
                    double lat = customer.optDouble("latitude");
                    // Each customer adds "lng,lat,encoded(name<br>address)|". Two customers give
                    // "lng1,lat1,n1|lng2,lat2,n2|", with a trailing separator.
                    poslist += lng + "," + lat + "," + URLEncoder.encode(customer.getString("cu_name") + "<br>" + customer.getString("address"), "UTF-8") + "|";

                }
                info.put("pos", poslist);
                Log.e("111111111111111111kehu", "up : " + info.toString());

                try {
                    Log.e("111111111111111111kehu", "url : " + DsHttp.INSTANCE.getWebhost() + "/appmap/setkey.xt");
                    OkHttpClient client = getUnsafeOkHttpClient();
                    MediaType JSON = MediaType.get("application/json; charset=utf-8");

                    String ss= "{\"info\":" + info.toString() + "}";
                    Log.e("111111111111111111kehu", "url u: " + ss);
                    RequestBody body = RequestBody.create(ss, JSON);
                        // The marker data goes as form field "info" holding info's JSON text. The
                        // server replies with a key for the page URL.
                        FormBody formBody = new FormBody.Builder().add("info",info.toString()).build();
                    Request request = new Request.Builder()
                            .url(DsHttp.INSTANCE.getWebhost() + "/appmap/setkey.xt")
                            .post(formBody)

                            .build();
                    // enqueue is asynchronous and OkHttp calls back on a background thread, which
                    // is why the WebView is updated through runOnUiThread.
                    client.newCall(request)
                            .enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    Log.e("OkHttp", "请求失败: " + e.toString());
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    // try-with-resources closes the response on every path,
                                    // including the early return on an error code.
                                    try (Response r = response) {  // 使用try-with-resources自动关闭资源
                                        if (!r.isSuccessful()) {
                                            Log.e("OkHttp", "服务器错误码: " + r.code());
                                            return;
                                        }

                                        String responseBody = r.body().string();
                                        Log.d("OkHttp", "请求成功: " + responseBody);

                                        // 解析JSON响应
                                        JSONObject rJson = new JSONObject(responseBody);
                                        // Any reply other than ok 1 is ignored and the earlier
                                        // page stays shown.
                                        if (rJson.getInt("ok") == 1) {
                                            // 使用runOnUiThread确保在UI线程更新WebView
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        String url = DsHttp.INSTANCE.getWebhost() + "/appmap/5jiao.xt?key=" + rJson.getString("key");
                                                        Log.d("OkHttp", "请求成功: " + url);

                                                        // 设置WebView
                                                        binding.dituMap1.getSettings().setJavaScriptEnabled(true);
                                                        // The name "AndroidHandler" is what the loaded page
                                                        // script must call postMessage on.
                                                        binding.dituMap1.addJavascriptInterface(new WebAppInterface(), "AndroidHandler");
                                                        binding.dituMap1.loadUrl(url);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    } catch (Throwable e) {
                                        try {
                                            throw e;
                                        } catch (JSONException ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                }
                            });

                } catch (Throwable e) {
                    e.printStackTrace();
                    Log.e("111111111111111111kehu", "up : " + e.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("111111111111111111kehu", "up e: " + e.toString());
            }
        }

    }

    /**
     * Builds a fresh OkHttp client on each call, so requests do not share one connection pool.
     */
    public OkHttpClient getUnsafeOkHttpClient() {
        // 使用系统默认的证书校验和主机名校验
        return new OkHttpClient.Builder().build();
    }

    /**
     * The list starts hidden and is shown only when a search returns results. A tap passes that
     * row's map to setData; any exception from it, such as an unparsable coordinate, is only
     * logged.
     */
    private void initPoiUI() {
        listView = (ListView) findViewById(R.id.list_poi);
        mylist = new ArrayList<HashMap<String, String>>();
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
    }

    /**
     * Requires eNode, and refuses when it equals sNode in both coordinates exactly. It then tries
     * the app found by haveBaiduMap, then haveGaodeMap, which also needs sNode as a start point,
     * and otherwise opens a browser URL.
     */
    private void Gohere1() {
        if (eNode == null) {
            Toast.makeText(this, "正在获取定位信息,请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        if (sNode != null && eNode.getLatitude() == sNode.getLatitude() && eNode.getLongitude() == sNode.getLongitude()) {
            Toast.makeText(this, "就在原地不要走动", Toast.LENGTH_SHORT).show();
            return;
        }
        if (PackageManagerUtil.haveBaiduMap(getBaseContext())) {
            openBaiduMapToGuide();
        } else if (PackageManagerUtil.haveGaodeMap(getBaseContext())) {
            if (sNode == null) {
                Toast.makeText(this, "正在获取定位信息,请稍后", Toast.LENGTH_SHORT).show();
                return;
            }
            openGaodeMapToGuide();
        } else {
            openBrowserToGuide();
        }
    }


    @Override
    public void onDestoryEx() {
        // mLocationClient may be null here if initview never ran or its construction failed, hence
        // the check.
        if (mLocationClient != null) mLocationClient.stopLocationUpdates(locationListener);
    }

    private void openBrowserToGuide() {
        //高德地图渠道打开
        double[] huoxingshenjiao = GPSUtil.bd09_To_Gcj02(eNode.getLongitude(), eNode.getLatitude());
        Uri uri = Uri.parse("http://uri.amap.com/navigation?to=" + huoxingshenjiao[0] + "," + huoxingshenjiao[1] + "," + Uri.encode(eAddress) + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * The baidumap scheme takes the BD-09 point directly, written latitude first, unlike the other
     * two navigation URLs.
     */
    private void openBaiduMapToGuide() {
        Intent intent = new Intent();
        /** 百度地图定义的scheme Url */
        intent.setData(Uri.parse("baidumap://map/direction?destination=name:" + Uri.encode(eAddress) + "|"
                + "latlng:" + eNode.getLatitude() + ","
                + eNode.getLongitude()
                + "&mode=transit&sy=3&index=0&target=1"));
        startActivity(intent); // 启动调用
    }

    private void openGaodeMapToGuide() {
        Intent intent = new Intent();
        /*高德地图的scheme Url */
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Both ends are converted to GCJ-02, so slat and dlat read index 1 and slon and dlon read
        // index 0.
        double[] ds = GPSUtil.bd09_To_Gcj02(sNode.getLongitude(), sNode.getLatitude());
        double[] de = GPSUtil.bd09_To_Gcj02(eNode.getLongitude(), eNode.getLatitude());
        intent.setData(Uri.parse("androidamap://route?sourceApplication=amap&slat=" + ds[1] + "&slon=" + ds[0] + "&dlat=" + de[1] + "&dlon=" + de[0] + "&dname=" + Uri.encode(eAddress) + "&dev=0&t=1"));
        startActivity(intent); // 启动调用
    }

    private void search() {
        // Stops location updates first. A search made before the first fix therefore leaves sNode
        // null for the rest of the screen's life.
        mLocationClient.stopLocationUpdates(locationListener);
        String strSearch = mEditSearchUser.getText().toString().trim();
        if (TextUtils.isEmpty(mEditCityName.getText().toString().trim())) {
            Toast.makeText(TdtMaparbitraryaroundActivity.this, "请完善信息", Toast.LENGTH_SHORT).show();
        } else {
            seachData();
        }
    }

    /**
     * Builds a new adapter over mylist on every call, binding ItemTitle to textView7 and ItemText
     * to textView11.
     */
    void setListView() {
        SimpleAdapter mSchedule = new SimpleAdapter(TdtMaparbitraryaroundActivity.this, mylist,
                R.layout.map_poi_view, new String[]{"ItemTitle", "ItemText"}, new int[]{
                R.id.textView7, R.id.textView11});
        listView.setAdapter(mSchedule);
    }

    /**
     * Makes a picked search result the new centre. Its stored lon and lat are already BD-09, so no
     * conversion is needed. If the label cannot be built, the previous eAddress is kept, and the
     * spinner is reset to its first entry.
     */
    void setData(HashMap<String, String> itemdata) throws Exception {
        Log.e("11111111111111111kehu", "setData:" + itemdata.toString());
        try {
            eAddress = itemdata.get("ItemTitle").toString() + "<br>" + itemdata.get("ItemText").toString();
        } catch (Exception e) {
        }
        listView.setVisibility(View.GONE);
        Location location1 = new Location("enode");
        location1.setLongitude(Double.valueOf(itemdata.get("lon")));
        location1.setLatitude(Double.valueOf(itemdata.get("lat")));
        eNode = location1;
        addinitMark(0);
        NetMapList(16, eNode.getLatitude(), eNode.getLongitude(), 0);
        spinner.setSelection(0);
    }

    @Override
    public void onResumeEx() {

    }


    /**
     * 供地图页面调用的 JavaScript 接口
     */
    public class WebAppInterface {

        /**
         * The page calls this with JSON such as {"index":1}. The work is posted to the main looper
         * because bridge calls do not arrive on the UI thread. Index 1 with three stored customers
         * opens "_id=customer|" plus the second customer's id. Indexes at or past the end are
         * ignored, and a negative one ends in the printed JSONException.
         */
        @JavascriptInterface
        public void postMessage(String message) {
            // 使用 Handler 确保在主线程执行 UI 操作
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    int index=new JSONObject(message).getInt("index");

                    if(index<jsonArray.length()){
                        JSONObject obj = jsonArray.getJSONObject(index);
                        Log.d("WebView", "收到 JS 消息: " + obj.toString());
                        try {
                            PageManage.view.go(TdtMaparbitraryaroundActivity.this,"_id=customer|"+ obj.getString("id") );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            });
        }
    }

}
