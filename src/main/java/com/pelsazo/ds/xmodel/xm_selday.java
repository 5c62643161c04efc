/*
 * A date-selection page that shows one "rb_selday" item built from the "base" object loaded under
 * m/pagename/param. Paging loads only in the up direction.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_selday extends base_xm{

    /**
     * These fields are static, so every instance shares them. Each init overwrites them, and
     * makedata uses whatever the most recent init stored.
     */
    static Activity swin;
    static String pagename;
    static String param;
    @Override
    public void init(final Activity swin) {
        super.init(swin);
        xm_selday.swin = swin;
        dsname = "selday";
        // The page name and parameter are captured once here, not re-read in makedata.
        final PagePara para = DsClass.getActPara(xm_selday.swin);
        pagename = para.getPagename();
        param = para.getParam();

        useDN = false;
        //是否加载更多
        useUP = true;
    }



    @Override
    public void makedata(ListViewEx<ObjListItem> list) throws Exception {
        JSONObject store = DsClass.getInst().d;
        JSONObject m = store.getJSONObject("m");
        // optJSONObject yields null when "base" is absent, and that null is passed to the item
        // unchanged.
        JSONObject base = m.getJSONObject(pagename).getJSONObject(param).optJSONObject("base");
        list.add(new ObjListItem("rb_selday",true,base
                ,"","",""));

        list.update();
    }




    @Override
    public void initbar(ListToolbarView bar) {
        bar.setTitle("选择日期");
    }
}
