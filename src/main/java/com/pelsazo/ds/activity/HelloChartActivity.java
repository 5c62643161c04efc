/*
 * Shows one chart item built from the activity's parameter string. The string is turned into JSON;
 * its "chart" value is passed to the item and its "data" value, parsed as a JSON object with click
 * set to false, becomes the item's data.
 */
package com.pelsazo.ds.activity;

import android.databinding.DataBindingUtil;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.url2hashmap;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityHellochartBinding;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.ListViewEx;

public class HelloChartActivity extends ActCompat {


    @Override
    public void onCreateEx() {

        ActivityHellochartBinding v = DataBindingUtil.setContentView(this, R.layout.activity_hellochart);

        PagePara ppd = DsClass.getActPara(this);

        JSONObject cst = new url2hashmap().paramtojson(ppd.getParam());


        ListViewEx<ObjListItem> lv = ListItemView.toList(v.hellochart);

        try {
            // A missing "data" yields optString's empty string, which JSONObject rejects; the
            // exception is printed and the list stays empty.
            JSONObject dd = new JSONObject(cst.optString("data"));
            dd.put("click", false);
            lv.add(new ObjListItem(cst.optString("chart"), false, dd, "", "", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
