/*
 * Builds a radar screen for a contact. init reads the required _id and the optional cu_id from the
 * activity's parameters, and InitDsParam forwards both. makedata collects name, mphone and weixin
 * from the contact's _v node and the customer name from the record "customer|" plus the contact's
 * _d.cu_id. When _id is empty, it reads only the customer name, from the record keyed by cu_id. On
 * any failure it posts an "initdata" event carrying the page name and parameter, asking for the
 * screen to be rebuilt.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_radar extends base_xm {


    public String _id;
    public String cu_id;

    public xm_radar() {
        // The empty default means InitDsParam and makedata get "" rather than null when the
        // parameters have no cu_id.
        cu_id = "";
    }

    @Override
    public void init(Activity win) {
        super.init(win);
        useDN = false;
        dsname = "radar";
        JSONObject act_para = DsClass.getActParamJson(win);
        // isNull is true both for a missing key and for a JSON null; returning here leaves _id
        // null, so _id.length() in makedata throws and lands in its catch block.
        if (act_para.isNull("_id")) {
            Toast.makeText(win,"view调用参数非法：_id is null",Toast.LENGTH_LONG).show();
            return;
        }
        _id = act_para.optString("_id");
        if(act_para.has("cu_id")){
            cu_id = act_para.optString("cu_id");
        }
    }

    @Override
    public void InitDsParam(JSONObject ret) throws JSONException {
        ret.put("_id", _id);
        ret.put("cu_id", cu_id);
    }

    @Override
    public void initbar(ListToolbarView toolBar) {
        toolBar.setTitle("雷达");
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> ex) throws Exception {
        try {
            //显示联系人信息
            JSONObject UserInfoJson = new JSONObject();

            // A non-empty _id is used directly as the key of a record under ds.
            if (_id.length() > 0) {
                //若联系人存在时
                UserInfoJson.put("contact_id", _id);
                UserInfoJson.put("name", DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).optJSONObject("_v")
                        .optString("name"));
                UserInfoJson.put("mphone", DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).optJSONObject("_v")
                        .optString("mphone"));
                UserInfoJson.put("cu_id", cu_id);
                UserInfoJson.put("weixin",
                            DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).optJSONObject("_v")
                                .optString("weixin"));
                // The customer comes from the contact's own _d.cu_id; for example "17" leads to
                // the record "customer|17". The cu_id parameter is only copied into the item here.
                String _p_customer_id = DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).
                        optJSONObject("_d").optString("cu_id");
                UserInfoJson.put("cu_name", DsClass.getInst().d.optJSONObject("ds").optJSONObject("customer|"+ _p_customer_id)
                        .optJSONObject("_v").optString("cu_name"));
            } else {
                //若联系人不存在时，预留字段
                UserInfoJson.put("contact_id", _id);
                UserInfoJson.put("name", "");
                UserInfoJson.put("mphone", "");
                UserInfoJson.put("cu_id", cu_id);
                UserInfoJson.put("weixin", "");
                // In this branch cu_id is used as the record key exactly as given, with no
                // "customer|" prefix added.
                UserInfoJson.put("cu_name", DsClass.getInst().d.optJSONObject("ds").optJSONObject(cu_id).optJSONObject("_v")
                        .optString("cu_name"));
            }


            ex.add(new ObjListItem("radar",false,UserInfoJson,"","", ""));

        } catch (Exception ex1) {
            // Any missing node makes an optJSONObject call return null; the resulting exception is
            // caught here instead of crashing the screen.
            ex1.printStackTrace();
            PagePara par = DsClass.getActPara(swin);
            // The event text is the page name and the raw parameter joined by "|".
            MessageEvent me = new MessageEvent("initdata",par.getPagename() + "|" + par.getParam());//要求重新刷新界面

            EventBus.getDefault().post(me);
        }
    }

    @Override
    public void initBottomBar(BottomBarView bottomBar) {

    }
}
