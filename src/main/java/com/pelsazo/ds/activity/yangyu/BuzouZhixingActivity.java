/*
 * Shows one step of a customer outreach flow and lets the user contact the customer over whichever
 * of WeChat, QQ, email or SMS the step parameters supply. onCreateEx binds the layout, initUI
 * wires the buttons and toolbar, and initData fills the contact fields that those button handlers
 * read later. Every successful tap ends in finishStep, which marks the step locally in EffectFile
 * data and reports it to the server with apiDS.funEffectNext. When the server call succeeds, a
 * tick image is revealed for that channel. QQ and WeChat sends also need their app installed and
 * ChatService running.
 */
package com.pelsazo.ds.activity.yangyu;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.batchaction.ActionTipView;
import com.pelsazo.ds.activity.batchaction.EffectFile;
import com.pelsazo.ds.activity.batchaction.HelpServiceActivity;
import com.pelsazo.ds.activity.listen.ChatService;
import com.pelsazo.ds.activity.listen.Email;
import com.pelsazo.ds.activity.listen.QQmgs;
import com.pelsazo.ds.activity.listen.SMS;
import com.pelsazo.ds.activity.listen.Tim;
import com.pelsazo.ds.activity.listen.Weixin;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityBuzouZhixingBinding;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.df;

public class BuzouZhixingActivity extends ActCompat {
    ActivityBuzouZhixingBinding binding;
    ListToolbarView bar;


    String did;
    String index;
    String wx;//微信号
    String qq;//QQ号
    String email;//邮箱
    String sms;//手机号
    String text = "";//文本
    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        // The binding has to exist before initUI and initData run, because both reach every view
        // through it.
        binding= DataBindingUtil.setContentView(this, R.layout.activity_buzou_zhixing);
        initUI();
        initData();
    }

    @Override
    public void onResumeEx() throws Exception {
        super.onResumeEx();
        // The check runs on every resume, so while SEND_SMS is still denied the non-cancelable
        // dialog comes back each time the screen returns; "授权" requests the permission with
        // request code 1 and "关闭" just dismisses.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            Activity activity = this;
            new AlertDialog.Builder(this).setTitle("权限申请").setCancelable(false).setMessage("该功能需要短信权限，请允许短信权限。").setPositiveButton("授权", (dialogInterface, i) -> ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.SEND_SMS},1)).setNegativeButton("关闭",(dialogInterface, i)->{}).show();
        }

        // Shows the floating tip view again, since the QQ and WeChat handlers hide it before
        // handing off to the other app.
        if (ActionTipView.instance!=null)
            ActionTipView.instance.mWholeView.setVisibility(View.VISIBLE);
    }

    private void initUI() {
        bar = new ListToolbarView(this, binding.viewToolbar, "客户影响机器人");
        df.setOnClick(binding.qq, new Func0() {
            @Override
            public void run() throws Exception {
                // The check passes if either QQ or TIM is installed; the share branch below
                // prefers QQ when both are present.
                if(BaseUtil.isAppInstalled(BuzouZhixingActivity.this,getString(R.string.qq_package)) ||
                        BaseUtil.isAppInstalled(BuzouZhixingActivity.this,getString(R.string.tim_package))){
                    //do nothing
                }
                else{
                    Toast.makeText(BuzouZhixingActivity.this, "未检测到安装QQ", Toast.LENGTH_LONG).show();
                    return;
                }


                if (ActionTipView.instance!=null)
                    ActionTipView.instance.mWholeView.setVisibility(View.GONE);

                // When ChatService is not running, nothing is sent and no step is marked. The user
                // goes to HelpServiceActivity while the "isshowService" flag in the "kuaimubiao"
                // preferences is true (its default), otherwise to the system accessibility
                // settings.
                if(!ChatService.isRunning()) {
                    SharedPreferences ss = getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
                    if(ss.getBoolean("isshowService",true)){
                        Intent intent = new Intent(BuzouZhixingActivity.this, HelpServiceActivity.class);
                        startActivity(intent);
                    }else{
                        df.msg("请到超兔，开启辅助权限！");
                        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                        startActivity(intent);

                    }
                }else{

                    // The step is recorded and reported before the share screen opens, so it
                    // counts even if the user backs out of QQ without sending.
                    finishStep(2);
                    // TIM is used only when the QQ package is missing, so a device with both
                    // always shares through QQ.
                    if(!BaseUtil.isAppInstalled(BuzouZhixingActivity.this,getString(R.string.qq_package))) {
                        Tim.instance().openShare(BuzouZhixingActivity.this, qq,text);
                    }else{
                        QQmgs.instance().openShare(BuzouZhixingActivity.this, qq,text);
                    }

                }

            }
        });
        df.setOnClick(binding.weixin, new Func0() {
            @Override
            public void run() throws Exception {
                // Same gating as the QQ button, except only the WeChat package counts.
                if(BaseUtil.isAppInstalled(BuzouZhixingActivity.this,getString(R.string.wx_package))){
                    //do nothing
                }
                else{
                    Toast.makeText(BuzouZhixingActivity.this, "未检测到安装微信", Toast.LENGTH_LONG).show();
                    return;
                }


                if (ActionTipView.instance!=null)
                    ActionTipView.instance.mWholeView.setVisibility(View.GONE);

                if(!ChatService.isRunning()) {
                    SharedPreferences ss = getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
                    if(ss.getBoolean("isshowService",true)){
                        Intent intent = new Intent(BuzouZhixingActivity.this, HelpServiceActivity.class);
                        startActivity(intent);
                    }else{
                        df.msg("请到超兔，开启辅助权限！");
                        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                        startActivity(intent);

                    }
                }else{
                    // As with QQ, the step is marked before the WeChat share screen opens.
                    finishStep(1);
                    Weixin.instance().openShare(BuzouZhixingActivity.this, wx, text);
                }

            }
        });

        df.setOnClick(binding.email, new Func0() {
            @Override
            public void run() throws Exception {
                // Email and SMS skip the install and ChatService checks. Email marks the step
                // before sending, while SMS below sends first, so an exception from SMS sendMsg
                // leaves that step unmarked.
                finishStep(3);
                Email.instance().sendMsg(BuzouZhixingActivity.this, email, text);
            }
        });

        df.setOnClick(binding.sms, new Func0() {
            @Override
            public void run() throws Exception {
                SMS.instance().sendMsg(BuzouZhixingActivity.this, sms, text);
                finishStep(4);
            }
        });

        bar.addIcon("fanhui", new Func0() {
            @Override
            public void run() throws Exception {
                // The back icon goes to the desktop page with an empty parameter string.
                PageManage.desktop.go(getContext(),"");
            }
        });
    }

    private void initData() throws Exception {

       // index and did are read with getString, so if either is missing it throws and aborts
       // onCreateEx. Each channel key is optional: if absent, its field stays null and the button
       // keeps its layout state; if present but empty, the button is disabled; if non-empty, the
       // button is enabled and its icon and label switch to text_0.
       JSONObject json = DsClass.getActParamJson(this);
       index = json.getString("index");
        if(json.has("qq")){
            try {
                qq = json.getString("qq");
                if(qq.length()>0){
                    binding.qq.setEnabled(true);
                    binding.iqq.setTextColor(getResources().getColor(R.color.text_0));
                    binding.tqq.setTextColor(getResources().getColor(R.color.text_0));
                } else {
                    binding.qq.setEnabled(false);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if(json.has("weixin")){
            try {
                wx = json.getString("weixin");
                if(wx.length()>0){
                    binding.weixin.setEnabled(true);
                    binding.iwx.setTextColor(getResources().getColor(R.color.text_0));
                    binding.twx.setTextColor(getResources().getColor(R.color.text_0));

                } else {
                    binding.weixin.setEnabled(false);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if(json.has("email")){
            try {
                email = json.getString("email");
                if(email.length()>0){
                    binding.email.setEnabled(true);

                    binding.iemail.setTextColor(getResources().getColor(R.color.text_0));
                    binding.temail.setTextColor(getResources().getColor(R.color.text_0));
                } else {
                    binding.email.setEnabled(false);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if(json.has("mphone")){
            try {
                sms = json.getString("mphone");
                if(sms.length()>0){
                    binding.sms.setEnabled(true);

                    binding.isms.setTextColor(getResources().getColor(R.color.text_0));
                    binding.tsms.setTextColor(getResources().getColor(R.color.text_0));
                } else {
                    binding.sms.setEnabled(false);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // text keeps its "" default when the key is absent, so the share and send calls never get
        // a null text.
        if(json.has("text")) {
            text = json.getString("text");
        }

        did = json.getString("did");
    }

    private void finishStep(int type){
        try {
                // The step is marked "1" under this index in the shared EffectFile data before the
                // server call and whatever its outcome. A JSONException here is only logged, and
                // the report still goes out.
                EffectFile.getData().yxJson.put(index,"1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 将按钮类型转换为服务端的渠道编号
        String str = "";
        // For example, the WeChat button calls finishStep(1) and sends channel "2", and the SMS
        // button calls finishStep(4) and sends "1". Any other type would send an empty string.
        switch (type){
            case 1:
                str = "2";
                break;
            case 2:
                str = "3";
                break;
            case 3:
                str = "4";
                break;
            case 4:
                str = "1";
                break;
        }
        // Only a successful report reveals the tick; no failure handler is attached, so a failed
        // call leaves the local mark with no tick shown.
        apiDS.funEffectNext(did,str).ok( rs->{
            df.runOnUi(()->{
                // The same button type picks which tick image to reveal; the view change is handed
                // to df.runOnUi.
                switch (type){
                    case 1:
                        binding.imgwx.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        binding.imgqq.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        binding.imgemail.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        binding.imgsms.setVisibility(View.VISIBLE);
                        break;
                }
                return null;
            });
            return null;
        });
    }
}
