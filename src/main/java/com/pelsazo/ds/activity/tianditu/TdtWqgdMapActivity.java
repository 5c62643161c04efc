/*
 * Lets the user choose an address on a web map and saves it into the "addr0" field of the record
 * whose _id arrives in the activity parameters. The first location fix sets sNode, converted from
 * WGS-84 to BD-09, and sets eNode too if no place has been picked yet. A reverse-geocode request
 * then fills sAddress and, if it is still empty, eAddress. City-plus-keyword searches fill mylist
 * from the POI response, and tapping a row moves eNode there and reloads the map. The spinner
 * reloads the page around eNode with a radius and, for a radius above zero, adds nearby customers;
 * the "go here" view opens route planning in an installed map app or a browser.
 */
package com.pelsazo.ds.activity.tianditu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.DsHttp;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.activity.xingdonghui.PackageManagerUtil;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.CoordinateConverter;
import com.pelsazo.ds.util.LocationHelper;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.util.GPSUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.df;

public class TdtWqgdMapActivity extends ActCompat {

    /**
     * Both nodes hold BD-09 coordinates. sNode is the device fix and eNode the chosen destination,
     * which starts as the same object as sNode until a search result is picked.
     */
    Location     sNode   = null;        //初始点坐标
    Location     eNode   = null;        //结束点坐标

    /**
     * sAddress is only set by a successful reverse geocode. eAddress is the text that is saved,
     * drawn on the map and passed to navigation, and it stays empty until geocoding or a list pick
     * fills it.
     */
    String       sAddress= "";        //初始点地址
    String       eAddress= "";        //结束点地址

    public LocationHelper mLocationClient = null;
    /**
     * Overwritten by addMarkView with the "data" array of each nearby-customer response.
     */
    JSONArray jsonArray = new JSONArray();

    public static final String ROUTE_PLAN_NODE = "routePlanNode";

    public static List<Activity> activityList = new LinkedList<Activity>();
    private Spinner spinner;
    private ArrayAdapter adapter;

    private AutoCompleteTextView mEditSearchUser;
    private EditText mEditCityName;
    private String cityname;
    private ProgressDialog progressDialog;

    private WebView webMap;

    /**
     * The fix as delivered, kept unconverted because the reverse geocoder is called with these
     * WGS-84 values rather than with the BD-09 sNode.
     */
    private Location mWgsLocation;

    private ListView  listView;

    /**
     * Search hits, one map per POI with keys ItemTitle, ItemText, lat and lon (BD-09, stored as
     * strings). The same list object backs the SimpleAdapter built in setListView, so list
     * positions index straight into it.
     */
    ArrayList<HashMap<String, String>> mylist;

    private ArrayAdapter<String> sugAdapter = null;

    @Override
    public void onCreateEx() throws JSONException {

        setContentView(R.layout.activity_tdt_wqgd_map);

        JSONObject json = DsClass.getActParamJson(this);

        // Without an _id the field stays "" and the save button only shows a message instead of
        // writing.
        if (json.has("_id")) {
            _id = json.getString("_id");
        }

        ImageView texttop = (ImageView) findViewById(R.id.dt_fa_fanhui);
        texttop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        webMap = (WebView) findViewById(R.id.ditu_map1);
        mEditCityName = (EditText) findViewById(R.id.editText1);
        mEditCityName.setText("");
        mEditSearchUser = (AutoCompleteTextView) findViewById(R.id.editText);

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in the order id, city, place. An address from the list or the
                // geocoder is saved as is; otherwise the city text and the keyword are joined with
                // no separator, e.g. city "A" and keyword "B" save "AB". finish() only runs when
                // SetFieldVal does not throw.
                if (_id.length() > 0) {
                    if (eAddress.length() > 0 || mEditCityName.getText().length() > 0) {
                        if (eAddress.length() > 0 || mEditSearchUser.getText().length() > 0) {
                            try {
                                if (eAddress.length() > 0) {
                                    DsClass.getInst().SetFieldVal(_id, "addr0", eAddress);
                                } else {
                                    DsClass.getInst().SetFieldVal(_id, "addr0", mEditCityName.getText() + mEditSearchUser.getText().toString());
                                }
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                                df.msg("保存失败");
                            }
                        } else {
                            df.msg("请选择建筑物、小区或街道");
                        }
                    } else {
                        df.msg("请选择城市");
                    }
                } else {
                    df.msg("未找到对应id");
                }
            }
        });
        TextView textView = (TextView) findViewById(R.id.gohere);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gohere1();
            }
        });

        spinner = (Spinner) findViewById(R.id.spinner1);

        //创建ArrayAdapter
        adapter = ArrayAdapter.createFromResource(this, R.array.map_limit, android.R.layout.simple_spinner_item);

        //下拉菜单弹出的内容选项全部
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //绑定adapter到控件
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 得到位置position
                Log.i("a", adapter.getItem(position) + "");
                // Nothing is drawn until a destination exists, which first happens on the location
                // fix or on a list pick.
                if (eNode == null) {
                    return;
                }

                // Each position pairs a zoom level with a search radius in metres, e.g. position 2
                // loads zoom 13 with r=1000 and queries customers within 1000 m. Position 0 uses
                // radius 0, so NetMapList only redraws the base page and its zoom of 15 never
                // reaches the URL.
                switch (position) {
                    case 0:
                        NetMapList(15, eNode.getLatitude(), eNode.getLongitude(), 0);
                        break;
                    case 1:
                        //500米
                        NetMapList(14, eNode.getLatitude(), eNode.getLongitude(), 500);
                        break;
                    case 2:
                        //1000米
                        NetMapList(13, eNode.getLatitude(), eNode.getLongitude(), 1000);
                        break;
                    case 3:
                        //2000米
                        NetMapList(12, eNode.getLatitude(), eNode.getLongitude(), 2000);
                        break;
                    case 4:
                        //5000米
                        NetMapList(11, eNode.getLatitude(), eNode.getLongitude(), 5000);
                        break;
                    case 5:
                        //10000米
                        NetMapList(10, eNode.getLatitude(), eNode.getLongitude(), 10000);
                        break;
                    case 6:
                        //100km
                        NetMapList(7, eNode.getLatitude(), eNode.getLongitude(), 100000);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        try {

            // A failure here is only printed; the map then stays blank until a search result sets
            // eNode.
            mLocationClient = new LocationHelper(this);
            mLocationClient.startLocationUpdates(locationListener);

        } catch (Exception e) {
            e.printStackTrace();
        }

        //获取WebSettings对象
        WebSettings ws = webMap.getSettings();
        //使javascript生效
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setJavaScriptEnabled(true);

        ws.setSupportZoom(true);//设置是否能缩放
        ws.setBuiltInZoomControls(false);//隐藏缩放控件
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        // 设置是否使用WebStorage
        ws.setDomStorageEnabled(true);

        listView = (ListView) findViewById(R.id.list_poi);

        mylist = new ArrayList<HashMap<String, String>>();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    // The row position indexes mylist directly, which holds because setListView
                    // binds the adapter to that same list. The destination text is the POI address
                    // followed by its name, e.g. address "X Road 1" and name "Y Mall" give "X Road
                    // 1Y Mall". Any exception is only logged.
                    HashMap<String, String> hmp = mylist.get(position);
                    if (hmp != null) {
                        eAddress = hmp.get("ItemText").toString() + hmp.get("ItemTitle").toString();
                    } else {
                        eAddress = sugAdapter.getItem(position).toString();
                    }

                    setData(mylist.get(position));
                } catch (Exception e) {
                    df.logException(e);
                }
            }
        });

        // Hidden until a search returns at least one usable result.
        listView.setVisibility(View.GONE);

        sugAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line);
        mEditSearchUser.setAdapter(sugAdapter);
        // A threshold of 1 lets the dropdown appear after a single character.
        mEditSearchUser.setThreshold(1);
        mEditSearchUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty edit calls seachData, so results follow each keystroke; clearing
                // the field returns early and leaves the last results in place.
                if (s.length() <= 0) {
                    return;
                }

                seachData();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

//        点击事件
        mEditSearchUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before searching so the result list is not covered.
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                search();
            }
        });

//        搜索事件
        mEditCityName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down of Enter triggers a search; returning false lets the EditText
                // still handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(TdtWqgdMapActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                }
                return false;
            }
        });

    }

    private void geocoderAddr() {
        // Reverse geocoding uses the raw WGS-84 fix, longitude first. The response wraps its
        // payload as a JSON string under "nr", so it is parsed a second time, and only status 0 is
        // used. A geocoded address never replaces one the user already picked.
        apiDS.funGetContent(HttpUtil.getTiandituGeocoder(mWgsLocation.getLongitude(),mWgsLocation.getLatitude())).ok(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(JSONObject jsonObject) {
                try {
                    JSONObject stat = new JSONObject(jsonObject.getString("nr"));
                    if(Integer.parseInt(stat.getString("status")) == 0){
                        sAddress       = stat.getJSONObject("result").getString("formatted_address");
                        if (eAddress.length()<=0){
                            eAddress = sAddress;
                        }
                    }
                } catch (JSONException e) {
                        e.printStackTrace();
                }
                return null;
            }
        });

        // addinitMark(0) is called right after the request is registered, and the callback does
        // not reload the map, so the page shows whatever eAddress holds at this point.
        if (eNode==null){
            eNode    = sNode;
        }

        addinitMark(0);
    }

    String _id = "";

    LocationListener locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            // Updates are removed on the first fix, making this a one-shot location. The point is
            // converted to BD-09 (result order [lon, lat]) so that sNode matches the BD-09 values
            // stored for search results and passed to the Baidu route intent.
            mLocationClient.stopLocationUpdates(locationListener);
            mWgsLocation = location;
            sNode    = new Location("snode");
            double[] gcjs = CoordinateConverter.wgs84ToBd09(mWgsLocation.getLongitude(), mWgsLocation.getLatitude());
            sNode.setLatitude(gcjs[1]);
            sNode.setLongitude(gcjs[0]);

            // eNode only follows the fix while no destination has been picked; after a list pick
            // it keeps the chosen point.
            if (eNode==null){
                eNode    = sNode;
            }
            geocoderAddr();
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    private void seachData() {
        // The city text is trimmed but the keyword is sent as typed. The callback rebuilds mylist
        // from scratch: it needs "count" above 0, then splits each POI's "lonlat" string, e.g.
        // "116.40,39.91", at the comma, converts it from WGS-84 to BD-09 and stores it; entries
        // without a comma are dropped. Failures are ignored, which leaves the previous list.
        apiDS.funGetContent(HttpUtil.getTiandituData(mEditCityName.getText().toString().trim(), mEditSearchUser.getText().toString())).
                ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(JSONObject jsonObject) {
                        mylist.clear();
                        try {
                            JSONObject stat = new JSONObject(jsonObject.getString("nr"));
                            if (stat.getInt("count") > 0) {
                                JSONArray jsonArray = stat.getJSONArray("pois");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject contact = jsonArray.getJSONObject(i);  // 从jsonArray中获得json对象
                                    HashMap<String, String> hm = new HashMap<String, String>();
                                    hm.put("ItemTitle", contact.getString("name"));
                                    hm.put("ItemText", contact.getString("address"));
                                    String lonlat = contact.getString("lonlat");
                                    String[] lonlats = lonlat.split(",");
                                    if (lonlats.length > 1) {
                                        double[] gcjs = CoordinateConverter.wgs84ToBd09(Double.valueOf(lonlats[0]), Double.valueOf(lonlats[1]));
                                        hm.put("lat", String.valueOf(gcjs[1]));
                                        hm.put("lon", String.valueOf(gcjs[0]));
                                        mylist.add(hm);
                                    }
                                }
                            }

                            // The list is shown only when at least one POI survived the lonlat
                            // check; setListView rebinds the adapter after every parsed response
                            // either way.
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
                    }
                }).failed(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                return null;
            }
        });
    }

    /**
     * Starts by loading the base page through addinitMark. Only a positive radius fetches
     * customers around (longitude, latitude), and their markers replace that page through
     * addMarkView, which is the only place zoom is used.
     */
    private void NetMapList(final int zoom, final double latitude, final double longitude, final int radius) {

        addinitMark(radius);

        if (radius>0) {
            apiDS.funzhoubiankehu(longitude,latitude,radius).ok(new Function1<JSONObject, Unit>() {
                @Override
                public Unit invoke(final JSONObject jsonObject) {
                    // The response handler posts to the UI thread because addMarkView loads the
                    // WebView and shows a Toast.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Log.i("a", String.valueOf(jsonObject));
                            try {
                                addMarkView(zoom,jsonObject, radius);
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

    private void addinitMark(int radius){

        // Negative radii are clamped to 0. Nothing loads while eNode is null, so calls made before
        // the first fix or pick are dropped.
        if (radius<=0){
            radius    = 0;
        }

        if (eNode!=null) {
            try {
                // URL shape: center=lon,lat,encodedAddress&r=radius, then &pos1=lon,lat of the current
                // position once a fix exists. The address is encoded because it is free text that can contain '&' or
                // ','.
                String murl = DsHttp.INSTANCE.getWebhost() + "/appmap/5jiao.xt?center=" + eNode.getLongitude() + "," + eNode.getLatitude() + "," + URLEncoder.encode(eAddress,"UTF-8") +"&r=" + radius;
                if (sNode != null) {
                    murl += "&pos1="+sNode.getLongitude()+","+sNode.getLatitude();
                }
                Log.e("111111111111111111kehu","addinitMark : "+murl);
                webMap.loadUrl(murl);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void addMarkView(int zoom,JSONObject jsonObject,int radius) throws JSONException {

        jsonArray = jsonObject.optJSONArray("data");
        Log.e("1111111111111kehu","jsonArr:  "+jsonArray.toString());

        // An empty customer list leaves the base page from addinitMark in place and only shows a
        // toast.
        if (jsonArray.length()==0){
            Toast.makeText(getContext(),"周围没有其他客户",Toast.LENGTH_SHORT).show();
            return;
        }

        if (eNode!=null) {
            try {
                // Rebuilds the addinitMark URL with an extra zoom parameter, then appends every
                // customer as a pos entry.
                String murl    = DsHttp.INSTANCE.getWebhost() + "/appmap/5jiao.xt?center="+eNode.getLongitude()+","+eNode.getLatitude() + "," + URLEncoder.encode(eAddress,"UTF-8") + "&r=" + radius + "&zoom=" + zoom;
                if (sNode != null) {
                    murl += "&pos1="+sNode.getLongitude()+","+sNode.getLatitude();
                }
//经度+“,”+纬度+“,”+标题+“|经度+“,”+纬度+“,”+标题+“|经度+“,”+纬度+“,”+标题
                murl += "&pos=";
                // Each name and address are joined with "<br>" and encoded together. The list
                // keeps a trailing '|', e.g. two customers give "pos=lon1,lat1,T1|lon2,lat2,T2|".
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject otsobj = jsonArray.getJSONObject(j);
                    murl += otsobj.optDouble("longitude")+","+otsobj.optDouble("latitude")+","+URLEncoder.encode(otsobj.getString("cu_name")+"<br>"+otsobj.getString("address"),"UTF-8")+"|";
                }

                Log.e("111111111111111111kehu","addMarkView : "+murl);
                webMap.loadUrl(murl);
            }catch (UnsupportedEncodingException e){
                e.printStackTrace();
            }
        }
    }

    private    void    Gohere1(){

        // A destination must exist and must differ from the fix. The equality test is exact, and
        // it holds whenever eNode is still the sNode object set by the fix.
        if (eNode == null) {
            Toast.makeText(this, "正在获取定位信息,请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        if (sNode != null && eNode.getLatitude()==sNode.getLatitude() && eNode.getLongitude()==sNode.getLongitude()){
            Toast.makeText(this, "就在原地不要走动", Toast.LENGTH_SHORT).show();
            return;
        }

        // Apps are tried in the order Baidu, Gaode, then a browser. Only the Gaode route needs
        // sNode as its start point; the other two URIs carry only the destination.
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
        // Removes the listener in case no fix arrived before the screen closed.
        mLocationClient.stopLocationUpdates(locationListener);
    }

    @Override
    public void onResumeEx() {
    }

    private void openBrowserToGuide() {
        // The stored BD-09 point is converted to GCJ-02, which matches coordinate=gaode in the
        // query. The result is [lon, lat], so "to" gets longitude first.
        double[] gcjs = GPSUtil.bd09_To_Gcj02(eNode.getLongitude(), eNode.getLatitude());
        Uri uri = Uri.parse("http://uri.amap.com/navigation?to="
                + gcjs[0] + "," + gcjs[1]
                + "," + Uri.encode(eAddress) + "&mode=car&policy=1"
                + "&src=mypage&coordinate=gaode&callnative=0");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    private void openBaiduMapToGuide() {

        Intent intent = new Intent();
        // The Baidu URI takes the BD-09 point unconverted, written latitude first, with the
        // encoded address as the destination name.
        intent.setData(Uri.parse("baidumap://map/direction?destination=name:"
                + Uri.encode(eAddress) + "|latlng:"
                + eNode.getLatitude() + "," + eNode.getLongitude() +"&mode=transit&sy=3&index=0&target=1"));
        startActivity(intent);
    }

    private void openGaodeMapToGuide() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        // Both ends are converted to GCJ-02 for the Gaode route URI; index 1 is latitude and index
        // 0 is longitude.
        double[] gcjs1 = GPSUtil.bd09_To_Gcj02(sNode.getLongitude(), sNode.getLatitude());
        double[] gcjs = GPSUtil.bd09_To_Gcj02(eNode.getLongitude(), eNode.getLatitude());

        StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan?")
                .append("sourceApplication=").append("maxuslife")
                .append("&slat=")
                .append(gcjs1[1])
                .append("&slon=")
                .append(gcjs1[0])
                .append("&dlat=")
                .append(gcjs[1])
                .append("&dlon=")
                .append(gcjs[0])
                .append("&dname=")
                .append(Uri.encode(eAddress))
                .append("&dev=0")
                .append("&t=1");
        intent.setData(Uri.parse(stringBuffer.toString()));
        startActivity(intent);
    }

    //按城市和关键字搜索地点
    private void search() {

        // After this no further fix can change sNode or eNode, so a search result keeps the
        // destination.
        mLocationClient.stopLocationUpdates(locationListener);

        String searchUser = mEditSearchUser.getText().toString().trim();
        String editCity = mEditCityName.getText().toString().trim();

        if (TextUtils.isEmpty(editCity)) {
            Toast.makeText(TdtWqgdMapActivity.this, "请完善信息", Toast.LENGTH_SHORT).show();
            return;
        }

        // An empty keyword is accepted, so the request goes out with only the city.
        if (TextUtils.isEmpty(searchUser)) {

        }

        seachData();
    }

    void setListView(){
        // A new adapter is built on each call over the shared mylist, mapping ItemTitle to
        // textView7 and ItemText to textView11.
        SimpleAdapter ListItemAdapter = new SimpleAdapter(this, mylist,

                R.layout.map_poi_view,
                new String[]{"ItemTitle", "ItemText"},
                new int[]{R.id.textView7, R.id.textView11}
        );

        listView.setAdapter(ListItemAdapter);
    }

    void setData(HashMap<String, String> map) throws Exception {
        // lat and lon are the strings written by seachData; Double.valueOf throws on a missing or
        // malformed value, and the caller logs it.
        listView.setVisibility(View.GONE);

        Location enode=new Location("enode");
        enode.setLongitude(Double.valueOf(map.get("lon")));
        enode.setLatitude(Double.valueOf(map.get("lat")));
        this.eNode    = enode;

        // addinitMark(0) runs here and again inside NetMapList, whose radius of 0 skips the
        // customer query. Resetting the spinner to 0 fires its listener when the position actually
        // changes, which loads the page once more with radius 0.
        addinitMark(0);
        NetMapList(16,eNode.getLatitude(), eNode.getLongitude(),0);
        spinner.setSelection(0);
    }
}
