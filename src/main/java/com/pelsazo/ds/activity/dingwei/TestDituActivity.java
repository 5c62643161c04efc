/*
 * Shows a recorded track on a Baidu map. On each resume it reads the "time" extra, fetches the
 * matching LocationModel rows from LocationMgr, drops duplicates, and lets drawMap rebuild four
 * shared lists: spinner labels, their models, the coordinates of rows with code 61 or 161, and
 * those rows' markers. Picking a spinner entry recolors the markers, redraws the markers and the
 * polyline, centers on that point and shows its label. Tapping a marker shows its label the same
 * way. Each label is hidden after 3 seconds by a Runnable posted to the shared Handler, and any
 * earlier pending hide is cancelled first.
 */
package com.pelsazo.ds.activity.dingwei;

import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityTestDituBinding;
import com.pelsazo.zzbplus.util.BaseUtils;

import java.util.ArrayList;
import java.util.List;

import rxaa.df.ActCompat;

/**
 * 轨迹查看
 */
public class TestDituActivity extends ActCompat {
    public ActivityTestDituBinding v;
    public ListToolbarView bar;
    public BaiduMap mBaiduMap;

    /**
     * drawMap fills pointList and spinnerList together, so spinner position i maps to
     * spinnerList.get(i). points and options only get entries for rows with code 61 or 161, so
     * their indexes can fall behind.
     */
    public ArrayList<String> pointList = new ArrayList<>();
    public ArrayList<LocationModel> locatList = new ArrayList<>();
    public ArrayList<LocationModel> spinnerList = new ArrayList<>();
    public List<OverlayOptions> options = new ArrayList<OverlayOptions>();
    public List<LatLng> points = new ArrayList<LatLng>();
    /**
     * runnable holds the latest pending hide task, so that showTitle and the marker listener can
     * cancel it before posting a new one.
     */
    public Handler time = new Handler();
    public Runnable runnable;

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        v = DataBindingUtil.setContentView(this, R.layout.activity_test_ditu);
        bar = new ListToolbarView(this, v.viewToolbar, "返回");

        //初始化地图
        initMap();

        // A tap on this row is forwarded to the spinner, which opens its list.
        v.spinnerXiala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TestDituActivity.this.v.spinner.callOnClick();
            }
        });

        v.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This ignores spinner positions past the end of spinnerList.
                if (spinnerList.size() <= position) {
                    return;
                }
                LocationModel dt = spinnerList.get(position);
                // Only rows with code 61 or 161 have a marker. Any other code just shows a toast
                // with that code.
                if (dt.getErrnum().equals("61") || dt.getErrnum().equals("161")) {
                    LatLng loc = new LatLng(Double.valueOf(dt.getLatitude()), Double.valueOf(dt.getLongitude()));
                    String showTitle = "";

                    // The marker whose coordinates exactly equal the selected row's gets markbule
                    // and supplies the title. Otherwise the last marker gets the end icon and the
                    // rest get the default. For example, with three markers and the second one
                    // selected, the icons become markselect, markbule, markend_slect. The cast
                    // holds because drawMap only adds MarkerOptions.
                    for (int i = 0; i < options.size(); i++) {
                        MarkerOptions mp = (MarkerOptions) options.get(i);
                        //当前选中点高亮显示
                        if (mp.getPosition().latitude == loc.latitude && mp.getPosition().longitude == loc.longitude) {
                            mp.icon(BitmapDescriptorFactory.fromResource(R.drawable.markbule));
                            showTitle = mp.getTitle();
                        } else if (i == options.size() - 1) {
                            mp.icon(BitmapDescriptorFactory.fromResource(R.drawable.markend_slect));
                        } else {
                            mp.icon(BitmapDescriptorFactory.fromResource(R.drawable.markselect));
                        }
                    }

                    // clear() also removes the polyline, so the markers and the line are both
                    // added again.
                    mBaiduMap.clear();
                    mBaiduMap.addOverlays(options);
                    //写经纬度连线需要多个经纬度地址
                    if (points.size() >= 2) {
                        OverlayOptions ooPolyline = new PolylineOptions().width(10)
                                .color(0xAAFF0000).points(points);
                        mBaiduMap.addOverlay(ooPolyline);
                    }

                    //定位到选中点
                    MapStatus mMapStatus = new MapStatus.Builder()
                            .target(loc)
                            .zoom(14)
                            .build();

                    //地图状态改变相关接口
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                    //改变地图状态
                    mBaiduMap.setMapStatus(mMapStatusUpdate);

                    // The same status is applied at once and then animated.
                    mBaiduMap.animateMapStatus(mMapStatusUpdate);

                    //显示title
                    showTitle(loc, showTitle);


                } else {
                    Toast.makeText(TestDituActivity.this, "定位失败：" + dt.getErrnum(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    @Override
    public void onResumeEx() throws Exception {
        super.onResumeEx();
        // initData runs on every resume, so returning to this screen rebuilds the track from
        // LocationMgr.
        initData();
    }

    public void initData() {
        String timeer = getIntent().getStringExtra("time");
        v.txtTime.setText("轨迹点： " + timeer);
        locatList.clear();
        locatList = LocationMgr.getListbyTime(timeer);
        locatList = twoClear(locatList);
        drawMap();
    }

    /**
     * Keeps the first occurrence of each element, matched by equals, and keeps the original order.
     * For example, [a, b, a, c] becomes [a, b, c]. Each contains call scans the output list, so
     * the cost grows quadratically.
     */
    public ArrayList twoClear(ArrayList fx) {
        ArrayList dx = new ArrayList();
        for (int i = 0; i < fx.size(); i++) {
            if (!dx.contains(fx.get(i)))
                dx.add(fx.get(i));
        }
        return dx;
    }

    public void drawMap() {
        // With an empty list, the map, the spinner and all lists keep whatever the previous draw
        // left.
        if (locatList.size() > 0) {
            int c = 0;
            pointList.clear();
            spinnerList.clear();
            points.clear();
            options.clear();
            mBaiduMap.clear();
            BitmapDescriptor bm = BitmapDescriptorFactory.fromResource(R.drawable.markselect);
            for (LocationModel dt : locatList) {
                // The label is the time from _id formatted HH:mm:ss, then the phone type, the
                // IMEI, and the upload state. A row whose label was already seen is skipped
                // entirely and gets no spinner entry or marker.
                String ptstr = "" + BaseUtils.times(dt.get_id(), "HH:mm:ss") + "," + dt.getPhoneType() + "," + dt.getImei();

                if (dt.getIsup() == 1) {
                    ptstr += ",已上传";
                } else {
                    ptstr += ",未上传";
                }

                if (!pointList.contains(ptstr)) {
                    if (dt.getErrnum().equals("61") || dt.getErrnum().equals("161")) {
                        LatLng loc = new LatLng(Double.valueOf(dt.getLatitude()), Double.valueOf(dt.getLongitude()));
                        points.add(loc);
                        // c counts accepted rows but is compared with the size of the full list.
                        // The end icon is therefore used only when no row was skipped and the
                        // final row has code 61 or 161.
                        if (c == locatList.size() - 1) {
                            MarkerOptions mp = new MarkerOptions().position(loc).title(ptstr).icon(BitmapDescriptorFactory.fromResource(R.drawable.markend_slect))
                                    .animateType(MarkerOptions.MarkerAnimateType.grow);
                            options.add(mp);
                        } else {
                            MarkerOptions mp = new MarkerOptions().position(loc).title(ptstr).icon(bm);
                            options.add(mp);
                        }
                    }
                    pointList.add(ptstr);
                    spinnerList.add(dt);
                    c++;
                }
            }

            // The adapter positions match spinnerList, which the selection listener relies on.
            v.spinner.setAdapter(new SpinnerAdapter(this, pointList));
            //定义地图状态
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(points.size() > 0 ? points.get(0) : mBaiduMap.getMapStatus().target)
                    .zoom(14)
                    .build();

            //地图状态改变相关接口
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            //改变地图状态
            mBaiduMap.setMapStatus(mMapStatusUpdate);

            mBaiduMap.animateMapStatus(mMapStatusUpdate);

            //写经纬度连线需要多个经纬度地址
            if (points.size() >= 2) {
                OverlayOptions ooPolyline = new PolylineOptions().width(10)
                        .color(0xAAFF0000).points(points);
                mBaiduMap.addOverlay(ooPolyline);
            }

            //添加Marker覆盖物
            mBaiduMap.addOverlays(options);
        }
    }


    public void initMap() {
        //地图初始化
        v.bdmap.showZoomControls(false);
        v.bdmap.removeViewAt(1);
        mBaiduMap = v.bdmap.getMap();
        //普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);
        //Marker 点击事件
        mBaiduMap.setOnMarkerClickListener(mMarkerlis);

    }

    public void hideInfoWindow() {
        // Each call replaces runnable with a new hide task, posted 3000 ms ahead. Callers remove
        // the previous task first, so only the newest timer hides the window.
        runnable = new Runnable() {
            @Override
            public void run() {
                mBaiduMap.hideInfoWindow();
            }
        };
        time.postDelayed(runnable, 3000);
    }

    /**
     * 在标记点上方显示title
     *
     * @param loc       标记点经纬度
     * @param showTitle 显示的文字
     */
    public void showTitle(LatLng loc, String showTitle) {
        TextView infotext = new TextView(getContext());
        //显示信息窗口
        infotext.setBackgroundResource(R.drawable.rectangle_bg_grey_grey);
        infotext.setPadding(30, 20, 30, 50);
        infotext.setText(showTitle);
        // If the map or its projection is missing, nothing is shown and no hide task is posted.
        if (mBaiduMap != null && mBaiduMap.getProjection() != null) {

            // 将marker所在的经纬度的信息转化成屏幕上的坐标
            final Point p = mBaiduMap.getProjection().toScreenLocation(loc);
            // The anchor moves 50 px up in screen coordinates and is converted back to a LatLng,
            // so the window sits above the marker. For example, a marker at screen (200, 600)
            // anchors the window at (200, 550).
            p.y -= 50;
            LatLng ll = mBaiduMap.getProjection().fromScreenLocation(p);
            InfoWindow mInfoWindow = new InfoWindow(infotext, ll, 0);
            //取消之前的隐藏任务
            time.removeCallbacks(runnable);
            //显示InfoWindow
            mBaiduMap.showInfoWindow(mInfoWindow);
            hideInfoWindow();
        }
    }

    /**
     * 点击事件监听
     */
    BaiduMap.OnMarkerClickListener mMarkerlis = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Does the same as showTitle, but takes the tapped marker's own title and position,
            // and does not check whether the map or projection is null.
            TextView infotext = new TextView(getContext());
            //显示信息窗口
            infotext.setBackgroundResource(R.drawable.rectangle_bg_grey_grey);
            infotext.setPadding(30, 20, 30, 50);
            infotext.setText(marker.getTitle());
            LatLng ll = marker.getPosition();
            // 将marker所在的经纬度的信息转化成屏幕上的坐标
            final Point p = mBaiduMap.getProjection().toScreenLocation(ll);
            //infowindow弹出来的Y轴位置
            p.y -= 50;
            LatLng llInfo = mBaiduMap.getProjection().fromScreenLocation(p);
            //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
            InfoWindow mInfoWindow = new InfoWindow(infotext, llInfo, 0);
            //取消之前的隐藏任务
            time.removeCallbacks(runnable);
            //显示InfoWindow
            mBaiduMap.showInfoWindow(mInfoWindow);
            hideInfoWindow();

            // Returning true marks the tap as consumed.
            return true;
        }

    };


}
