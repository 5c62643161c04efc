// Stand-in for the rich-text editor bridge (com.even.mricheditor, not served): runs the editor page's JavaScript commands in the app's WebView.
package com.even.mricheditor;

import android.webkit.JavascriptInterface;

/** Handed to the WebView as a JavaScript interface: the page reports style changes through it. */
public abstract class RichEditorCallback {
    public abstract void notifyFontStyleChange(ActionType type, String value);

    @JavascriptInterface
    public void updateCurrentStyle(String type, String value) {
        ActionType t;
        try {
            t = ActionType.valueOf(type.toUpperCase());
        } catch (IllegalArgumentException | NullPointerException e) {
            t = ActionType.NONE;
        }
        notifyFontStyleChange(t, value);
    }
}
