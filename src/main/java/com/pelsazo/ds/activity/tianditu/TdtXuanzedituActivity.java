/*
 * Android screen that lets the user choose a location and returns it to the caller as a JSON
 * string. Initialisation wires up the views and starts location updates. The first fix is
 * converted from WGS-84 to BD-09 and then stops further updates. That fix also loads a web map
 * around the position, reverse-geocodes it and lists the user's saved places within 500 m. Keyword
 * searches go to the Tianditu search API and share one result list (`listpoi`) and one
 * recent-keyword list (`lishiArr`) with that flow. Picking an entry writes the chosen place and
 * the `isWithin` flag into the `DsClass` store and, for `b_log|` records, into x/y/poi fields
 * before finishing with `RESULT_OK`.
 */
package com.pelsazo.ds.activity.tianditu;

import android.Manifest.permission;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.mapapi.model.LatLng;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.DsHttp;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.activity.dingwei.SpinnerAdapter;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.CoordinateConverter;
import com.pelsazo.ds.util.LocationHelper;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityTdtXuanzedituBinding;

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

public class TdtXuanzedituActivity extends ActCompat {
    /**
     * Data-binding handle for `activity_tdt_xuanzeditu`, assigned in `onCreateEx()` before any
     * other view work.
     */
    ActivityTdtXuanzedituBinding v;
    /**
     * Filled by the reverse-geocoder response in `showMap()`: `dizhiStr` is the formatted address
     * and `nameStr` is city + county + road. Both are read when the default-address row is tapped
     * and when the current position is saved as the customer address.
     */
    String dizhiStr, nameStr;
    JSONObject pjson;
    /**
     * BD-09 coordinates converted from the latest device fix. They stay at 0.0 until the first fix
     * arrives, and the searches test for values above zero to tell that a fix exists.
     */
    double morenlolatitude;
    double morenlolongitude;
    /**
     * Set to 1 by `searchby()` when the stored customer point is under 500 m away, or when the
     * user confirms the current spot as the customer location. Copied as a string into every
     * returned JSON.
     */
    private int isWithin = 0;//是否在500米内签到，默认0，不是
    private LocationHelper locationHelper;
    /**
     * Raw WGS-84 fix from `LocationHelper`, used for the metre distances in `searchby()` and
     * `searchByLishi()`. Every path that reads it runs only after `onLocationChanged()` has
     * assigned it.
     */
    private Location mWgsLocation;
    TdtPoiAdapter dituadapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Single list shared by both search paths and the adapter: each response clears and refills
     * it, then hands it to `dituadapter`. Item clicks index into it by position.
     */
    List<TdtPoiInfo> listpoi = new ArrayList<>();//地图POI数据
    /**
     * Recent search keywords, newest first, at most 10 once a search adds one. Persisted in the
     * "lishi" preferences joined by ",,,,".
     */
    List<String> lishiArr = new ArrayList<>();//地图POI 历史数据
    /**
     * Last keyword searched; it also prefills the manual-add dialog when a search finds nothing.
     */
    String mKeyWord = "";//地址搜索关键词
    /**
     * Record id taken from the intent extra "_id". It keys the record under `d.ds`, is passed to
     * `getds_d` for the customer id, and selects the `b_log` handling in `b_log_poi()`.
     */
    String _id;
    /**
     * Builder kept across calls so repeated `searchby()` runs reuse it and only reset its message
     * and buttons.
     */
    private AlertDialog.Builder alertDialog;

    @Override
    public void onCreateEx() throws Exception {
        // The base class setup runs before the layout is bound.
        super.onCreateEx();
        v = DataBindingUtil. setContentView(this, R.layout.activity_tdt_xuanzeditu);
        // Fine-location permission is requested with code 256. No result handling appears here,
        // and `init()` starts location updates whatever the answer is.
        if (ContextCompat.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission.ACCESS_FINE_LOCATION}, 256);
        }
        // `pjson` supplies the "_id" and "en" pair that every selection path passes to
        // `SetFieldVal` as the target of the result JSON.
        pjson = DsClass.getActParamJson(this);
        // The launching intent must carry extras with an "_id" string; `getExtras()` returning
        // null would throw here.
        _id = getIntent().getExtras().getString("_id");
        // The default-address row returns the device's own position instead of a listed place. Its
        // coordinates are the BD-09 fix, and its detail and text are whatever the reverse geocoder
        // has stored so far.
        v.queshengdedizhi.setOnClickListener(new View.OnClickListener() {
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
                // `JSONObject(map)` turns the string map into a flat object, e.g.
                // `{"latitude":"39.91","longitude":"116.40","isWithin":"0",...}`. The same string
                // is both stored and returned.
                String json = new JSONObject(map).toString();
                try {
                    // A failure to store is only logged; the result is still returned to the
                    // caller below.
                    DsClass.getInst().SetFieldVal(pjson.optString("_id"), pjson.optString("en"), json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // `b_log_poi` takes longitude first, which it stores as "x", then latitude as "y".
                b_log_poi(morenlolongitude, morenlolatitude, dizhiStr);
                // The JSON travels as a `String` under the "map" key; `String` is `Serializable`,
                // so `putSerializable` accepts it.
                bundle.putSerializable("map", json);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // `init()` needs the binding assigned above, so it must stay after `setContentView`.
        init();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a failure in `onCreateEx` before `init()` created the helper.
        // Stopping here also covers leaving the screen before the first fix, since the listener
        // only stops itself once a fix arrives.
        if (locationHelper != null) {
            locationHelper.stopLocationUpdates(locationListener);
        }
        super.onDestroy();
    }

    private void init() {
        // The lambda parameter `v` shadows the binding field, so the handler only calls
        // `finish()`.
        v.fanhui.setOnClickListener(v -> {
            finish();
        });
        // The map is a web page loaded by `showMap()`. JavaScript and DOM storage are switched on
        // for it, and wide viewport plus overview mode fit the page to the view width.
        WebSettings webSettings = v.dituMap.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        // The adapter starts with the same list instance that later searches clear and refill.
        dituadapter = new TdtPoiAdapter(getBaseContext(), listpoi);
        linearLayoutManager = new LinearLayoutManager(this);
        v.dituRec.setAdapter(dituadapter);
        v.dituRec.setHasFixedSize(true);//设置是否有固定长度,true:每一项都有默认长度，不用在加载时去动态测量项的宽高，property默认为false
        v.dituRec.setLayoutManager(linearLayoutManager);

        v.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search is triggered either by the keyboard's search action or by an Enter key
                // event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter comes as key down and key up; only the down searches.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) return true;
                    // The keyword is kept in `mKeyWord` so the no-result dialog in
                    // `searchByTianditu()` can prefill it.
                    mKeyWord = TdtXuanzedituActivity.this.v.searchEdit.getText().toString();
                    TdtXuanzedituActivity.this.v.lishirec.setVisibility(View.GONE);
                    // Nothing is sent until both coordinates are positive, i.e. until the first
                    // fix has set them. Before that, pressing search only hides the history list.
                    if (morenlolatitude > 0 && morenlolongitude > 0) searchByTianditu(morenlolatitude, morenlolongitude, mKeyWord);//请求天地图接口获取搜索结果
                    return true;
                }
                return false;
            }
        });

        v.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing hides the history list; clearing the text does not show it again, only
                // the `tishi` toggle does.
                if (s.length() > 0) {
                    TdtXuanzedituActivity.this.v.lishirec.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // History is loaded only on API 26 and above, the same gate as the save path, which uses
        // `String.join`.
        SharedPreferences sp = df.getAppContext().getSharedPreferences("lishi", Context.MODE_PRIVATE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String lishiStr = sp.getString("lishi", "");
            if (lishiStr.length() > 0) {
                // A stored value such as "park,,,,school" splits into ["park","school"]. The first
                // and most recent entry becomes `mKeyWord`.
                String[] arr = lishiStr.split(",,,,");
                if (arr.length > 0) {
                    mKeyWord = arr[0];
                    for (int i = 0; i < arr.length; i++) {
                        lishiArr.add(arr[i]);
                    }
                }
            }
        }
        // The history list starts hidden and is shown or hidden by the `tishi` view below.
        v.lishirec.setVisibility(View.GONE);
        v.lishirec.setAdapter(new SpinnerAdapter(this, lishiArr));
        v.lishirec.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a history entry fills the field and searches at once. `searchByTianditu`
                // itself returns early if there is no fix yet.
                TdtXuanzedituActivity.this.v.searchEdit.setText(lishiArr.get(position));
                mKeyWord = lishiArr.get(position);
                searchByTianditu(morenlolatitude, morenlolongitude, mKeyWord);
            }
        });

        // Each tap flips the history list between visible and gone.
        findViewById(R.id.tishi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TdtXuanzedituActivity.this.v.lishirec.getVisibility() == View.GONE) {
                    TdtXuanzedituActivity.this.v.lishirec.setVisibility(View.VISIBLE);
                } else {
                    TdtXuanzedituActivity.this.v.lishirec.setVisibility(View.GONE);
                }
            }
        });

        // Picking a listed place returns it: the place's own BD-09 coordinates, address and name
        // are stored in the result JSON, written to the `b_log` fields when applicable, and sent
        // as the customer's address.
        dituadapter.setOnItemClickListener(new TdtPoiAdapter.MapClickListen() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                Map map = new HashMap();
                map.put("addTime", HttpUtil.getTime());
                map.put("detail", listpoi.get(position).address);
                map.put("latitude", String.valueOf(listpoi.get(position).latitude));
                map.put("longitude", String.valueOf(listpoi.get(position).longitude));
                map.put("text", listpoi.get(position).name);
                map.put("isWithin", String.valueOf(isWithin));
                String json = new JSONObject(map).toString();
                try {
                    DsClass.getInst().SetFieldVal(pjson.optString("_id"), pjson.optString("en"), json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                b_log_poi(listpoi.get(position).longitude, listpoi.get(position).latitude, (String) map.get("detail"));
                try {
                    // The customer id comes from the record's "cu_id". The address sent is the
                    // place's address directly followed by its name with no separator. The
                    // response is ignored.
                    apiDS.funupCustomerAddr(DsClass.getInst().getds_d(_id).optString("cu_id"), listpoi.get(position).address + listpoi.get(position).name).activity(getApplicationContext()).ok(new Function1<JSONObject, Unit>() {
                        @Override
                        public Unit invoke(JSONObject jsonObject) {
                            return null;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bundle.putSerializable("map", json);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Updates start only after every view and listener is set up, because the first fix
        // immediately drives `showMap()` and `searchByLishi()`, which use the adapter and views.
        locationHelper = new LocationHelper(this);
        locationHelper.startLocationUpdates(locationListener);
    }

    /**
     * 设置默认位置
     */
    private void showMap() {
        // Passing -1,-1 fails the positive check in `showMap(double,double)`, so the map loads
        // with only its centre and no marker.
        showMap(-1, -1);
        // Placeholder label, replaced once the reverse-geocoder response arrives.
        v.PoitemName.setText("当前定位位置");
        //获取当前位置状态
        apiDS.funGetContent(HttpUtil.getTiandituGeocoder(mWgsLocation.getLongitude(), mWgsLocation.getLatitude())).ok(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(JSONObject joo) {
                try {
                    // The response body arrives as a JSON string inside the "nr" field and is
                    // parsed a second time here.
                    JSONObject json = new JSONObject(joo.getString("nr"));
                    Log.i("111111111111xingdong", json.toString());
                    // Only status 0 updates the labels; any other status leaves the placeholder
                    // and `dizhiStr`/`nameStr` unchanged.
                    if (Integer.parseInt(json.getString("status")) == 0) {
                        String address = json.getJSONObject("result").getString("formatted_address");
                        JSONObject addressComponent = json.getJSONObject("result").getJSONObject("addressComponent");
                        // e.g. city "A" + county "B" + road "C" gives "ABC"; if all three are
                        // empty the result is "" and the placeholder is restored below.
                        nameStr = addressComponent.getString("city") + addressComponent.getString("county") + addressComponent.getString("road");
                        dizhiStr = address;
                        v.PoitemAddress.setText(dizhiStr);
                        v.PoitemName.setText(nameStr);
                        if (nameStr.length() <= 0) {
                            v.PoitemName.setText("当前定位位置");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
        // The customer-point check starts right away without waiting for the geocoder response, so
        // the geocoder and `searchby()` proceed independently.
        searchby(morenlolatitude, morenlolongitude);
    }

    private void showMap(double lolatitude, double lolongitude) {
        // The centre is always the current BD-09 fix with a 500 m radius, written longitude first:
        // e.g. center=116.40,39.91&r=500.
        String url = DsHttp.INSTANCE.getWebhost() + "/appmap/round.xt?center=" + morenlolongitude + "," + morenlolatitude + "&r=500";
        // A marker is added only for positive coordinates, e.g. &pos=116.41,39.92 for a stored
        // customer point.
        if (lolatitude > 0 && lolongitude > 0) {
            url += "&pos=" + lolongitude + "," + lolatitude;
        }
        v.dituMap.loadUrl(url);
    }

    private void searchby(double lolatitude, double lolongitude) {
        // `ll` is only read in the "yes" dialog branch, where it supplies the coordinates saved as
        // the customer address.
        LatLng ll = new LatLng(lolatitude, lolongitude);

        try {
            // The customer point is looked up at `d.ds.<_id>._i.map`; if the map key is absent
            // nothing happens.
            if (DsClass.getInst().d.getJSONObject("ds")
                    .getJSONObject(_id)
                    .getJSONObject("_i").has("map")) {

                // Both stored coordinates must be non-empty to compare distance. If either is
                // empty, the user is asked whether the current position is the customer's.
                if (!DsClass.getInst().d.getJSONObject("ds")
                        .getJSONObject(_id)
                        .getJSONObject("_i").getJSONObject("map").getString("latitude").equals("") && !DsClass.getInst().d.getJSONObject("ds")
                        .getJSONObject(_id)
                        .getJSONObject("_i").getJSONObject("map").getString("longitude").equals("")) {

                    double pl = Double.parseDouble(DsClass.getInst().d.getJSONObject("ds")
                            .getJSONObject(_id)
                            .getJSONObject("_i").getJSONObject("map").getString("latitude"));
                    double pln = Double.parseDouble(DsClass.getInst().d.getJSONObject("ds")
                            .getJSONObject(_id)
                            .getJSONObject("_i").getJSONObject("map").getString("longitude"));
                    showMap(pl, pln);

                    // The stored point is BD-09; it is converted to WGS-84 (returned as [lon,
                    // lat]) so it can be compared with the raw fix in the same datum.
                    double[] poian = CoordinateConverter.bd09ToWgs84(pln, pl);
                    Location pnt = new Location("poina");
                    pnt.setLatitude(poian[1]);
                    pnt.setLongitude(poian[0]);
                    // `distanceTo` gives metres: e.g. 320.5 sets `isWithin` to 1, while 500 or
                    // more sets it to 0.
                    float distance = mWgsLocation.distanceTo(pnt);
                    Log.e("1111111111111111xzdt", "distance" + distance);
                    if (distance < 500) {//两点之间距离小于500米视为在范围内
                        isWithin = 1;
                    } else {
                        isWithin = 0;
                    }
                } else {
                    // The builder is created once; later calls only replace its message and
                    // buttons before showing it again.
                    if (alertDialog == null) {
                        alertDialog = new AlertDialog.Builder(TdtXuanzedituActivity.this);
                        alertDialog.setIcon(null);
                    }
                    alertDialog.setMessage("当前位置是否为客户位置？");
                    // "Yes" saves the current BD-09 coordinates and the geocoded address as the
                    // customer address, puts the marker on the current position, and marks the
                    // check-in as within range.
                    alertDialog.setNeutralButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showMap(morenlolatitude, morenlolongitude);
                            try {
                                apiDS.funsetCustomerAddr(DsClass.getInst().d.getJSONObject("ds")
                                        .getJSONObject(_id)
                                        .getJSONObject("_d").getString("cu_id"), ll.latitude, ll.longitude, dizhiStr).ok(new Function1<JSONObject, Unit>() {
                                    @Override
                                    public Unit invoke(JSONObject joo) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Log.i("a", String.valueOf(joo));
                                            }
                                        });
                                        return null;
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // `isWithin` is set right after the request is sent, without waiting
                            // for the server response.
                            isWithin = 1;
                        }
                    });
                    // "No" only closes the dialog and leaves `isWithin` as it was.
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
            // A missing key anywhere along the path (ds, `_id`, `_i`, or a coordinate) throws a
            // `JSONException` that ends up here, so the check is skipped and only logged.
            e.printStackTrace();
        }
    }

    private void b_log_poi(double px, double py, String str) {
        // Only record ids containing "b_log|" get these extra fields; every other id leaves the
        // store untouched here.
        if (_id.contains("b_log|")) {
            try {
                // The place text goes through `SetFieldVal`, while the coordinates below use
                // `setFieldDefaultVal`. x receives the longitude and y the latitude.
                DsClass.getInst().SetFieldVal(_id, "poi", str);
                DsClass.getInst().setFieldDefaultVal(_id, "x", String.valueOf(px));
                DsClass.getInst().setFieldDefaultVal(_id, "y", String.valueOf(py));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 隐藏键盘
     *
     * @param view view
     */
    public void hideKeyboard(View view) {
        // Hides the soft keyboard for the view's window and drops its focus; the search paths call
        // this through `df.runOnUi`.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    private void searchByLishi(double lolatitude, double lolongitude, String str) {
        Log.e("111111111111111", "searchByLishi");
        // Without a positive fix there is no reference point for the 500 m filter, so nothing is
        // requested.
        if (lolongitude <= 0 || lolatitude <= 0) return;
        apiDS.fungetuserspoi().ok(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(JSONObject joo) {
                try {
                    // Only `ok == 1` replaces the list. Any other value leaves the previous
                    // results and only logs the response.
                    if (joo.getInt("ok") == 1) {
                        JSONArray arr = joo.getJSONArray("data");
                        // View work from the response callback is posted through `df.runOnUi`, as
                        // are the adapter updates below.
                        df.runOnUi(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                hideKeyboard(v.searchEdit);  //获取到信息 隐藏键盘
                                return null;
                            }
                        });
                        Log.e("111111111111111", arr.toString());
                        listpoi.clear();
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            TdtPoiInfo poiInfo = new TdtPoiInfo();
                            // Saved entries carry only "addr", so it serves as both the name and
                            // the address.
                            poiInfo.name = obj.getString("addr");
                            poiInfo.address = obj.getString("addr");

                            double lat = obj.getDouble("latitude");
                            double lng = obj.getDouble("longitude");
                            // Saved coordinates are BD-09: the item keeps them for the result
                            // JSON, and the converted WGS-84 copy is used only for the distance
                            // test.
                            double[] poian = CoordinateConverter.bd09ToWgs84(lng, lat);
                            poiInfo.latitude = lat;
                            poiInfo.longitude = lng;
                            Location pnt = new Location("poina");
                            pnt.setLatitude(poian[1]);
                            pnt.setLongitude(poian[0]);
                            // Entries more than 500 m away are left out. A kept entry at 320.7 m
                            // is labelled "320m" because the cast truncates.
                            if (mWgsLocation.distanceTo(pnt) <= 500) {//两点之间距离是否大于500米，小于500米显示否则关闭
                                poiInfo.distance = (int) mWgsLocation.distanceTo(pnt) + "m";
                                listpoi.add(poiInfo);
                            }
                        }
                        df.runOnUi(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                dituadapter.setdatas(listpoi) ;
                                return null;
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("11111111111111111111111111", joo.toString());
                return null;
            }
        });
    }

    /**
     * 天地图地址搜索方法
     *
     * @param lolatitude lolatitude
     * @param lolongitude lolongitude
     * @param str str
     */
    private void searchByTianditu(double lolatitude, double lolongitude, String str) {
        // Nothing is sent without a fix or with an empty keyword, and the current list stays as it
        // is.
        if (lolongitude <= 0 || lolatitude <= 0) return;
        if (str.length() > 0) {
            // The request goes out with the BD-09 coordinates and the keyword; the body again
            // arrives as a string in "nr".
            apiDS.funGetContent(HttpUtil.getTiandituData(lolatitude, lolongitude, str)).ok(new Function1<JSONObject, Unit>() {
                @Override
                public Unit invoke(JSONObject joo) {
                    try {
                        JSONObject json = new JSONObject(joo.getString("nr"));
                        // The list is cleared before the count check, so a search with no results
                        // leaves the adapter empty.
                        listpoi.clear();
                        // A positive count fills the list; a count of 0 opens the manual-add
                        // dialog instead.
                        if (json.getInt("count") > 0) {
                            df.runOnUi(new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    hideKeyboard(v.searchEdit);  //获取到信息 隐藏键盘
                                    return null;
                                }
                            });
                            // Only new keywords are recorded; repeating an existing one does not
                            // move it to the front. Both branches put the new keyword first.
                            if (!lishiArr.contains(str)) {
                                if (lishiArr.size() > 0) {
                                    lishiArr.add(0, str);
                                } else {
                                    lishiArr.add(str);
                                }
                                // The cap keeps 10 entries: with 10 stored, inserting makes 11 and
                                // index 10, the oldest, is dropped.
                                if (lishiArr.size() > 10) {
                                    lishiArr.remove(10);
                                }
                                df.runOnUi(new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        // A fresh adapter is set so the history view shows the
                                        // changed list.
                                        v.lishirec.setAdapter(new SpinnerAdapter(TdtXuanzedituActivity.this, lishiArr));
                                        return null;
                                    }
                                });
                                SharedPreferences sp = df.getAppContext().getSharedPreferences("lishi", Context.MODE_PRIVATE);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    if (lishiArr.size() > 0) {
                                        // `commit()` writes synchronously, e.g. ["cafe","park"]
                                        // becomes "cafe,,,,park", the format `init()` splits on
                                        // load.
                                        sp.edit().putString("lishi", String.join(",,,,", lishiArr)).commit();
                                    }
                                }
                            }
                            JSONArray arr = json.getJSONArray("pois");
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject obj = arr.getJSONObject(i);
                                TdtPoiInfo poiInfo = new TdtPoiInfo();
                                poiInfo.name = obj.getString("name");
                                poiInfo.address = obj.getString("address");

                                // "lonlat" is "lon,lat" in WGS-84. It is converted to BD-09 so
                                // these items match the saved-place entries and the datum the
                                // result JSON uses.
                                String[] lonlat = obj.getString("lonlat").split(",");
                                double[] poian = CoordinateConverter.wgs84ToBd09(Double.valueOf(lonlat[0]), Double.valueOf(lonlat[1]));
                                poiInfo.latitude = poian[1];
                                poiInfo.longitude = poian[0];
                                listpoi.add(poiInfo);
                            }
                            df.runOnUi(new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    dituadapter.setdatas(listpoi);
                                    return null;
                                }
                            });
                        } else {
                            // With no results, the emptied list is shown and the "dia_lishSearch"
                            // dialog opens with a prompt title and the keyword as "nm". Its
                            // callback receives the user's text under "key".
                            df.runOnUi(new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    dituadapter.setdatas(listpoi);
                                    JSONObject jsonObj = new JSONObject();
                                    try {
                                        jsonObj.put("title", "未找到搜索的POI地址？手动添加定位的地址");
                                        jsonObj.put("nm", mKeyWord);
                                        DsClass.getInst().godialog(TdtXuanzedituActivity.this, "dia_lishSearch", jsonObj, new Func1<JSONObject>() {
                                            @Override
                                            public void run(JSONObject json) throws Exception {
                                                df.getAppContext().getSharedPreferences("lishi", Context.MODE_PRIVATE);
                                                // The manual-add branch runs only on API 26 and
                                                // above; on older versions the dialog's callback
                                                // only logs the JSON.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                    // The typed address is uploaded with the current
                                                    // BD-09 position; the response is only logged.
                                                    apiDS.funuppoi(morenlolatitude, morenlolongitude, json.getString("key")).ok(new Function1<JSONObject, Unit>() {
                                                        @Override
                                                        public Unit invoke(JSONObject joo) {
                                                            Log.e("111111111111111111up", joo.toString());
                                                            return null;
                                                        }
                                                    });
                                                    Intent intent = new Intent();
                                                    Bundle bundle = new Bundle();
                                                    Map map = new HashMap();
                                                    map.put("addTime", HttpUtil.getTime());
                                                    // A manual entry uses the typed text for both detail
                                                    // and text, and the device position for the
                                                    // coordinates, since the address has no coordinates
                                                    // of its own.
                                                    map.put("detail", json.getString("key"));
                                                    map.put("latitude", "" + morenlolatitude);
                                                    map.put("longitude", "" + morenlolongitude);
                                                    map.put("text", json.getString("key"));
                                                    map.put("isWithin", String.valueOf(isWithin));
                                                    String json2 = new JSONObject(map).toString();
                                                    try {
                                                        DsClass.getInst().SetFieldVal(pjson.optString("_id"), pjson.optString("en"), json2);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    b_log_poi(morenlolongitude, morenlolatitude, (String) map.get("detail"));
                                                    try {
                                                        // The typed text is also sent as the customer's
                                                        // address, as with a picked place; the response is
                                                        // ignored.
                                                        apiDS.funupCustomerAddr(DsClass.getInst().getds_d(_id).optString("cu_id"), json.getString("key")).activity(getApplicationContext()).ok(new Function1<JSONObject, Unit>() {
                                                            @Override
                                                            public Unit invoke(JSONObject jsonObject) {
                                                                return null;
                                                            }
                                                        });
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    bundle.putSerializable("map", json2);
                                                    intent.putExtras(bundle);
                                                    setResult(RESULT_OK, intent);
                                                    finish();
                                                }
                                                Log.e("11111111111111111111111111", json.toString());
                                            }
                                        });
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return null;
                                }
                            });
                        }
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
    }

    /**
     * Only the first fix drives the screen: the handler stops updates, then draws the map and
     * loads saved places.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            mWgsLocation = location;
            // The converter takes longitude first and returns [lon, lat]. The length check keeps
            // the previous BD-09 values if a result of another size comes back.
            double[] poian = CoordinateConverter.wgs84ToBd09(mWgsLocation.getLongitude(), mWgsLocation.getLatitude());
            if (poian.length == 2) {
                morenlolatitude = poian[1];
                morenlolongitude = poian[0];
            }
            // Updates stop before the slower steps so that later fixes do not reload the map or
            // repeat the searches.
            locationHelper.stopLocationUpdates(locationListener);
            // `mWgsLocation` and the BD-09 fields are set first, because `showMap()` and both
            // searches read them.
            showMap();
            // The saved-place search runs only at this first fix; later keyword searches replace
            // its results in `listpoi`.
            searchByLishi(morenlolatitude, morenlolongitude, mKeyWord);//请求接口获取目前位置附近搜索的POI
        }
        // The status and provider callbacks have no effect on this screen.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
        @Override
        public void onProviderEnabled(String provider) {

        }
        @Override
        public void onProviderDisabled(String provider) {

        }
    };
}
