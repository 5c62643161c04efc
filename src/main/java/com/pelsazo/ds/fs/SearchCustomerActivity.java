/*
 * Lets the user search customers by text, pick one, and write the choice back into a form record
 * held by DsClass. onCreateEx reads "field" and "_id" from the page parameters, wires row clicks
 * and the search key, then fills the list from a stored history of recent picks. Search results
 * from apiDS.funCustomer replace list_data through getData, and onMessageEvent shows them through
 * one SimpleAdapter bound to that same list. Picking a row writes the id, name and "zhekou" into
 * the record, saves the pick to the history and closes the screen.
 */
package com.pelsazo.ds.fs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.FsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.url2hashmap;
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

public class SearchCustomerActivity extends ActCompat {
    public static final int sync_d_ord_searchcust = 17;

    private TextView search_hint;
    private ListView searchcust_lv;
    private SimpleAdapter adapter;
    private EditText searchcust_edit;
    private android.os.Handler handler;
    private ProgressDialog pBar;
    /**
     * Backing list of the adapter; it is only cleared and refilled in place, so the adapter
     * created once in onMessageEvent keeps seeing current rows.
     */
    private ArrayList<HashMap<String, Object>> list_data = new ArrayList<HashMap<String, Object>>();
    /**
     * Record field to fill and record id, both read from the page parameters in onCreateEx.
     */
    String field;
    String id ;
    /**
     * Assigned by newIntent's callback on the new instance.
     */
    ObjListItem dat;
    /**
     * Key under which the recent-pick history is kept as a JSON array string via getStrTemp and
     * putTemp.
     */
    String tempName = "search_customer";

    /**
     * The callback receives the created activity and copies dat onto it.
     */
    public static Intent newIntent(Context context, ObjListItem dat) {
        return ActivityEx.createIntent(context, SearchCustomerActivity.class, new Func1<SearchCustomerActivity>() {
            @Override
            public void run(SearchCustomerActivity it) throws Exception {
                it.dat = dat;
            }
        });
    }


    @Override
    public void onCreateEx() throws Exception {
        setContentView(R.layout.activity_search_customer);
        Toolbar upBar = findViewById(R.id.toolbar);
        setSupportActionBar(upBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        PagePara actPara = DsClass.getActPara(this);

        url2hashmap url2hashmap = new url2hashmap();//url转hashmap
        // getString throws JSONException when "field" or "_id" is absent, and onCreateEx lets it
        // propagate.
        JSONObject sethash = url2hashmap.paramtojson(actPara.getParam());
        field = sethash.getString("field");
        id = sethash.getString("_id");


        searchcust_lv = (ListView) findViewById(R.id.searchcust_listview);
        searchcust_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i("##debug", list_data.get(position).toString());
                try {
                    // The listener's own id parameter shadows the field, hence
                    // SearchCustomerActivity.this.id throughout.
                    String strName = "" + list_data.get(position).get("name");
                    DsClass.getInst().UpdateData(SearchCustomerActivity.this.id);
                    // Taken before SetFieldVal overwrites the field, so the comparison sees the
                    // old value; the edit callback below runs only when it differs.
                    boolean isupdate = FsClass.isValueChange(SearchCustomerActivity.this.id,field,""+list_data.get(position).get("id"));
                    DsClass.getInst().SetFieldVal(SearchCustomerActivity.this.id, field, "" + list_data.get(position).get("id"));

                    // Records whose id contains "revisit" also get the customer's address copied
                    // into "addr".
                    if(SearchCustomerActivity.this.id.indexOf("revisit")!=-1){
                        DsClass.getInst().SetFieldVal(SearchCustomerActivity.this.id, "addr", "" + list_data.get(position).get("addr"));
                    }
                    if (isupdate) {
                        FsClass.callOnEditFunc(SearchCustomerActivity.this.id, field);
                    }
                    // Creates the "_i" object when missing or null so the two puts below do not
                    // throw.
                    if(DsClass.getInst().d.getJSONObject("ds").getJSONObject(SearchCustomerActivity.this.id).isNull("_i")){
                        JSONObject jsonObject=new JSONObject();
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(SearchCustomerActivity.this.id).put("_i",jsonObject);

                    }
                    // "_i" keeps the display name under the field key, beside the id stored as the
                    // field's value.
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(SearchCustomerActivity.this.id).getJSONObject("_i").put(field,strName);
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(SearchCustomerActivity.this.id).getJSONObject("_i").put("zhekou",""+list_data.get(position).get("zhekou"));

                } catch (Exception e) {
                    df.logException(e);
                }
                // Outside the try, so the pick is saved to history and the screen closes even when
                // the record update threw.
                addToTemp(
                            "" + list_data.get(position).get("id"),
                            "" + list_data.get(position).get("name"),
                            "" + list_data.get(position).get("addr"),
                            "" + list_data.get(position).get("zhekou"));
                finish();

            }
        });
        search_hint = (TextView) findViewById(R.id.search_hint);

        searchcust_edit = (EditText) findViewById(R.id.searchcust_edit);
        searchcust_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's search action or on Enter; event is null for plain IME
                // actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Asynchronous: the list is rebuilt and shown only inside the ok callback.
                    apiDS.funCustomer(searchcust_edit.getText().toString(), 30).ok(new Function1<JSONObject, Unit>() {
                        @Override
                        public Unit invoke(JSONObject response) {

                            try {
                                getData(response);
                                onMessageEvent();
                            } catch (Exception e) {

                                df.logException(e);
                            }
                            return null;
                        }
                    });

                    // Returning true consumes the action so the keyboard does not handle it
                    // further.
                    return true;
                }
                return false;
            }
        });

        initTemp();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.searchcustomer_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Local id shadows the record-id field inside this method.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            // Same search as the keyboard action; after break it still falls through to super.
            case R.id.search:
                apiDS.funCustomer(searchcust_edit.getText().toString(), 30).ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(JSONObject response) {
                        try {
                            Log.i("##debug", response.toString());
                            getData(response);

                            onMessageEvent();
                        } catch (Exception e) {
                            df.logException(e);
                        }


                        return null;
                    }
                });
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Creates the adapter on the first call, mapping each row's "name" to searchcust_tv; later
     * calls only notify because list_data is the same object.
     */
    public void onMessageEvent() throws JSONException {

        if (adapter == null) {
            adapter = new SimpleAdapter(getApplicationContext(), list_data, R.layout.searchcustomer_item,
                    new String[]{"name"},
                    new int[]{R.id.searchcust_tv});
            searchcust_lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        return;
    }
    protected void getData(JSONObject response) throws JSONException {

        // Cleared before parsing, so a response without "list" or with a row missing a key leaves
        // an empty or partial list; the exception is only printed.
        list_data.clear();
        try {
            JSONArray list = response.getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject js = list.getJSONObject(i);
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("id", js.getString("id"));
                map.put("name", js.getString("nm"));
                map.put("addr",js.getString("addr"));
                map.put("zhekou",js.getString("zhekou"));
                list_data.add(map);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return;
    }


    /**
     * KITKAT is required because JSONArray.remove, used below, exists only from API 19.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    //存储上次选择
    public void addToTemp(String id, String name, String address,String zhekou) {

        try {
            String record = DsClass.getInst().getStrTemp(tempName);
            // Returns early when both id and name already occur as substrings anywhere in the
            // stored JSON text.
            if (record.indexOf(id) != -1 && record.indexOf(name) != -1) {
                return;
            }
            JSONArray list =new JSONArray();
            if (record.length() > 0)
            {
                list = new JSONArray(record);
            }

            // Keeps at most 10 entries: with 10 stored, the oldest at index 0 is dropped and the
            // new one appended, leaving 10.
            if (list.length() >= 10) {
                list.remove(0);
            }

            JSONObject newLinkMan = new JSONObject();
            newLinkMan.put("id", id);
            newLinkMan.put("name", name);
            newLinkMan.put("addr", address);
            newLinkMan.put("zhekou",zhekou);

            list.put(newLinkMan);

            DsClass.getInst().putTemp(tempName, list.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the history before any search; nothing is shown when it is empty.
     */
    public void initTemp() {
        try {
            String record = DsClass.getInst().getStrTemp(tempName);

            JSONArray list = new JSONArray();
            if (record.length() > 0) {
                list = new JSONArray(record);
            }


            if (list.length() > 0) {
                list_data.clear();
                // Walks from the end so the most recent pick appears first.
                for (int i = list.length() - 1; i >= 0; i--)
                {
                    JSONObject js = list.getJSONObject(i);

                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("id", js.getString("id"));
                    map.put("name", js.getString("name"));
                    map.put("addr", js.getString("addr"));
                    map.put("zhekou",js.getString("zhekou"));
                    list_data.add(map);
                }
                onMessageEvent();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
