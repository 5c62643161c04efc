/*
 * Shows a product-count list for the picking orders whose ids arrive in the activity's "ids"
 * parameter. On the first makedata call, getData fetches those orders and keeps a copy under
 * temp.jianhuo in DsClass's shared data. The callback groups the orders' vitem lines by pid into
 * product and adds one row per product on the UI thread. Later makedata calls rebuild the rows
 * from product, copying each order's counted "num" into the matching libout entry as "edit". The
 * finish button and the leave confirmation both send temp.jianhuo or its ids to the server, then
 * clear temp.jianhuo and close the activity.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class xm_jianhuo_chanpinqingdian extends base_xm {

    /**
     * Makes only the first makedata call fetch from the server; later calls reuse product.
     */
    boolean isfirst=true;
    /**
     * Grouped result of parseRet: one vitem object per pid, each carrying a libout array with one
     * entry per order that contains that pid; null until the fetch callback runs.
     */
    JSONArray product;
    /**
     * Activity parameters; "ids" holds a JSON array of order ids as a string, parsed again
     * wherever it is needed.
     */
    JSONObject pjson;
    ListViewEx<ObjListItem> lve;
    Activity swin;

    @Override
    public void InitDsParam(JSONObject pjson) throws JSONException {

    }

    @Override
    public void init(Activity swin) {
        // swin is stored first because makedata, the callbacks and the dialogs all use it as their
        // Activity.
        this.swin = swin;
        useUP = false;
        useDN = false;

        super.init(swin);


    }

    /**
     * Runs on each list (re)build: always adds the header row, then either starts the fetch or
     * re-adds product rows from memory.
     */
    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
        this.lve = lve;
        pjson = DsClass.getActParamJson(swin);


        JSONObject o=new JSONObject();
        // The count in brackets is the number of ids, e.g. an ids value of ["a","b","c"] yields
        // (3).
        o.put("name", "\u5355\u636e:\u51fa\u5e93\u5355(" + new JSONArray(pjson.optString("ids")).length() + ")");
        lve.add(new ObjListItem("basetext2", false, o,
                "jianhuo_selected", "ids=" + pjson.optString("ids"), ""));

        if (isfirst) {
            // Product rows are not added here; the asynchronous callback in getData adds them once
            // the data arrives.
            getData(new JSONArray(pjson.optString("ids")),lve);
            isfirst = false;
        }else
        if (product != null) {
            // copy the counted numbers from the stored picking data back into each product's libout entries
            JSONArray earr= DsClass.getInst().d.optJSONObject("temp").optJSONArray("jianhuo");
            // Example: product pid P has libout [{_id:A}], and temp.jianhuo order A has vitem
            // [{pid:P,num:"3"}]; then that libout entry gets edit "3". Entries with no matching
            // order or pid keep their previous edit.
            for (int i = 0; i < product.length(); i++) {
                JSONArray garr=product.optJSONObject(i).optJSONArray("libout");
                for (int j = 0; j < garr.length(); j++) {
                    for (int k = 0; k < earr.length(); k++) {
                        if(garr.optJSONObject(j).optString("_id").equals(earr.optJSONObject(k).optString("_id")))
                        {
                            JSONArray varr=earr.optJSONObject(k).optJSONArray("vitem");
                            for (int l = 0; l < varr.length(); l++) {
                                if(varr.optJSONObject(l).optString("pid").equals(product.optJSONObject(i).optString("pid")))
                                {
                                    product.optJSONObject(i).optJSONArray("libout").optJSONObject(j).put("edit",varr.optJSONObject(l).optString("num"));
                                }
                            }
                        }
                    }
                }

                lve.add(new ObjListItem("chanpinqingdian_product", false, product.optJSONObject(i),
                        "", "", ""));
            }
            lve.update();
        }
    }

    /**
     * Fetches the picking data for ids, stores it, groups it by product and fills lve.
     */
    private void getData(JSONArray ids,final ListViewEx<ObjListItem> lve) {
        apiDS.getjianhuodata(ids).ok(new Function1<JSONArray, Unit>() {
            @Override
            public Unit invoke(JSONArray result) {
                try {
                    // Stores a copy made by re-parsing the text, so the libout arrays that
                    // parseRet adds to the result's vitem objects do not appear in temp.jianhuo.
                    DsClass.getInst().d.optJSONObject("temp").put("jianhuo",new JSONArray(result.toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Grouping runs inside the callback; storing product and the list changes are
                // posted to the UI thread.
                final JSONArray parsed = parseRet(result);
                Log.i("###product",parsed.toString());
                swin.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // product is assigned on the UI thread, the same thread the later makedata
                        // rebuilds read it on.
                        product = parsed;
                        for (int i = 0; i < product.length(); i++) {
                            lve.add(new ObjListItem("chanpinqingdian_product", false, product.optJSONObject(i),
                                    "", "", ""));
                        }
                        lve.update();


                    }
                });

                return null;
            }

            // groups the vitem entries of all orders by pid, collecting each order's share in "libout"
            private JSONArray parseRet(JSONArray arr) {
                // Example: orders A{vitem:[P1 nout 2, P2 nout 1]} and B{vitem:[P1 nout 5]} give
                // [P1 libout[A 2, B 5], P2 libout[A 1]]. The first vitem seen for a pid becomes
                // the product object itself, so its own top-level fields come from that order.
                JSONArray jsonarray = new JSONArray();
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.optJSONObject(i);
                    JSONArray vitem = obj.optJSONArray("vitem");
                    for (int j = 0; j < vitem.length(); j++) {
                        JSONObject item = vitem.optJSONObject(j);
                        // An empty result array skips the k loop entirely, so the else branch
                        // seeds the first product.
                        if (jsonarray.length() > 0) {
                            for (int k = 0; k < jsonarray.length(); k++) {
                                // On a pid match the order's share is appended, and the break
                                // stops the k == last check below from also adding the item as a
                                // new product.
                                if (jsonarray.optJSONObject(k).optString("pid").equals(item.optString("pid"))) {
                                    try {
                                        JSONObject m = new JSONObject();
                                        m.put("_id", obj.optString("_id"));
                                        m.put("title", obj.optString("title"));
                                        m.put("co_id",obj.optString("co_id"));
                                        m.put("lib",obj.optString("lib"));
                                        m.put("nout", item.optString("nout"));
                                        m.put("libitemid", item.optString("libitemid"));
                                        jsonarray.optJSONObject(k).optJSONArray("libout").put(m);
                                        break;
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        break;
                                    }
                                }
                                // Reached at the last index only when no earlier entry matched, so
                                // the item becomes a new product. The break keeps the loop from
                                // visiting the element just appended.
                                if (k == jsonarray.length() - 1) {
                                    try {
                                        JSONObject m = new JSONObject();
                                        m.put("_id", obj.optString("_id"));
                                        m.put("title", obj.optString("title"));
                                        m.put("co_id",obj.optString("co_id"));
                                        m.put("lib",obj.optString("lib"));
                                        m.put("nout", item.optString("nout"));
                                        m.put("libitemid", item.optString("libitemid"));
                                        item.put("libout", new JSONArray().put(m));
                                        jsonarray.put(item);
                                        break;
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        break;
                                    }
                                }
                            }
                        } else {
                            try {
                                JSONObject m = new JSONObject();
                                m.put("_id", obj.optString("_id"));
                                m.put("title", obj.optString("title"));
                                m.put("co_id",obj.optString("co_id"));
                                m.put("lib",obj.optString("lib"));
                                m.put("nout", item.optString("nout"));
                                m.put("libitemid", item.optString("libitemid"));
                                item.put("libout", new JSONArray().put(m));
                                jsonarray.put(item);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                return jsonarray;
            }
        });

    }

    @Override
    public void initBottomBar(BottomBarView bb) {

    }

    @Override
    public void initbar(ListToolbarView tb) {


        // The toolbar title and the button label below are fixed escaped strings.
        tb.setTitle("\u4ea7\u54c1\u6e05\u70b9");
        tb.addButton("\u5b8c\u6210", new Func0() {
            @Override
            public void run() throws Exception {
                // Flags every order before submitting; createLibout starts at 0 and becomes 1 at
                // the first vitem that fails the check.
                JSONArray arr= DsClass.getInst().d.optJSONObject("temp").optJSONArray("jianhuo");
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject jsonObject=arr.optJSONObject(i);
                    jsonObject.put("createLibout",0);
                    JSONArray a=jsonObject.optJSONArray("vitem");
                    for (int j = 0; j < a.length(); j++) {
                        JSONObject temp=a.optJSONObject(j);
                        // A missing num, or a num different from nout, sets the flag; e.g. nout
                        // "5" with num "3" gives 1, while all lines with num equal to nout leave
                        // 0.
                        if(!temp.has("num")||temp.optDouble("num")!=temp.optDouble("nout"))
                        {
                            jsonObject.put("createLibout",1);
                            break;
                        }

                    }
                }

                // Sends every order in temp.jianhuo, including the createLibout flags just set.
                apiDS.jianhuochuku(DsClass.getInst().d.optJSONObject("temp").optJSONArray("jianhuo")).ok(new Function1<JSONArray, Unit>() {
                    @Override
                    public Unit invoke(JSONArray result) {
                        // An empty result shows nothing and leaves the page open with temp.jianhuo
                        // intact.
                        if(result.length()>0) {
                            String message="";
                            for (int i = 0; i < result .length(); i++) {
                                // Only entries with ok 0 add a "id: message" line, so when every
                                // entry succeeded the dialog opens with an empty message.
                                if(result.optJSONObject(i).optInt("ok")==0)
                                {
                                    Toast.makeText(swin,result.optJSONObject(i).optString("message"),Toast.LENGTH_SHORT).show();
                                    message+=result.optJSONObject(i).optString("id")+"\uff1a"+result.optJSONObject(i).optString("message")+"\n";
                                }
                            }
                            AlertDialog.Builder dialog = new AlertDialog.Builder(swin);
                            dialog.setTitle("\u63d0\u793a");
                            dialog.setCancelable(false);
                            dialog.setMessage(message);
                            dialog.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {// 退出
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // State is cleared only after the user confirms, then the
                                        // activity closes.
                                        DsClass.getInst().d.optJSONObject("temp").remove("jianhuo");
                                        DsClass.getInst().DelPageLastdl("jianhuo","dt=libout");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    swin.finish();
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                        return null;
                    }
                });


            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Either a back-key event or any key-up event opens the confirmation and is consumed;
        // other events go to the base handler.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getAction() == KeyEvent.ACTION_UP) {

            tishi();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Asks before leaving. Confirming reports the order ids in temp.jianhuo through
     * updatejianhuostatus, then clears temp.jianhuo and closes; cancelling keeps everything.
     */
    private void tishi() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(swin);
        dialog.setTitle("\u63d0\u793a");
        dialog.setCancelable(false);
        dialog.setMessage("\u79bb\u5f00\u5c06\u9700\u8981\u91cd\u65b0\u62e3\u8d27\u3002");
        dialog.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {// 退出
            @Override
            public void onClick(final DialogInterface dialog1, int which) {
                try {
                    JSONArray jianhuo = DsClass.getInst().d.optJSONObject("temp").optJSONArray("jianhuo");
                    JSONArray arr = new JSONArray();
                    for (int i = 0; i < jianhuo.length(); i++) {
                        arr.put(jianhuo.optJSONObject(i).optString("_id"));
                    }
                    // The activity closes only inside the server callback, so it stays open until
                    // updatejianhuostatus reports success.
                    if (arr.length() > 0) {
                        apiDS.updatejianhuostatus(arr).ok(new Function1<JSONObject, Unit>() {
                            @Override
                            public Unit invoke(JSONObject o) {
                                try {
                                    DsClass.getInst().d.optJSONObject("temp").remove("jianhuo");
                                    DsClass.getInst().DelPageLastdl("jianhuo","dt=libout");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                swin.finish();
                                dialog1.dismiss();
                                return null;
                            }
                        });
                    } else {
                        DsClass.getInst().d.optJSONObject("temp").remove("jianhuo");
                        DsClass.getInst().DelPageLastdl("jianhuo","dt=libout");
                        swin.finish();
                        dialog1.dismiss();
                    }

                } catch (Exception e) {
                    // If reading temp.jianhuo throws, for example when it is absent, the state is
                    // still cleared and the activity still closes.
                    try {
                        DsClass.getInst().d.optJSONObject("temp").remove("jianhuo");
                        DsClass.getInst().DelPageLastdl("jianhuo","dt=libout");
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    swin.finish();
                    e.printStackTrace();
                }
            }
        });
        dialog.setNeutralButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The home/up button goes through the same leave confirmation as the back key.
        if (id == android.R.id.home) {
            tishi();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
