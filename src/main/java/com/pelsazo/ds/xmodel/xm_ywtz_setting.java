/*
 * Builds an editable list of custom business-feature fields, read from the in-memory store node m
 * → page name → param → ywtz_setting._o.info, and saves it. makedata clears a temp table, then
 * calls LoadObjListMK, which sorts the field definitions into three groups (arr1–arr3) and loads
 * the group names (kindJson). Only after that does makedata add the header rows and one field row
 * per group, so the shared arrays must be filled first. The save button copies info under _p._b,
 * fetches through getfdp, stores the returned dt_sv_ywtz under p.db, resyncs and closes the
 * activity. tempedit writes one edited field back into ext_array.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class xm_ywtz_setting extends base_xm {
    /**
     * Set in init and used by the save handler, makedata and tempedit to look up the current
     * page's parameters, so init must run before any of them.
     */
    Activity swin;
    /**
     * Filled by LoadObjListMK: arr1, arr2 and arr3 hold the field objects whose kind is "0", "1"
     * and "2" and whose dbcn is non-empty.
     */
    private JSONArray arr1;
    private JSONArray arr2;
    private JSONArray arr3;
    /**
     * The ext_array of info supplies the fields; ext_kind supplies this array, whose entries 0 to
     * 2 are used as the group header names.
     */
    private JSONArray kindJson;

    @Override
    public void init(final Activity act) {
        super.init(act);
        swin = act;
        // This name is passed to getfdp when saving.
        dsname = "ywtz_setting";
    }


    @Override
    public void initbar(ListToolbarView tbar) {
        tbar.setTitle("自定义");

        tbar.addButton("保存", new Func0() {
            @Override
            public void run() throws Exception {
                JSONObject jsonStore = DsClass.getInst().d;

                PagePara act = DsClass.getActPara(swin);
                String tmodel = act.getPagename();
                String tparam = act.getParam();

                JSONObject jds = jsonStore.getJSONObject("ds");
                JSONObject jm = jsonStore.getJSONObject("m");

                // The working node is keyed by the current activity's page name and then its
                // param.
                jds = jm.getJSONObject(tmodel).getJSONObject(tparam);

                JSONObject infoo = jds.getJSONObject("ywtz_setting")
                        .getJSONObject("_o").getJSONObject("info");
                // Places the edited info object under _p._b of the same page node before getfdp is
                // called.
                jds.getJSONObject("_p").getJSONObject("_b").put("info", infoo);

                // The callback runs in both outcomes: it stores data only when one came back, and
                // always resyncs and closes the activity.
                DsClass.getInst().getfdp(swin, dsname, new Func1<JSONObject>() {
                    @Override
                    public void run(JSONObject s) throws Exception {

                        // getString returns the text form of the value, so an empty JSON array
                        // reads as "[]" and skips the copy into p.db.
                        if (!"[]".equals(s.getString("ds"))) {
                            JSONObject data = s.getJSONObject("ds");
                            DsClass.getInst().d.getJSONObject("p").getJSONObject("db").put("dt_sv_ywtz", data.getJSONObject("dt_sv_ywtz"));
                        }
                        apiDS.resync();
                        swin.finish();
                    }
                });
            }
        });
    }

    @Override
    public void xmdestory() {
        super.xmdestory();
    }


    @Override
    public void makedata(ListViewEx<ObjListItem> list) throws Exception {
        // Removes this fixed temp-table entry before the list is rebuilt.
        DsClass.getInst().delTempTable("ywtz_temp|-0");

        // Must come before the rows below, because it fills arr1–arr3 and kindJson, which they
        // read.
        LoadObjListMK(list, swin, "ywtz_setting");

        list.add(
                new ObjListItem(
                        "basetext",
                        false,
                        new JSONObject().put("name", "业务特征/用户画像的字段设置说明"),
                        "",
                        "",
                        ""
                )
        );

        list.add(
                new ObjListItem(
                        "basetext_small",
                        false,
                        new JSONObject().put("name", "根据行业，精准定义客户与业务相关的各项特征\n" +
                                "可用:数字、文本、单选、多选、日期类型\n" +
                                "并支持三个分组\n" +
                                "其中:文本+数字+多选,一共10个字段；单选10个；日期6个"),
                        "",
                        "",
                        ""
                )
        );

        list.add(
                new ObjListItem(
                        "basetext",
                        false,
                        new JSONObject().put("name", "字段组名"),
                        "",
                        "",
                        ""
                )
        );


        // This row receives the whole kindJson array of group names.
        list.add(
                new ObjListItem(
                        "ziduanxuanxiang",
                        false,
                        new JSONObject().put("arr", kindJson),
                        "",
                        "",
                        ""
                )
        );

        list.add(
                new ObjListItem(
                        "ziduanadd",
                        false,
                        new JSONObject(),
                        "",
                        "",
                        ""
                )
        );

        // A group's header is added only when that group has fields, but its ziduanzongshow row
        // below is added even when the group is empty.
        if (arr1.length() > 0)
            list.add(
                    new ObjListItem(
                            "basetext",
                            false,
                            new JSONObject().put("name", kindJson.get(0)),
                            "",
                            "",
                            ""
                    )
            );


        list.add(
                new ObjListItem(
                        "ziduanzongshow",
                        false,
                        new JSONObject().put("arr", arr1),
                        "",
                        "",
                        ""
                )
        );

        if (arr2.length() > 0)
            list.add(
                    new ObjListItem(
                            "basetext",
                            false,
                            new JSONObject().put("name", kindJson.get(1)),
                            "",
                            "",
                            ""
                    )
            );

        list.add(
                new ObjListItem(
                        "ziduanzongshow",
                        false,
                        new JSONObject().put("arr", arr2),
                        "",
                        "",
                        ""
                )
        );


        if (arr3.length() > 0)
            list.add(
                    new ObjListItem(
                            "basetext",
                            false,
                            new JSONObject().put("name", kindJson.get(2)),
                            "",
                            "",
                            ""
                    )
            );

        list.add(
                new ObjListItem(
                        "ziduanzongshow",
                        false,
                        new JSONObject().put("arr", arr3),
                        "",
                        "",
                        ""
                )
        );

        list.update();
    }

    /**
     * Walks ext_date, ext_item and ext_sel, tags each entry with its own key as "key" and its
     * source as "fr", and sorts it by kind. Example: entry "a" in ext_item with kind "1" and dbcn
     * "x" becomes {key:"a", fr:"ext_item", …} and goes to arr2. An entry with an empty dbcn, or a
     * kind other than "0", "1" or "2", is skipped. The put calls change the stored entries
     * themselves, not copies.
     */
    public void LoadObjListMK(ListViewEx<ObjListItem> list, Activity act, String dsname) throws Exception {
        JSONObject jsonStore = DsClass.getInst().d;

        PagePara actp = DsClass.getActPara(act);
        String tmodel = actp.getPagename();
        String tparam = actp.getParam();

        JSONObject jds = jsonStore.getJSONObject("ds");
        JSONObject jm = jsonStore.getJSONObject("m");

        jds = jm.getJSONObject(tmodel).getJSONObject(tparam);

        //数组
        JSONObject extArray = jds.getJSONObject("ywtz_setting")
                .getJSONObject("_o").getJSONObject("info").getJSONObject("ext_array");


        // optJSONObject returns null when a section is absent.
        JSONObject extdate = extArray.optJSONObject("ext_date");
        JSONObject extitem = extArray.optJSONObject("ext_item");
        JSONObject extsel = extArray.optJSONObject("ext_sel");

        arr1 = new JSONArray();
        arr2 = new JSONArray();
        arr3 = new JSONArray();
        kindJson = new JSONArray();
        kindJson = jds.getJSONObject("ywtz_setting")
                .getJSONObject("_o").getJSONObject("info").getJSONArray("ext_kind");


        // Pass 0 keeps the ext_date defaults set just below, pass 1 switches to ext_item and pass
        // 2 to ext_sel.
        for (int i = 0; i < 3; i++) {
            Iterator<String> ks = extdate.keys();
            JSONObject tobj = extdate;
            String tfrom = "ext_date";
            if (i == 1) {
                tfrom = "ext_item";
                ks = extitem.keys();
                tobj = extitem;
            } else if (i == 2) {
                tfrom = "ext_sel";
                ks = extsel.keys();
                tobj = extsel;
            }

            while (ks.hasNext()) {
                String kname = ks.next();
                JSONObject data = tobj.optJSONObject(kname);

                data.put("key", kname);
                data.put("fr", tfrom);

                // optString gives "" for a missing kind, which matches none of the three branches.
                if (data.optString("kind").equals("0")) {
                    //上

                    if (!data.optString("dbcn").equals("")) {
                        arr1.put(data);
                    }

                } else if (data.optString("kind").equals("1")) {
                    //中

                    if (!data.optString("dbcn").equals("")) {
                        arr2.put(data);
                    }
                } else if (data.optString("kind").equals("2")) {
                    //下

                    if (!data.optString("dbcn").equals("")) {
                        arr3.put(data);
                    }
                }
            }
        }

    }


    @Override
    public void InitDsParam(JSONObject dsp) throws JSONException {

    }

    @Override
    public void DsDownWork(JSONObject data) throws JSONException {
        super.DsDownWork(data);
    }

    @Override
    public void DsUPDdownWork(String key) throws Exception {
        super.DsUPDdownWork(key);
    }


    /**
     * When the page node has a temp record, tobj replaces the entry that record names (tempfr
     * section, tempkey key) in ext_array. Before it is stored, a response object {ok:1, msg:""} is
     * added to it. Then lastshow is copied to lastdl in _status. In either case the temp-table
     * entry named by tobj's _id is deleted.
     */
    @Override
    public void tempedit(JSONObject tobj, String iskey) throws Exception {
        JSONObject jsonStore = DsClass.getInst().d;

        PagePara actp = DsClass.getActPara(swin);
        String tmodel = actp.getPagename();
        String tparam = actp.getParam();

        JSONObject jds = jsonStore.getJSONObject("ds");
        JSONObject jm = jsonStore.getJSONObject("m");

        jds = jm.getJSONObject(tmodel).getJSONObject(tparam);

        if (jds.has("temp")) {
            JSONObject extArray = jds.getJSONObject("ywtz_setting")
                    .getJSONObject("_o").getJSONObject("info").getJSONObject("ext_array");
            JSONObject temp = jds.optJSONObject("temp");
            extArray.getJSONObject(temp.getString("tempfr")).put(
                    temp.getString("tempkey"),

                    tobj.put("response", new JSONObject().put("ok", 1).put("msg", ""))
            );

            // optString writes "" here if lastshow is missing.
            jds.getJSONObject("_status").put("lastdl", jds.getJSONObject("_status").optString("lastshow"));
        }

        DsClass.getInst().delTempTable(tobj.getString("_id"));
    }
}
