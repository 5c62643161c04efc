/*
 * Passes a WebView's load completion on to a CallBack: when the reported progress reaches 100,
 * progressOk is called if a callback was supplied at construction, and otherwise the class just
 * forwards to the default WebChromeClient behaviour.
 */
package com.pelsazo.ds.activity.fuwenben.widget;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class CustomWebChromeClient extends WebChromeClient {

    public CallBack callBack;

    public CustomWebChromeClient(CallBack callBack) {
        super();
        this.callBack = callBack;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        if (newProgress == 100) {
            if (callBack != null) {
                callBack.progressOk();
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    public interface CallBack {
        void progressOk();
    }
}
