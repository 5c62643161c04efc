package com.pelsazo.ds;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import com.squareup.picasso.Picasso;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.DiaLogView;
import com.pelsazo.hyquick.databinding.ObjFsEditDbzjineBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditDingweixuanzeBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditDuoxiangshuruBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditJineBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditShuzishuruBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditShuzizhuangtaiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditXuanzecangkuBinding;
import com.pelsazo.hyquick.databinding.ObjFsNoteditJineBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowDingweixuanzeBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowDuoxiangshuruBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowKehudizhiBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowShuzishuruBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * These are handlers per field type, named func_<mode>_<type>. Each one casts the generic binding
 * to the type its layout expects.
 */
public class FsClass {
    public void func_edit_shuzizhuangtai( Activity swin, ViewDataBinding binding1, ObjListItem dat) throws Exception {
        Log.i("dat-d",dat.getD().toString());
        ObjFsEditShuzizhuangtaiBinding binding = (ObjFsEditShuzizhuangtaiBinding)binding1;
        // _id must have the form "<table>|<number>"; without a "|" the index [1] below throws
        // ArrayIndexOutOfBoundsException, and a non-numeric second part makes parseInt throw
        // NumberFormatException.
        String dt_name=dat.getD().optString("_id").split("\\|")[0];
        int local=Integer.parseInt( dat.getD().optString("_id").split("\\|")[1]);
        // The default is applied only when the record's local part is 0 or less, or the table is
        // sv_ywtz, and only while _u holds no value for this field, so a value the user has
        // already chosen is never overwritten.
        if((local>0 && !"sv_ywtz".equals(dt_name)) || DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_u").optString( dat.getD().getString("en")).length()>0){
            //do nothing
        }else{
            String fsv=initFsv(DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.getD().getString("_id").split("\\|")[0] + ",fs," + dat.getD().getString("en") + ",fsv"));
            // fsv entries are separated by ";" and read as "code:label|extra"; "*" marks the
            // default and "#" excludes an entry from being a default. Example:
            // "1:Open;2*:Closed|x" shows "Closed" and stores "2" in _u.
            if(fsv.indexOf("*")!=-1) {
                // The loop does not break, so when several entries carry "*" the last one wins. An
                // entry marked "*" that has no ":" throws at split(":")[1].
                for (String fsv0 : fsv.split(";")) {
                    if(fsv0.indexOf("*")!=-1 && fsv0.indexOf("#")==-1){
                        binding.shuzizhuangtai.setText(fsv0.replace("*","").split(":")[1].split("\\|")[0]);
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_u").put(dat.getD().getString("en"),fsv0.replace("*","").split(":")[0]);
                    }
                }
            }
        }
        // The occupancy lookup runs only for the name field of oa_approve; every other field keeps
        // the view hidden.
        if ("oa_approve".equals(dt_name) && dat.getD().optString("en").equals("name")) {
            apiDS.funGetzyzy(DsClass.getInst().getds_u(dat.getD().optString("_id")).optString("kind"),DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_oa_approve").optJSONObject("fs").optJSONObject("name").optString("fsv")).ok(new Function1<JSONObject, Unit>() {
                @Override
                public Unit invoke(JSONObject jsonObject) {
                    JSONArray ret=jsonObject.optJSONArray("ret");
                    String retStr="";
                    for(int i=0;i<ret.length();i++) {
                        JSONObject obj = ret.optJSONObject(i);
                        // Only the first key of each result object is read.
                        String key=obj.names().optString(0);
                        // "无数据" entries stay on one line, and other values go on the next line.
                        // Example: {"A":"无数据"} gives "A:无数据<br>".
                        if(obj.optString(key).equals("无数据"))
                        {
                            retStr=retStr+key+":"+obj.optString(key)+"<br>";
                        }else{
                            retStr=retStr+key+":<br>"+obj.optString(key)+"<br>";
                        }
                    }
                    // A final copy is needed so the anonymous Runnable can capture the built
                    // string.
                    final String finalStr=retStr;
                    // The result is posted with runOnUiThread, so the view is touched on the main
                    // thread whichever thread delivers the callback.
                    swin.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty result hides the occupancy view instead of showing a bare
                            // heading.
                            if(finalStr.length()>0){
                                binding.zyzy.setText(Html.fromHtml("占用情况："+"<br>"+finalStr));
                                binding.zyzy.setVisibility(View.VISIBLE);
                            }else {
                                binding.zyzy.setVisibility(View.GONE);
                            }
                        }
                    });
                    return null;
                }
            });
        } else {
            binding.zyzy.setVisibility(View.GONE);
        }
        // The arrow shows only while no value is displayed.
        if(binding.shuzizhuangtai.getText().toString().length()>0){
            binding.jiantou.setVisibility(View.GONE);
        }else {
            binding.jiantou.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This writes the display label for the stored code into _v[en]. An empty code writes "".
     */
    public  void func_make_xuanzezhuangtai(JSONObject dat,String en,String fsv ,String fsv_export_str)throws Exception{
        if("".equals(fsv_export_str)){
            dat.getJSONObject("_v").put(en,fsv_export_str);
        }else{
            // An fsv without any ":" goes through initFsv first; one that already holds
            // "code:label" pairs is split as is.
            String[] fsv_exports=fsv.indexOf(":")==-1?initFsv(fsv).split(";"):fsv.split(";");
            String fsv_export="";
            for (String fsv0:fsv_exports) {
                // A position greater than 0 requires a non-empty code before the colon; entries
                // that start with ":" or have no ":" are skipped.
                if(fsv0.indexOf(":")>0){
                    String[] arr=fsv0.split(":");
                    // The code is compared before "*" and "#" are stripped, so only an exact match
                    // of the raw text before ":" selects an entry.
                    if(arr[0].equals(fsv_export_str)){
                        if(arr.length==2){
                            String fsv_str=arr[1];
                            String[] fsv_arr=fsv_str.split("\\|");
                            // Both branches strip "*" and "#"; with a "|" only the part before it
                            // is kept. Example: "3:Won|g" gives "Won", and "3:Won*" gives "Won".
                            if(fsv_arr.length==2){
                                fsv_str=fsv_arr[0];
                                fsv_export = fsv_str.replace("*", "").replace("#","");
                            }else{
                                fsv_export = fsv_str.replace("*", "").replace("#","");
                            }
                        }
                        // The first entry with a matching code ends the search, even if it has no
                        // label; a code that matches nothing leaves the result as "".
                        break;
                    }
                }
            }
            dat.getJSONObject("_v").put(en,fsv_export);
        }
    }

    /**
     * This applies the same default selection as func_edit_shuzizhuangtai, without the occupancy
     * lookup and the arrow toggle.
     */
    public void func_edit_xuanzezhuangtai(Activity swin, ViewDataBinding binding1, ObjListItem dat) throws  Exception{
        Log.i("dat-d",dat.getD().toString());
        // The binding must be an ObjFsEditShuzizhuangtaiBinding; any other type throws
        // ClassCastException.
        ObjFsEditShuzizhuangtaiBinding binding = (ObjFsEditShuzizhuangtaiBinding)binding1;
        String dt_name=dat.getD().optString("_id").split("\\|")[0];
        int local=Integer.parseInt( dat.getD().optString("_id").split("\\|")[1]);
        if((local>0 && !"sv_ywtz".equals(dt_name)) || DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_u").optString( dat.getD().getString("en")).length()>0){
            //do nothing
        }else {
            String fsv = initFsv(DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.getD().getString("_id").split("\\|")[0] + ",fs," + dat.getD().getString("en") + ",fsv"));
            if (fsv.indexOf("*") != -1) {
                for (String fsv0 : fsv.split(";")) {
                    if (fsv0.indexOf("*") != -1 && fsv0.indexOf("#")==-1) {
                        binding.shuzizhuangtai.setText(fsv0.replace("*", "").split(":")[1].split("\\|")[0]);
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_u").put(dat.getD().getString("en"), fsv0.replace("*", "").split(":")[0]);
                    }
                }
            }
        }
    }

    /**
     * This uses the same code-to-label mapping as func_make_xuanzezhuangtai.
     */
    public void func_make_duoxiangshuru(JSONObject dat,String en,String fsv ,String fsv_export_str)throws Exception{
        if("".equals(fsv_export_str)){
            dat.getJSONObject("_v").put(en,fsv_export_str);
        }else{
            String[] fsv_exports=fsv.indexOf(":")==-1?initFsv(fsv).split(";"):fsv.split(";");
            String fsv_export="";
            for (String fsv0:fsv_exports) {
                if(fsv0.indexOf(":")>0){
                    String[] arr=fsv0.split(":");
                    if(arr[0].equals(fsv_export_str)){
                        if(arr.length==2){
                            String fsv_str=arr[1];
                            String[] fsv_arr=fsv_str.split("\\|");
                            if(fsv_arr.length==2){
                                fsv_str=fsv_arr[0];
                                fsv_export = fsv_str.replace("*", "").replace("#","");
                            }else{
                                fsv_export = fsv_str.replace("*", "").replace("#","");
                            }
                        }
                        break;
                    }
                }
            }
            dat.getJSONObject("_v").put(en,fsv_export);
        }
    }

    public void func_show_duoxiangshuru(Activity swin, ViewDataBinding binding1, ObjListItem dat) throws  Exception{
        ObjFsShowDuoxiangshuruBinding binding = (ObjFsShowDuoxiangshuruBinding)binding1;
        JSONObject _i=DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_i");
        JSONObject _en=null;
        if(_i.has(dat.getD().getString("en"))){
            _en=_i.optJSONObject(dat.getD().getString("en"));
        }else{
            _en=new JSONObject();
        }
        String fsv=initFsv(DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.getD().getString("_id").split("\\|")[0] + ",fs," + dat.getD().getString("en") + ",fsv"));
        String[] fsvlist=fsv.split(";");
        JSONArray title=new JSONArray().put("策略分类").put("金额");
        JSONArray rowarray=new JSONArray();
        for (String str0:fsvlist){
            // Every entry must contain ":", otherwise fs[1] throws. The label becomes column one,
            // and the amount stored in _i[en] under the entry's code becomes column two, or "" if
            // there is none.
            String[] fs=str0.replace("*","").replace("#","").split(":");
            JSONArray rs=new JSONArray().put(fs[1]);
            if(_en.has(fs[0])){
                rs.put(_en.optString(fs[0]));
            }else{
                rs.put("");
            }
            rowarray.put(rs);
        }
        JSONObject tableobj=new JSONObject().put("title",title).put("rows",rowarray);
        ObjListItem table=new ObjListItem("0table",false,tableobj,"","","");
        // Old views are cleared first, so binding the view again replaces the table instead of
        // adding a second one.
        binding.dbzcl.removeAllViews();
        BindObjView.getInst().addview(swin,binding.dbzcl,"0table",table);
    }

    public void func_edit_duoxiangshuru(Activity swin, ViewDataBinding binding1, ObjListItem dat) throws  Exception{
        ObjFsEditDuoxiangshuruBinding binding = (ObjFsEditDuoxiangshuruBinding)binding1;
        if(binding.duoxiangshuru.getText().toString().length()>0){
            binding.jiantou.setVisibility(View.GONE);
        }else{
            binding.jiantou.setVisibility(View.VISIBLE);
        }
    }

    public void func_make_xuanzecangku(JSONObject dat,String en,String fsv ,String fsv_export_str)throws Exception{
        if("".equals(fsv_export_str)){
            dat.getJSONObject("_v").put(en,fsv_export_str);
        }else{
            String fsv_export="";
            // The stored value is an id into p.kv.libname. An id that is not present gives "", and
            // p, kv or libname missing throws JSONException.
            JSONObject ck =DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").getJSONObject("libname");
            if(ck.has(fsv_export_str)) {
                fsv_export=ck.getJSONObject(fsv_export_str).optString("name");
            }
            dat.getJSONObject("_v").put(en,fsv_export);
        }
    }

    public void func_edit_xuanzecangku(Activity swin, ViewDataBinding binding1, ObjListItem dat) throws Exception{
        ObjFsEditXuanzecangkuBinding binding = (ObjFsEditXuanzecangkuBinding)binding1;
        if(binding.xuanzecangku.getText().toString().length()>0){
            binding.jiantou.setVisibility(View.GONE);
        }else{
            binding.jiantou.setVisibility(View.VISIBLE);
        }
    }


    public void func_show_shuzishuru(Activity swin, ViewDataBinding binding, ObjListItem dat) throws  Exception{
        ObjFsShowShuzishuruBinding shuzi=(ObjFsShowShuzishuruBinding)binding;
        String dt_name=dat.getD().optString("_id").split("\\|")[0];
        if(dt_name.equals("opport") && dat.getD().optString("en").equals("probability")){
            // Any "%" is stripped before one is appended, so binding the view again does not
            // produce "50%%".
            shuzi.shuzishuru.setText(shuzi.shuzishuru.getText().toString().replace("%","")+"%");
        }
    }

    public void func_edit_shuzishuru(Activity swin, ViewDataBinding binding1, ObjListItem dat) throws  Exception{
        ObjFsEditShuzishuruBinding shuzi=(ObjFsEditShuzishuruBinding)binding1;
        // This puts the cursor at the end of the existing text.
        shuzi.shuzishuru.setSelection(shuzi.shuzishuru.getText().toString().length());
        shuzi.shuzishuru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Changes are written back only while the field has focus, so text set
                    // programmatically during binding is not saved as a user edit.
                    if(shuzi.shuzishuru.isFocused()){
                        DsClass.getInst().SetFieldVal(dat.getD().getString("_id"), dat.getD().getString("en"), s.toString());
                        // An 11-digit value starting with "1" triggers the lookup. Its result is
                        // stored as phone_gsd, and the dialog view is rebuilt to show it.
                        if(dat.getD().getString("en").equals("con_type") && s.toString().startsWith("1") && s.toString().length()==11){
                            //手机号变更
                            apiDS.funPhone_gsd(s.toString()).ok(new Function1<JSONObject, Unit>() {
                                @Override
                                public Unit invoke(JSONObject jAjax) {
                                    if(jAjax.optString("ret")!="null"){
                                        try {
                                            DsClass.getInst().SetFieldVal(dat.getD().getString("_id"), "phone_gsd", jAjax.optString("ret"));
                                            DiaLogView.update_initview(swin);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    return null;
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The "bi" placeholder hides while the field has focus and returns on blur only if the
        // field is still empty.
        shuzi.shuzishuru.setOnFocusChangeListener((view, b) -> {
            if (b) {
                shuzi.bi.setVisibility(View.GONE);
            } else {
                if (shuzi.shuzishuru.getText().toString().length() == 0) {
                    shuzi.bi.setVisibility(View.VISIBLE);
                }
            }
        });
        // This sets the initial placeholder state, because the focus listener fires only on later
        // focus changes.
        if(shuzi.shuzishuru.getText().toString().length()>0){
            shuzi.bi.setVisibility(View.GONE);
        }
        String dt_name=dat.getD().optString("_id").split("\\|")[0];
        if(dt_name.equals("opport") && dat.getD().optString("en").equals("probability")){
            shuzi.bfb.setVisibility(View.VISIBLE);
        }else{
            shuzi.bfb.setVisibility(View.GONE);
        }
    }

    public void func_edit_jine(Activity swin, ViewDataBinding binding1, ObjListItem dat) throws  Exception{
        ObjFsEditJineBinding binding=(ObjFsEditJineBinding)binding1;
        editTextChangedListener(dat,binding.jine);
        binding.jine.setOnFocusChangeListener((view, b) -> {
            if (b) {
                binding.bi.setVisibility(View.GONE);
            } else {
                if (binding.jine.getText().toString().length() == 0) {
                    binding.bi.setVisibility(View.VISIBLE);
                }
            }
        });
        if(binding.jine.getText().toString().length()>0){
            binding.bi.setVisibility(View.GONE);
        }
    }

    public void func_notedit_jine(Activity swin, ViewDataBinding binding1, ObjListItem dat) throws  Exception{
        ObjFsNoteditJineBinding binding=(ObjFsNoteditJineBinding)binding1;
    }

    public void func_edit_dbzjine(Activity swin, ViewDataBinding binding1, ObjListItem dat) throws  Exception{
        ObjFsEditDbzjineBinding binding=(ObjFsEditDbzjineBinding)binding1;
        editTextChangedListener(dat,binding.dbzjine);
        binding.dbzjine.setOnFocusChangeListener((view, b) -> {
            if (b) {
                binding.bi.setVisibility(View.GONE);
            } else {
                if (binding.dbzjine.getText().toString().length() == 0) {
                    binding.bi.setVisibility(View.VISIBLE);
                }
            }
        });
        if(binding.dbzjine.getText().toString().length()>0){
            binding.bi.setVisibility(View.GONE);
        }
    }

    public void func_show_dingweixuanze(Activity swin, ViewDataBinding binding1, ObjListItem dat) throws Exception{
        ObjFsShowDingweixuanzeBinding binding=(ObjFsShowDingweixuanzeBinding)binding1;
        String str= dat.getD().getString(dat.getD().getString("en"));
        // The stored value is a JSON string with text, detail, latitude and longitude. An empty
        // string shows blank text and attaches no click handler.
        JSONObject filejson="".equals(str)?new JSONObject():new JSONObject(str);
        if(!"".equals(str)){
            binding.text.setText(filejson.optString("text")+"\n"+filejson.optString("detail"));
        }else{
            binding.text.setText("");
        }
        if(!"".equals(str)){
            binding.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // optString returns "" for a missing coordinate, and parseDouble("")
                        // throws NumberFormatException, which is caught here, so the map is simply
                        // not opened.
                        PageManage.MapShow.go(swin,"address=" + filejson.optString("text") +
                                "&la=" + Double.parseDouble(filejson.optString("latitude")) +
                                "&lo=" + Double.parseDouble(filejson.optString("longitude")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public void func_edit_dingweixuanze(Activity swin, ViewDataBinding binding1, ObjListItem dat) throws  Exception{
        ObjFsEditDingweixuanzeBinding binding=(ObjFsEditDingweixuanzeBinding)binding1;
        // This reads the edited value from _u, not from the item data, so the field reflects
        // changes not yet saved.
        String str=DsClass.getInst().SafeGetJsonString("ds," + dat.getD().optString("_id") + ",_u," + dat.getD().optString("en"));
        if(!"".equals(str)){
            JSONObject filejson=new JSONObject(str);
            binding.dingwei.setText(filejson.optString("text") + "\n" + filejson.optString("detail"));
        }else{
            binding.dingwei.setText("");
        }
        binding.dabiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permission checks apply from API 23; below that the map editor opens
                // directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    int checkcoarseloc= ActivityCompat.checkSelfPermission(swin, Manifest.permission.ACCESS_COARSE_LOCATION);
                    int checkfineloc= ActivityCompat.checkSelfPermission(swin,  Manifest.permission.ACCESS_FINE_LOCATION);
                    int checkphonestate=ActivityCompat.checkSelfPermission(swin,  Manifest.permission.READ_PHONE_STATE);
                    // All three permissions must be granted. If any one is missing, the dialog
                    // asks for all three with request code 1.
                    if(checkcoarseloc != PackageManager.PERMISSION_GRANTED || checkfineloc != PackageManager.PERMISSION_GRANTED || checkphonestate != PackageManager.PERMISSION_GRANTED){
                        //申请权限
                        new AlertDialog.Builder(swin)
                                .setTitle( "权限申请" )
                                .setCancelable(false)
                                .setMessage( "获取定位信息需要使用手机定位权限，请允许定位权限。" )
                                .setPositiveButton( "授权", (dialog, which) -> ActivityCompat.requestPermissions(swin,new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE },1))
                                .setNegativeButton( "关闭", (dialog, which) -> {

                                } )
                                .show();
                    }else{
                        try {
                            PageManage.MapEdit.go(swin,"_id=" + dat.getD().optString("_id") + "&en=" + dat.getD().optString("en"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }else {
                    try {
                        PageManage.MapEdit.go(swin,"_id=" + dat.getD().optString("_id") + "&en=" + dat.getD().optString("en"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        binding.dingwei.setOnFocusChangeListener((view, b) -> {
            if (b) {
                binding.bi.setVisibility(View.GONE);
            } else {
                if (binding.dingwei.getText().toString().length() == 0) {
                    binding.bi.setVisibility(View.VISIBLE);
                }
            }
        });
        if(binding.dingwei.getText().toString().length()>0){
            binding.bi.setVisibility(View.GONE);
        }
    }

    private  void func_make_kehudizhi(JSONObject dat,String en,String fsv ,String fsv_export_str) throws JSONException {
        if("".equals(fsv_export_str)){
            dat.getJSONObject("_v").put(en,fsv_export_str);
        }else{
            // A non-empty code copies the raw _d[en] value into _v unchanged.
            String fsv_export = dat.getJSONObject("_d").optString(en);
            dat.getJSONObject("_v").put(en,fsv_export);
        }
    }

    public void func_show_kehudizhi(Activity swin, ViewDataBinding binding1, ObjListItem dat) throws Exception{
        ObjFsShowKehudizhiBinding binding=(ObjFsShowKehudizhiBinding)binding1;
        String str_v= dat.getD().optString(dat.getD().optString("en"));
        JSONObject locationjson=new JSONObject();
        if(str_v.length()>0) {
            locationjson=new JSONObject(str_v);
        }
        PagePara actPara = DsClass.getActPara(swin);
        if(!"".equals(str_v)){
            // Unlike the click handlers, these parseDouble calls are outside any try, so a stored
            // location without numeric latitude and longitude makes this method throw to its
            // caller.
            String param= "la=" + Double.parseDouble(locationjson.optString("latitude")) + "&lo=" + Double.parseDouble( locationjson.optString("longitude")) + "&param=" + actPara.getParam() + "&pagename=" + actPara.getPagename();
            binding.text.setText(locationjson.optString("text") + "\n" + locationjson.optString("detail"));

            // The static map marker takes longitude before latitude.
            String url= "http://api.map.baidu.com/staticimage?width=400&height=320&zoom=14&markerStyles=s,A,0xff0000&markers=" + locationjson.optString("longitude") + "," + locationjson.optString("latitude") ;
            // The image is as wide as the display minus 40 pixels, and 320 pixels high. Example: a
            // 1080-pixel display gives 1040x320, center-cropped.
            Picasso.with(swin).load(url).resize( swin.getWindowManager().getDefaultDisplay().getWidth()-40,320).centerCrop().into(binding.kehuditu);
            binding.kehuditu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        PageManage.MapShow.go(swin,param);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }else{
            binding.text.setText("");
        }
        if(!"".equals(str_v)){
            // This builds the same param as above, so tapping the text or the map image opens the
            // same view.
            String param= "la=" + Double.parseDouble(locationjson.optString("latitude")) + "&lo=" + Double.parseDouble( locationjson.optString("longitude")) + "&param=" + actPara.getParam() + "&pagename=" + actPara.getPagename();
            binding.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        PageManage.MapShow.go(swin,param);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}
