package com.pelsazo.ds;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ObjFsEditBaifenbiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditMultipriceBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditPriceBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditShangjilianxirenBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditSldwBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditSzztduoxuanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditXuaniconBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditYwtzZdyszBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditZhuguanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditZhuliBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowChanpinmingxiBinding;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import rxaa.df.ListViewEx;

/**
 * Field-type handlers. Each func_make_* takes (ds, en, fsv, par) and writes the display text for
 * field en into ds["_v"]. Each func_edit_* casts the binding to its own generated binding type, so
 * a binding of another layout throws ClassCastException.
 */
public class FsClass {

    /**
     * Expand state for the remarks toggle. It is shared by every detail list this instance shows
     * and starts false.
     */
    private boolean beizhu;
    public void  func_show_chanpinmingxi(Activity activity, ViewDataBinding binding, ObjListItem dat) throws Exception{
        // The raw field value is looked up through ReCallfcField by the item's _id, then read
        // under its field name en.
        String obj = DsClass.getInst().ReCallfcField(dat.getD().optString("_id")).optString(dat.getD().optString("en"));

        ObjFsShowChanpinmingxiBinding  binding1=(ObjFsShowChanpinmingxiBinding)binding;
        // Old rows are always cleared. A value without the "#json#" prefix, or with an empty
        // payload after it, leaves the list empty.
        binding1.recyclerview.removeAllViews();
       if(obj.startsWith("#json#") && !"".equals(obj.replace("#json#",""))){
            // The same JSONArray is reused on every toggle, and addmingxi edits its objects in
            // place. So a rebuild sees rows that were already enriched, and "zhekou" is computed
            // only on the first pass.
            JSONArray ja = new JSONArray(obj.replace("#json#",""));

           binding1.beizhu.setText("展开备注");
           binding1.beizhu.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if(beizhu){
                       beizhu=false;
                       binding1.beizhu.setText("展开备注");


                       try {
                           addmingxi(dat,ja,binding1,beizhu);
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                   }else{
                       beizhu=true;
                       binding1.beizhu.setText("收起备注");
                       try {
                           addmingxi(dat,ja,binding1,beizhu);
                       } catch (Exception e) {
                           e.printStackTrace();
                       }

                   }
               }
           });
            // The first build uses the current field value, not a fresh false.
            addmingxi(dat,ja,binding1,beizhu);

       }
    }

    /**
     * Rebuilds the whole list from ja. Each product row is followed directly by its package
     * children, and the view is refreshed once at the end.
     */
    private void  addmingxi(ObjListItem dat,JSONArray ja, ObjFsShowChanpinmingxiBinding binding1,boolean  beizhu) throws Exception {

        ListViewEx<ObjListItem> lvtt = ListItemView.toList(binding1.recyclerview);
        lvtt.clear();
        for (int i = 0; i < ja.length(); i++) {

            JSONObject ji = ja.getJSONObject(i);
            // Each row carries the current expand flag, so a toggle only needs a rebuild.
            ji.put("beizhu", beizhu);

            // When the product is found by _id, its name, sn, model, spec and unit replace the
            // row's own. Otherwise p_id_name fills pro_name only if pro_name is empty.
            JSONObject cpjson = DsClass.getInst().ReCallfcField(ji.optString("_id"));
            if (cpjson.length() > 0) {
                ji.put("pro_name",cpjson.optString("pro_name"));
                ji.put("sn",cpjson.optString("sn"));
                ji.put("model",cpjson.optString("model"));
                ji.put("spec",cpjson.optString("spec"));
                ji.put("unit",cpjson.optString("unit"));
            } else {
                if (ji.optString("pro_name").length() == 0 && ji.has("p_id_name")) {
                    ji.put("pro_name",ji.optString("p_id_name"));
                }
            }
            if (ji.optString("deli_sum").length() > 0) {
                // Undelivered quantity is amount minus deli_sum, e.g. 10 - 4 = 6.
                ji.put("weijiaofu",ji.optDouble("amount") - (0 + ji.optDouble("deli_sum")));
            } else {
                ji.put("weijiaofu",ji.optDouble("amount"));
            }
            // Uses the raw un_price, before it is replaced by formatted text further down.
            double unproce_=ji.optDouble("un_price")*ji.optDouble("amount");
            if(!ji.has("zhekou")) {
                // Discount percent = sum / (price x amount x (1 + tax_rate/100)) x 100, rounded to
                // 0 digits. E.g. 10 x 5 = 50, at 13% tax that is 56.5, and a sum of 50.85 gives
                // 90.
                String decimalFormat = BaseUtil.decimalFormat(0, (ji.optDouble("sum") / (unproce_ + ji.optDouble("tax_rate") / 100 * unproce_)) * 100 + "");
                if (decimalFormat.equals("NaN")) {
                    // Missing numbers make optDouble yield NaN, so a row without price, amount or
                    // sum shows 100.
                    decimalFormat = "100";
                }
                ji.put("zhekou", decimalFormat);
            }

            if(ji.has("tax_money")) {
                String decimalFormat = BaseUtil.decimalFormat(2, ji.optString("tax_money"));
                ji.put("tax_money", decimalFormat);
                if (decimalFormat.equals("NaN")) {
                    ji.put("tax_money", ji.optString("tax_money"));
                }
            }


            // Name and model joined by two spaces. With no model, the text ends in the two spaces.
            ji.put("pro_name_model",ji.optString("pro_name") + "  "+ji.optString("model"));

            ji.put("ds_id",dat.getD().optString("_id"));
            ji.put("ds_id_field",dat.getD().optString("en"));
            // With no un_price, the price field is formatted instead. The digit count comes from
            // session.property.pricen, which is 0 when absent.
            if(!ji.has("un_price")) {
                ji.put("un_price", BaseUtil.decimalFormat(DsClass.getInst().d.optJSONObject("session").optJSONObject("property").optInt("pricen"), ji.optString("price")));
            }else{
                ji.put("un_price", BaseUtil.decimalFormat(DsClass.getInst().d.optJSONObject("session").optJSONObject("property").optInt("pricen"), ji.optString("un_price")));
            }
            // The summary is built only when contractTanChuang has zidingyi true and its first url
            // entry has type.mode "bom".
            if(DsClass.getInst().getds_i(dat.getD().optString("_id")).has("contractTanChuang")&&
                    DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optBoolean("zidingyi")&&
                    DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONArray("url").optJSONObject(0).optJSONObject("type").optString("mode").equals("bom")){
                JSONObject   col=DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONObject("column");
                JSONObject   se=DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONObject("settings").optJSONObject("value");
                JSONArray names=  se.names();
                String slidingyi="";
                // For every setting set to 1 that is also a known column, add "dbcn:value  |  ".
                // The value comes from the row's "<column>_search" key.
                for (int jj=0;jj<names.length();jj++){

                    if(col.has(names.optString(jj))){
                        if(se.optInt(names.optString(jj))==1){
                            slidingyi=slidingyi+col.optJSONObject(names.optString(jj)).optString("dbcn")+":"+ji.optString(names.optString(jj)+"_search")+"  |  ";
                        }

                    }
                }
                // trim the trailing separator, if any column was added
                ji.put("zidingyi",slidingyi.length()>=3 ? slidingyi.substring(0,slidingyi.length()-3) : slidingyi);
            }

            // The parent row is added before its children so that the package lines appear right
            // under it.
            lvtt.add(new ObjListItem("dingdanmingxi",false,ji,"","",""));
            if(ji.has("children")){
                JSONArray childrens=ji.getJSONArray("children");
                for (int c=0;c<childrens.length();c++){
                    JSONObject child=childrens.getJSONObject(c);
                    // A child takes its name from "nm", but its name+model line from p_id_name.
                    child.put("pro_name",child.optString("nm"));
                    child.put("pro_name_model",child.optString("p_id_name") + "  "+child.optString("model"));
                    child.put("ds_id",dat.getD().optString("_id"));
                    if (child.optString("deli_sum").length() > 0) {
                        child.put("weijiaofu",child.optDouble("amount") - (0 + child.optDouble("deli_sum")));
                    } else {
                        child.put("weijiaofu",child.optDouble("amount"));
                    }

                    if(child.has("tax_money")) {
                        String decimalFormat = BaseUtil.decimalFormat(2, child.optString("tax_money"));
                        child.put("tax_money", decimalFormat);
                        if (decimalFormat.equals("NaN")) {
                            child.put("tax_money", child.optString("tax_money"));
                        }
                    }
                    if(child.has("sum")) {
                        String decimalFormat = BaseUtil.decimalFormat(2, child.optString("sum"));
                        child.put("sum", decimalFormat);
                        if (decimalFormat.equals("NaN")) {
                            child.put("sum", child.optString("sum"));
                        }
                    }
                    // Children get only ds_id, not ds_id_field.
                    lvtt.add(new ObjListItem("taocanmingxi",false,child,"","",""));
                }
            }
        }
        // Called once after all adds, not per row.
        lvtt.update();
    }




    public void  func_edit_xuanicon(Activity activity,ViewDataBinding binding,ObjListItem dat)throws Exception{
            ObjFsEditXuaniconBinding  b=(ObjFsEditXuaniconBinding)binding;
            Typeface typeface = ResourcesCompat.getFont(activity, R.font.ionicons);
            String fsv="";
            try {
                // Only the part of _id before the first "|" names the dt_ table. If this lookup
                // fails, fsv stays "" and the ionicons font is kept.
                fsv =DsClass.getInst().SafeGetJsonString("p,db,dt_"+dat.getD().getString("_id").split("\\|")[0]+",fs,"+dat.getD().getString("en")+",fsv")   ;
            } catch (Exception e) {
                e.printStackTrace();
            }
        Typeface typeface2=typeface;
            // An fsv of exactly "1" switches to the iconfont face.
            if("1".equals(fsv)){
                typeface2 = ResourcesCompat.getFont(activity, R.font.iconfont);
            }
            b.xuanicon.setTypeface(typeface2);
                String vv=DsClass.getInst().SafeGetJsonString("ds,"+dat.getD().getString("_id")+",_u,"+dat.getD().getString("en"));
                // The stored value is a string resource name, resolved to its text here.
                String  val = activity.getResources().getString(BaseUtil.getResId(activity,vv, "string"));
                b.xuanicon.setText(val);
            // The arrow is hidden once an icon is set.
            if(b.xuanicon.getText().toString().length()>0){
                b.jiantou.setVisibility(View.GONE);
            }else{
                b.jiantou.setVisibility(View.VISIBLE);
            }

    }



    /**
     * par is a comma-separated key list looked up in p.pr.pr. The results are joined by ",", and
     * an empty result adds no comma only while nothing has been added yet.
     */
    public void  func_make_zhuli(JSONObject ds,String  en,String funcpar,String par)throws Exception{
        String[] p= par.split(",");
        String ss="";
        for (int  i=0;i<p.length;i++){
            String pp=p[i];
            String tt=DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr").optString(pp);
            if(!"".equals(ss)){
                ss=ss+",";
            }
            ss=ss+tt;
        }
        ds.getJSONObject("_v").put(en,ss);
    }
    public void  func_edit_zhuli(Activity activity,ViewDataBinding binding,ObjListItem dat)throws Exception{
        ObjFsEditZhuliBinding  b=(ObjFsEditZhuliBinding)binding;
        if(b.zhuli.getText().toString().length()>0){
            b.jiantou.setVisibility(View.GONE);
        }else{
            b.jiantou.setVisibility(View.VISIBLE);
        }

    }



    public void  func_make_zhuguan(JSONObject ds,String  en,String funcpar,String par)throws Exception{
        ds.getJSONObject("_v").put( en,DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr").optString(par));
    }
    public void  func_edit_zhuguan(Activity activity,ViewDataBinding binding,ObjListItem dat)throws Exception{
        ObjFsEditZhuguanBinding  b=(ObjFsEditZhuguanBinding)binding;
        if( b.zhuguan.getText().toString().length()>0){
            b.jiantou.setVisibility(View.GONE);
        }else{
            b.jiantou.setVisibility(View.VISIBLE);
        }

    }




    /**
     * fsv is a "key:label;key:label" list, passed through initFsv when it has no ":". par holds
     * the chosen keys, comma-separated. E.g. fsv "1:A*;2:B#;3:C" with par "1,3" gives "A, C".
     */
    public void  func_make_szztduoxuan(JSONObject ds,String  en,String fsv,String par)throws Exception{
        if("".equals(par)){
            ds.getJSONObject("_v").put( en,par);
            return;
        }
        String fsv_=fsv;
        if(fsv.indexOf(":")==-1) {
            fsv_ = initFsv(fsv);
        }
        JSONObject jp=new JSONObject();
        String[] fsvs= fsv_.split(";");
        for (String fs:fsvs){
            String[] fss= fs.split(":");
            // "*" and "#" are dropped from labels. An entry without exactly one label, such as "x"
            // or "x:y:z", maps to "".
            if(fss.length==2) {
                jp.put(fss[0], fss[1].replace("*", "").replace("#", ""));
            }else{
                jp.put(fss[0], "");
            }
        }
        String[] pars= par.split(",");
        String ss="";
        for (String p:pars){
            String tt=   jp.optString(p);
            // Unknown keys and empty labels are skipped without leaving a separator.
            if(!"".equals(tt)) {
                if (!"".equals(ss)) {
                    ss = ss + ", ";
                }
                ss = ss + tt;
            }
        }
        ds.getJSONObject("_v").put( en,ss);
    }


    /**
     * Same mapping and output as func_make_szztduoxuan.
     */
    public void  func_make_szztduoxuanxiala(JSONObject ds,String  en,String fsv,String par)throws Exception{
        if("".equals(par)){
            ds.getJSONObject("_v").put( en,par);
            return;
        }
        String fsv_=fsv;
        if(fsv.indexOf(":")==-1) {
            fsv_ = initFsv(fsv);
        }
        JSONObject jp=new JSONObject();
        String[] fsvs= fsv_.split(";");
        for (String fs:fsvs){
            String[] fss= fs.split(":");
            if(fss.length==2) {
                jp.put(fss[0], fss[1].replace("*", "").replace("#", ""));
            }else{
                jp.put(fss[0], "");
            }
        }
        String[] pars= par.split(",");
        String ss="";
        for (String p:pars){
            String tt=   jp.optString(p);
            if(!"".equals(tt)) {
                if (!"".equals(ss)) {
                    ss = ss + ", ";
                }
                ss = ss + tt;
            }
        }
        ds.getJSONObject("_v").put( en,ss);
    }


    public void  func_edit_szztduoxuan(Activity activity,ViewDataBinding binding,ObjListItem dat)throws Exception{
        ObjFsEditSzztduoxuanBinding b=(ObjFsEditSzztduoxuanBinding)binding;
        if( b.szztduoxuan.getText().toString().length()>0){
            b.jiantou.setVisibility(View.GONE);
        }else{
            b.jiantou.setVisibility(View.VISIBLE);
        }

    }




    public void  func_make_shangjilianxiren(JSONObject ds,String  en,String fsv,String par)throws Exception{
        // Copied from _i only when _i and its en entry are both non-null; otherwise the field
        // shows "".
        if((!ds.isNull("_i"))&&!ds.getJSONObject("_i").isNull(en)){
            ds.getJSONObject("_v").put( en,ds.getJSONObject("_i").optString(en));
        }else{
            ds.getJSONObject("_v").put( en,"");
        }
    }


    public void  func_edit_shangjilianxiren(Activity activity,ViewDataBinding binding,ObjListItem dat)throws Exception{
        ObjFsEditShangjilianxirenBinding b=(ObjFsEditShangjilianxirenBinding)binding;
        if( b.shangjilianxiren.getText().toString().length()>0){
            b.jiantou.setVisibility(View.GONE);
        }else{
            b.jiantou.setVisibility(View.VISIBLE);
        }

    }




    private void func_make_jiner(JSONObject ds,String  en,String fsv,String par)throws JSONException {
        if("".equals(par)){
            par="0";
        }
        // The length check keeps substring from throwing on a one-character fsv. An fsv starting
        // with "CN" gets the short unit form.
        if(fsv.length()>1&&"CN".equals(fsv.substring(0,2))){
            func_make_jiner_cn(ds,en,fsv,par);
        }else{
            DecimalFormat format = new DecimalFormat(",###,##0.00");
           // The currency falls back to ￥ when money_type is empty or the moneysetup permission is
           // missing. E.g. 1234.5 gives "￥ 1,234.50". A non-numeric par throws
           // NumberFormatException.
           String moneyType= "".equals(ds.getJSONObject("_d").optString("money_type")) ? "￥" : ds.getJSONObject("_d").optString("money_type");
            if(!power_class.ispow("moneysetup")){
                moneyType="￥";
            }
            ds.getJSONObject("_v").put( en,moneyType+" "+format.format(Double.parseDouble("".equals(par) ? "0" : par)));
        }

    }


    private void func_make_baifenbi(JSONObject ds,String  en,String fsv,String par)throws JSONException {
        String v=par ;
        // No rounding: "12.5" shows as "12.5%", and empty shows as "0%".
        if("".equals(v)){
            v="0";
        }
        ds.getJSONObject("_v").put( en, v + "%");

    }

    private void  func_make_dbzje(JSONObject ds,String  en,String fsv,String par)throws JSONException {

        DecimalFormat format = new DecimalFormat(",###,##0.00");
        // Same currency rule and format as the non-CN branch of func_make_jiner.
        String moneyType= "".equals(ds.getJSONObject("_d").optString("money_type")) ? "￥" : ds.getJSONObject("_d").optString("money_type");
        if(!power_class.ispow("moneysetup")){
            moneyType="￥";
        }
        ds.getJSONObject("_v").put( en,moneyType+" "+format.format(Double.parseDouble("".equals(par) ? "0" : par)));
    }


    public void  func_edit_baifenbi(Activity activity,ViewDataBinding binding,ObjListItem dat)throws Exception{
        ObjFsEditBaifenbiBinding baifenbi=(ObjFsEditBaifenbiBinding)binding;

        editTextChangedListener(dat,baifenbi.baifenbi);
        // The hint "bi" hides while the field has focus and comes back only if the field is left
        // empty.
        baifenbi.baifenbi.setOnFocusChangeListener((v,hasFocus)->{
            if (hasFocus) {

                baifenbi.bi.setVisibility(View.GONE);
            } else {
                if(baifenbi.baifenbi.getText().toString().length()==0){
                    baifenbi.bi.setVisibility(View.VISIBLE);
                }

            }
        });
        // On bind the hint is only ever hidden here; it is never re-shown.
        if(baifenbi.baifenbi.getText().toString().length()>0){
            baifenbi.bi.setVisibility(View.GONE);
        }

    }



    // Short amount text in Chinese units (hundreds, thousands, ten-thousands)
    public void func_make_jiner_cn(JSONObject ds,String  en,String fsv,String par)throws JSONException {
        String cn_="";
        double dpar=Double.parseDouble(par);
        // Zero, negatives and values up to 100 keep the plain double text, e.g. 100 gives "100.0".
        if (dpar <= 0) {
            cn_ = dpar+"";
        } else if (dpar > 100) {
            double num_yi = Math.floor(dpar / 100.0);
            double remainder_yi = dpar - 100*num_yi;
            // From 100 up to 999.99: 350 gives "3百5" (hundreds plus the tens digit).
            if (num_yi < 10) {
                cn_ = (int) num_yi + "百";
                num_yi = Math.floor(remainder_yi / 10.0);
                if (num_yi > 0) {
                    cn_ = cn_ + (int) num_yi;
                }
            } else if (num_yi < 100) {
                int a = (int) Math.floor(num_yi / 10.0);
                int b = (int) (num_yi % 10);
                if (b == 0) {
                    cn_ = a + "千";
                } else {
                    cn_ = a + "千" + b;
                }

            } else {
                // 10000 and up: 123456 gives "12万3". The integer division keeps one digit of the
                // hundreds count, and a remainder below 10 is dropped, so 10500 gives "1万".
                int a = (int) Math.floor(num_yi / 100.0);
                int b = (int) (num_yi % 100);
                if (b == 0) {
                    cn_ = a + "万";
                } else {
                    if (b > 9) {
                        cn_ = a + "万" + (int) Math.floor(b / 10);
                    } else {
                        cn_ = a + "万";
                    }
                }
            }
        }else{
            cn_ = dpar+"";
        }

        ds.getJSONObject("_v").put( en,cn_);

    }

    private void  func_make_sldw(JSONObject ds,String  en,String fsv,String par)throws Exception {
        String ss= "".equals(par) ? "0" : par;
        NumberFormat sldw = NumberFormat.getInstance();
        // Exactly num_n decimals, 0 when unset. NumberFormat uses the default locale and rounds
        // half-even, so 2.5 with 0 digits gives "2".
        int num_n = DsClass.getInst().d.getJSONObject("session").getJSONObject("property").optInt("num_n");
        sldw.setMaximumFractionDigits(num_n);//设置保留位数
        sldw.setMinimumFractionDigits(num_n);
        ds.getJSONObject("_v").put( en,(sldw.format(Double.parseDouble(ss))));

    }

    public void  func_edit_sldw(Activity activity,ViewDataBinding binding,ObjListItem dat)throws Exception{

        ObjFsEditSldwBinding b=(ObjFsEditSldwBinding) binding;
        editTextChangedListener(dat,b.sldw);
        b.sldw.setOnFocusChangeListener((v,hasFocus)->{
            if (hasFocus) {

                b.bi.setVisibility(View.GONE);
            } else {
                if(b.sldw.getText().toString().length()==0){
                    b.bi.setVisibility(View.VISIBLE);
                }

            }
        });
        if(b.sldw.getText().toString().length()>0){
            b.bi.setVisibility(View.GONE);
        }

    }

    private void func_make_price(JSONObject ds,String  en,String fsv,String par)throws Exception {
        String ss= "".equals(par) ? "0" : par;
        NumberFormat sldw = NumberFormat.getInstance();
        int num_n = DsClass.getInst().d.getJSONObject("session").getJSONObject("property").optInt("pricen");
        sldw.setMaximumFractionDigits(num_n);//设置保留位数
        sldw.setMinimumFractionDigits(num_n);
        // Always ￥, with the pricen digit count and no money_type or permission check.
        ds.getJSONObject("_v").put( en,(  "￥ "+sldw.format(Double.parseDouble(ss))));

    }

    private void  func_make_multiprice(JSONObject ds,String  en,String fsv,String par)throws Exception {
        String ss= "".equals(par) ? "0" : par;
        NumberFormat sldw = NumberFormat.getInstance();
        int num_n = DsClass.getInst().d.getJSONObject("session").getJSONObject("property").optInt("pricen");
        sldw.setMaximumFractionDigits(num_n);//设置保留位数
        sldw.setMinimumFractionDigits(num_n);
        // Uses money_type but, unlike func_make_jiner, skips the moneysetup check.
        String moneyType= "".equals(ds.getJSONObject("_d").optString("money_type")) ? "￥" : ds.getJSONObject("_d").optString("money_type");
        ds.getJSONObject("_v").put( en,(  moneyType+" "+sldw.format(Double.parseDouble(ss))));
    }


    public void  func_edit_price(Activity activity,ViewDataBinding binding,ObjListItem dat)throws Exception{
        ObjFsEditPriceBinding b=(ObjFsEditPriceBinding) binding;
        editTextChangedListener(dat,b.price);
        b.price.setOnFocusChangeListener((v,hasFocus)->{
            if (hasFocus) {

                b.bi.setVisibility(View.GONE);
            } else {
                if(b.price.getText().toString().length()==0){
                    b.bi.setVisibility(View.VISIBLE);
                }

            }
        });
        if(b.price.getText().toString().length()>0){
            b.bi.setVisibility(View.GONE);
        }

    }
    public void  func_edit_multiprice(Activity activity,ViewDataBinding binding,ObjListItem dat)throws Exception{
        ObjFsEditMultipriceBinding b=(ObjFsEditMultipriceBinding)binding;
        editTextChangedListener(dat,b.multiprice);
        b.multiprice.setOnFocusChangeListener((v,hasFocus)->{
            if (hasFocus) {

                b.bi.setVisibility(View.GONE);
            } else {
                if(b.multiprice.getText().toString().length()==0){
                    b.bi.setVisibility(View.VISIBLE);
                }

            }
        });
        if(b.multiprice.getText().toString().length()>0){
            b.bi.setVisibility(View.GONE);
        }

    }

    public void  func_edit_ywtz_zdysz(Activity activity,ViewDataBinding binding,ObjListItem dat)throws Exception{
        ObjFsEditYwtzZdyszBinding b=(ObjFsEditYwtzZdyszBinding)binding;
        b.cn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failure to open the settings page is only printed.
                try {
                    PageManage.ywtz_setting.go(activity,"");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
