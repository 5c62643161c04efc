/*
 * A place picker that searches Baidu points of interest and writes the chosen place back into a
 * record. Typing in the keyword box requests suggestions, which fill its dropdown. Picking a
 * suggestion, or pressing Enter in either box, runs a city search, and its results replace mylist
 * and the list view. Tapping a row turns that entry into a JSON object, saves it under the "_id"
 * and "en" values from the activity parameters, and closes the screen. A one-shot location request
 * fills the city box with the detected city if the user has not typed one, and onDestoryEx
 * releases both search objects and the location client.
 */
package com.pelsazo.ds.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.core.SearchResult;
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
import com.jaeger.library.StatusBarUtil;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityMapEditBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.df;

public class MapEdit extends ActCompat implements OnGetSuggestionResultListener {

    private ArrayAdapter<String> adapter;
    private ListView listView;

    PoiSearch mPoiSearch;
    /**
     * Search result rows, each keyed "ItemTitle", "ItemText", "lat" and "lon". A row's index
     * matches its position in listView, so the item click handler can fetch it with the clicked
     * position.
     */
    ArrayList<HashMap<String,String>>  mylist;
    private AutoCompleteTextView mEditSearchUser;
    private EditText mEditCityName;
    /**
     * Written by the location callback and by every successful POI result, where it ends up as the
     * city of the last POI in the list.
     */
    private String cityname;

    private SuggestionSearch mSuggestionSearch = null;
    private ArrayAdapter<String> sugAdapter = null;
    private List<String> suggest;
    public LocationClient mLocationClient = null;
    public MyLocationListenner myListener = new MyLocationListenner();

    ListToolbarView bar;
    JSONObject pjson;
    PagePara parname;

    @Override
    public void setStatusBar() {
      StatusBarUtil.setTransparent(this);
  }
    ActivityMapEditBinding binding;
    @Override
    public void onCreateEx() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_map_edit);
        bar   = new ListToolbarView(this,binding.viewToolbar,"返回");
       setStatusBar();
        // Supplies the "_id" and "en" values that setData uses as the write target.
        pjson=DsClass.getActParamJson(this);
        parname=DsClass.getActPara(this);
        mPoiSearch = PoiSearch.newInstance();
        listView =(ListView)this.findViewById(R.id.list_poi);
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);

        // If starting the location client fails, the stack trace is printed and the screen still
        // works with manual city entry.
        try {
            mLocationClient = new LocationClient(getApplicationContext());
            mLocationClient.registerLocationListener(myListener);
            setLocationOption();
            mLocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mylist=new ArrayList<HashMap<String,String>>();//  建立一个list变量  Hashmap()是一个相当于字典的数据结构
        // A tapped row is passed to setData. Any exception from setData, such as a bad coordinate
        // string, is logged and the activity stays open.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    setData(mylist.get(position));
                } catch (Exception e) {
                    df.logException(e);
                }
            }
        });
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            public void onGetPoiResult(PoiResult result) {
                // A null result or "not found" shows a toast and leaves the previous list
                // unchanged.
                if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    Toast.makeText(MapEdit.this, "没有查到该地址", Toast.LENGTH_SHORT).show();
                    return;
                }

                // For an ambiguous keyword, the same keyword is searched again in the first
                // suggested city. The new result comes back to this same listener, and nothing
                // below runs for the ambiguous result itself.
                if (result != null && result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

                    // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表

                    if(result.getSuggestCityList().size()>0){
                        mPoiSearch.searchInCity((new PoiCitySearchOption())
                                .city(result.getSuggestCityList().get(0).city)
                                .keyword(mEditSearchUser.getText().toString().trim())
                                .pageNum(0));
                    }
                }
                // Only a clean result replaces the list. Coordinates are stored as strings and
                // parsed back in setData.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    mylist.clear();
                    for(int i=0;i<result.getAllPoi().size();i++){
                        HashMap<String,String> map=new HashMap<String,String>();
                        map.put("ItemTitle",result.getAllPoi().get(i).name);
                        map.put("ItemText",result.getAllPoi().get(i).address);
                        map.put("lat",String.valueOf(result.getAllPoi().get(i).location.latitude));
                        map.put("lon",String.valueOf(result.getAllPoi().get(i).location.longitude));
                        cityname=result.getAllPoi().get(i).city;
                        mylist.add(map);
                    }
                    setListView();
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
        });
        mEditSearchUser = (AutoCompleteTextView) findViewById(R.id.editText);
        sugAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line);
        mEditSearchUser.setAdapter(sugAdapter);

        // A threshold of 1 lets the dropdown appear from the first typed character.
        mEditSearchUser.setThreshold(1);
        //搜索联想词
        mEditSearchUser.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // Empty text, for example after clearing the box, sends no suggestion request.
                // Each request is scoped to whatever the city box holds at that moment.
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


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Choosing a suggestion puts its text into the box, so search() then uses it as the
        // keyword.
        mEditSearchUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

                search();
            }
        });
        mEditSearchUser.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers a search, so one press searches once.
                // Returning false lets the key event continue to default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                }
                return false;
            }
        });

        // Nothing earlier in onCreateEx assigns cityname. The location listener fills this box
        // later, but only while it is still empty.
        mEditCityName = (EditText) findViewById(R.id.editText1);
        mEditCityName.setText(cityname);
        mEditCityName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                }
                return false;
            }
        });
    }
    /**
     * Asks for high-accuracy bd09ll coordinates with an address and a 1000 ms interval. The
     * listener stops the client after its first fix, so in practice only one location is used.
     */
    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
        option.setScanSpan(1000);//设置发起定位请求的间隔时间为1000ms
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setOpenGps(true);//打开gps
        option.setLocationNotify(true);//设置当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);

        option.setIsNeedLocationPoiList(true);

        option.setIgnoreKillProcess(false);

        option.setEnableSimulateGps(false);

        mLocationClient.setLocOption(option);
    }
    /**
     * A city is required. An empty keyword falls back to the city name, so key "" with city
     * "Beijing" searches "Beijing" in Beijing. Only page 0 is requested, and results arrive
     * asynchronously in onGetPoiResult.
     */
    private void search() {
        String key = mEditSearchUser.getText().toString().trim();
        String city = mEditCityName.getText().toString().trim();
        if (TextUtils.isEmpty(city)) {
            Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
        } else {
            if (TextUtils.isEmpty(key)) {
                key = city;
            }

            mPoiSearch.searchInCity((new PoiCitySearchOption())
                    .city(city)
                    .keyword(key)
                    .pageNum(0));

        }
    }
    /**
     * Only "ItemTitle" and "ItemText" are shown, in textView7 and textView11. The "lat" and "lon"
     * values stay in the maps for setData. A new adapter is built on every result.
     */
    void setListView() {
        SimpleAdapter mSchedule = new SimpleAdapter(this,
                mylist,//数据来源
                R.layout.map_poi_view,//列表项布局

                //动态数组中与列表项对应的键
                new String[] {"ItemTitle", "ItemText"},

                //列表项布局中两个TextView的ID
                new int[] {R.id.textView7,R.id.textView11}
        );
        //添加并且显示
        listView.setAdapter(mSchedule);
    }

    /**
     * Parsing and re-formatting the coordinates (for example "39.9" becomes 39.9, then "39.9")
     * makes a missing or non-numeric value throw before anything is written. That exception
     * propagates to the click handler. A failed write is only printed, and the activity finishes
     * either way.
     */
    void setData(HashMap<String,String> map) throws Exception {
        Map<String,String> mmp=new HashMap<String,String>();
        mmp.put("addTime", HttpUtil.getTime());
        mmp.put("detail",map.get("ItemText"));
        mmp.put("latitude",String.valueOf(Double.valueOf(map.get("lat"))));
        mmp.put("longitude",String.valueOf(Double.valueOf(map.get("lon"))));
        mmp.put("text",map.get("ItemTitle"));
        JSONObject jobj=new JSONObject(mmp);
        String paramJson=jobj.toString();
        try {
            DsClass.getInst().SetFieldVal(pjson.optString("_id"),pjson.optString("en"), paramJson);
        }catch (Exception e){
            e.printStackTrace();
        }
        finish();

    }

    /**
     * 搜索结果
     */
    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        // A null response keeps the previous dropdown contents.
        if (res == null || res.getAllSuggestions() == null) {
            return;
        }
        // Builds a fresh list that skips entries without a key. A new adapter is attached instead
        // of updating the old one.
        suggest = new ArrayList<String>();
        for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
            if (info.key != null)
                suggest.add(info.key);
        }
        sugAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, suggest);
        mEditSearchUser.setAdapter(sugAdapter);
        sugAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestoryEx() {
        // Releases both search objects and stops location updates when the activity is destroyed.
        mPoiSearch.destroy();
        mSuggestionSearch.destroy();
        // 退出时停止定位
        mLocationClient.stop();
    }

    /**
     * Stores the detected city and, on the UI thread, writes it into the city box only if the box
     * is still empty, so typed input is never overwritten. The client is then stopped, so this
     * runs once per start.
     */
    private class MyLocationListenner implements BDLocationListener{
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            cityname=bdLocation.getCity();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(mEditCityName.getText().toString().equals("")) {
                        mEditCityName.setText(cityname);
                    }
                }
            });
            mLocationClient.stop();
        }
    }
    /**
     * One dialog is created lazily and reused. Later calls only change its message and show it
     * again.
     */
    private ProgressDialog progressDialog;

    /**
     * 创建进度条
     */
    public void buildProgressDialog(Activity activity, String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);// 设置是否可以通过点击Back键取消
        progressDialog.show();
    }
    /**
     * Dereferences progressDialog without a null check, so buildProgressDialog must have run
     * first.
     */
    public Boolean ProgressDialogisShowing(){
        if(progressDialog.isShowing()){
            return true;
        }else{
            return false;
        }
    }
    /**
     * 取消进度条
     */
    public void cancelProgressDialog() {
        // Safe to call before any dialog exists or while it is hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }
}
