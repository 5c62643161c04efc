/*
 * Adapts the list page for month reports. Loadvdef sets the row templates, and the toolbar gets a
 * fixed title, no add button and a sort icon that opens the list-select page. A search icon
 * rewrites the page's query state in the shared DsClass data from the dialog result, then posts an
 * initdata event to reload it. Each list row is a databox2 item carrying the record's sel and
 * owner.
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

public class op_monthrep extends db_base{

    @Override
    public void init(Activity swin) {
        super.init(swin);
    }


    @Override
    public void Loadvdef(){

        // The list entry of vdef is replaced with two templates; super is not called, and a
        // JSONException is only printed.
        JSONObject t = new JSONObject();
        try {
            t.put("t1","{!sel}月 {@owner}");
            t.put("t2","{@zj}");

            vdef.put("list",t);
        }catch(JSONException e){
            e.printStackTrace();
        }

    }
    @Override
    public void setXmListTitle(ListToolbarView bar, final String dt) {
        bar.setTitle("月报列表");
    }




    @Override
    public void addXmListAddIcon(ListToolbarView bar, final String dt) {
        //去掉添加按钮
    }

    @Override
    public void addXmListPaixuIcon(ListToolbarView bar) {

        bar.addIcon("paixu", new Func0() {
            public void run() throws Exception {

                // param is URL-encoded because it sits inside an &-joined query string; a param of
                // "a&b" is passed as "a%26b".
                PageManage.data_listselect.go(swin,"pagename=" + pp.getPagename() + "&dt=monthrep&param=" + URLEncoder.encode(pp.getParam(),"UTF-8"));

            }
        });

    }

    @Override
    public void addXmListSearchIcon(ListToolbarView bar, final String dt) {

        bar.addIcon("search_icon", new Func0() {//搜索放大镜
            public void run() throws Exception {


                JSONObject p = new JSONObject();

                p.put("title", swin.getString(R.string.query));
                p.put("nm", "填写人");

                DsClass.getInst().godialog(swin, "dia_listSearch", p, new Func1<JSONObject>() {
                    public void run(JSONObject p1) throws Exception {


                        String pagename = pp.getPagename();
                        String param = pp.getParam();

                        // When chkpage rejects the page, the search result is dropped.
                        if(!DsClass.getInst().chkpage(pagename,param))
                            return;

                        JSONObject p = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param);

                        JSONObject b = p.getJSONObject("_p").getJSONObject("_b");

                        // Paging values are reset to "0" and the dialog's key and keynm are
                        // stored; an absent one becomes "".
                        b.put("wn", "0");
                        b.put("start", "0");
                        b.put("key", p1.optString("key"));
                        b.put("keynm", p1.optString("keynm"));

                        // lastdl is reset only when _status holds a value; the event then carries
                        // "pagename|param", for example "list|p1".
                        if(!p.isNull("_status"))
                            p.getJSONObject("_status").put("lastdl", 0);

                        EventBus.getDefault().post(new MessageEvent("initdata", pagename + "|" + param));


                    }
                });


            }
        });

    }

    @Override
    public void GetListObj(ListViewEx<ObjListItem> lve, String id) throws Exception {
        JSONObject obj=GetListObjCore(id);


        JSONObject d=DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_d");
        // For sel "3" and owner "u7" the parameter string is "sel=3&owner=u7"; values are not
        // URL-encoded here.
        lve.add(new ObjListItem("databox2", true,obj
                , "monthrep", "sel=" + d.optString("sel")+"&owner=" + d.optString("owner"), ""));

    }


}
