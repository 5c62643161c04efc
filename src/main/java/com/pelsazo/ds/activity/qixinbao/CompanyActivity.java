/*
 * Searches companies by name and lists the matches. When a query is submitted, getSearchData calls
 * OKHttpMgr.getComList, parses the reply and posts either the "items" array or an error text to
 * mHandler. On the activity's thread, the handler then refills comlist and refreshes
 * CompanyAdapter, or shows a toast. Tapping a row sends that company's data through
 * apiDS.postTianyancha, along with a cu_id read from DsClass under the "id" extra, then toasts the
 * outcome and closes. initUI must run before initData, because initData attaches the adapter to
 * the ListView that initUI looks up.
 */
package com.pelsazo.ds.activity.qixinbao;

import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.xingdonghui.net.OKHttpMgr;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.CompanyListModel;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityCompanyBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.df;

public  class CompanyActivity extends ActCompat implements AdapterView.OnItemClickListener {
    ActivityCompanyBinding v;
    ListToolbarView bar;
    @Override
    public void onCreateEx(){
        v =  DataBindingUtil.setContentView(this, R.layout.activity_company);
        bar = new ListToolbarView(this,v.viewToolbar, "返回");
        initUI();
        initData();
    }

    private ListView myListView;
    private SearchView mySearchView;

    private void initUI(){
        myListView = findViewById(R.id.com_list);
        mySearchView = findViewById(R.id.com_search);
        mySearchView.setQueryHint("请输入公司名称");
        mySearchView.setOnQueryTextListener(seachListener);
        mySearchView.setIconifiedByDefault(false);
        myListView.setOnItemClickListener(this);
        try {
            // A "key" extra pre-fills the box, and submit=true fires onQueryTextSubmit, so a
            // search starts at once. Its reply comes through mHandler only after onCreateEx
            // returns, by which time initData has created companyAdapter.
            String key = getIntent().getStringExtra("key");
            mySearchView.setQuery(key,true);
        }catch (Exception e){
            df.logException(e,false);
        }


    }
    private void initData(){
        // The adapter holds this same comlist instance, which reloadListData clears and refills in
        // place.
        companyAdapter=new CompanyAdapter(this,comlist);
        myListView.setAdapter(companyAdapter);
    }
    private void getSearchData(String queryKey){
      // UI work is kept out of this callback; results go to mHandler instead. When isOK is false
      // nothing happens: no toast, and the list is unchanged.
      OKHttpMgr.getHttp().getComList(queryKey, new OKHttpMgr.HttpMgrCall() {
          @Override
          public void onResponse(boolean isOK, String response) {
              Log.i("#####",isOK+"##"+response);
              if (isOK){
                  Gson gson = new Gson();
                  try {
                      JSONObject resdata =new JSONObject(response);
                      // A reply without "error_code" gives 0 and is treated as success.
                      int error = resdata.optInt("error_code");
                      if (error == 0){

                        JSONArray itemArray = resdata.optJSONObject("result").optJSONArray("items");
                          mHandler.sendMessage(mHandler.obtainMessage(RELOADLISTDATA,itemArray));
                      }else{
                          String reason = resdata.optString("reason");
                          mHandler.sendMessage(mHandler.obtainMessage(SHOWERROR,reason));
                      }

                  } catch (JSONException e) {
                      e.printStackTrace();
                      mHandler.sendMessage(mHandler.obtainMessage(SHOWERROR,e.toString()));
                  }

              }
          }
      });
    }
    /**
     * A null array leaves comlist as it was, but the adapter is still refreshed. If a
     * JSONException stops the loop, the rows added before the bad entry remain.
     */
    private void reloadListData(JSONArray data){
        if (data != null){
            try{
                comlist.clear();
                for (int i = 0; i < data.length(); i++) {
                    comlist.add(
                        new CompanyListModel(
                            data.getJSONObject(i)
                        )
                    );
                }

            }catch (JSONException e){
                e.printStackTrace();
            }

        }

        // This passes the list the adapter already holds, so the effect is mainly
        // notifyDataSetChanged.
        companyAdapter.updateData(comlist);
    }




    /**
     * Message codes read by mHandler: SHOWERROR carries a text, RELOADLISTDATA carries a
     * JSONArray.
     */
    final int SHOWERROR=0;
    final int RELOADLISTDATA = 1;

    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case SHOWERROR:
                    Toast.makeText(CompanyActivity.this,msg.obj.toString(),Toast.LENGTH_LONG).show();
                    break;
                case RELOADLISTDATA:
                    // A reply without "items" posts null, which fails this check and is ignored.
                    if (msg.obj instanceof JSONArray){
                        reloadListData((JSONArray) msg.obj);
                    }
                    break;
            }
            return false;
        }
    });

    private CompanyAdapter companyAdapter = null;
    private List<CompanyListModel> comlist = new ArrayList<>();

    SearchView.OnQueryTextListener seachListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {

           getSearchData(query);

            // Returning false lets SearchView carry out its default submit handling.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {

            return false;
        }
    };

    @Override
    public void onResumeEx() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps straight into comlist, because the adapter's item ids are all 0.
        CompanyListModel component = (CompanyListModel)companyAdapter.getItem(position); //从适配器中获取对应的对象
        // cuid stays "" if any step of the ds / <id> / _d / cu_id lookup fails, or if the "id"
        // extra is missing. The upload is still sent with that empty id.
        Object cuid = "";
        try {
            cuid = DsClass.getInst().d
                    .getJSONObject("ds")
                    .getJSONObject(   getIntent().getExtras().get("id").toString()   )
                    .getJSONObject("_d")
                    .getString("cu_id")
            ;
        }catch (Exception e){
            e.printStackTrace();
        }
        apiDS.postTianyancha(cuid.toString(), component.data).ok(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(JSONObject resq) {
                resq.toString();
                if (resq.optString("err").length()>0){
                    Toast.makeText(CompanyActivity.this, resq.optString("err"), Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(CompanyActivity.this, "上传成功,请刷新查看", Toast.LENGTH_SHORT).show();
                }
                // The activity closes after the reply whether or not it reports an "err".
                finish();
                return null;
            }
        });
    }
}
