/*
 * Drives the list and detail pages of quick templates. MakeViewCode shows four fields of the
 * record named by the page's _id parameter. GetList_O maps a record to list-row keys, deriving a
 * colour and a label from _d.status. addXmListAddIcon adds a button that, given a bwhere parameter
 * of the form 1|<type>, fetches a template from the server and opens the edit page prefilled with
 * it.
 */
package com.pelsazo.ds.db;

import android.app.Activity;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import java.net.URLEncoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class op_quick_template extends db_base {

    @Override
    public void init(Activity swin) {
        super.init(swin);
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) {
        this.lve = lve;

        final JSONObject pjson = DsClass.getActParamJson(swin);

        // A missing _id throws before any field is added, so the page then shows none of the four
        // fields.
        try{
            AddWarning(pjson.getString("_id"));
            AddFieldView("type");
            AddFieldView("title");
            AddFieldView("template");
            AddFieldView("status");
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public JSONObject GetList_O(String _id) {
        // row1 is returned even when the lookup fails, so a missing record yields an empty row
        // rather than an exception.
        JSONObject row1= new JSONObject();
        try {
            JSONObject base_d= DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_d");
            JSONObject base=DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_v");
            row1.put("t1",base.optString("title"));
            row1.put("t2",base.optString("type"));
            row1.put("d1",base.optString("moddate"));
            // Status is read from _d, not _v: "0" shows as red 不启用, "1" as green 启用, and any other
            // value, including a missing one, as blue 临时.
            if(base_d.optString("status").equals("0")){
                row1.put("stc1","rectangle_red");
                row1.put("st1","不启用");
            }else if(base_d.optString("status").equals("1")){
                row1.put("stc1","rectangle_green");
                row1.put("st1","启用");
            }else{
                row1.put("stc1","rectangle_blue");
                row1.put("st1","临时");
            }


        }catch(Exception e){
            e.printStackTrace();
        }
        return row1;
    }

    @Override
    public void addXmListAddIcon(ListToolbarView bar, final String dt) {
        final PagePara pp = DsClass.getActPara(swin);
        final String pn = pp.getPagename();
        final String pi = pp.getParam();

        try {
            // 页面配置不存在时抛出异常，不绘制按钮
            DsClass.getInst().d.getJSONObject("m").getJSONObject(pn).getJSONObject(pi);
            if (("0".equals("0")) || ("1".equals("0"))) {

                // 正常的新增操作
                bar.addIcon("add", new Func0() {
                    @Override
                    public void run() throws Exception {

                        JSONObject mm = DsClass.getActParamJson(swin);
                        final String bwhere = mm.optString("bwhere");
                        // bwhere must split into exactly two |-separated parts with "1" first;
                        // e.g. "1|news" gives type news, while anything else, including an empty
                        // bwhere, only shows the toast.
                        final String[] parts = bwhere.split("\\|");


                        if(parts.length == 2 && parts[0].equals("1")) {
                            apiDS.funQuickTemplate("1", 1).ok(new Function1<JSONObject, Unit>() {
                                @Override
                                public Unit invoke(JSONObject jsonObject) {

                                    // djson prefills the edit form: type is set read-only to
                                    // parts[1], status to "1", and template to the reply's
                                    // template string. JSONObject.quote escapes both dynamic
                                    // values so they stay valid JSON strings.
                                    String djson = "{\"type\":{\"val\":" + JSONObject.quote(parts[1]) + ",\"i\":\"测试内容\",\"onlyr\":\"1\"},\"status\":{\"val\":\"1\"},\"template\":{\"val\":"+JSONObject.quote(jsonObject.optString("template"))+"}}";


                                    try {
                                        // djson is URL-encoded because it travels inside the
                                        // &-separated parameter string together with _id and
                                        // issync.
                                        PageManage.edit.go(swin, "_id=" + dt + "&djson=" + URLEncoder.encode(djson,"UTF-8") + "&issync=1");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    return null;
                                }
                            });
                        }else{
                            //如果没有任何参数的情况下就不让增加了，不然没办法知道增加在那里
                            Toast toast = Toast.makeText(swin, "请到指定的位置添加", Toast.LENGTH_LONG);
                            toast.show();
                        }



                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
