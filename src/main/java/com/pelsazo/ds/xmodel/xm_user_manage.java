/*
 * Builds the department-and-user list for the "user_manage" page, and only a session that counts
 * as boss (admin and type both "0") sees any rows or actions. makedata reads the department ids
 * from the page's sv_dept filter. It adds one folder row for each department found in the "ds"
 * store, then one row for each listed subordinate user, with a job title taken from the dt_sv_user
 * field definitions. All data is read from the DsClass singleton's JSON tree, and the bottom bar's
 * save button calls apiDS.chk_and_save_tree and toasts the reply.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class xm_user_manage extends base_xm {

    @Override
    public void init(Activity swin) {
        // super.init runs first so swin is set before anything else; dsname picks the
        // "user_manage" entry under "m" that makedata reads the sv_dept filter from.
        super.init(swin);
        dsname="user_manage";
        useDN=false;
    }


    @Override
    public void InitDsParam(JSONObject param) throws JSONException {
        // The data-source request carries an empty _id parameter.
        param.put("_id","");
    }


    @Override
    public void DsDownWork(JSONObject jo) throws JSONException {

    }


    @Override
    public void DsUpWork(JSONObject jo) throws JSONException {

    }


    @Override
    public void makedata(ListViewEx<ObjListItem> lv) throws Exception {

        // A non-boss session returns before any row is added and before lv.update, so the list
        // stays as it was.
        if(!isBoss())
        {
            return;
        }

        PagePara pp= DsClass.getActPara(swin);
        // Each getJSONObject level throws JSONException if it is missing, which aborts makedata
        // before any row is built.
        DsClass.getInst().d.getJSONObject("m").getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("_status").remove("lastdl");
        JSONObject mjson_user_manage=DsClass.getInst().d.getJSONObject("m").getJSONObject("user_manage");
        JSONObject js=DsClass.getInst().d.getJSONObject("ds");
        JSONObject mdsum_dept=mjson_user_manage.getJSONObject(pp.getParam()).getJSONObject("sv_dept");
        // The filter value is an "IDSFV:" prefix followed by comma-separated ids, e.g.
        // "IDSFV:sv_dept|100000,sv_dept|100001" gives two department ids.
        String fl=mdsum_dept.getString("fl").replace("IDSFV:","");
        String[] depids=fl.split(",");
        for(String depid:depids)
        {
            // Ids with no entry in "ds" are skipped without a row.
            if(!DsClass.getInst().d.optJSONObject("ds").has(depid))
            {
                continue;
            }

            JSONObject ndept=new JSONObject();
            ndept.put("name",js.getJSONObject(depid).getJSONObject("_v").getString("name"));
            // The department "sv_dept|100000" gets the "icon_com" folder image; every other folder
            // keeps the default.
            if (depid.equals("sv_dept|100000")) {
                ndept.put("obj_folder_img", "icon_com");
            }
            // Tapping the folder opens "view" with the department id, issync=1 and the
            // department's parent_id from its "_d" data.
            ObjListItem it = new ObjListItem("folder", true, ndept,
                    "view",
                    "_id=" + depid
                            +"&issync=1"+"&parent_id="+js.getJSONObject(depid).getJSONObject("_d").getString("parent_id")
                    , "");
            lv.add(it);

            String subordinateStr = DsClass.getInst().d.getJSONObject("ds").getJSONObject(depid).getJSONObject("_d").optString("subordinate");
            // optString gives "" when subordinate is absent, which is treated as an empty list.
            JSONArray subordinateArray = subordinateStr.isEmpty() ? new JSONArray() : new JSONArray(subordinateStr);
            // Each fsv string is a list of "index:label" pairs separated by ';', e.g. "0:A;1:B"
            // stores A in slot 0 and B in slot 1; the arrays have two slots, so only indices 0 and
            // 1 fit.
            String typestr=DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_sv_user").getJSONObject("fs").getJSONObject("type").optString("fsv");
            String issuperstr=DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_sv_user").getJSONObject("fs").getJSONObject("isSuper").optString("fsv");
            String[] info=typestr.split(";");
            String[] typestrarr=new String[2];
            for (String s:info){
                String[] info1 = s.split(":");
                typestrarr[Integer.parseInt(info1[0])]= info1[1];
            }
            String[] info2=issuperstr.split(";");
            String[] issuperarr=new String[2];
            for (String s:info2){
                String[] info3 = s.split(":");
                issuperarr[Integer.parseInt(info3[0])]= info3[1];
            }
            for(int i=0;i<subordinateArray.length();i++)
            {
                // Subordinate entries are bare user numbers, and the "sv_user|" prefix forms the
                // key in "ds"; users that are missing or null there are skipped.
                String userid="sv_user|"+subordinateArray.optString(i);
                if(!js.isNull(userid))
                {
                    JSONObject nuser=new JSONObject();

                    JSONObject userjs=js.getJSONObject(userid).getJSONObject("_d");
                    nuser.put("name",userjs.optString("name"));
                    nuser.put("headericon",DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("headericon").optString(userjs.optString("part")));
                    String type=userjs.optString("type");
                    // Job title rule: type 0 shows the type label for slot 0, otherwise isSuper 1
                    // shows the isSuper label for slot 1, and anything else shows blank; a
                    // non-numeric type or isSuper makes parseInt throw.
                    if (Integer.parseInt(type)==0){
                        nuser.put("jobtitle",""+typestrarr[Integer.parseInt(type)]);
                    }
                    else if (Integer.parseInt(userjs.optString("isSuper"))==1){
                        nuser.put("jobtitle",""+issuperarr[Integer.parseInt(userjs.optString("isSuper"))]);
                    }
                    else {
                        nuser.put("jobtitle","");
                    }

                    ObjListItem userit = new ObjListItem("dept",
                            false, nuser,
                            "view",
                            "_id=" + userid + "&issync=1&isboss="+
                                    (userjs.optString("type").equals("0")?1:0)
                            , "");
                    lv.add(userit);
                }
            }
        }
        // The list is refreshed once, after every department and user row has been added.
        lv.update();
    }

    private boolean isBoss()
    {
        JSONObject isboss=null;
        try {
            isboss=DsClass.getInst().d.getJSONObject("session");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // optString returns "" for a missing key, so a session without admin or type never counts
        // as boss.
        return isboss.optString("admin").equals("0")&&isboss.optString("type").equals("0");
    }

    @Override
    public void initbar(ListToolbarView inittoolbar) {
        inittoolbar.setTitle("部门和用户");
        // Only a boss gets these actions: the unlock page, an edit page for a new department whose
        // id comes from GetInsID("sv_dept"), and a dialog to choose which kind of user to create.
        if(isBoss())
        {
            inittoolbar.addIcon("unlock", new Func0() {
                @Override
                public void run() throws Exception {
                    PageManage.unlock.go(swin,"");
                }
            });
            inittoolbar.addButton("+部门", new Func0() {
                @Override
                public void run() throws Exception {
                    PageManage.edit.go(swin,"_id="+DsClass.getInst().GetInsID("sv_dept")+"&issync=1");
                }
            });
            inittoolbar.addButton("+用户", new Func0() {
                @Override
                public void run() throws Exception {
                    DsClass.getInst().godialog(swin,"dia_twotextview","first=新建普通用户&second=新建boss用户");
                }
            });
        }
    }

    @Override
    public void initBottomBar(BottomBarView inittoolbar) {
        Func0 savedata = new Func0() {
            @Override
            public void run() throws Exception {
                apiDS.chk_and_save_tree().ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(JSONObject jObject) {
                        // An ok value of "0" means failure and shows err.errmsg; any other ok
                        // value, including a missing one, shows the success text.
                        String msg = "";
                        try {
                            if (jObject.optString("ok").equals("0")) {
                                msg = jObject.getJSONObject("err").optString("errmsg");
                            } else msg = "保存成功";
                            Toast.makeText(swin, msg, Toast.LENGTH_SHORT).show();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }


                        // Function1 must return Unit, and null is returned since nothing reads the
                        // value.
                        return null;
                    }
                });

            }
        };
        // The bar is cleared first so that a repeated call does not add the save button twice.
        inittoolbar.clearAll();
        inittoolbar.add("新建用户后,保存用户结构", savedata);
        inittoolbar.showButton();
    }
}
