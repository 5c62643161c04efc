/*
 * Builds a data-filter screen from configuration. The activity parameters name a data table "dt".
 * Its "qsearch" entries are read from the shared DsClass data under p → db → "dt_" + name, and
 * each entry becomes a Shaixuan with a display name and its option array "a". The full list is
 * loaded into the recycler view in one update. The other lifecycle overrides do nothing.
 */
package com.pelsazo.ds.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.model.Shaixuan;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.LocaleHelper;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.ds.view.ShaixuanView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityShaixuanActivtyBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.ActivityEx;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class ShaixuanActivty  extends ActCompat{

    @Override
    public void onCreateEx() throws Exception {
        // Applies the stored locale before the layout inflates, so resource lookups below use it.
        LocaleHelper.onAttach(getBaseContext());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shaixuan_activty);
        pjson=DsClass.getActParamJson(this);
        par=DsClass.getActPara(this);
        r_pgname=pjson.optString("r_pgname");
        r_param=pjson.optString("r_param");
        dtname=pjson.optString("dt");
        listSha= ShaixuanView.toList(binding.recyclerview1,dtname,this);
        // For example, dt "order" gives the config key "dt_order".
        String dtname_1="dt_"+dtname;
        JSONArray qsearch_arr=new JSONArray();
        // "p" and "db" must exist or getJSONObject throws and aborts onCreateEx. A missing table
        // key leaves qsearch_arr empty, so the screen shows no filters.
        if( DsClass.getInst().d.getJSONObject("p").getJSONObject("db").has(dtname_1))
        {
            qsearch_arr= DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject(dtname_1).getJSONArray("qsearch");

        }

        // The list is cleared before filling so it holds only this configuration.
        listSha.clear();
        bar   = new ListToolbarView(this,binding.viewToolbar,"数据筛选");
        arr = new ArrayList<Shaixuan>();
        for(int i=0;i<qsearch_arr.length();i++) {
            Shaixuan shaixuan=new Shaixuan();
            // When LocaleHelper.isLanguage() is true, the raw name "k" is looked up as a string
            // resource via BaseUtil.getResIdWithPinYin. An id of 0 or a failed lookup falls back
            // to "k" itself.
            if(LocaleHelper.isLanguage()) {
                int resid = BaseUtil.getResIdWithPinYin(this,qsearch_arr.getJSONObject(i).getString("k"),"string");
                if(resid!=0){
                    try {
                        shaixuan.setName(getResources().getString(resid));
                    }catch(Exception e){
                        shaixuan.setName(qsearch_arr.getJSONObject(i).getString("k"));
                    }
                }else{
                    shaixuan.setName(qsearch_arr.getJSONObject(i).getString("k"));
                }

            }else{
                shaixuan.setName(qsearch_arr.getJSONObject(i).getString("k"));
            }
            // Each entry must have an "a" array, or a JSONException stops the screen from loading.
            shaixuan.setSxlist(qsearch_arr.getJSONObject(i).getJSONArray("a"));
            arr.add(shaixuan);
        }
        // All items are added together, then update() refreshes the view once.
        listSha.add(arr);
        listSha.update();


    }

    @Override
    public void onDestoryEx() throws Exception {

    }

    @Override
    public void onPauseEx() throws Exception {

    }

    @Override
    public void onPreDraw() throws Exception {

    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {

    }

    @Override
    public void onResumeEx() throws Exception {

    }

    public String dtname;
    public JSONObject pjson;
    ActivityShaixuanActivtyBinding binding;
    ListViewEx<Shaixuan> listSha;
    ListToolbarView bar;
    ArrayList arr;
    PagePara par;
    public String r_pgname;
    public String r_param;
    /**
     * The initializer is empty, so callers must put the "dt" parameters on the intent themselves.
     */
    public static Intent newIntent(Context context) {

        return ActivityEx.createIntent(context, ShaixuanActivty.class,

                new Func1<ShaixuanActivty>() {
                    public void run(ShaixuanActivty ac) throws Exception {

                    }
                });
    }
}
