/*
 * Shows the detail view for a record cached under ds.<_id> and uploads camera photos for it.
 * MakeViewCode adds AddWarning items and a status header taken from _v, then a fixed sequence of
 * fields, with wqgd_id included only when its _d value is positive, then attachments and an end
 * marker. When a result arrives with KUGUANCAMERA_REQUEST_CODE, onActivityResultEx builds one
 * timestamped entry per returned path, and UpdataPics starts an OssUpload for each. Callbacks run
 * on the UI thread and remove finished entries from the shared array; when the array is empty, or
 * when an upload fails, Sendmess zeroes the page's lastdl and posts an initdata event.
 */
package com.pelsazo.ds.db;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.ExifInterface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.UploadListener;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.url2hashmap;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.zzbplus.util.FileUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

/**
 * 出库单
 */

public class op_libout extends db_base {
    @Override
    public void init(Activity swin) {
        super.init(swin);
    }

    @Override
    public JSONObject GetList_O(String version) {
        JSONObject out = new JSONObject();
        try {

            JSONObject cacher = DsClass.getInst().d.getJSONObject("ds").getJSONObject(version);
            JSONObject cacher_i = cacher.getJSONObject("_i");
            JSONObject cacher_d = cacher.getJSONObject("_d");
            // Here "2" maps to rectangle_green; "0", a missing status and any unknown value give
            // rectangle_grey, and "1" gives rectangle_lightbule. If _i or _d is missing, the
            // method throws before the switch and out stays empty.
            switch ( cacher_d.optString("status")){
                case "0":
                    out.put("stc1","rectangle_grey");
                    break;
                case "1":
                    out.put("stc1","rectangle_lightbule");
                    break;
                case "2":
                    out.put("stc1","rectangle_green");
                    break;
                default:
                    out.put("stc1","rectangle_grey");
                    break;
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
        return out;
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) {

        // Stored on the instance so base class helpers add their items to this list.
        this.lve = lve;

        JSONObject pjson = DsClass.getActParamJson(swin);   //获得数据类参数json对象
        JSONObject vdef = new JSONObject();
        JSONObject url1 = new JSONObject();
        JSONObject pdef = new JSONObject();
        // Stays null when _id is absent; the wqgd_id check below then throws into its own catch
        // and that field is skipped.
        String id = null;
        try {
            id = pjson.getString("_id");
            AddWarning(id);
            JSONObject cacher_v = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_v");
            JSONObject cacher_i = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_i");
            // The header's data is key=value pairs joined by ';', for example "name=T;status=1".
            // getString makes a missing title or status throw, which drops the header but not the
            // fields added after this block.
            AddBindObj("basetext_status1","name="+cacher_v.getString("title")+";status="+cacher_v.getString("status"),"","","");
        } catch (Exception e) {
            e.printStackTrace();
        }


        AddFieldView("cu_id");
        try {
            // optInt gives 0 for a missing or non-numeric wqgd_id, so only a positive number adds
            // the field.
            if ((DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_d")).optInt("wqgd_id") > 0) {
                AddFieldView("wqgd_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AddFieldView("co_id");
        AddFieldView("date");
        AddFieldView("lib");
        AddFieldView("co_number");

        AddFieldView("rtn_id");
        AddFieldView("vitem");
        AddFieldView("who");

        AddFieldView("rwho");

        AddFieldView("memo");

        // Attachments follow all the fields, and the end marker is added after them.
        AddAppendixAndPicView();

        AddBindObj("end", "", "", "", "");
    }

    private JSONObject getParamJson(){
        PagePara pp = DsClass.getActPara(swin);
        String parastr = pp.getParam();
        url2hashmap url2hashmap = new url2hashmap();
        JSONObject ura = url2hashmap.paramtojson(parastr);
        return ura;
    }


    @Override
    public void  onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {
        // The base handler always runs first; only the camera request code is handled further
        // here.
        super.onActivityResultEx(requestCode,resultCode,data);
        if (requestCode == KUGUANCAMERA_REQUEST_CODE) {
            // The "data" extra is read as a JSON array string of file paths.
            JSONArray files = new JSONArray(data.getStringExtra("data"));
            JSONArray fjson = new JSONArray();
            for (int i = 0; i < files.length(); i++) {
                JSONObject cv = new JSONObject();
                cv.put("path", files.optString(i));
                ExifInterface exifInterface = new ExifInterface(files.optString(i));
                // TAG_DATETIME has the form "Y:M:D h:m:s"; replacing the first two colons below
                // gives "Y-M-D h:m:s", and the file's lastModified time is used when the tag is
                // missing.
                String s1 = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                // 如果没有这个Tag就默认为当前文件被修改的时间

                cv.put("time",(s1 != null ? s1.replaceFirst(":","-").replaceFirst(":","-") : BaseUtil.getFormatTimess(new File(files.optString(i)).lastModified())));

                // The returned path itself is used as CompressPath, so that file is the one
                // uploaded.
                String CompressPath = files.optString(i);

                cv.put("CompressPath",CompressPath);
                // org.json's put removes the key when given null, so this current-time fallback
                // covers a null time chosen above.
                if (!cv.has("time")) {
                    cv.put("time", HttpUtil.stampToDate(HttpUtil.getTime()));
                }

                fjson.put(cv);
            }
            String smp = dtname;
            // The part of _id after the first '|' becomes sys, for example "lib|42" gives "42"; an
            // _id without '|' makes index 1 out of range and throws.
            String ndum_upfileid = DsClass.getActParamJson(swin).optString("_id").split("\\|")[1];
            // dtname, the base class field, is passed as com.
            UpdataPics(smp, ndum_upfileid, fjson);
        }
    }

    private void UpdataPics(String com, String sys, final JSONArray files) throws Exception {
        // One dialog serves every upload in the loop; repeated show() calls act on that one
        // dialog.
        final ProgressDialog progressdialog = new ProgressDialog(swin);
        progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        for (int i = 0; i < files.length(); i++) {
            progressdialog.setMessage("上传中...");
            progressdialog.setCancelable(true);
            progressdialog.show();
            final JSONObject entry = files.getJSONObject(i);
            final String file = entry.getString("CompressPath");
            // The upload key is session com / com / sys / MD5 of the file, so the same bytes
            // always yield the same key.
            String ndms = DsClass.getInst().d.getJSONObject("session").optString(("com")) + "/" + com + "/" + sys + "/" + FileUtil.getFileMD5(new File(file));
            OssUpload ossUpload = OssUpload.getInstance(swin);
            // Each upload is started without waiting for the previous one, so completions can come
            // back in any order.
            ossUpload.UploadPicfile(ndms, com, file, sys, entry.getString("time"), new UploadListener() {
                @Override
                public void onUploadComplete(final Boolean isComplete, final String url) {
                    // Moves the completion handling to the UI thread, since the dialog and Toast
                    // are touched here.
                    swin.runOnUiThread(new Runnable() {
                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        @Override
                        public void run() {
                            if (isComplete) {
                                try {
                                    // The entry is removed from the shared array; JSONObject uses
                                    // identity equality, so only this exact entry matches, and the
                                    // array length becomes the count of uploads not yet
                                    // successful.
                                    removeObj(files, entry);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Only the success that leaves the array empty closes the dialog,
                                // refreshes and shows the success toast; with two files, the
                                // second success does this.
                                if (files.length()==0){
                                    if (progressdialog != null && progressdialog.isShowing()) {
                                        progressdialog.dismiss();
                                    }
                                    Sendmess();
                                    Toast.makeText(swin, "图片上传成功", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A failure closes the dialog and refreshes immediately without
                                // waiting for other uploads, and url holds the text for the toast.
                                swin.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (progressdialog != null && progressdialog.isShowing()) {
                                            progressdialog.dismiss();
                                        }
                                        Sendmess();
                                        Toast.makeText(swin, url, Toast.LENGTH_SHORT).show();
                                    }
                                });


                            }
                        }
                    });
                }
            });
        }
    }

    private void removeObj(JSONArray files, JSONObject path) throws JSONException {
        for (int i = 0; i < files.length(); i++) {
            if (files.get(i).equals(path)) {
                files.remove(i);
            }
        }
    }

    private void Sendmess() {
        PagePara pp = DsClass.getActPara(swin);
        try {
            // A missing m, page or param entry throws here, and the catch then skips posting the
            // event.
            JSONObject ur = DsClass.getInst().d.getJSONObject("m").getJSONObject(pp.getPagename()).getJSONObject(pp.getParam());
            if (!ur.isNull("_status")) {
                // Zeroed only when _status exists; the initdata event is posted regardless.
                ur.getJSONObject("_status").put("lastdl", 0);
            }
            // Listeners get pagename and param joined by '|' as the event payload.
            EventBus.getDefault().post(new MessageEvent("initdata", pp.getPagename() + "|" + pp.getParam()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void BeforeView(String beforelist_obj) throws Exception {

    }
}
