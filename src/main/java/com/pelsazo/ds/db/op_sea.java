/*
 * Presents records from a customer pool: a list built from a generated template, and a detail page
 * drawn from the underlying customer record. init sets the list bind name and caches the page
 * parameters, Loadvdef puts a fixed list template in place of stored configuration, and GetListObj
 * links each row to the view page with a sea| id. The detail page maps that id to customer|<same
 * key> and shows the customer's fields plus the contacts named in the page's contact setting,
 * after BeforeView has edited the shared dt_customer and dt_contact definitions. The toolbar
 * search writes the entered key into the page's query settings and posts an initdata event.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.FsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.model.FsDef;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class op_sea extends db_base {

    public boolean is_first= true;
    /**
     * pjson is filled in init, so every method that reads it depends on init having run first.
     */
    JSONObject pjson;

    @Override
    public void init(Activity swin) {
        super.init(swin);

        this.DefList_bindobj_name = "list";
        pjson = DsClass.getActParamJson(swin);
    }

    @Override
    public void Loadvdef() {
        //不读取DB内的配置数据了改成逻辑生成哟
        try {
            // The template is stored under "list", the same key init puts in DefList_bindobj_name.
            vdef.put("list", new JSONObject().put("t1", "{!cu_name}").put("t2", "{@t2}").put("st1", "{@st1}"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void GetListObj(ListViewEx<ObjListItem> tlve, String param) throws Exception {
        JSONObject bv = GetListObjCore(param);
        // param is split on |; e.g. "x|42" makes the row open the view page with _id=sea|42.
        tlve.add(new ObjListItem("databox2", true, bv, "view", "_id=sea|"+param.split("\\|")[1], ""));
    }

    @Override
    public void BeforeView(String curaf) throws Exception {
        //主要是为了能展示日志信息
        DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_customer").getJSONObject("fs").put("slog",new JSONObject().put("cn","操作记录").put("fs","超级文章").put("fsv",""));
        JSONObject fs_name= DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_contact").getJSONObject("fs").getJSONObject("name");
        fs_name.put("cn","联系人");
        DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_contact").getJSONObject("fs").put("name",fs_name);

    }


    //页面展示的内容
    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) throws Exception{
        this.lve = lve;
        PagePara pp = DsClass.getActPara(swin);


        JSONObject j=new JSONObject();
        JSONObject m= null;
        String _id=null;
        try {
            _id=pjson.getString("_id");

            //提取客户的ID
            _id="customer|"+_id.split("\\|")[1];

            //处理客户的相关信息
            j=DsClass.getInst().ReCallfcField(_id);
            m= DsClass.getInst().d.getJSONObject("m");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the try above failed, j is still an empty object and getString throws, which ends
        // MakeViewCode before any further rows.
        this.AddBindObj("basetext2","name="+j.getString("cu_name"),"view","_id="+_id,"");
        DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_d");

        this.AddBindObj("0fields_dump","_id="+_id+";fields=amstamp","","","");

        //增加联系人
        try {
            JSONObject p_m = m.getJSONObject(pp.getPagename());
            JSONObject pp_m = p_m.getJSONObject(pp.getParam());
            if (pp_m.has("contact")) {
                JSONObject fl = pp_m.getJSONObject("contact");
                // The text after the first colon of fl is a comma list of record ids; e.g.
                // "x:contact|1,contact|2" adds name, mphone and weixin rows for each id, then one
                // spacer line. With no colon, nothing is added.
                String fl_String = fl.getString("fl");
                if (fl_String.split(":").length > 1) {
                    String[] ff = fl_String.split(":")[1].split(",");
                    for (int il = 0; il < ff.length; il++) {

                        this.AddFieldById(ff[il], "name");

                        this.AddFieldById(ff[il], "mphone");

                        this.AddFieldById(ff[il], "weixin");


                    }
                    this.AddBindObj("0line", "height=20;line=0", "", "", "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.AddFieldById(_id,"tel");
        this.AddFieldById(_id,"web");
        this.AddFieldById(_id,"address");
        this.AddFieldById(_id,"info");
        this.AddFieldById(_id,"slog");
        this.AddBindObj("end", "", "", "", "");

    }


    //增加字段显示的方法
    public void AddFieldById(String _id,String fn){
        try {
            // The table is the part of _id before |, so contact|5 reads p.db.dt_contact. dbnull is
            // wrapped as " ,<list>," so a field matches only as a whole comma-bounded name, and
            // the leading space keeps any match off index 0. For example, dbnull "name,mphone"
            // gives " ,name,mphone,", where ",name," is found at 1.
            String null_ss=" ,"+ DsClass.getInst().SafeGetJsonString("p,db,dt_" + _id.split("\\|")[0] + ",dbnull")+",";
            JSONObject fs=DsClass.getInst().SafeGetJson("p,db,dt_" + _id.split("\\|")[0] + ",fs");
            // The field's fs type name selects an FsDef: its en part names the fs_show_<en> item
            // type, and its c_pn and c_param become the item's target. A missing definition or
            // record throws into the catch, and the row is skipped.
            FsDef f= FsClass.getInst().GetFuncNameByFSCN(fs.getJSONObject(fn).getString("fs"));
            JSONObject soj=new JSONObject();
            soj.put("_id",_id);
            soj.put("cn",fs.getJSONObject(fn).getString("cn"));
            soj.put("en",fn);
            soj.put(fn, DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).optJSONObject("_d").optString(fn));
            soj.put("fscn",fs.getJSONObject(fn).getString("fs"));
            soj.put("fsen",f.getEn());
            soj.put("fsv", FsClass.getInst().initFsv(fs.getJSONObject(fn).getString("fsv")));
            if (null_ss.indexOf("," + fn + ",") > 0) {
                soj.put("isnull", true);
            } else {
                soj.put("isnull", false);
            }
            lve.add(new ObjListItem("fs_show_"+f.getEn(),false,soj,f.getC_pn(),f.getC_param(),""));

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //增加搜索的标题
    @Override
    public void addBarAct(ListToolbarView bar) {
        bar.setTitle("公海客户");
    }

    //增加底部工具条的用户
    @Override
    public void addBottomBarAct(BottomBarView bar) {

            try {
                // The bar acts on the customer record, so the key after | in sea|<key> is rebuilt
                // as customer|<key>; an _id without | throws, and no actions are added.
                String _id = pjson.optString("_id").split("\\|")[1];
                String _did="customer|"+_id;
                AddDtAct(bar,_did);
            } catch (Exception e) {
                e.printStackTrace();
            }



    }

    @Override
    public void addXmListSearchIcon(ListToolbarView bar, final String dt) {
        bar.addIcon("search_icon", new Func0() {
            @Override
            public void run() throws Exception {
                JSONObject mm = new JSONObject();
                mm.put("title", swin.getString(R.string.query));
                // The dialog gets the query title and the table's key setting, read from
                // p.db.dt_<dt>.key.
                mm.put("nm", DsClass.getInst().SafeGetJsonString("p,db,dt_" + dt + ",key"));
                DsClass.getInst().godialog(swin,"dia_listSearch",mm,new Func1<JSONObject>() {
                    @Override
                    public void run(JSONObject d) throws Exception {
                        String pn=pp.getPagename();
                        String pi=pp.getParam();
                        // On confirm, and only if chkpage passes for the current page, the page's
                        // _p._b query is reset to wn 0 and start 0 with the new key and keynm.
                        // _status.lastdl is zeroed when present, and an initdata event carrying
                        // pn|pi is posted.
                        if (DsClass.getInst().chkpage(pn, pi)) {
                            JSONObject mm1 = DsClass.getInst().d.getJSONObject("m").getJSONObject(pn).getJSONObject(pi);
                            JSONObject b = mm1.getJSONObject("_p").getJSONObject("_b");
                            b.put("wn", "0");
                            b.put("start", "0");
                            b.put("key", d.optString("key"));
                            b.put("keynm", d.optString("keynm"));
                            if (!mm1.isNull("_status")) {
                                mm1.getJSONObject("_status").put("lastdl", 0);
                            }
                            EventBus.getDefault().post(new MessageEvent("initdata", pn + "|" + pi));
                        }
                    }}
                );
            }
        });

    }

    @Override
    public int ReadPower(String dt) {

        // Returns 1 for every dt; the argument is not read.
        return 1;
    }

}
