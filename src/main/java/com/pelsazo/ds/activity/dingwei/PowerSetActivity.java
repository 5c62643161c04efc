/*
 * Shows a bundled HTML page in a WebView. onCreateEx first enables whole-document drawing on
 * Lollipop and later, then binds the layout and toolbar. initData then copies the page, its
 * script, an image and the bootstrap, jquery and dist asset folders into one directory under the
 * app's files directory, and loads the page from there by file URL. Any exception during copying
 * or setup is only printed.
 */
package com.pelsazo.ds.activity.dingwei;

import android.databinding.DataBindingUtil;
import android.os.Build;

import android.support.annotation.RequiresApi;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityPowerSetBinding;

import rxaa.df.ActCompat;

/**
 * 富文本
 */

public class PowerSetActivity extends ActCompat {

    ActivityPowerSetBinding v;
    ListToolbarView bar;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreateEx() throws Exception {
        super.onCreateEx();

        // WebView.enableSlowWholeDocumentDraw has to run before any WebView is created, so it
        // comes before setContentView inflates the layout that holds the WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

     /*
        5.0 及以上允许绘制整个页面
      */
            WebView.enableSlowWholeDocumentDraw();
        }

        v = DataBindingUtil.setContentView(this, R.layout.activity_power_set);
        bar = new ListToolbarView(this, v.viewToolbar, "返回");

        initData();
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initData() {
        try {
            // Every file goes into this one directory, and the page is loaded from the same
            // directory below, so the copied files sit next to 1.html.
            String htmlDir = getFilesDir().getPath() + "/belnetia/html/";
            FileUtil.copyFileFassets(this, "richbootm.png", htmlDir);
            FileUtil.copyFileFassets(this, "1.html", htmlDir);
            FileUtil.copyFileFassets(this, "editor.js", htmlDir);
            FileUtil.CopyAssets(this, "bootstrap", htmlDir + "bootstrap/");
            FileUtil.CopyAssets(this, "jquery", htmlDir + "jquery/");
            FileUtil.CopyAssets(this, "dist", htmlDir + "dist/");

            WebView richweb = v.richweb;
            //设置WebView属性，能够执行Javascript脚本
            richweb.setVerticalScrollBarEnabled(true);
            richweb.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            WebSettings webSettings = richweb.getSettings();
            webSettings.setJavaScriptEnabled(true);// 支持js
            // 设置可以支持缩放
            webSettings.setSupportZoom(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true); //可以访问文件

            webSettings.setAllowFileAccessFromFileURLs(true); //可以读取文件资源
            richweb.requestFocusFromTouch();

            // Each navigation is loaded back into this same WebView and reported as handled by
            // returning true, so links never hand off to another app.
            richweb.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, final String url) {
                    super.onPageFinished(view, url);
                }
            });

            //加载本地html文件
            richweb.loadUrl("file://" + htmlDir + "1.html");

        } catch (Exception e) {
            // If a copy throws, control jumps here before loadUrl, so the WebView stays blank.
            e.printStackTrace();
        }


    }


}
