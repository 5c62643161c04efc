/*
 * Screen with a name field, a content field and five send buttons. The WeChat, QQ and TIM actions
 * first require ChatService to be running. If it isn't, the first attempt opens
 * HelpServiceActivity, which sets the "kuaimubiao" flag so later attempts show a toast and open
 * accessibility settings instead. The SMS and email actions call sendMsg directly without that
 * check. Each action passes the two field texts to the instance of the matching listen class.
 */
package com.pelsazo.ds.activity.batchaction;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.pelsazo.ds.activity.listen.ChatService;
import com.pelsazo.ds.activity.listen.Email;
import com.pelsazo.ds.activity.listen.QQmgs;
import com.pelsazo.ds.activity.listen.SMS;
import com.pelsazo.ds.activity.listen.Tim;
import com.pelsazo.ds.activity.listen.Weixin;
import com.pelsazo.hyquick.R;

import rxaa.df.df;

public class ShareWxActivity extends AppCompatActivity {
    private EditText ed_name, ed_neirong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_wx);
        ed_name = (EditText) findViewById(R.id.name);
        ed_neirong = (EditText) findViewById(R.id.neirong);
        View wxbutton=findViewById(R.id.button);
        wxbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnCLick();
            }
        });
        View qqButton=findViewById(R.id.qqbutton);
        qqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQQClick();
            }
        });
        View smsbutton=findViewById(R.id.smsbutton);
        smsbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSMSClick();
            }
        });
        View emButton=findViewById(R.id.emailbutton);
        emButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmailClick();
            }
        });
        View timButton=findViewById(R.id.timbutton);
        timButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTimClick();
            }
        });

    }
    //微信分享
    private void OnCLick() {

        // The default of true means the help screen appears until HelpServiceActivity has stored
        // false.
        if (!ChatService.isRunning()) {
            if (getSharedPreferences("kuaimubiao", MODE_PRIVATE).getBoolean("isshowService", true)) {
                startActivity(new Intent(this, HelpServiceActivity.class));
            } else {
                df.msg("请到示例应用，开启辅助权限！");
                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                startActivity(intent);
            }
            // Returns without sharing; the user must enable the service and tap again.
            return;
        }
          // The service is running here, so the share can start with the name and content as
          // typed.
          Weixin.instance().openShare(this,ed_name.getText().toString(),ed_neirong.getText().toString());
    }
    //QQ分享
    private void onQQClick()
    {
        if (!ChatService.isRunning()) {
            if (getSharedPreferences("kuaimubiao", MODE_PRIVATE).getBoolean("isshowService", true)) {
                startActivity(new Intent(this, HelpServiceActivity.class));
            } else {
                df.msg("请到示例应用，开启辅助权限！");
                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                startActivity(intent);
            }
            return;
        }
        QQmgs.instance().openShare(this,ed_name.getText().toString(),ed_neirong.getText().toString());
    }
    //tim
    private void onTimClick(){
        if (!ChatService.isRunning()) {
            if (getSharedPreferences("kuaimubiao", MODE_PRIVATE).getBoolean("isshowService", true)) {
                startActivity(new Intent(this, HelpServiceActivity.class));
            } else {
                df.msg("请到示例应用，开启辅助权限！");
                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                startActivity(intent);
            }
            return;
        }

        Tim.instance().openShare(this,ed_name.getText().toString(),ed_neirong.getText().toString());
    }
    //短信分享
   private void onSMSClick(){

       // SMS skips the ChatService check that the WeChat, QQ and TIM paths perform.
       SMS.instance().sendMsg(this,ed_name.getText().toString(),ed_neirong.getText().toString());
   }
   //邮箱分享
    private void onEmailClick(){
        Email.instance().sendMsg(this,ed_name.getText().toString(),ed_neirong.getText().toString());
    }

}
