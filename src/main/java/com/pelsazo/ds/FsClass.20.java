package com.pelsazo.ds;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.databinding.ObjFsEditLikesuggestBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowBzzxrzBinding;

import io.noties.markwon.Markwon;
import io.noties.markwon.ext.tables.TablePlugin;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings({"unused", "ResultOfMethodCallIgnored", "SuspiciousMethodCalls", "MismatchedQueryAndUpdateOfCollection"})
public class FsClass {
    // 建立流程步骤临时表，填入步骤数据和可编辑字段，然后打开流程编辑页
    private void createTempTable2(Activity activity, JSONObject txcfgb, int step, String id) {
        String dbn;
        dbn = txcfgb.optString("db_name");
        // The internal name "liuchengbuzhou" must stay equal to the suffix of the
        // "dt_liuchengbuzhou" definition key written further down, or the layout strings land on a
        // different table.
        TempTableClass ttc2 = new TempTableClass("流程步骤", "liuchengbuzhou");
        ttc2.addField("步骤", "wf_step", "", "");
        ttc2.addField("步骤名称", "wf_step_name", "", "");
        ttc2.addField("完成期限", "wf_end_date", "", "");
        ttc2.addField("可执行人", "wf_who", "人员多选", "");
        ttc2.addField("操作备注", "wf_memo", "", "");
        ttc2.addField("步骤ID", "id", "", "");
        JSONObject dbf = new JSONObject();
        try {
            // The field definitions of the source table are read here. If any level of the path is
            // missing, the exception is only printed, and dbf stays an empty object.
            dbf = DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" + dbn).optJSONObject("fs");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The configuration must carry act_set with a fields array, or this line throws. Every
        // listed name also needs an entry in dbf, because a missing entry makes dfs null in the
        // loops below.
        JSONArray actset_names = txcfgb.optJSONObject("act_set").optJSONArray("fields");
        String mg = "";
        for (int i = 0; i < actset_names.length(); i++) {
            JSONObject dfs = dbf.optJSONObject(actset_names.optString(i));
            ttc2.addField(dfs.optString("cn"), actset_names.optString(i), dfs.optString("fs"), dfs.optString("fsv"));
            // mg joins the action field names with a trailing comma. For example, ["a","b"] gives
            // "a,b,", which is spliced into the edit layout below.
            mg += actset_names.optString(i) + ",";
        }
        // Values are only written after insert, against the id it returns. Every later SetFieldVal
        // call targets that id.
        String tempid = ttc2.insert();
        // A failed write is ignored, so the edit page still opens with the field left blank.
        try {
            DsClass.getInst().SetFieldVal(tempid, "wf_step", txcfgb.optString("step"));
            DsClass.getInst().SetFieldVal(tempid, "wf_step_name", txcfgb.optString("name"));
            DsClass.getInst().SetFieldVal(tempid, "wf_end_date", txcfgb.optString("end_date"));
            DsClass.getInst().SetFieldVal(tempid, "wf_who", txcfgb.optString("who"));
            DsClass.getInst().SetFieldVal(tempid, "id", id);
        } catch (Exception ignored) {
        }
        // Entries of txcfgb.fields are matched to action fields by display name (dfs.cn against
        // f_cn), not by field name. fields must be present whenever act_set.fields is non-empty,
        // because fi.length() is called inside the loop.
        JSONArray fi = txcfgb.optJSONArray("fields");
        for (int i = 0; i < actset_names.length(); i++) {
            JSONObject dfs = dbf.optJSONObject(actset_names.optString(i));
            ttc2.addField(dfs.optString("cn"), actset_names.optString(i), dfs.optString("fs"), dfs.optString("fsv"));
            for (int ii = 0; ii < fi.length(); ii++) {
                JSONObject sg = fi.optJSONObject(ii);
                // When several entries share one display name, each match overwrites the previous
                // one, so the last entry's f_edit value is the one kept.
                if (dfs.optString("cn").equals(sg.optString("f_cn"))) {
                    try {
                        DsClass.getInst().SetFieldVal(tempid, actset_names.optString(i), fi.optJSONObject(ii).optString("f_edit"));
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        // This is the layout format: "label:field,field,...", with groups separated by ";". With
        // mg = "a,b," it reads
        // "步骤参数:wf_step,wf_step_name,wf_end_date,wf_who;操作:a,b,;步骤备注:wf_memo".
        String be = "步骤参数:wf_step,wf_step_name,wf_end_date,wf_who;操作:" + mg + ";步骤备注:wf_memo";
        try {
            // This overwrites the shared definition of the step table under "e1". Each call
            // replaces the layout left by the previous one. Both definition writes happen before
            // the page is opened at the end.
            DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" + "liuchengbuzhou").optJSONObject("def").optJSONObject("edit").put("e1", be);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // can_edit maps field names to flags. It must exist and be non-empty, since
        // JSONObject.names() returns null for an empty object and the loop would then throw.
        JSONObject caneedj = txcfgb.optJSONObject("act_set").optJSONObject("can_edit");
        String can_show = "";
        JSONArray caneed_names = caneedj.names();
        // The show list always starts with the four fixed step fields. wf_memo and id are not part
        // of it.
        can_show = "wf_step,wf_step_name,wf_end_date,wf_who,";
        for (int i = 0; i < caneed_names.length(); i++) {
            // Only a flag equal to 1 adds the field; optInt also accepts the string "1". For
            // example, {"a":1,"b":0} gives "wf_step,wf_step_name,wf_end_date,wf_who,a,".
            if (caneedj.optInt(caneed_names.optString(i)) == 1) {
                can_show += caneed_names.optString(i) + ",";
            }
        }
        try {
            DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" + "liuchengbuzhou").optJSONObject("def").optJSONObject("edit").put("sh", can_show);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The query string has the form "_id=<tempid>&workflow_exec_step=<step>". With step 2
            // it ends in "&workflow_exec_step=2". A failure to open the page is only printed.
            PageManage.editworkflow.go(activity, "_id=" + tempid + "&workflow_exec_step=" + step);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Renders the step execution log. "logs" must hold a JSON array string. An absent or empty
    // value makes the JSONArray constructor throw to the caller.
    public void func_show_bzzxrz(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
        ObjFsShowBzzxrzBinding rxb = (ObjFsShowBzzxrzBinding) inflate;
        JSONArray jot = new JSONArray(item.getD().optString("logs"));
        String dshi = "";
        for (int i = 0; i < jot.length(); i++) {
            JSONObject jon = jot.optJSONObject(i);
            // t is in seconds and is scaled to milliseconds for formatting, so t = 1700000000
            // becomes 1700000000000. who is looked up in p.pr.pr, and an unknown key yields an
            // empty string.
            dshi += BaseUtil.getFormatTimess(jon.optLong("t") * 1000) + "  " +
                    DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("pr").optString(jon.optString("who"))
                    + jon.optString("act");
        }
        rxb.bzzxrz.setText(dshi);
        final Markwon markwon = Markwon.builder(activity)
                .usePlugin(TablePlugin.create(activity))
                .build();
        // The Markwon output replaces the plain text set just above. Tables in the log text are
        // rendered through TablePlugin.
        markwon.setMarkdown(rxb.bzzxrz, dshi);
    }

    // Binds an autocomplete field to the record named by "_id" and the field named by "en". Both
    // typing and picking a suggestion write the value back.
    public void func_edit_likesuggest(Activity activity, ViewDataBinding con, final ObjListItem item) throws Exception {
        final ObjFsEditLikesuggestBinding rqb = (ObjFsEditLikesuggestBinding) con;
        try {
            // The initial text comes from the stored record. Any failure while reading it leaves
            // the field empty.
            rqb.likesuggest.setText(DsClass.getInst().getds_u(item.getD().optString("_id")).optString(item.getD().optString("en")));
        } catch (Exception ignored) {
        }
        // The drop-down is offset 15 pixels below the field.
        rqb.likesuggest.setDropDownVerticalOffset(15);
        rqb.likesuggest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String zc = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // The write comes before the completion check. That way, text put in by
                    // picking a suggestion is stored as well as typed text.
                    DsClass.getInst().SetFieldVal(item.getD().optString("_id"), item.getD().optString("en"), editable.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 如果正在执行完成操作，则不处理文本改变事件
                if (rqb.likesuggest.isPerformingCompletion()) {
                    return;
                }
                // Suggestions are only queried for non-empty text. Clearing the field sends no
                // request.
                if (editable.length() > 0) {
                    // 输入框有文本时查询并显示下拉菜单
                    apiDS.funLikeSuggest("match", new JSONArray()
                            .put(item.getD().optString("_id").split("\\|")[0])
                            .put(editable.toString())
                            .put(5)
                    ).hideHodianPro().ok(jsonObject -> {
                        // 处理查询成功的结果
                        if (jsonObject.optInt("ok") == 1) {
                            // The adapter and drop-down are touched only on the UI thread,
                            // whichever thread runs the callback.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A response with ok == 1 must carry a data array; a missing
                                    // array throws inside this runnable. Each entry contributes
                                    // its "text" value.
                                    JSONArray ja = jsonObject.optJSONArray("data");
                                    List<String> listt = new ArrayList<>();
                                    for (int l = 0; l < ja.length(); l++) {
                                        listt.add(ja.optJSONObject(l).optString("text"));
                                    }
                                    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, listt);
                                    // Each response replaces the whole adapter. The list always
                                    // shows the latest reply to arrive.
                                    rqb.likesuggest.setAdapter(adapter);
                                    rqb.likesuggest.showDropDown();
                                }
                            });
                        }
                        // The callback is a Kotlin Function1 returning Unit, so returning null
                        // satisfies the Java signature.
                        return null;
                    });
                }
            }
        });

        // 设置下拉选项点击事件
        rqb.likesuggest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Picking an item stores the chosen text directly. The text change from the
                    // completion has already been written by afterTextChanged, so the same value
                    // is written twice.
                    DsClass.getInst().SetFieldVal(item.getD().optString("_id"), item.getD().optString("en"), parent.getItemAtPosition(position).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void func_make_dingweixuanze(JSONObject txcfgb, String id, String dbn, String cn) {

    }


    private void func_make_yewuxuanxiang(JSONObject txcfgb, String id, String dbn, String cn) {

    }



    public void func_show_yewuxuanxiang(Activity activity, ViewDataBinding inflate, ObjListItem item) {
    }



    public void func_edit_glad_news_dzhf(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_edit_glad_news_pic(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_edit_shijianchuoriqi(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_edit_xiangguanshujuxianshi(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_edit_yishenpiheji(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_make_createproductmingxi(JSONObject txcfgb, String id, String cn, String de) throws Exception {
    }

    public void func_make_fujianxianshi(JSONObject txcfgb, String id, String dbn, String cn) throws Exception {
    }




    public void func_notedit_danxuan(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_dbzjine(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_duobizhongcelue(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_duoxiangshuru(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_erjiguanlian(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_fujianxianshi(final Activity activity, ViewDataBinding inflate, final ObjListItem item) throws Exception {
    }

    public void func_notedit_icondanxuan(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_kehuduoxuan(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_kehuxuanzhenew(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_liuchengbuzhouzhixingzhubiao(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_notified_person(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_process_step_exec_id(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_renyuandanxuan(final Activity activity, ViewDataBinding inflate, final ObjListItem item) throws Exception {
    }

    public void func_notedit_renyuanduoxuan(final Activity activity, ViewDataBinding inflate, final ObjListItem item) throws Exception {
    }

    public void func_notedit_riqishuru(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_rydxdh(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_sfa_action(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_sfa_con_ids(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_shijianchuoriqi(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_shoujihao(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_shujukuguanlian(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_shuzishuru(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_shuzizhuangtai(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_sldw(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_tablefield(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_textvoiceinput(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_xiangmujihuiguanlian(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_xuanzecangku(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_xuanzezhuangtai(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_show_anniuduoxuan(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_baifenbi(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_bumenmingcheng(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_button(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_changyongyu(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_chengshixuanze(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_country(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_createproductmingxi(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_danxuan(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_dbzjine(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_duojifenlei(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_email(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_erjiduoxuan(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_fsloading(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_fujianxianshi(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_icondanxuan(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_iconduoxuan(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_jine(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_kaiguan(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_kehuduoxuan(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_kehuxuanzhenew(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_kuaijieriqi(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_kuaijieshijian(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_kuaijieshuru(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_kuwei(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_libouttable(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_libouttable_edit(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_multiprice(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_notified_person(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_phonecontacts(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_price(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_process_step_exec_id(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_redgreen(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_renyuandanxuan(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_renyuanduoxuan(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_riqiheshijian(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_riqishijian(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_riqishuru(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_selectproduct(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_sfa_action(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_sfa_con_ids(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_shangjilianxiren(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_shijian(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_shijianchuoriqi(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_shouhuoren(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_shuzizhuangtai(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_sldw(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_state(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_szztduoxuan(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_textvoiceedit(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_textvoiceinput(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_url(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_xiangmujihuiguanlian(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_xuanbumen(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_xuanzecangku(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_xuanzezhuangtai(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_ywtz_zdysz(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_zhuguan(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_zhuli(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }


}
