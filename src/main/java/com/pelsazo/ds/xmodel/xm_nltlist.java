/*
 * Edits one named data dictionary, nlt, whose name init takes from the activity parameters.
 * makedata shows the stored record as a single row. tempedit merges one edited entry into the
 * stored "id:value;..." and "id:sort;..." strings and reorders both by sort value. It then writes
 * the result to the global dictionary cache and to a pending _u object, and posts initdata for
 * this page. afterInitData then deletes _u, so it is present for one load only.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_nltlist extends base_xm {

    private String stitle = "数据字典";
    private String nlt = "";
    private String pagename = "";
    private String param = "";

    @Override
    public void init(Activity sw) {
        super.init(sw);
        dsname = "nltlist";
        JSONObject nltm = DsClass.getActParamJson(sw);
        // Without nlt, init returns early, leaving nlt, pagename and param empty and the default
        // title in place.
        if (nltm.isNull("nlt")) {
            Toast.makeText(sw, "调用参数非法：为传递nlt参数", Toast.LENGTH_LONG).show();
            return;
        }
        nlt = nltm.optString("nlt");
        stitle = nlt;
        PagePara pp = DsClass.getActPara(swin);
        pagename = pp.getPagename();
        param = pp.getParam();

    }

    /**
     * 设置其他查询参数
     *
     * @param m 输入输出都可以
     */
    @Override
    public void InitDsParam(final JSONObject m) throws JSONException {
        m.put("nlt", nlt);
    }

    /**
     * 数据转换处理 ，子类实现逻辑 本地的tempedit 客户端放大
     */

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
        JSONObject mljs = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param);
        JSONObject nlt = new JSONObject();
        if (!mljs.isNull("nlt")) {
            // If the page holds no nlt entry, a new empty object is used and only its icon flag is
            // set.
            nlt = mljs.optJSONObject("nlt").optJSONObject("_o");
        }
        JSONObject icon_info = new JSONObject();
        // Only the dictionary named 下步事务-快捷输入 gets icon 1; every other one gets 0.
        icon_info.put("下步事务-快捷输入", 1);
        if (icon_info.has(this.nlt)) {
            nlt.put("icon", icon_info.optInt(this.nlt));
        } else {
            nlt.put("icon", 0);
        }
        lve.add(new ObjListItem("nltlist", true, nlt, "", "", ""));
    }


    /**
     * 数据转换处理 ，子类实现逻辑 本地的tempedit 客户端放大
     */

    @Override
    public void tempedit(JSONObject row, String num) throws Exception {
        // num "1" overwrites the row's own id, and num "2" appends at the highest id plus 1. Any
        // other value writes id 0.
        int i = Integer.parseInt(num);
        JSONObject p = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param);
        JSONObject o_nlt = new JSONObject();
        if (!p.isNull("nlt")) {
            o_nlt = p.optJSONObject("nlt").optJSONObject("_o");
        }
        String s_nlt = o_nlt.optString("nlt");
        // An empty string yields no entries. Otherwise each "id:value" pair is keyed by id, and
        // max_s tracks the largest numeric id, so a non-numeric id throws out of tempedit.
        String[] s_nltl = "".equals(s_nlt) ? new String[0] : s_nlt.split(";");
        JSONObject nlt = new JSONObject();
        int max_s = 0;
        for (String s : s_nltl) {
            nlt.put(s.split(":")[0], s.split(":")[1]);
            int key_i = Integer.parseInt(s.split(":")[0]);
            max_s = key_i > max_s ? key_i : max_s;
        }
        String s_nltsort = o_nlt.optString("sort");
        JSONObject o_nltsort = new JSONObject();
        if (!"".equals(s_nltsort)) {
            String[] s_sortl = s_nltsort.split(";");
            for (String s : s_sortl) {
                o_nltsort.put(s.split(":")[0], s.split(":")[1]);
            }
        }

        // ":" and ";" delimit the stored string, and a leading "#" or "*" marks a disabled or
        // default entry, so these characters are stripped from the user's text.
        String value = row.optString("nr").trim().replace("#", "").replace("*", "").replace(":", "").replace(";", "");
        if (row.has("icon")) {
            value = value + "|" + row.optString("icon");
        }
        // A disabled entry is never marked default. A missing isuse counts as enabled.
        if ("0".equals(row.optString("isuse"))) {
            value = "#" + value;
        } else if ("1".equals(row.optString("isdefault"))) {
            //去掉其他项的默认标记
            Iterator<String> it = nlt.keys();
            while (it.hasNext()) {
                String s = it.next();
                String t = nlt.optString(s);
                if (t.startsWith("*")) {
                    nlt.put(s, t.substring(1));
                }
            }

            value = "*" + value;
        }
        //保存
        int max_id = 0;
        if (i == 1) {
            max_id = row.optInt("id");
        } else if (i == 2) {
            max_id = max_s + 1;
        }
        nlt.put(max_id + "", value);
        // Entries with no sort value later count as 0.
        o_nltsort.put(max_id + "", row.optString("sort0"));

        //按排序值升序比较的键值对
        class ObjKV implements Comparable<ObjKV> {
            private String k;
            private int v;

            public String getK() {
                return k;
            }

            public int getV() {
                return v;
            }

            public ObjKV setK(String k) {
                this.k = k;
                return this;
            }

            public ObjKV setV(int v) {
                this.v = v;
                return this;
            }

            @Override
            public int compareTo(ObjKV o) {
                int v = o.getV();
                if (this.v < v) {
                    return -1;
                }
                if (this.v == v) {
                    return 0;
                }
                return 1;
            }
        }

        List<ObjKV> vl = new ArrayList<>();
        Iterator<String> it2 = nlt.keys();
        while (it2.hasNext()) {
            String t = it2.next();
            int sort = 0;
            if (o_nltsort.has(t)) {
                sort = o_nltsort.optInt(t);
            }
            vl.add(new ObjKV().setV(sort).setK(t));
        }
        // The sort is stable, so equal sort values keep the order in which nlt's keys were read.
        // Example: "1:A;2:*B" with sort "1:2;2:1", plus a new default "C" with sort0 "0" and num
        // "2", gives id 3, "3:*C;2:B;1:A" and "3:0;2:1;1:2".
        Collections.sort(vl);
        String nltt = "", sortt = "";
        for (int it_i = 0; it_i < vl.size(); it_i++) {
            ObjKV s = vl.get(it_i);
            String t = s.getK();
            int sort = s.getV();
            if (!"".equals(nltt)) {
                nltt += ";";
                sortt += ";";
            }
            nltt += t + ":" + nlt.optString(t);
            sortt += t + ":" + sort;
        }
        // The shared dictionary cache under p.nlt.nlt is updated before the new strings are stored
        // as _u in the page's _p._b.
        DsClass.getInst().d.getJSONObject("p").getJSONObject("nlt").getJSONObject("nlt").put(this.nlt, nltt);
        DsClass.getInst().SafeGetJson("m," + pagename + "," + param + ",_p,_b").put("_u", new JSONObject().put("nlt", nltt).put("sort", sortt));
        EventBus.getDefault().post(new MessageEvent("initdata", pagename + "|" + param));

    }

    @Override
    public void initbar(ListToolbarView bar) {
        bar.setTitle(stitle);
    }


    @Override
    public void afterInitData() {
        JSONObject m = new JSONObject();
        try {
            m = DsClass.getInst().SafeGetJson("m," + pagename + "," + param + ",_p,_b");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removing _u here keeps the pending update from carrying over into a later load.
        if (m.has("_u")) {
            m.remove("_u");
        }
    }

    @Override
    public void lve_onclick(String id, ObjListItem oi) throws Exception {

    }

    @Override
    public void DsDownWork(JSONObject m) throws JSONException {

    }

    @Override
    public void DsUpWork(JSONObject m) throws JSONException {

    }
}
