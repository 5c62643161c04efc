/*
 * Offers four buttons (qq, weixin, email, sms) that send one text to a contact, using values taken
 * from the activity's JSON parameters. initData stores each contact value and enables a button
 * only when its value is non-empty, and initUI attaches the click handlers that read those fields.
 * The qq and weixin handlers need ChatService to be running; otherwise they send the user to a
 * help screen or to the system accessibility settings. Email and sms go straight to their sender
 * helpers. On every resume without the SEND_SMS permission, a dialog asks for it.
 */
package com.pelsazo.ds.activity.fenxiang;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.batchaction.ActionTipView;
import com.pelsazo.ds.activity.batchaction.HelpServiceActivity;
import com.pelsazo.ds.activity.listen.ChatService;
import com.pelsazo.ds.activity.listen.Email;
import com.pelsazo.ds.activity.listen.QQmgs;
import com.pelsazo.ds.activity.listen.SMS;
import com.pelsazo.ds.activity.listen.Tim;
import com.pelsazo.ds.activity.listen.Weixin;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityBuzouZhixingBinding;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.df;

public class ShareActivity extends ActCompat {
    ActivityBuzouZhixingBinding layoutBinding;
    ListToolbarView bar;
    /**
     * The contact fields are null until initData finds the matching key; text starts empty so
     * senders never get null text.
     */
    String qq;
    String wx;
    String email;
    String sms;
    String text = "";//文本内容
    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        layoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_buzou_zhixing);
        initUI();
        initData();
    }

    @Override
    public void onResumeEx() throws Exception {
        super.onResumeEx();
        // This runs on each resume, so after declining, the dialog comes back every time the
        // screen returns until the permission is granted; request code 1 is used.
        if (ContextCompat.checkSelfPermission(this
                , Manifest.permission.SEND_SMS)
                != PackageManager.PERMISSION_GRANTED)
            new AlertDialog.Builder(this).setTitle("权限申请")
                    .setCancelable(false)
                    .setMessage("发短信需要发送短信权限，请允许发送短信权限。")
                    .setPositiveButton("授权", (di, i) -> {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS},
                                1);
                    })
                    .setNegativeButton("关闭", (di, i) -> {
                    })
                    .show();
    }

    private void initUI() {
        bar = new ListToolbarView(this, layoutBinding.viewToolbar
                , "客户影响机器人");

        df.setOnClick(layoutBinding.qq, new Func0() {
            @Override
            public void run() throws Exception {
                // The button goes on when either qq_package or tim_package is installed.
                if (!BaseUtil.isAppInstalled(ShareActivity.this, getString(R.string.qq_package))
                        && !BaseUtil.isAppInstalled(ShareActivity.this, getString(R.string.tim_package))) {
                    Toast.makeText(ShareActivity.this, "未检测到安装QQ", Toast.LENGTH_LONG).show();
                    return;
                }
                // The tip overlay is hidden first so it does not cover the screen that opens next.
                if (ActionTipView.instance != null) ActionTipView.instance.mWholeView.setVisibility(View.GONE);
                // With the service stopped, the "isshowService" flag in the "kuaimubiao"
                // preferences picks the route: when it is true or unset, HelpServiceActivity
                // explains the setup; when it is false, a short message is shown and the system
                // accessibility settings open directly.
                if (!ChatService.isRunning()) {
                    boolean isshow = getSharedPreferences("kuaimubiao", MODE_PRIVATE)
                            .getBoolean("isshowService", true);
                    if (isshow) {
                        Intent intent = new Intent(ShareActivity.this, HelpServiceActivity.class);
                        startActivity(intent);
                    } else {
                        df.msg("请到超兔，开启辅助权限！");
                        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                        startActivity(intent);
                    }
                } else {
                    // qq_package wins when both apps are installed; Tim is used only when
                    // qq_package is missing, which the check above means tim_package is present.
                    if (!BaseUtil.isAppInstalled(ShareActivity.this, getString(R.string.qq_package))) {
                        Tim.instance().openShare(ShareActivity.this, qq, text);
                    } else {
                        QQmgs.instance().openShare(ShareActivity.this, qq, text);
                    }
                }
            }
        });

        df.setOnClick(layoutBinding.weixin, new Func0() {
            @Override
            public void run() throws Exception {
                if (!BaseUtil.isAppInstalled(ShareActivity.this, getString(R.string.wx_package))) {
                    Toast.makeText(ShareActivity.this, "未检测到安装微信", Toast.LENGTH_LONG).show();
                    return;
                }
                if (ActionTipView.instance != null) ActionTipView.instance.mWholeView.setVisibility(View.GONE);
                // The weixin button follows the same service-gated route as qq, but with a single
                // app.
                if (!ChatService.isRunning()) {
                    boolean isshow = getSharedPreferences("kuaimubiao", MODE_PRIVATE)
                            .getBoolean("isshowService", true);
                    if (isshow) {
                        Intent intent = new Intent(ShareActivity.this, HelpServiceActivity.class);
                        startActivity(intent);
                    } else {
                        df.msg("请到超兔，开启辅助权限！");
                        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                        startActivity(intent);
                    }
                } else {
                    Weixin.instance().openShare(ShareActivity.this, wx, text);
                }
            }
        });

        df.setOnClick(layoutBinding.email, new Func0() {
            @Override
            public void run() throws Exception {
                // Email and sms skip the installed-app and service checks and pass the stored
                // value as is.
                Email.instance().sendMsg(ShareActivity.this, email, text);
            }
        });

        df.setOnClick(layoutBinding.sms, new Func0() {
            @Override
            public void run() throws Exception {
                SMS.instance().sendMsg(ShareActivity.this, sms, text);
            }
        });
    }

    private void initData() throws Exception {
        // Each channel has three states: key present and non-empty enables the button and switches
        // its icon and label to text_0; key present but empty disables it; key absent leaves the
        // layout's default state. For example, {"qq":"12345","email":""} enables qq, disables
        // email and leaves weixin and sms untouched.
        JSONObject json = DsClass.getActParamJson(this);
        if (json.has("qq")) {
            try {
                qq = json.getString("qq");
                if (qq.length() > 0) {
                    layoutBinding.qq.setEnabled(true);
                    layoutBinding.iqq.setTextColor(getResources().getColor(R.color.text_0));
                    layoutBinding.tqq.setTextColor(getResources().getColor(R.color.text_0));
                } else layoutBinding.qq.setEnabled(false);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (json.has("weixin")) {
            try {
                wx = json.getString("weixin");
                if (wx.length() > 0) {
                    layoutBinding.weixin.setEnabled(true);
                    layoutBinding.iwx.setTextColor(getResources().getColor(R.color.text_0));
                    layoutBinding.twx.setTextColor(getResources().getColor(R.color.text_0));
                } else layoutBinding.weixin.setEnabled(false);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (json.has("email")) {
            try {
                email = json.getString("email");
                if (email.length() > 0) {
                    layoutBinding.email.setEnabled(true);
                    layoutBinding.iemail
                            .setTextColor(getResources().getColor(R.color.text_0));
                    layoutBinding.temail.setTextColor(getResources().getColor(R.color.text_0));
                } else layoutBinding.email.setEnabled(false);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (json.has("mphone")) {
            try {
                sms = json.getString("mphone");
                if (sms.length() > 0) {
                    layoutBinding.sms.setEnabled(true);
                    layoutBinding.isms.setTextColor(getResources().getColor(R.color.text_0));
                    layoutBinding.tsms.setTextColor(getResources().getColor(R.color.text_0));
                } else layoutBinding.sms.setEnabled(false);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if(json.has("text")){
           // Unlike the contact keys, this read has no try, so a JSONException here propagates out
           // of initData and onCreateEx.
           text = json.getString("text");
        }
    }
}
