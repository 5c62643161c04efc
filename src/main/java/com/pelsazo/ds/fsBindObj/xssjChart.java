/*
 * Binds two switches of a chart panel directly from the data object passed in and turns a tap into
 * a new plist for the page. func_xssj_chart sets each switch's checked state from open1 or open2,
 * and a click passes open1k or open2k to changeSelect. changeSelect stores that key as the "plist"
 * value of the page's "_p"."_b" object and posts an initdata event for the page.
 */
package com.pelsazo.ds.fsBindObj;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.hyquick.databinding.ObjXssjChartBinding;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class xssjChart {
    // swallows move events so the switches can only be toggled by a click
    private View.OnTouchListener touchList=new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
        return (event.getAction() == MotionEvent.ACTION_MOVE);
    }
    };


    /**
     * Stores the key as it is instead of building a five-slot string, and prints any lookup
     * failure without storing anything.
     */
    private void changeSelect(Activity swin,String param) {
        try {
            PagePara pPara = DsClass.getActPara(swin);
            String pageName = pPara.getPagename();
            String pageParam = pPara.getParam();
            // throws if the page data is missing
            DsClass.getInst().d.getJSONObject("m").getJSONObject(pageName).getJSONObject(pageParam);


            JSONObject pObj=DsClass.getInst().GetMPage(swin);
            JSONObject _p=pObj.getJSONObject("_p");
            JSONObject _b=_p.getJSONObject("_b");
            _b.put("plist",param);
            // An empty key is still written as plist, but no initdata event is posted for it.
            if(!"".equals(param)){
                EventBus.getDefault().post(new MessageEvent("initdata",pageName+"|"+pageParam));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds from _d rather than from the page node, and setText("") removes any label text from
     * both switches.
     */
    public void func_xssj_chart(Activity swin,ObjXssjChartBinding objXssjChartBinding, JSONObject _d) throws Exception{
        final JSONObject d=_d;
        {//open1
            objXssjChartBinding.open1.setChecked("1".equals(d.optString("open1")));
            objXssjChartBinding.open1.setText("");
            objXssjChartBinding.open1.setOnTouchListener(touchList);
            objXssjChartBinding.open1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeSelect(swin,d.optString("open1k"));

                }
            });

        }
        {//open2
            objXssjChartBinding.open2.setChecked("1".equals(d.optString("open2")));
            objXssjChartBinding.open2.setText("");
            objXssjChartBinding.open2.setOnTouchListener(touchList);
            objXssjChartBinding.open2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeSelect(swin,d.optString("open2k"));

                }
            });

        }
    }
}
