/*
 * Lists the options stored as JSON array text in a record's _u, under the field named by the
 * item's en. Each stored entry becomes a row with addshow 0, its index, and the parent's _id and
 * en. A trailing row built from the item's own data, with addshow 1 and index equal to the entry
 * count, always follows. An empty array gives only that row, at index 0.
 */
package com.pelsazo.ds.xmodel;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;

import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_yewuxuanxiang extends base_xm {
    @Override
    public void makedata(ListViewEx<ObjListItem> lve, ObjListItem _i) throws Exception {
        super.makedata(lve, _i);
        JSONObject dto = DsClass.getInst().d.getJSONObject("ds").getJSONObject(_i.getD().optString("_id")).getJSONObject("_u");
        String str = dto.optString(_i.getD().optString("en"));

        // The stored value must be JSON array text; an absent field gives "" and throws here.
        JSONArray jo = new JSONArray(str);

        if (jo.length() ==0) {
            JSONObject dao = _i.getD();
            dao.put("addshow", "1");
            dao.put("index", 0);
            lve.add(new ObjListItem("yewuxuanxiang_item", true, dao, "", "", ""));
        } else {
            for (int i = 0; i < jo.length(); i++) {
                JSONObject dao = jo.getJSONObject(i);
                dao.put("addshow", "0");
                dao.put("_id", _i.getD().optString("_id"));
                dao.put("en", _i.getD().optString("en"));
                dao.put("index", i);
                lve.add(new ObjListItem("yewuxuanxiang_item", true, dao, "", "", ""));
            }
            JSONObject dao = _i.getD();
            dao.put("addshow", "1");
            dao.put("index", jo.length());
            lve.add(new ObjListItem("yewuxuanxiang_item", true, dao, "", "", ""));
        }


        lve.update();
    }

    /**
     * Only delegates to the base cleanup.
     */
    @Override
    public void xmdestory() {
        super.xmdestory();
    }
}
