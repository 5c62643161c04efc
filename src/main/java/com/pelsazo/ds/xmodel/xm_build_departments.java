/*
 * Department-creation page whose rows come from the "dept_info" array at
 * d.m[page][param].build_dept._o in the shared DsClass data. genList rebuilds the list from that
 * array. "+部门" appends a blank department and rebuilds, and "下一步" sends the whole array through
 * apiDS.setDepartments. Only the ok callback of that request moves on to the "user_manage" page.
 * Every reader looks the array up again through the current page parameters, so the stored array
 * is the single source of the rows.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.databinding.ViewDataBinding;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.TempTableClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.databinding.RunBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class xm_build_departments extends base_xm {


    JSONObject ele;
    TempTableClass build_dept;
    /**
     * Hides the base lve; makedata assigns this one, and genList and the toolbar buttons read it.
     */
    ListViewEx<ObjListItem> lve;

    /**
     * Calls the one-argument super.init, so the base view field stays null here. A binding that is
     * not a RunBinding throws ClassCastException.
     */
    @Override
    public void init(Activity pswin, ViewDataBinding binding) {
        super.init(pswin);

        dsname = "build_dept";
        this.runBinding = (RunBinding) binding;
    }

    RunBinding runBinding;

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
        this.lve = lve;

        genList();

    }

    /**
     * Clears and re-adds every department, writing "type" (copied from name) and "index" into each
     * stored object. For example, the second entry gets index 1.
     */
    private void genList() throws Exception {

        PagePara pp = DsClass.getActPara(swin);
        String pagename = pp.getPagename();
        String paramstr = pp.getParam();

        JSONArray ele = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(paramstr).getJSONObject("build_dept").getJSONObject("_o").getJSONArray("dept_info");
        lve.clear();
        for (int x = 0; x < ele.length(); x++) {
            JSONObject vell = ele.getJSONObject(x);
            vell.put("type", vell.optString("name"));
            vell.put("index",x);
            // org.json getBoolean accepts true as well as the strings "true"/"false", which is why
            // the button below can store "checked" as a string.
            ObjListItem objListItem = new ObjListItem("checkboxedit", vell.getBoolean("checked"), vell, "", "", "");
            lve.add(objListItem);
        }
        lve.update();
    }

    @Override
    public void initbar(ListToolbarView listToolbarView) {
        //タイトルを設定
        listToolbarView.setTitle("新建部门");

        //＋部門追加
        listToolbarView.addButton("+部门", new Func0() {
            @Override
            public void run() throws Exception {
                PagePara pp = DsClass.getActPara(swin);
                String pagename = pp.getPagename();
                String paramstr = pp.getParam();

                // The new entry goes at the end, so after genList its index is the array length
                // minus one.
                DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(paramstr).getJSONObject("build_dept").getJSONObject("_o").getJSONArray("dept_info").put(new JSONObject().put("id",0).put("name","").put("parent_id","100000").put("checked","true"));

                genList();


            }
        });

        //下一步
        listToolbarView.addButton("下一步", new Func0() {
            @Override
            public void run() throws Exception {

                PagePara pp = DsClass.getActPara(swin);
                String pagename = pp.getPagename();
                String paramstr = pp.getParam();

                // Sends the array as it stands now; navigation waits for the ok callback and never
                // happens if the request does not succeed.
                apiDS.setDepartments(DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(paramstr).getJSONObject("build_dept").getJSONObject("_o").getJSONArray("dept_info")).ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(JSONObject jsonObject) {
                        try {
                            DsClass.getInst().gopage(swin, "user_manage", "");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return null;
                    }
                });

            }
        });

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
    public void lve_onclick(ListViewEx<ObjListItem> lve, String cmd, ObjListItem e, int position) throws Exception {

    }
}
