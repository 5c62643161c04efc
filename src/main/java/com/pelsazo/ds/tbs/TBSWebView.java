/*
 * Sets up a com.tencent.smtt WebView subclass with one fixed group of settings. Each of the four
 * constructors passes its arguments to the matching super constructor and then calls initSet. An
 * instance therefore gets the same configuration whether it is inflated from XML or built in code.
 */
package com.pelsazo.ds.tbs;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.pelsazo.zzbplus.Application;

public class TBSWebView extends WebView{

    public TBSWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
        initSet();
    }

    public TBSWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSet();
    }

    public TBSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSet();
    }

    public TBSWebView(Context context) {
        super(context);
        initSet();
    }


    public void initSet() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_DEFAULT lets normal HTTP cache headers decide whether cached pages are used.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // The app cache path comes from the application context's cache directory, not from the
        // context passed to the constructor.
        webSettings.setAppCachePath(Application.getContext().getCacheDir().getAbsolutePath());
    }

}
