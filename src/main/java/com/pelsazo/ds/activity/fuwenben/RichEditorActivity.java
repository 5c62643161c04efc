package com.pelsazo.ds.activity.fuwenben;

import android.databinding.DataBindingUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.even.mricheditor.RichEditorAction;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityMywebviewBinding;

import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.df;

/**
 * Edits a rich-text field (page fuwenben; params _id, field) in the editor page the field views use,
 * made editable; save writes the edited HTML back into the field.
 */
public class RichEditorActivity extends ActCompat {
    ActivityMywebviewBinding binding;
    JSONObject pjson;

    @Override
    public void onCreateEx() throws Exception {
        pjson = DsClass.getActParamJson(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mywebview);
        ListToolbarView bar = new ListToolbarView(this, binding.viewToolbar, "富文本");
        String html = DsClass.getInst().ReCallfcField(pjson.optString("_id")).optString(pjson.optString("field"))
                .replaceAll("\r\n", "</p><p>").replaceAll("\n", "<br>");
        WebView web = binding.webview;
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.evaluateJavascript("document.getElementById('editor').contentEditable='true';document.getElementById('editor').focus();", null);
                new RichEditorAction(view).insertHtml(html);
            }
        });
        web.loadUrl("file:///android_asset/richEditorUnable.html");
        bar.addButton("保存", () -> web.evaluateJavascript("document.getElementById('editor').innerHTML", value -> {
            try {
                // The page answers with the HTML as a JSON string.
                DsClass.getInst().SetFieldVal(pjson.optString("_id"), pjson.optString("field"), new JSONArray("[" + value + "]").getString(0));
                finish();
            } catch (Exception e) {
                df.logException(e);
            }
        }));
    }
}
