/*
 * Shows one order record as an HTML page in a WebView and lets the user share the page as an image
 * or save it as a PDF. On start the activity asks for broad storage access. It then copies web
 * assets into a belnetia/html folder on external storage, renders a contact banner to com.png in
 * that folder, fills one of three HTML templates with the record's fields and item rows, writes
 * the result to share.html and loads it. Three tab buttons switch templates by rewriting
 * share.html and reloading it. The share button goes through a Handler that shows a loading
 * dialog, captures the whole page into a bitmap scaled to 920 pixels wide and hands it to
 * ShareUtil, while the save button captures the page into a one-page PDF named after the record.
 * The record is picked by the "_id" string in the activity parameter JSON held in pjson, which all
 * three template writers and saveBd read.
 */
package com.pelsazo.ds.tbs;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.util.ImageUtil;
import com.pelsazo.ds.util.ShareUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.ds.view.LoadingDialog;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityQa1Binding;
import com.pelsazo.zzbplus.util.BaseUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;

/**
 * Setup and result handling go through the ActCompat overrides onCreateEx and onActivityResultEx.
 * The fields set in onCreateEx (viewBinding, bar, pjson, dialog) are used later by click handlers
 * and by mHandler. The listeners are installed only at the end of onCreateEx through initData, so
 * no handler can run before those fields are assigned.
 */
public class QAActivity1 extends ActCompat {
    /*定义共用对象
    1、viewBinding本界面的数据绑定对象，在onCreateEx中被赋值
       ps：布局文件名格式：activity_xxx.xml,绑定对象类名格式：ActivityXxxBinding
    2、bar工具条对象
    3、pjson界面参数json
    */
    ListToolbarView bar;
    /**
     * Gives access to the richweb WebView, the share (fx) and save (bcbd) buttons, and the three
     * tab buttons with their background layouts. Every click handler, the Handler callback and
     * onActivityResultEx dereference it.
     */
    ActivityQa1Binding viewBinding;
    /**
     * Its "_id" value is the key passed to DsClass.getInst().getds_v, getds_d and getds_i in every
     * template writer. In saveBd the part of "_id" before the first "|" also picks a table entry:
     * an id of "abc|42" looks up "dt_abc".
     */
    JSONObject pjson;
    /**
     * Loading dialog from LoadingDialog.createLoadingDialog. It is shown in the SHOWDILOG branch
     * of mHandler and dismissed in the HIDEDILOG branch, so it is visible only while a share
     * capture is in progress.
     */
    Dialog dialog;
    ProgressDialog mProgressDialog;
    /**
     * Message codes for mHandler's what field. Only their distinctness matters: SHOWDILOG starts a
     * share, SHARE does the capture, and HIDEDILOG ends it.
     */
    final int SHARE = 0x01;
    final int SHOWDILOG = 0x02;
    final int HIDEDILOG = 0x03;
    /**
     * Called when the activity is first created.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        // WebView.enableSlowWholeDocumentDraw has to be called before any WebView is created in
        // the process, which is why it comes before setContentView inflates richweb. Without it,
        // draw(Canvas) in share and saveBd would paint only the part of the page near the visible
        // area, not the whole document.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        // viewBinding初始化，activity_xxx为本Actitivty页面布局
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_qa1);
        // 工具条初始化
        bar = new ListToolbarView(this,viewBinding.viewToolbar,"返回");
        //获取界面参数
        pjson =DsClass.getActParamJson(this);
        // From API 30 the legacy storage permission alone does not give write access to arbitrary
        // paths such as the belnetia folder. Without "all files" access the code sends the user to
        // the system settings screen for this package. Its result comes back with request code
        // 1024, which onActivityResultEx uses to reload the page.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
            if (!Environment.isExternalStorageManager()){
                Intent intent=new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri= Uri.parse("package:"+getPackageName());
                intent.setData(uri);
                startActivityForResult(intent,1024);
            }
        }
        // Both permission requests are asynchronous: initData below runs at once, before the user
        // answers either prompt. On a first launch the asset copies and file writes in initData
        // can therefore run without access yet; the 1024 result path then only reloads share.html.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        // The dialog is created before initData so that it exists before any share button tap can
        // reach the SHOWDILOG branch.
        dialog = LoadingDialog.createLoadingDialog(this);
        initData();
    }
    /**
     * Configures the WebView, stages every file share.html refers to, writes the default template,
     * loads it and wires the buttons. The order matters: the copied assets and com.png must be on
     * disk before the page loads, because the page refers to them by paths relative to share.html,
     * and share.html must be written before loadUrl. An exception anywhere in the try block,
     * including one from creatComBitMap, skips the rest of the staging and the first load, but the
     * listeners after the block are still installed. RequiresApi matches the
     * Context.getDrawable(int) calls, which need API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initData() {
        DsClass.getActParamJson(this);
        viewBinding.line.setVisibility(View.VISIBLE);
        try {
            WebView mWebView1 = viewBinding.richweb;
            // The scrollbar drawn inside the content area would also end up in captured bitmaps.
            // That is why share and saveBd turn it off before drawing and back on afterwards.
            mWebView1.setVerticalScrollBarEnabled(true);
            mWebView1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

            WebSettings webSetting = mWebView1.getSettings();
            // JavaScript must be on because the three templates build their Tailwind styling at
            // run time in a script, and their page scripts set the date, open the modals and
            // handle the print button.
            webSetting.setJavaScriptEnabled(true);// 设置支持Javascript
            webSetting.setSupportZoom(true);// 设置是否支持缩放
            // SINGLE_COLUMN together with overview mode lays the page out to the WebView's width.
            // getWidth() can then serve as the bitmap width in share and saveBd without cutting
            // off columns.
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSetting.setLoadWithOverviewMode(true);
            webSetting.setAllowFileAccess(true);
            // This only stops script in a file page from reading other file URLs. The scripts,
            // stylesheets and images that share.html pulls in through tags from its own folder
            // load under setAllowFileAccess above.
            webSetting.setAllowFileAccessFromFileURLs(false);
            // 取得焦点
            mWebView1.requestFocusFromTouch();
            // Calling loadUrl on the same view and returning true keeps any link followed inside
            // the page in this WebView rather than handing it to another app.
            mWebView1.setWebViewClient(new WebViewClient() {
                // 当打开新连接时，使用当前的 WebView，不会使用系统其他浏览器
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });
            // Copies into the same folder that holds share.html, so the relative references in the
            // templates resolve. The first template links bootstrap/, jquery/, dist/ and
            // editor.js, and all three templates end with richbootm.png. Each run overwrites or
            // adds to whatever FileUtil copies there.
            FileUtil.copyFileFassets(this,"richbootm.png",Environment.getExternalStorageDirectory().getPath()+"/belnetia/html/");
            FileUtil.copyFileFassets(this,"editor.js",Environment.getExternalStorageDirectory().getPath()+"/belnetia/html/");
            FileUtil.CopyAssets(this,"bootstrap",Environment.getExternalStorageDirectory().getPath()+"/belnetia/html/bootstrap/");
            FileUtil.CopyAssets(this,"jquery",Environment.getExternalStorageDirectory().getPath()+"/belnetia/html/jquery/");
            FileUtil.CopyAssets(this,"dist",Environment.getExternalStorageDirectory().getPath()+"/belnetia/html/dist/");
            // Must run before the first template is loaded, since every template ends with an img
            // tag pointing at com.png in the same folder. If it throws, the exception lands in
            // this method's catch and share.html is neither written nor loaded here.
            creatComBitMap();
            // Writes the receipt-style template, which matches the tab highlighted by default a
            // few steps below.
            writeHtmlData("","");
            mWebView1.loadUrl("file://" + Environment.getExternalStorageDirectory().getPath()+"/belnetia/html/share.html");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The button is disabled until the HIDEDILOG branch of mHandler turns it back on, so extra
        // taps cannot queue more captures while one is in progress. The work is posted as a
        // message rather than done here, so the dialog and the scrollbar change happen in one
        // message and the capture in a later one.
        viewBinding.fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.fx.setEnabled(false);
                mHandler.sendEmptyMessage(SHOWDILOG);

            }
        });
        // saveBd runs synchronously on the UI thread when tapped, with no loading dialog and no
        // button disabling, unlike the share path.
        viewBinding.bcbd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveBd();
            }
        });
        // Sets the starting highlight to match the receipt template written by the first
        // writeHtmlData call in this method.
        viewBinding.layoutDdxp.setBackground(getDrawable(R.drawable.rectangle_bg_blue_tm));
        // Each tab handler does the same three things. It paints its own layout with the blue
        // background and the other two with the white one, rewrites share.html with its template,
        // and reloads the page. All tabs write the same file, so the last tab tapped decides what
        // the share and save buttons capture.
        viewBinding.ddxp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.layoutDdxp.setBackground(getDrawable(R.drawable.rectangle_bg_blue_tm));
                viewBinding.layoutGybg.setBackground(getDrawable(R.drawable.rectangle_bg_write_tm));
                viewBinding.layoutGydt.setBackground(getDrawable(R.drawable.rectangle_bg_write_tm));
                writeHtmlData("","");
                viewBinding.richweb.loadUrl("file://" + Environment.getExternalStorageDirectory().getPath()+"/belnetia/html/share.html");

            }
        });
        // Selects the purchase order table layout produced by writeHtmlData1.
        viewBinding.gybg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.layoutDdxp.setBackground(getDrawable(R.drawable.rectangle_bg_write_tm));
                viewBinding.layoutGybg.setBackground(getDrawable(R.drawable.rectangle_bg_blue_tm));
                viewBinding.layoutGydt.setBackground(getDrawable(R.drawable.rectangle_bg_write_tm));
                writeHtmlData1("","");
                viewBinding.richweb.loadUrl("file://" + Environment.getExternalStorageDirectory().getPath()+"/belnetia/html/share.html");

            }
        });
        // Selects the confirmation page layout produced by writeHtmlData2.
        viewBinding.gydt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.layoutDdxp.setBackground(getDrawable(R.drawable.rectangle_bg_write_tm));
                viewBinding.layoutGybg.setBackground(getDrawable(R.drawable.rectangle_bg_write_tm));
                viewBinding.layoutGydt.setBackground(getDrawable(R.drawable.rectangle_bg_blue_tm));
                writeHtmlData2("","");
                viewBinding.richweb.loadUrl("file://" + Environment.getExternalStorageDirectory().getPath()+"/belnetia/html/share.html");

            }
        });
    }
    /**
     * The Handler is built in a field initializer while the activity is constructed, so it uses
     * that thread's Looper, the main one. A share runs as a chain of queued messages: SHOWDILOG
     * queues SHARE, and share() queues HIDEDILOG. Each step therefore runs in its own message on
     * the UI thread, in order. Returning false lets Handler's own handleMessage run too; this
     * Handler is not subclassed, so that call adds nothing.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what){
                case SHARE:
                    share();
                    break;
                // Shows the dialog and hides the scrollbar so it is not painted into the capture.
                // SHARE is queued rather than share() being called directly, so the capture runs
                // in a later message after this one returns to the looper.
                case SHOWDILOG:

                    dialog.show();
                    viewBinding.richweb.setVerticalScrollBarEnabled(false);// 取消垂直拖动块
                    mHandler.sendEmptyMessage(SHARE);
                    break;
                // Undoes what SHOWDILOG set up and re-enables the share button. Both the success
                // and the failure path of share() queue this message, so the button never stays
                // disabled after a capture.
                case HIDEDILOG:
                    dialog.dismiss();
                    viewBinding.richweb.setVerticalScrollBarEnabled(true);
                    viewBinding.fx.setEnabled(true);
                    break;
            }
            return false;
        }
    });
    /**
     * Captures the page into a bitmap whose height is the content height times the current scale,
     * but at least 1.92 times the view width. It then rescales the bitmap to 920 pixels wide and
     * passes it to ShareUtil.ShareAction. Example: width 1080, content height 600, scale 2.625
     * gives 1575, below the 2073.6 floor, so the bitmap is 1080 by 2073. After scaling by
     * 920/1080, about 0.852, it is roughly 920 by 1765.
     */
    private void share(){
        float scal = viewBinding.richweb.getScale();//得到缩放值
        viewBinding.richweb.getContentHeight();
        //内容高度乘以缩放值就是当前的webview高
        int webviewHeight = (int)(viewBinding.richweb.getContentHeight()*scal+0.5);
        // 高度至少为宽度的1.92倍
        if(webviewHeight<(viewBinding.richweb.getWidth()*1.92)){
            webviewHeight=(int)((viewBinding.richweb.getWidth()*1.92));
        };

        //依webview的宽高来构建Bitmap
        Bitmap bitmap = Bitmap.createBitmap(viewBinding.richweb.getWidth(),webviewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This paints the whole document into the bitmap only because enableSlowWholeDocumentDraw
        // was called in onCreateEx before the WebView existed.
        viewBinding.richweb.draw(canvas);
        viewBinding.richweb.setVerticalScrollBarEnabled(true);
        // 按920像素宽等比缩放
        float scaleWidth = (float) 920/ viewBinding.richweb.getWidth();
        bitmap = Bitmap.createScaledBitmap(bitmap, (int)(viewBinding.richweb.getWidth()*scaleWidth), (int)(webviewHeight*scaleWidth),true);
        try {
            // HIDEDILOG is queued before ShareAction is called, so the dismissal runs on the
            // looper after share() returns. If ShareAction throws, the toast is shown and the
            // dialog is still dismissed and the button re-enabled.
            mHandler.sendEmptyMessage(HIDEDILOG);
            ShareUtil.ShareAction(this,bitmap);
        }
        catch (Exception e){
            e.printStackTrace();
            Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Captures the page at its exact content height, with no 1.92 minimum and no rescale, draws
     * the bitmap onto a single PDF page of the same size and writes it under belnetia on external
     * storage. The file is passed to ShareUtil only if writing succeeded. Everything runs on the
     * UI thread during the click.
     */
    private void saveBd(){
        viewBinding.richweb.setVerticalScrollBarEnabled(false);// 取消垂直拖动块
        float scal = viewBinding.richweb.getScale();//得到缩放值
        // Same conversion as in share: content height 1200 at scale 2.625 becomes 3150 pixels. The
        // PDF page below gets exactly this height.
        int webviewHeight = (int)(viewBinding.richweb.getContentHeight()*scal+0.5);
        Bitmap bitmap = Bitmap.createBitmap(viewBinding.richweb.getWidth(),webviewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        viewBinding.richweb.draw(canvas);
        viewBinding.richweb.setVerticalScrollBarEnabled(true);
        String sImagePath = System.currentTimeMillis()+".jpg";
        PdfDocument document = new PdfDocument();
        // PDF page sizes are in points, 1/72 inch, and the bitmap is drawn at 0,0 unscaled, so
        // each pixel becomes one point. A 1080 pixel wide capture gives a page 15 inches wide. The
        // third argument is the page number, 1 for the only page.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(viewBinding.richweb.getWidth(),webviewHeight, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas1 = page.getCanvas();
        // 在 Canvas 上绘制位图
        canvas1.drawBitmap(bitmap, 0, 0, null);
        // 结束当前页
        document.finishPage(page);

// 2. 设置文件路径（存储到 /belnetia/ 目录）
        String name ="";
        try {
            // Builds the name from the table entry's "nm", the day string from BaseUtil.getStrDay
            // and the record's "cu_id". For "_id" "orders|7" the table key is "dt_orders". Any
            // missing step in the chain throws a NullPointerException, and the catch below then
            // uses the current time in milliseconds as the name instead.
            JSONObject jdb = DsClass.getInst().d.optJSONObject("p").optJSONObject("db");
            JSONObject tmpjson = DsClass.getInst().getds_v(pjson.optString("_id"));
            name = jdb.optJSONObject("dt_" + pjson.optString("_id").split("\\|")[0]).optString("nm")+ BaseUtil.getStrDay(System.currentTimeMillis())+tmpjson.optString("cu_id");
            // Slashes are stripped because the name is joined straight into the file path, where a
            // "/" would point into a subdirectory.
            name = name.replace("/","");
        }
        catch (Exception e){
            e.printStackTrace();
            name = String.valueOf(System.currentTimeMillis());
        }

        // FileOutputStream truncates an existing file, so saving again under the same derived name
        // replaces the earlier PDF.
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/belnetia/" +name + ".pdf";

// 3. 保存 PDF 文件
        boolean saved = false;
        // try-with-resources closes the stream whether or not writeTo succeeds. saved becomes true
        // only after writeTo has returned normally.
        try (FileOutputStream fos = new FileOutputStream(filePath)) {
            document.writeTo(fos);
            saved = true;
        } catch (IOException e) {
            e.printStackTrace();
        }

// 4. 关闭 Document（释放资源）
        document.close();
        bitmap.recycle();
        // Nothing is shared when writing failed, because there is no complete file at filePath to
        // send.
        if (saved) {
            ShareUtil.shareFileToWeChat(this,filePath);
        }
    }

    /**
     * Static helper that writes each bitmap as one PDF page of its own pixel size, with pages
     * numbered from 1 in list order. The result is written to the external storage root under the
     * given name. The finally block closes the document even if creating or writing the file
     * throws, and the IOException propagates to the caller. The bitmaps are only drawn from, not
     * recycled, so the caller still owns them.
     */
    public static void convertImagesToPdf(List<Bitmap> bitmaps, String name) throws IOException {
        PdfDocument document = new PdfDocument();

        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(
                            bitmap.getWidth(), bitmap.getHeight(), i + 1)
                    .create();

            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();

            canvas.drawBitmap(bitmap,0,0,null);
            document.finishPage(page);
        }

        // 保存文件
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            document.writeTo(fos);
        } finally {
            document.close();
        }
    }

    /**
     * Writes the receipt-style page. It builds the HTML string, replaces {field} placeholders with
     * the record's HTML-escaped values, replaces the single {明细} placeholder with one block per
     * item in the record's "contract" array, and overwrites share.html. The url and str arguments
     * are not read. The other two writers repeat the same pipeline with different markup.
     */
    private void writeHtmlData(String url,String str){
        BufferedWriter output = null;
        // The head refers to bootstrap/, jquery/, dist/ and editor.js by paths relative to
        // share.html; initData copies those from assets. Tailwind and Font Awesome come from a CDN
        // over the network, so without a connection the utility classes and icons in the body have
        // no effect.
        String html="<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "\n" +
                "    <link href=\"bootstrap/bootstrap.css\" rel=\"stylesheet\">\n" +
                "    <script src=\"jquery/jquery.js\"></script>\n" +
                "    <script src=\"bootstrap/bootstrap.js\"></script>\n" +
                "\n" +
                "    <link href=\"dist/summernote.css\" rel=\"stylesheet\">\n" +
                "    <script src=\"dist/summernote.js\"></script>\n" +
                "\n" +
                "    <script src='editor.js'></script>\n" +
                "<script src='https://cdn.tailwindcss.com'></script>\n" +
                "<link href='https://cdn.jsdelivr.net/npm/font-awesome@4.7.0/css/font-awesome.min.css' rel='stylesheet'>\n" +
                "</head>\n" +
                "<style>\n" +
                "    .note-editor.note-frame {\n" +
                "        border: 0px solid;\n" +
                "    }\n" +
                "    .panel {\n" +
                "        margin-bottom: 0px;\n" +
                "        border: 0px solid;\n" +
                "        border-radius: 0px;\n" +
                "        box-shadow: 0px 0px 0px #FFFFFF;\n" +
                "    }\n" +
                "    .note-editor.note-frame .note-editing-area .note-codable {\n" +
                "        background-color: #FFFFFF;\n" +
                "        color: #2F2F2F;\n" +
                "        outline: none;\n" +
                "    }\n" +
                ".a1{\n" +
                "margin-left: 20px;\n"+
                "margin-top: 20px;\n"+
                "margin-right: 20px;\n"+
                "margin-bootm: 30px;\n"+
                "}" +
                ".a2{\n" +
                "margin-left: 20px;\n"+
                "margin-top: 20px;\n"+
                "margin-right: 20px;\n"+
                "margin-bootm: 30px;\n"+
                "}" +
                "    .note-editor.note-frame .note-editing-area .note-editable[contenteditable=\"false\"] {\n" +
                "        background-color: #FFFFFF;\n" +
                "    }\n" +
                "\n" +
                "</style>\n" +
                "<body>\n";
        // Opens the a1 wrapper div that the string appended after the receipt closes again.
        html =html+ "<div  class=\"a1\">\n" +
                "<br><h3 style=\"text-align: center; \"><font face=\"Helvetica Neue\"></font></h3><br><br><br>\n" ;
        // The receipt body. Placeholders such as {cu_id}, {addr} and {sum} appear more than once;
        // String.replace replaces every occurrence, so each copy gets the same value. {明细} marks
        // where the item blocks go.
        String a="<div class=\"receipt-container bg-white rounded-lg receipt-shadow max-w-md mx-auto p-4\">\n" +
                "        <!-- 商家信息 -->\n" +
                "        <div class=\"text-center mb-4 pb-3 border-b border-gray-100\">\n" +
                "            <h1 class=\"text-lg font-bold text-secondary\">{cu_id}</h1>\n" +
                "            <p class=\"text-xs text-gray-500 mt-1\">{addr}</p>\n" +
                "            <p class=\"text-xs text-gray-500\">{tel}</p>\n" +
                "        </div>\n" +
                "\n" +
                "        <!-- 订单基本信息 -->\n" +
                "        <div class=\"mb-4 pb-3 border-b border-gray-100\">\n" +
                "            <p class=\"text-xs text-gray-500 mb-1\">订单编号</p>\n" +
                "            <p class=\"text-sm font-medium\" id=\"order-number\">{number}</p>\n" +
                "            \n" +
                "            <div class=\"flex justify-between mt-2\">\n" +
                "                <div>\n" +
                "                    <p class=\"text-xs text-gray-500\">订单日期</p>\n" +
                "                    <p class=\"text-sm\" id=\"order-date\">{date}</p>\n" +
                "                </div>\n" +
                "                <div>\n" +
                "                    <p class=\"text-xs text-gray-500\">预计交货</p>\n" +
                "                    <p class=\"text-sm\" id=\"delivery-date\">2024-01-15</p>\n" +
                "                </div>\n" +
                "            </div>\n" +
                "        </div>\n" +
                "\n" +
                "        <!-- 客户信息 -->\n" +
                "        <div class=\"mb-4 pb-3 border-b border-gray-100\">\n" +
                "            <p class=\"section-title\">客户信息</p>\n" +
                "            <p class=\"text-sm mb-1\">{cu_id}</p>\n" +
                "            <p class=\"text-sm text-gray-600\">{con_id}</p>\n" +
                "            <p class=\"text-xs text-gray-500 mt-1\">{addr}</p>\n" +
                "        </div>\n" +
                "\n" +
                "        <!-- 产品明细 -->\n" +
                "        <div class=\"mb-4 pb-3 border-b border-gray-100\">\n" +
                "            <p class=\"section-title\">产品明细</p>\n" +
                "            {明细} \n" +
                "            </div>\n"+
                "        <!-- 金额汇总 -->\n" +
                "        <div class=\"mb-4 pb-3 border-b border-gray-100\">\n" +
                "            <div class=\"flex justify-between text-sm mb-1\">\n" +
                "                <span class=\"text-gray-600\">产品总金额</span>\n" +
                "                <span>{sum}</span>\n" +
                "            </div>\n" +
                "            <div class=\"flex justify-between text-sm mb-1\">\n" +
                "                <span class=\"text-gray-600\">运费</span>\n" +
                "                <span class=\"text-green-600\">{yunfei}</span>\n" +
                "            </div>\n" +
                "            <div class=\"flex justify-between text-sm mb-1\">\n" +
                "                <span class=\"text-gray-600\">增值税(13%)</span>\n" +
                "                <span>¥7,491.15</span>\n" +
                "            </div>\n" +
                "            <div class=\"flex justify-between font-bold text-base mt-2 pt-2 border-t border-gray-100\">\n" +
                "                <span>应付总金额</span>\n" +
                "                <span class=\"text-primary\">{sum}</span>\n" +
                "            </div>\n" +
                "        </div>\n" +
                "\n" +
                "        <!-- 付款信息 -->\n" +
                "        <div class=\"mb-4 pb-3 border-b border-gray-100\">\n" +
                "            <p class=\"section-title\">付款信息</p>\n" +
                "            <div class=\"flex justify-between items-center\">\n" +
                "                <div class=\"flex items-center\">\n" +
                "                    <i class=\"fa fa-credit-card text-dark text-xs mr-2\"></i>\n" +
                "                    <span class=\"text-sm\">{pay_mode}</span>\n" +
                "                </div>\n" +
                "                <span class=\"text-xs px-2 py-0.5 bg-yellow-100 text-yellow-800 rounded\">待付款</span>\n" +
                "            </div>\n" +
                "            <p class=\"text-xs text-gray-500 mt-2\">付款条件：预付30%，余款验收合格后支付</p>\n" +
                "        </div>\n" +
                "\n" +
                "        <!-- 备注信息 -->\n" +
                "        <div class=\"mb-6\">\n" +
                "            <p class=\"section-title\">备注</p>\n" +
                "            <p class=\"text-xs text-gray-600 leading-relaxed\">\n" +
                "                {memo}\n" +
                "            </p>\n" +
                "        </div>\n" +
                "\n" +
                "        <!-- 底部信息 -->\n" +
                "        <div class=\"text-center text-xs text-gray-400\">\n" +
                "            <p>感谢您的采购</p>\n" +
                "            <p class=\"mt-1\">客服电话：000-0000-0000</p>\n" +
                "        </div>\n" +
                "    </div>";
        // Closes the a1 wrapper opened before the receipt markup.
        html =html+a+"</div>\n";
        // com.png is the banner written by creatComBitMap and richbootm.png is copied from assets;
        // both sit next to share.html. Each image is stretched to the full page width.
        html+="<br><br><br>"+"<img src=\"com.png\" style=\"width: 100%; height:100%\">";
        html+="<img src=\"richbootm.png\" style=\"width: 100%; height:100%\">";
        html+="</body>\n" +
                "</html>";
        // jso holds the field values from getds_v and jstore supplies the field names from
        // getds_d, both keyed by the same "_id". If either lookup throws, the exception is only
        // printed and the variable stays null.
        JSONObject jso = null;
        JSONObject jstore = null;
        try {
            jso = DsClass.getInst().getds_v(pjson.getString("_id"));
            jstore = DsClass.getInst().getds_d(pjson.getString("_id"));
        }catch (Exception e){
            e.printStackTrace();
        }
        // 用记录中的字段值替换模板里的 {字段名} 占位符
        JSONArray jar = jstore.names();
        for(int i = 0;i<jar.length();i++) {
            html = html.replace("{" + jar.optString(i) + "}",jso.has(jar.optString(i))?TextUtils.htmlEncode(jso.optString(jar.optString(i))):"");
        }
        try {
            String abc = "";
            // The "contract" string has its "#json#" marker removed and is parsed as a JSON array.
            // If the field is absent, optString gives "", parsing that throws, and the catch
            // leaves the {明细} placeholder in the page unreplaced.
            JSONObject data2 = DsClass.getInst().getds_i(pjson.optString("_id"));
            String a1 = data2.optString("contract");
            JSONArray jso10 = new JSONArray(a1.replace("#json#",""));
            // optJSONObject returns null for an element that is not an object. The next line then
            // throws, and the catch skips the whole item section, not just that element.
            for (int j = 0; j < jso10.length(); j++) {
                JSONObject jsoimg = jso10.optJSONObject(j);
                jsoimg.names();

                // Each item becomes one block: name, spec and sn, unit price, then "x" plus amount
                // and unit, and the line sum. optString yields "" for any missing key, so absent
                // fields leave empty spots instead of failing. Amount "3" with unit "pcs" renders
                // as "x3pcs".
                String abc2="<div class=\"line-item\">\n" +
                        "                <div class=\"flex justify-between\">\n" +
                        "                    <div>\n" +
                        "                        <p class=\"text-sm font-medium\">"+TextUtils.htmlEncode(jsoimg.optString("pro_name"))+"</p>\n" +
                        "                        <p class=\"text-xs text-gray-500\">"+TextUtils.htmlEncode(jsoimg.optString("spec"))+ "  " + TextUtils.htmlEncode(jsoimg.optString("sn"))+"</p>\n" +
                        "                    </div>\n" +
                        "                    <p class=\"text-sm font-medium\">"+TextUtils.htmlEncode(jsoimg.optString("un_price"))+"</p>\n" +
                        "                </div>\n" +
                        "                <div class=\"flex justify-between mt-1\">\n" +
                        "                    <p class=\"text-xs text-gray-500\">x"+TextUtils.htmlEncode(jsoimg.optString("amount"))+TextUtils.htmlEncode(jsoimg.optString("unit"))+"</p>\n" +
                        "                    <p class=\"text-sm\">"+TextUtils.htmlEncode(jsoimg.optString("sum"))+"</p>\n" +
                        "                </div>\n" +
                        "            </div>";

                abc +=abc2;
            }
            // The items are inserted after the field loop, so text inside the item blocks is never
            // touched by the placeholder replacement.
            html = html.replace("{明细}",abc);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        try
        {
            // The false argument truncates any earlier share.html, so each call fully replaces the
            // page a tab showed before. OutputStreamWriter uses the platform default charset,
            // which on Android is UTF-8, matching the page's meta charset.
            output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(Environment.getExternalStorageDirectory().getPath() + "/belnetia/html/share.html"), false)));
            output.write(html);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally {
            // Closing flushes the BufferedWriter; until then the written HTML may still sit in its
            // buffer. The null check covers a failure while opening the file, when there is
            // nothing to close.
            if(output != null){
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Writes the purchase order layout, where the items are table rows with a running number.
     * Placeholder filling, item parsing, error handling and the share.html overwrite work the same
     * way as in writeHtmlData.
     */
    private void writeHtmlData1(String url,String str){
        BufferedWriter output = null;
        // This template loads nothing from the copied asset folders; only its closing images come
        // from next to share.html. The tailwind.config script has to come after the CDN script
        // that defines the tailwind object. Setting preflight to false turns off Tailwind's base
        // reset, leaving the @layer base rules below to set the page's base look.
        String html = "<!DOCTYPE html>\n" +
                "<html lang=\"zh-CN\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n" +
                "    <title>工业采购订单（移动版）</title>\n" +
                "    <script src=\"https://cdn.tailwindcss.com\"></script>\n" +
                "    <link href=\"https://cdn.jsdelivr.net/npm/font-awesome@4.7.0/css/font-awesome.min.css\" rel=\"stylesheet\">\n" +
                "    \n" +
                "    <script>\n" +
                "        tailwind.config = {\n" +
                "            theme: {\n" +
                "                extend: {\n" +
                "                    colors: { /* 保留原有配色方案 */ },\n" +
                "                    fontFamily: {\n" +
                "                        mobile: ['PingFang SC', 'Microsoft YaHei', 'sans-serif'] // 移动端更友好的字体\n" +
                "                    }\n" +
                "                }\n" +
                "            },\n" +
                "            // 禁用响应式工具类自动生成\n" +
                "            corePlugins: {\n" +
                "                preflight: false\n" +
                "            }\n" +
                "        }\n" +
                "    </script>\n" +
                "    \n" +
                "    <style type=\"text/tailwindcss\">\n" +
                "        @layer base {\n" +
                "            /* 移动端基础样式重置 */\n" +
                "            body {\n" +
                "                font-family: theme('fontFamily.mobile');\n" +
                "                font-size: 14px;\n" +
                "                line-height: 1.6;\n" +
                "                color: #333;\n" +
                "                background-color: #f5f7fa;\n" +
                "                -webkit-text-size-adjust: 100%;\n" +
                "            }\n" +
                "            \n" +
                "            /* 容器适配 */\n" +
                "            .mobile-container {\n" +
                "                width: 100%;\n" +
                "                max-width: 600px;\n" +
                "                margin: 0 auto;\n" +
                "                padding: 12px;\n" +
                "                box-sizing: border-box;\n" +
                "            }\n" +
                "            \n" +
                "            /* 表格响应式 */\n" +
                "            .responsive-table {\n" +
                "                width: 100%;\n" +
                "                overflow-x: auto;\n" +
                "                -webkit-overflow-scrolling: touch;\n" +
                "            }\n" +
                "            \n" +
                "            /* 移动端专用打印按钮 */\n" +
                "            .mobile-print-btn {\n" +
                "                position: fixed;\n" +
                "                bottom: 20px;\n" +
                "                left: 50%;\n" +
                "                transform: translateX(-50%);\n" +
                "                z-index: 100;\n" +
                "            }\n" +
                "            \n" +
                "            /* 分段布局适配 */\n" +
                "            .section-card {\n" +
                "                background: white;\n" +
                "                border-radius: 8px;\n" +
                "                padding: 16px;\n" +
                "                margin-bottom: 16px;\n" +
                "                box-shadow: 0 1px 3px rgba(0,0,0,0.1);\n" +
                "            }\n" +
                "            \n" +
                "            /* 移动端表格样式 */\n" +
                "            .mobile-table th,\n" +
                "            .mobile-table td {\n" +
                "                padding: 8px;\n" +
                "                border: 1px solid #e2e8f0;\n" +
                "                font-size: 13px;\n" +
                "            }\n" +
                "            \n" +
                "            .mobile-table th {\n" +
                "                background-color: #f1f5f9;\n" +
                "                font-weight: 600;\n" +
                "                text-align: left;\n" +
                "            }\n" +
                "            \n" +
                "            /* 签名区域适配 */\n" +
                "            .signature-box {\n" +
                "                height: 60px;\n" +
                "                border: 1px dashed #cbd5e1;\n" +
                "                margin: 8px 0;\n" +
                "                border-radius: 4px;\n" +
                "            }\n" +
                "        }\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body>\n" +
                "    <!-- 移动端顶部导航 -->\n" +
                "    <header class=\"bg-primary text-white py-3 px-4\">\n" +
                "        <div class=\"flex justify-between items-center\">\n" +
                "            <h1 class=\"text-xl font-bold\">工业采购订单</h1>\n" +
                "            <button id=\"print-btn\" class=\"text-white flex items-center\">\n" +
                "                <i class=\"fa fa-print mr-1\"></i>打印\n" +
                "            </button>\n" +
                "        </div>\n" +
                "    </header>\n" +
                "\n" +
                "    <!-- 主内容容器 -->\n" +
                "    <div class=\"mobile-container\">\n" +
                "        <!-- 订单编号区域 -->\n" +
                "        <div class=\"section-card\">\n" +
                "            <div class=\"flex justify-between items-center mb-3\">\n" +
                "                <div class=\"text-sm text-neutral-500\">订单编号: <span class=\"font-semibold\">IND-20231205-78921</span></div>\n" +
                "                <div class=\"text-sm text-neutral-500\">下单日期: <span class=\"font-semibold\">2023年12月5日</span></div>\n" +
                "            </div>\n" +
                "            <div class=\"text-center mb-2\">\n" +
                "                <span class=\"text-xl font-bold\">工业产品采购订单</span>\n" +
                "            </div>\n" +
                "        </div>\n" +
                "\n" +
                "        <!-- 买卖双方信息（垂直布局） -->\n" +
                "        <div class=\"section-card\">\n" +
                "            <h2 class=\"font-bold text-lg mb-3 pb-1 border-b border-neutral-200\">买方信息</h2>\n" +
                "            <div class=\"space-y-2\">\n" +
                "                <div class=\"flex\">\n" +
                "                    <span class=\"w-28 text-neutral-600\">公司名称：</span>\n" +
                "                    <span>{cu_id}</span>\n" +
                "                </div>\n" +
                "                <div class=\"flex\">\n" +
                "                    <span class=\"w-28 text-neutral-600\">联系人：</span>\n" +
                "                    <span>{con_id}</span>\n" +
                "                </div>\n" +
                "                <div class=\"flex\">\n" +
                "                    <span class=\"w-28 text-neutral-600\">联系电话：</span>\n" +
                "                    <span>{mphone}</span>\n" +
                "                </div>\n" +
                "                <div class=\"flex\">\n" +
                "                    <span class=\"w-28 text-neutral-600\">收货地址：</span>\n" +
                "                    <span>{addr}</span>\n" +
                "                </div>\n" +
                "            </div>\n" +
                "        </div>\n" +
                "\n" +
                "        <div class=\"section-card\">\n" +
                "            <h2 class=\"font-bold text-lg mb-3 pb-1 border-b border-neutral-200\">卖方信息</h2>\n" +
                "            <div class=\"space-y-2\">\n" +
                "                <div class=\"flex\">\n" +
                "                    <span class=\"w-28 text-neutral-600\">公司名称：</span>\n" +
                "                    <span>示例企业</span>\n" +
                "                </div>\n" +
                "                <div class=\"flex\">\n" +
                "                    <span class=\"w-28 text-neutral-600\">业务代表：</span>\n" +
                "                    <span>示例代表</span>\n" +
                "                </div>\n" +
                "                <div class=\"flex\">\n" +
                "                    <span class=\"w-28 text-neutral-600\">联系电话：</span>\n" +
                "                    <span>000-0000-0000</span>\n" +
                "                </div>\n" +
                "                <div class=\"flex\">\n" +
                "                    <span class=\"w-28 text-neutral-600\">公司地址：</span>\n" +
                "                    <span>示例地址</span>\n" +
                "                </div>\n" +
                "            </div>\n" +
                "        </div>\n" +
                "\n" +
                "        <!-- 产品明细表格 -->\n" +
                "        <div class=\"section-card\">\n" +
                "            <h2 class=\"font-bold text-lg mb-3 pb-1 border-b border-neutral-200\">产品明细</h2>\n" +
                "            <div class=\"responsive-table\">\n" +
                "                <table class=\"mobile-table\">\n" +
                "                    <thead>\n" +
                "                        <tr>\n" +
                "                            <th style=\"width: 10%\">#</th>\n" +
                "                            <th style=\"width: 40%\">产品名称及型号</th>\n" +
                "                            <th style=\"width: 10%\">单位</th>\n" +
                "                            <th style=\"width: 10%\">数量</th>\n" +
                "                            <th style=\"width: 15%\">含税单价(元)</th>\n" +
                "                            <th style=\"width: 15%\">金额(元)</th>\n" +
                "                        </tr>\n" +
                "                    </thead>\n" +
                "                    <tbody>\n" +
                "            {明细} \n" +
                "                    </tbody>\n" +
                "                </table>\n" +
                "            </div>\n" +
                "        </div>\n" +
                "\n" +
                "        <!-- 价格汇总 -->\n" +
                "        <div class=\"section-card\">\n" +
                "            <div class=\"flex justify-end\">\n" +
                "                <table class=\"mobile-table\" style=\"width: auto\">\n" +
                "                    <tbody>\n" +
                "                        <tr>\n" +
                "                            <td class=\"text-right font-medium\">产品总金额：</td>\n" +
                "                            <td class=\"text-right\">{sum}</td>\n" +
                "                        </tr>\n" +
                "                        <tr>\n" +
                "                            <td class=\"text-right font-medium\">运费：</td>\n" +
                "                            <td class=\"text-right\">¥0.00 <span class=\"text-xs text-success\">(免运费)</span></td>\n" +
                "                        </tr>\n" +
                "                        <tr>\n" +
                "                            <td class=\"text-right font-medium\">增值税(13%)：</td>\n" +
                "                            <td class=\"text-right\">¥7,491.15</td>\n" +
                "                        </tr>\n" +
                "                        <tr class=\"bg-blue-50\">\n" +
                "                            <td class=\"text-right font-medium\">应付总金额：</td>\n" +
                "                            <td class=\"text-right font-bold text-primary\">¥71,691.15</td>\n" +
                "                        </tr>\n" +
                "                    </tbody>\n" +
                "                </table>\n" +
                "            </div>\n" +
                "        </div>\n" +
                "\n" +
                "        <!-- 订单条款 -->\n" +
                "        <div class=\"section-card\">\n" +
                "            <h2 class=\"font-bold text-lg mb-3 pb-1 border-b border-neutral-200\">订单条款</h2>\n" +
                "            <div class=\"grid grid-cols-2 gap-4\">\n" +
                "                <div>\n" +
                "                    <p><span class=\"font-medium\">付款条件：</span>预付30%，余款验收合格后支付</p>\n" +
                "                    <p><span class=\"font-medium\">付款方式：</span>电汇</p>\n" +
                "                    <p><span class=\"font-medium\">预计交货期：</span>2024年1月15日前</p>\n" +
                "                </div>\n" +
                "                <div>\n" +
                "                    <p><span class=\"font-medium\">配送方式：</span>德邦物流 (木箱包装)</p>\n" +
                "                    <p><span class=\"font-medium\">发票类型：</span>增值税专用发票</p>\n" +
                "                    <p><span class=\"font-medium\">验收标准：</span>按双方确认的技术参数</p>\n" +
                "                </div>\n" +
                "            </div>\n" +
                "        </div>\n" +
                "\n" +
                "        <!-- 收款账户 -->\n" +
                "        <div class=\"section-card\">\n" +
                "            <h2 class=\"font-bold text-lg mb-3 pb-1 border-b border-neutral-200\">收款账户</h2>\n" +
                "            <div class=\"space-y-2\">\n" +
                "                <div class=\"flex\">\n" +
                "                    <span class=\"w-24 text-neutral-600\">户名：</span>\n" +
                "                    <span>示例企业</span>\n" +
                "                </div>\n" +
                "                <div class=\"flex\">\n" +
                "                    <span class=\"w-24 text-neutral-600\">账号：</span>\n" +
                "                    <span>0000 0000 0000 0000 0000</span>\n" +
                "                </div>\n" +
                "                <div class=\"flex\">\n" +
                "                    <span class=\"w-24 text-neutral-600\">开户行：</span>\n" +
                "                    <span>中国建设银行上海嘉定支行</span>\n" +
                "                </div>\n" +
                "            </div>\n" +
                "        </div>\n" +
                "\n" +
                "        <!-- 签名区域 -->\n" +
                "        <div class=\"section-card\">\n" +
                "            <div class=\"flex justify-between\">\n" +
                "                <div class=\"text-center\">\n" +
                "                    <p class=\"font-medium mb-2\">买方签字盖章</p>\n" +
                "                    <div class=\"signature-box\"></div>\n" +
                "                    <p class=\"text-xs text-neutral-500\">日期：________</p>\n" +
                "                </div>\n" +
                "                <div class=\"text-center\">\n" +
                "                    <p class=\"font-medium mb-2\">卖方签字盖章</p>\n" +
                "                    <div class=\"signature-box\"></div>\n" +
                "                    <p class=\"text-xs text-neutral-500\">日期：________</p>\n" +
                "                </div>\n" +
                "            </div>\n" +
                "        </div>\n" +
                "    </div>\n" +
                "\n" +
                "    <script>\n" +
                "        document.addEventListener('DOMContentLoaded', function() {\n" +
                "            // 打印功能\n" +
                "            document.getElementById('print-btn').addEventListener('click', function() {\n" +
                "                window.print();\n" +
                "            });\n" +
                "            \n" +
                "            // 添加移动端适配代码\n" +
                "            if ('standalone' in navigator && navigator.standalone) {\n" +
                "                // PWA模式下的特殊处理\n" +
                "            }\n" +
                "        });\n" +
                "    </script>\n";
        // The two images and the closing tags are appended after the page's script, so they become
        // the last elements of the body.
        html =html+ "<br><br><br>"+"<img src=\"com.png\" style=\"width: 100%; height:100%\">";
        html+="<img src=\"richbootm.png\" style=\"width: 100%; height:100%\">";
        html+="</body>\n" +
                "</html>";
        // Same lookups as in writeHtmlData; a failure here leaves jso or jstore null.
        JSONObject jso = null;
        JSONObject jstore = null;
        try {
            jso = DsClass.getInst().getds_v(pjson.getString("_id"));
            jstore = DsClass.getInst().getds_d(pjson.getString("_id"));
        }catch (Exception e){
            e.printStackTrace();
        }
        // 用记录中的字段值替换模板里的 {字段名} 占位符
        JSONArray jar = jstore.names();
        // Fills {cu_id}, {con_id}, {mphone}, {addr} and {sum} in this template when those names
        // appear among jstore's names.
        for(int i = 0;i<jar.length();i++) {
            html = html.replace("{" + jar.optString(i) + "}",jso.has(jar.optString(i))?TextUtils.htmlEncode(jso.optString(jar.optString(i))):"");
        }
        try {
            String abc = "";
            // Same "contract" parsing as the receipt version, with the same effect on missing or
            // malformed data: the {明细} row placeholder stays in the table body.
            JSONObject data2 = DsClass.getInst().getds_i(pjson.optString("_id"));
            String a1 = data2.optString("contract");
            JSONArray jso10 = new JSONArray(a1.replace("#json#",""));
            for (int j = 0; j < jso10.length(); j++) {
                JSONObject jsoimg = jso10.optJSONObject(j);
                jsoimg.names();

                // Each item becomes one table row. The first cell holds j+1, so rows are numbered
                // from 1 in array order. Unlike the receipt, this layout also shows the "model"
                // field, with spec and sn as a parameters line.
                String abc2="<tr>\n" +
                        "                        <td style=\"text-align: center;\">"+(j+1)+"</td>\n" +
                        "                        <td>\n" +
                        "                            <div class=\"font-medium\">"+TextUtils.htmlEncode(jsoimg.optString("pro_name"))+"</div>\n" +
                        "                            <div style=\"font-size: 10pt; color: #64748B;\">型号: "+TextUtils.htmlEncode(jsoimg.optString("model"))+"</div>\n" +
                        "                            <div style=\"font-size: 9pt; color: #64748B; margin-top: 4px;\">\n" +
                        "                                技术参数: "+ TextUtils.htmlEncode(jsoimg.optString("spec"))+ "  " + TextUtils.htmlEncode(jsoimg.optString("sn"))+"                            </div>\n" +
                        "                        </td>\n" +
                        "                        <td style=\"text-align: center;\">"+TextUtils.htmlEncode(jsoimg.optString("unit"))+"</td>\n" +
                        "                        <td style=\"text-align: center;\">"+TextUtils.htmlEncode(jsoimg.optString("amount"))+"</td>\n" +
                        "                        <td style=\"text-align: right;\">"+TextUtils.htmlEncode(jsoimg.optString("un_price"))+"</td>\n" +
                        "                        <td style=\"text-align: right; font-weight: bold;\">"+TextUtils.htmlEncode(jsoimg.optString("sum"))+"</td>\n" +
                        "                    </tr>";

                abc +=abc2;
            }
            // The rows land between the tbody tags of the item table.
            html = html.replace("{明细}",abc);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        try
        {
            // Overwrites the same share.html as the other two writers, so the last writer called
            // decides what the WebView shows on its next load.
            output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(Environment.getExternalStorageDirectory().getPath() + "/belnetia/html/share.html"), false)));
            output.write(html);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally {
            // Closing flushes the buffered page to disk.
            if(output != null){
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes the order confirmation layout. It has the same placeholder and item pipeline as
     * writeHtmlData, with five-column rows that carry no running number and no spec line. Its page
     * script fills #current-date with the device date when the page loads, while the order date
     * comes from the record's {date} field.
     */
    private void writeHtmlData2(String url,String str){
        BufferedWriter output = null;
        // The tailwind.config block defines the primary, secondary, success, warning, danger and
        // neutral colours that classes such as bg-primary and text-success use. Elements with the
        // slide-in class start at opacity 0 and reach full opacity through the slideIn animation
        // (forwards) after delays from 0.1s to 0.8s, or when checkVisibility runs. The modals stay
        // hidden until their buttons are tapped.
        String html = "<!DOCTYPE html>\n" +
                "<html lang=\"zh-CN\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n" +
                "    <title>订单确认 - 工业产品采购</title>\n" +
                "    <script src=\"https://cdn.tailwindcss.com\"></script>\n" +
                "    <link href=\"https://cdn.jsdelivr.net/npm/font-awesome@4.7.0/css/font-awesome.min.css\" rel=\"stylesheet\">\n" +
                "    \n" +
                "    <!-- 配置Tailwind自定义颜色和字体 -->\n" +
                "    <script>\n" +
                "        tailwind.config = {\n" +
                "            theme: {\n" +
                "                extend: {\n" +
                "                    colors: {\n" +
                "                        primary: '#1E40AF',\n" +
                "                        secondary: '#0F766E',\n" +
                "                        success: '#166534',\n" +
                "                        warning: '#C2410C',\n" +
                "                        danger: '#B91C1C',\n" +
                "                        neutral: {\n" +
                "                            50: '#F8FAFC',\n" +
                "                            100: '#F1F5F9',\n" +
                "                            200: '#E2E8F0',\n" +
                "                            300: '#CBD5E1',\n" +
                "                            400: '#94A3B8',\n" +
                "                            500: '#64748B',\n" +
                "                            600: '#475569',\n" +
                "                            700: '#334155',\n" +
                "                            800: '#1E293B',\n" +
                "                            900: '#0F172A',\n" +
                "                        }\n" +
                "                    },\n" +
                "                    fontFamily: {\n" +
                "                        sans: ['Inter', 'system-ui', 'sans-serif'],\n" +
                "                    },\n" +
                "                }\n" +
                "            }\n" +
                "        }\n" +
                "    </script>\n" +
                "    \n" +
                "    <style type=\"text/tailwindcss\">\n" +
                "        @layer utilities {\n" +
                "            .content-auto {\n" +
                "                content-visibility: auto;\n" +
                "            }\n" +
                "            .card-shadow {\n" +
                "                box-shadow: 0 4px 12px rgba(0, 0, 0, 0.05);\n" +
                "            }\n" +
                "            .btn-effect {\n" +
                "                @apply transition-all duration-300 hover:shadow-md transform hover:-translate-y-0.5 active:translate-y-0;\n" +
                "            }\n" +
                "            .slide-in {\n" +
                "                animation: slideIn 0.5s ease-out forwards;\n" +
                "                opacity: 0;\n" +
                "            }\n" +
                "            .pulse {\n" +
                "                animation: pulse 2s infinite;\n" +
                "            }\n" +
                "            .table-responsive {\n" +
                "                overflow-x: auto;\n" +
                "            }\n" +
                "        }\n" +
                "        \n" +
                "        @keyframes slideIn {\n" +
                "            from { \n" +
                "                opacity: 0;\n" +
                "                transform: translateY(15px);\n" +
                "            }\n" +
                "            to { \n" +
                "                opacity: 1;\n" +
                "                transform: translateY(0);\n" +
                "            }\n" +
                "        }\n" +
                "        \n" +
                "        @keyframes pulse {\n" +
                "            0% {\n" +
                "                box-shadow: 0 0 0 0 rgba(30, 64, 175, 0.4);\n" +
                "            }\n" +
                "            70% {\n" +
                "                box-shadow: 0 0 0 8px rgba(30, 64, 175, 0);\n" +
                "            }\n" +
                "            100% {\n" +
                "                box-shadow: 0 0 0 0 rgba(30, 64, 175, 0);\n" +
                "            }\n" +
                "        }\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body class=\"bg-neutral-50 font-sans text-neutral-800 min-h-screen\">\n" +
                "    <!-- 顶部导航 -->\n" +
                "    <header class=\"bg-white shadow-sm sticky top-0 z-30\">\n" +
                "        <div class=\"container mx-auto px-4 py-3 flex justify-between items-center\">\n" +
                "            <div class=\"flex items-center space-x-2\">\n" +
                "                <div class=\"bg-primary/10 p-2 rounded-lg\">\n" +
                "                    <i class=\"fa fa-industry text-primary\"></i>\n" +
                "                </div>\n" +
                "                <h1 class=\"text-base font-semibold\">订单确认</h1>\n" +
                "            </div>\n" +
                "            <div class=\"text-xs text-neutral-500 flex items-center\">\n" +
                "                <i class=\"fa fa-calendar-o mr-1\"></i>\n" +
                "                <span id=\"current-date\"></span>\n" +
                "            </div>\n" +
                "        </div>\n" +
                "    </header>\n" +
                "\n" +
                "    <main class=\"container mx-auto px-4 py-5 pb-20\">\n" +
                "        <!-- 进度指示器 -->\n" +
                "        <div class=\"flex items-center justify-between mb-5 slide-in\" style=\"animation-delay: 0.1s\">\n" +
                "            <div class=\"flex flex-col items-center\">\n" +
                "                <div class=\"w-7 h-7 rounded-full bg-primary text-white text-xs flex items-center justify-center font-medium\">1</div>\n" +
                "                <span class=\"text-xs mt-1 text-primary font-medium\">已下单</span>\n" +
                "            </div>\n" +
                "            <div class=\"flex-1 mx-2 h-1 bg-neutral-200\">\n" +
                "                <div class=\"h-full bg-primary\" style=\"width: 50%\"></div>\n" +
                "            </div>\n" +
                "            <div class=\"flex flex-col items-center\">\n" +
                "                <div class=\"w-7 h-7 rounded-full bg-primary text-white text-xs flex items-center justify-center font-medium pulse\">2</div>\n" +
                "                <span class=\"text-xs mt-1 text-primary font-medium\">待确认</span>\n" +
                "            </div>\n" +
                "            <div class=\"flex-1 mx-2 h-1 bg-neutral-200\"></div>\n" +
                "            <div class=\"flex flex-col items-center\">\n" +
                "                <div class=\"w-7 h-7 rounded-full bg-neutral-200 text-neutral-500 text-xs flex items-center justify-center font-medium\">3</div>\n" +
                "                <span class=\"text-xs mt-1 text-neutral-500\">已生产</span>\n" +
                "            </div>\n" +
                "            <div class=\"flex-1 mx-2 h-1 bg-neutral-200\"></div>\n" +
                "            <div class=\"flex flex-col items-center\">\n" +
                "                <div class=\"w-7 h-7 rounded-full bg-neutral-200 text-neutral-500 text-xs flex items-center justify-center font-medium\">4</div>\n" +
                "                <span class=\"text-xs mt-1 text-neutral-500\">已发货</span>\n" +
                "            </div>\n" +
                "        </div>\n" +
                "\n" +
                "        <!-- 订单状态提示 -->\n" +
                "        <div class=\"bg-primary/5 border border-primary/20 rounded-lg p-3 mb-5 slide-in\" style=\"animation-delay: 0.2s\">\n" +
                "            <div class=\"flex items-start\">\n" +
                "                <i class=\"fa fa-info-circle text-primary mt-0.5 mr-2\"></i>\n" +
                "                <div>\n" +
                "                    <h2 class=\"font-medium text-primary text-sm\">请检查并确认您的工业产品订单</h2>\n" +
                "                    <p class=\"text-xs text-neutral-600 mt-1\">请确认以下产品信息、技术参数及价格是否准确，确认无误后请点击底部按钮。</p>\n" +
                "                </div>\n" +
                "            </div>\n" +
                "        </div>\n" +
                "\n" +
                "        <!-- 订单基本信息卡片 -->\n" +
                "        <div class=\"bg-white rounded-lg p-4 mb-5 card-shadow slide-in\" style=\"animation-delay: 0.3s\">\n" +
                "            <div class=\"flex justify-between items-start mb-3\">\n" +
                "                <div>\n" +
                "                    <h3 class=\"font-semibold text-base text-neutral-800 flex items-center\">\n" +
                "                        <i class=\"fa fa-file-text text-primary mr-2\"></i>\n" +
                "                        订单基本信息\n" +
                "                    </h3>\n" +
                "                    <p class=\"text-xs text-neutral-500 mt-0.5\">请核对订单编号和日期</p>\n" +
                "                </div>\n" +
                "                <span class=\"bg-primary/10 text-primary text-xs px-2 py-1 rounded-full font-medium\">待确认</span>\n" +
                "            </div>\n" +
                "            \n" +
                "            <div class=\"grid grid-cols-2 gap-3 border-t border-neutral-100 pt-3\">\n" +
                "                <div>\n" +
                "                    <p class=\"text-xs text-neutral-500\">订单编号</p>\n" +
                "                    <p class=\"font-medium text-sm mt-0.5\" id=\"order-number\">IND-20231205-78921</p>\n" +
                "                </div>\n" +
                "                <div>\n" +
                "                    <p class=\"text-xs text-neutral-500\">下单日期</p>\n" +
                "                    <p class=\"font-medium text-sm mt-0.5\" id=\"order-date\">{date}</p>\n" +
                "                </div>\n" +
                "                <div>\n" +
                "                    <p class=\"text-xs text-neutral-500\">预计交货期</p>\n" +
                "                    <p class=\"font-medium text-sm mt-0.5\" id=\"delivery-date\">2024年1月15日前</p>\n" +
                "                </div>\n" +
                "                <div>\n" +
                "                    <p class=\"text-xs text-neutral-500\">业务代表</p>\n" +
                "                    <p class=\"font-medium text-sm mt-0.5 flex items-center\" id=\"sales-rep\">\n" +
                "                        <img src=\"https://picsum.photos/id/1006/20/20\" alt=\"业务代表头像\" class=\"w-4 h-4 rounded-full mr-1.5\">\n" +
                "                        示例代表\n" +
                "                    </p>\n" +
                "                </div>\n" +
                "            </div>\n" +
                "        </div>\n" +
                "\n" +
                "        <!-- 客户信息卡片 -->\n" +
                "        <div class=\"bg-white rounded-lg p-4 mb-5 card-shadow slide-in\" style=\"animation-delay: 0.4s\">\n" +
                "            <h3 class=\"font-semibold text-base text-neutral-800 mb-3 flex items-center\">\n" +
                "                <i class=\"fa fa-building text-primary mr-2\"></i>\n" +
                "                客户信息\n" +
                "            </h3>\n" +
                "            \n" +
                "            <div class=\"space-y-3\">\n" +
                "                <div class=\"flex items-start\">\n" +
                "                    <div class=\"bg-primary/10 p-1.5 rounded-full mr-3 mt-0.5\">\n" +
                "                        <i class=\"fa fa-user text-primary text-sm\"></i>\n" +
                "                    </div>\n" +
                "                    <div>\n" +
                "                        <p class=\"text-xs text-neutral-500\">公司名称</p>\n" +
                "                        <p class=\"font-medium text-sm\" id=\"company-name\">{cu_id}</p>\n" +
                "                    </div>\n" +
                "                </div>\n" +
                "                \n" +
                "                <div class=\"flex items-start\">\n" +
                "                    <div class=\"bg-primary/10 p-1.5 rounded-full mr-3 mt-0.5\">\n" +
                "                        <i class=\"fa fa-user-o text-primary text-sm\"></i>\n" +
                "                    </div>\n" +
                "                    <div>\n" +
                "                        <p class=\"text-xs text-neutral-500\">联系人</p>\n" +
                "                        <p class=\"font-medium text-sm\" id=\"contact-person\">{con_id}</p>\n" +
                "                    </div>\n" +
                "                </div>\n" +
                "                \n" +
                "                <div class=\"flex items-start\">\n" +
                "                    <div class=\"bg-primary/10 p-1.5 rounded-full mr-3 mt-0.5\">\n" +
                "                        <i class=\"fa fa-phone text-primary text-sm\"></i>\n" +
                "                    </div>\n" +
                "                    <div>\n" +
                "                        <p class=\"text-xs text-neutral-500\">联系电话</p>\n" +
                "                        <p class=\"font-medium text-sm\" id=\"contact-phone\">{mphone}</p>\n" +
                "                    </div>\n" +
                "                </div>\n" +
                "                \n" +
                "                <div class=\"flex items-start\">\n" +
                "                    <div class=\"bg-primary/10 p-1.5 rounded-full mr-3 mt-0.5\">\n" +
                "                        <i class=\"fa fa-map-marker text-primary text-sm\"></i>\n" +
                "                    </div>\n" +
                "                    <div>\n" +
                "                        <p class=\"text-xs text-neutral-500\">收货地址</p>\n" +
                "                        <p class=\"font-medium text-sm\" id=\"delivery-address\">{addr}</p>\n" +
                "                    </div>\n" +
                "                </div>\n" +
                "            </div>\n" +
                "        </div>\n" +
                "\n" +
                "        <!-- 产品明细表格 -->\n" +
                "        <div class=\"bg-white rounded-lg p-4 mb-5 card-shadow slide-in\" style=\"animation-delay: 0.5s\">\n" +
                "            <div class=\"flex justify-between items-center mb-3\">\n" +
                "                <h3 class=\"font-semibold text-base text-neutral-800 flex items-center\">\n" +
                "                    <i class=\"fa fa-cubes text-primary mr-2\"></i>\n" +
                "                    产品明细\n" +
                "                </h3>\n" +
                "                <p class=\"text-xs text-neutral-500\">共 <span id=\"product-count\">2</span> 项产品</p>\n" +
                "            </div>\n" +
                "            \n" +
                "            <!-- 表格容器 - 支持横向滚动 -->\n" +
                "            <div class=\"table-responsive\">\n" +
                "                <table class=\"w-full text-xs border-collapse\">\n" +
                "                    <!-- 表头 -->\n" +
                "                    <thead>\n" +
                "                        <tr class=\"bg-neutral-50\">\n" +
                "                            <th class=\"p-2 text-left font-medium text-neutral-700 border border-neutral-200 rounded-tl-lg\">产品信息</th>\n" +
                "                            <th class=\"p-2 text-center font-medium text-neutral-700 border border-neutral-200\">单位</th>\n" +
                "                            <th class=\"p-2 text-center font-medium text-neutral-700 border border-neutral-200\">数量</th>\n" +
                "                            <th class=\"p-2 text-right font-medium text-neutral-700 border border-neutral-200\">含税单价</th>\n" +
                "                            <th class=\"p-2 text-right font-medium text-neutral-700 border border-neutral-200 rounded-tr-lg\">小计</th>\n" +
                "                        </tr>\n" +
                "                    </thead>\n" +
                "                    \n" +
                "                    <!-- 表体 -->\n" +
                "                    <tbody>\n" +
                "            {明细} \n" +
                "                    </tbody>\n" +
                "                </table>\n" +
                "            </div>\n" +
                "            \n" +
                "            <!-- 订单金额汇总 -->\n" +
                "            <div class=\"mt-4 pt-3 border-t border-neutral-100 space-y-1.5\">\n" +
                "                <div class=\"flex justify-between text-xs text-neutral-600\">\n" +
                "                    <span>产品总金额</span>\n" +
                "                    <span>{sum}</span>\n" +
                "                </div>\n" +
                "                <div class=\"flex justify-between text-xs text-neutral-600\">\n" +
                "                    <span>运费</span>\n" +
                "                    <span>¥0.00 <span class=\"text-success text-[10px]\">(免运费)</span></span>\n" +
                "                </div>\n" +
                "                <div class=\"flex justify-between text-xs text-neutral-600\">\n" +
                "                    <span>增值税(13%)</span>\n" +
                "                    <span>¥7,491.15</span>\n" +
                "                </div>\n" +
                "                <div class=\"flex justify-between font-bold text-base pt-2 border-t border-neutral-200 mt-1\">\n" +
                "                    <span>应付总金额</span>\n" +
                "                    <span class=\"text-primary\">¥71,691.15</span>\n" +
                "                </div>\n" +
                "            </div>\n" +
                "        </div>\n" +
                "\n" +
                "        <!-- 付款和配送信息 -->\n" +
                "        <div class=\"bg-white rounded-lg p-4 mb-5 card-shadow slide-in\" style=\"animation-delay: 0.6s\">\n" +
                "            <h3 class=\"font-semibold text-base text-neutral-800 mb-3 flex items-center\">\n" +
                "                <i class=\"fa fa-truck text-primary mr-2\"></i>\n" +
                "                付款与配送\n" +
                "            </h3>\n" +
                "            \n" +
                "            <div class=\"space-y-3\">\n" +
                "                <div class=\"flex justify-between items-center\">\n" +
                "                    <div class=\"flex items-center\">\n" +
                "                        <i class=\"fa fa-credit-card text-primary mr-2 text-sm\"></i>\n" +
                "                        <span class=\"text-sm\">付款方式</span>\n" +
                "                    </div>\n" +
                "                    <span class=\"font-medium text-sm\">电汇</span>\n" +
                "                </div>\n" +
                "                \n" +
                "                <div class=\"flex justify-between items-center\">\n" +
                "                    <div class=\"flex items-center\">\n" +
                "                        <i class=\"fa fa-money text-primary mr-2 text-sm\"></i>\n" +
                "                        <span class=\"text-sm\">付款条件</span>\n" +
                "                    </div>\n" +
                "                    <span class=\"font-medium text-sm\">预付30%，余款验收合格后支付</span>\n" +
                "                </div>\n" +
                "                \n" +
                "                <div class=\"flex justify-between items-center\">\n" +
                "                    <div class=\"flex items-center\">\n" +
                "                        <i class=\"fa fa-truck text-primary mr-2 text-sm\"></i>\n" +
                "                        <span class=\"text-sm\">配送方式</span>\n" +
                "                    </div>\n" +
                "                    <span class=\"font-medium text-sm\">德邦物流 (木箱包装)</span>\n" +
                "                </div>\n" +
                "                \n" +
                "                <div class=\"flex justify-between items-center\">\n" +
                "                    <div class=\"flex items-center\">\n" +
                "                        <i class=\"fa fa-file-text-o text-primary mr-2 text-sm\"></i>\n" +
                "                        <span class=\"text-sm\">发票类型</span>\n" +
                "                    </div>\n" +
                "                    <span class=\"font-medium text-sm\">增值税专用发票</span>\n" +
                "                </div>\n" +
                "                \n" +
                "                <div class=\"p-2.5 bg-neutral-50 rounded-lg border border-neutral-100 mt-1\">\n" +
                "                    <p class=\"text-xs text-neutral-500 mb-1.5\">收款账户信息：</p>\n" +
                "                    <p class=\"text-xs\"><span class=\"text-neutral-500\">户名：</span>示例企业</p>\n" +
                "                    <p class=\"text-xs mt-1\"><span class=\"text-neutral-500\">账号：</span>0000 0000 0000 0000 0000</p>\n" +
                "                    <p class=\"text-xs mt-1\"><span class=\"text-neutral-500\">开户行：</span>中国建设银行上海嘉定支行</p>\n" +
                "                </div>\n" +
                "            </div>\n" +
                "        </div>\n" +
                "\n" +
                "        <!-- 附件下载 -->\n" +
                "        <div class=\"bg-white rounded-lg p-4 mb-10 card-shadow slide-in\" style=\"animation-delay: 0.7s\">\n" +
                "            <h3 class=\"font-semibold text-base text-neutral-800 mb-3 flex items-center\">\n" +
                "                <i class=\"fa fa-paperclip text-primary mr-2\"></i>\n" +
                "                相关文件\n" +
                "            </h3>\n" +
                "            \n" +
                "            <div class=\"space-y-2.5\">\n" +
                "                <a href=\"#\" class=\"flex items-center justify-between p-2.5 border border-neutral-100 rounded-lg hover:bg-neutral-50 transition-colors\">\n" +
                "                    <div class=\"flex items-center\">\n" +
                "                        <div class=\"bg-primary/10 p-1.5 rounded mr-2.5\">\n" +
                "                            <i class=\"fa fa-file-pdf-o text-primary text-sm\"></i>\n" +
                "                        </div>\n" +
                "                        <div>\n" +
                "                            <p class=\"font-medium text-xs\">产品购销合同.pdf</p>\n" +
                "                            <p class=\"text-[10px] text-neutral-500\">2.8 MB</p>\n" +
                "                        </div>\n" +
                "                    </div>\n" +
                "                    <i class=\"fa fa-download text-neutral-400 text-sm\"></i>\n" +
                "                </a>\n" +
                "                \n" +
                "                <a href=\"#\" class=\"flex items-center justify-between p-2.5 border border-neutral-100 rounded-lg hover:bg-neutral-50 transition-colors\">\n" +
                "                    <div class=\"flex items-center\">\n" +
                "                        <div class=\"bg-primary/10 p-1.5 rounded mr-2.5\">\n" +
                "                            <i class=\"fa fa-file-pdf-o text-primary text-sm\"></i>\n" +
                "                        </div>\n" +
                "                        <div>\n" +
                "                            <p class=\"font-medium text-xs\">精密减速器规格书.pdf</p>\n" +
                "                            <p class=\"text-[10px] text-neutral-500\">1.4 MB</p>\n" +
                "                        </div>\n" +
                "                    </div>\n" +
                "                    <i class=\"fa fa-download text-neutral-400 text-sm\"></i>\n" +
                "                </a>\n" +
                "                \n" +
                "                <a href=\"#\" class=\"flex items-center justify-between p-2.5 border border-neutral-100 rounded-lg hover:bg-neutral-50 transition-colors\">\n" +
                "                    <div class=\"flex items-center\">\n" +
                "                        <div class=\"bg-primary/10 p-1.5 rounded mr-2.5\">\n" +
                "                            <i class=\"fa fa-file-pdf-o text-primary text-sm\"></i>\n" +
                "                        </div>\n" +
                "                        <div>\n" +
                "                            <p class=\"font-medium text-xs\">伺服电机技术手册.pdf</p>\n" +
                "                            <p class=\"text-[10px] text-neutral-500\">2.1 MB</p>\n" +
                "                        </div>\n" +
                "                    </div>\n" +
                "                    <i class=\"fa fa-download text-neutral-400 text-sm\"></i>\n" +
                "                </a>\n" +
                "            </div>\n" +
                "        </div>\n" +
                "    </main>\n" +
                "\n" +
                "    <!-- 操作按钮 - 固定在底部 -->\n" +
                "    <div class=\"fixed bottom-0 left-0 right-0 bg-white border-t border-neutral-200 p-3 shadow-lg z-20 slide-in\" style=\"animation-delay: 0.8s\">\n" +
                "        <div class=\"container mx-auto flex gap-2.5\">\n" +
                "            <button id=\"question-btn\" class=\"flex-1 py-2.5 px-3 border border-neutral-300 text-neutral-700 font-medium rounded-lg btn-effect text-sm\">\n" +
                "                <i class=\"fa fa-question-circle mr-1.5\"></i>有疑问\n" +
                "            </button>\n" +
                "            <button id=\"confirm-btn\" class=\"flex-1 py-2.5 px-3 bg-primary text-white font-medium rounded-lg btn-effect text-sm\">\n" +
                "                <i class=\"fa fa-check mr-1.5\"></i>确认订单\n" +
                "            </button>\n" +
                "        </div>\n" +
                "    </div>\n" +
                "\n" +
                "    <!-- 确认弹窗 -->\n" +
                "    <div id=\"confirm-modal\" class=\"fixed inset-0 bg-black/50 flex items-center justify-center z-50 hidden opacity-0 transition-opacity duration-300\">\n" +
                "        <div class=\"bg-white rounded-lg p-5 w-full max-w-sm mx-4 transform scale-95 transition-transform duration-300\">\n" +
                "            <div class=\"text-center mb-4\">\n" +
                "                <div class=\"inline-flex items-center justify-center w-14 h-14 bg-success/10 rounded-full mb-3\">\n" +
                "                    <i class=\"fa fa-check text-xl text-success\"></i>\n" +
                "                </div>\n" +
                "                <h3 class=\"text-base font-bold text-neutral-800\">订单已确认</h3>\n" +
                "                <p class=\"text-xs text-neutral-500 mt-1.5\">感谢您的确认！我们将根据订单安排生产，预计在约定日期内交货。</p>\n" +
                "            </div>\n" +
                "            \n" +
                "            <div class=\"mt-3\">\n" +
                "                <button id=\"close-confirm\" class=\"w-full py-2.5 bg-primary text-white font-medium rounded-lg btn-effect text-sm\">\n" +
                "                    完成\n" +
                "                </button>\n" +
                "            </div>\n" +
                "        </div>\n" +
                "    </div>\n" +
                "\n" +
                "    <!-- 疑问弹窗 -->\n" +
                "    <div id=\"question-modal\" class=\"fixed inset-0 bg-black/50 flex items-center justify-center z-50 hidden opacity-0 transition-opacity duration-300\">\n" +
                "        <div class=\"bg-white rounded-lg p-5 w-full max-w-sm mx-4 transform scale-95 transition-transform duration-300\">\n" +
                "            <h3 class=\"text-base font-bold text-neutral-800 mb-3\">有疑问或需要修改？</h3>\n" +
                "            \n" +
                "            <div class=\"space-y-3\">\n" +
                "                <div>\n" +
                "                    <label class=\"block text-xs font-medium text-neutral-700 mb-1\">请选择疑问类型</label>\n" +
                "                    <select class=\"w-full border border-neutral-300 rounded-lg p-2.5 text-xs focus:outline-none focus:ring-2 focus:ring-primary/50 focus:border-primary\">\n" +
                "                        <option value=\"\">请选择...</option>\n" +
                "                        <option value=\"product\">产品参数</option>\n" +
                "                        <option value=\"price\">价格相关</option>\n" +
                "                        <option value=\"delivery\">交货期</option>\n" +
                "                        <option value=\"payment\">付款方式</option>\n" +
                "                        <option value=\"other\">其他问题</option>\n" +
                "                    </select>\n" +
                "                </div>\n" +
                "                \n" +
                "                <div>\n" +
                "                    <label for=\"question-details\" class=\"block text-xs font-medium text-neutral-700 mb-1\">请详细描述您的疑问</label>\n" +
                "                    <textarea id=\"question-details\" rows=\"3\" class=\"w-full border border-neutral-300 rounded-lg p-2.5 text-xs focus:outline-none focus:ring-2 focus:ring-primary/50 focus:border-primary\" placeholder=\"请详细描述您的疑问或需要修改的内容...\"></textarea>\n" +
                "                </div>\n" +
                "            </div>\n" +
                "            \n" +
                "            <div class=\"mt-4 flex gap-2.5\">\n" +
                "                <button id=\"cancel-question\" class=\"flex-1 py-2.5 border border-neutral-300 text-neutral-700 font-medium rounded-lg btn-effect text-sm\">\n" +
                "                    取消\n" +
                "                </button>\n" +
                "                <button id=\"submit-question\" class=\"flex-1 py-2.5 bg-primary text-white font-medium rounded-lg btn-effect text-sm\">\n" +
                "                    提交疑问\n" +
                "                </button>\n" +
                "            </div>\n" +
                "        </div>\n" +
                "    </div>\n" +
                "\n" +
                "    <script>\n" +
                "        // 技术参数折叠/展开功能\n" +
                "        function toggleParams(button) {\n" +
                "            const container = button.nextElementSibling;\n" +
                "            const icon = button.querySelector('i');\n" +
                "            \n" +
                "            if (container.classList.contains('hidden')) {\n" +
                "                container.classList.remove('hidden');\n" +
                "                icon.classList.remove('fa-angle-down');\n" +
                "                icon.classList.add('fa-angle-up');\n" +
                "            } else {\n" +
                "                container.classList.add('hidden');\n" +
                "                icon.classList.remove('fa-angle-up');\n" +
                "                icon.classList.add('fa-angle-down');\n" +
                "            }\n" +
                "        }\n" +
                "        \n" +
                "        // 设置当前日期\n" +
                "        document.addEventListener('DOMContentLoaded', function() {\n" +
                "            // 显示当前日期\n" +
                "            const dateOptions = { year: 'numeric', month: 'long', day: 'numeric' };\n" +
                "            const currentDate = new Date().toLocaleDateString('zh-CN', dateOptions);\n" +
                "            document.getElementById('current-date').textContent = currentDate;\n" +
                "            \n" +
                "            // 滚动动画 - 元素进入视口时显示\n" +
                "            const animateElements = document.querySelectorAll('.slide-in');\n" +
                "            const checkVisibility = function() {\n" +
                "                animateElements.forEach(element => {\n" +
                "                    const elementTop = element.getBoundingClientRect().top;\n" +
                "                    const elementVisible = 100;\n" +
                "                    \n" +
                "                    if (elementTop < window.innerHeight - elementVisible) {\n" +
                "                        element.style.opacity = \"1\";\n" +
                "                        element.style.transform = \"translateY(0)\";\n" +
                "                    }\n" +
                "                });\n" +
                "            };\n" +
                "            \n" +
                "            // 初始检查可见元素\n" +
                "            checkVisibility();\n" +
                "            \n" +
                "            // 滚动时检查可见元素\n" +
                "            window.addEventListener(\"scroll\", checkVisibility);\n" +
                "            \n" +
                "            // 模态框控制函数\n" +
                "            const showModal = (modalId) => {\n" +
                "                const modal = document.getElementById(modalId);\n" +
                "                modal.classList.remove('hidden');\n" +
                "                // 触发重排后应用动画\n" +
                "                setTimeout(() => {\n" +
                "                    modal.style.opacity = \"1\";\n" +
                "                    const modalContent = modal.querySelector('div[class*=\"bg-white\"]');\n" +
                "                    modalContent.style.transform = \"scale(1)\";\n" +
                "                }, 10);\n" +
                "            };\n" +
                "            \n" +
                "            const hideModal = (modalId) => {\n" +
                "                const modal = document.getElementById(modalId);\n" +
                "                modal.style.opacity = \"0\";\n" +
                "                const modalContent = modal.querySelector('div[class*=\"bg-white\"]');\n" +
                "                modalContent.style.transform = \"scale(0.95)\";\n" +
                "                \n" +
                "                setTimeout(() => {\n" +
                "                    modal.classList.add('hidden');\n" +
                "                }, 300);\n" +
                "            };\n" +
                "            \n" +
                "            // 确认订单按钮\n" +
                "            document.getElementById('confirm-btn').addEventListener('click', function() {\n" +
                "                showModal('confirm-modal');\n" +
                "            });\n" +
                "            \n" +
                "            // 关闭确认弹窗\n" +
                "            document.getElementById('close-confirm').addEventListener('click', function() {\n" +
                "                hideModal('confirm-modal');\n" +
                "                // 这里可以添加确认后的逻辑，如跳转到感谢页面\n" +
                "            });\n" +
                "            \n" +
                "            // 有疑问按钮\n" +
                "            document.getElementById('question-btn').addEventListener('click', function() {\n" +
                "                showModal('question-modal');\n" +
                "                document.getElementById('question-details').focus();\n" +
                "            });\n" +
                "            \n" +
                "            // 取消疑问提交\n" +
                "            document.getElementById('cancel-question').addEventListener('click', function() {\n" +
                "                hideModal('question-modal');\n" +
                "                document.getElementById('question-details').value = '';\n" +
                "            });\n" +
                "            \n" +
                "            // 提交疑问\n" +
                "            document.getElementById('submit-question').addEventListener('click', function() {\n" +
                "                const question = document.getElementById('question-details').value.trim();\n" +
                "                if (question) {\n" +
                "                    hideModal('question-modal');\n" +
                "                    // 显示提交成功提示\n" +
                "                    alert('您的疑问已提交，我们的技术工程师将在1个工作日内与您联系！');\n" +
                "                    document.getElementById('question-details').value = '';\n" +
                "                } else {\n" +
                "                    alert('请描述您的疑问内容');\n" +
                "                }\n" +
                "            });\n" +
                "        });\n" +
                "    </script>";
        // As in the other layouts, the banner and footer images are appended after the page
        // script, just before the closing body tag.
        html =html+ "<br><br><br>"+"<img src=\"com.png\" style=\"width: 100%; height:100%\">";
        html+="<img src=\"richbootm.png\" style=\"width: 100%; height:100%\">";
        html+="</body>\n" +
                "</html>";
        // Same record lookups; a failure leaves jso or jstore null.
        JSONObject jso = null;
        JSONObject jstore = null;
        try {
            jso = DsClass.getInst().getds_v(pjson.getString("_id"));
            jstore = DsClass.getInst().getds_d(pjson.getString("_id"));
        }catch (Exception e){
            e.printStackTrace();
        }
        // 用记录中的字段值替换模板里的 {字段名} 占位符
        JSONArray jar = jstore.names();
        // Fills {date}, {cu_id}, {con_id}, {mphone}, {addr} and {sum} when those names appear
        // among jstore's names.
        for(int i = 0;i<jar.length();i++) {
            html = html.replace("{" + jar.optString(i) + "}",jso.has(jar.optString(i))?TextUtils.htmlEncode(jso.optString(jar.optString(i))):"");
        }
        try {
            String abc = "";
            // Same "contract" parsing; an absent or malformed array leaves {明细} in the table body
            // as text.
            JSONObject data2 = DsClass.getInst().getds_i(pjson.optString("_id"));
            String a1 = data2.optString("contract");
            JSONArray jso10 = new JSONArray(a1.replace("#json#",""));
            for (int j = 0; j < jso10.length(); j++) {
                JSONObject jsoimg = jso10.optJSONObject(j);
                jsoimg.names();

                // Each row has a product cell with name and model, then unit, amount, unit price
                // and sum, all HTML-escaped. Any key missing from an item object gives an empty
                // cell.
                String abc2="<tr>\n" +
                        "                            <td class=\"p-2 border border-neutral-200\">\n" +
                        "                                <div class=\"flex items-start\">\n" +
                        "                                    \n" +
                        "                                    <div>\n" +
                        "                                        <h4 class=\"font-medium\">"+TextUtils.htmlEncode(jsoimg.optString("pro_name"))+"</h4>\n" +
                        "                                        <p class=\"text-neutral-500 mt-0.5\">型号: "+TextUtils.htmlEncode(jsoimg.optString("model"))+"</p>\n" +
                        "                                        \n" +
                        "                                        \n" +
                        "                                    </div>\n" +
                        "                                </div>\n" +
                        "                            </td>\n" +
                        "                            <td class=\"p-2 text-center border border-neutral-200\">"+TextUtils.htmlEncode(jsoimg.optString("unit"))+"</td>\n" +
                        "                            <td class=\"p-2 text-center border border-neutral-200\">"+TextUtils.htmlEncode(jsoimg.optString("amount"))+"</td>\n" +
                        "                            <td class=\"p-2 text-right border border-neutral-200\">"+TextUtils.htmlEncode(jsoimg.optString("un_price"))+"</td>\n" +
                        "                            <td class=\"p-2 text-right border border-neutral-200 font-medium\">"+TextUtils.htmlEncode(jsoimg.optString("sum"))+"</td>\n" +
                        "                        </tr>";

                abc +=abc2;
            }
            // Inserted after the field loop, like in the other writers, so item text is not
            // re-scanned for placeholders.
            html = html.replace("{明细}",abc);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        try
        {
            // Truncating write of the shared share.html file, using the platform default charset.
            output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(Environment.getExternalStorageDirectory().getPath() + "/belnetia/html/share.html"), false)));
            output.write(html);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally {
            // Closing flushes the buffered HTML; the null check covers a failed open.
            if(output != null){
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Draws a contact banner: a round avatar, a vertical divider, the company name on the first
     * text line, and the person's name and phone on the second. The result is saved as com.png
     * next to share.html. The canvas is dp2px(75) tall and at least 1125 pixels wide, with the
     * content shifted right by a3 when it is narrower. getJSONObject throws a JSONException when
     * "p" or "session" is missing, and a missing "pr", "user" or "headericon" entry causes a
     * NullPointerException. Both propagate to initData's catch.
     */
    private void creatComBitMap()throws Exception{
        // The user entry is keyed by the session's "part" value; the avatar string on the next
        // line uses the same key under "headericon".
        JSONObject jso = DsClass.getInst().d.getJSONObject("p").optJSONObject("pr").optJSONObject("user").optJSONObject(DsClass.getInst().d.getJSONObject("session").optString("part"));
        String str = ""+DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("headericon").optString(DsClass.getInst().d.getJSONObject("session").optString("part"));
        String name = jso.optString("name");
        String cu_id = DsClass.getInst().d.getJSONObject("session").optString("comname");
        String mps = jso.optString("mphone");

        // 文字区宽度取公司名与“姓名+电话”两者中较宽者
        int x2 = ImageUtil.getTextWidth(this,cu_id,(int)ImageUtil.px2dp(this, 48));
        int xx1 = ImageUtil.getTextWidth(this,name,(int)ImageUtil.px2dp(this, 48));
        int xx2 = ImageUtil.getTextWidth(this,mps,(int)ImageUtil.px2dp(this, 48));
        // 姓名与电话文字高度差的一半，用于电话的纵向对齐
        int yy1 = (ImageUtil.getHeight(this,name,(int)ImageUtil.px2dp(this, 48))-ImageUtil.getHeight(this,mps,(int)ImageUtil.px2dp(this, 48)))/2;
        int nameAndPhoneWidth = xx2+xx1;
        // x2 ends up as the wider of the company name and the second line, where the second line
        // is name plus phone plus a dp2px(10) gap. With company 300, name 200, phone 250 and a gap
        // of 30, the second line needs 480, so x2 becomes 480.
        if (x2 < ImageUtil.dp2px(this, 10)+nameAndPhoneWidth){
            x2 = ImageUtil.dp2px(this, 10)+nameAndPhoneWidth;
        }
        int a3 = 0;
        Bitmap bitmap;
        // dp2px(74) is the room left of the text, which starts at a3+74 and leaves space for the
        // avatar and divider. If dp2px(74) is 222 and x2 is 480, the total 702 is under 1125, so
        // the canvas stays 1125 wide. The leftover 423 pixels go through ImageUtil.px2dp and are
        // halved into the offset a3.
        if (ImageUtil.dp2px(this, 74)+x2<1125){
            // 不足1125像素宽时内容居中
            a3 =(int)ImageUtil.px2dp(this, 1125-ImageUtil.dp2px(this, 74)-x2)/2;
            bitmap = Bitmap.createBitmap(1125,ImageUtil.dp2px(this, 75), Bitmap.Config.ARGB_8888);
        }else{
            // When the content is 1125 pixels or wider, the canvas is exactly as wide as the
            // content and a3 stays 0, so nothing is shifted.
            bitmap = Bitmap.createBitmap(ImageUtil.dp2px(this, 74)+x2,ImageUtil.dp2px(this, 75), Bitmap.Config.ARGB_8888);
        }

        // The avatar comes from the "headericon" string when that is non-empty, otherwise from
        // BaseUtil.getHeadIcon. It is decoded by BaseUtils.convertStringToIcon, made round by
        // toRoundBitmap, scaled to a dp2px(50) square and placed at offset a3 and 12.
        bitmap = ImageUtil.createWaterMaskLeftTop(this, bitmap, Bitmap.createScaledBitmap(BaseUtils.toRoundBitmap(BaseUtils.convertStringToIcon(str.length()>0?str: BaseUtil.getHeadIcon(this))), ImageUtil.dp2px(this, 50), ImageUtil.dp2px(this, 50), true), a3, 12);
        // The divider is one pixel wide and dp2px(45) tall, starting at dp2px(15) from the top and
        // dp2px(a3+62) from the left, between the avatar and the text column at a3+74.
        bitmap = ImageUtil.drawLine(this,bitmap, ImageUtil.dp2px(this, a3+62), ImageUtil.dp2px(this, 15),1, ImageUtil.dp2px(this, 45), getResources().getColor(R.color.temin_bg));
        // The company name sits on the first text line at top offset 15; the person's name follows
        // at 45, both in the text_3 colour.
        bitmap = ImageUtil.drawTextToLeftTop(this, bitmap, cu_id, (int)ImageUtil.px2dp(this, 48), getResources().getColor(R.color.text_3), a3+74, 15);

        bitmap = ImageUtil.drawTextToLeftTop(this, bitmap, name, (int)ImageUtil.px2dp(this, 48), getResources().getColor(R.color.text_3), a3+74, 45);

        // The phone's x position is the name's width converted with px2dp, plus 84, plus a3. That
        // is 10 more than the text column start of 74, the same gap reserved in x2 above.
        bitmap = ImageUtil.drawTextToLeftTop(this, bitmap, mps, (int)ImageUtil.px2dp(this, 48), getResources().getColor(R.color.text_3), (int)(ImageUtil.px2dp(this, xx1)+84.0F+a3), yy1+45);
        String fdir = Environment.getExternalStorageDirectory().getPath() + "/belnetia/html/";
        try
        {
            // Written next to share.html so that the templates' img tags for com.png resolve. PNG
            // is lossless, so the quality value 100 has no effect. The bitmap is recycled once the
            // file is written, since only the file is used afterwards.
            FileOutputStream out = new FileOutputStream(fdir+"com.png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();

            bitmap.recycle();
            bitmap = null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Handles the return from the all-files-access settings screen opened in onCreateEx with
     * request code 1024. It reloads share.html whatever the result code is, but it does not rerun
     * the asset copies or template writes, so it shows whatever share.html is on disk at that
     * point. Other request codes go only to the base class.
     */
    @Override
    public void onActivityResultEx(final int requestCode, final int resultCode, @Nullable final Intent data)
            throws Exception {
        super.onActivityResultEx(requestCode, resultCode, data);
        if(requestCode == 1024) {
            viewBinding.richweb.loadUrl("file://" + Environment.getExternalStorageDirectory().getPath() + "/belnetia/html/share.html");
        }
    }

}
