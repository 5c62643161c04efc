/*
 * Shows the result of a text command from the activity parameters. When both pn and pm are present
 * it reports success and shows a button that opens page pn with the URL-decoded pm. Otherwise it
 * reports failure and shows the URL-decoded msg.
 */
package com.pelsazo.ds.activity.repository;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityWxcmdBinding;

import java.net.URLDecoder;

import org.json.JSONObject;

import rxaa.df.ActCompat;

public class WxcmdActivity extends ActCompat {


    ActivityWxcmdBinding binding;
    ListToolbarView bar;

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_wxcmd);

        bar = new ListToolbarView(this, binding.viewToolbar,"");
        bar.setTitle("微信指令");



        JSONObject pjson=DsClass.getActParamJson(this);

        // Success is judged only by whether pn and pm are present; type is read in both branches
        // and must exist.
        if (pjson.has("pn")&& pjson.has("pm")){
            binding.title.setText("执行成功");
            binding.title.setTextColor(Color.parseColor("#479d32"));
            binding.info.setText("微信文本指令:"+pjson.getString("type")+" 执行成功");
            binding.godata.setVisibility(View.VISIBLE);
        }else {
            binding.title.setText("执行失败");
            binding.title.setTextColor(Color.parseColor("#d22d28"));
            binding.godata.setVisibility(View.GONE);
            binding.info.setText("微信文本指令:"+pjson.getString("type")+" 执行失败");
            // msg arrives URL-encoded and is decoded as UTF-8 before display.
            binding.error.setText(URLDecoder.decode(pjson.getString("msg"), "UTF-8"));

        }

        // The listener is attached even after a failure, but the button is hidden then.
        binding.godata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    try {
                        Log.e("111111",pjson.toString());
                        // A missing page or decode error is only printed and the screen stays
                        // open.
                        PageManage.getpage(pjson.getString("pn")).go(WxcmdActivity.this,URLDecoder.decode(pjson.getString("pm"),"UTF-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

            }
        });




    }

}
