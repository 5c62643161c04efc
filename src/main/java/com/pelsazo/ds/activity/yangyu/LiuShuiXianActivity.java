/*
 * Shows the numbered steps of one setup, chosen by setup_id from the activity parameters, through
 * LsxAdapter. Each resume requests apiDS.funSetupdetail and hands the response to mHandler.
 * mHandler either fills the shared list or, when the response holds no steps, opens the
 * matrixlist1 page with con_id and cu_id and closes this screen. The button starts the flow with
 * funStartflow and opens the customer's view page. Tapping a row opens detailContent for that
 * step's 1-based index.
 */
package com.pelsazo.ds.activity.yangyu;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityLiushuixianBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;

public class LiuShuiXianActivity extends ActCompat implements AdapterView.OnItemClickListener {

    ActivityLiushuixianBinding v;
    ListToolbarView bar;
    ListView listView;
    /**
     * Message code that mHandler's switch treats as a funSetupdetail response.
     */
    final int SETDATA = 0x01;

    LsxAdapter lsxAdapter;

    /**
     * Single list instance shared with lsxAdapter; mHandler clears and refills it in place.
     */
    ArrayList<JSONObject> list;

    String con_id;
    String cu_id;
    String setup_id;

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();

        v = DataBindingUtil.setContentView(this, R.layout.activity_liushuixian);

        initUI();
        initData();
    }

    @Override
    public void onResumeEx() throws Exception {
        super.onResumeEx();

        reloadData();
    }

    private void initUI() {

        // initUI must run before initData, because initData sets the adapter on listView and
        // changes the button's visibility.
        listView = findViewById(R.id.list);
        listView.setOnItemClickListener(this);

        Button button = findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btOnClick();
            }
        });

        bar = new ListToolbarView(this, v.viewToolbar, "");

        bar.setTitle("养鱼机器人方案");

        // Stores true under "liushuixian" in the "kmb_help" preferences each time this screen is
        // created; commit() writes synchronously.
        getSharedPreferences("kmb_help", Context.MODE_PRIVATE).edit().putBoolean("liushuixian",true).commit();
    }

    private void initData() {

        JSONObject act= DsClass.getActParamJson(this);
        try {
            cu_id=act.getString("cu_id");
            con_id=act.getString("con_id");
            setup_id=act.getString("setup_id");


            // Starting the flow sends both ids, so the button is hidden when either one is empty.
            if (cu_id.length()<=0||con_id.length()<=0){
                v.button.setVisibility(View.GONE);
            }else {
                v.button.setVisibility(View.VISIBLE);
            }


            // The list and adapter are created only after all three keys are read, since a missing
            // key throws out of the try before this point.
            list = new ArrayList<JSONObject>();
            lsxAdapter = new LsxAdapter(this, list);
            listView.setAdapter(lsxAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void reloadData() {

        // The response is passed to mHandler as the message object; failures are dropped without
        // feedback.
        apiDS.funSetupdetail(setup_id).ok(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(JSONObject jsonObject) {
                mHandler.sendMessage(mHandler.obtainMessage(SETDATA,jsonObject));
                return null;
            }
        }).failed(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                return null;
            }
        });
    }

    private void btOnClick() {
        apiDS.funStartflow(setup_id,cu_id,con_id).ok(new Function1<JSONArray, Unit>() {
            @Override
            public Unit invoke(JSONArray jsonArray) {

                try {


                    // The same string is passed to DelPageLastdl for "view" and then used as the
                    // parameter of the view page that opens. The returned array is not read.
                    String str="_id=customer|"+cu_id;
                    DsClass.getInst().DelPageLastdl("view",str);

                    PageManage.view.go(LiuShuiXianActivity.this,str);
                } catch (Exception e) {
                    e.printStackTrace();
                }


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
     * Built with a constructor that takes no Looper, so it uses the looper of the thread that
     * creates the activity, and handleMessage runs there.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            switch (message.what) {
                case SETDATA:


                    JSONObject jsonObject=(JSONObject)message.obj;

                    // Cleared before the response is inspected, so each response replaces the
                    // previous steps rather than adding to them.
                    list.clear();

                    try {

                        // An "r" that is a JSONArray, or an empty object (checked below), means
                        // there are no steps: the screen redirects and returns without calling
                        // setData.
                        if (jsonObject.get("r") instanceof JSONArray){

                            try {
                                PageManage.matrixlist1.go(LiuShuiXianActivity.this,"con_id="+con_id+"&cu_id="+cu_id);

                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }

                        jsonObject=jsonObject.getJSONObject("r");

                        int size=jsonObject.length();

                        if (size<=0){


                            try {
                                PageManage.matrixlist1.go(LiuShuiXianActivity.this,"con_id="+con_id+"&cu_id="+cu_id);

                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }

                        // steps are keyed "1".."size"
                        for (int i = 1; i <= size; i++) {

                            // With r holding keys "1","2","3", the list gets three steps in order.
                            // With keys "1","3" (size 2), reading "2" throws, the catch ends the
                            // loop, and one step is shown.
                            JSONObject jobj=jsonObject.getJSONObject(""+i);

                            list.add(jobj);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Also reached after a JSONException, for example when "r" is missing, so the
                    // adapter shows whatever the list holds.
                    lsxAdapter.setData(list);

                    break;


            }
            return false;
        }
    });

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        try {
            // position is 0-based and the steps were loaded from keys starting at "1", so the
            // first row opens index=1.
            PageManage.detailContent.go(LiuShuiXianActivity.this,"setup_id="+setup_id+"&index="+(position+1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
