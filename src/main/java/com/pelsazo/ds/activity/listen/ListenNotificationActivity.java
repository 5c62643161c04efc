package com.pelsazo.ds.activity.listen;

import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.DsHttp;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityListenNotificationBinding;

import rxaa.df.ActCompat;

/**
 * QQ and WeChat integration (page qqandwxjicheng): shows the page's help from the server
 * (help/page_&lt;pagename&gt;.html, as HelpUtil names it) and opens the system screen where the
 * app is allowed to read notifications.
 */
public class ListenNotificationActivity extends ActCompat {
    ActivityListenNotificationBinding binding;

    @Override
    public void onCreateEx() throws Exception {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_listen_notification);
        ListToolbarView bar = new ListToolbarView(this, binding.viewToolbar, "QQ和微信集成");
        bar.addButton("开启", () -> startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")));
        binding.tbswebview.loadUrl(DsHttp.getHost().replace("?", "") + "help/page_" + DsClass.getActPara(this).getPagename() + ".html");
    }
}
