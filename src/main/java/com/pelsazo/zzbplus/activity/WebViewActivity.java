/*
 * Shows a server page in a WebView, using the URL and title passed in the launching intent; the
 * "dayrep:" marker instead posts a form built from intent extras. Navigation the page starts goes
 * through BaseWebViewClient.shouldOverrideUrlLoading into loadUrl(String), which sends special
 * schemes to system intents, JSON parsing or chat screens and otherwise loads the URL in place.
 * File-upload requests from the page are parked in mUploadMessage until onActivityResult hands
 * back the chosen file. The handler turns a share-info JSON message into jk_fenxiang and
 * shareMedia, which ShareAction reads when it builds the share board.
 */
package com.pelsazo.zzbplus.activity;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.activityTeamin.ChatActivity;
import com.pelsazo.zzbplus.util.Base64;
import com.pelsazo.zzbplus.util.BaseUtils;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends AppCompatActivity implements View.OnClickListener {
    private WebView mWebView;
    private String tle = "";
    /**
     * Set to true in onCreate only when the start URL is exactly the "dayrep:" marker.
     */
    private boolean idDayrep = false;

    /**
     * Request code for the file chooser; onActivityResult matches it to route the result to
     * mUploadMessage.
     */
    public static final int FILE_SELECTED = 4;
    /**
     * Message.what value the handler acts on; its msg.obj must be a JSON string with "flag" and
     * "url".
     */
    public static final int sync_d_jk_fenxiang = 25;
    /**
     * dtname, did and tpl_id are filled in that order by parseSync from a "sync:" payload.
     */
    String dtname;
    int did;
    String tpl_id;
    String filemd;

    private ProgressBar mProgress;
    private String url;
    Button web_network_retry;
    private int dayrepID;
    private View mNetworkFailInfo;
    private TextView mFainMsg;
    private Button mFainRetry;
    private static String dayrep_time;

    /**
     * Pending upload callback from the page; it is held only until the next file-chooser result.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * A decoded Bitmap (flag 1), an image URL String (flag 2) or null; ShareAction branches on its
     * runtime type.
     */
    private Object shareMedia;
    /**
     * "UserInfo" preferences; parseSync reads the stored "buildcustomer_mb" template from them.
     */
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // getExtras() must be non-null here; a missing "imgurl" leaves url null, and then no page
        // is loaded.
        url = this.getIntent().getExtras().getString("imgurl");
        // A failure while reading the title is only logged, and the toolbar keeps its layout
        // title.
        try {
            tle = this.getIntent().getExtras().getString("title");
            toolbar.setTitle(tle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("##debug", tle + url);
        setSupportActionBar(toolbar);
        // The Up arrow arrives as android.R.id.home, and onOptionsItemSelected finishes the
        // activity on it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sp = this.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // Created on the UI thread, so handleMessage runs there; it must exist before anything
        // posts sync_d_jk_fenxiang.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) // 此方法在ui线程运行
            {
                super.handleMessage(msg);
                switch (msg.what) {
                    case sync_d_jk_fenxiang:
                        try {
                            jk_fenxiang = new JSONObject((String) msg.obj);
                            Log.i("##debug", jk_fenxiang.toString());
                            if (jk_fenxiang.getInt("flag") == 1) {
                                String upload_img = "";
                                byte[] upload_byte = null;
                                try {
                                    // For flag 1, "url" holds a data-URI-style string whose
                                    // payload follows the first comma. Line breaks are removed
                                    // before decoding. Example: "data:image/png;base64,AAAA" has
                                    // its comma at index 21, so pos is 22 and "AAAA" is decoded.
                                    // With no comma, indexOf gives -1, pos becomes 0, and the
                                    // whole string is decoded.
                                    upload_img = jk_fenxiang.getString("url").replaceAll("\r|\n", "");
                                    int pos = upload_img.indexOf(",") + 1;
                                    upload_img = upload_img.substring(pos, upload_img.length());
                                    upload_byte = Base64.decode(upload_img);

                                    ByteArrayInputStream ins = new ByteArrayInputStream(upload_byte);
                                    // BitmapFactory returns null for bytes that are not an image,
                                    // which leaves shareMedia null, so ShareAction falls back to
                                    // the bundled drawable.
                                    shareMedia = BitmapFactory.decodeStream(ins);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (jk_fenxiang.getInt("flag") == 2) {
                                // For flag 2, the "url" string is kept as a remote image address.
                                shareMedia = jk_fenxiang.getString("url");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }

            }

        };
        // Must run before the loads below, because it assigns mWebView.
        initView();

        if (url != null && (url.equals("dayrep:"))) {
            idDayrep = true;
            Bundle bd = this.getIntent().getExtras();
            String name = bd.getString("dayrep_status");
            String time = bd.getString("dayrep_time");
            String zj = bd.getString("dayrep_zj");
            String jh = bd.getString("dayrep_jh");
            String wtime = bd.getString("dayrep_wtime");
            try {
                Log.i("##debug", BaseUtils.getLocalProperty("URL", getApplicationContext())
                        + "/mx/run/apppost.xt?status=" + name + "&time=" + time
                        + "&wtime=" + wtime);

                // status, time and wtime go into the query string unencoded, while zj and jh are
                // URL-encoded into the POST body. Example: zj "a b" becomes "zj=a+b". Any
                // exception is only logged, and the view stays blank.
                mWebView.postUrl(BaseUtils.getLocalProperty("URL", getApplicationContext())
                                + "/mx/run/apppost.xt?status=" + name + "&time=" + time
                                + "&wtime=" + wtime,
                        ("zj=" + URLEncoder.encode(zj) + "&jh=" + URLEncoder
                                .encode(jh)).getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (url != null) {
            // Loads the start URL directly, without the scheme routing in loadUrl(String).
            loadUrl(url, tle);
        }

    }

    /**
     * The title argument plays no part; the URL goes straight to the WebView.
     */
    private void loadUrl(String url, String tle) {
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Checks run in order and the first match wins: several page patterns finish the screen
        // before WebView history is used.
        if (mWebView != null) {
            String currentUrl = mWebView.getUrl();
            if (currentUrl == null) {
                finish();
                return;
            }
            Log.i("##debug", "goBack:" + currentUrl);
            // Tests the start URL, not the current one, so a screen opened from a QR-code link
            // always closes on back.
            if (url.indexOf("/mx/qr.xt?code=") != -1) {
                finish();
            } else if (currentUrl.equals(url)) {
                finish();
            } else if (currentUrl.indexOf("/miss.html") != -1) {
                finish();
            } else if (currentUrl.indexOf("/jk/uin/") != -1) {
                finish();
            } else if (currentUrl.equals(BaseUtils.getLocalProperty("URL", getApplicationContext()) + "/mx/run/" + url)) {
                finish();
            } else if (currentUrl.indexOf("&success=1") != -1 && currentUrl.indexOf("c=report&a=view&type=myself") != -1) {
                finish();
            } else if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        } else {
            // Reached only when mWebView is null, which happens before initView.
            super.onBackPressed();
        }
    }

    @SuppressWarnings("deprecation")
    private void initView() {

        mWebView = (WebView) findViewById(R.id.yingdanweb_webview);
        mProgress = (ProgressBar) findViewById(R.id.yingdanweb_web_progressbar);
        mNetworkFailInfo = findViewById(R.id.yingdanweb_connect_fail_view);
        web_network_retry = (Button) findViewById(R.id.web_network_retry);

        // Gives the WebView focus in touch mode so page inputs can take keyboard input.
        mWebView.requestFocusFromTouch();
        BaseWebChromeClient base_web_chrome_client = new BaseWebChromeClient(mProgress);
        mWebView.setWebChromeClient(base_web_chrome_client);

        // The activity is passed as the Context that each WebTitleTask receives.
        BaseWebViewClient mBaseWebViewClient = new BaseWebViewClient(mProgress, WebViewActivity.this);
        mWebView.setWebViewClient(mBaseWebViewClient);
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        mWebView.requestFocusFromTouch();
        WebSettings webseting = mWebView.getSettings();
        // Page scripts need JavaScript; DOM storage and the database settings back the page's web
        // storage.
        webseting.setJavaScriptEnabled(true);
        webseting.setDomStorageEnabled(true);
        // The page is laid out at its viewport width and then zoomed out to fit the screen.
        webseting.setUseWideViewPort(true);
        webseting.setLoadWithOverviewMode(true); // 适配大屏幕自动缩放
        webseting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webseting.setAllowFileAccess(true);
        // 允许js弹出窗口
        webseting.setJavaScriptCanOpenWindowsAutomatically(true);
        webseting.setLoadsImagesAutomatically(true);
        webseting.setDatabaseEnabled(true);
        webseting.setAppCacheEnabled(true);
        webseting.setAllowFileAccess(true);
        // File access stays on, but pages loaded from file URLs cannot read other files or other
        // origins.
        webseting.setAllowFileAccessFromFileURLs(false);
        webseting.setAllowUniversalAccessFromFileURLs(false);
        // The application cache is kept in the app's private cache directory.
        webseting.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
    }

    @Override
    public void onClick(View v) {

        // Only the retry button is handled; it reloads through refresh().
        if (v.getId() == R.id.web_network_retry) {
            refresh();
        }
    }

    public void refresh() {

        String url = this.url;

        if (mWebView != null) {//对于刷新，优先使用webview的实时URL
            url = mWebView.getUrl();
        }

        // Calls the WebView directly, so this reload does not pass through
        // shouldOverrideUrlLoading or onStartLoad.
        mWebView.loadUrl(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The two branches are independent. A file-chooser result is delivered to the waiting page
        // callback. Separately, any child activity that returns result code 1 supplies a path in
        // "url" that is appended to the root, e.g. "/a.xt" loads root + "/a.xt".
        if (requestCode == FILE_SELECTED && mUploadMessage != null) {
            // Null tells the WebView that no file was chosen, so a cancelled pick still releases
            // the page's upload input.
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            mUploadMessage.onReceiveValue(result);
            // Cleared so the callback receives only one value.
            mUploadMessage = null;
        }
        if (resultCode == 1) {
            String imgurl = data.getStringExtra("url");
            String rooturl = BaseUtils.getLocalProperty("URL", getApplicationContext());
            mWebView.loadUrl(rooturl + imgurl);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share library can finish callbacks from platform apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Attached to every share in ShareAction; none of its callbacks changes screen state.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.name().equals("WEIXIN_FAVORITE")) {
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };


    /**
     * Routes every intercepted navigation, and the first matching rule wins. "mailto:", "geo:",
     * "tel:" and "sms:" open a system handler. "sync:" payloads are decoded as JSON for parseSync.
     * The home hash URL closes the screen. Login pages trigger auto-login for the start page.
     * "showaction:" opens a chat. Everything else loads in place.
     */
    public void loadUrl(String url) {
        Log.i("##debug", "###loadUrl " + url);
        String rooturl = BaseUtils.getLocalProperty("URL", getApplicationContext());
        if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:") || url.startsWith("sms:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets the handler app start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } else if (url.startsWith("dayrep:")) {
            // dayrep: links are ignored
        } else if (url.startsWith("sync:")) {
            try {
                // replace removes every "sync:" occurrence, not just the prefix. Example:
                // "sync:%7B%22act%22%3A0%7D" decodes to {"act":0}. Malformed JSON is only logged.
                JSONObject obj = new JSONObject(URLDecoder.decode(url.replace("sync:", "")));
                parseSync(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.equals(rooturl + "/mx/run/" + "#!/c=home&a=index")) {
            finish();
        } else if (url.indexOf("login.xt") != -1) {
            // Uses the original start URL from the intent, so after auto-login the user returns to
            // the starting page. Example: root + "/mx/run/#!/c=x" is reduced to "#!/c=x" before
            // BaseUtils.autoLogin gets it.
            String newURL = this.getIntent().getExtras().getString("imgurl");
            newURL = newURL.replace(BaseUtils.getLocalProperty("URL", getApplicationContext()) + "/mx/run/", "");
            mWebView.loadUrl(BaseUtils.autoLogin(newURL, getApplicationContext()));
        } else if (url.indexOf("c=new&a=contract") != -1 || url.contains("new_action:")) {
            // contract and new_action links are ignored
        } else if (url.contains("showaction:")) {

            try {
                url = URLDecoder.decode(url, "utf-8");
                // Keeps text from the first "{" onward; without a brace, substring throws and the
                // catch below only logs it.
                url = url.substring(url.indexOf("{"));
                JSONObject obj = new JSONObject(url);
                String gid = obj.optString("gid");
                // optString yields "" for a missing gid, which selects the task-based chat.
                if (gid != null && gid.length() > 0) {
                    ChatActivity.startChat(WebViewActivity.this, gid);
                } else {
                    ChatActivity.startChatByTask(WebViewActivity.this, obj.optString("id"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // This branch lets shouldOverrideUrlLoading return true and still have ordinary links
            // load.
            mWebView.loadUrl(url);
        }
    }

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            // Only URLs containing "/system/download/index" go to an external viewer; other
            // downloads get no response.
            if (url.indexOf("/system/download/index") != -1) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                WebViewActivity.this.startActivity(intent);
            }
        }
    }

    /**
     * act, dtname, did and tpl_id are required and read in that order. A missing key throws
     * partway, so the fields assigned before it keep their new values while later ones keep their
     * old values.
     */
    private void parseSync(JSONObject obj) {
        try {
            int act = obj.getInt("act");
            dtname = obj.getString("dtname");
            did = obj.getInt("did");

            tpl_id = obj.getString("tpl_id");

            if (act == 0) {
                if (dtname.equals("customer")) {
                    try {
                        // The stored template is expected as
                        // {"count":N,"0":{"row":{"category":...}},...}. The "{}" default has
                        // length 0, so a missing template shows the empty-template toast.
                        final String buildcustomer_mb = sp.getString("buildcustomer_mb", "{}");
                        JSONObject mb = new JSONObject(buildcustomer_mb);
                        if (mb.length() > 0) {
                            // A count larger than the stored numbered entries makes getJSONObject
                            // throw, which is only logged.
                            int Count = mb.getInt("count");
                            String[] category = new String[Count];
                            for (int i = 0; i < Count; i++) {
                                JSONObject abc = mb.getJSONObject("" + i);
                                JSONObject row = abc.getJSONObject("row");
                                category[i] = row.getString("category");
                            }
                        } else {
                            Toast.makeText(WebViewActivity.this, "沟通要点记录模板为空", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (dtname.equals("action")) {

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drives the progress bar from 0 to 100 as pages load; the other overrides defer to the
     * default behaviour.
     */
    public class BaseWebChromeClient extends WebChromeClient {
        private static final String TAG = "BaseWebChromeClient";
        private ProgressBar mProgressbar;

        public BaseWebChromeClient(ProgressBar pb) {
            this.mProgressbar = pb;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (mProgressbar != null) {
                mProgressbar.setProgress(newProgress);
            }
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }

        @Override
        public void onRequestFocus(WebView view) {
            super.onRequestFocus(view);
        }

        /**
         * These three overloads are not WebChromeClient overrides. Older WebView versions call
         * them by name and signature, and all three lead to the activity's openFileChooser.
         */
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            WebViewActivity.this.openFileChooser(uploadFile);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
            WebViewActivity.this.openFileChooser(uploadFile);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            WebViewActivity.this.openFileChooser(uploadFile);
        }
    }

    /**
     * The callback must be stored before the chooser starts, so that onActivityResult can find it.
     * Any MIME type is accepted, limited to content that can be opened as a stream.
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile) {
        this.setUploadMessage(uploadFile);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "请选择"), FILE_SELECTED);
    }

    public class BaseWebViewClient extends WebViewClient {
        private static final String TAG = "BaseWebViewClient";

        private ProgressBar mProgressbar;
        private Context mContext;

        public BaseWebViewClient(ProgressBar pb, Context vContext) {
            this.mProgressbar = pb;
            this.mContext = vContext;
        }

        /**
         * Every page-initiated navigation is routed through loadUrl(String), and then any failure
         * view is hidden. Returning true stops the WebView loading the URL itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                Log.i("##debug", "<<<<shouldOverrideUrlLoading<<<<< " + url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadUrl(url);
            onStartLoad();
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Returning null lets the WebView fetch the resource normally.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? super.shouldInterceptRequest(view, url) : null;
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d(TAG, "onPageStarted <<<<<<<< " + url);
            super.onPageStarted(view, url, favicon);
            if (mProgressbar != null) {
                // The progress bar is shown when a page starts and hidden again in onPageFinished.
                mProgressbar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            int index = url.indexOf("act=1");
            int index2 = url.indexOf("c=new&a=contract&where=d5@1%5E5%60@@1%5E5%60@QM9UGc@1%5E6%60@R3dllmd");
            super.onPageFinished(view, url);
            if (mProgressbar != null) {

                mProgressbar.setVisibility(View.GONE);
            }

            // A new task runs for each finished page, since an AsyncTask instance can execute only
            // once.
            new WebTitleTask(mContext).execute(url);
        }

        /**
         * doInBackground returns an empty title, and onPostExecute does not change the view.
         */
        public class WebTitleTask extends AsyncTask<String, Integer, String> {
            private Context mContext;

            public WebTitleTask(Context context) {
                this.mContext = context;
            }

            @Override
            protected String doInBackground(String... params) {

                String url = params[0];
                String title = "";

                return title;
            }

            @Override
            protected void onPostExecute(String title) {
                super.onPostExecute(title);

            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Shows the failure view; it stays until the next intercepted navigation calls
            // onStartLoad.
            onConnectFail(errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    /**
     * Declares callbacks for file choosing, load start, URL loading, title changes and connection
     * failure.
     */
    public interface DrawerMenuCallback {

        public void openFileChooser(ValueCallback<Uri> uploadMsg);

        public void onStartLoad();

        public void loadUrl(String url);

        public void onTitleChange(String title);

        public void onConnectFail(int errorCode, String description, String failingUrl);
    }

    public void onConnectFail(int errorCode, String description, String failingUrl) {
        // Shown for every error code, whatever the description says.
        mNetworkFailInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the failure view only when it is currently visible.
     */
    public void onStartLoad() {
        if (mNetworkFailInfo.getVisibility() == View.VISIBLE) {
            mNetworkFailInfo.setVisibility(View.GONE);
        }
    }

    public void setUploadMessage(ValueCallback<Uri> uploadMessage) {
        this.mUploadMessage = uploadMessage;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Log.i("##debug", "##########" + url);
        // No items are inflated, so the toolbar shows only the Up arrow.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent();
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Latest share info from the handler; it stays null until a sync_d_jk_fenxiang message
     * arrives, and ShareAction reads "title" and "desc" from it.
     */
    private JSONObject jk_fenxiang;
    Handler handler;

    /**
     * Opens a share board with five platforms plus a custom copy button. Each tap builds a UMWeb
     * for the start URL (the url field, not the current page) and then either copies that URL or
     * shares it with an image and text.
     */
    private void ShareAction() {
        new ShareAction(WebViewActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE,
                SHARE_MEDIA.EMAIL)
                .addButton("copy", "copy", "jk_copy", "jk_copy")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        UMWeb umWeb = new UMWeb(url);

                        try {
                            // If the share info has no "title", the current page title is used
                            // instead.
                            umWeb.setTitle(jk_fenxiang.getString("title"));
                        } catch (JSONException e) {
                            umWeb.setTitle(mWebView.getTitle());
                        }

                        if (snsPlatform.mShowWord.equals("copy")) {

                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies the start URL as plain text with no label.
                            ClipData clip = ClipData.newPlainText(null, url);
                            cm.setPrimaryClip(clip);
                            Toast.makeText(WebViewActivity.this, "链接已复制", Toast.LENGTH_LONG).show();

                        } else {

                            ShareAction shareAction = new ShareAction(WebViewActivity.this);

                            try {
                                if (shareMedia != null) {

                                    // A String is shared as a remote image and a Bitmap is shared
                                    // directly; null, or any failure, falls back to the bundled
                                    // drawable.
                                    if (shareMedia instanceof String) {
                                        shareAction.withMedia(new UMImage(WebViewActivity.this, (String) shareMedia));
                                    }
                                    if (shareMedia instanceof Bitmap) {

                                        shareAction.withMedia(new UMImage(WebViewActivity.this, (Bitmap) shareMedia));
                                    }


                                } else {

                                    shareAction.withMedia(new UMImage(WebViewActivity.this, R.drawable.ic_fx300w));
                                }
                            } catch (Exception e) {
                                shareAction.withMedia(new UMImage(WebViewActivity.this, R.drawable.ic_fx300w));
                            }
                            try {


                                // Email appends the link to the description text, e.g. desc "See "
                                // becomes "See " + url.
                                if (share_media == SHARE_MEDIA.EMAIL) {
                                    shareAction.withText(jk_fenxiang.getString("desc") + url);
                                } else {
                                    shareAction.withText(jk_fenxiang.getString("desc"));
                                }

                            } catch (Exception e) {

                                e.printStackTrace();
                                // Two spaces are used as the text when the description cannot be
                                // read.
                                shareAction.withText("  ");
                            }

                            // The web link is added after the image, and the tapped platform is
                            // set as the target.
                            shareAction.withMedia(umWeb).setPlatform(share_media);

                            // Results go to umShareListener before share() starts the platform
                            // flow.
                            shareAction.setCallback(umShareListener);

                            shareAction.share();

                        }
                    }
                })
                .open();
    }
}
