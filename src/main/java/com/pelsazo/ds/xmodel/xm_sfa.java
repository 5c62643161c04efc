/*
 * Opens an edit form for a fixed temporary table once a server call succeeds. makedata calls
 * apiDS.sfashow(647) and keeps the reply in the static viewData. Then, on the UI thread, it builds
 * a TempTableClass with typed fields, inserts a record, fills some of its _d values and navigates
 * to the edit page with that record's _id. The toolbar gets a title and is cleared, while the data
 * hooks and bottom bar are left empty. addView builds a separate about item from string resources,
 * the test-host setting and the session size.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.DsHttp;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.TempTableClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_sfa extends base_xm {

    @Override
    public void init(final Activity swin){
        super.init(swin);


    }

    @Override
    public void DsDownWork(JSONObject r) throws JSONException {

    }

    @Override
    public void DsUpWork(JSONObject dp) throws JSONException {

    }

    @Override
    public void InitDsParam(JSONObject s) throws JSONException {

    }


    /**
     * Static, so the last sfashow reply is shared by every instance and outlives the screen.
     */
    static  JSONObject viewData=new JSONObject();

    @Override
    public void makedata(final ListViewEx<ObjListItem> lve) throws Exception{

        JSONObject param=new JSONObject();
        // Nothing is added to lve here; a successful sfashow reply only triggers building the form
        // and opening the edit page.
        apiDS.sfashow(647).ok(new Function1<JSONObject,Unit>(){

            @Override
            public Unit invoke(final JSONObject data) {
                viewData=data;

                swin.runOnUiThread(new Runnable(){

                    @Override
                    public void run() {
                        try {
                                TempTableClass ttc;

                                // Each addField call passes a label, a field key and a type label,
                                // with an empty fourth argument; money is the only field with an
                                // empty type label.
                                ttc=new TempTableClass("拆分到业务：单独新建","aaaa");

                                ttc.addField("客户选择","cu_id","客户选择","");

                                ttc.addField("数字输入","shuzishuru","数字输入","");
                                ttc.addField("目标值","money","","");

                                ttc.addField("快捷日期","kuaijieriqi","快捷日期","");
                                ttc.addField("快捷时间","kuaijieshijian","快捷时间","");
                                ttc.addField("文本语音录入","textvoiceinput","文本语音录入","");
                                ttc.addField("类型","leixing1","图片单选","");
                                ttc.addField("类型","leixing2","图片多选","");

                                ttc.addField("地址","dizhi","定位选择","");

                                ttc.addField("客户地址","kehudizhi","客户地址","");

                                ttc.addField("业务选项","yewuxuanxiang","业务选项","");

                                ttc.addField("币种","money_type","多币种类型","");

                                // insert returns the new record's _id, and its values live under
                                // ds.<_id>._d.
                                String _id=ttc.insert();

                                // Dates and times are plain strings, leixing2 holds several
                                // choices joined by a comma, and yewuxuanxiang starts as an empty
                                // JSONArray.
                                DsClass.getInst().SafeGetJson("ds,"+_id+",_d").put("kuaijieriqi","2017-09-05");
                                DsClass.getInst().SafeGetJson("ds,"+_id+",_d").put("kuaijieshijian","15:00");
                                DsClass.getInst().SafeGetJson("ds,"+_id+",_d").put("textvoiceinput","abcdef");//编辑时显示的值
                                DsClass.getInst().SafeGetJson("ds,"+_id+",_d").put("leixing1","市内交通");
                                DsClass.getInst().SafeGetJson("ds,"+_id+",_d").put("leixing2","市内交通,住宿");
                                DsClass.getInst().SafeGetJson("ds,"+_id+",_d").put("yewuxuanxiang",new JSONArray());
                                DsClass.getInst().SafeGetJson("ds,"+_id+",_d").put("money_type","RMB");


                                // The edit page gets the query string num=1&_id=<id>, pointing it
                                // at the record just filled.
                                PageManage.edit.go(swin,"num=1&_id="+_id);
                            } catch (Exception e) {

                                // A failure here is only printed, so the user stays on this screen
                                // with no form opened.
                                e.printStackTrace();
                            }

                    }});
                // Returning null satisfies the Kotlin Function1<JSONObject,Unit> signature from
                // Java.
                return null;
            }});

    }

    public void addView(ListViewEx<ObjListItem> lve){
        try {

            JSONObject data= new JSONObject();
            data.put("name",this.swin.getResources().getString(R.string.about));
            // The host is appended only when getEnableTest is not "zs"; with "zs" the build line
            // shows the build time alone.
            data.put("build",this.swin.getResources().getString(R.string.BUILD_TIME)+(DsHttp.getEnableTest().equals("zs")?"":DsHttp.getHost()));

            // The extra xiaoweipuhui line appears only when the session object has a size equal to
            // 2.
            if(DsClass.getInst().d.optJSONObject("session").has("size") && DsClass.getInst().d.optJSONObject("session").optInt("size")==2 ){
                data.put("xiaoweipuhui","小微普惠版(上述部分功能)");
            }

            lve.add(new ObjListItem("abouttext",false,data,"","",""));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initbar(ListToolbarView bar) {
        bar.setTitle("SFA操作");
        bar.clear();
    }

    @Override
    public void initBottomBar(BottomBarView bar) {

    }
}
