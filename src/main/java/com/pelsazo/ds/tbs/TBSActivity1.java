/*
 * Shows an order receipt in a WebView and lets the user share it as an image or export it as a
 * PDF. onCreateEx reads the launch parameters, sets the toolbar title and loads the page that
 * getHtml builds by filling a fixed HTML template from the record named by the parameter "_id".
 * Both buttons first draw the whole WebView content into one bitmap. fx writes that bitmap under
 * /sdcard/belnetia and hands it to ShareUtil. bcbd writes it, reads it back from disk and passes
 * it to convertImagesToPdf. The chrome client answers page requests for location and for file
 * picking, and uploadMessage holds at most one pending file callback.
 */
package com.pelsazo.ds.tbs;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.util.ShareUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.databinding.ActivityTbs1Binding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.ActCompat;

/**
 * onCreateEx is this activity's setup hook, and it must assign pjson before the page is loaded
 * because getHtml reads its "_id".
 */
public class TBSActivity1 extends ActCompat {

    private static final String TAG = "TBSActivity";

    /**
     * View binding for the layout: it supplies the toolbar container, the WebView tbswebview and
     * the two buttons fx and bcbd.
     */
    ActivityTbs1Binding tbsBinding;
    /**
     * Launch parameters from DsClass.getActParamJson: "title" goes to the toolbar and "_id"
     * selects the record in getHtml.
     */
    JSONObject pjson;

    @Override
    public void onCreateEx() {
        // A VmPolicy built with no detections reports no VM-level violations, which includes the
        // file URI exposure check that the platform turns on by default for newer apps, and it
        // stays in force for the whole process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        tbsBinding = ActivityTbs1Binding.inflate(getLayoutInflater());

        setContentView(tbsBinding.getRoot());
        ListToolbarView toolbarView = new ListToolbarView(this, tbsBinding.viewToolbar, "");
        // optString below leaves the title empty when the key is absent, but pjson itself must be
        // non-null here and in getHtml.
        pjson = DsClass.getActParamJson(this);

        toolbarView.setTitle(pjson.optString("title"));

        // On Lollipop and later a WebView normally draws only what is on screen; this call lets
        // draw(canvas) in the button handlers render the full document, at some cost in memory and
        // speed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        // With a null base URL the page's base is about:blank, so only the absolute URLs in the
        // template resolve.
        tbsBinding.tbswebview.loadDataWithBaseURL(null, getHtml(), "text/html", "UTF-8", null);
        // The drawing cache is built here, before the page has loaded; the buttons capture through
        // draw(canvas) instead of reading this cache.
        tbsBinding.tbswebview.setDrawingCacheEnabled(true);
        tbsBinding.tbswebview.buildDrawingCache();
        WebChromeClient eventChrome = new WebChromeClient() {

            /**
             * WebView中是否需要权限处理
             */
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {

                // Grants location to whatever origin asks; the final false means the grant is not
                // remembered, so the page is asked again on its next request.
                callback.invoke(origin, true, false);
            }

            /**
             * 弹出文件选择框进行文件选择(Android>4.4弹出)
             **/
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Only one chooser request is kept: an earlier callback is answered with null
                // (treated as a cancel) so the page that made it is not left waiting.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                uploadMessage = filePathCallback;
                fileChooserParams.createIntent();

                try {
                    // Opens the picture selector for images only, with up to five picks and
                    // compression on; the picks come back as an activity result with request code
                    // 188, and until then uploadMessage holds the page's callback.
                    PictureSelector.create(TBSActivity1.this)
                            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、视频.ofVideo()、图片.ofImage()、音频.ofAudio()
                            .maxSelectNum(5)
                            .compress(true)
                            .forResult(188);
                } catch (ActivityNotFoundException e) {
                    // When no activity can show the picker, the callback is dropped and false is
                    // returned, so the WebView treats the request as not handled.
                    uploadMessage = null;
                    Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                // Returning true tells the WebView that filePathCallback will be called later.
                return true;
            }

        };
        tbsBinding.tbswebview.setWebChromeClient(eventChrome);

        // Share button: draws the whole page into a bitmap, writes it to a fixed file, then passes
        // the bitmap in memory to ShareUtil.
        tbsBinding.fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Scrollbars are hidden only while drawing, so they do not show up in the captured
                // image.
                tbsBinding.tbswebview.setVerticalScrollBarEnabled(false);
                float webViewContentScale = tbsBinding.tbswebview.getScale();
                // getContentHeight is in CSS pixels; multiplying by the zoom scale converts to
                // view pixels, and + 0.5 rounds to the nearest pixel, e.g. 1200 × 2.0 + 0.5 =
                // 2400.5, cast to 2400.
                int webViewTotalHeight = (int) (tbsBinding.tbswebview.getContentHeight() * webViewContentScale + 0.5);
                Bitmap bitmap = Bitmap
                        .createBitmap(tbsBinding.tbswebview.getWidth(), webViewTotalHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                tbsBinding.tbswebview.draw(canvas);
                tbsBinding.tbswebview.setVerticalScrollBarEnabled(true);
                // Writes lossless PNG data (the quality of 100 is ignored for PNG); this handler
                // does not create the folder, so if it is missing the open fails, the error is
                // only logged and sharing goes ahead with the bitmap in memory.
                try (FileOutputStream out = new FileOutputStream("/sdcard/belnetia/" + "pdf.jpg")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    // 关闭输出流
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ShareUtil.ShareAction(TBSActivity1.this, bitmap);
            }
        });

        // PDF button: captures the page exactly as the share button does, so changes to one
        // capture should be mirrored in the other, then turns the image into a one-page PDF by way
        // of the file on disk.
        tbsBinding.bcbd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                tbsBinding.tbswebview.setVerticalScrollBarEnabled(false);
                float webViewContentScale = tbsBinding.tbswebview.getScale();
                int webViewTotalHeight = (int) (tbsBinding.tbswebview.getContentHeight() * webViewContentScale + 0.5);
                Bitmap bitmap = Bitmap
                        .createBitmap(tbsBinding.tbswebview.getWidth(), webViewTotalHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                tbsBinding.tbswebview.draw(canvas);
                tbsBinding.tbswebview.setVerticalScrollBarEnabled(true);
                try (FileOutputStream out = new FileOutputStream("/sdcard/belnetia/" + "pdf.jpg")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    // 关闭输出流
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // The same path is written a second time, this time through FileUtil.saveBitmap
                // with this activity as context.
                File xTimageFile = new File("/sdcard/belnetia/" + "pdf.jpg");
                FileUtil.saveBitmap(TBSActivity1.this, bitmap, xTimageFile);
                // A recycled bitmap can no longer be drawn, so the PDF is built from a fresh copy
                // decoded from the file just written.
                bitmap.recycle();
                List<Bitmap> bitmaps = new ArrayList<>();
                bitmaps.add(BitmapFactory.decodeFile("/sdcard/belnetia/" + "pdf.jpg"));

                try {
                    // The path is relative to external storage, giving <external
                    // storage>/belnetia/output.pdf; each run replaces the previous PDF, and an
                    // IOException is only logged.
                    convertImagesToPdf(bitmaps, "/belnetia/output.pdf");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Writes a PDF with one page per bitmap, in list order, to outputPath under the external
     * storage directory. The bitmaps are drawn unscaled. An empty list produces a document with no
     * pages. Any IOException from creating or writing the file reaches the caller, and the
     * document is always closed.
     */
    public static void convertImagesToPdf(List<Bitmap> images, String outputPath) throws IOException {

        PdfDocument pdfDocument = new PdfDocument();
        for (int i = 0; i < images.size(); i++) {
            Bitmap image = images.get(i);
            // Each page is numbered from 1 (i + 1) and takes the bitmap's pixel size as its size
            // in PDF points, e.g. a 1080 × 2400 bitmap becomes page 1 at 1080 × 2400 points.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(image.getWidth(), image.getHeight(), i + 1).create();
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);

            android.graphics.Canvas canvas = page.getCanvas();
            // Drawn at the origin with no Paint; page and bitmap have the same size, so the image
            // fills the page exactly.
            canvas.drawBitmap(image, 0, 0, null);

            // PdfDocument allows only one open page at a time, so each page must be finished
            // before the next startPage.
            pdfDocument.finishPage(page);
        }

        File file = new File(Environment.getExternalStorageDirectory(), outputPath);
        // Missing parent folders and the file are created first; FileOutputStream truncates an
        // existing file, so the output always replaces the old contents.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            pdfDocument.writeTo(outputStream);
        } finally {
            pdfDocument.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up item closes this screen; any other item falls through to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    ValueCallback<Uri> mUploadMessage;
    /**
     * The page's pending file-chooser callback: before a new request replaces it, the old one is
     * answered with null, and it is cleared when the picker cannot be opened.
     */
    private ValueCallback<Uri[]> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Builds the receipt page. The record's values come from getds_v and the field names that
     * drive the filling come from getds_d, both looked up with pjson's "_id". Each name replaces
     * its {name} placeholder with the HTML-escaped value, or with nothing when the value is
     * absent, and {tax} is computed last. If either lookup throws, the raw template is returned
     * with every placeholder still showing.
     */
    public String getHtml() {
        String html = "";
        // String.replace replaces every occurrence, so placeholders that appear twice, such as
        // {cu_id}, {addr} and {sum}, are all filled; a placeholder that matches no field name
        // stays in the page as literal text.
        html = "<!DOCTYPE html>\n" +
                "<html lang=\"zh-CN\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n" +
                "    <title>订单小票</title>\n" +
                "    <script src=\"https://cdn.tailwindcss.com\"></script>\n" +
                "    <link href=\"https://cdn.jsdelivr.net/npm/font-awesome@4.7.0/css/font-awesome.min.css\" rel=\"stylesheet\">\n" +
                "    \n" +
                "    <!-- 配置Tailwind自定义颜色和字体 -->\n" +
                "    <script>\n" +
                "        tailwind.config = {\n" +
                "            theme: {\n" +
                "                extend: {\n" +
                "                    colors: {\n" +
                "                        primary: '#E63946',\n" +
                "                        secondary: '#1D3557',\n" +
                "                        neutral: '#F1FAEE',\n" +
                "                        accent: '#A8DADC',\n" +
                "                        dark: '#457B9D'\n" +
                "                    },\n" +
                "                    fontFamily: {\n" +
                "                        sans: ['Inter', 'system-ui', 'sans-serif']\n" +
                "                    }\n" +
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
                "            .receipt-shadow {\n" +
                "                box-shadow: 0 1px 3px rgba(0, 0, 0, 0.1);\n" +
                "            }\n" +
                "            .line-item {\n" +
                "                @apply py-2 border-b border-gray-100;\n" +
                "            }\n" +
                "            .section-title {\n" +
                "                @apply text-xs uppercase tracking-wider text-gray-500 font-medium mb-2;\n" +
                "            }\n" +
                "        }\n" +
                "        \n" +
                "        /* 打印样式 */\n" +
                "        @media print {\n" +
                "            body {\n" +
                "                background-color: white;\n" +
                "                padding: 0;\n" +
                "            }\n" +
                "            .no-print {\n" +
                "                display: none !important;\n" +
                "            }\n" +
                "            .receipt-container {\n" +
                "                box-shadow: none;\n" +
                "                border: none;\n" +
                "                width: 100%;\n" +
                "                padding: 0;\n" +
                "            }\n" +
                "        }\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body class=\"bg-gray-100 min-h-screen py-4 px-3 font-sans\">\n" +
                "    <!-- 顶部操作栏 -->\n" +
                "\n" +
                "    <!-- 小票主体 -->\n" +
                "    <div class=\"receipt-container bg-white rounded-lg receipt-shadow max-w-md mx-auto p-4\">\n" +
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
                "                    <p class=\"text-sm\" id=\"delivery-date\">{end_date}</p>\n" +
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
                "            \n" +
                "            <!-- 产品1 -->\n" +
                "            <div class=\"line-item\">\n" +
                "                <div class=\"flex justify-between\">\n" +
                "                    <div>\n" +
                "                        <p class=\"text-sm font-medium\">精密行星减速器</p>\n" +
                "                        <p class=\"text-xs text-gray-500\">PGR-142-50-S2</p>\n" +
                "                    </div>\n" +
                "                    <p class=\"text-sm font-medium\">¥12,500.00</p>\n" +
                "                </div>\n" +
                "                <div class=\"flex justify-between mt-1\">\n" +
                "                    <p class=\"text-xs text-gray-500\">×3台</p>\n" +
                "                    <p class=\"text-sm\">¥37,500.00</p>\n" +
                "                </div>\n" +
                "            </div>\n" +
                "            \n" +
                "\n" +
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
                "                <span class=\"text-gray-600\">增值税</span>\n" +
                "                <span>¥{tax}</span>\n" +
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
                "            <p class=\"mt-1\">客服电话：021-5555-0100</p>\n" +
                "            \n" +
                "            <p><img src=\"https://www.vendor.example/free/images/footer-2.png\" width=\"210px\"></p>\n" +
                "        </div>\n" +
                "    </div>\n" +
                "\n" +
                "    <!-- 底部操作按钮 -->\n" +
                "    <!-- <div class=\"max-w-md mx-auto mt-4 flex space-x-3 no-print\">\n" +
                "        <button class=\"flex-1 py-3 bg-white text-dark border border-dark rounded-lg text-sm font-medium\">\n" +
                "            <i class=\"fa fa-file-text-o mr-1\"></i> 查看合同\n" +
                "        </button>\n" +
                "        <button class=\"flex-1 py-3 bg-primary text-white rounded-lg text-sm font-medium\">\n" +
                "            <i class=\"fa fa-money mr-1\"></i> 去付款\n" +
                "        </button>\n" +
                "    </div> -->\n" +
                "\n" +
                "    <script>\n" +
                "        // 设置当前日期\n" +
                "        document.addEventListener('DOMContentLoaded', function() {\n" +
                "            // 打印功能\n" +
                "            document.getElementById('print-btn').addEventListener('click', function() {\n" +
                "                window.print();\n" +
                "            });\n" +
                "        });\n" +
                "    </script>\n" +
                "</body>\n" +
                "</html>";

        // json supplies the displayed values; descJson supplies the set of field names and the two
        // amounts used for the tax.
        JSONObject json = null;
        JSONObject descJson = null;
        try {
            // Both lookups use the same id; if pjson has no "_id", getString throws, and that is
            // caught below like any other failure.
            json = DsClass.getInst().getds_v(pjson.getString("_id"));
            descJson = DsClass.getInst().getds_d(pjson.getString("_id"));
        } catch (Exception e) {
            e.printStackTrace();
            descJson = null;
            return html;
        }

        // Only keys present in descJson are substituted, so a value in json whose name is not
        // among these keys never reaches the page.
        JSONArray keys = descJson.names();

        // Replace each {field} placeholder with the record's value, or empty if missing
        for (int i = 0; i < keys.length(); i++) {
            // Escaping shows record text as text rather than parsing it as markup, e.g. A<B
            // becomes A&lt;B in the source and displays as A<B.
            html = html.replace("{" + keys.optString(i) + "}", json.has(keys.optString(i)) ? StringEscapeUtils.escapeHtml(json.optString(keys.optString(i))) : "");
            // Logs each key with its raw value and whether json has it, under the tag ###.
            Log.i("###", keys.optString(i) + "  " + json.optString(keys.optString(i)) + " " + (json.has(keys.optString(i))));
        }
        // The tax is the total less the total before tax; without a total before tax it is 0.
        html = html.replace("{tax}", new DecimalFormat(",###,##0.00").format(descJson.optDouble("sum", 0) - descJson.optDouble("amount_before_tax", descJson.optDouble("sum", 0))));
        // Logs the whole finished page, field values included.
        Log.i("###", html);

        return html;
    }


}
