/*
 * Builds the advanced-query filter rows for a table's fields and turns what the user enters into
 * query condition strings. The constructor maps each field-type name to an FsDef whose widget kind
 * picks a handler. GetFsBindObjData reads a field's definition from the shared DsClass JSON and
 * wraps it in an ObjListItem named "gjcx_" plus that kind. CallFsFunc labels the bound row and
 * calls the same-named handler by reflection. Each handler wires listeners that build a clause and
 * a readable title, and then store both through setwhere or clear them through removewhere under
 * the shared "temp" object. Customer selection also fills "temp.erjiguanlian", which the 二级关联
 * handler reads later, so those two rows depend on the order the user works them.
 */
package com.pelsazo.ds;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.even.mricheditor.RichEditorAction;
import com.pelsazo.ds.fs.duojifenlei.Data;
import com.pelsazo.ds.fs.duojifenlei.LinkageDialog;
import com.pelsazo.ds.fs.duojifenlei.LinkageItem;
import com.pelsazo.ds.model.FsDef;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.LocaleHelper;
import com.pelsazo.ds.util.PinYin;
import com.pelsazo.ds.view.DiaLogView;
import com.pelsazo.ds.view.PinnedHeaderItemDecoration;
import com.pelsazo.ds.view.PinnedHeaderRecyclerView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ObjGjcxBaseBinding;
import com.pelsazo.hyquick.databinding.ObjGjcxConditionmultiselectBinding;
import com.pelsazo.hyquick.databinding.ObjGjcxDuobizhongBinding;
import com.pelsazo.hyquick.databinding.ObjGjcxDuojifenleiBinding;
import com.pelsazo.hyquick.databinding.ObjGjcxErjiguanlianBinding;
import com.pelsazo.hyquick.databinding.ObjGjcxMultiselectBinding;
import com.pelsazo.hyquick.databinding.ObjGjcxMultiselectItemBinding;
import com.pelsazo.hyquick.databinding.ObjGjcxRenyuanduoxuan1Binding;
import com.pelsazo.hyquick.databinding.ObjGjcxRenyuanduoxuanBinding;
import com.pelsazo.hyquick.databinding.ObjGjcxRiqiBinding;
import com.pelsazo.hyquick.databinding.ObjGjcxSingleselectBinding;
import com.pelsazo.hyquick.databinding.ObjGjcxStampBinding;
import com.pelsazo.hyquick.databinding.ObjGjcxViewXuanrenBinding;
import com.pelsazo.hyquick.databinding.ObjGjcxXuanchanpinBinding;
import com.pelsazo.hyquick.databinding.ObjGjcxXuankehuBinding;
import com.pelsazo.hyquick.databinding.ObjGjcxXuankehuSearcheditBinding;
import com.pelsazo.hyquick.databinding.ObjGjcxXuanrenBinding;
import com.pelsazo.hyquick.databinding.ObjGjcxXuanzefenleishuBinding;
import com.pelsazo.zzbplus.Application;
import com.pelsazo.zzbplus.util.BaseUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func1;
import rxaa.df.ListViewEx;
import rxaa.df.df;

/**
 * Holds one lazily created shared instance and the gjcx_* handlers. Handlers are found by name at
 * run time, so renaming one breaks its dispatch without any compile error.
 */
public class GaoJiChaXunClass {
  /**
   * Set on the first getInst call and reused afterwards; CallFsFunc does not use it and builds its
   * own instances.
   */
  private static GaoJiChaXunClass _inst = null;

  /**
   * Can throw because the constructor resolves a class by name.
   */
  public static GaoJiChaXunClass getInst() throws Exception {
    if (_inst == null) _inst = new GaoJiChaXunClass();
    return _inst;
  }

  /**
   * Keyed by field-type name (FsDef.getCn). The FsDef's en gives the widget kind that becomes the
   * handler suffix, so "日期输入" maps to kind "riqi" and handler gjcx_riqi.
   */
  public HashMap<String, FsDef> hm = new HashMap<>();
  private RichEditorAction mRichEditorAction;
  /**
   * Resolved by name at construction; a failure here makes the constructor, and so getInst, throw.
   */
  private Class<?> clazz = Class.forName("com.pelsazo.ds.GaoJiChaXunClass");

  /**
   * Every FsDef gets the same fld_param JSONObject instance, so a change made through one
   * definition's parameters is seen by all of them.
   */
  private GaoJiChaXunClass() throws Exception {
    ArrayList<FsDef> fld_list = new ArrayList<>();
    JSONObject fld_param = new JSONObject();
    // The "base" entry is also the fallback that GetFuncNameByFSCN returns for any unknown type
    // name.
    fld_list.add(new FsDef("base", "base", fld_param, "", ""));
    fld_list.add(new FsDef("tableField", "base", fld_param, "", ""));
    fld_list.add(new FsDef("部门名称", "base", fld_param, "", ""));
    fld_list.add(new FsDef("数字状态", "multiselect", fld_param, "", ""));
    fld_list.add(new FsDef("单选", "multiselect", fld_param, "", ""));
    fld_list.add(new FsDef("公海状态", "multiselect", fld_param, "", ""));
    fld_list.add(new FsDef("预计签约日", "multiselect", fld_param, "", ""));
    fld_list.add(new FsDef("显示星标", "multiselect", fld_param, "", ""));

    fld_list.add(new FsDef("选择状态", "base", fld_param, "", ""));
    fld_list.add(new FsDef("多项输入", "base", fld_param, "", ""));
    fld_list.add(new FsDef("选择仓库", "multiselect", fld_param, "", ""));
    fld_list.add(new FsDef("日期输入", "riqi", fld_param, "", ""));
    fld_list.add(new FsDef("签退时间", "riqi", fld_param, "", ""));
    fld_list.add(new FsDef("时间戳日期", "base", fld_param, "", ""));
    fld_list.add(new FsDef("时间戳", "stamp", fld_param, "", ""));
    fld_list.add(new FsDef("时间输入", "base", fld_param, "", ""));
    fld_list.add(new FsDef("手机号", "base", fld_param, "", ""));
    fld_list.add(new FsDef("客户选择", "xuankehu", fld_param, "", ""));
    fld_list.add(new FsDef("数据库关联", "base", fld_param, "", ""));
    fld_list.add(new FsDef("流程步骤执行主表", "base", fld_param, "", ""));
    fld_list.add(new FsDef("人员单选", "xuanren", fld_param, "", ""));
    fld_list.add(new FsDef("高级查询选人", "xuanren", fld_param, "", ""));
    fld_list.add(new FsDef("人员多选", "renyuanduoxuan", fld_param, "", ""));
    fld_list.add(new FsDef("QQ", "base", fld_param, "", ""));
    fld_list.add(new FsDef("微信", "base", fld_param, "", ""));
    fld_list.add(new FsDef("邮箱", "base", fld_param, "", ""));
    fld_list.add(new FsDef("URL", "base", fld_param, "", ""));
    fld_list.add(new FsDef("从通讯录选联系人", "base", fld_param, "", ""));
    fld_list.add(new FsDef("部门单选", "base", fld_param, "", ""));
    fld_list.add(new FsDef("开关", "base", fld_param, "", ""));
    fld_list.add(new FsDef("选图标", "base", fld_param, "", ""));
    fld_list.add(new FsDef("助理", "base", fld_param, "", ""));
    fld_list.add(new FsDef("主管", "base", fld_param, "", ""));
    fld_list.add(new FsDef("数字状态多选", "conditionmultiselect", fld_param, "", ""));
    fld_list.add(new FsDef("数字状态多选下拉", "conditionmultiselect", fld_param, "", ""));
    fld_list.add(new FsDef("数字状态多选按钮", "conditionmultiselect", fld_param, "", ""));
    fld_list.add(new FsDef("节点", "conditionmultiselect", fld_param, "", ""));
    fld_list.add(new FsDef("ywtz_zdysz", "base", fld_param, "", ""));
    fld_list.add(new FsDef("快捷日期", "riqi", fld_param, "", ""));
    fld_list.add(new FsDef("快捷时间", "base", fld_param, "", ""));
    fld_list.add(new FsDef("日期时间", "base", fld_param, "", ""));
    fld_list.add(new FsDef("文本语音录入", "base", fld_param, "", ""));
    fld_list.add(new FsDef("文本语音录入action", "base", fld_param, "", ""));
    fld_list.add(new FsDef("文本语音编辑", "base", fld_param, "", ""));
    fld_list.add(new FsDef("图片单选", "multiselect", fld_param, "", ""));
    fld_list.add(new FsDef("图片多选", "base", fld_param, "", ""));
    fld_list.add(new FsDef("二级关联", "erjiguanlian", fld_param, "", ""));
    fld_list.add(new FsDef("数字输入", "base", fld_param, "", ""));
    fld_list.add(new FsDef("金额", "base", fld_param, "", ""));
    fld_list.add(new FsDef("多币种金额", "base", fld_param, "", ""));
    fld_list.add(new FsDef("产品明细", "base", fld_param, "", ""));
    fld_list.add(new FsDef("百分比", "base", fld_param, "", ""));
    fld_list.add(new FsDef("定位选择", "base", fld_param, "", ""));
    fld_list.add(new FsDef("客户地址", "base", fld_param, "", ""));
    fld_list.add(new FsDef("业务选项", "base", fld_param, "", ""));
    fld_list.add(new FsDef("快捷输入", "base", fld_param, "", ""));
    fld_list.add(new FsDef("国家省份", "multiselect", fld_param, "", ""));
    fld_list.add(new FsDef("国家地区", "multiselect", fld_param, "", ""));
    fld_list.add(new FsDef("超级文章", "base", fld_param, "", ""));
    fld_list.add(new FsDef("多币种类型", "duobizhong", fld_param, "", ""));
    fld_list.add(new FsDef("数量单位", "base", fld_param, "", ""));
    fld_list.add(new FsDef("单价", "base", fld_param, "", ""));
    fld_list.add(new FsDef("多币种单价", "base", fld_param, "", ""));
    fld_list.add(new FsDef("选产品", "xuanchanpin", fld_param, "", ""));
    fld_list.add(new FsDef("红绿灯", "base", fld_param, "", ""));
    fld_list.add(new FsDef("button", "base", fld_param, "", ""));
    fld_list.add(new FsDef("收货人", "base", fld_param, "", ""));
    fld_list.add(new FsDef("fsloading", "base", fld_param, "", ""));
    fld_list.add(new FsDef("libouttable", "base", fld_param, "", ""));
    fld_list.add(new FsDef("libouttable_edit", "base", fld_param, "", ""));
    fld_list.add(new FsDef("项目机会关联", "base", fld_param, "", ""));
    fld_list.add(new FsDef("button_aprv", "base", fld_param, "", ""));
    fld_list.add(new FsDef("客户选择new", "xuankehu", fld_param, "", ""));
    fld_list.add(new FsDef("客户多选", "xuankehu", fld_param, "", ""));
    fld_list.add(new FsDef("定位地址", "base", fld_param, "", ""));
    fld_list.add(new FsDef("人员单选电话", "renyuanduoxuan1", fld_param, "", ""));
    fld_list.add(new FsDef("人员单选txaction", "renyuanduoxuan1", fld_param, "", ""));
    fld_list.add(new FsDef("附件显示", "base", fld_param, "", ""));
    fld_list.add(new FsDef("流水线名称", "base", fld_param, "", ""));
    fld_list.add(new FsDef("流水线编号", "base", fld_param, "", ""));
    fld_list.add(new FsDef("标准文章含emoji", "base", fld_param, "", ""));
    fld_list.add(new FsDef("富文本", "base", fld_param, "", ""));
    fld_list.add(new FsDef("上级联系人", "base", fld_param, "", ""));
    fld_list.add(new FsDef("外勤地址", "base", fld_param, "", ""));
    fld_list.add(new FsDef("常用语", "base", fld_param, "", ""));
    fld_list.add(new FsDef("二级多选", "base", fld_param, "", ""));
    fld_list.add(new FsDef("多级分类", "duojifenlei", fld_param, "", ""));
    fld_list.add(new FsDef("多币种策略", "base", fld_param, "", ""));
    fld_list.add(new FsDef("采购明细", "base", fld_param, "", ""));
    fld_list.add(new FsDef("选择分类树", "xuanzefenleishu", fld_param, "", ""));
    fld_list.add(new FsDef("出库单明细", "base", fld_param, "", ""));
    // Indexes the list by type name; if a name appeared twice, the later entry would replace the
    // earlier one in hm.
    for (int i = 0; i < fld_list.size(); i++) {
      FsDef def = fld_list.get(i);
      hm.put(def.getCn(), def);
    }
  }

  /**
   * Exact lookup with a fallback: an unlisted type such as "foo" yields the "base" FsDef, so it
   * renders through gjcx_base as a text box with an operator spinner.
   */
  public FsDef GetFuncNameByFSCN(String __fscn) {
    if (hm.containsKey(__fscn)) return hm.get(__fscn);
    return hm.get("base");
  }

  /**
   * Appends the row built by GetFsBindObjData; any exception while reading the table definition
   * propagates to the caller and nothing is added.
   */
  public void GetEditFsItem(ListViewEx<ObjListItem> list_obj, String tn, String ln) throws Exception {
    ObjListItem obj = GetFsBindObjData(tn, ln);
    list_obj.add(obj);
  }

  /**
   * Reads the field's definition at p.db.dt_<tn>.fs.<ln>. The getJSONObject chain throws if the
   * table or any level is missing, while a missing field yields an error title row instead of an
   * exception.
   */
  public ObjListItem GetFsBindObjData(String tn, String ln) throws Exception {
    JSONObject fs = DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_" + tn).getJSONObject("fs");
    // The list of nullable fields is wrapped as " ,a,b," so every name, including the first, is
    // bracketed by commas. The leading space puts the first match at index 1, which passes the > 0
    // test below. With dbnull "a,b", ln "a" is found at 1 and isnull is true.
    String nl = " ," + DsClass.getInst().SafeGetJsonString("p,db,dt_" + tn + ",dbnull") + ",";
    // An undefined field becomes a group_title row that shows the field name followed by 字段错误
    // rather than a query widget.
    if (fs.isNull(ln))
      return new ObjListItem("group_title", true, new JSONObject().put("title", ln + ":字段错误"), "", "", "");
    String cn = fs.getJSONObject(ln).getString("cn");
    String fscn = fs.getJSONObject(ln).getString("fs");
    // fsv holds the option list ("key:label;key:label") after initFsv resolves any table
    // reference.
    String fsv = initFsv(fs.getJSONObject(ln).getString("fsv"));
    FsDef fsdef = GetFuncNameByFSCN(fscn);
    JSONObject j = new JSONObject();
    j.put("dtname", tn);
    j.put("cn", cn);
    j.put("en", ln);
    j.put("fscn", fscn);
    j.put("fsen", fsdef.getEn());
    j.put("fsv", fsv);
    if (nl.indexOf("," + ln + ",") > 0) j.put("isnull", true);
    else j.put("isnull", false);
    // The objname "gjcx_" + kind is the method name CallFsFunc later looks up, so the FsDef kind
    // and the handler method names must stay in step.
    return new ObjListItem("gjcx_" + fsdef.getEn(), true, j, fsdef.getC_pn(), fsdef.getC_param(), "");
  }

  /**
   * Resolves an option string. A non-empty value without ';' is treated as a key into the
   * p.nlt.nlt table, or used as is when the table lacks that key. The result is split on ';',
   * entries containing '#' are dropped, and '*' is stripped. A table value "1:A;2:B#;3:*C" becomes
   * "1:A;3:C".
   */
  public String initFsv(String fsv) throws Exception {
    if (fsv.length() != 0 && fsv.indexOf(";") == -1) {
      String nlt = "";
      JSONObject nlt_json = DsClass.getInst().d.getJSONObject("p").getJSONObject("nlt").getJSONObject("nlt");
      if (!nlt_json.isNull(fsv)) nlt = nlt_json.getString(fsv);
      else nlt = fsv;
      String[] fsv_parts = nlt.split(";");
      String __fsv = "";
      for (String v : fsv_parts) {
        if (v.indexOf("#") == -1) {
          if (!"".equals(__fsv)) __fsv += ";";
          __fsv += v.replace("*", "");
        }
      }
      return __fsv;
    }
    // Inline lists with ';' or an empty value only lose their '*' and '#' characters; no entry is
    // dropped. "1:A;2:#B" becomes "1:A;2:B", unlike the table path, which drops the '#' entry.
    return fsv.replace("*", "").replace("#", "");
  }

  /**
   * Runs for each bound row: it sets the label, then dispatches to the gjcx_* handler that wires
   * that row's listeners. The handler name comes from dat.getObjname(), as set by
   * GetFsBindObjData.
   */
  public void CallFsFunc(Activity swin, ViewDataBinding viewBinding, final ObjListItem dat) throws Exception {
    // Looks up a view id named "cn" by name; 0 means the layout has no such id and no label is
    // set.
    int id = BaseUtil.getResId(swin, "cn", "id");
    if (id != 0) {
      View view_2 = viewBinding.getRoot().findViewById(id);
      if (view_2 instanceof AppCompatTextView) {
        // When LocaleHelper.isLanguage() is true, the label comes from a string resource whose
        // name is derived from the pinyin of the Chinese field name. The raw name is used when no
        // resource is found or loading it throws.
        if (LocaleHelper.isLanguage()) {
          int strid = BaseUtil.getResIdWithPinYin(swin, dat.getD().optString("cn"), "string");
          Log.i("##QuanPin", PinYin.getQuanPin(dat.getD().optString("cn")) + "  #  " + strid);
          if (strid != 0) {
            try {
              ((TextView) view_2).setText(swin.getResources().getString(strid));
            } catch (Exception e) {
              ((TextView) view_2).setText(dat.getD().optString("cn"));
            }
          } else
            ((TextView) view_2).setText(dat.getD().optString("cn"));
        } else {
          ((TextView) view_2).setText(dat.getD().optString("cn"));
        }
      }
    }
    // Needs a public method named exactly like the objname with parameters (Activity,
    // ViewDataBinding, ObjListItem). If none exists, the stack trace is printed and the row is
    // left without listeners.
    Class <?> clazz_ = Class.forName("com.pelsazo.ds.GaoJiChaXunClass");
    Method method = null;
    try {
      method = clazz_.getMethod(dat.getObjname(), Activity.class, ViewDataBinding.class, ObjListItem.class);
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    }
    try {
      // Invoked on a fresh instance, not on the singleton, so instance fields such as userdata
      // belong to that call's instance. An exception thrown inside the handler arrives wrapped in
      // InvocationTargetException and is only printed.
      if (method != null) method.invoke(clazz_.newInstance(), swin, viewBinding, dat);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    } catch (InstantiationException e) {
      e.printStackTrace();
    }
  }

  /**
   * pos indexes txt, so the spinner entries must be in this same order, 0 to 6; a larger position
   * throws ArrayIndexOutOfBoundsException. The field counts as an extension field when the table's
   * def.ext_field contains the name followed by ',' or ';'. With ext_field "memo,color;" and en
   * "color" the clause targets ext_json->"$.color".
   */
  public void setbasewhere(ObjListItem dat, int pos, String val) {
    String[] txt = {"包含", "不包含", ">", "<", "=", "不等于", "a,b之间"};
    String ext_check_phrase = dat.getD().optString("en");//字段
    Boolean isext = false;
    try {
      // A missing level in this chain makes optJSONObject return null and the next call throw. The
      // catch then leaves isext false, so the plain column form is used.
      String ext_field = DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" + dat.getD().optString("dtname")).optJSONObject("def").optString("ext_field");
      if (ext_field.indexOf(dat.getD().optString("en") + ",") != -1 || ext_field.indexOf(dat.getD().optString("en") + ";") != -1)
        isext = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Both backslashes and single quotes are doubled before being placed between quotes, so
    // "O'Neil" becomes O''Neil inside '...'.
    String sqlVal = escapeSqlLiteral(val);
    switch (txt[pos]) {
      // Expects "low,high": "10,20" gives "amount BETWEEN '10' and '20'". A value with no comma
      // removes the stored condition instead, and anything after the second comma is ignored.
      case "a,b之间":
        if (sqlVal.split(",").length < 2) {
          removewhere(dat);
          return;
        }
        if (isext)
          ext_check_phrase = "ext_json->\"$." + ext_check_phrase + "\" BETWEEN '" + sqlVal.split(",")[0] + "' and '" + sqlVal.split(",")[1] + "'";
        else
          ext_check_phrase += " BETWEEN '" + sqlVal.split(",")[0] + "' and '" + sqlVal.split(",")[1] + "'";
        break;
      case ">":
        if (isext)
          ext_check_phrase = "ext_json->\"$." + ext_check_phrase + "\" >('" + sqlVal + "')";
        else
          ext_check_phrase += " >('" + sqlVal + "')";
        break;
      case "<":
        if (isext)
          ext_check_phrase = "ext_json->\"$." + ext_check_phrase + "\" <('" + sqlVal + "')";
        else
          ext_check_phrase += " <('" + sqlVal + "')";
        break;
      case "=":
        if (isext)
          ext_check_phrase = "ext_json->\"$." + ext_check_phrase + "\" =('" + sqlVal + "')";
        else
          ext_check_phrase += " =('" + sqlVal + "')";
        break;
      case "不等于":
        if (isext)
          ext_check_phrase = "ext_json->\"$." + ext_check_phrase + "\" <>('" + sqlVal + "')";
        else
          ext_check_phrase += " <>('" + sqlVal + "')";
        break;
      // Both "不包含" and "包含" wrap the value in % on each side, so they match anywhere inside the
      // text.
      case "不包含":
        if (isext)
          ext_check_phrase = "ext_json->\"$." + ext_check_phrase + "\" not like('%" + sqlVal + "%')";
        else
          ext_check_phrase += " not like('%" + sqlVal + "%')";
        break;
      // A blank value clears the condition. Otherwise getString splits on spaces and ANDs one LIKE
      // per word, so every word must appear.
      case "包含":
        if (sqlVal.trim().length() == 0) {
          removewhere(dat);
          return;
        }
        ext_check_phrase = getString(isext, dat.getD().optString("en"), sqlVal);
        break;

    }
    // The title is what the user sees for the active filter. In the localized path both the field
    // name and the operator go through pinyin-named string resources. Each failed lookup falls
    // back one step, ending at the raw Chinese name and operator.
    String title = "";
    if (LocaleHelper.isLanguage()) {
      try {
        title = Application.getContext().getResources().getString(BaseUtil.getResIdWithPinYin(Application.getContext(), dat.getD().optString("cn"), "string")) + Application.getContext().getResources().getString(BaseUtil.getResIdWithPinYin(Application.getContext(), txt[pos], "string")) + " " + val;
      } catch (Exception e) {
        try {
          title = dat.getD().optString("cn") + Application.getContext().getResources().getString(BaseUtil.getResIdWithPinYin(Application.getContext(), txt[pos], "string")) + val;
        } catch (Exception ee) {
          title = dat.getD().optString("cn") + txt[pos] + val;
        }
      }
    } else {
      title = dat.getD().optString("cn") + txt[pos] + val;
    }
    // Stores the clause and the title under the same field key, replacing any earlier condition
    // for this field.
    setwhere(dat, ext_check_phrase, title);
  }

  /**
   * Doubles backslashes first so the backslashes added for quotes are not doubled again.
   */
  private static String escapeSqlLiteral(String v) {
    return v.replace("\\", "\\\\").replace("'", "''");
  }

  /**
   * Builds "en like('%w%') and " for each non-blank space-separated word and then cuts the last
   * four characters ("and "). "red big" gives "color like('%red%') and color like('%big%') ". The
   * caller must pass at least one non-blank word, otherwise substring gets a negative end and
   * throws.
   */
  @NotNull
  private String getString(Boolean isext, String en, String val) {
    String ext_check_phrase = "";
    String[] rows = val.split(" ");
    for (int j = 0; j < rows.length; j++) {
      if (rows[j].trim().length() > 0) {
        if (isext)
          ext_check_phrase = ext_check_phrase + "ext_json->\"$." + en + "\" like('%" + rows[j].trim() + "%') and ";
        else
          ext_check_phrase = ext_check_phrase + en + " like('%" + rows[j].trim() + "%') and ";
      }
    }
    ext_check_phrase = ext_check_phrase.substring(0, ext_check_phrase.length() - 4);
    return ext_check_phrase;
  }

  /**
   * Creates the per-table clause map and its "_advtit" title twin together the first time a table
   * gets a condition, then writes both under the field name. If d has no "temp" object, the
   * exception is caught and nothing is stored.
   */
  private void setwhere(ObjListItem dat, String ext_check_phrase, String title) {
    try {
      if (!DsClass.getInst().d.optJSONObject("temp").has(dat.getD().optString("dtname"))) {
        DsClass.getInst().d.optJSONObject("temp").put(dat.getD().optString("dtname"), new JSONObject());
        DsClass.getInst().d.optJSONObject("temp").put(dat.getD().optString("dtname") + "_advtit", new JSONObject());
      }
      DsClass.getInst().d.optJSONObject("temp").optJSONObject(dat.getD().optString("dtname")).put(dat.getD().optString("en"), ext_check_phrase);
      DsClass.getInst().d.optJSONObject("temp").optJSONObject(dat.getD().optString("dtname") + "_advtit").put(dat.getD().optString("en"), title);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Deletes the field from both maps. When the table was never given a condition, the maps are
   * null, the exception is caught, and the call changes nothing.
   */
  public void removewhere(ObjListItem dat) {
    try {
      DsClass.getInst().d.optJSONObject("temp").optJSONObject(dat.getD().optString("dtname")).remove(dat.getD().optString("en"));
      DsClass.getInst().d.optJSONObject("temp").optJSONObject(dat.getD().optString("dtname") + "_advtit").remove(dat.getD().optString("en"));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Text box plus operator spinner. Editing the text rebuilds the condition with the currently
   * selected operator. Changing the operator rebuilds it only when text is present, so switching
   * operators on an empty box stores nothing.
   */
  public void gjcx_base(Activity swin, ViewDataBinding viewBinding, final ObjListItem dat) throws Exception {
    final ObjGjcxBaseBinding binding = (ObjGjcxBaseBinding) viewBinding;
    // the list reuses row views: the watcher of the row's former field goes before this field's comes,
    // and so does its text when this field holds no condition
    if (binding.base.getTag() instanceof TextWatcher) binding.base.removeTextChangedListener((TextWatcher) binding.base.getTag());
    // held is the per-table clause map that setwhere fills; it is null until some field of this
    // table has stored a condition.
    JSONObject held = DsClass.getInst().d.optJSONObject("temp").optJSONObject(dat.getD().optString("dtname"));
    if (held == null || !held.has(dat.getD().optString("en"))) binding.base.setText("");
    // The watcher is kept in the view's tag so the next bind of this reused row can detach it.
    // Without that, old watchers would keep writing conditions for the field the row used to show.
    TextWatcher watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
          // Clearing the box removes the field's condition rather than storing an empty
          // comparison.
          if (binding.base.getText().toString().length() > 0) {
            setbasewhere(dat, binding.spinner.getSelectedItemPosition(), binding.base.getText().toString());
          } else {
            removewhere(dat);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    };
    binding.base.setTag(watcher);
    binding.base.addTextChangedListener(watcher);
    // setOnItemSelectedListener replaces the previous listener, so unlike the text watcher this
    // one needs no manual removal when the row is reused.
    binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        if (binding.base.getText().toString().length() > 0) {
          setbasewhere(dat, pos, binding.base.getText().toString());
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
  }

  /**
   * Options come from fsv as "key:label;key:label". Each entry needs a ':' or reading index 1
   * throws. The dialog preselects the label that equals the current text, and picking any item
   * only closes the dialog.
   */
  public void gjcx_singleselect(final Activity swin, ViewDataBinding viewBinding, final ObjListItem dat) throws Exception {
    final ObjGjcxSingleselectBinding binding = (ObjGjcxSingleselectBinding) viewBinding;
    binding.singleselect.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // With fsv "1:Open;2:Closed" the dialog lists Open and Closed; if the field already shows
        // "Closed", idx is 1 and that item starts checked.
        String[] s1 = dat.getD().optString("fsv").split(";");
        String[] mutl_items = new String[s1.length];
        int idx = -1;
        for (int i = 0; i < s1.length; i++) {
          mutl_items[i] = s1[i].split(":")[1];
          if (binding.singleselect.getText().toString().length() > 0)
            if(binding.singleselect.getText().toString().equals(s1[i].split(":")[1]))
              idx = i;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(swin);
        builder.setTitle(Application.getContext().getResources().getString(R.string.qingxuanze));
        builder.setSingleChoiceItems(mutl_items, idx, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
          }
        });

        builder.setNegativeButton(Application.getContext().getResources().getString(R.string.quxiao), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
          }
        });

        builder.show();

      }
    });
  }

  /**
   * Builds one checkbox per option, and all of them share one selected map for this row. Options
   * come from fsv, or for 选择仓库 from the warehouse names in p.kv.libname. With more than ten
   * options only the first ten are shown until the expand control is tapped.
   */
  public void gjcx_multiselect(final Activity swin, ViewDataBinding viewBinding, final ObjListItem dat) throws Exception {

    String fsv = "";
    final ObjGjcxMultiselectBinding binding = (ObjGjcxMultiselectBinding) viewBinding;
    if (dat.getD().optString("fscn").equals("选择仓库")) {
      // Builds "id:name;" pairs, skipping warehouses with an empty name. The trailing ';' is
      // harmless because String.split drops trailing empty strings.
      JSONObject libs = DsClass.getInst().d.optJSONObject("p").optJSONObject("kv").optJSONObject("libname");
      JSONArray names = libs.names();
      for (int i = 0; i < names.length(); i++) {
        if (libs.optJSONObject(names.optString(i)).optString("name").length() > 0)
          fsv += names.optString(i) + ":" + libs.optJSONObject(names.optString(i)).optString("name") + ";";
      }
    } else
      fsv = dat.getD().optString("fsv");

    // mutl_items is sized for every option but filled only as additem creates rows, so entries
    // past the tenth stay null until the list is expanded.
    final String[] s1 = fsv.split(";");
    final String[] mutl_items = new String[s1.length];
    // Clears checkboxes left from a previous bind of this reused row. selected starts empty, so
    // earlier ticks are not shown again, but any condition already stored in temp stays until a
    // box changes.
    binding.anl.removeAllViews();
    final JSONObject selected = new JSONObject();
    if (s1.length > 10) {
      binding.zhankai.setVisibility(View.VISIBLE);
      for (int i = 0; i < 10; i++) {
        additem(swin, dat, binding, s1[i], mutl_items, selected, i);
      }
      // Adds options 10 onward once and then hides the control, so the same options cannot be
      // appended twice.
      binding.zhankai.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          binding.zhankai.setVisibility(View.GONE);
          for (int j = 10; j < s1.length; j++)
            additem(swin, dat, binding, s1[j], mutl_items, selected, j);
        }
      });
    } else {
      binding.zhankai.setVisibility(View.GONE);
      for (int i = 0; i < s1.length; i++) {
        additem(swin, dat, binding, s1[i], mutl_items, selected, i);
      }
    }
  }

  /**
   * Turns one "key:label" entry into a checkbox: the label is rendered as HTML, and the key is
   * kept in the tag. Each tick or untick rebuilds an OR of equality tests over all checked keys in
   * this row, or removes the condition when none remain checked.
   */
  private void additem(final Activity swin, final ObjListItem dat, final ObjGjcxMultiselectBinding binding, String s1, final String[] mutl_items, final JSONObject selected, final int i) {
    try {
      // Anything after '|' is dropped first, so "3:Red|extra" shows "Red" with key "3".
      if (s1.indexOf("|") != -1) {
        s1 = s1.split("\\|")[0];
      }
      mutl_items[i] = s1.split(":")[1];
      final ObjGjcxMultiselectItemBinding multiselectItemBinding = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "obj_gjcx_multiselect_item", "layout")));
      multiselectItemBinding.checkbox.setText(Html.fromHtml(s1.split(":")[1]));
      multiselectItemBinding.checkbox.setTag(s1.split(":")[0]);
      multiselectItemBinding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
          try {
            if (b) {
              // selected is keyed by the option key, so two options sharing a key collapse into
              // one entry.
              selected.put(multiselectItemBinding.checkbox.getTag().toString(), multiselectItemBinding.checkbox.getText().toString());
            } else {
              selected.remove(multiselectItemBinding.checkbox.getTag().toString());
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          if (selected.length() > 0) {//选项大于0的情况
            JSONArray keys = selected.names();
            String ext_check_phrase = "", title_phrase = "";
            int isext = 0;
            try {
              String ext_field = DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" + dat.getD().optString("dtname")).optJSONObject("def").optString("ext_field");
              if (ext_field.indexOf(dat.getD().optString("en") + ",") != -1 || ext_field.indexOf(dat.getD().optString("en") + ";") != -1)
                isext = 1;
            } catch (Exception e) {
              e.printStackTrace();
            }
            // For plain columns the key is compared unquoted. Keys 1 and 3 on column status give
            // "status = 1 or status = 3 " after the trailing "or " is cut. Extension fields quote
            // the key instead. The title becomes "cn=Red,Blue".
            for (int i = 0; i < keys.length(); i++) {
              title_phrase += selected.optString(keys.optString(i)) + ",";
              if (isext == 0)
                ext_check_phrase += dat.getD().optString("en") + " = " + keys.optString(i) + " or ";
              else
                ext_check_phrase += "ext_json->\"$." + dat.getD().optString("en") + "\"  = '" + keys.optString(i) + "' or ";
            }
            title_phrase = title_phrase.substring(0, title_phrase.length() - 1);
            title_phrase = dat.getD().optString("cn") + "=" + title_phrase;
            ext_check_phrase = ext_check_phrase.substring(0, ext_check_phrase.length() - 3);
            setwhere(dat, ext_check_phrase, title_phrase);
          }
          //选项为0 的情况
          else {
            removewhere(dat);
          }
        }
      });
      binding.anl.addView(multiselectItemBinding.getRoot());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Like gjcx_multiselect, but without the ten-option limit, and with a radio group choosing
   * whether the checked keys must all match (and) or any may match (or). Both checkbox changes and
   * radio changes rebuild the condition through parserchecked.
   */
  public void gjcx_conditionmultiselect(final Activity swin, ViewDataBinding viewBinding, final ObjListItem dat) throws Exception {

    String fsv = dat.getD().optString("fsv");
    final ObjGjcxConditionmultiselectBinding binding = (ObjGjcxConditionmultiselectBinding) viewBinding;

    String[] s1 = fsv.split(";");
    final String[] mutl_items = new String[s1.length];
    binding.anl.removeAllViews();
    final JSONObject selected = new JSONObject();
    for (int i = 0; i < s1.length; i++) {
      try {
        String s = s1[i];
        if (s.indexOf("|") != -1) {
          s = s.split("\\|")[0];
        }

        mutl_items[i] = s.split(":")[1];

        final ObjGjcxMultiselectItemBinding multiselectItemBinding = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "obj_gjcx_multiselect_item", "layout")));
        multiselectItemBinding.checkbox.setText(Html.fromHtml(s.split(":")[1]));
        // The tag key is read from the raw entry, split at ':' without first removing the '|'
        // part.
        multiselectItemBinding.checkbox.setTag(s1[i].split(":")[0]);
        multiselectItemBinding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            try {
              if (b) {
                selected.put(multiselectItemBinding.checkbox.getTag().toString(), multiselectItemBinding.checkbox.getText().toString());
              } else {
                selected.remove(multiselectItemBinding.checkbox.getTag().toString());
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
            // and_or stays empty while neither radio button is checked. parserchecked then neither
            // stores nor removes anything, so the previous condition remains.
            String and_or = "";
            if (binding.radiogroup.getCheckedRadioButtonId() == binding.radiobtn1.getId()) and_or = "and";
            else if (binding.radiogroup.getCheckedRadioButtonId() == binding.radiobtn2.getId())
              and_or = "or";
            parserchecked(dat, selected, and_or);
          }
        });
        binding.anl.addView(multiselectItemBinding.getRoot());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    binding.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int i) {
        String and_or = "";
        if (i == binding.radiobtn1.getId()) and_or = "and";
        else if (i == binding.radiobtn2.getId())
          and_or = "or";
        parserchecked(dat, selected, and_or);
      }
    });
  }

  /**
   * Each checked key becomes CONCAT(',',en,',') like '%,key,%'. Wrapping the stored comma list in
   * commas means key 3 matches "1,3" but not "13". The pieces are joined with and_or, and the last
   * four characters cut the final joiner. Keys 1 and 3 with "and" give two LIKE tests joined by
   * and.
   */
  private void parserchecked(ObjListItem dat, JSONObject selected, String and_or) {
    if (selected.length() > 0) {//选项大于0的情况

      if (and_or.length() > 0) {
        JSONArray keys = selected.names();
        String ext_check_phrase = "", title_phrase = "";
        for (int i = 0; i < keys.length(); i++) {
          title_phrase += selected.optString(keys.optString(i)) + ",";
          ext_check_phrase += "CONCAT(','," + dat.getD().optString("en") + ",',') like '%," + keys.optString(i) + ",%'  " + and_or + " ";
        }
        title_phrase = title_phrase.substring(0, title_phrase.length() - 1);
        title_phrase = dat.getD().optString("cn") + "=" + title_phrase;
        // For "or" every comma in the title, including any inside labels, becomes 或, so the title
        // reads as alternatives.
        if (and_or.equals("or")) title_phrase = title_phrase.replace(",", "或");
        ext_check_phrase = ext_check_phrase.substring(0, ext_check_phrase.length() - 4);
        setwhere(dat, ext_check_phrase, title_phrase);
      }
    }
    //选项为0 的情况
    else {
      removewhere(dat);
    }
  }

  /**
   * Two date buttons, each opening a picker. Either pick rebuilds the whole range condition from
   * the text both buttons currently show.
   */
  public void gjcx_riqi(final Activity swin, ViewDataBinding viewBinding, final ObjListItem dat) throws Exception {
    final ObjGjcxRiqiBinding binding = (ObjGjcxRiqiBinding) viewBinding;
    binding.startdate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        getriqi(swin, dat, binding, binding.startdate);
      }
    });
    binding.enddate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        getriqi(swin, dat, binding, binding.enddate);
      }
    });
  }

  /**
   * The picker opens on today's date. DatePicker months are zero-based, hence month + 1: month 0,
   * day 5 is written as "-01-05". The lower bound is always emitted, so picking only an end date
   * produces ">= ''" with an empty start. The upper bound is added only when the end button has
   * text.
   */
  public void getriqi(final Activity swin, final ObjListItem dat, final ObjGjcxRiqiBinding binding, final TextView textview) {
    Calendar c = Calendar.getInstance();
    DatePickerDialog dialog = new DatePickerDialog(swin, new DatePickerDialog.OnDateSetListener() {

      public void onDateSet(DatePicker view, int year, int month, int day) {
        String a = String.format("%d-%02d-%02d", year, month + 1, day);
        textview.setText(a);
        String title = dat.getD().optString("cn") + "从" + binding.startdate.getText().toString() + "到" + binding.enddate.getText().toString();
        int isext = 0;
        try {
          String ext_field = DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" + dat.getD().optString("dtname")).optJSONObject("def").optString("ext_field");
          if (ext_field.indexOf(dat.getD().optString("en") + ",") != -1 || ext_field.indexOf(dat.getD().optString("en") + ";") != -1)
            isext = 1;
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Dates are compared as quoted 'yyyy-MM-dd' strings, with an inclusive <= on the end date.
        if (isext == 0)
          setwhere(dat, dat.getD().optString("en") + " >=  '" + binding.startdate.getText().toString() + "'" + (binding.enddate.getText().toString().length() > 0 ? " and " + dat.getD().optString("en") + "<= '" + binding.enddate.getText().toString() + "'" : ""), title);
        else
          setwhere(dat, "ext_json->\"$." + dat.getD().optString("en") + "\" " + " >=  '" + binding.startdate.getText().toString() + "'" + (binding.enddate.getText().toString().length() > 0 ? " and ext_json->\"$." + dat.getD().optString("en") + "\" <= '" + binding.enddate.getText().toString() + "'" : ""), title);
      }
    }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    dialog.setTitle("日期");
    dialog.show();
  }

  /**
   * Same two-button range as gjcx_riqi, but for fields stored as numeric timestamps; see getstamp
   * for the bounds.
   */
  public void gjcx_stamp(final Activity swin, ViewDataBinding viewBinding, final ObjListItem dat) throws Exception {
    final ObjGjcxStampBinding binding = (ObjGjcxStampBinding) viewBinding;
    binding.startdate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        getstamp(swin, dat, binding, binding.startdate);
      }
    });
    binding.enddate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        getstamp(swin, dat, binding, binding.enddate);
      }
    });
  }

  public static Activity editswin;

  /**
   * Converts the picked dates with BaseUtil.getTime divided by 1000, and compares them unquoted.
   * The end bound adds 24*60*60 = 86400 and uses a strict <, so records anywhere on the end day
   * stay inside the range. As in getriqi, the start bound is emitted even when the start button is
   * empty.
   */
  public void getstamp(final Activity swin, final ObjListItem dat, final ObjGjcxStampBinding binding, final TextView textview) {
    Calendar c = Calendar.getInstance();
    DatePickerDialog dialog = new DatePickerDialog(swin, new DatePickerDialog.OnDateSetListener() {

      public void onDateSet(DatePicker view, int year, int month, int day) {
        String date = String.format("%d-%02d-%02d", year, month + 1, day);
        textview.setText(date);
        String title = dat.getD().optString("cn") + "从" + binding.startdate.getText().toString() + "到" + binding.enddate.getText().toString();
        int isext = 0;
        try {
          String ext_field = DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" + dat.getD().optString("dtname")).optJSONObject("def").optString("ext_field");
          if (ext_field.indexOf(dat.getD().optString("en") + ",") != -1 || ext_field.indexOf(dat.getD().optString("en") + ";") != -1)
            isext = 1;
        } catch (Exception e) {
          e.printStackTrace();
        }
        if (isext == 0)
          setwhere(dat, dat.getD().optString("en") + "  >=  " + BaseUtil.getTime(binding.startdate.getText().toString()) / 1000 + (binding.enddate.getText().toString().length() > 0 ? " and " + dat.getD().optString("en") + " <  " + (BaseUtil.getTime(binding.enddate.getText().toString()) / 1000 + 24 * 60 * 60) : ""), title);
        else
          setwhere(dat, "ext_json->\"$." + dat.getD().optString("en") + "\"  >=  " + BaseUtil.getTime(binding.startdate.getText().toString()) / 1000 + (binding.enddate.getText().toString().length() > 0 ? " and ext_json->\"$." + dat.getD().optString("en") + "\" <  " + (BaseUtil.getTime(binding.enddate.getText().toString()) / 1000 + 24 * 60 * 60) : ""), title);
      }
    }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    dialog.setTitle("日期");
    dialog.show();
  }

  /**
   * Opens a dialog listing departments as pinned headers with their people below. OK turns the
   * ticked people into OR-joined clauses. For 高级查询选人 each person's id is matched inside a comma
   * list; for other types the column must equal either the person's name or id. An empty choice
   * removes the condition and blanks the field.
   */
  public void gjcx_xuanren(final Activity swin, ViewDataBinding viewBinding, final ObjListItem dat) throws Exception {
    final ObjGjcxXuanrenBinding binding = (ObjGjcxXuanrenBinding) viewBinding;
    /*
     * 选人
     * */
    binding.search.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(swin);
        final ObjGjcxViewXuanrenBinding xuanrenBinding = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "obj_gjcx_view_xuanren", "layout")));
        builder.setView(xuanrenBinding.getRoot());
        PinnedHeaderRecyclerView mRecyclerView = xuanrenBinding.recyclerview;
        // 设置RecyclerView的LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(swin);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // 设置RecyclerView的Adapter
        userdata = getuserdata("");
        // The adapter's ticked positions index into userdata, so userdata and the adapter's data
        // must always be the same array.
        final LinearRecyclerAdapter adapter = new LinearRecyclerAdapter(userdata);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());

        xuanrenBinding.search.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            String txt = xuanrenBinding.searchEdit.getText().toString();
            userdata = getuserdata(txt);
            // The ticks are positions in the old list, so they are cleared before the new search
            // result replaces it; otherwise they would point at different people.
            adapter.getChecked().clear();
            adapter.setData(userdata);

            mRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
          }
        });
        builder.setTitle(Application.getContext().getResources().getString(R.string.qingxuanze));
        builder.setPositiveButton(Application.getContext().getResources().getString(R.string.queding), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            String val = "", where = "";
            // The set is a HashSet, so names and clauses come out in hash order, not list order.
            for (int m : adapter.getChecked()) {
              val += userdata.optJSONObject(m).optString("name") + ",";
              if (dat.getD().optString("fscn").equals("高级查询选人")) {
                where += dat.getD().optString("en") + " like '%," + userdata.optJSONObject(m).optString("part") + ",%' or ";
              } else {
                where += dat.getD().optString("en") + " = '" + userdata.optJSONObject(m).optString("name") + "' or " + dat.getD().optString("en") + " = '" + userdata.optJSONObject(m).optString("part") + "' or ";
              }
            }
            // Cuts the trailing comma from the names and the trailing "or " from the clauses;
            // these cuts only run when at least one person was ticked.
            if (val.length() > 0) {
              val = val.substring(0, val.length() - 1);
              String title = dat.getD().optString("cn") + "=" + val;
              where = where.substring(0, where.length() - 3);
              setwhere(dat, where, title);
            } else {
              removewhere(dat);
            }
            binding.xuanren.setText(val);
            dialogInterface.dismiss();
          }
        });


        builder.show();
      }
    });
  }

  /**
   * Shared by the dialog callbacks of whichever handler last opened a picker on this instance.
   */
  JSONArray userdata;

  /**
   * Returns one flat array. Each department with a name comes first as a header, followed by the
   * members in its "us" id list (comma-separated or a single id), each with id, name and icon. A
   * header named 离职人员 with id -1 follows, then every user whose p.pr.user status is 1. A non-empty
   * txt keeps only people whose name contains it, while headers are always kept.
   */
  public JSONArray getuserdata(String txt) {
    JSONArray jsonarr = new JSONArray();
    try {
      JSONObject jsonObject = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("dept");
      JSONObject userobj = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr");
      JSONObject headerobj = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("headericon");
      JSONArray names = jsonObject.names();
      for (int i = 0; i < names.length(); i++) {
        JSONObject j = jsonObject.getJSONObject(names.getString(i));
        if (!j.isNull("nm")) {
          // Writes "name" straight into the department object inside d, so the shared data itself
          // gains this key.
          j.put("name", j.getString("nm"));
          jsonarr.put(j);
          String us = j.getString("us");
          if (us.length() > 0) {
            if (us.indexOf(",") != -1) {
              String[] s = us.split(",");
              for (String x : s) {
                if (x.length() > 0) {
                  JSONObject jsonItem = new JSONObject();
                  jsonItem.put("part", x);
                  jsonItem.put("name", userobj.getString(x));
                  jsonItem.put("headericon", headerobj.getString(x));
                  if (txt.length() > 0) {
                    if (userobj.getString(x).indexOf(txt) != -1) {
                      // A department member who also has status 1 appears twice: under the
                      // department and again after the 离职人员 header.
                      jsonarr.put(jsonItem);
                    }
                  } else {
                    jsonarr.put(jsonItem);
                  }
                }
              }
            } else {
              JSONObject jsonItem = new JSONObject();
              jsonItem.put("part", us);
              jsonItem.put("name", userobj.getString(us));
              jsonItem.put("headericon", headerobj.getString(us));
              if (txt.length() > 0) {
                if (userobj.getString(us).indexOf(txt) != -1) {
                  jsonarr.put(jsonItem);
                }
              } else {
                jsonarr.put(jsonItem);
              }
            }
          }
        }
      }
      JSONObject usrjson = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("user");
      // Any missing key in the getJSONObject or getString calls jumps to the catch, and the method
      // returns whatever was built up to that point.
      jsonarr.put(new JSONObject().put("id", -1).put("name", "离职人员"));
      JSONArray usrjsonarr = userobj.names();
      for (int i = 0; i < usrjsonarr.length(); i++) {
        if (usrjson.optJSONObject(usrjsonarr.optString(i)).optInt("status") == 1) {//过滤离职人员
          JSONObject jsonItem = new JSONObject();
          jsonItem.put("part", usrjsonarr.optString(i));
          jsonItem.put("name", userobj.getString(usrjsonarr.optString(i)));
          jsonItem.put("headericon", headerobj.getString(usrjsonarr.optString(i)));
          if (txt.length() > 0) {
            if (userobj.getString(usrjsonarr.optString(i)).indexOf(txt) != -1) {
              jsonarr.put(jsonItem);
            }
          } else {
            jsonarr.put(jsonItem);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return jsonarr;
  }

  /**
   * Shows the array from getuserdata. Entries carrying an "id" key are headers and the rest are
   * people. Tapping a person toggles its position in set and the check mark, and callers read the
   * ticks through getChecked.
   */
  class LinearRecyclerAdapter extends PinnedHeaderAdapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_ITEM_TIME = 0;
    private static final int VIEW_TYPE_ITEM_CONTENT = 1;
    private JSONArray mData;

    public LinearRecyclerAdapter() {
      this(null);
    }

    public LinearRecyclerAdapter(JSONArray mData) {
      this.mData = mData;
    }

    public void setData(JSONArray data) {
      mData = data;
      notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
      if (viewType == VIEW_TYPE_ITEM_TIME)
        return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gjcx_xuanren_dept,
            parent, false));
      else
        return new ContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gjcx_xuanren_pr,
            parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder pinnedHolder, @SuppressLint("RecyclerView") final int position) {
      if (getItemViewType(position) == VIEW_TYPE_ITEM_TIME) {
        ((TitleHolder) pinnedHolder).mTextTitle.setText(mData.optJSONObject(position).optString("name"));
      } else {
        final ContentHolder mPinnedHolder = (ContentHolder) pinnedHolder;
        mPinnedHolder.mTextTitle.setText(mData.optJSONObject(position).optString("name"));
        try {
          JSONObject headericons = DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("headericon");
          if(headericons.optString(mData.optJSONObject(position).optString("part")).length()>0){
            mPinnedHolder.headericon.setImageBitmap(BaseUtils.toRoundBitmap(BaseUtils.convertStringToIcon(headericons.optString(mData.optJSONObject(position).optString("part")))));
          }
          else
            mPinnedHolder.headericon.setImageResource(R.mipmap.ic_tx);

        } catch (Exception e) {
          e.printStackTrace();
        }
        // Check state is kept by position in set, not in the view, so a recycled row shows the
        // right mark when it is bound again.
        if(set.contains(position)){
          mPinnedHolder.checked.setVisibility(View.VISIBLE);
        }else
          mPinnedHolder.checked.setVisibility(View.GONE);
        mPinnedHolder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The listener captures the position it was bound with; it is replaced each time the
            // row is rebound.
            if(set.contains(position)){
              set.remove(position);
              mPinnedHolder.checked.setVisibility(View.GONE);
            }else{
              set.add(position);
              mPinnedHolder.checked.setVisibility(View.VISIBLE);
            }
          }
        });
      }
    }

    Set<Integer> set = new HashSet<>();
    @Override
    public int getItemCount() {
      return mData == null ? 0 : mData.length();
    }

    @Override
    public int getItemViewType(int position) {
      // Assumes mData is non-null whenever it is called; getItemCount returns 0 for null data, so
      // no position is requested then.
      if (mData.optJSONObject(position).has("id"))
        return VIEW_TYPE_ITEM_TIME;
      return VIEW_TYPE_ITEM_CONTENT;
    }

    @Override
    public boolean isPinnedPosition(int position) {
      return getItemViewType(position) == VIEW_TYPE_ITEM_TIME;
    }

    public Set<Integer> getChecked(){
      return set;
    }
    class TitleHolder extends RecyclerView.ViewHolder {
      TextView mTextTitle;

      TitleHolder(View itemView) {
        super(itemView);
        mTextTitle = itemView.findViewById(R.id.name);
      }
    }

    class ContentHolder extends RecyclerView.ViewHolder {
      TextView mTextTitle;
      ImageView headericon,checked;

      ContentHolder(View itemView) {
        super(itemView);
        mTextTitle = itemView.findViewById(R.id.name);
        headericon = itemView.findViewById(R.id.headericon);
        checked = itemView.findViewById(com.tencent.wwapi.R.id.checked);
      }
    }
  }

  /**
   * Lets a pinned header be created and bound through the ordinary create and bind paths.
   * Subclasses only have to say which positions are headers.
   */
  public abstract class PinnedHeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public RecyclerView.ViewHolder onCreatePinnedViewHolder(ViewGroup parent, int viewType) {
      return onCreateViewHolder(parent, viewType);
    }

    public void onBindPinnedViewHolder(VH holder, int position) {
      onBindViewHolder(holder, position);
    }

    public abstract boolean isPinnedPosition(int position);
  }

  /**
   * Same people picker as gjcx_xuanren. Each ticked person becomes CONCAT(',',en,',') like
   * '%,id,%', joined with or, so a row matches when its comma list contains any of the chosen ids.
   */
  public void gjcx_renyuanduoxuan(final Activity swin, ViewDataBinding viewBinding, final ObjListItem dat) throws Exception {
    final ObjGjcxRenyuanduoxuanBinding binding = (ObjGjcxRenyuanduoxuanBinding) viewBinding;
    /*
     * 选人
     * */
    binding.search.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(swin);
        final ObjGjcxViewXuanrenBinding xuanrenBinding = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "obj_gjcx_view_xuanren", "layout")));
        builder.setView(xuanrenBinding.getRoot());
        PinnedHeaderRecyclerView mRecyclerView = xuanrenBinding.recyclerview;
        // 设置RecyclerView的LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(swin);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // 设置RecyclerView的Adapter
        userdata = getuserdata("");
        final LinearRecyclerAdapter adapter = new LinearRecyclerAdapter(userdata);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());

        xuanrenBinding.search.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            String txt = xuanrenBinding.searchEdit.getText().toString();
            userdata = getuserdata(txt);
            adapter.getChecked().clear();
            adapter.setData(userdata);

            mRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
          }
        });
        builder.setTitle(Application.getContext().getResources().getString(R.string.qingxuanze));
        builder.setPositiveButton(Application.getContext().getResources().getString(R.string.queding), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            String val = "", where = "";
            for (int m : adapter.getChecked()) {
              val += userdata.optJSONObject(m).optString("name") + ",";
              where += "CONCAT(','," + dat.getD().optString("en") + ",',') like '%," + userdata.optJSONObject(m).optString("part") + ",%' or ";
            }
            if (val.length() > 0) {
              val = val.substring(0, val.length() - 1);
              String title = dat.getD().optString("cn") + "=" + val;
              where = where.substring(0, where.length() - 3);
              setwhere(dat, where, title);
            } else {
              removewhere(dat);
            }
            binding.renyuanduoxuan.setText(val);
            dialogInterface.dismiss();
          }
        });


        builder.show();
      }
    });
  }

  /**
   * Same people picker, but each ticked person adds two OR-joined equality tests, one against the
   * id and one against the name. Ticking ids 7 and 9 yields four alternatives.
   */
  public void gjcx_renyuanduoxuan1(final Activity swin, ViewDataBinding viewBinding, final ObjListItem dat) throws Exception {
    final ObjGjcxRenyuanduoxuan1Binding binding = (ObjGjcxRenyuanduoxuan1Binding) viewBinding;
    /*
     * 选人
     * */
    binding.search.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(swin);
        final ObjGjcxViewXuanrenBinding xuanrenBinding = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "obj_gjcx_view_xuanren", "layout")));
        builder.setView(xuanrenBinding.getRoot());
        PinnedHeaderRecyclerView mRecyclerView = xuanrenBinding.recyclerview;
        // 设置RecyclerView的LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(swin);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // 设置RecyclerView的Adapter
        userdata = getuserdata("");
        final LinearRecyclerAdapter adapter = new LinearRecyclerAdapter(userdata);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());

        xuanrenBinding.search.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            String txt = xuanrenBinding.searchEdit.getText().toString();
            userdata = getuserdata(txt);
            adapter.getChecked().clear();
            adapter.setData(userdata);

            mRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
          }
        });
        builder.setTitle(Application.getContext().getResources().getString(R.string.qingxuanze));
        builder.setPositiveButton(Application.getContext().getResources().getString(R.string.queding), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            String val = "", where = "";
            for (int m : adapter.getChecked()) {
              val += userdata.optJSONObject(m).optString("name") + ",";
              where += dat.getD().optString("en") + " = '" + userdata.optJSONObject(m).optString("part") + "' or ";
              where += dat.getD().optString("en") + " = '" + userdata.optJSONObject(m).optString("name") + "' or ";
            }
            Log.e("11111111111111111",where);

            if (val.length() > 0) {
              val = val.substring(0, val.length() - 1);
              String title = dat.getD().optString("cn") + "=" + val;
              where = where.substring(0, where.length() - 3);
               setwhere(dat, where, title);
            } else {
              removewhere(dat);
            }
            binding.renyuanduoxuan.setText(val);
            dialogInterface.dismiss();
          }
        });


        builder.show();
      }
    });
  }

  /**
   * Opens a search dialog that calls apiDS.funCustomer with the typed text and a limit of 30 and
   * lists the results. Choosing a customer stores "en = id" unquoted and fetches the edit commands
   * for this table. The field/value arrays from those commands go into temp.erjiguanlian, which
   * gjcx_erjiguanlian reads, so a customer must be chosen before that row offers choices.
   */
  public void gjcx_xuankehu(final Activity swin, ViewDataBinding viewBinding, final ObjListItem dat) throws Exception {
    final ObjGjcxXuankehuBinding binding = (ObjGjcxXuankehuBinding) viewBinding;
    ArrayList<HashMap<String, String>> list_data = new ArrayList<>();
    binding.search.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(swin);
        builder.setTitle(Application.getContext().getResources().getString(R.string.qingxuanze));
        final ObjGjcxXuankehuSearcheditBinding binding_inside = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "obj_gjcx_xuankehu_searchedit", "layout")));
        builder.setView(binding_inside.getRoot());
        builder.setPositiveButton(Application.getContext().getResources().getString(R.string.queding), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
          }
        });

        final AlertDialog dialog = builder.show();
        binding_inside.search.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            apiDS.funCustomer(binding_inside.searchEdit.getText().toString(), 30).ok(new Function1<JSONObject, Unit>() {
              @Override
              public Unit invoke(JSONObject jsonObject) {
                try {
                  JSONArray row = jsonObject.getJSONArray("list");
                  // list_data is refilled in place because the item click listener holds this same
                  // list, and positions must match the latest results.
                  list_data.clear();
                  for (int i = 0; i < row.length(); i++) {
                    JSONObject rw = row.getJSONObject(i);
                    HashMap<String, String> item_data = new HashMap<>();
                    item_data.put("id", rw.getString("id"));
                    item_data.put("name", rw.getString("nm"));
                    list_data.add(item_data);
                  }
                  SimpleAdapter adapter = new SimpleAdapter(swin, list_data, R.layout.searchcustomer_item,
                      new String[]{"name"}, new int[]{R.id.searchcust_tv});
                  binding_inside.searchListview.setAdapter(adapter);
                } catch (Exception e) {
                  df.logException(e);
                }
                return null;
              }
            });
          }
        });
        binding_inside.searchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            String name = "" + list_data.get(i).get("name");
            binding.xuankehu.setText(name);
            setwhere(dat, dat.getD().optString("en") + " = " + list_data.get(i).get("id"), dat.getD().optString("cn") + "=" + name);
            try {
              apiDS.funOnEdit_gjcx(dat.getD().optString("dtname") + "|-0", dat.getD().optString("en"), new JSONObject().put(dat.getD().optString("en"), list_data.get(i).get("id"))).ok(new Function1<JSONObject, Unit>() {
                @Override
                public Unit invoke(JSONObject jsonObject) {
                  // Copies only "set_i" commands: j[field] = that command's value array. The whole
                  // temp.erjiguanlian object is then replaced, so values from an earlier customer
                  // do not survive.
                  JSONObject csd = jsonObject.optJSONObject("cmd").optJSONObject(dat.getD().optString("dtname") + "|-0");
                  JSONArray js = csd.names();
                  JSONObject j = new JSONObject();
                  for (int m = 0; m < js.length(); m++) {
                    JSONObject dtset = csd.optJSONObject(js.optString(m));
                    if (dtset.optString("cmd").equals("set_i")) {
                      try {
                        j.put(dtset.optJSONObject("j").optString("field"), dtset.optJSONObject("j").optJSONArray("value"));
                      } catch (JSONException e) {
                        e.printStackTrace();
                      }
                    }
                  }
                  try {
                    DsClass.getInst().d.optJSONObject("temp").put("erjiguanlian", j);
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                  return null;
                }
              });
            } catch (Exception e) {
              e.printStackTrace();
            }
            dialog.dismiss();
          }
        });
      }
    });
  }

  /**
   * Same search-and-pick flow as gjcx_xuankehu, using apiDS.funProduct with a limit of 100. Each
   * result is labelled "name/spec", and the choice stores "en = id" unquoted without any follow-up
   * request.
   */
  public void gjcx_xuanchanpin(final Activity swin, ViewDataBinding viewBinding, final ObjListItem dat) throws Exception {
    final ObjGjcxXuanchanpinBinding binding = (ObjGjcxXuanchanpinBinding) viewBinding;
    ArrayList<HashMap<String, String>> list_data = new ArrayList<>();
    binding.search.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(swin);
        builder.setTitle(Application.getContext().getResources().getString(R.string.qingxuanze));
        final ObjGjcxXuankehuSearcheditBinding binding_inside = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "obj_gjcx_xuankehu_searchedit", "layout")));
        builder.setView(binding_inside.getRoot());
        builder.setPositiveButton(Application.getContext().getResources().getString(R.string.queding), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
          }
        });

        final AlertDialog dialog = builder.show();
        binding_inside.search.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            apiDS.funProduct("", binding_inside.searchEdit.getText().toString(), 100, "", 0, new JSONObject(), "").ok(new Function1<JSONObject, Unit>() {
              @Override
              public Unit invoke(JSONObject jsonObject) {
                try {
                  JSONArray row = jsonObject.getJSONArray("list");
                  list_data.clear();
                  for (int i = 0; i < row.length(); i++) {
                    JSONObject rw = row.getJSONObject(i);
                    HashMap<String, String> item_data = new HashMap<>();
                    item_data.put("id", rw.getString("id"));
                    item_data.put("name", rw.getString("nm") + "/" + rw.getString("spec"));
                    list_data.add(item_data);
                  }
                  SimpleAdapter adapter = new SimpleAdapter(swin, list_data, R.layout.searchcustomer_item,
                      new String[]{"name"}, new int[]{R.id.searchcust_tv});
                  binding_inside.searchListview.setAdapter(adapter);
                } catch (Exception e) {
                  df.logException(e);
                }
                return null;
              }
            });
          }
        });
        binding_inside.searchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            String name = "" + list_data.get(i).get("name");
            binding.xuanchanpin.setText(name);
            setwhere(dat, dat.getD().optString("en") + " = " + list_data.get(i).get("id"), dat.getD().optString("cn") + "=" + name);
            dialog.dismiss();
          }
        });
      }
    });
  }

  /**
   * Offers the currency names from p.kv.moneysetup, skipping the "enable" key and entries whose
   * "e" is not "1". Only btn_ok == 1 acts. The first enabled entry whose name equals selected_v is
   * shown, and its "v" is stored as a quoted equality, between the UpdateData and UpdateCore calls
   * and a view refresh.
   */
  public void gjcx_duobizhong(final Activity swin, ViewDataBinding viewBinding, final ObjListItem dat) throws Exception {
    final ObjGjcxDuobizhongBinding binding = (ObjGjcxDuobizhongBinding) viewBinding;
    binding.duobizhong.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try
        {

          JSONArray source = new JSONArray();
          JSONObject params_select  = new JSONObject();
          JSONObject  jsondata = DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").getJSONObject("moneysetup");
          Iterator<String> iterator = jsondata.keys();
          while(iterator.hasNext()) {
            String key = iterator.next();
            if(!"enable".equals(key)) {
              JSONObject jsonItem = jsondata.getJSONObject(key);
              if("1".equals(jsonItem.getString("e"))){
                source.put(jsonItem.optString("n"));
              }
            }
          }

          params_select.put("items", source);
          DsClass.getInst().godialog(swin, "dia_singleSelect", params_select, new Func1<JSONObject>() {
            @Override
            public void run(JSONObject data) throws Exception {
              Log.d("a",data.toString());
              if (data.optInt("btn_ok") == 1) {
                String id_str = dat.getD().optString("_id");
                DsClass.getInst().UpdateData(id_str);
                Iterator<String> iterator = jsondata.keys();
                while(iterator.hasNext()) {
                  String key = iterator.next();
                  if(!"enable".equals(key)) {
                    JSONObject jsonItem = jsondata.getJSONObject(key);
                    if("1".equals(jsonItem.getString("e")) ) {
                      if (jsonItem.getString("n").equals(data.optString("selected_v"))) {
                        binding.duobizhong.setText(jsonItem.getString("n"));
                        setwhere(dat, dat.getD().optString("en") + " = '" + jsonItem.getString("v") + "'", dat.getD().optString("cn") + "=" + jsonItem.getString("n"));
                        break;
                      }
                    }
                  }
                }
                DsClass.getInst().UpdateCore(id_str);
                DiaLogView.update_initview(swin);
              }
            }
          });
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }
  /**
   * Fetches the category list when tapped and shows it with an extra first entry whose id is ""
   * and label 无产品分类. The entry matching the current text is preselected. Picking one stores "en =
   * id" unquoted and titles it with the trimmed label.
   */
  public void gjcx_xuanzefenleishu(final Activity swin, ViewDataBinding viewBinding, final ObjListItem dat) throws Exception {
    final ObjGjcxXuanzefenleishuBinding binding = (ObjGjcxXuanzefenleishuBinding) viewBinding;
    dat.getD().toString();

    binding.xuanzefenleishu.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        apiDS.xuanzefenleishu().activity(swin).ok(new Function1<JSONObject, Unit>() {
          @Override
          public Unit invoke(JSONObject jsonObject) {
            // The dialog is built inside runOnUiThread so it is created on the main thread
            // whichever thread delivers the result.
            swin.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                try {
                  int sel = -1;
                  JSONArray jsonData = new JSONArray();
                  JSONObject j = new JSONObject();
                  j.put("id", "");
                  j.put("nm", "无产品分类");
                  jsonData.put(j);
                  JSONArray jsonarray = jsonObject.optJSONArray("list");
                  for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jjj = jsonarray.optJSONObject(i);
                    jsonData.put(jjj);
                  }
                  String[] items = new String[jsonData.length()];
                  for (int i = 0; i < jsonData.length(); i++) {
                    JSONObject jjj = jsonData.optJSONObject(i);
                    items[i] = jjj.optString("nm");
                    if (binding.xuanzefenleishu.getText().toString().equals(jjj.optString("nm"))) {
                      sel = i;
                    }
                  }

                  AlertDialog.Builder builder = new AlertDialog.Builder(swin);
                  builder.setTitle(dat.getD().optString("cn"));
                  builder.setSingleChoiceItems(items, sel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      binding.xuanzefenleishu.setText(items[which]);
                      setwhere(dat, dat.getD().optString("en") + " = " + jsonData.optJSONObject(which).optString("id"), dat.getD().optString("cn") + "=" + items[which].trim());
                      dialog.dismiss();
                    }
                  });
                  builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                      dialog.dismiss();
                    }
                  });
                  builder.show();

                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            });
            return null;
          }
        });
      }
    });
  }
  /**
   * Asks the server for this table's category tree and shows a linkage dialog with data.len
   * levels; nothing opens when len is 0. The chosen path is joined with "-", shown in the field
   * and stored as "en like '%path%'", so any value containing that path matches.
   */
  public void gjcx_duojifenlei(final Activity swin, ViewDataBinding viewBinding, final ObjListItem dat) throws Exception {
    final ObjGjcxDuojifenleiBinding binding = (ObjGjcxDuojifenleiBinding) viewBinding;
    binding.search.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        apiDS.funmult_select("dt_"+dat.getD().optString("dtname")).activity(swin).ok(new Function1<JSONObject, Unit>() {
          @Override
          public Unit invoke(JSONObject jsonObject) {
            if (jsonObject.optJSONObject("data").optInt("len") > 0) {
              List<LinkageItem> mDataList = getdata(jsonObject);

              swin.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                  LinkageDialog.Builder builder = new LinkageDialog.Builder(swin,jsonObject.optJSONObject("data").optInt("len"));
                  builder.setLinkageData(mDataList).setTitle("多级分类").setOnLinkageSelectListener(new LinkageDialog.IOnLinkageSelectListener() {
                      @Override
                      public void onLinkageSelect(LinkageItem... items) {
                        String toastinfo = toastLinkageItem(items);
                        binding.duojifenlei.setText(toastLinkageItem(items));
                        setwhere(dat, dat.getD().optString("en") + " like '%"+toastinfo+"%'", dat.getD().optString("cn") + "=" +toastinfo);
                      }
                    }).build().show();
                }
              });

            }
            return null;
          }

          // Builds at most five levels. data.json.base lists the roots, and each node's children
          // sit under the key formed by joining its path with "-". Root "A" takes children from
          // key "A", and child "B" takes its own from "A-B". Children at the fifth level get no
          // children of their own.
          private List<LinkageItem> getdata(JSONObject jsonarray) {
            List<LinkageItem> data_json = new ArrayList<>();
            JSONObject jsonObject = jsonarray.optJSONObject("data").optJSONObject("json");
            JSONArray base = jsonObject.optJSONArray("base");

            for (int i = 0; i < base.length(); i++) {
              String base_text = base.optString(i);
              Data data = new Data(base_text);
              if (jsonObject.has(base_text)) {
                JSONArray jsonArray1 = jsonObject.optJSONArray(base_text);
                for (int j = 0; j < jsonArray1.length(); j++) {
                  Data data1 = new Data(jsonArray1.optString(j));
                  data.getChild().add(data1);
                  if (jsonObject.has(base_text+"-"+jsonArray1.optString(j))) {
                    JSONArray jsonArray2 = jsonObject.optJSONArray(base_text+"-"+jsonArray1.optString(j));
                    for (int k = 0; k < jsonArray2.length(); k++) {
                      Data data2 = new Data(jsonArray2.optString(k));
                      data1.getChild().add(data2);
                      if (jsonObject.has(base_text+"-"+jsonArray1.optString(j)+"-"+jsonArray2.optString(k))) {
                        JSONArray jsonArray3 = jsonObject.optJSONArray(base_text+"-"+jsonArray1.optString(j)+"-"+jsonArray2.optString(k));
                        for (int m = 0; m < jsonArray3.length(); m++) {
                          Data data3 = new Data(jsonArray3.optString(m));
                          data2.getChild().add(data3);
                          if (jsonObject.has(base_text+"-"+jsonArray1.optString(j)+"-"+jsonArray2.optString(k)+"-"+jsonArray3.optString(m))) {
                            JSONArray jsonArray4 = jsonObject.optJSONArray(base_text+"-"+jsonArray1.optString(j)+"-"+jsonArray2.optString(k)+"-"+jsonArray3.optString(m));
                            for (int n = 0; n < jsonArray4.length(); n++) {
                              Data data4 = new Data(jsonArray4.optString(n));
                              data3.getChild().add(data4);
                              jsonObject.has(base_text+"-"+jsonArray1.optString(j)+"-"+jsonArray2.optString(k)+"-"+jsonArray3.optString(m)+"-"+jsonArray4.optString(n));
                            }
                          }
                        }
                      }
                    }
                  }
                }

              }
              data_json.add(data);
            }

            return data_json;
          }
        });
      }
      // Joins item names with "-" up to the first null and cuts the trailing dash, so items A and
      // B give "A-B". At least one leading non-null item is required; with none, substring gets
      // end -1 and throws.
      private String toastLinkageItem(LinkageItem... items) {
        StringBuilder builder = new StringBuilder("");
        for (int i = 0; i < items.length; i ++) {
          if (items[i] == null) {
            break;
          }
          builder.append(items[i].getLinkageName()).append("-");
        }
        return builder.toString().substring(0, builder.length() - 1);
      }


    });
  }
  /**
   * Offers the value arrays that customer selection stored in temp.erjiguanlian under this field's
   * name. fsv's part after the first ':' is split on ',' and its second element names the key
   * whose text is listed, so "x:id,name" lists each entry's "name". Before any customer is chosen
   * the lookup yields null, the exception is caught and no dialog opens.
   */
  public void gjcx_erjiguanlian(final Activity swin, ViewDataBinding viewBinding, final ObjListItem dat) throws Exception {
    final ObjGjcxErjiguanlianBinding binding = (ObjGjcxErjiguanlianBinding) viewBinding;
    binding.erjiguanlian.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          JSONArray jsonarr = DsClass.getInst().d.optJSONObject("temp").optJSONObject("erjiguanlian").optJSONArray(dat.getD().optString("en"));
          String[] s1 = dat.getD().optString("fsv").split(":")[1].split(",");
          final String[] mutl_items = new String[jsonarr.length()];
          int idx = -1;
          for (int i = 0; i < jsonarr.length(); i++) {
            mutl_items[i] = jsonarr.optJSONObject(i).optString(s1[1]);
            if (binding.erjiguanlian.getText().toString().length() > 0)
              if (binding.erjiguanlian.getText().toString().equals(jsonarr.optJSONObject(i).optString(s1[1])))
                idx = i;
          }
          AlertDialog.Builder builder = new AlertDialog.Builder(swin);
          builder.setTitle(Application.getContext().getResources().getString(R.string.qingxuanze));
          builder.setSingleChoiceItems(mutl_items, idx, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
              // An entry with an empty "id" clears the condition, while any other entry stores a
              // quoted equality on its id.
              binding.erjiguanlian.setText(mutl_items[i]);
              if(jsonarr.optJSONObject(i).optString("id").length()>0)
              setwhere(dat, dat.getD().optString("en") + " = '" + jsonarr.optJSONObject(i).optString("id") + "'", dat.getD().optString("cn") + "=" + mutl_items[i].trim());
              else
                removewhere(dat);
              dialogInterface.dismiss();
            }
          });

          builder.setNegativeButton(Application.getContext().getResources().getString(R.string.quxiao), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
              dialogInterface.dismiss();
            }
          });

          builder.show();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }
}
