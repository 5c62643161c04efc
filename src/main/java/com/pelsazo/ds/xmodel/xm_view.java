/*
 * Shows the detail view of one record, whose "_id" has the form "table|number", and hands layout,
 * toolbar actions, the right panel, the bottom bar and other results to the db object loaded for
 * that table. Both init and makedata check db.ReadPower: 0 returns an error through the activity
 * result and closes the activity, and 3 does the same except inside CHImActivity, where only a
 * toast is shown. Images picked under request codes 188 and 189 become JSON entries with a capture
 * time and are uploaded one by one through OssUpload behind a shared progress dialog. Once every
 * upload has succeeded, or as soon as one fails, Sendmess zeroes the page's lastdl and posts an
 * "initdata" event for the page.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.ExifInterface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.performer.Run;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.UploadListener;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.LocaleHelper;
import com.pelsazo.ds.view.BottomBarView;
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

public class xm_view extends base_xm  {

    /**
     * Full record id "table|number"; the part before '|' is the table name (dtname) and the part
     * after is the record number used in messages and upload paths.
     */
    public String _id;
    /**
     * initbar builds its own local title, so this field keeps its default.
     */
    public String stitle="客户视图";
    /**
     * Activity parameters as JSON, read in init; its "name" value is added to the permission error
     * text.
     */
    public JSONObject pjson;


    @Override
    public void init(Activity swin) {
        super.init(swin);
        pjson=DsClass.getActParamJson(swin);

        // Without _id the method returns before dtname, db or dsname are set, and only a toast
        // reports the bad parameter.
        if (pjson.isNull("_id")) {
            Toast.makeText(swin, "view调用参数非法：_id is null", Toast.LENGTH_LONG).show();
            return;
        }
        _id = pjson.optString("_id");
        // For example "customer|123" gives dtname "customer", and dsname later becomes
        // "customerview".
        dtname = _id.split("\\|")[0];
        boolean loaddbbol = Loaddb(dtname);
        // When Loaddb fails, the user is told to view the record on PC and the activity is
        // finished.
        if (!loaddbbol) {
            Toast.makeText(swin, "请在PC端查看", Toast.LENGTH_LONG).show();
            swin.finish();
        }
        // Power 0 sends an "id" and "err" extra back under Run.viewRequestcode; the error text
        // joins the table's display name from "p,db,dt_<table>,nm", the record number, the "name"
        // parameter and a no-permission notice.
        if (db.ReadPower(_id) == 0) {
            try {
                //设置回传数据
                Intent data = swin.getIntent();
                data.putExtra("id",_id);
                data.putExtra("err", DsClass.getInst().SafeGetJsonString("p,db,dt_" + dtname + ",nm") + " ID:" + _id.split("\\|")[1] + pjson.optString("name") + "\n" + "您对该数据没有权限,请找有权限的同事分享数据");
                //处理结果
                swin.setResult(Run.viewRequestcode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            swin.finish();
        }
        dsname = dtname + "view";
    }

    @Override
    public void InitDsParam(JSONObject param) throws JSONException {
        param.put("_id", _id);
    }

    /**
     * One progress dialog is shared by every upload in a batch and is created lazily by
     * buildProgressDialog.
     */
    ProgressDialog progressDialog;

    @Override
    public void makedata(ListViewEx<ObjListItem> lv) throws Exception {
        // db is initialised again and the permission is read again before the view is built, so
        // makedata applies the same checks as init.
        db.init(swin);
        int qx = db.ReadPower(_id);
        if (qx == 0) {
            try {
                //设置回传数据
                Intent data = swin.getIntent();
                data.putExtra("id",_id);
                data.putExtra("err", DsClass.getInst().SafeGetJsonString("p,db,dt_" + dtname + ",nm") + " ID:" + _id.split("\\|")[1] + pjson.optString("name") + "\n" + "您对该数据没有权限,请找有权限的同事分享数据");
                //处理结果
                swin.setResult(Run.viewRequestcode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            swin.finish();
            return;
        }
        // Power 3 adds "or the record doesn't exist" to the message; inside CHImActivity the
        // activity stays open with a toast, and any other activity is finished.
        if (qx == 3) {
            try {
                //设置回传数据
                Intent data = swin.getIntent();
                data.putExtra("id",_id);
                data.putExtra("err", DsClass.getInst().SafeGetJsonString("p,db,dt_" + dtname + ",nm") + " ID:" + _id.split("\\|")[1] + pjson.optString("name") + "\n" + "您对该数据没有权限,请找有权限的同事分享数据或该数据不存在");
                //处理结果
                swin.setResult(Run.viewRequestcode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!swin.getLocalClassName().contains("CHImActivity")) {
                swin.finish();
            } else {
                Toast.makeText(swin, "您对该数据没有权限,请找有权限的同事分享数据或该数据不存在", Toast.LENGTH_LONG).show();
            }
            return;
        }


        // The table definition is loaded from file before BeforeView, and MakeViewCode then fills
        // lv, so this order must be kept.
        DsClass.getInst().dbLoadformFile(_id.split("\\|")[0]);
        db.BeforeView(_id);
        db.MakeViewCode(lv);
        lv.update();
    }

    @Override
    public void lve_onclick(ListViewEx<ObjListItem> lv, String view_click, ObjListItem it, int pos) throws Exception {

    }

    @Override
    public void initbar(ListToolbarView inittoolbar) {
        try {
            // The title is the table's display name; when LocaleHelper.isLanguage() is true,
            // BaseUtil.getResIdWithPinYin maps it to a string resource, and the raw name is kept
            // when no resource is found or reading it fails.
            String stitle = "" + DsClass.getInst().SafeGetJsonString("p,db,dt_" + dtname + ",nm");
            if (LocaleHelper.isLanguage()) {
                int shopnamenId = BaseUtil.getResIdWithPinYin(swin, stitle, "string");
                if (shopnamenId != 0) {
                    try {
                        stitle = swin.getResources().getString(shopnamenId);
                        inittoolbar.setTitle(stitle);
                    } catch (Exception e) {
                        inittoolbar.setTitle(stitle);
                    }
                } else {
                    inittoolbar.setTitle(stitle);
                }
            } else {
                inittoolbar.setTitle(stitle);
            }
            // The share button is added before db's own toolbar actions.
            addShare(inittoolbar);

            db.addBarAct(inittoolbar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addShare(ListToolbarView inittoolbar) {
        String dtname = null;
        try {
            dtname = _id.split("\\|")[0];
            //如果配置了share  就显示分享快捷按钮
            if (DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" + dtname).optJSONObject("def").has("share")) {
                inittoolbar.add("fenxiang1", new Func0() {
                    @Override
                    public void run() throws Exception {
                        PageManage.viewshare.go(swin, "_id=" + _id);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void makeright(LinearLayout llright) throws Exception {
        db.Addright(llright);
    }

    @Override
    public void initBottomBar(BottomBarView inittoolbar) {
        db.addBottomBarAct(inittoolbar);
    }

    @Override
    public void xmdestory() {
        if (db != null) {
            db.dbdestory();
        }
    }

    @Override
    public void DsDownWork(JSONObject jo) throws JSONException {

    }

    @Override
    public void DsUpWork(JSONObject jo) throws JSONException {

    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent options) throws Exception {
        super.onActivityResultEx(requestCode, resultCode, options);
        // Only RESULT_OK is handled, so a cancelled result is dropped even for request codes that
        // db would handle.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList ;
            JSONArray picarr;
            switch (requestCode) {
                // Each picked image becomes {path, time, CompressPath}; an EXIF DateTime like
                // "YYYY:MM:DD hh:mm:ss" has its first two colons replaced, giving "YYYY-MM-DD
                // hh:mm:ss".
                case 188:   //图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(options);
                    picarr=new JSONArray();
                    for (LocalMedia media : selectList) {
                        JSONObject pathjson=new JSONObject();
                        pathjson.put("path",media.getPath());
                        ExifInterface exifInterface = new ExifInterface(media.getPath());
                        String time=exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                        if(time!=null){
                            time=time.replaceFirst(":","-");
                            time=time.replaceFirst(":","-");
                            pathjson.put("time",time);
                        }else {
                            // Without an EXIF time, the file's last-modified time is formatted
                            // through BaseUtil.getFormatTimess.
                            File file = new File(media.getPath());
                            Long lastModified = file.lastModified();
                            String fileLastModifiedTime = BaseUtil.getFormatTimess(lastModified);
                            pathjson.put("time",fileLastModifiedTime);
                        }
                        pathjson.put("CompressPath",media.getCompressPath());
                        if(!pathjson.has("time")){
                            String getTime =HttpUtil.getTime();
                            String TIME= HttpUtil.stampToDate(getTime);
                            pathjson.put("time",TIME);
                        }
                        picarr.put(pathjson);
                    }
                   UpdataPics(picarr);
                    break;
                // Same entry building as for 188, but the upload goes through UpdataPics1, which
                // also names the target field.
                case 189:
                    selectList = PictureSelector.obtainMultipleResult(options);
                    picarr=new JSONArray();
                    for (LocalMedia media : selectList) {
                        JSONObject pathjson=new JSONObject();
                        pathjson.put("path",media.getPath());
                        ExifInterface exifInterface = new ExifInterface(media.getPath());
                        String time=exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                        if(time!=null){
                            time=time.replaceFirst(":","-");
                            time=time.replaceFirst(":","-");
                            pathjson.put("time",time);
                        }else {
                            File file = new File(media.getPath());
                            Long lastModified = file.lastModified();
                            String fileLastModifiedTime =BaseUtil.getFormatTimess(lastModified);
                            pathjson.put("time",fileLastModifiedTime);
                        }
                        pathjson.put("CompressPath",media.getCompressPath());
                        if(!pathjson.has("time")){
                            String getTime =HttpUtil.getTime();
                            String TIME= HttpUtil.stampToDate(getTime);
                            pathjson.put("time",TIME);
                        }
                        picarr.put(pathjson);
                    }
                    UpdataPics1(picarr);
                    break;
                default:
                    // Every other request code is passed on to db.
                    db.onActivityResultEx(requestCode, resultCode, options);
                    break;
            }
        }
    }

    @Override
    public void tempedit(JSONObject nobj, String xiugaiid) throws Exception {
        db.tempedit(nobj, xiugaiid);
    }



    /**
     * One upload is started per entry, all without waiting for each other; the storage key is
     * "<session com>/<table>/<record number>/<MD5 of the compressed file>", so the same file on
     * the same record gives the same key.
     */
    private void UpdataPics(final JSONArray picarr) throws Exception {
        for (int i = 0; i <picarr.length(); i++) {
            buildProgressDialog();
            JSONObject object = new JSONObject();
            final JSONObject finalPicitem = picarr.getJSONObject(i);
            // The compressed copy is what gets hashed and uploaded, not the original path.
            String path = finalPicitem.getString("CompressPath");
            File file = new File(path);
            String md5 = FileUtil.getFileMD5(file);
            String ossstorepath = DsClass.getInst().d.getJSONObject("session").optString("com") + "/" + dtname + "/" + _id.split("\\|")[1] + "/" + md5;
            String filename = ossstorepath;
            OssUpload.getInstance(swin).UploadPicfile(filename, dtname, path, _id.split("\\|")[1], finalPicitem.getString("time"), new UploadListener() {
                @Override
                public void onUploadComplete(final Boolean res, final String objectKey) {
                    // The upload callback may arrive off the main thread, so dialog and toast work
                    // is posted to the UI thread.
                    swin.runOnUiThread(new Runnable() {
                        @Override
                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        public void run() {
                            if (res) {
                                try {
                                    // Each success removes its own entry from picarr, so the array
                                    // becomes empty only once every upload has succeeded, and only
                                    // then is the refresh, dialog close and success toast run.
                                    removeObj(picarr, finalPicitem);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (picarr.length() == 0) {
                                    Sendmess();
                                    cancelProgressDialog();
                                    Toast.makeText(swin, "图片上传成功", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                // A failed upload refreshes the page and closes the dialog at
                                // once, and shows objectKey as the toast text.
                                swin.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Sendmess();
                                        cancelProgressDialog();
                                        Toast.makeText(swin, objectKey, Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }
                        }
                    });
                }
            });
        }

    }

    private void UpdataPics1(final JSONArray picarr) throws Exception {
        for (int i = 0; i <picarr.length(); i++){
            buildProgressDialog();
            JSONObject object = new JSONObject();
            final JSONObject finalPicitem = picarr.getJSONObject(i);
            String path = finalPicitem.getString("CompressPath");
            File file = new File(path);
            String md5 = FileUtil.getFileMD5(file);
            String ossstorepath = DsClass.getInst().d.getJSONObject("session").optString("com") + "/" + dtname + "/" + _id.split("\\|")[1] + "/" + md5;
            String picfiled = "";
            // The target field is "pic" for sendgoods and "voucher_pic" for gathering_note, and
            // empty for any other table.
            if (dtname.equals("sendgoods")) {
                picfiled = "pic";
            } else if (dtname.equals("gathering_note")) {
                picfiled = "voucher_pic";
            }
            String filename = ossstorepath;
            OssUpload.getInstance(swin).UploadPicfile(filename, dtname,picfiled, path, _id.split("\\|")[1], finalPicitem.getString("time"), new UploadListener() {
                @Override
                public void onUploadComplete(final Boolean res, final String objectKey) {
                    swin.runOnUiThread(new Runnable() {
                        @Override
                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        public void run() {
                            if (res) {
                                try {
                                    removeObj(picarr, finalPicitem);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (picarr.length() == 0) {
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
                                        Toast.makeText(swin, objectKey, Toast.LENGTH_SHORT).show();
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
     * JSONArray.remove needs API 19, hence the KITKAT annotation; JSONObject does not override
     * equals, so only the same instance matches.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void removeObj(JSONArray jsonArray, JSONObject jsonObject) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            if (jsonArray.get(i).equals(jsonObject)) {
                jsonArray.remove(i);
            }
        }
    }
    private void Sendmess() {
        // Sets lastdl to 0 in the current page's _status when that object exists, then posts an
        // "initdata" MessageEvent keyed "pagename|param"; any missing JSON level is caught and the
        // event is not posted.
        PagePara pp = DsClass.getActPara(swin);
        try {
            JSONObject pagejson = DsClass.getInst().d.getJSONObject("m").getJSONObject(pp.getPagename()).getJSONObject(pp.getParam());
            if (!pagejson.isNull("_status")) {
                pagejson.getJSONObject("_status").put("lastdl", 0);
            }
            EventBus.getDefault().post(new MessageEvent("initdata", pp.getPagename() + "|" + pp.getParam()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The dialog is built once and reused, and its message and cancelable flag are set again on
     * every call before it is shown.
     */
    public void  buildProgressDialog(){
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(swin);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        }
        progressDialog.setMessage("上传中...");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public void cancelProgressDialog(){
        // The picker's cache files are deleted on both the success and the failure path before the
        // dialog is dismissed.
        PictureFileUtils.deleteCacheDirFile(swin);
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void afterInitData() {
        // After the data is loaded, and again on resume, control passes to db.
        db.afterInitViewData(swin);
    }

    @Override
    public void onResumeEx() throws Exception {
        db.onResumeEx();
    }

}
