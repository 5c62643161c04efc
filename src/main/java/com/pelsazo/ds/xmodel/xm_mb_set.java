/*
 * Shows one target record, chosen by the activity's "_id" parameter, as a detail list and sends
 * edits for it. init reads _id and ym and caches three lookup objects from the "p"/"pr" branch of
 * the shared page data. makedata takes the record's "_o" object from the "ds" branch and tags it
 * as personal or departmental from the _id prefix. It then appends the header and action rows, and
 * for a personal target also its linked item rows. tempedit sends a command through the
 * "mubiaolist" request, and its callback posts "initview" events that redraw both the target list
 * and the current page.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.widget.Toast;

import com.pelsazo.ds.DateUtil;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class xm_mb_set extends base_xm{

    private JSONObject pr;
    private JSONObject headic;
    private JSONObject dept;

    public xm_mb_set() {
    }
    /**
     * initbar prefixes this to ym, after passing ym through DateUtil.addDot.
     */
    private String stitle="目标详情";
    /**
     * _id is a key into the "ds" branch, shaped "prefix|rest"; both stay empty if init returns
     * early.
     */
    private String _id="",ym="";
    @Override
    public void init(Activity aitm) {
        super.init(aitm);
        dsname = "mubiaoset";
        JSONObject aparam=DsClass.getActParamJson(aitm);
        // When _id is missing, a toast is shown and init returns before ym and the three lookup
        // fields are set, so pr, headic and dept stay null.
        if(aparam.isNull("_id")) {
            Toast.makeText(aitm,"调用参数非法：为传递_id参数",Toast.LENGTH_LONG).show();
            return;
        }
        _id=aparam.optString("_id");
        ym=aparam.optString("ym");
        // The three lookups run in order; the first missing key jumps to the catch, and every
        // field after it stays null.
        try {
            pr= DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr");
            headic=DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("headericon");
            dept=DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("dept");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void InitDsParam(JSONObject dsParamJson) throws JSONException {
        JSONObject ds= null;
        try {
            ds = DsClass.getInst().d.getJSONObject("ds");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The server parameter "_id" is the record's inner "id" from "_o", not the "ds" key kept
        // in the _id field; "wn" is always 0.
        dsParamJson.put("_id",ds.getJSONObject(_id).getJSONObject("_o").optString("id"));
        dsParamJson.put("wn",0);
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> data)throws Exception {
        JSONObject temp=DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_o");
        //判断objType 拿到部门还是个人
        if("mubiao".equals(_id.split("\\|")[0])){
            temp.put("tp","1").put("nm",pr.optString(temp.optString("bid"))).put("ic",headic.optString(temp.optString("bid")));
        }else{
            temp.put("tp","0").put("nm",dept.getJSONObject("dept|"+_id.split("\\|")[1]).optString("nm"));
        }

        // temp is the object stored in the shared data, so tp, nm, ic and _id are written into it,
        // and each row added here holds that same object.
        data.add(getItem(_id,temp));
        temp.put("_id",_id);
        data.add(new ObjListItem("mbset_act0", true, temp, "", "", ""));
        //如果是个人的话显示关联项目
        if("1".equals(temp.optString("tp"))){
            data.add(new ObjListItem("mbset_act1", true, temp, "", "", ""));
            showExt(temp.optString("bid"),data);
        }
    }

    /**
     * Reads "fl" of the "mbitem_<bid>" entry. Appending ":," makes sure arrfl[1] exists:
     * "IDSFV:a,b" becomes "IDSFV:a,b:,", which splits to ["IDSFV","a,b",","] and gives items a and
     * b. "IDSFV:" becomes "IDSFV::,", and its empty arrfl[1] skips the loop.
     */
    private void showExt(String id,ListViewEx<ObjListItem> data){
        try {
            JSONObject apage=DsClass.getInst().d;
            JSONObject ds=apage.getJSONObject("ds");
            String fl= DsClass.getInst().d.getJSONObject("m").getJSONObject("mubiao").getJSONObject("").getJSONObject("mbitem_"+id).getString("fl");
            fl+=":,";
            String[] arrfl=fl.split(":");
            if(!arrfl[1].equals("")&&arrfl[0].equals("IDSFV")){
                String[] itemids=arrfl[1].split(",");
                for (int i=0;i<itemids.length;i++) {
                    // Each item's "_o" is tagged with level 0, its own key, the parent _id and ym.
                    // A missing item throws to the outer catch, so the items after it are not
                    // added.
                    JSONObject  d=ds.getJSONObject(itemids[i]).getJSONObject("_o");
                    d.put("lev",0).put("_id",itemids[i]);
                    d.put("m_id",_id);
                    d.put("m_ym",ym);
                    d.put("_objname", "mubiao_item");
                    data.add(new ObjListItem("mbset_databox", true, d, "", "", ""));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void initbar(ListToolbarView tb) {
        tb.setTitle(stitle+":"+DateUtil.addDot(ym));
    }



    @Override
    public void lve_onclick(String key, ObjListItem ls)throws Exception {

    }

    /**
     * 获取对应集合类对象的显示内容
     * @param json 对象
     */
    public ObjListItem getItem(String _id,JSONObject json) {
        return new ObjListItem("mubiao_dept", true, json, "", "", "");
    }

    /**
     * 编辑对象
     */
    @Override
    public void tempedit(final JSONObject _u, String scmd) throws Exception {
        // A non-numeric scmd throws NumberFormatException. Command 9 adds _id, ym and the scaled
        // money; command 8 changes local state only, in the callback.
        final int num=Integer.parseInt(scmd);
        JSONObject ps=new JSONObject();
        PagePara aparam = DsClass.getActPara(swin);
        // pagename and param are captured here so the asynchronous callback refers to the page
        // that sent the edit.
        final String pagename=aparam.getPagename();
        final String param=aparam.getParam();
        // The request asks for up to 1000 rows from offset 0 for the month in ym.
        ps.put("wn",ym).put("start",0).put("limit",1000);
        _u.put("cmd",num);
        if(num==9){
            _u.put("_id",_id);
            _u.put("ym",ym);
            // Money is scaled by 10000 and rounded to int, so 1.5 is sent as 15000.
            int tmp= (int) Math.round(_u.optDouble("money")*10000);
            // If money is absent, optDouble returns NaN and Math.round(NaN) is 0, so 0 is sent.
            _u.put("money",tmp);
        }
        ps.put("_u",_u);
        // The callback first redraws the "mubiao|" list. For command 8 it then sets status 4 on
        // "mubiao_<id>" under the current page, before the second "initview", so the redraw sees
        // the change.
        DsClass.getInst().getfpd("mubiao", "mubiaolist", "", ps, new JSONObject(), swin, new Func1<JSONObject>() {
            @Override
            public void run(JSONObject d) throws Exception {
                EventBus.getDefault().post(new MessageEvent("initview","mubiao|"));
                //删除一条数据
                if(num==8){
                    DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param).getJSONObject("mubiao_" + _u.optString("id"))
                            .getJSONObject("_o").put("status",4);
                }
                EventBus.getDefault().post(new MessageEvent("initview",pagename+"|"+param));
            }
        });
    }

    @Override
    public void DsUpWork(JSONObject _p)throws JSONException {

    }

    @Override
    public void DsDownWork(JSONObject json)throws JSONException {

    }
}
