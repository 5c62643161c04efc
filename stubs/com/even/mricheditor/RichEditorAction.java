// Stand-in for the rich-text editor bridge (com.even.mricheditor, not served): runs the editor page's JavaScript commands in the app's WebView.
package com.even.mricheditor;

import android.webkit.WebView;

import org.json.JSONObject;

/** Sends editing commands to the editor page loaded in the WebView. */
public class RichEditorAction {
    private final WebView webView;

    public RichEditorAction(WebView webView) { this.webView = webView; }

    /** Inserts the HTML at the caret (document.execCommand insertHTML). */
    public void insertHtml(String html) {
        webView.evaluateJavascript("document.execCommand('insertHTML', false, " + JSONObject.quote(html) + ");", null);
    }
}
