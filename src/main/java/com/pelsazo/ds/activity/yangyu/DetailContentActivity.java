/*
 * Shows one step of a pipeline and, when the caller may write to the related record, offers edit
 * and delete icons. Each resume rereads the launch parameters (setup_id, step index, optional pid)
 * and recomputes the permission with ReadPower. It then rebuilds the toolbar and requests the
 * pipeline detail, whose reply goes through mHandler into jsonObjects before initListData renders
 * the rows. The edit icon copies the step into a new temporary table and opens the edit page with
 * the whole detail encoded into its parameters. The delete icon removes the step on the server and
 * closes the screen.
 */
package com.pelsazo.ds.activity.yangyu;

import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.TempTableClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityDetailContentBinding;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.ListViewEx;

/**
 * 流水步骤详情
 */
public class DetailContentActivity extends ActCompat {

    ActivityDetailContentBinding binding;
    ListViewEx<ObjListItem> lve;      //List

    ListToolbarView bar;      //Toolbar
    String setup_Id;
    /**
     * Holds the last pipeline detail received. It stays null until the first reply, and the edit
     * icon checks for that.
     */
    JSONObject jsonObjects;
    /**
     * Step number from the launch parameters, also used as the string key of the step under r.
     */
    int index;
    final int GETDATA=1;
    /**
     * Bound to the looper of the thread creating the activity; GETDATA carries the detail
     * JSONObject. A JSONException from initListData is only logged here, which leaves the list
     * cleared but not refreshed.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == GETDATA){
                jsonObjects=(JSONObject)msg.obj;
                try {
                    initListData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        return false;
        }
    });

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        binding= DataBindingUtil.setContentView(this,R.layout.activity_detail_content);
        initUI();
    }


    @Override
    public void onResumeEx() throws Exception {
        super.onResumeEx();
        // Reloading on every resume makes the step shown current again after coming back from
        // another screen.
        initData();

    }

    private void initUI() {
        bar = new ListToolbarView(this, binding.viewToolbar, "步骤");
        lve = ListItemView.toList(binding.recyclerview2);
    }

    private void initData() throws JSONException {
        JSONObject jsonObject = DsClass.getActParamJson(this);
        setup_Id = jsonObject.getString("setup_id");
        index=Integer.parseInt(jsonObject.getString("index"));
        //获取权限
        int power=2;
        if (jsonObject.has("pid")) {
            power = ReadPower(jsonObject.getString("pid"));
        }
        // Removes icons added on an earlier resume so they are not duplicated.
        bar.clear();
        //判断权限
        if (power==2) {
            bar.addIcon("bianji", new Func0() {
                                @Override
                                public void run() throws Exception {
                                    // Until the first detail reply arrives there is nothing to
                                    // copy, so a tap does nothing.
                                    if (jsonObjects == null) {
                                        return;
                                    }
                                    // Creates a temporary table with day, type and text fields.
                                    // insert returns the id of its row, which is passed to the
                                    // edit page as id; that page loads the row and deletes it when
                                    // destroyed.
                                    TempTableClass ttc = new TempTableClass("字段函数", "yangyu");
                                    ttc.addField("时间：(第几天)", "day", "数字输入", "");
                                    ttc.addField("类型", "type", "选择状态", "0:文字内容;1:事务内容");
                                    ttc.addField("内容", "text", "标准文章", "");
                                    String id = ttc.insert();
                                    JSONObject objJson = jsonObjects.getJSONObject("r").getJSONObject(index+"");
                                    // A step may use plain keys or step_-prefixed ones. The plain
                                    // key wins when both exist, and a value missing under both is
                                    // not copied.
                                    if (objJson.has("day")){
                                        DsClass.getInst().SafeGetJson("ds,"+id+",_d").put("day", objJson.getString("day"));
                                    }else if (objJson.has("step_day")){
                                        DsClass.getInst().SafeGetJson("ds,"+id+",_d").put("day", objJson.getString("step_day"));
                                    }
                                    if (objJson.has("type")){
                                        DsClass.getInst().SafeGetJson("ds,"+id+",_d").put("type", objJson.getString("type"));
                                    }else if (objJson.has("step_type")){
                                        DsClass.getInst().SafeGetJson("ds,"+id+",_d").put("type", objJson.getString("step_type"));
                                    }
                                    if (objJson.has("text")){
                                        DsClass.getInst().SafeGetJson("ds,"+id+",_d").put("text", objJson.getString("text"));
                                    }else if (objJson.has("step_text")){
                                        DsClass.getInst().SafeGetJson("ds,"+id+",_d").put("text", objJson.getString("step_text"));
                                    }
                                    // Each & and = in the JSON is replaced with a placeholder so
                                    // it cannot split the query-style parameter string. The edit
                                    // page reverses this before reading the pipeline name; e.g. a
                                    // name a=b is sent as a##%3d##b.
                                    String param="data="+jsonObjects.toString().replaceAll("&", "##%26##").replaceAll("=","##%3d##")+"&index="+index+"&id="+id;
                                    PageManage.editDetail.go(DetailContentActivity.this,param);
                                }
                            }
            )
            ;
            bar.addIcon("del", new Func0() {
                                @Override
                                public void run() throws Exception {
                                    // Deletes this step by setup id and index and closes the
                                    // screen on success. A failure is ignored and the screen stays
                                    // open.
                                    apiDS.fundelsetupstep(setup_Id, index+"").ok(new Function1<JSONArray, Unit>() {
                                        @Override
                                        public Unit invoke(JSONArray jsonArray) {
                                           finish();
                                            return null;
                                        }
                                    }).failed(new Function1<Throwable, Unit>() {
                                        @Override
                                        public Unit invoke(Throwable throwable) {
                                            return null;
                                        }
                                    });
                                }
                            }
            );
        }
        //获取列表
        apiDS.funSetupdetail(setup_Id).ok(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(JSONObject jsonObject) {
                mHandler.sendMessage(mHandler.obtainMessage(GETDATA,jsonObject));
                return null;
            }
        }).failed(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                return null;
            }
        });
    }

    /**
     * Decides the caller's access to the record keyed by data in d.ds, returning 2 (write), 1
     * (read) or 3 (no such record). data is split on |, and if its second part is not positive, 2
     * is returned without any lookup. Any exception, including one from a data string without | or
     * with a non-numeric second part, ends in the final return 1.
     */
    public int ReadPower(String data){
        try {
            JSONObject jsonStore= DsClass.getInst().d;//获取JSON 表
            if (!(Integer.parseInt(data.split("\\|")[1])>0)){
                return 2;
            }
            if (jsonStore.getJSONObject("ds").isNull(data)){    //对应empty
                return 3;
            }
            JSONObject json=jsonStore.getJSONObject("ds").getJSONObject(data).getJSONObject("_d");
            //当前session   ID、ID 下级、权限，判断管理公海
            String part = jsonStore.getJSONObject("session").optString("part");
            int type = jsonStore.getJSONObject("session").optInt("type");
            String underling=jsonStore.getJSONObject("session").optString("underling");
            //数据所在  所属ID、所属公海、读权限、写权限
            String owner = json.optString("owner");
            int sflag = json.optInt("sflag");
            String rpower=json.optString("rpower");
            String wpower=json.optString("wpower");
            /*所属公海 为最高权限*/
            if (sflag==1){
                return 2;
            }
            /*所属ID 为最高权限*/
            if (part.equals(owner)){
                return 2;
            }

            /*高级管理 为最高权限*/
            if (type==0) {
                return 2;
            }
            if (type==1) {
                /*所属(下级ID) 为高级权限*/
                if ((" ,"+underling+",").indexOf(","+owner+",")>0) {
                    return 2;
                }
                /*写权限ID 为高级权限*/
                if ((" ,"+wpower+",").indexOf(","+part+",")>0) {
                    return 2;
                }

                //Set up the hash table
                String[] sourcearray=underling.split(",") ;
                JSONObject htable=new JSONObject();
                JSONObject htable2=new JSONObject();
                for(int i=0;i<sourcearray.length;i=i+1){
                    if (!"".equals(sourcearray[i])){
                        htable.put(sourcearray[i],sourcearray[i]) ;
                    }

                }
                String[] sourcearray2=wpower.split(",") ;
                for(int i=0;i<sourcearray2.length;i=i+1){
                    if (!"".equals(sourcearray2[i])){
                        htable2.put(sourcearray2[i],sourcearray2[i]) ;
                    }
                }
                JSONObject hashtable3=new JSONObject();
                /*拥有下级写权限的 为高级权限*/
                Iterator<String> iterator2;
                iterator2 = htable.keys();
                // Any id that is both a subordinate and in the write list grants write; e.g.
                // underling 3,4 and wpower 4,9 share 4.
                while (iterator2.hasNext()) {
                    String key = iterator2.next().toString();
                    if (htable2.has(key)) {
                        hashtable3.put(key,key);
                    }
                }
                if (hashtable3.length()>0) {
                    return 2;
                }
                /*读权限ID 为高级权限*/
                if ((" ,"+rpower+",").indexOf(","+part+",")>0) {
                    return 1;
                }

                //Set up the hash table
                String[] sourcearray3=rpower.split(",") ;
                JSONObject htable4=new JSONObject();
                for(int i=0;i<sourcearray3.length;i=i+1){
                    if (!"".equals(sourcearray3[i])){
                        htable4.put(sourcearray3[i],sourcearray3[i]) ;
                    }
                }
                JSONObject hashtable5=new JSONObject();
                /*拥有下级读权限的 为高级权限*/
                Iterator<String> iterator3;
                iterator3 = htable.keys();
                while (iterator3.hasNext()) {
                    String key = iterator3.next().toString();
                    if (htable4.has(key)) {
                        hashtable5.put(key,key);
                    }
                }
                if (hashtable5.length()>0) {
                    return 1;
                }
            }
            /*写权限ID*/
            if ((" ,"+wpower+",").indexOf(","+part+",")>0) {
                return 2;
            }
             /*读权限ID*/
            if ((" ,"+rpower+",").indexOf(","+part+",")>0) {
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }



    private void initListData() throws JSONException {
        lve.clear();
        JSONObject jsonall = jsonObjects.getJSONObject("r");
        // r is an object keyed by step number. With steps keyed "1" to "3", index 3 passes (3>=3)
        // and index 4 leaves the list empty. An index that passes but whose key is absent makes
        // getJSONObject throw, which the handler logs.
        if (jsonall.length()>=index){
            JSONObject json = jsonall.getJSONObject(index+"");
            JSONObject data1=new JSONObject();
            data1.put("name","流水线:");
            data1.put("content",jsonObjects.getString("name"));
            lve.add(new ObjListItem("xingdonghuishow", false, data1, "", "", ""));

            JSONObject data4=new JSONObject();
            data4.put("name","步骤:");
            data4.put("content",index+"#");
            lve.add(new ObjListItem("xingdonghuishow", false, data4, "", "", ""));

            JSONObject data2=new JSONObject();
            data2.put("name","时间:");
            // Uses day, or else step_day; with neither key, the row gets no content.
            if (json.has("day")){
                data2.put("content","第"+json.getString("day")+"天");
            }else if (json.has("step_day")){
                data2.put("content","第"+json.getString("step_day")+"天");
            }
            lve.add(new ObjListItem("xingdonghuishow", false, data2, "", "", ""));
            JSONObject data3=new JSONObject();
            data3.put("name","类型:");
            // The first label is the default. A value of "1" under either type or step_type
            // switches it to the second label, and both keys are checked independently.
            data3.put("content","文字内容");
            if (json.has("type")){
                if (json.getString("type").equals("1")){
                    data3.put("content","事务内容");
                }
            }
            if (json.has("step_type")){
                if (json.getString("step_type").equals("1")){
                    data3.put("content","事务内容");
                }
            }
            lve.add(new ObjListItem("xingdonghuishow", false, data3, "", "", ""));
            JSONObject data5=new JSONObject();
            data5.put("name","内容:");
            if (json.has("text")){
                data5.put("content",json.getString("text"));
            }else if (json.has("step_text")){
                data5.put("content",json.getString("step_text"));
            }
                lve.add(new ObjListItem("xingdonghuishow", false, data5, "", "", ""));
        }
        // Runs even when the index test failed, so the list is then shown empty.
        lve.update();
    }
}
