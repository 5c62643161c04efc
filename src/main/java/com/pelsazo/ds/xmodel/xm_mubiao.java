/*
 * Builds a goal list for the current page from the cached data tree in DsClass. makedata reads the
 * id list under the page's "mubiao" entry. For each goal it emits any department ancestors not yet
 * shown as header rows, then the goal row, then optionally its customer items. show_dept is reset
 * on each build and checked by getShowDept, so a department header is added at most once per
 * build. initbar must run first, because makedata ends with changeTitle, which writes to the
 * toolbar stored by initbar.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DateUtil;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_mubiao extends base_xm {

    /**
     * Static, so whether goals list their customer items is shared by every instance.
     */
    public static boolean ext_show_flag = true; //是否需要展开显示
    public String dtname = "mubiao";
    public String stitle = "目标";
    public JSONObject pr, dept, headic;
    /**
     * Static and overwritten on every makedata from the page's mubiao._o. my_tp "2" suppresses
     * department headers, and "1" stops the ancestor walk at my_dept.
     */
    public static String my_dept = "", my_tp = "";
    /**
     * Maps each department id already emitted as a header in the current build to 1.
     */
    private JSONObject show_dept = new JSONObject();
    private ListToolbarView bar;
    PagePara pp;

    @Override
    public void init(Activity sw) {
        super.init(sw);
        dsname = "mubiaolist";
        try {
            // Each lookup sits under p.pr of the shared data tree. A missing level is only logged,
            // leaving that field and those after it null.
            JSONObject obj = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr");
            pr = obj.getJSONObject("pr");
            headic = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("headericon");
            dept = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("dept");
        } catch (Exception e) {
            e.printStackTrace();
        }

        useDN = false;
        useUP = true;
    }


    /**
     * 设置其他查询参数
     *
     * @param m 输入输出都可以
     */
    @Override
    public void InitDsParam(final JSONObject m) throws JSONException {
        // wn is the current date formatted as yyyyMM, and paging starts at row 0 with up to 1000
        // rows.
        m.put("wn", DateUtil.date2Str("yyyyMM"))
                .put("start", "0")
                .put("limit", "1000")
        ;
    }

    /**
     * 数据转换处理 ，子类实现逻辑 本地的tempedit 客户端放大
     */

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
        show_dept = new JSONObject();
        PagePara pp = DsClass.getActPara(swin);
        String pagename = pp.getPagename(), param = pp.getParam();
        JSONObject ljs = DsClass.getInst().d;
        JSONObject ds = ljs.getJSONObject("ds");
        JSONObject mljs = ljs.getJSONObject("m").getJSONObject(pagename).getJSONObject(param);
        // Appending ":," makes split(":") always give at least two parts. For "IDSFV:a,b" the
        // parts are "IDSFV", "a,b" and ",". For "IDSFV:" the second part is empty, so the empty
        // row is shown.
        String sj = mljs.getJSONObject(dtname).getString("fl") + ":,";
        my_dept = mljs.getJSONObject(dtname).getJSONObject("_o").optString("dept");
        my_tp = mljs.getJSONObject(dtname).getJSONObject("_o").optString("tp");
        //存在数据
        String[] sjs = sj.split(":");
        if (sjs[0].equals("IDSFV") && !"".equals(sjs[1])) {
            sjs = sjs[1].split(",");
            for (int i = 0; i < sjs.length; i++) {
                JSONObject _o = ds.getJSONObject(sjs[i]).getJSONObject("_o");
                String dpt_ = _o.optString("dpt");
                // Example: department C sits under B, which sits under A. The first goal in C
                // gives [A, B, C], a later goal in C gives [], and a goal in D under B gives [D].
                String[] dept_ids = getShowDept(dpt_, new String[0]);
                for (String d : dept_ids) {
                    try {
                        // Writes tp "0" and the department name into the cached record itself. A
                        // missing mb_dept or dept entry skips only that header.
                        JSONObject m = DsClass.getInst().d.getJSONObject("ds").getJSONObject("mb_dept|" + d).getJSONObject("_o");
                        m.put("tp", "0").put("nm", dept.getJSONObject("dept|" + d).optString("nm"));
                        ObjListItem ol = getItem("mb_dept|" + d, m);
                        lve.add(ol);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // tp "1" marks a goal row. Its nm and ic are looked up by bid in pr and headic
                    // and are empty strings when absent.
                    _o.put("tp", "1");
                    _o.put("nm", pr.optString(_o.optString("bid")));
                    _o.put("ic", headic.optString(_o.optString("bid")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ObjListItem ol1 = getItem(sjs[i], _o);
                lve.add(ol1);
                if (ext_show_flag) {
                    showExt(_o.optString("bid"), mljs, ds, _o.optInt("lev"), lve);
                }
            }
        } else {
            lve.add(new ObjListItem("mubiao_empty", true, new JSONObject(), "", "", ""));
        }
        lve.update();
        changeTitle();

    }


    /**
     * Uses the same IDSFV parsing on mljs "mbitem_<bid>" and tags each child with the parent's
     * lev. A missing entry or record is logged and stops adding children at that point.
     */
    private void showExt(String bid, JSONObject mljs, JSONObject ds, int lev, ListViewEx<ObjListItem> fl) {
        try {
            JSONObject mbitem = mljs.getJSONObject("mbitem_" + bid);
            String sj = mbitem.getString("fl") + ":,";
            String[] parts = sj.split(":");
            if (!parts[1].equals("") && parts[0].equals("IDSFV")) {
                String[] sjs = parts[1].split(",");
                for (int j = 0; j < sjs.length; j++) {
                    JSONObject _o = ds.getJSONObject(sjs[j]).getJSONObject("_o");
                    _o.put("lev", lev);
                    fl.add(new ObjListItem("mubiao_item", true, _o, "view", "_id=customer|" + _o.optString("cu_id"), ""));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void lve_onclick(String id, ObjListItem oi) throws Exception {

    }

    @Override
    public void DsDownWork(JSONObject m) throws JSONException {
        // Advances one page: start 0 with limit 1000 becomes 1000, and missing values count as 0.
        m.put("start", m.optInt("start") + m.optInt("limit"));
    }

    @Override
    public void DsUpWork(JSONObject m) throws JSONException {
        m.put("start", 0);
        m.put("limit", 1000);
    }

    public void changeTitle() {
        String ym = "";
        String k = "";
        try {
            // The title is stitle, then ":" and the dotted wn when set, then a space and kind when
            // set. A failure midway keeps the parts built so far.
            JSONObject m = DsClass.getInst().GetMPage(swin).getJSONObject("_p").getJSONObject("_b");
            if (!m.isNull("wn")) {
                ym = ":" + DateUtil.addDot(m.optString("wn"));
            }
            PagePara pp = DsClass.getActPara(swin);
            String pagename = pp.getPagename();
            String param = pp.getParam();
            m = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param).getJSONObject("mubiao").getJSONObject("_o");
            if (!m.isNull("kind")) {
                k = " " + m.optString("kind");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bar.setTitle(stitle + ym + k);
    }

    @Override
    public void initbar(ListToolbarView bar) {
        // Both changeTitle and func_smallicon rely on this call having run first.
        this.bar = bar;
        pp = DsClass.getActPara(swin);
    }


    @Override
    public void makebottom(ListViewEx<ObjListItem> lve) throws Exception {
        // Clearing first means repeated calls leave exactly one top button row.
        lve.clear();
        lve.add(new ObjListItem("mubiao_topbutton", false, new JSONObject(), "", "", ""));
    }

    public void func_smallicon() {
        EventBus.getDefault().post(new MessageEvent("initview", pp.getPagename() + "|" + pp.getParam()));
    }

    /**
     * 沿上级部门向上收集要显示的部门，上级部门排在前面
     */
    private String[] getShowDept(String dpt_, String[] result1) {
        // With my_tp "2" the list comes back unchanged, so no headers are produced.
        if ("2".equals(my_tp)) {
            return result1;
        }
        // Every visited id is marked before recursing, so an already shown id or a cycle in the pd
        // chain stops the walk here.
        if (show_dept.optInt(dpt_) == 1) {
            return result1;
        }
        // A pd that is not in the department map ends the walk.
        if (dept.isNull("dept|" + dpt_)) {
            return result1;
        }
        try {
            show_dept.put(dpt_, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String[] result0 = new String[result1.length + 1];
        result0[0] = dpt_;
        for (int index = 0; index < result1.length; index++) {
            result0[index + 1] = result1[index];
        }
        // With my_tp "1", departments above my_dept stay hidden.
        if ("1".equals(my_tp) && dpt_.equals(my_dept)) {
            return result0;
        }
        String pd_id;
        try {
            pd_id = dept.getJSONObject("dept|" + dpt_).optString("pd");
        } catch (JSONException e) {
            e.printStackTrace();
            // "-1" becomes the next id and ends the walk at the isNull check unless a "dept|-1"
            // entry exists.
            pd_id = "-1";
        }
        return getShowDept(pd_id, result0);
    }

    /**
     * Each row opens mb_set with its own id and the page's wn, for example "_id=mb_dept|7&ym="
     * followed by wn. ym stays empty if the lookup fails.
     */
    public ObjListItem getItem(String id, JSONObject _o) {
        PagePara pp = DsClass.getActPara(swin);
        String pagename = pp.getPagename(), param = pp.getParam();
        String ym = "";
        try {
            JSONObject m = DsClass.getInst().SafeGetJson("m," + pp.getPagename() + "," + pp.getParam() + ",_p,_b");
            ym = m.optString("wn");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ObjListItem("mubiao_dept", true, _o, "mb_set", "_id=" + id + "&ym=" + ym, "");
    }

}
