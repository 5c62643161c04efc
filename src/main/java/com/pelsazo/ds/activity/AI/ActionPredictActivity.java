/*
 * Shows one predicted action's text and lets the user correct its predicted result by picking one
 * of three buttons. initData reads the content, the action id and the current result from the
 * activity parameters, and reloadView highlights the button that matches nowType. A click on a
 * different button goes through changeType, which sends the new result to the server. Once that
 * succeeds, it drops this action's cached view entries, updates nowType, highlights again and
 * shows a thank-you dialog that closes the activity when confirmed.
 */
package com.pelsazo.ds.activity.AI;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityActionPredictBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func1;
import rxaa.df.df;

public class ActionPredictActivity extends ActCompat {

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        // The binding must exist before initUI and initData, since both reach their views through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_action_predict);
        initUI();
        initData();
    }

    @Override
    public void onResumeEx() throws Exception {
        super.onResumeEx();
    }

    ActivityActionPredictBinding binding;
    ListToolbarView bar;

    String content;
    String _id;
    String nowType;

    private void initUI() {
        bar = new ListToolbarView(this, binding.viewToolbar, "实验室功能");

        binding.ffk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons map to result codes: ffk is "-1", mh is "0" and zfk is "1". Pressing
                // the button that is already selected sends nothing.
                if(nowType.equals("-1"))return;
                changeType("-1");
            }
        });
        binding.mh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(nowType.equals("0"))return;
                changeType("0");
            }
        });
        binding.zfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(nowType.equals("1"))return;
                changeType("1");
            }
        });
    }

    private void initData() throws Exception {
        JSONObject param = DsClass.getActParamJson(this);

        try {
            if(param.has("content")){
                content=param.getString("content");
                binding.content.setText(content);
                // The id may carry a prefix before a pipe. "action|42" splits to ["action","42"]
                // and "42" is kept, while a bare "42" is kept whole.
                String[] actionId = param.getString("_id").split("\\|");
                if(actionId.length>1)_id = actionId[1];
                else _id=param.getString("_id");
                nowType = param.getString("result");
            }else{
                // the parameters arrive as the JSON text in the first key
                JSONObject contentJson=new JSONObject(param.keys().next());
                content=contentJson.getString("content");
                binding.content.setText(content);
                String[] actionId = contentJson.getString("_id").split("\\|");
                if(actionId.length>1)_id = actionId[1];
                else _id=contentJson.getString("_id");
                nowType = contentJson.getString("result");
            }
        } catch (Exception e) {
        }

        // Any JSON error above is swallowed, so this runs with whatever fields were set before the
        // failure.
        reloadView();

    }

    private void changeType(String type) {
        // The steps below run in the ok callback. They are moved to the UI thread because they
        // change views and the shared DsClass data.
        apiDS.funUpActiontention(_id,type)
                .ok(new Function1<JSONArray, Unit>() {
                    @Override
                    public Unit invoke(JSONArray r) {
                        df.runOnUi(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                try {
                                    // Both cached view entries for this action, with and without
                                    // the isnew flag, are removed from the shared m.view object,
                                    // so later lookups under those keys find nothing.
                                    DsClass.getInst().d.getJSONObject("m").getJSONObject("view").remove("_id=action|" + _id);
                                    DsClass.getInst().d.getJSONObject("m").getJSONObject("view").remove("_id=action|" + _id + "&isnew=true");
                                    nowType = type;
                                    reloadView();
                                    // The dialog tells the user that the correction helps the
                                    // sample CRM's AI robot learn faster. Its OK callback finishes
                                    // the activity.
                                    JSONObject objT = new JSONObject()
                                            .put("message", "有您纠偏，我学的更快。我是示例CRM的AI机器人。")
                                            .put("title", "谢谢");
                                    DsClass.getInst().godialog(ActionPredictActivity.this, "dia_dialogOK", objT, new Func1<JSONObject>() {
                                        @Override
                                        public void run(JSONObject r) throws Exception {
                                            finish();
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }
                        });
                        return null;
                    }
                });
    }

    private void reloadView() {
        // All three buttons are reset to white first so that only one stays gray. A nowType
        // outside "-1", "0" and "1" leaves all three white.
        binding.ffk.setBackgroundResource(R.drawable.roundbt_50white);
        binding.mh.setBackgroundResource(R.drawable.roundbt_50white);
        binding.zfk.setBackgroundResource(R.drawable.roundbt_50white);

        switch (nowType) {
            case "-1":{
                binding.ffk.setBackgroundResource(R.drawable.roundbt_50gray);
            }
            break;
            case "0":{
                binding.mh.setBackgroundResource(R.drawable.roundbt_50gray);
            }
            break;
            case "1":{
                binding.zfk.setBackgroundResource(R.drawable.roundbt_50gray);
            }
            break;
        }
    }
}
