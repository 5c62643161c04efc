/*
 * Shows, as a list, the entries returned by apiDS.funFlowlist for the "_id" passed in the
 * activity's parameter JSON. onCreateEx sets up the views and reads that id, and onResumeEx
 * fetches the data again on each resume. A successful response is moved to the UI thread and
 * rebuilt into list rows. A failure is logged and shown as a short toast. The list adapter lve and
 * the keys list are both cleared and refilled on every reload.
 */
package com.pelsazo.ds.activity.debug;

import android.databinding.DataBindingUtil;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.databinding.ObjXiangdao2Binding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.ListViewEx;
import rxaa.df.df;

public class XiangDaoActivity extends ActCompat {


    ObjXiangdao2Binding binding;
    String _sid = "";
    /**
     * Top-level key names of the last response, in the same order as the rows in lve.
     */
    ArrayList<String> keys = new ArrayList<>();
    ListToolbarView bar;
    ListViewEx<ObjListItem> lve;


    @Override
    public void onCreateEx() throws Exception {

        // The binding must exist before initUI, which reads its viewToolbar and listview.
        binding = DataBindingUtil.setContentView(XiangDaoActivity.this, com.pelsazo.hyquick.R.layout.obj_xiangdao2);
        initUI();
        initData();

    }


    @Override
    public void onResumeEx() throws Exception {
        super.onResumeEx();
        // onCreateEx has already run initData, so _sid is set before the first fetch here.
        reloadData();
    }

    private void initUI() {
        bar = new ListToolbarView(this, binding.viewToolbar, "返回");
        lve=ListItemView.toList(binding.listview);
    }

    private void initData() throws JSONException {
        // getString throws JSONException if "_id" is missing, which aborts onCreateEx.
        _sid = DsClass.getActParamJson(this).getString("_id");
    }


    //重载数据
    private void reloadData(){

        apiDS.funFlowlist(_sid).ok(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(final JSONObject jsonObject) {
                // initview changes the list view, so it is posted to the UI thread through
                // df.runOnUi.
                df.runOnUi(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {

                        try {
                            initview(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        return null;
                    }
                });
                return null;
            }
        }).failed(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(final Throwable throwable) {
                throwable.printStackTrace();
                df.runOnUi(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Toast.makeText(XiangDaoActivity.this, "加载失败: " + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        return null;
                    }
                });
                return null;
            }
        });

    }


    private void initview(JSONObject json) throws JSONException {

        JSONArray keys=json.names();

        // Clearing both collections first stops repeated resumes from piling up duplicate rows.
        lve.clear();
        this.keys.clear();

        // names() returns null for an empty object
        if(keys==null){
            lve.update();
            return;
        }

        for(int i=0;i<keys.length();i++){
            String key=keys.getString(i);
            this.keys.add(key);

            JSONObject obj=json.getJSONObject(key);
            // This writes into the response object itself. For {"a":{...},"b":{...}} you get two
            // rows, whose objects gain "key":"a" and "key":"b".
            obj.put("key",key);

            ObjListItem objLi=new ObjListItem("stepsview",false,obj,"","","");
            lve.add(objLi);
        }

        // The view is refreshed once, after all rows have been added.
        lve.update();

    }



}
