/*
 * Builds the monthly report page for the owner and month given in the activity parameters, and
 * handles submitting it and attaching photos. makedata reads the page's "dayrep" index. When its
 * "cc" is 1, the second part of its "fl" names the report record in "ds", whose data fills the
 * evaluation, summary, plan, copy-to, reply and attachment rows. tempedit stores the edited values
 * under the page's "_p,_b" as "data" and posts "initdata"; afterInitData removes that entry again.
 * Photos picked by the user return through onActivityResultEx and are uploaded with OssUpload.
 * After that, the page's "lastdl" is reset and "initdata" is posted again.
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

public class xm_monthrep extends base_xm {
    /**
     * These fields hold the values set when this instance was initialised.
     * Toolbar and upload callbacks read them.
     */
    Activity swin;
    String pagename, param;
    public xm_monthrep() {
        super();
    }

    /**
     * Set by makedata from the second part of "fl". UpdataPics uses the part after "|" as the
     * upload folder, so with _id "dayrep|42" files go under ".../dayrep/42/". Upload needs
     * makedata to have run first.
     */
    String _id;

    @Override
    public void init(Activity aitm) {
        super.init(aitm);
        swin = aitm;
        dsname = "monthrep";
        PagePara para = DsClass.getActPara(swin);
        pagename = para.getPagename();
        param = para.getParam();
        useDN = false;
        useUP = true;
    }

    @Override
    public void InitDsParam(JSONObject dsParamJson) throws JSONException {
        // owner and sel come straight from the activity parameters; initbar reads them again for
        // the title.
        JSONObject actParamJson = DsClass.getActParamJson(swin);
        dsParamJson.put("owner", actParamJson.optString("owner"));
        dsParamJson.put("sel", actParamJson.optString("sel"));
    }

    @Override
    public void afterInitData() {
        try {
            // Dropping the "data" payload that tempedit placed under _p,_b keeps it from staying
            // in the page data after the load.
            JSONObject dsub = DsClass.getInst().SafeGetJson("m," + pagename + "," + param + ",_p,_b");
            if (dsub.has("data"))
                dsub.remove("data");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> lv) throws Exception {
        JSONObject temp = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param);
        // When "cc" is 1, "fl" holds one record key after its colon: "k:dayrep|42" gives
        // "dayrep|42". Otherwise the evaluation row gets a new empty object with show 0.
        JSONObject dataindex = temp.optJSONObject("dayrep");
        this.lve = lv;
        String dtid = "";
        int show = 0;
        //月报评语
        if (dataindex.optInt("cc") == 1) {
            String i0 = dataindex.optString("fl").split(":")[1];
            temp = DsClass.getInst().d.getJSONObject("ds").getJSONObject(i0).getJSONObject("_d");
            dtid = i0;
            show = 1;
        } else {
            temp = new JSONObject();
        }
        // When a record exists, temp is that record's own "_d" object, so show and type are
        // written into the shared data.
        temp.put("show", show);
        temp.put("type", 2);
        lv.add(new ObjListItem("rb_zwpj", true, temp, "", "", ""));

        // Summary and plan rows appear only when a record exists.
        if (!"".equals(dtid)) {
            AddFieldView(dtid, "zj");
            AddFieldView(dtid, "jh");
        }
        //加入抄送数据
        try {
            JSONObject copyto = new JSONObject();
            copyto.put("copyto_type", "月报抄送");
            // The copy-to value comes from the record's "_v", or is empty when there is no record;
            // a failure here skips only this row.
            copyto.put("copyto", "".equals(dtid) ? "" : DsClass.getInst().d.optJSONObject("ds").optJSONObject(dtid).optJSONObject("_v").optString("copyto"));
            lve.add(new ObjListItem("rb_copyto", false, copyto, "", "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The index is read again because temp was replaced above.
        dataindex = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param).optJSONObject("dayrep");
        if (dataindex.optInt("cc") == 1) {
            String i0 = dataindex.optString("fl").split(":")[1];
            JSONObject i = DsClass.getInst().d.getJSONObject("ds").getJSONObject(i0).getJSONObject("_i");
            // The reply row is shown only for a status above 0.
            if (i.optInt("status") > 0)
                lv.add(new ObjListItem("rb_hf", true, i, "", "", ""));

            // ribao_id_refresh limits ReflushData for the record to one call per instance, however
            // often makedata runs.
            if (!ribao_id_refresh) {
                ribao_id_refresh = true;
                try {
                    DsClass.getInst().ReflushData(i0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // This check ignores "cc": any "fl" containing a colon sets _id and adds the attachment
        // and picture views.
        String[] aarr = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param).optJSONObject("dayrep").optString("fl").split(":");
        if (aarr.length > 1) {
            _id = aarr[1];
            AddAppendixAndPicView(_id);
        }
        // The "end" row always comes last, then the list is redrawn.
        lv.add(new ObjListItem("end", false, new JSONObject(), "", "", ""));
        lv.update();
    }

    /**
     * Builds one display row for field key of record id. The table comes from the part of id
     * before "|", so "dayrep|42" reads "p,db,dt_dayrep". The zj and jh labels are overwritten in
     * that shared fs object first. The row type "fs_show_<en>" comes from the function definition
     * found for the field's "fs" name.
     */
    public void AddFieldView(String id, String key) {
        try {
            // dbnull is wrapped as " ,a,b," so searching for ",key," matches whole names only. The
            // leading space keeps every match index at 1 or more, so "> 0" still finds the first
            // name: "zj,jh" becomes " ,zj,jh,", ",zj," is found at 1, and isnull is true.
            String dbnull = " ," + DsClass.getInst().SafeGetJsonString("p,db,dt_" + id.split("\\|")[0] + ",dbnull") + ",";
            JSONObject fs = DsClass.getInst().SafeGetJson("p,db,dt_" + id.split("\\|")[0] + ",fs");
            fs.getJSONObject("zj").put("cn", "本月总结");
            fs.getJSONObject("jh").put("cn", "下月计划");
            String fscn = fs.getJSONObject(key).getString("fs");
            FsDef fd = FsClass.getInst().GetFuncNameByFSCN(fscn);
            JSONObject d = new JSONObject();
            d.put("_id", id);
            d.put("cn", fs.getJSONObject(key).getString("cn"));
            d.put("en", key);
            d.put(key, DsClass.getInst().d.optJSONObject("ds").optJSONObject(id).optJSONObject("_d").optString(key));
            d.put("fscn", fs.getJSONObject(key).getString("fs"));
            d.put("fsen", fd.getEn());
            d.put("fsv", FsClass.getInst().initFsv(fs.getJSONObject(key).getString("fsv")));
            if (dbnull.indexOf(("," + key + ",")) > 0)
                d.put("isnull", true);
            else
                d.put("isnull", false);

            lve.add(new ObjListItem("fs_show_" + fd.getEn(), false, d, fd.getC_pn(), fd.getC_param(), ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void lve_onclick(String key, ObjListItem ls) throws Exception {

    }

    @Override
    public void initbar(ListToolbarView tb) {
        JSONObject para = DsClass.getActParamJson(swin);
        String owner = para.optString("owner");
        JSONObject pr = null;
        try {
            pr = DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("pr");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The title is the owner's name from the "pr" map (empty when absent) plus the month: the
        // second part of sel, parsed as an int, so "03" shows as 3. sel must contain "-" or this
        // throws.
        tb.setTitle((pr != null && !pr.isNull(owner) ? pr.optString(owner) : "") + " " + Integer.parseInt(para.optString("sel").split("-")[1]) + "月月报");
        try {
            JSONObject dataindex = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param).optJSONObject("dayrep");
            // With a record whose "_d" status is 0, "Submit" posts "editok" with num=2 and status
            // 3. With any other status, no button is added. With no record, the button only shows
            // a toast.
            if (dataindex.optInt("cc") == 1) {
                String i0 = dataindex.optString("fl").split(":")[1];
                int status = DsClass.getInst().d.getJSONObject("ds").getJSONObject(i0).getJSONObject("_d").optInt("status");
                if (status == 0)
                    tb.addButton("提交", new Func0() {
                        @Override
                        public void run() throws Exception {
                            EventBus.getDefault().post(new MessageEvent("editok", pagename + "|" + param, "num=2", new JSONObject().put("status", 3)));
                        }
                    });
            } else {
                tb.addButton("提交", new Func0() {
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
    public void tempedit(final JSONObject _u, String scmd) throws Exception {
        // Each of zj, jh, hf and copyto becomes "" when absent from _u; the whole payload replaces
        // any earlier "data" entry.
        int cmd = Integer.parseInt(scmd);
        JSONObject dsub = DsClass.getInst().SafeGetJson("m," + pagename + "," + param + ",_p,_b");
        JSONObject d = new JSONObject();
        d.put("cmd", cmd);
        d.put("zj", _u.optString("zj"));
        d.put("jh", _u.optString("jh"));
        d.put("hf", _u.optString("hf"));
        d.put("copyto", _u.optString("copyto"));
        dsub.put("data", d);
        //删除原有的进度标记
        DsClass.getInst().DelPageLastdl(pagename, param);
        //刷新数据
        EventBus.getDefault().post(new MessageEvent("initdata", pagename + "|" + param));
        // Commands 1 and 2 also clear the marker of the "selweek" page with "type=2".
        if (cmd == 1 || cmd == 2)
            DsClass.getInst().DelPageLastdl("selweek", "type=2");

    }

    @Override
    public void DsUpWork(JSONObject json) throws JSONException {

    }

    @Override
    public void DsDownWork(JSONObject json) throws JSONException {

    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {
        super.onActivityResultEx(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Picker results are uploaded; any other request
        // code is passed to db.onActivityResultEx.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case PictureConfig.CHOOSE_REQUEST: // 结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    JSONArray picarr = new JSONArray();

                    for (LocalMedia m : selectList) {
                        JSONObject o = new JSONObject();
                        o.put("path", m.getPath());
                        // EXIF TAG_DATETIME uses colons in the date as well as the time; replacing
                        // the first two turns "yyyy:MM:dd HH:mm:ss" into "yyyy-MM-dd HH:mm:ss".
                        // Without EXIF, the file's modification time is formatted instead.
                        ExifInterface exifInterface = new ExifInterface(m.getPath());
                        String uptime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                        if (uptime != null) {
                            uptime = uptime.replaceFirst(":", "-").replaceFirst(":", "-");
                        } else {
                            long Modified = new File(m.getPath()).lastModified();
                            uptime = BaseUtil.getFormatTimess(Modified);
                        }

                        o.put("time", uptime);
                        o.put("CompressPath", m.getCompressPath());
                        if (!o.has("time")) {
                            String _fstarttime = HttpUtil.stampToDate(HttpUtil.getTime());
                            o.put("time", _fstarttime);
                        }
                        picarr.put(o);
                    }
                    UpdataPics(picarr);
                    break;
                default:
                    db.onActivityResultEx(requestCode, resultCode, data);
                    break;
            }
        }
    }

    ProgressDialog progressDialog;

    /**
     * One dialog is created lazily and reused; each call sets its message and shows it again.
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
        // This also empties the picture selector's cache, which holds the compressed files that
        // were uploaded.
        PictureFileUtils.deleteCacheDirFile(swin);//清空缓存
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void removeObj(JSONArray data, JSONObject obj) throws JSONException {
        for (int i = 0; i < data.length(); i++) {
            if (data.get(i).equals(obj)) {
                data.remove(i);
            }
        }
    }

    /**
     * Resetting "_status.lastdl" to 0, when present, comes before the "initdata" post for the
     * current page.
     */
    private void Sendmess() {
        PagePara para = DsClass.getActPara(swin);
        try {
            final JSONObject allpage = DsClass.getInst().d.getJSONObject("m").getJSONObject(para.getPagename());
            JSONObject temp = allpage.getJSONObject(para.getParam());
            if (!temp.isNull("_status"))
                temp.getJSONObject("_status").put("lastdl", 0);
            EventBus.getDefault().post(new MessageEvent("initdata", para.getPagename() + "|" + para.getParam()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guards the single ReflushData call in makedata.
     */
    public boolean ribao_id_refresh = false;

    /**
     * Each picked photo gets its own upload, named "<session com>/dayrep/<_id suffix>/<MD5 of
     * compressed file>", so the same file always maps to the same name. Callbacks run on the UI
     * thread. A success removes the item, and the page is reloaded once picarr is empty. A failure
     * reloads and shows result at once, even while other uploads may still run.
     */
    private void UpdataPics(final JSONArray picarr) throws Exception {
        OssUpload ossupload;
        dtname = "dayrep";
        for (int i = 0; i < picarr.length(); i++) {
            buildProgressDialog();
            new JSONObject();
            final JSONObject finalPicitem = picarr.getJSONObject(i);
            String compressPath = finalPicitem.getString("CompressPath");
            //文件名称
            String remoteFile = DsClass.getInst().d.getJSONObject("session").optString("com") + "/" + dtname + "/" + _id.split("\\|")[1] + "/" + FileUtil.getFileMD5(new File(compressPath));
            //获取OSS上传实例
            ossupload = OssUpload.getInstance(swin);
            ossupload.UploadPicfile(remoteFile, dtname, compressPath, _id.split("\\|")[1], finalPicitem.getString("time"), new UploadListener() {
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
