/*
 * Handles approval records whose form depends on a numeric kind. BeforeView picks the field list
 * for a record's kind and writes it into the shared dt_oa_approve definition in
 * DsClass.getInst().d, together with per-kind field settings and the required-field list.
 * MakeViewCode reads that definition's view entry, so it shows whatever list the last BeforeView
 * call stored. It then adds the confirm field, a record header, one timeline row per cfm_log entry
 * and attachments. GetList_O colours rows by confirm state, and the add button asks for a kind
 * before opening a new record's edit page.
 */
package com.pelsazo.ds.db;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class op_oa_approve extends db_base{

    @Override
    public void init(Activity swin) {
        super.init(swin);
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) {
        this.lve=lve;

        String lst = "";
        String id = pjson.optString("_id");


        try {

            // A missing level makes optJSONObject return null and the next call throw. The
            // exception is caught, so the warning and listed fields are skipped but the rows below
            // are still added.
            lst  = DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_oa_approve").optJSONObject("def").optString("view");

            AddWarning(id);

            addAllFieldView(lst);  ///固定用法


        } catch (Exception e) {
            e.printStackTrace();
        }

        AddFieldView("confirm");

        AddBindObj("0icon_text", "icon=daishenpi;text=审批记录;text_size=m;icon_size=b", "", "", "");

        try {



            JSONArray np = DsClass.getInst().SafeGetJsonArray( "ds,"+id+",_d,cfm_log");

            for (int ii = 0; ii < np.length(); ii++) {



                JSONObject obj1 = new JSONObject();
                // Each cfm_log entry is an array: its first item becomes first_line, and its
                // second becomes second_line with literal backslash-n and backslash-r turned into
                // real breaks, so it shows on separate lines. An entry that is not an array throws
                // and ends the loop.
                obj1.put("first_line",np.optJSONArray(ii).optString(0));
                obj1.put("second_line",np.optJSONArray(ii).optString(1).replace("\\n","\n").replace("\\r","\r"));
                this.lve.add(new ObjListItem("0timeline", false, obj1, "", "",""));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        AddAppendixAndPicView();


    }

    @Override
    public void BeforeView(String fullID) throws Exception {
        int kd = 0;

        // fullID is split on "|" and its second part parsed. For "x|12" the kind comes from
        // getds_d, and for "x|0" or "x|-3" from getds_u. A missing or non-numeric part throws out
        // of this method.
        if(Integer.parseInt(fullID.split("\\|")[1])>0){
            kd=DsClass.getInst().getds_d(fullID).optInt("kind");

        }else {
            kd=DsClass.getInst().getds_u(fullID).optInt("kind");
        }

        JSONObject oa_fields = null;
        try {
            oa_fields  = DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_oa_approve").optJSONObject("def").optJSONObject("oa_fields");

        } catch (Exception e) {
            e.printStackTrace();
        }

        String view;

        // There are three cases. A kind listed in oa_fields uses its app_edit list alone. Kind -1
        // uses edit.e-1, and any other kind uses edit.e0 plus its extension fields; both of these
        // are followed by edit.qita.
        if(oa_fields!=null &&oa_fields.has("" + kd)) {
             view = oa_fields.optJSONObject("" + kd).optString("app_edit");
        }else{

            if(kd==-1){

                view=DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_oa_approve").optJSONObject("def").optJSONObject("edit").optString("e-1");

            }else{
                view=DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_oa_approve").optJSONObject("def").optJSONObject("edit").optString("e0");

                //动态获取字段
                boolean nameFsvSet = false;
                try {

                    JSONObject df = DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_oa_approve").optJSONObject("def").optJSONObject("ext").optJSONObject("ext_field");
                    JSONObject dbkd = df.optJSONObject("kind");
                    JSONObject dbcn = df.optJSONObject("dbcn");
                    JSONObject dbfs = df.optJSONObject("dbfs");
                    JSONObject dbfsv = df.optJSONObject("dbfsv");
                    JSONArray na = dbkd.names();
                    String tempStr1 = "";
                // For each extension field whose kind number equals kd, its fs entry gets cn, fs
                // and fsv from the matching ext_field maps, and its name is collected. With kind
                // {"a":5,"b":3} and kd 5, the view gains "审批表单字段:a,;". A field with no fs entry
                // throws, which ends the loop and skips that addition.
                for (int i = 0; i < na.length(); i++) {
 {
                        if (dbkd.optInt(na.optString(i)) == kd) {
                            tempStr1 += na.optString(i) + ",";
                            DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_oa_approve").optJSONObject("fs").optJSONObject(na.optString(i))
                                    .put("cn", dbcn.optString(na.optString(i)))
                                    .put("fs", dbfs.optString(na.optString(i)))
                                    .put("fsv", dbfsv.optString(na.optString(i)));
                            nameFsvSet |= na.optString(i).equals("name");

                        }
                    }
                }
                if(tempStr1.length()>0){
                    view+=("审批表单字段:"+tempStr1).concat(";");
                }



                } catch (Exception e) {
                    e.printStackTrace();
                }

                // kd is appended to the fsv the ext field "name" was just given (its kind's list, e.g. 审批资源5);
                // a kind with a form of its own (oa_fields) keeps name's fsv, a length.
                if (nameFsvSet) {
                DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_oa_approve").optJSONObject("fs").optJSONObject("name")
                        .put("fsv", DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_oa_approve").optJSONObject("fs").optJSONObject("name").optString("fsv")+kd);
                }
            }

            view+=DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_oa_approve").optJSONObject("def").optJSONObject("edit").optString("qita");
        }

        // The chosen list is written to both edit.e1 and def.view of the shared definition, where
        // it stays until the next call overwrites it.
        DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_oa_approve").optJSONObject("def").optJSONObject("edit").put("e1", view);
        DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_oa_approve").optJSONObject("def").put("view", view);


        try {
            JSONObject oa_nonull = DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_oa_approve").optJSONObject("def").optJSONObject("oa_nonull");
            // optString gives "null" for an explicit JSON null, which leaves dbnull unchanged, and
            // "" for a kind with no entry, which is written. A missing oa_nonull throws and is
            // only printed.
            if(!oa_nonull.optString(""+kd).equals("null")) {
                DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_oa_approve").put("dbnull",oa_nonull.optString(""+kd));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public JSONObject GetList_O(String id) {

        JSONObject O = new JSONObject();
        //state flag
        try {
            JSONObject jo = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id);
            JSONObject d = jo.getJSONObject("_d");

            // Confirm values "1" to "4" map to grey, green, red and blue; any other value,
            // including an absent one read as "", falls back to grey. If the record or its _d is
            // missing, O comes back without stc1.
            switch(d.optString("confirm")){
                case "1":
                    O.put("stc1", "rectangle_grey");
                    break;
                case "2":
                    O.put("stc1", "rectangle_green");
                    break;
                case "3":
                    O.put("stc1","rectangle_red");
                    break;
                case "4":
                    O.put("stc1","rectangle_blue");
                    break;

                default:
                    O.put("stc1", "rectangle_grey");



            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return O;
    }





    @Override
    public void addXmListAddIcon(ListToolbarView bar, final String dt) {


        bar.addIcon("add", new Func0() {//新增按钮
            public void run() throws Exception {


                String st = DsClass.getInst().d.optJSONObject("p").optJSONObject("nlt").optJSONObject("nlt").optString("自定义表单-类型");
                final JSONArray na = new JSONArray();
                // The type list is ";"-separated "code:label" pairs. Labels starting with "#" are
                // left out and "*" is stripped from shown labels, so "1:Leave*;2:#Old" offers only
                // "Leave", with code 1. An entry without ":" throws out of run.
                String[] temp=st.split(";");
                for (int p = 0;p<temp.length;p++){
                    if(temp[p].split(":")[1].startsWith("#")){

                    }else{
                        na.put(temp[p]);
                    }
                }



                String[] logos = new String[na.length()];

                for (int i = 0; i < na.length(); i++) {
                    logos[i] = na.getString(i).split(":")[1].replace("*", "");
                }
                android.app.AlertDialog.Builder builder3 = new android.app.AlertDialog.Builder(swin, AlertDialog.THEME_HOLO_LIGHT);
                builder3.setItems(logos, new DialogInterface.OnClickListener() {



                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            // which indexes na in the same order as logos, so the chosen entry's
                            // code becomes the new record's kind default. dismiss is skipped when
                            // a step throws.
                            String insID = DsClass.getInst().GetInsID(dt);
                            DsClass.getInst().setFieldDefaultVal(insID, "kind", na.getString(which).split(":")[0]);

                            PageManage.edit.go(swin, "_id=" + insID + "&pagename=" + pp.getPagename() + "&param=" + pp.getParam() + "&mk=list&issync=1");

                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
                android.app.AlertDialog ad3 = builder3.create();

                ad3.show();//显示这个Dialog


            }
        });


    }


}
