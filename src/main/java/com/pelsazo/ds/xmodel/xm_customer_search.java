/*
 * Customer search page. While no search has been made, the list shows the saved history from
 * customer_search.xt, newest first and at most 10 entries, plus a clear button. After a search it
 * shows linked content rows from "cti" and customer or contact rows from "cus". The is_search flag
 * picks between the two modes, and rend rebuilds the list from scratch each time. search writes
 * the key into the page params _p._b.key, fetches through getfdp, and re-renders in the callback.
 * makedata must run before rend because it hands over the list view, and initbar wires the search
 * box.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class xm_customer_search extends base_xm {
    static Activity swin;
    static String pagename, param;
    /**
     * Set in initbar; a history click also writes into it, so initbar must have run first.
     */
    static EditText mSearchView;//搜索框
    static ListViewEx<ObjListItem> lve;
    /**
     * False means history mode; it turns true only in the search callback and false again when the
     * box is emptied.
     */
    boolean is_search = false;//是否是搜索内容

    @Override
    public void init(Activity win) {
        super.init(win);
        swin = win;
        dsname = "customer_search";
        PagePara pp = DsClass.getActPara(swin);
        pagename = pp.getPagename();
        param = pp.getParam();
        useDN = false;
        useUP = false;
    }

    @Override
    public void InitDsParam(JSONObject para) throws JSONException {
        // The first request carries an empty key, so it returns no search results.
        para.put("key", "");
    }

    @Override
    public void DsDownWork(JSONObject para) throws JSONException {
    }

    @Override
    public void DsUpWork(JSONObject para) throws JSONException {
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
        // The list view is kept so that rend can be called again from listeners and fetch
        // callbacks.
        this.lve = lve;
        rend();
    }

    //入口
    public void rend() throws Exception {
        // The list is cleared first, so either mode fully replaces the rows of the other.
        lve.clear();
        if (is_search) {
            // Result rows are built only when chkpage returns true; otherwise the list stays
            // empty.
            if (DsClass.getInst().chkpage(pagename, param)) {
                JSONObject msg = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param).getJSONObject("customer_search")
                        .getJSONObject("_o").getJSONObject("info");


                //联动内容库显示
                if (msg.getJSONObject("cti").optInt("num") != 0) {
                    // The "like" group comes before the "same" group; a group whose value prints
                    // as "[]" is an empty array rather than an object and is skipped, since
                    // getJSONObject would throw on it.
                    for (String tmp : new String[]{"like", "same"}) {
                        if (msg.getJSONObject("cti").getJSONObject("response").optString(tmp).equals("[]")) {
                            continue;
                        }
                        Iterator<String> tit = msg.getJSONObject("cti").getJSONObject("response").getJSONObject(tmp).keys();
                        while (tit.hasNext()) {
                            String ii = tit.next();
                            JSONObject ii_ = msg.getJSONObject("cti").getJSONObject("response").getJSONObject(tmp).getJSONObject(ii);
                            // The response key ii is used as the customer id in the link, for
                            // example "_id=customer|" + ii; lve_onclick branches on gopage,
                            // historySearch and clearHistory, the suffixes of these tags.
                            ObjListItem item = new ObjListItem("customer_search_content", true,
                                    new JSONObject()
                                            .put("content", ii_.optString("name"))
                                            .put("power", ii_.optInt("power"))
                                            .put("_id", "_id=customer|" + ii), "", "", "customer_search.gopage");
                            lve.add(item);
                        }
                    }
                }


                //关联客户显示
                if (msg.getJSONObject("cus").optInt("num") != 0) {
                    Iterator<String> tit = msg.getJSONObject("cus").getJSONObject("response").keys();
                    while (tit.hasNext()) {
                        String ii = tit.next();
                        JSONObject ii_ = msg.getJSONObject("cus").getJSONObject("response").getJSONObject(ii);
                        ObjListItem item;
                        // Entries carrying both id and cu_id are treated as contacts, shown as
                        // "name - cu_name" and linked by their id; the others link as customers by
                        // their response key.
                        if (ii_.has("id") && ii_.has("cu_id")) {
                            item = new ObjListItem("customer_search_content", true,
                                    new JSONObject()
                                            .put("content", ii_.optString("name") + " - " + ii_.optString("cu_name"))
                                            .put("power", ii_.optInt("power"))
                                            .put("_id", "_id=contact|" + ii_.optString("id")), "", "", "customer_search.gopage");
                        } else {
                            item = new ObjListItem("customer_search_content", true,
                                    new JSONObject()
                                            .put("content", ii_.optString("name"))
                                            .put("power", ii_.optInt("power"))
                                            .put("_id", "_id=customer|" + ii), "", "", "customer_search.gopage");
                        }
                        lve.add(item);
                    }
                }

                // If either count equals 99, a notice row is added after the results.
                if (msg.getJSONObject("cti").optInt("num") == 99 || msg.getJSONObject("cus").optInt("num") == 99) {
                    ObjListItem item = new ObjListItem("customer_search_content", true, new JSONObject().put("content", "关键字过短，查询结果多于20条"), "", "", "");
                    lve.add(item);
                }


                // When both counts are 0, for example cti 0 and cus 0, one "nothing found" row is
                // shown, reusing the clear-row layout with no click tag.
                if (0 == msg.getJSONObject("cti").optInt("num") + msg.getJSONObject("cus").optInt("num")) {
                    ObjListItem item = new ObjListItem("customer_search_clear", true, new JSONObject().put("content", "未搜索到相关客户"), "", "", "");
                    lve.add(item);
                }
            }

        } else {
            JSONArray msg = loadFile();

            //搜索记录显示
            for (int i = msg.length() - 1; i >= 0; i--) {
                JSONObject o = new JSONObject();
                o.put("content", msg.getString(i)).put("index", i);
                ObjListItem item = new ObjListItem("customer_search_history", true, o, "", "", "customer_search.historySearch");
                lve.add(item);
            }

            //清除记录按钮显示
            if (msg.length() > 0) {
                ObjListItem item = new ObjListItem("customer_search_clear", true, new JSONObject().put("content", "清除搜索记录"), "", "", "customer_search.clearHistory");
                lve.add(item);
            } else {
                ObjListItem item = new ObjListItem("customer_search_shuoming", false, new JSONObject(), "", "", "");
                lve.add(item);
            }

        }
        lve.update();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void lve_onclick(ListViewEx<ObjListItem> lve, String tag, ObjListItem item, int index) throws Exception {
        // Clearing empties the file and redraws in history mode, because is_search is still false.
        if (tag.equals("clearHistory")) {//清除记录
            clearFile();
            rend();
        }
        if (tag.equals("historySearch")) {//搜索历史记录
            // A history pick becomes the query: the key goes into the params, the entry is removed
            // by its file index, the text is put back in the box, and a search runs; search does
            // not call saveFile, so the entry is not added again.
            DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename)
                    .getJSONObject(param).getJSONObject("_p").getJSONObject("_b").put("key", item.getD().optString("content"));
            clearOneHistory(item.getD().optInt("index"));
            mSearchView.setText(item.getD().optString("content"));
            search(item.getD().optString("content"));
        }
        if (tag.equals("gopage")) {
            // Rows without "power" read as 0; only rows whose power is not 0 open the view page
            // with their _id string.
            if (item.getD().optInt("power") == 0) {
                Toast.makeText(swin, "无权限", Toast.LENGTH_SHORT).show();
            } else {
                DsClass.getInst().gopage(swin, "view", item.getD().getString("_id"));

            }
        }
    }

    @Override
    public void initbar(ListToolbarView barview) {
        // The inflated search layout is placed in the toolbar's search container, and the box
        // takes focus at once.
        View search = LayoutInflater.from(swin).inflate(R.layout.obj_customer_search, null);
        barview.v.search.addView(search);
        mSearchView = (EditText) search.findViewById(R.id.search_edit);
        mSearchView.requestFocus();
        showSearchHistory();

        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty or all-space text triggers anything here: the list drops back to
                // history mode, and typing alone never searches.
                if (s.toString().replace(" ", "").equals("")) {
                    is_search = false;
                    try {
                        rend();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the IME search action and the Enter key are accepted; with a key event only
                // ACTION_DOWN acts, so one press searches once, and true is returned to consume
                // the up event as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        try {
                            mSearchView.clearFocus();
                            // The query is saved to history before the fetch starts; both calls
                            // ignore all-blank text.
                            saveFile(v.getText().toString());
                            search(v.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        TextView icon = (TextView) search.findViewById(R.id.search_edit_icon);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mSearchView.clearFocus();
                    saveFile(mSearchView.getText().toString());
                    // The search icon does the same as the keyboard action: save to history, then
                    // search.
                    search(mSearchView.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    public void showSearchHistory(){

    }

    private void search(String key) throws Exception {
        // Blank keys return early, so the page stays in its current mode.
        if (key.replace(" ", "").equals("")) {
            return;
        }
        DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename)
                .getJSONObject(param).getJSONObject("_p").getJSONObject("_b").put("key", key);
        // Results are read back from the cached page data inside rend, so is_search must be set
        // before rend is called.
        DsClass.getInst().getfdp(swin, "customer_search", new Func1<JSONObject>() {
            @Override
            public void run(JSONObject data) throws Exception {
                is_search = true;
                rend();
            }
        });
    }

    /**
     * 保存搜索历史
     */
    public void saveFile(String msg) throws JSONException {
        // Blank text is not stored, duplicates are kept, and only the last 10 entries remain: with
        // 11 entries, indexes 1 to 10 are copied and the oldest is dropped.
        if (msg.replace(" ", "").equals("")) {
            return;
        }

        JSONArray json = loadFile();
        JSONArray j = new JSONArray();
        json.put(msg);
        if (json.length() > 10) {
            for (int i = json.length() - 10; i < json.length(); i++) {
                j.put(json.getString(i));
            }
            json = j;
        }

        FileUtil.saveDataToFile(json.toString(), "customer_search.xt");
    }

    public JSONArray loadFile() throws JSONException {
        // A missing file gives an empty array; content that is not a JSON array throws
        // JSONException.
        if (FileUtil.isExistDataFile("customer_search.xt")) {
            JSONArray json = new JSONArray(FileUtil.loadDataFromFile("customer_search.xt"));
            return json;
        }
        return new JSONArray();
    }

    /**
     * 清除搜索历史
     */
    public void clearFile() throws JSONException {
        // Writes "[]" only when the file already exists, so no file is created.
        if (FileUtil.isExistDataFile("customer_search.xt")) {
            JSONArray j = new JSONArray();
            FileUtil.saveDataToFile(j.toString(), "customer_search.xt");
        }
    }

    /**
     * 清除单条搜索历史
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void clearOneHistory(int index) throws JSONException {
        JSONArray msg = loadFile();
        // The loop only checks that index is in range; an index out of range leaves the array
        // unchanged, though the file is still rewritten.
        for (int i = 0; i < msg.length(); i++) {
            if (i == index) {
                msg.remove(index);
                break;
            }
        }
        FileUtil.saveDataToFile(msg.toString(), "customer_search.xt");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


}
