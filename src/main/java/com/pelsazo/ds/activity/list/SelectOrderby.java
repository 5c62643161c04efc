/*
 * Shows a list of sort choices for one data table and closes when its layout is touched.
 * onCreateEx binds the layout, builds the list view from the activity parameters, registers itself
 * as the touch listener, then calls initData to fill arr and loads arr into the list. initData
 * reads the cached definition of table "dt_" plus the dt parameter and splits its orderfield value
 * on commas. For each field it adds a positive-order entry with zengxu 0, then a reverse entry
 * with zengxu 1, both unselected, using a string resource label in English mode when one exists.
 */
package com.pelsazo.ds.activity.list;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.model.SelectList;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.SelectView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivitySelectOrderbyBinding;

import java.util.ArrayList;

import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.ActivityEx;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class SelectOrderby extends ActCompat implements View.OnTouchListener {

    ActivitySelectOrderbyBinding binding;
    ListViewEx<SelectList> listCus;
    PagePara par;
    LinearLayout mLayout;
    ArrayList arr;
    /**
     * Builds the launch intent for this screen; the setup callback does nothing.
     */
    public static Intent newIntent(Context context) {
        return ActivityEx.createIntent(context,  SelectOrderby.class, new Func1<SelectOrderby>() {
            @Override
            public void run(SelectOrderby param1) throws Exception {
                // 构造前的准备操作
            }
        });
    }
    @Override
    public void onCreateEx() throws Exception  {

        binding = DataBindingUtil.setContentView(this,R.layout.activity_select_orderby);
        JSONObject javr=DsClass.getActParamJson(this);
        listCus= SelectView.toList(this,binding.recyclist,javr);
        //获取layout
        mLayout=(LinearLayout)findViewById(R.id.Linerid);
        //将监听器绑定到LinearLayout中
        mLayout.setOnTouchListener(this);

        // arr is null until initData runs, so it must come before the list is filled below.
        initData();

        //初始化数据
        listCus.clear();
        listCus.add(arr);
        listCus.update();
    }


    private void initData()throws Exception{
        String dtname="dt_"+DsClass.getActParamJson(this).optString("dt");
        JSONObject job=DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject(dtname).getJSONObject("def");
        String dtff=job.getString("orderfield");
        // Example: orderfield "a,b" yields four entries in order: a positive, a reverse, b
        // positive, b reverse. Each name must exist under fs, otherwise getJSONObject throws and
        // onCreateEx fails.
        String[] aa=dtff.split(",");

        JSONObject jsonObject2 =DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject(dtname).getJSONObject("fs");
            arr=new ArrayList();
            for (int i=0;i<aa.length;i++){
                JSONObject jsonObject3=jsonObject2.getJSONObject(aa[i]);
                String cn=jsonObject3.getString("cn");
                SelectList sl1=new SelectList();
                if (BaseUtil.isEnglish()){
                    // In English mode, the cn label is looked up as a string resource by its
                    // pinyin; a zero id or a failed lookup falls back to the raw cn text.
                    int resid = BaseUtil.getResIdWithPinYin(this, cn, "string");
                    if(resid==0){
                        sl1.setName(cn+" positive order");
                    }else{
                        try{
                            sl1.setName(getResources().getString(resid)+" positive order");
                        }catch (Exception e){
                            sl1.setName(cn+" positive order");

                        }

                    }
                }else{
                    sl1.setName(cn+"正序");
                }

                // Both entries for a field share the field name as id and differ only in zengxu, 0
                // here and 1 below.
                sl1.setId(aa[i]);
                sl1.setZengxu(0);
                sl1.setIsselect("0");
                arr.add(sl1);
                SelectList sl2=new SelectList();
                if (BaseUtil.isEnglish()){
                    int resid = BaseUtil.getResIdWithPinYin(this, cn, "string");
                    if(resid==0){
                        sl2.setName("Reverse date of "+cn);
                    }else{
                        try{
                            sl2.setName("Reverse date of "+getResources().getString(resid));
                        }catch (Exception e){
                            sl2.setName("Reverse date of "+cn);
                        }

                    }

                }else{
                    sl2.setName(cn+"倒序");
                }


                sl2.setId(aa[i]);
                sl2.setIsselect("0");
                sl2.setZengxu(1);
                arr.add(sl2);
            }

            }

    @Override
    public void onResumeEx() throws Exception {
    }

    @Override
    public void onPauseEx() throws Exception {

    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {
    }

    // View.OnTouchListener接口需要实现的方法
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch on the layout closes the screen; returning false leaves the event unconsumed.
        finish();
        return false;
    }

    @Override
    public void onPreDraw() throws Exception {

    }

    @Override
    public void onDestoryEx() throws Exception {

    }
}
