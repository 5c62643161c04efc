/*
 * Phone-change page: makedata adds one "set_phone" row. A click copies the entered "mphone" and
 * the logged-in user's part into the "info" map of the page's upload body and sends it with getfdp
 * under "set_phone". When that completes, finish calls DelPageLastdl for the parent page and
 * closes.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class xm_set_phone extends base_xm {
    public xm_set_phone() {

    }

    /**
     * Static; set in init and read by the click handler and by finish.
     */
    static Activity swin=null;


    @Override
    public void init(Activity win) {
        super.init(win);
        this.swin = win;
        dsname = "set_phone";

    }

    @Override
    public void InitDsParam(JSONObject param) throws JSONException {

    }

    @Override
    public void DsDownWork(JSONObject DsJson) throws JSONException {

    }

    @Override
    public void DsUpWork(JSONObject upjson) throws JSONException {

    }

    // 重写该方法 实现 listview 布局
    @Override
    public void makedata(ListViewEx<ObjListItem> lv) throws Exception {

        JSONObject base=new JSONObject();
        base.put("phone","");

        lv.add(new ObjListItem("set_phone", true, base, "", "", "set_phone.set_phone"));
        lv.update();
    }
    @Override
    public void initbar(ListToolbarView sv) {
        sv.setTitle("修改手机号");
    }


    @Override
    public void lve_onclick(String name,ObjListItem item) throws Exception {
        try{

            JSONObject para=new JSONObject();
            // The row data must carry "mphone"; the "phone" key set in makedata is not read here.
            para.put("userinfo",new JSONObject().put("mphone",item.getD().getString("mphone")).put("part",DsClass.getInst().loginRes.getPart()));

            PagePara pa = DsClass.getActPara(swin);


            // For part "u7", this puts {"u7":{"mphone":…,"part":"u7"}} under "info" in
            // "m,<page>,<param>,_p,_b".
            DsClass.getInst().SafeGetJson("m,"+ pa.getPagename()+","+pa.getParam()+",_p,_b").put("info",new JSONObject().put(DsClass.getInst().loginRes.getPart(),para.getJSONObject("userinfo")));
            DsClass.getInst().getfdp(swin,"set_phone", new Func1<JSONObject>() {
                @Override
                public void run(JSONObject t) throws Exception {
                    xm_set_phone.this.finish();
                }
            });

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    private void finish()
    {
        try {
            PagePara pp=DsClass.getActPara(swin);
            // Uses the parent page's name and param (Supagename, Suparam) of this activity before
            // closing it.
            DsClass.getInst().DelPageLastdl(pp.getSupagename(),pp.getSuparam());
            swin.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
