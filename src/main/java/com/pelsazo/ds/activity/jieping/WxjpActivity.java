package com.pelsazo.ds.activity.jieping;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.view.View;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityWxjpBinding;

import java.io.File;

import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.df;

/**
 * Screenshots of a customer's WeChat or Alipay page (pages wxjp and autojp; params cu_id, phone):
 * shows the number to look up, which of the two apps is installed and how many shots of this number
 * wait for upload; start opens the screenshot screen (shoudongjp) for the chosen app.
 */
public class WxjpActivity extends ActCompat {
    /** Told when a screenshot has been saved. */
    public interface Call {
        void callback();
    }

    ActivityWxjpBinding v;
    JSONObject pjson;
    String type = "wx";

    @Override
    public void onCreateEx() throws Exception {
        pjson = DsClass.getActParamJson(this);
        v = DataBindingUtil.setContentView(this, R.layout.activity_wxjp);
        new ListToolbarView(this, v.viewToolbar, "微信截屏");
        v.phoneNum.setText(pjson.optString("phone"));
        v.ts.setText("复制号码后在微信或支付宝中搜索，打开对方资料页后截屏，截图自动上传到客户");
        v.xiaomi.setVisibility("xiaomi".equalsIgnoreCase(Build.MANUFACTURER) ? View.VISIBLE : View.GONE);
        v.xiaomi.setText("小米手机请在应用权限中允许\"后台弹出界面\"");
        boolean wx = BaseUtil.isAppInstalled(this, getString(R.string.wx_package));
        boolean zfb = BaseUtil.isAppInstalled(this, "com.eg.android.AlipayGphone");
        v.imgwx.setAlpha(wx ? 1f : 0.3f);
        v.imgzfb.setAlpha(zfb ? 1f : 0.3f);
        v.imgwx.setOnClickListener(view -> pick("wx", wx));
        v.imgzfb.setOnClickListener(view -> pick("zfb", zfb));
        type = wx || !zfb ? "wx" : "zfb";
        v.btstart.setOnClickListener(view -> {
            try {
                PageManage.shoudongjp.go(this, "cu_id=" + pjson.optString("cu_id") + "&phone=" + pjson.optString("phone") + "&type=" + type);
            } catch (Exception e) {
                df.logException(e);
            }
        });
    }

    void pick(String t, boolean installed) {
        if (!installed) {
            df.msg(t.equals("wx") ? "未检测到安装微信" : "未检测到安装支付宝");
            return;
        }
        type = t;
        v.imgwx.setSelected(t.equals("wx"));
        v.imgzfb.setSelected(t.equals("zfb"));
    }

    @Override
    public void onResumeEx() throws Exception {
        // Shots still on the phone are the ones not uploaded yet (an upload deletes its file).
        int n = 0;
        for (String f : new String[]{"微信详情", "微信头像", "支付宝详情", "支付宝头像"})
            if (new File("/sdcard/belnetia/" + f + pjson.optString("phone") + ".png").exists()) n++;
        v.cishu.setText("待上传截图: " + n);
    }
}
