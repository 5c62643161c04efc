/*
 * Shows a header row with the current user's name, department, the session's comi and the user's
 * icon. Below it comes a menu built from JSON-array strings. When the exit row is clicked, the
 * login state is reset and the Denglu screen is opened.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.content.Intent;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.login.Denglu;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_my_detail extends base_xm {

    @Override
    public void init(Activity sw) {
        super.init(sw);
        swin = sw;
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
        PagePara pp = DsClass.getActPara(swin);
        String pagename = pp.getPagename();
        String param = pp.getParam();
        //取当前用户
        JSONObject user = DsClass.getInst().d.getJSONObject("p").optJSONObject("pr").optJSONObject("user");
        JSONObject user_id = user.optJSONObject(DsClass.getInst().d.getJSONObject("session").optString("part"));
        //用户信息
        JSONObject user_info = new JSONObject();
        String deptnm = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("dept").getJSONObject("dept|" + user_id.optString("dep_id")).optString("nm");
        // Name and department name are joined by two spaces on the first line.
        user_info.put("first", user_id.optString("name") + "  " + deptnm);
        user_info.put("second", DsClass.getInst().d.getJSONObject("session").optString("comi"));
        //icon
        user_info.put("headericon", DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("headericon").optString(user_id.optString("part")));
        lve.add(new ObjListItem("img_with_twolinetext", false, user_info, "", "", ""));
        JSONArray js = new JSONArray();
        // Each string has six fields: first, second, third, action, param and id. The first three
        // become the row's texts, and the last three go to ObjListItem as they stand. Menu order
        // follows the order of these put calls.
        js.put("[\"手机号\", \"" + user_id.optString("mphone") + "\", \"\", \"set_phone\", \"param\", \"\"]");
        js.put("[\"改密码\", \"\", \"\", \"set_my_passwd\", \"param\", \"\"]");
        // The team and account rows appear only for users whose type is "0".
        if (user_id.optString("type").equals("0")) {
            js.put("[\"我的团队\", \"\", \"用户和部门\", \"user_manage\", \"param\", \"\"]");
            js.put("[\"账户信息\", \"\", \"\", \"account_info\", \"param\", \"\"]");
        }
        js.put("[\"关于\", \"\", \"\", \"about\", \"param\", \"\"]");
        // Exit has empty action and param fields and only the sixth field, my_detail.exit.
        js.put("[\"退出登录\", \"\", \"\", \"\", \"\", \"my_detail.exit\"]");
        for (int i = 0; i < js.length(); i++) {
            JSONObject m = new JSONObject();
            m.put("first", new JSONArray(js.getString(i)).optString(0));
            m.put("second", new JSONArray(js.getString(i)).optString(1));
            m.put("third", new JSONArray(js.getString(i)).optString(2));
            ObjListItem item = new ObjListItem("threetextandarrow", false, m, new JSONArray(js.getString(i)).optString(3), new JSONArray(js.getString(i)).optString(4), new JSONArray(js.getString(i)).optString(5));
            lve.add(item);

        }
        lve.update();
    }


    @Override
    public void InitDsParam(final JSONObject m) throws JSONException {
    }


    @Override
    public void lve_onclick(ListViewEx<ObjListItem> lve, String id, ObjListItem oi, int i) throws Exception {
        // Base handling runs first. Then "exit" clears the login result and reinitialises the data
        // tree, and only after that starts the login screen.
        super.lve_onclick(lve, id, oi, i);
        if (id.equals("exit")) {

            DsClass.getInst().loginRes.reset();
            DsClass.getInst().initds();

            swin.startActivity(new Intent(swin, Denglu.class));
        }

    }


    @Override
    public void initbar(ListToolbarView bar) {
        bar.setTitle("我的");
    }

    @Override
    public void DsDownWork(JSONObject m) throws JSONException {

    }

    @Override
    public void DsUpWork(JSONObject m) throws JSONException {

    }
}
