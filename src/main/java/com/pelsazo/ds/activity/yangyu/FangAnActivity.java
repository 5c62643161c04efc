/*
 * Shows a list of setup entries for one cu_id and con_id pair, both read from the activity
 * parameters at creation. Each resume clears the list and requests apiDS.funSetuplist. Entries
 * whose "r" is a non-empty object become list items tagged with cu_id and con_id. The
 * "auto_schemelist" data from DsClass.getfdp then adds more items and calls lve.update(). A
 * generation counter drops results from any load that a later resume has replaced.
 */
package com.pelsazo.ds.activity.yangyu;

import android.databinding.DataBindingUtil;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityFangAnBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;
import rxaa.df.df;

public class FangAnActivity extends ActCompat {

    ActivityFangAnBinding v;
    ListToolbarView bar;
    ListViewEx<ObjListItem> lve;

    /**
     * Empty until initData reads them; every item added to the list carries these two values under
     * the same keys.
     */
    String cu_id="";
    String con_id="";
    /**
     * Incremented by each reloadData call, and callbacks compare their captured copy with it. For
     * example, a first load (gen 1) answering after a second resume (gen 2) adds nothing.
     */
    int loadGen = 0;

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();

        v = DataBindingUtil.setContentView(this, R.layout.activity_fang_an);

        // initUI creates lve, which reloadData in onResumeEx clears and fills, so it has to run
        // during creation.
        initUI();
        initData();
    }

    @Override
    public void onResumeEx() throws Exception {
        super.onResumeEx();
        reloadData();
    }

    private void reloadData() {
        try {
            // Clearing here, before the request, empties the list at once on every resume; stale
            // callbacks then skip adding, so old and new results don't mix.
            lve.clear();
            final int gen = ++loadGen;
            apiDS.funSetuplist().ok(new Function1<JSONArray, Unit>() {
                @Override
                public Unit invoke(final JSONArray jsonArray) {

                    // An empty array skips straight to the auto_schemelist fetch below, which runs
                    // in either case.
                    if (jsonArray.length()>0){

                        df.runOnUi(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                if (gen != loadGen) return null;
                                for (int i=0;i<jsonArray.length();i++){

                                    try {
                                        JSONObject jobj=jsonArray.getJSONObject(i);
                                        // Only entries whose "r" value is a non-empty JSONObject
                                        // are shown; an "r" that is missing, an array or {} is
                                        // skipped. The item wraps the whole entry, not just "r".
                                        if (jobj.has("r")&&jobj.get("r") instanceof JSONObject){
                                            if (jobj.getJSONObject("r").length()>0){
                                                jobj.put("cu_id",cu_id);
                                                jobj.put("con_id",con_id);

                                                // No lve.update() here; the list is redrawn when
                                                // setViewData finishes.
                                                lve.add(new ObjListItem("fangan_list",false,jobj,"","",""));
                                            }

                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                                return null;
                            }
                        });
                    }

                    try {
                        // Requested whatever the setup list's size, and its result is applied
                        // through df.runOnUi only if this load is still current.
                        DsClass.getInst().getfdp(FangAnActivity.this, "auto_schemelist", new Func1<JSONObject>() {
                            @Override
                            public void run(final JSONObject arg) throws Exception {

                                df.runOnUi(new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        if (gen != loadGen) return null;
                                        try {
                                            setViewData(arg);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        return null;
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setViewData(JSONObject obj) throws JSONException {
        // Each key of the "ds" object is one entry. A missing "ds" throws JSONException, which the
        // caller's runnable catches, so nothing is added and the list is not redrawn.
        JSONArray jsonObj=obj.getJSONObject("ds").names();

        for (int i=0;i<jsonObj.length();i++){
            // Keys containing "sys-auto_schemelist" are skipped; every other entry gets cu_id and
            // con_id added and becomes an item.
            if (!jsonObj.getString(i).contains("sys-auto_schemelist")){

                JSONObject jin=obj.getJSONObject("ds").getJSONObject(jsonObj.getString(i));
                jin.put("cu_id",cu_id);
                jin.put("con_id",con_id);

                lve.add(new ObjListItem("fangan_list",false,jin,"","",""));
            }
        }

        // Redraws once after all additions, which also shows any entries already added from
        // funSetuplist.
        lve.update();
    }

    private void initUI() {
        bar = new ListToolbarView(this, v.viewToolbar, "养鱼机器人流水线");

        lve = ListItemView.toList(v.list);
    }

    private void initData() throws Exception {
        JSONObject act=DsClass.getActParamJson(this);
        // getString throws JSONException when a key is missing, and initData lets it propagate out
        // of onCreateEx.
        cu_id=act.getString("cu_id");
        con_id=act.getString("con_id");
    }

}
