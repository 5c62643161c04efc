/*
 * Starts adding a WeChat or QQ contact as a customer through the accessibility service instead of
 * screen capture. onCreateEx builds the layout and runs initData, which reads the "para" extra to
 * pick the type and wires three buttons. It then sends the user to accessibility settings if
 * ChatService is not running. The start button checks that the matching app is installed and shows
 * a ShowTipView for the chosen addType, while the other two buttons open accessibility settings
 * and the overlay permission.
 */
package com.pelsazo.ds.activity.yunmai;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.pelsazo.ds.activity.listen.ChatService;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.PermissionUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityAddFriendbyhqBinding;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.df;

//通过辅助服务加客户
public class AddFriendByHQActivity extends ActCompat {
    /**
     * Replaced with a new instance on each tap of the start button.
     */
    ShowTipView showTipView;
    ActivityAddFriendbyhqBinding binding;
    ListToolbarView bar;

     /**
      * 0 selects WeChat and 1 QQ; set in initData and read by the start button.
      */
     int addType =0;
    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_friendbyhq);
        bar = new ListToolbarView(this, binding.viewToolbar, "");
        initData();
        //申请权限
        PermissionUtil.askForPermission(df.getCurrentActivity());
        // Checked each time the screen is created; if the service is not running the user is sent
        // straight to the system accessibility settings.
        if (!ChatService.isRunning()) {
            df.msg("请到超兔，开启辅助权限！");
            Intent accessibleIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            startActivity(accessibleIntent);
        }
    }

    /**
     * If "para" is not valid JSON or lacks "param", the error is logged and param stays empty,
     * falling to the WeChat case.
     */
    public void initData(){
        Intent intent = getIntent();
        String para = intent.getStringExtra("para");
        String param = "";
        try {
            JSONObject obj = new JSONObject(para);
            param = obj.getString("param");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the exact string "QQ" selects QQ (addType 1); any other value, such as "qq",
        // selects WeChat.
        switch (param) {
            case "QQ":
                bar.setTitle("QQ好友加客户");
                binding.text.setText(R.string.addfrieng_qq);
                addType=1;
                break;
            default:
                bar.setTitle("微信好友加客户");
                binding.text.setText(R.string.addfrieng_wechat);
                addType=0;
                break;
        }
        binding.btstart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Below Lollipop the tap has no effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    /*检测是否安装微信或QQ*/
                    if (addType == 0) {
                        if (!BaseUtil.isAppInstalled(AddFriendByHQActivity.this, getString(R.string.wx_package))) {
                            Toast.makeText(AddFriendByHQActivity.this, "未检测到安装微信", Toast.LENGTH_LONG).show();
                            return;
                        }
                    } else {
                        // An installed QQ or TIM package satisfies the QQ check.
                        if (!BaseUtil.isAppInstalled(AddFriendByHQActivity.this, getString(R.string.qq_package)) && !BaseUtil.isAppInstalled(AddFriendByHQActivity.this, getString(R.string.tim_package))) {
                            Toast.makeText(AddFriendByHQActivity.this, "未检测到安装QQ", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                    showTipView = new ShowTipView(AddFriendByHQActivity.this);
                    showTipView.show(addType);
                }
            }
        });

        // Opens accessibility settings whether or not ChatService is already running.
        binding.btfuwu.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
               df.msg("请到超兔，开启辅助权限！");
                Intent accessibleIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                startActivity(accessibleIntent);
            }
        });
        binding.btfukuang.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                PermissionUtil.openXFKPermission(df.getCurrentActivity());
            }
        });
    }

}
