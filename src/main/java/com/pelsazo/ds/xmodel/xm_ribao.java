/*
 * Drives the daily report page on top of base_xm. init reads the page name and param from the
 * activity, makedata builds the list rows from the page JSON at d.m.<pagename>.<param>, and
 * initbar adds a submit or edit button that depends on the report's status. When the page's dayrep
 * entry has cc equal to 1, the part of its fl value after ':' names a record under d.ds, and that
 * record's _d, _v and _i parts feed the rows. tempedit stores edited fields under _p._b.data and
 * posts an initdata event so the page reloads, and afterInitData then strips that data and saves
 * the store. Picked pictures are uploaded one at a time through OssUpload, and the page is
 * reloaded once every upload succeeds or as soon as one fails.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.ExifInterface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.FsClass;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.TempTableClass;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.UploadListener;
import com.pelsazo.ds.model.FsDef;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.zzbplus.util.FileUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class xm_ribao extends base_xm {
    /**
     * These fields are set by init to this instance's page, param and activity.
     */
    String pagename;
    String param;
    /**
     * Record id taken from the part of dayrep.fl after ':' in makedata. UpdataPics uses the text
     * after '|' in it as part of the upload path, so makedata must have set it to a value
     * containing '|' before any picture is uploaded.
     */
    String _id;
    /**
     * Created lazily by buildProgressDialog and reused for every later upload.
     */
    ProgressDialog progressDialog;
    Activity swin;

    @Override
    public void   init(Activity _swin) {
        super.init(_swin);

        swin = _swin;

        // dsname, useDN and useUP are base_xm fields; they are set here together with the page
        // name and param of the current activity.
        dsname= "dayreport";
        PagePara pg = DsClass.getActPara(swin);

        pagename = pg.getPagename();
        param = pg.getParam();
        this.useDN= false;
        this.useUP= true;
    }

    @Override
    public void InitDsParam(JSONObject data) throws JSONException {//初始化参数

        JSONObject jp= DsClass.getActParamJson(swin);

        // Both values come from the activity's JSON parameter; optString puts an empty string when
        // a key is absent.
        data.put("owner",jp.optString("owner"));
        data.put("day",jp.optString("day"));
        return;
    }

    @Override
    public void DsUpWork(JSONObject wo) throws JSONException {//处理相关表数据上传
        return;
    }

    @Override
    public void DsDownWork(JSONObject wo) throws JSONException {//处理相关表数据下载

    }

    @Override
    public void afterInitData() {//界面初始化完成

        try{
          // If an earlier tempedit parked user input under _p._b.data, that input is removed so it
          // is not sent again on the next load.
          JSONObject tmp = DsClass.getInst().SafeGetJson("m,"+pagename+","+param+",_p,_b");
          if (tmp.has("data")) {
              PagePara pg = DsClass.getActPara(swin);

              // The same _p._b object is reached again through the activity's page para; any
              // missing level throws, and the catch below skips the save.
              JSONObject tmp2 = DsClass.getInst().d.optJSONObject("m").optJSONObject(pg.getPagename()).optJSONObject(pg.getParam()).optJSONObject("_p").optJSONObject("_b");

              tmp2.remove("data");
          }//去掉下载用户输入内容

          // The whole store is written to file even when there was no parked data to remove.
          DsClass.getInst().DSallsave2file();

        }catch (Exception e){
            e.printStackTrace();
        }
        return ;
    }

    @Override
    public void initbar(final ListToolbarView tb) {
        tb.setTitle("日报");

        try{//日报提交按钮
            JSONObject dayrep;
            // A missing page or dayrep object throws here, and the catch at the end leaves the
            // toolbar with only its title.
            dayrep = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param).optJSONObject("dayrep") ;
            if (dayrep.optInt("cc")==1) {

                // fl is read as 'key:id'; for example 'k:t|5' gives lo_id 't|5'. If there is no
                // ':', lof[1] throws and no button is added.
                String[] lof = dayrep.optString("fl").split(":");
                final String lo_id = lof[1];

                final JSONObject finalDr = DsClass.getInst().d.getJSONObject("ds").getJSONObject(lo_id).getJSONObject("_d");

                // A status of 0 gets a submit button, which posts an editok event for this page
                // carrying num=2 and a status of 3.
                if (finalDr.optInt("status")==0) {//提交按钮
                    tb.addButton( "提交", new Func0 () {
                        @Override
                        public void run() throws Exception {
                            EventBus.getDefault().post(new MessageEvent("editok", pagename + "|" + param, "num=2", new JSONObject().put("status", 3)));
                            return;

                        }
                    });
                }else{

                    // Editing an already submitted report needs the
                    // s_enable_edit_after_daily_submit switch set to 1 and the report's owner
                    // equal to the session's part. A missing object anywhere in this chain throws,
                    // and the catch below swallows it.
                    boolean edit_onoff_ribao_after_over_on_time = DsClass.getInst().d.optJSONObject("p").optJSONObject("kv").optJSONObject("s_enable_edit_after_daily_submit").optInt("enable")==1;

                    if (edit_onoff_ribao_after_over_on_time&&finalDr.optString("owner").equals(DsClass.getInst().d.optJSONObject("session").optString("part"))){
                        // 提交后三天内允许修改
                        if ((System.currentTimeMillis()-BaseUtil.getTime(finalDr.optString("date")))/(24*3600*1000)<=3) {
                                    // The age is computed by whole-day integer division, so a
                                    // report 3 days and 23 hours old still counts as 3 and gets
                                    // the button.
                                    tb.addButton("修改已提交日报", new Func0() {
                                        @Override
                                        public void run() throws Exception {

                                                // Both arrays are indexed by the report type; for
                                                // example, type 1 gives the titles 本周总结 and 下周计划. A
                                                // type outside 0 to 2 throws when the button is
                                                // clicked.
                                                String[] ss={"今日总结","本周总结","本月总结"};
                                                String[] ss1={"明日计划","下周计划","下月计划"};

                                                String titleNow=ss[finalDr.optInt("type")];

                                                String titleNext=ss1[finalDr.optInt("type")];

                                                // Builds a temporary record holding the summary,
                                                // plan and copy-to fields, fills it from the
                                                // submitted report, and then opens the edit page on
                                                // it with num=4.
                                                TempTableClass ttc= new TempTableClass("自我评价","ribao");
                                                ttc.addField(titleNow,"zj","富文本语音录入","");
                                                ttc.addField(titleNext,"jh","富文本语音录入","");
                                                switch (finalDr.optInt("type"))
                                                {case 0:
                                                    ttc.addField("日报抄送","copyto","人员多选","");break;
                                                    case 1:
                                                        ttc.addField("周报抄送","copyto","人员多选","");break;
                                                    case 2:
                                                        ttc.addField("月报抄送","copyto","人员多选","");break;
                                                };

                                                ttc.SetNullField("zj");
                                                // insert returns the temporary record id that every
                                                // SetFieldVal call below writes to.
                                                String tmpdlid = ttc.insert();
                                            try {
                                                DsClass.getInst().SetFieldVal(tmpdlid,"zj",finalDr.optString("zj"));
                                                DsClass.getInst().SetFieldVal(tmpdlid,"jh",finalDr.optString("jh"));
                                                JSONObject fsJson=DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_dayrep").optJSONObject("fs").optJSONObject("copyto");
                                                switch (finalDr.optInt("type")){
                                                    case 0:{
                                                        // An empty copyto on the report falls back to the
                                                        // last_d, last_w or last_m value stored on the
                                                        // dt_dayrep copyto field definition, chosen by type.
                                                        DsClass.getInst().SetFieldVal(tmpdlid,"copyto", finalDr.optString("copyto").length()>0?finalDr.optString("copyto"):fsJson.optString("last_d"));
                                                        break;}
                                                    case 1:
                                                     {  DsClass.getInst().SetFieldVal(tmpdlid,"copyto", finalDr.optString("copyto").length()>0?finalDr.optString("copyto"):fsJson.optString("last_w"));
                                                    break;}
                                                    case 2:
                                                         {DsClass.getInst().SetFieldVal(tmpdlid,"copyto",finalDr.optString("copyto").length()>0? finalDr.optString("copyto"):fsJson.optString("last_m"));
                                                        break;}
                                                }

                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }

                                            try {
                                                // The edit page is opened even if filling the fields
                                                // failed above, so it can show empty values.
                                                PageManage.edit.go(swin, "num=4&_id=" + tmpdlid);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    });

                        }

                    }


                }
            }else{
                // Without a linked report (cc is not 1), the submit button only tells the user to
                // enter the self-evaluation first.
                tb.addButton( "提交", new Func0 () {
                    @Override
                    public void run() throws Exception {
                            Toast.makeText(swin,"请先输入自我评价",Toast.LENGTH_LONG).show();
                            return;

                    }
                });

            }
        }catch (Exception e){
            e.printStackTrace();
        }


        return;
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> lst) throws Exception {//创建界面元素

        // cc becomes 1, and dt_dayrep is swapped for the linked record's _d, only when the page's
        // dayrep has cc equal to 1.
        int cc = 0;
        String rb_objid = "";
        JSONObject dt_dayrep;

        JSONObject pageData = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param); //页面json

        dt_dayrep = pageData.optJSONObject("dayrep");
        this.lve = lst;

        if (dt_dayrep.optInt("cc")==1){

            String[] lof = dt_dayrep.optString("fl").split(":");

            rb_objid = lof[1];

            dt_dayrep = DsClass.getInst().d.getJSONObject("ds").getJSONObject(rb_objid).getJSONObject("_d");
            cc=1;
        }



        int i;
        //头部

        JSONObject baseObj;


        baseObj = pageData.optJSONObject("base");

        // Rows are added in this order: header, one row per customer, robot and batch rows,
        // self-evaluation, the zj and jh fields, copy-to, reply header, attachments and pictures,
        // and an end marker.
        lst.add( new ObjListItem("rb_head", true,baseObj,"","","") );
        //客户列表

        JSONObject custobj = pageData.optJSONObject("cust");


        String custids = custobj.optString("id_list") ;
        // Splitting an empty id_list gives a single empty id, which is why the loop below is
        // guarded by the emptiness check.
        String[]  cids = custids.split(",");


        if (!"".equals(custids)) for (i=0;i<cids.length;i++){

                // Each customer object is changed in place: did and status default to 0 and take
                // the report's id and status when a report is linked. A missing customer entry
                // makes o null, and the put throws to the caller.
                JSONObject o = custobj.optJSONObject("list").optJSONObject("cust|"+cids[i]) ;
            o.put("did",0);
            int tmp=0;
                if (cc==1) {

                    tmp = dt_dayrep.getInt("status");
                    o.put("did", dt_dayrep.optInt("id"));
                }
            o.put("status",tmp);

            o.put("owner",tmp);

                lst.add( new ObjListItem("rb_culist", true,o,"","","") );

        }

        baseObj = pageData.optJSONObject("base");

        lst.add( new ObjListItem("rb_jiqiren", true,baseObj,"","","") );

        lst.add( new ObjListItem("rb_piliang", true,baseObj,"","","") );


        // When a report is linked, this row shares that record's _d object, so show and type are
        // written into the stored report data itself. Otherwise a fresh object with show 0 is
        // used.
        JSONObject fakeZwpj = new JSONObject();

        if (cc==1) fakeZwpj = dt_dayrep ;

        fakeZwpj.put("show",cc);
        fakeZwpj.put("type",0);

        lst.add( new ObjListItem("rb_zwpj", true,fakeZwpj,"","","") );

        if (!"".equals(rb_objid)) {
            // These field rows go straight into lve through AddFieldView, so they appear right
            // after the self-evaluation row.
            AddFieldView(rb_objid, "zj");
            AddFieldView(rb_objid, "jh");

        }

        //抄送


        try{

            JSONObject fakeCopyto = new JSONObject();

            fakeCopyto.put("copyto_type","日报抄送");

            // copyto is read from the record's _v part and is empty when no report is linked. A
            // missing _v throws, the catch swallows it, and the copy-to row is left out.
            fakeCopyto.put("copyto","".equals(rb_objid) ? "" : DsClass.getInst().d.optJSONObject("ds").optJSONObject(rb_objid).optJSONObject("_v").optString("copyto"));

            lst.add( new ObjListItem("rb_copyto", false,fakeCopyto,"","","") );

        }catch (Exception e){

            e.printStackTrace();
        }






        // dayrep is read again because dt_dayrep may now point at the record's _d rather than at
        // the page entry.
        dt_dayrep = pageData.optJSONObject("dayrep");

        if (dt_dayrep.optInt("cc")==1){
        String[] lof = dt_dayrep.optString("fl").split(":");

        rb_objid = lof[1];

        JSONObject dayreportHead = DsClass.getInst().d.getJSONObject("ds").getJSONObject(rb_objid).getJSONObject("_i");

         lst.add( new ObjListItem("rb_hf", true,dayreportHead,"","","") );
        //领导留言
            if (!ribao_id_refresh) {
                ribao_id_refresh = true;
                try {
                    // The record is refetched at most once for each instance of this class; later
                    // makedata runs skip the call because ribao_id_refresh stays true.
                    DsClass.getInst().ReflushData(rb_objid);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }


        // Without a ':' in fl, _id keeps its earlier value and no attachment view is added.
        String[] lof = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param).optJSONObject("dayrep").optString("fl").split(":");
        if (lof.length>1) {

            _id = lof[1];

            AddAppendixAndPicView(_id);

        }


         lst.add( new ObjListItem("end", false,new JSONObject(),"","","") );

         // update is called once, after every row has been added.
         lst.update();

        return;
    }

    @Override
    public void lve_onclick(String eo, ObjListItem ob) throws Exception {
        return;
    }
    /**
     * Set to true by makedata just before its first ReflushData call, and never reset within this
     * class.
     */
    public boolean ribao_id_refresh = false;
    /**
     * Adds one field row for a record id of the form 'table|n'. The part before '|' selects the
     * definitions under p.db.dt_<table>, and lve must already be set by makedata.
     */
    public void AddFieldView(String objid,String field){
        try{
            String o2 = DsClass.getInst().SafeGetJsonString("p,db,dt_"+objid.split("\\|")[0]+",dbnull");

            // dbnull is wrapped in ' ,' and ',' so that a field can be found by searching for
            // ',name,'. For example, 'zj,jh' becomes ' ,zj,jh,', where ',zj,' is at index 1 and
            // ',jh,' at index 4; the leading space keeps even the first field's index above 0.
            String rb_dbnull = " ,"+o2+",";

            JSONObject fss = DsClass.getInst().SafeGetJson("p,db,dt_"+objid.split("\\|")[0]+",fs");

            // The cn labels of zj and jh are overwritten in the shared field definitions each time
            // a row is built.
            fss.getJSONObject("zj").put("cn","今日总结");
            fss.getJSONObject("jh").put("cn","明日计划");

            // The field's fs name selects an FsDef; its en gives the row type fs_show_<en>, and
            // its c_pn and c_param are passed to the row.
            FsDef rbz = FsClass.getInst().GetFuncNameByFSCN(fss.getJSONObject(field).getString("fs"));

            JSONObject myobj = new JSONObject();
            myobj.put("_id",objid);
            myobj.put("cn",fss.getJSONObject(field).getString("cn"));
            myobj.put("en",field);
            myobj.put(field, DsClass.getInst().d.optJSONObject("ds").optJSONObject(objid).optJSONObject("_d").optString(field));

            myobj.put("fscn",fss.getJSONObject(field).getString("fs"));
            myobj.put("fsen",rbz.getEn());
            myobj.put("fsv",FsClass.getInst().initFsv( fss.getJSONObject(field).getString("fsv")));

            if (rb_dbnull.indexOf(","+field+",")>0){//不可为空
                myobj.put("isnull",true);
            }
            else{
                myobj.put("isnull",false);
            }

            lve.add( new ObjListItem("fs_show_"+rbz.getEn(), false,myobj,rbz.getC_pn(),rbz.getC_param(),"") );




        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void tempedit(JSONObject changedFields, String cmd) throws Exception {

        // cmd must be an integer string; any other value throws NumberFormatException to the
        // caller before anything is stored.
        int i_cmd = Integer.parseInt(cmd);
        JSONObject tmp = DsClass.getInst().SafeGetJson("m,"+pagename+","+param+",_p,_b");
        JSONObject tmpo = new JSONObject();
        tmpo.put("cmd",i_cmd);
        tmpo.put("zj",changedFields.optString("zj"));
        tmpo.put("jh",changedFields.optString("jh"));
        tmpo.put("hf",changedFields.optString("hf"));
        tmpo.put("copyto",changedFields.optString("copyto"));

        // The edited values are parked under _p._b.data for the reload, and afterInitData removes
        // them afterwards.
        tmp.put("data",tmpo);

        DsClass.getInst().DelPageLastdl(this.pagename,this.param);

        EventBus.getDefault().post(new MessageEvent("initdata", this.pagename + "|" + this.param));//通知日报页面刷新
        // Commands 1 and 2 also clear the selday page's last download entry.
        if (i_cmd==1||i_cmd==2) DsClass.getInst().DelPageLastdl("selday","");

    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {
        super.onActivityResultEx(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only picture-picker results are handled here; every other request code is passed
                // on to db.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    JSONArray pics = new JSONArray();

                    for (LocalMedia ls:selectList
                    ) {
                        JSONObject pa = new JSONObject();
                        pa.put("path",ls.getPath());
                        // The time is taken from the EXIF DateTime tag when it is present, with
                        // its first two ':' turned into '-', so 'YYYY:MM:DD hh:mm:ss' becomes
                        // 'YYYY-MM-DD hh:mm:ss'.
                        ExifInterface oldexif = new ExifInterface(ls.getPath());

                        String datatime = oldexif.getAttribute(ExifInterface.TAG_DATETIME);

                        if (datatime!=null) {
                            String datatime2 = datatime.replaceFirst(":", "-");
                            String datatime3 = datatime2.replaceFirst(":", "-");

                            pa.put("time", datatime3);
                        }else {
                            // Without an EXIF time, the file's last-modified time is formatted
                            // instead.
                            File file=new File(ls.getPath());
                            long time =file.lastModified();
                            String formatFileTime = BaseUtil.getFormatTimess(time);
                            pa.put("time", formatFileTime);
                        }

                        pa.put("CompressPath",ls.getCompressPath());

                        // Covers the case where the formatted time was null, since a JSONObject
                        // put with a null value leaves the key unset.
                        if (!pa.has("time")) pa.put("time", HttpUtil.stampToDate(HttpUtil.getTime()));//当前时间

                        pics.put(pa);
                    }
                    UpdataPics(pics);

                    break;
                default:
                    db.onActivityResultEx(requestCode, resultCode, data);
                    break;
            }
        }
    }



    /**
     * The spinner dialog is created once and shown again for each picture; it stays cancelable.
     */
    public void buildProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(swin);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("上传中...");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public void cancelProgressDialog() {
        // Also clears the picture selector's cache directory, whether or not the dialog is
        // showing.
        PictureFileUtils.deleteCacheDirFile(swin);
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void removeObj(JSONArray array, JSONObject object) throws JSONException {
        for(int i = 0;i<array.length();i++){
            if (array.get(i).equals(object)){
                array.remove(i);
            }
        }
    }

    /**
     * Starts one upload for each picture without waiting for the previous one. Each success
     * removes its entry from pics on the UI thread, and when pics becomes empty the page reload,
     * dialog close and success toast follow. A failure reloads and closes straight away, showing
     * the result text.
     */
    private void UpdataPics(JSONArray pics) throws Exception {
         dtname= "dayrep";
        for (int i=0; i < pics.length(); i++) {
            buildProgressDialog();
            JSONObject picitem = new JSONObject();
            JSONObject finalPicitem = pics.getJSONObject(i);
            String picpath = pics.getJSONObject(i).getString("CompressPath");
            File file= new File(picpath);

            // The object key is <session com>/dayrep/<part of _id after '|'>/<MD5 of the
            // compressed file>, so identical file content maps to the same key.
            String covname = DsClass.getInst().d.getJSONObject("session").optString("com") + "/" + dtname + "/" + _id.split("\\|")[1] + "/" + FileUtil.getFileMD5(file);

            // The compressed path is uploaded along with the time worked out in
            // onActivityResultEx.
            OssUpload.getInstance(swin).UploadPicfile(covname, dtname, picpath, _id.split("\\|")[1], pics.getJSONObject(i).getString("time"), new UploadListener() {

                @Override
                public void onUploadComplete(final Boolean success, final String result) {

                    swin.runOnUiThread(new Runnable() {
                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        @Override
                        public void run() {
                            if (success) {
                                try {
                                    removeObj(pics,finalPicitem);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (pics.length()==0){
                                    Sendmess();
                                    cancelProgressDialog();
                                    Toast.makeText(swin, "图片上传成功", Toast.LENGTH_SHORT).show();

                                }
                            } else {
                                swin.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Sendmess();
                                        cancelProgressDialog();
                                        Toast.makeText(swin, result, Toast.LENGTH_SHORT).show();
                                    }


                                });

                            }

                        }
                    });

                }
            });


        }
    }

    /**
     * Sets _status.lastdl to 0 when _status is present, then posts initdata so the current page
     * reloads; any failure is only logged.
     */
    private void Sendmess() {
        PagePara pg = DsClass.getActPara(swin);

        try {
            JSONObject pdt = DsClass.getInst().d.getJSONObject("m").getJSONObject(pg.getPagename()).getJSONObject(pg.getParam());

            if (!pdt.isNull("_status")) pdt.getJSONObject("_status").put("lastdl",0);

            EventBus.getDefault().post(new MessageEvent("initdata",  pg.getPagename()+ "|" + pg.getParam()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
