/*
 * Shows a stored text entry as a local HTML page in a WebView. onCreateEx builds the layout and
 * toolbar, asks for storage write access and, on Android 11 and later, all-files access, then
 * calls initData. initData picks the text from DsClass by a key built from the activity's "_id"
 * and "en" parameters, turns its line breaks into HTML, copies the page's script and style assets
 * into demoapp/html under external storage, writes share.html there through writeHtmlData and
 * loads that file. A granted permission (request 1) or a return from the all-files settings screen
 * (request 1024) runs initData again, so the page is rebuilt once access exists.
 */
package com.pelsazo.ds.activity.qa;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityWebShowBinding;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;

public  class WebShow extends ActCompat {
    ListToolbarView bar;
    ActivityWebShowBinding binding;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreateEx()throws Exception{
        super.onCreateEx();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // WebView.enableSlowWholeDocumentDraw has to be called before any WebView is created,
            // so it comes before setContentView inflates the layout that holds binding.richweb.
            WebView.enableSlowWholeDocumentDraw();
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_show);
        bar = new ListToolbarView(this, binding.viewToolbar, "返回");

        // The request is asynchronous: initData below still runs at once with whatever access
        // exists now. Request code 1 is matched in onRequestPermissionsResult, which rebuilds the
        // page when access is granted.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        // From API 30 (R), writing under the shared storage root needs all-files access. The
        // settings screen opens for this package with code 1024, and onActivityResultEx handles
        // the return.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, 1024);
            }

        }
        // Runs whether or not access was granted; failures inside initData are caught and only
        // printed.
        initData();

    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initData() {
        JSONObject actParamJson = DsClass.getActParamJson(this);

        try {
            // The key has the form "ds,<_id>,_u,<en>"; for example, _id "a1" and en "intro" give
            // "ds,a1,_u,intro". getString throws JSONException when either parameter is missing,
            // which skips everything below, including the page load.
            String json = DsClass.getInst().SafeGetJsonString("ds," + actParamJson.getString("_id") + ",_u,"+  actParamJson.getString("en"));
            // CRLF pairs must be replaced before lone LF. Otherwise the "\n" rule would split each
            // pair and leave a "\r" before a <br>. Example: "a\r\nb\nc" becomes "a</p><p>b<br>c".
            json = json.replaceAll("\r\n", "</p><p>");
            json = json.replaceAll("\n", "<br>");
            // An empty "_u" entry falls back to the "_d" entry under the same id and en.
            if (json.length() <= 0) {
                json = DsClass.getInst().SafeGetJsonString("ds," + actParamJson.getString("_id") + ",_d,"+  actParamJson.getString("en"));
                json = json.replaceAll("\r\n", "</p><p>");
                json = json.replaceAll("\n", "<br>");
            }

            // For an id containing "microbiz" with en "setup_input", the "_i" entry replaces
            // whatever was chosen above, even a non-empty one.
            if (actParamJson.optString("_id").indexOf("microbiz")!= -1&&actParamJson.optString("en").equals("setup_input")) {
                json = DsClass.getInst().SafeGetJsonString("ds," + actParamJson.getString("_id") + ",_i," + actParamJson.getString("en"));
                json = json.replaceAll("\r\n", "</p><p>");
                json = json.replaceAll("\n", "<br>");
            }

            // share.html refers to bootstrap/, jquery/, dist/ and editor.js by relative paths, so
            // these copies must land in the same demoapp/html folder as the page.
            final File path = Environment.getExternalStorageDirectory();//获取跟目录
            String _path=path.getPath();
            FileUtil.copyFileFassets(this, "richbootm.png", _path + "/demoapp/html/");
            FileUtil.copyFileFassets(this, "editor.js", _path + "/demoapp/html/");
            FileUtil.CopyAssets(this, "bootstrap", _path + "/demoapp/html/bootstrap/");
            FileUtil.CopyAssets(this, "jquery", _path + "/demoapp/html/jquery/");
            FileUtil.CopyAssets(this, "dist", _path + "/demoapp/html/dist/");

            // The page must be written before loadUrl at the end of this method reads it.
            writeHtmlData("", json);

            WebView mWebView = binding.richweb;
            mWebView.setVerticalScrollBarEnabled(true);
            mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容大小
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowFileAccessFromFileURLs(false);
            mWebView.requestFocusFromTouch();

            // Tapped links load inside this same WebView because the client loads the URL itself
            // and returns true.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override//对网页中超链接按钮的响应，当按下某个连接是WebViewClient会调用这个方法，并传递参数：按下连接的URL
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
//不需要另外打开游览器
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

            });

            mWebView.loadUrl("file://" + _path + "/demoapp/html/share.html");


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Builds a full page that loads bootstrap, jquery, summernote and editor.js from the folders
     * initData copied. The content goes unescaped into a div of class a1, so the <p> and <br> tags
     * made by initData render as markup. The writer uses the platform default charset, which on
     * Android is UTF-8, matching the meta tag.
     */
    private void writeHtmlData(String title, String content) {
        String htmlContent = "<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n"
                +"<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1\">\n"
                + "\n"
                + "    <link href=\"bootstrap/bootstrap.css\" rel=\"stylesheet\">\n"
                +"<link href=\"http://cdn.example/cdn//v7/fm/ub/css/icons.css\" rel=\"stylesheet\" type=\"text/css\">\n"
                + "    <script src=\"jquery/jquery.js\"></script>\n"
                + "    <script src=\"bootstrap/bootstrap.js\"></script>\n"
                + "\n"
                + "    <link href=\"dist/summernote.css\" rel=\"stylesheet\">\n"
                + "    <script src=\"dist/summernote.js\"></script>\n"
                + "\n"
                + "    <script src='editor.js'></script>\n"
                + "</head>\n"
                + "<style>\n"
                + "    .note-editor.note-frame {\n"
                + "        border: 0px solid;\n"
                + "    }\n"
                + "    .panel {\n"
                + "        margin-bottom: 0px;\n"
                + "        border: 0px solid;\n"
                + "        border-radius: 0px;\n"
                + "        box-shadow: 0px 0px 0px #FFFFFF;\n"
                + "    }\n"
                + "    .note-editor.note-frame .note-editing-area .note-codable {\n"
                + "        background-color: #FFFFFF;\n"
                + "        color: #2F2F2F;\n"
                + "        outline: none;\n"
                + "    }\n"
                +".a1{\n"
                +"margin-left: 20px;\n"
                +"margin-top: 20px;\n"
                +"margin-right: 20px;\n"
                +"margin-bootm: 30px;\n"
                +"}"
                +".a2{\n"
                +"margin-left: 20px;\n"
                +"margin-top: 20px;\n"
                +"margin-right: 20px;\n"
                +"margin-bootm: 30px;\n"
                +"}"
                + "    .note-editor.note-frame .note-editing-area .note-editable[contenteditable=\"false\"] {\n"
                + "        background-color: #FFFFFF;\n"
                + "    }\n"
                + "\n"
                + "</style>\n"
                + "<body>\n"

                + "<div  class=\"a1\">\n"
                + content +"</div>" + "\n"
                + "</body>\n"
                + "</html>";

        final File path = Environment.getExternalStorageDirectory();//获取跟目录

        // Starts as null so the finally block closes only a writer that was really opened. Append
        // is false, so each call replaces the previous share.html. If the folder is missing, the
        // open fails and the error is only printed.
        BufferedWriter bufferedWriter = null;
        try {
            bufferedWriter = new BufferedWriter(
                    new OutputStreamWriter(new FileOutputStream(new File(path.getPath()+"/demoapp/html/share.html"), false)));

            bufferedWriter.write(htmlContent);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Code 1024 is the return from the all-files settings screen. The result code is not checked,
     * so the page is also rebuilt when the user backs out without granting access.
     */
    @Override
    public void onActivityResultEx(int requestCode, int resultCode, @Nullable Intent data) throws Exception {
        super.onActivityResultEx(requestCode, resultCode, data);
        if (requestCode == 1024) {
            initData();
            final File path = Environment.getExternalStorageDirectory();
            String _path = path.getPath();
            binding.richweb.loadUrl("file://" + _path + "/demoapp/html/share.html");
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 with its first permission granted rebuilds the page. On denial, the
        // page stays as it was built in onCreateEx.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initData();
        }
    }
}
