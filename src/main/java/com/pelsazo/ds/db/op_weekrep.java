/*
 * Supplies the weekly-report list page: it fills the row templates, sets the title, adds sort and
 * search toolbar icons, and builds each list row from the record stored under the row's tagid. The
 * search callback works on the shared page state in DsClass.getInst().d: it resets paging, stores
 * the chosen key and tells the page to reload through an EventBus "initdata" event. The sort icon
 * passes the same page name and param to the selection page, so both icons act on the same page
 * entry.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;

import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class op_weekrep extends db_base {
    @Override
    public void init(Activity swin) {
        super.init(swin);
    }


    @Override
    public void Loadvdef() {
        try {
            // The "list" entry holds the row templates: t1 is the first line of a row and t2 the
            // second; the braces are placeholders that get filled from the record.
            vdef.put("list", new JSONObject()
                    .put("t1", "{!sel}周 {@owner}")
                    .put("t2", "{@zj}")


            );
        } catch (JSONException e) {
            // A JSONException here is only logged, so vdef may be left without a "list" entry.
            e.printStackTrace();
        }
    }

    // 列表标题
    @Override
    public void setXmListTitle(ListToolbarView bar, String tjson) {
        bar.setTitle("周报列表");
    }


    /**
     * The body is empty, so this list gets no add icon.
     */
    @Override
    public void addXmListAddIcon(ListToolbarView bar, String tjson) {

    }

    @Override
    public void addXmListPaixuIcon(ListToolbarView bar) {
        bar.addIcon("paixu", new Func0() {
            @Override
            public void run() throws Exception {
                // The param is URL-encoded because it goes into a query string built with & and =;
                // the raw page name and the fixed dt=weekrep go in as they are.
                PageManage.data_listselect.go(swin, "pagename=" + pp.getPagename() + "&dt=weekrep&param=" + URLEncoder.encode(pp.getParam(), "UTF-8"));
            }
        });
    }

    @Override
    public void addXmListSearchIcon(ListToolbarView bar, String tjson) {
        bar.addIcon("search_icon", new Func0() {
            @Override
            public void run() throws Exception {
                JSONObject opt = new JSONObject();
                opt.put("title", swin.getString(R.string.query));
                opt.put("nm", "填写人");

                // The dialog's callback gets the entered search as p1, with "key" and "keynm".
                DsClass.getInst().godialog(swin, "dia_listSearch", opt, new Func1<JSONObject>() {
                    @Override
                    public void run(JSONObject p1) throws Exception {
                        final String pagename = pp.getPagename();
                        final String param = pp.getParam();
                        // The page state is changed only when chkpage accepts this page name and
                        // param; otherwise the search result is dropped.
                        if (DsClass.getInst().chkpage(pagename, param)) {
                            JSONObject pagem = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param);
                            JSONObject mb = pagem.getJSONObject("_p").getJSONObject("_b");
                            // Setting wn and start to "0" makes the search start again from the
                            // first page of results.
                            mb.put("wn", "0");
                            mb.put("start", "0");
                            mb.put("key", p1.optString("key"));
                            mb.put("keynm", p1.optString("keynm"));
                            // Setting lastdl to 0 when a _status object exists forces the next
                            // load to fetch again instead of reusing the last download.
                            if (!pagem.isNull("_status"))
                                pagem.getJSONObject("_status").put("lastdl", 0);
                            // The payload is "pagename|param", so the receiver can find the same
                            // page entry that was just changed.
                            EventBus.getDefault().post(new MessageEvent("initdata", pagename + "|" + param));
                        }
                    }
                });

            }
        });
    }


    // 计算列表项目内容
    @Override
    public void GetListObj(ListViewEx<ObjListItem> vlist, String tjson) throws Exception {
        JSONObject opt = GetListObjCore(tjson);

        // getJSONObject throws if the record or its _d part is missing, and the exception ends
        // this method.
        JSONObject jid = DsClass.getInst().d.getJSONObject("ds").getJSONObject(tjson).getJSONObject("_d");

        // Each row is a "databox2" item for "weekrep" whose query holds sel, day (taken from the
        // record's date field) and owner; the fields use optString, so a missing field becomes
        // empty text.
        vlist.add(new ObjListItem("databox2", true, opt, "weekrep",
                "sel=" + jid.optString("sel") +
                        "&day=" + jid.optString("date") +
                        "&owner=" + jid.optString("owner")
                , ""));
    }


}
