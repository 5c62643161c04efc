/*
 * Runs a setup screen built on a temporary table. init checks that the activity parameters carry
 * setupname, creates the TempTableClass and resets the _edit flag in the page's setup._o object.
 * On the first makedata pass, the _def table definition is loaded into p,db, a record is inserted,
 * the other _o values are copied into it, and the edit list is built. The save button stages the
 * record's _u object in the page's _p._b as setup_o and calls getfdp; the callback removes it
 * again and closes the activity. When makedata finds _edit equal to "1", it marks the calling page
 * for reload, deletes the temporary table and finishes; xmdestory also removes the table.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.FsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.TempTableClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class xm_setup extends base_xm {

    public  String dtname="setup";
    public  String stitle="客户列表";

    @Override
    public void init(Activity swin) {
        super.init(swin);
        useDN=false;
        useUP=false;

        // Without setupname the screen shows a long toast and returns before ts is created.
        // makedata then stops at its ts null check and xmdestory skips its cleanup.
        if(DsClass.getActParamJson(swin).isNull("setupname")){
            Toast.makeText(swin,"列表调用参数非法：为传递数据表setupname参数",Toast.LENGTH_LONG).show();
            return;
        }

        dsname="setup";

        // ts starts without a record: makedata inserts one only while ts._id is empty, and the
        // save button ignores clicks until then.
        ts=new TempTableClass( "系统设置", "newcreate" );

        PagePara pa=DsClass.getActPara(this.swin);

        String pagename=pa.getPagename();
        String param=pa.getParam();

        try {
            // chkpage guards the nested lookup m.<pagename>.<param>; a missing setup or _o ends
            // init quietly, and any other JSON error is only printed by the catch below.
            if (DsClass.getInst().chkpage(pagename,param)) {
                JSONObject p= DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param);

                if( p.isNull("setup") )return;
                p=p.getJSONObject("setup");
                if( p.isNull("_o") )return;
                p=p.getJSONObject("_o");

                // Resetting _edit to "0" on each init means a "1" left from an earlier visit does
                // not make makedata close the screen at once.
                p.put("_edit","0");
            }
        }
        catch(Exception e){

            e.printStackTrace();
        }

    }

    @Override
    public void InitDsParam(JSONObject s) throws JSONException {
        // optString yields an empty string when setupname is absent, so the request still carries
        // the key.
        s.put("setupname",DsClass.getActParamJson(swin).optString("setupname"));
    }


    TempTableClass ts;

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {

        lve.clear();

        // ts is null when init returned early for a missing setupname, which leaves an empty list.
        if( ts==null )return;

        PagePara pa=DsClass.getActPara(swin);

        String pagename=pa.getPagename();
        String param=pa.getParam();

        if (DsClass.getInst().chkpage(pagename,param)) {

            JSONObject p= DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param);
            JSONObject curPage=p;

            if( p.isNull("setup") )return;
            p=p.getJSONObject("setup");
            if( p.isNull("_o") )return;
            p=p.getJSONObject("_o");

            // The _def object is stored as p,db.dt_<entablename>, flagged temptable, and only then
            // is a record inserted, so the insert can see that definition.
            if( ts._id.equals("") && !p.isNull("_def") ){

                JSONObject dp=p.getJSONObject("_def");

                JSONObject d=DsClass.getInst().SafeGetJson( "p,db");
                d.put("dt_"+ts.entablename,dp);

                d.getJSONObject("dt_"+ts.entablename).put("temptable",true);

                String _id=ts.insert();

                //有数据写入默认值
                JSONArray ns=p.names();
                // Every key of _o except _def, including _edit, becomes a field value of the new
                // record; optString turns non-string values into their string form.
                for(int i=0;i<ns.length() ;i++ ){
                    if(!ns.getString(i).equals("_def")) {
                        DsClass.getInst().SetFieldVal(_id, ns.getString(i), p.optString(ns.getString(i)));
                    }
                }

            }

            // Without a _def no record is created, so nothing is shown.
            if( ts._id.equals("") )return;

            if( p.optString("_edit").equals("1") ){//如果是编辑状态

                //--------刷新调用者界面--------------
                JSONObject ap=DsClass.getActParamJson(swin);

                if( !ap.isNull("pagename") ){//需要返回，修改返回页面
                    String ppn=ap.optString("pagename");
                    // param arrives URL-encoded in the activity parameters and is decoded as UTF-8
                    // before the page lookup.
                    String pp=URLDecoder.decode(ap.optString("param"),"UTF-8");
                    if (DsClass.getInst().chkpage(ppn,pp)) {

                        //处理返回情况

                        JSONObject page = DsClass.getInst().d.getJSONObject("m").getJSONObject(ppn).getJSONObject(pp);
                        // The caller's lastdl is zeroed, and an initdata event keyed
                        // "pagename|param" is posted on the default EventBus.
                        if( !page.isNull("_status"))
                            page.getJSONObject("_status").put("lastdl",0);

                        EventBus.getDefault().post(new MessageEvent("initdata",ppn+"|"+pp));
                    }
                }

                //清理缓存文件
                DsClass.getInst().delTempTable(ts._id);

                // reset every page's lastdl but keep this page's value
                if(curPage.has("_status")) {
                    // For example, if this page's lastdl is 5, the 5 is read first, every page is
                    // reset, and then 5 is written back.
                    int dl=curPage.getJSONObject("_status").optInt("lastdl");
                    DsClass.getInst().ResetAllPageLastDL();
                    curPage.getJSONObject("_status").put("lastdl",dl);
                }

                // Execution continues after finish, so the list below is still built for the
                // closing screen.
                swin.finish();
            }

            //标题
            FsClass.getInst().GetEditFsItem(lve,ts._id,false);

            // ts._id is split at the first "|": e.g. "setup|12" reads p,db,dt_setup. Its nm
            // becomes the title, and a non-empty def.edit.editsm is added as a basetext_shuoming
            // item.
            String stabn=ts._id.split("\\|")[0];
            String edit=DsClass.getInst().SafeGetJsonString("p,db,dt_"+stabn+",def,edit,editsm");
            bar.setTitle(DsClass.getInst().SafeGetJsonString("p,db,dt_"+stabn+",nm"));
            if(!edit.equals("")){
                JSONObject data=new JSONObject();
                data.put("name",edit);
                lve.add(new ObjListItem("basetext_shuoming",true,data,"","",""));
            }

            lve.update();

        }

    }

    ListToolbarView bar;

    @Override
    public void initbar(ListToolbarView bar) {
        this.bar=bar;

        try {
            // The first title comes from dtname "setup"; makedata replaces it once the record's
            // own table is known.
            bar.setTitle( DsClass.getInst().SafeGetJsonString("p,db,dt_"+dtname+",nm"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String dtname=this.dtname;
        DsClass.getActPara(swin);

        bar.addButton("保存", new Func0() {
            @Override
            public void run() throws Exception {

                if( ts!=null && !ts._id.equals("") ) {
                    PagePara pa=DsClass.getActPara(swin);

                    String pagename=pa.getPagename();
                    String param=pa.getParam();

                    if (DsClass.getInst().chkpage(pagename,param)) {
                        // jpb is the page's _p._b object; if _p or _b is missing, getJSONObject
                        // throws out of the button handler.
                        final JSONObject jpb=DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param).getJSONObject("_p").getJSONObject("_b");

                        // setup_o exists in _p._b only between this getfdp call and its callback,
                        // which removes it before finishing the activity.
                        jpb.put("setup_o",DsClass.getInst().d.getJSONObject("ds").getJSONObject(ts._id).getJSONObject("_u"));

                        DsClass.getInst().getfdp(swin, xm_setup.this.dtname, new Func1<JSONObject>() {
                            @Override
                            public void run(JSONObject data) throws Exception {

                                jpb.remove("setup_o");

                                swin.finish();

                            }
                        });
                    }
                }

            }
        });


    }

    @Override
    public void xmdestory(){

        try {
            // The table is deleted only while its prefix is still registered as temporary, since
            // the _edit path in makedata may already have deleted it.
            if(ts!=null && DsClass.getInst().isTempTable(ts._id.split("\\|")[0])) {

                DsClass.getInst().delTempTable(ts._id);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
