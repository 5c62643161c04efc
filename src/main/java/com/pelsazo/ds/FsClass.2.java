package com.pelsazo.ds;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.view.View;
import com.pelsazo.ds.model.FsDef;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ObjFsEditLiuchengbuzhouzhixingzhubiaoBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditShujukuguanlianBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowLiuchengbuzhouzhixingzhubiaoBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowShujukuguanlianBinding;
import java.lang.reflect.Method;
import org.json.JSONException;
import org.json.JSONObject;
import rxaa.df.ListViewEx;

public class FsClass {

    /**
     * Dispatches on the field type name. Some names share a builder, and any unlisted type goes to
     * func_make_base.
     */
    public void callfc(JSONObject field, String obj_id, String fscn, String fsv, String can_edit) throws Exception {
        switch (fscn) {
            case "单选":
                func_make_danxuan(field, obj_id, fsv, can_edit);
                break;
            case "json_单选":
                func_make_shuzizhuangtai(field, obj_id, fsv, can_edit);
                break;
            case "多币种类型":
                func_make_money_type(field, obj_id, fsv, can_edit);
                break;
            case "选择状态":
                func_make_xuanzezhuangtai(field, obj_id, fsv, can_edit);
                break;
            case "数字状态":
                func_make_shuzizhuangtai(field, obj_id, fsv, can_edit);
                break;
            case "数字状态多选":
                func_make_szztduoxuan(field, obj_id, fsv, can_edit);
                break;
            case "数字状态多选下拉":
                func_make_szztduoxuanxiala(field, obj_id, fsv, can_edit);
                break;
            case "数字状态多选按钮":
                func_make_anniuduoxuan(field, obj_id, fsv, can_edit);
                break;
            case "人员单选":
                func_make_renyuandanxuan(field, obj_id, fsv, can_edit);
                break;
            case "人员单选txaction":
                func_make_renyuandanxuan(field, obj_id, fsv, can_edit);
                break;
            case "人员单选电话":
                func_make_rydxdh(field, obj_id, fsv, can_edit);
                break;
            case "选择仓库":
                func_make_xuanzecangku(field, obj_id, fsv, can_edit);
                break;
            case "客户选择":
                func_make_kehuxuanzhe(field, obj_id, fsv, can_edit);
                break;
            case "客户选择new":
                func_make_kehuxuanzhenew(field, obj_id, fsv, can_edit);
                break;
            case "上级联系人":
                func_make_shangjilianxiren(field, obj_id, fsv, can_edit);
                break;
            case "人员多选":
                func_make_renyuanduoxuan(field, obj_id, fsv, can_edit);
                break;
            case "项目多选":
                func_make_xiangmuduoxuan(field, obj_id, fsv, can_edit);
                break;
            case "部门单选":
                func_make_bumendanxuan(field, obj_id, fsv, can_edit);
                break;
            case "二级关联":
                func_make_erjiguanlian(field, obj_id, fsv, can_edit);
                break;
            case "助理":
                func_make_zhuli(field, obj_id, fsv, can_edit);
                break;
            case "主管":
                func_make_zhuguan(field, obj_id, fsv, can_edit);
                break;
            case "日期输入":
                func_make_riqishuru(field, obj_id, fsv, can_edit);
                break;
            case "时间戳日期":
                func_make_shijianchuoriqi(field, obj_id, fsv, can_edit);
                break;
            case "快捷日期":
                func_make_kuaijieriqi(field, obj_id, fsv, can_edit);
                break;
            case "时间间隔":
                func_make_shijianjiange(field, obj_id, fsv, can_edit);
                break;
            case "金额":
                func_make_jiner(field, obj_id, fsv, can_edit);
                break;
            case "预估毛利提示":
                func_make_yugumaolitishi(field, obj_id, fsv, can_edit);
                break;
            case "多币种金额":
                func_make_dbzje(field, obj_id, fsv, can_edit);
                break;
            case "金额CN":
                func_make_jiner_cn(field, obj_id, fsv, can_edit);
                break;
            case "百分比":
                func_make_baifenbi(field, obj_id, fsv, can_edit);
                break;
            case "图片单选":
                func_make_icondanxuan(field, obj_id, fsv, can_edit);
                break;
            case "定位选择":
                func_make_dingweixuanze(field, obj_id, fsv, can_edit);
                break;
            case "客户地址":
                func_make_kehudizhi(field, obj_id, fsv, can_edit);
                break;
            case "定位地址":
                func_make_dingweidizhi(field, obj_id, fsv, can_edit);
                break;
            case "业务选项":
                func_make_yewuxuanxiang(field, obj_id, fsv, can_edit);
                break;
            case "国家省份":
                func_make_state(field, obj_id, fsv, can_edit);
                break;
            case "国家地区":
                func_make_country(field, obj_id, fsv, can_edit);
                break;
            case "数据库关联":
                func_make_shujukuguanlian(field, obj_id, fsv, can_edit);
                break;
            case "流程步骤执行主表":
                func_make_liuchengbuzhouzhixingzhubiao(field, obj_id, fsv, can_edit);
                break;
            case "项目机会关联":
                func_make_xiangmujihuiguanlian(field, obj_id, fsv, can_edit);
                break;
            case "客户多选":
                func_make_kehuduoxuan(field, obj_id, fsv, can_edit);
                break;
            case "数量单位":
                func_make_sldw(field, obj_id, fsv, can_edit);
                break;
            case "单价":
                func_make_price(field, obj_id, fsv, can_edit);
                break;
            case "多币种单价":
                func_make_multiprice(field, obj_id, fsv, can_edit);
                break;
            case "选产品":
                func_make_selectproduct(field, obj_id, fsv, can_edit);
                break;
            case "外勤地址":
                func_make_waiqindizhi(field, obj_id, fsv, can_edit);
                break;
            case "json_超链接":
                func_make_jsonhyperlink(field, obj_id, fsv, can_edit);
                break;
            case "json_网站":
                func_make_jsonwangzhan(field, obj_id, fsv, can_edit);
                break;
            case "富文本":
                func_make_fuwenben(field, obj_id, fsv, can_edit);
                break;
            case "流程步骤执行表被通知人":
                func_make_notified_person(field, obj_id, fsv, can_edit);
                break;
            case "流程步骤执行表ID":
                func_make_process_step_exec_id(field, obj_id, fsv, can_edit);
                break;
            case "sfa事件接收人":
                func_make_sfa_con_ids(field, obj_id, fsv, can_edit);
                break;
            case "sfa执行动作":
                func_make_sfa_action(field, obj_id, fsv, can_edit);
                break;
            case "tableField":
                func_make_tablefield(field, obj_id, fsv, can_edit);
                break;
            case "流水线名称":
                func_make_yangyuliushuixian(field, obj_id, fsv, can_edit);
                break;
            case "标准文章含emoji":
                func_make_biaozhunwenzhangemoji(field, obj_id, fsv, can_edit);
                break;
            case "显示星标":
                func_make_starget(field, obj_id, fsv, can_edit);
                break;
            case "附件字段":
                func_make_fujianziduan(field, obj_id, fsv, can_edit);
                break;
            case "富文本语音录入":
                func_make_fuwenbenvoiceinput(field, obj_id, fsv, can_edit);
                break;
            case "相关数据直接显示":
                func_make_xiangguanshujuxianshi(field, obj_id, fsv, can_edit);
                break;
            case "库位":
                func_make_kuwei(field, obj_id, fsv, can_edit);
                break;
            default:
                func_make_base(field, obj_id, fsv, can_edit);
        }
    }

    private void func_make_shujukuguanlian(JSONObject field, String obj_id, String fsv, String can_edit) {
        String shujukuguanlian_mc = "";
        try {
            // Without "_i" the empty string is written, clearing the shown value. A missing "_v"
            // throws and is only logged.
            if (field.has("_i"))
                shujukuguanlian_mc = field.getJSONObject("_i").optString(obj_id);
            field.getJSONObject("_v").put(obj_id, shujukuguanlian_mc);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Wires both the icon and the text to open the linked record. The approval check below changes
     * only the icon's label and colour.
     */
    public void func_show_shujukuguanlian(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        ObjFsShowShujukuguanlianBinding db = (ObjFsShowShujukuguanlianBinding) binding;
        db.iconMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Navigation is skipped when the stored value is "0" or when fsv is empty. The
                    // target table is the part of fsv before the first ':'.
                    if (!dat.getD().optString(dat.getD().optString("en")).equals("0") && dat.getD().getString("fsv").length() > 0) {
                        PageManage.view.go(swin, "_id=" + dat.getD().getString("fsv").split(":")[0] + "|" + dat.getD().optString(dat.getD().optString("en")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        db.shujukuguanlian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the text behaves exactly like tapping the icon.
                db.iconMore.callOnClick();
            }
        });
        //审批状态，与数据库关联共用一个类型，要从动作是否有审批表tabid来判断
        if (dat.getD().optString("_id").split("\\|")[0].equals("approval") && dat.getD().optString("en").equals("tabid")) {
            db.iconMore.setText("去审批");
            db.iconMore.setTextColor(swin.getResources().getColor(R.color.green));
        }
    }

    public void func_edit_shujukuguanlian(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ObjFsEditShujukuguanlianBinding db = (ObjFsEditShujukuguanlianBinding) binding;
        // The arrow shows only while the field has no text.
        if (db.shujukuguanlian.getText().toString().length() > 0) {
            db.jiantou.setVisibility(View.GONE);
        } else {
            db.jiantou.setVisibility(View.VISIBLE);
        }
    }

    private void func_make_liuchengbuzhouzhixingzhubiao(JSONObject field, String obj_id, String fsv, String can_edit) {
        String liuchengbuzhouzhixingzhubiao_mc = "";
        try {
            if (field.has("_i"))
                liuchengbuzhouzhixingzhubiao_mc = field.getJSONObject("_i").optString("subject");
            field.getJSONObject("_v").put(obj_id, liuchengbuzhouzhixingzhubiao_mc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void func_show_liuchengbuzhouzhixingzhubiao(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        ObjFsShowLiuchengbuzhouzhixingzhubiaoBinding db = (ObjFsShowLiuchengbuzhouzhixingzhubiaoBinding) binding;

        db.iconMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Any missing key along this path throws, and the exception is caught, so the
                    // tap does nothing.
                    JSONObject dt = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().getString("_id")).getJSONObject("_i");

                    PageManage.view.go(swin, "_id=" + dt.getString("db_name") + "|" + dt.getString("db_id"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        db.liuchengbuzhouzhixingzhubiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                db.iconMore.callOnClick();
            }
        });
    }

    public void func_edit_liuchengbuzhouzhixingzhubiao(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ObjFsEditLiuchengbuzhouzhixingzhubiaoBinding db = (ObjFsEditLiuchengbuzhouzhixingzhubiaoBinding) binding;

        // The arrow shows only while the field has no text.
        if (db.liuchengbuzhouzhixingzhubiao.getText().toString().length() > 0) {
            db.jiantou.setVisibility(View.GONE);
        } else {
            db.jiantou.setVisibility(View.VISIBLE);
        }
    }

    private void func_make_xiangmuduoxuan(JSONObject field, String obj_id, String fsv, String can_edit) {
        String xiangmuduoxuan_mc = "";
        try {
            if (field.has("_i"))
                xiangmuduoxuan_mc = field.getJSONObject("_i").optString(obj_id);
            field.getJSONObject("_v").put(obj_id, xiangmuduoxuan_mc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //先取e1字段，hasE2时再取e2字段
    public void GetEditFsItem(ListViewEx<ObjListItem> flEx, String cur_id, Boolean hasE2) throws Exception {
        if (!ChkData(cur_id))
            return;
        String[] info = cur_id.split("\\|");
        String db_name = info[0];
        //字段列表
        String value = DsClass.getInst().SafeGetJsonString("p,db," + "dt_" + db_name + ",def,edit,e1");
        //按分组分割
        if (value.length() > 0) {
            // Errors while expanding e1 are only logged, so e2 still runs. Errors from e2
            // propagate to the caller.
            try {
                ExplodeFieldString(flEx, cur_id, value, "edit");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (hasE2) {
            //字段列表
            value = DsClass.getInst().SafeGetJsonString("p,db," + "dt_" + db_name + ",def,edit,e2");
            //按分组分割
            if (value.length() > 0) {
                ExplodeFieldString(flEx, cur_id, value, "edit");
            }
        }
    }

    //添加至手机通信录编辑字段集合
    public void GetQQEditFsItem(ListViewEx<ObjListItem> flEx, String cur_id, int useQQ) throws Exception {
        if (!ChkData(cur_id))
            return;
        String value = "联系人:name,weixin,mphone,wx_name;企业:cu_name,cu_remark";
        //use=1,qq相关
        if (useQQ == 1) {
            // With useQQ == 1, msn and qq_name replace weixin and wx_name. The value is never
            // empty, so the length check below always passes.
            value = "联系人:name,msn,mphone,qq_name;企业:cu_name,cu_remark";
        }
        //按分组分割
        if (value.length() > 0) {
            ExplodeFieldString(flEx, cur_id, value, "edit");
        }
    }

    //自定义字段及名片分享字段
    public void GetCardEditFsItem(ListViewEx<ObjListItem> flEx, String cur_id, Boolean hasE3) throws Exception {
        if (!ChkData(cur_id))
            return;
        String[] info = cur_id.split("\\|");
        String db_name = info[0];
        //字段列表
        String value = DsClass.getInst().SafeGetJsonString("p,db," + "dt_" + db_name + ",def,edit,e1");
        //按分组分割
        if (value.length() > 0) {
            ExplodeFieldString(flEx, cur_id, value, "edit");
        }

        // e3 groups are appended after the e1 groups, and exceptions from either list propagate.
        if (hasE3) {
            //字段列表
            value = DsClass.getInst().SafeGetJsonString("p,db," + "dt_" + db_name + ",def,edit,e3");
            //按分组分割
            if (value.length() > 0) {
                ExplodeFieldString(flEx, cur_id, value, "edit");
            }
        }
    }

    /**
     * Uses the table's view list, built with the "show" prefix.
     */
    public void GetViewFsItem(ListViewEx<ObjListItem> flEx, String cur_id) throws Exception {
        if (!ChkData(cur_id))
            return;
        String[] info = cur_id.split("\\|");
        String db_name = info[0];
        //字段列表
        String value = DsClass.getInst().SafeGetJsonString("p,db," + "dt_" + db_name + ",def,view");
        if (value.length() > 0) {
            ExplodeFieldString(flEx, cur_id, value, "show");
        }
    }

    /**
     * value has the form "group:f1,f2;group2:f3". Each group adds one title row followed by one
     * item per field.
     */
    public void ExplodeFieldString(ListViewEx<ObjListItem> flEx, String cur_id, String value, String pre)
            throws Exception {
        //按分组分割
        String[] groups = value.split(";");
        for (int i = 0; i < groups.length; i++) {
            //分离组名
            String[] gr_arr = groups[i].split(":");
            // A group must contain exactly one ':'. Otherwise the whole group, title included, is
            // skipped. For example "A:x,,y;B" adds title A with x and y, and drops B.
            if (gr_arr.length == 2) {
                flEx.add(new ObjListItem("group_title", true, new JSONObject().put("title", gr_arr[0]), "", "", ""));
                //有目标则添加分组 信息,绑定字段
                String[] fields = gr_arr[1].split(",");
                for (int q = 0; q < fields.length; q++) {
                    // Empty names are skipped, for example from a trailing or doubled comma. The
                    // group title has already been added even when no field follows.
                    if (fields[q].length() == 0)
                        continue;
                    ObjListItem it = GetFsBindObjData(cur_id, fields[q], pre);
                    flEx.add(it);
                }
            }
        }
    }

    /**
     * cur_id must start with the table name before '|'. A missing table or "fs" definition throws.
     */
    public ObjListItem GetFsBindObjData(String cur_id, String field, String pre) throws Exception {
        String[] info = cur_id.split("\\|");
        //表名称db_name
        String tb_name = "dt_" + info[0];
        //表的字段定义
        JSONObject def_ud_js = DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject(tb_name)
                .getJSONObject("fs");
        //非空字段,扩展必填规则
        String db_nulls = " ," + DsClass.getInst().SafeGetJsonString("p,db," + tb_name + ",dbnull") + ",";//添加这个结尾的逗号让数据库中必填字段的最结尾一个变为必填字段
        // 不存在要求的字段
        if (def_ud_js.isNull(field))
            return new ObjListItem("group_title", true, new JSONObject().put("title", field + ":字段错误"), "", "",
                    "");//字段不存在时, 返回错误
        //字段名称
        String field_cn = def_ud_js.getJSONObject(field).getString("cn");
        String fs_cn = def_ud_js.getJSONObject(field).getString("fs");
        String fs_v = def_ud_js.getJSONObject(field).getString("fsv");
        fs_v = initFsv(fs_v);

        FsDef dt_v = GetFuncNameByFSCN(fs_cn);

        JSONObject js = new JSONObject();
        js.put("_id", cur_id);
        js.put("cn", field_cn);
        js.put("en", field);
        js.put("fscn", fs_cn);
        js.put("fsen", dt_v.getEn());
        js.put("fsv", fs_v);
        // Marks the item as required when the field appears in the table's dbnull list.
        if (db_nulls.indexOf("," + field + ",") > 0) {
            js.put("isnull", true);
        } else {
            js.put("isnull", false);
        }
        ObjListItem it;
        if ("edit".equals(pre)) {
            // Any exception in the hide and read-only checks is logged and swallowed, so the field
            // falls through to the normal editable item.
            try {
                Class c = Class.forName("com.pelsazo.ds.FsClass");
                JSONObject def = DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_" + info[0]).getJSONObject("def").getJSONObject("edit");
                if (tb_name.equals("dt_contact") && (field.equals("mphone") || field.equals("mphone_s") || field.equals("h_phone") || field.equals("phone") || field.equals("weixin") || field.equals("msn") || field.equals("email"))) {
                    ObjListItem isHideField = isHideField(cur_id, dt_v, js, c);
                    if (isHideField != null) return isHideField;
                } else if (tb_name.equals("dt_customer") && (field.equals("m_name") || field.equals("tel"))) {
                    ObjListItem isHideField = isHideField(cur_id, dt_v, js, c);
                    if (isHideField != null) return isHideField;
                }
                String[] keys = {
                        "sh",
                        "d_sh"
                };
                // A field named in either the "sh" or the "d_sh" list of def.edit is rendered
                // read-only instead of editable.
                for (String key : keys) {
                    if (!def.isNull(key)) {
                        String[] arr = def.optString(key).split(",");
                        for (String s : arr) {
                            if (s.equals(field)) {
                                return showNotEdit(dt_v, js, c);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Edit and show build the same kind of item; only the "fs_<pre>_" prefix differs.
            it = new ObjListItem("fs_" + pre + "_" + dt_v.getEn(),
                    true, js, dt_v.getC_pn(), dt_v.getC_param(), "");
        } else {
            it = new ObjListItem("fs_" + pre + "_" + dt_v.getEn(),
                    true, js, dt_v.getC_pn(), dt_v.getC_param(), "");
        }
        return it;
    }

    private ObjListItem isHideField(String cur_id, FsDef dt_v, JSONObject js, Class<?> c) throws Exception {
        // optJSONObject returns null when p, kv or session is missing, so this throws. Inside
        // GetFsBindObjData that exception is caught and the field stays editable.
        if (DsClass.getInst().d.optJSONObject("p").optJSONObject("kv").has("hide_field") && DsClass.getInst().d.optJSONObject("p").optJSONObject("kv").optJSONObject("hide_field").optInt("phone") == 1) {
            // The field is locked only when the session type is non-zero and the session part
            // differs from the record owner. A null return means no override applies.
            if (DsClass.getInst().d.optJSONObject("session").optInt("type") != 0 && !DsClass.getInst().d.optJSONObject("session").optString("part").equals(DsClass.getInst().getds_d(cur_id).optString("owner"))) {
                return showNotEdit(dt_v, js, c);
            }
        }
        return null;
    }

    private ObjListItem showNotEdit(FsDef dt_v, JSONObject js, Class<?> c) {
        Method Method = null;
        try {
            // Only a public method with this exact (Activity, ViewDataBinding, ObjListItem)
            // signature is found. Its presence alone picks the notedit layout; when it is absent
            // the read-only item falls back to the show layout.
            Method = c.getMethod("func_notedit_" + dt_v.getEn(), Activity.class, ViewDataBinding.class, ObjListItem.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (Method != null) {
            return new ObjListItem("fs_notedit_" + dt_v.getEn(), true, js, dt_v.getC_pn(), dt_v.getC_param(), "");
        } else {
            return new ObjListItem("fs_show_" + dt_v.getEn(), true, js, dt_v.getC_pn(), dt_v.getC_param(), "");
        }
    }

    public String initFsv(String fs_v) throws Exception {
        //使用库中默认值
        if (fs_v.length() != 0 && fs_v.indexOf(";") == -1) {
            JSONObject nlt = DsClass.getInst().d.getJSONObject("p").getJSONObject("nlt").getJSONObject("nlt");
            String nlt_str = nlt.isNull(fs_v) ? fs_v : nlt.getString(fs_v);
            String[] fs_v_arr = nlt_str.split(";");
            fs_v = "";
            for (String anArr : fs_v_arr) {
                // Entries containing '#' are dropped and '*' is stripped from the rest. For
                // example "a*;b#;c" becomes "a;c".
                if (anArr.indexOf("#") == -1) {
                    if (!"".equals(fs_v)) {
                        fs_v += ";";
                    }
                    fs_v += anArr.replace("*", "");
                }
            }
        }
        return fs_v;
    }

    public String getFsv(String fs_v) throws Exception {
        //使用库中默认值
        if (fs_v.length() != 0 && fs_v.indexOf(";") == -1) {
            JSONObject nlt = DsClass.getInst().d.getJSONObject("p").getJSONObject("nlt").getJSONObject("nlt");
            String nlt_str = nlt.isNull(fs_v) ? fs_v : nlt.getString(fs_v);
            String[] fs_v_arr = nlt_str.split(";");
            fs_v = "";
            for (String anArr : fs_v_arr) {
                if (anArr.indexOf("#") == -1) {
                    if (!"".equals(fs_v)) {
                        fs_v += ";";
                    }
                    // Unlike initFsv, '*' is kept here. For example "a*;b#;c" becomes "a*;c".
                    fs_v += anArr;
                }
            }
        }
        return fs_v;
    }
}
