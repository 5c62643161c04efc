/*
 * Shows a server-rendered print template in a WebView and offers two toolbar actions: sending the
 * page to the system print service, or rendering it into a PDF file and opening a share chooser.
 * onCreateEx reads the record id from the activity parameters, builds a PDF file name from
 * template metadata and the customer name, builds the template URL from session values, and shows
 * a spinner for six seconds. The PDF export drives the WebView's PrintDocumentAdapter by hand:
 * printPDFFile opens the target file and calls onLayout, and the proxied layout callback calls
 * onLayoutSuccess, which calls onWrite. The write callback then closes the file and shares it, and
 * the fields descriptor, ranges, printAdapter and dexCacheFile carry state between these steps, so
 * they must run in that order.
 */
package com.pelsazo.ds.activity.waiqinqianming;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.DsHttp;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.databinding.ActivityPdfBinding;
import com.pelsazo.zzbplus.util.BaseUtils;
import com.pelsazo.zzbplus.util.MD;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.droidparts.dexmaker.stock.ProxyBuilder;
import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;

public class PDFActivity extends ActCompat {
    /**
     * Starts as the id plus ".pdf" and may be replaced in onCreateEx, possibly later by the
     * asynchronous customer lookup; the same value names the file that is created and the file
     * that is shared.
     */
    String fileName;
    String _id;
    /**
     * Private app directory where ProxyBuilder caches the classes it generates; set in
     * printPDFFile and reused by onLayoutSuccess.
     */
    File dexCacheFile;
    ActivityPdfBinding binding;
    /**
     * Set for each export in printPDFFile and used again by onLayoutSuccess to write the pages
     * laid out earlier.
     */
    PrintDocumentAdapter printAdapter;
    /**
     * Opened on the target file in printPDFFile and closed by the write callback once any onWrite
     * result arrives.
     */
    ParcelFileDescriptor descriptor;
    PageRange[] ranges;
    ListToolbarView bar;
    @Override

    public void onCreateEx() throws Exception {
        super.onCreateEx();
        binding= DataBindingUtil.setContentView(PDFActivity.this, com.pelsazo.hyquick.R.layout.activity_pdf);
        bar=new ListToolbarView(PDFActivity.this,binding.viewToolbar,"打印预览");

        // The id is split on "|": index 0 is the table name and index 1 is the record id, so
        // "order|123" gives table "order" and id "123"; an id without "|" makes the later [1]
        // lookups throw.
        _id = DsClass.getActParamJson(PDFActivity.this).getString("_id");
        fileName=_id+".pdf";
        String table=_id.split("\\|")[0];
        // A one-element array, because the anonymous callback below can only capture effectively
        // final locals.
        final String[] cu_id = new String[1];
        try{
            JSONObject singdata=DsClass.getInst().getds_d(_id);
            JSONObject jsonObject=DsClass.getInst().d.getJSONObject("p");
            // Template entries under p.ot.tm; the entry whose "en" equals the table supplies "c",
            // the file-name prefix.
            final JSONArray array = jsonObject.getJSONObject("ot").getJSONArray("tm");
            Log.e("11111111111111111111111111111111",array.toString());
            cu_id[0] ="customer|"+singdata.getString("cu_id");
            // If the customer is already cached under "ds", the name is set right away; otherwise
            // it is fetched and fileName changes only when the reply arrives, so an export started
            // earlier uses the older name.
            if (DsClass.getInst().d.getJSONObject("ds").has(cu_id[0])) {
                JSONObject customerview = DsClass.getInst().getds_v(cu_id[0]);
                for (int p = 0; p < array.length(); p++) {
                    JSONObject oobject = array.getJSONObject(p);
                    if (oobject.has("en") && oobject.getString("en").equals(table)) {
                        fileName = oobject.getString("c")+ BaseUtils.getDate()+customerview.getString("cu_name")+".pdf";
                        break;
                    }
                }
            } else {
                JSONObject _jcu = new JSONObject();
                _jcu.put("_id", cu_id[0]);
                // Reads ds[cu_id]._d.cu_name from the reply; any exception is only printed and
                // leaves fileName unchanged.
                apiDS.getfpd("customerview", _jcu, null).ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(JSONObject _json) {
                        try {
                            Log.e("11111111111111111111111111111111",_json.toString());
                            JSONObject cus = _json.getJSONObject("ds");
                            JSONObject cu_v = cus.getJSONObject(cu_id[0]).getJSONObject("_d");
                            Log.e("11111111111111111111111111111111cu_v",cu_v.toString());
                            for (int p = 0; p < array.length(); p++) {
                                JSONObject object = array.getJSONObject(p);
                                if (object.has("en") && object.getString("en").equals(table)) {
                                    Log.e("11111111111111111111111111111111object",object.toString());
                                    String timeStr = BaseUtils.getDate();
                                    Log.e("11111111111111111111111111111111timeStr",timeStr);
                                    fileName = object.getString("c") + timeStr + cu_v.getString("cu_name") + ".pdf";
                                    break;
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return null;
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        String sskey="sid="+DsClass.getInst().loginRes.getOsid()+"&ssn="+DsClass.getInst().loginRes.getOssn()+"&ccn="+DsClass.getInst().loginRes.getOccn();
        String signedUrl="https://staging-server.example/sys/printmb/muban_print_app.xt?id="+_id.split("\\|")[1]+"&db="+_id.split("\\|")[0]+"&num=00&"+sskey +"&cr="+MD.getMD5Str(sskey);
        String data="sid="+DsClass.getInst().loginRes.getOsid()+"&ssn="+DsClass.getInst().loginRes.getOssn()+"&ccn="+DsClass.getInst().loginRes.getOccn();
        JSONObject _sj=DsClass.getInst().d.getJSONObject("session");
        String str="";
        // The test setting picks the host prefix; for any value other than the two checked, str
        // stays empty.
        if(DsHttp.getEnableTest().equals("211")){
            str="https://staging-server.example/sys/printmb/muban_print_app.xt?id=";
        }else if(DsHttp.getEnableTest().equals("zs")){
            str=DsHttp.setting("printhost", "https://main-server.example")+"/sys/printmb/muban_print_app.xt?id=";
        }
        // Adds the record id, the table as db, and six fields of the "session" object; a missing
        // session key throws JSONException here, which is not caught and ends onCreateEx.
        String url=str+_id.split("\\|")[1]+"&db="+_id.split("\\|")[0]+"&num=00&cominput="+_sj.getString("comi")+"&user="+_sj.getString("user")+"&app="+_sj.getString("app")+"&db_ser="+_sj.getString("db_ser")+"&com="+_sj.getString("com")+"&part="+_sj.getString("part");
        Log.e("1111",url);
        // 加载需要显示的url
        binding.webview.loadUrl(url);
        WebSettings settings = binding.webview.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The template page needs scripts and DOM storage.
        settings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        settings.setSupportZoom(true);         // 可以缩放
        settings.setBuiltInZoomControls(true); // 显示放大缩小按钮
        // A wide viewport with overview mode fits the page width to the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // "dayin" opens the system print dialog; "pdf" runs the manual export and then sharing.
        bar.addIcon("dayin", new Func0() {
            public void run() throws Exception {
                createWebPrintJob(binding.webview);
            }
        });
        bar.addIcon("pdf", new Func0() {
            public void run() throws Exception {
                printPDFFile(binding.webview);
            }
        });
        // The dialog is created only when the field is null; both the timed dismissal and
        // onDestroy set it back to null.
        if (progressDialog == null){
            progressDialog = new ProgressDialog(PDFActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("请等待，数据加载中...");
        progressDialog.setCancelable(true);
        progressDialog.show();
        // The spinner closes after a fixed 6000 ms, not when the page finishes loading.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                });
            }
        }, 6000);
    }

    /**
     * Runs only on API 19 and above; on older devices the icon does nothing here.
     */
    private void printPDFFile(WebView webView) throws  Exception{
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dexCacheFile = getDir("dex", 0);
            if (!dexCacheFile.exists()) {
                dexCacheFile.mkdir();
            }
            // Any existing file is deleted and recreated, so the PDF is written into an empty
            // file.
            File destFile = new File(FileUtil.getSharePath()+ fileName);
            try {
                if (destFile.exists()) {
                    destFile.delete();
                }
                destFile.createNewFile();
                descriptor = ParcelFileDescriptor.open(destFile, ParcelFileDescriptor.MODE_READ_WRITE);
                // A4 paper, 300x300 resolution, color, no margins; the same attributes go in as
                // both the old and new layout.
                PrintAttributes attr = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setResolution(new PrintAttributes.Resolution("id", Context.PRINT_SERVICE, 300, 300))
                        .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                // Kept for onWrite, which must get the pages that were laid out.
                ranges = new PageRange[]{PageRange.ALL_PAGES};
                printAdapter = webView.createPrintDocumentAdapter();
                printAdapter.onStart();
                // ProxyBuilder generates a subclass at runtime whose calls all go to this handler;
                // only onLayoutFinished moves on to writing, so a failed or cancelled layout stops
                // with no message.
                printAdapter.onLayout(attr, attr, new CancellationSignal(), getLayoutResultCallback(new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getName().equals("onLayoutFinished")) {//只有当onLayoutFinished方法执行后，才去打印
                            onLayoutSuccess();
                        }
                        return null;
                    }
                }, dexCacheFile.getAbsoluteFile()), new Bundle());


            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(PDFActivity.this,"导出失败",Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void onLayoutSuccess() throws IOException{
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A final local, so the callback closes exactly the descriptor given to this write.
            final ParcelFileDescriptor fd = descriptor;
            PrintDocumentAdapter.WriteResultCallback callback = getWriteResultCallback(new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    // Every onWrite result (finished, failed or cancelled) closes the descriptor
                    // before the file is used.
                    if (method.getName().startsWith("onWrite")) {
                        try {
                            fd.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // On success the file must exist before sharing; otherwise the chooser is
                    // skipped.
                    if (method.getName().equals("onWriteFinished")) {
                        Toast.makeText(PDFActivity.this,"请分享，已生成PDF",Toast.LENGTH_SHORT).show();
                        String strPath= FileUtil.getSharePath()+ fileName;
                        if(FileUtil.isExistFile(strPath)) {
                            Uri uri = Uri.parse("file://" + strPath);
                            Log.e("wenjian",uri.toString());
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(PDFActivity.this, "com.pelsazo.hyquick.fileProvider", new File(strPath));
                            }
                            Log.e("wenjian",uri.toString());
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Lets the receiving app open the content URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.setAction(Intent.ACTION_SEND);
                            intent.setType(FileUtil.getFileType(strPath));
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            startActivity(Intent.createChooser(intent, "分享"));
                        }
                        Log.e("onLayoutSuccess", "onLayoutSuccess");
                    } else {
                        // Any other call through the proxy, including onWriteFailed and
                        // onWriteCancelled, shows the failure toast.
                        Toast.makeText(PDFActivity.this,"导出失败",Toast.LENGTH_SHORT).show();
                    }
                    return null;

                }
            }, dexCacheFile.getAbsoluteFile());
            // Uses the ranges and descriptor from printPDFFile; the callback fires when writing
            // ends.
            printAdapter.onWrite(ranges, descriptor, new CancellationSignal(), callback);
        } else {
            Toast.makeText(PDFActivity.this,"不支持4.4.以下",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a LayoutResultCallback proxy whose calls go to the handler; dexdir must be a writable
     * directory, and generation failures throw IOException.
     */
    @SuppressLint("NewApi")
    public static PrintDocumentAdapter.LayoutResultCallback getLayoutResultCallback(InvocationHandler invocationHandler, File dexdir)
            throws IOException {
        return ProxyBuilder.forClass(
                PrintDocumentAdapter.LayoutResultCallback.class).dexCache(dexdir).handler(
                    invocationHandler).build();
    }

    /**
     * Same as above for WriteResultCallback, sharing the same cache directory.
     */
    @SuppressLint("NewApi")
    public static PrintDocumentAdapter.WriteResultCallback getWriteResultCallback(
            InvocationHandler invocationHandler, File dexdir) throws IOException {
        return ProxyBuilder.forClass(
                PrintDocumentAdapter.WriteResultCallback.class).dexCache(dexdir).handler(
                invocationHandler).build();
    }

    /**
     * Hands a new adapter to PrintManager with default attributes; the system dialog then does
     * layout and writing, and this local adapter leaves the export fields untouched.
     */
    private void createWebPrintJob(WebView webView) {
        //得到PrintManager
        PrintManager printManager = (PrintManager) this
                .getSystemService(Context.PRINT_SERVICE);
        //得到PrintDocumentAdapter
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
        //创建PrintJob
        String jobName = getString(com.xiaomi.R.string.app_name) + " Document";
        printManager.print(jobName, printAdapter,
                new PrintAttributes.Builder().build());

    }

    /**
     * Removes the pending timed dismissal and closes the dialog, so no dialog is left on the
     * destroyed window.
     */
    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Created with the activity, so it posts to the looper of the thread that builds the activity,
     * and the delayed dismissal runs there.
     */
    Handler mHandler=new Handler();
    ProgressDialog progressDialog=null;
}
