/*
 * Shows the steps of one flow as list items. At creation, the "_id" activity parameter selects the
 * cached entry at "ds,<_id>,_d" from DsClass, which supplies cu_id and flow_id. Each resume then
 * requests apiDS.funFlowlist for them and, through df.runOnUi, replaces the list with the flow's
 * "steps" array.
 */
package com.pelsazo.ds.activity.yangyu;

import android.databinding.DataBindingUtil;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityLiushuxianListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.ListViewEx;
import rxaa.df.df;

public class LiushuxianListActivity extends ActCompat {

    ActivityLiushuxianListBinding v;
    ListToolbarView bar;
    ListViewEx<ObjListItem> lve;

    String cu_id;
    String flow_id;

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();

        v = DataBindingUtil.setContentView(this, R.layout.activity_liushuxian_list);

        initUI();
        initData();
    }

    @Override
    public void onResumeEx() throws Exception {
        super.onResumeEx();

        reloadData();
    }

    private void initUI() {
        bar = new ListToolbarView(this, v.viewToolbar, "养鱼机器人流水线");


        lve = ListItemView.toList(v.list);
    }

    private void initData() throws Exception {
        String _id = DsClass.getActParamJson(this).getString("_id");

        // The path is built as "ds," + _id + ",_d", so an _id of "abc" reads "ds,abc,_d". A
        // missing cu_id or flow_id throws out of onCreateEx.
        JSONObject jin = DsClass.getInst().SafeGetJson("ds," + _id + ",_d");
        cu_id = jin.getString("cu_id");
        flow_id = jin.getString("flow_id");



    }

    private void reloadData() {
        // Failures are ignored, leaving the list as it was.
        apiDS.funFlowlist(cu_id, flow_id).ok(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(final JSONObject jsonObject) {

                df.runOnUi(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        try {
                            setViewData(jsonObject);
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
            public Unit invoke(Throwable throwable) {
                return null;
            }
        });
    }

    private void setViewData(JSONObject obj) throws JSONException {
        // The response is keyed by flow_id. A missing key or "steps" array throws before clear, so
        // the list keeps its previous items.
        JSONArray jsonArray = obj.getJSONObject(flow_id).getJSONArray("steps");

        lve.clear();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jobj = jsonArray.getJSONObject(i);
            lve.add(new ObjListItem("lsxstep", false, jobj, "", "", ""));
        }

        // Redraws once after the whole array is added; each element becomes one item, in array
        // order.
        lve.update();
    }
}
