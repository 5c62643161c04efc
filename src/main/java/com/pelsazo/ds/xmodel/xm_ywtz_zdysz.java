/*
 * Shows a screen that holds a single explanatory row of type ywtz_zdysz, with empty data, under a
 * fixed toolbar title. It sets an empty dsname and leaves InitDsParam empty, so no data-source
 * parameters are added.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

//业务特征
public class xm_ywtz_zdysz extends base_xm {

    /**
     * This field holds the activity passed to this instance's init call.
     */
    Activity swin;

    @Override
    public void init(Activity act) {
        super.init(act);
        swin = act;
        // An empty name is used because this screen does not load a data source.
        dsname = "";
    }

    @Override
    public void initbar(ListToolbarView tbar) {
        tbar.setTitle("说明");
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> list) throws Exception {

        PagePara actp = DsClass.getActPara(swin);
        String tmodel = actp.getPagename();
        String tparam = actp.getParam();

        JSONObject jdb = new JSONObject();

        // The row carries no data; what it shows is chosen by its type string alone.
        list.add(
                new ObjListItem(
                        "ywtz_zdysz",
                        false,
                        new JSONObject(),
                        "",
                        "",
                        ""
                )
        );
        list.update();
    }


    @Override
    public void InitDsParam(JSONObject dsp) throws JSONException {

    }
}
