/*
 * Builds the list rows, toolbar buttons and action handling for pages that show one record or a
 * list of records, working on the shared JSON tree in DsClass.getInst().d. In that tree, "ds"
 * holds records keyed "table|id" with sub-objects _d (stored values), _u (pending edits), _i, _s
 * (server status) and _a (actions), while "p,db,dt_<table>" holds each table's definition. init
 * must run first to cache the activity, its parameter JSON and its page parameters, and
 * MakeViewCode must set lve and load vdef before any Add* method appends rows to the list. Each
 * record's _a entries become toolbar or bottom-bar buttons, and addClickAction runs the chosen
 * action according to its type code t. Subclasses change behaviour by overriding the hooks, such
 * as GetList_O, dbchk, fieldChk, compin and the empty lifecycle methods.
 */
package com.pelsazo.ds.db;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.umeng.socialize.utils.ContextUtil;
import com.pelsazo.ds.Command;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.FsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.TempTableClass;
import com.pelsazo.ds.activity.performer.Run;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.FsDef;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.Base64;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.LocaleHelper;
import com.pelsazo.ds.util.ShareUtil;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.CostdetailBaoxiaoBinding;
import com.pelsazo.hyquick.databinding.TxactionRtnCallBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class db_base {
    /**
     * Request code passed to startActivityForResult when action type 10 launches the external
     * camera app, so the activity's result handling can recognise that reply.
     */
    public static int KUGUANCAMERA_REQUEST_CODE = 100;
    /**
     * The activity this helper serves; init sets it, and it is the context for every dialog,
     * toast, page jump and startActivityForResult call below.
     */
    public Activity swin;
    /**
     * Parameter JSON of the activity; its "_id" value is the current record key "table|id" that
     * most view and check methods read.
     */
    public JSONObject pjson;
    /**
     * Page parameters; getPagename() and getParam() are joined as "pagename|param" in refresh
     * events and also index the "m" page cache.
     */
    public PagePara pp;
    /**
     * List that every Add* method appends to. It stays null until MakeViewCode (or a subclass)
     * assigns it, so calling Add* earlier throws.
     */
    public ListViewEx<ObjListItem> lve;
    /**
     * View definition with "edit" and "list" sections, loaded lazily by Loadvdef; while it is
     * still empty, Loadvdef treats it as not yet loaded.
     */
    public JSONObject vdef = new JSONObject();

    //以逗号结尾的表名列表
    public static String dbnames = "action,contact,contract,costdetail,cu_service,customer,demand,gathering,gathering_note,goods,km,lodge,map,opponent,opport,price,product,project,solution,tx_action,auto_step,auto_scheme,qa,sendgoods,process_step_exec,microbiz,oa_approve,jk_collect,postit,";

    /**
     * A null activity leaves every field as it was; otherwise the activity's parameter JSON and
     * page parameters are cached here for all later calls.
     */
    public void init(Activity win) {
        if (win == null) return;
        swin = win;
        pjson = DsClass.getActParamJson(swin);
        pp = DsClass.getActPara(swin);
    }

    //未定义情况下的表名获取
    public String dtname = "";
    /**
     * Display name of the table, read by Loadvdef from "p,db,dt_<dtname>,nm" and used by
     * GetListObjCore in the default row title.
     */
    public String dtcnname = "";
    public String editSaveButtonName = "";
    public String editDtname = "";

    /**
     * Works out the table name only once: a non-empty dtname, whether preset by a subclass or
     * found earlier, is kept. For a class named op_customer the result is "customer"; a class name
     * without the prefix leaves dtname empty.
     */
    public void GetDtname() {
        if (!"".equals(dtname)) return;
        String key = this.getClass().getSimpleName();
        if(key.startsWith("op_")) //op_开头的子类取其后的表名
            dtname = key.substring(3);
    }

    /**
     * Loads vdef once per instance, because a non-empty vdef returns at once. Empty "edit" and
     * "list" objects are added first, so vdef.getJSONObject("list") works even when the table has
     * no definition. When "p,db,dt_<table>,def" exists, that object replaces vdef as a whole, and
     * any section it lacks is added back. Exceptions are printed and leave vdef as it was at that
     * point.
     */
    public void Loadvdef() {
        if (vdef.length() > 0) return;

        GetDtname();

        try {
            vdef.put("edit", new JSONObject()).put("list", new JSONObject());

            if (dtname == "") return;
            // The table's display name is read before the definition, so it is set even when the
            // "def" lookup finds nothing.
            dtcnname = DsClass.getInst().SafeGetJsonString("p,db,dt_" + dtname + ",nm");

            JSONObject vdef_tmp = DsClass.getInst().SafeGetJson("p,db,dt_" + dtname + ",def");
            // An empty "def" keeps the two placeholder sections set above instead of replacing
            // vdef with an object that has neither.
            if (vdef_tmp.length() > 0) vdef = vdef_tmp;
            // The replacement definition may lack "edit" or "list"; these puts restore the missing
            // one so later lookups of either section do not throw.
            if (vdef_tmp.isNull("edit")) vdef.put("edit", new JSONObject());
            if (vdef_tmp.isNull("list")) vdef.put("list", new JSONObject());

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Written into every row object as "_objname" by GetListObjCore; a subclass can change it to
     * bind rows under another object name.
     */
    public String DefList_bindobj_name = "list";

    /**
     * Hook that supplies a subclass's own row object for record id. The base returns an empty
     * object, which makes GetListObjCore build the row from the list definition.
     */
    public JSONObject GetList_O(String id) {
        return new JSONObject();

    }

    /**
     * Builds the JSON bound to one list row. A record missing from "ds" gives a bare empty object
     * without _id or _objname. With no list definition, the title is generic. When the hook
     * returned nothing, or the definition sets _isove to 1, every definition key is rendered
     * against the record by BaseUtil.SynthesisStr. Otherwise the hook's object is kept unchanged.
     */
    public JSONObject GetListObjCore(String id) throws Exception {
        if (DsClass.getInst().d.getJSONObject("ds").isNull(id))
            return new JSONObject();
        JSONObject o = GetList_O(id);

        JSONObject vdef_list = vdef.getJSONObject("list");
        if (vdef_list.length() == 0) {
            // The id must contain "|": with dtcnname "X" and id "t|42" the title becomes "X
            // 第42条数据", but an id without "|" throws ArrayIndexOutOfBoundsException, which reaches
            // the caller.
            String[] idarr = id.split("\\|");
            o.put("t1", dtcnname + " 第" + idarr[1] + "条数据").put("t2", "").put("d1", id);
        } else if (o.length() == 0 || vdef_list.optInt("_isove") == 1) {
            JSONArray idefarr = vdef_list.names();
            for (int i = 0; i < idefarr.length(); i++) {
                String key = idefarr.optString(i);
                String val = vdef_list.optString(key);
                o.put(key, BaseUtil.SynthesisStr(id, val));
            }

            if (!"".equals(vdef_list.optString("intention_tag"))) {
                o.put("intention_tag", BaseUtil.SynthesisStr(id, vdef_list.optString("intention_tag")));
            }

        }

        // These two keys are added last, so they overwrite any "_objname" or "_id" that the hook
        // or the definition supplied.
        o.put("_objname", DefList_bindobj_name);

        o.put("_id", id); //在列表上附加id字段

        return o;
    }

    //列表图标和说明文字等 ListItem:对象名称和对象数据
    public void GetListObj(ListViewEx<ObjListItem> lve, String id) throws Exception {
        // The row goes into the lve passed as an argument, not into the field; tapping it opens
        // page "view" with "_id=<id>".
        JSONObject json = GetListObjCore(id);

        lve.add(new ObjListItem("databox2", true, json, "view", "_id=" + id, ""));
    }

    //添加按钮Item
    public void AddBindObj(String objname, String title, String pn, String pp, String pext) {
        // Parses title as "key=value" pairs separated by ";" into the bound object:
        // "icon=daishenpi;text=审批记录" gives {"icon":"daishenpi","text":"审批记录"}. An empty title adds
        // the row with an empty object, as MakeViewCode does for its "end" row.
        JSONObject jo = new JSONObject();
        if (title.length() > 0) {
            if (title.indexOf(";") != -1) {
                String[] s_arr = title.split(";");
                for (int t = 0; t < s_arr.length; t++) {
                    try {
                        String[] ts = s_arr[t].split("=");
                        // Only an exact key=value pair keeps its value: "a=" splits to ["a"] and
                        // "a=b=c" to three parts, and both store "a" with an empty string.
                        if (ts.length == 2)
                            jo.put(ts[0], ts[1]);
                        else
                            jo.put(ts[0], "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    // A title without ";" is treated as a single pair by the same rule.
                    String[] ts = title.split("=");
                    if (ts.length == 2)
                        jo.put(ts[0], ts[1]);
                    else
                        jo.put(ts[0], "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        lve.add(new ObjListItem(objname, false, jo, pn, pp, pext));
    }

    /**
     * Packs the layout name under "xml", plus title, icon text, array and the caller's extra
     * object under "data", into one row object.
     */
    public void AddBindObj(String objname, String type, String title, String content, JSONArray arr, String pn, String pp, String pext, JSONObject data) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("data", data);
            jo.put("xml", type);
            jo.put("title", title);
            jo.put("icon", content);
            jo.put("arr", arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        lve.add(new ObjListItem(objname, false, jo, pn, pp, pext));
    }


    //添加按钮Item
    public void AddBindObj(String objname, String type, String title, String content, JSONArray arr, String pn, String pp, String pext) {
        // Same packing as the overload above but without the "data" entry, for rows that need no
        // extra object.
        JSONObject jo = new JSONObject();
        try {
            jo.put("xml", type);
            jo.put("title", title);
            jo.put("icon", content);
            jo.put("arr", arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        lve.add(new ObjListItem(objname, false, jo, pn, pp, pext));
    }

    //显示一个字段
    public void AddFieldView(String fn) {
        // Adds one display row for field fn of the current record. The table is the part of "_id"
        // before "|". The field's entry in "p,db,dt_<table>,fs" gives its label cn, its type name
        // fs and its options fsv, and FsClass maps the type name to a definition whose English
        // name picks the layout "fs_show_<en>" and whose c_pn and c_param set the tap target. An
        // unknown field, type or record throws, which is printed, and then no row is added.
        try {
            String id = DsClass.getActParamJson(swin).getString("_id");
            // The required-field list is wrapped as " ,a,b," so that every name, first and last
            // included, has commas on both sides; searching ",fn," then cannot match part of a
            // longer name such as "cu" inside "cu_id", and the leading space keeps a real match
            // above index 0.
            String dbnull = " ," + DsClass.getInst().SafeGetJsonString("p,db,dt_" + id.split("\\|")[0] + ",dbnull") + ",";

            JSONObject json_fs = DsClass.getInst().SafeGetJson("p,db,dt_" + id.split("\\|")[0] + ",fs");

            FsDef fndef = FsClass.getInst().GetFuncNameByFSCN(json_fs.getJSONObject(fn).getString("fs"));

            JSONObject o = new JSONObject();
            o.put("_id", id);
            o.put("cn", json_fs.getJSONObject(fn).getString("cn"));
            o.put("en", fn);
            // The stored value comes from the record's _d; optString gives "" when the field is
            // absent, but a missing record or _d throws here.
            o.put(fn, DsClass.getInst().d.optJSONObject("ds").optJSONObject(id).optJSONObject("_d").optString(fn));
            o.put("fscn", json_fs.getJSONObject(fn).getString("fs"));
            o.put("fsen", fndef.getEn());
            // initFsv turns the raw option text into the form the row layout reads; the raw type
            // name is kept in "fscn" next to it.
            o.put("fsv", FsClass.getInst().initFsv(json_fs.getJSONObject(fn).getString("fsv")));

            // For example, with dbnull "cu_id,who" and fn "who", ",who," is found in "
            // ,cu_id,who," at index 7, so the row is marked as required.
            if (dbnull.indexOf("," + fn + ",") > 0) {
                o.put("isnull", true);
            } else {
                o.put("isnull", false);
            }

            lve.add(new ObjListItem("fs_show_" + fndef.getEn(), false, o, fndef.getC_pn(), fndef.getC_param(), ""));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a group header row that carries only the title text; an empty title still adds the row.
     */
    public void AddViewTitle(String title) {
        try {
            lve.add(new ObjListItem("group_title", true, new JSONObject().put("title", title), "", "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the picture strip for the current record; the row reads the record through its "_id".
     */
    public void AddPicView() {
        try {
            String id = DsClass.getActParamJson(swin).getString("_id");
            lve.add(new ObjListItem("filepicshow", false, new JSONObject().put("_id", id), "", "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same picture row as AddPicView, but with "isfile" set to false in its object.
     */
    public void AddOnlyPicView(){
        try {
            String id = DsClass.getActParamJson(swin).getString("_id");
            lve.add(new ObjListItem("filepicshow", false, new JSONObject().put("_id", id).put("isfile",false), "", "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String newPomeloUid = "";

    /**
     * On Android 11 (API R) or later, the rows need all-files access. Without it, this call shows
     * the permission prompt (at most one at a time) and adds no rows, so the page must be built
     * again after access is granted. With access, or on older versions, it adds a file-upload row
     * and an attachment-list row for the current record.
     */
    public void AddFileView() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // The static builder stops the prompt from stacking on repeated calls. It is
                // cleared whenever the dialog closes, so a later call can show the prompt again.
                // builder1 keeps the same state separately for AddAppendixAndPicView.
                if(builder==null) {
                    builder = new AlertDialog.Builder(swin);
                    builder.setTitle("附件显示权限申请")
                            .setMessage("该功能将调用手机文件管理权限和存储权限，方便图片和附件的上传和查看。")
                            .setPositiveButton("授权", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // This settings action with a "package:" URI opens the
                                    // all-files access page for this app alone rather than the
                                    // full list of apps.
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                    intent.setData(Uri.parse("package:" + ContextUtil.getPackageName()));
                                    // Request code 1024 comes back through the activity's result
                                    // handling once the user leaves the settings page.
                                    swin.startActivityForResult(intent, 1024);
                                }
                            })
                            .setNeutralButton("关闭", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    builder = null;
                                }
                            })
                            .setOnDismissListener(dialog -> builder = null).show();
                }
            } else {
                try {
                    String id = DsClass.getActParamJson(swin).getString("_id");
                    lve.add(new ObjListItem("listobj_fileadd", false, new JSONObject().put("_id", id), "", "", ""));
                    lve.add(new ObjListItem("listobj_appendix", false, new JSONObject().put("_id", id), "", "", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else{
            try {
                String id = DsClass.getActParamJson(swin).getString("_id");
                lve.add(new ObjListItem("listobj_fileadd", false, new JSONObject().put("_id", id), "", "", ""));
                lve.add(new ObjListItem("listobj_appendix", false, new JSONObject().put("_id", id), "", "", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds only the attachment list for the current record, with no storage-permission check,
     * unlike AddFileView.
     */
    public void AddAppendixView() {
        try {
            String id = DsClass.getActParamJson(swin).getString("_id");
            lve.add(new ObjListItem("listobj_appendix", false, new JSONObject().put("_id", id), "", "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Being static, this guard is shared by every db_base instance, so a prompt opened from one
     * page stops another page from opening its own until it is closed.
     */
    static AlertDialog.Builder builder;
    static AlertDialog.Builder builder1;

    /**
     * Same permission flow as AddFileView, but it uses builder1 as its guard and, once access is
     * available, adds a single picture row.
     */
    public void AddAppendixAndPicView() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                if(builder1==null) {
                    builder1 = new AlertDialog.Builder(swin);
                    builder1.setTitle("附件显示权限申请")
                            .setMessage("该功能将调用手机文件管理权限和存储权限，方便图片和附件的上传和查看。")
                            .setPositiveButton("授权", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                    intent.setData(Uri.parse("package:" + ContextUtil.getPackageName()));
                                    swin.startActivityForResult(intent, 1024);
                                }
                            })
                            .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    builder1 = null;
                                }
                            })
                            .setOnDismissListener(dialog -> builder1 = null).show();
                }
            } else {
                try {
                    String id = DsClass.getActParamJson(swin).getString("_id");
                    lve.add(new ObjListItem("filepicshow", false, new JSONObject().put("_id", id), "", "", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                String id = DsClass.getActParamJson(swin).getString("_id");
                lve.add(new ObjListItem("filepicshow", false, new JSONObject().put("_id", id), "", "", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Packs the record id, title, icon, a field list and a layout name into one row. With an empty
     * title, the row uses layout "autonewlinelayoutnotitle" in place of objname.
     */
    public void AddFieldsDump(String id, String objname, String xml, String title, String icon, String fields, String pn, String param, String extra) {
        try {
            JSONObject o = new JSONObject();
            o.put("_id", id);
            o.put("title", title);
            o.put("icon", icon);
            o.put("fields", fields);
            o.put("xml", xml);
            if (title.length() > 0)
                lve.add(new ObjListItem(objname, false, o, pn, param, extra));
            else
                lve.add(new ObjListItem("autonewlinelayoutnotitle", false, o, pn, param, extra));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //显示地图
    public void Addmap(String view,String name) {
        // Adds a map row; the name argument is stored under "_id" and the view argument under
        // "dtname", which is the reverse of what the parameter names suggest.
        try {
            lve.add(new ObjListItem("mapshow", false, new JSONObject().put("_id", name).put("dtname",view), "", "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //添加警告
    public void AddWarning(String id) throws Exception {
        // Adds a "warning" row only when the record's server status _s has an "up" key, a "del"
        // key or ec equal to 1. A record that is missing, or has no _s, adds nothing; a missing
        // "ds" throws to the caller.
        JSONObject ds = DsClass.getInst().d.getJSONObject("ds");

        if (ds.isNull(id)) return;

        JSONObject jo = ds.getJSONObject(id);
        if (jo.isNull("_s")) return;

        JSONObject jo_s = jo.getJSONObject("_s");

        // The non-short-circuit | evaluates all three tests, but the result is the same as with
        // ||.
        if (!(jo_s.has("up") | jo_s.has("del") | jo_s.optInt("ec") == 1)) return;

        JSONObject da = new JSONObject();

        da.put("_id", id);
        lve.add(new ObjListItem("warning", false, da, "", "", ""));
    }

    //onedit 获取数据
    public void OnEditGetServer(String table, String id) {
        // Asks the server for edit data for this table and id, and hands the reply to
        // OnEditServer; no failure handler is attached here.
        apiDS.funOnEdit(table, id)
                .ok(new Function1<JSONObject, kotlin.Unit>() {
                    @Override
                    public Unit invoke(JSONObject ispj) {
                        OnEditServer(ispj);
                        return null;
                    }
                });
    }

    //设置预设值
    public void setYuzhi(String id) throws Exception {

        // Copies the preset values in "p,kv,yuzhi,dt_<table>" into the record through SetFieldVal:
        // with {"dt_costdetail":{"num":"1"}} and id "costdetail|-1", field num becomes "1". A
        // missing "p" or "kv" throws to the caller, while a missing yuzhi or table entry sets
        // nothing.
        String dtName = id.split("\\|")[0];
        // This local variable hides the dtname field; it holds the definition key "dt_<table>",
        // not the bare table name.
        String dtname = "dt_" + dtName;

        String val="";

        JSONObject kv = DsClass.getInst().d.getJSONObject("p").getJSONObject("kv");
        if(kv.has("yuzhi")){
            JSONObject yuzhiSet = kv.getJSONObject("yuzhi");
            if(yuzhiSet.has(dtname)){
                JSONArray yuzhiField = kv.getJSONObject("yuzhi").getJSONObject(dtname).names();
                for (int n = 0; n < yuzhiField.length(); n++) {
                    val = yuzhiSet.getJSONObject(dtname).getString(yuzhiField.getString(n));
                    DsClass.getInst().SetFieldVal(id, yuzhiField.getString(n), val);
                }
            }
        }
    }

    //监听函数
    public void OnEditFunc(String dtname_id, String fname) {
        // Field-change listener. Only the temporary table "viewacttmp" is handled, and all other
        // tables fall through the switch. A change to "approve_path" fetches the dynamic approval
        // flow for the chosen path and rebuilds the approver and cc fields. A change to
        // "aprv_yes_next" turns the temporary table into a three-field approval form.
        switch (dtname_id.split("\\|")[0]) {
            case "viewacttmp": //临时窗口
                try {
                    if ("approve_path".equals(fname)) {
                        // The chosen path is read from the pending edits _u, because the change
                        // has not yet been saved into _d.
                        String approveSp = DsClass.getInst().SafeGetJsonString("ds," + dtname_id + ",_u,approve_path"); //默认审批流程
                        String dtName = pjson.getString("dtname");
                        // OA approvals always fetch the dynamic flow; other tables fetch it only
                        // when their s_approve setting allows it, as checked below.
                        if(dtName.equals("oa_approve")){ //处理OA审批
                            apiDS.funApprovePath(pjson.optString("mid"), approveSp, "") //获取动态审批流程
                                    .activity(swin)
                                    .ok(new Function1<JSONObject, kotlin.Unit>() {
                                        @Override
                                        public Unit invoke(JSONObject data) {
                                            try {
                                                // The server's "data" text becomes the option list
                                                // of this temp table's "who" field; because the
                                                // switch only matches viewacttmp, this is the same
                                                // table as the fixed dt_viewacttmp used below.
                                                DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_" + dtname_id.split("\\|")[0]).getJSONObject("fs").getJSONObject("who").put("fsv", data.optString("data"));
                                                String ve1 = DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_viewacttmp").optJSONObject("def").optJSONObject("edit").optString("e1");
                                                if (data.has("cc")) { //如果有抄送
                                                    DsClass.getInst().getds_d(dtname_id).put("cc", "");
                                                    DsClass.getInst().getds_u(dtname_id).put("cc", data.optJSONObject("cc").optString("v"));
                                                    DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_viewacttmp").optJSONObject("fs").put("cc", data.optJSONObject("cc"));
                                                    // The layout string e1 ends with ";": ":memo,who;"
                                                    // becomes ":memo,who,cc;" by dropping the last
                                                    // character and appending ",cc;". The indexOf test
                                                    // keeps a second cc from being added on a later
                                                    // change.
                                                    if (ve1.indexOf(",cc") == -1) { //e1中还没有cc字段时加上
                                                        DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_viewacttmp").optJSONObject("def").optJSONObject("edit").put("e1", ve1.substring(0, ve1.length() - 1) + ",cc;");
                                                    }
                                                } else {
                                                    // Without a cc entry in the reply, ",cc" is removed
                                                    // from the layout and the record's cc values are
                                                    // dropped, which undoes the branch above.
                                                    DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_viewacttmp").optJSONObject("def").optJSONObject("edit").put("e1", ve1.replace(",cc", ""));
                                                    DsClass.getInst().getds_d(dtname_id).remove("cc");
                                                    DsClass.getInst().getds_u(dtname_id).remove("cc");
                                                }
                                                // The "initview" event, keyed "pagename|param", asks
                                                // the current page to rebuild so the new field
                                                // definitions and layout are shown.
                                                EventBus.getDefault().post(new MessageEvent("initview", pp.getPagename() + "|" + pp.getParam()));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return null;
                                        }
                                    });
                        }else {
                            JSONObject s_approve = DsClass.getInst().SafeGetJson("p,kv,s_approve,"+pjson.getString("dtname")); //其他业务的审批流程
                            // Every condition must hold: multi_flag is 1, and a "multi" map exists
                            // that contains the chosen path; only then is that path's own
                            // approve_path list checked below.
                            if(s_approve.has("multi_flag") && s_approve.getInt("multi_flag") == 1 && s_approve.has("multi") && s_approve.getJSONObject("multi").has(approveSp)){
                                JSONObject multi = s_approve.getJSONObject("multi").getJSONObject(approveSp);
                                // An empty approve_path list for the chosen path means no dynamic
                                // flow, so nothing is fetched and the fields stay as they are.
                                if(multi.has("approve_path") && multi.getJSONArray("approve_path").length()>0){
                                    apiDS.funApprovePath(pjson.optString("mid"), approveSp, "") //获取动态审批流程
                                            .activity(swin)
                                            .ok(new Function1<JSONObject, kotlin.Unit>() {
                                                @Override
                                                public Unit invoke(JSONObject data) {
                                                    try {
                                                        DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_" + dtname_id.split("\\|")[0]).getJSONObject("fs").getJSONObject("who").put("fsv", data.optString("data"));
                                                        String ve1 = DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_viewacttmp").optJSONObject("def").optJSONObject("edit").optString("e1");
                                                        if (data.has("cc")) { //如果有抄送
                                                            DsClass.getInst().getds_d(dtname_id).put("cc", "");
                                                            DsClass.getInst().getds_u(dtname_id).put("cc", data.optJSONObject("cc").optString("v"));
                                                            DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_viewacttmp").optJSONObject("fs").put("cc", data.optJSONObject("cc"));
                                                            if (ve1.indexOf(",cc") == -1) { //e1中还没有cc字段时加上
                                                                DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_viewacttmp").optJSONObject("def").optJSONObject("edit").put("e1", ve1.substring(0, ve1.length() - 1) + ",cc;");
                                                            }
                                                        } else {
                                                            DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_viewacttmp").optJSONObject("def").optJSONObject("edit").put("e1", ve1.replace(",cc", ""));
                                                            DsClass.getInst().getds_d(dtname_id).remove("cc");
                                                            DsClass.getInst().getds_u(dtname_id).remove("cc");
                                                        }
                                                        EventBus.getDefault().post(new MessageEvent("initview", pp.getPagename() + "|" + pp.getParam()));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    return null;
                                                }
                                            });
                                }
                            }
                        }
                    }
                    if ("aprv_yes_next".equals(fname)) { //保存审批后执行
                        // The table definition and the record are both looked up from the
                        // "table|id" key; data must already contain _d and _u, or the puts below
                        // throw and are printed.
                        JSONObject o_dt = DsClass.getInst().SafeGetJson("p,db,dt_" + dtname_id.split("\\|")[0]);
                        JSONObject data = DsClass.getInst().SafeGetJson("ds," + dtname_id);
                        //将aprv_yes_next的值复制到dt_aprv_main_who
                        data.getJSONObject("_d").put("dt_aprv_main_who", data.getJSONObject("_u").optString("aprv_yes_next"));
                        // The next approver chosen in _u is copied into _d as dt_aprv_main_who and
                        // save_yes_next is blanked. The edit layout is then set to memo, approver
                        // and save button, the field definitions are replaced with those three,
                        // and the approver is marked as required through dbnull.
                        data.getJSONObject("_d").put("save_yes_next", "");
                        //设置审批验证字段
                        DsClass.getInst().SafeGetJson("p,db,dt_" + dtname_id.split("\\|")[0] + ",def,edit").put("e1", ":memo,dt_aprv_main_who,save_yes_next;");
                        //审批字段设置
                        o_dt.put("fs", new JSONObject()
                                .put("memo", new JSONObject().put("cn", "审批意见").put("fs", "超级文章").put("fsv", ""))
                                .put("dt_aprv_main_who", new JSONObject().put("cn", "审批人").put("fs", "人员单选").put("fsv", ""))
                                .put("save_yes_next", new JSONObject().put("cn", "保存").put("fs", "button_aprv").put("fsv", "aprv_yes_next"))
                        );
                        //设置dbnull字段
                        DsClass.getInst().SafeGetJson("p,db,dt_" + dtname_id.split("\\|")[0]).put("dbnull", "dt_aprv_main_who");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //onedit 保存服务器数据
    public void OnEditServer(JSONObject json1) {
        // The server reply is processed by cmdWork for this activity, and the Command queue then
        // runs even if cmdWork threw.
        try {
            DsClass.getInst().cmdWork(json1, swin);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Command.getInst().run(swin);
    }

    //视图浏览按钮
    public void addBarAct(ListToolbarView bar) {

        // Builds the top-toolbar buttons for the current record; any failure, such as pjson having
        // no "_id", is printed and adds no buttons.
        try {
            String pjson_id = pjson.getString("_id");
            AddDtAct(bar, pjson_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //视图底部菜单
    public void addBottomBarAct(BottomBarView bar) {

        // Same as addBarAct but for the bottom bar; only a JSONException is caught here.
        try {
            String pjson_id = pjson.getString("_id");
            AddDtAct(bar, pjson_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //视图底部菜单
    public void AddDtAct(BottomBarView bar, String _id) {

        // Clears the bar, then adds a button named after each action key in the record's _a whose
        // "p" is 0 (a missing "p" also counts as 0). Every early return for a missing record or an
        // empty _a still calls showButton, so the bar appears without buttons; an exception skips
        // showButton.
        try {
            bar.clearAll();
            if (DsClass.getInst().d.getJSONObject("ds").isNull(_id)) {
                bar.showButton();
                return;
            }

            JSONObject json = DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id);

            if (json.isNull("_a")) {
                bar.showButton();
                return;
            }

            // A server that sends _a as an empty array rather than an object turns into the text
            // "[]"; checking this first avoids getJSONObject throwing on it.
            if (json.optString("_a").equals("[]")) {
                bar.showButton();
                return;
            }

            final JSONObject _a = json.getJSONObject("_a");

            if (_a.length() == 0) {
                bar.showButton();
                return;
            }

            Iterator<String> actit = _a.keys();
            while (actit.hasNext()) {
                String iconname = actit.next();
                if (_a.getJSONObject(iconname).optInt("p") == 0) {
                    bar.add(iconname, new Func0() {
                        @Override
                        public void run() throws Exception {
                            // The callback does not pass iconname; addClickAction picks the action
                            // to run from DsClass.getInst().b_actname instead.
                            addClickAction(_a, _id);
                        }
                    });
                }
            }
            bar.showButton();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //视图浏览按钮
    public void AddDtAct(ListToolbarView bar, String _id) {

        // Adds a toolbar icon for each action in _a whose "p" is 1, using the action's "i" value
        // as the icon name. Unlike the bottom-bar version, it does not clear the bar first, and
        // showIcon is called on every path, including after an exception.
        try {
            if (DsClass.getInst().d.getJSONObject("ds").isNull(_id)) {
                bar.showIcon();
                return;
            }

            JSONObject json = DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id);

            if (json.isNull("_a")) {
                bar.showIcon();
                return;
            }

            if (json.optString("_a").equals("[]")) {
                bar.showIcon();
                return;
            }

            final JSONObject _a = json.getJSONObject("_a");

            if (_a == null) {
                bar.showIcon();
                return;
            }
            if (_a.length() == 0) {
                bar.showIcon();
                return;
            }
            Iterator<String> actit = _a.keys();
            while (actit.hasNext()) {
                final String iconname = actit.next();
                if (_a.getJSONObject(iconname).optInt("p") == 1) {
                    bar.add(_a.getJSONObject(iconname).optString("i"), new Func0() {
                        @Override
                        public void run() throws Exception {
                            addClickAction(_a, _id);
                        }
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        bar.showIcon();
    }

    /**
     * Runs the action whose name is in DsClass.getInst().b_actname. The name is read and cleared
     * at once, so a later click without a newly set name finds no entry and returns. An action
     * without a "j" payload also returns. The switch on "t" chooses the behaviour: 1 page jump, 2
     * command, 3 edit with a changed layout, 4 delete, 5 temporary form, 6 message, 7 share, 8
     * dialog, 9 create order, 10 camera, 11 duplicate check, 12 reimbursement. Any other t does
     * nothing, and every exception is printed.
     */
    private void addClickAction(JSONObject _a, String _id) {

        try {
            String actname = DsClass.getInst().b_actname;
            DsClass.getInst().b_actname = "";

            if (_a.isNull(actname))
                return;

            JSONObject tmpj = _a.getJSONObject(actname);
            if (tmpj.isNull("j"))
                return;

            final JSONObject j = tmpj.getJSONObject("j");

            switch (tmpj.optInt("t")) {
                // The edit page is opened for a result with Run.goEditRequestcode so the calling
                // activity is told when editing ends; any other page is opened without a result.
                case 1://go page
                    if (j.optString("page").equals("edit"))
                        DsClass.getInst().gopageforresult(swin, j.optString("page"), j.optString("param"), Run.goEditRequestcode);
                    else DsClass.getInst().gopage(swin, j.optString("page"), j.optString("param"));
                    break;

                // Two commands first ask for confirmation in a dialog that cannot be cancelled by
                // tapping outside. Every path then records the command and its JSON in the record
                // through addUaValue, reloads the record, and posts "initdata" for the current
                // page.
                case 2: //让动作去执行cmd
                    //确认同步历史成交价
                    if (j.has("cmd") && j.optString("cmd").equals("tongbu_order")) {
                        new AlertDialog.Builder(swin).setTitle("提示").setCancelable(false).setMessage("注意：确认同步历史成交价？如确认请保存后重新编辑明细，检查含税单价等计算是否正确。（因为只同步历史单价，不同步：含税单价字段）")
                                .setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                try {
                                                    DsClass.getInst().addUaValue(_id, j.optString("cmd"), j.optJSONObject("json"));
                                                    DsClass.getInst().ReflushData(_id);
                                                    EventBus.getDefault().post(new MessageEvent("initdata", pp.getPagename() + "|" + pp.getParam()));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                    //确认是否将跟进人员信息发短信给线索中的手机号码
                    else if (j.has("cmd") && j.optString("cmd").equals("jk_act") && tmpj.optString("i").equals("sendSms")) {
                        new AlertDialog.Builder(swin).setTitle("提示").setCancelable(false).setMessage("是否将跟进人员信息，发短信给线索中的手机号码?")
                                .setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                try {
                                                    DsClass.getInst().addUaValue(_id, j.optString("cmd"), j.optJSONObject("json"));
                                                    DsClass.getInst().ReflushData(_id);
                                                    EventBus.getDefault().post(new MessageEvent("initdata", pp.getPagename() + "|" + pp.getParam()));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        // Any other command runs at once, in the same order as the confirmed ones:
                        // record the command, reload, then post the refresh event.
                        DsClass.getInst().addUaValue(_id, j.optString("cmd"), j.optJSONObject("json"));
                        DsClass.getInst().ReflushData(_id);
                        EventBus.getDefault().post(new MessageEvent("initdata", pp.getPagename() + "|" + pp.getParam()));
                    }

                    break;

                // Stores a one-off edit override (record id, layout e1 and editsm) in
                // DsClass.editchange, applies each default value in "field" to the record, and
                // opens the edit page for the record.
                case 3: //set editsm edit
                    DsClass.getInst().editchange = new JSONObject()
                            .put("_id", _id)
                            .put("e1", j.optString("e1"))
                            .put("editsm", j.optString("editsm"));
                    if (j.has("field")) {
                        Iterator<String> keys = j.getJSONObject("field").keys();
                        while (keys.hasNext()) {
                            String fn = keys.next();
                            DsClass.getInst().setFieldDefaultVal(_id, fn, j.getJSONObject("field").optString(fn));
                        }
                    }

                    PageManage.edit.go(swin, "_id=" + _id);
                    break;

                // The confirmation text is taken from the "del" action's warning, whatever the
                // clicked action's name, so _a must contain "del" with j.warning or this throws.
                // On confirm the record is deleted, its _u is emptied and "<table>view" data is
                // fetched, e.g. "customer|12" fetches "customerview". If the server reports ec
                // above 0 for the record, its message em is shown and the record returns to edit;
                // otherwise the activity finishes and the record is reloaded.
                case 4: //删除数据
                    DsClass.getInst().godialog(swin, "dia_dialog",
                            _a.getJSONObject("del").getJSONObject("j").getJSONObject("warning"),
                            new Func1<JSONObject>() {
                                @Override
                                public void run(JSONObject obj) throws Exception {

                                    DsClass.getInst().DelData(_id);
                                    DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).put("_u", new JSONObject());
                                    final String fullviewname = (_id.split("\\|")[0]) + "view";

                                    DsClass.getInst().getfdp(swin, fullviewname, new Func1<JSONObject>() {
                                        @Override
                                        public void run(JSONObject jso) throws Exception {
                                            JSONObject viewjson = jso.getJSONObject("ds").getJSONObject(_id);
                                            if (viewjson.has("_s") && viewjson.getJSONObject("_s").has("ec") && viewjson.getJSONObject("_s").getInt("ec") > 0) {
                                                Toast.makeText(swin, viewjson.getJSONObject("_s").optString("em"), Toast.LENGTH_LONG).show();
                                                DsClass.getInst().ReEdit(_id);
                                            } else {
                                                swin.finish();
                                                DsClass.getInst().ReflushData(_id);
                                            }
                                        }
                                    });
                                }
                            });
                    break;

                // Builds a temporary form from the "tmpdb" payload: the table is entablename, or
                // "viewacttmp" when that is missing. Each field is added with its label, type,
                // options and hidden flag (0 when missing). Fields that have a "notnull" key,
                // whatever its value, are joined as the required list, e.g. "memo,who".
                case 5: //打开编辑框
                    if (j.isNull("tmpdb"))
                        return;
                    JSONObject tmpdb = j.getJSONObject("tmpdb");

                    if (tmpdb.isNull("field"))
                        return;

                    TempTableClass ttc = new TempTableClass(tmpdb.optString("cnname"), tmpdb.has("entablename") ? tmpdb.getString("entablename") : "viewacttmp");
                    Iterator<String> keys = tmpdb.getJSONObject("field").keys();
                    String nulllist = "";
                    while (keys.hasNext()) {
                        String fn = keys.next();
                        JSONObject tmpfield = tmpdb.getJSONObject("field").getJSONObject(fn);
                        int hidden = 0;
                        if (tmpfield.has("hidden")) {
                            hidden = tmpfield.getInt("hidden");
                        }
                        ttc.addField(tmpfield.optString("cn"), fn, tmpfield.optString("fs"), tmpfield.optString("fsv"), hidden);
                        if (tmpfield.has("notnull")) {
                            if ("".equals(nulllist))
                                nulllist = fn;
                            else nulllist += "," + fn;
                        }
                    }
                    if (!"".equals(nulllist))
                        ttc.SetNullField(nulllist);
                    ttc.SetEditSm(tmpdb.optString("editsm"));
                    if (tmpdb.has("vdef"))
                        ttc.addVdef(tmpdb.optJSONObject("vdef"), true);
                    // insert creates the new record and returns its id; it must run before the
                    // SetFieldVal loop, because the initial "v" values are written to that id.
                    String viewid = ttc.insert(); //创建一个id
                    Iterator<String> keys1 = tmpdb.getJSONObject("field").keys();
                    while (keys1.hasNext()) {
                        String fn = keys1.next();
                        JSONObject tmpfield = tmpdb.getJSONObject("field").getJSONObject(fn);
                        DsClass.getInst().SetFieldVal(viewid, fn, tmpfield.optString("v"));
                    }
                    // For example, with param "x=1" the page gets
                    // "_id=<new>&mid=customer|12&act=<encoded name>&x=1"; an empty param leaves a
                    // trailing "&".
                    PageManage.edit.go(swin, "_id=" + viewid + "&mid=" + _id + "&act=" + URLEncoder.encode(actname, "UTF-8") + "&" + j.optString("param"));
                    break;

                // Shows the payload's "text" as a long toast.
                case 6: //show msg
                    Toast.makeText(swin, j.optString("text"), Toast.LENGTH_LONG).show();
                    break;

                // Share values are indirect: the payload's title, desc, url, url_pic and flag
                // values are key names looked up in the record's _i. A flag of 1 means url_pic
                // holds a base64 image, which is decoded to a Bitmap; 2 means it holds a picture
                // address, passed as a string; any other flag shares with a null image. A failed
                // decode also leaves the image null, and the share still goes ahead.
                case 7: //分享动作
                    try {
                        JSONObject jsonObject = DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_i");
                        //flag为1时是base64图片，为2时是图片地址
                        Object bmpPath = null;
                        int flag = jsonObject.optInt(j.optString("flag"));
                        if (flag == 1) {
                            try {
                                String sharepatg = jsonObject.optString(j.optString("url_pic")).replaceAll("\r|\n", "");
                                // Keeps only the text after the first comma, which drops a
                                // "data:...;base64," prefix; with no comma indexOf gives -1 and
                                // the whole string is decoded.
                                String strimg = sharepatg.substring(sharepatg.indexOf(",") + 1, sharepatg.length());
                                byte bimg[] = Base64.decode(strimg);
                                bmpPath = BitmapFactory.decodeStream(new ByteArrayInputStream(bimg));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (flag == 2) {
                            bmpPath = jsonObject.optString(j.optString("url_pic"));
                        }
                        ShareUtil.ShareAction(swin,
                                jsonObject.optString(j.optString("title")),
                                jsonObject.optString(j.optString("desc")),
                                jsonObject.optString(j.optString("url")),
                                bmpPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // The "txaction_rtn_call" command opens a return-call dialog with a satisfaction
                // choice, multi-select talking points and a notes field; any other payload opens
                // the dialog named by "dialog_name" with "param", and its result is ignored.
                case 8://txaction_rtn_call (服务回访)
                    if (j.has("cmd") && j.optString("cmd").equals("txaction_rtn_call")) {

                        View serverView = LayoutInflater.from(swin.getBaseContext()).inflate(R.layout.txaction_rtn_call, null);

                        final TxactionRtnCallBinding binding = (TxactionRtnCallBinding) DataBindingUtil.bind(serverView);

                        binding.huifangyaodian.setMaxSelectCount(-1); //多选

                        //回访要点，跳过含#的项
                        String[] points = DsClass.getInst().d.getJSONObject("p").getJSONObject("nlt").getJSONObject("nlt").optString("外勤工单-回访要点").split(";");
                        // Points containing "#" are dropped and the rest are joined again with
                        // ";": "1:a;#2:b;3:c" becomes "1:a;3:c".
                        String pointList = "";
                        for (String point : points) {
                            if (point.indexOf("#") == -1) {
                                if (!"".equals(pointList)) {
                                    pointList = pointList + ";";
                                }
                                pointList = pointList + point;
                            }
                        }

                        // Selection state indexed by tag position. Putting at an index beyond the
                        // end pads the gap with nulls, and a null entry counts as unselected.
                        final JSONArray selected = new JSONArray();
                        final String[] mVals = pointList.split(";");
                        // When no point survives the filter, no adapter is set and mVals is [""],
                        // so the point area stays empty.
                        if (pointList.length() > 0) {
                            TagAdapter<String> tagAdapter = new TagAdapter<String>(mVals) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    TextView tv = (TextView) LayoutInflater.from(swin).inflate(R.layout.flowlayout_tv, binding.huifangyaodian, false);
                                    tv.setText(s);
                                    return tv;
                                }
                            };
                            binding.huifangyaodian.setAdapter(tagAdapter);
                            binding.huifangyaodian.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                @Override
                                public boolean onTagClick(View view, int position, FlowLayout parent) {
                                    //切换选中状态
                                    try {
                                        // Each click toggles the state: null (never clicked)
                                        // becomes true, true becomes false and false becomes true.
                                        if (selected.isNull(position)) {
                                            selected.put(position, true);
                                        } else if (selected.getBoolean(position)) {
                                            selected.put(position, false);
                                        } else {
                                            selected.put(position, true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return true;
                                }
                            });
                        }

                        AlertDialog.Builder dialog = new AlertDialog.Builder(swin);
                        dialog.setTitle("回访");
                        dialog.setView(serverView);
                        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int which) {
                                //1=满意 2=一般 3=不满意
                                int checkedId = binding.rtnCall.getCheckedRadioButtonId();
                                // An unselected radio group sends rtn_call 0.
                                int rtnCall;
                                if (checkedId == R.id.manyi) {
                                    rtnCall = 1;
                                } else if (checkedId == R.id.yiban) {
                                    rtnCall = 2;
                                } else if (checkedId == R.id.bumanyi) {
                                    rtnCall = 3;
                                } else {
                                    rtnCall = 0;
                                }
                                try {
                                    String backYd = "";
                                    // Only the code before the first ":" of each chosen point is
                                    // sent, each followed by a comma: choosing "1:a" and "3:c"
                                    // gives "1,3,".
                                    for (int n = 0; n < selected.length(); n++) {
                                        if (!selected.isNull(n) && selected.getBoolean(n)) {
                                            backYd = backYd + mVals[n].split(":")[0] + ",";
                                        }
                                    }
                                    // Seconds since the epoch, converted to an int for
                                    // "huifang_time".
                                    String now = String.valueOf(System.currentTimeMillis() / 1000L);
                                    // The work order is saved with status 5 and the answers. When
                                    // the reply has ok equal to 1, the current page's cached
                                    // "_status.lastdl" in "m" is set to 0 on the UI thread before
                                    // "initdata" is posted.
                                    apiDS.txactionen("bianJi", new JSONObject()
                                            .put("id", j.optString("id"))
                                            .put("rtn_call", rtnCall)
                                            .put("back_yd", backYd)
                                            .put("back_memo", binding.huifangxiangqing.getText().toString())
                                            .put("status", 5)
                                            .put("huifang_time", Integer.valueOf(now)))
                                            .ok(new Function1<JSONObject, kotlin.Unit>() {
                                                @Override
                                                public kotlin.Unit invoke(JSONObject jo) {
                                                    if (jo.optInt("ok") == 1) {
                                                        swin.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                PagePara pagePara = DsClass.getActPara(swin);
                                                                try {
                                                                    JSONObject json = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagePara.getPagename()).getJSONObject(pagePara.getParam());
                                                                    if (!json.isNull("_status")) {
                                                                        json.getJSONObject("_status").put("lastdl", 0);
                                                                    }
                                                                    EventBus.getDefault().post(new MessageEvent("initdata", pagePara.getPagename() + "|" + pagePara.getParam()));
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });
                                                    }
                                                    return null;
                                                }
                                            });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int which) {
                                di.dismiss();
                            }
                        });
                        dialog.show();

                    } else {
                        // Other dialogs are opened by name; their result callback is empty, so
                        // nothing happens on this page afterwards.
                        DsClass.getInst().godialog(swin, j.optString("dialog_name"), j.optJSONObject("param"), new Func1<JSONObject>() {
                            @Override
                            public void run(JSONObject jso) throws Exception {
                            }
                        });
                    }

                    break;

                // After confirmation, an order is generated from this record without the
                // opid_change flag; see shengchengdingdan.
                case 9://生成订单
                    new AlertDialog.Builder(swin)
                            .setTitle("生成订单")
                            .setCancelable(false)
                            .setMessage("确认生成订单")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    shengchengdingdan(_id, false);
                                }
                            })
                            .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                    break;

                // Only the page value "kuguancamera" is handled. If the companion camera app is
                // installed, its camera activity is opened for a result with the source and the
                // frame type from "param"; otherwise a download page is opened in a viewer.
                case 10://拍摄相机

                    if (j.optString("page").equals("kuguancamera")) {
                        if (BaseUtil.isAppInstalled(swin, "com.belnetia.kuguancamera")) {

                            Intent intent = new Intent();
                            intent.setClassName("com.belnetia.kuguancamera", "com.belnetia.kuguancamera.activity.CameraActivity");
                            intent.putExtra("from", "kuaimubiao");   //来源
                            intent.putExtra("type", j.optString("param")); //外框类型
                            swin.startActivityForResult(intent, KUGUANCAMERA_REQUEST_CODE);
                        } else {

                            Uri uri = Uri.parse("https://download.example/kmbkgxj");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            swin.startActivity(intent);
                        }
                    }

                    break;

                // Asks the server for a duplicate check on the payload's id and shows the returned
                // HTML "ret" in a dialog; the dialog is built inside runOnUiThread, and
                // FROM_HTML_MODE_LEGACY is used on API 24 and above.
                case 11:
                    apiDS.funjk_collect_chachong(j.optString("id"))
                            .ok(new Function1<JSONObject, kotlin.Unit>() {
                                @Override
                                public kotlin.Unit invoke(final JSONObject json) {
                                    swin.runOnUiThread(new Runnable() {
                                        @RequiresApi(api = Build.VERSION_CODES.N)
                                        @Override
                                        public void run() {
                                            new AlertDialog.Builder(swin)
                                                    .setTitle("查重").setCancelable(false)
                                                    .setMessage(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(json.optString("ret"), Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(json.optString("ret")))
                                                    .setPositiveButton("确定",
                                                            new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog,
                                                                                    int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            })
                                                    .show();
                                        }
                                    });
                                    return null;
                                }
                            });
                    break;
                // The action's "i" label chooses the flow: "报销" opens the reimbursement dialog,
                // "撤销报销" calls the cancel request at once, and any other label does nothing.
                case 12:
                    String tax_topic = tmpj.optString("i");
                    if(tax_topic.equals("报销")){
                        CostdetailBaoxiaoBinding bindingBaoxiao = CostdetailBaoxiaoBinding.bind(swin.getLayoutInflater().inflate(R.layout.costdetail_baoxiao, null));

                        //初始化报销方式，每项为 值:名称
                        String[] reimburseMethod = DsClass.getInst().d.optJSONObject("p").optJSONObject("nlt").optJSONObject("nlt").optString("费用-报销方式").split(";");
                        // Each list entry is "value:label", so the spinner shows only labels:
                        // "1:现金;2:转账" gives ["现金","转账"]. If any entry lacks ":", the catch falls
                        // back to the raw entries as labels.
                        String[] reimburseType = DsClass.getInst().d.optJSONObject("p").optJSONObject("nlt").optJSONObject("nlt").optString("费用-报销方式").split(";");
                        if (reimburseMethod.length > 0){
                            reimburseType = new String[reimburseMethod.length];
                            try {
                                for (int i = 0; i < reimburseMethod.length; i++) {
                                    String[] string = reimburseMethod[i].split(":");
                                    reimburseType[i] = string[1];
                                }
                            } catch (Exception e) {
                                reimburseType = reimburseMethod;
                            }
                        }
                        // Collects the chosen method value and the picked date; the confirm button
                        // sends whatever it holds at that moment.
                        JSONObject ret = new JSONObject();
                        ArrayAdapter<String> a = new ArrayAdapter<String>(swin, android.R.layout.simple_spinner_item, reimburseType);
                        a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        String[] finalReimburseType = reimburseType;
                        bindingBaoxiao.spinner.setAdapter(a);
                        bindingBaoxiao.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                                for (int item = 0; item < reimburseMethod.length; item++) {
                                    try {
                                        String text = reimburseMethod[item].split(":")[1];
                                        String itemValue = finalReimburseType[i];
                                        if (text.equals(itemValue)) {
                                            ret.put("reimburse_method", reimburseMethod[item].split(":")[0]);
                                            return;
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        bindingBaoxiao.date.setText(BaseUtil.getStrDay(System.currentTimeMillis()));
                        bindingBaoxiao.date.setOnClickListener(view1 -> {
                            Calendar ca = Calendar.getInstance();
                            DatePickerDialog pickerDialog = new DatePickerDialog(swin, (datePicker, year, month, dayOfMonth) -> {
                                // The picker's month is zero-based, hence +1, and nothing is
                                // zero-padded: day 5 of the third month gives "Y-3-5".
                                bindingBaoxiao.date.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                                try {
                                    ret.put("reimburse_date", year + "-" + (month + 1) + "-" + dayOfMonth);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }, ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DAY_OF_MONTH));
                            pickerDialog.setTitle("");
                            pickerDialog.show();
                        });
                        AlertDialog.Builder baoxiao = new AlertDialog.Builder(swin);
                        baoxiao.setTitle("报销");
                        baoxiao.setView(bindingBaoxiao.getRoot());
                        baoxiao.setPositiveButton("确定", (dialog1, which) -> {
                            try {
                                // The cost record's server id is the part after "|" of the record
                                // key.
                                String costId = _id.split("\\|")[1];
                                apiDS.funbaoxiao(costId,ret.optString("reimburse_method"),ret.optString("reimburse_date"))
                                        .activity(swin)
                                        .ok(new Function1<JSONObject, kotlin.Unit>() {
                                            @Override
                                            public kotlin.Unit invoke(JSONObject json) {
                                                EventBus.getDefault().post(new MessageEvent("initdata", pp.getPagename() + "|" + pp.getParam()));
                                                return null;
                                            }
                                        });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                        baoxiao.setNegativeButton("取消", (dialog1, which) -> {
                            dialog1.dismiss();
                        });
                        baoxiao.show();
                    }else if(tax_topic.equals("撤销报销")){
                        try {
                            // The cancel request uses the record's own number as its id, and a
                            // success reply refreshes the current page.
                            String shenpiId = _id.split("\\|")[1];
                            apiDS.funchexiaobaoxiao(shenpiId)
                                    .activity(swin)
                                    .ok(new Function1<JSONObject, kotlin.Unit>() {
                                        @Override
                                        public kotlin.Unit invoke(JSONObject json) {
                                            EventBus.getDefault().post(new MessageEvent("initdata", pp.getPagename() + "|" + pp.getParam()));
                                            return null;
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Saves the source record with status "3", then, for "price" or "opport" records, fetches that
     * record's view. If the server's updateok marks this id with 1, a new contract record is
     * created, filled from the source and saved. opid_change is set or removed according to
     * ischange. The contract list is then fetched, and the view of the newly saved contract is
     * opened. Records with any other prefix are only saved.
     */
    final void shengchengdingdan(String _id,boolean ischange){
        try {
            DsClass.getInst().UpdateData(_id);
            DsClass.getInst().SetFieldVal(_id, "status", "3");
            DsClass.getInst().UpdateCore(_id);

            if (_id.startsWith("price")) {
                DsClass.getInst().getfdp(swin, "priceview", new Func1<JSONObject>() {
                    @Override
                    public void run(JSONObject jso) throws Exception {
                        if (jso.optJSONObject("updateok").optInt(_id) == 1) {
                            String c_id = DsClass.getInst().GetInsID("contract");
                            // The new contract gets an empty _i so that the customer's display
                            // value can be copied into it below.
                            DsClass.getInst().d.optJSONObject("ds").optJSONObject(c_id).put("_i", new JSONObject());

                            DsClass.getInst().UpdateData(c_id);


                            JSONObject price_d = DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).optJSONObject("_d");
                            DsClass.getInst().SetFieldVal(c_id, "cu_id", price_d.optString("cu_id"));
                            DsClass.getInst().d.optJSONObject("ds").optJSONObject(c_id).optJSONObject("_i").put("cu_id", DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).optJSONObject("_i").optString("cu_id"));
                            DsClass.getInst().SetFieldVal(c_id, "op_id", price_d.optString("op_id"));
                            DsClass.getInst().SetFieldVal(c_id, "subject", "订单:" + price_d.optString("title"));
                            // The quote's price becomes the order's sales total, and the dates are
                            // set to today's day string.
                            DsClass.getInst().SetFieldVal(c_id, "sum", price_d.optString("price"));//销售总额
                            DsClass.getInst().SetFieldVal(c_id, "begin_date", BaseUtil.getStrDay(System.currentTimeMillis()));
                            DsClass.getInst().SetFieldVal(c_id, "end_date", BaseUtil.getStrDay(System.currentTimeMillis()));
                            DsClass.getInst().SetFieldVal(c_id, "date", BaseUtil.getStrDay(System.currentTimeMillis()));
                            // Owner and handler are both the logged-in user's "part" from the
                            // session.
                            DsClass.getInst().SetFieldVal(c_id, "owner", DsClass.getInst().d.optJSONObject("session").optString("part"));
                            DsClass.getInst().SetFieldVal(c_id, "who", DsClass.getInst().d.optJSONObject("session").optString("part"));
                            DsClass.getInst().SetFieldVal(c_id, "status", "1");
                            DsClass.getInst().SetFieldVal(c_id, "prj_id", price_d.optString("prj_id"));
                            DsClass.getInst().SetFieldVal(c_id, "viewtype", "1");//视图类型
                            DsClass.getInst().SetFieldVal(c_id, "money_type", price_d.optString("money_type"));
                            DsClass.getInst().SetFieldVal(c_id, "money_rate", price_d.optString("money_rate"));
                            DsClass.getInst().SetFieldVal(c_id, "payment", "127");//支付方式
                            JSONObject json = DsClass.getInst().d.optJSONObject("p").optJSONObject("kv");

                            //开启含税计算时才带入不含税总额
                            int product_tax = json.isNull("s_product_tax") ? 0 : json.optJSONObject("s_product_tax").optInt("enable");
                            if (product_tax == 1) {
                                DsClass.getInst().SetFieldVal(c_id, "amount_before_tax", price_d.optString("amount_before_tax"));// 不含税总额
                            }
                            String memo = price_d.optString("memo");

                            int type = price_d.optInt("type");
                            // For a quote of type -1, the contract also copies hm_no and con_id,
                            // gets type "-8", and has pgoods appended to its memo on a new line:
                            // memo "a" with pgoods "b" gives "a\r\nb", and an empty memo gives
                            // just "b".
                            if (type == -1) {
                                DsClass.getInst().SetFieldVal(c_id, "hm_no", price_d.optString("hm_no"));
                                DsClass.getInst().SetFieldVal(c_id, "con_id", price_d.optString("con_id"));
                                DsClass.getInst().SetFieldVal(c_id, "type", "-8");
                                if (memo.length() > 0)
                                    memo += "\r\n" + price_d.optString("pgoods");
                                else
                                    memo = price_d.optString("pgoods");
                            }

                            DsClass.getInst().SetFieldVal(c_id, "memo", memo);
                            DsClass.getInst().SetFieldVal(c_id, "contract", DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).optJSONObject("_i").optString("detail"));


                            DsClass.getInst().UpdateCore(c_id);

                            // opid_change is written to the contract's pending edits after
                            // UpdateCore; it is "1" only when ischange is true and is removed
                            // otherwise.
                            if (ischange) {
                                DsClass.getInst().d.optJSONObject("ds").optJSONObject(c_id).optJSONObject("_u").put("opid_change", "1");
                            } else {
                                DsClass.getInst().d.optJSONObject("ds").optJSONObject(c_id).optJSONObject("_u").remove("opid_change");
                            }


                            DsClass.getInst().getfdp(swin, "contractlist", new Func1<JSONObject>() {//查询订单列表
                                @Override
                                public void run(JSONObject jso) throws Exception {
                                    JSONObject json = jso.optJSONObject("ds");
                                    JSONArray names = json.names();
                                    for (int t = 0; t <= names.length(); t++) {
                                        String[] idsp = names.optString(t).split("\\|");
                                        if (idsp[0].equals("contract")) {
                                            // Only entries with a non-positive id are examined;
                                            // the server's _s.newid gives the saved contract's
                                            // real id, whose view page is opened.
                                            if (Integer.parseInt(idsp[1]) <= 0) {
                                                JSONObject obj = json.optJSONObject(names.optString(t));
                                                if (obj.has("_s") && obj.optJSONObject("_s").has("newid")) {
                                                    Toast.makeText(swin, "订单已生成", Toast.LENGTH_LONG).show();
                                                    PageManage.view.go(swin, "_id=" + obj.optJSONObject("_s").optString("newid"));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(swin, "订单生成失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            } else if (_id.startsWith("opport")) {
                // Same flow as for quotes, but the order's subject comes from oppname and its
                // total from exprev, with no tax, currency or memo fields copied.
                DsClass.getInst().getfdp(swin, "opportview", new Func1<JSONObject>() {
                    @Override
                    public void run(JSONObject jso) throws Exception {
                        if (jso.optJSONObject("updateok").optInt(_id) == 1) {
                            String c_id = DsClass.getInst().GetInsID("contract");
                            DsClass.getInst().d.optJSONObject("ds").optJSONObject(c_id).put("_i", new JSONObject());

                            DsClass.getInst().UpdateData(c_id);


                            JSONObject opport_d = DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).optJSONObject("_d");
                            DsClass.getInst().SetFieldVal(c_id, "cu_id", opport_d.optString("cu_id"));
                            DsClass.getInst().d.optJSONObject("ds").optJSONObject(c_id).optJSONObject("_i").put("cu_id", DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).optJSONObject("_i").optString("cu_id"));
                            DsClass.getInst().SetFieldVal(c_id, "subject", "订单:" + opport_d.optString("oppname"));
                            DsClass.getInst().SetFieldVal(c_id, "sum", opport_d.optString("exprev"));//销售总额
                            DsClass.getInst().SetFieldVal(c_id, "begin_date", BaseUtil.getStrDay(System.currentTimeMillis()));
                            DsClass.getInst().SetFieldVal(c_id, "end_date", BaseUtil.getStrDay(System.currentTimeMillis()));
                            DsClass.getInst().SetFieldVal(c_id, "date", BaseUtil.getStrDay(System.currentTimeMillis()));
                            DsClass.getInst().SetFieldVal(c_id, "owner", DsClass.getInst().d.optJSONObject("session").optString("part"));
                            DsClass.getInst().SetFieldVal(c_id, "who", DsClass.getInst().d.optJSONObject("session").optString("part"));
                            DsClass.getInst().SetFieldVal(c_id, "status", "1");
                            DsClass.getInst().SetFieldVal(c_id, "prj_id", opport_d.optString("prj_id"));
                            DsClass.getInst().SetFieldVal(c_id, "viewtype", "1");//视图类型
                            DsClass.getInst().SetFieldVal(c_id, "payment", "127");//支付方式
                            DsClass.getInst().UpdateCore(c_id);

                            if (ischange) {
                                DsClass.getInst().d.optJSONObject("ds").optJSONObject(c_id).optJSONObject("_u").put("opid_change", "1");
                            } else {
                                DsClass.getInst().d.optJSONObject("ds").optJSONObject(c_id).optJSONObject("_u").remove("opid_change");
                            }


                            DsClass.getInst().getfdp(swin, "contractlist", new Func1<JSONObject>() {//查询订单列表
                                @Override
                                public void run(JSONObject jso) throws Exception {
                                    JSONObject json = jso.optJSONObject("ds");
                                    JSONArray names = json.names();
                                    for (int t = 0; t <= names.length(); t++) {
                                        String[] idsp = names.optString(t).split("\\|");
                                        if (idsp[0].equals("contract")) {
                                            if (Integer.parseInt(idsp[1]) <= 0) {
                                                JSONObject obj = json.optJSONObject(names.optString(t));
                                                if (obj.has("_s") && obj.optJSONObject("_s").has("newid")) {
                                                    Toast.makeText(swin, "订单已生成", Toast.LENGTH_LONG).show();
                                                    PageManage.view.go(swin, "_id=" + obj.optJSONObject("_s").optString("newid"));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(swin, "订单生成失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the user's access level for a record. A non-positive id (a record not yet saved)
     * gives 2, and a missing record or _d gives 3. Otherwise, 2 is returned when sflag is 1, when
     * the user owns the record, or when the user type is 0. Type 1 users also get 2 if the owner
     * is a subordinate, if they are in wpower, or if any subordinate is, and 1 if they or a
     * subordinate are in rpower. Other types only check wpower (2) and rpower (1). Everything
     * else, including an exception, returns 0.
     */
    public int ReadPower(String viewid) {
        int p = 0;

        try {
            JSONObject sy = DsClass.getInst().d;
            // For example, "customer|-3" parses to -3 and returns 2; an id without "|" or with a
            // non-numeric part throws, and the method returns 0.
            int dtid = Integer.parseInt(viewid.split("\\|")[1]);

            if (dtid <= 0) {
                Log.i("###", "####1####");
                return 2;
            }

            if (sy.optJSONObject("ds").isNull(viewid)) {
                Log.i("###", "####2####");
                return 3;
            }

            JSONObject jo = sy.optJSONObject("ds").optJSONObject(viewid).optJSONObject("_d");

            if (jo == null) {
                Log.i("###", "####3####");
                return 3;
            }

            String my_part = sy.optJSONObject("session").optString("part");
            int usertype = sy.optJSONObject("session").optInt("type");
            String underling = sy.optJSONObject("session").optString("underling");

            String owner = jo.optString("owner");
            int sflag = jo.optInt("sflag");
            String rpower = jo.optString("rpower");
            String wpower = jo.optString("wpower");

            if (sflag == 1) {
                Log.i("###", "####3####");
                return 2;
            }

            if (my_part.equals(owner)) {
                Log.i("###", "####4####");
                return 2;
            }

            if (usertype == 0) {
                Log.i("###", "####5####");
                return 2;
            }

            if (usertype == 1) {
                // The list is wrapped as " ,a,b," the same way as dbnull in AddFieldView, so
                // ",owner," matches whole names only.
                if ((" ," + underling + ",").indexOf("," + owner + ",") > 0) {
                    //负责人是下级
                    Log.i("###", "####6####");
                    return 2;
                }
                if ((" ," + wpower + ",").indexOf("," + my_part + ",") > 0) {
                    //是编辑成员
                    Log.i("###", "####7####");
                    return 2;
                }

                //下级中有编辑成员
                String[] underling_arr = underling.split(",");
                JSONObject j_underling = new JSONObject();

                JSONObject j_wpower = new JSONObject();

                JSONObject j_compin1 = new JSONObject();

                // The subordinate and wpower lists become key sets, and their intersection is
                // built: underling "5,7" and wpower "7,9" share 7, so the result is 2. Empty parts
                // from stray commas are skipped.
                for (int t = 0; t < underling_arr.length; t++) {
                    String key = underling_arr[t];
                    if (!"".equals(key))
                        j_underling.put(key, key);
                }

                String[] wpower_arr = wpower.split(",");
                for (int t = 0; t < wpower_arr.length; t++) {
                    String key = wpower_arr[t];
                    if (!"".equals(key))
                        j_wpower.put(key, key);
                }

                Iterator<String> keys = j_underling.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (j_wpower.has(key)) {
                        j_compin1.put(key, key);
                    }
                }

                if (j_compin1.length() > 0) {
                    Log.i("###", "####8####");
                    return 2;
                }

                // Being a view member is checked only after every edit rule fails, so a user in
                // both wpower and rpower gets 2.
                if ((" ," + rpower + ",").indexOf("," + my_part + ",") > 0) {
                    //是查看成员
                    Log.i("###", "####9####");
                    return 1;
                }

                //下级中有查看成员
                String[] rpower_arr = rpower.split(",");
                JSONObject j_rpower = new JSONObject();
                JSONObject j_compin2 = new JSONObject();
                for (int t = 0; t < rpower_arr.length; t++) {
                    String key = rpower_arr[t];
                    if (!"".equals(key))
                        j_rpower.put(key, key);
                }

                Iterator<String> keys2 = j_underling.keys();
                while (keys2.hasNext()) {
                    String key = keys2.next();
                    if (j_rpower.has(key)) {
                        j_compin2.put(key, key);
                    }
                }

                if (j_compin2.length() > 0) {
                    Log.i("###", "####10####");
                    return 1;
                }
            }

            // These final checks run for every user type except 0, but for type 1 they repeat
            // tests that have already failed above.
            if ((" ," + wpower + ",").indexOf("," + my_part + ",") > 0) {
                Log.i("###", "####11####");
                return 2;
            }

            if ((" ," + rpower + ",").indexOf("," + my_part + ",") > 0) {
                Log.i("###", "####12####");
                return 1;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("###", "####13####" + p);
        return p;
    }

    /**
     * The title is the table's display name, with "(bwhere_title)" added when the page has that
     * parameter, e.g. "X(Y)". When LocaleHelper.isLanguage() is true, a string resource named by
     * the title's pinyin replaces it if one exists; otherwise the plain title is used.
     */
    public void setXmListTitle(ListToolbarView tb, String dt) {
        try {
            String title = DsClass.getInst().SafeGetJsonString("p,db,dt_" + dt + ",nm") + ("".equals(pjson.optString("bwhere_title")) ? "" : "(" + pjson.optString("bwhere_title") + ")");
            if (LocaleHelper.isLanguage()) {
                int tag = BaseUtil.getResIdWithPinYin(swin, title, "string");
                if (tag != 0) {
                    try {
                        tb.setTitle(swin.getResources().getString(tag));
                    } catch (Exception e) {
                        tb.setTitle(title);
                    }
                } else {
                    tb.setTitle(title);
                }
            } else {
                tb.setTitle(title);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The add icon creates a new record id for table dt, gives costdetail records num "1", and
     * opens the edit page with the list's page name, its URL-encoded param and "mk=list".
     */
    public void addXmListAddIcon(ListToolbarView tb, final String dt) {
        tb.addIcon("add",new Func0() {
            @Override
            public void run() throws Exception {
                String insID = DsClass.getInst().GetInsID(dt);
                switch (dt){
                    case "costdetail":DsClass.getInst().SetFieldVal(insID, "num", "1");break;
                }
                PageManage.edit.go(swin, "_id=" + insID + "&pagename=" + pp.getPagename() + "&param=" + URLEncoder.encode(pp.getParam(), "UTF-8") + "&mk=list");
            }
        });
    }

    /**
     * The sort page gets the current page's param twice: once spliced in raw as query pairs and
     * once URL-encoded under "param".
     */
    public void addXmListPaixuIcon(ListToolbarView tb) {
        tb.addIcon("paixu", new Func0() {
            @Override
            public void run() throws Exception {
                String url = "pagename=" + pp.getPagename() + "&" + pp.getParam() + "&param=" + URLEncoder.encode(pp.getParam(), "UTF-8");
                PageManage.data_listselect.go(swin, url);
            }
        });
    }

    /**
     * The search icon opens the "gjcx" page with the current page's param.
     */
    public void addXmListSearchIcon(ListToolbarView tb, final String dt) {
        tb.addIcon("search_icon", new Func0() {
            @Override
            public void run() throws Exception {
                JSONObject data = new JSONObject();
                data.put("title", swin.getString(R.string.query));
                String key = DsClass.getInst().SafeGetJsonString("p,db,dt_" + dt + ",key");
                data.put("nm", key);
                DsClass.getInst().gopage(swin, "gjcx", pp.getParam());
            }
        });
    }

    //编辑数据有效性检测 用法 重写dbchk
    public boolean dbchk(JSONObject newjson) {
        // Records of temporary tables are checked by temptable.temptable_chk; other tables go
        // through fieldChk with the pending edits. An exception here lets the save continue by
        // returning true.
        try {
            String id = pjson.getString("_id");
            //临时表单独处理
            String dt = id.split("\\|")[0];
            if (DsClass.getInst().isTempTable(dt)) {
                return temptable.temptable_chk(this, id);
            }

            return fieldChk(newjson);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    //字段有效验证
    public boolean fieldChk(JSONObject jsonObject) {

        // Base version accepts every record; subclasses override it to validate their fields.
        return true;
    }

    //编辑前验证
    public boolean DbRunChk() {
        // Runs before a save: false when the record or its pending edits _u are missing. compin
        // runs first so that auto-filled values exist before the required-field check and dbchk
        // see them. An exception is printed and the check passes.
        try {
            String id = pjson.getString("_id");

            if (DsClass.getInst().d.getJSONObject("ds").isNull(id)) return false;

            JSONObject idjson = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id);

            if (idjson.isNull("_u")) return false;

            JSONObject newjson = idjson.getJSONObject("_u");
            compin(newjson);

            if (!DsClass.getInst().dbnullCheck(swin, id)) return false;

            if (!dbchk(newjson)) return false;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    //自动完善
    public void compin(JSONObject newjson) {
    }

    //子类重写
    public void Addright(LinearLayout parent) {

    }

    /**
     * Default view build: stores the list, loads vdef, and reads its "view" layout. A record
     * missing from "ds" returns before any row is added, including the "end" row. Otherwise the
     * warning row, the field groups and the "end" row are added in that order.
     */
    public void MakeViewCode(ListViewEx<ObjListItem> lve) throws Exception {
        this.lve = lve;
        //在添加元素前，自动载入vdef配置
        Loadvdef();

        String view = vdef.optString("view");

        String id = pjson.optString("_id");

        if (!DsClass.getInst().d.getJSONObject("ds").has(id))
            return;

        AddWarning(id);

        addAllFieldView(view);

        AddBindObj("end", "", "", "", "");
    }

    /**
     * The layout is "title:f1,f2;title2:f3", giving a header row followed by one row per field in
     * each group; a group without ":" gives only its header. An empty layout still adds one header
     * with an empty title, because "".split(";") returns [""].
     */
    public void addAllFieldView(String view) {
        String[] ar_view = view.split(";");
        for (String v : ar_view) {
            String[] hua = v.split(":");
            AddViewTitle(hua[0]);
            if (hua.length > 1) {

                String[] fields = hua[1].split(",");
                for (String v2 : fields) {
                    AddFieldView(v2);
                }
            }
        }
    }

    /**
     * Adds a box for each sub-table name in "m,<page>,<param>,sub_table,val". A page with no
     * sub_table adds nothing, and a missing page cache throws, which is printed.
     */
    public void addAllSubTable() {
        try {
            JSONObject m_json = DsClass.getInst().d.getJSONObject("m");
            if (m_json.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).isNull("sub_table")) {
                return;
            }
            JSONArray arr = m_json.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("sub_table").getJSONArray("val");
            for (int t = 0; t < arr.length(); t++) {
                String subTable = arr.optString(t);
                addOneSubTable(subTable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Adds a sub-table box only when the page cache has an entry for subTable. The entry's "_o" is
     * the row template and its "fl" the id list "IDSFV:a|1,a|2". The box is a title row, then
     * either top, one centre row per id and bottom, or a no-data row. lve.update() runs at the end
     * so the new rows are shown.
     */
    public void addOneSubTable(@NotNull String subTable) throws Exception {

        //检测是否有subTable开关，开才开
        JSONObject m_json = DsClass.getInst().d.getJSONObject("m");
        if (m_json.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).isNull(subTable)) {
            return;
        }

        JSONObject ds1_u = m_json.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject(subTable).getJSONObject("_o");

        String fl_subTable = m_json.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject(subTable).getString("fl").replace("IDSFV:", "");
        // "IDSFV:" leaves an empty string, which is mapped to zero ids because "".split(",") would
        // give one empty id.
        String[] ids = fl_subTable.equals("") ? new String[0] : fl_subTable.split(",");

        int count = ids.length;

        lve.add(new ObjListItem("box_title", false, ds1_u, "", "", ""));

        if (count > 0) {
            lve.add(new ObjListItem("box_top", false, new JSONObject(), "", "", ""));

            String id_str = m_json.getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject(subTable).optString("fl");

            // The same id list is parsed again after the ":", so "IDSFV:a|1,a|2" yields "a|1" and
            // "a|2".
            String[] ids_arr = id_str.split(":")[1].split(",");
            for (int t = 0; t < ids_arr.length; t++) {
                JSONObject da = new JSONObject();
                Iterator<String> keys = ds1_u.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    da.put(key, ds1_u.optString(key));
                }

                // Each row copies every template key as a string, gets its own _id, and has its t1
                // and t2 templates rendered against that id; tapping a row opens its view.
                da.put("_id", ids_arr[t]);
                if (!"".equals(da.optString("t1")))
                    da.put("t1", BaseUtil.SynthesisStr(da.optString("_id"), da.optString("t1")));
                if (!"".equals(da.optString("t2")))
                    da.put("t2", BaseUtil.SynthesisStr(da.optString("_id"), da.optString("t2")));
                lve.add(new ObjListItem("box_center", false, da, "view", "_id=" + ids_arr[t], ""));
            }

            lve.add(new ObjListItem("box_bottom", false, new JSONObject(), "", "", ""));
        } else {
            lve.add(new ObjListItem("box_nodata", false, new JSONObject(), "", "", ""));
        }
        lve.update();
    }

    //审批记录
    protected void addConfirmLog(String id) throws Exception {
        // Adds the "审批记录" header row, then one timeline row per entry of the record's cfm_log. A
        // value of "0" or "" means no log; each entry must be an array with at least two strings,
        // or this throws to the caller.
        this.AddBindObj("0icon_text", "icon=daishenpi;text=审批记录;text_size=m;icon_size=b", "", "", "");

        JSONArray shen_pi_arr = new JSONArray();

        String cfm_log = DsClass.getInst().SafeGetJsonString("ds," + id + ",_d,cfm_log");

        if (!"0".equals(cfm_log) && !"".equals(cfm_log)) {
            shen_pi_arr = DsClass.getInst().SafeGetJsonArray("ds," + id + ",_d,cfm_log");
        }

        for (int i = 0; i < shen_pi_arr.length(); i++) {
            lve.add(new ObjListItem("0timeline", false, new JSONObject().put("first_line", shen_pi_arr.getJSONArray(i).getString(0)).put("second_line", shen_pi_arr.getJSONArray(i).getString(1)), "", "", ""));
        }
    }

    /**
     * Runs FsClass's amount-to-Chinese conversion on a scratch object, using the temporary key
     * "test" inside "_v", and returns the text it wrote there; nothing is written to any record.
     */
    protected String num2CN(String sum) throws Exception {

        //借用临时字段test计算中文大写金额
        JSONObject fvo_hejijiner = new JSONObject();
        fvo_hejijiner.put("_v", new JSONObject());
        FsClass.getInst().func_make_jiner_cn(fvo_hejijiner, "test", "", sum);
        String sumcn = fvo_hejijiner.optJSONObject("_v").optString("test");

        return sumcn;
    }

    /**
     * Empty lifecycle hooks for subclasses; the base does nothing before a view is shown.
     */
    public void BeforeView(String viewid) throws Exception {
    }

    public void tempedit(JSONObject sjo,String viewid) throws Exception {}

    /**
     * Receives activity results, such as replies for KUGUANCAMERA_REQUEST_CODE or request code
     * 1024; the base ignores them.
     */
    public void onActivityResultEx(int requestCode, int  resultCode, Intent data) throws Exception{

    }
    public void onResumeEx() throws Exception {
    }

    public void dbdestory(){}

    public void afterInitViewData(Activity swin){}

    public void afterEdit(String viewid) throws Exception {
    }

    /**
     * Base version returns an empty string; subclasses override it to report their own value.
     */
    public String CanInsData(){
        return "";
    }
}
