/*
 * Provides an acceptance screen for one record: initData reads the record id pid and its rtn_call
 * value into the shared WaiqinData instance. On each resume the list is rebuilt with a
 * customer-satisfaction item and a signature item, both fed jsonObject1. The toolbar save button
 * refreshes the record, writes rtn_call back, commits it, then requests the tx_actionview page and
 * closes this screen in that callback.
 */
package com.pelsazo.ds.activity.waiqinqianming;

import android.databinding.DataBindingUtil;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityYanShouBinding;

import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class YanShouActivity  extends ActCompat {
    ActivityYanShouBinding binding;
    ListViewEx<ObjListItem> listView;

    ListToolbarView bar;
    JSONObject jsonObject1;
    private String pid;

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        // the page's own entry (m.yanshou.<param>), which getfdp and the signature page read
        DsClass.getInst().GetMPage(this);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_yan_shou);
        bar = new ListToolbarView(this, binding.viewToolbar, "验收");
        // Cleared on each creation so a signature from an earlier acceptance is not carried into
        // this one.
        WaiqinData.getInst().qianmingStr = "";
        bar.addButton("保存",new Func0() {
            @Override
            public void run() throws Exception {

                // Refresh first so that SetFieldVal and UpdateCore write onto current record data,
                // with rtn_call as held in WaiqinData.
                DsClass.getInst().ReflushData(pid);
                DsClass.getInst().SetFieldVal(pid, "rtn_call", WaiqinData.getInst().rtn_call);
                DsClass.getInst().UpdateCore(pid);

                // finish() runs only when getfdp calls back, so the screen stays open until the
                // tx_actionview request answers.
                DsClass.getInst().getfdp(YanShouActivity.this, "tx_actionview", new Func1<JSONObject>() {
                    @Override
                    public void run(JSONObject val) throws Exception {
                        finish();
                    }
                });

            }
        });
        listView = ListItemView.toList(binding.list);
        initData();


    }

    @Override
    public void onResumeEx() throws Exception {
        super.onResumeEx();
        upViewData();
    }

    private void upViewData() {
        // Clearing before adding keeps exactly two items after repeated resumes. This relies on
        // onCreateEx having set jsonObject1 first.
        listView.clear();
        listView.add(new ObjListItem(
                "kehumanyidu",
                false,
                jsonObject1,"","",""));
        listView.add(new ObjListItem(
                "qianming",
                false,
                jsonObject1,"","",""));
    }



    private void initData() throws Exception {
        jsonObject1 =  DsClass.getActParamJson(this);
        pid = jsonObject1.getString("_id");
        // For pid "abc" the path is "ds,abc,_d,rtn_call"; the value is shared through WaiqinData
        // and written back on save.
        WaiqinData.getInst().rtn_call = DsClass.getInst().SafeGetJsonString("ds,"+pid+",_d,rtn_call");
    }



}
