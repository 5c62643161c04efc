/*
 * Lets the user start adding a WeChat or QQ contact as a customer by granting screen capture.
 * onCreateEx builds the layout and toolbar, then initData reads the "para" extra to pick the type
 * and wires the start button, and the overlay button opens the floating-window permission. Tapping
 * start checks that the matching app is installed, starts MediaService and shows the system
 * capture-consent dialog. The grant comes back through onActivityResultEx, which passes the result
 * Intent and the shared addType to ScreenshotTipView.
 */
package com.pelsazo.ds.activity.yunmai;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.pelsazo.ds.activity.jieping.MediaService;
import com.pelsazo.ds.activity.jieping.Shotter;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.PermissionUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityAddFriendBinding;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.df;

public class AddFriendActivity extends ActCompat {
    /**
     * Request code sent with the capture-consent Intent by both requestScreenShot and the start
     * button, so either grant reaches the same branch of onActivityResultEx.
     */
    public static final int REQUEST_MEDIA_PROJECTION = 10387;
    ActivityAddFriendBinding binding;
    ListToolbarView bar;

    //类型，0是微信，1是qq
    private int addType =0;

    Shotter shotter;

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        // binding and bar must exist before initData, which sets the toolbar title and the text
        // view from the chosen type.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_friend);
        // Created with an empty title; initData fills it in.
        bar = new ListToolbarView(this, binding.viewToolbar, "");
        initData();
        //申请权限
        PermissionUtil.askForPermission(df.getCurrentActivity());

        binding.btfukuang.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                PermissionUtil.openXFKPermission(df.getCurrentActivity());
            }
        });
    }

    /*获取截屏权限*/
    public void requestScreenShot() {
        // Below Android M no consent dialog is requested and only a toast is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
            startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION);
        }else {
            // The toast is posted through runOnUiThread so this method can be called off the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast("版本过低,无法截屏");
                }
            });
        }
    }

    void toast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_LONG).show();
    }

    /**
     * Parses the "para" extra as JSON and reads its "param" key; if the JSON is malformed or the
     * key is absent, the exception is logged and param stays empty, which selects WeChat.
     */
    private void initData() {
        Intent intent = getIntent();
        String para = intent.getStringExtra("para");
        String param = "";
        try {
            JSONObject obj = new JSONObject(para);
            param = obj.getString("param");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Matching is exact and case-sensitive: {"param":"QQ"} gives addType 1 and the QQ title,
        // while "qq" or any other value gives addType 0.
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
                // Permissions are requested again on every tap, not only at creation.
                PermissionUtil.askForPermission(df.getCurrentActivity());
                // Below Lollipop the tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    /*检测是否安装微信或QQ*/
                    if (addType == 0) {
                        if (!BaseUtil.isAppInstalled(AddFriendActivity.this, getString(R.string.wx_package))) {
                            Toast.makeText(AddFriendActivity.this, "未检测到安装微信", Toast.LENGTH_LONG).show();
                            return;
                        }
                    } else {
                        // For QQ either the QQ or the TIM package is enough; the toast appears
                        // only when neither is installed.
                        if (!BaseUtil.isAppInstalled(AddFriendActivity.this, getString(R.string.qq_package)) && !BaseUtil.isAppInstalled(AddFriendActivity.this, getString(R.string.tim_package))) {
                            Toast.makeText(AddFriendActivity.this, "未检测到安装QQ", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                    // MediaService is started before the consent dialog is shown; the user's
                    // answer arrives in onActivityResultEx under REQUEST_MEDIA_PROJECTION.
                    MediaService.startService(getContext());
                    MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                    startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION);
                }
            }
        });
    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {
        super.onActivityResultEx(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_MEDIA_PROJECTION:
                // A refused or cancelled consent gives a non-OK result or null data, and nothing
                // is shown.
                if (resultCode == RESULT_OK && data != null) {
                    new ScreenshotTipView(this, data).show(addType);//显示截图提示界面,传入当前的类型
                }
                break;
            // Request code 1 is handled as a return from the overlay settings: on M and later a
            // toast warns if drawing over other apps is still not allowed.
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        Toast.makeText(this, getString(R.string.xuanfukang_qx), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

}
