package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

/**
 * Builds a customer statistics page with a grid of count buttons, three per row, followed by a pie
 * chart. init reads bwhere and bwhere_title from the activity's JSON parameters. InitDsParam sends
 * bwhere with the data request, and initbar shows the title. makedata reads the "_o" object of the
 * "sbc" section of the cached page data, and each button links to the list page with its own
 * filter.
 */
public class xm_customer_sbc extends base_xm {
    static Activity swin;
    static String bwhere, title;

    @Override
    public void init(Activity win) {
        super.init(win);
        swin = win;
        dsname = "customer_sbc";
        JSONObject arg = DsClass.getActParamJson(swin);
        bwhere = arg.optString("bwhere");
        title = arg.optString("bwhere_title");

        useDN = false;
        useUP = true;
    }

    @Override
    public void InitDsParam(JSONObject para) throws JSONException {
        para.put("bwhere", bwhere);
    }

    @Override
    public void DsDownWork(JSONObject para) throws JSONException {
    }

    @Override
    public void DsUpWork(JSONObject para) throws JSONException {
    }

    @Override
    public void initbar(ListToolbarView barview) {
        barview.setTitle(title);
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
        PagePara pp = DsClass.getActPara(swin);
        String pagename = pp.getPagename();
        String param = pp.getParam();
        JSONObject msg = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param);

        JSONObject pg = new JSONObject();

        if (!msg.isNull("sbc")) {
            msg = msg.optJSONObject("sbc");
        }

        if (!msg.isNull("_o")) {
            pg = msg.optJSONObject("_o");
        }
        // When ret is "0" the server message is shown as a toast, and no rows are added.
        if ("0".equals(pg.optString("ret"))) {
            Toast.makeText(swin, pg.optString("msg"), Toast.LENGTH_LONG).show();
            return;
        }
        JSONObject data = pg.optJSONObject("data");
        // Each comma-separated key must exist in "obj", which supplies that button's cnt, nm and
        // bw.
        String[] slist = data.optString("list").split(",");//按钮列表
        JSONObject pie = data.optJSONObject("chart");//图表
        JSONObject list = data.optJSONObject("obj");
        //按钮最多3个一行
        int col = 3;
        // For example, 7 keys give ceil(7 / 3) = 3 rows: two full rows and a last row with one
        // button and two blank cells.
        int row = (int) Math.ceil((slist.length * 1.0) / col);

        for (int i = 0; i < row; i++) {
            JSONObject gridlist = new JSONObject();//上下结构的grid
            gridlist.put("column", col + "");
            gridlist.put("obj_name", "0up_down");

            for (int n = 0; n < col; n++) {
                // tmp is the flat button index; cells at or past slist.length get empty text and
                // no pagename, so they only pad the row.
                int tmp = i * col + n;
                if (tmp < slist.length) {
                    // The param is a query string carrying dt=customer plus bwhere and
                    // bwhere_title, the same keys that init reads from the activity parameters.
                    gridlist.put("data" + (n + 1), new JSONObject().put("up", list.optJSONObject(slist[tmp]).optString("cnt")).put("up_paddingLTRB", "0,0,0,0")
                            .put("down", list.optJSONObject(slist[tmp]).optString("nm"))
                            .put("pagename", "list")
                            .put("param", "dt=customer&bwhere=" + list.optJSONObject(slist[tmp]).optString("bw") + "&bwhere_title=" + list.optJSONObject(slist[tmp]).optString("nm"))
                    );
                } else {
                    gridlist.put("data" + (n + 1), new JSONObject().put("up", "").put("up_paddingLTRB", "0,0,0,0")
                            .put("down", ""));
                }
            }

            ObjListItem o = new ObjListItem("0grid", false, gridlist, "", "", "");
            lve.add(o);
            // A 20-high spacer row follows each grid row.
            o = new ObjListItem("0line", false, new JSONObject().put("height", "20").put("line", "0"), "", "", "");
            lve.add(o);
        }

        // The chart is appended after all button rows, so it always sits at the bottom.
        ObjListItem o = new ObjListItem("piechart", false, pie, "", "", "");
        lve.add(o);
    }

    @Override
    public void lve_onclick(String tag, ObjListItem item) throws Exception {

    }


}
