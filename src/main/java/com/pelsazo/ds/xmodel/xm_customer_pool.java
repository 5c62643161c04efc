/*
 * Shows the customer pool page as a single customer_pool row built from the cached page data at m
 * → pagename → param, using the "_o" object of its "pool" section. init stores the activity and
 * page keys in static fields, and makedata later uses them to find that data, so init must run
 * first. On the first render, makedata rewrites the amounts je.mb and je.wc through num2CN. A
 * person picked in another screen comes back through onActivityResultEx: it is kept in the static
 * name and part fields, written into the page params, and followed by an initdata event;
 * func_resumeInit empties the selection.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.FsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

/**
 * 客户库
 */
public class xm_customer_pool extends base_xm {
    /**
     * Static, so a selection survives new instances until func_resumeInit clears it; makedata
     * copies these into every row it builds.
     */
    public static String name = "";
    public static String part = "";
    static Activity swin;
    static String pagename, param;

    @Override
    public void init(Activity win) {
        super.init(win);
        swin = win;
        dsname = "customer_pool";
        PagePara pp = DsClass.getActPara(swin);
        pagename = pp.getPagename();
        param = pp.getParam();
        useDN = false;
        useUP = true;
    }

    @Override
    public void InitDsParam(JSONObject para) throws JSONException {
    }

    @Override
    public void DsDownWork(JSONObject para) throws JSONException {
    }

    @Override
    public void DsUpWork(JSONObject para) throws JSONException {
    }

    @Override
    public void initbar(ListToolbarView barview) {
        barview.setTitle(swin.getString(R.string.customer));
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
        // getJSONObject throws if any level is missing, so the page data must already be loaded
        // before makedata runs.
        JSONObject msg = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param);
        JSONObject pg = new JSONObject();
        // Without a "pool" section the page object itself is read, and without "_o" pg stays an
        // empty object, so the row still renders.
        if (!msg.isNull("pool")) {
            msg = msg.optJSONObject("pool");
        }
        if (!msg.isNull("_o")) {
            pg = msg.optJSONObject("_o");
        }
        // pg is the object held inside the cached data, so this marker makes the amount conversion
        // run once per loaded data set rather than on every render.
        if (pg.isNull("changed")) {
            pg.put("changed", "1");
            // A missing "je" or "mb" is caught here and also skips "wc"; the marker is already
            // set, so there is no retry.
            try {
                String ret = num2CN(pg.optJSONObject("je").getString("mb"));
                pg.optJSONObject("je").put("mb", ret);

                ret = num2CN(pg.optJSONObject("je").getString("wc"));
                pg.optJSONObject("je").put("wc", ret);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        pg.put("xuanrentv", name);
        pg.put("part", part);
        lve.add(new ObjListItem("customer_pool", true, pg, "", "", ""));
        lve.update();
    }

    //转换成中文
    private String num2CN(String msg) throws Exception {
        // func_make_jiner_cn writes its result under _v.test, which is read back; optString gives
        // "" if nothing was written.
        JSONObject data = new JSONObject();
        data.put("_v", new JSONObject());
        FsClass.getInst().func_make_jiner_cn(data, "test", "", msg);
        return data.optJSONObject("_v").optString("test");
    }

    @Override
    public void lve_onclick(String tag, ObjListItem item) throws Exception {

    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent date) throws Exception {
        super.onActivityResultEx(requestCode, resultCode, date);
        // A null intent means the picker returned no data, so the current selection is kept.
        if (null == date) {
            return;
        }
        Bundle extras = date.getExtras();
        name = extras.getString("name");
        part = extras.getString("part");
        try {
            // A failure to store "part" as "people" in the page params is only logged, and the
            // event is still posted.
            DsClass.getInst().GetMPage(swin).getJSONObject("_p").getJSONObject("_b").put("people", extras.getString("part"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new MessageEvent("initdata", "customer_pool|"));
    }

    //重置客户库选择人员
    public void func_resumeInit() {
        name = "";
        part = "";
    }

}
