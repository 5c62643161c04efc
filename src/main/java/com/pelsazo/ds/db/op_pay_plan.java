/*
 * Supplies the pay-plan record screens. It builds the detail list from the shared
 * DsClass.getInst().d tree, where ds.<id> holds _v display values, _i raw values and _d data, and
 * it rewrites the shared dt_pay_plan definitions before a view is shown. Editing cu_id clears
 * pu_id before the server call, and the list toolbar offers an add icon and an invoice-photo icon.
 * afterEdit expects the chosen image path under d.temp.fapiao, uploads the image and removes that
 * key. GetList_O turns a record's _d.confirm code into a row colour style.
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
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.performer.Run;
import com.pelsazo.ds.activity.photopicker.PhotoPickerActivity;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.UploadListener;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.power_class;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.zzbplus.util.FileUtil;

import java.io.File;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class op_pay_plan extends db_base {

    @Override
    public void init(Activity act) {
        super.init(act);
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) throws Exception {
        this.lve = lve;


        DsClass.getActPara(swin);
        JSONObject pjson = DsClass.getActParamJson(swin);

        JSONObject _v = new JSONObject();
        JSONObject _i = new JSONObject();
        String id = null;
        // If the record is missing, _v and _i stay the empty objects above and id may stay null;
        // the header bind below then fails on getString and is skipped by its own catch.
        try {
            id = pjson.getString("_id");
            _v = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_v");
            _i = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_i");
        } catch (Exception e) {
            e.printStackTrace();
        }

        AddWarning(id);
        try {
            // The header gets semicolon-separated key=value pairs built from the display strings:
            // money "100" and confirm "ok" give "name=100;status=ok".
            AddBindObj("basetext_status", "name=" + _v.getString("money") + ";status=" + _v.getString("confirm"), "", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }


        AddFieldsDump(id, "autonewlinelayout", "autonewlinelayout_view", "", "", "date,status,", "", "", "");

        AddFieldView("cu_id");
        AddFieldView("ctype");
        AddFieldView("pu_id");
        AddFieldView("serial");
        AddFieldView("money_memo");
        AddFieldView("status");
        AddFieldView("who");
        AddFieldView("type");
        AddFieldView("bill_num");
        AddFieldView("exp_date");
        AddFieldView("pay_com");
        AddFieldView("rec_com");
        AddFieldView("bank");
        AddFieldView("acc_no");
        AddFieldView("memo");
        AddFieldView("budgetdetail_id");
        // Only users with the s_approve_pay_plan power see the confirm field, an approval-record
        // heading and one timeline row per entry of ds.<id>._d.cfm_log.
        if (power_class.ispow("s_approve_pay_plan")) {
            AddFieldView("confirm");
            AddBindObj("0icon_text", "icon=daishenpi;text=审批记录;text_size=m;icon_size=b", "", "", "");
            // SafeGetJsonArray takes a comma-separated path; a null result, handled just below,
            // adds no rows.
            JSONArray cfm_log = DsClass.getInst().SafeGetJsonArray("ds," + id + ",_d,cfm_log");
            if (cfm_log != null) {
                for (int i = 0; i < cfm_log.length(); i++) {
                    // Each log entry is an array read by position: ["a","b"] gives first_line a
                    // and second_line b. An entry with fewer than two elements throws a
                    // JSONException out of MakeViewCode.
                    lve.add(new ObjListItem("0timeline", false, new JSONObject().put("first_line", cfm_log.getJSONArray(i).getString(0)).put("second_line", cfm_log.getJSONArray(i).getString(1)), "", "", ""));
                }
            }
        }
        addAllSubTable();
        AddAppendixAndPicView();

        AddBindObj("end", "", "", "", "");

    }


    /**
     * 重定义dt_pay_plan编辑视图(def.edit)的e1字段列表；关联了项目时cu_id改为二级关联。
     */
    @Override
    public void BeforeView(String id) throws Exception {

        JSONObject def = new JSONObject();
        if (power_class.ispow("moneysetup")) {
        }


        // The new e1 list is written into the shared p tree, so it holds for every later
        // dt_pay_plan edit view, not only for this record.
        DsClass.getInst().d.getJSONObject("p").getJSONObject("db")
                .getJSONObject("dt_pay_plan").getJSONObject("def").getJSONObject("edit").put("e1", ":cu_id,ctype,pu_id,date,serial,money,money_memo,status,who,type,bill_num,exp_date,pay_com,rec_com,bank,acc_no,memo,budgetdetail_id");

        // prj_id counts only when it is present and above 0; optInt yields 0 for a non-numeric
        // value, so "abc" leaves cu_id unchanged. Nothing in this method resets the cu_id change
        // for later records that have no project.
        JSONObject dt_pay_plan_u = DsClass.getInst().SafeGetJson("ds," + id + ",_u");
        if (dt_pay_plan_u.has("prj_id") && dt_pay_plan_u.optInt("prj_id") > 0) {
            DsClass.getInst().d.getJSONObject("p").getJSONObject("db")
                    .getJSONObject("dt_pay_plan").getJSONObject("fs").
                    getJSONObject("cu_id").put("fs", "二级关联").put("fsv", "customer:id,m_name");
        }

    }

    @Override
    public void OnEditFunc(String id, String name) {
        // Only cu_id edits act here. Changing cu_id drops pu_id from the record's _i, so the old
        // pu_id value does not stay with the new customer.
        if ("cu_id".equals(name)) {
            try {
                JSONObject editjson = DsClass.getInst().d.optJSONObject("ds").optJSONObject(id);
                // isNull is true for a missing or JSON-null _i. A record missing from ds throws a
                // NullPointerException that is only logged, and the server call below still runs.
                if (!editjson.isNull("_i")) {
                    editjson.optJSONObject("_i").remove("pu_id");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            OnEditGetServer(id, name);
        }
    }

    @Override
    public void addXmListAddIcon(ListToolbarView toolBar, String dt) {
        toolBar.addIcon("add", new Func0() {
            @Override
            public void run() throws Exception {
                // GetInsID supplies a new instance id for dt. param is URL-encoded in UTF-8 so
                // that its own & and = survive; for example, "a=1&b=2" becomes "a%3D1%26b%3D2".
                String insId = DsClass.getInst().GetInsID(dt);
                PageManage.edit.go(swin, "_id=" + insId + "&pagename=" + pp.getPagename() + "&param=" + URLEncoder.encode(pp.getParam(), "UTF-8") + "&mk=list");
            }
        });

        toolBar.addIcon("fapiao", new Func0() {
            @Override
            public void run() throws Exception {

                AlertDialog.Builder builder = new AlertDialog.Builder(swin);
                builder.setTitle("发票识别")
                        .setMessage("请拍摄发票或选择发票图片")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The picker opens only when storage write, storage read and
                                // camera are all granted. Otherwise the three permissions are
                                // requested with code 1 and nothing opens, so the user taps again
                                // after granting them.
                                if (ActivityCompat.checkSelfPermission(swin,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(swin,
                                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(swin,
                                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                                    Intent intent = new Intent(swin, PhotoPickerActivity.class);
                                    intent.putExtra("is_show_camera", true);
                                    intent.putExtra("select_mode", 0);
                                    // The chosen image comes back to swin's activity result under
                                    // the Run.fapiao request code.
                                    swin.startActivityForResult(intent, Run.fapiao);

                                } else {
                                    // 申请权限
                                    ActivityCompat.requestPermissions(swin,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                            1);
                                }

                            }
                        })
                        .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();//关闭对话框
                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.show();

            }
        });
    }


    @Override
    public void afterEdit(String id) throws Exception {
        // The base afterEdit runs first. The invoice step runs only when d.temp has a fapiao path,
        // and d.temp must exist.
        super.afterEdit(id);
        if (DsClass.getInst().d.optJSONObject("temp").has("fapiao")) {
            File fapiao = new File(DsClass.getInst().d.optJSONObject("temp").optString("fapiao"));


            JSONArray photosdata = new JSONArray();
            // 发票图片信息：路径和拍摄时间
            JSONObject noteInfo = new JSONObject();
            noteInfo.put("path", fapiao.getPath());
            ExifInterface exif = new ExifInterface(fapiao.getPath());
            // EXIF DateTime also uses colons in its date part. The two replaceFirst calls turn
            // only the first two colons into dashes and leave the colons of the time. Without the
            // tag, the file's last-modified time is formatted instead.
            String date = exif.getAttribute(ExifInterface.TAG_DATETIME);
            noteInfo.put("time", date != null ? date.replaceFirst(":", "-").replaceFirst(":", "-") : BaseUtil.getFormatTimess(fapiao.lastModified()));

            noteInfo.put("CompressPath", fapiao.getPath());

            // org.json put with a null value removes the key, so this fallback to the current time
            // applies only when the formatted value above was null.
            if (!noteInfo.has("time")) {
                noteInfo.put("time", HttpUtil.stampToDate(HttpUtil.getTime()));
            }
            photosdata.put(noteInfo);
            String CompressPath = noteInfo.getString("CompressPath");
            // id is expected as "table|number". With session com "c1" and id "dt_pay_plan|12", the
            // path is "c1/dt_pay_plan/12/" followed by the file's MD5. An id without '|' throws
            // out of afterEdit.
            String modelPath = DsClass.getInst().d.getJSONObject("session").optString("com") + "/" + id.split("\\|")[0] + "/" + id.split("\\|")[1] + "/" + FileUtil.getFileMD5(new File(CompressPath));
            OssUpload.getInstance(swin).UploadPicfile(modelPath, id.split("\\|")[0], CompressPath,
                    id.split("\\|")[1], noteInfo.getString("time"), new UploadListener() {
                        @Override
                        public void onUploadComplete(Boolean success, final String result) {

                            // Cleanup and toasts are posted to the UI thread with runOnUiThread.
                            swin.runOnUiThread(new Runnable() {
                                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                                @Override
                                public void run() {
                                    try {
                                        // temp.fapiao is cleared on success and on failure alike,
                                        // so a later afterEdit does not upload the same image
                                        // again.
                                        DsClass.getInst().d.optJSONObject("temp").remove("fapiao");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (success) {
                                        Toast.makeText(swin, "图片上传成功", Toast.LENGTH_SHORT).show();
                                        // The local image is deleted only after a successful
                                        // upload; on failure it stays on disk and result is shown
                                        // instead.
                                        FileUtil.deleteFile(fapiao.getAbsolutePath());
                                    } else {
                                        swin.runOnUiThread(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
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

    @Override
    public JSONObject GetList_O(String key) {
        // A missing ds entry, _i or _d throws below and leaves this empty object as the result.
        JSONObject try_res = new JSONObject();
        try {
            JSONObject temp_v = DsClass.getInst().d.getJSONObject("ds").getJSONObject(key);
            JSONObject _i = temp_v.getJSONObject("_i");
            JSONObject _d = temp_v.getJSONObject("_d");
            // confirm "2" gives green, "3" red and "4" blue; "1", any other code and a missing
            // confirm (optString gives "") give grey. For example, "3" returns
            // {"stc1":"rectangle_red"}.
            switch (_d.optString("confirm")) {
                case "1":
                    try_res.put("stc1", "rectangle_grey");
                    break;
                case "2":
                    try_res.put("stc1", "rectangle_green");
                    break;
                case "3":
                    try_res.put("stc1", "rectangle_red");
                    break;
                case "4":
                    try_res.put("stc1", "rectangle_blue");
                    break;

                default:
                    try_res.put("stc1", "rectangle_grey");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return try_res;
    }
}
