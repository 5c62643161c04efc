package com.pelsazo.ds;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.SimpleAdapter;
import android.widget.Toast;
import com.google.gson.Gson;
import com.pelsazo.ds.activity.xingdonghui.net.OKHttpMgr;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ObjFsEditGongshangchaBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditNextStepBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditTodolistBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowBzmcBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowLiucheng2Binding;
import com.pelsazo.hyquick.databinding.ObjGjcxXuankehuSearcheditBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import rxaa.df.ListViewEx;
import rxaa.df.df;

public class FsClass {

    /**
     * Wires the 工商查 field. Its side button opens a search dialog, and picking a result fills the
     * field and stores the value.
     */
    public void func_edit_gongshangcha(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        final ObjFsEditGongshangchaBinding ui = (ObjFsEditGongshangchaBinding) binding;
        // When the session flag is 1, typing is disabled and the value can only come from the
        // lookup dialog.
        if(BaseUtil.getInt_Session_property("tyc_cu_name")==1) {
            ui.gongshangcha.setEnabled(false);
            ui.gongshangcha.setHint("禁止输入,点击右侧选择");
        }

        editTextChangedListener(dat, ui.gongshangcha);
        ui.txGongshangcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shared by the search callbacks and the item click. It is cleared and refilled on
                // each successful search, so a clicked position indexes the same list the adapter
                // was built from.
                List<Map<String, String>> list_data = new ArrayList<>();

                String str = "";
                // Only non-blank text pre-fills the dialog and triggers the automatic search
                // below. The untrimmed text is what gets sent.
                if (ui.gongshangcha.getText().toString().trim().length() > 0) {
                    str = ui.gongshangcha.getText().toString();
                }

                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(swin);
                builder.setTitle("工商查");
                ObjGjcxXuankehuSearcheditBinding ui_dialog = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "obj_gjcx_xuankehu_searchedit", "layout")));
                builder.setView(ui_dialog.getRoot());
                builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        return;
                    }
                });

                // show() returns the dialog, which the item click needs in order to dismiss it
                // after a choice.
                final android.support.v7.app.AlertDialog dialog = builder.show();

                ui_dialog.search.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ui_dialog.searchEdit.getText().toString().trim().length() > 0) {
                            OKHttpMgr.getHttp().getComList(ui_dialog.searchEdit.getText().toString(),
                                    new OKHttpMgr.HttpMgrCall() {
                                        @Override
                                        public void onResponse(boolean succ, String data) {
                                            Log.i("#####", succ + "##" + data);
                                            if (succ) {
                                                Gson gson = new Gson();
                                                JSONObject job;
                                                try {
                                                    job = new JSONObject(data);
                                                    if (job.optInt("error_code") == 0) {
                                                        JSONArray arr = job.optJSONObject("result").optJSONArray("items");
                                                        list_data.clear();
                                                        for (int i = 0; i < arr.length(); i++) {
                                                            JSONObject jobj = arr.getJSONObject(i);
                                                            Map<String, String> map = new HashMap<>();
                                                            // "str" is the two-line display text and "name" is
                                                            // the value written back on selection. For name A,
                                                            // legal person B and capital C the display is
                                                            // "A\n法人：B|注册资本：C".
                                                            map.put("str", jobj.optString("name") + "\n法人：" + jobj.optString("legalPersonName") + "|注册资本：" + jobj.optString("regCapital"));
                                                            map.put("name", jobj.optString("name"));
                                                            list_data.add(map);
                                                        }

                                                        // The adapter is set inside runOnUiThread, because
                                                        // views may only be touched on the main thread.
                                                        swin.runOnUiThread(() -> {
                                                            SimpleAdapter adapter = new SimpleAdapter(swin, list_data,
                                                                    R.layout.searchcustomer_item,
                                                                    new String[]{"str"}, new int[]{R.id.searchcust_tv});
                                                            ui_dialog.searchListview.setAdapter(adapter);
                                                        });

                                                    } else {
                                                        String reason = job.optString("reason");
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                });

                ui_dialog.searchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String value = list_data.get(position).get("name") + "";
                        ui.gongshangcha.setText(value);
                        ui.gongshangcha.setText(value);
                        try {
                            // Persists the chosen name into the field named by "en" of the record
                            // "_id", not just into the text box.
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().optString("en"), value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });

                // Opening the dialog with existing text searches at once, so the user sees matches
                // without pressing search.
                if (str.length() > 0) {
                    ui_dialog.searchEdit.setText(str);
                    OKHttpMgr.getHttp().getComList(str, new OKHttpMgr.HttpMgrCall() {
                        @Override
                        public void onResponse(boolean succ, String data) {
                            Log.i("#####", succ + "##" + data);
                            if (succ) {
                                Gson gson = new Gson();
                                JSONObject job;
                                try {
                                    job = new JSONObject(data);
                                    if (job.optInt("error_code") == 0) {
                                        JSONArray arr = job.optJSONObject("result").optJSONArray("items");
                                        list_data.clear();
                                        for (int i = 0; i < arr.length(); i++) {
                                            JSONObject jobj = arr.getJSONObject(i);
                                            Map<String, String> map = new HashMap<>();
                                            map.put("str", jobj.optString("name") + "\n法人：" + jobj.optString("legalPersonName") + "|注册资本：" + jobj.optString("regCapital"));
                                            map.put("name", jobj.optString("name"));
                                            list_data.add(map);
                                        }

                                        swin.runOnUiThread(() -> {
                                            SimpleAdapter adapter = new SimpleAdapter(swin, list_data,
                                                    R.layout.searchcustomer_item,
                                                    new String[]{"str"}, new int[]{R.id.searchcust_tv});
                                            ui_dialog.searchListview.setAdapter(adapter);
                                        });

                                    } else {
                                        // Only this automatic search shows the server's reason as
                                        // a toast.
                                        String reason = job.optString("reason");
                                        Toast.makeText(swin, reason, Toast.LENGTH_LONG).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }

            }
        });

    }

    public void  func_show_liucheng_2( Activity swin, ViewDataBinding binding, ObjListItem dat ) throws Exception {
        ObjFsShowLiucheng2Binding ui = (ObjFsShowLiucheng2Binding)binding;
        ui.qiyongliucheng.setOnClickListener(new FsClass$149( this, dat, swin ));
        JSONObject d = DsClass.getInst().getds_i( dat.getD().optString("_id",""));
        ListViewEx<ObjListItem> lv_main = ListItemView.toList(ui.liuchenglayout);
        // Each workflow entry carries its data under "nr". Status, name and end date are copied
        // into a fresh row object.
        JSONArray arr = d.optJSONArray("workflow");
        for(int i=0;i<arr.length();i++){
            JSONObject job = new JSONObject();
            job.put("status",arr.getJSONObject(i).optJSONObject("nr").optString("status"));
            job.put("name",arr.getJSONObject(i).optJSONObject("nr").optString("name"));
            job.put("end_date",arr.getJSONObject(i).optJSONObject("nr").optString("end_date"));
            // step_name is optional. A missing or non-array value leaves the key out, and any
            // error is ignored so the row is still added.
            try{job.put("step_name",arr.getJSONObject(i).optJSONObject("nr").optJSONArray("step_name"));}catch (Exception e){}
            lv_main.add(new ObjListItem("liucheng2_show", false, job, "", "", ""));
        }
    }

    public void  func_edit_todolist( Activity swin, ViewDataBinding binding, ObjListItem dat ) throws Exception {
        ObjFsEditTodolistBinding ui = (ObjFsEditTodolistBinding)binding;
        ListViewEx<ObjListItem> lv_main = ListItemView.toList(ui.todolistlayout);
        JSONObject d = DsClass.getInst().getds_i( dat.getD().optString("_id",""));
        JSONArray arr = d.optJSONArray("todolist");

        for(int i=0;i<arr.length();i++){
            JSONObject job = arr.optJSONObject(i);
            job.put("i",i);
            job.put("_id",dat.getD().optString("_id"));
            lv_main.add(new ObjListItem("todolist_item", false, job, "", "", ""));
        }

    }

    public void  func_edit_next_step( Activity swin, ViewDataBinding binding, ObjListItem dat ) throws Exception {

        ObjFsEditNextStepBinding ui = (ObjFsEditNextStepBinding)binding;
        JSONObject d = DsClass.getInst().getds_i( dat.getD().optString("_id",""));
        JSONArray arr = d.optJSONArray("next_step");
        // next_step must hold at least two entries. Only the first two are shown, index 0 on
        // radiobtn0 and index 1 on radiobtn1, with "text" as the label and "value" as the stored
        // value.
        ui.radiobtn0.setText(arr.optJSONObject(0).optString("text"));
        ui.radiobtn1.setText(arr.optJSONObject(1).optString("text"));

        ui.radiobtn0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The unchecked callback is ignored, so only a selection writes next_step.
                if(isChecked) {
                    try {
                           DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),"next_step",arr.optJSONObject(0).optString("value"));
                    } catch (Exception e) {
                            e.printStackTrace();
                    }
                        }
                     }
         });

        ui.radiobtn1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    try {
                        DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),"next_step",arr.optJSONObject(1).optString("value"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

     }


    public void func_show_bzmc(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        ObjFsShowBzmcBinding ui = (ObjFsShowBzmcBinding)binding;
        ui.bzmc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try{
                    PagePara p =  DsClass.getActPara(swin);
                    // Runs before the step is loaded. A failure here is only logged and does not
                    // stop the step request.
                    DsClass.getInst().DelPageLastdl( p.getPagename(),p.getParam());
                } catch (Exception e) {
                    e.printStackTrace();
                }

               // The id is expected to look like "<prefix>|<stepExecId>", and the part after the
               // first "|" is the step exec id, e.g. "abc|42|x" gives "42". The bar is escaped
               // because split takes a regex. An id with no "|" throws here, before any request is
               // made.
               String workflow_step_exec_id = dat.getD().optString("_id").split("\\|")[1];
               // Stays -1 only if the lookup throws, and then no case below matches, so the click
               // does nothing more. A record without the key gives 0 from optInt and goes down the
               // step-0 path.
               int workflow_exec_step = -1;
               try {
                   workflow_exec_step = DsClass.getInst().getds_i(dat.getD().optString("_id")).optInt("workflow_exec_step");
               } catch (Exception e) {
                   e.printStackTrace();
               }
               // The loaded step is copied into a final variable so the callbacks below can
               // capture it.
               int final_workflow_exec_step = workflow_exec_step;
               switch (workflow_exec_step){
                   case 0 :
                       apiDS.funworkflow_exec_step0_show(workflow_step_exec_id)
                               .ok(new  Function1<JSONObject,Unit> (){
                                   @Override
                                   public Unit invoke(JSONObject json) {
                                       // ok == 1 means success. Anything else shows the server's
                                       // msg as a toast and opens nothing.
                                       if(json.optInt("ok")==1){
                                           createTempTable0(
                                                   swin,
                                                   json.optJSONArray("next_step"),
                                                   json.optJSONObject("data"),
                                                   final_workflow_exec_step,
                                                   workflow_step_exec_id
                                           );
                                       }else{
                                           Toast.makeText(swin,json.optString("msg"),Toast.LENGTH_LONG).show();
                                       }
                                       return null;
                                   }
                               });
                       break;
                   case 1 :
                       apiDS.funworkflow_exec_step1_show(
                               workflow_step_exec_id
                               )
                               .ok(new  Function1<JSONObject,Unit> (){
                                   @Override
                                   public Unit invoke(JSONObject json) {
                                       if(json.optInt("ok")==1){
                                           createTempTable1(
                                                   swin,
                                                   json.optJSONArray("ret"),
                                                   json.optJSONObject("data"),
                                                   final_workflow_exec_step,
                                                   workflow_step_exec_id
                                           );
                                       }else{
                                           Toast.makeText(swin,json.optString("msg"),Toast.LENGTH_LONG).show();
                                       }
                                       return null;
                                   }
                               });
                       break;
                   case 2 :
                       apiDS.funworkflow_exec_step2_show(
                                       workflow_step_exec_id
                               )
                               .ok(new  Function1<JSONObject,Unit> (){
                                   @Override
                                   public Unit invoke(JSONObject json) {
                                       if(json.optInt("ok")==1){
                                           createTempTable2(
                                                   swin,
                                                   json.optJSONObject("data"),
                                                   final_workflow_exec_step,
                                                   workflow_step_exec_id
                                           );
                                       }else{
                                           Toast.makeText(swin,json.optString("msg"),Toast.LENGTH_LONG).show();
                                       }
                                       return null;
                                   }
                               });
                       break;
               }
            }
        });
    }


    /**
     * Builds a temp record in the liuchengbuzhou table for a step-0 exec: the step fields plus a
     * next-step choice. It then opens the workflow edit page on that record.
     */
    private void createTempTable0(final Activity swin
            , JSONArray next_step_array
            , JSONObject workflow_step_exec
            , int workflow_exec_step
            , String workflow_step_exec_id
    ){
        String db_name = workflow_step_exec.optString("db_name");

        TempTableClass ttc = new TempTableClass("流程步骤","liuchengbuzhou");
        ttc.addField("步骤","wf_step","","");
        ttc.addField("步骤名称","wf_step_name","","");
        ttc.addField("完成期限","wf_end_date","","");
        ttc.addField("可执行人","wf_who","人员多选","");
        ttc.addField("操作备注","wf_memo","","");
        ttc.addField("步骤ID","id","","");
        ttc.addField("选择下一步","next_step","选择下一步","");
        ttc.addField("exec_id","exec_id","","");
        ttc.addField("workflow_id","workflow_id","","");


        String id = ttc.insert();
        try{
            // The array is put straight onto the stored record rather than through SetFieldVal.
            // func_edit_next_step later reads "next_step" from the record by its _id and binds the
            // first two entries.
            JSONObject temp_job = DsClass.getInst().getds_i(id);
            temp_job.put("next_step",next_step_array);
        }catch (Exception e){
            e.printStackTrace();
        }

        //workflow
        try {
            // These share one try with an empty catch, so the first failure skips every later
            // field without a trace. "id" here is the workflow step exec id, not the temp record's
            // own id held in the local variable.
            DsClass.getInst().SetFieldVal(id,"wf_step",workflow_step_exec.optString("step"));
            DsClass.getInst().SetFieldVal(id,"wf_step_name",workflow_step_exec.optString("name"));
            DsClass.getInst().SetFieldVal(id,"wf_end_date",workflow_step_exec.optString("end_date"));
            DsClass.getInst().SetFieldVal(id,"wf_who",workflow_step_exec.optString("who"));
            DsClass.getInst().SetFieldVal(id,"id",workflow_step_exec_id);
            DsClass.getInst().SetFieldVal(id,"exec_id",workflow_step_exec.optString("workflow_exec_id"));
            DsClass.getInst().SetFieldVal(id,"workflow_id",workflow_step_exec.optString("workflow_id"));
        } catch (Exception e) {
        }

        /*edit*/
        try {
            DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" +"liuchengbuzhou").optJSONObject("def").optJSONObject("edit").put ("e1","步骤参数:wf_step,wf_step_name,wf_end_date,wf_who;操作:next_step;步骤备注:wf_memo");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" +"liuchengbuzhou").optJSONObject("def").optJSONObject("edit").put ("sh","wf_step,wf_step_name,wf_end_date,wf_who");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // Builds a query-style parameter, e.g. "_id=T1&workflow_exec_step=0" for record T1 at
            // step 0.
            PageManage.editworkflow.go(swin,"_id="+id+"&workflow_exec_step="+workflow_exec_step);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createTempTable1(final Activity swin
            , JSONArray todolist
            , JSONObject workflow_step_exec
            , int workflow_exec_step
            , String workflow_step_exec_id
    ){
        String db_name = workflow_step_exec.optString("db_name");

        TempTableClass ttc = new TempTableClass("流程步骤","liuchengbuzhou");

        ttc.addField("步骤","wf_step","","");
        ttc.addField("步骤名称","wf_step_name","","");
        ttc.addField("完成期限","wf_end_date","","");
        ttc.addField("可执行人","wf_who","人员多选","");
        ttc.addField("操作备注","wf_memo","","");
        ttc.addField("步骤ID","id","","");
        ttc.addField("todo","todo","","");
        ttc.addField("Todo List","todolist","todolist","");


        String id = ttc.insert();
        try{
            JSONObject temp_job = DsClass.getInst().getds_i(id);
            temp_job.put("todolist",todolist);
        }catch (Exception e){
            e.printStackTrace();
        }

        //workflow
        try {
            DsClass.getInst().SetFieldVal(id,"wf_step",workflow_step_exec.optString("step"));
            DsClass.getInst().SetFieldVal(id,"wf_step_name",workflow_step_exec.optString("name"));
            DsClass.getInst().SetFieldVal(id,"wf_end_date",workflow_step_exec.optString("end_date"));
            DsClass.getInst().SetFieldVal(id,"wf_who",workflow_step_exec.optString("who"));
            DsClass.getInst().SetFieldVal(id,"id",workflow_step_exec_id);
            DsClass.getInst().SetFieldVal(id,"todo",new JSONArray());
        } catch (Exception e) {
        }

        /*edit*/
        try {
            DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" +"liuchengbuzhou").optJSONObject("def").optJSONObject("edit").put ("e1","步骤参数:wf_step,wf_step_name,wf_end_date,wf_who;操作:todolist;步骤备注:wf_memo");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" +"liuchengbuzhou").optJSONObject("def").optJSONObject("edit").put ("sh","wf_step,wf_step_name,wf_end_date,wf_who");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            PageManage.editworkflow.go(swin,"_id="+id+"&workflow_exec_step="+workflow_exec_step);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



}
