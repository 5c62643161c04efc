package com.pelsazo.ds;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.pelsazo.ds.db.db_base;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.DiaLogView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ObjFsEditBaseBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditBumenmingchengBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditCountryBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditMoneyTypeBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditStateBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditTablefieldBinding;
import com.pelsazo.hyquick.databinding.ObjFsNoteditBaseBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowBaseBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowMoneyTypeBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowTablefieldBinding;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func1;
import rxaa.df.df;

/**
 * Fills and wires field views by field type. CallFsFunc reflects into func_show_*, func_edit_* and
 * func_notedit_* handlers, while func_make_* turns a stored value into its display text under
 * "_v".
 */
public class FsClass {

    /**
     * callOnEditFunc passes this to op.init, so it must be assigned before any field-change
     * callback runs.
     */
    public static Activity editswin;


    public void CallFsFunc(final Activity swin, ViewDataBinding binding, ObjListItem dat ) throws Exception {
        ///先显示数据
        int id_widget = BaseUtil.getResId(swin, dat.getD().getString("fsen"), "id");
        // A resource id of 0 means the layout has no view with that name, so no value is shown.
        if (id_widget!=0) {
            View tv=binding.getRoot().findViewById(id_widget);
            if (tv instanceof AppCompatTextView) {
                ((TextView) tv).setText(DsClass.getInst().ReCallfcField(dat.getD().optString("_id")).optString( dat.getD().optString("en")));
                // Long-press copy is wired only on display layouts. Returning false lets other
                // long-press handling still run.
                if (dat.getObjname().startsWith("fs_show")) {
//显示版，长按复制
                    AppCompatTextView mtextview = (AppCompatTextView) tv;
                    mtextview.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            AppCompatTextView mtextview = (AppCompatTextView) v;
                            String s = mtextview.getText().toString();
                            // Empty text is not copied.
                            if (s.length() > 0) {
                                BaseUtil.copyToClipboard(swin, s, "内容已复制");
                            }
                            return false;
                        }
                    });
                }
            }
            // An edit view passes both instanceof checks, so it first gets the ReCallfcField value
            // and then has it overwritten by the "_u" value of the record.
            if (tv instanceof AppCompatEditText) {//重要顺序 AppCompatEditText >AppCompatTextView
                //AppCompatEditText 继承自 AppCompatTextView
                ((EditText) tv).setText(DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_u").optString(dat.getD().optString("en")));
            }
        }
        ///设置必填项,根据用户设置，非空字段标题标红
        try {
            // When isnull is true the field is required, and the view with the "cn" id is turned
            // red. Any failure here is ignored, so a missing label does not stop the fill.
            if (dat.getD().optBoolean("isnull")) {
                int id = BaseUtil.getResId(swin, "cn", "id");
                if (id!=0) {
                    View t = binding.getRoot().findViewById(id);
                    ((TextView) t).setTextColor(swin.getResources().getColor(R.color.text_red));
                    ((TextView) t).setText(((TextView) t).getText());
                }
            }
        } catch (Exception ex) {
        }



        Class cls = Class.forName("com.pelsazo.ds.FsClass");
        Method method=null;
        try {
            // The handler name is "func_" plus the object name with every "fs_" removed, so
            // "fs_edit_base" resolves to func_edit_base. getMethod finds only public methods with
            // this exact signature. When none exists, only the generic fill above is applied.
            method = cls.getMethod("func_" + dat.getObjname().replace("fs_",""),Activity.class,ViewDataBinding.class,ObjListItem.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (method!=null) {
            try {
                // A fresh FsClass is built for each call. Failures inside the handler are printed
                // and not rethrown, so the caller never learns that a handler failed.
                method.invoke(cls.newInstance(),swin,binding,dat);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }


    public static boolean isOnEdit( String _id,  String en) {
        try {
            // The watched field list comes from p.db.dt_<type>.def.edit.onedit. The check is a
            // substring test, so any en contained in that text counts as watched.
            String s = DsClass.getInst().SafeGetJsonString("p,db,dt_" + _id.split("\\|")[0] + ",def,edit,onedit");
            if (s.indexOf(en) != -1) {
                return true;
            }
        }catch (Exception ex){ex.printStackTrace();}
        return false;
    }

    public static boolean isValueChange( String _id,  String en,  String newvalue) {
        if (isOnEdit(_id,en)) {

            try {
                // True only when the field is watched, the record has "_u", and the "_u" value
                // differs from newvalue. Any exception counts as unchanged.
                if (!DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).isNull("_u") && !DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).optJSONObject("_u").optString(en).equals(newvalue)) {
                    return true;
                }
            }catch (Exception ex){ex.printStackTrace();}
        }
        return false;
    }


    //当对应字段有变化时，调用此方法。子类重载，根据字段修改其它字段
    public  static  void callOnEditFunc( String _id,  String en){
        db_base op;
        try {
            // The record type is the part of _id before the first "|"; "opport|12" loads
            // op_opport. Any failure to load or run it falls back to a plain db_base.
            Class mclass=Class.forName("com.pelsazo.ds.db.op_"+ _id.split("\\|")[0]);
            op =  (db_base) mclass.newInstance();
            op.init(editswin);
            op.OnEditFunc(_id,en);
        } catch (Exception ex) {
            op=new db_base();
            op.init(editswin);
            op.OnEditFunc(_id,en);
        }
    }


    private void func_make_money_type(JSONObject otable, String en,String fs, String data) throws Exception{

        // Empty data is stored as-is and skips the lookup.
        if ("".equals(data)) {
            otable.getJSONObject("_v").put(en, data);
            return;
        }

        String retStr = "";
        // Maps a stored currency code to its display name. Without a moneysetup table, or without
        // a matching "v", the result is empty. If several entries share a code, the last one read
        // wins.
        if (!DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").isNull("moneysetup")) {
            JSONObject kv_moneysetup = DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").getJSONObject("moneysetup");
            Iterator<String> iterator = kv_moneysetup.keys();
            while (iterator.hasNext()) {
                String ss = iterator.next();
                if ("enable".equals(ss)) {
                    continue;
                }
                JSONObject tempJson = kv_moneysetup.getJSONObject(ss);
                String tempv = tempJson.getString("v");
                if (tempv.equals(data)) {
                    retStr = tempJson.getString("n");
                }
            }
        }

        otable.getJSONObject("_v").put(en, retStr);
    }

    public void func_show_money_type(final Activity swin, ViewDataBinding binding, final  ObjListItem dat) throws Exception {
        ObjFsShowMoneyTypeBinding mybinding = (ObjFsShowMoneyTypeBinding) binding;

        String st = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().getString("_id")).getJSONObject("_v").getString(dat.getD().getString("en"));
        mybinding.moneyType.setText(st);
    }

    public void func_edit_money_type(final Activity swin, ViewDataBinding binding, final  ObjListItem dat) throws Exception {
         ObjFsEditMoneyTypeBinding mybinding = (ObjFsEditMoneyTypeBinding) binding;
        mybinding.moneyType.setText(DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().getString("_id")).getJSONObject("_v").getString(dat.getD().getString("en")));
        mybinding.moneyType.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               try {

                   JSONArray  arrJson = new JSONArray();
                   final JSONObject tempObj = new JSONObject();

                   final JSONObject kv_moneysetup = DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").getJSONObject("moneysetup");
                   Iterator<String> iterator = kv_moneysetup.keys();
                   while (iterator.hasNext()) {
                       String ss = iterator.next();
                       if ("enable".equals(ss)) {
                           continue;
                       }
                       JSONObject tempJson = kv_moneysetup.getJSONObject(ss);
                       // Only entries with e equal to "1" are offered. The "enable" key is a flag,
                       // not a currency, and is skipped.
                       if ("1".equals(tempJson.getString("e"))) {
                           arrJson.put(tempJson.optString("n"));
                       }
                   }

                   tempObj.put("items", arrJson);
                   DsClass.getInst().godialog(swin, "dia_singleSelect", tempObj, new Func1<JSONObject>() {
                       @Override
                       public void run(JSONObject event) throws Exception {
                           Log.d("a", event.toString());
                           if (event.optInt("btn_ok") == 1) {
                               String _id = dat.getD().optString("_id");
                               // UpdateData runs before the field writes and UpdateCore after
                               // them, and the view is refreshed last.
                               DsClass.getInst().UpdateData(_id);

                               ///设置币种
                               Iterator<String> iterator=  kv_moneysetup.keys();
                               while (iterator.hasNext()) {
                                   String ss = iterator.next();
                                   if ("enable".equals(ss)) {
                                       continue;
                                   }
                                   JSONObject tempJson = kv_moneysetup.getJSONObject(ss);
                                   if ("1".equals(tempJson.getString("e"))) {
                                       String tempn = tempJson.getString("n");
                                       if( tempn.equals(event.optString("selected_v"))){
                                           // The dialog returns the display name, so it is matched
                                           // back to its entry by "n", and the code "v" is stored.
                                           // Only enabled entries are compared, and the first
                                           // match wins.
                                           DsClass.getInst().SetFieldVal(_id, "money_type", tempJson.getString("v"));

                                           // The rate is written only when the stored record
                                           // already has a non-null money_rate.
                                           if (!DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_d").isNull("money_rate")) {
                                               DsClass.getInst().SetFieldVal(_id, "money_rate", tempJson.getString("r"));
                                           }
                                           break;
                                       }
                                   }
                               }

                               DsClass.getInst().UpdateCore(_id);
                               DiaLogView.update_initview(swin);
                           }

                       }
                   });
               }catch (Exception ex){ex.printStackTrace();}
            }
        });

        // The arrow shows only while no currency is chosen.
        if(mybinding.moneyType.getText().toString().length()>0){
            mybinding.jiantou.setVisibility(View.GONE);
        }else{
            mybinding.jiantou.setVisibility(View.VISIBLE);
        }
    }


    public void func_make_base(JSONObject otable,String en, String fs,String data) throws Exception{
        if("null".equals(data)){data="";}else {
            try {
                // Outside the literal "null" case, the "_i" value for en replaces data when
                // present. If "_i" lacks en, the JSONException is swallowed and data is kept.
                if(otable.has("_i"))
                    data = otable.getJSONObject("_i").getString(en);
            }catch (JSONException e){}
        }
        otable.getJSONObject("_v").put(en,data);
    }
    public void func_show_base(final Activity swin, ViewDataBinding binding, final  ObjListItem dat) throws Exception {

        ObjFsShowBaseBinding mybinding = (ObjFsShowBaseBinding) binding;

        if( dat.getD().optString("_id").split("\\|")[0].equals("opport")){
            if(dat.getD().optString("en").equals("probability")){
                // Removes every "%" and appends one, so "50%" and "50" both show as "50%".
                mybinding.base.setText(mybinding.base.getText().toString().replace("%", "")+"%");
            }
        }
    }
    public void func_edit_base(final Activity swin, ViewDataBinding binding, final  ObjListItem dat) throws Exception {
        final ObjFsEditBaseBinding  mybinding = (ObjFsEditBaseBinding) binding;

        parseFSV(swin,dat,mybinding.base);

        editTextChangedListener(dat,mybinding.base);


        mybinding.base.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The required marker "bi" hides while the field has focus. It returns on blur
                // only if the field is still empty.
                if (hasFocus){
                    mybinding.bi.setVisibility(View.GONE);
                }else {
                    if (mybinding.base.getText().toString().length() == 0) {
                        mybinding.bi.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        // The required marker is hidden as soon as there is text or a non-empty hint.
        if (mybinding.base.getText().toString().length()>0||(mybinding.base.getHint() != null && mybinding.base.getHint().length()>0)) {
            mybinding.bi.setVisibility(View.GONE);
        }
    }
    public void func_notedit_base(final Activity swin, ViewDataBinding binding, final  ObjListItem dat) throws Exception {
        final ObjFsNoteditBaseBinding  mybinding = (ObjFsNoteditBaseBinding) binding;
        if( dat.getD().optString("_id").split("\\|")[0].equals("opport")){
            if(dat.getD().optString("en").equals("probability")){
                // Clears the probability text so that only the hint from fsv shows.
                mybinding.base.setText("");
            }
        }
        parseFSV(swin,dat,mybinding.base);
    }
/////////////////////////////////////////////////////////////////////////////////
    public void func_make_tablefield(JSONObject otable,String en, String fs,String data) throws Exception{
        if("null".equals(data)){
            data="";
        }else{
          data = BaseUtil.str2TableField(data);
        }
        otable.getJSONObject("_v").put(en,data);
    }
    public void func_show_tablefield(final Activity swin, ViewDataBinding binding, final  ObjListItem dat) throws Exception {
        ObjFsShowTablefieldBinding  mybinding = (ObjFsShowTablefieldBinding) binding;

    }
    public void func_edit_tablefield(final Activity swin, ViewDataBinding binding, final  ObjListItem dat) throws Exception {
        final ObjFsEditTablefieldBinding  mybinding = (ObjFsEditTablefieldBinding) binding;

        mybinding.tablefield.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mybinding.bi.setVisibility(View.GONE);
                }else {
                    if (mybinding.tablefield.getText().toString().length() == 0) {
                        mybinding.bi.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        if (mybinding.tablefield.getText().toString().length() > 0) {
            mybinding.bi.setVisibility(View.GONE);
        }
    }

////////////////////////////////////////////////////////////////
    //提示语翻译
    private void parseFSV(Activity swin, ObjListItem dat, TextView te) {
        ///至少 有 一个 | 符号
        if(dat.getD().optString("fsv").length()>0 && dat.getD().optString("fsv").indexOf("|")!=-1){

            // "|Name" gives hint "Name"; every "|" is removed, not only the first one.
            if(dat.getD().optString("fsv").startsWith("|")){
                ///第1位 是|符号，取后边的字符
                te.setHint(dat.getD().optString("fsv").replace("|", ""));
            }else {
                // For "20|Name" only the text after the first "|" becomes the hint, and a TextView
                // gets no length limit.
                String[] fsv = dat.getD().optString("fsv").split("\\|");
                te.setHint(fsv[1]);
            }
        }
    }

    //提示语翻译
//没| 符号表示长度
    private void parseFSV(Activity swin, ObjListItem dat, EditText te) {
        if(dat.getD().optString("fsv").length()>0 ){
            // With a "|", fsv is "maxlen|hint", so "20|Name" gives hint "Name" and a 20-character
            // limit. A leading "|" gives only a hint, without a limit.
            if(dat.getD().optString("fsv").indexOf("|")!=-1) {

                if (dat.getD().optString("fsv").startsWith("|")) {
                    ///第1位 是|符号，取后边的字符
                    te.setHint(dat.getD().optString("fsv").replace("|", ""));
                } else {
                    String[] fsv = dat.getD().optString("fsv").split("\\|");
                    te.setHint(fsv[1]);

                    try {
                        editTextoverlengthListener(swin,dat,te, Integer.parseInt(fsv[0]));
                    }catch (Exception ex){  df.logException(ex, false);}
                }
            }else {
                try {
                    // Without a "|", the whole fsv is the length, so "20" means a 20-character
                    // limit. optInt gives 0 for non-numeric text.
                    editTextoverlengthListener(swin, dat, te, dat.getD().optInt("fsv"));
                } catch (Exception ex) {
                    df.logException(ex, false);
                }
            }
        }
    }







////////////////////////////////////////////////////////////////////////////////////
    //编辑部门时，不能编辑 tab \r \n
    public void func_edit_bumenmingcheng(final Activity swin, ViewDataBinding binding, final  ObjListItem dat) throws Exception {
        final ObjFsEditBumenmingchengBinding  mybinding = (ObjFsEditBumenmingchengBinding) binding;


        editTextoverlengthListener(swin,dat,mybinding.bumenmingcheng, dat.getD().optInt("fsv"));

        // The filter strips tab, CR and LF from every insertion, including pasted text, so the
        // name stays on one line.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return source.toString().replaceAll("\t|\r|\n","");

            }
        };
        // setFilters replaces the view's whole filter array with this single filter.
        mybinding.bumenmingcheng.setFilters(new InputFilter[] { filter });

        mybinding.bumenmingcheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Every keystroke writes the current text straight into the record field.
                    DsClass.getInst().SetFieldVal(dat.getD().getString("_id"), dat.getD().getString("en"), s.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mybinding.bumenmingcheng.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mybinding.bi.setVisibility(View.GONE);
                }else {
                    if (mybinding.bumenmingcheng.getText().toString().length() == 0) {
                        mybinding.bi.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        if (mybinding.bumenmingcheng.getText().toString().length() > 0) {
            mybinding.bi.setVisibility(View.GONE);
        }
    }



/////////////////////////////////////////////////////////////////////
    private void func_make_state(JSONObject otable,String en, String fs,String data) throws Exception{

        if ("".equals(data)) {
            otable.getJSONObject("_v").put(en, data);
            return;
        }

        String ret=fs;
        // An fs without ":" is not yet a choice list and is first passed through initFsv.
        if(ret.indexOf(":")==-1){
            ret=initFsv(ret);
        }
        //选项以;分隔，每项为 值:名称，名称可带 | 及 * # 标记
        String[] choicelist = ret.split(";");
        String ss ="";
        for(String a:choicelist){
            String[] vl=a.split(":");
            if(vl[0].equals(data)){
                if(vl.length==2){
                    ss=vl[1];
                    String[] fsv = ss.split("\\|");
                    if(fsv.length==2){
                        ss=fsv[0];
                    }
                    // The "*" default marker and the "#" marker are display flags and are removed
                    // from the name.
                    ss=ss.replace("*","");
                    ss=ss.replace("#","");

                }
                break;
            }
        }
        otable.getJSONObject("_v").put(en, ss);
    }

    public void func_edit_state(final Activity swin, ViewDataBinding binding, final  ObjListItem dat) throws Exception {
        final ObjFsEditStateBinding  mybinding = (ObjFsEditStateBinding) binding;
        String fsv=dat.getD().optString("fsv");
        String[] choicelist =fsv.split(";");

        /////取数字状态值，显示对应名称
        JSONObject tOObj=DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().getString("_id"));
        String sShow;
        // The edited copy "_u" wins over the stored "_d" when it exists.
        if(tOObj.has("_u"))
            sShow=tOObj.getJSONObject("_u").getString("state");
        else
     sShow=tOObj.getJSONObject("_d").getString("state");

        // state is 1-based into the fsv choices, so "2" shows the name of the second entry. The
        // name is shown as written, with any "|", "*" or "#" still in it. Zero or below shows
        // empty text.
        if(Integer.parseInt(sShow)>=1)
            mybinding.shuzishuru.setText(choicelist[Integer.parseInt(sShow) - 1].split(":")[1]);

        else
            mybinding.shuzishuru.setText("");

        editTextChangedListener(dat,mybinding.shuzishuru);

        mybinding.shuzishuru.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mybinding.bi.setVisibility(View.GONE);
                }else {
                    if ( mybinding.shuzishuru.getText().toString().length() == 0) {
                        mybinding.bi.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        if ( mybinding.shuzishuru.getText().toString().length()>0) {
            mybinding.bi.setVisibility(View.GONE);
        }

    }

    /////////////////国家///////////////////////////////////////////////////////////
    private void func_make_country(JSONObject otable,String en, String fs,String data) throws Exception{
        if ("".equals(data)) {
            otable.getJSONObject("_v").put(en, data);
            return;
        }

        String ret=fs;
        if(ret.indexOf(":")==-1){
            ret=initFsv(ret);
        }
        //选项以;分隔，每项为 值:名称，名称可带 | 及 * # 标记
        String[] choicelist = ret.split(";");
        String ss ="";
        for(String a:choicelist){
            String[] vl=a.split(":");
            if(vl[0].equals(data)){
                if(vl.length==2){
                    ss=vl[1];
                    String[] fsv = ss.split("\\|");
                    if(fsv.length==2){
                        ss=fsv[0];
                    }
                    ss=ss.replace("*","");
                    ss=ss.replace("#","");

                }
                break;
            }
        }
        otable.getJSONObject("_v").put(en, ss);
    }

    public void func_edit_country(final Activity swin, ViewDataBinding binding, final  ObjListItem dat) throws Exception {
        final ObjFsEditCountryBinding  mybinding = (ObjFsEditCountryBinding) binding;
        editTextChangedListener(dat,mybinding.shuzishuru);

        mybinding.shuzishuru.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mybinding.bi.setVisibility(View.GONE);
                }else {
                    if ( mybinding.shuzishuru.getText().toString().length() == 0) {
                        mybinding.bi.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        if ( mybinding.shuzishuru.getText().toString().length()>0) {
            mybinding.bi.setVisibility(View.GONE);
        }
    }

    //初始化数字状态默认值
    //带*的选项为默认值
    public void func_init_数字状态(JSONObject otable,String en, String fs) throws Exception{
      // Every choice containing "*" is written in order, so with several marked choices the last
      // one becomes the default in "_u".
      if( fs.indexOf("*")!=-1){
          String[] ChoiceInfo = fs.split(";");
          for(int i=0;i< ChoiceInfo.length;i++){
             if( ChoiceInfo[i].indexOf("*")!=-1){
                 otable.optJSONObject("_u").put(en, ChoiceInfo[i].split(":")[0]);
             }
          }
      }
    }

    //数字状态
    public void func_make_shuzizhuangtai(JSONObject otable,String en, String fs,String data) throws Exception{

        if("".equals(data)){
            otable.getJSONObject("_v").put(en,data);
            return;
        }

        String ret=fs;
        if(ret.indexOf(":")==-1){
            ret=initFsv(ret);
        }
        //选项以;分隔，每项为 值:名称，名称可带 | 及 * # 标记
        String[] ChoiceInfo = ret.split(";");
        String ss ="";
        for(String a:ChoiceInfo){
            // Entries without a ":" after the first character, such as "" or ":x", are skipped and
            // cannot match.
            if(a.indexOf(":")>0){

                String[] vl=a.split(":");
        if(vl[0].equals(data)){
            if(vl.length==2){
               ss=vl[1];
                String[] fsv = ss.split("\\|");
        if(fsv.length==2){
            ss=fsv[0];
        }
        ss=ss.replace("*","");
        ss=ss.replace("#","");

    }
           break;
        }}
    }
        otable.getJSONObject("_v").put(en, ss);
    }
}
