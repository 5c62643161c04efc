/*
 * Builds the about page: makedata adds one "abouttext" row, and initbar sets the title and clears
 * the toolbar. The row holds the about string and the build time, followed by the host unless test
 * mode is "zs". It also carries an extra edition label when the session "size" is 2, and the up,
 * down and parameter hooks do nothing.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.DsHttp;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_about extends base_xm {
    @Override
    public void init(Activity pswin) {
        super.init(pswin);
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
        //リスト初期化
        JSONObject j = new JSONObject();
        j.put("name", swin.getResources().getString(R.string.about));
        j.put("build", swin.getResources().getString(R.string.BUILD_TIME)+ (DsHttp.getEnableTest().equals("zs")?"":DsHttp.getHost()));
        // Checking has("size") first means a session without size gets no label, rather than
        // matching optInt's default 0.
        if(DsClass.getInst().d.optJSONObject("session").has("size")) {
            if (DsClass.getInst().d.optJSONObject("session").optInt("size") == 2) {
                j.put("xiaoweipuhui", "小微普惠版(上述部分功能)");
            }
        }
        lve.add(new ObjListItem("abouttext", false, j,"","",""));


    }


    @Override
    public void initbar(ListToolbarView listToolbarView) {
        listToolbarView.setTitle("关于");

        listToolbarView.clear();
    }

    @Override
    public void DsDownWork(JSONObject o) throws JSONException {

    }

    @Override
    public void DsUpWork(JSONObject o) throws JSONException {

    }

    @Override
    public void InitDsParam(JSONObject o) throws JSONException {

    }

    @Override
    public void initBottomBar(BottomBarView bottomBarView) {

    }
}
