/*
 * Builds the rows of a weekly report page from the cached page under m, pagename, param, whose
 * dayrep entry tells through cc and fl whether a stored report record exists and what its id is.
 * makedata lays out the evaluation, summary, plan, copy-to, reply and attachment rows, and initbar
 * sets the week title and the submit button. tempedit stages edited values under _p,_b for the
 * next load, and afterInitData clears them afterwards. Pictures chosen in the picker are uploaded
 * one by one, and the page is refreshed once all of them succeed or one fails.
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

public class xm_weekrep extends base_xm {
    String pagename;
    String param;
    Activity swin;
    ProgressDialog progressDialog;
    /**
     * Set on the first makedata call that finds a record, so ReflushData runs once per instance
     * although makedata runs again after each reload.
     */
    public boolean ribao_id_refresh = false;

    @Override
    public void init(Activity swin) {
        super.init(swin);
        this.swin = swin;
        dsname = "weekrep";
        PagePara pp = DsClass.getActPara(swin);
        pagename = pp.getPagename();
        param = pp.getParam();
        useDN = false;
        useUP = true;
    }

    @Override
    public void InitDsParam(JSONObject param) throws JSONException {
        // Keys absent from the activity's parameter JSON are sent as empty strings, since
        // optString is used.
        JSONObject jsn = DsClass.getActParamJson(swin);
        param.put("owner", jsn.optString("owner"));
        param.put("day", jsn.optString("day"));
        param.put("sel", jsn.optString("sel"));
    }

    @Override
    public void DsDownWork(JSONObject md) throws JSONException {
    }

    @Override
    public void DsUpWork(JSONObject md) throws JSONException {
    }

    @Override
    public void afterInitData() {

        try {
            // Drops the data that tempedit stored under _p,_b once the load has used it; any
            // failure is only printed.
            JSONObject page = DsClass.getInst().SafeGetJson("m," + pagename + "," + param + ",_p,_b");
            if (page.has("data")) {
                page.remove("data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    String _id;

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
        JSONObject page = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param);
        JSONObject ds_o = page.optJSONObject("dayrep");

        this.lve = lve;
        JSONObject ds_d;
        String dsid = "";
        boolean _show_status = false;
        // fl holds prefix:id only when cc is 1; for example, fl "a:t|5" gives dsid "t|5", whose _d
        // feeds the evaluation row with show 1. Without a record, an empty object with show 0 is
        // used and no field rows follow.
        if (ds_o.optInt("cc") == 1) {
            dsid = ds_o.optString("fl").split(":")[1];
            ds_d = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dsid).getJSONObject("_d");
            _show_status = true;
        } else {
            ds_d = new JSONObject();
        }
        ds_d.put("show", _show_status ? 1 : 0);
        ds_d.put("type", 1);

        lve.add(new ObjListItem("rb_zwpj", true, ds_d, "", "", ""));
        //初始化其他字段
        if (!"".equals(dsid)) {
            // The summary (zj) and plan (jh) rows need a record id, because AddFieldView reads
            // their definitions and values through it.
            AddFieldView(dsid, "zj");
            AddFieldView(dsid, "jh");
        }
        //初始化抄送
        try {
            JSONObject json = new JSONObject();
            json.put("copyto_type", "周报抄送");
            // If any lookup fails, the exception is caught and no copy-to row is added.
            json.put("copyto", "".equals(dsid) ? "" : DsClass.getInst().d.optJSONObject("ds").optJSONObject(dsid).optJSONObject("_v").optString("copyto"));
            lve.add(new ObjListItem("rb_copyto", false, json, "", "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject dayrep = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param).optJSONObject("dayrep");
        if (dayrep.optInt("cc") == 1) {
            String _dsid = dayrep.optString("fl").split(":")[1];
            JSONObject _i = DsClass.getInst().d.getJSONObject("ds").getJSONObject(_dsid).getJSONObject("_i");
            if (_i.optInt("status") > 0) {
                lve.add(new ObjListItem("rb_hf", true, _i, "", "", ""));
            }
            // A ReflushData failure is printed and the flag stays set, so it is not retried.
            if (!ribao_id_refresh) {
                ribao_id_refresh = true;
                try {
                    DsClass.getInst().ReflushData(_dsid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // An fl without a colon splits into one element, so _id and the attachment views are set
        // only when an id follows the colon.
        String loc[] = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param).optJSONObject("dayrep").optString("fl").split(":");
        if (loc.length > 1) {
            _id = loc[1];
            AddAppendixAndPicView(_id);
        }
        lve.add(new ObjListItem("end", false, new JSONObject(), "", "", ""));

        lve.update();
    }

    /**
     * Builds one field row: the field definitions (fs) and the comma list of fields that may be
     * empty (dbnull) sit under p,db,dt_ plus the part of ds_id before "|". FsClass maps the
     * field's type name to an FsDef whose en picks the row type fs_show_<en>. A missing piece
     * throws, is printed, and the row is skipped.
     */
    public void AddFieldView(String ds_id, String fs) {
        try {
            // Wrapping the list as " ," + list + "," lets indexOf match the first and last
            // entries, and the leading space keeps each match above index 0: "zj,jh" becomes "
            // ,zj,jh,", where ",zj," is found at 1, so isnull is true.
            String db_null = " ," + DsClass.getInst().SafeGetJsonString("p,db,dt_" + ds_id.split("\\|")[0] + ",dbnull") + ",";
            JSONObject fsitem = DsClass.getInst().SafeGetJson("p,db,dt_" + ds_id.split("\\|")[0] + ",fs");
            // Both labels are overwritten whichever field is added, so the definitions must
            // contain zj and jh, or getJSONObject throws.
            fsitem.getJSONObject("zj").put("cn", "本周总结");
            fsitem.getJSONObject("jh").put("cn", "下周计划");
            FsDef fd = FsClass.getInst().GetFuncNameByFSCN(fsitem.getJSONObject(fs).getString("fs"));
            JSONObject item = new JSONObject();
            item.put("_id", ds_id);
            item.put("cn", fsitem.getJSONObject(fs).getString("cn"));
            item.put("en", fs);
            item.put(fs, DsClass.getInst().d.optJSONObject("ds").optJSONObject(ds_id).optJSONObject("_d").optString(fs));
            item.put("fscn", fsitem.getJSONObject(fs).getString("fs"));
            item.put("fsen", fd.getEn());
            item.put("fsv", FsClass.getInst().initFsv(fsitem.getJSONObject(fs).getString("fsv")));
            if (db_null.indexOf("," + fs + ",") > 0) {
                item.put("isnull", true);
            } else {
                item.put("isnull", false);
            }
            lve.add(new ObjListItem("fs_show_" + fd.getEn(), false, item, fd.getC_pn(), fd.getC_param(), ""));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void lve_onclick(String tag, ObjListItem item) throws Exception {
    }

    /**
     * Submit posts editok with num=2 and status 3 only when a record exists with _d status 0.
     * Without a record, it only shows a toast asking for the self-evaluation first. A record with
     * another status gets no button.
     */
    @Override
    public void initbar(ListToolbarView bar) {
        //设置标题
        try {
            JSONObject page = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param);
            bar.setTitle("周报(" + page.optJSONObject("day").optString("s") + " ~ " + page.optJSONObject("day").optString("e") + ")");
            JSONObject ds_o = page.optJSONObject("dayrep");
            if (ds_o.optInt("cc") == 1) {
                String dsid = ds_o.optString("fl").split(":")[1];
                JSONObject ds_d = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dsid).getJSONObject("_d");
                if (ds_d.optInt("status") == 0) {
                    //右上角按钮
                    bar.addButton("提交", new Func0() {
                        @Override
                        public void run() throws Exception {
                            EventBus.getDefault().post(new MessageEvent("editok", pagename + "|" + param, "num=" + 2, new JSONObject().put("status", 3)));
                        }
                    });
                }
            } else {
                //右上角按钮
                bar.addButton("提交", new Func0() {
                    @Override
                    public void run() throws Exception {

                        Toast.makeText(swin, "请先输入自我评价", Toast.LENGTH_LONG).show();
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void tempedit(JSONObject jsn, String cmd) throws Exception {
        // cmd must be an integer string; otherwise parseInt throws before anything is staged.
        int c = Integer.parseInt(cmd);

        // The edited fields go under _p,_b as data, and missing keys become empty strings. The
        // page's last-download mark is cleared before initdata is posted.
        JSONObject page = DsClass.getInst().SafeGetJson("m," + pagename + "," + param + ",_p,_b");
        JSONObject data = new JSONObject();
        data.put("cmd", c);
        data.put("zj", jsn.optString("zj"));
        data.put("jh", jsn.optString("jh"));
        data.put("hf", jsn.optString("hf"));
        data.put("copyto",jsn.optString("copyto"));

        page.put("data", data);
        DsClass.getInst().DelPageLastdl(pagename, param);
        EventBus.getDefault().post(new MessageEvent("initdata", pagename + "|" + param));

        //保存和提交后让选周页面重新加载
        if (c == 1 || c == 2) {
            DsClass.getInst().DelPageLastdl("selweek", "type=1");
        }
    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {

        // Only RESULT_OK is handled. Picker results become an upload list, and other request codes
        // go to db.
        super.onActivityResultEx(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    JSONArray ja = new JSONArray();
                    for (LocalMedia file : selectList) {
                        JSONObject jo = new JSONObject();
                        jo.put("path", file.getPath());
                        // 取得图片EXIF
                        ExifInterface exifInterface = new ExifInterface(file.getPath());
                        String date = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                        if (date != null) {
                            date = date.replaceFirst(":", "-").replaceFirst(":", "-");
                        } else {//没有EXIF时间时用文件修改时间
                            // Without an EXIF time, the file's last-modified time is used.
                            File file2 = new File(file.getPath());
                            Long time = file2.lastModified();
                            date = BaseUtil.getFormatTimess(time);
                        }
                        jo.put("time", date);
                        jo.put("CompressPath", file.getCompressPath());
                        if (!jo.has("time")) {
                            jo.put("time", HttpUtil.stampToDate(HttpUtil.getTime()));
                        }
                        ja.put(jo);
                    }
                    UpdataPics(ja);
                    break;
                default:
                    db.onActivityResultEx(requestCode, resultCode, data);
                    break;
            }
        }

    }

    //显示进度条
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
        PictureFileUtils.deleteCacheDirFile(swin);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)

    private void removeObj(JSONArray jsonArray, JSONObject obj) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            if (jsonArray.get(i).equals(obj)) {
                jsonArray.remove(i);
            }
        }
    }

    /**
     * Resets lastdl in the current page's _status to 0, when present, before posting initdata.
     */
    private void Sendmess() {
        PagePara pp = DsClass.getActPara(swin);
        try {
            JSONObject page = DsClass.getInst().d.getJSONObject("m").getJSONObject(pp.getPagename()).getJSONObject(pp.getParam());
            if (!page.isNull("_status")) {
                page.getJSONObject("_status").put("lastdl", 0);
            }
            EventBus.getDefault().post(new MessageEvent("initdata", pp.getPagename() + "|" + pp.getParam()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts every upload at once and uses picarr as the pending count. Each successful callback,
     * run on the UI thread, removes its item, and an empty picarr triggers refresh, dialog close
     * and a toast. A failure does the same at once with the returned message, even while others
     * still run.
     */
    private void UpdataPics(final JSONArray picarr) throws Exception {

        dtname = "dayrep";
        for (int i = 0; i < picarr.length(); i++) {
            buildProgressDialog();
            JSONObject picitem = new JSONObject();
            JSONObject finalPicitem = picarr.getJSONObject(i);
            String compath = finalPicitem.getString("CompressPath");
            // With session com "c" and _id "t|5", the object name is c/dayrep/5/ followed by the
            // compressed file's MD5.
            String name = DsClass.getInst().d.getJSONObject("session").optString("com") + "/" + dtname + "/" + _id.split("\\|")[1] + "/" + FileUtil.getFileMD5(new File(compath));
            OssUpload.getInstance(swin).UploadPicfile(name, dtname, compath, _id.split("\\|")[1], finalPicitem.getString("time"), new UploadListener() {
                @Override
                public void onUploadComplete(final Boolean success, final String result) {
                    swin.runOnUiThread(new Runnable() {
                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        @Override
                        public void run() {
                            if (success) {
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


}
