/*
 * Lets the user pick an address for one field of a record held by DsClass: typing a keyword and
 * choosing a search result, taking a device location fix, or typing the text directly. The choice
 * is written back before the activity finishes. Typing in the keyword box queries
 * HttpUtil.getTiandituData for the city in the city box. Choosing a suggestion, or pressing enter
 * in the city box, runs a Baidu POI city search instead. Both fill the shared mylist behind the
 * list view. Picking a row, or a fix while dwType is zidong, stores the place as a map record
 * through setData or setdwData, which then reverse-geocode it and write state, city and district
 * onto the edited record, whose id and field name come from pjson.
 */
package com.pelsazo.ds.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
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
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.core.PoiInfo;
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
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.CoordinateConverter;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.databinding.ActivityMapShowBinding;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func1;
import rxaa.df.df;

/**
 * Implements the suggestion listener itself, so onGetSuggestionResult, registered in onCreateEx,
 * is what replaces the keyword box's dropdown list.
 */
public class MapShowActivity extends ActCompat implements
        OnGetSuggestionResultListener {

    PoiSearch mPoiSearch;
    ListToolbarView bar;
    private AutoCompleteTextView mEditSearchUser;
    private EditText mEditCityName;
    private String cityname;
    private TextView tex1,title;
    private ListView listView;
    private ArrayAdapter<String> adapter;

    /**
     * 建议搜索服务
     */
    private SuggestionSearch mSuggestionSearch = null;

    /**
     * 搜索关键字输入自动补全窗口
     */
    private ArrayAdapter<String> sugAdapter = null;

    /**
     * Created and started once in onCreateEx; a click on dw starts it again, while search() and
     * every handled fix stop it.
     */
    public LocationClient mLocationClient = null;

    public MyLocationListenner myListener = new MyLocationListenner();

    /**
     * Rows for the result list, each a map with ItemTitle, ItemText, lat and lon; the same list
     * object backs every adapter setListView builds, so a clicked row position indexes straight
     * into it.
     */
    ArrayList<HashMap<String, String>> mylist;
    GeoCoder mSearch; // 地理编码检索

    private ProgressDialog progressDialog;

    private List<String> suggest;

    /**
     * Decides what a location fix does: zidong stores it and fills editdw, shouxie only fills an
     * empty city box. Clicking dw sets zidong, and any edit of the keyword box sets it back to
     * shouxie.
     */
    private DingweiType dwType = DingweiType.shouxie;

    private ActivityMapShowBinding binding;

    /**
     * Parameters of the calling page: _id names the edited record, en the field written, isupdata
     * chooses whether saving calls UpdateCore, and type is read by the reverse-geocode callbacks.
     */
    JSONObject pjson;
    PagePara parname;
    @Override
    public void onCreateEx() {
        binding = DataBindingUtil.setContentView(this, com.pelsazo.hyquick.R.layout.activity_map_show);

        // Read before any listener is set up, because every save path reads _id and en from it;
        // the log call throws JSONException when _id is missing, which is only printed.
        pjson=DsClass.getActParamJson(this);
        try {
            Log.e("123456_id",pjson.getString("_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        parname=DsClass.getActPara(this);

        // These search objects, like the suggestion search and location client below, are released
        // in onDestoryEx.
        mPoiSearch = PoiSearch.newInstance();
        mSearch = GeoCoder.newInstance();
        listView= (ListView) findViewById(com.pelsazo.hyquick.R.id.list_poi);

        try {
            bar = new ListToolbarView(this, binding.viewToolbar, "地址编辑");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Saves the text of address, with fh appended after a ~ when fh is not empty. For example,
        // Road 5 and 3F give Road 5~3F, the form the loading code at the end of onCreateEx splits
        // again. The activity finishes even when a step throws.
        binding.btsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (binding.fh.getText().length()>0){
                        DsClass.getInst().SetFieldVal(pjson.optString("_id"), pjson.optString("en"), place(binding.address.getText()+"~"+
                                        binding.fh.getText()));
                    }else {
                        DsClass.getInst().SetFieldVal(pjson.optString("_id"), pjson.optString("en"), place(binding.address.getText()+""));
                    }
                    DsClass.getInst().ReCallfcField(pjson.optString("_id"));
                    if (pjson.optString("isupdata").equals("1")) {
                        DsClass.getInst().UpdateCore(pjson.optString("_id"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        });
        // Saves editdw alone, the box a location fix fills, through the same write, recompute and
        // optional UpdateCore steps as btsave.
        binding.btsave1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    DsClass.getInst().SetFieldVal(pjson.optString("_id"), pjson.optString("en"), place(binding.editdw.getText()+""));
                    DsClass.getInst().ReCallfcField(pjson.optString("_id"));
                    if (pjson.optString("isupdata").equals("1")) {
                        DsClass.getInst().UpdateCore(pjson.optString("_id"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        });

        binding.dw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before start so that the fix the client reports is stored by setdwData,
                // rather than only used to fill the city box.
                dwType = DingweiType.zidong;
                mLocationClient.start();
            }
        });

        // 初始化建议搜索模块，注册建议搜索事件监听
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);

        //获取当前位置
        try {
            // A failure in these steps is only printed; setLocationOption must run after the
            // client is created because it sets options on that client.
            mLocationClient = new LocationClient(getApplicationContext()); //声明LocationClient类
        mLocationClient.registerLocationListener(myListener); //注册监听函数
        setLocationOption();
        mLocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Created before the POI listener and the list click handler, which both read and rebuild
        // it.
        mylist=new ArrayList<>();

        //获取POI数据
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
            public void onGetPoiResult(PoiResult result) {
                // 获取POI检索结果
                if (result == null
                        || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    // A null result or a not-found error shows a toast and leaves the list and
                    // mylist as they were.
                    Toast.makeText(MapShowActivity.this, "没有查到该地址", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                // When the keyword is ambiguous and other cities are suggested, the search is
                // repeated in the first suggested city. No list update happens for this result.
                if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

                    // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
                    if (result.getSuggestCityList().size() > 0) {
                        // The retry reads the keyword box again at this moment and reports back to
                        // this same listener, where a NO_ERROR result fills the list.
                        mPoiSearch
                                .searchInCity((new PoiCitySearchOption())
                                        .city(result.getSuggestCityList().get(0).city)
                                        .keyword(
                                                mEditSearchUser.getText()
                                                        .toString().trim())
                                        .pageNum(0));
                    }
                }
                // Rebuilds mylist from scratch. POIs without a location are dropped, so rows and
                // result indices can differ: three POIs with the second lacking a location give
                // two rows. The list is shown when rows exist but is not hidden when none do.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    mylist.clear();
                    for (int i=0;i<result.getAllPoi().size();i++){
                        HashMap<String, String> iss=new HashMap<String, String>();
                        iss.put("ItemTitle", result.getAllPoi().get(i).name);
                        iss.put("ItemText", result.getAllPoi().get(i).address);
                        if (result.getAllPoi().get(i).location!=null){
                            iss.put("lat",result.getAllPoi().get(i).location.latitude+"");
                            iss.put("lon",result.getAllPoi().get(i).location.longitude+"");
                            mylist.add(iss);
                        }

                    }
                    if (mylist.size()>0){
                        listView.setVisibility(View.VISIBLE);
                    }
                    setListView();
                    return;
                }
            }

            public void onGetPoiDetailResult(PoiDetailResult result) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult result) {
            }
        };


        // Row positions match mylist indices because setListView binds the adapter to mylist
        // itself; an exception from setData is passed to df.logException.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try{
                    setData(mylist.get(position));
                }catch (Exception e){
                    df.logException(e);
                }

            }
        });
        // Searches started by search() and by the ambiguous-keyword retry report to this listener.
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);

        //设置输入列表
        mEditSearchUser = (AutoCompleteTextView) findViewById(com.pelsazo.hyquick.R.id.editText);
        // The adapter starts empty and onGetSuggestionResult swaps in a new one; threshold 1 lets
        // the dropdown open after a single character.
        sugAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line);
        mEditSearchUser.setAdapter(sugAdapter);
        mEditSearchUser.setThreshold(1);
        /**
         * 当输入关键字变化时，查询天地图POI并更新列表
         */
        mEditSearchUser.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence cs, int start, int before,
                                      int count) {
                // Any edit marks the entry as typed, so a fix arriving afterwards only fills an
                // empty city box.
                dwType = DingweiType.shouxie;

                if (cs.length() <= 0) {
                    return;
                }
                // No request is made without a city, because the query is built from the trimmed
                // city box text and the raw keyword together.
                if (mEditCityName.getText().length()>0){
                    final String key = cs.toString();
                    apiDS.funGetContent(HttpUtil.getTiandituData(mEditCityName.getText()
                            .toString().trim(),cs.toString())).ok(new Function1<JSONObject, Unit>() {
                        @Override
                        public Unit invoke(JSONObject replay) {
                            // The reply is collected apart and only shown on the UI thread when
                            // the keyword is still the one typed.
                            final ArrayList<HashMap<String, String>> found = new ArrayList<>();
                            try {
                                // The service text arrives as a string under nr and is parsed a
                                // second time; a count of zero leaves found empty, which clears
                                // the list below.
                                JSONObject jsondata=new JSONObject(replay.getString("nr"));
                                if (jsondata.getInt("count")>0){
                                    JSONArray pr=jsondata.getJSONArray("pois");
                                    for (int i=0;i<pr.length();i++){
                                        JSONObject prnew=pr.getJSONObject(i);
                                        HashMap<String, String> iss=new HashMap<String, String>();
                                        iss.put("ItemTitle", prnew.getString("name"));
                                        iss.put("ItemText", prnew.getString("address"));
                                        // lonlat holds lon,lat; entries with no comma are skipped.
                                        // The pair is converted from WGS-84 to BD-09, the bd09ll
                                        // type the location client also uses, and the converter's
                                        // index 1 is stored as lat and index 0 as lon.
                                        String jwd=prnew.getString("lonlat");
                                        String[] js=jwd.split(",");
                                        if (js.length>1){
                                            double[] lonlat=CoordinateConverter.wgs84ToBd09(Double.valueOf(js[0]),Double.valueOf(js[1]));
                                            iss.put("lat",lonlat[1]+"");
                                            iss.put("lon",lonlat[0]+"");
                                            found.add(iss);
                                        }

                                    }
                                }

                                df.runOnUi(new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        // Replies can return in any order. Comparing against key,
                                        // the text when the request was made, keeps only the reply
                                        // for the current text: a reply for ro arriving after roa
                                        // was typed is dropped.
                                        if (!key.equals(mEditSearchUser.getText().toString())) {
                                            return null;
                                        }
                                        // Unlike the POI callback, an empty reply here hides the
                                        // list.
                                        mylist.clear();
                                        mylist.addAll(found);
                                        if (mylist.size()>0){
                                            listView.setVisibility(View.VISIBLE);
                                        }else {
                                            listView.setVisibility(View.GONE);
                                        }
                                        setListView();
                                        return null;
                                    }
                                });
                            } catch (JSONException e) {
                                // A malformed reply throws before the UI step is queued, so the
                                // list keeps its previous rows.
                                e.printStackTrace();
                            }
                            return null;
                        }
                    }).failed(new Function1<Throwable, Unit>() {
                        @Override
                        public Unit invoke(Throwable throwable) {
                            // Request failures are ignored and leave the list unchanged.
                            return null;
                        }
                    });
                }

            }
        });

        /**
         * 选中建议项后收起键盘并搜索
         */
        mEditSearchUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Hides the keyboard, then runs search() with whatever both boxes hold.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//收起键盘
                imm.hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                search();
            }
        });

        // cc is the record's _u object when present, otherwise its _d object. Its city presets
        // cityname, which must happen before the city box is filled below.
        JSONObject cc= null;
        try {
            JSONObject dsObj = DsClass.getInst().d.getJSONObject("ds");
            if(dsObj.getJSONObject(pjson.optString("_id")).has("_u")){
                cc= DsClass.getInst().d.getJSONObject("ds").getJSONObject(pjson.optString("_id")).getJSONObject("_u");
            }else {
                Log.e("123456","d=null");
                cc = DsClass.getInst().d.getJSONObject("ds").getJSONObject(pjson.optString("_id")).getJSONObject("_d");
            }

            // An empty city leaves cityname as it was, possibly already set by a fix.
            if (!cc.getString("city").equals("")) {
                cityname=cc.getString("city");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mEditCityName = (EditText) findViewById(com.pelsazo.hyquick.R.id.editText1);
        // Set once here; a later fix fills this box only while it is still empty.
        mEditCityName.setText(cityname);
        mEditCityName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of enter runs the search, so one press searches once;
                // returning false lets the box handle the key as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//收起键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                }
                return false;
            }
        });


        try {
            // Saved addresses are stored as "address~fh" (the text of {text, detail, latitude, longitude},
            // or plain text). Exactly two parts fill address and fh.
            // Anything else puts the first part in editdw. When cc was never loaded, this throws
            // and is caught, and the fields stay empty.
            JSONObject place=cc.getString("address").startsWith("{") ? new JSONObject(cc.getString("address")) : null;
            // A JSON value shows its text and detail joined by a space and trimmed, so text Road
            // 5~3F with an empty detail still splits into address and fh.
            String ssa[]=(place == null ? cc.getString("address") : (place.optString("text") + " " + place.optString("detail")).trim()).split("~");
            if (ssa.length==2){
                binding.address.setText(ssa[0]);
                binding.fh.setText(ssa[1]);
            }else {
                binding.editdw.setText(ssa[0]);
                binding.fh.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** 地址 as the record's view reads it: the text typed here, at the place stored before (none: plain text). */
    private String place(String text) throws Exception {
        // The comma path reaches ds, the record id, _u and the field. With a stored
        // {"text":"A","detail":"B","latitude":"1"} and text C, the result has text C, detail empty
        // and latitude still 1. A stored plain string returns C unchanged.
        String was = DsClass.getInst().SafeGetJsonString("ds," + pjson.optString("_id") + ",_u," + pjson.optString("en"));
        return was.startsWith("{") ? new JSONObject(was).put("text", text).put("detail", "").toString() : text;
    }

    /**
     * Shows dia_editdialog with dizhi prefilled. When the reply has no cancle value, the edited
     * text is written to the field and recomputed, and only then does AlterDaBiaoView open its
     * dialog.
     */
    private void AlterView(String dizhi){

        try {
            DsClass.getInst().godialog(this,"dia_editdialog",new JSONObject().put("title","请补充楼层和房间号：").put("edit",dizhi).put("btn_ok","保存").put("btn_cancle","取消"), new Func1<JSONObject>() {
                @Override
                public void run(JSONObject r) throws Exception {
                    try
                    {
                        if(r.isNull("cancle")){
                            DsClass.getInst().SetFieldVal(pjson.optString("_id"), pjson.optString("en"), String.valueOf(r.opt("edit")));
                            DsClass.getInst().ReCallfcField(pjson.optString("_id"));
                            pjson.optString("isupdata").equals("1");
                            AlterDaBiaoView(dizhi);
                        }
                    }
                    catch (Exception error)
                    {
                        error.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A reply with cancle finishes the activity. Otherwise type 1 is put in pjson, so the later
     * reverse-geocode callbacks call UpdateCore on the map record. dizhi goes into the keyword
     * box, whose text watcher then starts a search.
     */
    private void AlterDaBiaoView(String dizhi){

        try {
            DsClass.getInst().godialog(this,"dia_message1",new JSONObject().put("title","打标").put("message","是否对该地址进行打标?").put("btn_ok","打标").put("btn_cancle","取消"), new Func1<JSONObject>() {
                @Override
                public void run(JSONObject r) throws Exception {
                    try
                    {
                        if(!r.isNull("cancle")){
                            finish();
                        }else {
                            pjson.put("type",1);
                            title.setText("打标（获取（X，Y）点在地图中呈现）");
                            mEditSearchUser.setText(dizhi);
                            mSuggestionSearch.requestSuggestion((new SuggestionSearchOption()).keyword(cityname));
                        }
                    }
                    catch (Exception error)
                    {
                        error.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置相关参数
    private void setLocationOption() {
        // Asks for an address with each fix so getCity and getAddrStr are filled, and for bd09ll
        // coordinates, the same system the keyword results are converted to before they reach
        // setData.
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setOpenGps(true); //打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        mLocationClient.setLocOption(option);
    }

    private class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            cityname=location.getCity();
            final String str = location.getAddrStr();    //获取详细地址信息
            // An exception from setdwData is printed, and editdw is still filled with the fix's
            // address.
            if (dwType == DingweiType.zidong) {
                try {
                    setdwData(location);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.editdw.setText(str);
                    }
                });
            }else{
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The city box is filled only when empty, so a city typed in or loaded
                        // from the record is kept.
                        if (mEditCityName.getText().toString().equals("")){
                            mEditCityName.setText(cityname);
                        }

                    }
                });
            }
            // Stops the client after the first fix it handles, so dw must start it again for
            // another fix.
            mLocationClient.stop();
        }

    }

    private void search(){
        // Both boxes must hold text. The trimmed checks below then catch text made only of spaces:
        // an all-space city shows a toast, and an all-space keyword falls back to the city name.
        if (mEditCityName.getText().length()<=0){
            return;
        }
        if(mEditSearchUser.getText().length()<=0){
            return;
        }
        mLocationClient.stop();
        String keyContent = mEditSearchUser.getText().toString()
                .trim();
        cityname = mEditCityName.getText().toString().trim();

        if (TextUtils.isEmpty(cityname)) {
            Toast.makeText(MapShowActivity.this, "请完善信息",
                    Toast.LENGTH_SHORT).show();
        } else {
            if (TextUtils.isEmpty(keyContent)) {
                keyContent = cityname;
            }
            // 以指定的索引为起点搜索指定城市的POI
            mPoiSearch
                    .searchInCity((new PoiCitySearchOption())
                            .city(cityname)
                            .keyword(
                                    keyContent)
                            .pageNum(0));
        }
    }

    void setListView(){
        // Builds a fresh SimpleAdapter over mylist on each call, binding ItemTitle to textView7
        // and ItemText to textView11. lat and lon stay in each map for setData.
        SimpleAdapter mAdapter = new SimpleAdapter(
                this,
                mylist,
                com.pelsazo.hyquick.R.layout.map_poi_view,
                new String[] { "ItemTitle","ItemText" },
                new int[] { com.pelsazo.hyquick.R.id.textView7,com.pelsazo.hyquick.R.id.textView11});
        listView.setAdapter(mAdapter);
    }

    /**
     * Stores a picked row as a map record linked to the edited record. It finds or creates the id
     * cuid, passes it to insdateok, writes its fields, fills the edited field if still empty, then
     * reverse-geocodes the point. lat and lon must parse as doubles, or Double.valueOf throws
     * before anything is written.
     */
    void setData(HashMap<String, String> dd) throws Exception{
        Map<String, Object> content_map = new HashMap<String, Object>();


        String timestamp = HttpUtil.getTime();
        content_map.put("addTime", timestamp);
        content_map.put("detail", dd.get("ItemText"));
        content_map.put("latitude", String.valueOf(Double.valueOf(dd.get("lat"))));
        content_map.put("longitude", String.valueOf(Double.valueOf(dd.get("lon"))));
        content_map.put("text", dd.get("ItemTitle"));
        JSONObject json=new JSONObject(content_map);
        String content=json.toString();
        String pageName=pjson.optString("pagename");
        String _para=pjson.optString("param");
        String en=pjson.optString("mk");
        // param is URL-decoded before it is used as a key under the page's entry in m.
        _para= URLDecoder.decode(_para,"UTF-8");

        String cuid = ""; String[] sc;
        String m="map";
        // Reuses an id from the page's map entry when its cc is above zero: fl is split on a colon
        // and its second part kept, then cut at the first comma when cc exceeds 1. For example, fl
        // k:a1,a2 with cc 2 gives a1. Otherwise GetInsID supplies an id.
        if (DsClass.getInst().d.getJSONObject("m").getJSONObject(pageName).getJSONObject(_para).has(m) &&
                (DsClass.getInst().d.getJSONObject("m").getJSONObject(pageName).getJSONObject(_para).getJSONObject(m).getInt("cc"))>0)
        {
            cuid = DsClass.getInst().d.getJSONObject("m").getJSONObject(pageName).getJSONObject(_para).getJSONObject(m).getString("fl").split(":")[1];
            if (DsClass.getInst().d.getJSONObject("m").getJSONObject(pageName).getJSONObject(_para).getJSONObject(m).getInt("cc")>1){
                sc=cuid.split(",");
                cuid=sc[0];
            }
        }else
        {
            cuid = DsClass.getInst().GetInsID(m);
        }
        DsClass.getInst().insdateok(cuid,pageName,_para,m);
        // cu_id takes the part of _id after the first |, so p|42 gives 42; an _id without | throws
        // here, after insdateok has already run.
        DsClass.getInst().SetFieldVal(cuid,"cu_id",pjson.optString("_id").split("\\|")[1]);
        // Coordinates are stored as digit strings without the point, cut or zero-padded to 9
        // digits for x and 8 for y. Lon 116.397 becomes 116397 and then 116397000; lat
        // 39.9087654321 becomes 399087654321 and then 39908765.
        String lo = dd.get("lon").replace(".","");
        String la = dd.get("lat").replace(".","");
        if(lo.length()>=9)
        {
            lo = lo.substring(0,9);
        }
        else
            {
                int le2 = lo.length();
                for(int j=le2;j<9;j++)
                {
                    lo = lo+"0";
                }
            }
        if(la.length()>=8)
        {
            la = la.substring(0,8);
        }
        else
            {
                int le2 = la.length();
                for(int j=le2;j<8;j++)
                {
                    la = la+"0";
                }
            }
        DsClass.getInst().SetFieldVal(cuid,"x",lo);
        DsClass.getInst().SetFieldVal(cuid,"y",la);
        DsClass.getInst().SetFieldVal(cuid,"poi",dd.get("ItemText"));
        DsClass.getInst().SetFieldVal(cuid,"title",dd.get("ItemTitle"));
        DsClass.getInst().SetFieldVal(cuid,"type","1");
        DsClass.getInst().SetFieldVal(cuid,"status","1");
        try {
            // Writes ItemText followed by ItemTitle to the edited field only when _u has no
            // address yet; a missing _u makes cul null, and the resulting exception is caught,
            // skipping the write.
            JSONObject cul=DsClass.getInst().d.getJSONObject("ds").getJSONObject(pjson.optString("_id")).optJSONObject("_u");
            if (cul.optString("address").equals("")){
                DsClass.getInst().SetFieldVal(pjson.optString("_id"), pjson.optString("en"), dd.get("ItemText")+dd.get("ItemTitle"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String finalCuid = cuid;
        apiDS.funGetContent(HttpUtil.getTiandituGeocoder(Double.valueOf(dd.get("lon")),Double.valueOf(dd.get("lat")))).ok(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(JSONObject replay) {
                try {
                    // The reverse-geocode reply is nested as a string under nr; only status 0
                    // writes country, state, city and district onto the edited record and
                    // recomputes it.
                    JSONObject jsondata=new JSONObject(replay.getString("nr"));
                    int status=Integer.parseInt(jsondata.getString("status"));
                    if (status==0){
                        JSONObject result=jsondata.getJSONObject("result");
                        JSONObject addressComponent=result.getJSONObject("addressComponent");
                        DsClass.getInst().SetFieldVal(pjson.optString("_id"),"country","28");
                        // state starts at 35 and becomes the 1-based position of the last list
                        // name that province contains. For example, 广东省 contains 广东 at index 5 and
                        // gives 6; the loop has no break, so a later match wins.
                        String eds="35";
                        String[] ss="1:安徽;2:北京;3:重庆;4:福建;5:甘肃;6:广东;7:广西;8:贵州;9:海南;10:河北;11:河南;12:黑龙江;13:湖北;14:湖南;15:吉林;16:江苏;17:江西;18:辽宁;19:内蒙古;20:宁夏;21:青海;22:山东;23:山西;24:陕西;25:上海;26:四川;27:天津;28:西藏;29:新疆;30:云南;31:浙江;32:香港;33:澳门;34:台湾".split(";");
                        for(int i=0;i<ss.length;i++){
                            String[] sss=ss[i].split(":");
                            if (addressComponent.getString("province").contains(sss[1])){
                                eds=String.valueOf(i+1);
                            }
                        }
                        DsClass.getInst().SetFieldVal(pjson.optString("_id"),"state",eds);
                        DsClass.getInst().SetFieldVal(pjson.optString("_id"),"city",addressComponent.getString("city"));
                        DsClass.getInst().SetFieldVal(pjson.optString("_id"),"district",addressComponent.getString("county"));
                        DsClass.getInst().ReCallfcField(pjson.optString("_id"));
                        // UpdateCore on the map record runs only when pjson type is 1; with no
                        // type key, getInt throws after the region fields are written, and the
                        // catch prints it.
                        if (pjson.getInt("type")==1){
                            DsClass.getInst().UpdateCore(finalCuid);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Queued even when the reply failed to parse or had a nonzero status, so the list
                // always closes and the address box shows ItemText followed by ItemTitle.
                df.runOnUi(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        listView.setVisibility(View.GONE);
                        binding.address.setText(dd.get("ItemText")+dd.get("ItemTitle"));
                        return null;
                    }
                });
                return null;
            }
        });

    }

    /**
     * Runs the same storage steps as setData, fed from a location fix. getAddrStr fills poi, text
     * and the empty-field fallback, title is empty, and x and y come from the fix's doubles:
     * longitude 116.4 gives 1164, padded to 116400000. No UI step follows; onReceiveLocation fills
     * editdw itself.
     */
    void setdwData(BDLocation dd) throws Exception{
        Map<String, Object> content_map = new HashMap<String, Object>();


        String timestamp = HttpUtil.getTime();
        content_map.put("addTime", timestamp);
        content_map.put("detail", dd.getAddrStr());
        content_map.put("latitude", String.valueOf(dd.getLatitude()));
        content_map.put("longitude", String.valueOf(dd.getLongitude()));
        content_map.put("text", dd.getAddrStr());
        JSONObject json=new JSONObject(content_map);
        String content=json.toString();
        String pageName=pjson.optString("pagename");
        String _para=pjson.optString("param");
        String en=pjson.optString("mk");
        _para= URLDecoder.decode(_para,"UTF-8");

        String cuid = ""; String[] sc;
        String m="map";
        if (DsClass.getInst().d.getJSONObject("m").getJSONObject(pageName).getJSONObject(_para).has(m) &&
                (DsClass.getInst().d.getJSONObject("m").getJSONObject(pageName).getJSONObject(_para).getJSONObject(m).getInt("cc"))>0)
        {
            cuid = DsClass.getInst().d.getJSONObject("m").getJSONObject(pageName).getJSONObject(_para).getJSONObject(m).getString("fl").split(":")[1];
            if (DsClass.getInst().d.getJSONObject("m").getJSONObject(pageName).getJSONObject(_para).getJSONObject(m).getInt("cc")>1){
                sc=cuid.split(",");
                cuid=sc[0];
            }
        }else
        {
            cuid = DsClass.getInst().GetInsID(m);
        }
        DsClass.getInst().insdateok(cuid,pageName,_para,m);
        DsClass.getInst().SetFieldVal(cuid,"cu_id",pjson.optString("_id").split("\\|")[1]);
        String lo = String.valueOf(dd.getLongitude()).replace(".","");
        String la = String.valueOf(dd.getLatitude()).replace(".","");
        if(lo.length()>=9)
        {
            lo = lo.substring(0,9);
        }
        else
        {
            int le2 = lo.length();
            for(int j=le2;j<9;j++)
            {
                lo = lo+"0";
            }
        }
        if(la.length()>=8)
        {
            la = la.substring(0,8);
        }
        else
        {
            int le2 = la.length();
            for(int j=le2;j<8;j++)
            {
                la = la+"0";
            }
        }
        DsClass.getInst().SetFieldVal(cuid,"x",lo);
        DsClass.getInst().SetFieldVal(cuid,"y",la);
        DsClass.getInst().SetFieldVal(cuid,"poi",dd.getAddrStr());
        DsClass.getInst().SetFieldVal(cuid,"title","");
        DsClass.getInst().SetFieldVal(cuid,"type","1");
        DsClass.getInst().SetFieldVal(cuid,"status","1");
        try {
            JSONObject cul=DsClass.getInst().d.getJSONObject("ds").getJSONObject(pjson.optString("_id")).optJSONObject("_u");
            if (cul.optString("address").equals("")){
                DsClass.getInst().SetFieldVal(pjson.optString("_id"), pjson.optString("en"), dd.getAddrStr());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String finalCuid = cuid;
        apiDS.funGetContent(HttpUtil.getTiandituGeocoder(dd.getLongitude(),dd.getLatitude())).ok(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(JSONObject replay) {
                try {
                    JSONObject jsondata=new JSONObject(replay.getString("nr"));
                    int status=Integer.parseInt(jsondata.getString("status"));
                    if (status==0){
                        JSONObject result=jsondata.getJSONObject("result");
                        JSONObject addressComponent=result.getJSONObject("addressComponent");
                        DsClass.getInst().SetFieldVal(pjson.optString("_id"),"country","28");
                        String eds="35";
                        String[] ss="1:安徽;2:北京;3:重庆;4:福建;5:甘肃;6:广东;7:广西;8:贵州;9:海南;10:河北;11:河南;12:黑龙江;13:湖北;14:湖南;15:吉林;16:江苏;17:江西;18:辽宁;19:内蒙古;20:宁夏;21:青海;22:山东;23:山西;24:陕西;25:上海;26:四川;27:天津;28:西藏;29:新疆;30:云南;31:浙江;32:香港;33:澳门;34:台湾".split(";");
                        for(int i=0;i<ss.length;i++){
                            String[] sss=ss[i].split(":");
                            if (addressComponent.getString("province").contains(sss[1])){
                                eds=String.valueOf(i+1);
                            }
                        }
                        DsClass.getInst().SetFieldVal(pjson.optString("_id"),"state",eds);
                        DsClass.getInst().SetFieldVal(pjson.optString("_id"),"city",addressComponent.getString("city"));
                        DsClass.getInst().SetFieldVal(pjson.optString("_id"),"district",addressComponent.getString("county"));
                        DsClass.getInst().ReCallfcField(pjson.optString("_id"));
                        if (pjson.getInt("type")==1){
                            DsClass.getInst().UpdateCore(finalCuid);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });

    }

    @Override
    public void onGetSuggestionResult(SuggestionResult res) {

        // A null result or list keeps the current dropdown. Otherwise a new adapter over the
        // non-null keys replaces it, so a list of only null keys empties the dropdown.
        if (res == null || res.getAllSuggestions() == null) {
            return;
        }
        suggest = new ArrayList<String>();
        for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
            if (info.key != null)
                suggest.add(info.key);
        }
        sugAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, suggest);
        mEditSearchUser.setAdapter(sugAdapter);
        sugAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestoryEx() {
        // Releases the three search objects made in onCreateEx, then detaches myListener and stops
        // the location client.
        mPoiSearch.destroy();
        mSuggestionSearch.destroy();
        mSearch.destroy();
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
    }

    /**
     * Keeps one dialog across calls, creating it on first use; the message is replaced each time,
     * and show() is skipped when activity is finishing or destroyed.
     */
    public void buildProgressDialog(Activity activity, String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        if (isValidContext(activity)) {
            progressDialog.show();
        }
    }

    /**
     * Reads progressDialog directly, so buildProgressDialog must have run at least once before
     * this is called.
     */
    public Boolean ProgressDialogisShowing() {
        return progressDialog.isShowing();
    }

    /**
     * Cancels only a dialog that exists and is showing, and only while this activity is neither
     * destroyed nor finishing.
     */
    public void cancelProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            if (isValidContext(this)) {
                progressDialog.cancel();
            }
        }
    }

    /**
     * Treats an activity as usable only when it is neither destroyed nor finishing; the false case
     * logs both flags under tag me.
     */
    private boolean isValidContext(Activity c) {
        Activity a = c;

        if (a.isDestroyed() || a.isFinishing()) {

            Log.i("me", "Activity is invalid. isDestoryed-->" + a.isDestroyed() + " isFinishing-->" + a.isFinishing());
            return false;
        } else {
            return true;
        }
    }


    /**
     * The two values dwType switches between; onReceiveLocation branches on them.
     */
    enum DingweiType {
        shouxie,
        zidong
    }
}
