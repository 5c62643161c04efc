/*
 * Shows a customer's location on a web map in a WebView, overlays nearby customers within a radius
 * chosen from a spinner, and hands route guidance to an installed map app or a browser. onCreateEx
 * reads the _id, la and lo parameters into eNode, starts a one-shot device fix that fills sNode in
 * BD-09, and loads the first map through addinitMark. A spinner choice calls NetMapList, which
 * reloads the plain map and, for a positive radius, queries nearby customers. addMarkView posts
 * the marker list to the server, gets back a key and loads the keyed map page with a JavaScript
 * bridge. The bridge's postMessage turns a tapped marker's index back into a jsonArray entry, so
 * jsonArray must stay in the same order as the markers sent in pos.
 */
package com.pelsazo.ds.activity.tianditu;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.DsHttp;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.xingdonghui.PackageManagerUtil;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.CoordinateConverter;
import com.pelsazo.ds.util.LocationHelper;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityTdtMapShowBinding;
import com.pelsazo.zzbplus.util.GPSUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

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
import rxaa.df.Func0;

public class TdtMapShowActivity extends ActCompat {
    public static final String ROUTE_PLAN_NODE = "routePlanNode";

    private Spinner spinner;
    private ArrayAdapter adapter;


    ActivityTdtMapShowBinding tdtMapShowBinding;
    /**
     * eNode is the destination built from the la/lo parameters. sNode stays null until the first
     * location callback, and Gohere1 and addMarkView both check for that.
     */
    Location eNode,sNode;
    /**
     * eAddress is URL-encoded into the map center and into every navigation URI.
     */
    String sAddress = "",eAddress = "";
    /**
     * Every instance is added here in onCreateEx, so each one stays reachable through this static
     * list until onDestoryEx removes it.
     */
    public static List<Activity> activityList = new LinkedList<Activity>();
    public LocationHelper mLocationClient = null;
    private Location mWgsLocation;
    /**
     * These stay -1 unless addinitMark finds stored coordinates for this customer. addMarkView
     * treats only positive values as present.
     */
    double mLon = -1,mLat = -1;
    String _id = "",mCuName;
    /**
     * Holds the customers from the last nearby query, possibly with this customer prepended at
     * index 0. WebAppInterface reads it by marker index.
     */
    JSONArray jsonArray = new JSONArray();

    @Override
    public void onCreateEx() throws JSONException {
        tdtMapShowBinding = ActivityTdtMapShowBinding.inflate(getLayoutInflater());
        setContentView(tdtMapShowBinding.getRoot());

        activityList.add(this);

        // The activity parameters supply _id and the destination's la/lo.
        JSONObject pjson = DsClass.getActParamJson(this);
        ListToolbarView toolbarView = new ListToolbarView(this, tdtMapShowBinding.viewToolbar, "");

        toolbarView.setTitle("地图详情");

        toolbarView.addButton("到这去", new Func0() {
            @Override
            public void run() throws Exception {

                Gohere1();

            }
        });

        setSupportActionBar(tdtMapShowBinding.viewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Scanning for "_id" means _id keeps its empty default when the parameter is absent, and
        // addinitMark then skips the stored-coordinate lookup.
        Iterator<String> myKeys = pjson.keys();
        while (myKeys.hasNext()) {
            String nextKey = myKeys.next();
            if (nextKey.equals("_id")) {
               _id = pjson.getString("_id");
                break;
            }
        }

        try {

            // The record's cu_id is used as this customer's marker label. If the lookup fails,
            // mCuName stays null.
            JSONObject customer = DsClass.getInst().getds_v(_id);
            mCuName = customer.getString("cu_id");
        }catch (Exception e){
            e.printStackTrace();
        }



        spinner = (Spinner) findViewById(R.id.spinner1);//获取布局文件中的下拉列表控件
        //创建ArrayAdapter对象，该对象负责把数据填充到列表项;
        adapter = ArrayAdapter.createFromResource(this, R.array.map_limit,
                android.R.layout.simple_spinner_item);
        //设置下拉列表的风格
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //将adapter添加到spinner中
        spinner.setAdapter(adapter);
        //添加事件Spinner事件监听
        spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Log.i("a", (String) adapter.getItem(position));

                // Each position sets a map zoom and a search radius, and smaller zooms go with
                // larger radii. For example, position 2 gives zoom 14 and r=1000. Position 0 has
                // r=0, so NetMapList only reloads the map and sends no query.
                switch (position) {
                    case 0: //附近

                        // If la or lo is missing, optDouble yields NaN, and that value is passed
                        // on unchanged.
                        NetMapList(16, pjson.optDouble("la") , pjson.optDouble("lo"), 0);

                        break;

                    case 1:
                        NetMapList(15, pjson.optDouble("la") , pjson.optDouble("lo"), 500);

                        break;
                    case 2:

                        NetMapList(14, pjson.optDouble("la") , pjson.optDouble("lo"), 1000);

                        break;

                    case 3:

                        NetMapList(13, pjson.optDouble("la") , pjson.optDouble("lo"), 2000);

                        break;

                    case 4:
                        NetMapList(12, pjson.optDouble("la") , pjson.optDouble("lo"), 5000);

                        break;
                    case 5:

                        NetMapList(11, pjson.optDouble("la") , pjson.optDouble("lo"), 10000);

                        break;

                    case 6:
                        NetMapList(8, pjson.optDouble("la") , pjson.optDouble("lo"), 100000);

                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //定位
        try {
                Log.e("111111111111111111111111", "定位");

                // The location listener stops updates itself on its first callback, so only one
                // fix is taken per screen.
                mLocationClient = new LocationHelper(TdtMapShowActivity.this);

                mLocationClient.stopLocationUpdates(locationListener);

                //开始定位
                mLocationClient.startLocationUpdates(locationListener);


        } catch (Exception e){
            e.printStackTrace();
        }


        // JavaScript must be on both for the map page and for the bridge added in addMarkView.
        WebSettings webSettings = tdtMapShowBinding.dituMap1.getSettings();
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持javascript,允许调用javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);//支持缩放，默认为true。是下面那个的前提。
        // 设置出现缩放工具 是否显示缩放按钮，默认false
        webSettings.setBuiltInZoomControls(false);
        // 自适应屏幕
        webSettings.setUseWideViewPort(true); // 将图片调整到适合WebView的大小

        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        //开启DOM
        webSettings.setDomStorageEnabled(true);

        // The provider string is only a label. This Location just carries the destination's
        // coordinates, which are treated as BD-09 by the navigation methods.
        eNode = new Location("ll");
        eNode.setLongitude(pjson.optDouble("lo"));
        eNode.setLatitude(pjson.optDouble("la"));
        // The first load uses radius 25. addinitMark does not read the zoom argument, so -1 has no
        // effect.
        addinitMark(25,-1);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back button and the hardware back key both stop location updates before
        // finishing. Exceptions are ignored, for example when mLocationClient was never created.
        if (item.getItemId() == android.R.id.home) {
            // Handle presses on the action bar items
            try {
                mLocationClient.stopLocationUpdates(locationListener);
            } catch (Exception e) {
            }
            finish(); //back button

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same path as the toolbar home button: stop updates, then finish.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            try {
                mLocationClient.stopLocationUpdates(locationListener);
            } catch (Exception e) {
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Takes one fix: it stops updates on the first callback, converts WGS-84 to BD-09 and stores
     * the result in sNode as the route start.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            Log.e("111111111111111111111111", "定位成功");
            mLocationClient.stopLocationUpdates(locationListener);
            mWgsLocation = location;
            sNode = new Location("snode");

            // The result is read as longitude at index 0 and latitude at index 1.
            double[] bd09 = CoordinateConverter.wgs84ToBd09(mWgsLocation.getLongitude(),mWgsLocation.getLatitude());

            sNode.setLatitude(bd09[1]);
            sNode.setLongitude(bd09[0]);

            Log.e("111111111111111111", "sNOde有值");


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
    /**
     * Builds the round.xt URL from eNode and radius r. For example, center 116.4,39.9 with r=500
     * gives "…/appmap/round.xt?center=116.4,39.9&r=500". When _id is set and the stored map
     * latitude and longitude are both non-empty, it parses them into mLat/mLon and appends
     * "&pos=lon,lat,encodedName".
     */
    private void addinitMark(int r,int zoom)  {

        String url = DsHttp.INSTANCE.getWebhost()+"/appmap/round.xt?center="+eNode.getLongitude()+ ","+eNode.getLatitude() +"&r="+r;

        // Any lookup or parse failure is caught, and the URL is loaded without pos.
        if(_id.equals("") == false){
            try {
                if(DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_i").getJSONObject("map")
                        .getString("latitude").equals("") == false  &&  DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_i").getJSONObject("map")
                        .getString("longitude").equals("") == false) {
                    mLat =  Double.parseDouble(DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_i").getJSONObject("map")
                            .getString("latitude"));

                    mLon = Double.parseDouble(DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_i").getJSONObject("map")
                            .getString("longitude"));

                    url = url  + "&pos="+mLon+","+mLat+","+URLEncoder.encode(String.valueOf(mCuName), "UTF-8");

                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }


        Log.e("11111111111111111mapSHow", url);

        tdtMapShowBinding.dituMap1.loadUrl(url);
    }
    /**
     * Always reloads the base map first. Only a positive r queries nearby customers, whose result
     * goes to addMarkView through runOnUiThread because it shows a Toast and later loads the
     * WebView.
     */
    private void NetMapList(int zoom, double la, double lo,int r) {

        addinitMark(r,zoom);
        if (r > 0) {
            apiDS.funzhoubiankehu(lo, la, r).ok((jsonObject -> {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("a",String.valueOf(jsonObject));
                        try {
                            // JSONException from a record missing cu_name or address stops the
                            // marker upload and is only printed here.
                            addMarkView(jsonObject, zoom, r);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                return null;
            }));
        }
    }


    /**
     * Builds an info object with r, zoom, center, optional pos1 and pos, and posts it as a form
     * field to setkey.xt. When the reply has ok==1, it loads round.xt with the returned key. An
     * empty result only shows a Toast.
     */
    private void addMarkView(JSONObject object, int zoom, int r) throws JSONException {

        jsonArray = object.optJSONArray("data");

        if(jsonArray.length() == 0){
            Toast.makeText(getContext(),"周围没有其他客户",Toast.LENGTH_SHORT).show();
        }else{
            JSONObject jsonRequest = new JSONObject();

            jsonRequest.put("r",r);
            jsonRequest.put("zoom",zoom);
            try {
                // center is "lon,lat,encodedAddress". pos1 is the device position and is added
                // only once the fix has arrived.
                jsonRequest.put("center", eNode.getLongitude()+","+ eNode.getLatitude()+","+  URLEncoder.encode(eAddress, "UTF-8"));
                if (sNode != null) {
                    jsonRequest.put("pos1", sNode.getLongitude() + "," + sNode.getLatitude());
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // pos is a list of "lon,lat,encodedLabel|" entries, one per marker and in jsonArray
            // order. For example, two customers give "a,b,n1|c,d,n2|".
            String message = "";

            int i = 0;
            // When this customer has stored coordinates, it becomes marker 0. Its id is inserted at
            // slot 0 of jsonArray, and the loop starts at 1.
            if(mLon >0 && mLat > 0) {
                try {
                    message = String.valueOf(mLon) + ","+ String.valueOf(mLat)+","+  URLEncoder.encode(mCuName, "UTF-8") + "|";
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // The prepended entry holds only id, because that is the only field postMessage
                // reads.
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("id", _id);
                JSONArray shifted = new JSONArray();
                shifted.put(jsonObject2);
                for (int k = 0; k < jsonArray.length(); k++) {
                    shifted.put(jsonArray.get(k));
                }
                jsonArray = shifted;

                i = 1;
            }

            for (; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                try {
                    // Each label is "cu_name<br>address", URL-encoded. getString throws if either
                    // field is missing, and the exception leaves addMarkView.
                    message += jsonObject.optDouble("longitude") + "," + jsonObject.optDouble("latitude") + "," + URLEncoder.encode( jsonObject.getString("cu_name") + "<br>"  + jsonObject.getString("address"), "UTF-8")+ "|";
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            jsonRequest.put("pos", message);

            try {
                Log.e("111111111111111111kehu", "url : " + DsHttp.INSTANCE.getWebhost()+"/appmap/setkey.xt");

                OkHttpClient client = getUnsafeOkHttpClient();

                MediaType JSON = MediaType.get("application/json; charset=utf-8");
                String jsonData = "{\"info\":" + jsonRequest.toString() + "}";

                Log.e("111111111111111111kehu", "url u: " + jsonData);

                RequestBody body = RequestBody.create(jsonData, JSON);

                // The server receives one form field, info, holding the JSON text of jsonRequest.
                FormBody formBody = new FormBody.Builder()
                        .add("info", jsonRequest.toString())
                        .build();
                Request request = new Request.Builder()
                        .url(DsHttp.INSTANCE.getWebhost()+"/appmap/setkey.xt")
                        .post(formBody) // 将请求体添加到POST请求中
                        .build();


                // OkHttp runs these callbacks on a background thread, so the WebView work is
                // posted with runOnUiThread.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Log the failure information.
                        Log.e("OkHttp", "请求失败: " + e.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Check if the response is successful and handle it accordingly.
                        try {

                            if (response.isSuccessful()) {
                                // Get the response body as a string.
                                final String responseBody = response.body().string();
                                // Log the response body.
                                Log.d("OkHttp", "请求成功: " + responseBody);

                                final JSONObject rJson = new JSONObject(responseBody);

                                // Check if the server reported success.

                                if (rJson.getInt("ok")==1) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {

                                                String urls = DsHttp.INSTANCE.getWebhost()+"/appmap/round.xt?key=" + rJson.getString("key");

                                                Log.d("OkHttp", "请求成功: " + urls);

                                                tdtMapShowBinding.dituMap1.getSettings().setJavaScriptEnabled(true); // 启用 JavaScript

                                                // WebView injects added objects on the next page
                                                // load, so the bridge must be registered before
                                                // loadUrl for the keyed page to see AndroidHandler.
                                                tdtMapShowBinding.dituMap1.addJavascriptInterface(new WebAppInterface(), "AndroidHandler");

                                                tdtMapShowBinding.dituMap1.loadUrl(urls);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                }
                            } else {
                                // Log the unsuccessful response code.
                                Log.e("OkHttp", "服务器错误码: " + response.code());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            // Closing in finally releases the response on the success, error-code
                            // and parse-failure paths.
                            response.close();
                        }
                    }


                });

            } catch (Throwable e) {
                e.printStackTrace();
                Log.e("111111111111111111kehu", "up : " + e.toString() );
            }

        }


    }

    /**
     * Baidu Map needs only the destination, so it does not wait for sNode. Amap needs a start
     * point and returns with a Toast until the fix arrives. With neither installed, guidance opens
     * in the browser.
     */
    private void Gohere1() {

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
        // Removing the instance keeps the static list from holding finished activities. Update
        // errors are ignored, as on back navigation.
        activityList.remove(this);
        try {
            mLocationClient.stopLocationUpdates(locationListener);

        } catch (Exception e) {
        }
    }

    /**
     * The page calls postMessage with JSON such as {"index":n}. Bridge calls arrive off the UI
     * thread, so the work is posted to the main looper. Index n picks jsonArray item n, and with
     * the prepended entry, index 0 is this customer. An index past the end is ignored. A negative
     * index throws JSONException, which is caught.
     */
    public class WebAppInterface {
        @JavascriptInterface
        public void postMessage(String message) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    // 解析 JSON 字符串
                    JSONObject json = new JSONObject(message);
                    int index = json.getInt("index");

                    // 根据 index 值访问 JSONArray 中的相关信息
                    if (index < jsonArray.length()) {
                        JSONObject item = jsonArray.getJSONObject(index);
                        Log.d("WebView", "收到 JS 消息: " + item.toString());

                        try {
                            // Opens the tapped customer's page with the parameter string
                            // "_id=customer|<id>".
                            PageManage.view.go(TdtMapShowActivity.this, "_id=customer|" + item.getString("id"));


                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }

    }

    private void openBrowserToGuide() {
        // The Amap web URI takes GCJ-02, so the BD-09 destination is converted first, with
        // longitude at index 0 and latitude at index 1.
        double[] wgs84gd = GPSUtil.bd09_To_Gcj02(eNode.getLongitude(),eNode.getLatitude());
        Uri uri = Uri.parse("http://uri.amap.com/navigation?to=" + wgs84gd[0] + "," + wgs84gd[1] +
                "," + Uri.encode(this.eAddress) + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }


    //打开百度地图客户端路线导航
    private void openBaiduMapToGuide() {
        // The Baidu URI takes eNode's coordinates without conversion, latitude first, in transit
        // mode.
        Intent intent = new Intent();

        String url = "baidumap://map/direction?" +
                "destination=name:" + Uri.encode(this.eAddress) + "|latlng:" +
                eNode.getLatitude() + "," + eNode.getLongitude() +
                "&mode=transit" + "&sy=3&index=0&target=1";

        Log.e("11111111111111111mapSHow", url);
        intent.setData(Uri.parse(url));
        startActivity(intent);

    }

    //打开高德地图路线导航
    private void openGaodeMapToGuide() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // Both ends are converted from BD-09 to GCJ-02. sNode is non-null here because Gohere1
        // returns early otherwise.
        double[] wgs84gps = GPSUtil.bd09_To_Gcj02(sNode.getLongitude(),sNode.getLatitude());

        double[] wgs84gdb = GPSUtil.bd09_To_Gcj02(eNode.getLongitude(),eNode.getLatitude());

        intent.setData(Uri.parse("androidamap://route?sourceApplication=amap" +
                "&slat=" + wgs84gps[1] + "&slon=" + wgs84gps[0] +
                "&dlat=" + wgs84gdb[1] + "&dlon=" + wgs84gdb[0] +
                "&dname=" + Uri.encode(this.eAddress) + "&dev=0&t=1"));
        startActivity(intent);
    }

    //获取okhttp连接，使用系统默认的证书校验和主机名校验
    public OkHttpClient getUnsafeOkHttpClient() {
        // Returns a client with the builder defaults. Each call creates a new client.
        return new OkHttpClient.Builder().build();
    }

}
