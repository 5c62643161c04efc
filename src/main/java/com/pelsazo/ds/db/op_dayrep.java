/*
 * Customizes the daily report list. A search icon opens the "dia_listSearch_ribao" dialog and
 * applies its advsql and keynm filter to the current page, then resets paging and broadcasts an
 * "initdata" event. Each list row shows the report's date as a time formatted from wtime, and
 * carries the "ribao" page name with the report's day and owner as parameters.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class op_dayrep extends db_base{
    @Override
    public void init(Activity activity){
        super.init(activity);
    }
    @Override
    public void addXmListSearchIcon(ListToolbarView lbv,String db)
    {
        // super is not called, so this icon is the only one this method adds.
        lbv.addIcon("search_icon", new Func0() {
            public void run() throws Exception {
                JSONObject dialog = new JSONObject();
                dialog.put("title", swin.getString(R.string.query));
                DsClass.getInst().godialog(swin, "dia_listSearch_ribao"
                        , dialog, new Func1<JSONObject>() {
                            // Runs only when chkpage confirms the current page exists. It resets
                            // the paging fields wn and start to "0", stores the dialog's advsql
                            // and keynm, zeros _status.lastdl when present, and then posts
                            // "initdata" with "pagename|param".
                            public void run(JSONObject obj) throws Exception {
                                String pagename = pp.getPagename();
                                String param = pp.getParam();

                                if (DsClass.getInst().chkpage(pagename, param)) {
                                    JSONObject pagejson = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename)
                                            .getJSONObject(param);
                                    JSONObject _p = pagejson.getJSONObject("_p").getJSONObject("_b");
                                    _p.put("wn", "0");
                                    _p.put("start", "0");
                                    _p.put("advsql", obj.optString("advsql"));
                                    _p.put("keynm", obj.optString("keynm"));
                                    if (!pagejson.isNull("_status")) {
                                        pagejson.getJSONObject("_status").put("lastdl", 0);
                                    }

                                    EventBus.getDefault().post(new MessageEvent("initdata", pagename + "|" + param));

                                }
                            }
                        });
            }
        });
    }
    @Override
    public void GetListObj(ListViewEx<ObjListItem> ex, String pagejson) throws Exception
    {
        JSONObject d_t = GetListObjCore(pagejson);

        // "wtime" is in seconds; append "000" to get milliseconds
        String dr=DsClass.getInst().getds_d(pagejson).optString("wtime")+"000";
        // For example, wtime "1600000000" becomes "1600000000000" milliseconds. A missing wtime
        // gives "000", which parses to 0, and a non-numeric wtime makes parseLong throw.
        d_t.put("t1", d_t.optString("t1").replace(DsClass.getInst().getds_d(pagejson).optString("date"),
                BaseUtil.getFormatTimess(Long.parseLong(dr))
        ));

        JSONObject dsitem=DsClass.getInst().d.getJSONObject("ds");
        dsitem=dsitem.getJSONObject(pagejson).getJSONObject("_d");
        // The row's target parameter is built as "day=<date>&owner=<owner>" from the record's
        // "_d".
        ex.add(new ObjListItem("databox2",true, d_t,"ribao","day="+dsitem.optString("date")+"&owner="+dsitem.optString("owner"),""));

    }
}
