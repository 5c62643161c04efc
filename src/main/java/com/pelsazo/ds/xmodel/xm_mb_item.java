/*
 * Shows goal items filtered by one of six views chosen in a single-select dialog. getAllData
 * copies every item listed in mubiao's mbitem_all store into allData. changeSelected sorts allData
 * and fills showList for the view in i_selected, and makedata turns showList into rows and sets
 * the title to that view's label. The dialog opens once from init and again from the toolbar
 * filter icon; a choice recomputes showList and asks the page to rebuild. tempedit sends an edit
 * command and, on reply, reloads allData and recomputes the list.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DateUtil;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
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

public class xm_mb_item extends base_xm {
    private List<JSONObject> allData, showList;
    public String dtname = "mubiao";

    public String ym = "";

    public int i_selected = 0;
    /**
     * Each label's index matches the type number checked in changeSelected, and i_selected picks
     * the title from it.
     */
    private JSONArray items = new JSONArray().put("久未跟踪").put("只看大单").put("今日新增目标").put("今日完成目标").put("今日放弃目标").put("目标倒序");
    public JSONObject pr;
    private ListToolbarView bar;

    @Override
    public void init(Activity a) {
        super.init(a);
        this.dsname = "";

        try {
            JSONObject jstore = DsClass.getInst().d;
            // pr maps a part key to the label put before item titles; if this lookup fails, pr
            // stays null and getAllData stops at its first item.
            pr = jstore.getJSONObject("p").getJSONObject("pr").getJSONObject("pr");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.useDN = false; // 关闭下拉刷新功能
        this.useUP = true; //打开上拉加载功能
        // getAllData has to run before changeSelected, which sorts and filters allData.
        getAllData();
        changeSelected();
        ym = DsClass.getActParamJson(a).optString("ym");

        try {
            // The filter dialog is opened as soon as the page starts.
            showDialog(DsClass.getActPara(swin));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getAllData() {
        allData = new ArrayList<>();
        try {
            JSONObject jstore = DsClass.getInst().d;

            JSONObject ds = jstore.getJSONObject("ds");

            JSONObject m = jstore.getJSONObject("m");

            JSONObject tem_store = m.getJSONObject("mubiao").getJSONObject("").getJSONObject("mbitem_all");

            String[] tmparr = (tem_store.getString("fl") + ":,").split(":");

            // The list is read only when fl starts with the IDSFV tag and names at least one id.
            if (!tmparr[0].equals("IDSFV") || "".equals(tmparr[1])) {
                return;
            }
            String[] tmpar2 = tmparr[1].split(",");

            for (int ii = 0; ii < tmpar2.length; ii++) {
                String _idall = tmpar2[ii];
                JSONObject itemdata = ds.optJSONObject(_idall).getJSONObject("_o");

                JSONArray nms = itemdata.names();
                String[] arrnames = new String[nms.length()];
                for (int j = 0, len = nms.length(); j < len; j++) {
                    arrnames[j] = nms.getString(j);
                }
                // Copies all of the item's keys into a new object, so the fields added below go
                // into that copy and not into ds.
                JSONObject newobj = new JSONObject(itemdata, arrnames);
                newobj.put("_id", _idall);

                // An id such as "mbitem_3|17" gives part "3" and id "17", and the title becomes
                // the pr label of part 3, a dot and the stored tit. Any failure ends the loop and
                // keeps the items added before it.
                String[] tmpids = _idall.replaceFirst("mbitem_", "").split("\\|");
                newobj.put("part", tmpids[0]);

                newobj.put("tit", pr.optString(tmpids[0]) + "." + newobj.optString("tit"));
                newobj.put("id", tmpids[1]);
                allData.add(newobj);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void ListSort(List<JSONObject> rList) {
        // Sorts in place, largest first, by a_dt0 for view 0 and by e1 for every other view;
        // missing values count as 0.
        final String finalField =i_selected==0?"a_dt0":"e1" ;
        Collections.sort(rList, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject item1, JSONObject item2) {
                int value1 = item1.optInt(finalField);
                int value2 = item2.optInt(finalField);
                return value2 - value1;
            }
        });
    }

    private void changeSelected() {
        showList = new ArrayList<>();

        int type = i_selected;
        ListSort(allData);

        int len = allData.size();

         /*只看大单 logic start*/
        if (type == 1 && len > 0) {
            // The big-order view keeps only the first third of the sorted list plus one, e.g. 10
            // items give 4, and then filters those the same way as view 0.
            len = len / 3 + 1;
        }
         /*只看大单 logci end*/

        for (int i = 0; i < len; i++) {
            JSONObject obj = allData.get(i);
            if (type == 0) {//久未跟踪
                if (obj.optInt("st") == 0 || 4 == obj.optInt("st")) {
                    showList.add(obj);
                }

            } else if (type == 1) {//只看大单
                if (obj.optInt("st") == 0 || 4 == obj.optInt("st")) {
                    showList.add(obj);
                }
            } else if (type == 2) {//今日新增目标
                // A date matches only when the stored text equals today's date as exactly eight
                // yyyyMMdd digits.
                if (DateUtil.date2Str("yyyyMMdd").compareTo(obj.optString("cre_tm")) == 0) {
                    showList.add(obj);
                }
            } else if (type == 3) {//今日完成目标
                if (DateUtil.date2Str("yyyyMMdd").compareTo(obj.optString("mod_tm")) == 0 && 2 == obj.optInt("st")) {
                    showList.add(obj);
                }
            } else if (type == 4) {//今日放弃目标
                if (DateUtil.date2Str("yyyyMMdd").compareTo(obj.optString("mod_tm")) == 0 && 1 == obj.optInt("st")) {
                    showList.add(obj);
                }
            } else {
                // Views 5 and above keep every item in sorted order.
                showList.add(obj);
            }

        }



    }


    @Override
    public void InitDsParam(JSONObject _Obj) throws JSONException {
    }

    @Override
    public void DsDownWork(JSONObject _Obj) throws JSONException {
    }

    @Override
    public void DsUpWork(JSONObject _Obj) throws JSONException {
        _Obj.put("start", 0);
        _Obj.put("limit", 1000);
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
        int len = showList.size();

        for (int i = 0; i < len; i++) {
            JSONObject obj = showList.get(i);


            // These fields are also written into the objects held by allData, since showList holds
            // the same references.
            obj.put("lev",0);
            obj.put("_objname","mubiao_item");
            lve.add(new ObjListItem("mbset_databox", true, obj, "", "", ""));

        }


        lve.update();

        //设置导航栏title
        String title = items.optString(i_selected);
        // bar is set by initbar, which must run before makedata or this line throws.
        bar.setTitle(title);
    }

    @Override
    public void initbar(ListToolbarView bar) {
        this.bar = bar;
        final PagePara pp= DsClass.getActPara(swin);



        bar.addIcon("filter_icon2", new Func0() {
            @Override
            public void run() throws Exception {
                showDialog(pp);
            }
        });
    }

    private void showDialog(final PagePara pp) throws Exception {
        JSONObject param = new JSONObject();
        param.put("title", "目标筛查");
        param.put("selected_i", i_selected);
        param.put("items", items);
        param.put("click_run", 1);
        DsClass.getInst().godialog(swin, "dia_singleSelect", param, new Func1<JSONObject>() {
            @Override
            public void run(JSONObject arg) throws Exception {
                // Closing the dialog without confirming keeps the current view.
                if (arg.optInt("btn_ok") == 0) return;
                i_selected = arg.optInt("selected_i");
                changeSelected();

                // Posting initview with this page's own name and parameter makes it rebuild from
                // the new showList.
                EventBus.getDefault().post(new MessageEvent("initview", pp.getPagename()+"|"+pp.getParam()));

            }
        });
    }

    @Override
    public void lve_onclick(String clickname, ObjListItem item) throws Exception {


    }

    @Override
    public void tempedit(JSONObject _u,String cmd) throws Exception {

        JSONObject post=new JSONObject();
        PagePara p = DsClass.getActPara(swin);
        final String pagename=p.getPagename();
        final String param=p.getParam();


        post.put("wn", ym).put("start", 0).put("limit", 1000);
        // The command travels inside _u, and the list for ym is requested from entry 0 with a
        // limit of 1000.
        _u.put("cmd",cmd);

        post.put("_u", _u);
        DsClass.getInst()
                .getfpd("mubiao","mubiaolist","",post,new JSONObject(),swin,new Func1<JSONObject>() {
                    @Override
                    public void run(JSONObject arg) throws Exception {
                        EventBus.getDefault().post(new MessageEvent("initview", "mubiao|"));
                        // allData is reloaded before changeSelected, so the recomputed view
                        // includes the edit before this page rebuilds.
                        getAllData();
                        changeSelected();
                        EventBus.getDefault().post(new MessageEvent("initview", pagename+"|"+param));

                    }
                });

    }

}
