/*
 * Shows a checklist of cost-detail records for the current page and saves the ticked ids as an
 * action on a main record. The selection is kept in a DsClass temp value as a comma-wrapped id
 * string such as ",a,b,". init clears it, item clicks edit it, and the save button reads it. Each
 * redraw runs getData, which reads candidate ids from the page's stored "list.fl" value, loads
 * each record, filters it with has, and ticks it when its id is in the temp string. A select-all
 * row sits on top and is checked only when every shown record is ticked.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class xm_select_costd extends base_xm {

    /**
     * Temp key under which the comma-wrapped selected ids are stored in DsClass.
     */
    private static String tempName="select_costdetail";
    static Activity swin;
    static PagePara pa;
    static JSONObject pj;
    static ListViewEx<ObjListItem> lve;
    static ListViewEx<ObjListItem> lve_top;
    String[] alllist;
    /**
     * Select-all state, recomputed by every getData call.
     */
    boolean kaiguan=false;
    /**
     * Filter text used by has; the empty string matches every record.
     */
    String searchKey="";
    @Override
    public void init(Activity swin1) {
        super.init(swin1);
        useDN=false;
        useUP=false;
        dsname="select_costdetail";
        pj= DsClass.getActParamJson(swin1);
        swin=swin1;
        kaiguan=false;
        try {
            //必须有，先初始化变量，清空temp变量
            DsClass.getInst().putTemp(tempName,"");
            DsClass.getInst().putTemp("searchKey","");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void maketop(ListViewEx<ObjListItem> lve_top1) throws Exception {
        lve_top=lve_top1;
        lvetop_update();
    }
    /**
     * Rebuilds the header with a single search row, tagged "select_costd.search".
     */
    private void lvetop_update(){
        lve_top.clear();
        lve_top.add(new ObjListItem("search", false,  new JSONObject(), "", "","select_costd.search"));
        lve_top.update();
    }
    @Override
    public void makedata(ListViewEx<ObjListItem> lve1) throws Exception {
        Log.i("##debug",searchKey);
        lve=lve1;
        lve.clear();
        getData(lve);
    }
    private void getData(ListViewEx<ObjListItem> lve) {

        try {

            PagePara pa=DsClass.getActPara(swin);
            String p=pa.getPagename();
            String param=pa.getParam();
            DsClass.getInst().d.getJSONObject("ds");
            JSONObject tempstore= DsClass.getInst().d.getJSONObject("m").getJSONObject(p).getJSONObject(param);
            // fl is read as "prefix:id,id,...", and appending ":," makes sure split(":")[1]
            // exists. For example, "a:1,2" becomes "a:1,2:,", which gives ids ["1","2"], and "a:"
            // becomes "a::,", which gives [""], skipped below.
            String fl=tempstore.getJSONObject("list").getString("fl")+":,";

            Loaddb("costdetail");
            // While the records are loaded, the costdetail list template t1 is swapped for money
            // and type, and the old value is put back after the loop.
            String old_t1=db.vdef.optJSONObject("list").optString("t1");
            db.vdef.optJSONObject("list").put("t1","{!money} {!type}");

            alllist = fl.split(":")[1].split(",");
            String cids=DsClass.getInst().getStrTemp(tempName);
            // kaiguan starts true and drops to false at the first shown record that is not in
            // cids. Records that has filters out do not affect it, and with no shown records it
            // stays true.
            kaiguan=true;
            for(int i=0;i<alllist.length;i++) {
                String id = alllist[i];
                if(!"".equals(id)) {
                    JSONObject obj = db.GetListObjCore(id);
                    if(!has(obj)){continue;}//t1,t2,t3三个字段有一个有就算，如果没有，就跳过
                    boolean checked=false;
                    // Ids are matched with commas on both sides, so "1" does not match inside
                    // ",12,".
                    if(cids.indexOf(","+id+",")>=0){
                        checked=true;
                    } else {
                        kaiguan=false;
                    }
                    obj.put("checked",checked);
                    obj.put("_objname","list_checked");
                    lve.add(new ObjListItem("databox", checked, obj, "", "","select_costd.clicked"));

                }
            }
            db.vdef.optJSONObject("list").put("t1",old_t1);


            // The select-all row is inserted at index 0 only after the loop, because its checked
            // state is known only once all shown records have been seen.
            lve.add(0,new ObjListItem("kaiguan_new", false,  new JSONObject("{name:'全选',isChecked:"+kaiguan+"}"), "", "","select_costd.kaiguan"));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new search empties the ticked ids and stores the key in both the field and temp, then
     * rebuilds the list through makedata.
     */
    public  void func_search(String radiokey){
        searchKey=radiokey;
        try {
            //必须有，先初始化变量，清空temp变量
            DsClass.getInst().putTemp(tempName,"");
            DsClass.getInst().putTemp("searchKey",radiokey);
            makedata(lve);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * Resuming runs an empty search, which shows all records and clears the selection.
     */
    public  void func_resumeInit(){
        func_search("");
    }
    /**
     * Case-sensitive substring match on t1, t2 or t3. For example, key "12" matches a t1 of
     * "120.00 fuel", and an empty key accepts everything.
     */
    public boolean has(JSONObject obj){
        if("".equals(searchKey)){return true;}
        if(obj.has("t1") && obj.optString("t1").indexOf(searchKey)!=-1 ){
            return true;
        }
        if(obj.has("t2") && obj.optString("t2").indexOf(searchKey)!=-1 ){
            return true;
        }
        if(obj.has("t3") && obj.optString("t3").indexOf(searchKey)!=-1 ){
            return true;
        }
        return false;
    }
    @Override
    public void lve_onclick(ListViewEx<ObjListItem> listView, String btname, ObjListItem obj, int index) {
        Log.i("##debug","lve_onclick  index "+index+"##"+obj.getObjname()+"##"+obj.getD()+"##"+obj.getClick());
        try {
            //必须有，先初始化变量
            searchKey=DsClass.getInst().getStrTemp("searchKey");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Select-all toggle. If it is currently checked, ids stays "," and everything is unticked.
        // Otherwise ids collects every record that passes has; for example, ids 1,2,3 with 2
        // filtered out gives ",1,3,".
        if(obj.getClick().equals("select_costd.kaiguan")){
            String ids=",";
            boolean ischecked=obj.getD().optBoolean("isChecked");
            if(ischecked){
                kaiguan=false;
             } else {
                kaiguan=true;
                PagePara pa=DsClass.getActPara(swin);
                String p=pa.getPagename();
                String param=pa.getParam();
                try {
                    JSONObject tempstore= DsClass.getInst().d.getJSONObject("m").getJSONObject(p).getJSONObject(param);
                    String fl=tempstore.getJSONObject("list").getString("fl")+":,";
                    alllist = fl.split(":")[1].split(",");

                    Loaddb("costdetail");
                    String old_t1=db.vdef.optJSONObject("list").optString("t1");
                    db.vdef.optJSONObject("list").put("t1","{!money} {!type}");
                    for(int i=0;i<alllist.length;i++) {
                        String id = alllist[i];
                        if(!"".equals(id)){
                            JSONObject x = db.GetListObjCore(id);
                            if( has(x)) {
                                ids += id + ",";
                            }
                        }
                    }
                    db.vdef.optJSONObject("list").put("t1",old_t1);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //更新temp数据
            try {
                DsClass.getInst().putTemp(tempName,ids);
            } catch (Exception e) {
                e.printStackTrace();
            }
            lve.clear();
            getData(lve);
            lve.update();
        } else if(obj.getClick().equals("select_costd.clicked")){
            // Toggles one id. Unticking 1 in ",1,3," replaces ",1," with "," and gives ",3,".
            // Ticking 5 when the temp is "" gives ",5,".
            try {
                String ids=DsClass.getInst().getStrTemp(tempName);
                //切换是否选中
                if(obj.getD().optBoolean("checked") ){
                    ids = ids.replace(","+obj.getD().optString("_id")+",",",");
                }else {
                    //处理第一个
                    if("".equals(ids)){
                        ids=",";
                    }
                    ids+=obj.getD().optString("_id")+",";
                }
                //更新temp数据
                DsClass.getInst().putTemp(tempName,ids);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Redraws so that the item boxes and the select-all row reflect the updated temp
            // string.
            lve.clear();
            getData(lve);
            lve.update();
        }

    }

    @Override
    public void initbar(ListToolbarView bar) {
        bar.setTitle("选择费用明细(最近300条)");
        //增加其他按钮
        bar.addButton("保存", new Func0() {
            @Override
            public void run() throws Exception {
                // mainid comes from the activity's parameter JSON read in init.
                String mainid=pj.optString("mainid");
                try {
                    String ids=DsClass.getInst().getStrTemp(tempName);
                    // A selection with no ids, such as "," after clearing, is
                    // refused and the page stays open.
                    if(ids.replace(",","").length()==0){
                        Toast.makeText(swin,"请选择费用明细",Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Sends actflag 4 with mainid and the comma-wrapped ids as a cost_act value,
                    // then reloads the main record and drops the temp selection.
                    JSONObject paramjson=new JSONObject().put("actflag",4)
                            .put("mainid",mainid)
                            .put("ids",ids);
                    DsClass.getInst().addUaValue(mainid,"cost_act",paramjson);
                    //更新
                    DsClass.getInst().ReflushData(mainid);
                    //清除内存temp变量
                    DsClass.getInst().delTemp(tempName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached after the save attempt, including when it threw. It clears the parent
                // page's cached data and closes this page.
                PagePara pa=DsClass.getActPara(swin);
                //提前删除上个界面的数据
                DsClass.getInst().DelPageLastdl(pa.getSupagename(),pa.getSuparam());
                swin.finish();

            }
        });
    }

    @Override
    public void afterInitData() {
        //清除自己在内存中的数据
        PagePara pa=DsClass.getActPara(swin);
        try {
            // Deletes this page's own cached data after its list has been built.
            DsClass.getInst().DelPageLastdl(pa.getPagename(),pa.getParam());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void DsUpWork(JSONObject dsjson) throws JSONException {

    }

    @Override
    public void DsDownWork(JSONObject dsjson) throws JSONException {

    }

}
