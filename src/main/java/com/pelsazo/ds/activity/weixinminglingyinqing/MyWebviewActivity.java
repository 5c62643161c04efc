package com.pelsazo.ds.activity.weixinminglingyinqing;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.tbs.WebUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityMywebviewBinding;

import org.json.JSONObject;

import rxaa.df.ActCompat;

/**
 * In-app browser of the pages webView and tbs: shows the page param url under the title param title;
 * links on the opened page's host open in the same view, others outside the app, and back goes back
 * in its history first. Page scripts reach the app
 * through WebUtil as AndroidHandler.
 */
public class MyWebviewActivity extends ActCompat {
    ActivityMywebviewBinding binding;

    @Override
    public void onCreateEx() throws Exception {
        JSONObject pjson = DsClass.getActParamJson(this);
        final Uri startUri = Uri.parse(pjson.optString("url"));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mywebview);
        new ListToolbarView(this, binding.viewToolbar, pjson.optString("title"));
        WebSettings settings = binding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        WebUtil.getInstance().setContext(this);
        binding.webview.addJavascriptInterface(WebUtil.getInstance(), "AndroidHandler");
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri target = Uri.parse(url);
                String scheme = target.getScheme();
                if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                        && target.getHost() != null && target.getHost().equalsIgnoreCase(startUri.getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        MyWebviewActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException e) {
                        // no app can open this link
                    }
                }
                return true;
            }
        });
        binding.webview.loadUrl(pjson.optString("url"));
    }

    @Override
    public void onBackPressed() {
        if (binding != null && binding.webview.canGoBack()) binding.webview.goBack();
        else super.onBackPressed();
    }
}
