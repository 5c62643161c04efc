package com.pelsazo.ds;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsazo.ds.activity.desktop.Desktop;
import com.pelsazo.ds.activity.photopicker.PhotoPickerActivity;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.FsDef;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.notification.MessageRemind;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.xmodel.base_xm;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ObjAlertdialogBinding;
import com.pelsazo.hyquick.databinding.ObjBasetextBinding;
import com.pelsazo.hyquick.databinding.ObjCheckboxeditBinding;
import com.pelsazo.hyquick.databinding.ObjCustomerTodoHuikuanBinding;
import com.pelsazo.hyquick.databinding.ObjDataboxBinding;
import com.pelsazo.hyquick.databinding.ObjDeptBinding;
import com.pelsazo.hyquick.databinding.ObjDatabox2Binding;
import com.pelsazo.hyquick.databinding.ObjDesktopActChildBinding;
import com.pelsazo.hyquick.databinding.ObjDesktopHeadoneBinding;
import com.pelsazo.hyquick.databinding.ObjDesktopHeadthreeBinding;
import com.pelsazo.hyquick.databinding.ObjDesktopHeadtwoBinding;
import com.pelsazo.hyquick.databinding.ObjDesktopHelloBinding;
import com.pelsazo.hyquick.databinding.ObjDesktopJxsHelloBinding;
import com.pelsazo.hyquick.databinding.ObjDesktopMag2Binding;
import com.pelsazo.hyquick.databinding.ObjDesktopMag2childBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditRiqishuruBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditShuzizhuangtaiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditSzztduoxuanBinding;
import com.pelsazo.hyquick.databinding.ObjI18nBinding;
import com.pelsazo.hyquick.databinding.ObjImgWithTwolinetextBinding;
import com.pelsazo.hyquick.databinding.ObjJxsXiadanBinding;
import com.pelsazo.hyquick.databinding.ObjMbsetAct0Binding;
import com.pelsazo.hyquick.databinding.ObjMbsetDataboxBinding;
import com.pelsazo.hyquick.databinding.ObjMubiaoDeptBinding;
import com.pelsazo.hyquick.databinding.ObjMubiaoTopbuttonBinding;
import com.pelsazo.hyquick.databinding.ObjSetMyPasswdBinding;
import com.pelsazo.hyquick.databinding.ObjSetPhoneBinding;
import com.pelsazo.hyquick.databinding.ObjUnlockBinding;
import com.pelsazo.hyquick.databinding.ObjListsearchresultBinding;
import com.pelsazo.hyquick.databinding.ObjHorizontalItemBinding;
import com.pelsazo.hyquick.databinding.ObjViewpagerBinding;
import com.pelsazo.hyquick.databinding.ObjXmProductTuihuoBinding;
import com.pelsazo.zzbplus.util.BaseUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * One view per object type, the twin of view.DiaLogView: a list row of object "x" is the layout
 * obj_x, filled by CallFunc. The standard components, the list of names and the demo lookup come
 * from StandardView; the names are those of StandardView's scan plus every obj_ layout of R.
 */
public class BindObjView extends StandardView {
    private static BindObjView _inst = null;

    public static BindObjView getInst() throws Exception {
        if (_inst == null) {
            _inst = new BindObjView();
        }
        return _inst;
    }

    public BindObjView() throws Exception {
        InitObjView();
    }

    @Override
    public void InitObjView() throws Exception {
        super.InitObjView();
        // Every obj_<name> layout is a showable object, so each gets a type number as well.
        for (Field f : R.layout.class.getFields()) {
            String name = f.getName();
            if (name.startsWith("obj_") && !hm.containsKey(name.substring(4))) {
                List.add(name.substring(4));
                hm.put(name.substring(4), List.size() - 1);
            }
        }
        // 流程2.0: the record view's row (liucheng_2) and the field (fs_show_liucheng_2) both show in
        // the layout obj_fs_show_liucheng2 (its binding, ObjFsShowLiucheng2Binding, is either's name).
        for (String alias : new String[]{"liucheng_2", "fs_show_liucheng_2"}) {
            try {
                R.layout.class.getField("obj_" + alias);
            } catch (NoSuchFieldException e) {
                hm.put(alias, hm.get("fs_show_liucheng2"));
            }
        }
        // 富文本 is edited as 富文本语音录入 is (its func_make_ is that one's).
        hm.put("fs_edit_fuwenben", hm.get("fs_edit_fuwenbenvoiceinput"));
        boundAs.put("fs_edit_fuwenben", "fs_edit_fuwenbenvoiceinput");
        // A field type without an edit layout of its own is drawn in the edit form as it is shown
        // read-only there (fs_notedit_), or else as in the view (fs_show_); CallFunc binds it so.
        for (String name : new java.util.ArrayList<>(hm.keySet())) {
            String en = name.startsWith("fs_show_") ? name.substring(8) : null;
            if (en == null || hasLayout("fs_edit_" + en) || boundAs.containsKey("fs_edit_" + en)) {
                continue;
            }
            String to = hasLayout("fs_notedit_" + en) ? "fs_notedit_" + en : name;
            hm.put("fs_edit_" + en, hm.get(to));
            boundAs.put("fs_edit_" + en, to);
        }
        // a field shown read-only on the form whose type has no notedit layout is drawn as in the view
        for (String name : new java.util.ArrayList<>(hm.keySet())) {
            if (name.startsWith("fs_notedit_") && !hasLayout(name) && hasLayout("fs_show_" + name.substring(11))) {
                hm.put(name, hm.get("fs_show_" + name.substring(11)));
                boundAs.put(name, "fs_show_" + name.substring(11));
            }
        }
        // Rows that are another's under a second name: an order's product line (订单明细) is drawn as a
        // package's (套餐明细), the cost picker's 全选 as the pickers' 开关, a new lead's ways as a new
        // customer's.
        for (String[] same : new String[][]{{"dingdanmingxi", "taocanmingxi"}, {"kaiguan_new", "kaiguan"}, {"insert_jk", "insert_customer"}}) {
            if (!hm.containsKey(same[0])) {
                hm.put(same[0], hm.get(same[1]));
            }
        }
    }

    /** The edit-form field rows drawn and bound as another field row (InitObjView). */
    final java.util.HashMap<String, String> boundAs = new java.util.HashMap<>();

    static boolean hasLayout(String name) {
        try {
            R.layout.class.getField("obj_" + name);
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    /**
     * Objects without a Demo_ method show an empty sample.
     */
    @Override
    public JSONObject CallDemo(String name) throws Exception {
        try {
            clazz.getMethod("Demo_" + name);
        } catch (NoSuchMethodException e) {
            return new JSONObject();
        }
        return super.CallDemo(name);
    }

    /**
     * Every object first gets, as DiaLogView.CallFunc fills a dialog, each key of its data as the
     * text of the TextView with that id (a field row its cn label). Then fs_ objects go to FsClass,
     * gjcx_ objects to GaoJiChaXunClass, and any other its own public func_name(Activity,
     * ViewDataBinding, ObjListItem) if there is one.
     */
    @Override
    public void CallFunc(Activity swin, ViewDataBinding binding, ObjListItem r) throws Exception {
        String name = r.getObjname();
        fill(swin, binding.getRoot(), r.getD());
        if (name.startsWith("fs_")) {
            // bound as the row it is drawn as (an edit field shown read-only, see InitObjView)
            String drawn = boundAs.containsKey(name) ? boundAs.get(name) : name;
            FsClass.getInst().CallFsFunc(swin, binding, drawn.equals(name) ? r
                    : new ObjListItem(drawn, r.getChk(), r.getD(), r.getC_pn(), r.getC_param(), r.getClick()));
            return;
        }
        if (name.startsWith("gjcx_")) {
            GaoJiChaXunClass.getInst().CallFsFunc(swin, binding, r);
            return;
        }
        Method method = null;
        try {
            method = clazz.getMethod("func_" + name, Activity.class, ViewDataBinding.class, ObjListItem.class);
        } catch (NoSuchMethodException e) {
        }
        if (method != null) {
            method.invoke(this, swin, binding, r);
        }
    }

    /** Each key of d as the text of the TextView under root with that id (a field row's cn label, ...). */
    static void fill(Activity swin, View root, JSONObject d) throws Exception {
        JSONArray names = d == null ? null : d.names();
        for (int i = 0; names != null && i < names.length(); i++) {
            int resId = BaseUtil.getResId(swin, names.getString(i), "id");
            if (resId == 0) {
                continue;
            }
            View v = root.findViewById(resId);
            if (v != null && v.getTag() instanceof Typed) {
                // the reused view's former row must not get this row's text (typedInto)
                ((TextView) v).removeTextChangedListener((Typed) v.getTag());
            }
            if (v instanceof TextView) {
                ((TextView) v).setText(d.optString(names.getString(i)));
            }
        }
    }

    /**
     * Switches the stored reminder of this type (MessageRemind's "kmb_messageremind") on or off
     * and re-arms the next reminder.
     */
    public static void changeEnable(Context context, int type, boolean enabled) {
        SharedPreferences pref = context.getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
        try {
            JSONArray arr = new JSONArray(pref.getString("kmb_messageremind", "[]"));
            for (int i = 0; i < arr.length(); i++) {
                if (arr.optJSONObject(i).optInt("type") == type) {
                    arr.optJSONObject(i).put("enabled", enabled);
                }
            }
            pref.edit().putString("kmb_messageremind", arr.toString()).apply();
            MessageRemind.getInst().setMessageRemind(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ------------------------------ 桌面 Desktop: the rows Desktop.init adds

    /**
     * The greeting: the session's name with the time of day, the company; the avatar picks a new
     * photo (Desktop uploads it on PICK_PHOTO), 销售攻略 and AI专家 open their pages.
     */
    public void func_desktop_hello(final Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ObjDesktopHelloBinding b = (ObjDesktopHelloBinding) binding;
        JSONObject session = DsClass.getInst().d.getJSONObject("session");
        String hh = DateUtil.date2Str("HH");
        b.hello.setText(session.optString("name") + ("09".compareTo(hh) > 0 ? " 早上好!" : "12".compareTo(hh) > 0 ? " 上午好!"
                : "19".compareTo(hh) > 0 ? " 下午好!" : " 晚上好!"));
        b.puhui.setText(session.optString("comname"));
        avatar(b.headericon, session.optString("part"));
        b.headericon.setOnClickListener(v -> pickAvatar(swin));
        b.xssj.setOnClickListener(v -> go(swin, "desktop_xssj", ""));
        b.chatgpt.setOnClickListener(v -> go(swin, "list", "dt=ai_expert"));
    }

    /** The user's avatar (p.pr.headericon, an image as text), else the plain one. */
    static void avatar(ImageView img, String part) throws Exception {
        String icon = DsClass.getInst().d.getJSONObject("p").optJSONObject("pr").optJSONObject("headericon").optString(part);
        if (icon.length() > 0) {
            img.setImageBitmap(BaseUtils.toRoundBitmap(BaseUtils.convertStringToIcon(icon)));
        } else {
            img.setImageResource(R.mipmap.ic_tx);
        }
    }

    /** Picks a new avatar photo; the desktop crops and uploads it when the picker answers (request 2). */
    static void pickAvatar(Activity swin) {
        if (ActivityCompat.checkSelfPermission(swin, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(swin, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            swin.startActivityForResult(new Intent(swin, PhotoPickerActivity.class).putExtra("is_show_camera", true).putExtra("select_mode", 0), Desktop.PICK_PHOTO);
        }
    }

    static void go(Activity swin, String page, String param) {
        try {
            DsClass.getInst().gopage(swin, page, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The menu grid: data act = the server's entries {nm, ic, url, parm, subscript{show, num}}. */
    public void func_viewpager(final Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ObjViewpagerBinding b = (ObjViewpagerBinding) binding;
        b.grid.removeAllViews();
        JSONArray act = dat.getD().optJSONArray("act");
        int width = swin.getResources().getDisplayMetrics().widthPixels / 4 - 8;
        for (int i = 0; act != null && i < act.length(); i++) {
            final JSONObject a = act.optJSONObject(i);
            if (a == null) {
                continue;
            }
            ObjDesktopActChildBinding c = ObjDesktopActChildBinding.inflate(LayoutInflater.from(swin), b.grid, false);
            c.nm.setText(a.optString("nm"));
            int ic = BaseUtil.getResId(swin, a.optString("ic"), "drawable");
            if (ic != 0) {
                c.ic.setBackgroundResource(ic);
            }
            c.act.setOnClickListener(v -> go(swin, a.optString("url"), a.optString("parm")));
            JSONObject sub = a.optJSONObject("subscript");
            if (sub != null && sub.optBoolean("show")) {
                new QBadgeView(swin).bindTarget(c.icon).setBadgeNumber(sub.optInt("num"));
            }
            c.getRoot().setMinimumWidth(width);
            b.grid.addView(c.getRoot());
        }
    }

    /** The switch between one's own figures and the team's (the page's _b flag open1). */
    public void func_desktop_headone(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        pageSwitch(swin, ((ObjDesktopHeadoneBinding) binding).open, "open1");
    }

    /** The same for the key customers (open2). */
    public void func_desktop_headtwo(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        pageSwitch(swin, ((ObjDesktopHeadtwoBinding) binding).open, "open2");
    }

    /** Shows the page's _b flag; switching it sets the flag and rebuilds the page from its data. */
    static void pageSwitch(final Activity swin, Switch sw, final String flag) throws Exception {
        final JSONObject b = DsClass.getInst().GetMPage(swin).getJSONObject("_p").getJSONObject("_b");
        sw.setOnCheckedChangeListener(null);
        sw.setChecked(b.optBoolean(flag));
        sw.setOnCheckedChangeListener((v, on) -> {
            try {
                b.put(flag, on);
                PagePara pp = DsClass.getActPara(swin);
                EventBus.getDefault().post(new MessageEvent("initview", pp.getPagename() + "|" + pp.getParam()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** 换一批: asks the server for the next recommendations (_b nextdata, dropped after the answer). */
    public void func_desktop_headthree(final Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ((ObjDesktopHeadthreeBinding) binding).nextdata.setOnClickListener(v -> {
            try {
                DsClass.getInst().GetMPage(swin).getJSONObject("_p").getJSONObject("_b").put("nextdata", 1);
                PagePara pp = DsClass.getActPara(swin);
                EventBus.getDefault().post(new MessageEvent("initdata", pp.getPagename() + "|" + pp.getParam()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** The user's team: one avatar and name per person of session.underling. */
    public void func_desktop_mag2(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ObjDesktopMag2Binding b = (ObjDesktopMag2Binding) binding;
        b.add.removeAllViews();
        JSONObject session = DsClass.getInst().d.getJSONObject("session");
        JSONObject pr = DsClass.getInst().d.getJSONObject("p").optJSONObject("pr");
        for (String id : session.optString("underling").split(",")) {
            JSONObject user = pr.optJSONObject("user").optJSONObject(id);
            if (user == null) {
                continue;
            }
            ObjDesktopMag2childBinding c = ObjDesktopMag2childBinding.inflate(LayoutInflater.from(swin), b.add, false);
            c.txt1.setText(user.optString("name"));
            avatar(c.headericon1, id);
            b.add.addView(c.getRoot());
        }
    }

    /** The dealer's greeting: name, company and avatar (Desktop_jxs uploads a new one on request 2). */
    public void func_desktop_jxs_hello(final Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ObjDesktopJxsHelloBinding b = (ObjDesktopJxsHelloBinding) binding;
        JSONObject session = DsClass.getInst().d.getJSONObject("session");
        b.hello.setText(session.optString("name"));
        b.com.setText(session.optString("comname"));
        avatar(b.headericon, session.optString("part"));
        b.headericon.setOnClickListener(v -> pickAvatar(swin));
    }

    /** 下单 opens a new dealer order (contract_dea) in the edit form; 我的订单 the dealer's orders. */
    public void func_jxs_xiadan(final Activity swin, ViewDataBinding binding, ObjListItem dat) {
        ObjJxsXiadanBinding b = (ObjJxsXiadanBinding) binding;
        b.xiadan.setOnClickListener(v -> {
            try {
                PagePara pp = DsClass.getActPara(swin);
                PageManage.edit.go(swin, "_id=" + DsClass.getInst().GetInsID("contract_dea") + "&pagename=" + pp.getPagename()
                        + "&param=" + pp.getParam() + "&mk=list");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        b.dingdan.setOnClickListener(v -> go(swin, "list_jxs_action", "dt=contract_dea"));
    }

    /** Opens the custom workspace. */
    public void func_desktop_zidingyigongzuotai(final Activity swin, ViewDataBinding binding, ObjListItem dat) {
        binding.getRoot().setOnClickListener(v -> go(swin, "desktop2", ""));
    }

    /** A line of text: name (in color) after the icon that going names, hidden when there is none. */
    public void func_basetext(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        ObjBasetextBinding b = (ObjBasetextBinding) binding;
        b.name.setTextColor(dat.getD().has("color") ? Color.parseColor(dat.getD().optString("color")) : Color.BLACK);
        int ic = BaseUtil.getResId(swin, dat.getD().optString("going"), "drawable");
        b.going.setText("");
        b.going.setVisibility(ic != 0 ? View.VISIBLE : View.GONE);
        if (ic != 0) {
            b.going.setBackgroundResource(ic);
        }
    }

    /** A box holding the object its data names in _objname (e.g. a customer row). */
    public void func_databox(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        addview(swin, ((ObjDataboxBinding) binding).main, dat);
    }

    // ------------------------------ 列表 (list pages)

    /** A list row holding the object its data names in _objname (db_base.GetListObj: listobj_customer, list, ...). */
    public void func_databox2(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        addview(swin, ((ObjDatabox2Binding) binding).main, dat);
    }

    /** The search or preset list shown; its close button hands clickname to the page model xmname. */
    public void func_listsearchresult(final Activity swin, ViewDataBinding binding, final ObjListItem dat) {
        ((ObjListsearchresultBinding) binding).close.setOnClickListener(v -> {
            try {
                PageManage.xm_click(swin, dat.getD().optString("xmname"), dat.getD().optString("clickname"), dat);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** A horizontal strip whose items the page model xm makes from the row (list_searchidx: the preset lists). */
    public void func_horizontal_item(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        RecyclerView rv = ((ObjHorizontalItemBinding) binding).recyclerview;
        rv.setLayoutManager(new LinearLayoutManager(swin, LinearLayoutManager.HORIZONTAL, false));
        base_xm xm = (base_xm) Class.forName("com.pelsazo.ds.xmodel.xm_" + dat.getD().optString("xm")).newInstance();
        xm.init(swin);
        xm.makedata(ListItemView.toList(rv), dat);
    }

    /** A person of the user pickers (select_user ...): name, and the mark when chosen (the row's chk). */
    public void func_pr(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        binding.getRoot().findViewById(R.id.chk).setVisibility(dat.getChk() ? View.VISIBLE : View.INVISIBLE);
    }

    /** A colleague of 闪信 (xm_shanxin): 说话 opens the 闪信 window to him (the tag his part) and listens. */
    public void func_pr_shanxin(final Activity swin, ViewDataBinding binding, ObjListItem dat) {
        View shuohua = ((com.pelsazo.hyquick.databinding.ObjPrShanxinBinding) binding).shuohua;
        shuohua.setTag(dat.getD().optString("part"));
        shuohua.setOnClickListener(v -> {
            com.pelsazo.ds.view.ShanXin_Dialog sx = new com.pelsazo.ds.view.ShanXin_Dialog(swin);
            sx.showDialog(v);
            sx.startRecord();
        });
    }

    /** A row of an order's 价格校验 (op_contract.showDialg): a package part (tcsj) shows the price agreed with the customer (cljg). */
    public void func_taocanjiaoyan(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        ((com.pelsazo.hyquick.databinding.ObjTaocanjiaoyanBinding) binding).cl.setText(dat.getD().optString("cljg"));
    }

    // ------------------------------ 高级查询 xm_gjcx

    /**
     * 常用查询组合: the table's saved combinations (advsearch.namelist); the one tapped becomes the
     * search xm_gjcx starts with (temp gjcx_cjcx_sql from advsearch.getsql, its name as gjcx_cjcx_sql_advtit).
     */
    public void func_gjcxnamelist(final Activity swin, ViewDataBinding binding, ObjListItem dat) {
        final ViewGroup add = box(binding);
        final String dt = dat.getD().optString("dtname");
        add.removeAllViews();
        apiDS.advsearch_namelist(dt).activity(swin).ok(res -> {
            JSONArray names = res.optJSONArray("list");
            for (int i = 0; names != null && i < names.length(); i++) {
                final String name = names.optString(i);
                final TextView tv = new TextView(swin);
                tv.setText(name);
                tv.setPadding(0, 12, 0, 12);
                tv.setOnClickListener(v -> apiDS.advsearch_getsql(dt, name).activity(swin).ok(sql -> {
                    try {
                        DsClass.getInst().d.optJSONObject("temp").put("gjcx_cjcx_sql", sql.optString("sql")).put("gjcx_cjcx_sql_advtit", name);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    for (int k = 0; k < add.getChildCount(); k++) {
                        ((TextView) add.getChildAt(k)).setTextColor(add.getChildAt(k) == tv ? Color.parseColor("#1E88E5") : Color.BLACK);
                    }
                    return kotlin.Unit.INSTANCE;
                }));
                add.addView(tv);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    // ------------------------------ 客户视图 (op_customer.MakeViewCode): blocks of the record

    /** One row of list texts (t1, t2, t3 of the record's _o) per id of fl ("IDSFV:a,b"), each opening its view. */
    static void addRecords(final Activity swin, ViewGroup add, String fl) throws Exception {
        add.removeAllViews();
        String[] p = fl.split(":");
        for (final String id : p.length > 1 ? p[p.length - 1].split(",") : new String[0]) {
            JSONObject o = DsClass.getInst().d.getJSONObject("ds").optJSONObject(id);
            if (o == null) {
                continue;
            }
            View row = LayoutInflater.from(swin).inflate(R.layout.obj_list, add, false);
            fill(swin, row, o.optJSONObject("_o"));
            row.setOnClickListener(v -> go(swin, "view", "_id=" + id));
            add.addView(row);
        }
    }

    /**
     * The fields named in d.fields that the table of d._id defines and that hold a value, each as
     * the fs_show_ object of its field type (as db_base.AddFieldView builds it).
     */
    void addFields(Activity swin, ViewGroup add, JSONObject d) throws Exception {
        add.removeAllViews();
        String id = d.optString("_id");
        JSONObject fs = DsClass.getInst().SafeGetJson("p,db,dt_" + id.split("\\|")[0] + ",fs");
        JSONObject v = DsClass.getInst().ReCallfcField(id);
        for (String fn : d.optString("fields").split(",")) {
            JSONObject f = fs.optJSONObject(fn);
            if (f == null || v.optString(fn).isEmpty()) {
                continue;
            }
            FsDef def = FsClass.getInst().GetFuncNameByFSCN(f.optString("fs"));
            JSONObject o = new JSONObject().put("_id", id).put("cn", f.optString("cn")).put("en", fn)
                    .put("fscn", f.optString("fs")).put("fsen", def.getEn()).put("fsv", FsClass.getInst().initFsv(f.optString("fsv")))
                    .put(fn, DsClass.getInst().getds_d(id).optString(fn));
            String name = "fs_show_" + def.getEn();
            View row = LayoutInflater.from(swin).inflate(BaseUtil.getResId(swin, "obj_" + name, "layout"), add, false);
            add.addView(row);
            CallFunc(swin, DataBindingUtil.bind(row), new ObjListItem(name, false, o, def.getC_pn(), def.getC_param(), ""));
        }
    }

    static ViewGroup box(ViewDataBinding binding) {
        return binding.getRoot().findViewById(R.id.add);
    }

    /** 客户库 (xm_customer_pool): the person's figures; the amounts (je mb, wc) come in capitals. */
    public void func_customer_pool(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        fill(swin, binding.getRoot(), dat.getD().optJSONObject("je"));
    }

    /**
     * 批量转池 (xm_pool_batch): a button a rule of the 公海 (kv.custpool upday and max, as the pool and
     * 领取 apply them, and the lost customers it holds); each sends fun.poolBatch with its number and
     * shows the server's answer. The buttons past the rules are not shown.
     */
    public void func_pool_batch(final Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        com.pelsazo.hyquick.databinding.ObjPoolBatchBinding b = (com.pelsazo.hyquick.databinding.ObjPoolBatchBinding) binding;
        JSONObject pool = DsClass.getInst().SafeGetJson("p,kv,custpool");
        String[] words = {pool.optString("upday") + "天未跟进的客户转入公海", "超出上限" + pool.optString("max") + "个的客户转入公海", "流失客户转入公海"};
        TextView[] btns = {b.btn1, b.btn2, b.btn3, b.btn4, b.btn5, b.btn6, b.btn7};
        for (int i = 0; i < btns.length; i++) {
            final int n = i + 1;
            btns[i].setVisibility(i < words.length ? View.VISIBLE : View.GONE);
            btns[i].setText(i < words.length ? words[i] : "");
            btns[i].setOnClickListener(v -> apiDS.funPoolBatch(n).activity(swin).ok(o -> {
                Toast.makeText(swin, o.optString("msg"), Toast.LENGTH_LONG).show();
                return null;
            }));
        }
    }

    /**
     * 新建客户 (xm_insert_customer): typed in on the edit page of a new sv_customer row (a customer
     * with its first contact), from a business card, or from the phone's contacts.
     */
    public void func_insert_customer(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        addNew(swin, binding, "sv_customer", "addressbook");
    }

    /** 新建获客线索 (xm_insert_jk): the same three ways, for a new lead (jk_collect). */
    public void func_insert_jk(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        addNew(swin, binding, "jk_collect", "jk_contact");
    }

    static void addNew(final Activity swin, ViewDataBinding binding, final String table, final String contacts) {
        binding.getRoot().findViewById(R.id.shougongluru).setOnClickListener(v -> {
            try {
                go(swin, "edit", "_id=" + DsClass.getInst().GetInsID(table) + "&issync=1");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        binding.getRoot().findViewById(R.id.paimingpian).setOnClickListener(v -> go(swin, "paimingpian", "_id=" + table));
        binding.getRoot().findViewById(R.id.tongxunlu).setOnClickListener(v -> go(swin, contacts, ""));
    }

    /** 跟单里程碑: how often the customer was followed up and the last time (the record's _i step_cnt, c4). */
    public void func_gendanlcb(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        fill(swin, binding.getRoot(), DsClass.getInst().getds_i(dat.getD().optString("_id")));
    }

    /** Shown only when the server marks the customer for 三定一节点 (31k_showflag 1). */
    public void func_sandingyijiedian(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        binding.getRoot().setVisibility(dat.getD().optInt("31k_showflag") == 1 ? View.VISIBLE : View.GONE);
    }

    /** The open collection plans (_o by id, in the order of fl); each opens its record. */
    public void func_customer_todo(final Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ViewGroup add = box(binding);
        add.removeAllViews();
        JSONObject o = dat.getD().optJSONObject("_o");
        String[] p = dat.getD().optString("fl").split(":");
        for (final String id : p.length > 1 ? p[1].split(",") : new String[0]) {
            if (o == null || !o.has(id)) {
                continue;
            }
            ObjCustomerTodoHuikuanBinding row = ObjCustomerTodoHuikuanBinding.inflate(LayoutInflater.from(swin), add, false);
            fill(swin, row.getRoot(), o.optJSONObject(id));
            row.getRoot().setOnClickListener(v -> go(swin, "view", "_id=" + id));
            add.addView(row.getRoot());
        }
    }

    /** 应收/预付: a 0grid of the three figures. */
    public void func_customer_yingshou_yufu(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        box(binding).removeAllViews();
        addview(swin, box(binding), "0grid", new ObjListItem("0grid", true, dat.getD().optJSONObject("yingshouyufu"), "", "", ""));
    }

    /** 合同/发货/回款 totals: a 0grid. */
    public void func_customer_xiaoshoushuju(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        box(binding).removeAllViews();
        addview(swin, box(binding), "0grid", new ObjListItem("0grid", true, dat.getD().optJSONObject("xiaoshoushuju"), "", "", ""));
    }

    public void func_customer_zuijinheyue(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        addRecords(swin, box(binding), dat.getD().optString("fl"));
    }

    public void func_customer_goumaichanpin(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        addRecords(swin, box(binding), dat.getD().optString("fl"));
    }

    public void func_customer_xiaoshoujihui(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        addRecords(swin, box(binding), dat.getD().optString("fl_opport"));
    }

    public void func_customer_lianxiren(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        addRecords(swin, box(binding), dat.getD().optString("fl_contact"));
    }

    public void func_customer_jibenxinxi(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        addFields(swin, box(binding), dat.getD().optJSONObject("jbxx"));
    }

    public void func_customer_dizhi(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        addFields(swin, box(binding), dat.getD().optJSONObject("dizhi"));
    }

    public void func_customer_wangzhan(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        addFields(swin, box(binding), dat.getD().optJSONObject("wangzhan"));
    }

    /** 用户画像: the customer's ext_ fields; hidden when it has none. */
    public void func_customer_yonghuhuaxiang(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        addFields(swin, box(binding), dat.getD().optJSONObject("yhhx"));
        binding.getRoot().setVisibility(box(binding).getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    // ------------------------------ 日报/周报/月报 (xm_ribao, xm_selday, xm_selweek)

    /** 选择日期 (xm_selday): the owner's daily reports (base.list), each opening its day. */
    public void func_rb_selday(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        addReports(swin, box(binding), dat.getD(), "ribao");
    }

    /** 选择周/月份 (xm_selweek, base.type 1 weeks, 2 months): each opens its week or month report. */
    public void func_rb_selweek(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        addReports(swin, box(binding), dat.getD(), "2".equals(dat.getD() == null ? "" : dat.getD().optString("type")) ? "monthrep" : "weekrep");
    }

    /** One row a report of base.list {sel, s, e, id, status, zj}: its period, 已提交 (status 3), 未提交 or 未写 (no id), and its summary. */
    static void addReports(final Activity swin, ViewGroup add, JSONObject base, final String page) {
        add.removeAllViews();
        JSONArray l = base == null ? null : base.optJSONArray("list");
        for (int i = 0; l != null && i < l.length(); i++) {
            JSONObject r = l.optJSONObject(i);
            TextView t = new TextView(swin);
            String period = r.optString("s").equals(r.optString("e")) ? r.optString("s") : r.optString("s") + " ~ " + r.optString("e");
            String state = r.optString("id").isEmpty() ? "未写" : r.optInt("status") == 3 ? "已提交" : "未提交";
            t.setText(period + "  " + state + (r.optString("zj").isEmpty() ? "" : "\n" + r.optString("zj")));
            t.setPadding(0, dp2px(swin, 8), 0, dp2px(swin, 8));
            final String param = "ribao".equals(page) ? "day=" + r.optString("sel") + "&owner=" + base.optString("owner")
                    : "day=&owner=" + base.optString("owner") + "&sel=" + r.optString("sel");
            t.setOnClickListener(v -> go(swin, page, param));
            add.addView(t);
        }
    }

    /**
     * 自我评价 of a report page (show 1 when the report exists; type 0 day, 1 week, 2 month): the
     * summary, plan and copy-to in a form, as 修改已提交日报 opens it; 保存 hands them to the report
     * page (num=1, its tempedit sends them). Only the owner edits, and not once submitted (status 3).
     */
    public void func_rb_zwpj(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        com.pelsazo.hyquick.databinding.ObjRbZwpjBinding b = (com.pelsazo.hyquick.databinding.ObjRbZwpjBinding) binding;
        final JSONObject d = dat.getD();
        final int type = d.optInt("type");
        String me = DsClass.getInst().d.getJSONObject("session").optString("part");
        String owner = d.optInt("show") == 1 ? d.optString("owner") : DsClass.getActParamJson(swin).optString("owner");
        b.zwpj.setText("自我评价");
        b.tdicon.setVisibility(View.GONE);
        b.actzwpj.setText(d.optInt("show") == 1 ? "修改自我评价" : "填写自我评价");
        b.actzwpj.setVisibility(d.optInt("status") != 3 && (owner.isEmpty() || owner.equals(me)) ? View.VISIBLE : View.GONE);
        b.actzwpj.setOnClickListener(v -> {
            try {
                String[] now = {"今日总结", "本周总结", "本月总结"}, next = {"明日计划", "下周计划", "下月计划"}, copy = {"日报抄送", "周报抄送", "月报抄送"};
                TempTableClass ttc = new TempTableClass("自我评价", "ribao" + (type == 0 ? "" : type));
                ttc.addField(now[type], "zj", "富文本语音录入", "");
                ttc.addField(next[type], "jh", "富文本语音录入", "");
                ttc.addField(copy[type], "copyto", "人员多选", "");
                ttc.SetNullField("zj");
                String id = ttc.insert();
                for (String f : new String[]{"zj", "jh", "copyto"}) {
                    DsClass.getInst().SetFieldVal(id, f, d.optString(f));
                }
                PageManage.edit.go(swin, "num=1&_id=" + id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** 抄送 of a report page (copyto_type, copyto the names): 无 when it goes to nobody. */
    public void func_rb_copyto(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        if (dat.getD().optString("copyto").isEmpty()) {
            ((TextView) binding.getRoot().findViewById(R.id.copyto)).setText("无");
        }
    }

    /**
     * A dictionary (xm_nltlist, d: name, nlt "k:v;..." with * default, # unused and |icon, sort
     * "k:n;..."): a row each entry (t1 its key, t2 its text, t3 默认, t4 停用, t5 its order); a row
     * or 添加 opens the entry's form, whose 保存 hands it to the page (num 1 the entry, 2 a new one).
     */
    public void func_nltlist(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        com.pelsazo.hyquick.databinding.ObjNltlistBinding b = (com.pelsazo.hyquick.databinding.ObjNltlistBinding) binding;
        JSONObject d = dat.getD();
        b.tdicon.setVisibility(View.GONE);
        JSONObject sort = new JSONObject();
        for (String s : d.optString("sort").split(";")) {
            if (s.contains(":")) {
                sort.put(s.split(":")[0], s.split(":")[1]);
            }
        }
        b.table1.removeAllViews();
        for (String s : d.optString("nlt").split(";")) {
            if (!s.contains(":")) {
                continue;
            }
            final String k = s.substring(0, s.indexOf(':')), v = s.substring(s.indexOf(':') + 1);
            final String text = v.replace("#", "").replace("*", "").split("\\|")[0], order = sort.optString(k);
            com.pelsazo.hyquick.databinding.ObjNltlistRowBinding r = com.pelsazo.hyquick.databinding.ObjNltlistRowBinding.inflate(LayoutInflater.from(swin), b.table1, false);
            r.t1.setText(k);
            r.t2.setText(text);
            r.t3.setText(v.contains("*") ? "默认" : "");
            r.t4.setText(v.startsWith("#") ? "停用" : "");
            r.t5.setText(order);
            r.getRoot().setOnClickListener(x -> nltEntry(swin, 1, k, text, v.startsWith("#") ? "0" : "1", v.contains("*") ? "1" : "0", order));
            b.table1.addView(r.getRoot());
        }
        b.btnadd.removeAllViews();
        TextView add = new TextView(swin);
        add.setText("添加");
        add.setPadding(0, dp2px(swin, 8), 0, dp2px(swin, 8));
        b.btnadd.addView(add);
        b.btnadd.setOnClickListener(x -> nltEntry(swin, 2, "", "", "1", "0", ""));
    }

    static void nltEntry(Activity swin, int num, String id, String nr, String isuse, String isdefault, String sort) {
        try {
            TempTableClass ttc = new TempTableClass("字典项", "nltitem");
            ttc.addField("内容", "nr", "base", "");
            ttc.addField("启用", "isuse", "开关", "");
            ttc.addField("默认", "isdefault", "开关", "");
            ttc.addField("排序", "sort0", "数字输入", "");
            ttc.addField("编号", "id", "base", "", 1);
            ttc.SetNullField("nr");
            String tid = ttc.insert();
            String[][] vals = {{"nr", nr}, {"isuse", isuse}, {"isdefault", isdefault}, {"sort0", sort}, {"id", id}};
            for (String[] f : vals) {
                DsClass.getInst().SetFieldVal(tid, f[0], f[1]);
            }
            PageManage.edit.go(swin, "num=" + num + "&_id=" + tid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 销售数据 (xm_desktop_xssj): the page's act1..act4 figures, bound by fsBindObj.desktopXssj. */
    public void func_desktop_xssj(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        new com.pelsazo.ds.fsBindObj.desktopXssj().func_desktop_xssj(swin, (com.pelsazo.hyquick.databinding.ObjDesktopXssjBinding) binding, dat.getD());
    }

    /** 销售图表's head (xm_xssj_chart, the page's act1._o): its switches, bound by fsBindObj.xssjChart. */
    public void func_xssj_chart(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        new com.pelsazo.ds.fsBindObj.xssjChart().func_xssj_chart(swin, (com.pelsazo.hyquick.databinding.ObjXssjChartBinding) binding, dat.getD());
    }

    /** A column chart {height, axisX, axisY, chartdata, chartX, color (a colour resource)} drawn by view.HelloCharts. */
    public void func_columnchart(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        JSONObject d = dat.getD();
        lecho.lib.hellocharts.view.ColumnChartView v = ((com.pelsazo.hyquick.databinding.ObjColumnchartBinding) binding).columnchart;
        com.pelsazo.ds.view.HelloCharts h = chart(v, d);
        h.color = d.has("color") ? swin.getResources().getColor(d.optInt("color")) : 0;
        h.ColumnChart(v, d.optJSONArray("chartdata"), d.optJSONArray("chartX"));
    }

    /** A pie chart {height, chartdata, chartX (the slices' names)} drawn by view.HelloCharts. */
    public void func_piechart(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        JSONObject d = dat.getD();
        lecho.lib.hellocharts.view.PieChartView v = ((com.pelsazo.hyquick.databinding.ObjPiechartBinding) binding).piechart;
        chart(v, d).PieChart(v, d.optJSONArray("chartdata"), d.optJSONArray("chartX"));
    }

    /** HelloCharts with the row's axis names, labels shown; the chart view gets the row's height (px). */
    static com.pelsazo.ds.view.HelloCharts chart(View v, JSONObject d) {
        com.pelsazo.ds.view.HelloCharts h = new com.pelsazo.ds.view.HelloCharts();
        v.getLayoutParams().height = d.optInt("height", v.getLayoutParams().height);
        h.axisX = d.optString("axisX");
        h.axisY = d.optString("axisY");
        h.hasLabels = true;
        return h;
    }

    // ------------------------------ 明细 rows of FsClass's detail fields

    /**
     * A to-do of a workflow step {text, value, i, _id}: ticked when value is "1"; ticking writes it
     * back into the step's list and, done, at its place i of the step's todo (sent when it is carried out).
     */
    public void func_todolist_item(Activity swin, ViewDataBinding binding, final ObjListItem dat) {
        android.widget.CheckBox c = binding.getRoot().findViewById(R.id.text);
        c.setOnCheckedChangeListener(null);
        c.setChecked("1".equals(dat.getD().optString("value")));
        c.setOnCheckedChangeListener((b, on) -> {
            try {
                dat.getD().put("value", on ? "1" : "0");
                DsClass.getInst().getds_u(dat.getD().optString("_id")).getJSONArray("todo").put(dat.getD().optInt("i"), on ? dat.getD().optString("text") : "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** A workflow of the record (流程2.0): its steps (step_name) in order. */
    public void func_liucheng2_show(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        JSONArray steps = dat.getD().optJSONArray("step_name");
        StringBuilder b = new StringBuilder();
        for (int i = 0; steps != null && i < steps.length(); i++) {
            b.append(i > 0 ? " → " : "").append(steps.optString(i));
        }
        ((TextView) binding.getRoot().findViewById(R.id.step_name)).setText(b);
    }

    /** The contract's 出库, 发货 or 退货 (the *_layout flag tells which): its block, opening the record. */
    public void func_liboutsendgoods(final Activity swin, ViewDataBinding binding, ObjListItem dat) {
        for (String k : new String[]{"libout", "sendgoods", "libreturn"}) {
            View v = binding.getRoot().findViewById(BaseUtil.getResId(swin, k + "_layout", "id"));
            String id = dat.getD().optString(k + "_id");
            final String _id = id.contains("|") ? id : k + "|" + id;
            v.setVisibility(dat.getD().optBoolean(k + "_layout") ? View.VISIBLE : View.GONE);
            v.setOnClickListener(x -> go(swin, "view", "_id=" + _id));
        }
    }

    // ------------------------------ pages of one row

    /** A web page of the server (xiaoshoufunnel, xiaoshouyuce: url). */
    public void func_loadurl(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        android.webkit.WebView w = binding.getRoot().findViewById(R.id.webview);
        w.getSettings().setJavaScriptEnabled(true);
        w.loadUrl(dat.getD().optString("url"));
    }

    /** 组件演示 (ListItemDemo): the object's name and notes, and its sample drawn below them. */
    public void func_demobox(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ((TextView) binding.getRoot().findViewById(R.id.objname)).setText(dat.getD().optString("_objname"));
        ((TextView) binding.getRoot().findViewById(R.id.objsm)).setText(dat.getD().optString("_objsm"));
        ((TextView) binding.getRoot().findViewById(R.id.objyy)).setText(dat.getD().optString("_objyy"));
        addview(swin, box(binding), dat);
    }

    // ------------------------------ 客户视图 of a customer in the pool (op_customer.addBottomBarAct)

    /**
     * The customer's bottom actions (_a with p 0, as db_base.AddDtAct lists them): t 1 opens its
     * page, t 2 queues its command for the record (领取 takes the customer from the pool).
     */
    public void func_customerview_bottom(final Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ViewGroup add = box(binding);
        add.removeAllViews();
        final String _id = dat.getD().optString("_id");
        JSONObject rec = DsClass.getInst().d.getJSONObject("ds").optJSONObject(_id);
        JSONObject _a = rec == null ? null : rec.optJSONObject("_a");
        JSONArray names = _a == null ? null : _a.names();
        for (int i = 0; names != null && i < names.length(); i++) {
            final JSONObject act = _a.optJSONObject(names.optString(i));
            if (act == null || act.optInt("p") != 0 || act.optJSONObject("j") == null) {
                continue;
            }
            TextView t = new TextView(swin);
            t.setText(names.optString(i));
            t.setGravity(android.view.Gravity.CENTER);
            t.setPadding(0, dp2px(swin, 12), 0, dp2px(swin, 12));
            t.setOnClickListener(v -> {
                try {
                    JSONObject j = act.getJSONObject("j");
                    if (act.optInt("t") == 1) {
                        go(swin, j.optString("page"), j.optString("param"));
                    } else if (act.optInt("t") == 2) {
                        DsClass.getInst().addUaValue(_id, j.optString("cmd"), j.optJSONObject("json") == null ? new JSONObject() : j.optJSONObject("json"));
                        DsClass.getInst().ReflushData(_id);
                        PagePara pp = DsClass.getActPara(swin);
                        EventBus.getDefault().post(new MessageEvent("initdata", pp.getPagename() + "|" + pp.getParam()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            add.addView(t, new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** 自动养育: the customer's nurture plans (auto_step, list texts by id), each opening its plan. */
    public void func_customer_yangyu(final Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ViewGroup add = box(binding);
        add.removeAllViews();
        JSONObject steps = dat.getD().optJSONObject("auto_step");
        JSONArray ids = steps == null ? null : steps.names();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            final String id = ids.optString(i);
            View row = LayoutInflater.from(swin).inflate(R.layout.obj_list, add, false);
            fill(swin, row, steps.optJSONObject(id));
            row.setOnClickListener(v -> go(swin, "view", "_id=" + id));
            add.addView(row);
        }
    }

    /** A row of the cost picker (select_costd): its list texts, ticked when chosen. */
    public void func_list_checked(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        ((android.widget.CheckBox) binding.getRoot().findViewById(R.id.checkbox)).setChecked(dat.getD().optBoolean("checked"));
    }

    // ------------------------------ 项目视图 (op_project.MakeViewCode): titled blocks of standard rows

    /** 项目信息: the project's fields named in data (as the customer's blocks show theirs). */
    public void func_project_addfield(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        addFields(swin, box(binding), new JSONObject().put("_id", dat.getD().optString("_id")).put("fields", dat.getD().optString("data")));
    }

    /** 预估: each {name, data} of data as a 0left_right row. */
    public void func_project_xiangmuyuqi(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        box(binding).removeAllViews();
        JSONArray l = dat.getD().optJSONArray("data");
        for (int i = 0; l != null && i < l.length(); i++) {
            JSONObject d = new JSONObject().put("left", l.optJSONObject(i).optString("name")).put("right", l.optJSONObject(i).optString("data"));
            addview(swin, box(binding), "0left_right", new ObjListItem("0left_right", true, d, "", "", ""));
        }
    }

    /** Each grid of data as a 0grid. */
    public void func_project_0grid(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        box(binding).removeAllViews();
        JSONArray l = dat.getD().optJSONArray("data");
        for (int i = 0; l != null && i < l.length(); i++) {
            addview(swin, box(binding), "0grid", new ObjListItem("0grid", true, l.optJSONObject(i), "", "", ""));
        }
    }

    /** data {text} as a 0text. */
    public void func_project_0text(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        box(binding).removeAllViews();
        addview(swin, box(binding), "0text", new ObjListItem("0text", true, dat.getD().optJSONObject("data"), "", "", ""));
    }

    /** Each {d: "_id=..;fields=..;icon=..", c_param} of data as a 0fields_dump opening its record. */
    public void func_project_0fields_dump(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        box(binding).removeAllViews();
        JSONArray l = dat.getD().optJSONArray("data");
        for (int i = 0; l != null && i < l.length(); i++) {
            JSONObject d = new JSONObject();
            for (String kv : l.optJSONObject(i).optString("d").split(";")) {
                int eq = kv.indexOf('=');
                if (eq > 0) {
                    d.put(kv.substring(0, eq), kv.substring(eq + 1));
                }
            }
            addview(swin, box(binding), "0fields_dump", new ObjListItem("0fields_dump", true, d, "view", l.optJSONObject(i).optString("c_param"), ""));
        }
    }

    /** 项目: the project's customer (opening its view), manager, state and start date, as shown (_v). */
    public void func_project_xiangmu(final Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ViewGroup add = box(binding);
        add.removeAllViews();
        final String _id = dat.getD().optString("_id");
        final JSONObject v = DsClass.getInst().ReCallfcField(_id), d = DsClass.getInst().getds_d(_id);
        JSONObject fs = DsClass.getInst().SafeGetJson("p,db,dt_" + _id.split("\\|")[0] + ",fs");
        for (String fn : new String[]{"cu_id", "leader", "status", "date"}) {
            JSONObject row = new JSONObject().put("left", fs.has(fn) ? fs.optJSONObject(fn).optString("cn") : fn).put("right", v.optString(fn));
            boolean cu = fn.equals("cu_id") && !d.optString("cu_id").isEmpty();
            addview(swin, add, "0left_right", new ObjListItem("0left_right", true, row, cu ? "view" : "", "", ""));
            if (cu) {
                add.getChildAt(add.getChildCount() - 1).setOnClickListener(x -> go(swin, "view", "_id=customer|" + d.optString("cu_id")));
            }
        }
    }

    /** Each {d: a record's _i (left, right), c_param} of data as a 0left_right opening its record. */
    public void func_project_0left_right(final Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ViewGroup add = box(binding);
        add.removeAllViews();
        JSONArray l = dat.getD().optJSONArray("data");
        for (int i = 0; l != null && i < l.length(); i++) {
            final String param = l.optJSONObject(i).optString("c_param");
            addview(swin, add, "0left_right", new ObjListItem("0left_right", true, l.optJSONObject(i).optJSONObject("d"), "view", param, ""));
            add.getChildAt(add.getChildCount() - 1).setOnClickListener(x -> go(swin, "view", param));
        }
    }

    /** 项目流程: the phases of the project (its phase field's options) in order, the one it is in marked. */
    public void func_xiangmuliucheng(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        String _id = dat.getD().optString("_id");
        JSONObject f = DsClass.getInst().SafeGetJson("p,db,dt_" + _id.split("\\|")[0] + ",fs,phase");
        String now = DsClass.getInst().getds_d(_id).optString("phase");
        StringBuilder b = new StringBuilder();
        for (String o : FsClass.getInst().initFsv(f.optString("fsv")).split(";")) {
            String[] kv = o.split(":");
            if (kv.length == 2) {
                b.append(b.length() > 0 ? " → " : "").append(kv[0].equals(now) ? "【" + kv[1] + "】" : kv[1]);
            }
        }
        ((TextView) binding.getRoot().findViewById(R.id.step_name)).setText(b);
    }

    /**
     * The project view's bottom (op_project.addBottomBarAct): the record's bottom actions, 推进 (the
     * edit page with op_project.BeforeView's act=tuijin fields) and ＋ (ProjectViewJiaQuanBu: a new
     * record or contacts for the project).
     */
    public void func_projectview_bottom(final Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        func_customerview_bottom(swin, binding, dat);
        final String _id = dat.getD().optString("_id");
        for (final String label : new String[]{"推进", "＋"}) {
            TextView t = new TextView(swin);
            t.setText(label);
            t.setGravity(android.view.Gravity.CENTER);
            t.setPadding(0, dp2px(swin, 12), 0, dp2px(swin, 12));
            t.setOnClickListener(v -> {
                try {
                    if (label.equals("推进")) {
                        // as the record's 编辑 action opens it (db_base.addClickAction): the view reloads when it is back
                        DsClass.getInst().gopageforresult(swin, "edit", "_id=" + _id + "&act=tuijin", com.pelsazo.ds.activity.performer.Run.goEditRequestcode);
                    } else {
                        new com.pelsazo.ds.view.ProjectViewJiaQuanBu(swin, _id).showOnAnchor(v, 1, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            box(binding).addView(t, new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    // ------------------------------ 创建产品 xm_createproduct: the product its 保存 takes from the row

    /** Each field typed in goes into the row's data, which the page's 保存 writes into the field's list. */
    public void func_xm_createproduct(Activity swin, ViewDataBinding binding, final ObjListItem dat) {
        for (final String k : new String[]{"pro_name", "model", "price", "amount", "micro_zk", "tax_rate"}) {
            typedInto(binding.getRoot().findViewById(BaseUtil.getResId(swin, k, "id")), dat, null, k);
        }
    }

    /**
     * What is typed into e goes into the row's data under keys, then to after (may be null). A list
     * reuses row views, so the watcher of the row the view showed before (kept in its tag, as
     * GaoJiChaXunClass.gjcx_base keeps it) goes first.
     */
    static void typedInto(android.widget.EditText e, ObjListItem dat, Runnable after, String... keys) {
        if (e.getTag() instanceof Typed) {
            e.removeTextChangedListener((Typed) e.getTag());
        }
        Typed w = new Typed(dat.getD(), after, keys);
        e.setTag(w);
        e.addTextChangedListener(w);
    }

    /** Writes the text typed into the row's data (typedInto). */
    static class Typed implements android.text.TextWatcher {
        final JSONObject d;
        final Runnable after;
        final String[] keys;

        Typed(JSONObject d, Runnable after, String[] keys) {
            this.d = d;
            this.after = after;
            this.keys = keys;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(android.text.Editable s) {
            try {
                for (String k : keys) {
                    d.put(k, s.toString());
                }
                if (after != null) {
                    after.run();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ------------------------------ 三一客节点漏斗 funnel (xm_funnel: excust.funnel's data)

    /**
     * The opportunities of the period by stage (list {name, num, je}), their total and what came of
     * them (done); tapping the kind (dtype) asks the page again for the next kind (签约, 回款, nodes).
     */
    public void func_funnel(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        final JSONObject d = dat.getD();
        ViewGroup add = box(binding);
        add.removeAllViews();
        JSONArray l = d.optJSONArray("list");
        for (int i = 0; l != null && i < l.length(); i++) {
            TextView t = new TextView(swin);
            t.setText(l.optJSONObject(i).optString("name") + "  " + l.optJSONObject(i).optString("num") + "个  " + l.optJSONObject(i).optString("je"));
            add.addView(t);
        }
        ((TextView) binding.getRoot().findViewById(R.id.total)).setText("合计 " + d.optString("total") + "个");
        JSONObject done = d.optJSONObject("done");
        ((TextView) binding.getRoot().findViewById(R.id.done)).setText(done == null || done.optString("name").isEmpty() ? ""
                : done.optString("name") + "  " + done.optString("num") + "个  " + done.optString("je"));
        binding.getRoot().findViewById(R.id.dtype).setOnClickListener(v -> {
            try {
                JSONObject next = new JSONObject().put("suser", d.optString("suser"))
                        .put("ntype", d.optString("ntype").replaceAll("[^0-9]", "")).put("dtype", String.valueOf((d.optInt("dtypeint") + 1) % 3));
                PageManage.xm_click(swin, "funnel", "", new ObjListItem("funnel", false, next, "", "", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    // ------------------------------ 附件 (db_base.AddFileView)

    /** 添加附件: the file list of the record, to pick files to upload to it. */
    public void func_listobj_fileadd(final Activity swin, ViewDataBinding binding, final ObjListItem dat) {
        binding.getRoot().findViewById(R.id.fileadd).setOnClickListener(v ->
                go(swin, "filelist", "_id=" + dat.getD().optString("_id") + "&paname=" + DsClass.getActPara(swin).getPagename()));
    }

    /**
     * 位置: a place the work order keeps in position (op_tx_action: text, latitude, longitude, addTime),
     * its text and time with a marker there on the map (the row opens MapShow there); 删除 (isremove
     * "1") takes its id out of the order's position and shows the order again.
     */
    public void func_listobj_mapitem(final Activity swin, ViewDataBinding binding, final ObjListItem dat) {
        final JSONObject d = dat.getD();
        com.pelsazo.hyquick.databinding.ObjListobjMapitemBinding b = (com.pelsazo.hyquick.databinding.ObjListobjMapitemBinding) binding;
        b.dituName.setText(d.optString("text"));
        b.time.setText(HttpUtil.stampToDate(d.optString("addTime")));
        com.baidu.mapapi.model.LatLng point = new com.baidu.mapapi.model.LatLng(d.optDouble("latitude"), d.optDouble("longitude"));
        b.textureMapView.getMap().clear();
        b.textureMapView.getMap().addOverlay(new com.baidu.mapapi.map.MarkerOptions().position(point)
                .icon(com.baidu.mapapi.map.BitmapDescriptorFactory.fromResource(R.drawable.icon_marker)));
        b.textureMapView.getMap().setMapStatus(com.baidu.mapapi.map.MapStatusUpdateFactory.newLatLngZoom(point, 17F));
        b.remove.setVisibility("1".equals(d.optString("isremove")) ? View.VISIBLE : View.GONE);
        final String[] action = d.optString("action_id").split("\\|");
        b.remove.setOnClickListener(v -> apiDS.funRemoveActionChile(action[1], "position", d.optString("id"), action[0]).ok(r -> {
            reload(swin);
            return null;
        }));
    }

    // ------------------------------ 出库/行动产品明细 xm_product2 (xm_product2, xm_txactionproduct)

    /** The count typed in (nout) goes into the row's data, which the page's 保存 puts back into the list. */
    public void func_xm_product2(Activity swin, ViewDataBinding binding, final ObjListItem dat) {
        typedInto(binding.getRoot().findViewById(R.id.nout), dat, null, "nout", "amount");
    }

    /** The row's number under k, 0 when it has none (func_xm_product). */
    static double number(JSONObject d, String k) {
        double v = d.optDouble(k);
        return Double.isNaN(v) ? 0 : v;
    }

    // ------------------------------ 产品清点 chanpinqingdian_product (xm_jianhuo_chanpinqingdian)

    /**
     * One product of the picked notes: for each note what it should take out, and the count picked,
     * which goes to the note's item in temp "jianhuo" as num (and to the row as edit).
     */
    public void func_chanpinqingdian_product(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ViewGroup box = binding.getRoot().findViewById(BaseUtil.getResId(swin, "libout", "id"));
        box.removeAllViews();
        JSONArray notes = dat.getD().optJSONArray("libout");
        for (int i = 0; notes != null && i < notes.length(); i++) {
            JSONObject m = notes.optJSONObject(i);
            android.widget.LinearLayout row = new android.widget.LinearLayout(swin);
            TextView t = new TextView(swin);
            t.setText(m.optString("title") + "  应出 " + m.optString("nout"));
            android.widget.EditText n = new android.widget.EditText(swin);
            n.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
            n.setHint("实拣数量");
            n.setText(m.optString("edit"));
            n.addTextChangedListener(new PickedCount(m, dat.getD().optString("pid")));
            row.addView(t, new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(n, new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            box.addView(row);
        }
    }

    /** Writes a picked count into the row's note entry and the note's item in temp "jianhuo". */
    static class PickedCount implements android.text.TextWatcher {
        final JSONObject note;
        final String pid;

        PickedCount(JSONObject note, String pid) {
            this.note = note;
            this.pid = pid;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(android.text.Editable s) {
            try {
                note.put("edit", s.toString());
                JSONArray picked = DsClass.getInst().d.optJSONObject("temp").optJSONArray("jianhuo");
                for (int k = 0; picked != null && k < picked.length(); k++) {
                    if (!picked.optJSONObject(k).optString("_id").equals(note.optString("_id"))) continue;
                    JSONArray items = picked.optJSONObject(k).optJSONArray("vitem");
                    for (int l = 0; l < items.length(); l++)
                        if (items.optJSONObject(l).optString("pid").equals(pid)) items.optJSONObject(l).put("num", s.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ------------------------------ 报表 rows of the report pages (data: the server page's _o)

    /** 宏观KPI (xm_hgkpi, _o.data): the month and its people (rs), then each KPI of list {nm, wc, mb, wcl}: what is done of its target. */
    public void func_hongguankpi(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        ViewGroup add = box(binding);
        add.removeAllViews();
        line(swin, add, dat.getD().optString("month") + "  " + dat.getD().optString("rs") + "人", null);
        JSONArray l = dat.getD().optJSONArray("list");
        for (int i = 0; l != null && i < l.length(); i++) {
            JSONObject k = l.optJSONObject(i);
            line(swin, add, k.optString("nm") + "  完成 " + k.optString("wc") + " / 目标 " + k.optString("mb") + "  " + k.optString("wcl") + "%", null);
        }
    }

    /** RFM分析 (xm_customer_rfm, _o): the customers (total), their averages and how many are in each class of list {nm, cnt}. */
    public void func_customer_rfm(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        JSONObject d = dat.getD();
        ViewGroup add = box(binding);
        add.removeAllViews();
        line(swin, add, "客户 " + d.optString("total") + "个  平均 " + d.optString("r_avg") + "天未购  " + d.optString("f_avg") + "次  " + d.optString("m_avg"), null);
        JSONArray l = d.optJSONArray("list");
        for (int i = 0; l != null && i < l.length(); i++) {
            line(swin, add, l.optJSONObject(i).optString("nm") + "  " + l.optJSONObject(i).optString("cnt") + "个", null);
        }
    }

    /** 复购和流失预警 (xm_customer_fglsyj, _o): the customers due to buy again (fg) and those overdue (ls), {id, cu_name, last, next}; each opens its view. */
    public void func_customer_fglsyj(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        for (String k : new String[]{"fg", "ls"}) {
            ViewGroup add = binding.getRoot().findViewById(BaseUtil.getResId(swin, k, "id"));
            add.removeAllViews();
            JSONArray l = dat.getD().optJSONArray(k);
            for (int i = 0; l != null && i < l.length(); i++) {
                JSONObject c = l.optJSONObject(i);
                line(swin, add, c.optString("cu_name") + "  上次 " + c.optString("last") + "  预计 " + c.optString("next"), "_id=customer|" + c.optString("id"));
            }
        }
    }

    /** A line of text in add; with view it opens that record's view. */
    static void line(final Activity swin, ViewGroup add, String text, final String view) {
        TextView t = new TextView(swin);
        t.setText(text);
        t.setPadding(0, dp2px(swin, 8), 0, dp2px(swin, 8));
        if (view != null) {
            t.setOnClickListener(v -> go(swin, "view", view));
        }
        add.addView(t);
    }

    /**
     * 人员日月汇总 (xm_ryryhz)'s condition tp2: which figures the people are shown and sorted by (客户,
     * 行动, 机会: its sort menus 0 to 2 and the cells huizong_user0..2); a choice goes into the page's
     * _b and the page is drawn again.
     */
    public void func_huizong_tiaojian(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        JSONObject b = DsClass.getInst().GetMPage(swin).getJSONObject("_p").getJSONObject("_b");
        choices(swin, binding.getRoot().findViewById(R.id.tp2), b, "tp2", new String[]{"客户", "行动", "机会"});
    }

    static void choices(final Activity swin, ViewGroup box, final JSONObject b, final String key, String[] names) {
        box.removeAllViews();
        for (int i = 0; i < names.length; i++) {
            final String v = String.valueOf(i);
            TextView t = new TextView(swin);
            t.setText(names[i]);
            t.setPadding(dp2px(swin, 8), dp2px(swin, 8), dp2px(swin, 8), dp2px(swin, 8));
            t.setTextColor(v.equals(b.optString(key)) ? Color.parseColor("#1E88E5") : Color.BLACK);
            t.setOnClickListener(x -> {
                try {
                    b.remove("sort_field");
                    b.put(key, v);
                    reload(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            box.addView(t);
        }
    }

    // ------------------------------ 分享 setupshare (xm_share: page share, setupname; the setup page's answer)

    /**
     * The setting as the server keeps it for the user (m.share.<param>.setup._o, its _def giving the
     * fields' names in the order of def.edit.e1), and 分享 sends it as text.
     */
    public void func_setupshare(final Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        JSONObject setup = DsClass.getInst().GetMPage(swin).optJSONObject("setup");
        JSONObject o = setup == null ? null : setup.optJSONObject("_o");
        JSONObject def = o == null ? null : o.optJSONObject("_def");
        StringBuilder b = new StringBuilder();
        if (def != null) {
            b.append(def.optString("nm"));
            JSONObject fs = def.optJSONObject("fs");
            for (String group : def.optJSONObject("def").optJSONObject("edit").optString("e1").split(";")) {
                for (String k : group.substring(group.indexOf(':') + 1).split(",")) {
                    if (fs.has(k) && !o.optString(k).isEmpty()) {
                        b.append("\n").append(fs.optJSONObject(k).optString("cn")).append("：").append(o.optString(k));
                    }
                }
            }
        }
        final String text = b.toString();
        ((TextView) binding.getRoot().findViewById(R.id.content)).setText(text);
        binding.getRoot().findViewById(R.id.share).setOnClickListener(v -> swin.startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), "分享")));
    }

    // ------------------------------ 成组选择节点 sanyikejiediantianjia (xm_sanyikejiediantianjia: list, excust.templist's)

    /** The node templates {id: {name, nodes "a,b,c"}}; the one tapped has its nodes saved as key nodes in order (fun.settingKey), then the page closes. */
    public void func_sanyikejiediantianjia(final Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ViewGroup add = box(binding);
        add.removeAllViews();
        String s = dat.getD().optString("list");
        JSONObject list = s.startsWith("{") ? new JSONObject(s) : new JSONObject();
        JSONArray ids = list.names();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            JSONObject t = list.optJSONObject(ids.optString(i));
            final String[] nodes = t.optString("nodes").split(",");
            TextView v = new TextView(swin);
            v.setText(t.optString("name") + "\n" + t.optString("nodes"));
            v.setPadding(0, dp2px(swin, 12), 0, dp2px(swin, 12));
            v.setOnClickListener(x -> saveNodes(swin, nodes, 0));
            add.addView(v);
        }
    }

    static void saveNodes(final Activity swin, final String[] nodes, final int i) {
        if (i == nodes.length) {
            swin.finish();
            return;
        }
        try {
            apiDS.funSettingKey(new JSONObject().put("name", nodes[i]).put("icon", "").put("disable", "0").put("sortcd", String.valueOf(i + 1)))
                    .activity(swin).ok(r -> {
                        saveNodes(swin, nodes, i + 1);
                        return null;
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ------------------------------ 三一客设置 toc_setting_entry (xm_toc_setting_entry: the page's toc_setting_qty answer, m.qty._o)

    /** 关键节点设置 opens the key nodes' page; 数量设置 edits whether a node's volume has a quantity and its unit (the form saves as num 2, xm_toc_setting_entry.tempedit). */
    public void func_toc_setting_entry(final Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        JSONObject qty = DsClass.getInst().GetMPage(swin).optJSONObject("qty");
        final JSONObject o = qty == null || qty.optJSONObject("_o") == null ? new JSONObject() : qty.optJSONObject("_o");
        final boolean on = "true".equals(o.optString("status"));
        View root = binding.getRoot();
        ((TextView) root.findViewById(R.id.keySetting)).setText("关键节点设置");
        root.findViewById(R.id.keySetting).setOnClickListener(v -> go(swin, "toc_setting_key", ""));
        ((TextView) root.findViewById(R.id.objToc1)).setText("数量：" + (on ? "启用" : "不用"));
        ((TextView) root.findViewById(R.id.objToc2)).setText("单位：" + o.optString("unit"));
        ((TextView) root.findViewById(R.id.unitSetting)).setText("数量设置");
        root.findViewById(R.id.unitSetting).setOnClickListener(v -> {
            try {
                TempTableClass ttc = new TempTableClass("数量设置", "toc_setting_qty");
                ttc.addField("启用数量", "status", "开关", "");
                ttc.addField("单位", "unit", "", "");
                String id = ttc.insert();
                DsClass.getInst().SetFieldVal(id, "status", on ? "1" : "0");
                DsClass.getInst().SetFieldVal(id, "unit", o.optString("unit"));
                PageManage.edit.go(swin, "num=2&_id=" + id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    // ------------------------------ 设置 boss_setup (xm_bosssetup: the page's boss_setup answer, m.mm._o)

    /** One group per entry of list [{title, items [{nm, ic, url, parm}]}], one item per setting; an item opens its page (url) with its parm. */
    public void func_boss_setup(final Activity swin, ViewDataBinding binding, ObjListItem dat) {
        ViewGroup add = ((com.pelsazo.hyquick.databinding.ObjBossSetupBinding) binding).layout;
        add.removeAllViews();
        JSONArray list = dat.getD().optJSONArray("list");
        for (int i = 0; list != null && i < list.length(); i++) {
            com.pelsazo.hyquick.databinding.BossSetupGruopBinding g = com.pelsazo.hyquick.databinding.BossSetupGruopBinding.inflate(LayoutInflater.from(swin), add, false);
            g.title.setText(list.optJSONObject(i).optString("title"));
            JSONArray items = list.optJSONObject(i).optJSONArray("items");
            for (int k = 0; items != null && k < items.length(); k++) {
                final JSONObject a = items.optJSONObject(k);
                com.pelsazo.hyquick.databinding.BossSetupItemBinding c = com.pelsazo.hyquick.databinding.BossSetupItemBinding.inflate(LayoutInflater.from(swin), g.anl, false);
                c.nm.setText(a.optString("nm"));
                int ic = BaseUtil.getResId(swin, a.optString("ic"), "drawable");
                if (ic != 0) {
                    c.ic.setBackgroundResource(ic);
                }
                c.getRoot().setOnClickListener(v -> go(swin, a.optString("url"), a.optString("parm")));
                g.anl.addView(c.getRoot());
            }
            add.addView(g.getRoot());
        }
    }

    // ------------------------------ 验收 kehumanyidu, qianming (YanShouActivity, data: the page's params)

    /** 客户满意度: 满意 1, 一般 2, 不满意 3 into WaiqinData.rtn_call, which 保存 writes to the work order. */
    public void func_kehumanyidu(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        android.widget.RadioGroup g = binding.getRoot().findViewById(R.id.rtnCall);
        final int[] ids = {R.id.manyi, R.id.yiban, R.id.bumanyi};
        String now = com.pelsazo.ds.activity.waiqinqianming.WaiqinData.getInst().rtn_call;
        for (int i = 0; i < ids.length; i++) if (String.valueOf(i + 1).equals(now)) g.check(ids[i]);
        g.setOnCheckedChangeListener((group, checked) -> {
            for (int i = 0; i < ids.length; i++)
                if (ids[i] == checked) {
                    try {
                        com.pelsazo.ds.activity.waiqinqianming.WaiqinData.getInst().rtn_call = String.valueOf(i + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        });
    }

    /** 客户签名: whether the work order has the signature (QianMingActivity sets _i.qian_ming); the link opens the pad. */
    public void func_qianming(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        final String id = dat.getD().optString("_id");
        ((TextView) binding.getRoot().findViewById(R.id.qianming)).setText(
                DsClass.getInst().getds_i(id).optString("qian_ming").length() > 0 ? "已签名" : "未签名");
        binding.getRoot().findViewById(R.id.addqianming).setOnClickListener(v -> {
            try {
                PageManage.qianming.go(swin, "_id=" + id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** 工单状态 (op_tx_action's txactionstatus row, data {status}): the status by its option, as the order's 状态 field shows it. */
    public void func_txactionstatus(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ((TextView) binding.getRoot().findViewById(R.id.status)).setText(
                DsClass.getInst().ReCallfcField(DsClass.getActParamJson(swin).optString("_id")).optString("status"));
    }

    // ------------------------------ 自动消息提醒 timealarmswitch (xm_timealarmswitch)

    /**
     * Switch typeN shows the stored reminder of type N (seeded by MessageRemind.initdata when none
     * is stored) and turns it on or off.
     */
    public void func_timealarmswitch(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        MessageRemind.getInst().initdata(swin);
        JSONArray arr = new JSONArray(swin.getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE).getString("kmb_messageremind", "[]"));
        for (int i = 0; i < arr.length(); i++) {
            final int type = arr.optJSONObject(i).optInt("type");
            View v = binding.getRoot().findViewById(BaseUtil.getResId(swin, "type" + type, "id"));
            if (v instanceof android.widget.CompoundButton) {
                android.widget.CompoundButton sw = (android.widget.CompoundButton) v;
                sw.setOnCheckedChangeListener(null);
                sw.setText(arr.optJSONObject(i).optString("content"));
                sw.setChecked(arr.optJSONObject(i).optBoolean("enabled"));
                sw.setOnCheckedChangeListener((b, checked) -> changeEnable(swin, type, checked));
            }
        }
    }

    // ------------------------------ 快行动 list_action (xm_list_action)

    /**
     * A section header of 快行动: the icon's glyph, the title, the count when given; the switch of
     * 今日行动 (owner "1") sets kuaimubiao's kxdisower and reloads the page, whose makedata then
     * keeps the user's own actions only, or all of them again.
     */
    public void func_listobj_actiontitle(final Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        com.pelsazo.hyquick.databinding.ObjListobjActiontitleBinding b = (com.pelsazo.hyquick.databinding.ObjListobjActiontitleBinding) binding;
        JSONObject d = dat.getD();
        b.icon.setText(swin.getString(BaseUtil.getResId(swin, d.optString("icon"), "string")));
        b.coun.setText(d.optString("count"));
        b.coun.setVisibility(d.has("count") ? View.VISIBLE : View.GONE);
        b.switch1.setVisibility("1".equals(d.optString("owner")) ? View.VISIBLE : View.GONE);
        final SharedPreferences pref = swin.getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
        b.switch1.setOnCheckedChangeListener(null);
        b.switch1.setChecked(pref.getBoolean("kxdisower", false));
        b.switch1.setOnCheckedChangeListener((v, checked) -> {
            pref.edit().putBoolean("kxdisower", checked).apply();
            PagePara pp = DsClass.getActPara(swin);
            EventBus.getDefault().post(new MessageEvent("initdata", pp.getPagename() + "|" + pp.getParam()));
        });
    }

    // ------------------------------ 账户 (account pages: my_detail, set_my_passwd, set_phone, unlock, user_manage, build_departments)

    /** Hands the row to its page model as its click "<page>.<event>" names (PageManage.xm_click). */
    static void xmClick(Activity swin, ObjListItem dat) {
        String[] c = dat.getClick().split("\\.", 2);
        try {
            PageManage.xm_click(swin, c[0], c.length > 1 ? c[1] : "", dat);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 保存 hands the three passwords to xm_set_my_passwd as passwd. */
    public void func_set_my_passwd(final Activity swin, ViewDataBinding binding, final ObjListItem dat) {
        final ObjSetMyPasswdBinding b = (ObjSetMyPasswdBinding) binding;
        b.save.setOnClickListener(v -> {
            try {
                dat.getD().put("passwd", new JSONObject().put("old_passwd", b.oldPasswd.getText().toString())
                        .put("new_passwd", b.newPasswd.getText().toString()).put("confirm_passwd", b.confirmPasswd.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            xmClick(swin, dat);
        });
    }

    /** 保存 hands the new number to xm_set_phone as mphone. */
    public void func_set_phone(final Activity swin, ViewDataBinding binding, final ObjListItem dat) {
        final ObjSetPhoneBinding b = (ObjSetPhoneBinding) binding;
        b.save.setOnClickListener(v -> {
            try {
                dat.getD().put("mphone", b.phone.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
            xmClick(swin, dat);
        });
    }

    /** The locked users; 解除锁定 unlocks them all and closes the page. */
    public void func_unlock(final Activity swin, ViewDataBinding binding, ObjListItem dat) {
        ObjUnlockBinding b = (ObjUnlockBinding) binding;
        String users = dat.getD().optString("locked_users");
        b.lockedUsers.setText(users.isEmpty() ? "没有被锁定的用户" : users);
        b.unlocked.setEnabled(!users.isEmpty());
        b.unlocked.setOnClickListener(v -> apiDS.unlockedUsers().ok(o -> {
            Toast.makeText(swin, o.optString("msg"), Toast.LENGTH_SHORT).show();
            swin.finish();
            return null;
        }));
    }

    /** A user's avatar (an image as text) in a text view's place, else the plain one. */
    static void avatarBg(TextView v, String icon) {
        v.setText("");
        if (icon.length() > 0) {
            v.setBackground(new BitmapDrawable(v.getResources(), BaseUtils.toRoundBitmap(BaseUtils.convertStringToIcon(icon))));
        } else {
            v.setBackgroundResource(R.mipmap.ic_tx);
        }
    }

    public void func_img_with_twolinetext(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        avatarBg(((ObjImgWithTwolinetextBinding) binding).headericon, dat.getD().optString("headericon"));
    }

    public void func_dept(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        avatarBg(((ObjDeptBinding) binding).headericon, dat.getD().optString("headericon"));
    }

    /** A department to create: checked and name go back into the row's entry of dept_info. */
    public void func_checkboxedit(Activity swin, ViewDataBinding binding, final ObjListItem dat) {
        ObjCheckboxeditBinding b = (ObjCheckboxeditBinding) binding;
        b.checkbox.setOnCheckedChangeListener(null);
        b.checkbox.setChecked(dat.getD().optBoolean("checked"));
        b.checkbox.setOnCheckedChangeListener((v, on) -> {
            try {
                dat.getD().put("checked", on);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        if (b.type.getTag() instanceof android.text.TextWatcher) {
            b.type.removeTextChangedListener((android.text.TextWatcher) b.type.getTag());
        }
        android.text.TextWatcher w = new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                try {
                    dat.getD().put("name", s.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        b.type.setTag(w);
        b.type.addTextChangedListener(w);
    }

    // ------------------------------ 目标 (mubiao, mb_set)

    /** A person's target of the month (tp 1, with his avatar ic) or his department's (tp 0). */
    public void func_mubiao_dept(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        ObjMubiaoDeptBinding b = (ObjMubiaoDeptBinding) binding;
        boolean person = "1".equals(dat.getD().optString("tp"));
        b.headericon.setVisibility(person ? View.VISIBLE : View.GONE);
        if (person) {
            avatarBg(b.headericon, dat.getD().optString("ic"));
        }
        b.getRoot().setBackgroundColor(person ? Color.WHITE : 0xFFF5F5F5);
    }

    /** 上月/下月 show another month (the page's _b wn, yyyyMM); the middle one folds the target customers in or out. */
    public void func_mubiao_topbutton(final Activity swin, ViewDataBinding binding, ObjListItem dat) {
        ObjMubiaoTopbuttonBinding b = (ObjMubiaoTopbuttonBinding) binding;
        b.ext.setText(com.pelsazo.ds.xmodel.xm_mubiao.ext_show_flag ? "收起客户" : "展开客户");
        b.prev.setOnClickListener(v -> month(swin, -1));
        b.next.setOnClickListener(v -> month(swin, 1));
        b.ext.setOnClickListener(v -> {
            com.pelsazo.ds.xmodel.xm_mubiao.ext_show_flag = !com.pelsazo.ds.xmodel.xm_mubiao.ext_show_flag;
            PagePara pp = DsClass.getActPara(swin);
            EventBus.getDefault().post(new MessageEvent("initview", pp.getPagename() + "|" + pp.getParam()));
        });
    }

    static void month(Activity swin, int step) {
        try {
            JSONObject b = DsClass.getInst().GetMPage(swin).getJSONObject("_p").getJSONObject("_b");
            java.time.YearMonth ym = java.time.YearMonth.parse(b.optString("wn"), java.time.format.DateTimeFormatter.ofPattern("yyyyMM"));
            b.put("wn", ym.plusMonths(step).format(java.time.format.DateTimeFormatter.ofPattern("yyyyMM")));
            PagePara pp = DsClass.getActPara(swin);
            EventBus.getDefault().post(new MessageEvent("initdata", pp.getPagename() + "|" + pp.getParam()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 设定目标金额: edits the amount (万元) in a form; the page sends it as command 9 (xm_mb_set.tempedit). */
    public void func_mbset_act0(final Activity swin, ViewDataBinding binding, final ObjListItem dat) {
        ObjMbsetAct0Binding b = (ObjMbsetAct0Binding) binding;
        b.one.setVisibility("1".equals(dat.getD().optString("tp")) ? View.VISIBLE : View.GONE);
        b.one.setOnClickListener(v -> {
            try {
                TempTableClass ttc = new TempTableClass("目标金额", "mb_set");
                ttc.addField("目标金额(万元)", "money", "数字输入", "");
                ttc.SetNullField("money");
                String id = ttc.insert();
                DsClass.getInst().SetFieldVal(id, "money", dat.getD().optString("mb"));
                PageManage.edit.go(swin, "num=9&_id=" + id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void func_mbset_databox(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        addview(swin, ((ObjMbsetDataboxBinding) binding).main, dat);
    }

    // ------------------------------ 退货明细 xm_product_tuihuo

    /**
     * Tapping the price or the total opens an input dialog; the other value is derived from it.
     */
    public void func_xm_product_tuihuo(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        final ObjXmProductTuihuoBinding b = (ObjXmProductTuihuoBinding) binding;
        b.rprice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjAlertdialogBinding ab = ObjAlertdialogBinding.inflate(LayoutInflater.from(swin));
                ab.msg.setText(b.rprice.getText());
                new AlertDialog.Builder(swin).setTitle("退货单价").setView(ab.getRoot())
                        .setPositiveButton("确定", new TuihuoPriceOkListener(BindObjView.this, ab, b, dat))
                        .setNegativeButton("取消", new TuihuoCancelListener(BindObjView.this)).show();
            }
        });
        b.rsum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjAlertdialogBinding ab = ObjAlertdialogBinding.inflate(LayoutInflater.from(swin));
                ab.msg.setText(b.rsum.getText());
                new AlertDialog.Builder(swin).setTitle("退货金额").setView(ab.getRoot())
                        .setPositiveButton("确定", new TuihuoSumOkListener(BindObjView.this, ab, b, dat))
                        .setNegativeButton("取消", new TuihuoCancelListener(BindObjView.this)).show();
            }
        });
    }

    /**
     * Writes the shown quantity, price and total back into the row, which xm_product_tuihuo saves.
     */
    public void getXmProductData_tuihuo(ObjXmProductTuihuoBinding b, ObjListItem dat) throws Exception {
        dat.getD().put("rnum", b.rnum.getText().toString());
        dat.getD().put("rprice", b.rprice.getText().toString());
        dat.getD().put("rsum", b.rsum.getText().toString());
    }

    // ------------------------------ 产品明细 xm_product (page product: a row of an order's product list, data= the row)

    /**
     * 单价 and 数量 typed in go into the row's data with what they come to, counted as the product
     * picker counts a row (tax_rate on top, then the discount zhekou, 100 when the row has none); the
     * page's 保存 puts the row back into the record's list and its total.
     * Under contractTanChuang with zidingyi, each column set to 1 in settings.value gets an editor
     * below the row; the value goes to the row under the column name and its text under
     * "<column>_search", which the product lists show.
     */
    public void func_xm_product(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        final JSONObject d = dat.getD();
        final TextView sum = binding.getRoot().findViewById(R.id.sum);
        Runnable recount = () -> {
            try {
                double w = number(d, "un_price") * number(d, "amount");
                double tax = w * number(d, "tax_rate") / 100;
                d.put("tax_money", tax).put("sum", (w + tax) * (d.has("zhekou") ? number(d, "zhekou") : 100) / 100);
                sum.setText(BaseUtil.decimalFormat(2, d.optString("sum")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        typedInto(binding.getRoot().findViewById(R.id.un_price), dat, recount, "un_price");
        typedInto(binding.getRoot().findViewById(R.id.amount), dat, recount, "amount");
        JSONObject tc = DsClass.getInst().getds_i(dat.getD().optString("ds_id")).optJSONObject("contractTanChuang");
        if (tc == null || !tc.optBoolean("zidingyi")) {
            return;
        }
        JSONObject column = tc.optJSONObject("column");
        JSONObject value = tc.optJSONObject("settings").optJSONObject("value");
        JSONArray names = value.names();
        for (int i = 0; names != null && i < names.length(); i++) {
            String col = names.optString(i);
            if (value.optInt(col) == 1 && column.has(col)) {
                JSONObject field = new JSONObject(column.optJSONObject(col).toString()).put("field", col);
                addzidingyi(swin, (ViewGroup) binding.getRoot(), field, dat);
            }
        }
    }

    /**
     * One column editor. field: "field" (the row key), "dbcn" (label), "dbfs" (数字状态, 数字状态多选
     * or 日期输入) and "dbfsv" (the choices, [{index, value}]).
     */
    public void addzidingyi(final Activity swin, ViewGroup add, final JSONObject field, final ObjListItem dat) {
        final String en = field.optString("field");
        JSONArray fsv = field.optJSONArray("dbfsv");
        final JSONArray dbfsv = fsv == null ? new JSONArray() : fsv;
        final String[] items = new String[dbfsv.length()];
        for (int i = 0; i < items.length; i++) {
            items[i] = dbfsv.optJSONObject(i).optString("value");
        }
        LayoutInflater inflater = LayoutInflater.from(swin);
        switch (field.optString("dbfs")) {
            case "数字状态": {
                final ObjFsEditShuzizhuangtaiBinding b = ObjFsEditShuzizhuangtaiBinding.inflate(inflater, add, true);
                b.cn.setText(field.optString("dbcn"));
                b.shuzizhuangtai.setText(dat.getD().optString(en + "_search"));
                b.zyzy.setVisibility(View.GONE);
                b.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(swin).setTitle(field.optString("dbcn"))
                                .setItems(items, new ZidingyiChoiceListener(BindObjView.this, b, dbfsv, dat, field))
                                .setNegativeButton("取消", new ZidingyiChoiceCancelListener(BindObjView.this)).show();
                    }
                });
                break;
            }
            case "数字状态多选": {
                final ObjFsEditSzztduoxuanBinding b = ObjFsEditSzztduoxuanBinding.inflate(inflater, add, true);
                b.cn.setText(field.optString("dbcn"));
                b.szztduoxuan.setText(dat.getD().optString(en + "_search"));
                b.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String stored = "," + dat.getD().optString(en) + ",";
                        boolean[] boo = new boolean[items.length];
                        for (int i = 0; i < boo.length; i++) {
                            boo[i] = stored.contains("," + dbfsv.optJSONObject(i).optString("index") + ",");
                        }
                        new AlertDialog.Builder(swin).setTitle(field.optString("dbcn"))
                                .setMultiChoiceItems(items, boo, new ZidingyiMultiChoiceToggleListener(BindObjView.this, boo))
                                .setPositiveButton("确定", new ZidingyiMultiChoiceOkListener(BindObjView.this, boo, dbfsv, b, dat, field))
                                .setNegativeButton("取消", new ZidingyiMultiChoiceCancelListener(BindObjView.this)).show();
                    }
                });
                break;
            }
            case "日期输入": {
                final ObjFsEditRiqishuruBinding b = ObjFsEditRiqishuruBinding.inflate(inflater, add, true);
                b.cn.setText(field.optString("dbcn"));
                b.riqishuru.setText(dat.getD().optString(en));
                b.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Calendar c = Calendar.getInstance();
                        new DatePickerDialog(swin, new ZidingyiDateSetListener(BindObjView.this, b, dat, field),
                                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                    }
                });
                break;
            }
        }
    }

    // ------------------------------ 流程2.0 liucheng_2 (db_base.AddBindObj, data _id)

    /**
     * The qiyongliucheng button starts a workflow for the record, as FsClass's 流程2.0 field does.
     */
    public void func_liucheng_2(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        View bt = binding.getRoot().findViewById(BaseUtil.getResId(swin, "qiyongliucheng", "id"));
        if (bt != null) {
            bt.setOnClickListener(new Liucheng2ClickListener(this, dat, swin));
        }
    }

    // ------------------------------ 语言 i18n (xm_i18n: isChecked when English is on)

    public void func_i18n(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ObjI18nBinding b = (ObjI18nBinding) binding;
        JSONArray langs = new JSONArray()
                .put(new JSONObject().put("name", "中文").put("code", "zh"))
                .put(new JSONObject().put("name", "English").put("code", "en"));
        b.recyclerView.setLayoutManager(new LinearLayoutManager(swin));
        b.recyclerView.setAdapter(new SingleChoiceRecyclerAdapter(swin, langs, dat.getD().optBoolean("isChecked") ? 1 : 0));
    }

    /**
     * The languages as a single-choice list. Choosing one downloads its dictionary
     * (cdn/sources/i18n/<code>.json on the server) and then switches to it.
     */
    public static class SingleChoiceRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final Activity swin;
        final JSONArray langs;
        int checked;

        public SingleChoiceRecyclerAdapter(Activity swin, JSONArray langs, int checked) {
            this.swin = swin;
            this.langs = langs;
            this.checked = checked;
        }

        static class Holder extends RecyclerView.ViewHolder {
            Holder(View v) {
                super(v);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(swin).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            CheckedTextView tv = (CheckedTextView) holder.itemView;
            tv.setText(langs.optJSONObject(position).optString("name"));
            tv.setChecked(position == checked);
            tv.setOnClickListener(v -> {
                checked = holder.getAdapterPosition();
                notifyDataSetChanged();
                String code = langs.optJSONObject(checked).optString("code");
                String url = DsHttp.getHost().replace("open/?", "") + "cdn/sources/i18n/" + code + ".json";
                new Thread(new I18nDownloadTask(this, url, "i18n_" + code + ".json", code)).start();
            });
        }

        @Override
        public int getItemCount() {
            return langs.length();
        }
    }

    // ------------------------------ 养鱼 (yangyu): contacts, setups and the steps of a flow

    /** The status words of a flow step (auto_step's status field). */
    static String stepStatus(String v) throws Exception {
        for (String o : DsClass.getInst().SafeGetJsonString("p,db,dt_auto_step,fs,status,fsv").split(";")) {
            String[] kv = o.replace("*", "").split(":");
            if (kv.length == 2 && kv[0].equals(v)) {
                return kv[1];
            }
        }
        return v;
    }

    /** Shows the page again from the server (after a step of its record was handled). */
    static void reload(Activity swin) {
        PagePara pp = DsClass.getActPara(swin);
        try {
            DsClass.getInst().DelPageLastdl(pp.getPagename(), pp.getParam());
        } catch (Exception e) {
            e.printStackTrace();
        }
        rxaa.df.df.runOnUi(() -> {
            com.pelsazo.ds.view.DiaLogView.update_initdata(swin);
            return null;
        });
    }

    /** A contact of the customer (ContactList): the name and the channels it has; opens the setups for it. */
    public void func_yangyu_contact(final Activity swin, ViewDataBinding binding, final ObjListItem dat) {
        final JSONObject d = dat.getD();
        StringBuilder ch = new StringBuilder();
        String[][] ways = {{"qq", "QQ"}, {"weixin", "微信"}, {"email", "邮件"}, {"mphone", "手机"}};
        for (String[] w : ways) {
            if (d.optString(w[0]).length() > 0) {
                ch.append(ch.length() > 0 ? "," : "").append(w[1]);
            }
        }
        com.pelsazo.hyquick.databinding.ObjYangyuContactBinding b = (com.pelsazo.hyquick.databinding.ObjYangyuContactBinding) binding;
        b.name.setText(d.optString("name") + "(" + ch + ")");
        b.name.setOnClickListener(v -> go(swin, "fangan", "cu_id=" + d.optString("cu_id") + "&con_id=" + d.optString("con_id")));
    }

    /**
     * A setup (FangAnActivity): the user's own ({setup_id, name}) or the company's (a record). 启用 runs
     * it for the contact and shows the customer, 详情 shows its steps.
     */
    public void func_fangan_list(final Activity swin, ViewDataBinding binding, final ObjListItem dat) {
        final JSONObject d = dat.getD();
        JSONObject rec = d.has("_d") ? d.optJSONObject("_d") : d;
        final String id = d.has("setup_id") ? d.optString("setup_id") : rec.optString("id");
        final String cu = d.optString("cu_id"), con = d.optString("con_id");
        com.pelsazo.hyquick.databinding.ObjFanganListBinding b = (com.pelsazo.hyquick.databinding.ObjFanganListBinding) binding;
        b.title.setText(d.has("name") ? d.optString("name") : rec.optString("title"));
        b.qidong.setVisibility(cu.length() > 0 && con.length() > 0 ? View.VISIBLE : View.GONE);
        b.qidong.setOnClickListener(v -> apiDS.funStartflow(id, cu, con).ok(r -> {
            try {
                DsClass.getInst().DelPageLastdl("view", "_id=customer|" + cu);
                PageManage.view.go(swin, "_id=customer|" + cu);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }));
        b.xiangqing.setOnClickListener(v -> go(swin, "liushuixian", "cu_id=" + cu + "&con_id=" + con + "&setup_id=" + id));
    }

    /** The steps button under a setup's view (op_auto_scheme): opens its step list. */
    public void func_bzlb(final Activity swin, ViewDataBinding binding, final ObjListItem dat) {
        final String id = dat.getD().optString("id");
        ((com.pelsazo.hyquick.databinding.ObjBzlbBinding) binding).buzouliebiao.setOnClickListener(
                v -> go(swin, "bzlblist", "setup_id=" + id + "&_id=auto_scheme|" + id));
    }

    /** A step of a setup (BzlbListActivity): number, day, kind and text. */
    public void func_bzlb_list(Activity swin, ViewDataBinding binding, ObjListItem dat) {
        JSONObject d = dat.getD();
        com.pelsazo.hyquick.databinding.ObjBzlbListBinding b = (com.pelsazo.hyquick.databinding.ObjBzlbListBinding) binding;
        b.number.setText(d.optString("setup_step") + "#");
        b.day.setText("第" + d.optString("day") + "天");
        b.type.setText("1".equals(d.optString("type")) ? "事务内容:" : "文字内容:");
        b.content.setText(d.optString("text"));
    }

    /** The buttons under a step still to do (op_auto_step): carry it out, skip it, or stop its flow. */
    public void func_yangyu_zhixing(final Activity swin, ViewDataBinding binding, final ObjListItem dat) {
        final JSONObject d = dat.getD();
        com.pelsazo.hyquick.databinding.ObjYangyuZhixingBinding b = (com.pelsazo.hyquick.databinding.ObjYangyuZhixingBinding) binding;
        b.zhixing.setOnClickListener(v -> go(swin, "yangyuzhixing", "_id=auto_step|" + d.optString("id")));
        b.tiaoguo.setOnClickListener(v -> apiDS.funFinishstep(d.optString("id"), "3", 0).ok(r -> {
            reload(swin);
            return null;
        }));
        b.zhongzhi.setOnClickListener(v -> apiDS.funAbortflow(d.optString("cu_id"), d.optString("flow_id")).ok(r -> {
            reload(swin);
            return null;
        }));
    }

    /** The button under a step already handled: carry it out again. */
    public void func_yangyu_zhixing1(final Activity swin, ViewDataBinding binding, final ObjListItem dat) {
        ((com.pelsazo.hyquick.databinding.ObjYangyuZhixing1Binding) binding).zczx.setOnClickListener(
                v -> go(swin, "yangyuzhixing", "_id=auto_step|" + dat.getD().optString("id")));
    }

    /** A step of a running flow (LiushuxianListActivity): date, state and text. */
    public void func_lsxstep(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ((TextView) binding.getRoot().findViewById(R.id.status)).setText(stepStatus(dat.getD().optString("status")));
    }

    /** 客户来电 (page kehulaidian): the switch keeps the kuaimubiao setting "kehulaidian" (the caller's customer shown during a call); the texts ask for the phone and overlay permissions it needs. */
    public void func_kehulaidian(final Activity swin, ViewDataBinding binding, ObjListItem dat) {
        com.pelsazo.hyquick.databinding.ObjKehulaidianBinding b = (com.pelsazo.hyquick.databinding.ObjKehulaidianBinding) binding;
        callSwitch(swin, b.kaiguan, b.thjlquanxian, "kehulaidian");
        b.xfcquanxian.setOnClickListener(v -> ezy.assist.compat.SettingsCompat.manageDrawOverlays(swin));
    }

    /** 通话随记 (page tonghuasuiji): the switch keeps "tonghuasuiji" (call notes opened after a call with a customer). */
    public void func_tonghuasuiji(final Activity swin, ViewDataBinding binding, ObjListItem dat) {
        com.pelsazo.hyquick.databinding.ObjTonghuasuijiBinding b = (com.pelsazo.hyquick.databinding.ObjTonghuasuijiBinding) binding;
        callSwitch(swin, b.kaiguan, b.thjlquanxian, "tonghuasuiji");
    }

    static void callSwitch(final Activity swin, Switch sw, TextView permission, final String key) {
        final SharedPreferences sp = swin.getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
        sw.setOnCheckedChangeListener(null);
        sw.setChecked(sp.getBoolean(key, false));
        sw.setOnCheckedChangeListener((v, on) -> sp.edit().putBoolean(key, on).commit());
        permission.setOnClickListener(v -> ActivityCompat.requestPermissions(swin,
                new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG}, 1));
    }
}
