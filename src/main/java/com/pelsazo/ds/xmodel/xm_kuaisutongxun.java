/*
 * Builds a quick-contact page for one record as a list of up to three kinds of cards. A single
 * recent-contact card is built from the record's recent_record data. A company card comes from
 * looking up the "_id" activity parameter, and one person card is added per contact id found in
 * the record's contact field. The record is found in DsClass's "m" map by the parent page name and
 * parameter held in PagePara. init stores those parameters, so it must run before makedata.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

//快速通讯控制器
public class xm_kuaisutongxun extends base_xm {

    PagePara pp;

    JSONObject pjson;

    @Override
    public void init(final Activity swin) {

        super.init(swin);

        // The activity's parameters; makedata reads the record id "_id" from it.
        pjson = DsClass.getActParamJson(swin);

        // Holds the parent page name and parameter that makedata uses to find this record's entry
        // in "m".
        pp = DsClass.getActPara(super.swin);

    }

    @Override
    public void DsUpWork(JSONObject tempjson) throws JSONException {

    }

    @Override
    public void DsDownWork(JSONObject tempjson) throws JSONException {

    }

    @Override
    public void InitDsParam(JSONObject ds) throws JSONException {

    }

    @Override
    public void makedata(ListViewEx<ObjListItem> p) throws Exception {
        //cu_id
        String id = pjson.optString("_id");

        // supagename and suparam choose the parent page's entry in "m"; a missing entry throws
        // inside the try blocks and skips that card.
        String pagename = pp.getSupagename();
        String parampera = pp.getSuparam();

        // Fetched outside any try, so a missing "m" makes makedata throw before any card is added.
        JSONObject m = DsClass.getInst().d.getJSONObject("m");

        try {


            // "_o" holds a JSON array as text; if recent_record is absent, the call fails, the
            // exception is caught and the recent card is skipped.
            String patent = m.getJSONObject(pagename).getJSONObject(parampera).optJSONObject("recent_record").optString("_o");
            //最近联系记录
            if (patent.length() > 0) {
                JSONArray arr_cent = new JSONArray();

                JSONArray record = new JSONArray(patent);
                for (int i = 0; i < record.length(); i++) {
                    JSONObject item = record.getJSONObject(i);
                    //电话,QQ,微信记录
                    if (item.optString("dt_name").equals("action")) {
                        String type_name = "";
                        // Types -5, -4 and -3 get their labels; any other action type keeps an
                        // empty label in front of the time.
                        switch (item.optInt("type")) {
                            case -5://电话
                                type_name = "\u7535\u8BDD\u968F\u8BB0";
                                break;
                            case -4://qq
                                type_name = "QQ";
                                break;
                            case -3://微信
                                type_name = "\u5FAE\u4FE1";
                                break;
                        }
                        // A 10-character time is taken as seconds and multiplied by 1000; longer
                        // values are used as milliseconds.
                        String time = BaseUtil.getstrFormatTime(item.getString("time").length() == 10 ? (item.getLong("time") * 1000) : item.getLong("time"));
                        JSONObject arr = new JSONObject();
                        arr.put("num", item.optString("num"));
                        arr.put("type", item.optInt("type"));
                        arr.put("dt_name", item.optString("dt_name"));
                        arr.put("action", type_name + "   " + time);
                        arr_cent.put(arr);
                    } else if (item.optString("dt_name").equals("msg_log")) {
                        JSONObject arr = new JSONObject();
                        arr.put("msg_log", item.optString("num") + "   " + BaseUtil.getstrFormatTime(item.getString("time").length() == 10 ? (item.getLong("time") * 1000) : item.getLong("time")));
                        arr.put("num", item.optString("num"));
                        arr.put("dt_name", item.optString("dt_name"));
                        arr_cent.put(arr);
                    }
                }
                // One card holds all collected entries; it is added whenever "_o" is non-empty,
                // even if no entry matched either kind.
                p.add(new ObjListItem("kuaisutongxun_zuijin", false, new JSONObject().put("zuijin", arr_cent), "", "", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        JSONObject cu_name = DsClass.getInst().ReCallfcField(id);

        JSONObject nameval = new JSONObject();
        nameval.put("cu_name", cu_name.optString("cu_name"));
        // An empty tel is replaced by a fixed placeholder text so the card never shows a blank.
        nameval.put("tel", cu_name.optString("tel").length() > 0 ? cu_name.optString("tel") : "\u65E0");

        p.add(new ObjListItem("kuaisutongxun_qiye", false, nameval, "", "", ""));


        try {
            if (m.getJSONObject(pagename).getJSONObject(parampera).has("contact")) {
                String linkman = m.getJSONObject(pagename).getJSONObject(parampera).getJSONObject("contact").getString("fl");
                // fl is expected as "prefix:id,id"; only the text after the first colon is used,
                // so "x:12,15" gives ids 12 and 15, and with no colon no person cards are added.
                if (linkman.split(":").length > 1) {
                    String id_str = linkman.split(":")[1];
                    String[] id_s = id_str.split(",");
                    for (int i = 0; i < id_s.length; i++) {
                        JSONObject obj = DsClass.getInst().ReCallfcField(id_s[i]);
                        JSONObject linkman_obj = new JSONObject();
                        linkman_obj.put("_id", id_s[i]);

                        linkman_obj.put("name", obj.optString("name"));
                        // Each empty contact field gets the same placeholder used for the company
                        // phone.
                        linkman_obj.put("mphone", obj.optString("mphone").length() == 0 ? "\u65E0" : obj.optString("mphone"));
                        linkman_obj.put("email", obj.optString("email").length() == 0 ? "\u65E0" : obj.optString("email"));
                        linkman_obj.put("msn", obj.optString("msn").length() == 0 ? "\u65E0" : obj.optString("msn"));
                        linkman_obj.put("weixin", obj.optString("weixin").length() == 0 ? "\u65E0" : obj.optString("weixin"));
                        linkman_obj.put("phone", obj.optString("phone").length() == 0 ? "\u65E0" : obj.optString("phone"));
                        p.add(new ObjListItem("kuaisutongxun_geren", false, linkman_obj, "", "", ""));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    @Override
    public void initbar(ListToolbarView tbr) {

        tbr.setTitle("\u5FEB\u901F\u901A\u8BAF");
        tbr.clear();
    }

    @Override
    public void initBottomBar(BottomBarView btbr) {

    }

}
