package com.pelsazo.ds.activity.xingdonghui;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.pelsazo.ds.DsClass;
import com.pelsazo.hyquick.R;

import org.json.JSONObject;

import rxaa.df.ActCompat;

/**
 * Shows one place on the map (page MapShow; params la, lo and address): a marker there, titled with
 * the address, in the middle of the map.
 */
public class BaiduMapShow extends ActCompat {
    MapView mapView;

    @Override
    public void onCreateEx() throws Exception {
        JSONObject pjson = DsClass.getActParamJson(this);
        setContentView(R.layout.activity_baidu_map);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(" ");
        toolbar.setNavigationOnClickListener(view -> finish());
        String address = pjson.optString("address");
        ((TextView) findViewById(R.id.toolbar_title)).setText(address.length() > 0 ? address : "位置");
        mapView = findViewById(R.id.bmapView);
        LatLng point = new LatLng(pjson.optDouble("la"), pjson.optDouble("lo"));
        mapView.getMap().addOverlay(new MarkerOptions().position(point).title(address)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marker)));
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 17F));
    }

    @Override
    public void onResumeEx() throws Exception {
        mapView.onResume();
    }

    @Override
    public void onPauseEx() throws Exception {
        mapView.onPause();
    }

    @Override
    public void onDestoryEx() throws Exception {
        mapView.onDestroy();
    }
}
