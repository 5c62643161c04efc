/*
 * Shows one recorded track on the inherited map screen. initData reads the time label and the
 * track id from the intent and fetches the track points with apiDS.funGetGuiji. It then turns each
 * point into a LocationModel in the inherited locatList and calls drawMap.
 */
package com.pelsazo.ds.activity;

import android.content.Intent;

import com.pelsazo.ds.activity.dingwei.LocationModel;
import com.pelsazo.ds.activity.dingwei.TestDituActivity;
import com.pelsazo.ds.apiDS;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

public class guijimap extends TestDituActivity {
    @Override
    public void initData() {
        Intent intent = getIntent();
        String time = intent.getStringExtra("time");
        String id = intent.getStringExtra("id");

        v.txtTime.setText("轨迹点： "+time);

        apiDS.funGetGuiji(id).ok(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(JSONObject r) {
                try {
                    // A data value whose text is "[]" means there are no points, so the list and
                    // the map are left as they are.
                    if(!"[]".equals(r.getString("data"))){
                        JSONArray datas = r.getJSONArray("data");
                        // Clearing the list first keeps points from an earlier load from mixing
                        // with this track.
                        locatList.clear();
                        for (int i = 0; i < datas.length(); i++) {
                            // Every field is required. A missing one throws, so the remaining
                            // points are skipped and drawMap is not reached, though points already
                            // added stay in locatList.
                            JSONObject o=datas.getJSONObject(i);

                            LocationModel model = new LocationModel();
                            model.set_id(o.getString("_id"));
                            model.setErrnum(o.getString("errnum"));
                            model.setIsup(o.getInt("isup"));
                            model.setLatitude(o.getString("latitude"));
                            model.setLongitude(o.getString("longitude"));
                            model.setUid(o.getString("uid"));
                            model.setTime(o.getString("time"));
                            model.setTime_all(o.getString("time_all"));
                            model.setPhoneType(o.getString("phoneType"));
                            model.setImei(o.getString("imei"));
                            model.setLoctype(o.getInt("loctype"));
                            model.setSign_type(o.getInt("sign_type"));

                            locatList.add(model);
                        }
                        drawMap();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });

    }


}
