package com.pelsazo.ds;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;
import com.pelsazo.ds.db.op_action;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.DiaLogView;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ObjFsEditErjiguanlianBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditKehudizhiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditRiqishuruBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditYewuxuanxiangBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowErjiguanlianBinding;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import rxaa.df.ListViewEx;

public class FsClass {

    public void func_edit_kehudizhi(Activity swin, ViewDataBinding viewDataBinding, ObjListItem itemdatas) throws Exception {

        ObjFsEditKehudizhiBinding viewObj = (ObjFsEditKehudizhiBinding) viewDataBinding;

        String data = DsClass.getInst().SafeGetJsonString("ds," + itemdatas.getD().optString( "_id") + ",_u," + itemdatas.getD().optString( "en"));

        viewObj.dingwei.setText(data);

        PagePara pars = DsClass.getActPara(swin);
        // suparam is URL-encoded because it may contain & or =, which would otherwise split this
        // query string. The string is built once and shared by both buttons, which add only type=0
        // or type=1.
        final String param = "_id=" + itemdatas.getD().optString("_id") + "&en=" + itemdatas.getD().optString("en")
                + "&pagename=" + pars.getSupagename() + "&param="
                + URLEncoder.encode(pars.getSuparam(), "UTF-8")+"&mk=map";
        Log.e("123456fsclass",param);
        viewObj.dingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //自动定位
                if (Build.VERSION.SDK_INT >= 23) {
                    //先判断有没有权限 ，没有就在这里进行权限的申请
                    if (ActivityCompat.checkSelfPermission(swin,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED ||
                            ActivityCompat.checkSelfPermission(swin,
                                    Manifest.permission.ACCESS_FINE_LOCATION) !=
                                    PackageManager.PERMISSION_GRANTED||
                            ActivityCompat.checkSelfPermission(swin,
                                    Manifest.permission.READ_PHONE_STATE) !=
                                    PackageManager.PERMISSION_GRANTED) {
                        //没有权限，则提示申请
                        new AlertDialog.Builder(swin)
                                .setTitle("权限申请")
                                .setCancelable(false)
                                .setMessage("获取定位信息需要使用手机定位权限，请允许定位权限。")
                                .setPositiveButton("授权",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                // Granting only requests the permissions with
                                                // request code 1. The map page opens on a later tap
                                                // once they are held.
                                                ActivityCompat.requestPermissions(swin, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE},
                                                        1);
                                            }
                                        })
                                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .show();
                    } else {
                        try {
                            PageManage.CustomerMapEdit.go(swin, param + "&type=0");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        PageManage.CustomerMapEdit.go(swin, param + "&type=0");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        viewObj.dabiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打标
                if (Build.VERSION.SDK_INT >= 23) {
                    //先判断有没有权限 ，没有就在这里进行权限的申请
                    if (ActivityCompat.checkSelfPermission(swin,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED ||
                            ActivityCompat.checkSelfPermission(swin,
                                    Manifest.permission.ACCESS_FINE_LOCATION) !=
                                    PackageManager.PERMISSION_GRANTED||
                            ActivityCompat.checkSelfPermission(swin,
                                    Manifest.permission.READ_PHONE_STATE) !=
                                    PackageManager.PERMISSION_GRANTED) {
                        //没有权限，则提示申请
                        new AlertDialog.Builder(swin)
                                .setTitle("权限申请")
                                .setCancelable(false)
                                .setMessage("获取定位信息需要使用手机定位权限，请允许定位权限。")
                                .setPositiveButton("授权",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                ActivityCompat.requestPermissions(swin, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE},
                                                        1);
                                            }
                                        })
                                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .show();
                    } else {
                        try {
                            PageManage.CustomerMapEdit.go(swin, param + "&type=1");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        PageManage.CustomerMapEdit.go(swin, param + "&type=1");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void func_edit_yewuxuanxiang(Activity swin, ViewDataBinding viewDataBinding, ObjListItem dat) throws Exception {
        //业务扩展选项
        JSONObject itemdatas=dat.getD();
        ObjFsEditYewuxuanxiangBinding viewObj = (ObjFsEditYewuxuanxiangBinding) viewDataBinding;
        //自定义选项集合
        viewObj.zixuanxianglist.setTag("zixuanxianglist");
        ListViewEx<ObjListItem> zixuanxianglist = ListItemView.toList( viewObj.zixuanxianglist);

        String xuan=DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_u").optString("ext_nlt");
        JSONObject jsold= DsClass.getInst().d;
        DsClass.getActPara(swin);
        // Each getJSONObject and getJSONArray here throws if its key is absent, and the exception
        // leaves the method before the list is built.
        JSONObject ywtz=jsold.getJSONObject("m").getJSONObject("ywtz_setting").getJSONObject("");
        ywtz.getJSONObject("ywtz_setting").getJSONObject("_o").getJSONObject("info").getJSONObject("ext_array");
        JSONObject kuozhanxuan=ywtz.getJSONObject("ywtz_setting").getJSONObject("_o").getJSONObject("info").getJSONObject("ext_nlt");
        //业务类型
        JSONArray xuanxiang =kuozhanxuan.getJSONArray(xuan);
        // With no stored options there is exactly one blank row, numbered 1.
        if (xuanxiang.length()==0) {
            JSONObject xuarr=new JSONObject();
            xuarr.put("_id",itemdatas.optString("_id"));
            xuarr.put("en",itemdatas.optString("en"));
            xuarr.put("xuhao",1);//框序号
            xuarr.put("qiyong",false);//启用
            xuarr.put("quesheng",false);//缺省
            xuarr.put("neirong","");//内容
            xuarr.put("paixu","");//排序
            xuarr.put("ext_nlt",xuan);
            DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_u").put("ext_nlt",xuan);
            zixuanxianglist.add(new ObjListItem("yewuxuanxiang_item", true,xuarr,"","",""));
        }else {
            // These objects are the ones held inside the ywtz_setting tree, so the put calls below
            // also change the stored settings, not just the list rows.
            for (int i = 0; i < xuanxiang.length(); i++) {
                JSONObject xuarr=xuanxiang.getJSONObject(i);
                xuarr.put("_id",itemdatas.optString("_id"));
                xuarr.put("en",itemdatas.optString("en"));
                xuarr.put("xuhao",i+1);
                xuarr.put("ext_nlt",xuan);
                zixuanxianglist.add(new ObjListItem("yewuxuanxiang_item", true,xuarr,"","",""));
            }
            // Below ten stored options, one blank row is appended for a new entry, numbered after
            // the last.
            if (xuanxiang.length()<10){
                JSONObject xuarr=itemdatas;
                xuarr.put("_id",itemdatas.optString("_id"));
                xuarr.put("en",itemdatas.optString("en"));
                xuarr.put("xuhao",xuanxiang.length()+1);//框序号
                xuarr.put("qiyong",false);//启用
                xuarr.put("quesheng",false);//缺省
                xuarr.put("neirong","");//内容
                xuarr.put("paixu","");//排序
                xuarr.put("ext_nlt",xuan);
                zixuanxianglist.add(new ObjListItem("yewuxuanxiang_item", true,xuarr,"","",""));
            }
        }

        zixuanxianglist.update();
        //跳转至新建选项
        viewObj.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存数据
                dat.getD();
                try {
                    JSONArray xuarr=new JSONArray();
                    getAllChildViews(swin.getWindow().getDecorView(), "zixuanxianglist", new op_action.findViewfortag() {
                        @Override
                        public void findviewfor(View v) throws JSONException {
                            LinearLayout parentView = (LinearLayout) v;
                            for (int i = 0; i < parentView.getChildCount(); i++) {

                                // Each row must be a RelativeLayout containing the neirong, paixu,
                                // qiyong and quesheng views. Any other child type throws a
                                // ClassCastException, which is caught and printed.
                                RelativeLayout vv = (RelativeLayout) parentView.getChildAt(i);

                                JSONObject xuanxiang=new JSONObject();
                                xuanxiang.put("neirong",((EditText)vv.findViewById(R.id.neirong)).getText());
                                xuanxiang.put("paixu",((EditText)vv.findViewById(R.id.paixu)).getText());
                                xuanxiang.put("qiyong",((CheckBox)vv.findViewById(R.id.qiyong)).isChecked());
                                xuanxiang.put("quesheng",((Switch)vv.findViewById(R.id.quesheng)).isChecked());
                                // Positions are renumbered 1..n in on-screen order, whatever xuhao
                                // the row had when built.
                                xuanxiang.put("xuhao",i+1);
                                xuanxiang.put("ext_nlt",xuan);
                                xuarr.put(xuanxiang);
                            }
                            // Saving is all or nothing. Nine or fewer rows replace the stored
                            // array under xuan. Ten rows only show the limit toast and write
                            // nothing.
                            if (xuarr.length()<10) {
                                try {
                                    kuozhanxuan.put(xuan, xuarr);
                                    swin.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            DiaLogView.update_initview(swin);
                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else {
                                Toast.makeText(swin, "选项最多建十个", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            private Boolean getAllChildViews(View v,String tag,op_action.findViewfortag findviewfortag) throws JSONException {
                Boolean exisscfi = false;
                if (v instanceof ViewGroup) {
                    ViewGroup vp = (ViewGroup) v;
                    for (int i = 0; i < vp.getChildCount(); i++) {
                        View child = vp.getChildAt(i);
                        if (child.getTag()!=null&&String.valueOf(child.getTag()).equals(tag)) {
                            Log.i("已存在", String.valueOf(child.getTag()));
                            findviewfortag.findviewfor(child);
                            return true;
                        }
                        // Once a match is found, the short-circuit OR skips all later recursion,
                        // so the callback runs at most once per search, on the first tagged view
                        // in depth-first order.
                        exisscfi = exisscfi || getAllChildViews(child, tag, findviewfortag);
                    }
                }
                return exisscfi;
            }
        });
    }

    /**
     * The part of loadpara after the first colon is split on commas: cj[0] is the field compared
     * with dss, and cj[1] is the field shown. For example, with loadpara "x:id,name", _i[key] as
     * the text [{"id":"7","name":"A"}] and dss "7", _v[key] becomes "A".
     */
    public void func_make_erjiguanlian(JSONObject mes,String key,String loadpara,String dss) throws Exception {
        try {

            String[] loadpa = loadpara.split(":");
            String[] cj = loadpa[1].split(",");
            JSONArray js = null;
            if (mes.has("_i")&&
                    mes.optJSONObject("_i").has(key))
            {
                js=new JSONArray( mes.optJSONObject("_i").optString(key));
                for (int i=0;i<js.length();i++){
                    if (js.optJSONObject(i).optString(cj[0]).equals(dss)){
                        mes.optJSONObject("_v").put(key,js.optJSONObject(i).optString(cj[1]));
                        break;
                    }else {
                        // _u[key] is cleared only after the last element fails to match. An empty
                        // array runs no iterations and leaves _u untouched.
                        if (i==js.length()-1){
                            if (mes.has("_u"))
                                mes.optJSONObject("_u").put(key,"");
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.i("####",key);
            e.printStackTrace();
        }
    }



    public void func_show_erjiguanlian(Activity swin, ViewDataBinding viewDataBinding,
                                        ObjListItem dat) throws Exception {
        ObjFsShowErjiguanlianBinding viewObj = (ObjFsShowErjiguanlianBinding) viewDataBinding;
        viewObj.iconMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The field named by en holds the related id, and "0" or an empty value means
                    // nothing is linked. Otherwise the text of fsv before the first colon is used
                    // as a prefix. For example, fsv "contact:x" with id 12 opens "_id=contact|12".
                    if (dat.getD().optString(dat.getD().optString("en")).equals("0")
                            || dat.getD().optString(dat.getD().optString("en")).equals("")) {
                        Toast.makeText(swin, "无数据", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (dat.getD().getString("fsv").length() > 0) {
                        PageManage.view.go(swin,"_id=" + dat.getD().getString("fsv").split(":")[0] + "|" +
                                dat.getD().optString(dat.getD().optString("en")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        viewObj.erjiguanlian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text behaves exactly like tapping the icon.
                viewObj.iconMore.callOnClick();
            }
        });
    }



    public void func_edit_erjiguanlian(Activity swin,ViewDataBinding viewDataBinding,
                                        ObjListItem dat) throws Exception {
        ObjFsEditErjiguanlianBinding viewObj = (ObjFsEditErjiguanlianBinding) viewDataBinding;
        //新建自动关联二级，并存入dss
        if (DsClass.getInst().getds_u(dat.getD().optString("_id")).optString(dat.getD().optString("en")).length()==0
                && dat.getD().optString("_id").startsWith("sfamain")
                && dat.getD().optString("en").equals("sfa_id")){
            // Parsing happens outside the try, so an empty or non-array sfa_id lookup throws out
            // of the method. An empty array fails at optJSONObject(0) inside the try, and the
            // first line of it throws before any text is set.
            JSONArray jss=new JSONArray(DsClass.getInst().getds_i(dat.getD().optString("_id")).optString("sfa_id"));
            try {
                viewObj.erjiguanlian.setText(jss.optJSONObject(0).optString("name"));
                DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),dat.getD().optString("en"),jss.optJSONObject(0).optString("id"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The add button is shown only for con_id fields on records whose _id prefix before "|" is
        // revisit.
        if (dat.getD().optString("en").equals("con_id")
                && dat.getD().optString("_id").split("\\|")[0].equals("revisit")){
            viewObj.add.setVisibility(View.VISIBLE);
            viewObj.add.setOnClickListener(v->{
                try {
                    String cu_id = DsClass.getInst().getds_u(dat.getD().optString("_id")).optString("cu_id");
                    // A contact is created only after a customer is chosen. Its cu_id is copied
                    // into both its _u and _i data before the page opens.
                    if(cu_id.length()>0) {
                        String contact_id = DsClass.getInst().GetInsID("contact");
                        DsClass.getInst().SetFieldVal(contact_id,"cu_id",cu_id);
                        //将客户id也一并存入ids中
                        DsClass.getInst().getds_i(contact_id).put("cu_id",
                                DsClass.getInst().getds_i(dat.getD().optString("_id")).optString("cu_id"));

                        //跳转新建联系人
                        PageManage.newcreateedit.go(swin, "_id=" + contact_id
                                + "&issync=1" + "&tag_id=" + dat.getD().optString("_id") +
                                "&tag_field="+dat.getD().optString("en"));
                    }else {
                        Toast.makeText(swin, "请先选择客户", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }else {
            viewObj.add.setVisibility(View.GONE);
        }

        // The arrow reflects the text only at bind time. Later text changes do not update it.
        if (viewObj.erjiguanlian.getText().toString().length()>0){
            viewObj.jiantou.setVisibility(View.GONE);
        }else {
            viewObj.jiantou.setVisibility(View.VISIBLE);
        }
    }



    public void func_make_shijianjiange(JSONObject mes, String key, String loadpara, String dss) throws Exception {
        if ("".equals(dss) || "null".equals(dss)||"0".equals(dss)){
            mes.getJSONObject("_v").put(key,"0天");
        }else {
            long rs = Long.parseLong(dss);
            //距今天数
            long s = ((new Date().getTime() / 1000) - rs )/ 86400 ;
            mes.getJSONObject("_v").put(key,s +"天");
        }

    }


    public void func_init_日期输入(JSONObject mes, String key, String loadpara) throws Exception {
        // loadpara "1" prefills _u with today's date. Any other value leaves the field as it is.
        if ("1".equals(loadpara)) {
            mes.optJSONObject("_u").put(key, BaseUtil.getStrDay(Long.valueOf(System.currentTimeMillis())));
        }
    }


    public void func_make_riqishuru(JSONObject mes, String key, String loadpara, String dss) throws Exception {
        String dateStr = "";
        if ("".equals(dss) || "null".equals(dss)) {
            if ("1".equals(loadpara)) {
                dateStr = BaseUtil.getStrDay(System.currentTimeMillis());
            }else {
                mes.getJSONObject("_v").put(key,"");
                return;
            }
        }else {
            dateStr = dss;
        }
        //获取当前年、月、日
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dates = format.parse(dateStr);
            // Formatting and reparsing today's date drops the time of day, so both dates are local
            // midnights and diff counts whole days.
            Date date = format.parse(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            long diff = (dates.getTime() - date.getTime()) / (60 * 60 * 24 * 1000);

            String days = "";
            // Only offsets of -2 to 2 get a word, and any other offset shows the date string
            // unchanged. A parse failure is caught below and leaves _v[key] unset.
            switch ((int) diff) {
                case 0:
                    days = "今天";
                    // For endate on an action record, today gets the longer label.
                    if (mes.optJSONObject("_d").optString("_id").indexOf("action|")!=-1)
                        if (key.equals("endate")){
                            days="今天(未来日期时间,自动为待办)";
                        }
                    break;
                case 1:
                    days = "明天";
                    break;
                case 2:
                    days = "后天";
                    break;
                case -1:
                    days = "昨天";
                    break;
                case -2:
                    days = "前天";
                    break;
                default:
                    days = dateStr;
                    break;
            }

            mes.getJSONObject("_v").put(key,days);
        } catch (Exception e) {
        }
    }

    //改
    public void func_edit_riqishuru(Activity swin, ViewDataBinding viewDataBinding, ObjListItem itemdatas) throws Exception {

        ObjFsEditRiqishuruBinding viewObj = (ObjFsEditRiqishuruBinding) viewDataBinding;

        if (viewObj.riqishuru.getText().toString().length()>0){
            viewObj.jiantou.setVisibility(View.GONE);
        }else {
            viewObj.jiantou.setVisibility(View.VISIBLE);
        }

    }



    public void func_make_shijianchuoriqi(JSONObject mes, String key, String loadpara, String dss) throws Exception {

        String time = "";
        // "0" counts as no value here, the same as empty or "null".
        if ("".equals(dss) || "null".equals(dss)||"0".equals(dss)) {
            // Both "1" and "|1" enable the default. _u receives seconds while the display uses
            // milliseconds.
            if ("1".equals(loadpara)||"|1".equals(loadpara)) {
                //默认当前时间
                time = System.currentTimeMillis() + "";
                mes.optJSONObject("_u").put(key, System.currentTimeMillis()/1000);
            }else {
                mes.getJSONObject("_v").put(key,"");
                return;
            }
        } else {
            // Appending "000" turns seconds into milliseconds as text. For example, "1700000000"
            // becomes "1700000000000".
            time = dss + "000";
        }
        //格式化为日期时间
        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        mes.getJSONObject("_v").put(key,
                sDateFormat.format(new Date(Long.valueOf(time))));


    }


    public void func_init_快捷日期(JSONObject mes, String key, String loadpara) throws Exception {
        if ("1".equals(loadpara)) {
            mes.optJSONObject("_u").put(key, BaseUtil.getStrDay(Long.valueOf(System.currentTimeMillis())));
        }
    }
    public void func_make_kuaijieriqi(JSONObject mes, String key, String loadpara, String dss) throws Exception {
        String time = dss;
        // The today default applies only when _id contains "|-". Otherwise dss is shown as given,
        // including the text "null".
        if (mes.getJSONObject("_d").getString("_id").contains("|-")
                && ("".equals(dss)||"null".equals(dss))
                && "1".equals(loadpara)) {
            time = BaseUtil.getStrDay(Long.valueOf(System.currentTimeMillis()));
        }

        mes.getJSONObject("_v").put(key, time);
    }

}
