/*
 * Builds a per-person summary list from JSON held in the shared DsClass store. init reads lookup
 * objects from the store's "p"/"pr" branch: names keyed by person id, header icons, and a dept
 * object. makedata reads the rows loaded for this page and keeps only people who have a name. It
 * sorts them by the sort_field in the page's "_b" parameters and lays them out one or two per grid
 * row, between a title row, a filter row and a note. The toolbar's sort icon writes a new
 * sort_field into the "_b" parameters and posts an "initdata" event so the list is rebuilt.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class xm_ryryhz extends base_xm {
    public String dtname = "ryryhz";
    public String stitle = "人员日月汇总";
    public JSONObject pr;
    public JSONObject headic;
    public JSONObject dept;
    /**
     * Holds the "tp" value of the last loaded result. It is "" until makedata runs, so before the
     * first load the settings icon only shows the no-permission toast.
     */
    private String my_tp = "";

    @Override
    public void init(final Activity swin) {
        super.init(swin);
        dsname = "ryryhz";

        // If any key in these chains is missing, the exception is only printed, and the fields not
        // yet assigned keep their previous values.
        try {
            pr = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr");
            headic = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("headericon");
            dept = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("dept");
        } catch (Exception e) {e.printStackTrace();}



        useDN = false;
        useUP = true;
    }



    @Override
    public void InitDsParam(JSONObject ds) throws JSONException {

        // Both type parameters start as the string "0" for the first request.
        ds.put("tp1", "0").put("tp2", "0");

    }


    @Override
    public void makedata(ListViewEx<ObjListItem> list) throws Exception {

        final PagePara para = DsClass.getActPara(swin);
        final String pagename = para.getPagename();
        final String param = para.getParam();

        JSONObject store = DsClass.getInst().d;
        store.getJSONObject("ds");
        JSONObject	data = store.getJSONObject("m").getJSONObject(pagename).getJSONObject(param);

        JSONArray list_j = data.getJSONObject(dtname).getJSONObject("_o").getJSONArray("data");
        List<JSONObject> pdata = new ArrayList<JSONObject>();
        // optString yields "" when "_o" has no "tp", which the settings icon treats as no
        // permission.
        my_tp = data.getJSONObject(dtname).getJSONObject("_o").optString("tp");

        // Each row's "p" id is looked up in pr, and rows whose id has no name (optString gives "")
        // are dropped. The kept rows are changed in place: "p1" gets the looked-up name, so
        // sorting by "p1" sorts by name. "icon" falls back to "" when headic lacks the id or holds
        // JSON null.
        for (int i1 = 0; i1 < list_j.length(); i1++) {
            String p = list_j.getJSONObject(i1).optString("p");
            if("".equals(pr.optString(p))){continue;}
            String icon = "";
            if(!headic.isNull(p)){icon = headic.optString(p);}
            pdata.add(list_j.getJSONObject(i1).put("p1",pr.optString(p)).put("icon",icon));
        }


        list.add(new ObjListItem("huizong_title",true,
                new JSONObject().put("tp",1),"","","")); //标题
        list.add(new ObjListItem("huizong_tiaojian",true,
                new JSONObject().put("tp",0),"","","")); //条件
        //表格数据

        int i = (int) Math.ceil(pdata.size() / 2d);

        final JSONObject pp = DsClass.getInst().GetMPage(swin);
        JSONObject para_b = pp.getJSONObject("_p").getJSONObject("_b");
        // Falls back to sorting by name ("p1") when no sort_field has been chosen or it is JSON
        // null.
        String sort_field = (para_b.isNull("sort_field")?"p1":para_b.optString("sort_field"));
        ListSort(pdata,sort_field);

        //处理一行显示的个数
        int cnt = 0;
        // tp2 also becomes the suffix of the grid object name, for example "huizong_user1". Only
        // the value 1 gives one person per row; 0 or any other value packs two per row.
        if(!para_b.isNull("tp2")){
            cnt = para_b.optInt("tp2");
        }

        if(cnt == 1){
            for (int j = 0; j < pdata.size(); j++) {
                JSONObject grid = new JSONObject();
                grid.put("obj_name", "huizong_user" + cnt)
                        .put("data1", pdata.get(j))
                        .put("isline", 0);
                grid.put("column", 1);
                list.add(new ObjListItem("0grid", true, grid,
                        "", "", ""));
            }

        }else {
            for (int g = 0; g < i; g++) {
                int i2 = g * 2;
                JSONObject grid = new JSONObject();
                grid.put("obj_name", "huizong_user" + cnt)
                        .put("data1", pdata.get(i2))
                        .put("isline", 0);
                // With an odd count, the final row carries only data1 and is marked as a single
                // column.
                if (pdata.size() > (i2 + 1)) {
                    grid.put("column", 2)
                            .put("data2", pdata.get(i2 + 1));
                } else {
                    grid.put("column", 1);
                }
                list.add(new ObjListItem("0grid", true, grid,
                        "", "", ""));
            }
        }


        //说明

        list.add(new ObjListItem("basetext_shuoming",true,
                new JSONObject().put("name", "请在右上角齿轮中，设置汇总数据的人员。"),"","",""));

        // Called once, after every item, including the trailing note, has been added.
        list.update();

    }

    /**
     * Sorts in place in descending order. For "p1" the names are compared with String.compareTo,
     * reversed, so "b" comes before "a". Any other field is read with optInt, so missing values
     * count as 0. For example, counts 3, 7 and 5 end up as 7, 5, 3.
     */
    private void  ListSort(List<JSONObject> list,final String finalField){
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject o1, JSONObject o2) {
                if(finalField.equals("p1")){
                    String name1 = o1.optString(finalField);
                    String name2 = o2.optString(finalField);
                    return name2.compareTo(name1);
                }else {
                    int num1 = o1.optInt(finalField);
                    int num2 = o2.optInt(finalField);
                    return num2 - num1;
                }
            }
        });

    }



    @Override
    public void DsUpWork(JSONObject ds) throws JSONException {

        // Reloading always restarts from offset 0, with a page size of 1000 rows.
        ds.put("start",0);
        ds.put("limit", 1000);

    }

    @Override
    public void DsDownWork(JSONObject ds) throws JSONException {

        // Advances the offset by one page. For example, start 0 and limit 1000 give start 1000.
        ds.put("start",ds.optInt("start") + ds.optInt("limit"));

    }

    @Override
    public void initbar(ListToolbarView bar) {
        bar.setTitle(stitle);
        bar.addIcon("paixu", new Func0() {
            @Override
            public void run() throws Exception {
                final JSONObject pp = DsClass.getInst().GetMPage(swin);
                final JSONObject para_b = pp.getJSONObject("_p").getJSONObject("_b");
                // tp2 picks which label set and key set the dialog offers. For a tp outside 0 to
                // 3, both arrays stay empty.
                int tp = (para_b.isNull("tp2")?0:para_b.optInt("tp2"));
                final JSONArray ja_key = new JSONArray();
                JSONArray ja = new JSONArray();
                // Labels in ja and keys in ja_key are parallel: the label at index i sorts by the
                // key at index i.
                if(tp == 0){
                    ja.put("姓名排序").put("客户数排序").put("签约排序").put("回款排序");
                    ja_key.put("p1").put("cnt").put("c").put("g");
                }else if(tp == 1){
                    ja.put("姓名排序").put("行动数排序").put("电话数排序").put("电话时间排序").put("短信数排序");
                    ja_key.put("p1").put("cnt").put("c").put("c1").put("g");
                }else if(tp == 2){
                    ja.put("姓名排序").put("新价值数排序").put("机会数排序").put("机会金额排序").put("项目数排序").put("项目金额排序");
                    ja_key.put("p1").put("cnt").put("c").put("c1").put("g").put("g1");
                }else if(tp == 3){
                    ja.put("姓名排序").put("目标个数排序").put("目标金额排序").put("成功数排序").put("成功金额排序").put("放弃数排序").put("放弃金额排序");
                    ja_key.put("p1").put("cnt").put("cnt1").put("c").put("c1").put("g").put("g1");
                }
                String sort_field = para_b.optString("sort_field");
                // Preselects the last key that equals the current sort_field. It stays 0 (the name
                // sort) when nothing matches, which includes the case of no sort_field, where
                // optString gives "".
                int sleceted = 0;
                for (int i = 0; i < ja_key.length(); i++) {
                    if(sort_field.equals(ja_key.getString(i))){
                        sleceted = i;
                    }
                }
                DsClass.getInst().godialog(swin, "dia_singleSelect", new JSONObject().put("items", ja).put("selected_i", sleceted).put("click_run", 1), new Func1<JSONObject>() {
                    @Override
                    public void run(JSONObject obj) throws Exception {
                        // The chosen index is mapped back through ja_key, and an empty key falls
                        // back to "p1".
                        int selectedI1 = obj.optInt("selected_i");
                        String s = ja_key.getString(selectedI1);
                        if("".equals(s)){
                            s = "p1";
                        }
                        para_b.put("sort_field", s);
                        final PagePara para = DsClass.getActPara(swin);
                        final String pagename = para.getPagename();
                        final String param = para.getParam();
                        // The event carries "pagename|param" so that the rebuild can pick up the
                        // sort_field just stored.
                        EventBus.getDefault().post(new MessageEvent("initdata", pagename+"|"+param));
                    }
                });
            }
        });

        //设置
        bar.addIcon("set", new Func0() {
            @Override
            public void run() throws Exception {
                // The setup page opens only when the loaded "tp" is exactly "0"; any other value
                // shows the no-permission toast.
                if("0".equals(my_tp)){
                    PageManage.setup.go(swin, "setupname=zhtj");
                }else{
                    Toast.makeText(swin,"无权限进行设置",Toast.LENGTH_LONG).show();
                }
            }
        });

        // 返回键
        bar.addIcon("fanhui", new Func0() {
            @Override
            public void run() throws Exception {
                // The back icon always goes to the desktop page with empty parameters.
                PageManage.desktop.go(swin, "");
            }
        });

    }
}
