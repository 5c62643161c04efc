/*
 * Lets the user pick items of a goal and split them through a save action. The activity must pass
 * id and wn, which InitDsParam forwards to the data source as _id and wn. makedata lists every
 * entry named in the fl field of the page's list._o store as an mb_chaifen row. The save button
 * gathers the entries whose s is 1 and posts them with a command derived from wn; on reply it
 * refreshes the goal pages and closes the activity.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class xm_mb_chaifen extends base_xm {
    private String stitle = "目标拆分";
    private String _id = "";
    private String mk = "list";


    @Override
    public void init(Activity a) {
        super.init(a);
        this.dsname = "mubiaoset";

        JSONObject pjson = DsClass.getActParamJson(a);
        // The toast only warns; init continues, and the missing values are later read as "" for id
        // and 0 for wn.
        if(pjson.isNull("id") || pjson.isNull("wn")) {
            Toast.makeText(a,"调用参数非法：为传递id参数和分类",Toast.LENGTH_LONG).show();

        }
    }


    @Override
    public void InitDsParam(JSONObject  ParamObj) throws JSONException {
        JSONObject pjson = DsClass.getActParamJson(swin);
        _id = pjson.optString("id");
        int wn = pjson.optInt("wn");
        ParamObj.put("_id", _id);
        ParamObj.put("wn", wn);
    }

    @Override
    public void DsDownWork(JSONObject ParamObj) throws JSONException {

    }

    @Override
    public void DsUpWork(JSONObject ParamObj) throws JSONException {

    }

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
        PagePara p= DsClass.getActPara(swin);

        String pgname=p.getPagename();
        String param=p.getParam();

        JSONObject tem_store= DsClass.getInst().d.getJSONObject("m").getJSONObject(pgname).getJSONObject(param).getJSONObject(mk).getJSONObject("_o");

        // Appending ":," makes sure index 1 exists: fl "IDSFV:a,b" splits into IDSFV, "a,b" and
        // ","; fl "IDSFV:" leaves index 1 empty, which is reported as no data.
        String[] tmparr=(tem_store.getString("fl")+":,").split(":");

        if("".equals(tmparr[1])){
            Toast.makeText(swin,"无业务数据",Toast.LENGTH_LONG).show();
            return;
        }
        String[] tmpar2 =tmparr[1].split(",");

        for(int ii=0;ii<tmpar2.length;ii++){

            // Each listed id must have its own object in _o; otherwise getJSONObject throws and
            // makedata stops before update.
            JSONObject tmpObj=tem_store.getJSONObject(tmpar2[ii]);

            lve.add(getItem(tmpar2[ii],tmpObj));

        }


        lve.update();



    }

    /**
     * Walks the same fl list as makedata and returns the id of each entry whose s is 1, each
     * followed by a comma, e.g. "5,9,"; it returns "" when nothing is selected.
     */
    private String getPostData() throws Exception{
        PagePara p= DsClass.getActPara(swin);

        String pgname=p.getPagename();
        String param=p.getParam();

        JSONObject tem_store= DsClass.getInst().d.getJSONObject("m").getJSONObject(pgname).getJSONObject(param).getJSONObject(mk).getJSONObject("_o");

        String[] tmparr=(tem_store.getString("fl")+":,").split(":");
        String result="";
        if("".equals(tmparr[1])){
            return result;
        }
        String[] tmpar2 =tmparr[1].split(",");

        for(int ii=0;ii<tmpar2.length;ii++){

            JSONObject tmpObj=tem_store.getJSONObject(tmpar2[ii]);
            if(tmpObj.optInt("s")==1){
                result +=tmpObj.getString("id")+",";
            }


        }

        return result;

    }

    @Override
    public void initbar(ListToolbarView bar) {
        bar.setTitle(stitle);
        final xm_mb_chaifen that=this;

        bar.addButton("保存", new Func0() {
            @Override
            public void run() throws Exception {
                String selected=that.getPostData();


                if("".equals(selected)){
                    Toast.makeText(swin,"请选择要拆分的业务",Toast.LENGTH_LONG).show();
                    return;
                }

                JSONObject post=new JSONObject();
                JSONObject pjson = DsClass.getActParamJson(swin);
                post.put("wn", pjson.optString("ym")).put("start", 0).put("limit", 1000);
                // The command sent is wn plus 3, e.g. wn 1 becomes cmd 4; pjson is extended with
                // cmd and selected and then sent as _u.
                pjson.put("cmd", pjson.optInt("wn") + 3);
                pjson.put("selected",selected);
                post.put("_u", pjson);


                DsClass.getInst()
                    .getfpd("mubiao","mubiaolist","",post,new JSONObject(),swin,new Func1<JSONObject>() {
                        @Override
                        public void run(JSONObject arg) throws Exception {
                            // After the reply, the goal list and the goal setting page for this id
                            // and ym are told to rebuild, then this page's cached data is dropped
                            // and the activity closes.
                            EventBus.getDefault().post(new MessageEvent("initview", "mubiao|"));
                            EventBus.getDefault().post(new MessageEvent("initview", "mb_set|"+"_id=" + pjson.optString("id") + "&ym="+pjson.optString("ym")));
                            PagePara p= DsClass.getActPara(swin);
                            DsClass.getInst().DelPageLastdl(p.getPagename(),p.getParam());
                            swin.finish();


                        }
                    });
            }
        });


    }

    public ObjListItem getItem(String _id, JSONObject item){
        try {
            // The list key is stored in the row data as _id; a put failure is only printed and the
            // row is still returned.
            item.put("_id",_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ObjListItem("mb_chaifen", true, item, "", "","");

    }

    @Override
    public void lve_onclick(String clickname, ObjListItem item) throws Exception {

    }
    @Override
    public void tempedit(JSONObject _u,String cmd) throws Exception {

    }
}
