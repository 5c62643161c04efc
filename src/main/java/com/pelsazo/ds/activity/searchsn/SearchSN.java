package com.pelsazo.ds.activity.searchsn;

import android.databinding.DataBindingUtil;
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
 * Serial numbers of an outbound note (libout_id): json_nout gives each product id's out count, nout
 * and have_sn the totals. The numbers the note already took are listed by product (fun.getsn); unless
 * isshow, numbers in stock are searched (fun.searchsn), tapped ones chosen (at most the product's out
 * count) and saved to the note (fun.savesn).
 */
public class SearchSN extends ActCompat {
    SearchsnBinding v;
    JSONObject pjson, outNum;
    String liboutId;
    /** The numbers the note took, per product id. */
    JSONObject taken = new JSONObject();
    /** The numbers chosen here: sn_num -> product id. */
    JSONObject chosen = new JSONObject();
    JSONArray found = new JSONArray();

    @Override
    public void onCreateEx() throws Exception {
        pjson = DsClass.getActParamJson(this);
        liboutId = pjson.optString("libout_id");
        outNum = new JSONObject(pjson.optString("json_nout", "{}"));
        v = DataBindingUtil.setContentView(this, R.layout.searchsn);
        ListToolbarView bar = new ListToolbarView(this, v.viewToolbar, "录入SN序列号");
        v.layoutSaoma.setVisibility(View.GONE);
        v.nout.setText("出库数量: " + pjson.optString("nout"));
        v.status3list.setLayoutManager(new LinearLayoutManager(this));
        if (pjson.optBoolean("isshow")) {
            v.layoutSearch.setVisibility(View.GONE);
            v.status2list.setVisibility(View.GONE);
            v.status3list.setVisibility(View.GONE);
        } else {
            bar.addButton("保存", () -> save());
            v.search.setOnClickListener(view -> search());
            v.saoma.setOnClickListener(view -> v.searchEdit.requestFocus());
            v.status2list.setOnItemClickListener((parent, view, i, id) -> choose(found.optJSONObject(i)));
        }
        load();
    }

    void load() {
        apiDS.funGetSN(liboutId, "").ok(json -> {
            JSONArray groups = json.optJSONArray("list");
            taken = new JSONObject();
            try {
                for (int i = 0; i < groups.length(); i++)
                    taken.put(groups.optJSONObject(i).optString("pid"), groups.optJSONObject(i).optJSONObject("havesn").length());
            } catch (Exception e) {
                df.logException(e);
            }
            v.status3explist.setAdapter(new ExpandableListAdapter(groups));
            v.liboutStatus.setText(groups.length() > 0 ? "已录入SN" : "未录入SN");
            show();
            return null;
        });
    }

    void show() {
        int have = 0;
        for (java.util.Iterator<String> k = taken.keys(); k.hasNext(); ) have += taken.optInt(k.next());
        v.haveSn.setText("已录SN: " + (have + chosen.length()));
        v.product.setText("产品: " + outNum.length() + "种");
        SnSelectListAdapter a = new SnSelectListAdapter(this, chosen.names() == null ? new JSONArray() : chosen.names());
        a.setOnItemClickListener((view, i) -> {
            chosen.remove(SnSelectListAdapter.msnArray.optString(i));
            show();
        });
        v.status3list.setAdapter(a);
    }

    void search() {
        apiDS.funSearchSN(v.searchEdit.getText().toString(), liboutId, "", "", "").ok(json -> {
            // Only numbers of products on this note.
            JSONArray l = json.optJSONArray("list");
            found = new JSONArray();
            for (int i = 0; i < l.length(); i++)
                if (outNum.has(l.optJSONObject(i).optString("pid"))) found.put(l.optJSONObject(i));
            v.status2list.setAdapter(new SnListAdapter(found, this));
            if (found.length() == 0) df.msg("没有找到在库的序列号");
            return null;
        });
    }

    void choose(JSONObject sn) {
        String pid = sn.optString("pid");
        int n = taken.optInt(pid);
        for (java.util.Iterator<String> k = chosen.keys(); k.hasNext(); ) if (chosen.optString(k.next()).equals(pid)) n++;
        if (chosen.has(sn.optString("sn_num"))) return;
        if (n >= outNum.optDouble(pid, 0)) {
            df.msg(sn.optString("product") + " 的序列号已够出库数量");
            return;
        }
        try {
            chosen.put(sn.optString("sn_num"), pid);
        } catch (Exception e) {
            df.logException(e);
        }
        show();
    }

    void save() throws Exception {
        JSONArray data = new JSONArray();
        for (java.util.Iterator<String> k = chosen.keys(); k.hasNext(); ) {
            String sn = k.next();
            data.put(new JSONObject().put("sn_num", sn).put("pid", chosen.optString(sn)).put("liboutid", liboutId));
        }
        if (data.length() == 0) {
            finish();
            return;
        }
        apiDS.funSaveSN(data).ok(json -> {
            df.msg(json.optString("msg", "保存成功"));
            try {
                DsClass.getInst().ResetAllPageLastDL();
            } catch (Exception e) {
                df.logException(e);
            }
            finish();
            return null;
        });
    }
}
