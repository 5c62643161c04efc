/*
 * Opens a track map for a stored sign-in record instead of building a list. It passes the record's
 * date and number to the guijimap activity and closes this one. A toast is shown when the record
 * is missing. The list toolbar gets no add icon.
 */
package com.pelsazo.ds.db;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.guijimap;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_sv_tx_timekeeper extends db_base {
    public JSONObject pjson;

    @Override
    public void init(Activity win) {
        super.init(win);
        pjson = DsClass.getActParamJson(swin);
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> data) throws Exception {
        lve = data;
        Loadvdef();
        String _id = pjson.optString("_id");
        if (DsClass.getInst().d.getJSONObject("ds").has(_id)) {
            // Keeps only the first ten characters of "sign_date".
            String time =  DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_d").getString("sign_date").substring(0,10);
            Intent intent = new Intent(swin, guijimap.class);
            // "id" is the part after "|", e.g. "tx_timekeeper|15" gives "15".
            intent.putExtra("time", time).putExtra("id", _id.split("\\|")[1]);
            swin.startActivity(intent);
            // Finishing here means going back from the map skips this empty screen.
            swin.finish();
        }else{
            //不存在轨迹
            Toast.makeText(swin,"轨迹不存在",Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Empty override, so this list shows no add icon.
     */
    @Override
    public void addXmListAddIcon(ListToolbarView ltv, String dt) {
    }


}
