/*
 * Shows one collected record, loaded by the "id" intent extra, and lets the user turn it into a
 * customer, an action or an order, or set its use flag, through the remote jk_act call. onCreate
 * binds the views and then calls doCollect, whose callback fills the screen through initData. Each
 * action that the server confirms runs doCollect again, so the icons and clickable state follow
 * the record's new flags. Actions that need a customer get one from a choice dialog or a name
 * dialog. Both start Order_SearchCustActivity and continue in onActivityResult under request code
 * 2 or 1.
 */
package com.pelsazo.zzb.jike;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsazo.hyquick.R;
import com.pelsazo.zzb.order.Order_SearchCustActivity;
import com.pelsazo.zzbplus.activity.WebViewActivity;
import com.pelsazo.zzbplus.model.JkCollectData;
import com.pelsazo.zzbplus.model.JkCollectRes;
import com.pelsazo.zzbplus.model.SyncRes;
import com.pelsazo.zzbplus.model.apiZZB;
import com.pelsazo.zzbplus.model.collectCont;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class JiKe_CollectDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout jk_l_addcust,jk_l_addaction,jk_l_addorder,jk_l_useflag;
    private ImageView jk_addcust,jk_addaction,jk_addorder, jk_userFlag;
    private ListView searchcust_lv;
    /**
     * Rows for the customer search list, each holding an "id" and a "name" key. getData refills it
     * and the handler shows it.
     */
    private ArrayList<HashMap<String, Object>> list_data = new ArrayList<HashMap<String, Object>>();
    private Handler handler;
    private SimpleAdapter adapter;
    private ProgressDialog pBar;
    /**
     * The customer field of the most recently opened search dialog. onActivityResult writes the
     * chosen name as its text and the customer id as its tag, and the dialog's confirm button
     * reads that tag.
     */
    EditText editText;
    /**
     * Starts as an empty record so that clicks which read it before the first response still have
     * an object. initData replaces it with each loaded record.
     */
    JkCollectData collect = new JkCollectData();
    private TextView collect_title;
    private TextView collect_guishu;
    private TextView collect_content;
    private TextView collect_time;
    private TextView collect_status;
    public static final int sync_d_jk_act = 104;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that views inflated by this activity pick up
        // its configured fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_ke__collect_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The handler only reacts to message 17, which carries a JSON string of search results in
        // msg.obj. Any other message code is ignored.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 17://搜索回调
                        if (pBar != null) {
                            pBar.dismiss();
                        }
                        try {
                            JSONObject result = new JSONObject(msg.obj.toString());
                            // If parsing fails, the catch clears the list, refreshes any existing
                            // adapter and warns that no customer matches.
                            getData(result);
                        } catch (Exception e) {
                            list_data.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            Toast.makeText(JiKe_CollectDetailActivity.this.getApplicationContext(), "无符合条件客户", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        // When there are rows, the keyboard is hidden and a new adapter is built
                        // on list_data. The adapter shows only the "name" value in searchcust_tv.
                        if (list_data.size() > 0) {
                            View view = JiKe_CollectDetailActivity.this.getWindow().peekDecorView();
                            if (view != null) {
                                InputMethodManager inputmanger = (InputMethodManager) JiKe_CollectDetailActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                            adapter = new SimpleAdapter(
                                    JiKe_CollectDetailActivity.this.getApplicationContext(),
                                    list_data, R.layout.ordersearchcust_item,
                                    new String[]{"name"},
                                    new int[]{R.id.searchcust_tv});
                            searchcust_lv.setAdapter(adapter);
                        } else {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            Toast.makeText(JiKe_CollectDetailActivity.this.getApplicationContext(), "无符合条件客户", Toast.LENGTH_LONG).show();
                        }

                        break;
                }
            }
        };
        initView();
        doCollect();
    }

    void doCollect(){
        // Loads the record for the id this activity was started with and hands the response's data
        // to initData. The Kotlin Function1 callback returns null in place of Unit.
        apiZZB.jk_collectd(getIntent().getStringExtra("id")).ok(new Function1<JkCollectRes, Unit>(){
            @Override
            public Unit invoke(JkCollectRes jkCollectRes) {
                initData(jkCollectRes.getData());
                return null;
            }
        });
    }
    /**
     * Sends action code act for record id. The known codes are 0 for add customer, 1 for add
     * order, 2 for add action and 3 for the use flag. cu_id is the linked customer: null for codes
     * 0 and 3, and 0 when the user picks no customer.
     */
    void doAct(@NotNull String id,int act,Integer cu_id){
        apiZZB.jk_act(id, act, cu_id).ok(new Function1<SyncRes, Unit>() {
            @Override
            public Unit invoke(SyncRes syncRes) {
                onJkAct(syncRes);
                return null;
            }
        });
    }

    void onJkAct(SyncRes res){
        try{

            // Only ok == 1 counts as success and triggers a reload. Any other value shows the
            // server's message and leaves the screen as it is.
            if(res.getOk()==1){
                Toast.makeText( this,"数据已处理",Toast.LENGTH_LONG).show();
                doCollect();
            }else{
                Toast.makeText( this,res.getMsg(),Toast.LENGTH_LONG).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initView(){
        collect_title = (TextView)findViewById(R.id.collect_title);//标题
        collect_title.setOnClickListener(this);
        collect_guishu = (TextView)findViewById(R.id.collect_guishu);//归属
        collect_content = (TextView)findViewById(R.id.collect_content);//收录内容
        collect_time = (TextView)findViewById(R.id.collect_time);//收录时间
        collect_status = (TextView)findViewById(R.id.collect_status);//收录状态

        jk_l_addcust = (LinearLayout)findViewById(R.id.jk_collect_detail_l_addcust);
        jk_l_addcust.setOnClickListener(this);
        jk_l_addaction = (LinearLayout)findViewById(R.id.jk_collect_detail_l_addaction);
        jk_l_addaction.setOnClickListener(this);
        jk_l_addorder = (LinearLayout)findViewById(R.id.jk_collect_detail_l_addorder);
        jk_l_addorder.setOnClickListener(this);
        jk_l_useflag = (LinearLayout)findViewById(R.id.jk_collect_detail_l_userflag);
        jk_l_useflag.setOnClickListener(this);

        jk_addcust = (ImageView) findViewById(R.id.jk_collect_detail_addcust);
        jk_addaction = (ImageView)findViewById(R.id.jk_collect_detail_addaction);
        jk_addorder = (ImageView)findViewById(R.id.jk_collect_detail_addaorder);
        jk_userFlag = (ImageView)findViewById(R.id.jk_collect_detail_useflag);
    }
    private void initData(JkCollectData data){
        // Stored first, so that the title click and the customer-linked actions use this record's
        // url, title, page id and id.
        collect = data;
        collect_title.setText(Html.fromHtml("<u>"+data.getTitle()+"</u>"));
        collect_guishu.setText(data.getName());
        String content="";
        // Joins the key:value pairs one per line and skips pairs with an empty key. For example,
        // keys a, empty, b with values 1, 2, 3 give "a:1\nb:3". The newline depends on the index,
        // not on whether a later pair is kept.
        for (int i=0;i<data.getContent().size();i++){
            collectCont con_i=data.getContent().get(i);
            if(con_i.getKey().length()>0){
                content+=con_i.getKey()+":"+con_i.getVal();
                if(i<(data.getContent().size()-1)){
                    content+="\n";
                }
            }
        }
        collect_content.setText(content);
        collect_time.setText(data.getCreatdate());
        collect_status.setText(data.getStatus());

        // A flag of 1 means that step is already done. The icon switches to its done image and the
        // row stops taking clicks. Nothing here sets rows clickable again, so a reload can only
        // disable more rows.
        if(data.getAdd_cust()==1){
            jk_addcust.setImageResource(R.mipmap.jk_ic_addkh01);
            jk_l_addcust.setClickable(false);
        }
        if(data.getAdd_action()==1){
            jk_addaction.setImageResource(R.mipmap.jk_ic_adddb01);
            jk_l_addaction.setClickable(false);
        }
        if(data.getAdd_order()==1){
            jk_addorder.setImageResource(R.mipmap.jk_ic_adddd01);
            jk_l_addorder.setClickable(false);
        }
        // The use flag is the reverse case: 0 disables the row, and any other value leaves it
        // unchanged.
        if(data.getUse_flag()==0){
            jk_userFlag.setImageResource(R.mipmap.jk_ic_xxwx01);
            jk_l_useflag.setClickable(false);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean r=true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                r = super.onOptionsItemSelected(item);
        }
        return r;
    }
    @Override
    public void onClick(View v) {
        // Codes 0 and 3 use the intent's id. The customer-linked paths use collect.getId() from
        // the loaded record.
        String id = getIntent().getStringExtra("id");
        switch (v.getId()){
            case R.id.jk_collect_detail_l_addcust:
                doAct(id,0,null);
                break;
            case R.id.jk_collect_detail_l_addaction:
                selectCus(2);
                break;
            case R.id.jk_collect_detail_l_addorder:
                search(1);
                break;
            case R.id.jk_collect_detail_l_userflag:
                doAct(id,3,null);
                break;
            case R.id.collect_title:
                try{
                    Intent intent = new Intent(this, WebViewActivity.class);
                    // The title opens a web view of the record's url, passed under the "imgurl"
                    // key. Any exception is only printed.
                    intent.putExtra("imgurl",collect.getUrl());
                    intent.putExtra("title",collect.getTitle());
                    intent.putExtra("page_id",collect.getPage_id());
                    this.startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:break;
        }
    }

    /**
     * Offers three choices. Choice 0 searches for a customer and finishes in onActivityResult case
     * 2, which always sends code 2. Choice 1 sends act with customer 0. Choice 2, cancel, does
     * nothing.
     */
    private void selectCus(final int act) {
        final int[] index = {-1};
        final String[] items = new String[]{ "从系统选择","不关联客户","取消"};
        new AlertDialog.Builder(this)
                .setTitle("对应客户")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(which==0){
                            toSearchView(2);
                        }else if(which==1){
                            String id = collect.getId();
                            doAct(id,act,0);
                        }
                    }
                }).show();

    }
    /**
     * The request code i tells onActivityResult whether to fill the order dialog (1) or send the
     * action right away (2).
     */
    private void toSearchView(int i) {
        Intent intent = new Intent(this, Order_SearchCustActivity.class);
        startActivityForResult(intent, i);
    }
    /**
     * Builds a dialog for choosing the order's customer. Tapping the field or the search icon
     * opens the customer search, and the result comes back through onActivityResult case 1.
     */
    private void search(final int act) {

        //在AlertDialog中放入我们自定的布局
        View DialogView = LayoutInflater.from(JiKe_CollectDetailActivity.this).inflate(R.layout.search_dialog, null);
        // Reassigned each time the dialog opens, so the search result always goes into the newest
        // dialog's field.
        editText = (EditText) DialogView.findViewById(R.id.sululist_rename);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSearchView(1);
            }
        });
        ImageView search = (ImageView) DialogView.findViewById(R.id.ssx_sulilistbuilder_search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSearchView(1);
            }
        });
        AlertDialog.Builder dlg = new AlertDialog.Builder(this);
        dlg.setTitle("客户名称");
        dlg.setView(DialogView);//在builder中放入自定义布局
        // The dialog cannot be cancelled from outside, so it closes only through its two buttons.
        dlg.setCancelable(false);
        dlg.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sends the action only when a customer id has been stored in the tag. A tag that
                // does not parse as an int throws, and the exception is only printed.
                if (editText.getTag() != null && editText.getTag().toString().length() > 0) {
                    try {
                        String id = collect.getId();
                        doAct(id,act,Integer.parseInt(editText.getTag().toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(JiKe_CollectDetailActivity.this.getApplicationContext(), "请选择客户", Toast.LENGTH_LONG).show();
                }
            }
        });
        dlg.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dlg.create().show();
    }
    /**
     * Expects an object with a "count" and entries keyed "0", "1" and so on, each with "id" and
     * "nm0". For example, {"count":2,"0":{...},"1":{...}} gives two rows. nm0 becomes "name".
     */
    protected void getData(JSONObject data) {
        list_data.clear();
        try {
            // A missing key or a missing entry throws a JSONException that stops the loop. Rows
            // parsed before it stay in the list.
            for (int i = 0; i < data.getInt("count"); i++) {
                JSONObject data_i = data.getJSONObject("" + i);
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("id", data_i.getString("id"));
                item.put("name", data_i.getString("nm0"));
                list_data.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // resultCode is not checked. If the search screen returns no intent, reading it throws
        // inside the try, and the exception is only printed.
        switch (requestCode) {
            case 1:
                try {
                    String kehu_name = intent.getStringExtra("kehu_name");
                    String kehu_id = intent.getStringExtra("kehu_id");
                    if (editText != null) {
                        editText.setText(kehu_name);
                        editText.setTag(kehu_id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    // Customer ids come back as strings and are parsed to int here. A value that
                    // does not parse skips the action.
                    int kehu_id =Integer.parseInt(intent.getStringExtra("kehu_id"));
                    doAct(collect.getId(),2,kehu_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
