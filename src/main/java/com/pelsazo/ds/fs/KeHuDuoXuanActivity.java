/*
 * Lets the user pick several customers for one field of one record in the shared DsClass data and
 * writes the choice back. onCreateEx reads "_id" and "field" from the activity's page parameters,
 * then initTemp preloads earlier picks from the record's "_u" ids and "_i" names. A search calls
 * apiDS.funCustomer, getData refills list_data, and onMessageEvent shows it. Tapping a result adds
 * it through addToSelected to the selected JSONArray and as a removable view in anl. Save joins
 * the selection into comma-separated id and name strings and stores them before closing.
 */
package com.pelsazo.ds.fs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.url2hashmap;
import com.pelsazo.ds.view.AutoNewLineLayout;
import com.pelsazo.hyquick.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.ActivityEx;
import rxaa.df.Func1;
import rxaa.df.df;

public class KeHuDuoXuanActivity extends ActCompat {

    private ImageView search;
    private TextView save;
    private ImageView search_clean;
    private EditText search_edit;
    private ListView searchcust_lv;
    private SimpleAdapter adapter;
    /**
     * Backing list of the SimpleAdapter; it is cleared and refilled in place, so the adapter keeps
     * seeing the same list object.
     */
    private ArrayList<HashMap<String, Object>> list_data = new ArrayList<HashMap<String, Object>>();

    String id;
    String field;
    ObjListItem dat;

    private TextView search_hint;

    AutoNewLineLayout anl;

    private ProgressDialog pBar;
    private Handler handler;

    /**
     * Current picks as {"id","name"} objects. It is kept in step with the views in anl:
     * addToSelected adds to both, and each view's delete button removes from both.
     */
    JSONArray selected = new JSONArray();

    public static final int sync_d_ord_searchcust = 0x11;


    /**
     * Builds the launch intent; ActivityEx.createIntent runs the callback on the created activity,
     * which stores dat there.
     */
    public static Intent newIntent(Context ctv, final ObjListItem dat) {
        return ActivityEx.createIntent(ctv, KeHuDuoXuanActivity.class, new Func1<KeHuDuoXuanActivity>() {
            @Override
            public void run(KeHuDuoXuanActivity self) throws Exception {
                self.dat = dat;
            }
        });

    }

    @Override
    public void onCreateEx() throws Exception {


        setContentView(R.layout.activity_kehuduoxuan);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("客户");

        setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The page parameter string is converted to JSON; getString throws if "field" or "_id" is
        // missing, so both are required.
        PagePara dt = DsClass.getActPara(this);
        JSONObject js = new url2hashmap().paramtojson(dt.getParam());
        field = js.getString("field");
        id = js.getString("_id");

        anl = (AutoNewLineLayout) findViewById(R.id.anl);


        save = (TextView) findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String ida = "";
                String namea = "";

                // With no picks both strings stay empty, so saving clears the field's ids and
                // names.
                if (selected.length() > 0) {

                    String idx = "";
                    String namex = "";
                    for (int i = 0; i < selected.length(); i++) {
                        JSONObject tmp = selected.optJSONObject(i);
                        namex += tmp.optString("name")+",";
                        idx += tmp.optString("id")+",";
                    }
                    // Drops the trailing comma, e.g. picks (7,"A") and (9,"B") build "7,9," and
                    // "A,B,", which become "7,9" and "A,B".
                    ida = idx.substring(0, idx.length() - 1);
                    namea = namex.substring(0, namex.length() - 1);
                }


                try {
                    // Ids go through SetFieldVal, while the display names are written straight
                    // into the record's "_i" object, which is created if it is null.
                    DsClass.getInst().SetFieldVal(id, field, ida);

                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).isNull("_i"))
                    {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).put("_i", new JSONObject());
                    }
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_i").put(field, namea);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Runs even when saving threw, so the screen closes after a failure, which is only
                // printed.
                finish();
            }
        });

        search = (ImageView) findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests at most 30 matches for the typed text; the response replaces list_data
                // and refreshes the list.
                apiDS.funCustomer(search_edit.getText().toString(), 30).ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(JSONObject jsonObject) {
                        try {
                            Log.i("##debug", jsonObject.toString());
                            getData(jsonObject);
                            onMessageEvent();
                        } catch (Exception e) {
                            df.logException(e);
                        }
                        return null;
                    }
                });
            }
        });

        search_clean = (ImageView) findViewById(R.id.search_clean);
        search_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box hides the clear button; the result list is left as it is.
                search_edit.setText("");
                search_clean.setVisibility(View.GONE);
            }
        });

        searchcust_lv = (ListView) findViewById(R.id.searchcust_listview);
        searchcust_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i("##debug", list_data.get(position) + "");

                try {
                    String ddd =  ""+list_data.get(position).get("name");

                    // Runs before the tapped row is added, using the record id from the page
                    // parameters rather than the row id passed to this listener.
                    DsClass.getInst().UpdateData(KeHuDuoXuanActivity.this.id);

                    addToSelected("" + list_data.get(position).get("id"), "" + list_data.get(position).get("name"));
                } catch (Exception e) {
                    df.logException(e);
                }

            }
        });

        search_hint = (TextView) findViewById(R.id.search_hint);


        search_edit = (EditText) findViewById(R.id.search_edit);
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while the box has text.
                if(s.length() == 0){
                    search_clean.setVisibility(View.GONE);
                }else
                    search_clean.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        this.search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter key; event is
                // null for keyboard actions, hence the check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    apiDS.funCustomer(search_edit.getText().toString(),30).ok(new Function1<JSONObject, Unit>() {
                        @Override
                        public Unit invoke(JSONObject jsonObject) {
                            try {
                                getData(jsonObject);
                                onMessageEvent();
                            } catch (Exception e) {
                                df.logException(e);
                            }
                            return null;
                        }
                    });
                    // Returning true consumes the action; other actions return false and keep
                    // their default handling.
                    return true;
                }
                return false;
            }
        });

            // Runs last because it needs id, field, anl and searchcust_lv, which are all set
            // above.
            initTemp();

    }

    /**
     * Ignores a pair whose id and name both match an existing pick, so tapping the same result
     * twice adds one view only.
     */
    private void addToSelected(String id, String name) {
        if (selected.length() > 0) {
            for (int i = 0; i < selected.length(); i++) {
                JSONObject obj = selected.optJSONObject(i);

                if (obj.optString("name").equals(name) && obj.optString("id").equals(id)) {
                    return;
                }
            }

        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("id", id);
            obj.put("name", name);
            selected.put(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addSelectedView(id, name);
    }

    private void addSelectedView(String id, String name) {
        // One view per pick, placed in anl. It is tagged with its own id/name copy so the delete
        // handler can find the matching entry in selected.
        final View selectedview = LayoutInflater.from(this).inflate(R.layout.kehuduoxuan_selected, null);

        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
            obj.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        selectedview.setTag(obj);

        RelativeLayout del = (RelativeLayout) selectedview.findViewById(R.id.del);
        del.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                // Every entry whose id and name match the tag is removed from selected.
                anl.removeView(selectedview);
                JSONObject tmp = (JSONObject)selectedview.getTag();
                for (int i = 0; i < selected.length(); i++) {
                    JSONObject obj = selected.optJSONObject(i);

                    if (obj.optString("id").equals(tmp.optString("id")) && obj.optString("name").equals(tmp.optString("name"))) {
                        selected.remove(i);
                    }
                }
            }
        });


        TextView name_tv = (TextView) selectedview.findViewById(R.id.name);
        name_tv.setText(name);
        anl.addView(selectedview);
    }


    /**
     * Builds the adapter on the first call and afterwards only notifies it, since list_data is
     * changed in place.
     */
    public void onMessageEvent() throws JSONException {
        if (adapter == null) {
            adapter = new SimpleAdapter(getApplicationContext(), list_data, R.layout.searchcustomer_item, new String[]{"name"}, new int[]{R.id.searchcust_tv});
            searchcust_lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    protected void getData(JSONObject js) throws JSONException {
        // The list is cleared first; if a later entry lacks "id" or "nm", getString throws and
        // leaves the entries read so far.
        list_data.clear();
        JSONArray jsonArray = js.getJSONArray("list");

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            HashMap<String, Object> item = new HashMap<String, Object>();

            item.put("id", jsonObject.getString("id"));
            // The server's "nm" key is stored as "name", which is the key the adapter and
            // addToSelected read.
            item.put("name", jsonObject.getString("nm"));
            list_data.add(item);
        }
    }

    /**
     * 进入该界面时赋值默认选中数值
     */
    public void initTemp() {
        try {

            //先获取已经编辑后的名称
            String nameTemplate = "";
            // Names come from "_i" only when present; otherwise nameTemplate stays empty and every
            // preloaded pick gets an empty name.
            if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).has("_i"))
            {
                nameTemplate = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_i").optString(field);
            }

            // The local id shadows the field, so this.id is needed for the record lookup; a
            // missing "_u" throws and is caught below.
            String id = DsClass.getInst().d.getJSONObject("ds").getJSONObject(this.id).getJSONObject("_u").optString(field);

            // Ids and names are paired by index, e.g. "3,5" with "X" gives (3,"X") and (5,""); an
            // empty id string splits to one empty element, which is skipped.
            String[] data = nameTemplate.split(",");
            String[] ids = id.split(",");

            list_data.clear();

            if (ids.length > 0) {

                for (int i = 0; i < ids.length; i++) {
                    if (ids[i].length() > 0) {
                        HashMap<String, Object> tt = new HashMap<String, Object>();
                        tt.put("id", ids[i]);
                        String name = i < data.length ? data[i] : "";
                        tt.put("name", name);
                        list_data.add(tt);

                        // Each saved pick is both listed in the result list and added to the
                        // selection, so it shows in both places on entry.
                        addToSelected(ids[i], name);
                    }
                }
            }
            onMessageEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow only closes the screen, so nothing is saved.
            case android.R.id.home:   //返回按钮的id
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
