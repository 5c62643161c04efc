package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_list_action extends base_xm {
    /**
     * The activity this instance was initialised with.
     */
    Activity swin;

    @Override
    public void init(Activity act) {
        super.init(act);
        // Kept so that makedata, initbar and lve_onclick can reach the activity.
        swin = act;
        // Writing false here means the owner-only filter in makedata starts off for each new
        // screen.
        swin.getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE).edit().putBoolean("kxdisower", false).apply();
        // A failed load closes the activity but does not return, so dsname is still set.
        if (!Loaddb("action")) {
            Toast.makeText(swin, "_id 表名不合法", Toast.LENGTH_LONG).show();
            swin.finish();
        }
        dsname = "zzbaction_list";
    }

    @Override
    public void InitDsParam(JSONObject obj) throws JSONException {
        // Pages are 50 rows, matching the reset in DsUpWork.
        obj.put("start", "0")
                .put("dtname", "zzbaction")
                .put("order", "id")
                .put("fx", "1")
                .put("limit", "50");
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> mLblValues) throws Exception {

        PagePara pp = DsClass.getActPara(swin);
        String pgname = pp.getPagename();
        String pm = pp.getParam();

        if (DsClass.getInst().chkpage(pgname, pm)) {

            JSONObject objb = DsClass.getInst().d.getJSONObject("m").getJSONObject(pgname).getJSONObject(pm).getJSONObject("_p").getJSONObject("_b");

            String sln = objb.optString("wn");
            if (sln.equals("")) {
                sln = "0";
            }

            int iwn = DsClass.getInst().Str2Int(sln);
            if (sln.equals("0")) {//当前是全部列表
                //没用与搜索结构
            } else {
            }

        }

        JSONObject listobj_top = new JSONObject();
        mLblValues.add(new ObjListItem("listobj_actiontop", true, listobj_top, "", "", ""));

        // Read outside the chkpage block, so this throws when the page entry is absent.
        JSONObject c_listm_json = DsClass.getInst().d.getJSONObject("m").getJSONObject(pgname).getJSONObject(pm);

        String sfl = "";
        String scs = "";

        JSONObject listobj = new JSONObject();

        Date d = new Date(System.currentTimeMillis());
        boolean bOnlyOwer = swin.getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE).getBoolean("kxdisower", false);
        if (bOnlyOwer) {//只显示本人

            try{
                listobj = DsClass.getInst().d.optJSONObject("m").optJSONObject("list_action").optJSONObject("dt=zzbaction").optJSONObject("record");

                // The ":," suffix makes sure index 2 exists after the split. For example,
                // "IDSFO:x:a,b" becomes "IDSFO:x:a,b:,", which splits into
                // ["IDSFO","x","a,b",","], giving ids "a,b". An empty id part yields [""], which
                // the length check skips.
                sfl = listobj.getString("fl") + ":,";

                String[] ss = sfl.split(":");
                String hfid = ss[0];

                if (hfid.equals("IDSFO")) {//传ID了
                    String spss = ss[2];

                    String[] sspss = spss.split(",");

                    int ncc = 0;
                    String idlist = hfid + ":行动:";
                    for (int i = 0; i < sspss.length; i++) {
                        String sid = sspss[i];

                        if (sid.length() > 0) {

                            JSONObject in_obj = DsClass.getInst().d.optJSONObject("ds").optJSONObject(sid).optJSONObject("_d");

                            // An id is kept only when ds[id]._d.owner equals session.part. A
                            // missing ds entry throws, the catch below logs it, and fl is left
                            // unrewritten.
                            if (in_obj.optString("owner").equals(DsClass.getInst().d.optJSONObject("session").getString("part"))) {
                                idlist += sid + ",";
                                ncc++;
                            }

                        }

                    }
                    // The rewrite targets m.list_action["dt=zzbaction"].record, which is the list
                    // read below only when the current page is list_action with that param.
                    // Removing the last character drops the trailing comma; with no matches it
                    // drops the final colon, giving "IDSFO:行动".
                    DsClass.getInst().d.optJSONObject("m").optJSONObject("list_action").optJSONObject("dt=zzbaction").optJSONObject("record").put("fl", idlist.substring(0, idlist.length() - 1));
                    DsClass.getInst().d.optJSONObject("m").optJSONObject("list_action").optJSONObject("dt=zzbaction").optJSONObject("record").put("cc", ncc);

                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        // A cc of "0" shows the title plus a placeholder row instead of records.
        scs=c_listm_json.getJSONObject("todo").getString("cc");
        if (!scs.equals("0")) {
            JSONObject jaclo = new JSONObject();
            jaclo.put("title", "今日待办");
            jaclo.put("icon", "actiondaiban");
            //获取类型个数
            String[] ss = (c_listm_json.getJSONObject("todo").getString("fl") + ":,").split(":");
            String hfid = ss[0];

            String[] sspss = new String[0];
            if (hfid.equals("IDSFO")) {//传ID了
                String spss = ss[2];
                sspss = spss.split(",");
            }

            jaclo.put("count", sspss.length);

            mLblValues.add(new ObjListItem("listobj_actiontitle", true, jaclo, "", "", ""));

            DsClass.getInst().LoadObjListMK(mLblValues, swin, "todo", db);
        }else {
            JSONObject jaclo = new JSONObject();
            jaclo.put("title", "今天待办");
            jaclo.put("icon", "actiondaiban");
            mLblValues.add(new ObjListItem("listobj_actiontitle", true, jaclo, "", "", ""));

            JSONObject temp=new JSONObject();
            temp.put("name","今日无待办任务").put("color","#bdbdbd").put("going","ic_wxd");
            mLblValues.add(new ObjListItem("basetext",true,temp,"","",""));
        }

        // Same layout for the record list; its title row also carries owner "1".
        scs=c_listm_json.getJSONObject("record").getString("cc");
        if (!scs.equals("0")) {
            JSONObject jaclo = new JSONObject();
            jaclo.put("title", "今日行动");
            jaclo.put("icon", "actionquanbu");
            jaclo.put("owner", "1");
            mLblValues.add(new ObjListItem("listobj_actiontitle", true, jaclo, "", "", ""));
            DsClass.getInst().LoadObjListMK(mLblValues,swin,"record",db);
        }else {
            JSONObject js=new JSONObject();
            js.put("title","今日行动");
            js.put("icon","actionquanbu");
            js.put("owner", "1");
            mLblValues.add(new ObjListItem("listobj_actiontitle", true, js, "", "", ""));

            JSONObject temp=new JSONObject();
            temp.put("name","今日无行动").put("color","#bdbdbd").put("going","ic_wdbrw");
            mLblValues.add(new ObjListItem("basetext",true,temp,"","",""));
        }

        mLblValues.update();

        Date d1 = new Date(System.currentTimeMillis());
        // Logs the whole seconds spent since before the owner filter ran.
        Log.i("刷新延时",((d1.getTime()-d.getTime())/1000)+"");
    }

    @Override
    public void DsUpWork(JSONObject infos) throws JSONException {
        infos.put("start", 0);
        infos.put("limit", 50);
        infos.put("dtname", "zzbaction");
    }

    @Override
    public void DsDownWork(JSONObject infos) throws JSONException {
        // Unlike the generic list, start always moves forward by limit with no check against the
        // total count.
        int nstart = infos.optInt("start");
        int limit = infos.optInt("limit");
        nstart += limit;
        infos.put("start", nstart);
        infos.put("dtname", "zzbaction");
    }

    @Override
    public void initbar(ListToolbarView tar) {
        tar.setTitle(swin.getString(R.string.action));
    }


    @Override
    public void lve_onclick(ListViewEx<ObjListItem> tlv, String mk_click, com.pelsazo.ds.model.ObjListItem obj, int index) throws Exception {
        JSONObject j=obj.getD();
        // The base handler runs first; then the view page opens for the row's _id, with "" when
        // the row has none.
        super.lve_onclick(tlv,mk_click, obj, index);
        PageManage.view.go(swin, "_id=" + j.optString("_id"));
    }
}
