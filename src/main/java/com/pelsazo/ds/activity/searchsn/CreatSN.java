package com.pelsazo.ds.activity.searchsn;

import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.SearchsnBinding;

import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.df;

/**
 * Serial numbers booked in by one inbound item (libitemid, of product pid, nout pieces): lists them
 * (fun.getlibinsn), adds a typed or scanned number (fun.libinsavesn) and deletes a tapped one
 * (fun.libindelsn).
 */
public class CreatSN extends ActCompat {
    SearchsnBinding v;
    JSONObject pjson;

    @Override
    public void onCreateEx() throws Exception {
        pjson = DsClass.getActParamJson(this);
        v = DataBindingUtil.setContentView(this, R.layout.searchsn);
        new ListToolbarView(this, v.viewToolbar, "生成SN序列号");
        v.layoutSaoma.setVisibility(View.GONE);
        v.status2list.setVisibility(View.GONE);
        v.status3explist.setVisibility(View.GONE);
        v.product.setText(DsClass.getInst().ReCallfcField("product|" + pjson.optString("pid")).optString("pro_name"));
        v.nout.setText("入库数量: " + pjson.optString("nout"));
        v.status3list.setLayoutManager(new LinearLayoutManager(this));
        v.search.setOnClickListener(view -> add());
        v.saoma.setOnClickListener(view -> v.searchEdit.requestFocus());
        load();
    }

    void load() {
        apiDS.funGetLibinSN(pjson.optString("libitemid")).ok(json -> {
            JSONObject sn = json.optJSONObject("sn");
            v.haveSn.setText("已录SN: " + sn.length());
            CreatSnListAdapter a = new CreatSnListAdapter(this, sn);
            a.setOnItemClickListener((view, i) -> delete(CreatSnListAdapter.msnJson.names().optString(i)));
            v.status3list.setAdapter(a);
            return null;
        });
    }

    void add() {
        String sn = v.searchEdit.getText().toString().trim();
        if (sn.isEmpty()) return;
        try {
            JSONArray data = new JSONArray().put(new JSONObject().put("sn_num", sn)
                    .put("pid", pjson.optString("pid")).put("libitemid", pjson.optString("libitemid")));
            apiDS.funLibinSaveSN(data).ok(json -> {
                v.searchEdit.setText("");
                load();
                return null;
            });
        } catch (Exception e) {
            df.logException(e);
        }
    }

    void delete(String sn) {
        new AlertDialog.Builder(this).setMessage("删除序列号 " + sn + " ?")
                .setPositiveButton("删除", (d, w) -> apiDS.funLibinDelSN(pjson.optString("libitemid"), pjson.optString("pid"), sn).ok(json -> {
                    load();
                    return null;
                }))
                .setNegativeButton("取消", null).show();
    }
}
