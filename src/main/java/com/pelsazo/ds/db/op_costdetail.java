/*
 * Customizes the shared db_base record handling for cost detail records kept in the global DsClass
 * data tree. GetList_O turns a record's aprv_status into a background style name for its list row.
 * BeforeView rewrites the cu_id lookup in the shared dt_costdetail definition, and MakeViewCode
 * then builds the detail view, adding the approval history only for users with the approval
 * permission. The list toolbar gains an invoice icon that checks storage and camera permissions
 * and opens the photo picker. afterEdit uploads any image path found under "temp.fapiao" and
 * clears that key once the upload reports back.
 */
package com.pelsazo.ds.db;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.ExifInterface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.activity.performer.Run;
import com.pelsazo.ds.activity.photopicker.PhotoPickerActivity;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.UploadListener;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.power_class;
import com.pelsazo.ds.url2hashmap;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.zzbplus.util.FileUtil;

import java.io.File;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class op_costdetail extends db_base{
    @Override
    public void init(Activity activity){
        super.init(activity);
    }

    @Override
    public JSONObject GetList_O(String idx) {
        JSONObject d_i = new JSONObject();
        try
        {
            JSONObject dsitem=DsClass.getInst().d.getJSONObject("ds").getJSONObject(idx);
            dsitem.getJSONObject("_i");
            // optString turns an absent aprv_status into a value that matches no case, so it falls
            // to the grey default.
            switch (dsitem.getJSONObject("_d").optString("aprv_status"))
            {
                case "1":
                    d_i.put("stc1", "rectangle_grey");
                    break;
                case "2":
                    d_i.put("stc1", "rectangle_lightbule");
                    break;
                case "3":
                    d_i.put("stc1", "rectangle_blue");
                    break;
                case "4":
                    d_i.put("stc1", "rectangle_green");
                    break;
                case "5":
                    d_i.put("stc1", "rectangle_red");
                    break;
                case "0":
                    d_i.put("stc1", "rectangle_grey");
                    break;
                default:
                    d_i.put("stc1", "rectangle_grey");
                    break;
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return d_i;
    }
    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> ex) {
        this.lve = ex;

        JSONObject pj = DsClass.getActParamJson(swin);

        JSONObject vjson = new JSONObject();
        JSONObject ps = new JSONObject();
        JSONObject _id = new JSONObject();
        String id = null;
        try {
            id = pj.getString("_id");
            AddWarning(id);
            _id = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_v");
            // The header packs key=value pairs separated by semicolons. getString throws if money,
            // aprv_status or reimburse is missing, which skips the header but still lets the rest
            // of the view be built.
            AddBindObj("basetext_status1",
                    "name=" + _id.getString("money") +
                            ";status=" + _id.getString("aprv_status") +
                            ";status1=" + _id.getString("reimburse"), "", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AddFieldsDump(id, "autonewlinelayout", "autonewlinelayout_view", "", "", "name,memo,", "", "", "");
        AddFieldView("date");
        AddFieldView("cu_id");
        AddFieldView("co_id");
        AddFieldView("op_id");
        AddFieldView("prj_id");
        AddFieldView("bid");
        // This dump group collects num, type, human and the three bill fields into one layout
        // titled "其他".
        AddFieldsDump(id, "autonewlinelayout87", "autonewlinelayout_view", "其他", "", "num,type,human,bill_num,bill_type,bill_tax", "", "", "");
        AddFieldView("money_memo");
        AddFieldView("log");
        AddFieldView("extra_cu_id");
        AddFieldView("action_id");
        AddFieldView("budgetdetail_id");

        try
        {
            // The approval block has its own try. A malformed log entry therefore stops the
            // timeline part way but never blocks the attachments added afterwards.
            if(power_class.ispow("s_approve_costdetail")) {
                AddFieldView("confirm");
                AddBindObj("0icon_text", "icon=daishenpi;text=审批记录;text_size=m;icon_size=b", "", "", "");
                // The path is a comma-separated list of keys into the data tree: ds, then the
                // record id, then _d, then cfm_log.
                JSONArray data = DsClass.getInst().SafeGetJsonArray("ds," + id + ",_d,cfm_log");

                // each approval log entry is an array: [first line, second line]
                for (int i = 0; i < data.length(); i++) {
                    // Entries are added in array order. getString throws if an entry has fewer
                    // than two elements, which ends the loop at that entry.
                    lve.add(new ObjListItem("0timeline", false, new JSONObject()
                            .put("first_line", data.getJSONArray(i).getString(0))
                            .put("second_line", data.getJSONArray(i).getString(1)), "", "", ""));
                }
            }

        }
           catch (Exception e)
           {
               e.printStackTrace();
           }
        AddAppendixAndPicView();
    }
    @Override
    public void BeforeView(String id1)throws Exception
    {
        DsClass.getActPara(swin);
        JSONObject dsjson = DsClass.getInst().SafeGetJson("ds,"+id1+",_u");
        if(dsjson.has("prj_id") )
        {
            // optInt yields 0 for a missing or non-numeric value. For example, prj_id 12 with
            // action_id absent or 0 switches the lookup, but prj_id 12 with action_id 5 leaves it
            // unchanged.
            if(dsjson.optInt("prj_id")>0 && (!dsjson.has("action_id")|| dsjson.optInt("action_id")==0))
            {
                DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_costdetail")
                        .getJSONObject("fs").getJSONObject("cu_id").put("fs", "二级关联").put("fsv", "customer:id,m_name");
            }
        }
        JSONObject pj=getParamJson();
        if(pj.has("_pa"))
        {
            // "_pa" is URL-decoded and then parsed as JSON. If fs lacks cu_id, fs or fsv, the
            // exception leaves BeforeView after the first adjustment may already have been
            // written.
            JSONObject pj1=new JSONObject(URLDecoder.decode(pj.getString("_pa")));
            if(pj1.has("fs"))
            {
                JSONObject fsjson=pj1.getJSONObject("fs");
                DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_costdetail")
                        .getJSONObject("fs").getJSONObject("cu_id").put("fs", fsjson.getJSONObject("cu_id").getString("fs")).
                        put("fsv", fsjson.getJSONObject("cu_id").getString("fsv"));
            }
        }
    }
    @Override
    public int ReadPower(String id1)
    {
        if (power_class.ispow("s_finance"))
        {
            return 2;
        }
        else
        {
            return super.ReadPower(id1);
        }
    }
    /**
     * Reads the activity's raw parameter string afresh on each call and converts it to JSON with
     * url2hashmap.
     */
    private JSONObject getParamJson()
    {
        String param=DsClass.getActPara(swin).getParam();
        JSONObject paramjson=new url2hashmap().paramtojson(param);
        return paramjson;
    }
    @Override
    public void OnEditFunc(String idx,String name) {
        if(name.equals("cu_id")) {
            try {
                JSONObject dsitem = DsClass.getInst().d.optJSONObject("ds").optJSONObject(idx);
                if(!dsitem.isNull("_i")){
                    dsitem.optJSONObject("_i").remove("co_id");
                    dsitem.optJSONObject("_i").remove("action_id");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            OnEditGetServer(idx,name);
        }
    }
    @Override
    public void addXmListAddIcon(ListToolbarView lbv,String db)
    {

        super.addXmListAddIcon(lbv,db);

        lbv.addIcon("fapiao", new Func0() {
            @Override
            public void run() throws Exception {

                AlertDialog.Builder builder = new AlertDialog.Builder(swin);
                builder.setTitle("发票识别")
                        .setMessage("请拍摄发票或选择发票图片")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // If any one of the three permissions is missing, all three are
                                // requested with code 1 and the picker is not opened, so the user
                                // must tap the icon again after granting them.
                                if (ActivityCompat.checkSelfPermission(swin, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                                        ActivityCompat.checkSelfPermission(swin, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                                        ActivityCompat.checkSelfPermission(swin, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(swin, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                                } else {
                                    Intent intent = new Intent(swin, PhotoPickerActivity.class);
                                    intent.putExtra("is_show_camera", true);
                                    intent.putExtra("select_mode", 0);
                                    // The picker is shown with the camera enabled and select_mode
                                    // 0. Run.fapiao is the request code that identifies this pick
                                    // in the activity's result callback.
                                    swin.startActivityForResult(intent, Run.fapiao);
                                }
                            }
                        }).setNeutralButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();

            }
        });
    }
    @Override
    public void afterEdit(String idx)throws Exception
    {
        super.afterEdit(idx);
        if((DsClass.getInst().d.optJSONObject("temp")).has("fapiao")) {
            File uploadFile = new File((DsClass.getInst().d.optJSONObject("temp")).optString("fapiao"));
            JSONArray jsonArray=new JSONArray();
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("path",uploadFile.getPath());
            ExifInterface exifInterface = new ExifInterface(uploadFile.getPath());
            // EXIF DateTime has the form "YYYY:MM:DD HH:MM:SS". Replacing its first two colons
            // gives "YYYY-MM-DD HH:MM:SS". When the image has no EXIF date, the file's
            // last-modified time is formatted by BaseUtil instead.
            String imageDateTime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
            imageDateTime = imageDateTime != null ? imageDateTime.replaceFirst(":",
                    "-").replaceFirst(":", "-") : BaseUtil.getFormatTimess(uploadFile.lastModified());
            jsonObject.put("time",imageDateTime);
            jsonObject.put("CompressPath",uploadFile.getPath());
            // JSONObject.put with a null value removes the key. This fallback therefore stores the
            // current time only when the formatted time came out null.
            if(!jsonObject.has("time")) {
                jsonObject.put("time",HttpUtil.stampToDate(HttpUtil.getTime()));
            }

            jsonArray.put(jsonObject);


            String file_path = jsonObject.getString("CompressPath");
            // The object name is built as session com / first part of idx / second part / MD5 of
            // the file content; for example idx "a|b" gives com/a/b/<md5>. An idx without "|"
            // makes split()[1] throw.
            String file_name = DsClass.getInst().d.getJSONObject("session").
                    optString("com") +"/"+idx.split("\\|")[0]+ "/" + idx.split("\\|")[1] + "/" + FileUtil.getFileMD5(new File( file_path));
            OssUpload.getInstance(swin).UploadPicfile(file_name, idx.split("\\|")[0], file_path, idx.split("\\|")[1], jsonObject.getString("time"), new UploadListener() {
                @Override
                public void onUploadComplete(Boolean result,String msg) {
                    // The callback's work is posted to the UI thread because it shows Toasts and
                    // edits the shared temp data.
                    swin.runOnUiThread(new Runnable() {
                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        @Override
                        public void run() {
                            try {
                                // "fapiao" is removed on both success and failure, so a failed
                                // upload is not retried by the next afterEdit. The local file is
                                // deleted only after a successful upload.
                                DsClass.getInst().d.optJSONObject("temp").remove("fapiao");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if(result) {
                                Toast.makeText(swin, "图片上传成功", Toast.LENGTH_SHORT).show();
                                FileUtil.deleteFile(uploadFile.getAbsolutePath());
                            }
                            else {
                                // This code already runs on the UI thread, so the inner
                                // runOnUiThread shows the error toast immediately.
                                swin.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(swin, msg, Toast.LENGTH_SHORT).show();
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
